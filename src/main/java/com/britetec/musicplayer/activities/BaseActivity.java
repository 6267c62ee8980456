/*
 * Gives every screen of the app one rule for the toolbar's Up button: it acts as Back.
 */
package com.britetec.musicplayer.activities;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * The base of every screen of the app. The screens that show the Up button in their toolbar go
 * back with it.
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Calling onBackPressed lets a subclass override, such as MainActivity's, apply to Up
            // as well.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
