/*
 * A single carrier for many kinds of device message: media lists, contacts, a dialled number and
 * answer, light values, brightness, volume, an FM point, device mode, music key and alarm. A
 * sender fills only the fields its event needs, and the rest stay null, empty or zero. The
 * accessors store and return the caller's references directly, so a list or array passed in or
 * read out is shared, not copied. toString dumps all fourteen fields for logging.
 */
package com.tordavio.tordavio_v3.linkbluetooth.modle;

import com.tordavio.tordavio_v3.linkbluetooth.activity.modle.Alarm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class MessageMode {
    /**
     * Starts empty, so getMediaList is non-null until setMediaList is given null.
     */
    private List<MP3Info> mediaList = new ArrayList<>();
    /**
     * Unlike mediaList and contactList, this starts null, so check it before iterating.
     */
    private List<Contacts> contactses;
    private String eventAction;
    private String phoneNumber;//通话拨打的号码
    private String answer;
    /**
     * The array is held by reference, so changes the caller makes after setLightValue show up
     * here.
     */
    private float[] lightValue;
    private String brightAction;
    private String volumeAction;
    private String fmPoint;
    private String deviceMode;
    private String musicKey;
    private Alarm alarm;
    private List<Map<String,String>> contactList = new ArrayList<>();
    /**
     * Defaults to 0, which is also a valid first index, so it cannot mark an unset value.
     */
    private int contactsIndex;

    public String getMusicKey() {
        return musicKey;
    }

    public void setMusicKey(String musicKey) {
        this.musicKey = musicKey;
    }

    public String getFmPoint() {
        return fmPoint;
    }

    public void setFmPoint(String fmPoint) {
        this.fmPoint = fmPoint;
    }

    public String getEventAction() {
        return eventAction;
    }

    public void setEventAction(String eventAction) {
        this.eventAction = eventAction;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public float[] getLightValue() {
        return lightValue;
    }

    public void setLightValue(float[] lightValue) {
        this.lightValue = lightValue;
    }

    public String getBrightAction() {
        return brightAction;
    }

    public void setBrightAction(String brightAction) {
        this.brightAction = brightAction;
    }

    public String getVolumeAction() {
        return volumeAction;
    }

    public void setVolumeAction(String volumeAction) {
        this.volumeAction = volumeAction;
    }

    public String getDeviceMode() {
        return deviceMode;
    }

    public void setDeviceMode(String deviceMode) {
        this.deviceMode = deviceMode;
    }

    public List<MP3Info> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<MP3Info> mediaList) {
        this.mediaList = mediaList;
    }

    public List<Contacts> getContactses() {
        return contactses;
    }

    public void setContactses(List<Contacts> contactses) {
        this.contactses = contactses;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Alarm getAlarm() {
        return alarm;
    }

    public void setAlarm(Alarm alarm) {
        this.alarm = alarm;
    }

    public int getContactsIndex() {
        return contactsIndex;
    }

    public void setContactsIndex(int contactsIndex) {
        this.contactsIndex = contactsIndex;
    }

    public List<Map<String, String>> getContactList() {
        return contactList;
    }

    /**
     * Replaces the list reference; the previous list is left as it was.
     */
    public void setContactList(List<Map<String, String>> contactList) {
        this.contactList = contactList;
    }

    @Override
    public String toString() {
        // lightValue goes through Arrays.toString, which prints its elements or "null" if unset.
        // The phone number appears under the key phoneNuber, so log searches must use that
        // spelling.
        return "MessageMode{" +
                "eventAction='" + eventAction + '\'' +
                ", answer='" + answer + '\'' +
                ", lightValue=" + Arrays.toString(lightValue) +
                ", brightAction='" + brightAction + '\'' +
                ", volumeAction='" + volumeAction + '\'' +
                ", fmPoint='" + fmPoint + '\'' +
                ", deviceMode='" + deviceMode + '\'' +
                ", mediaList=" + mediaList +
                ", musicKey='" + musicKey + '\'' +
                ", alarm=" + alarm +
                ", contactses=" + contactses +
                ", phoneNuber='" + phoneNumber + '\'' +
                ", contactList=" + contactList +
                ", contactsIndex=" + contactsIndex +
                '}';
    }
}
