/*
 * Application class that keeps a static instance of itself and binds the local and online music
 * services at startup. It also creates the shared toast helper and registers ControlGpsUitls for
 * activity lifecycle callbacks. The service fields stay null until each ServiceConnection reports
 * a connection, and are reset to null on disconnect. The rest of the class wraps the default
 * SharedPreferences with typed save, remove, read and contains helpers.
 */
package com.tordavio.tordavio_v3.base;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import com.tordavio.tordavio_v3.linkbluetooth.constant.ApplicationData;
import com.tordavio.tordavio_v3.service.MusicServic;
import com.tordavio.tordavio_v3.service.OnlineMusicServic;
import com.tordavio.tordavio_v3.uitl.CustomToast;
import com.tordavio.tordavio_v3.uitl.ControlGpsUitls;

import org.litepal.LitePalApplication;

public class AppContent extends LitePalApplication{
    public static String APP_ID = "YOUR_APP_ID";
    public static String APP_KEY = "YOUR_APP_KEY";
    /**
     * Set once in onCreate and returned by getInstance; null if read before the application has
     * been created.
     */
    private static AppContent instance;
    private MusicServic musicServic;
    public OnlineMusicServic onlineServic;
    /**
     * Turns true in initMusicService only once the music service has connected; after that the
     * method returns at once.
     */
    private boolean isFirst = false;
    public CustomToast customToast;
    public ApplicationData appData;
    /**
     * Public flag with no use in this class; other classes read and write it.
     */
    public boolean isNeedReConnect = true;



    /**
     * bindService is asynchronous, so musicServic is filled in here, after onCreate has returned,
     * not during it.
     */
    private ServiceConnection musicConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MusicServic.CommBinder binder = (MusicServic.CommBinder) service;
            musicServic = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            musicServic = null;
        }
    };
    private ServiceConnection onlineConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            OnlineMusicServic.CommBinder binder = (OnlineMusicServic.CommBinder) service;
            onlineServic = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            onlineServic = null;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        if (instance==null){
            instance = this ;
        }
        Log.e("TAG", "开始初始化: " );
        Intent musicIntent = new Intent(this, MusicServic.class);;
        // BIND_AUTO_CREATE starts the service if it is not already running, so binding alone
        // brings it up.
        bindService(musicIntent, musicConnection, BIND_AUTO_CREATE);
        Intent onlineIntent = new Intent(this, OnlineMusicServic.class);;
        bindService(onlineIntent, onlineConnection, BIND_AUTO_CREATE);
        customToast = new CustomToast(this);
        registerActivityLifecycleCallbacks(ControlGpsUitls.getInstance());
        appData = new ApplicationData();
        Log.e("TAG", "初始化结束: " );
    }


    /**
     * 获取Application对象
     * @return
     */
    public  static AppContent getInstance(){
        return instance;
    }

    /**
     * 获取播放服务对象
     * @return
     */
    public MusicServic getMusicServic(){
        return this.musicServic;
    }

    public String getTipsString(int id){
        return getResources().getString(id);
    }
    /**
     * 初始化播放服务对象，需要先判断服务有没有初始化
     */
    public void initMusicService(){
        // Calling this before the service connects leaves isFirst false, so a later call can still
        // succeed.
        if (isFirst){
            return;
        }
        if (musicServic != null){
            isFirst = true;
        }
    }

    public CustomToast getCustomToast() {
        return customToast;
    }

    /**
     * 获取存储数据
     * @return
     */
    public SharedPreferences getPreferences(){
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(this);
        return sharedPreferences;
    }

    /**
     * Anything other than String, Long, Boolean or Float falls into the Integer cast. A Double or
     * a null value therefore throws instead of being saved. apply writes to disk asynchronously.
     */
    public void saveData(String key, Object value){
        if (getPreferences() == null)
            return;
        SharedPreferences.Editor editor = getPreferences().edit();
        if (value instanceof String) {
            editor.putString(key, (String)value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putInt(key, (Integer) value);
        }
        editor.apply();
    }
    public void removeData(String key) {
        if (getPreferences() ==null){
            return;
        }
        SharedPreferences.Editor editor = getPreferences().edit();
        // commit writes synchronously and blocks the calling thread until the removal is stored.
        editor.remove(key).commit();
        editor.commit();
    }
    /**
     * 获取字符类型数据
     * @param key 键
     * @return 值
     */
    public String getString(String key){
        return getString(key,"");
    }
    /**
     * 获取字符类型数据
     * @param key
     * @param defValue 值
     * @return
     */
    public String getString(String key, String defValue) {
        // The given default is returned when the key is missing; the empty string is returned only
        // when no preferences object is available.
        if (getPreferences() != null)
            return getPreferences().getString(key, defValue);
        return "";
    }

    /**
     * 获取Boolean类型数据
     * @param key
     * @return
     */
    public Boolean getBoolean(String key){
        return getBoolean(key,false);
    }
    /**
     * 获取Boolean类型数据
     * @param key  键
     * @param defValue  值
     * @return
     */
    public Boolean getBoolean(String key, boolean defValue) {
        // Same pattern as getString: the caller's default for a missing key, otherwise false.
        if (getPreferences() != null)
            return getPreferences().getBoolean(key, defValue);
        return false;
    }

    /**
     * 获取Int类型数据
     * @param key
     * @return
     */
    public int getInt(String key){
        return getInt(key,0);
    }

    public int getInt(String key, int defValue) {
        if (getPreferences() != null)
            return getPreferences().getInt(key, defValue);
        return 0;
    }

    /**
     * 获取Float类型数据
     * @param key
     * @return
     */
    public float getFloat(String key){
        return getFloat(key,0);
    }

    /**
     * The int default is widened to float before the lookup. A key stored under another type makes
     * getFloat throw ClassCastException.
     */
    public float getFloat(String key, int defValue) {
        if (getPreferences() != null)
            return getPreferences().getFloat(key, defValue);
        return 0;
    }

    /**
     * 获取Long类型数据
     * @param key
     * @return
     */
    public long getLong(String key){
        return getLong(key,0);
    }
    /**
     * 获取Long类型数据
     * @param key
     * @param defValue
     * @return
     */
    public long getLong(String key, long defValue) {
        if (getPreferences() != null)
            return getPreferences().getLong(key, defValue);
        return 0;
    }

    /**
     * 判断Preference中有没有这个字段
     * @param key
     * @return
     */
    public boolean isHas(String key) {
        // True even when the stored value is of a different type than the caller expects.
        if (getPreferences()!=null){
            return getPreferences().contains(key);
        }
        return false;
    }
}
