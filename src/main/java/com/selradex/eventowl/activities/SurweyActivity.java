/*
 * Opens a screen that only inflates the activity_surwey layout; it wires no views, reads no extras
 * and makes no requests.
 */
package com.selradex.eventowl.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.selradex.eventowl.R;

public class SurweyActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surwey);
    }
}
