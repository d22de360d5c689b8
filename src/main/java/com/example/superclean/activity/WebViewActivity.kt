/*
 * Loads the URL passed in the "url" extra into a WebView, under a toolbar with an empty title
 * whose navigation icon finishes the screen. startWebViewActivity is the shown way to supply that
 * extra, and unlike the other start helpers it leaves the caller running.
 */
package com.example.superclean.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.superclean.base.BaseActivity
import com.example.superclean.databinding.ActivityWebViewBinding

class WebViewActivity : BaseActivity() {

    lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        binding.include.toolbarTitle.text = ""
        binding.include.toolbar.setNavigationOnClickListener {
            finish()
        }
        val url = intent.extras?.getString("url")
        // The extra is required: an intent without "url" makes the !! throw during onCreate.
        binding.webview.loadUrl(url!!)
    }

    companion object {
        fun startWebViewActivity(activity: AppCompatActivity, url: String) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("url", url)
            activity.startActivity(intent)
        }
    }

}
