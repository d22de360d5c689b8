package com.example.superclean.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Common parent of the app's screens. It adds nothing to AppCompatActivity.
 */
open class BaseActivity : AppCompatActivity()
