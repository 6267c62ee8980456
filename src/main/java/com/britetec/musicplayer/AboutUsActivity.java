/*
 * Shows an about screen with a toolbar and up arrow, the app name from resources, and the version
 * name read from the package manager. A privacy policy entry passes its clicks to
 * PrivacyPolicyClickListener. A bold, italic, underlined website line is also built, but its view
 * is set to GONE, so it takes no space on screen.
 */
package com.britetec.musicplayer;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.britetec.musicplayer.activities.BaseActivity;

import unnamed.PrivacyPolicyClickListener;
import unnamed.AppUtils;

public class AboutUsActivity extends BaseActivity {
    private TextView projectNameView;
    private TextView versionView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        AppUtils.applyBackground(AboutUsActivity.this, findViewById(R.id.main_layout));

        Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
        toolBar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        getApplicationContext().getPackageName();

        projectNameView = ((TextView) findViewById(R.id.project_name));
        // The project name comes from the app_name resource, so it always matches the label
        // defined in resources.
        projectNameView.setText(getResources().getString(R.string.app_name));

        versionView = ((TextView) findViewById(R.id.version));
        // Shows an empty string when the version lookup fails, because getVersionName returns ""
        // in that case.
        versionView.setText(getVersionName(this));

        TextView websiteView = (TextView) findViewById(R.id.app_website);
        String websiteText = getString(R.string.about_new_app);
        SpannableString message = new SpannableString(websiteText);
        message.setSpan(new UnderlineSpan(), 0, message.length(), 0);
        message.setSpan(new StyleSpan(Typeface.BOLD), 0, message.length(), 0);
        message.setSpan(new StyleSpan(Typeface.ITALIC), 0, message.length(), 0);
        // Concatenating keeps only the text of message, so the underline shown comes from the u
        // tag and not from the spans.
        websiteView.setText(Html.fromHtml("<u>" + message + "</u>"));
        websiteView.setVisibility(View.GONE);

        findViewById(R.id.privacy_policy).setOnClickListener(new PrivacyPolicyClickListener(this));

    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The search key is consumed here.
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Looks up this app's own package with flags 0 and returns its versionName. Any exception is
     * printed and logged, and the method then falls back to an empty string instead of passing the
     * failure to onCreate.
     */
    private static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();


            Log.v("log", e.getMessage());
        }
        return "";
    }
}
