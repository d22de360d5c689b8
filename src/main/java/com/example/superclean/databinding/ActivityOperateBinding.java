/*
 * Holds typed references to the views of the operate screen layout, including a nested binding for
 * an included toolbar. inflate builds the tree from R.layout.activity_operate and passes its root
 * to bind. bind resolves each view by id in a fixed order and returns a binding only when all of
 * them are present; otherwise it throws, naming the first missing id. The nested binding is
 * created from the included view during that same pass.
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

import net.center.blurview.ShapeBlurView;

public final class ActivityOperateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeBlurView blurview;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * A binding rather than a View: bind wraps the included view with ToolbarBinding.bind, so the
   * toolbar's own children are reached through this field.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final RecyclerView recycleviewOperate;

  @NonNull
  public final TextView tvOperateName;

  @NonNull
  public final TextView tvOperateScan;

  @NonNull
  public final TextView tvOperateSub;

  @NonNull
  public final TextView tvOperateTitle;

  public ActivityOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeBlurView blurview, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ToolbarBinding include, @NonNull RecyclerView recycleviewOperate,
      @NonNull TextView tvOperateName, @NonNull TextView tvOperateScan,
      @NonNull TextView tvOperateSub, @NonNull TextView tvOperateTitle) {
    this.rootView = rootView;
    this.blurview = blurview;
    this.constraintLayout3 = constraintLayout3;
    this.include = include;
    this.recycleviewOperate = recycleviewOperate;
    this.tvOperateName = tvOperateName;
    this.tvOperateScan = tvOperateScan;
    this.tvOperateSub = tvOperateSub;
    this.tvOperateTitle = tvOperateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind later casts to
    // ConstraintLayout; attaching to parent is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.blurview;
      ShapeBlurView blurview = ViewBindings.findChildViewById(rootView, id);
      if (blurview == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because only its presence is checked here; the views inside it
      // are resolved by ToolbarBinding.bind.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if ToolbarBinding.bind throws, that happens before
      // any id after include is checked.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.recycleview_operate;
      RecyclerView recycleviewOperate = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewOperate == null) {
        break missingId;
      }

      id = R.id.tv_operate_name;
      TextView tvOperateName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateName == null) {
        break missingId;
      }

      id = R.id.tv_operate_scan;
      TextView tvOperateScan = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateScan == null) {
        break missingId;
      }

      id = R.id.tv_operate_sub;
      TextView tvOperateSub = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateSub == null) {
        break missingId;
      }

      id = R.id.tv_operate_title;
      TextView tvOperateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, so a root of another type fails with
      // ClassCastException after all of the lookups have succeeded.
      return new ActivityOperateBinding((ConstraintLayout) rootView, blurview, constraintLayout3,
          binding_include, recycleviewOperate, tvOperateName, tvOperateScan, tvOperateSub,
          tvOperateTitle);
    }
    // If blurview and constraintLayout3 are found but no descendant has R.id.include, id still
    // holds R.id.include, and the message ends with id/include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
