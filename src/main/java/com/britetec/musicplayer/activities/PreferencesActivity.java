/*
 * Shows the settings screen with a toolbar whose home button goes back, and one entry that opens
 * ChooseBackgroundActivity. The background is applied again on every resume, so a background
 * picked there shows on return. When adView is set, the pause, resume and destroy lifecycle calls
 * are passed on to it.
 */
package com.britetec.musicplayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.britetec.musicplayer.R;
import com.google.android.gms.ads.AdView;

import unnamed.AppUtils;

public class PreferencesActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stays null unless something outside this class sets it; each lifecycle forward checks it
     * first.
     */
    AdView adView;

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preferences);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        findViewById(R.id.tv_change_background).setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_preferences, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_background:
                startActivity(new Intent(this, ChooseBackgroundActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        /**Call the 'resume()' method on the AdView. */
        if (adView != null) {
            // The ad resumes before super.onResume and pauses before super.onPause; it is
            // destroyed only after super.onDestroy.
            adView.resume();
        }

        super.onResume();

        // Done on each resume instead of in onCreate, so returning from ChooseBackgroundActivity
        // picks up the new background.
        AppUtils.applyBackground(this, findViewById(R.id.layout_setting));
    }

    @Override
    public void onPause() {
        /**Call the 'pause()' method on the AdView.*/
        if (adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    /**
     * Call the 'destroy()' on the AdView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }

    }
}
