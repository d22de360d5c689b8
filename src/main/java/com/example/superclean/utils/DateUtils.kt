/*
 * Supplies a year-month-day formatter built fresh in the default locale on every read, so no
 * instance is ever shared.
 */
package com.example.superclean.utils

import java.text.SimpleDateFormat
import java.util.Locale

object DateUtils {
    /**
     * Year-month-day, e.g. "2024-03-05". A new formatter on each read, since SimpleDateFormat is
     * not thread-safe and callers run on timer and alarm threads too.
     */
    val sdfYMD: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
}
