/*
 * Draws the 27 index letters in equal rows over the view's height and maps a finger's y position
 * to one of those rows. The touched row is kept in choose, which drives both the bold letter and
 * the grey backdrop in onDraw. It is cleared on lift or cancel, and the listener hears only
 * changes of row.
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
 * A-Z index strip, "#" last. Touching or dragging along it reports the letter under the finger
 * each time it changes, shown in bold while touched.
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private OnTouchingLetterChangedListener listener;
    private int choose = -1;// 选中的字母, -1 when not touched
    private int sceneColor = Color.GRAY;// 字母颜色
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSceneColor(int sceneColor) {
        this.sceneColor = sceneColor;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a height of 540 gives rows of 20 px.
        float rowHeight = getHeight() / (float) LETTERS.length;
        if (choose != -1) {
            // A translucent wash over the whole strip while a finger is on it.
            canvas.drawColor(0x22000000);
        }
        paint.setColor(sceneColor);
        // Text size is 70% of whichever is smaller, row height or view width, so letters fit both
        // ways.
        paint.setTextSize(Math.min(rowHeight, getWidth()) * 0.7f);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setFakeBoldText(i == choose);
            // ascent is negative, so subtracting the mean of ascent and descent centres each glyph
            // vertically in its row.
            float baseline = rowHeight * i + rowHeight / 2 - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, y 270 of 540 gives 13.5, truncated to 13, "N". A y slightly above the top
        // still truncates to 0, and y at the full height gives 27, which the range check drops.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                break;
            default:
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
        }
        // Claiming every event keeps the move and up events coming to this view.
        return true;
    }
}
