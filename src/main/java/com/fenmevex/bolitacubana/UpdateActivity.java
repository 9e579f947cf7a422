/*
 * Sets the activity_update layout and has no logic or navigation of its own.
 */
package com.fenmevex.bolitacubana;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Shown when the server requires a newer version of the app than this one. */
public class UpdateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
    }
}
