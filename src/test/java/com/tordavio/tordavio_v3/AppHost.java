package com.tordavio.tordavio_v3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tordavio.standin.FakeSpeaker;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.linkbluetooth.activity.LbMainActivity;
import com.tordavio.tordavio_v3.linkbluetooth.activity.WelcomeActivity;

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
     * A phone with Bluetooth LE, switched on, where the user has granted the app's permissions
     * (a test of a request denies them with shadowOf(app).denyPermissions); call it first in each
     * test.
     */
    public static Application phone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        set(AppContent.class, "instance", app);
        set(LbMainActivity.class, "instance", null);
        set(EventBus.class, "defaultInstance", null);
        set(com.tordavio.tordavio_v3.uitl.SoundPoolMgr.class, "instance", null);
        set(com.tordavio.tordavio_v3.uitl.ControlGpsUitls.class, "instance", null);
        set(com.tordavio.tordavio_v3.linkbluetooth.recuitl.RecordPlayService.class, "mInstance", null);
        set(com.tordavio.tordavio_v3.linkbluetooth.recuitl.MediaRecordFunc.class, "mInstance", null);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        return app;
    }

    /** Starts the app from its launcher and follows it to the main screen. */
    public static LbMainActivity start() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        LbMainActivity main = Robolectric.buildActivity(LbMainActivity.class, next).setup().get();
        idle(100);
        return main;
    }

    /**
     * Starts the app on a phone that remembers the speaker (its saved RECONNECT_ADDRESS), so the
     * app connects to it on start, and waits until the speaker is connected and has answered the
     * app's first queries. Create the speaker on the main thread before calling this.
     */
    public static LbMainActivity startConnected(FakeSpeaker speaker) {
        AppContent.getInstance().saveData("RECONNECT_ADDRESS", speaker.getDevice().getAddress());
        LbMainActivity main = start();
        idle(500);
        if (!speaker.isConnected() || !main.gVariable.isBluetoothConectState()) {
            throw new IllegalStateException("the app did not connect to the speaker");
        }
        return main;
    }

    /** Lets the main looper run for the given time. */
    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
