package unnamed;


public final class PlaylistDetailFragment extends BaseFragment {
    SongListAdapter adapter;
    Playlist playlist;
    boolean isFavorites;
    DragHelper dragHelper = new DragHelper();
    public static PlaylistDetailFragment newInstance(Playlist playlist) { PlaylistDetailFragment f = new PlaylistDetailFragment(); f.playlist = playlist; return f; }
    static void access$4500(PlaylistDetailFragment fragment, int position) { }
    static void access$5000(PlaylistDetailFragment fragment, boolean dragging) { }
}
