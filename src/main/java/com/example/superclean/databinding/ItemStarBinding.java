/*
 * Binds the item_star layout, which has one required child, an image view under item_star_iv,
 * inside a ConstraintLayout root. inflate creates the tree, and bind checks the child before
 * building the binding.
 */
package com.example.superclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.superclean.R;

public final class ItemStarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemStarIv;

  public ItemStarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemStarIv) {
    this.rootView = rootView;
    this.itemStarIv = itemStarIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; the root is attached below just when requested.
    View root = inflater.inflate(R.layout.item_star, parent, false);
    // Requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // With one lookup, a failure here always reports item_star_iv.
    missingId: {
      id = R.id.item_star_iv;
      ImageView itemStarIv = ViewBindings.findChildViewById(rootView, id);
      if (itemStarIv == null) {
        break missingId;
      }

      return new ItemStarBinding((ConstraintLayout) rootView, itemStarIv);
    }
    // The id is turned into its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
