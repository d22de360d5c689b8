/*
 * A clickable text span that opens a fixed URL in the web view screen when tapped. It keeps a
 * reference to its activity for as long as the span lives.
 */
package com.example.superclean.utils

import android.view.View
import android.text.style.ClickableSpan
import androidx.appcompat.app.AppCompatActivity
import com.example.superclean.activity.WebViewActivity

/**
 * A link span: a tap opens url in WebViewActivity on top of context. It needs
 * LinkMovementMethod on the TextView.
 */
class TextViewURLSpan(private val context: AppCompatActivity, private val url: String) : ClickableSpan() {
    override fun onClick(widget: View) = WebViewActivity.startWebViewActivity(context, url)
}
