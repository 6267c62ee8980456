package unnamed;

import android.app.Activity;
import android.view.View;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    private final Activity activity;
    public PrivacyPolicyClickListener(Activity activity) { this.activity = activity; }
    public void onClick(View view) { }
}
