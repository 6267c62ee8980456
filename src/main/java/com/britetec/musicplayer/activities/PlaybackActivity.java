/*
 * Runs the now-playing screen. onStart binds to and starts PlaybackService, and the connection
 * object hands the service back through setPlaybackService. The update methods then read the
 * current song, queue, position, shuffle and repeat state from that service and redraw the
 * artwork, labels, seek arc, seek bar and queue list. Input goes the other way through listener
 * and receiver objects, each built with this activity; the public static accessors give such
 * outside code reach into the private fields and update methods. A menu item switches between the
 * artwork and the queue list, with the queueAnimating flag stopping a second toggle while one is
 * still animating.
 */
package com.britetec.musicplayer.activities;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.britetec.musicplayer.MainActivity;
import com.britetec.musicplayer.PlaybackService;
import com.britetec.musicplayer.R;
import com.britetec.musicplayer.custom.SeekArc;
import com.britetec.musicplayer.custom.dragrecyclerview.DragRecyclerView;
import com.britetec.musicplayer.model.Song;

import java.util.List;

import unnamed.AppUtils;
import unnamed.SleepTimerDialog;
import unnamed.SeekArcChangeListener;
import unnamed.FileDeleter;
import unnamed.PlaylistPickerDialog;
import unnamed.ArtworkLoader;
import unnamed.ArtworkOptions;
import unnamed.RingtoneUtils;
import unnamed.AppInfo;
import unnamed.QueueAnimListener;
import unnamed.ShowQueueListener;
import unnamed.HideQueueListener;
import unnamed.HideQueueEndListener;
import unnamed.PlaylistPickCallback;
import unnamed.SeekBarUpdater;
import unnamed.SeekBarListener;
import unnamed.SeekArcListener;
import unnamed.ClickListener;
import unnamed.PlaybackConnection;
import unnamed.PlaybackReceiver;
import unnamed.SeekBarLayoutListener;
import unnamed.UpdateAdsReceiver;
import unnamed.UiCallbacks;
import unnamed.QueueAdapter;

/**
 * Suppresses lint warnings about newer APIs for the whole class; the circular-reveal calls run
 * only behind SDK_INT checks.
 */
@SuppressLint("NewApi")
public class PlaybackActivity extends BaseActivity {

    /**
     * Null until the service connection sets it, and set back to null in onDestroy. Most update
     * methods return early while it is null, but updateRepeatButton reads it unchecked, so callers
     * of that method must already have it.
     */
    private PlaybackService playbackService;

    private SeekBar seekBar;
    private SeekArc seekArc;
    private ImageView artwork;
    private TextView durationView;
    private TextView currentTimeView;
    private DragRecyclerView queueView;
    private LinearLayout trackInfo;
    /**
     * The list object last given to queueAdapter. rebuildQueue compares it by reference with the
     * service's queue to decide whether a new adapter is needed.
     */
    private List<Song> queueSongs;
    private QueueAdapter queueAdapter;
    /**
     * Half the screen width in pixels, set in onCreate. It sizes the square artwork and is the
     * base for the arc size and the time-label padding.
     */
    private int artworkSize;
    private View queueLayout;
    private ImageView shuffleButton;
    private ImageView repeatButton;
    private ImageView screenshotButton;
    /**
     * The platform's medium animation time in milliseconds, used for the pre-Lollipop fade of the
     * queue layout.
     */
    private long animDuration;
    private Toolbar toolbar;

    private UiCallbacks uiCallbacks = new UiCallbacks(this);

    /**
     * Returns the stored service so a caller can assign it and use it in one expression.
     */
    public static PlaybackService setPlaybackService(PlaybackActivity activity, PlaybackService service) {
        activity.playbackService = service;
        return service;
    }

    public static void refreshProgress(PlaybackActivity activity) {
        activity.updateProgress();
    }

    public static void refreshQueue(PlaybackActivity activity, String action) {
        activity.rebuildQueue();
    }

    // Always clears the flag, whatever value is passed.
    public static boolean resetQueueAnimating(PlaybackActivity activity, boolean animating) {
        activity.queueAnimating = false;
        return false;
    }

    public static Runnable getSeekBarUpdater(PlaybackActivity activity) {
        return activity.seekBarUpdater;
    }

    public static boolean setServiceBound(PlaybackActivity activity, boolean bound) {
        activity.serviceBound = bound;
        return bound;
    }

