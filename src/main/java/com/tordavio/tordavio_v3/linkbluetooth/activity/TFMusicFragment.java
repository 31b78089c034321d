/*
 * Shows the playback screen for the mode selected by GlobalVariable.DEVICE_AUDIO_SDCARD. A local
 * broadcast receiver turns device reports into UI state: play mode icon, play or pause button,
 * track name and index, progress bar and times, and the shared track list placeholder. Click
 * handlers change the same playMode and playState fields, or open other screens. A Handler loop
 * moves the progress bar forward one step per second while playState is 0. onCreateView inflates
 * the binding, registers the receiver and starts the loop; onDestroyView dismisses the volume
 * popup, unregisters the receiver and stops the loop.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tordavio.library.bean.MusicNameInfo;
import com.tordavio.library.bean.ScancochipMsg;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.BaseFragment;
import com.tordavio.tordavio_v3.databinding.LbMusicBinding;
import com.tordavio.tordavio_v3.linkbluetooth.constant.GlobalVariable;
import com.tordavio.tordavio_v3.linkbluetooth.dialog.VolumePopupWindow;
import com.tordavio.tordavio_v3.linkbluetooth.impl.ILongClickListener;
import com.tordavio.tordavio_v3.linkbluetooth.impl.LongClickListener;
import com.tordavio.tordavio_v3.linkbluetooth.message.AudioMessage;
import com.tordavio.tordavio_v3.linkbluetooth.modle.SDCardMusicInfo;
import com.tordavio.tordavio_v3.uitl.MusicUtils;
import com.tordavio.tordavio_v3.uitl.TimeFormat;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TFMusicFragment extends BaseFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ILongClickListener {
    private LbMusicBinding musicBinding;
    //播放模式：0 列表循环   1 单曲循环  2 随机播放  3  文件循环
    private int playMode = 0;
    //当前播放状态 0 播放中 1 暂停中
    private int playState = -1;
    /**
     * Keeps the most recent volume popup so onDestroyView can dismiss it. Each tap on the right
     * title button creates a new popup and replaces this reference.
     */
    private VolumePopupWindow volume;
    /**
     * Track number from the last DEVICE_MUSIC_NAME report. It stays 0 until one arrives and is
     * passed to the track list screen.
     */
    private int currentPlayIndex;

    @Override
    protected void onVisible() {
        super.onVisible();
        // onVisible can run before onCreateView has built the binding, and setPlayBtnBackground
        // would fail on a null binding.
        if (musicBinding != null) {
            setPlayBtnBackground();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        musicBinding = DataBindingUtil.inflate(inflater, R.layout.lb_music, container, false);
        setStatusbar(musicBinding.lbTitle);
        initView();
        // Starts the one-second progress loop. The runnable posts itself again on every run, so it
        // keeps going until removeCallbacks in onDestroyView.
        mUpPlaySeekBar.post(mRunnableSeekBarPro);
        return musicBinding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (volume != null) {
            volume.getPopup().dismiss();
        }
        localManager.unregisterReceiver(mReceiver);
        mUpPlaySeekBar.removeCallbacks(mRunnableSeekBarPro);
    }

    /**
     * Set in initView and used again in onDestroyView, so the receiver is unregistered from the
     * same manager instance it was registered with.
     */
    private LocalBroadcastManager localManager;

    private void initView() {
        localManager = LocalBroadcastManager.getInstance(getContext());
        // The receiver is registered only after the binding exists, because several of its cases
        // write to musicBinding without a null check.
        localManager.registerReceiver(mReceiver, makeFilter());
        musicBinding.lbTitleLeftLy.setVisibility(View.VISIBLE);
        musicBinding.lbTitleLeftTv.setText(R.string.lb_back_btn);
        musicBinding.lbTitleLeftLy.setOnClickListener(this);
        musicBinding.lbTitleCenter.setText(R.string.lb_audio_tf);
        musicBinding.lbTitleRight.setOnClickListener(this);
        musicBinding.lbMusicPlay.setOnClickListener(this);
        musicBinding.lbMusicPlayMode.setOnClickListener(this);
        musicBinding.lbMusicNext.setOnTouchListener(new LongClickListener(this));
        musicBinding.lbMusicPre.setOnTouchListener(new LongClickListener(this));
        musicBinding.lbMusicPlaylist.setOnClickListener(this);
        musicBinding.lbMusicSeekbar.setOnSeekBarChangeListener(this);
        // The bar starts disabled, so its progress changes mainly through the receiver and the
        // tick loop.
        musicBinding.lbMusicSeekbar.setEnabled(false);
        musicBinding.lbTitleEq.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lb_title_left_ly:
                EventBus.getDefault().post(new AudioMessage("ITEM_FRAGMENT_BACK_BTN"));
                break;
            case R.id.lb_title_right:
                volume = new VolumePopupWindow(getActivity().getWindowManager(), getActivity(), musicBinding.lbTitleRight.getBottom(), Gravity.TOP, 5);
                break;
            case R.id.lb_music_play:
                // Toggles between 0 and 1 from any value. For example, the initial -1 becomes 0
                // (playing), then 1, then 0 again. Only local state and the icons change here.
                playState = playState == 0 ? 1 : 0;
                setPlayBtnBackground();
                break;
            case R.id.lb_music_play_mode:
                // Moves through the four modes and wraps 3 to 0. Because the receiver can set
                // playMode to the device's value, the next tap continues from that value.
                playMode++;
                if (playMode > 3) {
                    playMode = 0;
                }
                setPlayModeBtn(playMode);
                break;

            case R.id.lb_music_playlist:
                Intent musicListIntent = new Intent(getActivity(), UsbAndSdCardMusicList.class);
                Bundle bundle = new Bundle();
                bundle.putInt("title", R.string.lb_audio_tf);
                bundle.putInt("mode", UsbAndSdCardMusicList.sdCardMode);
                bundle.putInt("currentPlayIndex", currentPlayIndex);
                // The raw playState value is sent, which is -1 if no state has been received or
                // toggled yet.
                bundle.putInt("playState", playState);
                // All four values go inside a single Bundle under the "data" extra, not as
                // separate extras.
                musicListIntent.putExtra("data", bundle);
                startActivity(musicListIntent);
                break;
            case R.id.lb_title_eq:
                startActivitys(new Intent(getActivity(), EqEquilizerAcvitity.class));
                break;
        }
    }


    @Override
    public void shortClick(View view) {

    }

    @Override
    public void longDown(View view) {

    }

    @Override
    public void longUp(View view) {

    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Updates from setProgress in the receiver or the tick loop pass fromUser as false. Those
        // callers set the start label themselves with formatTimeTF.
        if (!fromUser) {
            return;
        }
        musicBinding.lbMusictimeStart.setText(TimeFormat.formatTimeNative(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String mAction = intent.getAction();
            // All actions are ignored unless the shared current mode matches this screen's mode,
            // so reports for other sources do not change this view.
            if (LbMainActivity.getInstance().gVariable.currentMode != GlobalVariable.DEVICE_AUDIO_SDCARD) {
                return;
            }

            switch (mAction) {
                //通知播放时间改变
                case "DEVICE_PLAY_CUR_TIME": {
                    ScancochipMsg mModelMsg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_PLAY_CUR_TIME");

                    break;
                }
                //通知总时长改变
                case "DEVICE_PLAY_TOTAL_TIME": {
                    ScancochipMsg mModelMsg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_PLAY_TOTAL_TIME");

                    break;
                }
                case "DEVICE_PLAY_MUSICID": {
                    ScancochipMsg mModelMsg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_PLAY_MUSICID");

                    break;
                }
                //通知播放模式改变
                case "DEVICE_REP_MODE": {
                    ScancochipMsg mModelMsg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_REP_MODE");
                    // The payload must be an Integer (unboxed here) in the 0 to 3 range that
                    // setPlayModeBtn knows. Other values leave the icon unchanged.
                    playMode = (int) mModelMsg.getObj();
                    setPlayModeBtn(playMode);
                    break;
                }
                //通知播放状态改变
                case "DEVICE_PLAY_STATUS": {
                    ScancochipMsg mModelMsg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_PLAY_STATUS");
                    // Expects an int array of at least two elements.
                    int[] status = (int[]) mModelMsg.getObj();
                    // Only status reports whose first element is 2 apply here. The second element
                    // becomes playState, where 0 means playing and 1 means paused.
                    if (status[0] == GlobalVariable.DEVICE_AUDIO_SDCARD) {
                        playState = status[1];
                        setPlayBtnBackground();
                    }
                    break;
                }
                //通知当前播放歌曲信息
                case "DEVICE_MUSIC_NAME": {
                    ScancochipMsg mModelMsg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_MUSIC_NAME");
                    // The same payload object supplies both the track index and the displayed
                    // name.
                    currentPlayIndex = ((MusicNameInfo) mModelMsg.getObj()).getTrack();
                    if (musicBinding != null) {
                        musicBinding.lbMusicNameandsinger.lbMusicName.setText(MusicUtils.trimExtension(((MusicNameInfo) mModelMsg.getObj()).getMusicName()));
                    }
                    break;
                }
                //通知歌曲数量、当前播放时间和歌曲总时间
                case "DEVICE_MUSIC_INFO": {
                    ScancochipMsg mModelMsg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_MUSIC_INFO");
                    // Payload layout as read here: index 1 is the track count, 2 is the current
                    // time and 3 is the total time. Index 0 is not read in this case.
                    int[] status = (int[]) mModelMsg.getObj();
                    // The max is set before setProgress because SeekBar clamps progress to the
                    // current max. An older, smaller max would otherwise cut off the new position.
                    musicBinding.lbMusicSeekbar.setMax(status[3]);
                    musicBinding.lbMusictimeStart.setText(TimeFormat.formatTimeTF(status[2]));
                    musicBinding.lbMusictimeEnd.setText(TimeFormat.formatTimeTF(status[3]));
                    musicBinding.lbMusicSeekbar.setProgress(status[2]);

                    // The shared list is built only once, while it is still null. For example, a
                    // count of 3 adds three entries that hold the requesting text; later reports
                    // leave the list alone even if the count changes.
                    if (LbMainActivity.getInstance().gVariable.sdCardList == null) {
                        LbMainActivity.getInstance().gVariable.sdCardList = new ArrayList<>(status[1]);
                        for (int i = 0; i < status[1]; i++) {
                            SDCardMusicInfo sdCardMusicInfo = new SDCardMusicInfo();
                            sdCardMusicInfo.setName(resources.getString(R.string.lb_sd_music_requesting));
                            LbMainActivity.getInstance().gVariable.sdCardList.add(sdCardMusicInfo);
                        }

                    }

                    break;
                }

            }
        }
    };

    /**
     * The receiver only gets these actions. An action without a matching case in the switch passes
     * through without changing anything.
     */
    private IntentFilter makeFilter() {
        final IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("DEVICE_MUSIC_NAME");
        mFilter.addAction("DEVICE_MUSIC_INFO");
        mFilter.addAction("DEVICE_PLAY_MUSICID");
        mFilter.addAction("DEVICE_PLAY_MUSIC_TOTAL");
        mFilter.addAction("DEVICE_PLAY_CUR_TIME");
        mFilter.addAction("DEVICE_PLAY_TOTAL_TIME");
        mFilter.addAction("DEVICE_PLAY_STATUS");
        mFilter.addAction("DEVICE_REP_MODE");
        mFilter.addAction("DEVICE_MUSIC_INFO");
        return mFilter;
    }

    /**
     * Values outside 0 to 3 leave the current icon as it is.
     */
    private void setPlayModeBtn(int playMode) {
        switch (playMode) {
            //列表循环
            case 0:
                musicBinding.lbMusicPlayMode.setImageResource(R.mipmap.lb_music_loop_daytime);
                break;
            //单曲循环
            case 1:
                musicBinding.lbMusicPlayMode.setImageResource(R.mipmap.lb_music_single_daytime);
                break;
            //随机播放
            case 2:
                musicBinding.lbMusicPlayMode.setImageResource(R.mipmap.lb_music_random_daytime);
                break;
            case 3:
                musicBinding.lbMusicPlayMode.setImageResource(R.mipmap.lb_music_fileloop_daytime);
                break;

        }
    }


    private void setPlayBtnBackground() {
        // Only 0 counts as playing. Any other value, including the initial -1, shows the pause
        // icon and stops the animations.
        if (playState == 0) {
            musicBinding.lbMusicPlay.setImageResource(R.mipmap.lb_music_play_daytime);
            // The animations restart if either view is stopped, which brings both back into step.
            // The else branch below stops both if either is running.
            if (!musicBinding.lbMusicAlbum.isStartAnim() || !musicBinding.lbMusicAlbumBtm.isStartAnim()) {
                musicBinding.lbMusicAlbum.startAnim();
                musicBinding.lbMusicAlbumBtm.startAnim();
            }
        } else {
            musicBinding.lbMusicPlay.setImageResource(R.mipmap.lb_music_pause_daytime);
            if (musicBinding.lbMusicAlbum.isStartAnim() || musicBinding.lbMusicAlbumBtm.isStartAnim()) {
                musicBinding.lbMusicAlbum.stopAnim();
                musicBinding.lbMusicAlbumBtm.stopAnim();
            }
        }
    }


    // update UI,更新进度条
    private Handler mUpPlaySeekBar = new Handler();

    private Runnable mRunnableSeekBarPro = new Runnable() {

        @Override
        public void run() {
            if (playState == 0 && musicBinding != null) {
                // Each tick adds one unit, capped at the max. For example, with max 60, progress
                // goes from 59 to 60, and at 60 the check 61 <= 60 fails, so the bar stays there
                // until a new DEVICE_MUSIC_INFO report arrives.
                if ((musicBinding.lbMusicSeekbar.getProgress() + 1) <= musicBinding.lbMusicSeekbar.getMax()) {
                    musicBinding.lbMusictimeStart.setText(TimeFormat.formatTimeTF(musicBinding.lbMusicSeekbar.getProgress() + 1));
                    musicBinding.lbMusicSeekbar.setProgress(musicBinding.lbMusicSeekbar.getProgress() + 1);
                }

            }
            // The loop posts itself again even when paused or when the binding is null, so ticking
            // picks up again as soon as playState returns to 0.
            mUpPlaySeekBar.postDelayed(mRunnableSeekBarPro, 1000);
        }

    };


}
