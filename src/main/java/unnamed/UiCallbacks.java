package unnamed;

import com.britetec.musicplayer.activities.PlaybackActivity;

public final class UiCallbacks{
    private final PlaybackActivity activity;
    public UiCallbacks(PlaybackActivity activity) { this.activity = activity; }
}
