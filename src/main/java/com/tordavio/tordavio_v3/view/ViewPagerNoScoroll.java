package com.tordavio.tordavio_v3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose pages can be made unswipeable; setCurrentItem still changes pages.
 */
public class ViewPagerNoScoroll extends ViewPager {

    private boolean noScroll = false;// 禁止滑动

    public ViewPagerNoScoroll(Context context) {
        super(context);
    }

    public ViewPagerNoScoroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes effect from the next touch event.
     */
    public void setNoscroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves every touch to the page's own views.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With noScroll set, a drag that reaches the pager itself is not consumed and cannot turn
        // a page.
        return !noScroll && super.onTouchEvent(ev);
    }
}
