/*
 * Abstract activity parent whose onCreate only passes the saved state to AppCompatActivity and
 * adds nothing else.
 */
package com.alsaza.bboymusic.presentation.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
