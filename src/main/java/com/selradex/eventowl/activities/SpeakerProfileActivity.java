/*
 * Shows the profile_collapse layout full screen with the action bar hidden, and does nothing else.
 */
package com.selradex.eventowl.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.selradex.eventowl.R;

public class SpeakerProfileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_collapse);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Assumes the theme supplies an action bar, because getSupportActionBar returns null
        // otherwise.
        getSupportActionBar().hide();
    }
}
