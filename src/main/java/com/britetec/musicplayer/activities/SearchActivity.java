/*
 * Searches the device's song list from a toolbar SearchView. Each resume reloads allSongs from
 * RingtoneUtils, binds to and starts PlaybackService, and registers a receiver for file-change
 * broadcasts. A query listener and a close listener, each built with this activity, reach search
 * through runSearch and clearSearch. search empties searchResults, cancels any running SearchTask
 * and starts a new one for a non-empty query. The service is unbound in onPause, the task is
 * cancelled in onStop, and the receiver stays registered until onDestroy.
 */
package com.britetec.musicplayer.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.britetec.musicplayer.PlaybackService;
import com.britetec.musicplayer.R;
import com.britetec.musicplayer.model.Song;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.RingtoneUtils;
import unnamed.SearchEmptyStateObserver;
import unnamed.SearchFileChangeReceiver;
import unnamed.SearchQueryListener;
import unnamed.SearchCloseListener;
import unnamed.PlaybackServiceConnection;
import unnamed.SearchTask;
import unnamed.SearchResultAdapter;

public class SearchActivity extends BaseActivity {

    private SearchView searchView;
    /**
     * Set by the connection object through setPlaybackService, and reset to null in onPause before
     * unbinding.
     */
    public PlaybackService playbackService;
    private Intent serviceIntent;
    private View emptyView;

    private BroadcastReceiver scanReceiver = new SearchFileChangeReceiver(this);
    public SearchResultAdapter searchAdapter;
    private RecyclerView resultsList;
    public List<Song> searchResults = new ArrayList<Song>();

    /**
     * Every song known to the device, refilled on each resume. searchResults holds the subset the
     * adapter shows.
     */
    public List<Song> allSongs = new ArrayList<Song>();
    private String query;
    private SearchTask searchTask;
    private ServiceConnection serviceConnection = new PlaybackServiceConnection(this);

    // Watches changes of the result list
    private RecyclerView.AdapterDataObserver adapterObserver = new SearchEmptyStateObserver(this);

    public static PlaybackService setPlaybackService(SearchActivity activity, PlaybackService service) {
        activity.playbackService = service;
        return service;
    }

    public static SearchResultAdapter getSearchAdapter(SearchActivity activity) {
        return activity.searchAdapter;
    }

    public static void runSearch(SearchActivity activity, String query) {
        activity.search(query);
    }

    public static View getEmptyView(SearchActivity activity) {
        return activity.emptyView;
    }

    public static String setQuery(SearchActivity activity, String query) {
        activity.query = query;
        return query;
    }

    public static RecyclerView getResultsList(SearchActivity activity) {
        return activity.resultsList;
    }

    public static List getAllSongs(SearchActivity activity) {
        return activity.allSongs;
    }

    public static String getQuery(SearchActivity activity) {
        return activity.query;
    }

    public static void clearSearch(SearchActivity activity) {
        activity.search(null);
    }

    public static List getSearchResults(SearchActivity activity) {
        return activity.searchResults;
    }

    public static PlaybackService getPlaybackService(SearchActivity activity) {
        return activity.playbackService;
    }

    public static SearchView getSearchView(SearchActivity activity) {
        return activity.searchView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the decode only fills the image dimensions into options and
        // allocates no bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.ic_song_unknown, options);

        emptyView = findViewById(R.id.empty_view);

        resultsList = (RecyclerView) findViewById(R.id.list_view);
        searchAdapter = new SearchResultAdapter(this);

        resultsList.setLayoutManager(new LinearLayoutManager(this));
        resultsList.setAdapter(searchAdapter);

        // The observer is built with this activity and is notified of every adapter data change,
        // including the notifyDataSetChanged in search.
        searchAdapter.registerAdapterDataObserver(adapterObserver);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Cleared before the refill, so a resume does not leave the previous load duplicated in
        // the list.
        allSongs.clear();
        allSongs.addAll(RingtoneUtils.getSongList());

        serviceIntent = new Intent(this, PlaybackService.class);
        // Binding and registering happen on every resume and are released at different points: the
        // binding in onPause, the receiver in onDestroy.
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        startService(serviceIntent);
        AppUtils.applyBackground(this, findViewById(R.id.layout_search));
        // register broadcast receiver
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.music.mp3player.musicplayer.DETECT_FILE");
        filter.addAction("com.music.mp3player.musicplayer.CUT_FILE");
        registerReceiver(scanReceiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (searchTask != null) {
            // Cancels a search still running when the screen stops. Clearing the field keeps
            // search from cancelling the same task again.
            searchTask.cancel(true);
            searchTask = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // inflate menu resource file.
        getMenuInflater().inflate(R.menu.search, menu);

        // Here the SearchView is retrieved.
        searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));

        // Sets the max-width of the SearchView to MAX_VALUE, so it
        // stretches out to the left side of the Action bar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        searchView.setOnCloseListener(new SearchCloseListener(this));

        return true;
    }

    // Clears the results and starts a search task for a non-empty query.
    private void search(String query) {
        searchResults.clear();

        searchAdapter.notifyDataSetChanged();
        // Cancels the previous task, empty query or not, so results from an older query do not
        // arrive after a newer search starts or the list is emptied.
        if (searchTask != null) {
            searchTask.cancel(true);
            searchTask = null;
        }
        // Only null and the exact empty string stop here; a query of a single space starts a task.
        if (query == null || query.equals("")) return;
        searchTask = new SearchTask(this, query);
        searchTask.execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // The field is cleared before unbinding so nothing here uses the service after pause.
            // unbindService throws if there is no binding, which the catch absorbs.
            playbackService = null;
            unbindService(serviceConnection);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver stays registered while paused, so a cut made from a result still refreshes
        // the results; it is released here.
        unregisterReceiver(scanReceiver);
        super.onDestroy();
    }
}
