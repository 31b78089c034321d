/*
 * Vertical slider with max fixed at construction and an integer progress. A touch sets progress
 * from the finger's height, clamped to 0..max, and setProgress passes each change to the listener
 * together with the caller's seekId. Lifting or cancelling reports the final value.
 */
package com.tordavio.tordavio_v3.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical slider from 0 at the bottom to max at the top. A drag reports each change with fromUser
 * true and its end through onStopTrackingTouch; setProgress reports with fromUser false.
 */
public class VerticalSeekBar extends View {

    /**
     * Read once from android:max in the layout, defaulting to 24; there is no setter.
     */
    private final int max;// 最大刻度
    private int progress;// 当前刻度
    private int seekId;// 调用者给的编号
    private OnSeekBarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;// 滑块半径

    public interface OnSeekBarChangeListener {
        void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser, int seekId);

        void onStopTrackingTouch(int seekId, int progress);
    }

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // android:max from the layout, 24 steps by default.
        max = attrs == null ? 24 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 24);
        // An 8 dp radius, converted to pixels.
        thumbRadius = 8 * getResources().getDisplayMetrics().density;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener, int seekId) {
        this.listener = listener;
        this.seekId = seekId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    private void setProgress(int progress, boolean fromUser) {
        // An unchanged value neither redraws nor notifies, so a drag within one step reports once.
        if (this.progress == progress) {
            return;
        }
        this.progress = progress;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser, seekId);
        }
    }

    private float trackLength() {
        // Keeps a radius of margin at both ends so the whole thumb stays inside the view.
        return getHeight() - 2 * thumbRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        // Progress max puts the thumb at thumbRadius (top), and 0 puts it at height minus
        // thumbRadius (bottom).
        float y = thumbRadius + trackLength() * (max - progress) / max;
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(Color.LTGRAY);
        // Grey from the top to the thumb, red from the thumb to the bottom, so the red part grows
        // with progress.
        canvas.drawLine(x, thumbRadius, x, y, paint);
        paint.setColor(0xFFFF3C32);
        canvas.drawLine(x, y, x, getHeight() - thumbRadius, paint);
        canvas.drawCircle(x, y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Keeps a scrolling parent from taking the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Inverse of the drawing formula. For example, a height of 200, a radius of 8 and
                // max 24 give a track of 184; y 100 gives 24·92/184 = 12.
                int p = Math.round(max * (getHeight() - thumbRadius - event.getY()) / trackLength());
                // Touches beyond either end clamp to 0 or max.
                setProgress(Math.max(0, Math.min(max, p)), true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    // Sent on every lift or cancel, even after a tap that did not change progress.
                    listener.onStopTrackingTouch(seekId, progress);
                }
                break;
        }
        return true;
    }
}
