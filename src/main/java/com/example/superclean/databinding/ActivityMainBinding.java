/*
 * Holds typed references to the views of the main screen layout, so callers reach each view
 * through a field instead of separate lookups. An instance comes from inflate, which inflates
 * R.layout.activity_main and hands the resulting root to bind, or from calling bind directly on a
 * root that already exists. bind resolves every referenced view by id under that root in a fixed
 * order. It then either returns a fully populated binding or throws, naming the first id it could
 * not find. All fields are final and set once in the constructor, so a binding always points at
 * the views of a single inflation.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.superclean.R;
import com.larissa.waveview.WaveView;

/**
 * When built by bind, every public field points into the one view tree under rootView, and getRoot
 * is the only member the ViewBinding contract requires.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts it to DrawerLayout, so a layout whose root is another type
   * fails there with a ClassCastException.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final Button btnMainClean;

  @NonNull
  public final ConstraintLayout clMainBattery;

  @NonNull
  public final ConstraintLayout clMainClean;

  @NonNull
  public final ConstraintLayout clMainCold;

  @NonNull
  public final ConstraintLayout clMainSpeed;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * The same object as rootView: bind takes it from a cast of the root, not from an id lookup,
   * because findChildViewById skips the root itself and searches only its descendants.
   */
  @NonNull
  public final DrawerLayout drawerlayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivAdLoading;

  @NonNull
  public final ImageView ivMainMenu;

  @NonNull
  public final LottieAnimationView lavGuide;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llAdlayout;

  @NonNull
  public final LinearLayout llDrawMenu;

  @NonNull
  public final LinearLayout llMainTitle;

  @NonNull
  public final RelativeLayout rlClean;

  /**
   * The numbered TextView fields are each looked up in bind by the R.id name that matches the
   * field, so renaming one of those ids in the layout affects both the field and its lookup.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView310;

  @NonNull
  public final TextView textView317;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvMainAgreement;

  /**
   * Typed as LinearLayout rather than TextView, matching its lookup in bind, so TextView methods
   * such as setText are not available on it.
   */
  @NonNull
  public final LinearLayout tvMainApp;

  @NonNull
  public final TextView tvMainClean;

  @NonNull
  public final TextView tvMainColdContent;

  @NonNull
  public final TextView tvMainPrivacy;

  @NonNull
  public final TextView tvMainRam;

  @NonNull
  public final TextView tvMainRawPer;

  @NonNull
  public final TextView tvMainSpeedContent;

  @NonNull
  public final TextView tvMainStar;

  @NonNull
  public final TextView tvMainStorage;

  @NonNull
  public final TextView tvMainStoragePer;

  @NonNull
  public final TextView tvMainSub;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final WaveView waveView;

  public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull Button btnMainClean, @NonNull ConstraintLayout clMainBattery,
      @NonNull ConstraintLayout clMainClean, @NonNull ConstraintLayout clMainCold,
      @NonNull ConstraintLayout clMainSpeed, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull DrawerLayout drawerlayout,
      @NonNull ImageView imageView2, @NonNull ImageView ivAdLoading, @NonNull ImageView ivMainMenu,
      @NonNull LottieAnimationView lavGuide, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llAdlayout, @NonNull LinearLayout llDrawMenu,
      @NonNull LinearLayout llMainTitle, @NonNull RelativeLayout rlClean, @NonNull TextView textView10,
      @NonNull TextView textView14, @NonNull TextView textView16, @NonNull TextView textView17,
      @NonNull TextView textView2, @NonNull TextView textView27, @NonNull TextView textView310,
      @NonNull TextView textView317, @NonNull TextView textView4, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView tvMainAgreement,
      @NonNull LinearLayout tvMainApp, @NonNull TextView tvMainClean,
      @NonNull TextView tvMainColdContent, @NonNull TextView tvMainPrivacy,
      @NonNull TextView tvMainRam, @NonNull TextView tvMainRawPer,
      @NonNull TextView tvMainSpeedContent, @NonNull TextView tvMainStar,
      @NonNull TextView tvMainStorage, @NonNull TextView tvMainStoragePer,
      @NonNull TextView tvMainSub, @NonNull TextView tvMainTitle, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnMainClean = btnMainClean;
    this.clMainBattery = clMainBattery;
    this.clMainClean = clMainClean;
    this.clMainCold = clMainCold;
    this.clMainSpeed = clMainSpeed;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.drawerlayout = drawerlayout;
    this.imageView2 = imageView2;
    this.ivAdLoading = ivAdLoading;
    this.ivMainMenu = ivMainMenu;
    this.lavGuide = lavGuide;
    this.linearLayout = linearLayout;
    this.llAdlayout = llAdlayout;
    this.llDrawMenu = llDrawMenu;
    this.llMainTitle = llMainTitle;
    this.rlClean = rlClean;
    this.textView10 = textView10;
    this.textView14 = textView14;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView2 = textView2;
    this.textView27 = textView27;
    this.textView310 = textView310;
    this.textView317 = textView317;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.tvMainAgreement = tvMainAgreement;
    this.tvMainApp = tvMainApp;
    this.tvMainClean = tvMainClean;
    this.tvMainColdContent = tvMainColdContent;
    this.tvMainPrivacy = tvMainPrivacy;
    this.tvMainRam = tvMainRam;
    this.tvMainRawPer = tvMainRawPer;
    this.tvMainSpeedContent = tvMainSpeedContent;
    this.tvMainStar = tvMainStar;
    this.tvMainStorage = tvMainStorage;
    this.tvMainStoragePer = tvMainStoragePer;
    this.tvMainSub = tvMainSub;
    this.tvMainTitle = tvMainTitle;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build layout params out of the
    // root's XML layout attributes, so those are left to whoever later adds the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout params are built from it, but attachToRoot is always
    // false so that inflate returns the layout's own root rather than parent; bind needs that root
    // to cast it and search beneath it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each view in field declaration order and stops at the first one not found. The root
   * is not looked up but cast into place at its position in that order.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // A labeled block stands in for nested ifs: each break skips the return and falls to the error
    // path after the block, while passing every check reaches the return inside it.
    missingId: {
      id = R.id.adLayout;
      // findChildViewById returns null when no descendant has the id, or when rootView is not a
      // ViewGroup. The result is cast to the declared type through generic inference, so a view of
      // another type carrying this id throws ClassCastException here instead of returning null.
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.btn_main_clean;
      Button btnMainClean = ViewBindings.findChildViewById(rootView, id);
      if (btnMainClean == null) {
        break missingId;
      }

      id = R.id.cl_main_battery;
      ConstraintLayout clMainBattery = ViewBindings.findChildViewById(rootView, id);
      if (clMainBattery == null) {
        break missingId;
      }

      id = R.id.cl_main_clean;
      ConstraintLayout clMainClean = ViewBindings.findChildViewById(rootView, id);
      if (clMainClean == null) {
        break missingId;
      }

      id = R.id.cl_main_cold;
      ConstraintLayout clMainCold = ViewBindings.findChildViewById(rootView, id);
      if (clMainCold == null) {
        break missingId;
      }

      id = R.id.cl_main_speed;
      ConstraintLayout clMainSpeed = ViewBindings.findChildViewById(rootView, id);
      if (clMainSpeed == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // Placed between the lookups in field order; it throws ClassCastException at once if the
      // root is not a DrawerLayout, before the ids that follow are checked.
      DrawerLayout drawerlayout = (DrawerLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_ad_loading;
      ImageView ivAdLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivAdLoading == null) {
        break missingId;
      }

      id = R.id.iv_main_menu;
      ImageView ivMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMenu == null) {
        break missingId;
      }

      id = R.id.lav_guide;
      LottieAnimationView lavGuide = ViewBindings.findChildViewById(rootView, id);
      if (lavGuide == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_adlayout;
      LinearLayout llAdlayout = ViewBindings.findChildViewById(rootView, id);
      if (llAdlayout == null) {
        break missingId;
      }

      id = R.id.ll_draw_menu;
      LinearLayout llDrawMenu = ViewBindings.findChildViewById(rootView, id);
      if (llDrawMenu == null) {
        break missingId;
      }

      id = R.id.ll_main_title;
      LinearLayout llMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMainTitle == null) {
        break missingId;
      }

      id = R.id.rl_clean;
      RelativeLayout rlClean = ViewBindings.findChildViewById(rootView, id);
      if (rlClean == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView310;
      TextView textView310 = ViewBindings.findChildViewById(rootView, id);
      if (textView310 == null) {
        break missingId;
      }

      id = R.id.textView317;
      TextView textView317 = ViewBindings.findChildViewById(rootView, id);
      if (textView317 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_main_agreement;
      TextView tvMainAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAgreement == null) {
        break missingId;
      }

      id = R.id.tv_main_app;
      LinearLayout tvMainApp = ViewBindings.findChildViewById(rootView, id);
      if (tvMainApp == null) {
        break missingId;
      }

      id = R.id.tv_main_clean;
      TextView tvMainClean = ViewBindings.findChildViewById(rootView, id);
      if (tvMainClean == null) {
        break missingId;
      }

      id = R.id.tv_main_cold_content;
      TextView tvMainColdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMainColdContent == null) {
        break missingId;
      }

      id = R.id.tv_main_privacy;
      TextView tvMainPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_main_ram;
      TextView tvMainRam = ViewBindings.findChildViewById(rootView, id);
      if (tvMainRam == null) {
        break missingId;
      }

      id = R.id.tv_main_raw_per;
      TextView tvMainRawPer = ViewBindings.findChildViewById(rootView, id);
      if (tvMainRawPer == null) {
        break missingId;
      }

      id = R.id.tv_main_speed_content;
      TextView tvMainSpeedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSpeedContent == null) {
        break missingId;
      }

      id = R.id.tv_main_star;
      TextView tvMainStar = ViewBindings.findChildViewById(rootView, id);
      if (tvMainStar == null) {
        break missingId;
      }

      id = R.id.tv_main_storage;
      TextView tvMainStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvMainStorage == null) {
        break missingId;
      }

      id = R.id.tv_main_storage_per;
      TextView tvMainStoragePer = ViewBindings.findChildViewById(rootView, id);
      if (tvMainStoragePer == null) {
        break missingId;
      }

      id = R.id.tv_main_sub;
      TextView tvMainSub = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSub == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. rootView is cast again for the first
      // argument, giving the same object as drawerlayout.
      return new ActivityMainBinding((DrawerLayout) rootView, adLayout, btnMainClean,
          clMainBattery, clMainClean, clMainCold, clMainSpeed, constraintLayout, constraintLayout2,
          drawerlayout, imageView2, ivAdLoading, ivMainMenu, lavGuide, linearLayout, llAdlayout,
          llDrawMenu, llMainTitle, rlClean, textView10, textView14, textView16, textView17, textView2,
          textView27, textView310, textView317, textView4, textView6, textView7, tvMainAgreement,
          tvMainApp, tvMainClean, tvMainColdContent, tvMainPrivacy, tvMainRam, tvMainRawPer,
          tvMainSpeedContent, tvMainStar, tvMainStorage, tvMainStoragePer, tvMainSub, tvMainTitle,
          waveView);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if
    // adLayout is found but R.id.btn_main_clean is not, the message ends with id/btn_main_clean
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout missing any required view fails here, at bind
    // time, rather than at some later use of a field that would otherwise be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
