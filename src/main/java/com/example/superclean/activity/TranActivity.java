package com.example.superclean.activity;

import android.app.Activity;
import android.os.Bundle;

import com.example.superclean.notify.OutNotify;

/**
 * Target of the outer notification's close button: removes the notification and finishes at once,
 * without a layout. A plain Activity, so it needs no AppCompat theme.
 */
public class TranActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OutNotify.cancelOutNotification();
        finish();
    }
}
