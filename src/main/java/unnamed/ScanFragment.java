/*
 * Scan screen that lists song files found on storage. Its static cache of scanned songs and its
 * map of scan flags by path outlive each fragment and are shared with LoadSongsTask, which fills
 * or prunes the cache. onCreateView wires the views, starts LoadSongsTask, asks for storage read
 * access and calls refresh, which replaces any running ScanSongFilesTask with a new one; onPause
 * cancels both tasks. The permission result either rescans or stops the scan, and it may offer the
 * system settings page.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.britetec.musicplayer.MainActivity;
import com.britetec.musicplayer.R;
import com.britetec.musicplayer.model.SongFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ScanFragment extends BaseFragment {
    /**
     * Absolute path of external storage, computed once when the class loads.
     */
    public static final String externalStorageDir;
    /**
     * Being static, the list outlives each fragment; LoadSongsTask reloads it from the database
     * only when it is empty.
     */
    public static List<SongFile> scannedSongs;
    /**
     * Scan flags keyed by file path; LoadSongsTask removes the entry of each cached song it
     * resets.
     */
    static Map<String, Boolean> scanFlags;
    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    MainActivity mainActivity;
    /**
     * Storage root cut from the temp dir path, or null when that path is missing or has no
     * /Android segment.
     */
    String storageRoot;
    TextView scanFileText;
    TextView resultsText;
    TextView scanButton;
    LinearLayout resultsLayout;
    ProgressBar progressBar;
    private RecyclerView recyclerView;
    ScanResultsAdapter scanAdapter;
    private ScanSongFilesTask scanTask;
    private LoadSongsTask loadTask;

    static {
        externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        scannedSongs = new ArrayList();
        scanFlags = new HashMap();
    }

    // Asks for read access to external storage when it has not been granted yet.
    static void requestStoragePermission(ScanFragment fragment) {
        List<String> permissions = new ArrayList<>();
        // Up to API 23 the support-library check is used; newer versions call the activity's own
        // checkSelfPermission.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                permissions.add("android.permission.READ_EXTERNAL_STORAGE");
            }
        } else if (fragment.getActivity().checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        // Nothing is requested when access is already granted, so no result callback follows.
        if (permissions.size() > 0) {
            // Request code 125 is the one onRequestPermissionsResult matches.
            fragment.requestPermissions(permissions.toArray(new String[permissions.size()]), 125);
        }
    }

    public static ScanFragment newInstance() {
        return new ScanFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
    }

    @Override
    public final void refresh() {
        // The old task is cancelled before the field is replaced, so the fragment keeps a handle
        // to at most one scan task.
        if (scanTask != null) {
            scanTask.cancel(true);
            scanTask = null;
        }
        scanTask = new ScanSongFilesTask(this, mainActivity);
        scanTask.execute(new Integer[0]);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        storageRoot = StorageHelper.getTmpDir();
        scanAdapter = new ScanResultsAdapter((MainActivity) getActivity());
        if (storageRoot != null) {
            try {
                // For example, /storage/emulated/0/Android/data/app/cache gives
                // /storage/emulated/0; with no /Android, indexOf returns -1, substring throws, and
                // the root becomes null.
                storageRoot = storageRoot.substring(0, storageRoot.indexOf("/Android"));
            } catch (Exception e) {
                storageRoot = null;
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Both tasks are cancelled on pause; LoadSongsTask's prune loop checks isCancelled and
        // stops early.
        if (scanTask != null) {
            scanTask.cancel(true);
            scanTask = null;
        }
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.menu_scan_fragment, menu);
        // The progress bar lives in a menu action view, so it is null until the options menu is
        // created; the permission handler checks for that.
        progressBar = (ProgressBar) MenuItemCompat
                .getActionView(menu.findItem(R.id.item_progressbar))
                .findViewById(R.id.progressbar);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan, container, false);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.title_scan_songs));
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getString(R.string.title_scan_songs));
        resultsLayout = (LinearLayout) view.findViewById(R.id.layout_results);
        scanFileText = (TextView) view.findViewById(R.id.tv_scan_file);
        resultsText = (TextView) view.findViewById(R.id.tv_results);
        scanButton = (TextView) view.findViewById(R.id.action_scan);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(scanAdapter);
        // An earlier load task is cancelled before a new one starts on the shared cache.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loadTask = new LoadSongsTask(this);
        loadTask.execute(new Void[0]);
        scanButton.setOnClickListener(new ScanButtonListener(this));
        // Starts the permission request; refresh below runs the scan whether or not access is
        // granted yet, and a later grant runs refresh again.
        requestStoragePermission(this);
        refresh();
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The view is looked up in the activity's layout and hidden only when it is found and
        // visible.
        if (mainActivity.findViewById(R.id.track_info) != null && mainActivity.findViewById(R.id.track_info).getVisibility() == View.VISIBLE) {
            mainActivity.findViewById(R.id.track_info).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 125:
                final Map<String, Integer> results = new HashMap<String, Integer>();
                // Seeded as denied, so result arrays that omit the permission, as when the request
                // is interrupted, start no scan.
                results.put("android.permission.READ_EXTERNAL_STORAGE", PackageManager.PERMISSION_DENIED);
                for (int i = 0; i < permissions.length; ++i) {
                    // Entries from the result replace the seed; for example, permissions
                    // [READ_EXTERNAL_STORAGE] with grantResults [0] map it to PERMISSION_GRANTED
                    // and the scan restarts.
                    results.put(permissions[i], grantResults[i]);
                }
                if (results.get("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    refresh();
                    break;
                }
                // On denial the spinner is hidden and any running scan is cancelled.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (scanTask != null) {
                    scanTask.cancel(true);
                    scanTask = null;
                }
                // This returns false, among other cases, after the user denied with don't ask
                // again; then the dialog offers the app settings page instead of another request.
                if (!shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage(getString(R.string.open_app_grant_permission))
                            .setPositiveButton(getString(android.R.string.ok), new OpenSettingsListener(this))
                            .setNegativeButton(getString(android.R.string.cancel), null)
                            .create().show();
                    break;
                }
                break;
            default:
                // Other request codes go to the base fragment.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
