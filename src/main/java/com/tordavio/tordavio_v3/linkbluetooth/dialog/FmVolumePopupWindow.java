/*
 * Shows a volume slider in a popup as soon as the object is constructed and hides it after a
 * timeout. The constructor reads the mute flag and the connection state from LbMainActivity's
 * shared state. It then scales the seek bar to the Bluetooth device's 0–100 range when connected,
 * or to the phone's music stream otherwise. Finally it shows the popup and posts a delayed
 * auto-hide message to dialogHandler. Touching the slider cancels that message and releasing it
 * posts it again, so the popup stays up while the user drags; setTimeStop and setTimeStart let
 * callers do the same.
 */
package com.tordavio.tordavio_v3.linkbluetooth.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.tordavio.library.SCCControler;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.databinding.LbFmVolumLayoutBinding;
import com.tordavio.tordavio_v3.linkbluetooth.activity.LbMainActivity;

import io.reactivex.disposables.Disposable;

public class FmVolumePopupWindow {
    PopupWindow popup;
    private  int times=5000;
    private LbFmVolumLayoutBinding volumsetLayoutBinding;
    private ImageView imgVolume;
    private Disposable disposable;
    private SeekBar volumeSeekbar;
    /**
     * Any message dismisses the popup if it is still showing; message 1 serves as the auto-hide
     * timer. The Handler is bound to the looper of the thread that builds this object.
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
    public FmVolumePopupWindow(WindowManager manager, Context mContext,int offset, int gravity, int time){
        // time is given in seconds: 5 becomes a 5000 ms auto-hide delay.
        times = time*1000;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        volumsetLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.lb_fm_volum_layout, null, false);
        if (volumsetLayoutBinding!=null) {
            if (!LbMainActivity.getInstance().getgVariable().isMute()){
                volumsetLayoutBinding.imgVolume.setImageResource(R.mipmap.lb_volum_nol);
            }else {
                volumsetLayoutBinding.imgVolume.setImageResource(R.mipmap.lb_volum_mute);
            }
            if (LbMainActivity.getInstance().getgVariable().isBluetoothConnectState()){
                // The Bluetooth device uses a fixed 0–100 scale together with the stored volume.
                // Otherwise the bar takes the music stream's own maximum, so progress maps one to
                // one onto stream volume indices.
                volumsetLayoutBinding.volumeSeekbar.setMax(100);
                volumsetLayoutBinding.volumeSeekbar.setProgress(LbMainActivity.getInstance().getgVariable().getVolume());
            }else {
                volumsetLayoutBinding.volumeSeekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                volumsetLayoutBinding.volumeSeekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            }
            volumsetLayoutBinding.volumeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags act here; the setProgress calls above report fromUser false
                    // and send nothing. Each step writes the shared volume and goes straight to
                    // the device or the stream, so the volume changes live while dragging.
                    if (fromUser) {
                     LbMainActivity.getInstance().gVariable.setVolume(progress);
                        if (LbMainActivity.getInstance().getgVariable().isBluetoothConnectState()){
                            SCCControler.getInstance().getBTController().setVolume(progress);
                        }else {
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    dialogHandler.removeMessages(1);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    dialogHandler.sendEmptyMessageDelayed(1,times);
                }
            });
            // A 1080 px wide display gives an 864 px wide popup.
            int width = (int) (manager.getDefaultDisplay().getWidth() * 0.8);
            volumsetLayoutBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            popup = new PopupWindow(mContext);
            popup.setWidth(width);
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setBackgroundDrawable(new ColorDrawable(android.R.color.transparent));
            popup.setContentView(volumsetLayoutBinding.getRoot());
            // 设置允许在外点击消失
            popup.setTouchable(true);
            popup.setOutsideTouchable(true);
            // The vertical offset is the given offset plus a fifth of it: offset 100 gives y = 120
            // from the position chosen by gravity combined with CENTER.
            double margin = offset;
            // 设置此参数获得焦点
            popup.setFocusable(true);
            popup.showAtLocation(volumsetLayoutBinding.getRoot(), gravity | Gravity.CENTER, 0,  (int) (margin+margin*0.2));
            dialogHandler.sendEmptyMessageDelayed(1,times);
        }
    }
    public PopupWindow getPopup(){
        return popup;
    }

    public void setTimeStop(){
        dialogHandler.removeMessages(1);
    }
    public void setTimeStart(){
        dialogHandler.sendEmptyMessageDelayed(1,times);
    }
}
