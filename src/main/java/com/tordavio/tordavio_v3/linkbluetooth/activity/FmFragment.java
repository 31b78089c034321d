/*
 * Drives the FM radio screen. It puts the device controller into FM mode and shows the current
 * frequency on a label and a seek bar. Tuning, search, play and favorite actions go back to the
 * controller. Device state arrives through local broadcasts, which update the seek bar, the search
 * dialog and the play icon, while EventBus messages bring frequency picks and favorite refreshes
 * from other screens. Display updates go through FmPresenter and come back through the onFmUIUp
 * callbacks implemented here. This fragment and the list activity share frequency, search results
 * and favorites through the main activity's gVariable, and favorites persist as JSON under one
 * preference key.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.tordavio.library.SCCControler;
import com.tordavio.library.bean.ScancochipMsg;
import com.tordavio.library.business.SCCFmCtrl;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.base.BaseFragment;
import com.tordavio.tordavio_v3.databinding.LbFmBinding;
import com.tordavio.tordavio_v3.linkbluetooth.activity.presenter.FmPresenter;
import com.tordavio.tordavio_v3.linkbluetooth.constant.GlobalVariable;
import com.tordavio.tordavio_v3.linkbluetooth.dialog.FmFavoriteDialog;
import com.tordavio.tordavio_v3.linkbluetooth.dialog.VolumePopupWindow;
import com.tordavio.tordavio_v3.linkbluetooth.impl.ILongClickListener;
import com.tordavio.tordavio_v3.linkbluetooth.impl.LongClickListener;
import com.tordavio.tordavio_v3.linkbluetooth.message.AudioMessage;
import com.tordavio.tordavio_v3.linkbluetooth.message.EventMessage;
import com.tordavio.tordavio_v3.linkbluetooth.modle.FmFavMode;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * FM connected bluetooth main interface UI
 */
public class FmFragment extends BaseFragment<FmPresenter> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, FmPresenter.onFmUIUp, ILongClickListener {

    private LbFmBinding fmBinding;
    /**
     * Taken from SCCControler in initView; every tuning, search and play command goes through it.
     */
    private SCCFmCtrl fmController;
    /**
     * Created on the first volume click and reused; its popup is dismissed in onDestroyView and
     * inVisible.
     */
    private VolumePopupWindow volume;
    private LocalBroadcastManager localManager;
    /**
     * Built in initView. It is shown when the device reports a search start and dismissed when the
     * search ends, when the user presses stop, or in onDestroyView.
     */
    private ProgressDialog searchDialog;
    /**
     * Set true by setPlayBtnSkin(0), which shows the play icon, and false by setPlayBtnSkin(1).
     * The play button flips it locally, and a DEVICE_PLAY_STATUS broadcast later sets it from the
     * device.
     */
    private boolean isPlay = true;   //Global play state

