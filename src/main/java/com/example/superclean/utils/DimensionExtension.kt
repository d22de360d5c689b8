/*
 * Converts dp and sp values to pixels using the display metrics of MyApplication.instance(), which
 * are read on every call. It also measures the height of a line of text at a given sp size. The dp
 * results are rounded half away from zero, Float.sp is not rounded, and the Int variants return
 * whole pixels.
 */
package com.example.superclean.utils

import android.graphics.Paint
import android.util.TypedValue

import com.example.superclean.base.MyApplication

/**
 * float 类型 dp 像素值转换
 */
val Float.dp: Float
    get() {
        val scale: Float = MyApplication.instance().resources.displayMetrics.density
        val px = this * scale
        // Rounds half away from zero to whole pixels: 10f at density 2.625 returns 26f.
        return (if (px >= 0F) px + 0.5F else px - 0.5F).toInt().toFloat()
    }

val Float.dpi: Int
    get() {
        val scale: Float = MyApplication.instance().resources.displayMetrics.density
        val px = this * scale
        // Uses the same rounding as Float.dp but returns an Int: -3f at density 1.5 gives -4.5 -
        // 0.5 = -5.0, so the result is -5.
        return (if (px >= 0F) px + 0.5F else px - 0.5F).toInt()
    }

/**
 * int 类型 dp 像素值转换
 */
val Int.dp: Int
    get() {
        val scale: Float = MyApplication.instance().resources.displayMetrics.density
        val px = this * scale
        return (if (px >= 0F) px + 0.5F else px - 0.5F).toInt()
    }

/**
 * float 类型 sp 像素值转换
 */
val Float.sp: Float
    get() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, MyApplication.instance().resources.displayMetrics)
    }

/**
 * int 类型 sp 像素值转换
 */
val Int.sp: Int
    get() {
        // The value is rounded by adding 0.5 and then truncating: 14 sp at a scale of 2.625 is
        // 36.75, plus 0.5 is 37.25, which gives 37.
        return (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), MyApplication.instance().resources.displayMetrics) + 0.5f).toInt()
    }

val Float.textHeight: Float
    get() {
        var textPaint = Paint()
        textPaint.textSize = this.sp
        var fontMetrics: Paint.FontMetrics = textPaint.fontMetrics
        // ascent is negative, so this difference is the full height from ascent to descent,
        // without leading.
        return fontMetrics.descent - fontMetrics.ascent
    }

val Int.textHeight: Int
    get() {
        var textPaint = Paint()
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), MyApplication.instance().resources.displayMetrics)
        var fontMetrics: Paint.FontMetrics = textPaint.fontMetrics
        return (fontMetrics.descent - fontMetrics.ascent + 0.5f).toInt()
    }
