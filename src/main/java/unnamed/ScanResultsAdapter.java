/*
 * Shows ScanFragment's scanned files as rows of file name, parent folder and check box. A tap
 * anywhere on the row or on the box flips SongFile.selected, records the new value in
 * ScanFragment.scanFlags under the path and redraws that row, so the box follows the data.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.britetec.musicplayer.MainActivity;
import com.britetec.musicplayer.R;
import com.britetec.musicplayer.model.SongFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the scanned files, each with a check box that marks it for import (SongFile.selected,
 * mirrored in ScanFragment.scanFlags by path).
 */
public final class ScanResultsAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty so getItemCount works before setSongFiles is called.
     */
    private List<SongFile> files = new ArrayList<>();

    public ScanResultsAdapter(MainActivity activity) {
    }

    public void setSongFiles(List<SongFile> files) {
        // The list is kept, not copied, so changes its owner makes show after the next notify.
        this.files = files;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.scan_result_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Holder holder = (Holder) viewHolder;
        SongFile file = files.get(position);
        // Only the last path segment is shown as the title; the folder goes in the second line.
        holder.name.setText(new File(file.path).getName());
        holder.path.setText(file.parentPath);
        // Set on every bind, since recycled boxes keep their last state.
        holder.check.setChecked(file.selected);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView name;
        final TextView path;
        final CheckBox check;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.title);
            path = (TextView) itemView.findViewById(R.id.artist);
            check = (CheckBox) itemView.findViewById(R.id.check);
            itemView.setOnClickListener(this);
            // The box gets the same listener so a tap on it flips the data too; notifyItemChanged
            // then sets the box again from the data.
            check.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // Skips taps on a row being removed or not yet laid out.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            SongFile file = files.get(position);
            file.selected = !file.selected;
            // Keyed by path, so a second entry for the same file overwrites the first.
            ScanFragment.scanFlags.put(file.path, file.selected);
            notifyItemChanged(position);
        }
    }
}
