/*
 * Lets the user mark a part of a song on a waveform, play it and save it as a new media file.
 * onCreate reads the song from the intent, hides the waveform and markers, wires the handlers and
 * starts a load thread under a cancellable progress dialog. Once loaded, onLoadFinished selects
 * every frame and fades the views in. Every marker move, scroll or playback tick redraws through
 * updateDisplay. Saving runs a second thread, then afterSave registers the file. The static
 * accessors let helper threads and runnables that take this activity read and change its state.
 */
package com.britetec.musicplayer.activities;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.britetec.musicplayer.MainActivity;
import com.britetec.musicplayer.R;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import unnamed.FadeInMarkerRunnable;
import unnamed.FadeInWaveformRunnable;
import unnamed.LoadProgressListener;
import unnamed.LoadSoundFileThread;
import unnamed.OnDialogCancelListener;
import unnamed.RingtoneUtils;
import unnamed.SaveSoundFileThread;
import unnamed.SetZoomRunnable;
import unnamed.SoundFile;
import unnamed.UpdateDisplayRunnable;
import unnamed.WaveformRefreshRunnable;
import unnamed.WaveformView;

/**
 * Cuts a part of a song into a new file. The song's path is the intent's data; the extras
 * song_name and artist_name name it. The waveform shows the frames' gains, the start and end
 * markers (moved by touch and by the left and right keys) the part, which can be played and saved
 * as a ringtone, notification, alarm or music. Positions are frame indexes of the sound file.
 */
public class RingtoneEditActivity extends BaseActivity {
    /** The kinds of a saved file, in the order of the save dialog's buttons. */
    private static final int KIND_RINGTONE = 0, KIND_NOTIFICATION = 1, KIND_ALARM = 2, KIND_MUSIC = 3;
    /**
     * Indexed by kind, so its order must match the KIND constants and the save dialog's radio
     * buttons.
     */
    private static final String[] KIND_DIRECTORIES = {Environment.DIRECTORY_RINGTONES, Environment.DIRECTORY_NOTIFICATIONS,
            Environment.DIRECTORY_ALARMS, Environment.DIRECTORY_MUSIC};

