package unnamed;

import android.support.v4.app.DialogFragment;

public final class PlaylistPickerDialog extends DialogFragment {
    public PlaylistPickerListener listener;
    public static PlaylistPickerDialog newInstance() { return new PlaylistPickerDialog(); }
}
