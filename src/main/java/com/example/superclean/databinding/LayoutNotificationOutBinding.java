/*
 * Gives typed access to the views of the layout_notification_out layout. inflate creates the
 * layout and passes its root to bind. bind looks up btn_out, close_out, icon_out and text_out,
 * casts the root to RelativeLayout, and returns the binding. If a child is absent, it throws a
 * NullPointerException naming the first absent id instead.
 */
package com.example.superclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.superclean.R;

public final class LayoutNotificationOutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnOut;

  @NonNull
  public final ImageView closeOut;

  @NonNull
  public final ImageView iconOut;

  /**
   * Refers to the root itself, the same RelativeLayout object as rootView.
   */
  @NonNull
  public final RelativeLayout layoutOut;

  @NonNull
  public final TextView textOut;

  public LayoutNotificationOutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOut,
      @NonNull ImageView closeOut, @NonNull ImageView iconOut, @NonNull RelativeLayout layoutOut,
      @NonNull TextView textOut) {
    this.rootView = rootView;
    this.btnOut = btnOut;
    this.closeOut = closeOut;
    this.iconOut = iconOut;
    this.layoutOut = layoutOut;
    this.textOut = textOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_notification_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationOutBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.btn_out;
      TextView btnOut = ViewBindings.findChildViewById(rootView, id);
      if (btnOut == null) {
        break missingId;
      }

      id = R.id.close_out;
      ImageView closeOut = ViewBindings.findChildViewById(rootView, id);
      if (closeOut == null) {
        break missingId;
      }

      id = R.id.icon_out;
      ImageView iconOut = ViewBindings.findChildViewById(rootView, id);
      if (iconOut == null) {
        break missingId;
      }

      // Runs after the first three lookups, so a missing btn_out, close_out or icon_out is
      // reported first. If the root is not a RelativeLayout, a ClassCastException is thrown here
      // before text_out is checked.
      RelativeLayout layoutOut = (RelativeLayout) rootView;

      id = R.id.text_out;
      TextView textOut = ViewBindings.findChildViewById(rootView, id);
      if (textOut == null) {
        break missingId;
      }

      return new LayoutNotificationOutBinding((RelativeLayout) rootView, btnOut, closeOut, iconOut,
          layoutOut, textOut);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into a readable
    // name for the message, such as one ending in id/close_out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
