/*
 * Handles the confirm button of the add-stream dialog. It checks the typed URL; if the URL is bad,
 * the dialog stays open with an error on the field. Otherwise it records the URL as the current
 * stream URL, stores a new entry, starts playback, highlights that entry in the list and closes
 * the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.britetec.musicplayer.PlayUrlActivity;
import com.britetec.musicplayer.R;

public final class AddStreamClickListener implements View.OnClickListener {
    private PlayUrlActivity activity;
    private EditText urlText;
    private EditText nameText;
    private Dialog dialog;

    public AddStreamClickListener(PlayUrlActivity activity, EditText urlText, EditText nameText, Dialog dialog) {
        this.activity = activity;
        this.urlText = urlText;
        this.nameText = nameText;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        if(PlayUrlActivity.isInvalidUrl(this.activity, this.urlText)) {
            this.urlText.setError(this.activity.getString(R.string.invalid_url));
        } else {
            // Set before the entry is built, because the entry reads the URL back through
            // getStreamUrl.
            PlayUrlActivity.setStreamUrl(this.urlText.getText().toString());
            String name;
            // A blank name becomes the unknown-stream label.
            if(this.nameText.getText().toString().length() == 0) {
                name = this.activity.getString(R.string.unknown_stream);
            } else {
                name = this.nameText.getText().toString();
            }

            StreamEntry stream = new StreamEntry(PlayUrlActivity.getStreamUrl(), name);
            PlayUrlActivity.addStream(this.activity, stream);
            PlayUrlActivity.startPlayback(this.activity);
            // The new entry is taken to be the last one. For example, with 5 streams after adding,
            // index 4 is highlighted and scrolled to.
            this.activity.streamAdapter.setSelectedPosition(PlayUrlActivity.getStreams(this.activity).size() - 1);
            this.activity.streamListView.setSelection(PlayUrlActivity.getStreams(this.activity).size() - 1);
            this.dialog.dismiss();
        }
    }
}
