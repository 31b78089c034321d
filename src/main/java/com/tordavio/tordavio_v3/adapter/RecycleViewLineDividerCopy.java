/*
 * Swaps DividerItemDecoration's default divider for a drawable resource in the given orientation.
 */
package com.tordavio.tordavio_v3.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * List divider drawn with the given drawable between rows.
 */
public class RecycleViewLineDividerCopy extends DividerItemDecoration {

    public RecycleViewLineDividerCopy(Context context, int orientation, int drawableId) {
        super(context, orientation);
        // Called after super, replacing the divider it already set from the theme.
        setDrawable(ContextCompat.getDrawable(context, drawableId));
    }
}
