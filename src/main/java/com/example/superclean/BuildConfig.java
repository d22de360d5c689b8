package com.example.superclean;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.vhbfj.niewl";
  public static final String BUILD_TYPE = "release";
  public static final String Terms_of_Service = "https://terms.example/cleanT.html";
  public static final String Privacy_Policy = "https://policy.example/policy/appPolicy.html?company=Example%20Company";
  public static final String TOP_ON_INTERSTITIAL = "YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID";
  public static final String TOP_ON_CUSTOM_NATIVE_TD = "YOUR_TOPON_NATIVE_PLACEMENT_ID";
  public static final String CJ_INTERSTITIAL_AD = "";
  public static final String CJ_INTERSTITIAL_AD_BACK = "";
  public static final String CJ_INTERSTITIAL_AD_RAISE = "";
  public static final String CJ_INTERSTITIAL_AD_CHANGE = "";
  public static final String CJ_INTERSTITIAL_AD_STOP = "";
  public static final String CJ_INTERSTITIAL_AD_ANIM = "";
  public static final String CJ_INTERSTITIAL_AD_REPEAT = "";
  public static final String CJ_NATIVE_AD_MAIN = "";
  public static final String CJ_NATIVE_AD_SCAN = "";
  public static final String CJ_NATIVE_AD_RESULT = "";
  public static final boolean LOG_DEBUG = false;
  public static final boolean USE_CANARY = false;
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
}
