/*
 * Holds typed references to the views of the item_type layout, so callers read fields instead of
 * searching by id. The inflate overloads create the layout and pass its root to bind. bind can
 * also be used on a view inflated elsewhere: it finds each required child, casts the root, and
 * builds the binding. A missing child makes bind throw a NullPointerException naming that id, and
 * a root that is not a ConstraintLayout fails with ClassCastException, so bind never returns a
 * partly filled binding.
 */
package com.example.superclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.superclean.R;

public final class ItemTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemLlAdlayout;

  @NonNull
  public final FrameLayout itemTypeAdLayout;

  @NonNull
  public final TextView itemTypeButton;

  @NonNull
  public final ConstraintLayout itemTypeCl;

  @NonNull
  public final TextView itemTypeContent;

  @NonNull
  public final ImageView itemTypeIv;

  @NonNull
  public final TextView itemTypeTitle;

  @NonNull
  public final ImageView ivAdLoading;

  /**
   * The same object as rootView, because bind casts the root into both fields; it is not a
   * separate child view.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Stores the references as given without checking them, so code calling this directly instead of
   * bind must supply the right non-null views itself.
   */
  public ItemTypeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout itemLlAdlayout,
      @NonNull FrameLayout itemTypeAdLayout, @NonNull TextView itemTypeButton,
      @NonNull ConstraintLayout itemTypeCl, @NonNull TextView itemTypeContent,
      @NonNull ImageView itemTypeIv, @NonNull TextView itemTypeTitle, @NonNull ImageView ivAdLoading,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.itemLlAdlayout = itemLlAdlayout;
    this.itemTypeAdLayout = itemTypeAdLayout;
    this.itemTypeButton = itemTypeButton;
    this.itemTypeCl = itemTypeCl;
    this.itemTypeContent = itemTypeContent;
    this.itemTypeIv = itemTypeIv;
    this.itemTypeTitle = itemTypeTitle;
    this.ivAdLoading = ivAdLoading;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for that
    // parent type while leaving the add to the next step. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // searched, so the code after the block knows which view was missing.
    missingId: {
      id = R.id.item_ll_adlayout;
      LinearLayout itemLlAdlayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLlAdlayout == null) {
        break missingId;
      }

      id = R.id.item_type_adLayout;
      FrameLayout itemTypeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeAdLayout == null) {
        break missingId;
      }

      id = R.id.item_type_button;
      TextView itemTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeButton == null) {
        break missingId;
      }

      id = R.id.item_type_cl;
      ConstraintLayout itemTypeCl = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeCl == null) {
        break missingId;
      }

      id = R.id.item_type_content;
      TextView itemTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeContent == null) {
        break missingId;
      }

      id = R.id.item_type_iv;
      ImageView itemTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeIv == null) {
        break missingId;
      }

      id = R.id.item_type_title;
      TextView itemTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeTitle == null) {
        break missingId;
      }

      id = R.id.iv_ad_loading;
      ImageView ivAdLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivAdLoading == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException, not the
      // missing-view error below.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new ItemTypeBinding((ConstraintLayout) rootView, itemLlAdlayout, itemTypeAdLayout,
          itemTypeButton, itemTypeCl, itemTypeContent, itemTypeIv, itemTypeTitle, ivAdLoading,
          layout);
    }
    // For example, if item_type_button is absent, the first two lookups succeed and id is left at
    // R.id.item_type_button. The message then ends with that resource's full name, of the form
    // package:id/item_type_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
