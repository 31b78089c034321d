/*
 * Fetches track details for the USB or SD card list in batches when the user stops scrolling. Once
 * the list is idle, it reads the visible positions and finds the first visible entry whose index
 * is still -1. It then widens that span to whole blocks of five and marks those entries as
 * requesting. Finally it asks the music controller for that range. Both lists live on the shared
 * global variables of LbMainActivity, and the mode given to the constructor picks which list this
 * listener serves.
 */
package com.tordavio.tordavio_v3.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.library.SCCControler;
import com.tordavio.library.business.SCCMusicCtrl;
import com.tordavio.tordavio_v3.linkbluetooth.activity.LbMainActivity;
import com.tordavio.tordavio_v3.linkbluetooth.activity.UsbAndSdCardMusicList;
import com.tordavio.tordavio_v3.linkbluetooth.constant.GlobalVariable;
import com.tordavio.tordavio_v3.linkbluetooth.modle.SDCardMusicInfo;

import java.util.List;

/**
 * 描述：RecyclerView滑动监听回调
 */
public class RecyclerViewOnScroll extends RecyclerView.OnScrollListener {

    /**
     * Compared against UsbAndSdCardMusicList.USBMode or sdCardMode, so the listener only acts when
     * the device's current audio source matches the list it is attached to.
     */
    private int mode;

    public RecyclerViewOnScroll(int mode){
        this.mode = mode;
    }
    /**
     *   当RecyclerView停止滑动时调用
     *   获取当前可见的第一个item和最后一个item
     * @param recyclerView
     * @param newState
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Work is done only when scrolling has stopped, not on every frame.
        if (newState == recyclerView.SCROLL_STATE_IDLE) {
            // Stays {0, 0} when the layout manager is not a LinearLayoutManager, so then only
            // position 0 is checked.
            int[] visibleRange = new int[2];
            int[] range;
            RecyclerView.LayoutManager  layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager)
            {
                range = findRangeLinear((LinearLayoutManager)layoutManager);
                visibleRange[0] = range[0];
                visibleRange[1] = range[1];
            }

            // findFirstVisibleItemPosition and findLastVisibleItemPosition return -1 when nothing
            // is visible, for example on an empty list.
            if (visibleRange[0] == -1 || visibleRange[1] == -1) {
                return;
            }
            if (LbMainActivity.getInstance().gVariable.currentMode == GlobalVariable.DEVICE_AUDIO_UDISK&&mode==UsbAndSdCardMusicList.USBMode){
                // Stops at the first entry with index -1, so one scroll sends at most one request,
                // covering that entry up to the last visible one.
                for (int i = visibleRange[0]; i <=visibleRange[1] ; i++) {
                    if (LbMainActivity.getInstance().gVariable.usbList.get(i).getIndex() == -1) {
                        getItemInfo(new int[]{i, visibleRange[1]},LbMainActivity.getInstance().gVariable.usbList);
                        break;
                    }
                }
            }else if (LbMainActivity.getInstance().gVariable.currentMode == GlobalVariable.DEVICE_AUDIO_SDCARD&&mode == UsbAndSdCardMusicList.sdCardMode){
                for (int i = visibleRange[0]; i <=visibleRange[1] ; i++) {
                    if (LbMainActivity.getInstance().gVariable.sdCardList.get(i).getIndex() == -1) {
                        getItemInfo(new int[]{i, visibleRange[1]},LbMainActivity.getInstance().gVariable.sdCardList);
                        break;
                    }
                }
            }
        }
    }

    private void getItemInfo(int[] visibleRange, List<SDCardMusicInfo> sdCardList) {
        // Start is 1-based and rounded down to the beginning of its block of five. For a range of
        // {7, 13}, start is 1 + 5 = 6 and end is 10 + 1 - 1 + 5 = 15, so positions 6 to 15 are
        // requested.
        int start = 1 + visibleRange[0] / 5 * 5;
        int end = (visibleRange[1] / 5 * 5 + 1) - 1 + 5;
        // Keeps the request inside the list, so near the tail end equals the list size.
        if (end > sdCardList.size()) {
            end = sdCardList.size();
        }
        //将尚未请求的状态设置为 “正在请求”
        for (int i = start - 1; i < end; i++) {
            if (sdCardList.get(i).getRequestState().equals("LIST_IS_REQUEST_NO")) {
                sdCardList.get(i).setRequestState("LIST_IS_REQUESTING");
            }
        }
        // The request goes out only when setDeviceCtrl returns a non-null controller; the entries
        // have been marked as requesting in either case.
        SCCMusicCtrl musicCtrl =  SCCControler.getInstance().setDeviceCtrl(new SCCMusicCtrl());
        if (musicCtrl!= null){
            musicCtrl.getMusicList(start, end);
        }
    }

    private int[] findRangeLinear(LinearLayoutManager linearlm) {
        int[] rangePosition = new int[]{linearlm.findFirstVisibleItemPosition(),
                linearlm.findLastVisibleItemPosition()};
        return rangePosition;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }


}
