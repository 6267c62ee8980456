/*
 * Click handler that builds a VIEW intent from an address held in a string resource and starts it
 * from the stored activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.britetec.musicplayer.R;

/**
 * Opens the privacy policy in a browser.
 */
public final class PrivacyPolicyClickListener implements View.OnClickListener {
    private final Activity activity;

    public PrivacyPolicyClickListener(Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The address lives in resources, so it can change without touching this class.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
    }
}
