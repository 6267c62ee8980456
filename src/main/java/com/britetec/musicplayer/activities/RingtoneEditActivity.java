package com.britetec.musicplayer.activities;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import java.io.File;
import unnamed.SoundFile;
import unnamed.UpdateDisplayRunnable;
import unnamed.WaveformView;

public class RingtoneEditActivity extends BaseActivity {
    private final Handler handler = new Handler();
    private SoundFile soundFile;
    private File sourceFile;
    private boolean keepGoing = true;
    private long lastUpdateTime;
    private ProgressBar progressBar;
    private View markersView;
    private boolean markersVisible;
    private View waveformContainer;
    private boolean waveformVisible;
    private WaveformView waveform;
    private int playbackPos;
    private int startPos;
    private int endPos;
    private int lastDisplayStartPos;
    private int lastDisplayEndPos;
    private View startMarker;
    private View endMarker;
    private Runnable updateDisplayRunnable = new UpdateDisplayRunnable(this);

    public static void afterSave(RingtoneEditActivity activity, CharSequence title, String outputPath, File file, int format) { }
    public static void showError(RingtoneEditActivity activity, String tag, CharSequence message, Exception error) { }
    public static void onLoadFinished(RingtoneEditActivity activity) { }
    public static void updateDisplay(RingtoneEditActivity activity) { }
    public static Handler getHandler(RingtoneEditActivity activity) { return activity.handler; }
    public static SoundFile getSoundFile(RingtoneEditActivity activity) { return activity.soundFile; }
    public static SoundFile setSoundFile(RingtoneEditActivity activity, SoundFile soundFile) { activity.soundFile = soundFile; return soundFile; }
    public static File getSourceFile(RingtoneEditActivity activity) { return activity.sourceFile; }
    public static boolean isKeepGoing(RingtoneEditActivity activity) { return activity.keepGoing; }
    public static boolean setKeepGoing(RingtoneEditActivity activity, boolean keepGoing) { activity.keepGoing = keepGoing; return keepGoing; }
    public static long getLastUpdateTime(RingtoneEditActivity activity) { return activity.lastUpdateTime; }
    public static long setLastUpdateTime(RingtoneEditActivity activity, long time) { activity.lastUpdateTime = time; return time; }
    public static ProgressBar getProgressBar(RingtoneEditActivity activity) { return activity.progressBar; }
    public static View getMarkersView(RingtoneEditActivity activity) { return activity.markersView; }
    public static boolean setMarkersVisible(RingtoneEditActivity activity, boolean visible) { activity.markersVisible = visible; return visible; }
    public static View getWaveformContainer(RingtoneEditActivity activity) { return activity.waveformContainer; }
    public static boolean setWaveformVisible(RingtoneEditActivity activity, boolean visible) { activity.waveformVisible = visible; return visible; }
    public static WaveformView getWaveform(RingtoneEditActivity activity) { return activity.waveform; }
    public static int getPlaybackPos(RingtoneEditActivity activity) { return activity.playbackPos; }
    public static int getStartPos(RingtoneEditActivity activity) { return activity.startPos; }
    public static int getEndPos(RingtoneEditActivity activity) { return activity.endPos; }
    public static int getLastDisplayStartPos(RingtoneEditActivity activity) { return activity.lastDisplayStartPos; }
    public static int getLastDisplayEndPos(RingtoneEditActivity activity) { return activity.lastDisplayEndPos; }
    public static View getStartMarker(RingtoneEditActivity activity) { return activity.startMarker; }
    public static View getEndMarker(RingtoneEditActivity activity) { return activity.endMarker; }
    public static void refreshStartMarker(RingtoneEditActivity activity) { }
    public static void refreshEndMarker(RingtoneEditActivity activity) { }
    public static Runnable getUpdateDisplayRunnable(RingtoneEditActivity activity) { return activity.updateDisplayRunnable; }
    public void focusView(View view) { }
}
