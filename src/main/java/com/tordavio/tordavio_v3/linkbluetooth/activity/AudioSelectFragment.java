/*
 * Hosts one child container that swaps among a selector page and seven audio-source pages, driven
 * by AudioMessage events from EventBus and by taps on the selector. Every switch goes through
 * setView, which first quiets the music service and warn sounds as the target page requires, then
 * replaces the child fragment with a directional animation and records the new page in
 * currentItem. Pages for local music and recording need a runtime permission; when it is missing,
 * a tips dialog offers an RxPermissions request and stores the time of any denial so the tip is
 * not shown again too soon. initView needs the binding, so it runs only after inflation in
 * onCreateView.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.Manifest;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.base.BaseFragment;
import com.tordavio.tordavio_v3.databinding.LbAudioSlBinding;
import com.tordavio.tordavio_v3.linkbluetooth.activity.presenter.AudioPresenter;
import com.tordavio.tordavio_v3.linkbluetooth.constant.GlobalVariable;
import com.tordavio.tordavio_v3.linkbluetooth.constant.SaveConstant;
import com.tordavio.tordavio_v3.linkbluetooth.dialog.PermissinsTipsDialog;
import com.tordavio.tordavio_v3.linkbluetooth.impl.IMusicIndicator;
import com.tordavio.tordavio_v3.linkbluetooth.message.AudioMessage;
import com.tordavio.tordavio_v3.linkbluetooth.recuitl.PermissionsUtils;
import com.tordavio.tordavio_v3.service.MusicServic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself with LbMainActivity as the music indicator, but its setIndicatorState has no
 * effect.
 */
public class AudioSelectFragment extends BaseFragment<AudioPresenter> implements View.OnClickListener, IMusicIndicator {
    //切换音频源
    public static final String SWITCH_MODE = "SWITCH_MODE";

