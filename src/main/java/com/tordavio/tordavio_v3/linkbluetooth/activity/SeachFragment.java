/*
 * Shows the Bluetooth connection status and the battery image, and opens the related settings
 * screens. The connected device's name, or a red not-connected text, comes from LbMainActivity's
 * shared gVariable. It is refreshed on resume, on becoming visible and on EventBus CONNECT_SUCCESS
 * or CONNECT_FAILURE messages. A broadcast receiver updates the battery image from DEVICE_VOLTAGE
 * broadcasts. Tapping the swipe row while disconnected opens LbSeachActivity once the Bluetooth
 * permissions allow it; swiping is enabled only while connected.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tordavio.library.SCCControler;
import com.tordavio.library.bean.ScancochipMsg;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.base.BaseFragment;
import com.tordavio.tordavio_v3.databinding.LbMoreActivityBinding;
import com.tordavio.tordavio_v3.linkbluetooth.impl.SimpleCallback;
import com.tordavio.tordavio_v3.linkbluetooth.message.EventMessage;
import com.tordavio.tordavio_v3.linkbluetooth.recuitl.PermissionsUtils;
import com.tordavio.tordavio_v3.view.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：
 * 1、查看蓝牙状态，蓝牙设备名称
 * 2、点击连接蓝牙
 * 3、断开蓝牙连接
 */
