package unnamed;

import android.content.DialogInterface;
import com.britetec.musicplayer.ChooseSongActivity;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    private final ChooseSongActivity activity;
    public OpenSettingsClickListener(ChooseSongActivity activity) { this.activity = activity; }
    public void onClick(DialogInterface dialog, int which) { }
}
