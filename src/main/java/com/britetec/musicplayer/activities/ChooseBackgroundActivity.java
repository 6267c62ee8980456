/*
 * Shows the app's backgrounds in a grid over the currently chosen background, with an Up button to
 * leave. BackgroundAdapter receives this activity twice, and getBackgrounds hands the table to
 * outside code.
 */
package com.britetec.musicplayer.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;

import com.britetec.musicplayer.R;

import unnamed.AppUtils;
import unnamed.BackgroundAdapter;

/**
 * A grid of the app's backgrounds; a pick is stored as its position here (BackgroundClickListener).
 */
public class ChooseBackgroundActivity extends BaseActivity {
    /** The backgrounds, in the order their positions are stored. */
    public static final int[] BACKGROUNDS = {R.drawable.bg_navy, R.drawable.bg_forest, R.drawable.bg_wine,
            R.drawable.bg_plum, R.drawable.bg_slate, R.drawable.bg_teal};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_background);
        AppUtils.applyBackground(this, findViewById(R.id.choose_background_root));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ((GridView) findViewById(R.id.grid_backgrounds)).setAdapter(new BackgroundAdapter(this, this));
    }

    public static int[] getBackgrounds(ChooseBackgroundActivity activity) {
        // Returns the shared array itself, not a copy, whatever activity is passed in, so writing
        // into it changes the table for every caller.
        return BACKGROUNDS;
    }
}
