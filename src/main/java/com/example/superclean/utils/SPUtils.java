/*
 * Persists settings in two private SharedPreferences files. Boolean, float and long values go to
 * ad_config through the caller's Context. Strings go to config through the application instance.
 * Each method opens its file on first use and caches it in a static field. Every write uses
 * commit, which blocks the calling thread until the change is written.
 */
package com.example.superclean.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.superclean.base.MyApplication;

public class SPUtils {
    /**
     * Key names for callers to pass to the getters and setters; nothing in this class reads them.
     */
    public static String FIRST_INSTALL_TIME = "firstInstallTime";
    public static String FIRST_INSTALL_DATE = "firstInstallDate";

    /**
     * The ad_config file, opened lazily by whichever of its methods runs first and reused by all
     * later calls.
     */
    public static SharedPreferences sp;
    /**
     * The config file of the string methods, opened the same way.
     */
    public static SharedPreferences spConfig;
    /**
     * The Context matters only on the first ad_config call; later calls ignore it because sp is
     * already set.
     */
    public static void putBoolean(Context context, String key, boolean value){
        if(sp == null){
            sp = context.getSharedPreferences("ad_config",Context.MODE_PRIVATE);
        }
        sp.edit().putBoolean(key,value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue){
        if(sp == null){
            sp = context.getSharedPreferences("ad_config",Context.MODE_PRIVATE);
        }
        // Returns defValue when the key is absent. A key stored with another type makes getBoolean
        // throw ClassCastException.
        return sp.getBoolean(key,defValue);
    }

    public static void putFloat(Context context, String key, float value){
        if(sp == null){
            sp = context.getSharedPreferences("ad_config",Context.MODE_PRIVATE);
        }
        sp.edit().putFloat(key,value).commit();
    }

    public static float getFloat(Context context, String key, float defValue){
        if(sp == null){
            sp = context.getSharedPreferences("ad_config",Context.MODE_PRIVATE);
        }
        return sp.getFloat(key,defValue);
    }

    public static void putLong(Context context, String key, long value){
        if(sp == null){
            sp = context.getSharedPreferences("ad_config",Context.MODE_PRIVATE);
        }
        sp.edit().putLong(key,value).commit();
    }

    public static long getLong(Context context, String key, long defValue){
        if(sp == null){
            sp = context.getSharedPreferences("ad_config",Context.MODE_PRIVATE);
        }
        return sp.getLong(key,defValue);
    }

    /**
     * Takes no Context; the config file is opened through MyApplication.Companion.instance(), so
     * callers need none.
     */
    public static void putString(String key, String value){
        if(spConfig == null){
            spConfig = MyApplication.Companion.instance().getSharedPreferences("config",Context.MODE_PRIVATE);
        }
        spConfig.edit().putString(key,value).commit();
    }

    public static String getString(String key, String defValue){
        if(spConfig == null){
            spConfig = MyApplication.Companion.instance().getSharedPreferences("config",Context.MODE_PRIVATE);
        }
        // Returns defValue, which may be null, when the key has never been stored.
        return spConfig.getString(key,defValue);
    }

}
