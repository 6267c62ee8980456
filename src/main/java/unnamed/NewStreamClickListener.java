/*
 * Holds a PlayUrlActivity and forwards each click to its static openAddStreamDialog; the clicked
 * view is ignored.
 */
package unnamed;

import android.view.View;

import com.britetec.musicplayer.PlayUrlActivity;

public final class NewStreamClickListener implements View.OnClickListener {
    private PlayUrlActivity activity;

    public NewStreamClickListener(PlayUrlActivity activity) {
        this.activity = activity;
    }

    /**
     * Any click on the attached view opens the add-stream dialog.
     */
    public final void onClick(View view) {
        PlayUrlActivity.openAddStreamDialog(this.activity);
    }
}
