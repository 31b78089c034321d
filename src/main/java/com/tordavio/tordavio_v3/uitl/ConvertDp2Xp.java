/*
 * Converts dp and sp to whole pixels; the cast truncates, so 3 dp at density 1.5 gives 4.5 and
 * then 4.
 */
package com.tordavio.tordavio_v3.uitl;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dp and sp to pixels for the given resources' display.
 */
public class ConvertDp2Xp {

    public static int dp2px(Resources resources, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static int sp2px(Resources resources, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.getDisplayMetrics());
    }
}
