/*
 * Saves edits made in the edit-stream dialog. It writes the entered name, together with the
 * stream's existing URL, over the database row that has that URL. It then reloads the full stream
 * list from the store, redraws the list and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import com.britetec.musicplayer.PlayUrlActivity;
import com.britetec.musicplayer.R;

public final class SaveStreamClickListener implements View.OnClickListener {
    private PlayUrlActivity activity;
    private EditText nameText;
    private StreamEntry stream;
    private Dialog dialog;

    public SaveStreamClickListener(PlayUrlActivity activity, EditText nameText, StreamEntry stream, Dialog dialog) {
        this.activity = activity;
        this.nameText = nameText;
        this.stream = stream;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        // An empty nameText falls back to the unknown-stream label, which is then saved as the
        // stream's name.
        String name = this.nameText.getText().toString().length() == 0 ? this.activity.getString(R.string.unknown_stream) : this.nameText.getText().toString();
        StreamStore store = PlayUrlActivity.getStreamStore(this.activity);
        StreamEntry entry = new StreamEntry(this.stream.url, name);
        SQLiteDatabase db = store.openDatabase();
        if(db != null){
            ContentValues values = new ContentValues();
            // The name is stored in the type column.
            values.put("type", entry.name);
            values.put("url_stream", entry.url);
            values.put("key_favourites", entry.favourite);
            // Rows are matched on url_stream, and the URL written is the same one, so the URL
            // never changes here. If no row has this URL, nothing is updated; if several do, all
            // of them get the new values.
            db.update("table_stream", values, "url_stream = ?", new String[]{String.valueOf(entry.url)});
            store.closeDatabase();
        }
        // Reloads from the store even when the database could not be opened, so the list shows
        // what is actually stored.
        PlayUrlActivity.setStreams(this.activity, PlayUrlActivity.getStreamStore(this.activity).getAllStreams());
        this.activity.streamAdapter.notifyDataSetChanged();
        this.dialog.dismiss();
    }
}
