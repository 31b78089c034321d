/*
 * Lists the saved favourite FM stations from `LbMainActivity`'s global list, marks the one
 * currently playing with an animated GIF, and lets the user tune to a station with a tap or delete
 * it by swiping. The starting frequency and play state are copied from `FmListActivity`'s static
 * fields. After that they are updated by `DEVICE_PLAY_STATUS` broadcasts and by EventBus messages.
 * A tap records the frequency, announces it over EventBus and through `IRadioFrequencyChangeImpl`
 * tagged with this page's name, and sets the FM controller's current point. A delete removes the
 * entry from the shared list, saves the list as JSON, switches between the list and the empty
 * hint, and posts `UP_FAVORITE_STATE`.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.tordavio.library.SCCControler;
import com.tordavio.library.bean.ScancochipMsg;
import com.tordavio.library.business.SCCFmCtrl;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.adapter.CommonAdapter;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.base.BaseFragment;
import com.tordavio.tordavio_v3.databinding.LbFmFavItemBinding;
import com.tordavio.tordavio_v3.databinding.LbFmListFavViewBinding;
import com.tordavio.tordavio_v3.linkbluetooth.constant.GlobalVariable;
import com.tordavio.tordavio_v3.linkbluetooth.impl.IRadioFrequencyChangeImpl;
import com.tordavio.tordavio_v3.linkbluetooth.message.EventMessage;
import com.tordavio.tordavio_v3.linkbluetooth.modle.FmFavMode;
import com.tordavio.tordavio_v3.uitl.ConvertDp2Xp;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

public class FmFavoriteListView extends BaseFragment {
    private LbFmListFavViewBinding listViewBinding;
    /**
     * One GIF instance is shared by all rows; convert starts it on the highlighted row and resets
     * it on every other row.
     */
    private GifDrawable playingGif;
    private CommonAdapter adapter;
    /**
     * Frequency of the highlighted station, compared with each item's getPoint by exact float
     * equality in convert; initView replaces the -1 with FmListActivity.currentPoint.
     */
    private float currentPoint = -1;
    private LocalBroadcastManager localManager;
    /**
     * Sent as the sender tag on tap and compared with the bundle's "name" in upListMessage, so
     * CURRNET_FRQ_CHANGE events carrying this name are skipped.
     */
    private String thisName = getClass().getSimpleName();//当前页面名称
    private SCCFmCtrl fmController;
    private IRadioFrequencyChangeImpl curFrqChange;
    /**
     * A row is highlighted only when this is true and its point equals currentPoint, so a matching
     * frequency alone shows no GIF.
     */
    private boolean isPlay = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        listViewBinding = DataBindingUtil.inflate(inflater, R.layout.lb_fm_list_fav_view, container, false);
        // EventBus and the receiver are registered here and released when the view goes.
        EventBus.getDefault().register(this);
        localManager = LocalBroadcastManager.getInstance(getContext());
        localManager.registerReceiver(mReceiver,makeFilter());
        initView();
        // Created after initView, which works because the click listener reads curFrqChange only
        // when a row is tapped.
        curFrqChange = new IRadioFrequencyChangeImpl();
        return listViewBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes both registrations from onCreateView, so neither EventBus nor the receiver calls
        // into this fragment after its view is gone.
        EventBus.getDefault().unregister(this);
        localManager.unregisterReceiver(mReceiver);
    }

    private IntentFilter makeFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DEVICE_PLAY_STATUS");
        return intentFilter;
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()){
                case "DEVICE_PLAY_STATUS":{
                    ScancochipMsg msg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_PLAY_STATUS");
                    // Only FM reports count: {DEVICE_AUDIO_FM, 0} marks playing, and any other
                    // second value marks stopped. Reports whose first value is another source
                    // leave isPlay and the list unchanged.
                    if (((int[])msg.getObj())[0] == GlobalVariable.DEVICE_AUDIO_FM){
                        if (((int[])msg.getObj())[1] == 0){
                            isPlay = true;
                        }else{
                            isPlay = false;
                        }
                        adapter.notifyDataSetChanged();
                    }
                }break;
            }
        }
    };

    private void initView() {
        fmController = SCCControler.getInstance().setDeviceCtrl(new SCCFmCtrl());
        // Takes the state already known to FmListActivity, so the first bind shows the right
        // highlight before any broadcast or event arrives.
        isPlay = FmListActivity.isPlay;
        currentPoint = FmListActivity.currentPoint;
        try {
            playingGif = new GifDrawable(getResources(), R.drawable.lb_music_item_flag);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the GIF failed to load, playingGif is still null and this line throws.
        playingGif.setLoopCount(65535);
        // The adapter is built over the list returned by getFmFavList, and the delete handler
        // removes items from that same getter's list before notifying this adapter.
        adapter = new CommonAdapter<FmFavMode, LbFmFavItemBinding>(getActivity(), R.layout.lb_fm_fav_item, LbMainActivity.getInstance().getgVariable().getFmFavList()) {
            @Override
            public void convert(LbFmFavItemBinding binding, final FmFavMode fmFavMode, int position) {
                binding.lbFmListItemTv.setText(fmFavMode.getName());
                binding.lbFmFavDivider.setBackgroundColor(FmFavoriteListView.resources.getColor(R.color.lb_music_item_divider_daytime));
                if (currentPoint == fmFavMode.getPoint() && isPlay) {
                    binding.lbFmListItemTv.setTextColor(FmFavoriteListView.resources.getColor(R.color.lb_music_item_selected));
                    binding.lbFmListItemImg.setVisibility(View.VISIBLE);
                    binding.lbFmListItemImg.setImageDrawable(playingGif);
                    playingGif.start();
                } else {
                    playingGif.reset();
                    binding.lbFmListItemTv.setTextColor(FmFavoriteListView.resources.getColor(R.color.lb_fm_list_item_tv_daytime));
                    binding.lbFmListItemImg.setVisibility(View.INVISIBLE);
                }
                binding.lbFmFavItemLy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // currentPoint is set before notifyDataSetChanged, so the rebind moves the
                        // highlight to the tapped row, but only while isPlay is true.
                        currentPoint = fmFavMode.getPoint();
                        EventBus.getDefault().post(new EventMessage("FM_CHOOSE_FREQUENCY",fmFavMode.getPoint()));
                        curFrqChange.currentFrqListener(thisName,fmFavMode.getPoint());
                        fmController.setCurrPoint(fmFavMode.getPoint());
                        notifyDataSetChanged();
                    }
                });

            }
        };
        listViewBinding.lbFmList.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // A single red delete item is added to the right-hand menu, at full row height and
                // 70dp wide after conversion to pixels.
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                        .setBackground(R.color.lb_red_color)
                        .setText(R.string.lb_fm_fav_item_delete)
                        .setTextColor(resources.getColor(R.color.white))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(ConvertDp2Xp.dp2px(resources, 70));
                rightMenu.addMenuItem(deleteItem);
            }
        });
        listViewBinding.lbFmList.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu is closed before the row is removed, so the open menu is not left on a
                // position that has changed.
                menuBridge.closeMenu();
                int pos = menuBridge.getAdapterPosition();
                // The adapter position is used directly as the index into the shared favourites
                // list.
                LbMainActivity.getInstance().getgVariable().getFmFavList().remove(pos);
                // The whole remaining list is serialised again after each removal, so the saved
                // copy matches what the list shows.
                AppContent.getInstance().saveData("lb_fm_favorite_channl", JSON.toJSONString(LbMainActivity.getInstance().getgVariable().getFmFavList()));
                adapter.notifyDataSetChanged();
                // This repeats the empty check from initView, so deleting the last station hides
                // the list and shows noListTips.
                if (LbMainActivity.getInstance().getgVariable().getFmFavList().size() <= 0) {
                    listViewBinding.lbFmList.setVisibility(View.GONE);
                    listViewBinding.noListTips.setVisibility(View.VISIBLE);
                } else {
                    listViewBinding.lbFmList.setVisibility(View.VISIBLE);
                    listViewBinding.noListTips.setVisibility(View.GONE);
                }
                EventBus.getDefault().post(new EventMessage("UP_FAVORITE_STATE"));
            }
        });
        listViewBinding.lbFmList.setHasFixedSize(true);
        listViewBinding.lbFmList.setLayoutManager(new LinearLayoutManager(getActivity()));
        listViewBinding.lbFmList.setAdapter(adapter);
        if (LbMainActivity.getInstance().getgVariable().getFmFavList().size() <= 0) {
            listViewBinding.lbFmList.setVisibility(View.GONE);
            listViewBinding.noListTips.setVisibility(View.VISIBLE);
        } else {
            listViewBinding.lbFmList.setVisibility(View.VISIBLE);
            listViewBinding.noListTips.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upListMessage(EventMessage message) {
        switch (message.getAction()) {
            case "CURRNET_FRQ_CHANGE": {
                Bundle bundle = (Bundle) message.getObj();
                // Taps on this page already set currentPoint before posting, so only changes
                // tagged with another page's name are applied here.
                if (!bundle.get("name").equals(thisName)) {
                    currentPoint = bundle.getFloat("frq");
                    adapter.notifyDataSetChanged();
                }
            }
            break;
            case "CURRNET_FRQ_CHANGE_DATA":{
                Bundle bundle = (Bundle) message.getObj();
                // Unlike CURRNET_FRQ_CHANGE, this message carries both the frequency and the play
                // state and is applied whatever its sender.
                currentPoint = bundle.getFloat("frq");
                isPlay = bundle.getBoolean("playState");
                adapter.notifyDataSetChanged();
            }break;
        }
    }
}
