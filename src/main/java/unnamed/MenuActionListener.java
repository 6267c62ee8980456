/*
 * action is the entry's visible title text; for folder rows, parentPath and itemPath are both the
 * folder's path.
 */
package unnamed;

/**
 * Receives the label of the row menu entry that was picked. A position of -1 means the folder
 * itself.
 */
public interface MenuActionListener {
    void onMenuItemSelected(String action, int position, String parentPath, String itemPath);
}
