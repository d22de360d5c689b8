/*
 * Holds remote configuration values that Gson parses from JSON, each exposed through a plain
 * getter and setter with no checks. Many ints are switches documented as 1 on and 0 off;
 * splash_ad_interval_time counts seconds and outer_probability is a double. Seven fields carry
 * @SerializedName because their JSON keys begin with a capital letter, while the rest rely on
 * Gson's default naming matching the field name exactly. The class has only the implicit
 * no-argument constructor, so a key missing from the JSON leaves its field at 0 or 0.0.
 */
package com.example.superclean.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson writes the fields by reflection, so the setters are not called while parsing; they only
 * matter to code that builds or edits an instance by hand.
 */
public class RemoteBean {
    /**
     * 开屏间隔频次，单位s
     */
    private int splash_ad_interval_time;
    /**
     * No annotation, so the JSON key must be spelled rate_us_ad exactly; when it is absent the
     * value stays 0.
     */
    private int rate_us_ad;
    /**
     * 运营商引导开关
     */
    private int operater_switch;
    /**
     * 信息流 插屏请求失败是否返回拉去 1开启，0关闭
     */
    private int interrupt_return;
    /**
     * 复用  1开启 0关闭
     */
    private int reuse;
    /**
     * 启动页插屏广告 1开启 0关闭
     */
    @SerializedName("Start_Interstitial_Ad")
    private int start_Interstitial_Ad;
    /**
     * 切屏插屏广告 1开启 0关闭
     */
    @SerializedName("App_Switch_Interstitial_Ad")
    private int app_Switch_Interstitial_Ad;
    /**
     * Carries no field note; its key is return_result, and its accessors are the last pair in the
     * class.
     */
    private int return_result;
    /**
     * 首页原生广告 1开启 0关闭
     */
    @SerializedName("Home_Native")
    private int home_Native;
    /**
     * 扫描页原生广告 1开启 0关闭
     */
    @SerializedName("Scan_Result_Native")
    private int scan_Result_Native;
    /**
     * 结果页原生广告 1开启 0关闭
     */
    @SerializedName("Result_Native")
    private int result_Native;
    /**
     * 结束页动画广告 1开启 0关闭
     */
    @SerializedName("Animation_end_ad")
    private int animation_end_ad;
    /**
     * 首页大转盘 1开启 0关闭
     */
    @SerializedName("Start_Page_Wheel")
    private int start_Page_Wheel;
    /**
     * 谷歌应用市场广告 1开启 0关闭
     */
    private int google_play_ad;
    /**
     * 强推
     */
    private int sign_an_agreement;

    /**
     * 是否为VIVO功能 1开启 0关闭
     */
    private int vivo_function;
    /**
     * 首页自动弹窗 1开 0关
     */
    private int start_auto_clean;

    /**
     * 总开关 1开 0关
     */
    private int notice_notification;

    /**
     * 第一时间通知 1开 0关
     */
    private int notice_first_time;

    /**
     * 清理后  通知  1开 0关
     */
    private int notice_cooling;

    /**
     * 间隔通知  1开 0关  第一次清理后，经过几秒才开启间隔定时
     */
    private int notice_interval;

    /**
     * 后台开启次数
     */
    private int notice_time_day;

    /**
     * 第几次场景天数 第几天开始生效
     */
    private int notice_scene_day;

    /**
     * 快速清理
     */
    private int notice_fast;

    /**
     * 后台应用增幅
     */
    private int notice_app;
    /**
     * 后台
     */
    private int notice_cool;
    /**
     * 后台
     */
    private int notice_clean;
    /**
     * 常驻手机当前电量
     */
    private int notice_low;
    /**
     * 卸载
     */
    private int notice_uninstall;
    /**
     * 安装
     */
    private int notice_install;

    /**
     * 弹窗
     */
    private int twpup_window;
    /**
     * 无广告情况下切入外部页面概率
     */
    private double outer_probability;



    /**
     * Accessors for this field come first although it is declared after google_play_ad; toString
     * also prints it first.
     */
    public int getSign_an_agreement() {
        return sign_an_agreement;
    }

    public void setSign_an_agreement(int sign_an_agreement) {
        this.sign_an_agreement = sign_an_agreement;
    }

    /**
     * LifeHandler reads this twice: multiplied by 1000 to compare with milliseconds since the last
     * interstitial, and compared directly with its per-second counter. A value of 0 passes both
     * checks at once, as does any negative value.
     */
    public int getSplash_ad_interval_time() {
        return splash_ad_interval_time;
    }

