/*
 * Replacement for the Banner 1.4 library's image loader (com.youth.banner is not served by Maven
 * Central), written from the app's calls: Banner asks it to show each image.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Unlike Banner's ImageLoader, there is no createImageView to override. Banner here always makes a
 * plain ImageView.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
