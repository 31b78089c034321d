/*
 * Tests the sound page of LbMainActivity, opened through the More menu, whose tabs and dials send
 * sound settings to FakeSpeaker. Setup seeds two sound values at 4 before connecting, so that each
 * turn's change is measured from a known start.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.tordavio.standin.FakeSpeaker;
import com.tordavio.tordavio_v3.AppHost;
import com.tordavio.tordavio_v3.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EqFragmentTest {

    private FakeSpeaker speaker;
    private LbMainActivity main;

    @Before
    public void openSound() throws Exception {
        AppHost.phone();
        speaker = new FakeSpeaker();
        speaker.sound[1] = 4;  // bass
        speaker.sound[3] = 4;  // mic echo
        main = AppHost.startConnected(speaker);
        main.findViewById(R.id.menu_bottom_more).performClick();
        main.findViewById(R.id.lb_more_eq_ly).performClick();
        AppHost.idle(300);
    }

    @Test
    public void soundRowOpensDialsThatFollowAndSetTheSpeaker() {
        // The sound page is item 3 of the main pager.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.mainViewpager)).getCurrentItem());
        // a quarter turn adds a third of the dial's 16 steps to the value it shows
        turn(R.id.lp_volume_low);
        // From the seeded 4, the turned dial leaves the speaker at 9, five steps up.
        assertEquals(9, speaker.sound[1]);
    }

    @Test
    public void tabsShowTheirOwnPages() {
        ViewPager pages = main.findViewById(R.id.eq_viewpage);
        main.findViewById(R.id.lb_eq_mic).performClick();
        AppHost.idle(300);
        // The mic tab shows page 1 of the inner pager. Its dial sets sound[3], which setup seeded
        // at 4.
        assertEquals(1, pages.getCurrentItem());
        turn(R.id.lb_mic_rb);
        assertEquals(9, speaker.sound[3]);

        main.findViewById(R.id.lb_eq_equalizer).performClick();
        assertEquals(0, pages.getCurrentItem());
    }

    private void turn(int dial) {
        View view = main.findViewById(dial);
        float middle = view.getWidth() / 2f;
        // Drags from the right edge, at height width/2, to just right of centre on the bottom
        // edge. middle comes from the width and is used for both axes.
        AppHost.drag(view, view.getWidth() - 1, middle, middle + 0.01f, view.getHeight() - 1);
        AppHost.idle(200);
    }
}
