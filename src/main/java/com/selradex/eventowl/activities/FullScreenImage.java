/*
 * Shows the full-screen image layout with no status bar or action bar, and closes when the image
 * is tapped.
 */
package com.selradex.eventowl.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.selradex.eventowl.R;

/**
 * A chat image opened full screen; ChatAdapter starts it without extras. A tap closes it.
 */
public class FullScreenImage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        // FLAG_FULLSCREEN hides the status bar; with the action bar also hidden, the layout gets
        // the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        findViewById(R.id.img_full).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
