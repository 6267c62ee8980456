package com.britetec.musicplayer;

import android.content.Context;
import android.support.v4.app.Fragment;
import com.britetec.musicplayer.activities.BaseActivity;
import com.britetec.musicplayer.model.Song;
import java.util.List;
import unnamed.BackPressListener;

public class MainActivity extends BaseActivity {
    public BackPressListener backPressListener;
    public static boolean canWriteSettings(Context context) { return false; }
    public void defaultBackPressed() { super.onBackPressed(); }
    public void addToQueue(Song song) { }
    public void onEditSongRequested() { }
    public void deleteSong(Song song) { }
    public void playSongs(List<Song> songs, int index) { }
    public void openFragment(Fragment fragment) { }
}
