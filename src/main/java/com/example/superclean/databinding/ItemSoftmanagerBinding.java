/*
 * Binds the item_softmanager layout, whose root is a LinearLayout holding a check box, an image
 * view and a text view. inflate creates the tree and calls bind, which resolves the three children
 * by id and returns the binding. If a child is missing, it throws with that id's name.
 */
package com.example.superclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.superclean.R;

public final class ItemSoftmanagerBinding implements ViewBinding {
  /**
   * A LinearLayout, unlike the ConstraintLayout roots of the other bindings; bind casts to it, so
   * a root of another class fails at that cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox itemSoftmanagerCb;

  @NonNull
  public final ImageView itemSoftmanagerIcon;

  @NonNull
  public final TextView itemSoftmanagerName;

  public ItemSoftmanagerBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox itemSoftmanagerCb, @NonNull ImageView itemSoftmanagerIcon,
      @NonNull TextView itemSoftmanagerName) {
    this.rootView = rootView;
    this.itemSoftmanagerCb = itemSoftmanagerCb;
    this.itemSoftmanagerIcon = itemSoftmanagerIcon;
    this.itemSoftmanagerName = itemSoftmanagerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoftmanagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoftmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false yields layout params fitting that parent while leaving the
    // root detached until the branch below.
    View root = inflater.inflate(R.layout.item_softmanager, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoftmanagerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The check box is checked first and the name last, so with several children missing, only the
    // earliest in that order is reported.
    missingId: {
      id = R.id.item_softmanager_cb;
      CheckBox itemSoftmanagerCb = ViewBindings.findChildViewById(rootView, id);
      if (itemSoftmanagerCb == null) {
        break missingId;
      }

      id = R.id.item_softmanager_icon;
      ImageView itemSoftmanagerIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSoftmanagerIcon == null) {
        break missingId;
      }

      id = R.id.item_softmanager_name;
      TextView itemSoftmanagerName = ViewBindings.findChildViewById(rootView, id);
      if (itemSoftmanagerName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new ItemSoftmanagerBinding((LinearLayout) rootView, itemSoftmanagerCb,
          itemSoftmanagerIcon, itemSoftmanagerName);
    }
    // For example, a missing item_softmanager_icon leaves id at R.id.item_softmanager_icon, whose
    // resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
