/*
 * Keeps one MediaPlayer and a queue of songs, and moves through the queue on user commands, media
 * buttons and track completion. Every change of state goes out through notifyChange, which
 * broadcasts inside the app, refreshes the media session's state and redraws all widget instances.
 * A single static instance is set in onCreate and cleared in onDestroy. Static accessors expose
 * the private flags to the listeners and handlers built in onCreate. Whenever playback goes idle,
 * scheduleStop arms stopHandler to fire after IDLE_STOP_DELAY, and play cancels it.
 */
package com.britetec.musicplayer;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import com.britetec.musicplayer.model.Song;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import unnamed.AudioFocusListener;
import unnamed.CallStateListener;
import unnamed.EqualizerPrefs;
import unnamed.HeadsetReceiver;
import unnamed.MediaSessionCallback;
import unnamed.PlaybackServiceBinder;
import unnamed.ServiceStopHandler;

/**
 * Plays the queue with one MediaPlayer, and tells the screens and the widget of each change
 * through the broadcasts below.
 */
public class PlaybackService extends Service implements MediaPlayer.OnCompletionListener {
    public static final String META_CHANGED = "com.britetec.musicplayer.META_CHANGED";
    public static final String PLAYSTATE_CHANGED = "com.britetec.musicplayer.PLAYSTATE_CHANGED";
    public static final String POSITION_CHANGED = "com.britetec.musicplayer.POSITION_CHANGED";
    public static final String ITEM_ADDED = "com.britetec.musicplayer.ITEM_ADDED";
    public static final String ORDER_CHANGED = "com.britetec.musicplayer.ORDER_CHANGED";
    public static final String ACTION_STOP = "com.britetec.musicplayer.ACTION_STOP";

    /**
     * How long the service stays alive once it is idle and no screen is bound.
     */
    private static final long IDLE_STOP_DELAY = 60000;

    /**
     * Kept in step with the player by play, pause, stop, playSong and the end-of-queue branch of
     * next.
     */
    public boolean playing;
    public Song currentSong;
    /**
     * Public, and replaced wholesale by MainActivity.playSongs. Songs are found in it by equals,
     * so a song queued twice always resolves to its first copy.
     */
    public List<Song> queue = new ArrayList<>();
    public boolean hasPlaylist;
    /**
     * Starts at 20, which stops after the last song.
     */
    public int repeatMode = 20;
    /**
     * Null before onCreate and after onDestroy, so callers of getInstance must check it.
     */
    private static PlaybackService instance;
    private MediaPlayer mediaPlayer;
    /**
     * Reset to 0 by every handleAction call; incrementClickCount counts the presses in between.
     */
    private int clickCount;
    private boolean forcePause;
    private boolean pausedByFocusLoss;
    private boolean inUse;
    /**
     * The id of the latest onStartCommand, kept for getStartId.
     */
    private int startId;
    /**
     * True while the player holds a prepared song, so it can start, pause and seek.
     */
    private boolean prepared;
    private boolean shuffle;
    private String callingScreen;
    private final Random random = new Random();
    private HeadsetReceiver headsetReceiver;
    private AudioFocusListener focusListener;
    private PhoneStateListener callStateListener;
    private MediaSessionCompat mediaSession;
    private ServiceStopHandler stopHandler;

    public static PlaybackService getInstance() {
        return instance;
    }

    public static MediaPlayer getMediaPlayer(PlaybackService service) {
        return service.mediaPlayer;
    }

