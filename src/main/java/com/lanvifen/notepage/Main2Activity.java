/*
 * Shows the about screen: onCreate lets the superclass restore saved state first, then inflates
 * the activity_main2 layout.
 */
package com.lanvifen.notepage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/** About screen: the app's name and what it does. */
public class Main2Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
    }
}
