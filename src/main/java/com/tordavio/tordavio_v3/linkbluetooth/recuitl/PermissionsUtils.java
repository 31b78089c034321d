/*
 * Requests and checks the runtime permissions the app needs for Bluetooth, storage and recording.
 * The two request methods ask through RxPermissions for a combined group. They run the callback
 * when every permission in it is granted and otherwise store the denial time under one shared key.
 * Each check method returns true only when every permission in its set is currently granted,
 * choosing the set by SDK level where the platform changed it.
 */
package com.tordavio.tordavio_v3.linkbluetooth.recuitl;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.linkbluetooth.impl.SimpleCallback;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/*
* 申请权限类
*
* */
public class PermissionsUtils {
    /**
     * Meant for API 31 and up, where Bluetooth scan, advertise and connect are runtime
     * permissions; all three are asked for in one request.
     */
    public static void  android12Bluetooth(FragmentActivity context, SimpleCallback callback){
        RxPermissions rxPermissions = new RxPermissions(context); // where this is an Activity instance
        // requestEachCombined emits a single Permission whose granted flag is true only if all
        // three were granted, so the callback runs at most once per request.
        rxPermissions.requestEachCombined(Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_ADVERTISE,Manifest.permission.BLUETOOTH_CONNECT)
                .doOnNext(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if(permission.granted){
                            callback.callback();
                        }else{
                            // Saves the current time in milliseconds under a key that
                            // android6Bluetooth also writes, so the stored value is the latest
                            // refusal of either group.
                            AppContent.getInstance().saveData("DENIAL_PERMISSION_BLUE",System.currentTimeMillis());
                        }
                    }
                }).subscribe();
    }
    /**
     * Before API 31, Bluetooth scanning needs location access, so fine and coarse location are
     * requested together here.
     */
    public static void android6Bluetooth(FragmentActivity context, SimpleCallback callback){
        RxPermissions rxPermissions = new RxPermissions(context); // where this is an Activity instance
        rxPermissions.requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .doOnNext(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if(permission.granted){
                            callback.callback();

                        }else{
                            AppContent.getInstance().saveData("DENIAL_PERMISSION_BLUE",System.currentTimeMillis());
                        }
                    }
                }).subscribe();
    }
    /**
     * 判断是否授予了所需的蓝牙权限
     *
     * @param context 参数
     * @return {@code true}: 同意<br>{@code false}: 不同意
     */
    public static boolean isGrantedBlueScan(Context context) {
        String[] permissions = {
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE
        };

        // Collects the permissions not yet granted; an empty list means all three are granted.
        ArrayList<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        return permissionList.isEmpty();
    }

    /** 位置权限 **/
    public static boolean isGrantedLocation(Context context){
        String[] permissions = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        ArrayList<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        return permissionList.isEmpty();
    }
    /** 获取蓝牙权限 **/
    public static boolean isGrantedBluePermission(Context context){
        boolean isGranted=false;
        // Checks the same sets the request methods ask for: the Bluetooth group on API 31 and up,
        // location below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            isGranted=isGrantedBlueScan(context);
        }else{
            isGranted=PermissionsUtils.isGrantedLocation(context);
        }
        return isGranted;
    }

    public static String[] getLeastMusicPermissions() {
        // On API 33 and up, reading audio uses READ_MEDIA_AUDIO; older levels need both external
        // storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_AUDIO};
        }
        return new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,};
    }
    /** 文件储存权限 **/
    public static boolean isGrantedStorage(Context context){
        // Every permission of the level-dependent set must be granted, so on API 30 both read and
        // write are required.
        String[] permissions = getLeastMusicPermissions();
        ArrayList<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        return permissionList.isEmpty();
    }

    /*麦克风权限*/
    public static boolean isGrantedRecord(Context context){
        String[] permissions = {
                Manifest.permission.RECORD_AUDIO,
        };
        ArrayList<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        return permissionList.isEmpty();
    }
}
