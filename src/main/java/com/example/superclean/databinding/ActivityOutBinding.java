/*
 * Gives typed access to the activity_out layout's root LinearLayout and five child views: three
 * TextViews, an ImageView and an inner LinearLayout. inflate builds the tree, bind looks each view
 * up by ID, and the constructor only stores what bind found.
 */
package com.example.superclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.superclean.R;

public final class ActivityOutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Both button fields are typed TextView, so a Button or any other TextView subclass under these
   * IDs passes. A view of an unrelated class fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView btnNoOutDialog;

  @NonNull
  public final TextView btnYesOutDialog;

  @NonNull
  public final ImageView iconOutDialog;

  @NonNull
  public final LinearLayout layoutOutDialog;

  @NonNull
  public final TextView textOutDialog;

  public ActivityOutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNoOutDialog,
      @NonNull TextView btnYesOutDialog, @NonNull ImageView iconOutDialog,
      @NonNull LinearLayout layoutOutDialog, @NonNull TextView textOutDialog) {
    this.rootView = rootView;
    this.btnNoOutDialog = btnNoOutDialog;
    this.btnYesOutDialog = btnYesOutDialog;
    this.iconOutDialog = iconOutDialog;
    this.layoutOutDialog = layoutOutDialog;
    this.textOutDialog = textOutDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the single-argument inflate, parent is null, so the root element's layout_ attributes
    // are dropped: there is no parent to build layout params from.
    View root = inflater.inflate(R.layout.activity_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id holding that view's ID.
    // For example, if icon_out_dialog is missing after both button TextViews were found, the
    // message names icon_out_dialog.
    missingId: {
      id = R.id.btn_no_out_dialog;
      TextView btnNoOutDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnNoOutDialog == null) {
        break missingId;
      }

      id = R.id.btn_yes_out_dialog;
      TextView btnYesOutDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnYesOutDialog == null) {
        break missingId;
      }

      id = R.id.icon_out_dialog;
      ImageView iconOutDialog = ViewBindings.findChildViewById(rootView, id);
      if (iconOutDialog == null) {
        break missingId;
      }

      id = R.id.layout_out_dialog;
      LinearLayout layoutOutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutDialog == null) {
        break missingId;
      }

      id = R.id.text_out_dialog;
      TextView textOutDialog = ViewBindings.findChildViewById(rootView, id);
      if (textOutDialog == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every field is non-null, as the
      // annotations state.
      return new ActivityOutBinding((LinearLayout) rootView, btnNoOutDialog, btnYesOutDialog,
          iconOutDialog, layoutOutDialog, textOutDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
