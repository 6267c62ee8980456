/*
 * Stand-in for the device's media provider (authority "media"), which the host, Robolectric, lacks.
 * It keeps the audio table over SQLite: when it is created it adds a row for each audio file it
 * finds on external storage, then does the query, insert, update and delete that the app sends to
 * content://media/external/audio/media[/id]. The start and the tests register it.
 */
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {
    private static final String[] AUDIO_TYPES = {".mp3", ".wav", ".ogg", ".m4a", ".aac", ".flac", ".amr", ".mid", ".wma"};
    private SQLiteDatabase database;

    @Override
    public boolean onCreate() {
        // The helper has no database name, so the table is held in memory and lasts only as long
        // as this provider, unlike the device's provider, which keeps its rows on disk.
        database = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                        + " _size INTEGER, mime_type TEXT, title TEXT, artist TEXT, album TEXT, album_id INTEGER, genre TEXT,"
                        + " duration INTEGER, track INTEGER, is_music INTEGER DEFAULT 1, is_ringtone INTEGER DEFAULT 0,"
                        + " is_notification INTEGER DEFAULT 0, is_alarm INTEGER DEFAULT 0, is_podcast INTEGER DEFAULT 0, date_added INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        scan(Environment.getExternalStorageDirectory());
        return true;
    }

    private void scan(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file);
            } else if (isAudio(file.getName())) {
                ContentValues values = new ContentValues();
                values.put("_data", file.getAbsolutePath());
                insert(null, values);
            }
        }
    }

    static boolean isAudio(String name) {
        String lower = name.toLowerCase(Locale.US);
        for (String type : AUDIO_TYPES) {
            if (lower.endsWith(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills what a media scanner reads off the file: name, size, type, the folder as album, and
     * the length of a PCM WAV file from its header.
     */
    private void describe(ContentValues values) {
        File file = new File(values.getAsString("_data"));
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String album = file.getParentFile() == null ? "" : file.getParentFile().getName();
        putIfAbsent(values, "_display_name", name);
        putIfAbsent(values, "title", dot > 0 ? name.substring(0, dot) : name);
        putIfAbsent(values, "artist", "<unknown>");
        putIfAbsent(values, "album", album);
        putIfAbsent(values, "album_id", (long) (album.hashCode() & 0x7fffffff));
        putIfAbsent(values, "mime_type", "audio/" + (dot > 0 ? name.substring(dot + 1).toLowerCase(Locale.US) : "*"));
        putIfAbsent(values, "_size", file.length());
        // The duration is read only from a WAV header and is 0 for every other type, while the
        // device's provider reads the length of each format.
        putIfAbsent(values, "duration", wavDuration(file));
        putIfAbsent(values, "date_added", file.lastModified() / 1000);
    }

    private static void putIfAbsent(ContentValues values, String key, Object value) {
        if (!values.containsKey(key)) {
            values.put(key, String.valueOf(value));
        }
    }

    private static long wavDuration(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] header = new byte[44];
            in.readFully(header);
            if (!"RIFF".equals(new String(header, 0, 4, "US-ASCII")) || !"WAVE".equals(new String(header, 8, 4, "US-ASCII"))) {
                return 0;
            }
            long byteRate = (header[28] & 0xff) | (header[29] & 0xff) << 8 | (header[30] & 0xff) << 16 | (long) (header[31] & 0xff) << 24;
            return byteRate == 0 ? 0 : (file.length() - 44) * 1000 / byteRate;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The selection that a URI names: all rows, or the one row of content://media/.../audio/media/id.
     */
    private static String where(Uri uri, String selection) {
        String last = uri.getLastPathSegment();
        if (last == null || !last.matches("\\d+")) {
            return selection;
        }
        return DatabaseUtils.concatenateWhere("_id = " + Long.parseLong(last), selection);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.query("audio", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        describe(row);
        long id = database.insert("audio", null, row);
        // The given URI is ignored: every row goes into the one audio table, and the URI returned
        // is always under external.
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/media"), id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return database.update("audio", values, where(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return database.delete("audio", where(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Gives the directory type even for a URI that names one row, while the device's provider
        // answers such a URI with the item type.
        return "vnd.android.cursor.dir/audio";
    }
}
