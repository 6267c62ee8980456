/*
 * App widget provider with two update paths. onUpdate shows a prompt to pick a song.
 * updateWidgets, given a PlaybackService, fills in the song title, artist, album art and a play or
 * pause icon. Both paths attach the same four service PendingIntents through bindControlIntents,
 * and the artwork size comes from a static field that onEnabled sets.
 */
package com.britetec.musicplayer;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import unnamed.ArtworkLoader;

public class PlaybackWidget extends AppWidgetProvider {
    /**
     * Pixel edge length used for both the width and the height of the album art. It is 0 until
     * onEnabled runs in this process.
     */
    private static int artworkSize;

    public static void updateWidgets(PlaybackService service
            , int[] widgetIds) {

        for (int i = 0; ; i += 1) {
            if (i >= widgetIds.length) {
                return;
            }
            int widgetId = widgetIds[i];
            // With a null service the loop still walks every id but updates none of them.
            if (service != null) {
                AppWidgetManager widgetManager = AppWidgetManager.getInstance(service);
                RemoteViews views = new RemoteViews(service.getPackageName(), R.layout.playback_widget);
                views.setTextViewText(R.id.title, service.getSongTitle());
                views.setTextViewText(R.id.artist, service.getSongArtist());

                // The album id is boxed to a Long for the loader. A null bitmap falls back to the
                // default artwork.
                Bitmap artwork = ArtworkLoader.getInstance().getArtwork(Long.valueOf(service.getAlbumId()), artworkSize, artworkSize);
                if (artwork != null) {
                    views.setImageViewBitmap(R.id.album_artwork, artwork);
                } else {
                    views.setImageViewResource(R.id.album_artwork, R.drawable.default_artwork);
                }

                // Reads the service's playing flag directly: a pause icon while playing, a play
                // icon otherwise.
                if (service.playing) {
                    views.setImageViewResource(R.id.play_pause_toggle, R.drawable.ic_pause_notifi);
                } else {
                    views.setImageViewResource(R.id.play_pause_toggle, R.drawable.ic_play_small);
                }
                bindControlIntents(service, views);
                widgetManager.updateAppWidget(widgetId, views);
            }
        }
    }

    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        int count = appWidgetIds.length;
        for (int i = 0; ; i += 1) {
            if (i >= count) {
                return;
            }
            int widgetId = appWidgetIds[i];
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.playback_widget);
            views.setTextViewText(R.id.title, context.getResources().getString(R.string.touch_to_select_a_song));
            bindControlIntents(context, views);
            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }

    public void onEnabled(Context context) {
        // Runs when the first widget instance is added and caches the dimension for every later
        // updateWidgets call.
        artworkSize = context.getResources().getDimensionPixelSize(R.dimen.widget_art_size);
    }

    public void onDisabled(Context context) {
    }

    /**
     * Binds the song area and three buttons to PlaybackService. The four intents share request
     * code 0 but differ in action, so each stays a distinct PendingIntent.
     */
    private static void bindControlIntents(Context context, RemoteViews views) {
        views.setOnClickPendingIntent(R.id.song_info, PendingIntent.getService(context, 0, new Intent(context, PlaybackService.class).setAction("com.britetec.musicplayer.ACTION_CHOOSE_SONG"), 0));
        views.setOnClickPendingIntent(R.id.play_pause_toggle, PendingIntent.getService(context, 0, new Intent(context, PlaybackService.class).setAction("com.britetec.musicplayer.ACTION_TOGGLE"), 0));
        views.setOnClickPendingIntent(R.id.next, PendingIntent.getService(context, 0, new Intent(context, PlaybackService.class).setAction("com.britetec.musicplayer.ACTION_NEXT"), 0));
        views.setOnClickPendingIntent(R.id.prev, PendingIntent.getService(context, 0, new Intent(context, PlaybackService.class).setAction("com.britetec.musicplayer.ACTION_PREVIOUS"), 0));
    }
}
