/*
 * A dialog with a minute picker that starts, replaces or clears one process-wide sleep timer. The
 * timer is a delayed post of pauseTask on a main-thread Handler. Starting always cancels any
 * pending post first. After that, it posts again only for a positive minute value.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Toast;

import com.britetec.musicplayer.PlaybackService;
import com.britetec.musicplayer.R;

/**
 * Asks for minutes, then pauses playback once they have passed. A new choice replaces the running
 * timer; 0 minutes turns it off.
 */
public final class SleepTimerDialog extends Dialog implements View.OnClickListener {
    /**
     * Static so the pending pause outlives the dialog, and a later dialog can cancel it with the
     * same handler.
     */
    private static final Handler timer = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, which removeCallbacks needs in order to find and cancel an earlier
     * post.
     */
    private static final Runnable pauseTask = new Runnable() {
        public void run() {
            PlaybackService service = PlaybackService.getInstance();
            // The service may have gone by the time the timer fires; then nothing happens.
            if (service != null) {
                service.pause("sleep timer");
            }
        }
    };
    private final NumberPicker minutes;

    public SleepTimerDialog(Activity activity) {
        super(activity);
        setTitle(R.string.sleep_timer);
        setContentView(R.layout.dialog_sleep_timer);
        minutes = (NumberPicker) findViewById(R.id.sleep_minutes);
        minutes.setMinValue(0);
        // Allows 0 to 180 minutes, with 30 preselected.
        minutes.setMaxValue(180);
        minutes.setValue(30);
        findViewById(R.id.sleep_start).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.sleep_start) {
            timer.removeCallbacks(pauseTask);
            if (minutes.getValue() > 0) {
                // Example: 45 minutes gives a delay of 45 × 60000 = 2,700,000 ms.
                timer.postDelayed(pauseTask, minutes.getValue() * 60000L);
            }
            // The confirmation also shows for 0, which has just cleared the timer.
            Toast.makeText(getContext(), getContext().getString(R.string.sleep_timer_set, minutes.getValue()), Toast.LENGTH_SHORT).show();
        }
        // Both buttons close the dialog; only the start button touches the timer.
        dismiss();
    }
}
