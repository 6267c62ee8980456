/*
 * RecyclerView adapter for the songs of one playlist detail screen. It keeps the same list it
 * passes to its base class and binds rows from it; SongViewHolder removes entries from that list
 * directly, and SaveSongsTask reads it to store the order. Each bound row's drag handle gets a
 * touch listener that starts a reorder.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.britetec.musicplayer.R;
import com.britetec.musicplayer.model.Song;

import java.util.List;

final class SongListAdapter extends SongAdapterBase implements SectionTitleProvider {
    final PlaylistDetailFragment owner;
    List<Song> songs;

    public SongListAdapter(PlaylistDetailFragment fragment, List songs) {
        super(songs);
        this.owner = fragment;
        this.songs = songs;
    }

    @Override
    public final void setSongs(List newSongs) {
        super.setSongs(newSongs);
        // The contents are copied into the held list instead of replacing it, so other holders of
        // that list see the new songs.
        this.songs.clear();
        this.songs.addAll(newSongs);
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext()).inflate(R.layout.playlist_item, parent,
                        false);
        return new SongViewHolder(this.owner, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SongViewHolder holder = (SongViewHolder) viewHolder;
        Song song = this.songs.get(position);
        holder.titleView.setText(song.title);
        holder.artistView.setText(song.artist);
        holder.durationView.setText(AppInfo.formatDuration(song.duration));
        // A new touch listener is attached on each bind, so it refers to the holder now showing
        // this row.
        holder.dragHandle
                .setOnTouchListener(new DragTouchListener(this, holder));
    }

    @Override
    public final int getItemCount() {
        return this.songs.size();
    }

    @Override
    public final String getSectionTitle(int position) {
        String str = "";
        try {
            str = this.songs.get(position).title.substring(0, 1);
            return str;
        } catch (Exception e) {
            // On any failure, such as a position past the end or an empty title, the last song's
            // first letter is used when the list has at least two songs; with one song or none, an
            // empty string is returned.
            if (this.songs.size() - 1 > 0) {
                str = this.songs.get(this.songs.size() - 1).title.substring(0, 1);
            }
        }
        return str;
    }
}
