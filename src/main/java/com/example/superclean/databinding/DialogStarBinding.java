/*
 * Binds the dialog_star layout, whose six required children include a RecyclerView alongside
 * several text views. inflate creates the tree and calls bind. bind resolves each child by id in a
 * fixed order and passes them, with the root, to the constructor. The root must be a
 * ConstraintLayout because bind casts it. Fields are final, so the binding refers to one tree for
 * its lifetime.
 */
package com.example.superclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.superclean.R;

public final class DialogStarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final TextView dialogSignPrice;

  @NonNull
  public final TextView dialogStarCancel;

  /**
   * Typed as RecyclerView, so bind fails with a ClassCastException if the view under
   * dialog_star_recycleview is of another class.
   */
  @NonNull
  public final RecyclerView dialogStarRecycleview;

  @NonNull
  public final TextView dialogStarSubmit;

  @NonNull
  public final TextView textView18;

  /**
   * Stores the views unchecked; the non-null guarantee comes only from bind.
   */
  public DialogStarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout17, @NonNull TextView dialogSignPrice,
      @NonNull TextView dialogStarCancel, @NonNull RecyclerView dialogStarRecycleview,
      @NonNull TextView dialogStarSubmit, @NonNull TextView textView18) {
    this.rootView = rootView;
    this.constraintLayout17 = constraintLayout17;
    this.dialogSignPrice = dialogSignPrice;
    this.dialogStarCancel = dialogStarCancel;
    this.dialogStarRecycleview = dialogStarRecycleview;
    this.dialogStarSubmit = dialogStarSubmit;
    this.textView18 = textView18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the parent affects only layout params
    // unless attachToParent asks for attachment.
    View root = inflater.inflate(R.layout.dialog_star, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The lookup order fixes which id is reported when several are missing. A tree lacking both
    // dialog_star_cancel and textView18 reports dialog_star_cancel, because it is checked third
    // and textView18 last.
    missingId: {
      id = R.id.constraintLayout17;
      ConstraintLayout constraintLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout17 == null) {
        break missingId;
      }

      id = R.id.dialog_sign_price;
      TextView dialogSignPrice = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignPrice == null) {
        break missingId;
      }

      id = R.id.dialog_star_cancel;
      TextView dialogStarCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogStarCancel == null) {
        break missingId;
      }

      id = R.id.dialog_star_recycleview;
      RecyclerView dialogStarRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (dialogStarRecycleview == null) {
        break missingId;
      }

      id = R.id.dialog_star_submit;
      TextView dialogStarSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogStarSubmit == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded.
      return new DialogStarBinding((ConstraintLayout) rootView, constraintLayout17, dialogSignPrice,
          dialogStarCancel, dialogStarRecycleview, dialogStarSubmit, textView18);
    }
    // getResourceName resolves the id left by the failed lookup into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
