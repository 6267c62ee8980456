/*
 * Saves the tapped background's grid index under key_background in the default shared preferences.
 * It then restarts the app's launch activity so the choice is applied.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.britetec.musicplayer.activities.ChooseBackgroundActivity;

final class BackgroundClickListener implements View.OnClickListener {
    private BackgroundAdapter adapter;
    private int position;

    BackgroundClickListener(BackgroundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        ChooseBackgroundActivity activity = this.adapter.activity;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        // The stored value is a grid position, so it only names the same background while the
        // backgrounds array keeps its order.
        editor.putInt("key_background", this.position);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the relaunched activity already sees the new index.
        editor.apply();
        // Relaunch the app so the new background is applied
        Intent intent = this.adapter.activity.getPackageManager().getLaunchIntentForPackage(this.adapter.activity.getPackageName());
        // Clears the activities above the launched one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.adapter.activity.startActivity(intent);
    }
}
