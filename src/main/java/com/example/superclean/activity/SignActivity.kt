/*
 * Shows an agreement screen whose text carries two tappable link spans. Accepting stores the
 * signed flag and hands off to MainActivity, while the close icon only finishes this screen.
 * startSignActivity finishes the calling activity after launching this one, and the back key is
 * overridden to do nothing, so the two buttons are the only way out.
 */
package com.example.superclean.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import com.example.superclean.R
import com.example.superclean.base.BaseActivity
import com.example.superclean.databinding.ActivitySignBinding
import com.example.superclean.utils.SharedPreferencesUtil
import com.example.superclean.utils.TextViewURLSpan

class SignActivity : BaseActivity() {

    lateinit var binding: ActivitySignBinding

    companion object {
        /**
         * The caller is finished right after the launch, so leaving through ivClose does not
         * return to it.
         */
        fun startSignActivity(activity: AppCompatActivity) {
            activity.startActivity(Intent(activity, SignActivity::class.java))
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        AnimationUtils.loadAnimation(this, R.anim.shake)
        binding.btnSign.setOnClickListener {
            // The flag is written before navigating, so later reads of getSIGN, such as the check
            // in WelcomeActivity, see the agreement as accepted.
            SharedPreferencesUtil.setSIGN(this, true)
            MainActivity.startMainActivity(this)
            finish()
        }
        binding.ivClose.setOnClickListener {
            finish()
        }
        val txt = getString(R.string.sign_txt)
        // The span offsets are fixed, so the string needs at least 30 characters or setSpan
        // throws. For a 60-character text, the first link covers 15..30 and the second covers
        // 44..60.
        val ssb = SpannableStringBuilder(txt)
        // Privacy policy link on a fixed range, terms link on the last 16 characters
        ssb.setSpan(
            TextViewURLSpan(
                this,
                "https://policy.example/policy/appPolicy.html?company=Example%20Company"
            ), 15, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            TextViewURLSpan(
                this,
                "https://terms.example/cleanT.html"
            ), txt.length - 16, txt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvSign.text = ssb
        // Without LinkMovementMethod the TextView does not pass taps to the URL spans, and the
        // text behaves as plain text.
        binding.tvSign.movementMethod  = LinkMovementMethod.getInstance()
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
