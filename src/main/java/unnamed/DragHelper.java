package unnamed;

import android.support.v7.widget.helper.ItemTouchHelper;

public final class DragHelper {
    ItemTouchHelper itemTouchHelper;
}
