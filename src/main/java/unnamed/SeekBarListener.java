package unnamed;

import com.britetec.musicplayer.activities.PlaybackActivity;
import android.widget.SeekBar;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final PlaybackActivity activity;
    public SeekBarListener(PlaybackActivity activity) { this.activity = activity; }
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }
    public void onStartTrackingTouch(SeekBar seekBar) { }
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
