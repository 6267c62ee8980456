package unnamed;

import android.app.Activity;
import android.app.Dialog;

public final class SleepTimerDialog extends Dialog {
    public SleepTimerDialog(Activity activity) { super(activity); }
}