    /**
     * Stores any int unchanged, so a caller passing a negative number gets the same effect as 0 in
     * LifeHandler.
     */
    public void setSplash_ad_interval_time(int splash_ad_interval_time) {
        this.splash_ad_interval_time = splash_ad_interval_time;
    }


    public int getRate_us_ad() {
        return rate_us_ad;
    }

    public void setRate_us_ad(int rate_us_ad) {
        this.rate_us_ad = rate_us_ad;
    }

    public int getOperater_switch() {
        return operater_switch;
    }

    public void setOperater_switch(int operater_switch) {
        this.operater_switch = operater_switch;
    }

    public int getInterrupt_return() {
        return interrupt_return;
    }

    public void setInterrupt_return(int interrupt_return) {
        this.interrupt_return = interrupt_return;
    }

    public int getReuse() {
        return reuse;
    }

    public void setReuse(int reuse) {
        this.reuse = reuse;
    }

    /**
     * Parsing uses the key Start_Interstitial_Ad from the annotation, so renaming the field leaves
     * parsing unchanged while editing the annotation does not.
     */
    public int getStart_Interstitial_Ad() {
        return start_Interstitial_Ad;
    }

    public void setStart_Interstitial_Ad(int start_Interstitial_Ad) {
        this.start_Interstitial_Ad = start_Interstitial_Ad;
    }

    /**
     * LifeHandler launches the switch interstitial only when this equals 1; the default 0 or any
     * other value such as 2 keeps it off.
     */
    public int getApp_Switch_Interstitial_Ad() {
        return app_Switch_Interstitial_Ad;
    }

    public void setApp_Switch_Interstitial_Ad(int app_Switch_Interstitial_Ad) {
        this.app_Switch_Interstitial_Ad = app_Switch_Interstitial_Ad;
    }

    /**
     * Home_Native, Scan_Result_Native, Result_Native, Animation_end_ad and Start_Page_Wheel reach
     * these fields only through their annotations, which keep the capital letters the field names
     * drop.
     */
    public int getHome_Native() {
        return home_Native;
    }

    public void setHome_Native(int home_Native) {
        this.home_Native = home_Native;
    }

    public int getScan_Result_Native() {
        return scan_Result_Native;
    }

    public void setScan_Result_Native(int scan_Result_Native) {
        this.scan_Result_Native = scan_Result_Native;
    }

    public int getResult_Native() {
        return result_Native;
    }

    public void setResult_Native(int result_Native) {
        this.result_Native = result_Native;
    }

    public int getAnimation_end_ad() {
        return animation_end_ad;
    }

    public void setAnimation_end_ad(int animation_end_ad) {
        this.animation_end_ad = animation_end_ad;
    }

    public int getStart_Page_Wheel() {
        return start_Page_Wheel;
    }

    public void setStart_Page_Wheel(int start_Page_Wheel) {
        this.start_Page_Wheel = start_Page_Wheel;
    }

    /**
     * Unannotated, so the lowercase key google_play_ad must match the field name exactly.
     */
    public int getGoogle_play_ad() {
        return google_play_ad;
    }

    public void setGoogle_play_ad(int google_play_ad) {
        this.google_play_ad = google_play_ad;
    }

    /**
     * Each notice_ getter returns its own stored value unchanged; this class does not combine any
     * of them with notice_notification.
     */
    public int getNotice_notification() {
        return notice_notification;
    }

    public void setNotice_notification(int notice_notification) {
        this.notice_notification = notice_notification;
    }

    public int getNotice_first_time() {
        return notice_first_time;
    }

    public void setNotice_first_time(int notice_first_time) {
        this.notice_first_time = notice_first_time;
    }

    public int getNotice_cooling() {
        return notice_cooling;
    }

    public void setNotice_cooling(int notice_cooling) {
        this.notice_cooling = notice_cooling;
    }

    public int getNotice_interval() {
        return notice_interval;
    }

    public void setNotice_interval(int notice_interval) {
        this.notice_interval = notice_interval;
    }

    /**
     * Documented as a count rather than a switch, so values above 1 are meaningful here.
     */
    public int getNotice_time_day() {
        return notice_time_day;
    }

    public void setNotice_time_day(int notice_time_day) {
        this.notice_time_day = notice_time_day;
    }

    /**
     * Also documented as a day count, so it should not be read as a 1/0 flag.
     */
    public int getNotice_scene_day() {
        return notice_scene_day;
    }

