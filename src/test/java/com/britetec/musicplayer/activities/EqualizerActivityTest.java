/*
 * Drives the equalizer screen against a shadowed Equalizer that reports a level range of -1500 to
 * 1500 and two presets. Turning the switch on enables the band bars and the effect. Choosing a
 * spinner entry applies a preset whose levels then show both in the effect and in the bars.
 * EqualizerPrefs carries the switch state and the preset over to the effect for a new audio
 * session. The static PRESETS table is what both the shadow and the assertions read.
 */
package com.britetec.musicplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.audiofx.Equalizer;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.britetec.musicplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

import unnamed.EqualizerPrefs;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EqualizerActivityTest.PresetEqualizer.class)
public class EqualizerActivityTest {
    /** Band levels (millibels) of the two presets of PresetEqualizer; 5 bands. */
    static final short[][] PRESETS = {{300, 0, 0, 0, 300}, {-600, -300, 0, 300, 600}};

    /**
     * Robolectric's equalizer, with the level range and two presets that set the band levels, as a
     * device's does.
     */
    @Implements(Equalizer.class)
    public static class PresetEqualizer extends ShadowEqualizer {
        /**
         * Buffers use native byte order, matching how the key buffers are read below, so values
         * round-trip unchanged.
         */
        private static ByteBuffer buffer(int size) {
            return ByteBuffer.allocate(size).order(ByteOrder.nativeOrder());
        }

        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer key) {
            // The key is read in native order so that its leading int, the parameter id, and any
            // int that follows, such as the preset index at offset 4, decode as written.
            key.order(ByteOrder.nativeOrder());
            switch (key.getInt(0)) {
                case 1: // level range
                    // Two shorts, minimum then maximum. rewind sets the position back to 0 so the
                    // caller reads from the start.
                    return Optional.of((ByteBuffer) buffer(4).putShort((short) -1500).putShort((short) 1500).rewind());
                case 7: // number of presets
                    return Optional.of((ByteBuffer) buffer(2).putShort((short) PRESETS.length).rewind());
                case 8: // preset name
                    // The name is NUL-terminated and numbered by the requested index, giving
                    // Preset 0 and Preset 1.
                    return Optional.of(ByteBuffer.wrap(("Preset " + key.getInt(4) + "\0").getBytes()));
                default:
                    return super.getDefaultParameter(key);
            }
        }

        @Implementation
        @Override
        protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
            // The parent handles every parameter as usual, and its result is what the caller gets.
            // Only the current-preset key gets the extra step below.
            int result = super.native_setParameter(psize, param, vsize, value);
            if (ByteBuffer.wrap(param).order(ByteOrder.nativeOrder()).getInt(0) == 6) { // current preset
                // The value's first short is the preset index and picks a row of PRESETS, so only
                // 0 and 1 are accepted here.
                short[] levels = PRESETS[ByteBuffer.wrap(value).order(ByteOrder.nativeOrder()).getShort(0)];
                for (int band = 0; band < levels.length; band++) {
                    // Each band's level is written back through the parent under an 8-byte key of
                    // 2 followed by the band index, with a 2-byte value. Later getBandLevel calls
                    // then return the preset's numbers.
                    super.native_setParameter(8, buffer(8).putInt(2).putInt(band).array(), 2,
                            buffer(2).putShort(levels[band]).array());
                }
            }
            return result;
        }
    }

    @Test
    public void presetSetsBandLevelsAndSwitchOffDisablesBands() {
        // EqualizerPrefs is given session 101 before the screen opens. With the switch off, the
        // bars are expected to be disabled.
        EqualizerPrefs.attach(101);
        EqualizerActivity activity = Robolectric.setupActivity(EqualizerActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout bands = (LinearLayout) activity.findViewById(R.id.layout_bands);
        // Bars sit at the odd child indices of layout_bands: band b's bar is child 2b+1, so the
        // first one is child 1.
        SeekBar firstBar = (SeekBar) bands.getChildAt(1);
        assertFalse(firstBar.isEnabled());

        activity.findViewById(R.id.switch_equalizer).performClick();
        assertTrue(firstBar.isEnabled());
        assertTrue(EqualizerPrefs.getEqualizer().getEnabled());

        ((Spinner) activity.findViewById(R.id.spinner_preset)).setSelection(2);
        // Spinner position 2 must apply the second preset, PRESETS[1]. The selection callback
        // arrives through the main looper, hence the idle.
        shadowOf(Looper.getMainLooper()).idle();
        for (short band = 0; band < 5; band++) {
            assertEquals(PRESETS[1][band], EqualizerPrefs.getEqualizer().getBandLevel(band));
            // Progress is the level shifted up by the lower bound of the range. For band 0 that is
            // -600 + 1500 = 900, and for band 4 it is 600 + 1500 = 2100.
            assertEquals(PRESETS[1][band] + 1500, ((SeekBar) bands.getChildAt(2 * band + 1)).getProgress());
        }

        // Playback starting on a new session gets the stored preset and switch.
        EqualizerPrefs.attach(102);
        // The effect for session 102 must already be enabled and set to the stored preset, without
        // the screen doing anything.
        Equalizer next = EqualizerPrefs.getEqualizer();
        assertTrue(next.getEnabled());
        assertEquals(PRESETS[1][0], next.getBandLevel((short) 0));

        // Turning the switch off acts on the effect EqualizerPrefs now holds, the one for session
        // 102. It disables the bars and the preset spinner along with it.
        activity.findViewById(R.id.switch_equalizer).performClick();
        assertFalse(next.getEnabled());
        assertFalse(firstBar.isEnabled());
        assertFalse(activity.findViewById(R.id.spinner_preset).isEnabled());
    }
}
