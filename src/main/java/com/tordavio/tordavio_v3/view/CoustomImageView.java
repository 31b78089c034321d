/*
 * Image view that spins without end about its centre, making one linear turn per durationTime
 * milliseconds. startAnim starts a helper thread that posts a start message to upAnimHandler and
 * then waits. When stopAnim interrupts it, the thread posts a stop message. As a result, the
 * view's animation calls run on the handler's thread and not on the thread that calls startAnim or
 * stopAnim.
 */
package com.tordavio.tordavio_v3.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

public class CoustomImageView extends AppCompatImageView {

    private int durationTime = 6000;
    private boolean isStartAnim = false;
    // 开始动画
    private final int START_ANIM = 0x111;
    // 停止动画
    private final int STOP_ANIM =  0x112;
    private RotateAnimation animation;


    public CoustomImageView(Context context) {
        this(context, null);
    }

    public CoustomImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CoustomImageView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initAnim();
    }

    private void initAnim() {
        animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(getDurationTime());
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE); // 一直转
    }


    /**
     * Created with no Looper argument, so it is bound to the thread that constructed the view;
     * messages are told apart by arg1.
     */
    private Handler upAnimHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case START_ANIM:
                    CoustomImageView.this.startAnimation(animation);
                    isStartAnim = true;
                    break;
                case STOP_ANIM:
                    CoustomImageView.this.clearAnimation();
                    isStartAnim = false;
                    break;
            }
        }
    };

    public int getDurationTime() {
        return durationTime;
    }

    /**
     * Builds a new animation; one already playing keeps its old duration until the next start.
     */
    public void setDurationTime(int durationTime) {
        this.durationTime = durationTime;
        animation = null;
        initAnim();
    }

    public void startAnim() {
        controlAnimThread  = new ControlAnimThread();
        controlAnimThread.start();
    }

    /**
     * Interrupting the waiting thread is what makes it post the stop message.
     */
    public void stopAnim() {
        if (controlAnimThread != null) {
            controlAnimThread.interrupt();
            controlAnimThread = null;
        }
    }

    public boolean isStartAnim() {
        return isStartAnim;
    }

    private ControlAnimThread controlAnimThread;

    private class ControlAnimThread extends Thread {
        @Override
        public synchronized void run() {
            super.run();
            Message message1 = new Message();
            message1.arg1 = START_ANIM;
            CoustomImageView.this.upAnimHandler.sendMessage(message1);
            try {
                wait();
            } catch (InterruptedException e) {
                Message message = new Message();
                message.arg1 = STOP_ANIM;
                CoustomImageView.this.upAnimHandler.sendMessage(message);
                e.printStackTrace();
            }
        }
    }
}
