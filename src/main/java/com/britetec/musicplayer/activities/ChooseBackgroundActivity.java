package com.britetec.musicplayer.activities;


public class ChooseBackgroundActivity extends BaseActivity {
    public static int[] getBackgrounds(ChooseBackgroundActivity activity) { return new int[0]; }
}
