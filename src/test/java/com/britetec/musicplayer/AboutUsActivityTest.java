/*
 * Starts AboutUsActivity under Robolectric and checks that it shows the package's version name and
 * the app name, and that tapping the privacy policy view starts a view intent carrying the policy
 * URL string.
 */
package com.britetec.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsVersionAndOpensPrivacyPolicy() throws Exception {
        AboutUsActivity activity = Robolectric.setupActivity(AboutUsActivity.class);
        String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        // The build's version name is fixed here, so this check fails whenever the version is
        // raised.
        assertEquals("1.0", versionName);
        assertEquals(versionName, ((TextView) activity.findViewById(R.id.version)).getText().toString());
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) activity.findViewById(R.id.project_name)).getText().toString());

        activity.findViewById(R.id.privacy_policy).performClick();
        // Robolectric records started activities instead of launching them, so the intent is read
        // back here.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(activity.getString(R.string.privacy_policy_url), browser.getDataString());
    }
}
