package com.tordavio.tordavio_v3.uitl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.location.LocationManagerCompat;

/**
 * Checks the phone's location service, which BLE scanning needs, and otherwise asks the user to
 * turn it on. AppContent registers it for activity callbacks so that it knows the activity in
 * front to show its dialog on.
 */
public class ControlGpsUitls implements Application.ActivityLifecycleCallbacks {
    private static ControlGpsUitls instance;
    /**
     * The activity most recently resumed, or null before the first resume and after it is
     * destroyed.
     */
    private Activity activity;
    private AlertDialog dialog;

    public static ControlGpsUitls getInstance() {
        if (instance == null) {
            instance = new ControlGpsUitls();
        }
        return instance;
    }

    /**
     * Calls isOpened at once when location is on. Otherwise shows the tip, and its ok button hands
     * the location settings intent to ok.
     */
    public void showDialogAndResult(int tipsRes, int okRes, int cancelRes, final ControlGpsListener listener) {
        // Needs an activity to be resumed; with activity null this throws a NullPointerException.
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (LocationManagerCompat.isLocationEnabled(manager)) {
            listener.isOpened();
            return;
        }
        // Kept so that clean can dismiss it when the page goes away.
        dialog = new AlertDialog.Builder(activity)
                .setMessage(tipsRes)
                .setPositiveButton(okRes, (d, which) -> listener.ok(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(cancelRes, null)
                .show();
    }

    /**
     * Dismisses the dialog before its activity goes away, so it does not outlive the window.
     * Calling it again does nothing.
     */
    public void clean() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // A newer activity may already be resumed, so only the one held is dropped.
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public interface ControlGpsListener {
        /**
         * Called at once, without a dialog, when location is already on.
         */
        void isOpened();

        void ok(Intent intent);
    }
}