    public void setNotice_scene_day(int notice_scene_day) {
        this.notice_scene_day = notice_scene_day;
    }

    public int getNotice_fast() {
        return notice_fast;
    }

    public void setNotice_fast(int notice_fast) {
        this.notice_fast = notice_fast;
    }

    public int getNotice_app() {
        return notice_app;
    }

    public void setNotice_app(int notice_app) {
        this.notice_app = notice_app;
    }

    public int getNotice_cool() {
        return notice_cool;
    }

    public void setNotice_cool(int notice_cool) {
        this.notice_cool = notice_cool;
    }

    public int getNotice_clean() {
        return notice_clean;
    }

    public void setNotice_clean(int notice_clean) {
        this.notice_clean = notice_clean;
    }

    public int getNotice_low() {
        return notice_low;
    }

    public void setNotice_low(int notice_low) {
        this.notice_low = notice_low;
    }

    public int getNotice_uninstall() {
        return notice_uninstall;
    }

    public void setNotice_uninstall(int notice_uninstall) {
        this.notice_uninstall = notice_uninstall;
    }

    public int getNotice_install() {
        return notice_install;
    }

    public void setNotice_install(int notice_install) {
        this.notice_install = notice_install;
    }

    /**
     * The key must be spelled twpup_window, exactly as the field is named.
     */
    public int getTwpup_window() {
        return twpup_window;
    }

    public void setTwpup_window(int twpup_window) {
        this.twpup_window = twpup_window;
    }

    /**
     * The one non-int field; a missing key gives 0.0 and the setter below stores any double as
     * given.
     */
    public double getOuter_probability() {
        return outer_probability;
    }

    public void setOuter_probability(double outer_probability) {
        this.outer_probability = outer_probability;
    }

    /**
     * Like every accessor here, it returns the parsed int with no mapping, so callers decide what
     * values other than 0 and 1 mean.
     */
    public int getVivo_function() {
        return vivo_function;
    }

    public void setVivo_function(int vivo_function) {
        this.vivo_function = vivo_function;
    }

    public int getStart_auto_clean() {
        return start_auto_clean;
    }

    public void setStart_auto_clean(int start_auto_clean) {
        this.start_auto_clean = start_auto_clean;
    }

    /**
     * Member order has no effect on Gson, so these accessors sitting last while the field is
     * declared near the top changes nothing in parsing.
     */
    public int getReturn_result() {
        return return_result;
    }

    public void setReturn_result(int return_result) {
        this.return_result = return_result;
    }

    /**
     * Prints every field under its Java name, not its JSON key, so the seven annotated fields
     * appear with lowercase first letters; the order follows the declarations except that
     * sign_an_agreement is moved to the front.
     */
    @Override
    public String toString() {
        return "RemoteBean{" +
                "sign_an_agreement=" + sign_an_agreement +
                ", splash_ad_interval_time=" + splash_ad_interval_time +
                ", rate_us_ad=" + rate_us_ad +
                ", operater_switch=" + operater_switch +
                ", interrupt_return=" + interrupt_return +
                ", reuse=" + reuse +
                ", start_Interstitial_Ad=" + start_Interstitial_Ad +
                ", app_Switch_Interstitial_Ad=" + app_Switch_Interstitial_Ad +
                ", return_result=" + return_result +
                ", home_Native=" + home_Native +
                ", scan_Result_Native=" + scan_Result_Native +
                ", result_Native=" + result_Native +
                ", animation_end_ad=" + animation_end_ad +
                ", start_Page_Wheel=" + start_Page_Wheel +
                ", google_play_ad=" + google_play_ad +
                ", vivo_function=" + vivo_function +
                ", start_auto_clean=" + start_auto_clean +
                ", notice_notification=" + notice_notification +
                ", notice_first_time=" + notice_first_time +
                ", notice_cooling=" + notice_cooling +
                ", notice_interval=" + notice_interval +
                ", notice_time_day=" + notice_time_day +
                ", notice_scene_day=" + notice_scene_day +
                ", notice_fast=" + notice_fast +
                ", notice_app=" + notice_app +
                ", notice_cool=" + notice_cool +
                ", notice_clean=" + notice_clean +
                ", notice_low=" + notice_low +
                ", notice_uninstall=" + notice_uninstall +
                ", notice_install=" + notice_install +
                ", twpup_window=" + twpup_window +
                ", outer_probability=" + outer_probability +
                '}';
    }
}
