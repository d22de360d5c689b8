/*
 * Collects typed references to the views of the toolbar layout under a ConstraintLayout root: an
 * appcompat Toolbar, a LinearLayout, a text view and two image views on the right, and a title
 * text view. inflate creates the layout and passes its root to bind. bind finds each child by id,
 * casts the root, and builds the binding. If any child is absent, bind throws a
 * NullPointerException naming the first absent one instead of returning a partial binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.superclean.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The root ConstraintLayout itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout toolbarConstraintLayout;

  @NonNull
  public final LinearLayout toolbarLinearLayout;

  @NonNull
  public final TextView toolbarRight;

  @NonNull
  public final ImageView toolbarRight1;

  @NonNull
  public final ImageView toolbarRight2;

  @NonNull
  public final TextView toolbarTitle;

  public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout toolbarConstraintLayout,
      @NonNull LinearLayout toolbarLinearLayout, @NonNull TextView toolbarRight,
      @NonNull ImageView toolbarRight1, @NonNull ImageView toolbarRight2,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarConstraintLayout = toolbarConstraintLayout;
    this.toolbarLinearLayout = toolbarLinearLayout;
    this.toolbarRight = toolbarRight;
    this.toolbarRight1 = toolbarRight1;
    this.toolbarRight2 = toolbarRight2;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.toolbar;
      // The lookup result is cast to the appcompat Toolbar on assignment. A view with this id of
      // another class throws ClassCastException rather than being reported as missing.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. If the root is not a ConstraintLayout, a
      // ClassCastException is thrown even when a later child is also missing.
      ConstraintLayout toolbarConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar_linearLayout;
      LinearLayout toolbarLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLinearLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_right;
      TextView toolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRight == null) {
        break missingId;
      }

      id = R.id.toolbar_right1;
      ImageView toolbarRight1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRight1 == null) {
        break missingId;
      }

      id = R.id.toolbar_right2;
      ImageView toolbarRight2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRight2 == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarBinding((ConstraintLayout) rootView, toolbar, toolbarConstraintLayout,
          toolbarLinearLayout, toolbarRight, toolbarRight1, toolbarRight2, toolbarTitle);
    }
    // id still holds the id of the lookup that failed. Its resource name, ending in
    // id/toolbar_right2 when that view is absent, completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