    /**
     * Set in onCreateView; its musicViewpage id is the container that every child transaction
     * replaces into.
     */
    private LbAudioSlBinding audioSlBinding;
    /**
     * The selector page, also stored at index 0 of fragmentList.
     */
    private AudioSelectViewpage viewpage;
    /**
     * Index is the page number used by setView and currentItem, in the order initView adds them: 0
     * selector, 1 native music, 2 USB/SD, 3 shout, 4 record, 5 FM, 6 AUX/SPDIF, 7 warn.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Starts at -1 and the initial commit in initView leaves it there, so no page check matches
     * and the first switch event always performs its transition.
     */
    private int currentItem = -1;
    /**
     * One dialog instance serves both the storage and record tips; the isAdded checks stop it from
     * being shown a second time while it is still up.
     */
    private PermissinsTipsDialog permissinsTipsDialog = new PermissinsTipsDialog();

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void inVisible() {
        super.inVisible();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned root.
        audioSlBinding = DataBindingUtil.inflate(inflater, R.layout.lb_audio_sl, container, false);
        // Registered here and unregistered in onDestroyView, so each view registers once.
        EventBus.getDefault().register(this);
        // Must follow the inflate, since initView reads the container id from the binding.
        initView();
        return audioSlBinding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView so events stop reaching a fragment whose
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AudioPresenter createPresenter() {
        return new AudioPresenter();
    }

    /**
     * MAIN mode delivers on the UI thread whatever thread posted the message, which the fragment
     * transactions and dialogs here require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void audioEventMessage(AudioMessage message) {
        // Actions not matched below are ignored.
        switch (message.getAction()) {
            case "ITEM_FRAGMENT_BACK_BTN"://后退页面
                // Going back calls setView(0) without checking currentItem, so the back animation
                // runs even when the selector is already shown.
                setView(0);
                break;
            case SWITCH_MODE://切换音频源
                // currentMode selects the target page: 0 -> 1, 1 or 2 -> 2, 3 -> 5, 16 -> 3, 17 ->
                // 4, 4 or 5 -> 6, 7 -> 7. Each case skips setView when that page is already
                // current, so repeated switch events do not replay the transition.
                switch (LbMainActivity.getInstance().gVariable.currentMode) {
                    case GlobalVariable.DEVICE_AUDIO_NATIVE://本地
                        // With storage granted, the native page is opened and its music list
                        // reloaded, but only when the page actually changes.
                        if (PermissionsUtils.isGrantedStorage(requireActivity())) {
                            if (currentItem != 1) {
                                setView(1);
                                if (AppContent.getInstance().getMusicServic() != null)
                                    AppContent.getInstance().getMusicServic().initMusicList();
                            }
                        } else {
                            // The storage tip, unless still up from an earlier mode report, is shown
                            // again only once 2 days (2*24*3600*1000 = 172,800,000 ms) have passed
                            // since the last recorded denial; with no stored denial the default 0
                            // makes the gap always large enough.
                            if (!permissinsTipsDialog.isAdded() && System.currentTimeMillis() - AppContent.getInstance().getLong("DENIAL_PERMISSION_STORAGE", 0) > SaveConstant.DENIAL_PERMISSION_SPACE) {
                                permissinsTipsDialog.show(getChildFragmentManager(), getString(R.string.permission_storage_tips));
                                // Index 0 requests the permission and index 1 records a decline;
                                // any other index does nothing.
                                permissinsTipsDialog.setCallBack(index -> {
                                    switch (index) {
                                        case 0:
                                            // requestEachCombined emits a single combined result,
                                            // granted only if every requested permission is
                                            // granted; a refusal stores the time, restarting the
                                            // two-day wait.
                                            new RxPermissions(this)
                                                    .requestEachCombined(PermissionsUtils.getLeastMusicPermissions())
                                                    .doOnNext(permission -> {
                                                        if (permission.granted) {
                                                            if (currentItem != 1) {
                                                                setView(1);
                                                                if (AppContent.getInstance().getMusicServic() != null)
                                                                    AppContent.getInstance().getMusicServic().initMusicList();
                                                            }
                                                        } else {
                                                            AppContent.getInstance().saveData("DENIAL_PERMISSION_STORAGE", System.currentTimeMillis());
                                                        }
                                                    })
                                                    .subscribe();
                                            break;
                                        case 1:
                                            AppContent.getInstance().saveData("DENIAL_PERMISSION_STORAGE", System.currentTimeMillis());
                                            break;
                                    }
                                });
                            }
                        }
                        break;
                    case GlobalVariable.DEVICE_AUDIO_UDISK:
                    case GlobalVariable.DEVICE_AUDIO_SDCARD://USB音频/SD音频
                        if (currentItem != 2) {
                            setView(2);
                        }
                        break;
                    case GlobalVariable.DEVICE_AUDIO_FM://FM
                        if (currentItem != 5) {
                            setView(5);
                        }
                        break;
                    case GlobalVariable.DEVICE_BT_SPEAKE://mic
                        if (currentItem != 3) {
                            // Without a present shout device a toast is shown and the method
                            // returns early, leaving currentItem unchanged so a later event tries
                            // again.
                            if (LbMainActivity.getInstance().gVariable.isShoutExist != GlobalVariable.DEVICE_EXIST) {
                                AppContent.getInstance().customToast.show(R.string.device_tips_no_exist, 100, Gravity.CENTER);
                                return;
                            }
                            setView(3);
                        }
                        break;
                    case GlobalVariable.DEVICE_BT_RECORD://录音
                        if (PermissionsUtils.isGrantedRecord(requireActivity())) {
                            if (currentItem != 4) {
                                setView(4);
                            }
                        } else {
                            // Same throttle as the storage tip but under its own key, so a record
                            // denial does not delay the storage tip or the reverse.
                            if (!permissinsTipsDialog.isAdded() && System.currentTimeMillis() - AppContent.getInstance().getLong("DENIAL_PERMISSION_RECORD", 0) > SaveConstant.DENIAL_PERMISSION_SPACE) {
                                permissinsTipsDialog.show(getChildFragmentManager(), getString(R.string.permission_record_tips));
                                permissinsTipsDialog.setCallBack(index -> {
                                    switch (index) {
                                        case 0:
                                            new RxPermissions(this)
                                                    .requestEachCombined(Manifest.permission.RECORD_AUDIO)
                                                    .doOnNext(permission -> {
                                                        if (permission.granted) {
                                                            if (currentItem != 4) {
                                                                setView(4);
                                                            }
                                                        } else {
                                                            AppContent.getInstance().saveData("DENIAL_PERMISSION_RECORD", System.currentTimeMillis());
                                                        }
                                                    })
                                                    .subscribe();
                                            break;
                                        case 1:
                                            AppContent.getInstance().saveData("DENIAL_PERMISSION_RECORD", System.currentTimeMillis());
                                            break;
                                    }
                                });
                            }
                        }
                        break;
                    case GlobalVariable.DEVICE_AUDIO_AUX: //AUX 模式  SPD 模式
                    case GlobalVariable.DEVICE_AUDIO_SPDIF:
                        // modeName follows the device (4 AUX, 5 SPDIF); the page takes its title
                        // and the mode it sends from it.
                        LbMainActivity.getInstance().gVariable.modeName = LbMainActivity.getInstance().gVariable.currentMode == GlobalVariable.DEVICE_AUDIO_SPDIF ? "Spdif" : "AUX";
                        if (currentItem != 6) {
                            setView(6);
                        } else {
                            // Already on page 6 when the mode flips between AUX and SPDIF, so
                            // showView refreshes it with the new modeName instead of replaying the
                            // transition.
                            fragmentList.get(6).showView();
                        }
                        break;
                    case GlobalVariable.DEVICE_BT_WARN:
                        if (currentItem != 7) {
                            setView(7);
                            // The warn page reloads the music list only when it is newly opened.
                            if (AppContent.getInstance().getMusicServic() != null)
                                AppContent.getInstance().getMusicServic().initMusicList();
                        }
                        break;
                }
                break;
            case "VOICE_WAKEUP_ACTION"://语音唤醒
                // A voice wake-up always returns to the selector.
                setView(0);
                break;
        }
    }

    private void initView() {
        viewpage = new AudioSelectViewpage();
        fragmentList.add(viewpage);
        fragmentList.add(new NativeMusicFragment());
        fragmentList.add(new UsbAndSdCardMusicFragment());
        fragmentList.add(new ShoutFragment());
        fragmentList.add(new RecordFragment());
        fragmentList.add(new FmFragment());
        fragmentList.add(new AuxAndSpdifFragment());
        fragmentList.add(new WarnFragment());
        // Registering here happens on each view creation, with this fragment as the indicator.
        LbMainActivity.getInstance().setIndicator(this);
        // Both selector callbacks route their index straight to setView, so the index must be a
        // valid fragmentList position from 0 to 7.
        viewpage.setOnDataTransmissionListener(new AudioSelectViewpage.OnDataTransmissionListener() {
            @Override
            public void dataTransmission(int item) {
                setView(item);
            }

            @Override
            public void click(int item) {
                setView(item);
            }
        });
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // First page is added without animation and without updating currentItem.
        transaction.replace(audioSlBinding.musicViewpage.getId(), fragmentList.get(0));
        transaction.commit();
    }

    /**
     * Example: item 5 (FM) pauses playback, stops the voice, resets the mic switch to 0 and both
     * progress values to 100, pauses the warn sound pool and sets warnIndex to -1; item 2 (USB/SD)
     * only pauses playback and clears the warn state; item 4 leaves the music service untouched
     * but still clears the warn state.
     */
    private void setView(int item) {
        // Selector and record pages skip all music-service changes.
        if (item != 4 && item != 0) {
            MusicServic musicServic = AppContent.getInstance().getMusicServic();
            if (musicServic != null) {
                // Only the native music page keeps the current playback running.
                if (item != 1 && musicServic.isPlay()) {
                    musicServic.pausePlay();
                }
                // Pages 1, 2 and 3 keep the voice running; every other page stops it and restores
                // the mic and channel defaults.
                if (item != 1 && item != 2 && item != 3) {
                    AppContent.getInstance().getMusicServic().stopVoice();
                    AppContent.getInstance().appData.micSwState = 0;
                    AppContent.getInstance().appData.leftProgress = 100;
                    AppContent.getInstance().appData.rightProgress = 100;
                }
            }
        }

        // The warn sound pool is paused and the warn selection cleared (-1) on every page except
        // the warn page itself and the selector.
        if (item != 7 && item != 0) {
            if (AppContent.getInstance().getMusicServic() != null)
                AppContent.getInstance().getMusicServic().getSoundPoolMgr().pause();
            LbMainActivity.getInstance().gVariable.warnIndex = -1;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Back to the selector slides in from the left; moving to any source page slides in from
        // the right.
        if (item == 0) {
            transaction.setCustomAnimations(R.anim.in_from_left, R.anim.out_to_right);
        } else {
            transaction.setCustomAnimations(R.anim.in_from_right, R.anim.out_from_left);
        }
        transaction.replace(audioSlBinding.musicViewpage.getId(), fragmentList.get(item));
        // showView runs on the target before the commit, each time the page is selected through
        // here.
        fragmentList.get(item).showView();
        // Allowing state loss lets a switch triggered by an event go through even after the
        // activity has saved its state; such a switch is not restored afterwards.
        transaction.commitAllowingStateLoss();
        // Updated last, so the page checks in audioEventMessage compare against the page that was
        // just committed.
        currentItem = item;
    }

    /**
     * Pairs each entry of the text array with the image resource id at the same index, keyed
     * "text" and "img"; the text array sets the length, and an entry with no resource id gets 0.
     */
    private ArrayList<Map<String, Object>> fillData() {
        ArrayList<Map<String, Object>> list = new ArrayList<>();
        String[] text = getResources().getStringArray(R.array.lb_audio_tv_daytime);
        TypedArray array = getResources().obtainTypedArray(R.array.lb_audio_img_daytime);
        for (int i = 0; i < text.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("text", text[i]);
            map.put("img", array.getResourceId(i, 0));
            list.add(map);
        }
        // Returns the TypedArray to the framework; it must not be read after this.
        array.recycle();
        return list;
    }

    @Override
    public void setIndicatorState(int state, boolean isUse) {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
