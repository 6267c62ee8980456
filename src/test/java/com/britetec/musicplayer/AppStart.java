/*
 * A start run rather than a check: it has no assertions and fails only on an exception. Storage is
 * pointed at a host folder, then the test library and the playback service are started. Each
 * library song is given to the shadow media player before the main activity is launched, so the
 * screen opens on songs that can play.
 */
package com.britetec.musicplayer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.TestMedia;

/**
 * The start, run by the README's start command: the app in Robolectric, its host here. The folder
 * -Dmusic.dir becomes the device's external storage; the launcher intent starts MainActivity in
 * PlayerApplication; the texts on the screen are printed and a PNG screenshot is written.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Falls back to the working directory when music.dir is not set, and runs before the
        // library and service start.
        ShadowEnvironment.setExternalStorageDirectory(new File(System.getProperty("music.dir", ".")).getAbsoluteFile().toPath());
        TestMedia.startLibrary();
        // Every song the library reports gets a media info entry, because the shadow player cannot
        // prepare a path it has no entry for; durations under one second are raised to 1000 ms.
        Cursor songs = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data", "duration"}, null, null, null);
        while (songs.moveToNext()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(songs.getString(0)), new ShadowMediaPlayer.MediaInfo(Math.max(songs.getInt(1), 1000), 0));
        }
        songs.close();
        TestMedia.startService();

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        View screen = Robolectric.buildActivity(MainActivity.class, launch).setup().get().getWindow().getDecorView();
        // Runs the work queued on the main looper before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        print(screen);

        // The bitmap takes the decor view's laid-out size; GraphicsMode NATIVE makes the drawing
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("screenshot", "start.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    /**
     * Walks the views depth first and stops at any view that is not VISIBLE, so hidden subtrees
     * print nothing; empty texts are skipped.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
