package com.tordavio.tordavio_v3.linkbluetooth.modle;

/**
 * A recording on the phone: file name and absolute path.
 */
public class RecordFileBean {
    private String name;
    /**
     * An absolute file path on the phone, not a web address.
     */
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
