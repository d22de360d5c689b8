package com.example.superclean.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.example.superclean.R;
import com.example.superclean.base.BaseActivity;
import com.example.superclean.base.LifeHandler;
import com.example.superclean.databinding.ActivityOutBinding;
import com.example.superclean.notify.BaseNotifyType.NotifyTypeEnum;
import com.example.superclean.notify.OutNotify;
import com.example.superclean.receiver.AlarmReceiver;
import com.example.superclean.utils.AnalyticsUtils;
import com.example.superclean.utils.RemoteConfig;
import com.example.superclean.utils.SPUtils;

import java.util.Random;

public class OutActivity extends BaseActivity {

    public static String OUT_DIALOG_TYPE = "outDialogType";
    public static String OUT_DIALOG_FAIL_COUNT = "outDialogFailCount";
    public static String OUT_DIALOG_PACKAGE_NAME = "outDialogPackageName";
    public int type;
    public static String POP_STATUS = "popStatus";

    public String pkgName;
    public ActivityOutBinding binding;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (LifeHandler.isAppInForeground()){
            finishAndRemoveTask();
        }
        super.onCreate(savedInstanceState);
        binding = ActivityOutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Closed at once in the foreground: nothing is shown, stored or logged.
        if (isFinishing()) return;

        OutNotify.cancelOutNotification();

        // Let the window content extend into the display cutout area
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        hideNavigation();
        type = (int) SPUtils.getLong(this, OUT_DIALOG_TYPE, -1L);
        pkgName = SPUtils.getString(OUT_DIALOG_PACKAGE_NAME, "");
        // No dialog type stored: close the screen
        if (type == -1) {
            finishAndRemoveTask();
            return;
        }
        //设置出弹尝试失败次数
        SPUtils.putLong(this, OUT_DIALOG_FAIL_COUNT, 0L);
        SPUtils.putLong(this, POP_STATUS, 0L);
        SPUtils.putBoolean(this, "isOutDialog", true);
        if (type == NotifyTypeEnum.SPEED) {
            AnalyticsUtils.INSTANCE.logEvent("twpup_succeed_fast");
            binding.iconOutDialog.setImageResource(R.mipmap.icon_speed_out);
            binding.textOutDialog.setText(Html.fromHtml(
                    getString(R.string.text_speed_out_head) +
                            " <font color='#F63737'>"+ OutNotify.getSpeedRandom() +"</font>" +
                            getString(R.string.text_speed_out_end)));
            binding.btnYesOutDialog.setText(getString(R.string.SAVING));
            AlarmReceiver.Companion.updateTimeNotifyMsg(type);
        } else if (type == NotifyTypeEnum.BATTERY) {
            AnalyticsUtils.INSTANCE.logEvent("twpup_succeed_app");
            binding.iconOutDialog.setImageResource(R.mipmap.icon_battery_out);
            binding.textOutDialog.setText(Html.fromHtml(
                    "<font color='#F63737'>"+ OutNotify.getBatteryRandom() +"</font> " +
                            getString(R.string.text_battery_out)));
            binding.btnYesOutDialog.setText(getString(R.string.FREE_UP));
            AlarmReceiver.Companion.updateTimeNotifyMsg(type);
        } else if (type == NotifyTypeEnum.COLD) {
            AnalyticsUtils.INSTANCE.logEvent("twpup_succeed_cool");
            binding.iconOutDialog.setImageResource(R.mipmap.icon_cold_out);
            binding.textOutDialog.setText(Html.fromHtml(
                    "<font color='#F63737'>"+ OutNotify.getColdRandom() +"</font> " +
                            getString(R.string.text_cold_out)));
            binding.btnYesOutDialog.setText(getString(R.string.COOL));
            AlarmReceiver.Companion.updateTimeNotifyMsg(type);
        } else if (type == NotifyTypeEnum.CLEAN) {
            AnalyticsUtils.INSTANCE.logEvent("twpup_succeed_clean");
            binding.iconOutDialog.setImageResource(R.mipmap.icon_clean_out);
            binding.textOutDialog.setText(getString(R.string.text_clean_out));
            binding.btnYesOutDialog.setText(getString(R.string.CLEAN));
            AlarmReceiver.Companion.updateTimeNotifyMsg(type);
        } else if (type == NotifyTypeEnum.LOW) {
            AnalyticsUtils.INSTANCE.logEvent("twpup_succeed_Low");
            binding.iconOutDialog.setImageResource(R.mipmap.icon_low_out);
            binding.textOutDialog.setText(Html.fromHtml(
                    getString(R.string.text_low_out) +" <font color='#F63737'>" + "20%" + "</font>"));
            binding.btnYesOutDialog.setText(getString(R.string.SAVING));
            AlarmReceiver.Companion.updateSceneNotifyMsg(type);
        } else if (type == NotifyTypeEnum.UNINSTALL) {
            AnalyticsUtils.INSTANCE.logEvent("twpup_succeed_uninstall");
            binding.iconOutDialog.setImageResource(R.mipmap.icon_uninstall_out);
            binding.textOutDialog.setText(getString(R.string.text_uninstall_out));
            binding.btnYesOutDialog.setText(getString(R.string.CLEAN));
            AlarmReceiver.Companion.updateSceneNotifyMsg(type);
        } else if (type == NotifyTypeEnum.INSTALL) {
            AnalyticsUtils.INSTANCE.logEvent("twpup_succeed_install");
            binding.iconOutDialog.setImageResource(R.mipmap.icon_uninstall_out);
            binding.textOutDialog.setText(getString(R.string.text_install_out));
            binding.btnYesOutDialog.setText(getString(R.string.SCAN));

            if (!pkgName.isEmpty()) {
                try {
                    Drawable icon = getPackageManager().getApplicationIcon(pkgName);
                    if (icon != null){
                        binding.iconOutDialog.setImageDrawable(icon);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            AlarmReceiver.Companion.updateSceneNotifyMsg(type);
        }

        try {
            binding.layoutOutDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startApp();
                }
            });

            binding.btnNoOutDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (new Random().nextDouble() <= RemoteConfig.INSTANCE.getRemoteConfig().getOuter_probability()){
                        startApp();
                    }else {
                        finishAndRemoveTask();
                    }
                }
            });
        }catch (Exception e){
            finishAndRemoveTask();
        }
    }

    public final void startApp() {
        Intent intent = new Intent(this, WelcomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("notify_type", this.type);
        startActivity(intent);
        finishAndRemoveTask();
    }

    public void hideNavigation() {
        int uiFlags = getWindow().getDecorView().getSystemUiVisibility();
        uiFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        uiFlags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().getDecorView()
                .setSystemUiVisibility(uiFlags);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored on this screen
    }
}
