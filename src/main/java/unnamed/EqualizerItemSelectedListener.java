/*
 * Applies the preset picked in the equalizer spinner, then redraws the bands. If either step
 * throws, the equalizer screen is closed and the stack trace printed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.britetec.musicplayer.activities.EqualizerActivity;

public final class EqualizerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    private EqualizerActivity activity;

    public EqualizerItemSelectedListener(EqualizerActivity activity) {
        this.activity = activity;
    }

    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Position 0 is not a preset; the rest map to preset index position - 1
            if(position > 0) {
                // For example, spinner position 3 selects preset 2. Position 0 applies no preset
                // and only refreshes the bands.
                EqualizerPrefs.usePreset((short)(position - 1));
            }

            EqualizerActivity.refreshBands(this.activity);
        } catch (Exception e) {
            this.activity.finish();
            e.printStackTrace();
        }

    }

    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
