/*
 * Shows a two-column grid of audio source tiles, built from paired string and image resource
 * arrays, plus a title bar whose right icon is an animated playback indicator. Tapping a tile
 * first checks that source's precondition: storage or record permission, an inserted card or USB
 * disk, or a present shout device. It then reports a page code through
 * OnDataTransmissionListener.dataTransmission and stores the tile position in the shared
 * gVariable.currentMusicMode. The indicator GIF takes its first state from
 * gVariable.musicModeState and afterwards follows local broadcasts, received only between view
 * creation and onDestroyView. The right icon instead sends click(mode) for the device's current
 * mode, and the listener must be set before any tap because no path checks it for null.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tordavio.library.bean.ScancochipMsg;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.adapter.MultiItemCommonAdapter;
import com.tordavio.tordavio_v3.adapter.MultiItemTypeSupport;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.base.BaseFragment;
import com.tordavio.tordavio_v3.databinding.LbAudioItemBinding;
import com.tordavio.tordavio_v3.databinding.LbAudioViewpageBinding;
import com.tordavio.tordavio_v3.linkbluetooth.constant.GlobalVariable;
import com.tordavio.tordavio_v3.linkbluetooth.constant.SaveConstant;
import com.tordavio.tordavio_v3.linkbluetooth.dialog.PermissinsTipsDialog;
import com.tordavio.tordavio_v3.linkbluetooth.recuitl.PermissionsUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;

public class AudioSelectViewpage extends BaseFragment implements View.OnClickListener {

    private LbAudioViewpageBinding audioViewpageBinding;
    /**
     * Raw-typed grid adapter over the tile maps from fillData; it is rebuilt each time the view is
     * created.
     */
    private MultiItemCommonAdapter adapter;
    /**
     * Indicator shared by initView, which sets its first state, and mReceiver, which starts and
     * stops it as playback broadcasts arrive.
     */
    private GifDrawable indicatorGif;
    /**
     * Kept as a field so onDestroyView unregisters mReceiver from the same manager instance it was
     * registered with.
     */
    private LocalBroadcastManager localManager;
    /**
     * Host callback, null until setOnDataTransmissionListener is called.
     */
    private OnDataTransmissionListener mListener;
    /**
     * One dialog serves both the storage and the record prompt; each prompt calls setCallBack
     * right after show, replacing the previous callback.
     */
    private PermissinsTipsDialog permissinsTipsDialog = new PermissinsTipsDialog();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Fields outlive the view, so the reset must happen on every view creation; otherwise a
        // tap on the previously chosen tile would be swallowed by the currentItem checks in cases
        // 0 and 3.
        currentItem = -1;
        audioViewpageBinding = DataBindingUtil.inflate(inflater, R.layout.lb_audio_viewpage, container, false);
        setStatusbar(audioViewpageBinding.lbAudioTitle.lbTitle);
        // initView reads audioViewpageBinding, so it must run after the inflate above.
        initView();
        return audioViewpageBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in initView, which runs from onCreateView.
        localManager.unregisterReceiver(mReceiver);
    }

    private void initView() {
        audioViewpageBinding.lbAudioTitle.lbTitleCenter.setText(R.string.lb_audio_title);
        audioViewpageBinding.lbAudioTitle.lbTitleLeftLy.setOnClickListener(this);
        try {
            indicatorGif = new GifDrawable( getResources(), R.mipmap.lb_music_indicator);
        } catch (IOException e) {
            e.printStackTrace();
        }
        indicatorGif.setLoopCount(65535);
        audioViewpageBinding.lbAudioTitle.lbTitleRight.setImageDrawable(indicatorGif);
        audioViewpageBinding.lbAudioTitle.lbTitleRight.setOnClickListener(this);
        // The receiver only reports changes made after registration, so the indicator's starting
        // state comes from the shared flag.
        if (LbMainActivity.getInstance().gVariable.musicModeState) {
            indicatorGif.start();
        } else {
            indicatorGif.stop();
        }
        localManager = LocalBroadcastManager.getInstance(getContext());
        // Each registration here is matched by one unregister in onDestroyView, keeping one active
        // receiver per view.
        localManager.registerReceiver(mReceiver,makeFilter());
        // Every row uses lb_audio_item with view type 0, so the click handler below tells tiles
        // apart only by position.
        adapter = new MultiItemCommonAdapter<Map<String, Object>, LbAudioItemBinding>(getActivity(), fillData(), new MultiItemTypeSupport<Map<String, Object>>() {
            @Override
            public int getLayoutId(int position) {
                return R.layout.lb_audio_item;
            }

            @Override
            public int getItemViewType(int position, Map<String, Object> map) {
                return 0;
            }
        }) {
            @Override
            public void convert(LbAudioItemBinding binding, Map<String, Object> stringObjectMap, int position) {
                ViewGroup.LayoutParams layoutParams = binding.lbAudioItemImg.getLayoutParams();
                // Each side is the grid's measured height divided by five in integer math, then
                // scaled by 0.7 and truncated. For example, 1000 or 1003 px both give 200, and
                // then 140 px.
                layoutParams.width = (int) (audioViewpageBinding.lbAuidoType.getMeasuredHeight() / 5 * 0.7f);
                layoutParams.height = (int) (audioViewpageBinding.lbAuidoType.getMeasuredHeight() / 5 * 0.7f);
                binding.lbAudioItemImg.setLayoutParams(layoutParams);
                // "img" holds the resource id that fillData read from the image array at the same
                // index.
                binding.lbAudioItemImg.setImageResource((Integer) stringObjectMap.get("img"));
                binding.lbAudioItemTv.setText(stringObjectMap.get("text").toString());
                binding.lbAudioItemLy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tile position p maps to page code p + 1 for positions 0 to 6. Cases 0
                        // and 3 notify the listener only when the code changes. The other accepted
                        // cases notify on every tap, and positions past 6 only update
                        // currentMusicMode below.
                        switch (position) {
                            case 0:
                                // Position 0 needs storage access. If it is missing, this case
                                // always returns below. The switch happens only later, in the
                                // permission callback.
                                if (!PermissionsUtils.isGrantedStorage(requireActivity())) {
                                    // ask again only after 48 hours since the last denial
                                    if (System.currentTimeMillis() - AppContent.getInstance().getLong("DENIAL_PERMISSION_STORAGE",0L) > SaveConstant.DENIAL_PERMISSION_SPACE) {
                                        permissinsTipsDialog.show(getChildFragmentManager(), getString(R.string.permission_storage_tips));
                                        // Type 0 starts the system permission request. Type 1
                                        // stores the current time as a denial, which restarts the
                                        // wait checked above.
                                        permissinsTipsDialog.setCallBack((type) -> {
                                            switch (type) {
                                                case 0:
                                                    // requestEachCombined emits one combined result,
                                                    // which is granted only if every requested music
                                                    // permission is granted.
                                                    new RxPermissions(getActivity()).requestEachCombined(PermissionsUtils.getLeastMusicPermissions())
                                                            .doOnNext(permission -> {
                                                                if (permission.granted) {
                                                                    if (currentItem != 1) {
                                                                        currentItem = 1;
                                                                        mListener.dataTransmission(currentItem);
                                                                        if (AppContent.getInstance().getMusicServic() != null) {
                                                                            AppContent.getInstance().getMusicServic().initMusicList();
                                                                        }
                                                                    }
                                                                    // Set inside the callback because the click handler
                                                                    // has already returned before its own assignment at
                                                                    // the end.
                                                                    LbMainActivity.getInstance().gVariable.currentMusicMode = position;
                                                                } else {
                                                                    // A refusal in the system dialog is timed the same
                                                                    // way as declining the tips dialog.
                                                                    AppContent.getInstance().saveData("DENIAL_PERMISSION_STORAGE",System.currentTimeMillis());
                                                                }
                                                            }).subscribe();
                                                    break;
                                                case 1:
                                                    AppContent.getInstance().saveData("DENIAL_PERMISSION_STORAGE",System.currentTimeMillis());
                                                    break;

                                            }

                                        });
                                    }
                                    // Returns whether or not the dialog was shown, so
                                    // currentMusicMode is set only once the permission is granted.
                                    return;
                                }
                                // The music list reloads only when the selection changes and the
                                // music service exists, so a repeated tap on phone music does
                                // nothing.
                                if (currentItem != 1) {
                                    currentItem = 1;
                                    mListener.dataTransmission(currentItem);
                                    if (AppContent.getInstance().getMusicServic() != null) {
                                        AppContent.getInstance().getMusicServic().initMusicList();
                                    }
                                }
                                break;
                            case 1:
                                // Either an SD card or a USB disk is enough. Otherwise a toast is
                                // shown and the early return keeps currentMusicMode on the
                                // previous tile.
                                if (LbMainActivity.getInstance().gVariable.sdCardOnline || LbMainActivity.getInstance().gVariable.USBOnline) {
                                    currentItem = 2;
                                    mListener.dataTransmission(currentItem);
                                }else {
                                    AppContent.getInstance().customToast.show(R.string.device_tips_no_exist, 100,Gravity.CENTER);
                                    return;
                                }
                                break;
                            case 2:
                                // The shout device must be reported as DEVICE_EXIST, or the tap
                                // ends with the same toast and no mode change.
                                if (LbMainActivity.getInstance().gVariable.isShoutExist == GlobalVariable.DEVICE_EXIST) {
                                    currentItem = 3;
                                    mListener.dataTransmission(currentItem);
                                } else {
                                    AppContent.getInstance().customToast.show(R.string.device_tips_no_exist, 100,Gravity.CENTER);
                                    return;
                                }
                                break;
                            case 3:
                                // Logs the current record-permission state before the check.
                                Log.e("TAG", "onClick: "+PermissionsUtils.isGrantedRecord(requireActivity()) );
                                if (!PermissionsUtils.isGrantedRecord(requireActivity())) {
                                    // ask again only after 48 hours since the last denial
                                    if (System.currentTimeMillis() - AppContent.getInstance().getLong("DENIAL_PERMISSION_RECORD",0L) > SaveConstant.DENIAL_PERMISSION_SPACE) {
                                        permissinsTipsDialog.show(getChildFragmentManager(), getString(R.string.permission_record_tips));
                                        permissinsTipsDialog.setCallBack((type) -> {
                                            switch (type) {
                                                case 0:
                                                    // Only RECORD_AUDIO is requested here, so the
                                                    // combined result is simply that single permission's
                                                    // result.
                                                    new RxPermissions(getActivity()).requestEachCombined(Manifest.permission.RECORD_AUDIO)
                                                            .doOnNext(permission -> {
                                                                if (permission.granted) {
                                                                    if (currentItem != 4) {
                                                                        currentItem = 4;
                                                                        mListener.dataTransmission(currentItem);
                                                                    }
                                                                    LbMainActivity.getInstance().gVariable.currentMusicMode = position;
                                                                } else {
                                                                    AppContent.getInstance().saveData("DENIAL_PERMISSION_RECORD",System.currentTimeMillis());
                                                                }
                                                            }).subscribe();
                                                    break;
                                                case 1:
                                                    AppContent.getInstance().saveData("DENIAL_PERMISSION_RECORD",System.currentTimeMillis());
                                                    break;

                                            }

                                        });
                                    }
                                    // As in case 0, the early return leaves currentMusicMode
                                    // unchanged until the permission callback grants access.
                                    return;
                                }
                                if (currentItem != 4) {
                                    currentItem = 4;
                                    mListener.dataTransmission(currentItem);
                                }
                                break;
                            case 4:
                                // Positions 4 to 6 carry no precondition and notify even when that
                                // code is already selected.
                                currentItem = 5;
                                mListener.dataTransmission(currentItem);
                                break;
                            case 5:
                                // The AUX tile always names the mode "AUX". The title icon can
                                // also reach code 6 with "Spdif".
                                LbMainActivity.getInstance().gVariable.modeName = "AUX";
                                currentItem = 6;
                                mListener.dataTransmission(currentItem);
                                break;
                            case 6:
                                currentItem = 7;
                                mListener.dataTransmission(currentItem);
                                break;

                        }
                        // Reached only by paths that did not return early, recording which tile is
                        // now active.
                        LbMainActivity.getInstance().gVariable.currentMusicMode = position;
                    }
                });
            }
        };
        // Two columns, so positions run left to right: 0 and 1 form the first row.
        audioViewpageBinding.lbAuidoType.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        audioViewpageBinding.lbAuidoType.setAdapter(adapter);
    }

    /**
     * Builds one map per entry of the string array, pairing the i-th label with the i-th image id.
     * The order of these arrays fixes the positions used by the click switch.
     */
    private ArrayList<Map<String, Object>> fillData() {
        ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        String[] strings = getResources().getStringArray(R.array.lb_audio_tv_daytime);
        TypedArray ta = getResources().obtainTypedArray(R.array.lb_audio_img_daytime);
        for (int i = 0; i < strings.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("text", strings[i]);
            map.put("img", ta.getResourceId(i, 0));
            list.add(map);
        }
        // The TypedArray is recycled once all ids have been copied into the maps, since it must
        // not be used afterwards.
        ta.recycle();
        return list;


    }

    /**
     * The two app playback actions update musicModeState, and the device action updates
     * isDevicePlay. All three drive the same indicator GIF.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "NATIVE_PLAY_STATE":
                    // An intent without the extra counts as stopped, because the default value is
                    // false.
                    if (intent.getBooleanExtra("NATIVE_PLAY_STATE", false)) {
                        indicatorGif.start();
                        LbMainActivity.getInstance().gVariable.musicModeState = true;
                    } else {
                        indicatorGif.stop();
                        LbMainActivity.getInstance().gVariable.musicModeState = false;
                    }
                    break;
                case "ONLINE_PLAY_STATE":
                    if (intent.getBooleanExtra("ONLINE_PLAY_STATE", false)) {
                        indicatorGif.start();
                        LbMainActivity.getInstance().gVariable.musicModeState = true;
                    } else {
                        indicatorGif.stop();
                        LbMainActivity.getInstance().gVariable.musicModeState = false;
                    }
                    break;
                case "DEVICE_PLAY_STATUS":
                    ScancochipMsg cochipMsg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_PLAY_STATUS");
                    // The device status arrives as an int array inside the message. Only element 1
                    // is read: 0 starts the indicator and 1 stops it, and any other value leaves
                    // both the GIF and isDevicePlay unchanged.
                    int[] status = (int[]) (cochipMsg.getObj());
                    if (status[1] == 0) {
                        indicatorGif.start();
                        LbMainActivity.getInstance().gVariable.isDevicePlay = true;
                    } else if (status[1] == 1) {
                        indicatorGif.stop();
                        LbMainActivity.getInstance().gVariable.isDevicePlay = false;
                    }
                    break;


            }
        }
    };

    /**
     * The title bar's right icon jumps to the screen for the device's current mode. It maps
     * currentMode to a mode code and stores that page's grid position (code - 1) in
     * currentMusicMode, as a tap on its tile does.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lb_title_right:
                int mode;
                switch (LbMainActivity.getInstance().gVariable.currentMode) {
                    case GlobalVariable.DEVICE_AUDIO_SDCARD:
                        // If neither an SD card nor a USB disk is online, the click ends here
                        // without calling the listener.
                        if (!LbMainActivity.getInstance().gVariable.sdCardOnline && !LbMainActivity.getInstance().gVariable.USBOnline) {
                            return;
                        } else {
                            LbMainActivity.getInstance().gVariable.deviceMusicModeName = "TF";
                            LbMainActivity.getInstance().gVariable.currentMusicMode = 1;
                            mode = 2;
                        }
                        break;
                    case GlobalVariable.DEVICE_AUDIO_UDISK:
                        if (!LbMainActivity.getInstance().gVariable.sdCardOnline && !LbMainActivity.getInstance().gVariable.USBOnline) {
                            return;
                        } else {
                            LbMainActivity.getInstance().gVariable.deviceMusicModeName = "USB";
                            LbMainActivity.getInstance().gVariable.currentMusicMode = 1;
                            mode = 2;
                        }
                        break;
                    case GlobalVariable.DEVICE_AUDIO_AUX:
                    case GlobalVariable.DEVICE_AUDIO_SPDIF:
                        // SPDIF and AUX share page code 6 and grid position 5, differing only in
                        // the modeName they store.
                        LbMainActivity.getInstance().gVariable.modeName = LbMainActivity.getInstance().gVariable.currentMode == GlobalVariable.DEVICE_AUDIO_SPDIF ? "Spdif" : "AUX";
                        LbMainActivity.getInstance().gVariable.currentMusicMode = 5;
                        mode = 6;
                        break;
                    case GlobalVariable.DEVICE_AUDIO_FM:
                        LbMainActivity.getInstance().gVariable.currentMusicMode = 4;
                        mode = 5;
                        break;
                    case GlobalVariable.DEVICE_BT_WARN:
                        LbMainActivity.getInstance().gVariable.currentMusicMode = 6;
                        mode = 7;
                        break;
                    case GlobalVariable.DEVICE_BT_SPEAKE:
                        // An absent shout device gets a toast and no navigation, matching the
                        // tile-2 check.
                        if (LbMainActivity.getInstance().gVariable.isShoutExist != GlobalVariable.DEVICE_EXIST) {
                            AppContent.getInstance().customToast.show(R.string.device_tips_no_exist, 100,Gravity.CENTER);
                            return;
                        } else {
                            LbMainActivity.getInstance().gVariable.currentMusicMode = 2;
                            mode = 3;
                        }
                        break;
                    case GlobalVariable.DEVICE_BT_RECORD:
                        LbMainActivity.getInstance().gVariable.currentMusicMode = 3;
                        mode = 4;
                        break;
                    // Any unlisted device mode falls back to code 1 (phone music, whose list is
                    // loaded as from its tile) and leaves currentMusicMode unchanged.
                    default:
                        mode = 1;
                        if (AppContent.getInstance().getMusicServic() != null) {
                            AppContent.getInstance().getMusicServic().initMusicList();
                        }
                        break;
                }
                // currentItem is not updated here, so a later tap on the matching tile still
                // notifies dataTransmission.
                mListener.click(mode);
                break;
        }
    }

    /**
     * Each action added here must match a case string in mReceiver, or that broadcast is never
     * delivered.
     */
    private IntentFilter makeFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ONLINE_PLAY_STATE");
        filter.addAction("NATIVE_PLAY_STATE");
        filter.addAction("DEVICE_PLAY_STATUS");
        return filter;
    }

    public void setOnDataTransmissionListener(OnDataTransmissionListener listener) {
        mListener = listener;
    }

    /**
     * dataTransmission carries the page code of a tile pick, and click carries the code chosen
     * from the title-bar icon.
     */
    public interface OnDataTransmissionListener {
        void dataTransmission(int item);
        void click(int mode);
    }

    /**
     * -1 means nothing has been picked since the selector was last shown (back re-adds this page),
     * so the first selection always reaches the listener.
     */
    private int currentItem = -1;

}
