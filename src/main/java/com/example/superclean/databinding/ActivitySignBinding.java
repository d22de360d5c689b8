/*
 * Gives typed access to the activity_sign layout's root LinearLayout, a Button, an ImageView and a
 * TextView. inflate builds the tree, and bind resolves the three views by ID. If one is absent,
 * bind throws NullPointerException with that view's resource name.
 */
package com.example.superclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.superclean.R;

public final class ActivitySignBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Launcher also finds this view through R.id.btn_sign, so the ID is used outside this binding as
   * well.
   */
  @NonNull
  public final Button btnSign;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSign;

  public ActivitySignBinding(@NonNull LinearLayout rootView, @NonNull Button btnSign,
      @NonNull ImageView ivClose, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.ivClose = ivClose;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, a layout with btn_sign and iv_close but no tv_sign passes two checks and
      // breaks at the third, so the message names tv_sign.
      id = R.id.btn_sign;
      Button btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here, even
      // though all three children were found.
      return new ActivitySignBinding((LinearLayout) rootView, btnSign, ivClose, tvSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