    // Message 0 from the load and save threads closes the progress dialog.
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        dismissProgress();
        return true;
    });
    /**
     * Null until loading finishes; until then the buttons do nothing and updateDisplay returns
     * early.
     */
    private SoundFile soundFile;
    private File sourceFile;
    /**
     * Cleared in onDestroy, and read by other classes through isKeepGoing.
     */
    private boolean keepGoing = true;
    private long lastUpdateTime;
    private ProgressBar progressBar;
    private View markersView;
    private boolean markersVisible;
    private View waveformContainer;
    private boolean waveformVisible;
    private WaveformView waveform;
    /**
     * Meaningful only while playing; otherwise getPlaybackPos and the waveform get -1.
     */
    private int playbackPos;
    /**
     * moveMarker keeps 0 ≤ startPos ≤ endPos ≤ the number of frames.
     */
    private int startPos;
    private int endPos;
    private int lastDisplayStartPos;
    private int lastDisplayEndPos;
    private View startMarker;
    private View endMarker;
    private Runnable updateDisplayRunnable = new UpdateDisplayRunnable(this);
    private final Runnable refreshRunnable = new WaveformRefreshRunnable(this);
    private AlertDialog progressDialog;
    private TextView startText;
    private TextView endText;
    private TextView lengthText;
    private Button playButton;
    private MediaPlayer player;
    private boolean playing;
    /**
     * The selection's end in milliseconds; playback pauses once the player reaches it.
     */
    private int playEndMs;
    private String songName;
    private String artistName;
    private float touchX;
    /**
     * Together with touchX, holds the value at touch down (a marker's frame or the waveform's
     * offset), shared by the marker and waveform handlers.
     */
    private int touchPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone_edit);
        // The intent's data string is used directly as a file path.
        sourceFile = new File(getIntent().getData().toString());
        songName = getIntent().getStringExtra("song_name");
        artistName = getIntent().getStringExtra("artist_name");
        Toolbar toolbar = findViewById(R.id.ringtone_toolbar);
        toolbar.setTitle(songName);
        toolbar.setSubtitle(artistName);
        waveformContainer = findViewById(R.id.waveform_container);
        waveform = findViewById(R.id.waveform);
        markersView = findViewById(R.id.markers);
        startMarker = findViewById(R.id.start_marker);
        endMarker = findViewById(R.id.end_marker);
        startText = findViewById(R.id.start_time);
        endText = findViewById(R.id.end_time);
        lengthText = findViewById(R.id.length_time);
        playButton = findViewById(R.id.play);
        // Hidden until the load finishes; the fade-in runnables show them.
        waveformContainer.setAlpha(0);
        markersView.setAlpha(0);

        View.OnTouchListener markerTouch = (v, e) -> {
            // Markers ignore touches until they have faded in.
            if (!markersVisible)
                return false;
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                v.requestFocus();
                // Raw screen x is used because the marker moves under the finger, which would
                // shift a view-relative x. At 0.5 pixels per frame, a 30-pixel drag moves the
                // marker 60 frames from where it started.
                touchX = e.getRawX();
                // Remembers which marker's position the drag starts from.
                touchPos = v == startMarker ? startPos : endPos;
            } else if (e.getAction() == MotionEvent.ACTION_MOVE)
                moveMarker(v, touchPos + (int) ((e.getRawX() - touchX) / waveform.getPixelsPerFrame()));
            return true;
        };
        View.OnKeyListener markerKey = (v, keyCode, e) -> {
            int step = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : 0;
            // Other keys fall through to the default handling.
            if (step == 0 || !markersVisible)
                return false;
            if (e.getAction() == KeyEvent.ACTION_DOWN) {
                // One pixel's worth of frames, at least one frame.
                moveMarker(v, (v == startMarker ? startPos : endPos) + step * Math.max(1, (int) (1 / waveform.getPixelsPerFrame())));
                int x = waveform.frameToX(v == startMarker ? startPos : endPos);
                // A marker pushed off either edge is brought back to the middle of the view.
                if (x < 0 || x > waveform.getWidth())
                    focusView(v);
            }
            // Key up is consumed too, so no default focus move follows.
            return true;
        };
        startMarker.setOnTouchListener(markerTouch);
        endMarker.setOnTouchListener(markerTouch);
        startMarker.setOnKeyListener(markerKey);
        endMarker.setOnKeyListener(markerKey);
        // Dragging the waveform scrolls it.
        waveform.setOnTouchListener((v, e) -> {
            if (!waveformVisible)
                return false;
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                touchX = e.getX();
                touchPos = waveform.getOffset();
            } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                // Dragging right by 40 pixels lowers the offset by 40, which brings earlier frames
                // into view.
                waveform.setOffset(touchPos - (int) (e.getX() - touchX));
                updateDisplay(this);
            }
            return true;
        });
        View.OnClickListener buttons = v -> {
            // Clicks do nothing before the load; zoom is posted to the handler with the level one
            // up or down, rather than applied at once.
            if (soundFile == null)
                return;
            if (v.getId() == R.id.play)
                togglePlay();
            else if (v.getId() == R.id.save)
                showSaveDialog();
            else
                handler.post(new SetZoomRunnable(this, waveform.getZoomLevel() + (v.getId() == R.id.zoom_in ? 1 : -1)));
        };
        for (int id : new int[] {R.id.play, R.id.save, R.id.zoom_in, R.id.zoom_out})
            findViewById(id).setOnClickListener(buttons);

        // Cancellable so that a load can be abandoned; the load thread reports its progress
        // through LoadProgressListener.
        showProgress(R.string.loading, true);
        new LoadSoundFileThread(this, new LoadProgressListener(this)).start();
    }

    @Override
    protected void onDestroy() {
        // Lets the load and save threads see that the editor is gone.
        keepGoing = false;
        // Drops pending fade-ins and refresh ticks, so none of them touches views after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        // Closing the dialog keeps its window from leaking with the activity.
        dismissProgress();
        if (player != null)
            player.release();
        super.onDestroy();
    }

    /** A dialog with a bar for the load's or the save's progress; cancelling it stops a load. */
    private void showProgress(int title, boolean cancelable) {
        // A new bar and dialog on every call; the fields always point at the latest ones.
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // With 1000 steps, a progress of 500 shows half full.
        progressBar.setMax(1000);
        // A save, which is not cancellable, gets an indeterminate bar.
        progressBar.setIndeterminate(!cancelable);
        // 16 dp converted to pixels; at a density of 2.0 that is 32.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        progressBar.setPadding(padding, padding, padding, padding);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setView(progressBar).setCancelable(cancelable)
                .setOnCancelListener(new OnDialogCancelListener(this));
        if (cancelable)
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
        progressDialog = builder.show();
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    private void moveMarker(View marker, int pos) {
        // Start is clamped to the range from 0 to endPos, and end to the range from startPos to
        // the frame count, so the markers never cross: with endPos 500, dragging start to 700
        // leaves it at 500.
        if (marker == startMarker)
            startPos = Math.max(0, Math.min(pos, endPos));
        else
            endPos = Math.max(startPos, Math.min(pos, soundFile.getNumFrames()));
        updateDisplay(this);
    }

    private int frameToMs(int frame) {
        // The product is taken as a long to avoid int overflow. At 1152 samples per frame and
        // 44100 Hz, frame 100 gives 115200000 / 44100 = 2612 ms.
        return (int) (frame * (long) soundFile.getSamplesPerFrame() * 1000 / soundFile.getSampleRate());
    }

    private String formatTime(int frame) {
        int ms = frameToMs(frame);
        // Minutes, then seconds padded to two digits with two decimals: 2612 ms shows as 0:02.61
        // and 75500 ms as 1:15.50.
        return String.format(Locale.US, "%d:%05.2f", ms / 60000, ms % 60000 / 1000.0);
    }

    /** Plays the selection from its start, or pauses. */
    private void togglePlay() {
        if (playing) {
            pause();
            return;
        }
        try {
            // The player is prepared once and reused for every later play.
            if (player == null) {
                player = new MediaPlayer();
                player.setDataSource(sourceFile.getAbsolutePath());
                player.prepare();
            }
            playEndMs = frameToMs(endPos);
            playbackPos = startPos;
            // Each play starts again from startPos, not from where a pause left off.
            player.seekTo(frameToMs(startPos));
            player.start();
            playing = true;
            playButton.setText(R.string.ringtone_pause);
        } catch (IOException e) {
            // Dropped so that the next press builds and prepares a new player.
            player = null;
            showError(this, "Play", getText(R.string.read_error), e);
        }
        // Starts the refresh loop when playback has begun.
        updateDisplay(this);
    }

    private void pause() {
        // The player may already have stopped at its end, so pause is called only while it plays.
        if (player != null && player.isPlaying())
            player.pause();
        playing = false;
        playButton.setText(R.string.play);
    }

    private void showSaveDialog() {
        // Playback is paused before the dialog opens.
        pause();
        View view = getLayoutInflater().inflate(R.layout.dialog_ringtone_save, null);
        final EditText name = view.findViewById(R.id.ringtone_name);
        final RadioGroup kinds = view.findViewById(R.id.ringtone_kind);
        // Strips only the last extension: song.mp3 gives song, and a.b.mp3 gives a.b.
        String base = sourceFile.getName().replaceFirst("\\.[^.]*$", "");
        name.setText(getString(R.string.ringtone_default_name, songName != null ? songName : base));
        // The kind saved is the checked button's position among the group's children, which must
        // follow the KIND order.
        new AlertDialog.Builder(this).setTitle(R.string.ringtone_save_title).setView(view)
                .setPositiveButton(R.string.ringtone_save, (dialog, which) ->
                        save(name.getText().toString(), kinds.indexOfChild(kinds.findViewById(kinds.getCheckedRadioButtonId()))))
                .setNegativeButton(R.string.cancel, null).show();
    }

    /** Writes the selection under the kind's folder of external storage, by a name not taken yet. */
    private void save(String title, int kind) {
        File dir = Environment.getExternalStoragePublicDirectory(KIND_DIRECTORIES[kind]);
        dir.mkdirs();
        String name = sourceFile.getName();
        // The new file keeps the source's extension, in lower case.
        String extension = name.substring(name.lastIndexOf('.')).toLowerCase(Locale.US);
        // A slash would make a subfolder, so slashes become underscores.
        File out = new File(dir, title.replace('/', '_') + extension);
        // Numbers are appended until a free name is found: Tone.mp3, then Tone 1.mp3, then Tone
        // 2.mp3.
        for (int i = 1; out.exists(); i++)
            out = new File(dir, title.replace('/', '_') + " " + i + extension);
        showProgress(R.string.ringtone_saving, false);
        // The selection's frames, from startPos to endPos, go to the save thread together with the
        // title and the kind.
        new SaveSoundFileThread(this, 0, out.getAbsolutePath(), startPos, endPos, 0, 0, title, kind).start();
    }

    /**
     * Adds the saved file to the media library with its kind's flags, tells the app's lists, and
     * offers to make a ringtone the default one. format is the kind.
     */
    public static void afterSave(final RingtoneEditActivity activity, CharSequence title, String outputPath, File file, int format) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, outputPath);
        values.put(MediaStore.MediaColumns.TITLE, title.toString());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        // Only .mp3 is marked audio/mpeg; any other extension is declared as WAV.
        values.put(MediaStore.MediaColumns.MIME_TYPE, outputPath.endsWith(".mp3") ? "audio/mpeg" : "audio/x-wav");
        values.put(MediaStore.Audio.Media.ARTIST, activity.artistName);
        // The duration is the length of the selection, not of the source song.
        values.put(MediaStore.Audio.Media.DURATION, activity.frameToMs(activity.endPos - activity.startPos));
        // Exactly one of the four kind flags is true.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, format == KIND_RINGTONE);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, format == KIND_NOTIFICATION);
        values.put(MediaStore.Audio.Media.IS_ALARM, format == KIND_ALARM);
        values.put(MediaStore.Audio.Media.IS_MUSIC, format == KIND_MUSIC);
        // Null if the insert fails, in which case no default-ringtone offer is made.
        final Uri uri = activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        // Callers receive the new entry's uri as the result.
        activity.setResult(RESULT_OK, new Intent().setData(uri));
        RingtoneUtils.reload(activity);
        activity.sendBroadcast(new Intent("com.music.mp3player.musicplayer.CUT_FILE"));
        Toast.makeText(activity, R.string.ringtone_saved, Toast.LENGTH_SHORT).show();
        if (format != KIND_RINGTONE || uri == null) {
            activity.finish();
            return;
        }
        // Not cancellable, so the editor closes only through one of the two buttons.
        new AlertDialog.Builder(activity).setMessage(R.string.ringtone_make_default).setCancelable(false)
                .setPositiveButton(R.string.ringtone_yes, (dialog, which) -> {
                    // Without the settings grant, this opens the system screen and the ringtone is
                    // not made the default this time; the editor closes either way.
                    if (MainActivity.canWriteSettings(activity)) {
                        RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, uri);
                        Toast.makeText(activity, R.string.ringtone_default_set, Toast.LENGTH_SHORT).show();
                    }
                    activity.finish();
                })
                .setNegativeButton(R.string.ringtone_no, (dialog, which) -> activity.finish()).show();
    }

    /** Logs the error and shows the message; after a failed load, closing it closes the editor. */
    public static void showError(final RingtoneEditActivity activity, String tag, CharSequence message, Exception error) {
        Log.e(tag, String.valueOf(message), error);
        // No dialog is shown for an editor that is already closing.
        if (activity.isFinishing())
            return;
        new AlertDialog.Builder(activity).setTitle(R.string.ringtone_error).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // A null sound file means the load failed and there is nothing to edit; after
                    // a failed play the editor stays open.
                    if (activity.soundFile == null)
                        activity.finish();
                }).show();
    }

    /** Shows the loaded file, all of it selected. */
    public static void onLoadFinished(RingtoneEditActivity activity) {
        activity.waveform.setSoundFile(activity.soundFile);
        activity.startPos = 0;
        activity.endPos = activity.soundFile.getNumFrames();
        // Both fades run on the main thread after the current work is done.
        activity.handler.post(new FadeInWaveformRunnable(activity));
        activity.handler.post(new FadeInMarkerRunnable(activity));
        updateDisplay(activity);
    }

    /**
     * Draws the selection, the markers, the times and, while playing, the playback line, which
     * WaveformRefreshRunnable moves on every 200 ms.
     */
    public static void updateDisplay(RingtoneEditActivity activity) {
        if (activity.soundFile == null)
            return;
        // Removing both first keeps at most one refresh pending, however often updateDisplay runs.
        activity.handler.removeCallbacks(activity.refreshRunnable);
        activity.handler.removeCallbacks(activity.updateDisplayRunnable);
        if (activity.playing) {
            int ms = activity.player.getCurrentPosition();
            // The inverse of frameToMs: at 44100 Hz and 1152 samples per frame, 5000 ms gives
            // 220500000 / 1152000 = 191 frames, truncated.
            activity.playbackPos = (int) (ms * (long) activity.soundFile.getSampleRate() / (1000L * activity.soundFile.getSamplesPerFrame()));
            // Playback pauses when it reaches the selection's end or when the player stops by
            // itself at the file's end. playing is then false, so no refresh is posted below.
            if (ms >= activity.playEndMs || !activity.player.isPlaying())
                activity.pause();
        }
        activity.waveform.setSelection(activity.startPos, activity.endPos);
        // -1 means no playback position, the same value getPlaybackPos reports.
        activity.waveform.setPlaybackPosition(activity.playing ? activity.playbackPos : -1);
        refreshStartMarker(activity);
        refreshEndMarker(activity);
        activity.startText.setText(activity.getString(R.string.ringtone_start, activity.formatTime(activity.startPos)));
        activity.endText.setText(activity.getString(R.string.ringtone_end, activity.formatTime(activity.endPos)));
        activity.lengthText.setText(activity.getString(R.string.ringtone_length, activity.formatTime(activity.endPos - activity.startPos)));
        if (activity.playing)
            activity.handler.post(activity.refreshRunnable);
    }

    /**
     * The accessors below give the helper threads and runnables that take this activity its
     * private state; each setter returns the value it stored.
     */
    public static Handler getHandler(RingtoneEditActivity activity) {
        return activity.handler;
    }

    public static SoundFile getSoundFile(RingtoneEditActivity activity) {
        return activity.soundFile;
    }

    public static SoundFile setSoundFile(RingtoneEditActivity activity, SoundFile soundFile) {
        activity.soundFile = soundFile;
        return soundFile;
    }

    public static File getSourceFile(RingtoneEditActivity activity) {
        return activity.sourceFile;
    }

    public static boolean isKeepGoing(RingtoneEditActivity activity) {
        return activity.keepGoing;
    }

    public static boolean setKeepGoing(RingtoneEditActivity activity, boolean keepGoing) {
        activity.keepGoing = keepGoing;
        return keepGoing;
    }

    public static long getLastUpdateTime(RingtoneEditActivity activity) {
        return activity.lastUpdateTime;
    }

    public static long setLastUpdateTime(RingtoneEditActivity activity, long time) {
        activity.lastUpdateTime = time;
        return time;
    }

    public static ProgressBar getProgressBar(RingtoneEditActivity activity) {
        return activity.progressBar;
    }

    public static View getMarkersView(RingtoneEditActivity activity) {
        return activity.markersView;
    }

    public static boolean setMarkersVisible(RingtoneEditActivity activity, boolean visible) {
        activity.markersVisible = visible;
        return visible;
    }

    public static View getWaveformContainer(RingtoneEditActivity activity) {
        return activity.waveformContainer;
    }

    public static boolean setWaveformVisible(RingtoneEditActivity activity, boolean visible) {
        activity.waveformVisible = visible;
        return visible;
    }

    public static WaveformView getWaveform(RingtoneEditActivity activity) {
        return activity.waveform;
    }

    public static int getPlaybackPos(RingtoneEditActivity activity) {
        // Applies the same -1 rule that updateDisplay uses for the waveform.
        return activity.playing ? activity.playbackPos : -1;
    }

    public static int getStartPos(RingtoneEditActivity activity) {
        return activity.startPos;
    }

    public static int getEndPos(RingtoneEditActivity activity) {
        return activity.endPos;
    }

    public static int getLastDisplayStartPos(RingtoneEditActivity activity) {
        return activity.lastDisplayStartPos;
    }

    public static int getLastDisplayEndPos(RingtoneEditActivity activity) {
        return activity.lastDisplayEndPos;
    }

    public static View getStartMarker(RingtoneEditActivity activity) {
        return activity.startMarker;
    }

    public static View getEndMarker(RingtoneEditActivity activity) {
        return activity.endMarker;
    }

    public static void refreshStartMarker(RingtoneEditActivity activity) {
        // Records the position last drawn, which is read back through getLastDisplayStartPos.
        activity.lastDisplayStartPos = activity.startPos;
        activity.placeMarker(activity.startMarker, activity.startPos);
    }

    public static void refreshEndMarker(RingtoneEditActivity activity) {
        activity.lastDisplayEndPos = activity.endPos;
        activity.placeMarker(activity.endMarker, activity.endPos);
    }

    private void placeMarker(View marker, int pos) {
        // Centers the marker on its frame: with the frame at x 300 and a marker 40 pixels wide,
        // the translation is 280.
        marker.setTranslationX(waveform.frameToX(pos) - marker.getWidth() / 2f);
    }

    public static Runnable getUpdateDisplayRunnable(RingtoneEditActivity activity) {
        return activity.updateDisplayRunnable;
    }

    /** Scrolls the waveform to put the view's marker, or the focused one of the markers, in the middle. */
    public void focusView(View view) {
        // The end marker is chosen when it is the view itself, or when the markers' container is
        // passed and the end marker has focus; anything else centers the start marker.
        int pos = view == endMarker || view == markersView && endMarker.hasFocus() ? endPos : startPos;
        // Shifts the offset by the marker's distance from the middle: offset 1000, a marker at x
        // 900 and a width of 600 give an offset of 1600.
        waveform.setOffset(waveform.getOffset() + waveform.frameToX(pos) - waveform.getWidth() / 2);
        updateDisplay(this);
    }
}
