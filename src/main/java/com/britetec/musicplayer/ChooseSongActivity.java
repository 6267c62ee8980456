/*
 * Shows a list of songs built from two sources: FileDeleter.getSongs(-1L), followed by
 * SongDbHelper.getAllSongs(). On Android M and later, onCreate builds the list only if
 * READ_EXTERNAL_STORAGE is already granted; otherwise it asks for it under request code 124.
 * onRequestPermissionsResult then builds the list on a grant or offers the app settings page.
 * reloadSongs and openAppSettings let other classes rebuild the list or open settings. A
 * FileDetectReceiver listens for DETECT_FILE broadcasts while the activity lives.
 */
package com.britetec.musicplayer;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.britetec.musicplayer.activities.BaseActivity;
import com.britetec.musicplayer.model.Song;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FileDeleter;
import unnamed.FileDetectReceiver;
import unnamed.OpenSettingsClickListener;
import unnamed.SongAdapter;
import unnamed.SongDbHelper;
import unnamed.AppUtils;

public class ChooseSongActivity extends BaseActivity {
    /**
     * Backing list handed to SongAdapter. setUpSongList clears and refills this same list object
     * instead of assigning a new one.
     */
    private List<Song> songs = new ArrayList();
    private RecyclerView songList;
    private SongAdapter songAdapter;

    private BroadcastReceiver fileDetectReceiver = new FileDetectReceiver(this);


    /**
     * Rebuilds everything by running setUpSongList again: toolbar, background, song contents and a
     * new adapter.
     */
    public static void reloadSongs(ChooseSongActivity activity) {
        activity.setUpSongList();
    }

    /**
     * Opens this app's system settings page. FLAG_ACTIVITY_NEW_TASK is added twice with no extra
     * effect.
     */
    public static void openAppSettings(ChooseSongActivity activity) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivityForResult(intent, 1234);
    }

    @SuppressLint({"NewApi"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_song);

        // Before Android M, permissions are granted at install time, so the list is built at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
                ArrayList permissionList = new ArrayList();
                if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
                    permissionList.add("android.permission.READ_EXTERNAL_STORAGE");
                // The list can hold only the storage permission, so the request asks for that one
                // permission alone.
                if (permissionList.size() > 0) {
                    String[] permissionArray = new String[permissionList.size()];
                    requestPermissions((String[]) permissionList.toArray(permissionArray), 124);
                }
            } else {
                setUpSongList();
            }
        } else {
            setUpSongList();
        }
    }

    /**
     * Runs on first build, on a later grant and on every reload, so the toolbar, background and
     * adapter are all set up again each time. Songs from the files come first, then those from the
     * database, and nothing removes entries that appear in both.
     */
    private void setUpSongList() {
        Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
        toolBar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AppUtils.applyBackground(ChooseSongActivity.this, findViewById(R.id.activity_choose_song));
        this.songs.clear();
        this.songs.addAll(FileDeleter.getInstance(this).getSongs(-1L));
        this.songs.addAll(SongDbHelper.getInstance(this).getAllSongs());

        this.songList = ((RecyclerView) findViewById(R.id.list_view));
        this.songAdapter = new SongAdapter(this, this.songs);
        this.songList.setLayoutManager(new LinearLayoutManager(this));
        this.songList.setAdapter(this.songAdapter);
    }

    protected void onResume() {
        super.onResume();

        AppUtils.applyBackground(ChooseSongActivity.this, findViewById(R.id.activity_choose_song));
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.music.mp3player.musicplayer.DETECT_FILE");
        // DETECT_FILE broadcasts reach FileDetectReceiver from the first resume until onDestroy.
        registerReceiver(this.fileDetectReceiver, filter);
    }

    protected void onDestroy() {
        unregisterReceiver(this.fileDetectReceiver);
        super.onDestroy();
    }

    @SuppressLint({"NewApi"})
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any request code other than 124 goes to the superclass. Code 124 matches an empty case
        // and falls out of the switch into the handling below.
        switch (requestCode) {
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
            case 124:
        }


        Map results = new HashMap();
        // Starts as denied. An empty result array, from an interrupted request, leaves it
        // that way.
        results.put("android.permission.READ_EXTERNAL_STORAGE", Integer.valueOf(PackageManager.PERMISSION_DENIED));
        for (int i = 0; i < permissions.length; i++) {
            // Each returned permission overwrites the default entry. This relies on grantResults
            // being at least as long as permissions.
            results.put(permissions[i], Integer.valueOf(grantResults[i]));
        }


        int readStorageResult = (Integer) results.get("android.permission.READ_EXTERNAL_STORAGE");

        // On a grant the list is built at once; the early return skips the dialog branch.
        if ((readStorageResult == PackageManager.PERMISSION_GRANTED)) {
            setUpSongList();
            return;
        } else if (!shouldShowRequestPermissionRationale(
                "android.permission.READ_EXTERNAL_STORAGE")) {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.open_app_grant_permission))
                    .setPositiveButton(getString(android.R.string.ok), new OpenSettingsClickListener(this))
                    .setNegativeButton(getString(android.R.string.cancel), null).create()
                    .show();
        }
    }
}
