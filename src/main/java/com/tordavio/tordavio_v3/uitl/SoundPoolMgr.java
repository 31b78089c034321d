package com.tordavio.tordavio_v3.uitl;

import android.content.Context;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The alert tones: loaded once into one SoundPool, played by their load order, one at a time.
 */
public class SoundPoolMgr {
    private static SoundPoolMgr instance;
    public SoundPool mSoundPool;
    private Context context;
    private List<Integer> soundIds = Collections.synchronizedList(new ArrayList<Integer>());
    private int streamId;

    private SoundPoolMgr(Context context) {
        this.context = context;
        // One stream, so a new tone cuts off the one playing.
        mSoundPool = new SoundPool.Builder().setMaxStreams(1).build();
    }

    public static synchronized SoundPoolMgr getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding an activity.
            instance = new SoundPoolMgr(context.getApplicationContext());
        }
        return instance;
    }

    public void load(int rawId) {
        // The id goes in at call order, so the index given to player is the position of its load
        // call.
        soundIds.add(mSoundPool.load(context, rawId, 1));
    }

    /**
     * Plays the index-th loaded tone once, stopping the one before.
     */
    public void player(int index) {
        mSoundPool.stop(streamId);
        // Full volume on both channels, played once (loop 0) at normal rate.
        streamId = mSoundPool.play(soundIds.get(index), 1, 1, 1, 0, 1);
    }

    public void pause() {
        mSoundPool.pause(streamId);
    }

    /**
     * Frees the pool; the next getInstance builds a new, empty one.
     */
    public void release() {
        mSoundPool.release();
        // Later calls on this object use a released pool; fetch a new one with getInstance.
        instance = null;
    }
}
