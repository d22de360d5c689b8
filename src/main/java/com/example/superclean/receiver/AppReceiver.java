/*
 * Handles package install and removal broadcasts. It logs the package name taken from the intent's
 * data URI. When the matching remote setting equals 1, it passes that name to OutNotify with an
 * install or uninstall type. Other actions fall through the switch untouched. Any exception, such
 * as a missing data URI, is caught and printed so that it does not propagate out of onReceive.
 */
package com.example.superclean.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.superclean.notify.BaseNotifyType.NotifyTypeEnum;
import com.example.superclean.notify.OutNotify;
import com.example.superclean.utils.RemoteConfig;

public class AppReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Log.e("消息监听", "" + intent.getAction().hashCode());
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    case Intent.ACTION_PACKAGE_ADDED:
                        // For a package URI such as "package:com.foo", getSchemeSpecificPart
                        // yields "com.foo".
                        Log.d("消息监听", "安装: " + intent.getData().getSchemeSpecificPart());
                        // Only the exact value 1 turns the notice on; any other value skips it.
                        if (RemoteConfig.INSTANCE.getRemoteConfig().getNotice_install() == 1) {
                            OutNotify.showOutMessage(context, NotifyTypeEnum.INSTALL, intent.getData().getSchemeSpecificPart());
                        }
                        break;
                    case Intent.ACTION_PACKAGE_REMOVED:
                        Log.d("消息监听", "卸载: " + intent.getData().getSchemeSpecificPart());
                        if (RemoteConfig.INSTANCE.getRemoteConfig().getNotice_uninstall() == 1) {
                            OutNotify.showOutMessage(context, NotifyTypeEnum.UNINSTALL, intent.getData().getSchemeSpecificPart());
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
