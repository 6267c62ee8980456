/*
 * Follows the background choice end to end. The settings screen's change-background entry starts
 * the chooser, and a tap on a grid cell stores that cell's index under key_background and
 * relaunches MainActivity. A settings screen built afterwards paints its root layout with the
 * matching drawable. The stored int preference is the only state carried from the chooser to the
 * later settings screen.
 */
package com.britetec.musicplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.GridView;

import com.britetec.musicplayer.MainActivity;
import com.britetec.musicplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChooseBackgroundActivityTest {

    @Test
    public void pickedBackgroundIsStoredAndShownBySettings() {
        PreferencesActivity settings = Robolectric.setupActivity(PreferencesActivity.class);
        settings.findViewById(R.id.tv_change_background).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChooseBackgroundActivity.class.getName(), opened.getComponent().getClassName());

        ChooseBackgroundActivity chooser = Robolectric.buildActivity(ChooseBackgroundActivity.class, opened).setup().get();
        // The grid is filled through posted work, so the main looper is drained before counting
        // cells, and there must be exactly one cell per BACKGROUNDS entry.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) chooser.findViewById(R.id.grid_backgrounds);
        assertEquals(ChooseBackgroundActivity.BACKGROUNDS.length, grid.getChildCount());
        grid.getChildAt(1).performClick();

        // The preference is read with a default of 0, so this also fails if the tap on cell 1
        // wrote nothing.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(chooser).getInt("key_background", 0));
        Intent relaunch = shadowOf(chooser).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());

        PreferencesActivity shown = Robolectric.setupActivity(PreferencesActivity.class);
        // Index 1 must map to bg_forest. The drawable is compared by the resource id it was
        // created from.
        assertEquals(R.drawable.bg_forest,
                shadowOf(shown.findViewById(R.id.layout_setting).getBackground()).getCreatedFromResId());
    }
}