public class SeachFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned in onCreateView; onVisible and inVisible check it for null because they can run
     * before the view exists.
     */
    LbMoreActivityBinding moreBinding;
    private LocalBroadcastManager localManager;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealMessage(EventMessage message) {
        String action = message.getAction();
        switch (action) {
            case "CONNECT_SUCCESS":
                // The name is read from the device that LbSeachActivity stored before connecting.
                moreBinding.lbMoreConnectedTv.setText(LbMainActivity.getInstance().gVariable.connectedDevice.getName());
                moreBinding.lbMoreConnectedTv.setTextColor(resources.getColor(R.color.lb_more_selected_tv_color));
                break;
            case "CONNECT_FAILURE":
                changeTextColor();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated before setStatusbar and initView, which both use the binding.
        moreBinding = DataBindingUtil.inflate(inflater, R.layout.lb_more_activity, container, false);
        setStatusbar(moreBinding.lbAudioTitle.lbTitle);
        EventBus.getDefault().register(this);
        initView();
        // The same receiver is registered with the in-process LocalBroadcastManager and, just
        // below, on the activity marked not exported; onDestroyView undoes both registrations.
        localManager = LocalBroadcastManager.getInstance(getContext());
        localManager.registerReceiver(receiver, makeFilter());
        ContextCompat.registerReceiver(getActivity(), receiver, makeFilter(), ContextCompat.RECEIVER_NOT_EXPORTED);
        return moreBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        changeTextColor();
        changeA2dpText();
        // motherboardVoltage is used directly as an index; for example, value 2 picks the third
        // drawable of lb_bat_state.
        moreBinding.lbMoreElectImg.setImageResource(batStateImg.get(LbMainActivity.getInstance().gVariable.motherboardVoltage));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both registrations made in onCreateView are removed, together with the EventBus
        // subscription, when the view is destroyed.
        getActivity().unregisterReceiver(receiver);
        localManager.unregisterReceiver(receiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (moreBinding != null) {
            changeTextColor();
            changeA2dpText();
            moreBinding.lbMoreElectImg.setImageResource(batStateImg.get(LbMainActivity.getInstance().gVariable.motherboardVoltage));
        }
    }

    /**
     * Sets the name and the selected color and enables swiping when connected; otherwise it shows
     * the not-connected text in red and disables swiping.
     */
    private void changeTextColor() {
        if (LbMainActivity.getInstance().gVariable.isBluetoothConnectState()) {
            moreBinding.lbMoreConnectedTv.setText(LbMainActivity.getInstance().gVariable.connectedDevice.getName());
            moreBinding.lbMoreConnectedTv.setTextColor(resources.getColor(R.color.lb_more_selected_tv_color));
            moreBinding.lbMoreBtSwipeLy.setSwipe(true);
        } else {
            moreBinding.lbMoreConnectedTv.setText(R.string.lb_more_a2dp_notconnect_tv);
            moreBinding.lbMoreConnectedTv.setTextColor(resources.getColor(R.color.lb_more_connect_red));
            moreBinding.lbMoreBtSwipeLy.setSwipe(false);
        }
    }

    private void changeA2dpText() {
        boolean isA2dp = LbMainActivity.getInstance().gVariable.isA2dp;
    }

    /**
     * Drawable ids in lb_bat_state order, filled by getBatImg inside initView before the receiver
     * is registered, so the receiver never sees it null.
     */
    private List<Integer> batStateImg;

    private void initView() {
        moreBinding.lbAudioTitle.lbTitleCenter.setText(R.string.lb_more_title);
        moreBinding.lbMoreConnectedTv.setOnClickListener(this);
        moreBinding.lbMoreBtDisconn.setOnClickListener(this);
        moreBinding.lbMoreAlarmLy.setOnClickListener(this);
        moreBinding.lbMoreEqLy.setOnClickListener(this);
        moreBinding.lbMoreOtaLy.setOnClickListener(this);
        moreBinding.lbMoreAboutLy.setOnClickListener(this);
        // Requests an A2DP profile proxy; the result arrives asynchronously at mProfileListener.
        BluetoothAdapter.getDefaultAdapter().getProfileProxy(getActivity(), mProfileListener, BluetoothProfile.A2DP);
        getBatImg();
        moreBinding.lbMoreBtSwipeLy.setOnSlide(new SwipeLayout.onSlideListener() {
            @Override
            public void onSlided(boolean delete) {

            }

            @Override
            public void onSliding() {

            }

            @Override
            public void onClick() {
                // Tapping while connected does nothing; the search screen opens only when no
                // connection exists.
                if (!LbMainActivity.getInstance().gVariable.isBluetoothConnectState()) {
                    // Searching and connecting need the Bluetooth permissions (location before Android 12).
                    SimpleCallback search = () -> startActivitys(new Intent(getActivity(), LbSeachActivity.class));
                    // With permissions granted, the search starts at once; otherwise the helper
                    // for API 31 and up or the older helper is given the search callback.
                    if (PermissionsUtils.isGrantedBluePermission(getActivity())) {
                        search.callback();
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PermissionsUtils.android12Bluetooth(getActivity(), search);
                    } else {
                        PermissionsUtils.android6Bluetooth(getActivity(), search);
                    }
                }
            }
        });
    }

    private void getBatImg() {
        batStateImg = new ArrayList<>();
        // The TypedArray is read once and recycled; entries that are not resources give id 0.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.lb_bat_state);
        for (int i = 0; i < typedArray.length(); i++) {
            batStateImg.add(typedArray.getResourceId(i, 0));
        }
        typedArray.recycle();
    }

    @Override
    protected void inVisible() {
        // Closes an open swipe whenever the fragment is hidden.
        super.inVisible();
        if (moreBinding != null) {
            moreBinding.lbMoreBtSwipeLy.revert();
        }
    }

    @Override
    public void onClick(View v) {
        // Every click first closes the swipe row, whichever item was tapped.
        moreBinding.lbMoreBtSwipeLy.revert();
        switch (v.getId()) {
            case R.id.lb_more_bt_disconn:
                if (LbMainActivity.getInstance().gVariable.isBluetoothConnectState()) {
                    SCCControler.getInstance().getBTController().disconnect();
                    changeTextColor();
                    // Clears the reconnect flag and overwrites the saved RECONNECT_ADDRESS entry
                    // after a user-started disconnect.
                    AppContent.getInstance().isNeedReConnect = false;
                    AppContent.getInstance().saveData("RECONNECT_ADDRESS", "");
                }
                break;
            case R.id.lb_more_alarm_ly:
                startActivitys(new Intent(getActivity(), AlarmListAcitvity.class));
                break;
            case R.id.lb_more_eq_ly:
                // The EQ page is not an activity; it is requested from LbMainActivity through an
                // EventBus message.
                EventBus.getDefault().post(new EventMessage(LbMainActivity.MAIN_EQ_PAGE));
                break;
            case R.id.lb_more_ota_ly:
                // The "from" extra tells OtaActivity it was opened from this screen with the value
                // "more".
                startActivitys(new Intent(getActivity(), OtaActivity.class).putExtra("from", "more"));
                break;
            case R.id.lb_more_about_ly:
                startActivitys(new Intent(getActivity(), AboutUsActivity.class));
                break;
            default:
                break;
        }
    }

    private BluetoothProfile.ServiceListener mProfileListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceDisconnected(int profile) {
        }

        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
        }
    };

    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED:
                    intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0);
                    break;
                case "DEVICE_A2DP_STATUS":
                    changeA2dpText();
                    break;
                case "DEVICE_VOLTAGE":
                    // If reading the extra throws a RuntimeException, the broadcast is ignored.
                    Object extra;
                    try {
                        extra = intent.getSerializableExtra("DEVICE_VOLTAGE");
                    } catch (RuntimeException e) {
                        break;
                    }
                    // Only a ScancochipMsg carrying an Integer inside the list bounds changes the
                    // image; with 5 images, index 5 or -1 is ignored.
                    if (extra instanceof ScancochipMsg) {
                        Object obj = ((ScancochipMsg) extra).getObj();
                        if (obj instanceof Integer) {
                            int index = (Integer) obj;
                            if (index >= 0 && index < batStateImg.size()) {
                                moreBinding.lbMoreElectImg.setImageResource(batStateImg.get(index));
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * A new filter with the same three actions is built for each registration.
     */
    private IntentFilter makeFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        intentFilter.addAction("DEVICE_VOLTAGE");
        intentFilter.addAction("DEVICE_A2DP_STATUS");
        return intentFilter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
