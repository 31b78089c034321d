/*
 * Shows the tracks on the USB disk or SD card that the device is playing, marks the current track,
 * and lets a tap either toggle play or pick another track. The launch bundle supplies the mode,
 * the current 1-based track number and the play state. The track lists live in LbMainActivity's
 * shared gVariable, and each adapter wraps that same list object, so an EventBus
 * "UP_MUSIC_LIST_FROM_CARD" message only needs to redraw. Local broadcasts keep currentIndex and
 * playState up to date, and convert reads both on every bind. Both receivers are registered in
 * onCreate and removed in onDestroy.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tordavio.library.SCCControler;
import com.tordavio.library.bean.ScancochipMsg;
import com.tordavio.library.business.SCCMusicCtrl;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.adapter.CommonAdapter;
import com.tordavio.tordavio_v3.adapter.RecyclerViewOnScroll;
import com.tordavio.tordavio_v3.base.BaseActivity;
import com.tordavio.tordavio_v3.databinding.LbSdcardMusicItemBinding;
import com.tordavio.tordavio_v3.databinding.LbUdiskListBinding;
import com.tordavio.tordavio_v3.linkbluetooth.activity.presenter.NativeMusicListPresent;
import com.tordavio.tordavio_v3.linkbluetooth.constant.GlobalVariable;
import com.tordavio.tordavio_v3.linkbluetooth.message.EventMessage;
import com.tordavio.tordavio_v3.linkbluetooth.modle.SDCardMusicInfo;

import java.io.IOException;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

//sd 卡和 u 盘 歌曲列表
public class UsbAndSdCardMusicList extends BaseActivity<NativeMusicListPresent>  implements View.OnClickListener
{
    //usb or sd card
    public static final int USBMode = 1;
    /**
     * These are the values compared against the "mode" extra, and they are also passed to
     * RecyclerViewOnScroll.
     */
    public static final int sdCardMode = 2;
    // 存储当前 歌曲列表 数据
    private CommonAdapter adapter;
    private LocalBroadcastManager localManager;
    /**
     * Holds a 1-based track number, so row p is the current one when p == currentIndex - 1. For
     * example, currentIndex 3 marks row 2, and 0 marks no row.
     */
    private int currentIndex = 0;//当前播放的 index 值
    /**
     * Any value other than 0 draws the pause flag instead of the animated gif.
     */
    private int playState = -1;//当前播放 暂停还是 正在播放的状态
    private int currentMode = 0;//当前是 u 盘还是 sdcard
    //控制 类 负责获取数据和 控制音乐
    private SCCMusicCtrl musicCtrl;
    /**
     * One drawable is shared by the whole list, and only the current row shows it.
     */
    private GifDrawable playingGif;
    private LbUdiskListBinding listBinding;

    /**
     * Runs on the main thread because it touches the adapter. A list update needs no new data
     * because the adapter already holds the shared list, and a mode-switch key closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upListMessage(EventMessage eventMessage){
        switch (eventMessage.getAction()){
            case "UP_MUSIC_LIST_FROM_CARD":
                if(adapter != null){
                    adapter.notifyDataSetChanged();
                    Log.e("TAGr","更新列表");
                }
                break;
            case "MOTHERBOARD_MODE_SWITCH_KEY_VALUE":
                finishActivity(this);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listBinding = DataBindingUtil.setContentView(this,R.layout.lb_udisk_list);
        localManager =  LocalBroadcastManager.getInstance(this);
        localManager.registerReceiver(this.mReceiver, makeFilter());//注册广播
        EventBus.getDefault().register(this);
        // The "data" bundle must contain integer "currentPlayIndex", "playState" and "mode" values,
        // because unboxing a missing value would throw here. "title" is optional.
        initView(getIntent().getBundleExtra("data"));
        // Must run after initView, because it uses the adapter and the layout manager created
        // there.
        scrollToCurrent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks the controller for the play state again whenever the screen returns to the
        // foreground.
        if(musicCtrl != null){musicCtrl.getPlayState();}
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in onCreate.
        EventBus.getDefault().unregister(this);
        localManager.unregisterReceiver(this.mReceiver);
    }



    /**
     * Picks the SD or USB list by mode and builds a row adapter over the shared list. Rows compare
     * their position with currentIndex and playState when drawn, and each tap goes to musicCtrl.
     */
    private void initView(final Bundle b) {
        musicCtrl = SCCControler.getInstance().setDeviceCtrl(new SCCMusicCtrl());
        listBinding.lbMusiTitle.lbTitleLeftLy.setVisibility(View.VISIBLE);
        listBinding.lbMusiTitle.lbTitleLeftTv.setText(R.string.lb_back_btn);
        listBinding.lbMusiTitle.lbTitleLeftLy.setOnClickListener(this);
        // "title" is an optional string resource id.
        if(b.get("title") != null){
            listBinding.lbMusiTitle.lbTitleCenter.setText((int)b.get("title"));
        }
        try {
            playingGif = new GifDrawable(getResources(), R.drawable.lb_music_item_flag);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This sets the playing-flag gif to loop 65535 times. If the gif failed to load in the
        // catch above, playingGif is null at this point.
        playingGif.setLoopCount(65535);
        currentIndex = (int) b.get("currentPlayIndex");
        // The player's last state (0 playing, -1 none yet) until a DEVICE_PLAY_STATUS broadcast
        // overwrites it.
        playState = (int)b.get("playState");
        currentMode = (int)b.get("mode");
        Log.e("TAG","UsbAndSdCardMusicList initView: "+currentMode);
        if(currentMode == sdCardMode){
            if(musicCtrl != null && LbMainActivity.getInstance().gVariable.sdCardList != null) {
                // Requests tracks only when the shared SD list already exists. The arguments are
                // passed as given.
                musicCtrl.getMusicList(1,11);
            }
            adapter = new CommonAdapter<SDCardMusicInfo, LbSdcardMusicItemBinding>(this,R.layout.lb_sdcard_music_item,LbMainActivity.getInstance().gVariable.sdCardList) {
                @Override
                public void convert(LbSdcardMusicItemBinding sdCardHolder, SDCardMusicInfo sdCardMusicInfo, final int position) {
                    sdCardHolder.lbMusicItemTv.setText(sdCardMusicInfo.getName());
                    sdCardHolder.lbMusicItemDivider.setBackgroundColor(resources.getColor(R.color.lb_music_item_divider_daytime));
                    // Highlights the row for the 1-based currentIndex. For example, currentIndex 1
                    // highlights position 0.
                    if(position == currentIndex-1){
                        sdCardHolder.lbMusicItemTv.setTextColor(resources.getColor(R.color.lb_music_item_selected));
                        sdCardHolder.lbMusicItemImg.setVisibility(View.VISIBLE);
                        if(playState == 0) {
                            sdCardHolder.lbMusicItemImg.setImageDrawable(playingGif);
                        } else {
                            sdCardHolder.lbMusicItemImg.setImageResource(R.drawable.lb_music_item_flag_pause);
                            // Restarts the gif, so it plays from its first frame the next time
                            // this row shows it.
                            playingGif.reset();
                        }
                    } else {
                        sdCardHolder.lbMusicItemTv.setTextColor(resources.getColor(R.color.lb_eq_volume_text));
                        sdCardHolder.lbMusicItemImg.setVisibility(View.INVISIBLE);
                    }
                    sdCardHolder.lbMusicItemLy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the current row toggles play or pause. Any other row asks
                            // for track position+1, so tapping row 4 requests track 5.
                            if(position == currentIndex - 1){
                                musicCtrl.playState();
                            } else {
                                musicCtrl.setCurrentPlayNum(position+1);
                            }
                        }
                    });
                }
            };
            listBinding.lbNaviteList.addOnScrollListener(new RecyclerViewOnScroll(sdCardMode));
            // An empty list hides the RecyclerView and shows the no-list tip instead.
            if(LbMainActivity.getInstance().gVariable.sdCardList.size() <= 0){
                listBinding.lbNaviteList.setVisibility(View.GONE);
                listBinding.noListTips.setVisibility(View.VISIBLE);
            } else {
                listBinding.lbNaviteList.setVisibility(View.VISIBLE);
                listBinding.noListTips.setVisibility(View.GONE);
            }
        } else if(currentMode == USBMode) {
            // Mirrors the SD branch, using usbList in place of sdCardList.
            if(musicCtrl != null && LbMainActivity.getInstance().gVariable.usbList != null) {
                musicCtrl.getMusicList(1,11);
            }
            adapter = new CommonAdapter<SDCardMusicInfo, LbSdcardMusicItemBinding>(this,R.layout.lb_sdcard_music_item,LbMainActivity.getInstance().gVariable.usbList) {
                @Override
                public void convert(LbSdcardMusicItemBinding usbHolder, SDCardMusicInfo usbMusicInfo, final int position) {
                    usbHolder.lbMusicItemTv.setText(usbMusicInfo.getName());
                    usbHolder.lbMusicItemDivider.setBackgroundColor(resources.getColor(R.color.lb_music_item_divider_daytime));
                    if(position == currentIndex - 1){
                        usbHolder.lbMusicItemTv.setTextColor(resources.getColor(R.color.lb_music_item_selected));
                        usbHolder.lbMusicItemImg.setVisibility(View.VISIBLE);
                        if(playState == 0){
                            usbHolder.lbMusicItemImg.setImageDrawable(playingGif);
                        } else {
                            usbHolder.lbMusicItemImg.setImageResource(R.drawable.lb_music_item_flag_pause);
                            playingGif.reset();
                        }
                    } else {
                        usbHolder.lbMusicItemTv.setTextColor(resources.getColor(R.color.lb_eq_volume_text));
                        usbHolder.lbMusicItemImg.setVisibility(View.INVISIBLE);
                    }
                    usbHolder.lbMusicItemLy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(position == currentIndex - 1){
                                musicCtrl.playState();
                            } else {
                                musicCtrl.setCurrentPlayNum(position+1);
                            }
                        }
                    });
                }
            };
            listBinding.lbNaviteList.addOnScrollListener(new RecyclerViewOnScroll(USBMode));
            if(LbMainActivity.getInstance().gVariable.usbList.size() <= 0){
                listBinding.lbNaviteList.setVisibility(View.GONE);
                listBinding.noListTips.setVisibility(View.VISIBLE);
            } else {
                listBinding.lbNaviteList.setVisibility(View.VISIBLE);
                listBinding.noListTips.setVisibility(View.GONE);
            }
        }
        listBinding.lbNaviteList.setLayoutManager(new LinearLayoutManager(this));
        listBinding.lbNaviteList.setVerticalScrollBarEnabled(true);//设置--》定义该视图是否显示一个滚动条
        // setHasFixedSize lets RecyclerView skip relayout of its own size when items change.
        listBinding.lbNaviteList.setHasFixedSize(true);
        listBinding.lbNaviteList.setAdapter(adapter);
    }

    //当在列表启动的时候，listView滚动到上次播放的歌曲显示出来
    private void scrollToCurrent(){
        // A currentIndex of 0 or less means there is no row to scroll to.
        if(currentIndex-1 < 0){return;}
        listBinding.lbNaviteList.smoothScrollToPosition(currentIndex-1);
        // Redraws the rows so the highlight moves to the new current track.
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.lb_title_left_ly){finishActivity(this);}
    }

    /**
     * Lists the local broadcast actions that mReceiver is registered for.
     */
    private IntentFilter makeFilter(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("DEVICE_MUSIC_NAME");
        filter.addAction("DEVICE_PLAY_STATUS");
        filter.addAction("DEVICE_MODE_ONLINE");
        filter.addAction("DEVICE_PLAY_MUSICID");
        return filter;
    }
    /**
     * Updates currentIndex and playState from device broadcasts and redraws the list. It closes
     * the screen when the device reports DEVICE_MODE_ONLINE.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            switch (action){
                case "DEVICE_MUSIC_NAME"://设置当前歌曲的名字
                    Map<String, Object> obj = (Map<String, Object>) ((ScancochipMsg) intent.getSerializableExtra("DEVICE_MUSIC_NAME")).getObj();
                    // "track" is 1-based, so the last track is the list size.
                    currentIndex = (int)obj.get("track");
                    // Scrolls only when the track falls inside the current list. With 10 tracks,
                    // track 12 gives no scroll, but the redraw below still happens.
                    if(currentMode == sdCardMode){
                        if(LbMainActivity.getInstance().gVariable.sdCardList.size() > 0 && currentIndex <= LbMainActivity.getInstance().gVariable.sdCardList.size()){
                            scrollToCurrent();
                        }
                    } else if(currentMode == USBMode){
                        if(LbMainActivity.getInstance().gVariable.usbList.size() > 0 && currentIndex <= LbMainActivity.getInstance().gVariable.usbList.size()){
                            scrollToCurrent();
                        }
                    }
                    if(adapter != null){
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case "DEVICE_PLAY_STATUS":
                    int[] status = (int[]) ((ScancochipMsg) intent.getSerializableExtra("DEVICE_PLAY_STATUS")).getObj();
                    // status[0] is the audio source and status[1] is the play state. For a U-disk
                    // or SD-card source the state is copied and the list redrawn. Any other source
                    // sets playState to 1, which only takes effect at the next bind.
                    switch (status[0]){
                        case GlobalVariable.DEVICE_AUDIO_UDISK:
                            case GlobalVariable.DEVICE_AUDIO_SDCARD:
                                playState = status[1];
                                adapter.notifyDataSetChanged();
                                break;
                            default:
                                playState = 1;
                                break;
                    }
                    break;
                case "DEVICE_MODE_ONLINE":
                    finishActivity(UsbAndSdCardMusicList.this);
                    break;
            }
        }
    };
}
