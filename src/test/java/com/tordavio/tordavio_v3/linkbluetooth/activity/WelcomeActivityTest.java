package com.tordavio.tordavio_v3.linkbluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.tordavio.tordavio_v3.AppHost;
import com.tordavio.tordavio_v3.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void phone() throws Exception {
        AppHost.phone();
    }

    @Test
    public void startsToTheMainScreenWithThreeTabs() {
        LbMainActivity main = AppHost.start();
        ViewPager pager = main.findViewById(R.id.mainViewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(pager.getAdapter().instantiateItem(pager, 2) instanceof SeachFragment);
        assertTrue(main.findViewById(R.id.menu_bottom_remote).isShown());
        assertTrue(main.findViewById(R.id.menu_bottom_music).isShown());
        assertTrue(main.findViewById(R.id.menu_bottom_more).isShown());
    }
}
