/*
 * Binds the item_operate layout: a ConstraintLayout root with two image views and two text views.
 * inflate creates the tree and passes the root to bind. bind looks up the four children in a fixed
 * order and either builds the binding or throws naming the first missing id.
 */
package com.example.superclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.superclean.R;

public final class ItemOperateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemOperateGif;

  @NonNull
  public final ImageView itemOperateIv;

  @NonNull
  public final TextView itemOperateSize;

  @NonNull
  public final TextView itemOperateTitle;

  public ItemOperateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemOperateGif,
      @NonNull ImageView itemOperateIv, @NonNull TextView itemOperateSize,
      @NonNull TextView itemOperateTitle) {
    this.rootView = rootView;
    this.itemOperateGif = itemOperateGif;
    this.itemOperateIv = itemOperateIv;
    this.itemOperateSize = itemOperateSize;
    this.itemOperateTitle = itemOperateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets the parent shape the root's layout params without adding it. The
    // branch below attaches it only on request.
    View root = inflater.inflate(R.layout.item_operate, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Both image views are found before the text views, so a tree missing item_operate_iv and
    // item_operate_title reports item_operate_iv.
    missingId: {
      id = R.id.item_operate_gif;
      ImageView itemOperateGif = ViewBindings.findChildViewById(rootView, id);
      if (itemOperateGif == null) {
        break missingId;
      }

      id = R.id.item_operate_iv;
      ImageView itemOperateIv = ViewBindings.findChildViewById(rootView, id);
      if (itemOperateIv == null) {
        break missingId;
      }

      id = R.id.item_operate_size;
      TextView itemOperateSize = ViewBindings.findChildViewById(rootView, id);
      if (itemOperateSize == null) {
        break missingId;
      }

      id = R.id.item_operate_title;
      TextView itemOperateTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemOperateTitle == null) {
        break missingId;
      }

      // Reached only if every lookup found its view; the root is cast, not looked up.
      return new ItemOperateBinding((ConstraintLayout) rootView, itemOperateGif, itemOperateIv,
          itemOperateSize, itemOperateTitle);
    }
    // id holds the value set right before the failed lookup, and getResourceName expands it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
