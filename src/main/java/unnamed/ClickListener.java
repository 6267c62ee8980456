package unnamed;

import com.britetec.musicplayer.activities.PlaybackActivity;
import android.view.View;

public final class ClickListener implements View.OnClickListener {
    private final PlaybackActivity activity;
    public ClickListener(PlaybackActivity activity) { this.activity = activity; }
    public void onClick(View view) { }
}
