package com.tordavio.library.bean;

/**
 * One queued write: the characteristic's short name (such as "FFF1"), the bytes and the device
 * index.
 */
public class MessageQueue {
    private String chnl;
    private byte[] data;
    private int index;

    /**
     * Keeps the caller's array itself, so later changes to that array alter the queued write.
     */
    public MessageQueue(String chnl, byte[] data, int index) {
        this.chnl = chnl;
        this.data = data;
        this.index = index;
    }

    public String getChnl() {
        return chnl;
    }

    public byte[] getData() {
        return data;
    }

    public int getIndex() {
        return index;
    }
}
