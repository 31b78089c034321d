package com.tordavio.standin;

import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Stand-in for the phone's media recorder where Robolectric's writes nothing: as on a phone,
 * prepare opens the output file, and an AMR recording starts with its "#!AMR\n" header; and, as on
 * a phone, stop throws a RuntimeException when no audio arrived since start (within its first 20 ms
 * frame).
 */
@Implements(MediaRecorder.class)
public class ShadowDeviceMediaRecorder extends ShadowMediaRecorder {

    private long startedAt;

    @Implementation
    @Override
    protected void prepare() {
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            // Written whatever output format is set, unlike a phone.
            out.write("#!AMR\n".getBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        super.prepare();
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedAt = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        if (getState() == STATE_RECORDING && SystemClock.uptimeMillis() - startedAt < 20) {
            throw new RuntimeException("stop failed.");
        }
        super.stop();
    }
}
