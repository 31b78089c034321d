/*
 * Runs a playback screen for the line-in sources. The shared modeName picks AUX or Spdif; that
 * choice sets the title and tells the device controller which input to use. The play button and
 * the volume slider send commands to the speaker. Device broadcasts feed the play icon and volume
 * back to the screen, and system volume changes update the slider. The slider drives the speaker's
 * 0–100 volume over the Bluetooth controller while a connection exists, and the phone's music
 * stream otherwise. Because of this, every volume path checks isBluetoothConnectState again before
 * it reads or writes. initView registers the receiver twice, and onDestroyView removes both
 * registrations, so onCreateView must have run before the view is destroyed.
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
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tordavio.library.SCCControler;
import com.tordavio.library.bean.ScancochipMsg;
import com.tordavio.library.business.SCCLineOutCtrl;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.BaseFragment;
import com.tordavio.tordavio_v3.databinding.LbAuxBinding;
import com.tordavio.tordavio_v3.linkbluetooth.constant.GlobalVariable;
import com.tordavio.tordavio_v3.linkbluetooth.message.AudioMessage;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment that listens for its back tile and play button as a click listener and for the volume
 * slider as a seek-bar listener.
 */
public class AuxAndSpdifFragment extends BaseFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private LbAuxBinding auxBinding;
    /**
     * True while the play icon is showing, false while the pause icon is showing; only
     * setPlayBtnBackground changes it.
     */
    private boolean isPlay = true;
    private AudioManager audioManager;
    /**
     * Set in initView from SCCControler; onClick uses it to toggle playback.
     */
    private SCCLineOutCtrl lineOutCtrl;
    private LocalBroadcastManager localManager;
    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void inVisible() {
        super.inVisible();
    }

    @Override
    protected void onBack() {
        super.onBack();
        // The system back action posts the same event as the title's back tile, so both routes
        // leave the screen the same way.
        EventBus.getDefault().post(new AudioMessage("ITEM_FRAGMENT_BACK_BTN"));
    }

    @Override
    public void showView() {
        super.showView();
        // showView can be called before onCreateView has built the binding, so it skips the title
        // update until then.
        if (auxBinding != null) {
            // If modeName matches neither string, the title keeps its previous text.
            if (LbMainActivity.getInstance().gVariable.modeName.equals("AUX")) {
                auxBinding.lbMusiTitle.lbTitleCenter.setText(R.string.lb_audio_aux);
            } else if (LbMainActivity.getInstance().gVariable.modeName.equals("Spdif")) {
                auxBinding.lbMusiTitle.lbTitleCenter.setText(R.string.lb_audio_spdif);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Log.e("TAG", "SpdifFragment onCreateView: ");
        // attachToParent is false because the fragment returns the root itself, and the container
        // attaches it.
        auxBinding = DataBindingUtil.inflate(inflater, R.layout.lb_aux, container, false);
        //监听
        openKeyListener();
        setStatusbar(auxBinding.titleTop);
        initView();
        return auxBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("TAG", "SpdifFragment onResume: ");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the two registrations in initView, the activity-context one and the local one,
        // so the receiver is removed from both.
        getActivity().unregisterReceiver(mReceiver);
        localManager.unregisterReceiver(mReceiver);
    }

    private void initView() {
        Log.e("TAG", "SpdifFragment initView: ");
        auxBinding.lbMusiTitle.lbTitleLeftLy.setVisibility(View.VISIBLE);
        auxBinding.lbMusiTitle.lbTitleLeftTv.setText(R.string.lb_back_btn);
        auxBinding.lbMusiTitle.lbTitleLeftLy.setOnClickListener(this);
        // The returned controller is kept for switching the input mode below and for the play
        // toggle in onClick.
        lineOutCtrl = SCCControler.getInstance().setDeviceCtrl(new SCCLineOutCtrl());
        localManager = LocalBroadcastManager.getInstance(getContext());
        // The local registration receives the in-app DEVICE_PLAY_STATUS and DEVICE_VOLUME
        // broadcasts.
        localManager.registerReceiver(mReceiver, makeFilter());
        // A LocalBroadcastManager only delivers in-app broadcasts, so the system volume-change
        // action needs this context registration as well.
        ContextCompat.registerReceiver(getActivity(), mReceiver, makeFilter(), ContextCompat.RECEIVER_NOT_EXPORTED);
        if (LbMainActivity.getInstance().gVariable.modeName.equals("AUX")) {
            auxBinding.lbMusiTitle.lbTitleCenter.setText(R.string.lb_audio_aux);
            lineOutCtrl.setAuxMode();
        } else if (LbMainActivity.getInstance().gVariable.modeName.equals("Spdif")) {
            auxBinding.lbMusiTitle.lbTitleCenter.setText(R.string.lb_audio_spdif);
            lineOutCtrl.setSpdifMode();
        }
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // The slider range follows the volume source. Connected, it is 0–100 for the speaker.
        // Otherwise it matches the stream: with a stream maximum of 15 and a current volume of 7,
        // the slider gets max 15 and progress 7.
        if (LbMainActivity.getInstance().getgVariable().isBluetoothConnectState()) {
            auxBinding.lbAuxVol.setMax(100);
            auxBinding.lbAuxVol.setProgress(LbMainActivity.getInstance().getgVariable().getVolume());
        } else {
            auxBinding.lbAuxVol.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            auxBinding.lbAuxVol.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        }
        auxBinding.lbAuxPlay.setOnClickListener(this);
        auxBinding.lbAuxVol.setOnSeekBarChangeListener(this);
    }


    /**
     * One filter covers both registrations. It holds the two device actions and the system
     * volume-change action.
     */
    private IntentFilter makeFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DEVICE_PLAY_STATUS");
        intentFilter.addAction("DEVICE_VOLUME");
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        return intentFilter;
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A null action would make the string switch throw, so it returns first.
            if (action == null) {
                return;
            }
            switch (action) {
                case "DEVICE_VOLUME":
                    // Each type and length check below breaks out without a change when the extra
                    // is missing or malformed.
                    Object volumeExtra = intent.getSerializableExtra("DEVICE_VOLUME");
                    if (!(volumeExtra instanceof ScancochipMsg)) {
                        break;
                    }
                    ScancochipMsg volumeMsg = (ScancochipMsg) volumeExtra;
                    if (!(volumeMsg.getObj() instanceof int[])) {
                        break;
                    }
                    int[] volumes = (int[]) volumeMsg.getObj();
                    if (volumes.length < 1) {
                        break;
                    }
                    // The volume is stored in shared state even while disconnected, so the value
                    // is ready when a connection is made.
                    LbMainActivity.getInstance().gVariable.setVolume(volumes[0]);
                    if (LbMainActivity.getInstance().getgVariable().isBluetoothConnectState()) {
                        // The slider moves only while connected, because otherwise it is scaled to
                        // the phone stream and not to 0–100.
                        auxBinding.lbAuxVol.setProgress(LbMainActivity.getInstance().gVariable.getVolume());
                    }
                    break;
                case "DEVICE_PLAY_STATUS":
                    Object playExtra = intent.getSerializableExtra("DEVICE_PLAY_STATUS");
                    if (!(playExtra instanceof ScancochipMsg)) {
                        break;
                    }
                    ScancochipMsg playMsg = (ScancochipMsg) playExtra;
                    if (!(playMsg.getObj() instanceof int[])) {
                        break;
                    }
                    int[] status = (int[]) playMsg.getObj();
                    Log.e("TAG", "onReceive: " + Arrays.toString(status));
                    if (status.length < 2) {
                        break;
                    }
                    // status[0] names the source and status[1] the play state. AUX and SPDIF both
                    // drive the same button, and other sources are ignored.
                    switch (status[0]) {
                        case GlobalVariable.DEVICE_AUDIO_AUX:
                            setPlayBtnBackground(status[1]);
                            break;
                        case GlobalVariable.DEVICE_AUDIO_SPDIF:
                            setPlayBtnBackground(status[1]);
                            break;
                    }
                    break;
                case "android.media.VOLUME_CHANGED_ACTION":
                    // Connected, the slider shows the speaker's volume (0-100), not the phone's.
                    if (LbMainActivity.getInstance().getgVariable().isBluetoothConnectState()) {
                        break;
                    }
                    // Progress is in stream units here, which matches the maximum that initView
                    // set for the disconnected case.
                    int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    auxBinding.lbAuxVol.setProgress(streamVolume);
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lb_title_left_ly:
                EventBus.getDefault().post(new AudioMessage("ITEM_FRAGMENT_BACK_BTN"));
                break;
            case R.id.lb_aux_play:
                // The device is toggled, and the icon flips at once from the local flag. A later
                // DEVICE_PLAY_STATUS broadcast resets it to the device's actual state.
                lineOutCtrl.playState();
                if (!isPlay) {
                    setPlayBtnBackground(0);
                } else {
                    setPlayBtnBackground(1);
                }
                break;
        }
    }

    /**
     * A state of 0 shows the play icon and sets isPlay true; 1 shows pause and sets it false. Any
     * other value leaves the icon and the flag unchanged.
     */
    private void setPlayBtnBackground(int current) {
        if (current == 0) {
            isPlay = true;
            auxBinding.lbAuxPlay.setImageResource(R.mipmap.lb_aux_play_daytime);
        } else if (current == 1) {
            isPlay = false;
            auxBinding.lbAuxPlay.setImageResource(R.mipmap.lb_aux_pause_daytime);
        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user moves are sent. Programmatic setProgress calls from the receiver therefore do
        // not echo back to the device.
        if (fromUser) {
            if (LbMainActivity.getInstance().getgVariable().isBluetoothConnectState()) {
                SCCControler.getInstance().getBTController().setVolume(progress);
            } else {
                // Flags 0 changes the stream volume without showing the system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Sends the final position once more when the drag ends, to the same target
        // onProgressChanged chose.
        if (LbMainActivity.getInstance().getgVariable().isBluetoothConnectState()) {
            SCCControler.getInstance().getBTController().setVolume(seekBar.getProgress());
        } else {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, seekBar.getProgress(), 0);
        }

    }
}
