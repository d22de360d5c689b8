package com.example.superclean.bean

import android.graphics.drawable.Drawable

/**
 * app数据类
 */
data class AppInfo(val appName: String,//app名称
    val packageName: String,//包名
    val versionName: String,//版本名称
    val versionCode: Int,//版本号
    val appIcon: Drawable,//app图标
    var isSpeed: Boolean,//是否执行加速
    var size: Long,//大小
    var isCheck: Boolean)//是否勾选
