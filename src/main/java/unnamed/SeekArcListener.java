package unnamed;

import com.britetec.musicplayer.activities.PlaybackActivity;
import com.britetec.musicplayer.custom.SeekArc;

public final class SeekArcListener implements SeekArcChangeListener {
    private final PlaybackActivity activity;
    public SeekArcListener(PlaybackActivity activity) { this.activity = activity; }
    public void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) { }
    public void onStartTrackingTouch(SeekArc seekArc) { }
    public void onStopTrackingTouch(SeekArc seekArc) { }
}
