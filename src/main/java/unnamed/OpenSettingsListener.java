/*
 * Dialog button handler that sends the user to this app's page in system settings, started for
 * result with request code 1235.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenSettingsListener implements DialogInterface.OnClickListener {
    private ScanFragment fragment;

    OpenSettingsListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Opens this app's details page in system settings.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The data URI has the form package:<app package name>, which picks the app that the
        // details page shows.
        intent.setData(Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NO_HISTORY keeps the settings screen off the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        fragment.startActivityForResult(intent, 1235);
    }
}
