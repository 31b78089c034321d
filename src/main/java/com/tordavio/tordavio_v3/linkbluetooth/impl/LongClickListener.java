/*
 * Sorts each touch press into a tap or a long press using a 500 ms threshold. On ACTION_DOWN it
 * records the time and starts an RxJava timer that calls longDown once 500 ms pass. On ACTION_UP
 * it measures the hold: under 500 ms it cancels the pending timer and calls shortClick, otherwise
 * it calls longUp. Every event is consumed, so the view's own click handling never runs.
 */
package com.tordavio.tordavio_v3.linkbluetooth.impl;

import android.view.MotionEvent;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LongClickListener implements View.OnTouchListener {

    /**
     * Stays -1 until the first ACTION_DOWN; an UP with no DOWN gives a huge elapsed time and
     * counts as longUp.
     */
    private long downTime = -1;
    private ILongClickListener iLongClick;
    private Disposable buttonTimeDisposable;

    public LongClickListener(ILongClickListener longClickInterface) {
        this.iLongClick = longClickInterface;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                // Observable.timer emits on RxJava's computation scheduler by default, so longDown
                // runs off the main thread.
                buttonTimeDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                //发送了长按开始的请求，应该通知后续做出相应动作了
                                if (iLongClick != null) {
                                    iLongClick.longDown(v);
                                }
                            }
                        });
                break;
            // Example: down at 1000 ms and up at 1300 gives 300, a tap; up at 1700 gives 700, so
            // longUp.
            case MotionEvent.ACTION_UP:
                //如果是短于500毫秒执行的时间就将此时的状态判定为点击
                if ((System.currentTimeMillis() - downTime) < 500) {
                    //还没结束计时
                    if (buttonTimeDisposable != null && !buttonTimeDisposable.isDisposed()) {
                        buttonTimeDisposable.dispose();
                    }
                    if (iLongClick != null) {
                        iLongClick.shortClick(v);
                    }
                }
                //如果500毫秒后抬起再判定为长按抬起
                else {
                    if (iLongClick != null) {
                        iLongClick.longUp(v);
                    }
                }
                break;
        }
        return true;
    }
}
