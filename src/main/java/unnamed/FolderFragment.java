/*
 * Shows a two-level browser of audio on device storage. The first level is a chooser for internal
 * storage or an SD card; the second is a folder list filled by a background FolderLoadTask. The
 * listener objects built in onCreateView share this fragment's package-private fields, chiefly
 * currentFolder, currentPath, adapter and loadMode, and call back into loadFolder and the loadSong
 * methods. Song lists come from loader 0, which scans currentPath. Callers set loadMode before a
 * load, and SongLoaderCallbacks uses it to decide what to do with the result. Values 0 and -1
 * trigger no action.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.britetec.musicplayer.MainActivity;
import com.britetec.musicplayer.R;
import com.britetec.musicplayer.model.Song;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FolderFragment extends BaseFragment {
    /**
     * Computed once when the class loads. Back navigation treats any folder whose path starts with
     * this as internal storage.
     */
    public static final String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Every caller shown synchronizes on this around loadFolder. The lock only covers starting the
     * task, not the background scan itself.
     */
    public static String loadLock = "lockLoadFolder";
    RecyclerView recyclerView;
    FolderAdapter adapter;
    /**
     * The folder the song loader scans. Storage buttons, item clicks and menu actions set it
     * before a load is restarted.
     */
    String currentPath = externalRoot;
    /**
     * The SD card root derived in onCreateView, or null when none is found. It also bounds back
     * navigation outside internal storage.
     */
    String sdCardPath;
    /**
     * Null while the storage chooser is showing. Otherwise it is the folder whose contents the
     * list displays.
     */
    File currentFolder;
    LinearLayout storageChooseLayout;
    LinearLayout folderViewLayout;
    MainActivity mainActivity;
    /**
     * Replaced by every finished song load, including loads whose loadMode triggers no action.
     */
    List<Song> songs;
    private TextView parentPathView;
    private LinearLayout internalStorageLayout;
    private LinearLayout sdCardLayout;
    /**
     * Shared with FolderLoadTask, which creates the dialog only when this is null; dismissLoading
     * sets it back to null.
     */
    ProgressDialog loadingDialog;
    private LoaderManager.LoaderCallbacks<List<Song>> loaderCallbacks = new SongLoaderCallbacks(this);
    /**
     * The action SongLoaderCallbacks takes when a load finishes: 1 play, 2 add to playlist, 3
     * queue, 5 edit, 6 edit tags, 7 ringtone, 8 delete, 9 share. Values 0 and -1 match no branch.
     */
    int loadMode = 0;
    PlaylistRefreshListener editTagsListener = new TagsEditedListener(this);
    private FolderEventHandler eventHandler = new FolderEventHandler(this);

    public FolderFragment() {
    }

    public static FolderFragment newInstance() {
        return new FolderFragment();
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        Log.d("EXTERNAL_ROOT_PATH", externalRoot);
        this.currentFolder = null;
        // currentFolder was just set to null, so listPlayableFiles returns an empty list and the
        // adapter starts empty.
        this.adapter = new FolderAdapter(this.mainActivity, this.listPlayableFiles(this.currentFolder));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_folder_fragment, container, false);
        this.parentPathView = (TextView) view.findViewById(R.id.tv_parentPath);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.browser_list);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.mainActivity));
        this.recyclerView.setAdapter(this.adapter);
        // The listeners are attached only after the adapter and views exist. The back listener is
        // installed on the activity, so Back is routed here while this view is alive.
        this.adapter.itemClickListener = new FolderItemClickListener(this);
        this.mainActivity.backPressListener = new FolderBackListener(this);
        this.adapter.menuListener = new FolderMenuListener(this);
        this.storageChooseLayout = (LinearLayout) view.findViewById(R.id.ll_storage_choose);
        this.internalStorageLayout = (LinearLayout) view.findViewById(R.id.ll_internal);
        this.sdCardLayout = (LinearLayout) view.findViewById(R.id.ll_sdcard);
        this.folderViewLayout = (LinearLayout) view.findViewById(R.id.ll_folderview);
        // Without read permission the chooser stays hidden; onStoragePermissionChanged
        // re-evaluates this later.
        if (hasStoragePermission(this.mainActivity)) {
            this.storageChooseLayout.setVisibility(View.VISIBLE);
        } else {
            this.storageChooseLayout.setVisibility(View.GONE);
        }
        this.sdCardPath = StorageHelper.getTmpDir();
        if (this.sdCardPath != null) {
            try {
                // Keeps only the part before the first /Android segment, so
                // /storage/card/Android/data/app/cache becomes /storage/card. If the segment is
                // absent, indexOf gives -1, substring throws, and sdCardPath becomes null.
                this.sdCardPath = this.sdCardPath.substring(0, this.sdCardPath.indexOf("/Android"));
            } catch (Exception e) {
                e.printStackTrace();
                this.sdCardPath = null;
            }
        }
        // The SD card button is offered only when a root was found, so SdCardClickListener always
        // starts from a derived path.
        if (this.sdCardPath != null) {
            this.sdCardLayout.setVisibility(View.VISIBLE);
        } else {
            this.sdCardLayout.setVisibility(View.GONE);
        }
        this.internalStorageLayout.setOnClickListener(new InternalStorageClickListener(this));
        this.sdCardLayout.setOnClickListener(new SdCardClickListener(this));
        return view;
    }

    /**
     * Returns the subfolders that contain music known to MediaStore plus the audio files directly
     * inside folder. It returns an empty list for a null folder, missing permission, an unreadable
     * folder or any exception.
     */
    private ArrayList<File> listPlayableFiles(File folder) {
        ArrayList<File> list = new ArrayList<>();

        try {
            if (folder == null) {
                list = new ArrayList<>();
                return list;
            }

            if (!hasStoragePermission(this.mainActivity)) {
                return list;
            }

            list = new ArrayList<>();
            File[] children = folder.listFiles();
            // listFiles returns null for a path that is not a directory or cannot be read.
            if (children == null) {
                return list;
            }

            for (File child : children) {
                if (child.isDirectory()) {
                    // Each child is queried in its own try, so one failing query skips only that
                    // subfolder.
                    try {
                        if (this.hasMediaInFolder(child.getAbsolutePath())) {
                            list.add(child);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (ShareUtils.isAudioFile(child)) {
                    list.add(child);
                }
            }

            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    /**
     * Restarts loader 0 with only a position. The callbacks keep whatever itemPath an earlier load
     * set.
     */
    public final void loadSongAtPosition(int itemPosition) {
        try {
            Bundle args = new Bundle();
            args.putInt("key_current_pos", itemPosition);
            if (hasStoragePermission(this.mainActivity)) {
                // restartLoader discards any running load of id 0 and builds a new loader over
                // currentPath. Callers therefore set currentPath and loadMode before calling this.
                this.getLoaderManager().restartLoader(0, args, this.loaderCallbacks);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void loadSongAtPath(int itemPosition, String itemPath) {
        try {
            Bundle args = new Bundle();
            args.putInt("key_current_pos", itemPosition);
            // The path lets SongLoaderCallbacks find the tapped song in the new list by path
            // rather than by position.
            args.putString("key_item_path", itemPath);
            if (hasStoragePermission(this.mainActivity)) {
                this.getLoaderManager().restartLoader(0, args, this.loaderCallbacks);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            // With loadMode 0, the first load only fills songs. initLoader reuses an existing
            // loader 0 instead of restarting it.
            this.loadMode = 0;
            if (hasStoragePermission(this.mainActivity)) {
                this.getLoaderManager().initLoader(0, null, this.loaderCallbacks);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();

        try {
            // This clears the -1 set in onPause, but a load that finished during the pause has
            // already been ignored.
            this.loadMode = 0;
            if (this.currentFolder != null) {
                // Restores the path label for the folder that was open before the pause.
                this.parentPathView.setText(this.currentFolder.getAbsolutePath());
            }

            if (hasStoragePermission(this.mainActivity)) {
                if (this.currentFolder == null) {
                    this.storageChooseLayout.setVisibility(View.VISIBLE);
                    this.folderViewLayout.setVisibility(View.GONE);
                } else {
                    this.storageChooseLayout.setVisibility(View.GONE);
                    this.folderViewLayout.setVisibility(View.VISIBLE);
                }
            } else {
                this.storageChooseLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        // -1 matches no branch in onLoadFinished, so a load that finishes while paused only
        // updates songs.
        this.loadMode = -1;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // mainActivity stays null if the host is another activity. getSafeContext covers that
        // case.
        if (context instanceof MainActivity) {
            this.mainActivity = (MainActivity) context;
        }

    }

    /**
     * Shows the new path at once and starts a FolderLoadTask that refills adapter. A null folder
     * or missing permission does nothing. AsyncTask.execute must be called from the main thread.
     */
    void loadFolder(FolderAdapter adapter, File folder) {
        try {
            if (folder != null && hasStoragePermission(this.mainActivity)) {
                this.parentPathView.setText(folder.getAbsolutePath());
                (new FolderLoadTask(this, folder, adapter)).execute(new Void[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does a linear search for an exact path match in a copy of RingtoneUtils.getSongList. The
     * loop bound therefore does not change mid-search. FolderLoadTask calls this once for every
     * audio file, from its background thread.
     */
    boolean songExistsAtPath(String filePath) {
        List<Song> list = new ArrayList<>();
        list.addAll(RingtoneUtils.getSongList());
        boolean result = false;
        if (list.size() > 0) {
            int i;
            for (i = 0; i < list.size(); ++i) {
                try {
                    Song song = list.get(i);
                    if (song != null && song.path != null && song.path.equals(filePath)) {
                        result = true;
                        break;
                    }
                } catch (IndexOutOfBoundsException e) {
                    int listSize = list.size();
                    int songListSize = RingtoneUtils.getSongList().size();
                    String message = e.getMessage();
                    ErrorLogger.appendCrashLog(this.getContext(), "FolderFragment_checkSongExists",
                            "FolderFragment_checkSongExists, IndexOutOfBoundsException Path: " + filePath + " index i: " + i + " list size: " + listSize + " SongUtils.getListSong(), size: " + songListSize + message,
                            "[1]");
                    ErrorLogger.reportCrashAsync("FolderFragment_checkSongExists", this.getContext());
                } catch (NullPointerException e) {
                    int listSize = list.size();
                    int songListSize = RingtoneUtils.getSongList().size();
                    String message = e.getMessage();
                    ErrorLogger.appendCrashLog(this.getContext(), "FolderFragment_checkSongExists_null",
                            "FolderFragment_checkSongExists, NullPointerException Path: " + filePath + " index i: " + i + " list size: " + listSize + " SongUtils.getListSong(), size: " + songListSize + message,
                            "[1]");
                    ErrorLogger.reportCrashAsync("FolderFragment_checkSongExists_null", this.getContext());
                }
            }
        }

        return result;
    }

    /**
     * Returns the index of the first song whose path equals path, or 0 when none matches. For
     * example, paths [a, b, c] with path b give 1, and path z gives 0. A null song path throws
     * inside the loop, and the method returns 0.
     */
    static int indexOfSongPath(List<Song> listSong, String path) {
        int result = 0;

        try {
            for (int i = 0; i < listSong.size(); ++i) {
                if (listSong.get(i).path.equals(path)) {
                    result = i;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * The SDK check guards checkSelfPermission, which exists only from API 23. The annotation
     * silences the lint warning about that.
     */
    @SuppressLint("NewApi")
    private static boolean hasStoragePermission(Context context) {
        // Below API 23 the permission is granted at install time.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public final void onStoragePermissionChanged() {
        // Called when permission changes, so the chooser appears without recreating the view.
        if (hasStoragePermission(this.mainActivity)) {
            this.storageChooseLayout.setVisibility(View.VISIBLE);
        } else {
            this.storageChooseLayout.setVisibility(View.GONE);
        }

    }

    /**
     * True when at least one music row's _data lies under the folder path. Only the row count is
     * needed, hence the constant projection.
     */
    private boolean hasMediaInFolder(String path) {
        boolean result = false;
        String selection = "is_music != 0 AND _data LIKE ?";
        // The trailing /% lets LIKE match files at any depth below path. For example,
        // /sdcard/Music matches /sdcard/Music/a.mp3 and /sdcard/Music/x/b.mp3 but not
        // /sdcard/Music2/c.mp3.
        String[] selectionArgs = new String[]{path + "/%"};
        Cursor cursor = null;

        try {
            // getActivity returns null after detach, which throws here. The query is then retried
            // through the stored mainActivity.
            cursor = this.getActivity().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"1"}, selection, selectionArgs, null);
        } catch (Exception e) {
            try {
                cursor = this.mainActivity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"1"}, selection, selectionArgs, null);
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            e.printStackTrace();
        }

        // A failed query leaves cursor null, and the folder counts as having no music.
        if (cursor != null && cursor.getCount() != 0) {
            result = true;
        }

        if (cursor != null) {
            cursor.close();
        }

        return result;
    }

    final void dismissLoading() {
        // Touches the dialog only while the host activity is alive. Setting the field to null
        // makes the next FolderLoadTask create a fresh dialog.
        if (this.getActivity() != null && !this.getActivity().isDestroyed() && !this.getActivity().isFinishing()) {
            if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                this.loadingDialog.dismiss();
                this.loadingDialog = null;
            }
        }

    }

    final Context getSafeContext() {
        // Prefers the stored activity but falls back to getActivity when onAttach did not receive
        // a MainActivity.
        return this.mainActivity != null ? this.mainActivity : this.getActivity();
    }

    @Override
    public final void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the fragment.
        this.dismissLoading();
        super.onDestroy();
    }
}
