package unnamed;

import com.britetec.musicplayer.activities.PlaybackActivity;

public final class SeekBarUpdater implements Runnable {
    private final PlaybackActivity activity;
    public SeekBarUpdater(PlaybackActivity activity) { this.activity = activity; }
    public void run() { }
}
