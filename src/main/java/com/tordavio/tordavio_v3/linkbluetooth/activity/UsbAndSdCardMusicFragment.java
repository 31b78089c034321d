/*
 * Runs a remote music player screen for two device sources, labelled "USB" and "TF". Taps and long
 * presses go out as commands through the SCCMusicCtrl set up in initView. The device's replies
 * arrive as local broadcasts that update the track name, seek bar, play icon, repeat icon and
 * source tab. State shared with the rest of the app lives in
 * LbMainActivity.getInstance().gVariable: the current mode, which media are online, the chosen
 * source name, the repeat mode and placeholder track lists sized from reported totals.
 * onCreateView must run first, since it inflates the binding, registers the receiver and starts
 * the one-second seek-bar Runnable; onDestroyView undoes both.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tordavio.library.SCCControler;
import com.tordavio.library.bean.ScancochipMsg;
import com.tordavio.library.business.SCCMusicCtrl;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.base.BaseFragment;
import com.tordavio.tordavio_v3.databinding.LbMusicBinding;
import com.tordavio.tordavio_v3.linkbluetooth.constant.GlobalVariable;
import com.tordavio.tordavio_v3.linkbluetooth.activity.presenter.UsbAndSdCardPresenter;
import com.tordavio.tordavio_v3.linkbluetooth.dialog.VolumePopupWindow;
import com.tordavio.tordavio_v3.linkbluetooth.impl.ILongClickListener;
import com.tordavio.tordavio_v3.linkbluetooth.impl.LongClickListener;
import com.tordavio.tordavio_v3.linkbluetooth.message.AudioMessage;
import com.tordavio.tordavio_v3.linkbluetooth.modle.SDCardMusicInfo;
import com.tordavio.tordavio_v3.uitl.MusicUtils;
import com.tordavio.tordavio_v3.uitl.TimeFormat;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UsbAndSdCardMusicFragment extends BaseFragment<UsbAndSdCardPresenter> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ILongClickListener {
    /**
     * Starts at -1 until the first DEVICE_PLAY_STATUS arrives; 0 is treated as playing by
     * setPlayBtnBackground and the seek-bar Runnable (animation runs, bar ticks), and any other
     * value as not playing.
     */
    private int playState = -1;
     /**
      * Repeat mode in the range 0 to 3, which setPlayModeBtn draws and onClick cycles through;
      * initView seeds it from gVariable.UsbAndTfPlayMode.
      */
     private int playMode = 0;
     private boolean isCheck = false;
     /**
      * Created lazily on the first volume tap, then reused; onDestroyView dismisses its popup.
      */
     private VolumePopupWindow volume;
     private LbMusicBinding musicBinding;
     private SCCMusicCtrl musicCtrl;
     private LocalBroadcastManager localManager;
     /**
      * Holds the last "track" value from DEVICE_MUSIC_NAME and is handed to the list screen in
      * onClick.
      */
     private int currentPlayIndex;
     /**
      * Registered through LocalBroadcastManager in initView, so it sees only in-process
      * broadcasts. Each action stores its message under an extra key equal to the action name, and
      * getObj() is cast to the type that action carries; a payload of another type throws
      * ClassCastException.
      */
     private BroadcastReceiver mReceiver = new BroadcastReceiver() {

         @Override
         public void onReceive(Context context, Intent intent) {
             switch (intent.getAction()) {
                 case "DEVICE_MUSIC_NAME"://播放歌曲的名字
                     ScancochipMsg music = (ScancochipMsg) intent.getSerializableExtra("DEVICE_MUSIC_NAME");
                     Map<String, Object> mapName = (Map<String, Object>) music.getObj();
                     // The map's "track" value is unboxed to int; a missing key would throw
                     // NullPointerException.
                     currentPlayIndex = (int) mapName.get("track");
                     String fileName = MusicUtils.trimExtension(mapName.get("name").toString());
                     // This null check guards a name message that arrives before onCreateView has
                     // set the binding.
                     if (musicBinding != null) {
                         musicBinding.lbMusicNameandsinger.lbMusicName.setText(fileName);
                     }

                     break;

                 case "DEVICE_PLAY_MUSIC_TOTAL"://获取歌曲总数

                     ScancochipMsg counts = (ScancochipMsg) intent.getSerializableExtra("DEVICE_PLAY_MUSIC_TOTAL");
                     int[] trackTotal = (int[]) counts.getObj();
                     // Only a one-element array is taken as a track total; longer arrays end the
                     // handler with no change.
                     if (trackTotal.length > 1) {
                         return;
                     }

                     // A placeholder list for the active source is built only when none exists or
                     // it is empty, so a filled list is kept; for example, a total of 12 yields 12
                     // entries named with lb_sd_music_requesting.
                     if (LbMainActivity.getInstance().gVariable.currentMode == GlobalVariable.DEVICE_AUDIO_UDISK) {

                         if (LbMainActivity.getInstance().gVariable.usbList == null || LbMainActivity.getInstance().gVariable.usbList.size() == 0) {
                             LbMainActivity.getInstance().gVariable.usbList = null;
                             LbMainActivity.getInstance().gVariable.usbList = new ArrayList<>(trackTotal[0]);
                             for (int i = 0; i < trackTotal[0]; i++) {
                                 SDCardMusicInfo musicInfo = new SDCardMusicInfo();
                                 musicInfo.setName(resources.getString(R.string.lb_sd_music_requesting));
                                 LbMainActivity.getInstance().gVariable.usbList.add(musicInfo);
                             }
                         }
                     } else if (LbMainActivity.getInstance().gVariable.currentMode == GlobalVariable.DEVICE_AUDIO_SDCARD) {
                         // Same rule for the TF list: it is rebuilt only when null or empty, with
                         // one placeholder per reported track.
                         if (LbMainActivity.getInstance().gVariable.sdCardList == null || LbMainActivity.getInstance().gVariable.sdCardList.size() == 0) {
                             LbMainActivity.getInstance().gVariable.sdCardList = null;
                             LbMainActivity.getInstance().gVariable.sdCardList = new ArrayList<>(trackTotal[0]);
                             for (int i = 0; i < trackTotal[0]; i++) {
                                 SDCardMusicInfo musicInfo = new SDCardMusicInfo();
                                 musicInfo.setName(resources.getString(R.string.lb_sd_music_requesting));
                                 LbMainActivity.getInstance().gVariable.sdCardList.add(musicInfo);
                             }

                         }

                     }
                     break;

                 case "DEVICE_PLAY_STATUS"://播放状态

                     ScancochipMsg status = (ScancochipMsg) intent.getSerializableExtra("DEVICE_PLAY_STATUS");
                     int[] playStatus = (int[]) status.getObj();
                     // Needs at least two values: [0] names the source and [1] the state. A source
                     // other than the two known modes leaves playState and the icon unchanged.
                     if (playStatus.length < 2) {
                         return;
                     }
                     if (playStatus[0] == GlobalVariable.DEVICE_AUDIO_UDISK) {
                         playState = playStatus[1];
                         setPlayBtnBackground();
                     } else if (playStatus[0] == GlobalVariable.DEVICE_AUDIO_SDCARD) {
                         playState = playStatus[1];
                         setPlayBtnBackground();
                     }
                     break;

                 case "DEVICE_REP_MODE"://循环模式

                     ScancochipMsg repModeMsg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_REP_MODE");
                     // The payload is a boxed int; it is kept in playMode, drawn, and stored
                     // globally so that the next initView restores it.
                     playMode = (int) repModeMsg.getObj();
                     setPlayModeBtn(playMode);
                     LbMainActivity.getInstance().gVariable.UsbAndTfPlayMode = playMode;
                     break;

                 case "DEVICE_MUSIC_INFO"://获取当前模式下 获取音乐总时间
                     ScancochipMsg musicTime = (ScancochipMsg) intent.getSerializableExtra("DEVICE_MUSIC_INFO");
                     // Array layout as used here: [1] is the track count used to size placeholder
                     // lists, [2] the current position and [3] the total length, both in seek-bar
                     // units. setMax runs before setProgress because SeekBar clamps progress to
                     // the current max; position 150 against an old max of 100 would show as 100.
                     int[] infoArray = (int[]) musicTime.getObj();
                     musicBinding.lbMusicSeekbar.setMax(infoArray[3]);
                     musicBinding.lbMusictimeStart.setText(TimeFormat.formatTimeTF(infoArray[2]));
                     musicBinding.lbMusictimeEnd.setText(TimeFormat.formatTimeTF(infoArray[3]));
                     musicBinding.lbMusicSeekbar.setProgress(infoArray[2]);
                     // Placeholder lists can also be created here, this time sized from
                     // infoArray[1], so either this message or DEVICE_PLAY_MUSIC_TOTAL may build
                     // them first; later ones leave a filled list alone.
                     if (LbMainActivity.getInstance().gVariable.currentMode == GlobalVariable.DEVICE_AUDIO_UDISK) {
                         if (LbMainActivity.getInstance().gVariable.usbList == null || LbMainActivity.getInstance().gVariable.usbList.size() == 0) {
                             LbMainActivity.getInstance().gVariable.usbList = null;
                             LbMainActivity.getInstance().gVariable.usbList = new ArrayList<>(infoArray[1]);
                             for (int i = 0; i < infoArray[1]; i++) {
                                 SDCardMusicInfo musicInfo = new SDCardMusicInfo();
                                 musicInfo.setName(resources.getString(R.string.lb_sd_music_requesting));
                                 LbMainActivity.getInstance().gVariable.usbList.add(musicInfo);
                             }
                         }

                     } else if (LbMainActivity.getInstance().gVariable.currentMode == GlobalVariable.DEVICE_AUDIO_SDCARD) {

                         if (LbMainActivity.getInstance().gVariable.sdCardList == null || LbMainActivity.getInstance().gVariable.sdCardList.size() == 0) {
                             LbMainActivity.getInstance().gVariable.sdCardList = null;
                             LbMainActivity.getInstance().gVariable.sdCardList = new ArrayList<>(infoArray[1]);
                             for (int i = 0; i < infoArray[1]; i++) {
                                 SDCardMusicInfo musicInfo = new SDCardMusicInfo();
                                 musicInfo.setName(resources.getString(R.string.lb_sd_music_requesting));
                                 LbMainActivity.getInstance().gVariable.sdCardList.add(musicInfo);
                             }
                         }
                     }


                     break;
                 case "DEVICE_WORK_MODE":
                     ScancochipMsg workModeMsg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_WORK_MODE");
                     Log.e("TAG", "UsbAndSdCardMusicFragment onReceive: "+((int[]) workModeMsg.getObj())[0] );
                     // The device's reported source sets deviceMusicModeName and moves the tab.
                     // The tab listener ignores this change because the button is not pressed, so
                     // no mode command is sent back.
                     if (((int[]) workModeMsg.getObj())[0] == GlobalVariable.DEVICE_AUDIO_UDISK) {
                         LbMainActivity.getInstance().gVariable.deviceMusicModeName = "USB";
                         musicBinding.lbTitleRadiogroup.clearCheck();
                         musicBinding.lbUDiskCenter.setChecked(true);
                     } else if (((int[]) workModeMsg.getObj())[0] == GlobalVariable.DEVICE_AUDIO_SDCARD) {
                         LbMainActivity.getInstance().gVariable.deviceMusicModeName = "TF";
                         musicBinding.lbTitleRadiogroup.clearCheck();
                         musicBinding.lbTfCardCenter.setChecked(true);
                     }
                     break;

             }
         }
     };

     @Override
     protected void onBack() {
         super.onBack();
         // Posts the same AudioMessage as the title bar's back button, so both ways out raise one
         // event.
         EventBus.getDefault().post(new AudioMessage("ITEM_FRAGMENT_BACK_BTN"));
     }

     @Override
     protected void onVisible() {
         super.onVisible();
     }

     @Override
     public void showView() {
         super.showView();
     }

     @Override
     protected UsbAndSdCardPresenter createPresenter() {
         return new UsbAndSdCardPresenter();
     }

     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // The view from super.onCreateView is ignored; the binding's root is returned instead.
         super.onCreateView(inflater, container, savedInstanceState);
         musicBinding = DataBindingUtil.inflate(inflater, R.layout.lb_music, container, false);
         openKeyListener();
         setStatusbar(musicBinding.lbTitle);
         // Must follow the inflate, because initView reads musicBinding and registers the
         // receiver.
         initView();
         // Posted once; the Runnable re-posts itself every 1000 ms until onDestroyView removes it.
         mUpPlaySeekBar.post(mRunnableSeekBarPro);
         return musicBinding.getRoot();
     }

     @Override
     public void onResume() {
         super.onResume();
         // Each resume re-selects the tab from gVariable.currentMode; any other mode leaves the
         // tab as it was.
         if (musicBinding != null) {
             switch (LbMainActivity.getInstance().gVariable.currentMode) {

                 case GlobalVariable.DEVICE_AUDIO_UDISK:
                     musicBinding.lbTitleRadiogroup.clearCheck();
                     musicBinding.lbUDiskCenter.setChecked(true);
                     break;
                 case GlobalVariable.DEVICE_AUDIO_SDCARD:
                     musicBinding.lbTitleRadiogroup.clearCheck();
                     musicBinding.lbTfCardCenter.setChecked(true);
                     break;
             }
         }
     }

     @Override
     public void onDestroyView() {
         super.onDestroyView();
         if (volume != null) {
             // Dismissed here so the popup does not outlive this view.
             volume.getPopup().dismiss();
         }
         // Pairs with the registration in initView, which runs once per onCreateView; removing the
         // callbacks stops the one-second loop.
         localManager.unregisterReceiver(mReceiver);
         mUpPlaySeekBar.removeCallbacks(mRunnableSeekBarPro);
     }

     /**
      * 初始化 view
      */
     private void initView() {
         // The controller returned by setDeviceCtrl is the one every button command goes through.
         musicCtrl = SCCControler.getInstance().setDeviceCtrl(new SCCMusicCtrl());

         localManager = LocalBroadcastManager.getInstance(getContext());
         localManager.registerReceiver(mReceiver, makeFilter());
         musicBinding.lbTitleLeftLy.setVisibility(View.VISIBLE);
         musicBinding.lbTitleLeftTv.setText(R.string.lb_back_btn);
         musicBinding.lbTitleLeftLy.setOnClickListener(this);
         musicBinding.lbMusicNameandsinger.lbMusicSinger.setVisibility(View.GONE);
         musicBinding.lbTitleCenter.setVisibility(View.GONE);
         musicBinding.lbTitleRadiogroup.setVisibility(View.VISIBLE);
         musicBinding.lbTitleRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
             @Override
             public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {


                 switch (checkedId) {
                     case R.id.lb_tf_card_center:
                         // isPressed() screens out programmatic setChecked calls from onResume,
                         // initView, the receiver and the revert below, so only a finger on the
                         // tab sends a mode change. The code relies on child 0 being the USB tab
                         // and child 1 the TF tab.
                         if (!radioGroup.getChildAt(1).isPressed()) {
                             return;
                         }
                         // If the TF card is offline, a toast is shown and the USB tab is
                         // re-checked. That check re-enters this listener, but child 0 is not
                         // pressed, so it returns without switching.
                         if (!LbMainActivity.getInstance().gVariable.sdCardOnline) {
                             AppContent.getInstance().customToast.show(R.string.device_tips_no_exist, 100, Gravity.CENTER);
                             musicBinding.lbTitleRadiogroup.clearCheck();
                             musicBinding.lbUDiskCenter.setChecked(true);
                             return;
                         }
                         // The name is stored first because the playlist button uses it to choose
                         // which list to open.
                         LbMainActivity.getInstance().gVariable.deviceMusicModeName = "TF";
                         switchTFMode(true);
                         LbMainActivity.getInstance().gVariable.isClickTf = true;

                         break;
                     case R.id.lb_u_disk_center:
                         if (!radioGroup.getChildAt(0).isPressed()) {
                             return;
                         }
                         // This mirrors the TF case: if USB is offline, the TF tab is re-checked
                         // without sending a command.
                         if (!LbMainActivity.getInstance().gVariable.USBOnline) {
                             AppContent.getInstance().customToast.show(R.string.device_tips_no_exist, 100, Gravity.CENTER);
                             musicBinding.lbTitleRadiogroup.clearCheck();
                             musicBinding.lbTfCardCenter.setChecked(true);
                             return;
                         }
                         LbMainActivity.getInstance().gVariable.deviceMusicModeName = "USB";
                         switchTFMode(false);
                         LbMainActivity.getInstance().gVariable.isClickTf = false;
                         break;
                 }
             }
         });

         // The tab and the isClickTf flag come from the device's current mode; for any other mode
         // value the previous isClickTf is kept while both media are present, else the present one
         // is taken.
         switch (LbMainActivity.getInstance().gVariable.currentMode) {

             case GlobalVariable.DEVICE_AUDIO_UDISK:
                 LbMainActivity.getInstance().gVariable.isClickTf = false;
                 musicBinding.lbTitleRadiogroup.clearCheck();
                 musicBinding.lbUDiskCenter.setChecked(true);

                 break;
             case GlobalVariable.DEVICE_AUDIO_SDCARD:
                 LbMainActivity.getInstance().gVariable.isClickTf = true;
                 musicBinding.lbTitleRadiogroup.clearCheck();
                 musicBinding.lbTfCardCenter.setChecked(true);

                 break;
             default:
                 // For example, TF online with USB offline gives isClickTf true; both offline
                 // gives false; with both online the stored value is kept.
                 if (!LbMainActivity.getInstance().gVariable.sdCardOnline || !LbMainActivity.getInstance().gVariable.USBOnline) {
                     LbMainActivity.getInstance().gVariable.isClickTf = LbMainActivity.getInstance().gVariable.sdCardOnline;
                 }
                 break;
         }

         // Sends either a mode change or a current-info request for the chosen source, as worked
         // out in switchTFMode.
         switchTFMode(LbMainActivity.getInstance().gVariable.isClickTf);
         playMode = LbMainActivity.getInstance().gVariable.UsbAndTfPlayMode;
         setPlayModeBtn(LbMainActivity.getInstance().gVariable.UsbAndTfPlayMode);
         musicBinding.lbTitleRight.setOnClickListener(this);
         musicBinding.lbMusicPlay.setOnClickListener(this);
         musicBinding.lbMusicPlayMode.setOnClickListener(this);
         // LongClickListener reports back to this fragment's shortClick, longDown and longUp, so
         // next and previous have both tap and hold actions.
         musicBinding.lbMusicNext.setOnTouchListener(new LongClickListener(this));
         musicBinding.lbMusicPre.setOnTouchListener(new LongClickListener(this));
         musicBinding.lbMusicPlaylist.setOnClickListener(this);
         musicBinding.lbMusicSeekbar.setOnSeekBarChangeListener(this);
         // The bar is disabled, so its position comes only from DEVICE_MUSIC_INFO and the
         // Runnable.
         musicBinding.lbMusicSeekbar.setEnabled(false);

         musicBinding.lbTitleEq.setOnClickListener(this);
     }

     /**
      * 切换 U盘 和 TF 卡模式
      */
     private void switchTFMode(boolean isTf) {
         // A changeMode command goes out only when the device is not already on the requested
         // source; otherwise only current mode info is requested.
         if (!isTf) {
             if (LbMainActivity.getInstance().gVariable.currentMode != GlobalVariable.DEVICE_AUDIO_UDISK) {
                 getPresenter().changeMode("USB");
             } else {
                 getPresenter().getCurrentModeInfo();
             }
         } else {
             if (LbMainActivity.getInstance().gVariable.currentMode != GlobalVariable.DEVICE_AUDIO_SDCARD) {
                 getPresenter().changeMode("TF");
             } else {
                 getPresenter().getCurrentModeInfo();
             }
         }
     }

     /**
      * 按钮点击事件
      * lb_title_left_ly
      * lb_music_play
      * lb_title_eq
      * lb_title_right
      * lb_music_play_mode
      * lb_music_playlist
      */
     @Override
     public void onClick(View view) {

         switch (view.getId()) {
             case R.id.lb_title_left_ly:
                 EventBus.getDefault().post(new AudioMessage("ITEM_FRAGMENT_BACK_BTN"));
                 break;
             case R.id.lb_music_play:
                 // The play button sends one command whatever playState is; the icon changes only
                 // when a DEVICE_PLAY_STATUS reply arrives.
                 musicCtrl.playState();
                 break;
             case R.id.lb_title_eq://均衡器
                 startActivitys(new Intent(getActivity(), EqEquilizerAcvitity.class));
                 break;
             case R.id.lb_title_right://音量
                 if (volume == null) {
                     // Built once and placed at the bottom edge of the title bar.
                     volume = new VolumePopupWindow(getActivity().getWindowManager(), getActivity(), musicBinding.lbTitle.getBottom(), Gravity.TOP, 5);
                 }
                 volume.show();
                 break;
             case R.id.lb_music_play_mode:
                 // This cycles 0, 1, 2, 3 and then back to 0, so 3 becomes 0. The toast indexes
                 // the lb_tf_music_play_mode array by playMode, so that array needs at least four
                 // entries.
                 playMode += 1;
                 if (playMode > 3) {
                     playMode = 0;
                 }
                 LbMainActivity.getInstance().gVariable.UsbAndTfPlayMode = playMode;
                 setPlayModeBtn(playMode);
                 musicCtrl.setRepMode(playMode);
                 String toastMsg[] = getResources().getStringArray(R.array.lb_tf_music_play_mode);
                 AppContent.getInstance().getCustomToast().show(toastMsg[playMode], 100, Gravity.CENTER);
                 break;
             case R.id.lb_music_playlist:
                 // The list opens only if some medium is online, and only if the chosen source's
                 // list already exists. A name other than "USB" or "TF" opens it with no title or
                 // mode in the bundle.
                 if (LbMainActivity.getInstance().gVariable.sdCardOnline || LbMainActivity.getInstance().gVariable.USBOnline) {
                     Intent intent = new Intent(getActivity(), UsbAndSdCardMusicList.class);
                     Bundle bundle = new Bundle();
                     if (LbMainActivity.getInstance().gVariable.deviceMusicModeName.equals("USB")) {
                         bundle.putInt("title", R.string.lb_audio_udisk_list_title);
                         bundle.putInt("mode", UsbAndSdCardMusicList.USBMode);
                         if (LbMainActivity.getInstance().gVariable.usbList == null) {
                             return;
                         }
                     } else if (LbMainActivity.getInstance().gVariable.deviceMusicModeName.equals("TF")) {
                         bundle.putInt("title", R.string.lb_audio_tf);
                         bundle.putInt("mode", UsbAndSdCardMusicList.sdCardMode);
                         if (LbMainActivity.getInstance().gVariable.sdCardList == null) {
                             return;
                         }
                     }
                     // Index and state travel inside a Bundle stored under the extra key "data".
                     bundle.putInt("currentPlayIndex", currentPlayIndex);
                     bundle.putInt("playState", playState);
                     intent.putExtra("data", bundle);
                     startActivity(intent);
                     getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                 }
                 break;

         }


     }

     @Override
     public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
         // Only user drags update the start label, and they use formatTimeNative rather than the
         // formatTimeTF used elsewhere.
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

     private void setPlayModeBtn(int playMode) {
         // Values 0 to 3 map to loop, single, random and file-loop images; any other value leaves
         // the icon as it was.
         switch (playMode) {
             case 0:
                 musicBinding.lbMusicPlayMode.setImageResource(R.mipmap.lb_music_loop_daytime);
                 break;
             case 1:
                 musicBinding.lbMusicPlayMode.setImageResource(R.mipmap.lb_music_single_daytime);
                 break;
             case 2:
                 musicBinding.lbMusicPlayMode.setImageResource(R.mipmap.lb_music_random_daytime);
                 break;
             case 3:
                 musicBinding.lbMusicPlayMode.setImageResource(R.mipmap.lb_music_fileloop_daytime);
                 break;
         }
     }

     private void setPlayBtnBackground() {
         // With playState 0, both album animations restart if either one is stopped; otherwise
         // both stop if either one is running.
         if (playState == 0) {
             musicBinding.lbMusicPlay.setImageResource(R.mipmap.lb_music_play_daytime);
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

     /**
      * Actions listed here but absent from the receiver's switch reach it and change nothing.
      */
     private IntentFilter makeFilter() {
         IntentFilter intentFilter = new IntentFilter();

         intentFilter.addAction("DEVICE_MUSIC_NAME");
         intentFilter.addAction("DEVICE_MUSIC_INFO");
         intentFilter.addAction("DEVICE_PLAY_MUSICID");
         intentFilter.addAction("DEVICE_PLAY_MUSIC_TOTAL");
         intentFilter.addAction("DEVICE_PLAY_CUR_TIME");
         intentFilter.addAction("DEVICE_PLAY_TOTAL_TIME");
         intentFilter.addAction("DEVICE_PLAY_STATUS");
         intentFilter.addAction("DEVICE_REP_MODE");
         intentFilter.addAction("DEVICE_MUSIC_INFO");
         intentFilter.addAction("DEVICE_WORK_MODE");

         return intentFilter;
     }

     @Override
     public void longDown(View view) {
         switch (view.getId()) {
             case R.id.lb_music_pre:
                 if (musicCtrl != null) {
                     musicCtrl.prevMusicLongDown();
                 }
                 break;
             case R.id.lb_music_next:
                 if (musicCtrl != null) {
                     musicCtrl.nextMusicLongDown();
                 }
                 break;
         }
         // The seek bar is paused while a button is held, so it does not tick during a long press.
         mUpPlaySeekBar.removeCallbacks(mRunnableSeekBarPro);
     }

     @Override
     public void longUp(View view) {
         switch (view.getId()) {
             case R.id.lb_music_pre:
                 if (musicCtrl != null) {
                     musicCtrl.prevMusicLongUp();
                 }
                 break;
             case R.id.lb_music_next:
                 if (musicCtrl != null) {
                     musicCtrl.nextMusicLongUp();
                 }
                 break;
         }
         // This relies on longDown having removed the Runnable first; without that, a second chain
         // would tick twice per second.
         mUpPlaySeekBar.post(mRunnableSeekBarPro);
     }

     @Override
     public void shortClick(View view) {
         // A short tap steps one track through musicCtrl; the guard covers a tap before initView
         // has set it.
         switch (view.getId()) {
             case R.id.lb_music_pre:
                 if (musicCtrl != null) {
                     musicCtrl.prevMusic();
                 }
                 break;
             case R.id.lb_music_next:
                 if (musicCtrl != null) {
                     musicCtrl.nextMusic();
                 }
                 break;
         }
     }

     /**
      * The no-argument Handler binds to the looper of the thread that creates the fragment, the
      * same one the Runnable updates views on.
      */
     private Handler mUpPlaySeekBar = new Handler();
     // 播放时每秒推进一次进度条
     private Runnable mRunnableSeekBarPro = new Runnable() {

         @Override
         public void run() {
             // For example, with progress 59 and max 60 the bar moves to 60 and the label shows
             // formatTimeTF(60); at 60 it stays.
             if (playState == 0) {
                 if (musicBinding != null) {

                     if (musicBinding.lbMusicSeekbar.getProgress() + 1 <= musicBinding.lbMusicSeekbar.getMax()) {
                         musicBinding.lbMusictimeStart.setText(TimeFormat.formatTimeTF(musicBinding.lbMusicSeekbar.getProgress() + 1));
                         musicBinding.lbMusicSeekbar.setProgress(musicBinding.lbMusicSeekbar.getProgress() + 1);
                     }
                 }

             }
             // The Runnable re-posts whether or not music is playing, so the loop keeps checking
             // while paused.
             mUpPlaySeekBar.postDelayed(mRunnableSeekBarPro, 1000);
         }
     };


}
