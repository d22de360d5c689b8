/*
 * Holds typed references to the views of the activity_welcome layout, so callers reach them
 * through fields instead of repeated id lookups. Either inflate overload creates the view tree and
 * passes its root to bind. bind looks up eleven child views by id and hands them, with the root,
 * to the constructor. bind can also be called on a tree inflated elsewhere. All fields are final
 * and set once in the constructor, so one binding describes one inflated tree for its whole life.
 */
package com.example.superclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.superclean.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout there, so a layout whose root is another
   * class fails with a ClassCastException before any binding exists.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final RelativeLayout llSign;

  @NonNull
  public final ProgressBar progressBarWelcome;

  @NonNull
  public final ConstraintLayout progressGroup;

  @NonNull
  public final TextView splitCenter;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTerm;

  /**
   * Stores the given views without checking them; only bind guarantees that each one was actually
   * found under the root.
   */
  public ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull Button btnSign, @NonNull ImageView icon, @NonNull LottieAnimationView lavLoading,
      @NonNull RelativeLayout llSign, @NonNull ProgressBar progressBarWelcome,
      @NonNull ConstraintLayout progressGroup, @NonNull TextView splitCenter,
      @NonNull TextView textView, @NonNull TextView tvPrivacy, @NonNull TextView tvTerm) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnSign = btnSign;
    this.icon = icon;
    this.lavLoading = lavLoading;
    this.llSign = llSign;
    this.progressBarWelcome = progressBarWelcome;
    this.progressGroup = progressGroup;
    this.splitCenter = splitCenter;
    this.textView = textView;
    this.tvPrivacy = tvPrivacy;
    this.tvTerm = tvTerm;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root's real
   * class without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached, and it gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attaching is
    // left to the next step, so the same root is bound whether or not it gets attached.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so when several are absent
    // only the earliest one is reported, starting with adLayout.
    missingId: {
      id = R.id.adLayout;
      // findChildViewById searches rootView's descendants, and the result is cast to the target
      // variable's type, so a view of another class under this id fails with a ClassCastException.
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      Button btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lav_loading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      RelativeLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.progressBar_welcome;
      ProgressBar progressBarWelcome = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWelcome == null) {
        break missingId;
      }

      id = R.id.progress_group;
      ConstraintLayout progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.split_center;
      TextView splitCenter = ViewBindings.findChildViewById(rootView, id);
      if (splitCenter == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_term;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the root itself is not looked up,
      // only cast.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, adLayout, btnSign, icon,
          lavLoading, llSign, progressBarWelcome, progressGroup, splitCenter, textView, tvPrivacy,
          tvTerm);
    }
    // id still holds the value set just before the failed lookup, so a missing tv_term leaves id
    // at R.id.tv_term. getResourceName turns that into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
