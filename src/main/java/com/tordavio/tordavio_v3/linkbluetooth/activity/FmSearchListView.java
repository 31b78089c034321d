/*
 * Lists the FM stations found by a device scan and marks the one that is playing. Device state
 * comes in two ways: local broadcasts handled by mReceiver (play status, scan start and stop, end
 * of list, current frequency) and EventBus messages handled by upListMessage (list refresh and
 * frequency changes from other views). Both paths update currentPoint and isPlay and then redraw
 * the adapter, whose convert method compares each row's point with currentPoint. The rows come
 * from the station list in LbMainActivity's GlobalVariable, so LbMainActivity.getInstance() must
 * already be set when this view is created. Tapping a row sends the frequency to the device
 * through fmController, posts FM_CHOOSE_FREQUENCY and passes it to curFrqChange tagged with
 * thisName.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tordavio.library.SCCControler;
import com.tordavio.library.bean.ScancochipMsg;
import com.tordavio.library.business.SCCFmCtrl;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.adapter.CommonAdapter;
import com.tordavio.tordavio_v3.base.BaseFragment;
import com.tordavio.tordavio_v3.databinding.LbFmFavItemBinding;
import com.tordavio.tordavio_v3.databinding.LbFmListSearchViewBinding;
import com.tordavio.tordavio_v3.linkbluetooth.constant.GlobalVariable;
import com.tordavio.tordavio_v3.linkbluetooth.impl.IRadioFrequencyChangeImpl;
import com.tordavio.tordavio_v3.linkbluetooth.message.EventMessage;
import com.tordavio.tordavio_v3.linkbluetooth.modle.FmSearchMode;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

public class FmSearchListView extends BaseFragment {

    private CommonAdapter adapter;

    private IRadioFrequencyChangeImpl curFrqChange;

    private ProgressDialog searchDialog;

    private SCCFmCtrl fmController;

    /**
     * Frequency of the station to highlight, on the same scale as FmSearchMode.getPoint().
     * initView overwrites this -1 with FmListActivity.currentPoint.
     */
    private float currentPoint = -1;

    private LbFmListSearchViewBinding listViewBinding;

    //广播
    private LocalBroadcastManager localManager;

    /**
     * Tag sent with frequency changes made here. CURRNET_FRQ_CHANGE compares it with the event's
     * "name" so that changes carrying this tag are ignored.
     */
    private String thisName = getClass().getSimpleName();

    private boolean isPlay = false;

    /**
     * Registered only for the four actions built by makeFilter, between onCreateView and
     * onDestroyView.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "DEVICE_PLAY_STATUS":
                    ScancochipMsg playStatusMsg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_PLAY_STATUS");
                    // The payload is an int array: index 0 is the audio source and index 1 is its
                    // state, where 0 counts as playing. For example {DEVICE_AUDIO_FM, 0} sets
                    // isPlay to true. Reports for other sources leave isPlay unchanged and cause
                    // no redraw.
                    if (((int[]) playStatusMsg.getObj())[0] == GlobalVariable.DEVICE_AUDIO_FM) {
                        if (((int[]) playStatusMsg.getObj())[1] == 0) {
                            isPlay = true;
                        } else {
                            isPlay = false;
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case "DEVICE_FM_SEARCH":
                    ScancochipMsg fm = (ScancochipMsg) intent.getSerializableExtra("DEVICE_FM_SEARCH");

                    // A value of 1 starts a scan: the shared list is emptied and the
                    // non-cancelable progress dialog is shown. Any other value asks the device for
                    // the station list through getFmList.
                    if ((int) fm.getObj() == 1) {
                        LbMainActivity.getInstance().gVariable.fmSearchList.clear();
                        if (!searchDialog.isShowing()) {
                            searchDialog.setMessage(getResources()
                                    .getString(R.string.lb_fm_scanning_tips));
                            searchDialog.show();
                        }
                    } else {
                        fmController.getFmList();

                    }
                    break;
                case "DEVICE_LIST_OVER":
                    // The end of the list closes the scan dialog. Besides the dialog's stop
                    // button, this is the only path here that closes it while the view exists.
                    if (searchDialog.isShowing()) {
                        searchDialog.dismiss();
                    }
                    break;
                case "DEVICE_FM_CURRENT_FREQ":
                    ScancochipMsg frq = (ScancochipMsg) intent.getSerializableExtra("DEVICE_FM_CURRENT_FREQ");
                    // The cast unboxes the payload as a Float. Dividing by 10 puts it on the
                    // getPoint() scale used in convert, for example 1015.0 becomes 101.5.
                    currentPoint = (float) frq.getObj() / 10;
                    // The adapter is built in initView, so this check only matters if a broadcast
                    // arrives before it.
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    private IntentFilter makeFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DEVICE_PLAY_STATUS");
        intentFilter.addAction("DEVICE_FM_SEARCH");
        intentFilter.addAction("DEVICE_LIST_OVER");
        intentFilter.addAction("DEVICE_FM_CURRENT_FREQ");
        return intentFilter;
    }


    /**
     * Runs on the main thread, so it can touch views and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upListMessage(EventMessage message) {
        switch (message.getAction()) {
            case "UP_FM_LIST_DATA":
                // Shows either the list or the empty tip to match the new list size before the
                // rows are redrawn.
                showData();
                adapter.notifyDataSetChanged();
                break;
            case "CURRNET_FRQ_CHANGE":
                Bundle oj = (Bundle) message.getObj();
                Object tempName = oj.get("name");
                // Skips changes tagged with this view's own name, because the click handler has
                // already set currentPoint for them.
                if (!tempName.equals(thisName)) {
                    currentPoint = oj.getFloat("frq");

                    adapter.notifyDataSetChanged();

                }
                break;
            // Unlike CURRNET_FRQ_CHANGE, this message also carries the play state and is applied
            // whatever its source.
            case "CURRNET_FRQ_CHANGE_DATA":
                Bundle o = (Bundle) message.getObj();
                currentPoint = o.getFloat("frq");
                isPlay = o.getBoolean("playState");
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The binding must exist before initView, which attaches the adapter to it and calls
        // showData.
        listViewBinding = DataBindingUtil.inflate(inflater, R.layout.lb_fm_list_search_view, container, false);

        // Both registrations made here are undone in onDestroyView.
        EventBus.getDefault().register(this);

        localManager = LocalBroadcastManager.getInstance(getContext());
        localManager.registerReceiver(mReceiver, makeFilter());

        initView();

        // Created after initView. It is only used by row click listeners, which cannot fire before
        // the view is returned.
        curFrqChange = new IRadioFrequencyChangeImpl();

        return listViewBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        localManager.unregisterReceiver(mReceiver);
        // The receiver that closes the scan dialog is gone with the view.
        searchDialog.dismiss();
    }

    /**
     * Builds the scan dialog, the FM controller and the adapter, in that order, because the
     * adapter's listeners use fmController.
     */
    private void initView() {
        searchDialog = new ProgressDialog(getContext());
        // The dialog cannot be dismissed by back or by touch. Only the stop button,
        // DEVICE_LIST_OVER or onDestroyView closes it.
        searchDialog.setCancelable(false);
        searchDialog.setCanceledOnTouchOutside(false);
        searchDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.lb_fm_stop_scanfm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stops the scan, closes the dialog, then asks the device for its current
                        // frequency so the highlight can be refreshed.
                        fmController.stopSearch();
                        searchDialog.dismiss();
                        fmController.getCurrPoint();
                    }
                });
        // Installs a new SCCFmCtrl in the shared SCCControler and keeps the controller it returns
        // for all FM commands sent from this view.
        fmController = SCCControler
                .getInstance().setDeviceCtrl(new SCCFmCtrl());

        // The starting highlight state is copied from FmListActivity's static fields, so the list
        // matches that screen before any device report arrives.
        isPlay = FmListActivity.isPlay;
        currentPoint = FmListActivity.currentPoint;
        // Backed directly by the shared search list. Clearing or refilling that list changes the
        // rows on the next notifyDataSetChanged.
        adapter = new CommonAdapter<FmSearchMode, LbFmFavItemBinding>(getActivity(), R.layout.lb_fm_fav_item,
                LbMainActivity.getInstance().getgVariable().getFmSearchList()) {
            @Override
            public void convert(LbFmFavItemBinding binding, FmSearchMode fmMode, int position) {
                binding.lbFmListItemTv.setText("FM" + fmMode.getName());
                binding.lbFmFavDivider.setBackgroundColor(resources.getColor(R.color.lb_music_item_divider_daytime));
                // A row is highlighted only when its point exactly equals currentPoint and
                // playback is on. Otherwise the else branch resets the colour and hides the icon,
                // which reused rows need.
                if (currentPoint == fmMode.getPoint() && isPlay) {
                    binding.lbFmListItemTv.setTextColor(resources.getColor(R.color.lb_music_item_selected));
                    binding.lbFmListItemImg.setVisibility(View.VISIBLE);
                    GifDrawable gifFromResource = null;
                    try {
                        gifFromResource = new GifDrawable(getResources(), R.drawable.lb_music_item_flag);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A loop count of 65535 keeps the playing indicator animating.
                    gifFromResource.setLoopCount(65535);// 这个动画是要循环播放还是次数
                    binding.lbFmListItemImg.setImageDrawable(gifFromResource);
                } else {
                    binding.lbFmListItemTv.setTextColor(resources.getColor(R.color.lb_fm_list_item_tv_daytime));
                    binding.lbFmListItemImg.setVisibility(View.INVISIBLE);
                }

                // The listener is set on every bind, so a reused row always acts on the station it
                // currently shows.
                binding.lbFmFavItemLy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set before the device confirms, so the following notifyDataSetChanged
                        // moves the highlight at once.
                        currentPoint = fmMode.getPoint();

                        fmController.setCurrPoint(fmMode.getPoint());
                        EventBus.getDefault()
                                .post(new EventMessage("FM_CHOOSE_FREQUENCY", fmMode.getPoint()));
                        notifyDataSetChanged();

                        fmController.getCurrPoint();
                        curFrqChange.currentFrqListener(thisName, fmMode.getPoint());
                    }
                });

            }
        };

        listViewBinding.lbFmList.setHasFixedSize(true);
        listViewBinding.lbFmList.setLayoutManager(new LinearLayoutManager(getActivity()));
        listViewBinding.lbFmList.setAdapter(adapter);

        showData();
    }

    /**
     * 显示空数据或者是列表数据
     */
    private void showData() {

        // Returns when called before onCreateView has inflated the binding, for example from an
        // early UP_FM_LIST_DATA event.
        if (listViewBinding == null)
            return;
        if (LbMainActivity.getInstance().getgVariable().getFmSearchList().size() > 0) {
            listViewBinding.lbFmList.setVisibility(View.VISIBLE);
            listViewBinding.noListTips.setVisibility(View.GONE);
        } else {
            listViewBinding.lbFmList.setVisibility(View.GONE);
            listViewBinding.noListTips.setVisibility(View.VISIBLE);
        }
    }
}
