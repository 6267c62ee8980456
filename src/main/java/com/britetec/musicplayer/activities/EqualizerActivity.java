/*
 * Builds its controls at run time from the equalizer that EqualizerPrefs provides, and closes at
 * once when there is none. Each band gets a label and a seek bar whose progress is the band level
 * minus the lowest level. User moves are written through EqualizerPrefs and switch the preset
 * spinner to its first entry. The switch and the spinner are served by listener classes that take
 * this activity and can call refreshBands and setLayoutEnabled.
 */
package com.britetec.musicplayer.activities;

import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.britetec.musicplayer.R;

import unnamed.AppUtils;
import unnamed.EqualizerCheckedListener;
import unnamed.EqualizerItemSelectedListener;
import unnamed.EqualizerPrefs;

/**
 * The equalizer: a switch, a preset spinner (position 0 is the user's own setting) and one seek
 * bar per band.
 */
public class EqualizerActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    private SeekBar[] bandBars;
    /**
     * Bars start at 0, so progress is level minus minLevel. With a range of -1500 to 1500 the
     * maximum is 3000, and a level of 300 shows as progress 1800.
     */
    private short minLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equalizer);
        AppUtils.applyBackground(this, findViewById(R.id.equalizer_root));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Equalizer equalizer = EqualizerPrefs.getEqualizer();
        if (equalizer == null) {
            // Returning right after finish keeps the rest of onCreate from using a null equalizer;
            // bandBars then stays null.
            finish();
            return;
        }
        short[] range = equalizer.getBandLevelRange();
        minLevel = range[0];
        LinearLayout bands = (LinearLayout) findViewById(R.id.layout_bands);
        bandBars = new SeekBar[equalizer.getNumberOfBands()];
        for (short band = 0; band < bandBars.length; band++) {
            TextView label = new TextView(this);
            // Center frequencies come in milliHertz, so dividing by 1000 shows Hz; for example,
            // 60000 shows as 60.
            label.setText(getString(R.string.equalizer_band_hz, equalizer.getCenterFreq(band) / 1000));
            bands.addView(label);
            bandBars[band] = new SeekBar(this);
            bandBars[band].setMax(range[1] - range[0]);
            bandBars[band].setOnSeekBarChangeListener(this);
            bands.addView(bandBars[band]);
        }

        ArrayAdapter<String> presets = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item);
        presets.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The custom entry takes position 0, so every preset sits one past its index: preset 0 is
        // at position 1.
        presets.add(getString(R.string.equalizer_custom));
        for (short preset = 0; preset < equalizer.getNumberOfPresets(); preset++) {
            presets.add(equalizer.getPresetName(preset));
        }
        Spinner spinner = (Spinner) findViewById(R.id.spinner_preset);
        spinner.setAdapter(presets);
        // The stored preset is shifted by the same one position.
        spinner.setSelection(EqualizerPrefs.getPreset() + 1);
        spinner.setOnItemSelectedListener(new EqualizerItemSelectedListener(this));

        boolean enabled = EqualizerPrefs.isEnabled();
        SwitchCompat toggle = (SwitchCompat) findViewById(R.id.switch_equalizer);
        toggle.setChecked(enabled);
        toggle.setOnCheckedChangeListener(new EqualizerCheckedListener(this));
        setLayoutEnabled(this, (LinearLayout) findViewById(R.id.layout_equalizer), enabled);
        // Sets the bars to the stored levels. The listeners are already attached, but
        // onProgressChanged ignores these changes because they are not from the user.
        refreshBands(this);
    }

    /**
     * Shows each band's current level on its seek bar.
     */
    public static void refreshBands(EqualizerActivity activity) {
        Equalizer equalizer = EqualizerPrefs.getEqualizer();
        for (short band = 0; band < activity.bandBars.length; band++) {
            // Needs bandBars from onCreate, so it must not run when onCreate finished early.
            activity.bandBars[band].setProgress(equalizer.getBandLevel(band) - activity.minLevel);
        }
    }

    /**
     * Enables or disables the layout and every view in it.
     */
    public static void setLayoutEnabled(EqualizerActivity activity, LinearLayout layout, boolean enabled) {
        setViewEnabled(layout, enabled);
    }

    /**
     * Recurses through every descendant, not only the direct children.
     */
    private static void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setViewEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user moves are written back, so the progress set by refreshBands never is. Any user
        // move also sets the spinner to position 0, since no preset applies any longer.
        if (fromUser) {
            for (short band = 0; band < bandBars.length; band++) {
                if (bandBars[band] == seekBar) {
                    // For example, progress 1800 with minLevel -1500 writes 300.
                    EqualizerPrefs.setBandLevel(band, (short) (progress + minLevel));
                }
            }
            ((Spinner) findViewById(R.id.spinner_preset)).setSelection(0);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
