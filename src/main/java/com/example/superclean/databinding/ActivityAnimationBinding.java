/*
 * Gives typed access to the activity_animation layout: a LinearLayout root, a nested binding for
 * the included toolbar and a Lottie animation view. inflate builds the tree. bind resolves each
 * view by ID in a fixed order and throws with the name of the first missing ID.
 */
package com.example.superclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.superclean.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityAnimationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final LottieAnimationView lottieView;

  public ActivityAnimationBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding include,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.include = include;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnimationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found. The
    // code after the block turns it into a readable name ending in id/include or id/lottie_view.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include's root is handed to ToolbarBinding.bind, so the toolbar's own views are
      // reached through include rather than directly on this binding.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      return new ActivityAnimationBinding((LinearLayout) rootView, binding_include, lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
