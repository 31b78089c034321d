/*
 * Serves one in-memory audio table for the media authority under Robolectric, and reads song files
 * and album art from the app's cache folder.
 */
package com.tordavio.standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the phone's media store, which Robolectric lacks: the audio table of the "media"
 * provider, queried as the platform's is, each song a file opened by its row id, and album art by
 * album id. The phone's media player gets every such file as a song of SONG_MILLIS.
 */
public class PhoneMediaStore extends ContentProvider {

    public static final int SONG_MILLIS = 180_000;
    private SQLiteDatabase db;

    /** Registers the store with the phone's content resolver. */
    public static PhoneMediaStore install() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SONG_MILLIS, 0));
        return Robolectric.setupContentProvider(PhoneMediaStore.class, MediaStore.AUTHORITY);
    }

    /** A file in the phone's music folder, indexed as music or (a ringtone, say) not. */
    public void addSong(String title, String artist, long albumId, boolean music) throws IOException {
        File file = new File(getContext().getCacheDir(), title + ".mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(title.getBytes());
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Audio.Media.TITLE, title);
        row.put(MediaStore.Audio.Media.ARTIST, artist);
        row.put(MediaStore.Audio.Media.DATA, file.getPath());
        row.put(MediaStore.Audio.Media.ALBUM_ID, albumId);
        row.put(MediaStore.Audio.Media.IS_MUSIC, music ? 1 : 0);
        db.insert("audio", null, row);
    }

    public void addAlbumArt(long albumId, Bitmap art) throws IOException {
        try (FileOutputStream out = new FileOutputStream(artFile(String.valueOf(albumId)))) {
            art.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private File artFile(String albumId) {
        return new File(getContext().getCacheDir(), "albumart" + albumId + ".png");
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, _data TEXT, album_id INTEGER, is_music INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Every URI reads this one audio table, whereas the platform's media provider picks its
        // table from the URI.
        return db.query("audio", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (uri.getPath().startsWith("/external/audio/albumart/")) {
            return ParcelFileDescriptor.open(artFile(uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        try (Cursor row = db.query("audio", new String[]{MediaStore.Audio.Media.DATA}, "_id = ?",
                new String[]{uri.getLastPathSegment()}, null, null, null)) {
            if (!uri.getPath().startsWith("/external/audio/media/") || !row.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Override
    public String getType(Uri uri) {
        // Here getType, insert, delete and update change nothing and give null or 0, where the
        // platform's media provider carries them out.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
