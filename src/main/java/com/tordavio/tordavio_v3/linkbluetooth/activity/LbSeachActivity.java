/*
 * Scans for Bluetooth LE advertisements and lists each named device whose raw advertisement bytes
 * contain a marker text, then connects to the device the user taps. Scan results reach the list
 * through an EventBus SEARCH_DEVICE message that is handled on the main thread. A tap stops the
 * scan, stores the device in LbMainActivity's shared gVariable, asks the SCCControler Bluetooth
 * controller to connect, shows a ConnectDialog and starts an 8-second timeout. A CONNECT_SUCCESS
 * message with a confirmed connection state closes the dialog, cancels the timeout, finishes this
 * screen and opens the system Bluetooth settings.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tordavio.library.SCCControler;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.adapter.CommonAdapter;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.base.BaseActivity;
import com.tordavio.tordavio_v3.databinding.LbSeachActivityBinding;
import com.tordavio.tordavio_v3.databinding.LbSeachItemBinding;
import com.tordavio.tordavio_v3.linkbluetooth.dialog.ConnectDialog;
import com.tordavio.tordavio_v3.linkbluetooth.message.EventMessage;
import com.tordavio.tordavio_v3.uitl.ControlGpsUitls;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LbSeachActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Marker text searched for in each advertisement record; a device is listed only when its
     * decoded record contains it.
     */
    private static final String IBEACON_FLAG = "BtRemotePro";
    /**
     * Action posted by calibratorItem and matched in dealMessage; both sides use this constant, so
     * they always agree.
     */
    private static final String SEARCH_DEVICE = "SEACH_DEVICE";

    /**
     * Backing list shared with the adapter; it only grows during a scan, and every add is followed
     * by a main-thread notify through EventBus.
     */
    List<BluetoothDevice> list = new ArrayList<>();
    CommonAdapter adapter;

    BluetoothAdapter mAdapter;

    LbSeachActivityBinding seachBinding;

    private ConnectDialog connectDialog;

    /**
     * Pending connection timeout; it is set when a row is tapped and disposed on success or in
     * onDestroy.
     */
    private Disposable timeOutDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        seachBinding = DataBindingUtil.setContentView(this, R.layout.lb_seach_activity);
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Delivered on the main thread whatever thread posted it, so adapter updates triggered from
     * the scan callback are made on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealMessage(EventMessage message) {
        String action = message.getAction();
        switch (action) {
            case SEARCH_DEVICE:
                adapter.notifyDataSetChanged();
                break;
            case "CONNECT_SUCCESS":
                // The shared connection state is checked as well as the message, so a success
                // message without a connected state leaves the dialog and timer running.
                if (LbMainActivity.getInstance().gVariable.isBluetoothConnectState()) {
                    if (connectDialog != null) {
                        connectDialog.close();
                        connectDialog = null;
                    }
                    // Disposing here stops the 8-second timer from later disconnecting the
                    // connection that just succeeded.
                    if (timeOutDisposable != null && !timeOutDisposable.isDisposed()) {
                        timeOutDisposable.dispose();
                        timeOutDisposable = null;
                    }
                    finishActivity(this);
                    startActivitys(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops delivery to mLeScanCallback so no scan result is added to the list after the
        // screen is gone.
        mAdapter.stopLeScan(mLeScanCallback);
        if (timeOutDisposable != null && !timeOutDisposable.isDisposed()) {
            timeOutDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
        ControlGpsUitls.getInstance().clean();
    }

    private void initView() {
        seachBinding.lbMusiTitle.lbTitleCenter.setText(R.string.lb_seach_title_tv);
        mAdapter = BluetoothAdapter.getDefaultAdapter();

        // Every row is bound with the daytime text color, background and divider, and shows the
        // device name.
        adapter = new CommonAdapter<BluetoothDevice, LbSeachItemBinding>(LbSeachActivity.this, R.layout.lb_seach_item, list) {
            @Override
            public void convert(LbSeachItemBinding binding, BluetoothDevice device, int i) {
                binding.lbSeachItemTv.setText(device.getName());
                binding.lbSeachItemTv.setTextColor(resources.getColor(R.color.lb_fm_list_item_tv_daytime));
                binding.lbSeachItemLy.setBackground(resources.getDrawable(R.drawable.lb_seach_item_sl_daytime));
                binding.lbSeachItemDivider.setBackgroundColor(resources.getColor(R.color.lb_music_item_divider_daytime));
                binding.lbSeachItemLy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The scan is stopped and the UI returned to the start button before
                        // connecting, so no new devices are added while a connection is in
                        // progress.
                        mAdapter.stopLeScan(mLeScanCallback);
                        seachBinding.lbSeachbtnImg.setVisibility(View.GONE);
                        seachBinding.lbSeachbtnBtn.setVisibility(View.VISIBLE);
                        seachBinding.lbSeachbtnImg.stopAnim();
                        // Stored before connect so the CONNECT_SUCCESS handlers, here and in
                        // SeachFragment, can read this device's name.
                        LbMainActivity.getInstance().gVariable.connectedDevice = device;
                        SCCControler.getInstance().getBTController().connect(device);
                        AppContent.getInstance().isNeedReConnect = false;
                        // After 8 seconds the result is observed on the main thread; unless
                        // disposed first, it dismisses the dialog, disconnects and shows a toast.
                        // Example: tap at 0 s with no success by 8 s, and the attempt is dropped.
                        timeOutDisposable = Observable.timer(8, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (connectDialog != null) {
                                    connectDialog.dismiss();
                                    connectDialog = null;
                                }
                                SCCControler.getInstance().getBTController().disconnect();
                                AppContent.getInstance().getCustomToast().show(R.string.disconnect_request, 100, Gravity.CENTER);
                            }
                        });
                        // The dialog is created after the timer is started; the timer callback
                        // checks it for null before dismissing it.
                        connectDialog = new ConnectDialog();
                        connectDialog.show(getSupportFragmentManager(), "connect");
                    }
                });
            }
        };

        seachBinding.lbSeachList.setLayoutManager(new LinearLayoutManager(this));
        seachBinding.lbSeachList.setHasFixedSize(true);
        seachBinding.lbSeachList.setAdapter(adapter);

        seachBinding.lbSeachbtnBtn.setOnClickListener(this);
        seachBinding.lbSeachbtnImg.setOnClickListener(this);
        seachBinding.lbSeachbtnImg.setDurationTime(1000);
    }

    /**
     * 矫准蓝牙设备
     *
     * @param device     设备
     * @param scanRecord 广播包  BtRemotePro
     */
    private void calibratorItem(BluetoothDevice device, byte[] scanRecord) {
        // The raw bytes are turned into a String only so the marker can be found by substring
        // search.
        String scanRecordText = new String(scanRecord);
        // BluetoothDevice equality compares addresses, so repeated advertisements from one device
        // add it only once.
        if (!list.contains(device)) {
            // Devices without a name are skipped because each row shows only the name.
            if (device.getName() != null && device.getName().length() > 0) {
                if (scanRecordText.contains(IBEACON_FLAG)) {
                    list.add(device);
                    // Posted rather than notifying the adapter directly, so the UI update happens
                    // on the main thread through dealMessage.
                    EventBus.getDefault().post(new EventMessage(SEARCH_DEVICE));
                }
            }
        }
    }

    /**
     * One instance is kept in a field because stopLeScan must receive the same callback object
     * that was passed to startLeScan.
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(final BluetoothDevice device, int rssi,
                             byte[] scanRecord) {
            calibratorItem(device, scanRecord);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lb_seachbtn_btn:
                // From API 23 the scan starts only inside isOpened; ok receives an Intent that
                // this screen launches with request code 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ControlGpsUitls.getInstance().showDialogAndResult(R.string.switch_gps_tips, R.string.switch_gps_ok_btn, R.string.switch_gps_cancle_btn, new ControlGpsUitls.ControlGpsListener() {
                        @Override
                        public void isOpened() {
                            // Emits a single item and observes it on a new thread, so startLeScan
                            // runs off the main thread.
                            Observable.create(new ObservableOnSubscribe<Integer>() {
                                @Override
                                public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                                    e.onNext(1);
                                }
                            }).observeOn(Schedulers.newThread()).subscribe(new Consumer<Integer>() {
                                @Override
                                public void accept(Integer integer) throws Exception {
                                    mAdapter.startLeScan(mLeScanCallback);
                                }
                            });

                            // The animated image replaces the start button and doubles as the stop
                            // control handled below.
                            seachBinding.lbSeachbtnImg.setVisibility(View.VISIBLE);
                            seachBinding.lbSeachbtnBtn.setVisibility(View.GONE);
                            seachBinding.lbSeachbtnImg.startAnim();
                        }

                        @Override
                        public void ok(Intent intent) {
                            startActivityForResult(intent, 0);
                        }
                    });
                } else {
                    // Below API 23 the scan starts at once, with the same off-main-thread start
                    // and UI switch.
                    Observable.create(new ObservableOnSubscribe<Integer>() {
                        @Override
                        public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                            e.onNext(1);
                        }
                    }).observeOn(Schedulers.newThread()).subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            mAdapter.startLeScan(mLeScanCallback);
                        }
                    });

                    seachBinding.lbSeachbtnImg.setVisibility(View.VISIBLE);
                    seachBinding.lbSeachbtnBtn.setVisibility(View.GONE);
                    seachBinding.lbSeachbtnImg.startAnim();
                }
                break;
            case R.id.lb_seachbtn_img:
                // Stops the scan and restores the start button without clearing devices already
                // listed.
                mAdapter.stopLeScan(mLeScanCallback);
                seachBinding.lbSeachbtnImg.setVisibility(View.GONE);
                seachBinding.lbSeachbtnBtn.setVisibility(View.VISIBLE);
                seachBinding.lbSeachbtnImg.stopAnim();
                break;
            default:
                break;
        }
    }
}
