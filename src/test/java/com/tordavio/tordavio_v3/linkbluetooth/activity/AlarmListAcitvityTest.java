/*
 * Tests the alarm list against a FakeSpeaker whose first alarm slot is preset. The @Before method
 * connects the app to the speaker, opens the list from the More tab and idles so the speaker's
 * alarm replies can fill the rows. Each test then reads the rows or changes an alarm and checks
 * both the speaker's stored bytes and the shown row.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.standin.FakeSpeaker;
import com.tordavio.tordavio_v3.AppHost;
import com.tordavio.tordavio_v3.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AlarmListAcitvityTest {

    private FakeSpeaker speaker;
    private AlarmListAcitvity list;

    @Before
    public void openAlarms() throws Exception {
        AppHost.phone();
        speaker = new FakeSpeaker();
        // alarm 1: on at 07:30, Tuesday and Sunday (bits 2 and 7), light only
        speaker.alarms[0] = new byte[]{1, 1, 7, 30, (byte) 0x84, 0, 2, 0, 0};
        // startConnected fails unless the speaker connects and answers, so each test begins with
        // the alarm data already delivered.
        LbMainActivity main = AppHost.startConnected(speaker);
        main.findViewById(R.id.menu_bottom_more).performClick();
        main.findViewById(R.id.lb_more_alarm_ly).performClick();
        list = Robolectric.buildActivity(AlarmListAcitvity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The idle lets the list's queries reach the speaker and its replies update the rows
        // before any test reads them.
        AppHost.idle(300);
    }

    @Test
    public void showsTheSpeakersAlarmsAndSwitchesOneOn() {
        assertEquals("07:30", text(row(0), R.id.lb_alarm_item_time));
        assertEquals("Tue Sun", text(row(0), R.id.lb_alarm_weeks_info).trim());
        assertTrue(((CheckBox) row(0).findViewById(R.id.lb_alarm_item_tiplight)).isChecked());
        assertFalse(((CheckBox) row(0).findViewById(R.id.lb_alarm_item_tipring)).isChecked());
        // Row 1 is the second alarm, which was not preset, so its days text reads Off.
        assertEquals("Off", text(row(1), R.id.lb_alarm_weeks_info));

        // The switch sends the change to the speaker, and byte 1 of that alarm, the on flag in the
        // layout described above, turns to 1.
        row(1).findViewById(R.id.lb_alarm_item_switch).performClick();
        AppHost.idle(300);
        assertEquals(1, speaker.alarms[1][1]);
        TextView time = row(1).findViewById(R.id.lb_alarm_item_time);
        // A switched-on row shows its time in the checked days colour.
        assertEquals(list.getColor(R.color.lb_alarm_weeks_checked), time.getCurrentTextColor());
    }

    @Test
    public void setsAnAlarmWhoseDaysComeBackFromTheSpeaker() {
        row(1).performClick();
        // Tapping a row records an Intent for AlarmSetActivity, and the activity is then built
        // from it.
        AlarmSetActivity set = Robolectric.buildActivity(AlarmSetActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        View hour = set.findViewById(R.id.picker_hour);
        // Dragging the hour picker upward from its middle to a sixth of its height changes the
        // hour, and the saved alarm is expected to show 9.
        AppHost.drag(hour, hour.getWidth() / 2f, hour.getHeight() / 2f, hour.getWidth() / 2f, hour.getHeight() / 6f);
        set.findViewById(R.id.set_weeks_info).performClick();
        Dialog days = ShadowDialog.getLatestDialog();
        ViewGroup rows = (ViewGroup) ((ViewGroup) days.findViewById(android.R.id.content)).getChildAt(0);
        // Children 5 and 6 of the days dialog are the two days that the next check reads back as
        // Sat Sun.
        rows.getChildAt(5).performClick();
        rows.getChildAt(6).performClick();
        days.dismiss();
        AppHost.idle(100);
        assertEquals("Sat Sun", ((TextView) set.findViewById(R.id.set_weeks_info)).getText().toString().trim());
        set.findViewById(R.id.set_confirm).performClick();
        AppHost.idle(300);

        // Compared with the preset alarm: number 2, on, 09:00, and the days byte 0xC0 sets bits 6
        // and 7 (Sat and Sun) the same way 0x84 sets bits 2 and 7 for Tue and Sun.
        assertArrayEquals(new byte[]{2, 1, 9, 0, (byte) 0xC0, 0, 3, 0, 0}, speaker.alarms[1]);
        assertTrue(set.isFinishing());
        // The row is refreshed from what the speaker now stores, so both the time and the days in
        // it come back from the speaker.
        assertEquals("09:00", text(row(1), R.id.lb_alarm_item_time));
        assertEquals("Sat Sun", text(row(1), R.id.lb_alarm_weeks_info).trim());
    }

    /** The speaker reporting its clock is not an alarm: the list keeps its rows. */
    @Test
    public void theSpeakersClockLeavesTheAlarmsAlone() {
        speaker.report(0x0B);
        AppHost.idle(300);
        assertEquals("07:30", text(row(0), R.id.lb_alarm_item_time));
        assertEquals("Tue Sun", text(row(0), R.id.lb_alarm_weeks_info).trim());
    }

    /**
     * getChildAt indexes attached child views, so a row position here is a position on the screen.
     */
    private View row(int position) {
        return ((RecyclerView) list.findViewById(R.id.lb_alarm_list)).getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
