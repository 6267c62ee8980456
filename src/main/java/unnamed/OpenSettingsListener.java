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
        // Flags are NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS; the intent opens this app's
        // details page in system settings.
        intent.addFlags(268435456);
        intent.setData(Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
        intent.addFlags(268435456);
        intent.addFlags(1073741824);
        intent.addFlags(8388608);
        fragment.startActivityForResult(intent, 1235);
    }
}
