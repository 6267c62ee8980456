package unnamed;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

public final class EditPlaylistDialog extends DialogFragment {
    DialogResultCallback callback;
    OnPlaylistCreatedListener listener;
    boolean renameMode;
    Playlist playlist;
    public static EditPlaylistDialog newInstance(Fragment fragment) { return new EditPlaylistDialog(); }
    public static EditPlaylistDialog newInstance(Activity activity) { return new EditPlaylistDialog(); }
}
