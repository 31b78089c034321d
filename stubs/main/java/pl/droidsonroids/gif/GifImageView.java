/*
 * Replacement for android-gif-drawable's GifImageView (the library's native decoder cannot load on
 * the JVM). The app only sets GifDrawables on it, so a plain ImageView serves.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Unlike the library's GifImageView, a GIF given as android:src or background in layout XML is not
 * turned into a GifDrawable.
 */
public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
