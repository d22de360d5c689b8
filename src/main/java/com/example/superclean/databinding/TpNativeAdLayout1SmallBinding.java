/*
 * Provides typed references to the views of the tp_native_ad_layout1_small layout under a
 * RelativeLayout root: a Button, several image views and text views, and nested frame, linear and
 * relative layouts. inflate creates the layout and hands its root to bind. bind casts the root,
 * then looks up eleven children by id in a fixed order. It returns a binding only when every
 * lookup succeeds; otherwise it throws a NullPointerException carrying the resource name of the
 * first id not found, so bind never returns a binding with null fields.
 */
package com.example.superclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.superclean.R;

public final class TpNativeAdLayout1SmallBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The root itself, the same RelativeLayout object as rootView.
   */
  @NonNull
  public final RelativeLayout nativeOuterView;

  @NonNull
  public final FrameLayout tpAdChoicesContainer;

  @NonNull
  public final LinearLayout tpLayoutAd;

  @NonNull
  public final LinearLayout tpLlAdChoices;

  @NonNull
  public final ImageView tpMopubNativeMainImage;

  @NonNull
  public final ImageView tpNativeAdChoice;

  @NonNull
  public final TextView tpNativeAdSponsoredLabel;

  @NonNull
  public final Button tpNativeCtaBtn;

  @NonNull
  public final ImageView tpNativeIconImage;

  /**
   * Holds a RelativeLayout rather than an image view; tpMopubNativeMainImage is the separate
   * ImageView.
   */
  @NonNull
  public final RelativeLayout tpNativeMainImage;

  @NonNull
  public final TextView tpNativeText;

  @NonNull
  public final TextView tpNativeTitle;

  /**
   * Stores each reference as given and checks nothing, so code calling this directly must pass the
   * right non-null views.
   */
  public TpNativeAdLayout1SmallBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout nativeOuterView,
      @NonNull FrameLayout tpAdChoicesContainer, @NonNull LinearLayout tpLayoutAd,
      @NonNull LinearLayout tpLlAdChoices, @NonNull ImageView tpMopubNativeMainImage,
      @NonNull ImageView tpNativeAdChoice, @NonNull TextView tpNativeAdSponsoredLabel,
      @NonNull Button tpNativeCtaBtn, @NonNull ImageView tpNativeIconImage,
      @NonNull RelativeLayout tpNativeMainImage, @NonNull TextView tpNativeText,
      @NonNull TextView tpNativeTitle) {
    this.rootView = rootView;
    this.nativeOuterView = nativeOuterView;
    this.tpAdChoicesContainer = tpAdChoicesContainer;
    this.tpLayoutAd = tpLayoutAd;
    this.tpLlAdChoices = tpLlAdChoices;
    this.tpMopubNativeMainImage = tpMopubNativeMainImage;
    this.tpNativeAdChoice = tpNativeAdChoice;
    this.tpNativeAdSponsoredLabel = tpNativeAdSponsoredLabel;
    this.tpNativeCtaBtn = tpNativeCtaBtn;
    this.tpNativeIconImage = tpNativeIconImage;
    this.tpNativeMainImage = tpNativeMainImage;
    this.tpNativeText = tpNativeText;
    this.tpNativeTitle = tpNativeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TpNativeAdLayout1SmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpNativeAdLayout1SmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The view is attached by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tp_native_ad_layout1_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpNativeAdLayout1SmallBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException at once, whatever children are present.
      RelativeLayout nativeOuterView = (RelativeLayout) rootView;

      id = R.id.tp_ad_choices_container;
      FrameLayout tpAdChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (tpAdChoicesContainer == null) {
        break missingId;
      }

      id = R.id.tp_layout_ad;
      LinearLayout tpLayoutAd = ViewBindings.findChildViewById(rootView, id);
      if (tpLayoutAd == null) {
        break missingId;
      }

      id = R.id.tp_ll_ad_choices;
      LinearLayout tpLlAdChoices = ViewBindings.findChildViewById(rootView, id);
      if (tpLlAdChoices == null) {
        break missingId;
      }

      id = R.id.tp_mopub_native_main_image;
      ImageView tpMopubNativeMainImage = ViewBindings.findChildViewById(rootView, id);
      if (tpMopubNativeMainImage == null) {
        break missingId;
      }

      id = R.id.tp_native_ad_choice;
      ImageView tpNativeAdChoice = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeAdChoice == null) {
        break missingId;
      }

      id = R.id.tp_native_ad_sponsored_label;
      TextView tpNativeAdSponsoredLabel = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeAdSponsoredLabel == null) {
        break missingId;
      }

      id = R.id.tp_native_cta_btn;
      // Assigning the lookup to a Button casts it, so a view with this id that is not a Button
      // throws ClassCastException instead of being reported missing.
      Button tpNativeCtaBtn = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeCtaBtn == null) {
        break missingId;
      }

      id = R.id.tp_native_icon_image;
      ImageView tpNativeIconImage = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeIconImage == null) {
        break missingId;
      }

      id = R.id.tp_native_main_image;
      // The same applies here: the view with this id must be a RelativeLayout.
      RelativeLayout tpNativeMainImage = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeMainImage == null) {
        break missingId;
      }

      id = R.id.tp_native_text;
      TextView tpNativeText = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeText == null) {
        break missingId;
      }

      id = R.id.tp_native_title;
      TextView tpNativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeTitle == null) {
        break missingId;
      }

      return new TpNativeAdLayout1SmallBinding((RelativeLayout) rootView, nativeOuterView,
          tpAdChoicesContainer, tpLayoutAd, tpLlAdChoices, tpMopubNativeMainImage, tpNativeAdChoice,
          tpNativeAdSponsoredLabel, tpNativeCtaBtn, tpNativeIconImage, tpNativeMainImage,
          tpNativeText, tpNativeTitle);
    }
    // For example, if tp_native_cta_btn is absent, the six lookups before it succeed and id is
    // left at R.id.tp_native_cta_btn. The message then ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
