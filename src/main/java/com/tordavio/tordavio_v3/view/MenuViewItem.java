/*
 * Remote-control image button that swaps between a normal and a pressed bitmap and turns touches
 * into click or long-press callbacks for the RemoteMode given to setOnCustomTouch. A press counts
 * only when it lands on a non-transparent pixel of the normal bitmap, as checked by isInView.
 * ACTION_DOWN queues a delayed handler message. A release before that message fires is a click.
 * Once it fires for a long-capable mode, it reports longPressPoint, then repeats keepPress on a
 * Timer until release reports longPressUp. setOnCustomTouch supplies the listener, mode and long
 * flag that both the handler and the touch code read.
 */
package com.tordavio.tordavio_v3.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.linkbluetooth.modle.RemoteMode;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 遥控器item按钮
 */
public class MenuViewItem extends AppCompatImageView {

    /**
     * Drawn while a touch is held; the constructor taking attributes reads it from pressImg.
     */
    private Bitmap pressBitmap;
    /**
     * Shown at rest and after release. It is also the image isInView samples, captured on the
     * first hit test.
     */
    private Bitmap normalBitmap;
    /**
     * A value of -1 means not cached yet. isInView fills width and height from the view size on
     * the first touch and does not refresh them afterwards.
     */
    private int width = -1;
    private int height = -1;
    /**
     * The normalBitmap in place at the first hit test. A later setNormalBitmap call does not
     * replace it.
     */
    private Bitmap bitmap;
    private OnCustomTouch listen;
    /**
     * Copied from mode.isLong(). When false, a held press never becomes a long press, and a late
     * release still reports click.
     */
    private boolean isLong = false;
    private int longPressSpec;//长按间隔时间
    /**
     * Created lazily when a long press starts. It is cancelled and nulled on release or detach, so
     * each long press gets a fresh Timer.
     */
    private Timer timer;
    private RemoteMode mode;
    /**
     * Message 0 is sent 720 ms after ACTION_DOWN. It starts a long press only for modes whose
     * isLong() was true when setOnCustomTouch ran.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (!isLong) {
                    return;
                }

                if (listen != null) {
                    listen.longPressPoint(mode);
                }

                if (timer == null) {
                    timer = new Timer();
                }

                // longPressSpec is both the first delay and the period; with 100, keepPress runs
                // 100, 200, 300 ms after longPressPoint. It runs on the Timer's own thread, not
                // the handler's.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (listen != null) {
                            listen.keepPress(mode);
                        }
                    }
                }, longPressSpec, longPressSpec);

            }
        }

    };

    public MenuViewItem(Context context) {
        super(context);
    }

    public MenuViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getResourceId falls back to 0 when pressImg or normalImg is absent from the XML.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.press_img);

        pressBitmap = BitmapFactory.decodeResource(getResources(), array.getResourceId(R.styleable.press_img_pressImg, 0));
        normalBitmap = BitmapFactory.decodeResource(getResources(), array.getResourceId(R.styleable.press_img_normalImg, 0));
        array.recycle();

        if (normalBitmap != null) {
            setImageBitmap(normalBitmap);
        }
    }

    public MenuViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Only stored here; it is shown at the next press, whereas setNormalBitmap displays its image
     * at once.
     */
    public void setPressBitmap(Bitmap pressBitmap) {
        this.pressBitmap = pressBitmap;
    }

    public void setNormalBitmap(Bitmap normalBitmap) {
        this.normalBitmap = normalBitmap;
        setImageBitmap(normalBitmap);
    }

    /**
     * 触发点击回调
     */
    public void beClick() {
        if (listen != null) {
            listen.click(mode);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the repeating timer and drops a pending long-press message so no callbacks arrive
        // after detach, then releases both bitmaps.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }

        mHandler.removeMessages(0);
        mHandler = null;

        if (pressBitmap != null) {
            pressBitmap.recycle();
        }
        if (normalBitmap != null) {
            normalBitmap.recycle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A touch outside the visible shape returns false, so the view does not take the
                // gesture and gets none of its later events.
                if (isInView(event.getX(), event.getY())) {
                    if (pressBitmap != null)
                        setImageBitmap(pressBitmap);

                    // Keeps a second ACTION_DOWN from queueing another long-press message.
                    if (!mHandler.hasMessages(0)) {
                        mHandler.sendEmptyMessageDelayed(0, 720);
                    }
                } else {
                    return false;
                }

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Both release and cancel restore the resting image.
                setImageBitmap(normalBitmap);

                // A release while message 0 is still pending (the long press has not started)
                // counts as a click and cancels it. A cancelled gesture is no click, but a long
                // press it interrupts still ends.
                if (mHandler.hasMessages(0)) { //短按
                    mHandler.removeMessages(0);
                    if (listen != null && action == MotionEvent.ACTION_UP) {
                        listen.click(mode);
                    }
                } else {//结束长按
                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                        timer = null;
                    }

                    // Here the message already fired. For a mode that is not long, the fired
                    // message did nothing, so an UP held past 720 ms still reports click and a
                    // CANCEL reports nothing. For long modes, both UP and CANCEL report
                    // longPressUp.
                    if (listen != null && (isLong || action == MotionEvent.ACTION_UP)) {
                        if (!isLong) {
                            listen.click(mode);
                        } else {
                            listen.longPressUp(mode);
                        }
                    }
                }
                break;
        }
        // Returning true keeps the rest of the gesture, including UP and CANCEL, coming to this
        // view.
        return true;
    }

    /**
     * mode must be non-null because isLong() is read from it here. That value is a snapshot, so
     * later changes inside mode do not affect long-press handling.
     */
    public void setOnCustomTouch(OnCustomTouch listen, int longPressSpec, RemoteMode mode) {
        this.listen = listen;
        this.isLong = mode.isLong();
        this.longPressSpec = longPressSpec;
        this.mode = mode;
    }

    /**
     * keepPress is called from the Timer thread, while the other three callbacks come from the
     * touch or handler code.
     */
    public interface OnCustomTouch {

        void click(RemoteMode mode);

        void longPressPoint(RemoteMode mode);

        void keepPress(RemoteMode mode);

        void longPressUp(RemoteMode mode);
    }


    /**
     * 判断是否在图形内
     */
    private boolean isInView(float x, float y) {
        // Runs once, on the first hit test; a later resize does not update the cached size.
        if (width == -1 || height == -1) {
            bitmap = normalBitmap;
            width = getWidth();
            height = getHeight();
        }

        if (bitmap == null || x < 0 || y < 0 || x >= width || y >= height) {
            return false;
        }

        // The bitmap is treated as centred in the view at its natural size. For a 200-wide view
        // and a 120-wide bitmap, x1 = 40 and x2 = 160, and touches at 40 or below, or at 160 or
        // above, miss.
        int x1 = width / 2 - bitmap.getWidth() / 2;
        int y1 = height / 2 - bitmap.getHeight() / 2;

        int x2 = width / 2 + bitmap.getWidth() / 2;
        int y2 = height / 2 + bitmap.getHeight() / 2;

        if (x <= x1 || x >= x2 || y <= y1 || y >= y2) {
            return false;
        }
        // The pixel is picked by scaling the touch over the whole view, not the centred box. For
        // example, x = 100 in width 200 gives rate 0.5 and column 60 of 120; a pixel value of 0
        // (fully transparent) is a miss.
        float x_rate = x / width;
        float y_rate = y / height;
        if (bitmap.getPixel((int) (bitmap.getWidth() * x_rate), (int) (bitmap.getHeight() * y_rate)) == 0) {
            return false;
        }
        return true;
    }

}
