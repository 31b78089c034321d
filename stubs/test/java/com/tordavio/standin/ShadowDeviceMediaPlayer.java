package com.tordavio.standin;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Stand-in for the phone's media player where Robolectric's differs: asked for the duration
 * before any media is set, a phone's player reports 0 (and moves to its error state) rather than
 * failing.
 */
@Implements(MediaPlayer.class)
public class ShadowDeviceMediaPlayer extends ShadowMediaPlayer {

    @Implementation
    @Override
    protected int getDuration() {
        if (getDataSource() == null) {
            setState(State.ERROR);
            return 0;
        }
        return super.getDuration();
    }
}
