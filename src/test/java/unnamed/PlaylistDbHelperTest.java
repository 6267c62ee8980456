/*
 * Tests that song orders written by SaveSongsTask read back in the same order through
 * PlaylistSongsDbHelper and FavoritesDbHelper, and that confirming a delete through
 * DeleteConfirmCallback removes the playlist row and refreshes PlaylistListFragment's list. The
 * save helper gives the fragment a fresh adapter holding exactly the songs to write, then runs the
 * task against that adapter, so each call writes one full order for one playlist id. The first
 * test also checks that a later save replaces the earlier rows, that another playlist is left
 * alone, and that isFavorites sends the order to the favourites store.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v4.app.FragmentActivity;

import com.britetec.musicplayer.MainActivity;
import com.britetec.musicplayer.model.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaylistDbHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static Song song(long id) {
        // Only the id varies between songs, so ids(...) of what comes back shows both which songs
        // were stored and their order.
        return new Song(id, "song " + id, "artist", "album", 1, 7, null, 1000, "/music/" + id + ".mp3");
    }

    private static List<Long> ids(List<Song> songs) {
        List<Long> ids = new ArrayList<>();
        for (Song song : songs) {
            ids.add(song.id);
        }
        return ids;
    }

    /**
     * Runs the task as the playlist screen does after a drag, on this thread, once a collection
     * has run while it waited.
     */
    private void save(PlaylistDetailFragment fragment, long playlistId, Song... songs) {
        fragment.adapter = new SongListAdapter(fragment, new ArrayList<>(Arrays.asList(songs)));
        SaveSongsTask task = new SaveSongsTask(fragment, app, fragment.adapter, playlistId);
        System.gc();
        // This executor runs the work on the calling thread, so the background save has run when
        // this returns and the assertions can read the database at once.
        task.executeOnExecutor(Runnable::run);
    }

    @Test
    public void songsComeBackInTheOrderSaved() {
        PlaylistDbHelper playlists = PlaylistDbHelper.getInstance(app);
        long id = playlists.addPlaylist("Road");
        long other = playlists.addPlaylist("Home");
        PlaylistUtils.addSongToPlaylist(app, other, song(9));
        PlaylistDetailFragment fragment = PlaylistDetailFragment.newInstance(new Playlist(id, "Road"));

        save(fragment, id, song(3), song(1), song(2));
        // Three songs, then two: the read gives [2, 3], so song 1 is gone and the second save
        // replaced the order rather than adding to it.
        save(fragment, id, song(2), song(3));
        assertEquals(Arrays.asList(2L, 3L), ids(PlaylistSongsDbHelper.getInstance(app).getSongs(id)));
        assertEquals(Arrays.asList(9L), ids(PlaylistSongsDbHelper.getInstance(app).getSongs(other)));
        // An id past the few that Java keeps boxed.
        save(fragment, 1000, song(7), song(8));
        assertEquals(Arrays.asList(7L, 8L), ids(PlaylistSongsDbHelper.getInstance(app).getSongs(1000)));

        fragment.isFavorites = true;
        // With isFavorites set, the playlist id of -1 is passed and the order lands in the
        // favourites store, read back as [5, 4, 6].
        save(fragment, -1, song(5), song(4), song(6));
        assertEquals(Arrays.asList(5L, 4L, 6L), ids(new FavoritesDbHelper(app).getSongs()));
    }

    @Test
    public void deleteConfirmCallbackRemovesThePlaylistRow() {
        PlaylistDbHelper playlists = PlaylistDbHelper.getInstance(app);
        long id = playlists.addPlaylist("Road");
        playlists.addPlaylist("Home");
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        PlaylistListFragment fragment = PlaylistListFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "playlists").commitNow();
        assertEquals(2, fragment.playlists.size());

        new DeleteConfirmCallback(new PlaylistPopupMenuListener(new PlaylistItemClickListener(fragment), 1), new Playlist(id, "Road")).onConfirm();
        assertEquals(1, playlists.getPlaylists(-1).size());
        assertEquals("Home", fragment.playlists.get(0).name);
    }
}
