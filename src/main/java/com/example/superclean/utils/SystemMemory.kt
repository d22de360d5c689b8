/*
 * Reads total and available RAM from ActivityManager. Each call fills a fresh MemoryInfo, so two
 * calls may see different moments.
 */
package com.example.superclean.utils

import android.app.ActivityManager
import android.content.Context

object SystemMemory {
    private fun info(c: Context) = ActivityManager.MemoryInfo().also {
        (c.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it)
    }

    /** Total RAM in bytes. */
    fun getTotalMemory(c: Context) = info(c).totalMem

    /** RAM in bytes still available to apps. */
    fun getAvailMemory(c: Context) = info(c).availMem
}
