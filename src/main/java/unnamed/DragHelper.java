/*
 * Reorders the adapter's song list in place as rows are dragged vertically, and reports each step
 * to the RecyclerView. The ItemTouchHelper it owns does the tracking. adapter must be set before a
 * drag starts.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.britetec.musicplayer.model.Song;

/**
 * Moves a playlist's rows up and down while their handle is dragged; the handle starts the drag.
 */
public final class DragHelper extends ItemTouchHelper.Callback {
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(this);
    SongListAdapter adapter;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Allows only up and down. The swipe flags are 0, so onSwiped is never reached.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int fromPosition = from.getAdapterPosition();
        int toPosition = to.getAdapterPosition();
        // Removing and then inserting shifts the rows in between. For example, moving index 2 to 0
        // turns [a, b, c] into [c, a, b].
        Song song = adapter.songs.remove(fromPosition);
        adapter.songs.add(toPosition, song);
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
}
