/*
 * Puts ColorReelView in a bare Robolectric activity, at match-parent width and wrap-content
 * height, and expects it to come out square, its side being the smaller of the content area's
 * width and height. A finger goes down right of the centre, moves below it, and lifts outside the
 * circle, and fingerUpSaveDegrees must then report a 90 degree turn. Turning the wheel afterwards
 * through setDegree and drawing it must not call getColor.
 */
package com.tordavio.tordavio_v3.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tordavio.tordavio_v3.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The colour wheel, which no screen shows yet, on a plain screen of the app. */
@RunWith(RobolectricTestRunner.class)
public class ColorReelViewTest {

    @Test
    public void theWheelFitsItsPlaceAndALiftOutsideItEndsTheTurn() throws Exception {
        AppHost.phone();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ColorReelView wheel = new ColorReelView(activity, null);
        // One-element arrays let the anonymous callback store values that the test reads
        // afterwards; NaN stays only if fingerUpSaveDegrees is never called.
        float[] saved = {Float.NaN};
        int[] colours = {0};
        wheel.setCallBack(new ColorReelView.ColorCallBack() {
            @Override
            public void getColor(int circleColor, int colorRed, int colorGreen, int colorBlue) {
                colours[0]++;
            }

            @Override
            public void fingerUpSaveDegrees(float turnDegrees) {
                saved[0] = turnDegrees;
            }
        });
        activity.setContentView(wheel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The wait lets layout run, so the widths and heights below are real sizes.
        AppHost.idle(100);
        View place = activity.findViewById(android.R.id.content);
        assertEquals(Math.min(place.getWidth(), place.getHeight()), wheel.getWidth());
        assertEquals(wheel.getWidth(), wheel.getHeight());

        // A quarter turn from the right of the centre to below it, lifted in a corner outside the wheel.
        float r = wheel.getWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, r * 1.5f, r, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, r, r * 1.5f, 0));
        // The corner is about 1.41r from the centre, outside the circle of radius r but still
        // inside the view, so the view still receives the lift.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, wheel.getWidth() - 1, wheel.getHeight() - 1, 0));
        assertEquals(90f, saved[0], 0.01f);

        // Turned by the app afterwards, the wheel reports no colour.
        colours[0] = 0;
        wheel.setDegree(30);
        // Drawing onto a bitmap of the wheel's size runs its drawing code directly, without
        // waiting for a frame.
        wheel.draw(new Canvas(Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals(0, colours[0]);
    }
}
