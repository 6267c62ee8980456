/*
 * Responds to the equalizer on/off switch. It stores the new state in the equalizer preferences,
 * then enables or disables the equalizer controls layout to match, so the saved setting and the
 * visible controls agree.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.britetec.musicplayer.R;
import com.britetec.musicplayer.activities.EqualizerActivity;

public final class EqualizerCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private EqualizerActivity activity;

    public EqualizerCheckedListener(EqualizerActivity activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        EqualizerPrefs.setEnabled(checked);
        LinearLayout layout = (LinearLayout)this.activity.findViewById(R.id.layout_equalizer);
        EqualizerActivity.setLayoutEnabled(this.activity, layout, checked);
    }
}
