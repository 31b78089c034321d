package com.tordavio.tordavio_v3.linkbluetooth.modle;

/**
 * One song: a phone MediaStore entry (id, album id) or an online track (url, picUrl). sortLetters
 * is the upper-case first letter of the name's pinyin, or "#".
 */
public class MP3Info {
    /**
     * MediaStore _ID for a phone song; not set for an online track.
     */
    public long id;
    public String picUrl;
    private String name;
    private String singerName;
    private String url;
    private String albumName;
    /**
     * MusicUtils fills this with MediaStore's ALBUM_ID, not with a picture's own id.
     */
    private long pictureID;
    /**
     * Set by MusicUtils for index grouping, such as "Z" or "#".
     */
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSingerName() {
        return singerName;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public long getPictureID() {
        return pictureID;
    }

    public void setPictureID(long pictureID) {
        this.pictureID = pictureID;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
