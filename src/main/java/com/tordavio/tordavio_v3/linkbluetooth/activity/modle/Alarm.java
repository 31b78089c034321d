/*
 * Models one alarm: hour and minute as strings, an on/off state, light and ring switches, and
 * seven weekday flags. alarm2data packs an alarm into a 9-byte array, and parse2Alarm reads the
 * same layout back from an int array. In both, the light and ring pair travels as one code: 3 for
 * both, 1 for ring only, 2 for light only, 0 for neither.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity.modle;

import com.tordavio.tordavio_v3.uitl.TimeFormat;

import java.util.ArrayList;
import java.util.List;

public class Alarm {

    private String hour = "00";
    private String minute = "00";
    private boolean swState = false;
    private boolean swlight = true;
    private boolean swRing = true;
    /**
     * Seven weekday flags in list order; getWeeks and setWeeks copy flags in and out rather than
     * handing out this list.
     */
    private List<Boolean> weeks = new ArrayList<>(7);

    /**
     * Default alarm repeats on all seven days.
     */
    public Alarm() {
        for (int i = 0; i < 7; i++) {
            weeks.add(true);
        }
    }

    /**
     * Marks the first five flags true and the last two false.
     */
    public Alarm(String s) {
        for (int i = 0; i < 7; i++) {
            if (i < 5) {
                weeks.add(true);
            } else {
                weeks.add(false);
            }
        }
    }

    /**
     * Keeps the given list itself, not a copy, so later setWeekIndex calls also change the
     * caller's list and the reverse.
     */
    public Alarm(String hour, String minute, boolean swState, boolean swlight, boolean swRing, ArrayList weekList) {
        this.hour = hour;
        this.minute = minute;
        this.swState = swState;
        this.swlight = swlight;
        this.swRing = swRing;
        weeks = weekList;
    }

    /**
     * Sets all seven flags to true when isClose is true, otherwise all to false.
     */
    public Alarm(boolean isClose) {
        for (int i = 0; i < 7; i++) {
            if (isClose) {
                weeks.add(true);
            } else {
                weeks.add(false);
            }
        }
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public boolean isSwState() {
        return swState;
    }

    public void setSwState(boolean swState) {
        this.swState = swState;
    }

    public boolean isSwlight() {
        return swlight;
    }

    public void setSwlight(boolean swlight) {
        this.swlight = swlight;
    }

    public boolean isSwRing() {
        return swRing;
    }

    public void setSwRing(boolean swRing) {
        this.swRing = swRing;
    }

    /**
     * Returns a fresh copy, so callers such as alarm2data can change it without touching this
     * alarm.
     */
    public List<Boolean> getWeeks() {
        List<Boolean> list = new ArrayList<>();
        for (boolean aBoolean : weeks) {
            list.add(aBoolean);
        }
        return list;
    }

    /**
     * Replaces the contents in place, one flag at a time; the incoming list length is taken as
     * given.
     */
    public void setWeeks(List<Boolean> weeks) {
        this.weeks.clear();
        for (boolean week : weeks) {
            this.weeks.add(week);
        }
    }

    /**
     * The index must lie within the list, which is 0 to 6 for the seven-day constructors, or get
     * throws.
     */
    public boolean getWeeksIndex(int item) {
        return weeks.get(item);
    }

    public void setWeekIndex(int item, boolean isCheck) {
        weeks.set(item, isCheck);
    }

    @Override
    public String toString() {
        return "Alarm{" +
                "hour='" + hour + '\'' +
                ", minute='" + minute + '\'' +
                ", swState=" + swState +
                ", swlight=" + swlight +
                ", swRing=" + swRing +
                ", weeks=" + weeks +
                '}';
    }

    /**
     * Byte 0 is the slot i plus one, so slot 0 is sent as 1. Bytes 2 and 3 are the hour and minute
     * parsed as decimal, so "08" becomes 8. Byte 4 holds the packed weekdays and byte 6 the
     * light/ring code, while bytes 5, 7 and 8 stay zero. A non-numeric hour, or one above 127,
     * makes Byte.valueOf throw.
     */
    public static byte[] alarm2data(Alarm mAlarm, int i) {
        byte[] data = new byte[9];
        data[0] = (byte) (i + 1);
        data[1] = (byte) (mAlarm.isSwState() == true ? 1 : 0);
        data[2] = Byte.valueOf(mAlarm.getHour());
        data[3] = Byte.valueOf(mAlarm.getMinute());
        List<Boolean> weekList = mAlarm.getWeeks();
        // A false is prepended so TimeFormat.getByte receives eight flags; because getWeeks
        // returned a copy, the alarm's own list is unchanged.
        weekList.add(0, false);
        data[4] = TimeFormat.getByte(weekList);
        // Light and ring map to 3 for both, 1 for ring only, 2 for light only and 0 for neither;
        // parse2Alarm reverses this.
        if (mAlarm.isSwlight() && mAlarm.isSwRing()) {
            data[6] = (byte) 3;
        } else if (!mAlarm.isSwlight() && mAlarm.isSwRing()) {
            data[6] = (byte) 1;
        } else if (mAlarm.isSwlight() && !mAlarm.isSwRing()) {
            data[6] = (byte) 2;
        } else {
            data[6] = (byte) 0;
        }
        return data;
    }

    /**
     * Reads the layout written by alarm2data but ignores byte 0, so the array needs at least seven
     * entries. Hour and minute get a leading zero below 10, so 7 becomes "07" while 12 stays "12".
     */
    public static Alarm parse2Alarm(int[] data) {
        Alarm mAlarm = new Alarm();
        mAlarm.setSwState(data[1] > 0);//0:false,1:true
        mAlarm.setHour(String.valueOf(data[2] >= 10 ? data[2] : ("0" + data[2])));
        mAlarm.setMinute(String.valueOf(data[3] >= 10 ? data[3] : ("0" + data[3])));

        List<Boolean> weekList = new ArrayList<>();
        // Only the first seven unpacked flags are kept, so the returned array must hold at least
        // seven.
        Boolean[] weekLists = TimeFormat.getBooleanCapArray((byte) data[4]);
        for (int i = 0; i < 7; i++) {
            weekList.add(weekLists[i]);
        }
        mAlarm.setWeeks(weekList);

        // 设置 light和ring
        if (data[6] == 3) {
            mAlarm.setSwRing(true);
            mAlarm.setSwlight(true);
        } else if (data[6] == 1) {
            mAlarm.setSwRing(true);
            mAlarm.setSwlight(false);
        } else if (data[6] == 2) {
            mAlarm.setSwRing(false);
            mAlarm.setSwlight(true);
        } else {
            // Any code other than 3, 1 or 2, including 0, turns both switches off.
            mAlarm.setSwRing(false);
            mAlarm.setSwlight(false);
        }
        return mAlarm;
    }


}
