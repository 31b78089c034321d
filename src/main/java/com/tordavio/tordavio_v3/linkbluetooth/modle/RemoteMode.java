/*
 * Holds a tag, an integer key value and a long-press flag, all settable after construction.
 */
package com.tordavio.tordavio_v3.linkbluetooth.modle;

public class RemoteMode {
    private String tag;
    private int keyValue;
    private boolean isLong;

    public RemoteMode(String tag, int keyValue, boolean isLong) {
        this.tag = tag;
        this.keyValue = keyValue;
        this.isLong = isLong;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(int keyValue) {
        this.keyValue = keyValue;
    }

    public boolean isLong() {
        return isLong;
    }

    public void setLong(boolean aLong) {
        isLong = aLong;
    }

    @Override
    public String toString() {
        // keyValue is printed in single quotes like a string: tag A, key 5 and a long press give
        // RemoteMode{tag='A', keyValue='5', isLong=true}.
        return "RemoteMode{" +
                "tag='" + tag + '\'' +
                ", keyValue='" + keyValue + '\'' +
                ", isLong=" + isLong +
                '}';
    }
}
