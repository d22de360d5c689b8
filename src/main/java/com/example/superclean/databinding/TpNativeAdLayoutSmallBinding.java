/*
 * Binds the views of the tp_native_ad_layout_small layout to typed final fields so callers reach
 * them without repeated lookups. inflate builds the layout and hands its root to bind. bind looks
 * up each required child by ID and passes them all to the constructor. The root must be a
 * RelativeLayout, and it fills both rootView and nativeOuterView. If any child is absent, bind
 * throws instead of returning a partly filled binding.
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

public final class TpNativeAdLayoutSmallBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the same object as nativeOuterView.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same view as rootView, because bind casts the root itself for this field rather than finding a
   * child.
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
   * A RelativeLayout container, distinct from the ImageView held in tpMopubNativeMainImage despite
   * the similar name.
   */
  @NonNull
  public final RelativeLayout tpNativeMainImage;

  @NonNull
  public final TextView tpNativeText;

  @NonNull
  public final TextView tpNativeTitle;

  /**
   * Stores the references without checks; bind is the path that rejects a missing child before
   * this runs.
   */
  public TpNativeAdLayoutSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout nativeOuterView, @NonNull FrameLayout tpAdChoicesContainer,
      @NonNull LinearLayout tpLayoutAd, @NonNull LinearLayout tpLlAdChoices,
      @NonNull ImageView tpMopubNativeMainImage, @NonNull ImageView tpNativeAdChoice,
      @NonNull TextView tpNativeAdSponsoredLabel, @NonNull Button tpNativeCtaBtn,
      @NonNull ImageView tpNativeIconImage, @NonNull RelativeLayout tpNativeMainImage,
      @NonNull TextView tpNativeText, @NonNull TextView tpNativeTitle) {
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
  public static TpNativeAdLayoutSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpNativeAdLayoutSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; when attaching is asked for, the explicit addView below does it.
    View root = inflater.inflate(R.layout.tp_native_ad_layout_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpNativeAdLayoutSmallBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the child that was
    // missing.
    int id;
    // Each lookup breaks out of this labeled block on the first null; reaching the return means
    // all eleven children were found.
    missingId: {
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout nativeOuterView = (RelativeLayout) rootView;

      id = R.id.tp_ad_choices_container;
      // findChildViewById searches the root's descendants and its generic result takes the
      // variable's declared type, so a view of another class under this ID fails with
      // ClassCastException at this assignment.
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

      return new TpNativeAdLayoutSmallBinding((RelativeLayout) rootView, nativeOuterView,
          tpAdChoicesContainer, tpLayoutAd, tpLlAdChoices, tpMopubNativeMainImage, tpNativeAdChoice,
          tpNativeAdSponsoredLabel, tpNativeCtaBtn, tpNativeIconImage, tpNativeMainImage,
          tpNativeText, tpNativeTitle);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its package:type/entry
    // form, so a missing title reports its tp_native_title entry in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
