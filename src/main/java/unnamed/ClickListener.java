/*
 * Routes every button of the now-playing screen through one onClick that dispatches on the view's
 * id. It looks up the PlaybackService through PlaybackActivity on every click and stops when the
 * service is missing. Playback actions go straight to the service; the screen's shuffle, repeat
 * and favourite displays are updated afterwards through PlaybackActivity's static helpers.
 * Favourites are written to the favorites table, and screenshots are saved to shared storage.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.britetec.musicplayer.PlaybackService;
import com.britetec.musicplayer.R;
import com.britetec.musicplayer.activities.PlaybackActivity;
import com.britetec.musicplayer.model.Song;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The now-playing screen's buttons. Each does what its id names on the bound service; before the
 * service is bound they do nothing.
 */
public final class ClickListener implements View.OnClickListener {
    private final PlaybackActivity activity;

    public ClickListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Fetched on each click rather than cached, so a service bound or unbound later is always
        // seen.
        PlaybackService service = PlaybackActivity.getPlaybackService(activity);
        if (service == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.prev) {
            service.previous(true);
        } else if (id == R.id.next) {
            service.next(true);
        } else if (id == R.id.play_pause_toggle || id == R.id.artwork) {
            // A tap on the artwork plays and pauses too.
            if (service.playing) {
                service.pause("play_pause_toggle");
            } else {
                service.play();
            }
        } else if (id == R.id.shuffle) {
            service.setShuffle(!service.isShuffle());
            // Reads the shuffle state back from the service, so the button shows what the service
            // actually holds.
            PlaybackActivity.getShuffleButton(activity).setSelected(service.isShuffle());
        } else if (id == R.id.repeat) {
            // Off, all, one, and off again.
            service.repeatMode = service.repeatMode >= 22 ? 20 : service.repeatMode + 1;
            PlaybackActivity.refreshRepeatButton(activity);
        } else if (id == R.id.action_favorite) {
            // currentSong may be null, and toggleFavorite then does nothing.
            toggleFavorite(service.currentSong);
        } else if (id == R.id.action_prev_5) {
            skip(service, -5);
        } else if (id == R.id.action_prev_30) {
            skip(service, -30);
        } else if (id == R.id.action_prev_60) {
            skip(service, -60);
        } else if (id == R.id.action_next_5) {
            skip(service, 5);
        } else if (id == R.id.action_next_30) {
            skip(service, 30);
        } else if (id == R.id.action_next_60) {
            skip(service, 60);
        } else if (id == R.id.action_take_screen_shot) {
            saveScreenshot(view);
        } else if (id == R.id.action_volum) {
            ((AudioManager) activity.getSystemService(android.content.Context.AUDIO_SERVICE))
                    .adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
        } else if (id == R.id.song_artist || id == R.id.song_album) {
            // The names are cut to one line on screen; a tap shows the whole name.
            String name = id == R.id.song_artist ? service.getSongArtist() : service.getSongAlbum();
            // A null name shows no toast.
            if (name != null) {
                Toast.makeText(activity, name, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Moves the position by the given seconds, within the song.
     */
    private static void skip(PlaybackService service, int seconds) {
        // Seconds become milliseconds; at 3000 ms a skip of -5 gives -2000, which the clamp below
        // turns into 0.
        int position = service.getPosition() + seconds * 1000;
        // The upper bound is the song's duration, so a forward skip near the end stops at the end.
        service.seekTo(Math.max(0, Math.min(position, service.getDuration())));
    }

    private void toggleFavorite(Song song) {
        if (song == null) {
            return;
        }
        FavoritesDbHelper helper = new FavoritesDbHelper(activity);
        SQLiteDatabase database = helper.openDatabase();
        // isFavorite opens and closes its own helper, separate from the database opened above.
        if (AppUtils.isFavorite(activity, song.id)) {
            database.delete("favorites", "song_id = ?", new String[]{String.valueOf(song.id)});
        } else {
            ContentValues values = DbHelper.songValues(song);
            // CONFLICT_REPLACE overwrites a row that clashes with the new one instead of failing.
            database.insertWithOnConflict("favorites", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        helper.close();
        // Redraws the track info so the screen shows the new favourite state.
        PlaybackActivity.refreshTrackInfo(activity);
    }

    /**
     * Saves the screen, without the screenshot button, as a PNG in the pictures folder.
     */
    private void saveScreenshot(View view) {
        View button = PlaybackActivity.getScreenshotButton(activity);
        // The button is hidden before the capture and shown again right after, so it is missing
        // only from the saved image.
        button.setVisibility(View.INVISIBLE);
        Bitmap screen = PlaybackActivity.captureScreen(view);
        button.setVisibility(View.VISIBLE);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots");
        // A millisecond timestamp in the name keeps shots taken at different times from
        // overwriting each other.
        File file = new File(folder, "music_" + System.currentTimeMillis() + ".png");
        // Creates the folder when missing; if it cannot be created, opening the file throws and
        // the failure toast shows.
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The success toast names the saved file's full path.
            Toast.makeText(activity, activity.getString(R.string.screenshot_saved, file.getPath()), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(activity, R.string.screenshot_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
