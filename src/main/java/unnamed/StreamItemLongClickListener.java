/*
 * A long press on a stream row opens the edit dialog for that stream. Returning true consumes the
 * press, so the row's click listener does not also fire.
 */
package unnamed;

import android.view.View;

import com.britetec.musicplayer.PlayUrlActivity;

final class StreamItemLongClickListener implements View.OnLongClickListener {
    private StreamListAdapter adapter;
    private StreamEntry stream;

    StreamItemLongClickListener(StreamListAdapter adapter, StreamEntry stream) {
        this.adapter = adapter;
        this.stream = stream;
    }

    public final boolean onLongClick(View view) {
        PlayUrlActivity.showEditStreamDialog(this.adapter.activity, this.stream);
        return true;
    }
}
