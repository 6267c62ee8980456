/*
 * A dialog without a title bar that shows a title and a text from its layout, with OK and Cancel
 * buttons. Both buttons dismiss it; only OK runs the callback, and only when one was given.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.britetec.musicplayer.R;
import com.britetec.musicplayer.model.Song;

/**
 * Asks a question and runs callback on OK, or, made with a song, shows that song's properties.
 */
public final class ConfirmDialog extends Dialog implements View.OnClickListener {
    private final ConfirmCallback callback;

    public ConfirmDialog(Activity activity, String title, String content, ConfirmCallback callback) {
        super(activity);
        this.callback = callback;
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.content)).setText(content);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.ok).setOnClickListener(this);
    }

    public ConfirmDialog(Activity activity, Song song) {
        // Builds the properties text from the song's fields, with the duration formatted by
        // AppInfo. The callback is null, so OK only closes the dialog.
        this(activity, activity.getString(R.string.properties), activity.getString(R.string.song_properties, song.title, song.artist,
                song.album, AppInfo.formatDuration(song.duration), song.path), null);
        // Hides Cancel after the main constructor has wired it, which leaves OK as the one button.
        findViewById(R.id.cancel).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (view.getId() == R.id.ok && callback != null) {
            callback.onConfirm();
        }
    }
}
