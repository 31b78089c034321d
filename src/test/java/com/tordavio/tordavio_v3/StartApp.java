package com.tordavio.tordavio_v3;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): runs the app from its launcher inside Robolectric and prints what
 * the main screen shows. JUnit runs it only when it is named.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Resets the app's singletons and sets up the phone before the launcher runs.
        AppHost.phone();
        View screen = AppHost.start().getWindow().getDecorView();
        System.out.println("Main screen:");
        print(screen);
    }

    private static void print(View view) {
        // A view that is hidden or wholly off screen is skipped together with its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are left out of the listing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
