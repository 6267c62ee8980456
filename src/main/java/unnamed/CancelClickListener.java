/*
 * Closes the given dialog when the attached view is clicked; the activity argument is not stored.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.britetec.musicplayer.PlayUrlActivity;

public final class CancelClickListener implements View.OnClickListener {
    private Dialog dialog;

    public CancelClickListener(PlayUrlActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
