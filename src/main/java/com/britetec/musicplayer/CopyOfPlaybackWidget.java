/*
 * Widget provider that, on each update, resets every given widget to a prompt asking the user to
 * pick a song. It wires the song area and three buttons to PlaybackService through service
 * PendingIntents, so each tap starts the service with one of four actions: choose song, toggle,
 * next or previous.
 */
package com.britetec.musicplayer;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class CopyOfPlaybackWidget extends AppWidgetProvider {


    public void onUpdate(Context context
            , AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        int count = appWidgetIds.length;
        // The loop stops once i reaches the number of ids, so an empty id array returns at once
        // without updating any widget.
        for (int i = 0; ; i++) {
            if (i >= count) {
                return;
            }
            int widgetId = appWidgetIds[i];
            // A fresh RemoteViews is built for each widget, so no click bindings carry over
            // between ids.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.playback_widget);
            views.setTextViewText(R.id.title
                    , context.getResources().getString(R.string.touch_to_select_a_song));
            // All four PendingIntents share request code 0 but differ in action, so the system
            // keeps them as separate intents. Flags 0 reuses any matching PendingIntent that
            // already exists, unchanged.
            views.setOnClickPendingIntent(R.id.song_info
                    , PendingIntent.getService(context, 0
                            , new Intent(context, PlaybackService.class).
                                    setAction("com.britetec.musicplayer.ACTION_CHOOSE_SONG"), 0));
            views.setOnClickPendingIntent(R.id.play_pause_toggle
                    , PendingIntent.getService(context, 0
                            , new Intent(context, PlaybackService.class).
                                    setAction("com.britetec.musicplayer.ACTION_TOGGLE"), 0));
            views.setOnClickPendingIntent(R.id.next
                    , PendingIntent.getService(context, 0
                            , new Intent(context, PlaybackService.class).
                                    setAction("com.britetec.musicplayer.ACTION_NEXT"), 0));

            views.setOnClickPendingIntent(R.id.prev
                    , PendingIntent.getService(context, 0
                            , new Intent(context, PlaybackService.class).
                                    setAction("com.britetec.musicplayer.ACTION_PREVIOUS"), 0));

            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }

    public void onEnabled(Context context) {
        context.getResources().getDimensionPixelSize(R.dimen.widget_art_size);
    }

    public void onDisabled(Context context) {
    }
}