    /**
     * Does what the widget, a media button or the session asked for. Each call ends a run of
     * session presses, so the next press schedules a new one.
     */
    public static void handleAction(PlaybackService service, String action) {
        service.clickCount = 0;
        if ("com.britetec.musicplayer.ACTION_TOGGLE".equals(action)) {
            if (service.playing) {
                // The action string is passed as the pause reason, which pause only logs.
                service.pause(action);
            } else {
                service.play();
            }
        } else if ("com.britetec.musicplayer.ACTION_NEXT".equals(action)) {
            service.next(true);
        } else if ("com.britetec.musicplayer.ACTION_PREVIOUS".equals(action)) {
            service.previous(true);
        } else if ("com.britetec.musicplayer.ACTION_PLAY".equals(action)) {
            service.play();
        } else if ("com.britetec.musicplayer.ACTION_PAUSE".equals(action)) {
            service.pause(action);
        } else if ("com.britetec.musicplayer.ACTION_CHOOSE_SONG".equals(action)) {
            // The flag is needed because a service has no task of its own to start an activity in.
            service.startActivity(new Intent(service, ChooseSongActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static int getClickCount(PlaybackService service) {
        return service.clickCount;
    }

    public static void incrementClickCount(PlaybackService service) {
        service.clickCount++;
    }

    public static boolean isForcePause(PlaybackService service) {
        return service.forcePause;
    }

    public static void setForcePause(PlaybackService service, boolean forcePause) {
        service.forcePause = forcePause;
    }

    public static boolean isPausedByFocusLoss(PlaybackService service) {
        return service.pausedByFocusLoss;
    }

    public static void setPausedByFocusLoss(PlaybackService service, boolean paused) {
        service.pausedByFocusLoss = paused;
    }

    public static boolean isInUse(PlaybackService service) {
        return service.inUse;
    }

    public static int getStartId(PlaybackService service) {
        return service.startId;
    }

    public static void markBound(PlaybackService service) {
        service.inUse = true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mediaPlayer = new MediaPlayer();
        // Routes output to the music stream, the same stream that play asks audio focus for.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(this);
        // Built before anything can call scheduleStop; onStartCommand and onUnbind rely on it.
        stopHandler = new ServiceStopHandler(this);

        headsetReceiver = new HeadsetReceiver(this);
        IntentFilter filter = new IntentFilter("android.intent.action.HEADSET_PLUG");
        filter.addAction("com.music.mp3player.musicplayer.HEADPHONE_AUDIO_TOGGLE");
        filter.addAction("com.music.mp3player.musicplayer.HEADPHONE_AUDIO_NEXT");
        filter.addAction("com.music.mp3player.musicplayer.HEADPHONE_AUDIO_PREV");
        filter.addAction("com.music.mp3player.musicplayer.HEADPHONE_AUDIO_STOP");
        // One receiver handles plug events and the app's own headphone actions; it is unregistered
        // in onDestroy.
        registerReceiver(headsetReceiver, filter);

        focusListener = new AudioFocusListener(this);
        // Registered with the telephony service just below, and removed again in onDestroy with
        // LISTEN_NONE.
        callStateListener = new CallStateListener(this);
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        mediaSession = new MediaSessionCompat(this, "PlaybackService", new ComponentName(this, MediaButtonIntentReceiver.class), null);
        mediaSession.setCallback(new MediaSessionCallback(this));
        // The session takes hardware media buttons and transport controls and passes them to
        // MediaSessionCallback.
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.setActive(true);
        // Publishes a paused state at position 0 at once, because nothing is loaded yet.
        updateSession();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.startId = startId;
        if (intent != null && intent.getAction() != null) {
            // START_STICKY restarts can deliver a null intent, hence the check before the action
            // is handled.
            handleAction(this, intent.getAction());
        }
        // Every start command restarts the idle count, even one that started playback; play then
        // cancels it.
        scheduleStop();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new binder for each bind; it only hands back this service.
        return new PlaybackServiceBinder(this);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning true makes later binds go through onRebind instead of onBind; inUse becomes
        // true again only through markBound.
        inUse = false;
        scheduleStop();
        return true;
    }

    @Override
    public void onDestroy() {
        // Pending stop messages are dropped first, so none arrives after the player and session
        // are released.
        stopHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(headsetReceiver);
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        ((AudioManager) getSystemService(AUDIO_SERVICE)).abandonAudioFocus(focusListener);
        mediaSession.release();
        mediaPlayer.release();
        playing = false;
        instance = null;
        super.onDestroy();
    }

    public String getSongTitle() {
        return currentSong == null ? null : currentSong.title;
    }

    public String getSongArtist() {
        return currentSong == null ? null : currentSong.artist;
    }

    public String getSongAlbum() {
        return currentSong == null ? null : currentSong.album;
    }

    public long getAlbumId() {
        return currentSong == null ? -1 : currentSong.albumId;
    }

    public int getDuration() {
        // Gives -1 while nothing is prepared, and getPosition gives 0, so neither queries a player
        // that holds no song.
        return prepared ? mediaPlayer.getDuration() : -1;
    }

    public int getPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getCurrentIndex() {
        // Gives -1 when there is no current song or it has left the queue; next then starts at the
        // first song and previous at the last.
        return queue.indexOf(currentSong);
    }

    public boolean isShuffle() {
        return shuffle;
    }

    public void setShuffle(boolean shuffle) {
        this.shuffle = shuffle;
        notifyChange(ORDER_CHANGED);
    }

    /**
     * A song is loaded and waits to be played on.
     */
    public boolean isPaused() {
        // False after stop or a failed load, because both leave prepared false.
        return prepared && !playing;
    }

    /**
     * Plays on from where the song stands; a stopped song is loaded again first.
     */
    public void play() {
        // A failed load leaves the state unchanged and sends nothing.
        if (playing || (!prepared && !load())) {
            return;
        }
        ((AudioManager) getSystemService(AUDIO_SERVICE)).requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        mediaPlayer.start();
        playing = true;
        // Playing cancels the pending idle stop; pause and stop schedule it again.
        stopHandler.removeCallbacksAndMessages(null);
        notifyChange(PLAYSTATE_CHANGED);
    }

    public void pause(String reason) {
        Log.d("PlaybackService", "pause: " + reason);
        if (!playing) {
            return;
        }
        mediaPlayer.pause();
        playing = false;
        notifyChange(PLAYSTATE_CHANGED);
        scheduleStop();
    }

    /**
     * Ends playback and lets the song go; play loads the current song again.
     */
    public void stop() {
        // Reset returns the player to its idle state, which is why play has to go through load
        // again.
        mediaPlayer.reset();
        prepared = false;
        playing = false;
        // Listeners receive ACTION_STOP as the broadcast's action.
        notifyChange(ACTION_STOP);
        scheduleStop();
    }

    /**
     * Moves on in the queue. A forced move (the user's) wraps at the end; at the end of a track
     * the repeat mode decides: 22 plays the song again, 21 wraps, 20 stops after the last one.
     */
    public void next(boolean force) {
        int index = getCurrentIndex();
        if (queue.isEmpty()) {
            return;
        }
        // Only an automatic move repeats a single song; a forced next in repeat mode 22 moves on
        // as usual.
        if (!force && repeatMode == 22 && index >= 0) {
            playSong(currentSong, true);
            return;
        }
        if (shuffle && queue.size() > 1) {
            // Picks any other song with equal chance. With 5 songs and index 2, pick runs from 0
            // to 3, and picks from 2 upward shift by one, giving 0, 1, 3 or 4 but never 2. With no
            // current song, all 5 are possible. Shuffle never reaches the end of the queue, so it
            // never stops by itself.
            int pick = random.nextInt(index < 0 ? queue.size() : queue.size() - 1);
            index = index >= 0 && pick >= index ? pick + 1 : pick;
        } else if (++index >= queue.size()) {
            // Without force, only repeat mode 21 wraps. Otherwise playing turns false and the idle
            // count starts, while the last song stays loaded.
            if (!force && repeatMode != 21) {
                playing = false;
                notifyChange(PLAYSTATE_CHANGED);
                scheduleStop();
                return;
            }
            index = 0;
        }
        playSong(queue.get(index), true);
    }

    /**
     * Goes back one song, from the first to the last.
     */
    public void previous(boolean force) {
        if (queue.isEmpty()) {
            return;
        }
        int index = getCurrentIndex() - 1;
        // From the first song, or with no current song, this wraps to the last one: index 0 gives
        // -1, and no song gives -2, both mapping to queue.size() - 1.
        playSong(queue.get(index < 0 ? queue.size() - 1 : index), true);
    }

    public void seekTo(int position) {
        if (prepared) {
            mediaPlayer.seekTo(position);
            notifyChange(POSITION_CHANGED);
        }
    }

    /**
     * Plays the song where it stands in the queue, or adds it at the end first.
     */
    public void playSong(Song song, boolean start) {
        // A song outside the queue is appended, which also sends ITEM_ADDED.
        if (!queue.contains(song)) {
            addToQueue(song);
        }
        currentSong = song;
        // Cleared before load so that play does not return early for a song that was playing; load
        // resets the player, so the old song stops.
        playing = false;
        // With start false the song is left loaded and paused. When load fails nothing plays, but
        // META_CHANGED still goes out for the new current song.
        if (load() && start) {
            play();
        }
        notifyChange(META_CHANGED);
    }

    public void addToQueue(Song song) {
        queue.add(song);
        // Only the broadcast goes out; the session and widgets are not refreshed, since the
        // current song has not changed.
        sendBroadcast(new Intent(ITEM_ADDED).setPackage(getPackageName()));
    }

    /**
     * The screen that opened the ringtone editor.
     */
    public void setCallingScreen(String screen) {
        callingScreen = screen;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Calling with false lets the repeat mode decide what follows.
        next(false);
    }

    /**
     * Prepares the current song. A song that can't be read leaves the player empty.
     */
    private boolean load() {
        // The player accepts a new data source only from its idle state, so it is reset every
        // time, which also drops the song it held.
        mediaPlayer.reset();
        prepared = false;
        if (currentSong == null) {
            return false;
        }
        try {
            mediaPlayer.setDataSource(currentSong.path);
            // Prepares synchronously on the calling thread, so a slow file holds the caller up
            // until it is ready.
            mediaPlayer.prepare();
            prepared = true;
            // The equalizer is attached to the player's audio session after each successful
            // prepare.
            EqualizerPrefs.attach(mediaPlayer.getAudioSessionId());
        } catch (Exception e) {
            Log.e("PlaybackService", "cannot play " + currentSong.path, e);
        }
        return prepared;
    }

    private void notifyChange(String what) {
        // Limiting the broadcast to this package keeps it within the app's own receivers.
        sendBroadcast(new Intent(what).setPackage(getPackageName()));
        updateSession();
        // Every placed widget instance is redrawn, found through the widget provider's component.
        PlaybackWidget.updateWidgets(this, AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, PlaybackWidget.class)));
    }

    private void updateSession() {
        // There is no stopped state here: a stopped or never-loaded player shows as paused at
        // position 0.
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY_PAUSE
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                        | PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_SEEK_TO)
                .setState(playing ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED, getPosition(), 1f).build());
    }

    private void scheduleStop() {
        // Clearing first keeps at most one stop message pending, so each call restarts the full
        // 60-second count.
        stopHandler.removeCallbacksAndMessages(null);
        stopHandler.sendEmptyMessageDelayed(0, IDLE_STOP_DELAY);
    }
}
