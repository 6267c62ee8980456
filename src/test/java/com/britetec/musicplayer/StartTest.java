/*
 * Checks the app's entry path. The launcher intent for this package must resolve first to
 * MainActivity, and the application object must be a PlayerApplication. A freshly launched
 * MainActivity must show the storage chooser together with its internal-storage entry.
 */
package com.britetec.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsStorageChooser() {
        // Library and playback service are brought up first, so the activity that setup() takes
        // through its whole lifecycle starts with both in place.
        TestMedia.startLibrary();
        TestMedia.startService();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only the first match is checked, so MainActivity must be the first launcher activity the
        // package manager returns for this package.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);
        assertTrue(RuntimeEnvironment.getApplication() instanceof PlayerApplication);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_storage_choose).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_internal).getVisibility());
    }
}
