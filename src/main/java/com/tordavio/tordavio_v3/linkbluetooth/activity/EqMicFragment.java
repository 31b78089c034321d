/*
 * Keeps six microphone effect settings (volume, echo, repeat count, delay time, treble and bass)
 * in step between six arc sliders and the device audio controller. When the user moves a slider,
 * `change` looks up the widget id and calls the matching `SCCAudioCtrl` setter. Values reported by
 * the device arrive as local broadcasts, and `mReceiver` writes the first int of each payload into
 * the matching slider. `initView` must run before either direction can work, because it registers
 * the receiver, attaches the listeners and obtains `audioCtrl`. `onVisible` then calls all six
 * getters whenever `audioCtrl` exists.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tordavio.library.SCCControler;
import com.tordavio.library.bean.ScancochipMsg;
import com.tordavio.library.business.SCCAudioCtrl;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.BaseFragment;
import com.tordavio.tordavio_v3.databinding.LbEqMicBinding;
import com.tordavio.tordavio_v3.linkbluetooth.activity.presenter.EqMicPresenter;
import com.tordavio.tordavio_v3.view.ArcVolumeWidget;

public class EqMicFragment extends BaseFragment<EqMicPresenter> implements ArcVolumeWidget.OnChangeListener {
    /**
     * Set in onCreateView before initView registers the receiver, so onReceive always has sliders
     * to write into.
     */
    private LbEqMicBinding micBinding;
    private LocalBroadcastManager localManager;
    /**
     * Holds the controller returned by setDeviceCtrl in initView; it stays null until then, which
     * is why onVisible checks it before use.
     */
    private SCCAudioCtrl audioCtrl;

    /**
     * Each action name is also the extra key, and only element 0 of the int[] payload is used; for
     * example DEVICE_MIC_ECHO carrying {12} sets the echo slider to 12. The delay, repeat, volume
     * and echo actions go to their like-named sliders, DEVICE_MIC_TREBLE goes to lbMicHeight and
     * DEVICE_MIC_BASS to lbMicLow.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()){
                case "DEVICE_MIC_VOLUME":{
                    ScancochipMsg msg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_MIC_VOLUME");
                    micBinding.lbMicVol.setProgress(((int[])msg.getObj())[0]);
                }break;
                case "DEVICE_MIC_ECHO":{
                    ScancochipMsg msg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_MIC_ECHO");
                    micBinding.lbMicRb.setProgress(((int[])msg.getObj())[0]);
                }break;
                case "DEVICE_MIC_REPEAT_CNT":{
                    ScancochipMsg msg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_MIC_REPEAT_CNT");
                    micBinding.lbMicRepeat.setProgress(((int[])msg.getObj())[0]);
                }break;
                case "DEVICE_MIC_DELAY_TIME":{
                    ScancochipMsg msg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_MIC_DELAY_TIME");
                    micBinding.lbMicDelay.setProgress(((int[])msg.getObj())[0]);
                }break;
                case "DEVICE_MIC_TREBLE":{
                    ScancochipMsg msg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_MIC_TREBLE");
                    micBinding.lbMicHeight.setProgress(((int[])msg.getObj())[0]);
                }break;
                case "DEVICE_MIC_BASS":{
                    ScancochipMsg msg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_MIC_BASS");
                    micBinding.lbMicLow.setProgress(((int[])msg.getObj())[0]);
                }break;
            }
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class result is discarded; the root of the data-bound layout is what this
        // method returns.
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the container adds the returned root itself.
        micBinding = DataBindingUtil.inflate(inflater, R.layout.lb_eq_mic,container,false);
        initView();
        return micBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in initView so the receiver no longer writes into micBinding
        // once the fragment has left its activity.
        localManager.unregisterReceiver(mReceiver);
    }

    private void initView() {
        localManager = LocalBroadcastManager.getInstance(getContext());
        localManager.registerReceiver(mReceiver,makeFilter());
        micBinding.lbMicDelay.setOnChangeListener(this);
        micBinding.lbMicHeight.setOnChangeListener(this);
        micBinding.lbMicLow.setOnChangeListener(this);
        micBinding.lbMicRb.setOnChangeListener(this);
        micBinding.lbMicRepeat.setOnChangeListener(this);
        micBinding.lbMicVol.setOnChangeListener(this);

        // The controller that setDeviceCtrl hands back is kept for use by change and onVisible.
        audioCtrl = SCCControler.getInstance().setDeviceCtrl(new SCCAudioCtrl());
    }

    /**
     * Lists exactly the six actions that onReceive switches on; an action added here also needs a
     * case in onReceive, or it is received and ignored.
     */
    private IntentFilter makeFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DEVICE_MIC_VOLUME");
        intentFilter.addAction("DEVICE_MIC_ECHO");
        intentFilter.addAction("DEVICE_MIC_REPEAT_CNT");
        intentFilter.addAction("DEVICE_MIC_DELAY_TIME");
        intentFilter.addAction("DEVICE_MIC_TREBLE");
        intentFilter.addAction("DEVICE_MIC_BASS");
        return intentFilter;
    }


    @Override
    protected EqMicPresenter createPresenter() {
        return  new EqMicPresenter();
    }

    @Override
    public void change(ArcVolumeWidget arcVolumeWidget, int currentValue, boolean isFromUser) {
        // Ids map to setters as follows: lb_mic_rb to echo, lb_mic_low to bass and lb_mic_height
        // to treble, with the others matching their names. isFromUser is not checked, so every
        // value the widget reports is sent to the device, and an id not listed does nothing.
        switch (arcVolumeWidget.getId()){
            case R.id.lb_mic_vol:{
                audioCtrl.setMicVolume(currentValue);
            }break;
            case R.id.lb_mic_rb:{
                audioCtrl.setMicEcho(currentValue);
            }break;
            case R.id.lb_mic_low:{
                audioCtrl.setMicBass(currentValue);
            }break;
            case R.id.lb_mic_height:{
                audioCtrl.setMicTreble(currentValue);
            }break;
            case R.id.lb_mic_delay:{
                audioCtrl.setMicDelayTime(currentValue);
            }break;
            case R.id.lb_mic_repeat:{
                audioCtrl.setMicRepeatCount(currentValue);
            }break;
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The getters are only called for their effect; their return values are discarded here,
        // and the sliders change only through the broadcasts handled in mReceiver.
        if (audioCtrl != null){
            audioCtrl.getMicBass();
            audioCtrl.getMicTreble();
            audioCtrl.getMicDelayTime();
            audioCtrl.getMicEcho();
            audioCtrl.getMicVolume();
            audioCtrl.getMicRepeatCount();
        }
    }


}
