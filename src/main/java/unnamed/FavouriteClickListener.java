/*
 * Click listener that toggles the favourite flag of PlayUrlActivity's current stream URL in its
 * stream store, then redraws the indicator.
 */
package unnamed;

import android.view.View;

import com.britetec.musicplayer.PlayUrlActivity;

public final class FavouriteClickListener implements View.OnClickListener {
    private PlayUrlActivity activity;

    public FavouriteClickListener(PlayUrlActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view){
        // Inverts the stored favourite flag for the current URL, then refreshes the favourite
        // indicator to match the new state.
        PlayUrlActivity.getStreamStore(this.activity).setFavourite(PlayUrlActivity.getStreamUrl(), !PlayUrlActivity.getStreamStore(this.activity).isFavourite(PlayUrlActivity.getStreamUrl()));
        // Comes after the write so the indicator reads the new flag.
        PlayUrlActivity.refreshFavouriteState(this.activity);
    }
}
