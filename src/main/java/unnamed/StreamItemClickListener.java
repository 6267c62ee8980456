/*
 * Plays a tapped stream. It makes the stream's URL the current stream URL and starts playback,
 * then highlights the row, which also redraws the list through the adapter.
 */
package unnamed;

import android.view.View;

import com.britetec.musicplayer.PlayUrlActivity;

final class StreamItemClickListener implements View.OnClickListener {
    private StreamListAdapter adapter;
    private StreamEntry stream;
    private int position;

    StreamItemClickListener(StreamListAdapter adapter, StreamEntry stream, int position) {
        this.adapter = adapter;
        this.stream = stream;
        this.position = position;
    }

    public final void onClick(View view) {
        PlayUrlActivity.setStreamUrl(this.stream.url);
        PlayUrlActivity.startPlayback(this.adapter.activity);
        this.adapter.setSelectedPosition(this.position);
    }
}
