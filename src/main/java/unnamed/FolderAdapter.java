/*
 * Binds a folder listing to a RecyclerView with one extra leading row, so adapter position n shows
 * items[n-1]. Row taps go to itemClickListener with the raw adapter position. The overflow button
 * builds a popup from string-resource labels and hands the chosen label's text, plus paths, to
 * menuListener. folderName and both listeners are set from outside after construction.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.britetec.musicplayer.MainActivity;
import com.britetec.musicplayer.R;

import java.io.File;
import java.util.List;

/**
 * Rows of one folder: row 0 is the way up and shows the folder's name, then come the items,
 * FolderItem entries for subfolders and plain File entries for songs. Taps go to
 * itemClickListener, and a label picked from a row's menu goes to menuListener.
 */
public final class FolderAdapter extends RecyclerView.Adapter {
    /**
     * A raw list lets FolderItem and File entries share it. Every entry must be a File, because
     * getFile casts to File.
     */
    List items;
    String folderName;
    ItemMenuListener itemClickListener;
    MenuActionListener menuListener;
    private final MainActivity activity;

    public FolderAdapter(MainActivity activity, List<File> files) {
        this.activity = activity;
        this.items = files;
    }

    /**
     * Converts an adapter position to a list index: position 1 is items[0] and position 3 is
     * items[2]. Position 0 has no file.
     */
    File getFile(int position) {
        return (File) items.get(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Holder holder = (Holder) viewHolder;
        if (position == 0) {
            holder.name.setText(folderName);
            holder.info.setText(R.string.folder_up);
            holder.info.setVisibility(View.VISIBLE);
            // The way up offers its folder's menu only while that folder is known from its items.
            holder.more.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
            return;
        }
        File file = getFile(position);
        holder.name.setText(file.getName());
        holder.more.setVisibility(View.VISIBLE);
        // Songs show their name alone; folders add their counts.
        holder.info.setVisibility(file instanceof FolderItem ? View.VISIBLE : View.GONE);
        if (file instanceof FolderItem) {
            FolderItem folder = (FolderItem) file;
            // For example, a folder with 2 subfolders and 10 songs formats folder_counts with 2
            // and 10.
            holder.info.setText(holder.itemView.getContext().getString(R.string.folder_counts, folder.folderCount, folder.songCount));
        }
    }

    @Override
    public int getItemCount() {
        // One more than the number of items, so an empty folder still shows the way-up row.
        return items.size() + 1;
    }

    final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
        final TextView name;
        final TextView info;
        final View more;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.title);
            // The row layout's title and artist views hold the name and the counts.
            info = (TextView) itemView.findViewById(R.id.artist);
            more = itemView.findViewById(R.id.action_more);
            itemView.setOnClickListener(this);
            more.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION occurs while the row is being removed or rebound, and the tap is
            // dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (view != more) {
                if (itemClickListener != null) {
                    // Row 0 is passed on too, as position 0.
                    itemClickListener.onItemClick(position, view);
                }
                return;
            }
            // A folder's menu plays or collects its songs; a song's menu has every action.
            PopupMenu popup = new PopupMenu(activity, view);
            Menu menu = popup.getMenu();
            // Row 0 and folder rows get two entries; song rows get eight.
            int[] labels = position == 0 || getFile(position) instanceof FolderItem
                    ? new int[]{R.string.play, R.string.add_to_playlist}
                    : new int[]{R.string.play, R.string.add_to_playlist, R.string.action_add_to_queue, R.string.edit_tags,
                    R.string.edit_song, R.string.context_menu_default_ringtone, R.string.delete_action, R.string.navigation_item_share};
            for (int label : labels) {
                // Titles come from string resources, and onMenuItemClick hands back the title
                // text, so menuListener compares against the localized strings.
                menu.add(label);
            }
            popup.setOnMenuItemClickListener(this);
            popup.show();
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            int position = getAdapterPosition();
            // Returning false leaves the click unhandled.
            if (menuListener == null || position == RecyclerView.NO_POSITION) {
                return false;
            }
            String label = item.getTitle().toString();
            if (position == 0) {
                // The way up acts on the folder being shown, the parent of its items.
                String folder = getFile(1).getParent();
                menuListener.onMenuItemSelected(label, -1, folder, folder);
            } else if (getFile(position) instanceof FolderItem) {
                String folder = getFile(position).getAbsolutePath();
                menuListener.onMenuItemSelected(label, -1, folder, folder);
            } else {
                File file = getFile(position);
                // Songs pass their adapter position, not their list index, together with the
                // folder they are in and their own path.
                menuListener.onMenuItemSelected(label, position, file.getParent(), file.getAbsolutePath());
            }
            return true;
        }
    }
}
