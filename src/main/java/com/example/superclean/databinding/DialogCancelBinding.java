/*
 * Binds the dialog_cancel layout. inflate builds the view tree, bind finds four child views by id,
 * and the constructor stores them with the root in final fields. A missing child stops bind with a
 * NullPointerException naming the absent id instead of returning a partial binding.
 */
package com.example.superclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.superclean.R;

public final class DialogCancelBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it, so a root of another
   * class fails at that cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final TextView dialogCancelClean;

  @NonNull
  public final TextView dialogCancelStop;

  @NonNull
  public final TextView dialogSignPrice;

  /**
   * Accepts the views as given; only bind checks that none of them is null.
   */
  public DialogCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout17, @NonNull TextView dialogCancelClean,
      @NonNull TextView dialogCancelStop, @NonNull TextView dialogSignPrice) {
    this.rootView = rootView;
    this.constraintLayout17 = constraintLayout17;
    this.dialogCancelClean = dialogCancelClean;
    this.dialogCancelStop = dialogCancelStop;
    this.dialogSignPrice = dialogSignPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params for the root; the branch below attaches it
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The four lookups stop at the first null in this order: constraintLayout17,
    // dialog_cancel_clean, dialog_cancel_stop, dialog_sign_price. Only that earliest missing id is
    // reported.
    missingId: {
      id = R.id.constraintLayout17;
      ConstraintLayout constraintLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout17 == null) {
        break missingId;
      }

      id = R.id.dialog_cancel_clean;
      TextView dialogCancelClean = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelClean == null) {
        break missingId;
      }

      id = R.id.dialog_cancel_stop;
      TextView dialogCancelStop = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelStop == null) {
        break missingId;
      }

      id = R.id.dialog_sign_price;
      TextView dialogSignPrice = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignPrice == null) {
        break missingId;
      }

      // Reached only when none of the four lookups returned null.
      return new DialogCancelBinding((ConstraintLayout) rootView, constraintLayout17,
          dialogCancelClean, dialogCancelStop, dialogSignPrice);
    }
    // For example, if dialog_cancel_stop is absent, id still holds R.id.dialog_cancel_stop, and
    // its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
