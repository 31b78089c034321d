package com.tordavio.standin;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Stand-in for the phone's media recorder where Robolectric's writes nothing: as on a phone,
 * prepare opens the output file, and an AMR recording starts with its "#!AMR\n" header.
 */
@Implements(MediaRecorder.class)
public class ShadowDeviceMediaRecorder extends ShadowMediaRecorder {

    @Implementation
    @Override
    protected void prepare() {
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write("#!AMR\n".getBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        super.prepare();
    }
}
