package com.tordavio.library.constant;

/**
 * 蓝牙通信动作
 */
public class CommunicationAction {

    //连接状态
    public static final String ACTION_GATT_CONNECTED = "SANCOCHIP_BLE_ACTION_GATT_CONNECTED";
    //断开状态
    public static final String ACTION_GATT_DISCONNECTED = "SANCOCHIP_BLE_ACTION_GATT_DISCONNECTED";
    //发现GATT服务
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "SANCOCHIP_BLE_ACTION_GATT_SERVICES_DISCOVERED";
    //接收到数据
    public static final String ACTION_DATA_AVAILABLE = "SANCOCHIP_BLE_ACTION_DATA_AVAILABLE";
    //读到GATT的特征值
    public static final String ACTION_GATT_READ = "SANCOCHIP_BLE_ACTION_GATT_READ";
    //写完成
    public static final String ACTION_WRITE_COMPLETE = "SANCOCHIP_BLE_ACTION_WRITE_COMPLETE";
    //握手
    public static final String HANDSHAKE_ACTION = "SANCOCHIP_HANDSHAKE_ACTION";
    //ACK
    public static final String ACK_ACTION = "SANCOCHIP_ACK_ACTION";
    //配置
    public static final String CFG_ACTION = "SANCOCHIP_CFG_ACTION";
    //心跳
    public static final String HEARTBEAT_ACTION = "SANCOCHIP_HEARTBEAT_ACTION";
    //产品名字
    public static final String PRODUCE_NAME_ACTION = "SANCOCHIP_PRODUCE_NAME_ACTION";
    //软件版本
    public static final String SOFTWARE_VER_ACTION = "SANCOCHIP_SOFTWARE_VER_ACTION";
    //DC状态
    public static final String DC_STATUS_ACTION = "SANCOCHIP_DC_STATUS_ACTION";
    //设备电压
    public static final String DEV_VOLTAGE_ACTION = "SANCOCHIP_DEV_VOLTAGE_ACTION";
    //设备RSSI
    public static final String DEV_RSSI_ACTION = "SANCOCHIP_DEV_RSSI_ACTION";
    //设备名字
    public static final String DEV_NAME_ACTION = "SANCOCHIP_DEV_NAME_ACTION";
    //系统时间
    public static final String SYSTEM_TIME_ACTION = "SANCOCHIP_SYSTEM_TIME_ACTION";
    //闹钟时间
    public static final String ALARM_TIME_ACTION = "SANCOCHIP_ALARM_TIME_ACTION";
    //删除闹钟时间
    public static final String DEL_ALARM_TIME_ACTION = "SANCOCHIP_DEL_ALARM_TIME_ACTION";
    //闹钟状态
    public static final String ALARM_STATUS_ACTION = "SANCOCHIP_ALARM_STATUS_ACTION";
    //灯状态
    public static final String LAMP_STATUS_ACTION = "SANCOCHIP_LAMP_STATUS_ACTION";
    //RGB模式
    public static final String RGB_MODE_ACTION = "SANCOCHIP_RGB_MODE_ACTION";
    //RGBW值
    public static final String RGBW_VAL_ACTION = "SANCOCHIP_RGBW_VAL_ACTION";
    //旋律状态
    public static final String RHYTHM_STATUS_ACTION = "SANCOCHIP_RHYTHM_STATUS_ACTION";
    //场景模式
    public static final String SCENE_MODE_ACTION = "SANCOCHIP_SCENE_MODE_ACTION";
    //A2DP状态
    public static final String A2DP_STATUS_ACTION = "SANCOCHIP_A2DP_STATUS_ACTION";
    //设备状态
    public static final String DEVICE_STATUS_ACTION = "SANCOCHIP_DEVICE_STATUS_ACTION";
    //工作模式
    public static final String WORK_MODE_ACTION = "SANCOCHIP_WORK_MODE_ACTION";
    //音乐列表
    public static final String MUSIC_LIST_ACTION = "SANCOCHIP_MUSIC_LIST_ACTION";
    //音乐名字
    public static final String MUSIC_NAME_ACTION = "SANCOCHIP_MUSIC_NAME_ACTION";
    //音乐信息
    public static final String MUSIC_INFO_ACTION = "SANCOCHIP_MUSIC_INFO_ACTION";
    //播放总时间
    public static final String PLAY_TOTAL_TIME_ACTION = "SANCOCHIP_PLAY_TOTAL_TIME_ACTION";
    //播放音乐ID
    public static final String PLAY_MUSICID_ACTION = "SANCOCHIP_PLAY_MUSICID_ACTION";
    //播放音乐总数
    public static final String PLAY_MUSIC_TOTAL_ACTION = "SANCOCHIP_PLAY_MUSIC_TOTAL_ACTION";
    //当前播放时间
    public static final String PLAY_CUR_TIME_ACTION = "SANCOCHIP_PLAY_CUR_TIME_ACTION";
    //播放状态
    public static final String PLAY_STATUS_ACTION = "SANCOCHIP_PLAY_STATUS_ACTION";
    //音量
    public static final String VOLUME_ACTION = "SANCOCHIP_VOLUME_ACTION";
    //静音状态
    public static final String MUTE_STATUS_ACTION = "SANCOCHIP_MUTE_STATUS_ACTION";
    //设置按键值
    public static final String SET_KEY_VAL_ACTION = "SANCOCHIP_SET_KEY_VAL_ACTION";
    //EQ模式
    public static final String EQ_MODE_ACTION = "SANCOCHIP_EQ_MODE_ACTION";
    //重复模式
    public static final String REP_MODE_ACTION = "SANCOCHIP_REP_MODE_ACTION";
    //FM总信道
    public static final String FM_TOTAL_CH_ACTION = "SANCOCHIP_FM_TOTAL_CH_ACTION";
    //FM当前信道
    public static final String FM_CUR_CH_ACTION = "SANCOCHIP_FM_CUR_CH_ACTION";
    //FM频率
    public static final String FM_FREQ_ACTION = "SANCOCHIP_FM_FREQ_ACTION";
    //FM列表
    public static final String FM_LIST_ACTION = "SANCOCHIP_FM_LIST_ACTION";
    //FM搜索状态
    public static final String FM_SEEK_STATUS_ACTION = "SANCOCHIP_FM_SEEK_STATUS_ACTION";

}
