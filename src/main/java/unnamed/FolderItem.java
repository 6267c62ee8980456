/*
 * A File for a subfolder, carrying the counts that FolderAdapter displays.
 */
package unnamed;

import java.io.File;

public final class FolderItem extends File {
    public int folderCount;
    public int songCount;

    public FolderItem(String path) {
        super(path);
    }
}
