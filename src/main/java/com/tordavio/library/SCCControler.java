/*
 * Single shared entry point that connects the app to a device. initControl stores the context,
 * mode and callback, builds one BluetoothCtrl from them and records the app's package name in
 * SancochipProtocol. setDeviceCtrl then gives that controller's transform to feature controllers,
 * so their commands go out through it. getBTController rebuilds the controller from the stored
 * values when it is missing, so initControl must run first. destroy drops both the controller and
 * the singleton, and the next getInstance returns a new, uninitialized instance.
 */
package com.tordavio.library;

import android.content.Context;

import com.tordavio.library.business.ISCCBase;
import com.tordavio.library.business.SCCOtaCtrl;
import com.tordavio.library.callback.SCCBluetoothCallback;
import com.tordavio.library.constant.SancochipProtocol;
import com.tordavio.library.ctrl.BluetoothCtrl;

/**
 * 初始化控制器，实现与设备通讯操作方式
 */
public class SCCControler {
    private Context mContext;
    //蓝牙/SPP模式的控制器
    private BluetoothCtrl deviceController;
    private int mode;
    private static volatile SCCControler instance;
    private SCCBluetoothCallback callback;

    /**
     * 获取唯一控制器对象
     * @return
     */
    public static SCCControler getInstance(){
        if (instance == null){
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances, and volatile makes the stored instance visible to other
            // threads.
            synchronized (SCCControler.class){
                if (instance == null){
                    instance = new SCCControler();
                }
            }
        }
        return instance;
    }

    protected SCCControler(){ }

    public void destroy(){
        if (deviceController != null)
            deviceController = null;
        if (instance != null)
            instance = null;
    }

    /**
     * 初始化功能，获取数据解析对象
     * @param context
     * @param scc_mode
     * @param scc_callback
     */
    public void initControl(Context context, int scc_mode , SCCBluetoothCallback scc_callback){
        mContext = context;
        mode = scc_mode;
        callback = scc_callback;
        deviceController = new BluetoothCtrl(mContext,mode, callback);
        SancochipProtocol.CURRENT_PACKAGE_NAME = mContext.getPackageName();
    }

    /**
     * 蓝牙模式的控制器允许拿到，其他模式
     * @return 一个蓝牙控制器
     */
    public BluetoothCtrl getBTController(){
        if (deviceController == null)
            deviceController = new BluetoothCtrl(mContext, mode, callback);
        return deviceController;
    }

    /**
     * 设置传输类型
     * @param data 需要更改为设置的接口类型
     * @param <T> 返回统一类型
     * @return
     */
    public <T extends ISCCBase> T setDeviceCtrl(T data){
        if (deviceController != null){
            // A BluetoothCtrl argument is not wired up; the existing controller is returned in its
            // place. The method returns null while no controller exists.
            if (data instanceof BluetoothCtrl){
                return (T)deviceController;
            }else{
                data.setTransform(deviceController.transform);
                if (data instanceof SCCOtaCtrl){
                    SCCOtaCtrl ctrl = (SCCOtaCtrl) data;
                    ctrl.setContext(mContext);
                }
            }
            return data;
        }
        return null;
    }

}
