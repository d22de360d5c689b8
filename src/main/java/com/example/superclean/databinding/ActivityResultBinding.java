/*
 * Gives typed access to the activity_result layout: a root LinearLayout, a nested toolbar binding,
 * a RecyclerView and three TextViews. The inflate overloads produce the view tree, and bind fills
 * every field by ID. bind stops at the first absent view and throws with its resource name. The
 * constructor only stores the views it receives.
 */
package com.example.superclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.superclean.R;

public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A binding, not a View: the included layout's root and its views are reached through
   * include.getRoot() and include's own fields.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final RecyclerView recycleviewResult;

  @NonNull
  public final TextView tvResultContent;

  @NonNull
  public final TextView tvResultSub;

  @NonNull
  public final TextView tvResultTitle;

  public ActivityResultBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding include,
      @NonNull RecyclerView recycleviewResult, @NonNull TextView tvResultContent,
      @NonNull TextView tvResultSub, @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.include = include;
    this.recycleviewResult = recycleviewResult;
    this.tvResultContent = tvResultContent;
    this.tvResultSub = tvResultSub;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root element becomes root. Passing parent lets its layout_ attributes turn into
    // layout params even though attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the message. The first missing ID in this sequence is the one
    // reported, because id is overwritten before every lookup and left alone on break.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.recycleview_result;
      RecyclerView recycleviewResult = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewResult == null) {
        break missingId;
      }

      id = R.id.tv_result_content;
      TextView tvResultContent = ViewBindings.findChildViewById(rootView, id);
      if (tvResultContent == null) {
        break missingId;
      }

      id = R.id.tv_result_sub;
      TextView tvResultSub = ViewBindings.findChildViewById(rootView, id);
      if (tvResultSub == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      return new ActivityResultBinding((LinearLayout) rootView, binding_include, recycleviewResult,
          tvResultContent, tvResultSub, tvResultTitle);
    }
    // Runs only after a break, so id always holds a real lookup ID here. The resource name, for
    // example one ending in id/tv_result_sub, points straight at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
