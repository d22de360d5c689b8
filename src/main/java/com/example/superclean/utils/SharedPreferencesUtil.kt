/*
 * Wraps one private SharedPreferences file with typed getters and setters keyed by fixed strings.
 * Every setter goes through put, which picks the editor call by the value's runtime type and saves
 * with apply. Readers go through flag or str, whose defaults decide what a never-written key
 * returns.
 */
package com.example.superclean.utils

import android.content.Context

/**
 * The sign flag, the remote switches saved by the splash screen, the done flags of the four
 * features and the last figures shown, kept in the "app_state" preferences file.
 */
object SharedPreferencesUtil {
    private fun sp(c: Context) = c.getSharedPreferences("app_state", Context.MODE_PRIVATE)

    /**
     * The inner apply is Kotlin's scope function on the editor. The trailing apply() is
     * Editor.apply, which updates memory at once and writes the file in the background. An Int is
     * stored as an int and a Boolean as a boolean; anything else is stored as its toString text,
     * so a Long or Double comes back only through getString.
     */
    private fun put(c: Context, k: String, v: Any) = sp(c).edit().apply {
        when (v) {
            is Boolean -> putBoolean(k, v)
            is Int -> putInt(k, v)
            else -> putString(k, v.toString())
        }
    }.apply()

    /** Flags read false until set. */
    private fun flag(c: Context, k: String) = sp(c).getBoolean(k, false)

    /**
     * The ?: d only satisfies Kotlin's nullable return type. put never stores null, so an absent
     * key already yields d.
     */
    private fun str(c: Context, k: String, d: String) = sp(c).getString(k, d) ?: d

    fun getSIGN(c: Context) = flag(c, "SIGN")
    fun setSIGN(c: Context, v: Boolean) = put(c, "SIGN", v)

    /**
     * These store Int values under keys spelled exactly like the setter names. A reader must use
     * the same key and getInt, since getBoolean or getString on an int entry throws
     * ClassCastException.
     */
    fun setAGREE(c: Context, v: Int) = put(c, "AGREE", v)
    fun setSEC(c: Context, v: Int) = put(c, "SEC", v)
    fun setSPLASH(c: Context, v: Int) = put(c, "SPLASH", v)
    fun setRAISE(c: Context, v: Int) = put(c, "RAISE", v)
    fun setREUSE(c: Context, v: Int) = put(c, "REUSE", v)
    fun setRETURN(c: Context, v: Int) = put(c, "RETURN", v)
    fun setSTART_AD(c: Context, v: Int) = put(c, "START_AD", v)
    fun setSWITCH_AD(c: Context, v: Int) = put(c, "SWITCH_AD", v)
    fun setHome_Native(c: Context, v: Int) = put(c, "Home_Native", v)
    fun setScan_Result_Native(c: Context, v: Int) = put(c, "Scan_Result_Native", v)
    fun setResult_Native(c: Context, v: Int) = put(c, "Result_Native", v)
    fun setAnimation_end_ad(c: Context, v: Int) = put(c, "Animation_end_ad", v)
    fun setStart_Page_Wheel(c: Context, v: Int) = put(c, "Start_Page_Wheel", v)
    fun setGoogle_play_ad(c: Context, v: Int) = put(c, "Google_play_ad", v)

    /** True once the feature has run, until MainActivity clears it. */
    fun getCLEAN(c: Context) = flag(c, "CLEAN")
    fun setCLEAN(c: Context, v: Boolean) = put(c, "CLEAN", v)
    fun getSPEED(c: Context) = flag(c, "SPEED")
    fun setSPEED(c: Context, v: Boolean) = put(c, "SPEED", v)
    fun getCOLD(c: Context) = flag(c, "COLD")
    fun setCOLD(c: Context, v: Boolean) = put(c, "COLD", v)
    fun getBATTERY(c: Context) = flag(c, "BATTERY")
    fun setBATTERY(c: Context, v: Boolean) = put(c, "BATTERY", v)

    /** Cache sizes in MB as text. "0" until set, since callers parse them with toDouble(). */
    fun getCACHE1(c: Context) = str(c, "CACHE1", "0")
    fun setCACHE1(c: Context, v: String) = put(c, "CACHE1", v)
    fun getCACHE2(c: Context) = str(c, "CACHE2", "0")
    fun setCACHE2(c: Context, v: String) = put(c, "CACHE2", v)
    fun getCACHE3(c: Context) = str(c, "CACHE3", "0")
    fun setCACHE3(c: Context, v: String) = put(c, "CACHE3", v)

    /** RAM in use (percent), battery temperature (°C) and the last result size; "" until set. */
    fun getRAM(c: Context) = str(c, "RAM", "")
    fun setRAM(c: Context, v: String) = put(c, "RAM", v)
    fun getTEM(c: Context) = str(c, "TEM", "")
    fun setTEM(c: Context, v: String) = put(c, "TEM", v)
    fun getSIZE(c: Context) = str(c, "SIZE", "")
    fun setSIZE(c: Context, v: String) = put(c, "SIZE", v)
}
