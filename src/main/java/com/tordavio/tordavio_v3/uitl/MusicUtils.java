package com.tordavio.tordavio_v3.uitl;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.tordavio.tordavio_v3.linkbluetooth.modle.MP3Info;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's own music, read from MediaStore.
 */
public class MusicUtils {

    /**
     * Every audio file MediaStore marks as music; an empty list when there is none or no access.
     */
    public static List<MP3Info> getAll(Context context) {
        List<MP3Info> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM_ID},
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            MP3Info info = new MP3Info();
            // Column indexes follow the projection order above.
            info.id = cursor.getLong(0);
            info.setName(cursor.getString(1));
            info.setSingerName(cursor.getString(2));
            info.setUrl(cursor.getString(3));
            info.setPictureID(cursor.getLong(4));
            // The first letter of the name's pinyin, A to Z; anything else sorts under "#".
            String pinyin = CharacterParser.getInstance().getSpelling(info.getName()).toUpperCase();
            // "张三" gives "ZHANGSAN" and so "Z"; "1234" gives "#".
            info.setSortLetters(pinyin.matches("[A-Z].*") ? pinyin.substring(0, 1) : "#");
            list.add(info);
        }
        // Closed only after the whole cursor has been read.
        cursor.close();
        return list;
    }

    /**
     * Cuts a track name three characters past its last dot, so "song.mp3xyz" shows as "song.mp3";
     * a shorter extension or a name with no dot is kept whole.
     */
    public static String trimExtension(String name) {
        int dot = name.lastIndexOf('.');
        // "a.mp3" gives dot 1 and 1 + 4 = 5, equal to the length, so the name stays whole. "a.m4"
        // is shorter and is kept as is.
        return dot < 0 || dot + 4 > name.length() ? name : name.substring(0, dot + 4);
    }
}
