package com.tordavio.tordavio_v3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;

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

    /** A phone with Bluetooth LE, switched on; call it first in each test. */
    public static Application phone() throws ReflectiveOperationException {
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
