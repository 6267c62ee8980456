/*
 * Both hooks do nothing by default, so a subclass overrides only those it needs.
 */
package unnamed;

import android.support.v4.app.Fragment;

/**
 * A screen shown inside MainActivity. refresh reloads what it lists; onStoragePermissionChanged
 * runs when the storage permission was granted or refused.
 */
public class BaseFragment extends Fragment {
    public void refresh() {
    }

    public void onStoragePermissionChanged() {
    }
}
