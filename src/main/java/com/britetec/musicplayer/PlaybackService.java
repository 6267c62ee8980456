package com.britetec.musicplayer;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import com.britetec.musicplayer.model.Song;
import java.util.ArrayList;
import java.util.List;
import unnamed.PlaybackServiceBinder;

public class PlaybackService extends Service {
    public boolean playing;
    public Song currentSong;
    public List<Song> queue = new ArrayList<>();
    public boolean hasPlaylist;
    public int repeatMode = 20;
    private static PlaybackService instance;
    private MediaPlayer mediaPlayer;
    private int clickCount;
    private boolean forcePause;
    private boolean pausedByFocusLoss;
    private boolean inUse;
    private int startId;

    public static PlaybackService getInstance() { return instance; }
    public static MediaPlayer getMediaPlayer(PlaybackService service) { return service.mediaPlayer; }
    public static void handleAction(PlaybackService service, String action) { }
    public static int getClickCount(PlaybackService service) { return service.clickCount; }
    public static void incrementClickCount(PlaybackService service) { service.clickCount++; }
    public static boolean isForcePause(PlaybackService service) { return service.forcePause; }
    public static void setForcePause(PlaybackService service, boolean forcePause) { service.forcePause = forcePause; }
    public static boolean isPausedByFocusLoss(PlaybackService service) { return service.pausedByFocusLoss; }
    public static void setPausedByFocusLoss(PlaybackService service, boolean paused) { service.pausedByFocusLoss = paused; }
    public static boolean isInUse(PlaybackService service) { return service.inUse; }
    public static int getStartId(PlaybackService service) { return service.startId; }
    public static void markBound(PlaybackService service) { service.inUse = true; }

    public String getSongTitle() { return currentSong == null ? null : currentSong.title; }
    public String getSongArtist() { return currentSong == null ? null : currentSong.artist; }
    public String getSongAlbum() { return currentSong == null ? null : currentSong.album; }
    public long getAlbumId() { return currentSong == null ? -1 : currentSong.albumId; }
    public int getDuration() { return -1; }
    public int getPosition() { return 0; }
    public int getCurrentIndex() { return queue.indexOf(currentSong); }
    public boolean isShuffle() { return false; }
    public boolean isPaused() { return false; }
    public void play() { }
    public void pause(String reason) { }
    public void stop() { }
    public void next(boolean force) { }
    public void previous(boolean force) { }
    public void seekTo(int position) { }
    public void playSong(Song song, boolean start) { }
    public void addToQueue(Song song) { }
    public void setCallingScreen(String screen) { }

    public IBinder onBind(Intent intent) { return new PlaybackServiceBinder(this); }
}
