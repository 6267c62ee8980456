/*
 * Tests the search screen over four generated songs in the media library. Setup runs AsyncTasks
 * inline and drains the main looper, so a query's results appear after a single idle. The helpers
 * lay the list out at a fixed 480 by 1600 size, which gives every result row a view holder, and
 * read titles from those rows. One test covers matching, tapping a result, clearing the query and
 * unregistering on destroy. The other deletes a song through a row's menu.
 */
package com.britetec.musicplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.britetec.musicplayer.PlaybackService;
import com.britetec.musicplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FileDeleter;
import unnamed.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private ActivityController<SearchActivity> controller;
    private SearchActivity activity;
    private PlaybackService service;
    private File skyline;

    @Before
    public void setUp() throws Exception {
        // The search task runs at once; its result is posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The files are written in an order that differs from the order the results show below.
        TestMedia.wav("Music/Red sky.wav", 1000);
        TestMedia.wav("Music/Green Field.wav", 1000);
        skyline = TestMedia.wav("Music/Deep Skyline.wav", 1000);
        TestMedia.wav("Music/Blue Sky.wav", 1000);
        // The library is started only after all four files exist, so it lists every one of them.
        TestMedia.startLibrary();
        service = TestMedia.startService();
        controller = Robolectric.buildActivity(SearchActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void search(String query) {
        SearchActivity.getSearchView(activity).setQuery(query, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list() {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list_view);
        // Laid out by hand at a size tall enough for every result, so
        // findViewHolderForAdapterPosition finds a holder for each position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private View row(int position) {
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> shownTitles() {
        List<String> titles = new ArrayList<>();
        // Titles are read by adapter position, so the list follows adapter order. list() lays the
        // view out again on each call.
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void queryShowsMatchingTitlesInLibraryOrderAndEmptyQueryShowsEmptyView() {
        search("SKY");
        // Matching ignores case: SKY finds Red sky, Deep Skyline and Blue Sky, but not Green
        // Field.
        assertEquals(Arrays.asList("Blue Sky", "Deep Skyline", "Red sky"), shownTitles());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());

        // A tap on a result plays it and opens now playing.
        row(1).findViewById(R.id.item_view).performClick();
        assertEquals("Deep Skyline", service.currentSong.title);
        assertEquals(PlaybackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Typed and cleared before the search for "Gre" ends: its match never shows.
        SearchActivity.getSearchView(activity).setQuery("Gre", false);
        // The only idle comes after the empty query, so the Gre search and the clear are both
        // pending together, and the empty result must be what remains.
        search("");
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.list_view).getVisibility());

        // A closed screen no longer takes the library's changes.
        controller.pause().stop().destroy();
        // This is checked through the CUT_FILE broadcast, which the screen must no longer be
        // registered for once it is destroyed.
        assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent("com.music.mp3player.musicplayer.CUT_FILE")));
    }

    @Test
    public void deletingFromTheMenuRemovesTheSongFromResultsAndLibrary() {
        search("sky");
        // Row 1 of the sky results is Deep Skyline. Its more button opens a popup, and the delete
        // item is fired through the popup's listener.
        row(1).findViewById(R.id.action_more).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming deletes the song, and the idle lets the result list refresh.
        confirm.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("Blue Sky", "Red sky"), shownTitles());
        assertFalse(skyline.exists());
        // A library lookup by the deleted path must find nothing.
        assertNull(FileDeleter.getInstance(activity).findSongByPath(skyline.getAbsolutePath()));
    }
}
