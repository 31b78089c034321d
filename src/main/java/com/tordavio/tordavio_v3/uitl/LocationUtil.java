package com.tordavio.tordavio_v3.uitl;

import android.content.Context;

/**
 * The phone's locale.
 */
public class LocationUtil {

    /**
     * True when the app's current language is Chinese.
     */
    public static boolean isZh(Context context) {
        // Only the first locale counts. Any Chinese variant, such as zh-TW, gives true.
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage().equals("zh");
    }
}
