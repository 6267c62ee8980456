package unnamed;

import com.britetec.musicplayer.activities.PlaybackActivity;
import android.view.ViewTreeObserver;

public final class SeekBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final PlaybackActivity activity;
    public SeekBarLayoutListener(PlaybackActivity activity) { this.activity = activity; }
    public void onGlobalLayout() { }
}
