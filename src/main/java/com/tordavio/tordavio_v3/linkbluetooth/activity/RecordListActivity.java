/*
 * Shows the recordings held by the RecordPlayService singleton and drives their playback from both
 * row touches and EventBus messages. The list adapter is given the service's own list, so removals
 * made through getRecList() appear after a notifyDataSetChanged call. The service's position marks
 * the current row, and -1 means none. Key events arrive in messageEvent while the activity is
 * registered, between onCreate and onDestroy, and each branch that changes playback rebinds the
 * whole list. Deleting a row removes the file and resets the position, and when the list empties
 * showData swaps the list for the empty tip.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.adapter.CommonAdapter;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.base.BaseActivity;
import com.tordavio.tordavio_v3.databinding.ActivityRecordListBinding;
import com.tordavio.tordavio_v3.databinding.RecordListItemBinding;
import com.tordavio.tordavio_v3.linkbluetooth.message.EventMessage;
import com.tordavio.tordavio_v3.linkbluetooth.modle.RecordFileBean;
import com.tordavio.tordavio_v3.linkbluetooth.recuitl.MediaRecordFunc;
import com.tordavio.tordavio_v3.linkbluetooth.recuitl.RecordPlayService;
import com.tordavio.tordavio_v3.view.SwipeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecordListActivity extends BaseActivity implements View.OnClickListener {
    private ActivityRecordListBinding binding;
    private int oldPosition=-1;//滑动布局跟随显示
    /**
     * Set when the play-and-pause key pauses a track, so the next press resumes it through pause()
     * instead of restarting it with play(). Row taps do not touch this flag.
     */
    private boolean isPause=false;
    /**
     * EventBus subscriber. Action strings that match no case fall through the switch with no
     * effect.
     */
    @Subscribe
    public void messageEvent(EventMessage eventMessage){
        switch (eventMessage.getAction()){
            case "RECORD_PLAY_AND_PAUSE":
                // With no recordings the keys have nothing to play.
                if(RecordPlayService.getInstance().getRecList().size()==0){
                    break;
                }
                // While playing, the key pauses and records that it did, so the next press takes
                // the resume branch.
                if (RecordPlayService.getInstance().isPlay()) {
                    RecordPlayService.getInstance().pause();
                    isPause=true;
                }else{
                    // Position -1 means nothing is selected, so playback starts at the first item.
                    if(RecordPlayService.getInstance().getPosition()==-1){
                        RecordPlayService.getInstance().play(RecordPlayService.getInstance().getRecList().get(0).getUrl(),0);
                    }else{
                        if(isPause){
                            // resumes the paused track
                            RecordPlayService.getInstance().pause();
                        }else{
                            int position=RecordPlayService.getInstance().getPosition();
                            RecordPlayService.getInstance().play(RecordPlayService.getInstance().getRecList().get(position).getUrl(),position);
                        }

                    }
                    // Cleared after any start or resume, so a later press does not treat a freshly
                    // started track as paused.
                    isPause=false;
                }
                // Rebinding every row moves the play/pause icon and the highlight to the service's
                // current position.
                binding.recordList.getAdapter().notifyDataSetChanged();
                break;
            case "RECORD_NEXT_PLAY":
                if(RecordPlayService.getInstance().getRecList().size()==0){
                    break;
                }
                // Wraps past the end. With 3 items and position 2, next is 3, which becomes 0.
                // With position -1 (nothing selected), next is 0.
                int next= RecordPlayService.getInstance().getPosition()+1;
                next=next<RecordPlayService.getInstance().getRecList().size()?next:0;
                RecordPlayService.getInstance().play(RecordPlayService.getInstance().getRecList().get(next).getUrl(),next);
                binding.recordList.getAdapter().notifyDataSetChanged();
                break;
            case "RECORD_PREVIOUS_PLAY":
                if(RecordPlayService.getInstance().getRecList().size()==0){
                    break;
                }
                // Clamps rather than wraps. Position 0 gives -1, which becomes 0 and replays the
                // first item. Position -1 gives -2, which also becomes 0.
                int previous= RecordPlayService.getInstance().getPosition()-1;
                previous=previous>=0?previous:0;
                RecordPlayService.getInstance().play(RecordPlayService.getInstance().getRecList().get(previous).getUrl(),previous);
                binding.recordList.getAdapter().notifyDataSetChanged();
                break;
            // Only rebinds the rows and leaves playback as it is.
            case "PLAY_STATE_NEXT":
                binding.recordList.getAdapter().notifyDataSetChanged();
                break;
            // Leaves this screen when this action arrives.
            case "MOTHERBOARD_MODE_SWITCH_KEY_VALUE":
                finishActivity(this);
                break;

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so key events reach this screen only
        // between those two calls.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_record_list);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView(){
        binding.recordTitle.recordTitleLeftLy.setVisibility(View.VISIBLE);
        binding.recordTitle.recordTitleLeftTv.setText(R.string.lb_back_btn);
        binding.recordTitle.recordTitleLeftLy.setOnClickListener(this);
        binding.recordTitle.recordTitleCenter.setText(R.string.record_title);
        binding.recordTitle.recordTitleRight.setOnClickListener(this);
        // The title button icon starts from the service's current play model.
        upPlayModelBtn(RecordPlayService.getInstance().getPlayModel());

        binding.recordList.setLayoutManager(new LinearLayoutManager(this));
        binding.recordList.setHasFixedSize(true);
        // The adapter is given the service's list itself, not a copy made here, so the delete
        // handler's remove() is what the adapter shows after notifyDataSetChanged.
        binding.recordList.setAdapter(new CommonAdapter<RecordFileBean, RecordListItemBinding>(this,R.layout.record_list_item,RecordPlayService.getInstance().getRecList()){
            @Override
            public void convert(RecordListItemBinding itemBinding,RecordFileBean bean, int position) {
                // Only the row at the service's position shows the right-hand icon: the play icon
                // and the selected text colour while playing, the pause icon otherwise. Every
                // other row gets the normal colour and a hidden icon.
                if(RecordPlayService.getInstance().getPosition()==position){
                    itemBinding.itemRightImg.setVisibility(View.VISIBLE);
                    if(RecordPlayService.getInstance().isPlay()){
                        itemBinding.recItemName.setTextColor(resources.getColor(R.color.lb_music_item_selected));
                        itemBinding.itemRightImg.setImageResource(R.mipmap.record_play_img);
                    }else{
                        itemBinding.itemRightImg.setImageResource(R.mipmap.record_pause_img);
                    }

                }else{
                    itemBinding.recItemName.setTextColor(resources.getColor(R.color.lb_eq_volume_text));
                    itemBinding.itemRightImg.setVisibility(View.GONE);
                }
                itemBinding.recItemName.setText(bean.getName());
                itemBinding.itemSwipLy.setOnSlide(new SwipeLayout.onSlideListener() {
                    @Override
                    public void onSliding() {
                        // When a different row starts sliding, this row's layout is reverted and
                        // the previously tracked row is rebound so it redraws. This row then
                        // becomes the tracked one.
                        if(oldPosition!=position){
                            itemBinding.itemSwipLy.revert();
                            notifyItemChanged(oldPosition);
                            oldPosition=position;
                        }

                    }

                    @Override
                    public void onSlided(boolean isClose) {

                    }

                    @Override
                    public void onClick() {
                        // A tap first closes the swipe. Tapping the current row toggles it through
                        // pause(); any other row starts playing from its URL and becomes the
                        // current position.
                        itemBinding.itemSwipLy.revert();
                        if(RecordPlayService.getInstance().getPosition()==position){
                            RecordPlayService.getInstance().pause();
                        }else{
                            RecordPlayService.getInstance().play(bean.getUrl(),position);
                        }
                        notifyDataSetChanged();
                    }
                });

                itemBinding.itemDeleteTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stops playback before removing the row, then resets the position to -1
                        // so the next play-and-pause key starts from item 0. Here position is the
                        // row index captured when this row was bound.
                        RecordPlayService.getInstance().stop();
                        RecordPlayService.getInstance().getRecList().remove(position);
                        RecordPlayService.getInstance().setPosition(-1);
                        oldPosition=-1;
                        // Deletes the recording through MediaRecordFunc, using the removed bean's
                        // URL.
                        MediaRecordFunc.getInstance().delete(bean.getUrl());
                        // Once the last row is gone, the screen switches to the no-records tip.
                        if(RecordPlayService.getInstance().getRecList().size()==0){
                            RecordPlayService.getInstance().getRecList().clear();
                            showData();
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        });
        // Chooses between the list and the tip for the initial contents.
        showData();
    }

    /**
     * Shows the list when the service holds any recording and the empty tip otherwise. It is
     * called at start and after the last row is deleted.
     */
    private void showData(){
        if(RecordPlayService.getInstance().getRecList().size()>0){
            binding.recordList.setVisibility(View.VISIBLE);
            binding.noListTips.setVisibility(View.GONE);
        }else{
            binding.recordList.setVisibility(View.GONE);
            binding.noListTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.record_title_left_ly:
                finishActivity(this);
                break;
            case R.id.record_title_right:
                // model() is called for its effect on the service, and its return value sets the
                // icon. The toast then reads getPlayModel() to pick its text, and any other value
                // shows no toast.
                upPlayModelBtn(RecordPlayService.getInstance().model());
                int model=RecordPlayService.getInstance().getPlayModel();
                switch (model){
                    case RecordPlayService.SINGLE_PLAY:
                        AppContent.getInstance().getCustomToast().show(AppContent.getInstance().getResources().getString(R.string.lb_music_single_cycle), 100,Gravity.CENTER);
                        break;
                    case RecordPlayService.CYCLIC_PLAY:
                        AppContent.getInstance().getCustomToast().show(AppContent.getInstance().getResources().getString(R.string.lb_music_list_loop), 100,Gravity.CENTER);
                        break;
                }
                break;
        }
    }

    /**
     * Maps the two known play models to icons. Any other value leaves the current icon in place.
     */
    private void upPlayModelBtn(int model){
        switch (model){
            case RecordPlayService.SINGLE_PLAY:
                binding.recordTitle.recordTitleRight.setImageResource(R.mipmap.record_single_play);
                break;
            case RecordPlayService.CYCLIC_PLAY:
                binding.recordTitle.recordTitleRight.setImageResource(R.mipmap.record_cycle_play);
                break;

        }
    }
}
