/*
 * Browses folders on a test storage root through MainActivity. Choosing internal storage opens the
 * folder list, where rows open subfolders or play songs, and Back or row 0 climbs up to the
 * storage chooser. A row's menu also opens a tag editor. Static helpers hold the started
 * PlaybackService, poll while loaders and tasks finish, find rows by title and fill in dialogs.
 * Each test resets the storage folder with useStorage, writes its WAVs and then calls start. Only
 * rows the list has laid out count, so a row that is not drawn is treated as absent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.britetec.musicplayer.MainActivity;
import com.britetec.musicplayer.PlaybackService;
import com.britetec.musicplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class FolderFragmentTest {
    /**
     * Makes the empty folder the device's storage. The screens keep the storage path they first
     * saw in a static, so each test hands them that one.
     */
    static void useStorage(String root) {
        File dir = new File(root);
        // Anything left by an earlier test is removed first, so each test starts from an empty
        // root.
        delete(dir);
        dir.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(dir.toPath());
    }

    /**
     * Deletes children before their parent, because File.delete fails on a directory that still
     * has entries. listFiles returns null for a plain file or a missing path, which ends the
     * recursion.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * Set by start() on every call and read by the tests once playback has begun.
     */
    static PlaybackService service;

    static MainActivity start() {
        TestMedia.startLibrary();
        service = TestMedia.startService();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs posted work, and lets loaders and tasks finish, until the condition holds.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 300 rounds of 20 ms of looper time plus 10 ms of real sleep, which lets background
        // threads advance. After that the test fails with timed out.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /**
     * The shown row of the list whose title reads text, or null.
     */
    static View row(Activity activity, int listId, String text) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        // Only children currently attached to the list are searched, so a row that is not bound is
        // not found. A missing list or a row without a title view also leads to null.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.title);
            if (title != null && text.equals(title.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static PopupMenu more(View row) {
        row.findViewById(R.id.action_more).performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    static void choose(PopupMenu popup, MenuItem item) {
        // The listener is called directly with the chosen item, the same as a tap on that menu
        // entry.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
    }

    /**
     * Types text into the field of the dialog now showing, and presses OK.
     */
    static void enter(int field, String text) throws Exception {
        // Waits until the newest dialog is a shown AlertDialog, since posted or background work
        // may be what opens it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(field)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void open(MainActivity activity, String name) throws Exception {
        waitFor(() -> row(activity, R.id.browser_list, name) != null);
        row(activity, R.id.browser_list, name).performClick();
    }

    @Test
    public void opensSubfolderAndClimbsBackToChooser() throws Exception {
        // The same root every time, as useStorage requires.
        useStorage(FolderFragment.externalRoot);
        TestMedia.wav("Music/song.wav", 1000);
        TestMedia.wav("Music/sub/a.wav", 1000);
        MainActivity activity = start();
        activity.findViewById(R.id.ll_internal).performClick();
        open(activity, "Music");
        waitFor(() -> row(activity, R.id.browser_list, "song.wav") != null);
        TextView counts = (TextView) row(activity, R.id.browser_list, "sub").findViewById(R.id.artist);
        // The sub row counts its contents: no folders and the single a.wav.
        assertEquals("0 folders, 1 songs", counts.getText().toString());

        open(activity, "sub");
        // a.wav must appear and song.wav must go, which shows the list has really switched to sub.
        waitFor(() -> row(activity, R.id.browser_list, "a.wav") != null && row(activity, R.id.browser_list, "song.wav") == null);
        activity.onBackPressed();
        waitFor(() -> row(activity, R.id.browser_list, "song.wav") != null);
        // Row 0, the way up, climbs like Back.
        ((RecyclerView) activity.findViewById(R.id.browser_list)).getChildAt(0).performClick();
        waitFor(() -> row(activity, R.id.browser_list, "Music") != null);
        activity.onBackPressed();
        // Back at the top of the storage root closes the folder view and shows the chooser again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_storage_choose).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_folderview).getVisibility());
    }

    @Test
    public void tappingSongStartsQueueAtIt() throws Exception {
        useStorage(FolderFragment.externalRoot);
        TestMedia.wav("Music/a.wav", 1000);
        String path = TestMedia.wav("Music/b.wav", 1000).getAbsolutePath();
        MainActivity activity = start();
        activity.findViewById(R.id.ll_internal).performClick();
        open(activity, "Music");
        open(activity, "b.wav");
        // Tapping b.wav queues both songs of the folder and starts from b.wav rather than from the
        // first one.
        waitFor(() -> service.queue.size() == 2);
        assertEquals(path, service.currentSong.path);
    }

    @Test
    public void tagEditorWritesLibraryAndSendsEditTags() throws Exception {
        useStorage(FolderFragment.externalRoot);
        String path = TestMedia.wav("song.wav", 1000).getAbsolutePath();
        MainActivity activity = start();
        activity.findViewById(R.id.ll_internal).performClick();
        waitFor(() -> row(activity, R.id.browser_list, "song.wav") != null);
        PopupMenu popup = more(row(activity, R.id.browser_list, "song.wav"));
        // The fourth popup item must be Edit tags. The dialog's song_title field then gets the new
        // title.
        assertEquals("Edit tags", popup.getMenu().getItem(3).getTitle());
        choose(popup, popup.getMenu().getItem(3));
        enter(R.id.song_title, "Tune");

        Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"title"},
                "_data = ?", new String[]{path}, null);
        cursor.moveToFirst();
        assertEquals("Tune", cursor.getString(0));
        cursor.close();
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        // The last broadcast sent must be EDIT_TAGS.
        assertEquals("com.music.mp3player.musicplayer.EDIT_TAGS", sent.get(sent.size() - 1).getAction());

        // The shared song list carries the edit: the song played from the folder has the new title.
        open(activity, "song.wav");
        waitFor(() -> service.currentSong != null);
        // The title is read from the service's current song, so it must show Tune instead of the
        // file name.
        assertEquals("Tune", service.getSongTitle());
    }
}
