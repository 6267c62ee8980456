/*
 * Backs the stream list with the activity's current stream list, which is read on every call.
 * Because of that, replacing the list through the activity and then calling notifyDataSetChanged
 * is enough to refresh. Each call builds a fresh row showing URL and name and highlights the
 * selected row. Tapping a row plays it, a long press edits it and the delete icon removes it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.britetec.musicplayer.PlayUrlActivity;
import com.britetec.musicplayer.R;

public final class StreamListAdapter extends BaseAdapter {
    final PlayUrlActivity activity;
    /**
     * -1 means no row is highlighted.
     */
    private int selectedPosition = -1;

    public final Object getItem(int position) {
        return PlayUrlActivity.getStreams(this.activity).get(position);
    }

    public StreamListAdapter(PlayUrlActivity activity) {
        this.activity = activity;
    }

    public final int getCount() {
        return PlayUrlActivity.getStreams(this.activity).size();
    }

    public final long getItemId(int position) {
        return 0L;
    }

    @SuppressLint({"ViewHolder"})
    public final View getView(int position, View convertView, ViewGroup parent) {
        StreamEntry stream = (StreamEntry)PlayUrlActivity.getStreams(this.activity).get(position);
        // Inflates a new row every time instead of reusing convertView, so a row never keeps a
        // highlight color from an earlier position.
        View listItem = this.activity.getLayoutInflater().inflate(R.layout.stream_list_item, parent, false);
        TextView urlText = (TextView)listItem.findViewById(R.id.stream_url);
        TextView nameText = (TextView)listItem.findViewById(R.id.stream_name);
        ImageView deleteButton = (ImageView)listItem.findViewById(R.id.delete_button);
        urlText.setText(stream.url);
        nameText.setText(stream.name);
        // Only the selected row gets highlight colors; the others keep the layout's default
        // colors.
        if(this.selectedPosition == position) {
            urlText.setTextColor(this.activity.getResources().getColor(R.color.color_text_song_select));
            nameText.setTextColor(this.activity.getResources().getColor(R.color.color_text_artist_select));
        }

        listItem.setOnClickListener(new StreamItemClickListener(this, stream, position));
        listItem.setOnLongClickListener(new StreamItemLongClickListener(this, stream));
        deleteButton.setOnClickListener(new StreamDeleteClickListener(this, stream));
        return listItem;
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Redraws the list so the old highlight disappears and the new one is shown.
        this.notifyDataSetChanged();
    }
}
