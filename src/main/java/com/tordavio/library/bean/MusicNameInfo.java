package com.tordavio.library.bean;

import java.util.HashMap;

/**
 * A track number and name from the device, kept under "track" and "name" so readers can also
 * take it as a Map.
 */
public class MusicNameInfo extends HashMap<String, Object> {

    public int getTrack() {
        // Unboxing throws NullPointerException when no "track" entry was put, and
        // ClassCastException for a non-Integer value.
        return (Integer) get("track");
    }

    public String getMusicName() {
        return (String) get("name");
    }
}
