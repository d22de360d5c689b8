/*
 * Gives typed access to the activity_operate_result layout: the root LinearLayout and eleven
 * views, among them a nested toolbar binding, a RecyclerView and a CheckBox. inflate builds the
 * tree and passes it to bind. bind resolves every field by ID in a fixed order and hands the
 * results to the constructor, which only stores them. A binding made through bind therefore never
 * holds a null view.
 */
package com.example.superclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.superclean.R;

public final class ActivityOperateResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final Button btnOperate;

  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final LinearLayout llAdlayout;

  @NonNull
  public final LinearLayout llOperateResultApps;

  @NonNull
  public final RecyclerView recycleviewOperateResult;

  @NonNull
  public final TextView tvOperateResultApps;

  /**
   * Typed as CheckBox, not TextView. The lookup result is cast to this type, so a view of another
   * class under tv_operate_result_cb throws ClassCastException in bind.
   */
  @NonNull
  public final CheckBox tvOperateResultCb;

  @NonNull
  public final TextView tvOperateResultScan;

  @NonNull
  public final TextView tvOperateResultSub;

  @NonNull
  public final TextView tvOperateResultTitle;

  /**
   * Stores the views as given, with no checks. Only bind guarantees that they all come from one
   * tree and none is null.
   */
  public ActivityOperateResultBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull Button btnOperate, @NonNull ToolbarBinding include, @NonNull LinearLayout llAdlayout,
      @NonNull LinearLayout llOperateResultApps, @NonNull RecyclerView recycleviewOperateResult,
      @NonNull TextView tvOperateResultApps, @NonNull CheckBox tvOperateResultCb,
      @NonNull TextView tvOperateResultScan, @NonNull TextView tvOperateResultSub,
      @NonNull TextView tvOperateResultTitle) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnOperate = btnOperate;
    this.include = include;
    this.llAdlayout = llAdlayout;
    this.llOperateResultApps = llOperateResultApps;
    this.recycleviewOperateResult = recycleviewOperateResult;
    this.tvOperateResultApps = tvOperateResultApps;
    this.tvOperateResultCb = tvOperateResultCb;
    this.tvOperateResultScan = tvOperateResultScan;
    this.tvOperateResultSub = tvOperateResultSub;
    this.tvOperateResultTitle = tvOperateResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperateResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent only supplies layout
    // params here, and addView below is the one place the view joins the parent.
    View root = inflater.inflate(R.layout.activity_operate_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperateResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces a chain of returns: each failed lookup breaks out with id still
    // set to that view's ID, so only the first missing view is reported. For example, if
    // btn_operate is absent, the second check breaks with id equal to R.id.btn_operate. The
    // message names btn_operate even if later views are missing too.
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.btn_operate;
      Button btnOperate = ViewBindings.findChildViewById(rootView, id);
      if (btnOperate == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include's root goes to ToolbarBinding.bind, and the toolbar's views are then reached
      // through include's fields rather than through fields of this class.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.ll_adlayout;
      LinearLayout llAdlayout = ViewBindings.findChildViewById(rootView, id);
      if (llAdlayout == null) {
        break missingId;
      }

      id = R.id.ll_operate_result_apps;
      LinearLayout llOperateResultApps = ViewBindings.findChildViewById(rootView, id);
      if (llOperateResultApps == null) {
        break missingId;
      }

      id = R.id.recycleview_operate_result;
      RecyclerView recycleviewOperateResult = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewOperateResult == null) {
        break missingId;
      }

      id = R.id.tv_operate_result_apps;
      TextView tvOperateResultApps = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateResultApps == null) {
        break missingId;
      }

      id = R.id.tv_operate_result_cb;
      CheckBox tvOperateResultCb = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateResultCb == null) {
        break missingId;
      }

      id = R.id.tv_operate_result_scan;
      TextView tvOperateResultScan = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateResultScan == null) {
        break missingId;
      }

      id = R.id.tv_operate_result_sub;
      TextView tvOperateResultSub = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateResultSub == null) {
        break missingId;
      }

      id = R.id.tv_operate_result_title;
      TextView tvOperateResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateResultTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityOperateResultBinding((LinearLayout) rootView, adLayout, btnOperate,
          binding_include, llAdlayout, llOperateResultApps, recycleviewOperateResult,
          tvOperateResultApps, tvOperateResultCb, tvOperateResultScan, tvOperateResultSub,
          tvOperateResultTitle);
    }
    // getResourceName gives package:type/entry text, for example ending in id/btn_operate.
    // NullPointerException is the one type thrown for any missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
