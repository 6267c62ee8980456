package com.britetec.musicplayer.activities;

import android.widget.LinearLayout;

public class EqualizerActivity extends BaseActivity {
    public static void refreshBands(EqualizerActivity activity) { }
    public static void setLayoutEnabled(EqualizerActivity activity, LinearLayout layout, boolean enabled) { }
}
