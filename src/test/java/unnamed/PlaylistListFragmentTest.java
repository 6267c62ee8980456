/*
 * Drives the playlist screens as a user would, through MainActivity's menu, list rows, popup menus
 * and dialogs, using the helpers shared from FolderFragmentTest. The first test creates a
 * playlist, adds a storage file to it from the folder browser, opens it, renames it and deletes
 * it. The second seeds a playlist in the database and drags its first song down one place by
 * sending touch events to the list. It then checks that the new order is in the database after
 * leaving the screen and shows again on reopening.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.FolderFragmentTest.choose;
import static unnamed.FolderFragmentTest.enter;
import static unnamed.FolderFragmentTest.more;
import static unnamed.FolderFragmentTest.row;
import static unnamed.FolderFragmentTest.waitFor;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import com.britetec.musicplayer.MainActivity;
import com.britetec.musicplayer.R;
import com.britetec.musicplayer.model.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaylistListFragmentTest {
    @Test
    public void createAddOpenRenameDelete() throws Exception {
        FolderFragmentTest.useStorage(FolderFragment.externalRoot);
        // A one-second WAV at the storage root, which the internal storage entry then lists as
        // song.wav.
        TestMedia.wav("song.wav", 1000);
        MainActivity activity = FolderFragmentTest.start();
        shadowOf(activity).clickMenuItem(R.id.action_playlists);
        waitFor(() -> row(activity, R.id.list_view, "Create new playlist") != null);
        row(activity, R.id.list_view, "Create new playlist").performClick();
        enter(R.id.playlist_name, "Mix");
        waitFor(() -> row(activity, R.id.list_view, "Mix") != null);

        activity.onBackPressed();
        waitFor(() -> activity.findViewById(R.id.ll_internal) != null);
        activity.findViewById(R.id.ll_internal).performClick();
        waitFor(() -> row(activity, R.id.browser_list, "song.wav") != null);
        PopupMenu popup = more(row(activity, R.id.browser_list, "song.wav"));
        // The second entry of the song's menu opens a dialog whose second item must be Mix;
        // finding the song later when Mix is opened depends on both positions.
        choose(popup, popup.getMenu().getItem(1));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        shadowOf(activity).clickMenuItem(R.id.action_playlists);
        waitFor(() -> row(activity, R.id.list_view, "Mix") != null);
        row(activity, R.id.list_view, "Mix").performClick();
        waitFor(() -> row(activity, R.id.list_view, "song") != null);

        activity.onBackPressed();
        waitFor(() -> row(activity, R.id.list_view, "Mix") != null);
        popup = more(row(activity, R.id.list_view, "Mix"));
        choose(popup, popup.getMenu().findItem(R.id.action_rename));
        enter(R.id.playlist_name, "Road");
        waitFor(() -> row(activity, R.id.list_view, "Road") != null);
        popup = more(row(activity, R.id.list_view, "Road"));
        choose(popup, popup.getMenu().findItem(R.id.action_remove));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor(() -> row(activity, R.id.list_view, "Road") == null);
        // The one row left is the "Create new playlist" entry, which the list also holds as a row.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.list_view)).getAdapter().getItemCount());
    }

    private static void touch(View list, int action, float x, float y) {
        // Down time and event time are both now and the meta state is 0; the event is recycled
        // once dispatched, since obtain takes it from a shared pool.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void draggedOrderOutlivesTheScreen() throws Exception {
        FolderFragmentTest.useStorage(FolderFragment.externalRoot);
        MainActivity activity = FolderFragmentTest.start();
        long id = PlaylistDbHelper.getInstance(activity).addPlaylist("Mix");
        String[] titles = {"one", "two", "three"};
        for (int i = 0; i < titles.length; i++) {
            // Ids 1 to 3 in the order one, two, three, so the stored order before the drag is one,
            // two, three.
            PlaylistUtils.addSongToPlaylist(activity, id, new Song(i + 1, titles[i], "", "", 0, 0, "", 1000, "/" + titles[i]));
        }
        shadowOf(activity).clickMenuItem(R.id.action_playlists);
        waitFor(() -> row(activity, R.id.list_view, "Mix") != null);
        row(activity, R.id.list_view, "Mix").performClick();
        waitFor(() -> row(activity, R.id.list_view, "one") != null);

        View list = activity.findViewById(R.id.list_view);
        View first = row(activity, R.id.list_view, "one");
        View handle = first.findViewById(R.id.img_drag);
        // The handle's centre in the list's coordinates: the row's offset in the list, plus the
        // handle's offset in the row, plus half the handle's size.
        float x = first.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = first.getTop() + handle.getTop() + handle.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 6; step++) {
            // Six moves of a quarter row each carry the finger one and a half rows down; with a
            // 100-pixel row the last move is at y + 150, past the middle of "two" at y + 100, so
            // "one" takes its place.
            touch(list, MotionEvent.ACTION_MOVE, x, y + step * first.getHeight() / 4f);
            waitFor(() -> true);
        }
        touch(list, MotionEvent.ACTION_UP, x, y + 6 * first.getHeight() / 4f);

        // The dragged order is written once the screen is left, so the database is polled until
        // "two" comes first.
        activity.onBackPressed();
        waitFor(() -> "two".equals(PlaylistSongsDbHelper.getInstance(activity).getSongs(id).get(0).title));
        List<Song> songs = PlaylistSongsDbHelper.getInstance(activity).getSongs(id);
        assertEquals("one", songs.get(1).title);
        assertEquals("three", songs.get(2).title);
        row(activity, R.id.list_view, "Mix").performClick();
        waitFor(() -> row(activity, R.id.list_view, "one") != null);
        // A smaller top means "two" is drawn above "one" after reopening.
        assertTrue(row(activity, R.id.list_view, "two").getTop() < row(activity, R.id.list_view, "one").getTop());
    }
}
