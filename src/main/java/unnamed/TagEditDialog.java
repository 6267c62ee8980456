package unnamed;

import android.support.v4.app.DialogFragment;
import com.britetec.musicplayer.model.Song;

public final class TagEditDialog extends DialogFragment {
    PlaylistRefreshListener listener;
    public static TagEditDialog newInstance(Song song) { return new TagEditDialog(); }
}
