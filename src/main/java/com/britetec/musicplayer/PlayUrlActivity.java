/*
 * Plays audio streams from URLs. It lists stored StreamEntry items from StreamStore and lets the
 * user add, rename or mark them as favourites through dialogs and listener classes. It plays the
 * current URL with a MediaPlayer behind a buffering dialog. The public static accessors give code
 * outside the class its private state, such as the player, the stream list and the views. The
 * current URL is held in a static field, so it outlives the activity; onResume plays it again, and
 * onStop releases the player.
 */
package com.britetec.musicplayer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.britetec.musicplayer.activities.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.AddStreamClickListener;
import unnamed.CancelClickListener;
import unnamed.DismissClickListener;
import unnamed.ErrorListener;
import unnamed.FavouriteClickListener;
import unnamed.FavouritesMenuListener;
import unnamed.NewStreamClickListener;
import unnamed.PlayPauseClickListener;
import unnamed.PreparedListener;
import unnamed.SaveStreamClickListener;
import unnamed.StreamEntry;
import unnamed.StreamListAdapter;
import unnamed.StreamStore;
import unnamed.AppUtils;

public class PlayUrlActivity extends BaseActivity {
    /**
     * Shared by all instances and kept for the life of the process. The empty string means no
     * stream has been chosen, which onResume checks before playing.
     */
    private static String streamUrl = "";
    public ListView streamListView;
    public StreamListAdapter streamAdapter;
    /**
     * At most one live player. It is null before the first play and after stopPlayback.
     */
    private MediaPlayer mediaPlayer;
    private ImageView playPauseButton;
    private SeekBar seekBar;
    private TextView currentPositionView;
    private TextView trackDurationView;
    private Handler handler = new Handler();
    /**
     * Created by playStream when null and reused while non-null. clearBufferingDialog drops it, so
     * the next play builds a new one.
     */
    private ProgressDialog bufferingDialog;
    private boolean favouritesOnly = false;
    private ImageButton favouriteButton;
    /**
     * Replaced by the list from StreamStore in onCreate and again by setStreams. addStream appends
     * to whichever list is current.
     */
    private ArrayList<StreamEntry> streams = new ArrayList();
    private StreamStore streamStore;
    private ImageView addStreamButton;


    /**
     * Ignores the dialog argument and always returns null; its only effect is clearing the field.
     */
    public static ProgressDialog clearBufferingDialog(PlayUrlActivity activity, ProgressDialog dialog) {
        activity.bufferingDialog = null;
        return null;
    }

    public static MediaPlayer getMediaPlayer(PlayUrlActivity activity) {
        return activity.mediaPlayer;
    }

    public static String getStreamUrl() {
        return streamUrl;
    }

    /**
     * Changes the URL for every instance and returns the value it stored.
     */
    public static String setStreamUrl(String url) {
        streamUrl = url;
        return url;
    }

    public static ArrayList setStreams(PlayUrlActivity activity, ArrayList streams) {
        activity.streams = streams;
        return streams;
    }

    public static void showEditStreamDialog(PlayUrlActivity activity
            , final StreamEntry entry) {
        // Fills the dialog with the entry's URL in a read-only TextView and its name in an
        // editable field. SaveStreamClickListener receives the name field, the entry and the
        // dialog.
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_edit_stream);
        dialog.setTitle(activity.getString(R.string.edit_stream));

        TextView streamUrl = ((TextView) dialog.findViewById(R.id.stream_url));
        EditText streamName = ((EditText) dialog.findViewById(R.id.edt_stream_name));
        streamUrl.setText(entry.url);
        streamName.setText(entry.name);

