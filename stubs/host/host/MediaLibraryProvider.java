/*
 * Stand-in for the phone's media library (the MediaStore provider, authority "media"): answers the
 * app's audio, video and image queries from the files in the device's public Music, Movies and
 * Pictures folders, with the columns the app reads. Rows live in an in-memory SQLite database
 * that is brought up to date with the folders before every query; durations are measured with
 * Debian's ffprobe. Album-art rows can be inserted and deleted, audio rows updated.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

public class MediaLibraryProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"audio", "video", "images"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE,"
                    + " title TEXT, title_key TEXT, _display_name TEXT, artist TEXT, album TEXT, album_id INTEGER,"
                    + " year TEXT, duration INTEGER, _size INTEGER, mime_type TEXT, date_modified INTEGER)");
        }
        db.execSQL("CREATE TABLE albumart (_id INTEGER PRIMARY KEY AUTOINCREMENT, album_id INTEGER, _data TEXT)");
        return true;
    }

    /** content://media/external/{audio,video,images}/media[/id] or .../audio/albumart[/id] */
    private static String table(Uri uri) {
        String path = uri.getPath();
        if (path.contains("/audio/albumart")) return "albumart";
        if (path.contains("/audio/")) return "audio";
        if (path.contains("/video/")) return "video";
        if (path.contains("/images/")) return "images";
        throw new IllegalArgumentException("Unknown media uri " + uri);
    }

    private static String where(Uri uri, String selection) {
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            String byId = "_id = " + Long.parseLong(last);
            return selection == null ? byId : "(" + selection + ") AND " + byId;
        }
        return selection;
    }

    private void scan(String table) {
        String folder = table.equals("audio") ? Environment.DIRECTORY_MUSIC
                : table.equals("video") ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
        File[] files = Environment.getExternalStoragePublicDirectory(folder).listFiles();
        if (files == null) return;
        for (File file : files) {
            if (!file.isFile()) continue;
            Cursor known = db.rawQuery("SELECT _id FROM " + table + " WHERE _data = ?", new String[]{file.getAbsolutePath()});
            boolean exists = known.moveToFirst();
            known.close();
            if (exists) continue;
            String name = file.getName();
            String title = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
            ContentValues v = new ContentValues();
            v.put("_data", file.getAbsolutePath());
            v.put("title", title);
            v.put("title_key", title.toLowerCase(Locale.ROOT));
            v.put("_display_name", name);
            v.put("artist", "<unknown>");
            v.put("album", folder);
            v.put("album_id", 1);
            // Every row gets album_id 1 and no mime_type, and its title comes only from the file
            // name, whereas the real MediaStore reads the file's tags, fills in the MIME type and
            // gives each album its own id.
            v.put("duration", Ffprobe.durationMs(file.getAbsolutePath()));
            v.put("_size", file.length());
            v.put("date_modified", file.lastModified() / 1000);
            db.insert(table, null, v);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = table(uri);
        if (!table.equals("albumart")) {
            // Scanning happens at query time and only adds rows for files it has not seen, never
            // dropping rows for files that are gone; the real MediaStore is kept up to date by the
            // media scanner instead.
            scan(table);
            if (sortOrder == null) sortOrder = "title_key";
        }
        return db.query(table, projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(table(uri), null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = table(uri);
        String where = where(uri, selection);
        if (table.equals("albumart") && uri.getLastPathSegment().matches("\\d+")) {
            where = "album_id = " + Long.parseLong(uri.getLastPathSegment());
        }
        return db.delete(table, where, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, where(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // This is always null, unlike the real MediaStore provider, which returns MIME types for
        // its media URIs.
        return null;
    }
}
