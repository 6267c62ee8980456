/*
 * FolderAdapter passes the raw adapter position, where 0 is the way-up row.
 */
package unnamed;

import android.view.View;

/**
 * Receives a tap on a list row, or on one of its views, with the adapter position.
 */
public interface ItemMenuListener {
    void onItemClick(int position, View view);
}