        Button cancelButton = (Button) dialog.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new CancelClickListener(activity, dialog));
        ((Button) dialog.findViewById(R.id.rename)).setOnClickListener(
                new SaveStreamClickListener(activity, streamName, entry, dialog));
        dialog.show();
    }

    public static boolean isInvalidUrl(PlayUrlActivity activity
            , EditText editText) {
        // True when the text fails Patterns.WEB_URL or is blank after trimming. For example, an
        // empty string fails the pattern, so it is reported invalid.
        return (!(Patterns.WEB_URL.matcher(editText.getText().toString())
                .matches())) || (editText.getText().toString().trim().length() <= 0);
    }

    public static boolean setFavouritesOnly(PlayUrlActivity activity, boolean favouritesOnly) {
        activity.favouritesOnly = favouritesOnly;
        return favouritesOnly;
    }

    public static ImageView getPlayPauseButton(PlayUrlActivity activity) {
        return activity.playPauseButton;
    }

    public static void addStream(PlayUrlActivity activity
            , StreamEntry newStreamBean) {

        // The in-memory list, the store and the adapter are updated in that order, so the adapter
        // is told of the change only after the list holds the new entry.
        activity.streams.add(newStreamBean);
        activity.streamStore.addStream(newStreamBean);
        activity.streamAdapter.notifyDataSetChanged();
    }

    public static void openAddStreamDialog(PlayUrlActivity activity) {
        activity.showAddStreamDialog();
    }

    public static StreamStore getStreamStore(PlayUrlActivity activity) {
        return activity.streamStore;
    }

    public static void refreshFavouriteState(PlayUrlActivity activity) {
        activity.updateFavouriteState();
    }

    public static ProgressDialog getBufferingDialog(PlayUrlActivity activity) {
        return activity.bufferingDialog;
    }

    public static TextView getTrackDurationView(PlayUrlActivity activity) {
        return activity.trackDurationView;
    }

    public static SeekBar getSeekBar(PlayUrlActivity activity) {
        return activity.seekBar;
    }

    public static TextView getCurrentPositionView(PlayUrlActivity activity) {
        return activity.currentPositionView;
    }

    public static Handler getHandler(PlayUrlActivity activity) {
        return activity.handler;
    }

    public static ImageButton getFavouriteButton(PlayUrlActivity activity) {
        return activity.favouriteButton;
    }

    public static boolean isFavouritesOnly(PlayUrlActivity activity) {
        return activity.favouritesOnly;
    }

    public static ArrayList getStreams(PlayUrlActivity activity) {
        return activity.streams;
    }

    public static void startPlayback(PlayUrlActivity activity) {
        activity.playStream();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_url);

        AppUtils.applyBackground(PlayUrlActivity.this, findViewById(R.id.play_url_layout));

        Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
        toolBar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        this.playPauseButton = ((ImageView) findViewById(R.id.play_pause_toggle));
        this.seekBar = ((SeekBar) findViewById(R.id.seek_bar));
        this.seekBar.setEnabled(false);
        this.currentPositionView = ((TextView) findViewById(R.id.current_position));
        this.trackDurationView = ((TextView) findViewById(R.id.track_duration));
        this.favouriteButton = ((ImageButton) findViewById(R.id.add_to_favourites));
        this.streamListView = ((ListView) findViewById(R.id.list_stream));
        this.addStreamButton = ((ImageView) findViewById(R.id.add_new_stream));

        // The store must exist before updateFavouriteState below, which queries it.
        this.streamStore = new StreamStore(this);
        this.streams = this.streamStore.getAllStreams();
        this.streamAdapter = new StreamListAdapter(this);
        this.streamListView.setAdapter(this.streamAdapter);


        // The play and favourite buttons start disabled, as the seek bar did above, and the play
        // icon is shown.
        this.playPauseButton.setEnabled(false);
        this.favouriteButton.setEnabled(false);
        updateFavouriteState();
        this.playPauseButton.setImageResource(R.drawable.btn_play_big);
        this.playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        this.addStreamButton.setOnClickListener(new NewStreamClickListener(this));
        this.favouriteButton.setOnClickListener(new FavouriteClickListener(this));


        // The add dialog opens on every creation, so each new instance, including one recreated
        // after rotation, starts by asking for a URL.
        showAddStreamDialog();
    }

    private void playStream() {
        // Releasing first keeps a single player alive; a player made earlier for any URL is
        // stopped and freed.
        if (this.mediaPlayer != null)
            stopPlayback();
        updateFavouriteState();
        this.mediaPlayer = new MediaPlayer();
        this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        if (this.bufferingDialog == null) {
            this.bufferingDialog = new ProgressDialog(this);
            this.bufferingDialog.setCanceledOnTouchOutside(false);
            this.bufferingDialog.setMessage("Buffering...");
        }
        // Shown before the source is set, so it is visible for the whole asynchronous prepare.
        this.bufferingDialog.show();
        // If setDataSource throws, prepareAsync is skipped and the failure goes to ErrorListener,
        // as a failed prepare does.
        try {
            this.playPauseButton.setImageResource(R.drawable.btn_play_big);
            this.mediaPlayer.setDataSource(streamUrl);
            this.mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            e.printStackTrace();
            new ErrorListener(this).onError(this.mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
        // Listeners are attached after prepareAsync. Player events are delivered through the
        // looper of the thread that created the player, so while this runs on the main thread they
        // cannot arrive before these calls.
        this.mediaPlayer.setOnPreparedListener(new PreparedListener(this));
        this.mediaPlayer.setOnErrorListener(new ErrorListener(this));
    }

    /**
     * Nulling the field lets repeated calls and playStream skip a released player. A player still
     * buffering, or one that never got its source, throws on stop; release still frees it.
     */
    private void stopPlayback() {
        if (this.mediaPlayer != null) {
            try {
                this.mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    protected void onStop() {
        super.onStop();
        // Leaving the screen stops the stream and frees the player. onResume later plays the same
        // URL again from the start.
        stopPlayback();
    }


    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_stream_play, menu);
        // FavouritesMenuListener handles the show-favourites item. Other items reach
        // onOptionsItemSelected, which passes them to the superclass.
        menu.findItem(R.id.action_show_favorites).
                setOnMenuItemClickListener(new FavouritesMenuListener(this));
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void showAddStreamDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_add_new_stream);

        EditText urlEditText = ((EditText) dialog.findViewById(R.id.edt_stream));
        EditText nameEditText = ((EditText) dialog.findViewById(R.id.edt_stream_name));

        TextView cancelView = ((TextView) dialog.findViewById(R.id.cancel));
        // Uppercased with the device's default locale.
        cancelView.setText(getString(R.string.cancel).toUpperCase());
        cancelView.setOnClickListener(new DismissClickListener(this, dialog));

        ((TextView) dialog.findViewById(R.id.add)).setOnClickListener(
                new AddStreamClickListener(this, urlEditText, nameEditText, dialog));
        dialog.show();
    }

    private void updateFavouriteState() {
        // Reads the static URL, so it has to run again whenever the stream changes to keep the
        // button in step; playStream does so.
        boolean isFavourite = this.streamStore.isFavourite(streamUrl);
        this.favouriteButton.setSelected(isFavourite);
    }

    public void onResume() {
        if (this.playPauseButton != null)
            this.playPauseButton.setImageResource(R.drawable.btn_play_big);
        // An empty URL means there is nothing to play. Otherwise the current stream restarts each
        // time the activity returns to the foreground, including right after onCreate when a URL
        // was set earlier in the process.
        if (!streamUrl.equals("")) {

            playStream();
        }

        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    public void onDestroy() {
        super.onDestroy();
    }
}