    public static Handler getHandler(PlaybackActivity activity) {
        return activity.handler;
    }

    public static PlaybackService getPlaybackService(PlaybackActivity activity) {
        return activity.playbackService;
    }

    public static TextView getCurrentTimeView(PlaybackActivity activity) {
        return activity.currentTimeView;
    }

    public static SeekArc getSeekArc(PlaybackActivity activity) {
        return activity.seekArc;
    }

    public static SeekBar getSeekBar(PlaybackActivity activity) {
        return activity.seekBar;
    }

    /**
     * Removes every pending post of the runnable before posting it again, so repeated calls leave
     * one queued copy instead of stacking several.
     */
    public static void restartSeekBarUpdater(PlaybackActivity activity) {
        activity.handler.removeCallbacks(activity.seekBarUpdater);
        activity.handler.post(activity.seekBarUpdater);
    }

    public static ImageView getShuffleButton(PlaybackActivity activity) {
        return activity.shuffleButton;
    }

    public static void refreshRepeatButton(PlaybackActivity activity) {
        activity.updateRepeatButton();
    }

    public static ImageView getScreenshotButton(PlaybackActivity activity) {
        return activity.screenshotButton;
    }

    public static void refreshIntent(PlaybackActivity activity) {
        activity.handleIntent();
    }

    public static UiCallbacks getUiCallbacks(PlaybackActivity activity) {
        return activity.uiCallbacks;
    }

    public static void refreshAll(PlaybackActivity activity) {
        activity.updateAll();
    }

    public static void refreshPlayPause(PlaybackActivity activity) {
        activity.updatePlayPause();
    }

    public static void refreshTrackInfo(PlaybackActivity activity) {
        activity.updateTrackInfo();
    }

    public static ViewPropertyAnimatorListener getQueueAnimListener(PlaybackActivity activity) {
        return activity.queueAnimListener;
    }

    public static View getQueueLayout(PlaybackActivity activity) {
        return activity.queueLayout;
    }

    public static LinearLayout getTrackInfo(PlaybackActivity activity) {
        return activity.trackInfo;
    }

    public static QueueAdapter getQueueAdapter(PlaybackActivity activity) {
        return activity.queueAdapter;
    }

    public static DragRecyclerView getQueueView(PlaybackActivity activity) {
        return activity.queueView;
    }

    /**
     * Turns on the drawing cache of the whole window's root view and returns its bitmap. The cache
     * stays enabled after the call.
     */
    public static Bitmap captureScreen(final View v) {
        final View rootView = v.getRootView();
        rootView.setDrawingCacheEnabled(true);
        return rootView.getDrawingCache();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Volume button will control playing song
        setVolumeControlStream(android.media.AudioManager.STREAM_MUSIC);

        setContentView(R.layout.activity_playback);

        // Example: a 1080-pixel-wide screen gives 540-pixel artwork, a 648-pixel seek arc (540 * 6
        // / 5) and 520 pixels of padding on the time labels.
        int screenW = AppInfo.getScreenWidth(this);
        artworkSize = screenW / 2; // width / height of artwork image

        AppUtils.applyBackground(this, findViewById(R.id.main_layout));

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        animDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);

        queueLayout = findViewById(R.id.queue_layout);

