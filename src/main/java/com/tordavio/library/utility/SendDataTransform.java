package com.tordavio.library.utility;

/**
 * Builds the frames sent to the device: the command byte (the Protocol ordinal) followed by the
 * payload, the same layout SccParseData reads back. There is no header, length or checksum.
 */
public class SendDataTransform {

    public static byte[] transForm(byte cmd) {
        return new byte[]{cmd};
    }

    /**
     * A single-byte value; wider values are split into a byte array by the caller.
     */
    public static byte[] transForm(byte cmd, int value) {
        // Only the low 8 bits are kept, so 300 (0x12C) is sent as 0x2C.
        return new byte[]{cmd, (byte) value};
    }

    /**
     * A null payload gives the bare command.
     */
    public static byte[] transForm(byte cmd, byte[] data) {
        if (data == null) {
            return transForm(cmd);
        }
        // One byte longer than data: 3 payload bytes give a 4-byte frame.
        byte[] frame = new byte[data.length + 1];
        frame[0] = cmd;
        System.arraycopy(data, 0, frame, 1, data.length);
        return frame;
    }

    public static byte[] transForm(byte cmd, byte value, byte[] data) {
        // The frame is cmd, value, then data; here data must not be null.
        byte[] frame = new byte[data.length + 2];
        frame[0] = cmd;
        frame[1] = value;
        System.arraycopy(data, 0, frame, 2, data.length);
        return frame;
    }
}
