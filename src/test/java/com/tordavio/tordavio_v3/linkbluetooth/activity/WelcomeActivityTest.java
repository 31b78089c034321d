/*
 * Checks start-up. In Chinese, WelcomeActivity shows a consent dialog whose two links open bundled
 * HTML pages in WebActivity. Agreeing stores PRIVACY_KEY and starts LbMainActivity; disagreeing
 * finishes the activity without starting anything. Once the key is stored, start-up goes straight
 * to the main screen. The other tests cover the bottom tabs and leaving the app with back pressed
 * twice. privacy finds the dialog among the activity's fragments, and back sends only a key-down.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tordavio.tordavio_v3.AppHost;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.service.PrivacyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void phone() throws Exception {
        AppHost.phone();
    }

    @Test
    public void startsToTheMainScreenWhereTheTabsSwitchPages() {
        LbMainActivity main = AppHost.start();
        ViewPager pager = main.findViewById(R.id.mainViewpager);
        // Tabs and page classes are paired by index. The check asks the pager's adapter for the
        // item at the current index and compares its class.
        int[] tabs = {R.id.menu_bottom_more, R.id.menu_bottom_music, R.id.menu_bottom_remote};
        Class<?>[] pages = {SeachFragment.class, AudioSelectFragment.class, RemoteFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            AppHost.idle(100);
            assertEquals(pages[i], pager.getAdapter().instantiateItem(pager, pager.getCurrentItem()).getClass());
        }
    }

    @Test
    @Config(qualifiers = "zh")
    public void consentInChineseShowsItsPagesAndAgreeOpensTheMainScreen() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        View dialog = privacy(welcome);
        TextView content = dialog.findViewById(R.id.privacy_content);
        // The link spans are taken in text order: the first must open the agreement page and the
        // second the privacy page.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        String[] pages = {"agreement", "privacy"};
        for (int i = 0; i < pages.length; i++) {
            links[i].onClick(content);
            Intent intent = shadowOf(welcome).getNextStartedActivity();
            // The click only records an intent, so WebActivity is built from it to read the URL
            // its WebView loaded, which is formed from pages[i].
            WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
            assertEquals("file:///android_asset/smart_light_pro_" + pages[i] + ".html",
                    shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
        dialog.findViewById(R.id.dialog_rgb_confirm).performClick();
        // Agreeing must store PRIVACY_KEY as true, start the main screen and finish the welcome
        // activity.
        assertTrue(AppContent.getInstance().getBoolean(WelcomeActivity.PRIVACY_KEY, false));
        assertEquals(LbMainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    @Config(qualifiers = "zh")
    public void disagreeClosesTheApp() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        privacy(welcome).findViewById(R.id.dialog_rgb_cancel).performClick();
        assertTrue(welcome.isFinishing());
        // Disagreeing finishes the activity with no activity started.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "zh")
    public void onceAgreedStartsStraightToTheMainScreen() {
        // The key is saved before the activity is built, so the activity finds it when it starts
        // and skips the dialog.
        AppContent.getInstance().saveData(WelcomeActivity.PRIVACY_KEY, true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(LbMainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsGoesHome() {
        LbMainActivity main = AppHost.start();
        back(main);
        // The first back only toasts back_btn_tips. The two presses come straight after each
        // other, well inside two seconds, so the second finishes the activity and starts the home
        // screen.
        assertEquals(main.getString(R.string.back_btn_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    private static View privacy(WelcomeActivity welcome) {
        for (Fragment fragment : welcome.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PrivacyDialog) {
                return fragment.getView();
            }
        }
        // Fails the test when no PrivacyDialog is among the activity's fragments.
        throw new AssertionError("no consent dialog");
    }

    private static void back(LbMainActivity main) {
        // Sends only ACTION_DOWN, so these tests pass only if the activity reacts to the key going
        // down.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