        // Before Lollipop the queue appears by an alpha fade, so it starts fully transparent here.
        // Lollipop and later use a circular reveal, which needs no starting alpha.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AppUtils.setAlpha(queueLayout, 0f);
        }

        queueView = (DragRecyclerView) findViewById(R.id.queue_view);
        trackInfo = (LinearLayout) findViewById(R.id.track_info);

        queueView.setLayoutManager(new LinearLayoutManager(this));

        shuffleButton = (ImageView) findViewById(R.id.shuffle);
        repeatButton = (ImageView) findViewById(R.id.repeat);
        screenshotButton = (ImageView) findViewById(R.id.action_take_screen_shot);

        findViewById(R.id.prev).setOnClickListener(clickListener);
        findViewById(R.id.next).setOnClickListener(clickListener);
        findViewById(R.id.play_pause_toggle).setOnClickListener(clickListener);
        findViewById(R.id.shuffle).setOnClickListener(clickListener);
        findViewById(R.id.repeat).setOnClickListener(clickListener);
        findViewById(R.id.action_favorite).setOnClickListener(clickListener);
        findViewById(R.id.action_prev_5).setOnClickListener(clickListener);
        findViewById(R.id.action_prev_30).setOnClickListener(clickListener);
        findViewById(R.id.action_prev_60).setOnClickListener(clickListener);
        findViewById(R.id.action_next_5).setOnClickListener(clickListener);
        findViewById(R.id.action_next_30).setOnClickListener(clickListener);
        findViewById(R.id.action_next_60).setOnClickListener(clickListener);
        findViewById(R.id.action_take_screen_shot).setOnClickListener(clickListener);
        findViewById(R.id.action_volum).setOnClickListener(clickListener);
        findViewById(R.id.song_artist).setOnClickListener(clickListener);
        findViewById(R.id.song_album).setOnClickListener(clickListener);
        findViewById(R.id.artwork).setOnClickListener(clickListener);

        // The arc is given the accent color, an angle range and a size 6/5 of the artwork so it
        // surrounds the artwork image.
        seekArc = (SeekArc) findViewById(R.id.seekArc);
        seekArc.setOnSeekArcChangeListener(seekArcListener);
        seekArc.setTouchInSide(false);
        seekArc.setProgressColor(getResources().getColor(R.color.color_text_song_select));

        seekArc.getLayoutParams().width = (artworkSize * 6) / 5;
        seekArc.getLayoutParams().height = (artworkSize * 6) / 5;

        seekArc.setRotation(180);
        seekArc.setStartAngle(50);
        seekArc.setSweepAngle(260);

        artwork = (ImageView) findViewById(R.id.artwork);
        durationView = (TextView) findViewById(R.id.tv_atwork_duration);
        currentTimeView = (TextView) findViewById(R.id.tv_atwork_currentTime);

        // The padding of artworkSize - 20 pushes the duration label toward the right side and the
        // current-time label toward the left, both below the top edge of the artwork.
        durationView.setPadding(artworkSize - 20, artworkSize, 0, 0);
        currentTimeView.setPadding(0, artworkSize, artworkSize - 20, 0);

        artwork.getLayoutParams().width = artworkSize;
        artwork.getLayoutParams().height = artworkSize;

        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        seekBar.getViewTreeObserver().addOnGlobalLayoutListener(new SeekBarLayoutListener(this));

        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app
        // process reach localReceiver. onDestroy removes it.
        LocalBroadcastManager.getInstance(this).registerReceiver(localReceiver, new IntentFilter(UPDATE_ADS_ACTION));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
        // unregisterReceiver throws if playbackReceiver was never registered, as happens when
        // onStart skipped registration. The catch keeps onDestroy going to super.onDestroy.
        try {
            unregisterReceiver(playbackReceiver);
            playbackService = null;
            if (serviceBound) {
                unbindService(serviceConnection);
                serviceBound = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Stops progress refreshes while the screen is not visible. updateAll and
            // restartSeekBarUpdater can post the runnable again later.
            handler.removeCallbacks(seekBarUpdater);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_playback, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        boolean result;

        switch (itemId) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_sleep_timer:
                new SleepTimerDialog(this).show();
                break;
            case R.id.action_view_queue:
                // Ignores taps while a show or hide animation is running. The flag stays true
                // until resetQueueAnimating clears it.
                if (queueAnimating)
                    break;

                queueAnimating = true;

                if (queueLayout.getVisibility() != View.VISIBLE) {
                    // Show queue view.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The reveal is centered in the layout, with the center-to-corner distance
                        // as radius so the circle covers every pixel. Example: a 1080x1600 layout
                        // gives x = 540, y = 800 and a radius of about 965.
                        int x = queueLayout.getWidth() / 2;
                        int y = queueLayout.getHeight() / 2;

                        float hypotenuse = (float) Math.hypot(x, y);

                        Animator animator = ViewAnimationUtils.createCircularReveal(queueLayout, x, y, 0, hypotenuse);
                        animator.addListener(new ShowQueueListener(this));
                        // The view must be visible before the reveal starts, or the animation
                        // would run on a hidden view.
                        queueLayout.setVisibility(View.VISIBLE);
                        animator.start();
                    } else {
                        // Pre-lollipop queue view animation.
                        queueLayout.setVisibility(View.VISIBLE);
                        ViewCompat.animate(queueLayout).setDuration(animDuration).alpha(1f).setListener(queueAnimListener).start();
                    }

                    queueView.setBackgroundColor(Color.TRANSPARENT);
                    queueLayout.setBackgroundColor(Color.TRANSPARENT);

                    // Track info and the artwork block are hidden so they do not show through the
                    // transparent queue background.
                    trackInfo.setVisibility(View.INVISIBLE);
                    findViewById(R.id.layout_artwork).setVisibility(View.INVISIBLE);
                } else {

                    // Hide queue view.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        int x = queueLayout.getWidth() / 2;
                        int y = queueLayout.getHeight() / 2;

                        float hypotenuse = (float) Math.hypot(x, y);

                        // Same center and radius as the show branch, shrinking from full size to
                        // zero. This branch changes no visibility itself; the listener object is
                        // given the activity.
                        Animator animator = ViewAnimationUtils.createCircularReveal(queueLayout, x, y, hypotenuse, 0);
                        animator.addListener(new HideQueueListener(this));
                        animator.start();
                    } else {
                        // Pre-lollipop queue view animation.
                        ViewCompat.animate(queueLayout).alpha(0f).setListener(new HideQueueEndListener(this)).setDuration(animDuration).start();
                    }
                }

                break;
            case R.id.action_equalizer:
                AppUtils.openEqualizer(this);
                break;
            case R.id.action_setting:
                AppUtils.openSettings(this);
                break;
            case R.id.add_to_playlist:
                // Until the connection delivers the service there is no song to add.
                if (playbackService == null)
                    break;
                Song song = playbackService.currentSong;
                PlaylistPickerDialog dialog = PlaylistPickerDialog.newInstance();
                dialog.listener = new PlaylistPickCallback(this, song, dialog);
                dialog.show(getSupportFragmentManager(), "pick_playlist");
                break;
            case R.id.action_default_ringtone:
                // Without permission to write system settings the item does nothing but still
                // reports as handled.
                if (MainActivity.canWriteSettings(this)) {
                    try {
                        // Any exception, including one from a service that has not connected yet,
                        // is caught and dropped. The item still returns true.
                        PlaybackService service = playbackService;
                        Song songRingtone = service.currentSong;
                        if (songRingtone != null) {
                            RingtoneUtils.setAsRingtone(service, songRingtone);
                        }
                    } catch (Exception e) {
                    }
                }

                break;
            default:
                result = super.onOptionsItemSelected(item);
                return result;
        }

        // Every case that breaks out of the switch counts as handled; only unknown ids go to the
        // superclass.
        result = true;
        return result;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Binds and starts the service only when there is neither a binding nor a service, so a
        // restart of a still-connected activity does not bind twice. The receiver registers in the
        // same step, for the seven listed actions.
        if (!serviceBound && playbackService == null) {
            serviceIntent = new Intent(this, PlaybackService.class);
            bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            startService(serviceIntent);
            // register broadcast receiver
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.britetec.musicplayer.META_CHANGED");
            filter.addAction("com.britetec.musicplayer.PLAYSTATE_CHANGED");
            filter.addAction("com.britetec.musicplayer.POSITION_CHANGED");
            filter.addAction("com.britetec.musicplayer.ITEM_ADDED");
            filter.addAction("com.britetec.musicplayer.ORDER_CHANGED");
            filter.addAction("com.britetec.musicplayer.ACTION_STOP");
            filter.addAction("com.music.mp3player.musicplayer.EDIT_TAGS");
            registerReceiver(playbackReceiver, filter);
        }

        // On the first start the service has not arrived yet, so the launch intent is not handled
        // here.
        if (playbackService != null)
            handleIntent();
    }

    private void handleIntent() {
        // The song location comes from the intent data or, when that is null, from the
        // EXTRA_STREAM extra.
        Uri uri = getIntent().getData();
        final Bundle intentExtras = getIntent().getExtras();

        if (uri == null && intentExtras != null) {
            // Fall back to the stream extra
            uri = (Uri) intentExtras.get(Intent.EXTRA_STREAM);
        }

        if (getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_VIEW)) {

            // Play the song the intent points to
            if (uri != null && uri.getLastPathSegment() != null) {

                String lastSegment;
                // A last segment such as "audio:42" is cut to the part after the first colon,
                // "42", which is then looked up as a song id.
                if (uri.getLastPathSegment().contains(":")) {
                    lastSegment = uri.getLastPathSegment().split(":")[1];
                } else {
                    lastSegment = uri.getLastPathSegment();
                }

                // Lookup order: by id in the library, then by the URI path in the library, and
                // last a song built from that path through the service. The song plays only if one
                // of the three returns non-null.
                Song song = FileDeleter.getInstance(this).findSongById(lastSegment);

                if (song == null) {
                    song = FileDeleter.getInstance(this).findSongByPath(uri.getPath());
                    if (song == null) {
                        song = AppInfo.loadSongFromPath(playbackService, uri.getPath());
                    }
                }
                if (song != null) {
                    playbackService.playSong(song, true);
                }
            }

            // Changing the action to ACTION_MAIN makes later calls, such as from the next onStart,
            // skip this block instead of starting the song again.
            getIntent().setAction(Intent.ACTION_MAIN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes only once the connection has marked the service bound. The first full refresh
        // after binding is not done here.
        if (serviceBound) {
            updateAll();
        }
    }

    @Override
    public void onBackPressed() {
        // Drops the pending progress runnable before the activity finishes.
        handler.removeCallbacks(seekBarUpdater);
        super.onBackPressed();
    }

    private void updateAll() {
        if (playbackService != null) {
            Log.d("playlist", "hasplaylist " + this.playbackService.hasPlaylist);
            // rebuildQueue runs first because it creates queueAdapter and sets queueSongs, and
            // updateQueueSelection, called from updateTrackInfo, dereferences both.
            rebuildQueue();
            updateTrackInfo();
            updatePlayPause();
            // When paused, the shown position is left as it is.
            if (playbackService.playing) {
                Log.d("updateAll()", "mHandler.post(mUpdateSeekBarRunnable)123");
                updateProgress();
            }
            boolean shuffle = playbackService.isShuffle();

            shuffleButton.setSelected(shuffle);

            updateRepeatButton();
        }
    }

    private void updateTrackInfo() {
        // update track name
        if (playbackService != null && playbackService.currentSong != null) {
            String songTitle = playbackService.getSongTitle();
            String songArtist = playbackService.getSongArtist();
            String songAlbum = playbackService.getSongAlbum();


            /*
             * Set view
             */

            if (songTitle != null)
                ((TextView) findViewById(R.id.song_title)).setText(songTitle);

            if (songArtist != null)
                ((TextView) findViewById(R.id.song_artist)).setText(Html.fromHtml("<u>" + songArtist + "</u>"));

            // A null album shows the unknown_album string instead; a null title or artist leaves
            // the old text in place.
            if (songAlbum != null) {
                ((TextView) findViewById(R.id.song_album)).setText(Html.fromHtml("<u>" + songAlbum + "</u>"));
            } else {
                ((TextView) findViewById(R.id.song_album)).setText(Html.fromHtml("<u>" + getString(R.string.unknown_album) + "</u>"));
            }

            // Loads the album art for the service's album id into the artwork view, requested at
            // the square artworkSize.
            ArtworkLoader.getInstance().loadArtwork(playbackService.getAlbumId(), artwork, artworkSize, artworkSize, ArtworkOptions.create(this));

            int duration = playbackService.getDuration();
            // A duration of -1 leaves the maximums and duration labels as they were, and no
            // progress update runs.
            if (duration != -1) {
                seekBar.setMax(duration);
                seekArc.setMax(duration);
                ((TextView) findViewById(R.id.track_duration)).setText(AppInfo.formatDuration(duration));
                durationView.setText(AppInfo.formatDuration(duration));
                updateProgress();
            }

            final ImageButton favorite = (ImageButton) findViewById(R.id.action_favorite);

            // The favorite icon shows the pressed image when AppUtils reports the current song id
            // as a favorite.
            if (AppUtils.isFavorite(this, playbackService.currentSong.id)) {
                favorite.setImageResource(R.drawable.ic_add_to_favorite_pressed);
            } else {
                favorite.setImageResource(R.drawable.ic_add_to_favorite_normal);
            }

            updateQueueSelection(playbackService.getCurrentIndex());
        }
    }

    private void updatePlayPause() {
        if (playbackService != null) {
            ImageView playPauseView = (ImageView) findViewById(R.id.play_pause_toggle);
            if (playbackService.playing) {
                playPauseView.setImageResource(R.drawable.btn_pause_big);
            } else {
                playPauseView.setImageResource(R.drawable.btn_play_big);
            }
        }
    }

    private void updateRepeatButton() {
        // Only the values 20, 21 and 22 change the icon; any other value keeps the current image.
        int state = playbackService.repeatMode;

        if (state == 20) {
            repeatButton.setImageResource(R.drawable.btn_repeat);
        } else if (state == 21) {
            repeatButton.setImageResource(R.drawable.btn_repeat_all);
        } else if (state == 22) {
            repeatButton.setImageResource(R.drawable.btn_repeat_one);
        }
    }

    private void rebuildQueue() {
        if (playbackService != null) {
            List<Song> queue = playbackService.queue;
            // Reference comparison: a new adapter is built only when the service holds a different
            // list object. Changes inside the same list only need the notifyDataSetChanged call
            // below.
            if (queue != queueSongs) {
                Log.d("eee", "testt");
                queueSongs = queue;
                queueAdapter = new QueueAdapter(this, queueSongs);
                queueView.setAdapter(queueAdapter);
                // Reordering by drag is turned off on each new adapter.
                queueAdapter.setDragEnabled(false);
            }
            queueAdapter.notifyDataSetChanged();
            updateQueueSelection(playbackService.getCurrentIndex());
        }
    }

    private void updateProgress() {
        if (playbackService != null) {
            // The position is capped at the duration. Example: position 185000 with duration
            // 180000 shows 180000.
            int progress = playbackService.getPosition();
            if (progress > playbackService.getDuration()) {
                progress = playbackService.getDuration();
            }
            // While the queue is hidden, the arc around the artwork shows progress; while the
            // queue is visible, the linear seek bar and its label show it.
            if (queueLayout.getVisibility() != View.VISIBLE) {
                seekArc.setProgress(progress);
                currentTimeView.setText(AppInfo.formatDuration(progress));
            } else {
                seekBar.setProgress(progress);
                ((TextView) findViewById(R.id.current_position)).setText(AppInfo.formatDuration(progress));
            }
        }
    }

    /**
     * Needs queueAdapter and queueSongs to be non-null, which rebuildQueue sets up.
     */
    private void updateQueueSelection(int index) {
        QueueAdapter adapter = this.queueAdapter;
        if (adapter.songs != null) {
            int previous = adapter.selectedPosition;
            adapter.selectedPosition = index;
            // Rebinds the old row so it loses its highlight, then the new row. Example: previous 3
            // and index 5 redraw rows 3 and 5 and scroll to 5. An index of -1 clears the highlight
            // without scrolling.
            if (previous >= 0 && previous < adapter.songs.size()) {
                adapter.notifyItemChanged(previous);
            }
            if (adapter.selectedPosition >= 0 && adapter.selectedPosition < adapter.activity.queueSongs.size()) {
                adapter.notifyItemChanged(adapter.selectedPosition);
            }
        }
        if (index >= 0 && index < queueSongs.size()) {
            queueView.scrollToPosition(index);
        }
    }

    /**
     * The only action localReceiver is registered for.
     */
    private static String UPDATE_ADS_ACTION = "BROAD_CAST_RECEIVER_UPDATE_ADS";

    /**
     * True when queue view is animating on.
     */
    private boolean queueAnimating = false;

    /**
     * The listener used by the pre-Lollipop fade-in of the queue layout.
     */
    private ViewPropertyAnimatorListener queueAnimListener = new QueueAnimListener(this);

    /**
     * Created with the activity, so it posts onto the looper of the thread that builds the
     * activity.
     */
    private Handler handler = new Handler();

    private Runnable seekBarUpdater = new SeekBarUpdater(this);
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarListener(this);
    private SeekArcChangeListener seekArcListener = new SeekArcListener(this);
    private View.OnClickListener clickListener = new ClickListener(this);
    private ServiceConnection serviceConnection = new PlaybackConnection(this);
    private BroadcastReceiver playbackReceiver = new PlaybackReceiver(this);
    private BroadcastReceiver localReceiver = new UpdateAdsReceiver(this);
    /**
     * Set through setServiceBound; onDestroy unbinds only when it is true and then resets it.
     */
    private boolean serviceBound;
    private Intent serviceIntent;
}
