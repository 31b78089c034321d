package com.tordavio.tordavio_v3.linkbluetooth.recuitl;

import java.io.File;
import java.io.FileFilter;

/**
 * Picks the recordings (MediaRecordFunc's .amr files) out of the recordings folder.
 */
public class RecordFileFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        // Folders are skipped. The ending is case-sensitive, so ".AMR" does not match.
        return file.isFile() && file.getName().endsWith(".amr");
    }
}
