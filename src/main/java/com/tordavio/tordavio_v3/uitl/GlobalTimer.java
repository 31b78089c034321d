package com.tordavio.tordavio_v3.uitl;

import android.os.Handler;
import android.os.Looper;

import com.tordavio.tordavio_v3.linkbluetooth.message.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * One app-wide counter on the main thread. Each period it counts one up (or down) and posts
 * EventMessage UP_TIMER_DATA with the count as arg.
 */
public class GlobalTimer {
    /**
     * Every tick runs on the main thread, so count is never touched from two threads by the timer.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static int count;
    private static long period;
    private static boolean countUp;

    private static final Runnable tick = new Runnable() {
        @Override
        public void run() {
            count += countUp ? 1 : -1;
            EventBus.getDefault().post(new EventMessage("UP_TIMER_DATA", count));
            handler.postDelayed(this, period);
        }
    };

    public static void startTimer(long periodMs, boolean isCountUp, int start) {
        // Stopping first keeps a single chain of ticks, so a restart resets the count instead of
        // doubling the rate.
        stopTimer();
        period = periodMs;
        countUp = isCountUp;
        count = start;
        // The first event comes one period later with start ±1. Starting at 0 and counting up, the
        // first arg is 1.
        handler.postDelayed(tick, period);
    }

    public static void stopTimer() {
        handler.removeCallbacks(tick);
    }
}
