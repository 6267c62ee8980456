/*
 * Builds the list rows for one folder off the main thread. Each visible subfolder becomes a
 * FolderItem with counts of its subfolders and known songs. Each visible audio file that the song
 * list also contains is added as a File. onPreExecute hides the list, reads the directory and
 * shows the shared loading dialog. doInBackground builds the rows, and onPostExecute hands them to
 * the adapter and shows the list again.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.britetec.musicplayer.R;

import java.io.File;
import java.util.ArrayList;

final class FolderLoadTask extends AsyncTask<Void, Void, Object> {
    private File folder;
    private FolderAdapter adapter;
    /**
     * Written in onPreExecute on the main thread and read in doInBackground. AsyncTask runs
     * onPreExecute to completion before doInBackground starts.
     */
    private File[] files;
    private FolderFragment fragment;

    FolderLoadTask(FolderFragment fragment, File folder, FolderAdapter adapter) {
        this.fragment = fragment;
        this.folder = folder;
        this.adapter = adapter;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        this.fragment.recyclerView.setVisibility(View.GONE);
        // listFiles returns null for an unreadable or non-directory path. doInBackground then
        // returns an empty list.
        this.files = this.folder.listFiles();
        // Because the dialog is held by the fragment, a task started while another still runs
        // reuses the open dialog.
        if (this.fragment.loadingDialog == null) {
            this.fragment.loadingDialog = ProgressDialog.show(this.fragment.getActivity(), this.fragment.getString(R.string.loading), "", true);
            this.fragment.loadingDialog.setCanceledOnTouchOutside(true);
        }

    }

    @Override
    protected final Object doInBackground(Void[] params) {
        // A raw list that mixes FolderItem rows for folders with File rows for songs.
        ArrayList result = new ArrayList();
        if (this.files != null && this.files.length > 0) {
            for (File file : this.files) {
                if (file != null && !file.isHidden()) {
                    if (file.isDirectory()) {
                        FolderItem folderItem = new FolderItem(file.getAbsolutePath());

                        // Count the visible subfolders and the known songs inside this folder
                        try {
                            // A subfolder whose listFiles returns null throws NullPointerException
                            // here. The error is logged, and the item is still added with whatever
                            // counts were reached.
                            for (File f : file.listFiles()) {
                                if (f != null && !f.isHidden()) {
                                    if (f.isDirectory()) {
                                        ++folderItem.folderCount;
                                    } else if (ShareUtils.isAudioFile(f) && this.fragment.songExistsAtPath(f.getAbsolutePath())) {
                                        ++folderItem.songCount;
                                    }
                                }
                            }
                        } catch (NullPointerException e) {
                            String message = " set DS, Exception: " + e.getMessage();
                            if (file == null) {
                                message = message + " fileParent is Null: ";
                            } else {
                                message = message + " fileParent is NOT Null: ";
                            }

                            ErrorLogger.appendCrashLog(this.fragment.getSafeContext(), "FolderFragment_countFileChildren", message, "[1]");
                            ErrorLogger.reportCrashAsync("FolderFragment_countFileChildren", this.fragment.getSafeContext());
                        }

                        result.add(folderItem);
                    } else if (ShareUtils.isAudioFile(file) && this.fragment.songExistsAtPath(file.getAbsolutePath())) {
                        result.add(file);
                    }
                }
            }
        }

        return result;
    }

    @Override
    protected final void onPostExecute(Object listing) {
        ArrayList result = (ArrayList) listing;
        // Runs on the main thread, which is where adapter data and notifyDataSetChanged must be
        // updated.
        super.onPostExecute(result);
        this.adapter.folderName = this.folder.getName();
        this.adapter.items = result;
        this.adapter.notifyDataSetChanged();

        try {
            // Failures here are ignored, for example when the fragment's view has gone before the
            // task finished.
            this.fragment.recyclerView.setVisibility(View.VISIBLE);
            this.fragment.dismissLoading();
        } catch (Exception ignored) {
        }

    }
}
