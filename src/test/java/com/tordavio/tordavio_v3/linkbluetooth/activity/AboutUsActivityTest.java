/*
 * Opens the About page from the More tab's about row, then checks that the page shows its title
 * and that the title's back control finishes it.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.tordavio.tordavio_v3.AppHost;
import com.tordavio.tordavio_v3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void aboutRowOpensTheAboutPageAndBackReturns() throws Exception {
        AppHost.phone();
        LbMainActivity main = AppHost.start();
        main.findViewById(R.id.menu_bottom_more).performClick();
        main.findViewById(R.id.lb_more_about_ly).performClick();
        // Under Robolectric the row's click only records the Intent it starts, so the About page
        // is built from that Intent.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        assertEquals(about.getString(R.string.lb_about_us_title), ((TextView) about.findViewById(R.id.lb_title_center)).getText().toString());
        about.findViewById(R.id.lb_title_left_ly).performClick();
        // The left title control finishes the activity, so isFinishing is true right after the
        // click without any looper idle.
        assertTrue(about.isFinishing());
    }
}