    /**
     * The broadcast intercepts the received callback to handle
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int statusArray[];
            // Each action carries a ScancochipMsg extra under a key equal to the action name.
            // DEVICE_FM_TOTAL_CH and DEVICE_MUTE_STATUS are registered in makeFilter but match no
            // case here, so they are ignored.
            switch (intent.getAction()) {
                case "DEVICE_FM_SEARCH": {
                    ScancochipMsg scancochipMsg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_FM_SEARCH");
                    int res = (int) scancochipMsg.getObj();
                    // A result of 1 means a search has started: old results are cleared and the
                    // dialog is shown once. Any other value closes the dialog and asks the device
                    // for the frequency it ended on.
                    if (res == 1) {
                        LbMainActivity.getInstance().gVariable.fmSearchList.clear();
                        if (!searchDialog.isShowing()) {
                            searchDialog.setMessage(getResources().getString(R.string.lb_fm_scanning_tips));
                            searchDialog.show();
                        }
                    } else {
                        searchDialog.dismiss();
                        fmController.getCurrPoint();
                    }
                    break;
                }
                case "DEVICE_FM_CURRENT_FREQ": {
                    ScancochipMsg scancochipMsg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_FM_CURRENT_FREQ");
                    // The device reports a raw point. The label gets it divided by 10, while the
                    // global value and the seek bar keep the raw number: for a raw 1000 the label
                    // shows 100.0 and the seek bar gets 1000 - 875 = 125.
                    getPresenter().showProgressFav((float) scancochipMsg.getObj() / 10);
                    LbMainActivity.getInstance().gVariable.currentFmPoint = (float) scancochipMsg.getObj();
                    if (null != fmBinding) {
                        fmBinding.lbFmPro.setProgress((int) ((float) scancochipMsg.getObj() - 875));
                    }

                    break;
                }
                case "DEVICE_WORK_MODE": {
                    ScancochipMsg scancochipMsg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_WORK_MODE");
                    statusArray = (int[]) scancochipMsg.getObj();
                    // Element 0 is the device's audio mode, and only FM mode triggers a frequency
                    // request, so the screen refreshes when the device switches into FM.
                    if (statusArray[0] == GlobalVariable.DEVICE_AUDIO_FM) {
                        fmController.getCurrPoint();
                    }
                    break;
                }
                case "DEVICE_FM_CUR_CH": {
                    Log.e("TAG", "FmFragment DEVICE_FM_CUR_CH onReceive: ");
                    break;
                }
                case "DEVICE_PLAY_STATUS": {
                    ScancochipMsg scancochipMsg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_PLAY_STATUS");
                    statusArray = (int[]) scancochipMsg.getObj();
                    // An element 1 of 0 shows the play icon and sets isPlay true; any other value
                    // shows the pause icon and sets isPlay false. Reports for other audio modes
                    // are ignored.
                    if (statusArray[0] == GlobalVariable.DEVICE_AUDIO_FM) {
                        if (statusArray[1] == 0) {
                            setPlayBtnSkin(0);
                        } else {
                            setPlayBtnSkin(1);
                        }
                    }
                    break;
                }
            }
        }
    };

    /**
     * Lists every action the receiver gets, so a new case in onReceive also needs its action added
     * here.
     */
    private IntentFilter makeFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DEVICE_FM_CUR_CH");
        intentFilter.addAction("DEVICE_FM_CURRENT_FREQ");
        intentFilter.addAction("DEVICE_FM_TOTAL_CH");
        intentFilter.addAction("DEVICE_FM_SEARCH");
        intentFilter.addAction("DEVICE_MUTE_STATUS");
        intentFilter.addAction("DEVICE_PLAY_STATUS");
        intentFilter.addAction("DEVICE_WORK_MODE");
        return intentFilter;

    }

    @Override
    protected FmPresenter createPresenter() {
        return new FmPresenter(this);
    }

    @Override
    protected void onBack() {
        super.onBack();
        // Posts the same message as the title back button in onClick, so both ways of leaving the
        // screen behave alike.
        EventBus.getDefault().post(new AudioMessage("ITEM_FRAGMENT_BACK_BTN"));

    }

    @Override
    protected void onVisible() {
        super.onVisible();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        fmBinding = DataBindingUtil.inflate(inflater, R.layout.lb_fm, container, false);
        openKeyListener();
        setStatusbar(fmBinding.lbTitle);
        // Paired with the unregister call in onDestroyView. EventBus throws when one subscriber is
        // registered twice, so the pair must stay balanced.
        EventBus.getDefault().register(this);
        // initView reads the binding, so it has to run after the inflate call.
        initView();
        return fmBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Mirrors the registration in initView; without it the receiver would keep touching the
        // binding and dialog after the view is gone.
        localManager.unregisterReceiver(mReceiver);
        if (volume != null) {
            volume.getPopup().dismiss();
        }
        // The receiver that closes the scan dialog is gone with the view.
        searchDialog.dismiss();
    }

    private void initView() {
        // The value returned after installing a new SCCFmCtrl on the shared SCCControler is kept
        // as this screen's controller; the null check below guards the FM mode command.
        fmController = SCCControler.getInstance().setDeviceCtrl(new SCCFmCtrl());
        fmBinding.lbTitleLeftLy.setOnClickListener(this);
        fmBinding.lbTitleCenter.setText(R.string.lb_fm_view_title);
        fmBinding.lbTitleRight.setOnClickListener(this);
        fmBinding.lbFmFavorite.setOnClickListener(this);
        fmBinding.lbFmPro.setOnSeekBarChangeListener(this);
        fmBinding.lbFmVol.setOnClickListener(this);
        // The step buttons use a touch listener rather than a click listener, so their presses
        // arrive as shortClick, longDown and longUp.
        fmBinding.lbFmLeft.setOnTouchListener(new LongClickListener(this));
        fmBinding.lbFmRight.setOnTouchListener(new LongClickListener(this));
        fmBinding.lbFmSeach.setOnClickListener(this);
        fmBinding.lbFmPlay.setOnClickListener(this);
        localManager = LocalBroadcastManager.getInstance(getContext());
        localManager.registerReceiver(mReceiver, makeFilter());
        if (fmController != null) {
            fmController.setFmMode();
        }
        // Favorites are a JSON array of FmFavMode under the same key favoritePressUp writes. A
        // null parse result leaves the global list as it was.
        List<FmFavMode> fmFavModes = JSON.parseArray(AppContent.getInstance().getString("lb_fm_favorite_channl", ""), FmFavMode.class);
        if (fmFavModes != null) {
            LbMainActivity.getInstance().getgVariable().setFmFavList(fmFavModes);
        }
        setProgressBackground();
        searchDialog = new ProgressDialog(getContext());
        // The dialog can't be cancelled, so the stop button below is the user's only way out while
        // a search runs.
        searchDialog.setCancelable(false);
        searchDialog.setCanceledOnTouchOutside(false);
        searchDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, getString(R.string.lb_fm_stop_scanfm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stops the device search, closes the dialog, then requests the current point,
                // whose broadcast redraws the label and seek bar.
                fmController.stopSearch();
                searchDialog.dismiss();
                fmController.getCurrPoint();
            }
        });
        // Restores the last raw point from shared state: a raw 875 puts the seek bar at 0 and the
        // label at 87.5.
        int progress = (int) (LbMainActivity.getInstance().gVariable.currentFmPoint - 875);
        fmBinding.lbFmPro.setProgress(progress);
        // Same text form as progressUpUi, because favorite checks and the list screen parse this
        // text back into a number.
        fmBinding.lbFmFrq.setText(String.format("%s", LbMainActivity.getInstance().gVariable.currentFmPoint / 10));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealMessage(EventMessage msg) {
        switch (msg.getAction()) {
            case "UP_FAVORITE_STATE": {
                // The favorite check compares against the label text, so it must match the format
                // written in progressUpUi.
                String point = fmBinding.lbFmFrq.getText().toString();
                getPresenter().upFavoriteState(LbMainActivity.getInstance().getgVariable().getFmFavList(), point);
                break;
            }
            case "FM_CHOOSE_FREQUENCY": {
                // The payload is in label units, so it is scaled by 10 before the 875 offset:
                // 100.0 becomes progress 125. Setting progress from code reports fromUser as
                // false, so onProgressChanged skips it and the explicit presenter call updates the
                // label.
                float frq = (float) msg.getObj();
                fmBinding.lbFmPro.setProgress((int) (frq * 10 - 875));
                getPresenter().showProgressFav(frq);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lb_title_left_ly:
                // Set fragment to go back to the main
                EventBus.getDefault().post(new AudioMessage("ITEM_FRAGMENT_BACK_BTN"));
                break;
            case R.id.lb_fm_left: {
                fmController.prevFrq();
                break;
            }
            case R.id.lb_fm_right: {
                fmController.nextFrq();
                break;
            }
            case R.id.lb_fm_favorite: {
                String point = fmBinding.lbFmFrq.getText().toString();
                // The presenter checks the label text against the shared favorites list.
                getPresenter().favoritePress(LbMainActivity.getInstance().getgVariable().getFmFavList(), point);
                break;
            }
            case R.id.lb_fm_seach: {
                // Clears the shared results so the list screen drops the previous search.
                fmController.startSearch();
                LbMainActivity.getInstance().gVariable.fmSearchList.clear();
                break;
            }
            case R.id.lb_fm_vol: {
                // Built once, anchored at the bottom edge of the volume button, and reused on
                // later clicks.
                if (null == volume) {
                    volume = new VolumePopupWindow(getActivity().getWindowManager(), getActivity(), fmBinding.lbFmVol.getBottom(), Gravity.TOP, 5);
                }
                volume.show();
                break;
            }
            case R.id.lb_fm_play: {
                // The icon flips locally right after the command: a false isPlay becomes true with
                // the play icon, and the reverse. A later DEVICE_PLAY_STATUS broadcast sets the
                // state the device reports.
                fmController.playState();
                if (!isPlay) {
                    setPlayBtnSkin(0);
                } else {
                    setPlayBtnSkin(1);
                }
                break;
            }
            case R.id.lb_title_right: {
                Intent intent = new Intent(getActivity(), FmListActivity.class);
                // The label text is parsed back into a float, so it must stay a plain number; the
                // list screen gets it as point, together with the current isPlay.
                startActivitys(intent.putExtra("point", Float.parseFloat(fmBinding.lbFmFrq.getText().toString())).putExtra("playState", isPlay));
                break;
            }

        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // setProgress calls from code arrive with fromUser false and are skipped, so only drags
        // update the preview.
        if (!fromUser)
            return;
        // Converts progress to label units: progress 125 gives (125 + 875) / 10 = 100.0. Dragging
        // only previews the frequency, and the device is tuned in onStopTrackingTouch.
        float tempProgress = Float.parseFloat(String.valueOf((progress + 875) / 10.f));
        getPresenter().showProgressFav(tempProgress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        float progress = Float.parseFloat(String.valueOf((seekBar.getProgress() + 875) / 10.f));
        // The device is tuned once, when the drag ends, with the value in label units.
        fmController.setCurrPoint(progress);
        getPresenter().showProgressFav(progress);
    }

    @Override
    public void inVisible() {
        // Closes the volume popup so it doesn't stay over a hidden screen.
        if (volume != null) {
            volume.getPopup().dismiss();
        }
    }

    @Override
    public void progressUpUi(boolean isFav, float progress) {
        // Concatenation gives the Float.toString form, such as 100.0, which the favorite checks
        // and Float.parseFloat in onClick rely on.
        fmBinding.lbFmFrq.setText("" + progress);
        if (isFav) {
            fmBinding.lbFmFavorite.setImageResource(R.mipmap.lb_fm_favorite);
        } else {
            setFavoriteSkin();
        }
    }

    @Override
    public void favoritePressUp(boolean isFavorite) {
        // isFavorite true means the frequency is already saved, so the press removes it, shows the
        // unfavorite icon and saves the list; otherwise a dialog asks to add it.
        if (isFavorite) {
            setFavoriteSkin();
            // Saves the global favorites list under the key initView reads, so the change survives
            // a restart.
            AppContent.getInstance().saveData("lb_fm_favorite_channl", JSON.toJSONString(LbMainActivity.getInstance().getgVariable().getFmFavList()));
        } else {
            FmFavoriteDialog addFavDialog = new FmFavoriteDialog();
            // The suggested name is the label text prefixed with FM, such as FM100.0.
            addFavDialog.setName("FM" + fmBinding.lbFmFrq.getText().toString());
            addFavDialog.show(getChildFragmentManager(), "fav");
            // Only a confirmed dialog turns the icon on and saves the list; otherwise both stay as
            // they were.
            addFavDialog.setClickListener(new FmFavoriteDialog.OnClickLister() {
                @Override
                public void click(boolean flag) {
                    if (flag) {
                        fmBinding.lbFmFavorite.setImageResource(R.mipmap.lb_fm_favorite);
                        AppContent.getInstance().saveData("lb_fm_favorite_channl", JSON.toJSONString(LbMainActivity.getInstance().getgVariable().getFmFavList()));
                    }
                }
            });
        }
    }

    @Override
    public void favoriteState(boolean isFavorite) {
        if (isFavorite) {
            fmBinding.lbFmFavorite.setImageResource(R.mipmap.lb_fm_favorite);
        } else {
            setFavoriteSkin();
        }
    }

    private void setFavoriteSkin() {
        fmBinding.lbFmFavorite.setImageResource(R.mipmap.lb_fm_unfavorite_daytime);
    }

    private void setProgressBackground() {
        fmBinding.lbFmPro.setProgressDrawable(resources.getDrawable(R.drawable.lb_fm_progress_daytime));
    }

    /**
     * Values other than 0 and 1 change neither the icon nor isPlay.
     */
    private void setPlayBtnSkin(int state) {
        switch (state) {
            case 0: {
                isPlay = true;
                fmBinding.lbFmPlay.setImageResource(R.mipmap.lb_fm_play_daytime);
                break;
            }
            case 1: {
                isPlay = false;
                fmBinding.lbFmPlay.setImageResource(R.mipmap.lb_fm_pause_daytime);
                break;
            }
        }
    }

    @Override
    public void longDown(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.lb_fm_left: {
                // Forwards the start of a long press; longUp sends the matching end command for
                // the same button.
                fmController.prevFrqLongDown();
                break;
            }
            case R.id.lb_fm_right: {
                fmController.nextFrqLongDown();
                break;
            }
        }
    }

    @Override
    public void longUp(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.lb_fm_left: {
                fmController.prevFrqLongUp();
                break;
            }
            case R.id.lb_fm_right: {
                fmController.nextFrqLongUp();
                break;
            }
        }
    }

    @Override
    public void shortClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.lb_fm_left: {
                fmController.prevFrq();
                break;
            }
            case R.id.lb_fm_right: {
                fmController.nextFrq();
                break;
            }
        }
    }
}
