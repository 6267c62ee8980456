/*
 * Hosts the app's fragment screens in one container, starting with the folder browser, and routes
 * the options menu either to fragments or to other activities. onCreate binds to and starts
 * PlaybackService. Until onServiceConnected fills playbackService, the play, queue and edit calls
 * from the fragments are dropped, and deleteSong still deletes but cannot skip the playing song.
 * The scan receiver and the binding made in onCreate are both undone in onDestroy. The answer to
 * the storage permission request goes to whichever fragment is shown at that moment.
 */
package com.britetec.musicplayer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.britetec.musicplayer.activities.BaseActivity;
import com.britetec.musicplayer.activities.PlaybackActivity;
import com.britetec.musicplayer.activities.PreferencesActivity;
import com.britetec.musicplayer.activities.SearchActivity;
import com.britetec.musicplayer.model.Song;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BackPressListener;
import unnamed.BaseFragment;
import unnamed.FileDeleter;
import unnamed.FolderFragment;
import unnamed.PlaybackServiceBinder;
import unnamed.PlaylistDetailFragment;
import unnamed.PlaylistListFragment;
import unnamed.ScanFileReceiver;
import unnamed.ScanFragment;

/**
 * The launcher. It shows the folder browser, reaches every other screen through its options menu,
 * and plays, queues and deletes songs for the fragments through PlaybackService and the library.
 */
public class MainActivity extends BaseActivity implements ServiceConnection {
    /**
     * Set by the folder browser, which takes Back first while it is shown.
     */
    public BackPressListener backPressListener;
    /**
     * Null until the binding completes, and null again after the service disconnects; every use
     * checks it first.
     */
    private PlaybackService playbackService;
    private Toolbar toolbar;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it is active only while the
     * activity exists.
     */
    private ScanFileReceiver scanReceiver = new ScanFileReceiver();

    /**
     * True when the app may change system settings. Otherwise it opens the system screen that
     * grants that, and returns false.
     */
    public static boolean canWriteSettings(Context context) {
        // Below Android M, writing settings needs no runtime grant, so the check passes at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context)) {
            return true;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        // The flag lets a context that is not an activity start the screen. The caller gets false
        // now and has to try again after the user comes back.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AppUtils.applyBackground(this, findViewById(R.id.main_layout));
        // On recreation the fragment manager restores the shown fragment itself, so only a fresh
        // start adds the folder browser; adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, FolderFragment.newInstance()).commit();
        }
        Intent serviceIntent = new Intent(this, PlaybackService.class);
        // Binding gives direct access to the service object. Starting it as well keeps it running
        // after this activity unbinds, so playback outlives the screen.
        bindService(serviceIntent, this, Context.BIND_AUTO_CREATE);
        startService(serviceIntent);
        // The scan screen's button asks, through this broadcast, for the checked files to join the library.
        registerReceiver(scanReceiver, new IntentFilter("com.music.mp3player.musicplayer.SCAN_FILE"));
        // The fragments are told of the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // The request code is checked again in onRequestPermissionsResult, so both places must
            // use the same value.
            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Only the fragment in the container at this moment is told, and only if it is a
        // BaseFragment; fragments on the back stack are not told.
        if (requestCode == 123 && fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onStoragePermissionChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate's registrations before the superclass tears the activity down.
        unregisterReceiver(scanReceiver);
        unbindService(this);
        super.onDestroy();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The binder carries the service itself, so this activity calls its public methods and
        // fields directly.
        playbackService = ((PlaybackServiceBinder) binder).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        playbackService = null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_playlists:
                // Fragment screens open through openFragment and go on the back stack; the other
                // items start separate activities.
                openFragment(PlaylistListFragment.newInstance());
                return true;
            case R.id.action_favorites:
                openFragment(PlaylistDetailFragment.newInstance(null));
                return true;
            case R.id.action_scan:
                openFragment(ScanFragment.newInstance());
                return true;
            case R.id.action_search:
                startActivity(new Intent(this, SearchActivity.class));
                return true;
            case R.id.action_play_url:
                startActivity(new Intent(this, PlayUrlActivity.class));
                return true;
            case R.id.action_now_playing:
                startActivity(new Intent(this, PlaybackActivity.class));
                return true;
            case R.id.action_setting:
                startActivity(new Intent(this, PreferencesActivity.class));
                return true;
            case R.id.action_about:
                startActivity(new Intent(this, AboutUsActivity.class));
                return true;
            default:
                // Any unhandled item, including the Up button, goes to BaseActivity.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * While the folder browser is shown its listener takes Back; elsewhere Back returns to the
     * screen before, whose toolbar is this activity's again.
     */
    @Override
    public void onBackPressed() {
        if (backPressListener != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FolderFragment) {
            backPressListener.onBackPressed();
        } else {
            defaultBackPressed();
            setSupportActionBar(toolbar);
        }
    }

    /**
     * Runs the plain activity Back handling and skips this class's override, so a caller can pop
     * the back stack or finish without reaching the folder browser's listener again.
     */
    public void defaultBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shows the fragment in place of the current one; Back returns to it.
     */
    public void openFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(null).commit();
    }

    /**
     * Plays the songs as the new queue, from the one at index.
     */
    public void playSongs(List<Song> songs, int index) {
        // Does nothing while the service is unbound or the index is outside the list; for example,
        // an index of 3 with three songs is ignored.
        if (playbackService != null && index >= 0 && index < songs.size()) {
            // The queue becomes a copy, so later changes to the caller's list do not alter what
            // plays.
            playbackService.queue = new ArrayList<>(songs);
            playbackService.playSong(songs.get(index), true);
        }
    }

    public void addToQueue(Song song) {
        // Dropped while the service is not bound yet.
        if (playbackService != null) {
            playbackService.addToQueue(song);
        }
    }

    /**
     * Deletes the song's file and library entry. A song that is playing is skipped first.
     */
    public void deleteSong(Song song) {
        // Moving on first takes the song out of the player before its file is removed. A forced
        // next wraps to the first song at the end of the queue.
        if (playbackService != null && song.equals(playbackService.currentSong)) {
            playbackService.next(true);
        }
        boolean deleted = FileDeleter.getInstance(this).delete(song);
        Toast.makeText(this, getString(deleted ? R.string.delete_success : R.string.cannot_delete_file), Toast.LENGTH_SHORT).show();
    }

    /**
     * The ringtone editor opens from here next.
     */
    public void onEditSongRequested() {
        if (playbackService != null) {
            // The screen name is recorded only while the service is bound; otherwise nothing is
            // stored.
            playbackService.setCallingScreen("MainActivity");
        }
    }
}
