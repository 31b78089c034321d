/*
 * Replacement for com.yanzhenjie:recyclerview-swipe's SwipeMenuItem (the served 1.1.4 is built on
 * the old support library), written from the app's calls: one menu button's look and size in
 * pixels (a height of MATCH_PARENT fills the row).
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class SwipeMenuItem {

    private final Context context;
    Drawable background;
    String text;
    int textColor;
    int width;
    int height;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    /**
     * @param resId a drawable or colour resource
     */
    public SwipeMenuItem setBackground(int resId) {
        background = ContextCompat.getDrawable(context, resId);
        return this;
    }

    public SwipeMenuItem setText(int resId) {
        text = context.getString(resId);
        return this;
    }

    public SwipeMenuItem setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }
}
