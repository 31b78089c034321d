/*
 * Replacement for LitePal's LitePalApplication (org.litepal), which Maven Central does not serve.
 * The app only takes it as the base of its Application class and keeps no LitePal database, so it
 * is a plain Application.
 */
package org.litepal;

import android.app.Application;

public class LitePalApplication extends Application {
}
