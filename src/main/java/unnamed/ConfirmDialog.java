package unnamed;

import android.app.Activity;
import android.app.Dialog;
import com.britetec.musicplayer.model.Song;

public final class ConfirmDialog extends Dialog {
    public ConfirmDialog(Activity activity, String title, String content, ConfirmCallback callback) { super(activity); }
    public ConfirmDialog(Activity activity, Song song) { super(activity); }
}
