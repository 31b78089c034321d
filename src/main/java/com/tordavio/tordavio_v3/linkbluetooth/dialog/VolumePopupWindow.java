/*
 * Shows a volume slider popup that stays in step with volume broadcasts. The constructor only
 * stores the window manager, context, gravity and timeout and inflates the layout. show() then
 * sets the mute icon and volume from LbMainActivity's shared state, registers a local receiver for
 * "DEVICE_VOLUME", displays the popup and starts the auto-hide timer in dialogHandler. A
 * dismissal, whether by timeout or by outside touch, removes the timer and unregisters the
 * receiver that show() registered. The new volume is applied when the user lets go of the slider,
 * not while dragging.
 */
package com.tordavio.tordavio_v3.linkbluetooth.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tordavio.library.SCCControler;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.databinding.LbVolumsetLayoutBinding;
import com.tordavio.tordavio_v3.linkbluetooth.activity.LbMainActivity;

import io.reactivex.disposables.Disposable;

public class VolumePopupWindow {
    private PopupWindow popup;
    private  int time;
    private LbVolumsetLayoutBinding volumsetLayoutBinding;
    private ImageView imgVolume;
    private Disposable disposable;
    private SeekBar volumeSeekbar;
    private WindowManager manager;
    private Context mContext;
    private AudioManager audioManager;
    private LocalBroadcastManager localManager;
    private int anchor;
    private int gravity;
    private int times=5000;
    /**
     * Any message dismisses the popup if it is still showing. Message 1 is the auto-hide timer,
     * posted by show(), by setTimeStart and when the slider is released.
     */
    private Handler dialogHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (popup!=null&&popup.isShowing()){
                popup.dismiss();
            }
        }
    };
    public VolumePopupWindow(WindowManager manager, Context mContext,int anchor, int gravity, int time){
        this.manager = manager;
        this.mContext = mContext;
        this.anchor = anchor;
        this.gravity = gravity;
        // time is given in seconds: 3 becomes 3000 ms.
        this.times= time*1000;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // The binding is inflated once here and reused by show(). It has no parent, so show() sets
        // its layout params.
        volumsetLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.lb_volumset_layout, null, false);
    }
    public PopupWindow getPopup(){
        return popup;
    }
    /**
     * Removes the pending auto-hide, so the popup stays until setTimeStart is called or it is
     * dismissed some other way.
     */
    public void setTimeStop(){
        dialogHandler.removeMessages(1);
    }
    public void setTimeStart(){
        dialogHandler.sendEmptyMessageDelayed(1,times);
    }
    public void show(){
        localManager = LocalBroadcastManager.getInstance(mContext);
        // The dismiss listener below unregisters this receiver, so it listens only while the popup
        // is open.
        localManager.registerReceiver(mReceiver,makeFilter());
        if (volumsetLayoutBinding!=null){
            if (!LbMainActivity.getInstance().getgVariable().isMute()){
                volumsetLayoutBinding.imgVolume.setImageResource(R.mipmap.lb_volum_nol);
            }else {
                volumsetLayoutBinding.imgVolume.setImageResource(R.mipmap.lb_volum_mute);
            }
            // With Bluetooth connected, the bar uses the device's 0–100 scale and the stored
            // volume. Otherwise it mirrors the music stream's maximum and its current index.
            if (LbMainActivity.getInstance().getgVariable().isBluetoothConnectState()){
                volumsetLayoutBinding.volumeSeekbar.setMax(100);
                volumsetLayoutBinding.volumeSeekbar.setProgress(LbMainActivity.getInstance().getgVariable().getVolume());
            }else {
                volumsetLayoutBinding.volumeSeekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                volumsetLayoutBinding.volumeSeekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            }

            volumsetLayoutBinding.volumeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    dialogHandler.removeMessages(1);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // On release the timer restarts and the final position is written to the
                    // shared volume. It is then either sent to the Bluetooth device or set as the
                    // music stream index with flags 0, so no system volume UI appears.
                    dialogHandler.sendEmptyMessageDelayed(1,times);
                    LbMainActivity.getInstance().gVariable.setVolume(seekBar.getProgress());
                    if (LbMainActivity.getInstance().getgVariable().isBluetoothConnectState()){
                        SCCControler.getInstance().getBTController().setVolume(seekBar.getProgress());
                    }else {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, seekBar.getProgress(), 0);
                    }
                }
            });
            DisplayMetrics dm = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(dm);
            // DisplayMetrics gives the full display size: a 1080 px wide display yields an 864 px
            // wide popup.
            int width = (int) (dm.widthPixels * 0.8);
            volumsetLayoutBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            popup = new PopupWindow(mContext);
            popup.setWidth(width);
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setBackgroundDrawable(new ColorDrawable(android.R.color.transparent));
            popup.setContentView(volumsetLayoutBinding.getRoot());
            // 设置允许在外点击消失
            popup.setTouchable(true);
            popup.setOutsideTouchable(true);
            // 设置此参数获得焦点
            popup.setFocusable(true);
            // The y offset is 55% of the display height, so a 2400 px tall display gives 1320 px.
            // It is measured from the position chosen by gravity combined with CENTER.
            int margin = (int) (dm.heightPixels * 0.55);
            popup.showAtLocation(volumsetLayoutBinding.getRoot(), gravity | Gravity.CENTER, 0, margin);
            dialogHandler.sendEmptyMessageDelayed(1,times);
            // Runs on every dismissal, including the one from dialogHandler, so the timer and the
            // receiver are cleared however the popup closes.
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    dialogHandler.removeMessages(1);
                    localManager.unregisterReceiver(mReceiver);
                }
            });
        }
    }
    /**
     * Only "DEVICE_VOLUME" is handled. It reloads the seek bar from the shared volume at delivery
     * time and reads nothing from the intent itself.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "DEVICE_VOLUME":
                    if (volumsetLayoutBinding!=null) {
                        volumsetLayoutBinding.volumeSeekbar.
                                setProgress(LbMainActivity.getInstance().gVariable.getVolume());
                    }
                    break;
            }
        }
    };
    /**
     * Builds the filter for the single action this receiver handles.
     */
    private IntentFilter makeFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("DEVICE_VOLUME");
        return filter;
    }
}
