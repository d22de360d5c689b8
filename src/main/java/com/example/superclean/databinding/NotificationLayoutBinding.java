/*
 * Binds the four text views of notification_layout (tv_battery, tv_boost, tv_clean and tv_cooler)
 * to fields under a LinearLayout root. inflate builds the layout and passes its root to bind. bind
 * returns a binding only when all four are found; otherwise it throws a NullPointerException
 * naming the first absent id in that order.
 */
package com.example.superclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.superclean.R;

public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBoost;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvCooler;

  /**
   * Keeps the references as passed; no view is checked or looked up here.
   */
  public NotificationLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBattery,
      @NonNull TextView tvBoost, @NonNull TextView tvClean, @NonNull TextView tvCooler) {
    this.rootView = rootView;
    this.tvBattery = tvBattery;
    this.tvBoost = tvBoost;
    this.tvClean = tvClean;
    this.tvCooler = tvCooler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters for that parent.
    // addView below then attaches it, and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_boost;
      TextView tvBoost = ViewBindings.findChildViewById(rootView, id);
      if (tvBoost == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_cooler;
      TextView tvCooler = ViewBindings.findChildViewById(rootView, id);
      if (tvCooler == null) {
        break missingId;
      }

      // The root is cast only after all four lookups, so a missing view is reported before a root
      // that is not a LinearLayout raises ClassCastException.
      return new NotificationLayoutBinding((LinearLayout) rootView, tvBattery, tvBoost, tvClean,
          tvCooler);
    }
    // For example, with tv_clean absent, id keeps R.id.tv_clean and the message carries that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
