/*
 * Wraps a single Drawable reference with no logic; the no-argument constructor leaves it null
 * until setDrawable is called.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity.modle;

import android.graphics.drawable.Drawable;

/**
 * Holds one Drawable.
 */
public class EquilizerProgressModle {

    private Drawable drawable;

    public EquilizerProgressModle() {
        super();
    }

    public EquilizerProgressModle(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
