/*
 * Bound Android service that keeps the shared GlobalVariable object on LbMainActivity's singleton
 * in step with the speaker reached through the SCC controller library. onCreate starts the
 * controller when the phone supports BLE, registers one receiver for both in-app and system
 * broadcasts, and keeps the EQ controller. connectState handles link changes. On a drop it resets
 * gVariable, posts CONNECT_FAILURE and may start a reconnect guarded by a 30-second timer. On a
 * connect it saves the address, posts CONNECT_SUCCESS and sends a batch of queries. mReceiver
 * parses the replies into gVariable and posts EventBus messages so pages can refresh.
 */
package com.tordavio.tordavio_v3.service;

import android.app.Service;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tordavio.library.SCCControler;
import com.tordavio.library.bean.ScancochipDevice;
import com.tordavio.library.bean.ScancochipMsg;
import com.tordavio.library.business.SCCEqCtrl;
import com.tordavio.library.business.SCCFmCtrl;
import com.tordavio.library.business.SCCMusicCtrl;
import com.tordavio.library.callback.SCCBluetoothCallback;
import com.tordavio.library.ctrl.BluetoothCtrl;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.linkbluetooth.activity.LbMainActivity;
import com.tordavio.tordavio_v3.linkbluetooth.activity.presenter.NativeMusicPresenter;
import com.tordavio.tordavio_v3.linkbluetooth.constant.GlobalVariable;
import com.tordavio.tordavio_v3.linkbluetooth.message.AudioMessage;
import com.tordavio.tordavio_v3.linkbluetooth.message.EventMessage;
import com.tordavio.tordavio_v3.linkbluetooth.modle.FmSearchMode;
import com.tordavio.tordavio_v3.linkbluetooth.modle.SDCardMusicInfo;
import com.tordavio.tordavio_v3.linkbluetooth.recuitl.MediaRecordFunc;
import com.tordavio.tordavio_v3.linkbluetooth.recuitl.RecordPlayService;
import com.tordavio.tordavio_v3.uitl.GlobalTimer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class BluetoothService extends Service implements SCCBluetoothCallback {

    /**
     * Handed to every client in onBind; a client casts it to CommBinder and calls getService to
     * reach this instance.
     */
    private final IBinder mBinder=new CommBinder();
    private LocalBroadcastManager localManager;
    /**
     * Assigned in onCreate and used only in the connect branch of connectState, to ask the device
     * for its EQ mode.
     */
    private SCCEqCtrl eqController;
    /**
     * The one pending reconnect timeout, shared by both branches of connectState. It is disposed
     * when a connection succeeds, when a newer timer replaces it, and when the remote device
     * cannot be created, so at most one timer is live.
     */
    private Disposable timeOut;
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }


    //判断连接状态
    @Override
    public void connectState(int state, BluetoothDevice connectedDevice) {
        Log.e("TAG", "connectState: "+state+" 设备："+connectedDevice.getName() );
        // Only state 1 (the reset-and-reconnect path) and state 0 (the connected path) are
        // handled; any other value does nothing.
        if (state==1){
            //断开
            LbMainActivity.getInstance().gVariable.setBluetoothConnectState(false);//修改状态
            // The lists are emptied in place before gVariable is replaced, so any page still
            // holding the old list objects sees them empty rather than stale.
            LbMainActivity.getInstance().gVariable.fmSearchList.clear();
            if (LbMainActivity.getInstance().gVariable.usbList != null){
                LbMainActivity.getInstance().gVariable.usbList.clear();
            }
            if (LbMainActivity.getInstance().gVariable.sdCardList != null){
                LbMainActivity.getInstance().gVariable.sdCardList.clear();
            }
            LbMainActivity.getInstance().gVariable.isNeedUp = false;
            // A fresh GlobalVariable puts every field back to its default: mode, flags set by
            // mReceiver, the connected device and so on. getVersion is then called on it with this
            // service as its context.
            LbMainActivity.getInstance().gVariable =null;
            LbMainActivity.getInstance().gVariable = new GlobalVariable();
            LbMainActivity.getInstance().gVariable.getVersion(this);

            // Posted after the reset, so subscribers that read gVariable on this event see the
            // cleared state.
            EventBus.getDefault().post(new EventMessage("CONNECT_FAILURE",1));
            // The flag is set true on every successful connect; the reconnect needs both the flag
            // and a stored address other than the empty string.
            if (AppContent.getInstance().isNeedReConnect){
                String reconnectAddress = AppContent.getInstance().getString("RECONNECT_ADDRESS");
                if (!reconnectAddress.equals("")){
                    Log.e("TAG", "执行回连");
                    BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(reconnectAddress);
                    if (device!=null){
                        // Starts a connection attempt to the saved device. If connectState(0)
                        // arrives within 30 seconds it disposes the timer; otherwise the timer
                        // calls disconnect and ends the attempt.
                        SCCControler.getInstance().getBTController().connect(device);
                        // Any earlier timer is cancelled first so that an older timeout cannot cut
                        // off this newer attempt.
                        if (timeOut != null){
                            if (timeOut.isDisposed() == false){
                                timeOut.dispose();
                            }
                        }
                        //30秒后仍未连上则断开
                        timeOut = Observable.timer(30, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        // Runs on the main thread because of observeOn, so the
                                        // controller is called from the same thread as the
                                        // broadcast handlers.
                                        SCCControler.getInstance().getBTController().disconnect();
                                    }
                                });
                    }else {
                        Log.e("TAG", "创建远程设备失败: ");
                        // No attempt was started, so any timer left from a previous attempt is
                        // cancelled as well.
                        if (timeOut != null){
                            if (timeOut.isDisposed() == false){
                                timeOut.dispose();
                            }
                        }
                    }
                }
            }
        }else if (state==0){
            //连接
            if (timeOut != null){
                // The link is up, so a pending timeout from a reconnect attempt must not fire and
                // disconnect it.
                if (timeOut.isDisposed() == false){
                    timeOut.dispose();
                }
            }
            // Re-arms automatic reconnect for the next disconnect.
            AppContent.getInstance().isNeedReConnect = true;
            LbMainActivity.getInstance().gVariable.connectedDevice = connectedDevice;
            // Saved so that both a later disconnect and the SERVICE_SUCCESS broadcast can
            // reconnect to this same device.
            AppContent.getInstance().saveData("RECONNECT_ADDRESS",connectedDevice.getAddress());
            LbMainActivity.getInstance().gVariable.setBluetoothConnectState(true);//修改状态
            EventBus.getDefault().post(new EventMessage("CONNECT_SUCCESS",1));
            // Queries are sent only after the connected state and device are stored. The handlers
            // in mReceiver put replies such as configuration, volume, mode, voltage, A2DP state,
            // EQ mode, play state and software version into gVariable.
            SCCControler.getInstance().getBTController().getConfig();
            SCCControler.getInstance().getBTController().getVolume();
            SCCControler.getInstance().getBTController().getModeState();
            SCCControler.getInstance().getBTController().getDeviceVoltage();
            SCCControler.getInstance().getBTController().getA2dpState();
            eqController.getEqMode();
            SCCControler.getInstance().getBTController().getDeviceState();//获取当前播放状态
            SCCControler.getInstance().getBTController().getSoftWareVersion();
        }
    }

    /**
     * Scan results are not used by this service.
     */
    @Override
    public void onScan(ScancochipDevice device) {

    }

    /**
     * Service discovery needs no handling here; the connect branch of connectState does the
     * follow-up queries.
     */
    @Override
    public void onServicesDiscovered(BluetoothDevice device) {

    }






    @Override
    public void onCreate() {
        super.onCreate();
        // The controller is only initialised on BLE-capable devices. onDestroy checks the same
        // feature before cleanAll, so cleanup runs only when the controller was initialised.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)){
            SCCControler.getInstance().initControl(this,BluetoothCtrl.BLE_CONNECT,this);
        }
        // The same receiver is registered twice, each time with its own filter from makeFilter.
        // LocalBroadcastManager delivers the in-app DEVICE_* actions, and the context registration
        // delivers system broadcasts such as the A2DP state change. RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps out.
        localManager=LocalBroadcastManager.getInstance(this);
        localManager.registerReceiver(mReceiver,makeFilter());
        ContextCompat.registerReceiver(this,mReceiver,makeFilter(),ContextCompat.RECEIVER_NOT_EXPORTED);

        // setDeviceCtrl returns the controller it was given; this instance is kept. The key
        // handlers in mReceiver attach new music or FM controllers for each key press.
        eqController = SCCControler.getInstance().setDeviceCtrl(new SCCEqCtrl());

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both registrations from onCreate are undone; removing only one would leave mReceiver
        // attached to the other source.
        localManager.unregisterReceiver(mReceiver);
        unregisterReceiver(mReceiver);
        // The controller made in onCreate binds the link service and runs its send loop.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)){
            SCCControler.getInstance().getBTController().cleanAll();
        }
    }



    /**
     * Builds a new filter on each call because it is registered with two separate sources. Actions
     * with no case in mReceiver, such as DEVICE_REP_MODE or DEVICE_SYSTEM_TIME, are received and
     * ignored by the switch.
     */
    private IntentFilter makeFilter(){
        IntentFilter filter=new IntentFilter();
        filter.addAction("DEVICE_MUSIC_LIST");
        filter.addAction("DEVICE_MUSIC_NAME");
        filter.addAction("DEVICE_MUSIC_INFO");
        filter.addAction("DEVICE_PLAY_MUSICID");
        filter.addAction("DEVICE_PLAY_MUSIC_TOTAL");
        filter.addAction("DEVICE_PLAY_CUR_TIME");
        filter.addAction("DEVICE_PLAY_TOTAL_TIME");
        filter.addAction("DEVICE_REP_MODE");
        filter.addAction("DEVICE_RHYTHM_STATUS");
        filter.addAction("DEVICE_VOLUME");
        filter.addAction("DEVICE_MODE_ONLINE");
        filter.addAction("DEVICE_WORK_MODE");
        filter.addAction("DEVICE_FM_LIST");
        filter.addAction("DEVICE_LIST_OVER");
        filter.addAction("DEVICE_FM_SEARCH");
        filter.addAction("DEVICE_SOFTWARE_VERSION");
        filter.addAction("DEVICE_EQ_MODE");
        // The only platform action in the list; it reaches mReceiver through the context
        // registration, not through LocalBroadcastManager.
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction("DEVICE_VOLTAGE");
        filter.addAction("DEVICE_PLAY_STATUS");
        filter.addAction("ONLINE_PLAY_STATE");
        filter.addAction("NATIVE_PLAY_STATE");
        filter.addAction("DEVICE_A2DP_STATUS");
        filter.addAction("DEVICE_SET_KEY_VAL");
        filter.addAction("DEVICE_LIST_OVER");
        filter.addAction("SERVICE_SUCCESS");
        filter.addAction("DEVICE_SYSTEM_TIME");
        filter.addAction("DEVICE_CONFIGRATION");

        return filter;
    }




    /**
     * Dispatches on the action string. For most actions the extra has the same key as the action
     * and holds a ScancochipMsg whose getObj is cast to the shape that action carries: a Map, an
     * int array, an Integer or a Boolean. A payload of another shape throws ClassCastException,
     * and an array shorter than the indexes read throws ArrayIndexOutOfBoundsException.
     */
    private BroadcastReceiver mReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()){
                case "DEVICE_MUSIC_LIST"://歌曲列表
                    // The map carries "name" and an Integer "track". Tracks are numbered from 1,
                    // so track 3 replaces element 2 of the list.
                    ScancochipMsg music = (ScancochipMsg) intent.getSerializableExtra("DEVICE_MUSIC_LIST");
                    Map map = (Map) music.getObj();
                    // Marks a list transfer in progress; the DEVICE_LIST_OVER case sets it back to
                    // false.
                    LbMainActivity.getInstance().gVariable.isRequesting = true;
                    SDCardMusicInfo info = new SDCardMusicInfo();
                    info.setName(map.get("name").toString());
                    info.setIndex((Integer) map.get("track"));
                    info.setRequestState("LIST_IS_REQUESTED");
                    // The entry goes only into the list for the current mode. In any other mode it
                    // is dropped, but the event below is still posted.
                    if (LbMainActivity.getInstance().gVariable.currentMode == GlobalVariable.DEVICE_AUDIO_UDISK){
                        if (LbMainActivity.getInstance().gVariable.usbList != null){
                            try {
                                // set replaces an existing slot, so the list must already be sized
                                // for the track count. A track of 0 gives index -1 and, like any
                                // index past the end, is ignored.
                                LbMainActivity.getInstance().gVariable.usbList.set(info.getIndex()-1,info);
                            } catch (IndexOutOfBoundsException e) {
                                //序号超出列表范围时忽略
                            }
                        }
                    }else if (LbMainActivity.getInstance().gVariable.currentMode == GlobalVariable.DEVICE_AUDIO_SDCARD){
                        if (LbMainActivity.getInstance().gVariable.sdCardList != null){
                            try {
                                LbMainActivity.getInstance().gVariable.sdCardList.set(info.getIndex()-1,info);
                            } catch (IndexOutOfBoundsException e) {
                                //序号超出列表范围时忽略
                            }
                        }
                    }

                    Log.e("TAG", "BluetoothService DEVICE_MUSIC_LIST onReceive: "+ info.getName()+"  序号："+info.getIndex());
                    // Subscribers get the raw map from the message, not the SDCardMusicInfo built
                    // above.
                    EventBus.getDefault().post(new EventMessage("UP_MUSIC_LIST_FROM_CARD", music.getObj()));//通知子页面更新数据

                    break;
                case "DEVICE_MUSIC_NAME":
                    ScancochipMsg musicName = (ScancochipMsg)intent.getSerializableExtra("DEVICE_MUSIC_NAME");//歌名 和歌名是什么模式有关
                    break;
                case "DEVICE_MUSIC_INFO":
                    int[] infoData = (int[]) ((ScancochipMsg) intent.getSerializableExtra("DEVICE_MUSIC_INFO")).getObj();
                    break;
                case "DEVICE_PLAY_CUR_TIME"://当前播放时间
                    ScancochipMsg curTime = (ScancochipMsg) intent.getSerializableExtra("DEVICE_PLAY_CUR_TIME");
                    int curTimeNum = (int) curTime.getObj();

                    break;
                case "DEVICE_VOLUME":
                    ScancochipMsg volume = (ScancochipMsg)intent.getSerializableExtra("DEVICE_VOLUME");//音量

                    // Only the first element is stored as the volume; the whole array is logged.
                    LbMainActivity.getInstance().gVariable.setVolume(((int[])volume.getObj())[0]);

                    Log.e("TAG", "BluetoothService DEVICE_VOLUME onReceive: "+Arrays.toString(((int[])volume.getObj())));

                    break;
                case "DEVICE_WORK_MODE":
                    ScancochipMsg workMode = (ScancochipMsg) intent.getSerializableExtra("DEVICE_WORK_MODE");//模式
                    // 1: USB
                    // 2：SDCard
                    // 3：FM
                    // 17：录音模式

                    LbMainActivity.getInstance().gVariable.currentMode = ((int[])workMode.getObj())[0];//更新当前模式
                    // Leaving record mode stops and cancels any recording, stops its timer and
                    // stops record playback.
                    if (LbMainActivity.getInstance().gVariable.currentMode != GlobalVariable.DEVICE_BT_RECORD){//当前模式不是录音模式
                        MediaRecordFunc.getInstance().stopRecord();//录音停止
                        MediaRecordFunc.getInstance().cancel();//录音取消
                        GlobalTimer.stopTimer();//录音的计时器停止
                        RecordPlayService.getInstance().stop();
                    }

                    // Leaving microphone mode stops the level display and records the mic switch
                    // as off.
                    if (LbMainActivity.getInstance().gVariable.currentMode != GlobalVariable.DEVICE_BT_SPEAKE){//当前模式不是麦克风模式
                        AppContent.getInstance().getMusicServic().stopVoice();//停止电平显示
                        AppContent.getInstance().appData.micSwState = 0;//麦克风开关关
                    }

                    // Only USB and TF modes set a name; every other mode keeps the previous value
                    // of deviceMusicModeName.
                    switch (LbMainActivity.getInstance().gVariable.currentMode){
                        case GlobalVariable.DEVICE_AUDIO_UDISK:
                            LbMainActivity.getInstance().gVariable.deviceMusicModeName = "USB";
                            break;
                        case GlobalVariable.DEVICE_AUDIO_SDCARD:
                            LbMainActivity.getInstance().gVariable.deviceMusicModeName = "TF";
                            break;
                    }
                    // When mainCurrentView is 1 the audio page gets an AudioMessage; otherwise the
                    // main page gets an EventMessage.
                    if (LbMainActivity.getInstance().gVariable.mainCurrentView != 1){
                        EventBus.getDefault().post(new EventMessage("MAIN_SWITCH_MODE"));
                    }else {
                        EventBus.getDefault().post(new AudioMessage("SWITCH_MODE"));
                    }

                    Log.e("TAG", "BluetoothService DEVICE_WORK_MODE onReceive: "+Arrays.toString(((int[])workMode.getObj())));

                    break;
                case "DEVICE_FM_LIST"://频点列表
                    ScancochipMsg fmList = (ScancochipMsg) intent.getSerializableExtra("DEVICE_FM_LIST");//频点列表
                    Map fMap = (Map) fmList.getObj();
                    // Each point is divided by 10 for both name and value: 1015 becomes 101.5,
                    // named "101.5". Entries are appended, so the list only starts over after a
                    // DEVICE_FM_SEARCH of 1 or a disconnect.
                    Float[] frqPoints = (Float[]) fMap.get("FrqPoint");
                    for (int i = 0; i < frqPoints.length; i++) {
                        FmSearchMode mode = new FmSearchMode();
                        mode.setName((frqPoints[i]/10)+"");
                        mode.setPoint(frqPoints[i]/10);
                        LbMainActivity.getInstance().gVariable.fmSearchList.add(mode);
                    }

                    EventBus.getDefault().post(new EventMessage("UP_FM_LIST_DATA"));
                    break;
                case "DEVICE_FM_SEARCH"://fm搜索
                    ScancochipMsg fmSearch = (ScancochipMsg) intent.getSerializableExtra("DEVICE_FM_SEARCH");
                    // A search value of 1 empties the list so the points that follow are not added
                    // after old ones; any other value leaves it as it is.
                    if ((int)fmSearch.getObj() == 1){
                        LbMainActivity.getInstance().gVariable.fmSearchList.clear();
                    }
                    break;
                case "DEVICE_EQ_MODE"://EQ模式
                    ScancochipMsg eqMode = (ScancochipMsg) intent.getSerializableExtra("DEVICE_EQ_MODE");
                    // The first element is stored for every mode; only the custom case reads
                    // further elements.
                    LbMainActivity.getInstance().gVariable.currentEqMode = ((int[])eqMode.getObj())[0];
                    // In custom mode (255) the array holds the mode followed by one value per
                    // band. It must have at least eqCustomData.length + 1 entries: for 5 bands,
                    // indices 1 to 5 are copied to 0 to 4.
                    if (((int[])eqMode.getObj())[0] == 255){//255是自定义
                        for (int i = 0; i < LbMainActivity.getInstance().gVariable.eqCustomData.length; i++) {
                            LbMainActivity.getInstance().gVariable.eqCustomData[i] = ((int[]) eqMode.getObj())[i+1];
                        }
                    }
                    break;
                case BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED:
                    // A missing extra defaults to 0, which equals STATE_DISCONNECTED and clears
                    // isA2dp. The connecting and disconnecting states leave the flag unchanged.
                    int a2DpState = intent.getIntExtra(BluetoothA2dp.EXTRA_STATE,0);
                    switch(a2DpState){
                        case BluetoothA2dp.STATE_CONNECTING:
                            break;
                        case BluetoothA2dp.STATE_CONNECTED:
                            LbMainActivity.getInstance().gVariable.isA2dp = true;
                            break;
                        case BluetoothA2dp.STATE_DISCONNECTING:
                            break;
                        case BluetoothA2dp.STATE_DISCONNECTED:
                            LbMainActivity.getInstance().gVariable.isA2dp = false;
                            break;
                    }
                    break;
                case "DEVICE_SOFTWARE_VERSION":
                    // The array needs at least six entries. Entries 4 and 5 form one number with
                    // entry 4 as the high part: 2 and 3 give (2 << 8) + 3 = 515.
                    int[] softWare = (int[]) ((ScancochipMsg) intent.getSerializableExtra("DEVICE_SOFTWARE_VERSION")).getObj();
                    // Bytes 4 and 5 are the speaker's firmware version; the bundled one (version.sccd)
                    // replaces an older one.
                    LbMainActivity.getInstance().gVariable.isNeedUp = LbMainActivity.getInstance().gVariable.version > (softWare[4] << 8) + softWare[5];
                    // The event is posted only when the stored version is strictly greater; an
                    // equal or higher device version posts nothing.
                    if (LbMainActivity.getInstance().gVariable.isNeedUp){
                        EventBus.getDefault().post(new EventMessage("FIRMWARE_NEED_UP"));
                    }
                    break;
                case "DEVICE_VOLTAGE"://电池电压提示
                    ScancochipMsg voltage = (ScancochipMsg) intent.getSerializableExtra("DEVICE_VOLTAGE");
                    // This payload is a single boxed Integer, not an array.
                    LbMainActivity.getInstance().gVariable.motherboardVoltage = (int)voltage.getObj();
                    break;
                case "DEVICE_PLAY_STATUS":
                    ScancochipMsg playStatus = (ScancochipMsg) intent.getSerializableExtra("DEVICE_PLAY_STATUS");
                    Log.e("TAGb", "onReceive: "+ Arrays.toString((int[])playStatus.getObj()));
                    // The second element decides the flag: 0 sets isDevicePlay, 1 clears it, and
                    // any other value leaves it unchanged.
                    if (((int[])playStatus.getObj())[1] == 0){
                        LbMainActivity.getInstance().gVariable.isDevicePlay = true;
                    }else if (((int[])playStatus.getObj())[1] == 1){
                        LbMainActivity.getInstance().gVariable.isDevicePlay = false;
                    }
                    break;
                case "SERVICE_SUCCESS":
                    // Unlike the disconnect path in connectState, this reconnect ignores
                    // isNeedReConnect and starts no 30-second timeout.
                    BluetoothAdapter btAdapter = null;
                    String reconnectAddress = AppContent.getInstance().getString("RECONNECT_ADDRESS");
                    if (!reconnectAddress.equals("")){
                        Log.e("TAG", "执行回连");
                        btAdapter = BluetoothAdapter.getDefaultAdapter();
                        BluetoothDevice device = btAdapter.getRemoteDevice(reconnectAddress);
                        if (device!=null){
                            SCCControler.getInstance().getBTController().connect(device);
                        }else {
                            Log.e("TAG", "创建远程设备失败: ");
                        }
                    }else {
                        Log.e("TAG", "回连设备地址为空");
                    }
                    break;
                case "NATIVE_PLAY_STATE":
                    // Native and online playback write the same musicModeState flag, so whichever
                    // broadcast arrives last decides it.
                    boolean isNativePlay = intent.getBooleanExtra("NATIVE_PLAY_STATE",false);
                    if (isNativePlay){
                        LbMainActivity.getInstance().gVariable.musicModeState = true;
                    }else {
                        LbMainActivity.getInstance().gVariable.musicModeState = false;
                    }
                     break;
                case "ONLINE_PLAY_STATE":
                    boolean isOnlinePlay = intent.getBooleanExtra("ONLINE_PLAY_STATE",false);
                    if (isOnlinePlay){
                        LbMainActivity.getInstance().gVariable.musicModeState = true;
                    }else {
                        LbMainActivity.getInstance().gVariable.musicModeState = false;
                    }
                    break;
                case "DEVICE_MODE_ONLINE":
                    ScancochipMsg online = (ScancochipMsg) intent.getSerializableExtra("DEVICE_MODE_ONLINE");
                    // The array needs at least five entries. Entries 2 to 4 are stored as raw
                    // ints. Entries 0 and 1 control USB and SD card: 0 clears that source's list
                    // and online flag, and any other value sets the flag.
                    LbMainActivity.getInstance().gVariable.AUXOnline = ((int[])online.getObj())[2];
                    LbMainActivity.getInstance().gVariable.spdifOnline = ((int[])online.getObj())[3];
                    LbMainActivity.getInstance().gVariable.micOnline = ((int[])online.getObj())[4];
                    if (((int[])online.getObj())[0] == 0){
                        if (LbMainActivity.getInstance().gVariable.usbList != null){
                            LbMainActivity.getInstance().gVariable.usbList.clear();
                        }
                        LbMainActivity.getInstance().gVariable.USBOnline = false;
                    }else {
                        LbMainActivity.getInstance().gVariable.USBOnline = true;
                    }
                    if (((int[])online.getObj())[1] == 0){
                        if (LbMainActivity.getInstance().gVariable.sdCardList != null){
                            LbMainActivity.getInstance().gVariable.sdCardList.clear();
                        }
                        LbMainActivity.getInstance().gVariable.sdCardOnline = false;
                    }else {
                        LbMainActivity.getInstance().gVariable.sdCardOnline = true;
                    }
                    Log.e("TAG", "BluetoothService 接收到 DEVICE_MODE_ONLINE onReceive: "+Arrays.toString((int[])online.getObj()));

                    break;
                case "DEVICE_A2DP_STATUS"://蓝牙A2DP状态
                    ScancochipMsg state = (ScancochipMsg) intent.getSerializableExtra("DEVICE_A2DP_STATUS");
                    // The payload is a Boolean, unboxed by the cast; a null payload would throw
                    // NullPointerException.
                    if ((boolean)state.getObj()){
                        LbMainActivity.getInstance().gVariable.isA2dp = true;
                    }else {
                        LbMainActivity.getInstance().gVariable.isA2dp = false;
                    }
                    break;
               case "DEVICE_SET_KEY_VAL":
                    ScancochipMsg setKeyVal = (ScancochipMsg) intent.getSerializableExtra("DEVICE_SET_KEY_VAL");
                   // The int is narrowed to a byte, so 136 becomes -120; the cases below compare
                   // against those signed byte values.
                   byte value = (byte) ((int[])setKeyVal.getObj())[0];//按键值
                   switch (value){
                       case -120://模式切换键
                           EventBus.getDefault().post(new EventMessage("MOTHERBOARD_MODE_SWITCH_KEY_VALUE"));
                           break;
                       case -127://播放
                           // Dispatch depends on the current mode. Modes with no case here, FM for
                           // this key among them, ignore the press.
                           switch (LbMainActivity.getInstance().gVariable.currentMode){
                               case GlobalVariable.DEVICE_AUDIO_NATIVE:
                                   new NativeMusicPresenter().playBtn();
                                   break;
                               case GlobalVariable.DEVICE_AUDIO_UDISK:
                               case GlobalVariable.DEVICE_AUDIO_SDCARD:
                                   // A new SCCMusicCtrl is attached on each press. USB and TF
                                   // modes share the same request, and the next-key branch sends
                                   // the same call as this one.
                                   SCCControler.getInstance().setDeviceCtrl(new SCCMusicCtrl()).getCurrentPlayNum();
                                   break;
                               case GlobalVariable.DEVICE_BT_RECORD:
                                   EventBus.getDefault().post(new EventMessage("RECORD_PLAY_AND_PAUSE"));
                                   break;
                           }
                           break;
                       case -126://前一首
                           switch (LbMainActivity.getInstance().gVariable.currentMode){
                               case GlobalVariable.DEVICE_AUDIO_NATIVE:
                                   new NativeMusicPresenter().front();
                                   break;
                               case GlobalVariable.DEVICE_AUDIO_UDISK:
                               case GlobalVariable.DEVICE_AUDIO_SDCARD:
                                   // The previous-key branch for USB and TF asks for the current
                                   // track rather than its number, unlike the play and next
                                   // branches.
                                   SCCControler.getInstance().setDeviceCtrl(new SCCMusicCtrl()).getCurrentPlayMusic();
                                   break;
                               case GlobalVariable.DEVICE_BT_RECORD:
                                   EventBus.getDefault().post(new EventMessage("RECORD_PREVIOUS_PLAY"));
                                   break;
                               case GlobalVariable.DEVICE_AUDIO_FM:
                                   SCCControler.getInstance().setDeviceCtrl(new SCCFmCtrl()).getCurrPoint();
                                   break;
                           }
                           break;
                       case -125://下一首
                           switch (LbMainActivity.getInstance().gVariable.currentMode){
                               case GlobalVariable.DEVICE_AUDIO_NATIVE:
                                   new NativeMusicPresenter().next();
                                   break;
                               case GlobalVariable.DEVICE_AUDIO_UDISK:
                               case GlobalVariable.DEVICE_AUDIO_SDCARD:
                                   SCCControler.getInstance().setDeviceCtrl(new SCCMusicCtrl()).getCurrentPlayNum();
                                   break;
                               case GlobalVariable.DEVICE_BT_RECORD:
                                   EventBus.getDefault().post(new EventMessage("RECORD_NEXT_PLAY"));
                                   break;
                               case GlobalVariable.DEVICE_AUDIO_FM:
                                   SCCControler.getInstance().setDeviceCtrl(new SCCFmCtrl()).getCurrPoint();
                                   break;
                           }
                           break;
                   }
                    break;
                case "DEVICE_LIST_OVER":
                    // Ends the transfer window opened by the first DEVICE_MUSIC_LIST entry.
                    LbMainActivity.getInstance().gVariable.isRequesting = false;
                    break;
                case "DEVICE_CONFIGRATION":
                    ScancochipMsg config = (ScancochipMsg) intent.getSerializableExtra("DEVICE_CONFIGRATION");
                    int[] configNum = (int[]) config.getObj();
                    // The configuration array needs at least twelve entries; only entry 11 is
                    // kept.
                    LbMainActivity.getInstance().gVariable.isShoutExist = configNum[11];
                    break;
            }
        }
    };

    /**
     * Works only for clients in the same process, because getService hands back this object itself
     * rather than a proxy.
     */
    public class  CommBinder extends Binder {
        /**
         * 获取Service
         */
        public BluetoothService getService(){
            // Returns the running instance so an in-process client can call its public methods
            // directly.
            return BluetoothService.this;
        }
    }

}
