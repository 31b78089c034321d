package com.tordavio.tordavio_v3.uitl;

import android.content.Context;
import android.widget.Toast;

/**
 * One toast for the whole app: a new message replaces the one showing instead of queueing behind
 * it. yOffset moves it from the given gravity.
 */
public class CustomToast {
    private Context context;
    private Toast toast;

    /**
     * The context is held for this object's whole life.
     */
    public CustomToast(Context context) {
        this.context = context;
    }

    public void show(int resId, int yOffset, int gravity) {
        show(context.getString(resId), yOffset, gravity);
    }

    public void show(String text, int yOffset, int gravity) {
        // Cancelling the toast showing lets the new one replace it at once.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // Centred horizontally on the gravity; only the vertical offset is adjustable.
        toast.setGravity(gravity, 0, yOffset);
        toast.show();
    }
}
