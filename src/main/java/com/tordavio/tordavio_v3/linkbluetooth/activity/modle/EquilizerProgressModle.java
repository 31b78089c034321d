package com.tordavio.tordavio_v3.linkbluetooth.activity.modle;

import android.graphics.drawable.Drawable;

/**
 * Holds one Drawable; despite the name, resId is a drawable, not a resource id.
 */
public class EquilizerProgressModle {

    private Drawable resId;

    public EquilizerProgressModle() {
        super();
    }

    public EquilizerProgressModle(Drawable rid) {
        this.resId = rid;
    }

    public Drawable getResId() {
        return resId;
    }

    public void setResId(Drawable resId) {
        this.resId = resId;
    }
}
