/*
 * Receives media button broadcasts and counts presses for each kind of key in static counters
 * shared by all receiver instances. A press whose key code differs from last_key_code posts a
 * MediaButtonTask 800 ms later. handleKeyCode turns the count for one key code into a single app
 * broadcast and resets that count and last_key_code. Ordered media button broadcasts are aborted
 * here, so lower-priority receivers do not get them.
 */
package com.britetec.musicplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import unnamed.MediaButtonTask;

public class MediaButtonIntentReceiver extends BroadcastReceiver {

    private static int next_counter = 0;
    private static int previous_counter = 0;
    private static int play_pause_counter = 0;
    private static int stop_counter = 0;
    /**
     * Zero means no burst is pending; otherwise it holds the key code whose delayed task is
     * already posted.
     */
    private static int last_key_code = 0;


    public static int getLastKeyCode() {
        return last_key_code;
    }


    /**
     * Turns the count for keyCode into at most one broadcast, then resets that counter. It also
     * clears last_key_code, so the next press schedules a fresh task.
     */
    public static void handleKeyCode(MediaButtonIntentReceiver receiver
            , Context context, int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                // Three or more play/pause presses skip to the next track.
                if (play_pause_counter > 2) {
                    context.sendBroadcast(new Intent("com.music.mp3player.musicplayer.HEADPHONE_AUDIO_NEXT"));
                } else if (play_pause_counter > 0) {
                    context.sendBroadcast(new Intent("com.music.mp3player.musicplayer.HEADPHONE_AUDIO_TOGGLE"));
                }
                play_pause_counter = 0;
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                if (stop_counter > 0) {
                    context.sendBroadcast(new Intent("com.music.mp3player.musicplayer.HEADPHONE_AUDIO_STOP"));
                }
                stop_counter = 0;
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                if (next_counter > 0) {
                    context.sendBroadcast(new Intent("com.music.mp3player.musicplayer.HEADPHONE_AUDIO_NEXT"));
                }
                next_counter = 0;
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                if (previous_counter > 0) {
                    context.sendBroadcast(new Intent("com.music.mp3player.musicplayer.HEADPHONE_AUDIO_PREV"));
                }
                previous_counter = 0;
                break;
            default:
                break;
        }
        // Cleared for every key code, so the next press of any key posts a new task.
        last_key_code = 0;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i("MediaButtonIntentReceiver", action.toString() + " happended");

        if (!Intent.ACTION_MEDIA_BUTTON.equals(action)) {
            Log.i("MediaButtonIntentReceiver"
                    , "no media button information");
        } else {
            KeyEvent keyEvent = intent
                    .getParcelableExtra(Intent.EXTRA_KEY_EVENT);

            if (keyEvent != null) {
                // Presses are counted and handled together after a short delay.
                if (last_key_code != keyEvent.getKeyCode()) {
                    last_key_code = keyEvent.getKeyCode();

                    // The Handler binds to the looper of the thread running onReceive, which for a
                    // receiver is the main thread, so the task runs there after 800 ms.
                    Handler handler = new Handler();
                    Runnable task = new MediaButtonTask(this, context);
                    handler.postDelayed(task, 800L);
                }

                // Counting happens after scheduling, so the press that starts a burst is counted
                // too. Every KeyEvent received adds one whatever its action, and key codes outside
                // these cases are ignored.
                int keyCode = keyEvent.getKeyCode();
                switch (keyCode) {
                    case KeyEvent.KEYCODE_MEDIA_STOP:
                        stop_counter++;
                        break;
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        play_pause_counter++;
                        break;
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        next_counter++;
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        previous_counter++;
                }
            }
            // abortBroadcast is only valid on ordered delivery, hence the check.
            if (isOrderedBroadcast())
                abortBroadcast();
        }
    }
}
