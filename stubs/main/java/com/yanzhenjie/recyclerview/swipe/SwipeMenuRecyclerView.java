/*
 * Replacement for the swipe-menu RecyclerView of com.yanzhenjie:recyclerview-swipe (the served
 * 1.1.4 is built on the old support library and cannot take androidx adapters). Written from the
 * app's calls: dragging a row left slides it aside over the right menu that the SwipeMenuCreator
 * builds for its view type; a tap on a menu item calls the SwipeMenuItemClickListener.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {

    private final int touchSlop;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private float downX;
    private float downY;
    private float downTranslation;
    // The row slid aside (or being slid) and its right menu.
    private View openRow;
    private SwipeMenu openMenu;
    private boolean dragging;
    private boolean menuPressed;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    public void setSwipeMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    void closeMenu() {
        if (openRow != null) {
            // This snaps the row back with no animation, where the library scrolls the menu shut.
            openRow.setTranslationX(0);
            openRow = null;
            openMenu = null;
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            dragging = false;
            menuPressed = menuItemAt(downX, downY) >= 0;
            if (menuPressed) {
                return true;
            }
            // A touch anywhere else closes an open menu.
            closeMenu();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && startDrag(e)) {
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (menuPressed) {
            if (action == MotionEvent.ACTION_UP) {
                menuPressed = false;
                if (menuItemAt(e.getX(), e.getY()) >= 0 && menuItemClickListener != null) {
                    menuItemClickListener.onItemClick(new SwipeMenuBridge(this, getChildAdapterPosition(openRow)));
                }
            }
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            startDrag(e);
        }
        if (!dragging) {
            return super.onTouchEvent(e);
        }
        int menuWidth = openMenu.getWidth();
        if (action == MotionEvent.ACTION_MOVE) {
            openRow.setTranslationX(Math.max(-menuWidth, Math.min(0, downTranslation + e.getX() - downX)));
            invalidate();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            // Past half of the menu width the row stays open, otherwise it closes.
            if (openRow.getTranslationX() > -menuWidth / 2f) {
                closeMenu();
            } else {
                openRow.setTranslationX(-menuWidth);
            }
        }
        return true;
    }

    /**
     * A sideways move past the touch slop over a row that has a right menu starts a drag.
     */
    private boolean startDrag(MotionEvent e) {
        float dx = e.getX() - downX;
        if (dragging || menuCreator == null || Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(e.getY() - downY)) {
            return dragging;
        }
        View row = findChildViewUnder(downX, downY);
        if (row == null) {
            return false;
        }
        SwipeMenu rightMenu = new SwipeMenu();
        // The left menu is built and then dropped. Unlike the library, a row never swipes right to
        // open a left menu.
        menuCreator.onCreateMenu(new SwipeMenu(), rightMenu, getChildViewHolder(row).getItemViewType());
        if (rightMenu.items.isEmpty()) {
            return false;
        }
        if (row != openRow) {
            closeMenu();
        }
        openRow = row;
        openMenu = rightMenu;
        downTranslation = row.getTranslationX();
        dragging = true;
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    /**
     * Index of the open menu's item at (x, y), or -1.
     */
    private int menuItemAt(float x, float y) {
        if (openRow == null || y < openRow.getTop() || y >= openRow.getBottom()) {
            return -1;
        }
        float left = openRow.getRight() + openRow.getTranslationX();
        if (x < left) {
            return -1;
        }
        for (int i = 0; i < openMenu.items.size(); i++) {
            left += openMenu.items.get(i).width;
            if (x < left) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (openRow == null) {
            return;
        }
        // The menu fills the strip the row has uncovered, its items left to right.
        float left = openRow.getRight() + openRow.getTranslationX();
        canvas.save();
        canvas.clipRect(left, openRow.getTop(), openRow.getRight(), openRow.getBottom());
        // The items are painted on the canvas rather than laid out as views, as the library does.
        // They get no focus, pressed state or accessibility.
        for (SwipeMenuItem item : openMenu.items) {
            int height = item.height > 0 ? item.height : openRow.getHeight();
            int top = openRow.getTop() + (openRow.getHeight() - height) / 2;
            item.background.setBounds((int) left, top, (int) left + item.width, top + height);
            item.background.draw(canvas);
            textPaint.setColor(item.textColor);
            canvas.drawText(item.text, left + item.width / 2f, top + height / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            left += item.width;
        }
        canvas.restore();
    }
}
