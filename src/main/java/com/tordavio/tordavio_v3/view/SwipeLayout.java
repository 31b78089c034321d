package com.tordavio.tordavio_v3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Row that slides left to show its second child (such as a delete or disconnect button), which is
 * laid out just past its right edge. A touch that does not slide is reported as onClick.
 */
public class SwipeLayout extends FrameLayout {

    /**
     * The distance a finger may move before it counts as a slide.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * The scroll position at the down, so dragging an open row starts from open.
     */
    private int downScrollX;
    private boolean isSliding;// 是否正在滑动
    private boolean canSwipe = true;// 是否允许滑动
    private onSlideListener listener;

    public interface onSlideListener {
        void onSliding();

        /**
         * @param isOpen true when the row was left open, showing the hidden child
         */
        void onSlided(boolean isOpen);

        void onClick();
    }

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlide(onSlideListener listener) {
        this.listener = listener;
    }

    public void setSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }

    /**
     * 复位: closes the row.
     */
    public void revert() {
        scrollTo(0, 0);
    }

    /**
     * 0 with only one child, so the row cannot open.
     */
    private int hiddenWidth() {
        return getChildCount() > 1 ? getChildAt(1).getWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View hidden = getChildAt(1);
            // Sits just past the right edge; scrolling the row left by its width reveals it.
            hidden.layout(getWidth(), hidden.getTop(), getWidth() + hidden.getMeasuredWidth(), hidden.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A child keeps its taps; the touch is taken from it only once it becomes a slide.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            down(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startSlide(ev);
        }
        return isSliding;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child takes the down, such as a tap on the row's background.
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (startSlide(ev)) {
                    // Dragging left raises the scroll. With hidden width 120 and the row open, a
                    // 50 px drag right gives 70.
                    int x = downScrollX + (int) (downX - ev.getX());
                    // Clamped so the row never scrolls right of closed or past the hidden child.
                    scrollTo(Math.max(0, Math.min(hiddenWidth(), x)), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isSliding) {
                    // Past half of the hidden width the row snaps open, otherwise closed.
                    boolean open = getScrollX() > hiddenWidth() / 2;
                    scrollTo(open ? hiddenWidth() : 0, 0);
                    if (listener != null) {
                        listener.onSlided(open);
                    }
                } else if (listener != null) {
                    // Any gesture that never became a slide, including moves within the slop.
                    listener.onClick();
                }
                isSliding = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                // No snap happens; the row stays where it was scrolled.
                isSliding = false;
                break;
        }
        return true;
    }

    private void down(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        downScrollX = getScrollX();
        // Each gesture decides afresh whether it slides.
        isSliding = false;
    }

    /**
     * A sideways move past the touch slop starts a slide, when swiping is allowed.
     */
    private boolean startSlide(MotionEvent ev) {
        float dx = ev.getX() - downX;
        // The move must be mostly sideways, so vertical drags stay with a scrolling parent. When
        // swiping is off, no gesture slides and every touch ends as onClick.
        if (!isSliding && canSwipe && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
            isSliding = true;
            // From now on the parent, such as a list, cannot take the gesture back.
            getParent().requestDisallowInterceptTouchEvent(true);
            if (listener != null) {
                listener.onSliding();
            }
        }
        return isSliding;
    }
}
