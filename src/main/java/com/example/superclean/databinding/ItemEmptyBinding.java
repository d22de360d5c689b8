/*
 * Binds the item_empty layout, a ConstraintLayout root holding an image view and a text view.
 * inflate creates the tree, and bind resolves both children by id, throwing a NullPointerException
 * with the missing id's name if either is absent.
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

public final class ItemEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIvImg;

  @NonNull
  public final TextView textView53;

  public ItemEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemIvImg,
      @NonNull TextView textView53) {
    this.rootView = rootView;
    this.itemIvImg = itemIvImg;
    this.textView53 = textView53;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below, and only when requested.
    View root = inflater.inflate(R.layout.item_empty, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // item_iv_img is checked first, so if both children are missing, only item_iv_img is named in
    // the exception.
    missingId: {
      id = R.id.item_iv_img;
      ImageView itemIvImg = ViewBindings.findChildViewById(rootView, id);
      if (itemIvImg == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      return new ItemEmptyBinding((ConstraintLayout) rootView, itemIvImg, textView53);
    }
    // The id from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
