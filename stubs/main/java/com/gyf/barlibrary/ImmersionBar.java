/*
 * Replacement for ImmersionBar 2.x (com.gyf.barlibrary), which Maven Central does not serve.
 * Written from the app's calls: with keyboardEnable, init sets the window's soft input mode to
 * keyboardMode; destroy lets go of the activity.
 */
package com.gyf.barlibrary;

import android.app.Activity;

public class ImmersionBar {
    private Activity activity;
    private boolean keyboardEnable;
    private int keyboardMode;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar keyboardMode(int mode) {
        keyboardMode = mode;
        return this;
    }

    /**
     * Unlike ImmersionBar, whose init also styles the status and navigation bars, this only sets
     * the soft input mode.
     */
    public void init() {
        if (keyboardEnable) {
            activity.getWindow().setSoftInputMode(keyboardMode);
        }
    }

    public void destroy() {
        activity = null;
    }
}
