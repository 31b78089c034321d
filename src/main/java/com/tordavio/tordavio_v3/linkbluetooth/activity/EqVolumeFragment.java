/*
 * Connects three arc sliders, for master volume, bass and treble, to either the audio device or
 * the phone. Bass and treble always go through `SCCAudioCtrl`. The master volume is routed by the
 * connection flag in `LbMainActivity`'s global variable: when connected it goes to the Bluetooth
 * controller, otherwise to the phone's `STREAM_MUSIC` volume through `AudioManager`. Device
 * reports arrive as local broadcasts, and a volume report is first stored in that shared global
 * state. `onVisible` sets the master slider's range for the current route and then calls the bass,
 * treble and Bluetooth volume getters.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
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
import com.tordavio.tordavio_v3.databinding.LbEqVolumeBinding;
import com.tordavio.tordavio_v3.linkbluetooth.activity.presenter.EqVolumePresenter;
import com.tordavio.tordavio_v3.view.ArcVolumeWidget;

/***
 * 音量
 */
public class EqVolumeFragment extends BaseFragment<EqVolumePresenter> implements ArcVolumeWidget.OnChangeListener {

    /**
     * Returned by setDeviceCtrl in initView and null until then; onVisible checks it before
     * calling the getters.
     */
    private SCCAudioCtrl eqController;
    private LocalBroadcastManager localManager;
    private LbEqVolumeBinding volumeBinding;
    /**
     * Obtained from the activity in initView; it is used only when Bluetooth is not connected, to
     * set and size the phone's music volume.
     */
    private AudioManager audioManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        volumeBinding = DataBindingUtil.inflate(inflater, R.layout.lb_eq_volume, container, false);
        initView();
        return volumeBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the receiver that initView registered, so broadcasts stop reaching
        // volumeBinding after the fragment is detached.
        localManager.unregisterReceiver(mReceiver);
    }

    /**
     * The payload sits under an extra named after its action, and element 0 of its int[] is the
     * value; treble goes to lpVolumeHeight and bass to lpVolumeLow.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "DEVICE_EQ_MODE": {
                    ScancochipMsg msg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_EQ_MODE");
                }
                break;
                case "DEVICE_VOLUME_TREBLE": {
                    ScancochipMsg msg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_VOLUME_TREBLE");
                    volumeBinding.lpVolumeHeight.setProgress(((int[]) msg.getObj())[0]);
                }
                break;
                case "DEVICE_VOLUME_BASS": {
                    ScancochipMsg msg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_VOLUME_BASS");
                    volumeBinding.lpVolumeLow.setProgress(((int[]) msg.getObj())[0]);
                }
                break;
                case "DEVICE_VOLUME":{
                    ScancochipMsg msg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_VOLUME");
                    // The reported volume is always stored in the shared global state, but the
                    // slider moves only while connected; for example {40} records 40 in every case
                    // and sets the slider to 40 only when isBluetoothConnectState is true.
                    LbMainActivity.getInstance().gVariable.setVolume(((int[])msg.getObj())[0]);
                    if (LbMainActivity.getInstance().getgVariable().isBluetoothConnectState())
                        volumeBinding.lpVolumeVol.setProgress(LbMainActivity.getInstance().gVariable.getVolume());
                }break;
            }
        }
    };

    private IntentFilter makeFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DEVICE_EQ_MODE");
        intentFilter.addAction("DEVICE_EQ_CUSTOM_MODE");
        intentFilter.addAction("DEVICE_VOLUME");
        intentFilter.addAction("DEVICE_VOLUME_TREBLE");
        intentFilter.addAction("DEVICE_VOLUME_BASS");
        return intentFilter;
    }

    private void initView() {
        // The controller is obtained before the receiver and listeners are set up, so change and
        // onVisible can rely on it after initView.
        eqController = SCCControler.getInstance().setDeviceCtrl(new SCCAudioCtrl());
        localManager = LocalBroadcastManager.getInstance(getContext());
        localManager.registerReceiver(mReceiver, makeFilter());
        volumeBinding.lpVolumeVol.setOnChangeListener(this);
        volumeBinding.lpVolumeLow.setOnChangeListener(this);
        volumeBinding.lpVolumeHeight.setOnChangeListener(this);
        // Calls getActivity, so this runs only while the fragment is attached, which holds during
        // onCreateView.
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    protected EqVolumePresenter createPresenter() {
        return new EqVolumePresenter();
    }

    @Override
    public void change(ArcVolumeWidget arcVolumeWidget, int currentValue, boolean isFromUser) {
        // isFromUser is ignored, so every reported value is forwarded, and an id not listed here
        // does nothing.
        switch (arcVolumeWidget.getId()) {
            case R.id.lp_volume_vol:{
                Log.e("TAG", "change: "+currentValue );
                // The route is chosen on each call: when connected, the raw slider value goes to
                // the Bluetooth controller; otherwise it is used directly as the music stream
                // index, with flags 0 so no system volume UI is shown.
                if (LbMainActivity.getInstance().getgVariable().isBluetoothConnectState()){
                    SCCControler.getInstance().getBTController().setVolume(currentValue);
                }else{
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,currentValue,0);
                }
            }break;
            case R.id.lp_volume_low: {
                eqController.setVolumeBass(currentValue);
            }break;
            case R.id.lp_volume_height: {
                eqController.setVolumeTreble(currentValue);
            }break;
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The slider's range is matched to the current route so its value can be sent without
        // scaling: 100 when connected, or the phone's maximum music index otherwise (for example
        // 15 gives a range of 0 to 15).
        if (volumeBinding != null){
            if (LbMainActivity.getInstance().getgVariable().isBluetoothConnectState()){
                volumeBinding.lpVolumeVol.setMax(100);
            }else{
                volumeBinding.lpVolumeVol.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            }
        }
        if (eqController != null){
            eqController.getVolumeBass();
            eqController.getVolumeTreble();
            // This is called whenever eqController exists, whatever the connection state.
            SCCControler.getInstance().getBTController().getVolume();
        }
    }
}
