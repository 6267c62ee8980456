/*
 * Starts a drag-to-reorder when a finger goes down on a song row's handle: it marks the detail
 * fragment as dragged, then hands the row's holder to that fragment's item touch helper.
 */
package unnamed;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

final class DragTouchListener implements View.OnTouchListener {
    private SongListAdapter adapter;
    private SongViewHolder holder;

    DragTouchListener(SongListAdapter adapter, SongViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (MotionEventCompat.getActionMasked(motionEvent)) {
            default:
                return false;
            case MotionEvent.ACTION_DOWN:
                PlaylistDetailFragment.markDragged(this.adapter.owner, true);
                this.adapter.owner.dragHelper.itemTouchHelper.startDrag(this.holder);
        }
        // Every path returns false, so the touch is never consumed here.
        return false;
    }
}
