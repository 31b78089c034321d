package com.tordavio.tordavio_v3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tordavio.standin.FakeSpeaker;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.linkbluetooth.activity.AudioSelectFragment;
import com.tordavio.tordavio_v3.linkbluetooth.activity.LbMainActivity;
import com.tordavio.tordavio_v3.linkbluetooth.activity.WelcomeActivity;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/**
 * The host's part under Robolectric: the phone the app runs on. Each test is a new process on a
 * phone, so the app's singletons that an earlier test in this JVM set are cleared first.
 */
public final class AppHost {

    private AppHost() {
    }

    /**
     * A phone with Bluetooth LE, switched on, and mounted storage, where the user has granted the
     * app's permissions (a test of a request denies them with shadowOf(app).denyPermissions); call
     * it first in each test.
     */
    public static Application phone() throws Exception {
        // These reset static fields on the named classes. Nulling a singleton makes its next use
        // build a new one against this test's application; AppContent is pointed at it directly.
        Application app = RuntimeEnvironment.getApplication();
        set(AppContent.class, "instance", app);
        set(LbMainActivity.class, "instance", null);
        set(EventBus.class, "defaultInstance", null);
        set(androidx.localbroadcastmanager.content.LocalBroadcastManager.class, "mInstance", null);
        set(com.tordavio.tordavio_v3.uitl.SoundPoolMgr.class, "instance", null);
        set(com.tordavio.tordavio_v3.linkbluetooth.recuitl.RecordPlayService.class, "mInstance", null);
        set(com.tordavio.tordavio_v3.linkbluetooth.recuitl.MediaRecordFunc.class, "mInstance", null);
        set(com.squareup.picasso.Picasso.class, "singleton", null);
        // Rx work that an earlier test left scheduled (timers, replies) ends with its process.
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
        // The app's start checks see Bluetooth LE present and switched on.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Grants every permission the manifest requests.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // A phone creates the app's manifest providers as it starts; Robolectric waits for a first use.
        for (android.content.pm.ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // The client is closed at once; creating the provider is the whole point.
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
        return app;
    }

    /** Starts the app from its launcher and follows it to the main screen. */
    public static LbMainActivity start() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Nothing has idled yet, so WelcomeActivity must have started the main screen during
        // setup, or next is null.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        LbMainActivity main = Robolectric.buildActivity(LbMainActivity.class, next).setup().get();
        // Runs work the main screen posted while starting.
        idle(100);
        return main;
    }

    /**
     * Starts the app on a phone that remembers the speaker (its saved RECONNECT_ADDRESS), so the
     * app connects to it on start, and waits until the speaker is connected and has answered the
     * app's first queries. Create the speaker on the main thread before calling this.
     */
    public static LbMainActivity startConnected(FakeSpeaker speaker) {
        // Saved before start so the app finds it when it starts.
        AppContent.getInstance().saveData("RECONNECT_ADDRESS", speaker.getDevice().getAddress());
        LbMainActivity main = start();
        // Time for the connect and the replies to the app's first queries.
        idle(500);
        // Both sides must agree: the speaker sees the link and the app's flag is set.
        if (!speaker.isConnected() || !main.gVariable.isBluetoothConnectState()) {
            throw new IllegalStateException("the app did not connect to the speaker");
        }
        return main;
    }

    /** The page the main screen's music tab shows: the source selector or a source's page. */
    public static Fragment musicPage(LbMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AudioSelectFragment) {
                // The page is a child of AudioSelectFragment. If that fragment is absent, null is
                // returned and the callers fail on it.
                return f.getChildFragmentManager().findFragmentById(R.id.music_viewpage);
            }
        }
        return null;
    }

    /** Goes from the music tab's page back to the source selector, taps the tile at the position and returns the page it opens. */
    public static android.view.View openSource(LbMainActivity main, int tile) {
        main.findViewById(R.id.menu_bottom_music).performClick();
        // The title's left button leads back to the source selector.
        musicPage(main).getView().findViewById(R.id.lb_title_left_ly).performClick();
        idle(500);
        androidx.recyclerview.widget.RecyclerView grid = musicPage(main).getView().findViewById(R.id.lb_auido_type);
        // getChildAt counts only attached rows, so the tile must be laid out on screen.
        grid.getChildAt(tile).performClick();
        idle(500);
        return musicPage(main).getView();
    }

    /** The system ends the app's binding to its music service: the first binding, made as the app starts. */
    public static void musicServiceGone() {
        Application app = RuntimeEnvironment.getApplication();
        // Index 0 depends on the music service being the app's first binding.
        shadowOf(app).getBoundServiceConnections().get(0)
                .onServiceDisconnected(new android.content.ComponentName(app, com.tordavio.tordavio_v3.service.MusicServic.class));
    }

    /** Lets the main looper run for the given time. */
    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** A finger put down on the view at (x0, y0), moved to (x1, y1) and lifted (view coordinates). */
    public static void drag(android.view.View view, float x0, float y0, float x1, float y1) {
        long now = android.os.SystemClock.uptimeMillis();
        // A shared downTime makes the three events one gesture.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, x1, y1, 0));
        idle(100);
    }

    /** The user answers the app's last system permission request, granting or denying all of it. */
    public static void answerPermissions(android.app.Activity activity, boolean grant) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // The results array alone changes no permission state. Granting here also lets later
            // permission checks see them.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle(100);
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // Static fields only, hence the null target.
        field.set(null, value);
    }
}
