/*
 * Shows the playlists headed by a fixed create row, so each adapter position is one more than the
 * playlist's index; getItem and getItemCount shift by one. setPlaylists replaces the whole list
 * and redraws it. Holder forwards clicks to itemListener, which the owner sets.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.britetec.musicplayer.MainActivity;
import com.britetec.musicplayer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Row 0 creates a playlist; each later row is a playlist with a more button. Taps on a row and on
 * its more button both go to itemListener, told apart by the view's id.
 */
public final class PlaylistAdapter extends RecyclerView.Adapter {
    /**
     * Set by the owner; while it is null, taps do nothing.
     */
    ItemMenuListener itemListener;
    private List<Playlist> playlists = new ArrayList<>();

    public PlaylistAdapter(MainActivity activity, int columns) {
    }

    public void setPlaylists(List<Playlist> playlists) {
        this.playlists = playlists;
        notifyDataSetChanged();
    }

    /**
     * Expects position 1 or more: position 3 reads playlists index 2.
     */
    public Playlist getItem(int position) {
        return playlists.get(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Holder holder = (Holder) viewHolder;
        if (position == 0) {
            holder.name.setText(R.string.create_playlist);
        } else {
            holder.name.setText(getItem(position).name);
        }
        // Set both ways because holders are recycled; a playlist row reused as row 0 would
        // otherwise keep its more button.
        holder.more.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // One more than the playlists for the create row, so an empty list still shows one row.
        return playlists.size() + 1;
    }

    final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView name;
        final View more;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.title);
            more = itemView.findViewById(R.id.action_more);
            itemView.setOnClickListener(this);
            more.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is NO_POSITION while a row is being removed or the data reset, so
            // such taps are dropped.
            if (itemListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // The tapped view is passed along so the listener can tell the row from its more
                // button by id.
                itemListener.onItemClick(getAdapterPosition(), view);
            }
        }
    }
}
