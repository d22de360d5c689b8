/*
 * Holds app-wide constants in one object: feature type codes, action strings, ad unit identifiers
 * and backend endpoint strings. The feature codes 1 to 4 are compared against TypeBean.config and
 * the adapter's type code. Each endpoint is BASEURL followed by a path, and the values are fixed
 * when the object first loads.
 */
package com.example.superclean.base

import android.os.Environment

object Config {
    /**
     * Read once when Config is first accessed, so the external storage path stays fixed for the
     * life of the process.
     */
    val PATH = Environment.getExternalStorageDirectory().absolutePath
    val ACTION_CLEAN = "clean"
    val ACTION_BOOST = "boost"
    val ACTION_COOLER = "cooler"
    val ACTION_BATTERY = "battery"


    /**
     * These four values must stay distinct, because TypeAdapter tells features apart only by
     * equality with them.
     */
    val CLEAN = 1
    val SPEED = 2
    val COLD = 3
    val BATTERY = 4


    val AD_SLASH_ID = "YOUR_AD_SLASH_ID"
    val AD_INFO_ID = "YOUR_AD_INFO_ID"
    val AD_INFO_ID_2 = "YOUR_AD_INFO_ID_2"
    val AD_INFO_ID_3 = "YOUR_AD_INFO_ID_3"
    val AD_INFO_ID_4 = "YOUR_AD_INFO_ID_4"
    val AD_INFO_ID_5 = "YOUR_AD_INFO_ID_5"
    val AD_INFO_ID_6 = "YOUR_AD_INFO_ID_6"
    val AD_INFO_ID_7 = "YOUR_AD_INFO_ID_7"
    val AD_VIDEO_ID = "YOUR_AD_VIDEO_ID"
    val AD_SLIM_ID = "YOUR_AD_SLIM_ID"
    val AD_MAIN_ID = "YOUR_AD_MAIN_ID"
    val AD_MAIN_BANNER_ID = "YOUR_AD_MAIN_BANNER_ID"
    val AD_MAIN_INFO_ID_CUSTOM = "YOUR_AD_MAIN_INFO_ID_CUSTOM"
    val AD_MAIN_INFO_ID = "YOUR_AD_MAIN_INFO_ID"
    val AD_SILM_INFO_ID = "YOUR_AD_SILM_INFO_ID"

    val BASEURL = "https://api.app-backend.example"
    val SIGN = BASEURL + "/ws/demo/sign/"
    val USER = BASEURL + "/ws/demo/user/"
    val UPLOAD = BASEURL + "/ws/file/upload/"
    val DOWNLOAD = BASEURL + "/ws/file/download/"
    val USER_UPDATE = BASEURL + "/ws/user/update/"
    val LOGIN_USER = BASEURL + "/ws/user/login/"
    val REGISTER = BASEURL + "/ws/user/register/"
    val LOGIN_DEVICE = BASEURL + "/app/device/login/"
    val AD_STATUS = BASEURL + "/app/ad/status/"
    val AD_CONFIG = BASEURL + "/app/ad/config/"
    val SMS = BASEURL + "/ws/sms/svc/"

    val VERSION = BASEURL + "/app/qlzs/basic_info/get_edition/"
}
