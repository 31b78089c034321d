/*
 * Checks the remote-control page by sending raw touch events to its key views and reading which
 * two-byte commands the FakeSpeaker records under 0x19. Each test starts from a connected main
 * activity with the remote tab clicked. touch builds one MotionEvent at a key's centre, and
 * AppHost.idle runs the main looper so the page's queued work can happen before a check. Timing
 * decides the outcome: a quick press and release gives a single click code, while a held key gives
 * a start code, timer-driven repeats and an end code. For that reason some tests sleep in real
 * time as well as idling.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tordavio.standin.FakeSpeaker;
import com.tordavio.tordavio_v3.AppHost;
import com.tordavio.tordavio_v3.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteFragmentTest {

    private FakeSpeaker speaker;
    private LbMainActivity main;

    /**
     * Runs before each test: connects to a new FakeSpeaker, clicks the remote tab in the bottom
     * menu, and idles so the page is showing before any key is looked up.
     */
    @Before
    public void phone() throws Exception {
        AppHost.phone();
        speaker = new FakeSpeaker();
        main = AppHost.startConnected(speaker);
        main.findViewById(R.id.menu_bottom_remote).performClick();
        AppHost.idle(100);
    }

    @Test
    public void eachKeySendsItsCode() {
        // The array index is the digit, and each digit key sends 0x20 plus that digit, so remote_7
        // must produce 0x27.
        int[] digits = {R.id.remote_0, R.id.remote_1, R.id.remote_2, R.id.remote_3, R.id.remote_4,
                R.id.remote_5, R.id.remote_6, R.id.remote_7, R.id.remote_8, R.id.remote_9};
        for (int digit = 0; digit < digits.length; digit++) {
            touch(digits[digit], MotionEvent.ACTION_DOWN);
            touch(digits[digit], MotionEvent.ACTION_UP);
            AppHost.idle(100);
            // The message names the failing digit, because every key goes to the same speaker and
            // a bare failure would not say which key broke.
            assertTrue("digit " + digit, speaker.hasReceived(0x19, 0x20 + digit));
        }
        int[] keys = {R.id.remote_play, R.id.remote_left, R.id.remote_right, R.id.remote_down, R.id.remote_up,
                R.id.remote_mode, R.id.remote_usd, R.id.remote_sound, R.id.remote_eq, R.id.remote_rpt, R.id.remote_switch};
        // Paired with keys by index. A click sends the code with bit 0x80 set, so remote_usd at
        // index 6, code 15, must send 0x8F.
        int[] codes = {1, 2, 3, 6, 7, 8, 15, 18, 13, 14, 17};
        for (int i = 0; i < keys.length; i++) {
            touch(keys[i], MotionEvent.ACTION_DOWN);
            touch(keys[i], MotionEvent.ACTION_UP);
            AppHost.idle(100);
            assertTrue("key " + codes[i], speaker.hasReceived(0x19, codes[i] | 0x80));
        }
    }

    @Test
    public void aHeldKeySendsDownRepeatAndUp() throws InterruptedException {
        // The right key has code 3. Once the long press has begun after 800 ms, 0xA3 (3 | 0xA0) is
        // expected; then come repeats as 0xE3 and, on release, 0xC3.
        touch(R.id.remote_right, MotionEvent.ACTION_DOWN);
        AppHost.idle(800);
        assertTrue(speaker.hasReceived(0x19, 0xA3));
        // The repeat comes from a timer thread every 200 ms.
        Thread.sleep(750);
        AppHost.idle(100);
        // At 200 ms a tick, the 750 ms real sleep covers more than three ticks, so at least one
        // 0xE3 repeat must be recorded by now.
        assertTrue(speaker.hasReceived(0x19, 0xE3));
        touch(R.id.remote_right, MotionEvent.ACTION_UP);
        AppHost.idle(100);
        assertTrue(speaker.hasReceived(0x19, 0xC3));
    }

    @Test
    public void aReleaseBeforeTheLongPressStartsIsAClick() throws InterruptedException {
        // The 710 ms pass in real time only, with the looper not run, and the release arrives
        // before any long-press start is seen. The test expects this to count as a plain click,
        // 0x83, with no 0xA3 or 0xC3.
        touch(R.id.remote_right, MotionEvent.ACTION_DOWN);
        Thread.sleep(710);
        touch(R.id.remote_right, MotionEvent.ACTION_UP);
        AppHost.idle(800);
        assertTrue(speaker.hasReceived(0x19, 0x83));
        assertFalse(speaker.hasReceived(0x19, 0xA3));
        assertFalse(speaker.hasReceived(0x19, 0xC3));
    }

    @Test
    public void aHeldKeyStopsWhenItsGestureIsCancelledOrItLeavesTheScreen() throws InterruptedException {
        ImageView right = main.findViewById(R.id.remote_right);
        // Keeps the key's bitmap from before the press, so the check can show that the pressed
        // image is swapped back for this same instance once the gesture ends.
        Bitmap normal = ((BitmapDrawable) right.getDrawable()).getBitmap();
        touch(R.id.remote_right, MotionEvent.ACTION_DOWN);
        AppHost.idle(800);
        // A cancel must end the hold the way a release does, sending 0xC3 and restoring the image.
        touch(R.id.remote_right, MotionEvent.ACTION_CANCEL);
        AppHost.idle(300);
        assertTrue(speaker.hasReceived(0x19, 0xC3));
        assertSame(normal, ((BitmapDrawable) right.getDrawable()).getBitmap());

        View left = main.findViewById(R.id.remote_left);
        ViewGroup row = (ViewGroup) left.getParent();
        touch(R.id.remote_left, MotionEvent.ACTION_DOWN);
        AppHost.idle(800);
        // The held left key, code 2, is taken out of its row while pressed. After that, no repeat
        // for either key may arrive.
        row.removeView(left);
        AppHost.idle(300);
        // Clearing the list leaves only commands sent after the removal. The 450 ms sleep spans
        // two repeat ticks, so 0xE2 would show up if the timer were still running.
        speaker.received.clear();
        Thread.sleep(450);
        AppHost.idle(300);
        assertFalse(speaker.hasReceived(0x19, 0xE3));
        assertFalse(speaker.hasReceived(0x19, 0xE2));
    }

    private void touch(int key, int action) {
        View view = main.findViewById(key);
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the point is the view's centre, so the event
        // lands inside the key. Each call builds a new event.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0));
    }
}
