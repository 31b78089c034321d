/*
 * Controls music playback and media browsing on the device: each method builds a packet with
 * SendDataTransform and passes it, with a device type, to the DataTransform set through
 * setTransform. Mode switches send BT_WORK_MODE with an SCCAction value, and button actions send
 * BT_SET_KEY_VAL with a key code encoded by KeyValueCalculation. Queries send a protocol command
 * alone, while setters add a payload, with track numbers as two bytes, high byte first. Overloads
 * without a device type forward 0, and getTotalRec sends its argument as data and always targets
 * device type 0.
 */
package com.tordavio.library.business;

import com.tordavio.library.callback.DataTransform;
import com.tordavio.library.constant.SCCAction;
import com.tordavio.library.constant.SancochipProtocol;
import com.tordavio.library.utility.KeyValueCalculation;
import com.tordavio.library.utility.SendDataTransform;

/**
 * 音乐控制类
 */
public class SCCMusicCtrl implements SancochipDeviceMusic {

    /**
     * Null until setTransform is called; every method dereferences it directly.
     */
    private DataTransform transform;

    /**
     * @Description 设置蓝牙模式展示
     */
    @Override
    public void setBluetoothMode(int deviceType) {
        // 切换指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_WORK_MODE.ordinal(), SCCAction.SWITCH_BT), deviceType);
    }

    /**
     * @Description 设置蓝牙模式展示
     */
    @Override
    public void setBluetoothMode() {
        setBluetoothMode(0);
    }

    /**
     * @Description 播放状态查询
     */
    @Override
    public void getPlayState(int deviceType) {
        // 查询指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_PLAY_STATUS.ordinal()), deviceType);
    }

    /**
     * @Description 播放状态查询
     */
    @Override
    public void getPlayState() {
        getPlayState(0);
    }

    /**
     * @Description 更改播放状态
     */
    @Override
    public void playState(int deviceType) {
        // 切换指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.shortPress(SCCAction.KEY_PLAYANDPAUSE)), deviceType);
    }

    /**
     * @Description 更改播放状态
     */
    @Override
    public void playState() {
        // playState toggles through one key, while stopPlay sends a separate KEY_STOP press.
        playState(0);
    }

    /**
     * @Description 停止播放
     */
    @Override
    public void stopPlay() {
        // Forwards device type 0.
        stopPlay(0);
    }

    /**
     * @Description 停止播放
     */
    @Override
    public void stopPlay(int deviceType) {
        // 执行停止命令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.shortPress(SCCAction.KEY_STOP)), deviceType);
    }

    /**
     * @Description 上一曲
     */
    @Override
    public void prevMusic(int deviceType) {
        // 切换指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.shortPress(SCCAction.KEY_PREV)), deviceType);
    }

    /**
     * @Description 上一曲
     */
    @Override
    public void prevMusic() {
        // A short press uses KEY_PREV, but the long-press pair below sends KEY_PREV_FORWARD
        // instead.
        prevMusic(0);
    }

    /**
     * @Description 长按上一曲按下
     */
    @Override
    public void prevMusicLongDown(int deviceType) {
        // 长按上一曲按下，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.longPressDown(SCCAction.KEY_PREV_FORWARD)), deviceType);
    }

    /**
     * @Description 长按上一曲按下
     */
    @Override
    public void prevMusicLongDown() {
        // Starts a long press on KEY_PREV_FORWARD; nothing tracks it, so prevMusicLongUp has to
        // follow to send the release.
        prevMusicLongDown(0);
    }

    /**
     * @Description 长按上一曲抬起
     */
    @Override
    public void prevMusicLongUp(int deviceType){
        // 长按上一曲抬起，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.longPressUp(SCCAction.KEY_PREV_FORWARD)), deviceType);
    }

    /**
     * @Description 长按上一曲抬起
     */
    @Override
    public void prevMusicLongUp() {
        // Releases the KEY_PREV_FORWARD press begun by prevMusicLongDown.
        prevMusicLongUp(0);
    }

    /**
     * @Description 下一曲
     */
    @Override
    public void nextMusic(int deviceType) {
        // 切换指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.shortPress(SCCAction.KEY_NEXT)), deviceType);
    }

    /**
     * @Description 下一曲
     */
    @Override
    public void nextMusic() {
        // A short press uses KEY_NEXT, while the long-press pair sends KEY_NEXT_REWIND.
        nextMusic(0);
    }

    /**
     * @Description 长按下一曲按下
     */
    @Override
    public void nextMusicLongDown(int deviceType) {
        // 长按下一曲按下，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.longPressDown(SCCAction.KEY_NEXT_REWIND)), deviceType);
    }

    /**
     * @Description 长按下一曲按下
     */
    @Override
    public void nextMusicLongDown() {
        // Has to be followed by nextMusicLongUp, which sends the release of the same
        // KEY_NEXT_REWIND key.
        nextMusicLongDown(0);
    }

    /**
     * @Description 长按下一曲抬起
     */
    @Override
    public void nextMusicLongUp(int deviceType){
        // 长按下一曲抬起，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.longPressUp(SCCAction.KEY_NEXT_REWIND)), deviceType);
    }

    /**
     * @Description 长按下一曲抬起
     */
    @Override
    public void nextMusicLongUp(){
        nextMusicLongUp(0);
    }

    /**
     * @Description 设置SD卡模式展示
     */
    @Override
    public void setSdCardMode(int deviceType) {
        // 切换指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_WORK_MODE.ordinal(), SCCAction.SWITCH_SD), deviceType);
    }

    /**
     * @Description 设置SD卡模式展示
     */
    @Override
    public void setSdCardMode() {
        // Bluetooth, SD and USB modes differ only in the SCCAction value carried by the
        // BT_WORK_MODE packet.
        setSdCardMode(0);
    }

    /**
     * @Description 设置usb模式展示
     */
    @Override
    public void setUsbMode(int deviceType) {
        // 切换指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_WORK_MODE.ordinal(), SCCAction.SWITCH_USB), deviceType);
    }

    /**
     * @Description 设置usb模式展示
     */
    @Override
    public void setUsbMode() {
        setUsbMode(0);
    }

    /**
     * @Description 获取音乐列表
     */
    @Override
    public void getMusicList(int start, int end) {
        // Passes musicCode 0, which selects the four-byte range payload, and device type 0.
        getMusicList(start, end, 0, 0);
    }

    /**
     * @Description 获取指定编号范围内的音乐列表
     * @param startNum      起始的歌曲编号
     * @param endNum        结束的歌曲编号
     * @param musicCode     音乐编号，为0时不发送
     * @param deviceType    设备类型
     */
    @Override
    public void getMusicList(int startNum, int endNum, int musicCode, int deviceType) {
        // 参数合法性判断
        if(endNum < startNum){
            // Only a reversed range is rejected, with start equal to end allowed; the exception is
            // thrown before anything reaches the transform.
            throw new RuntimeException("the end number less than start number");
        }
        // 获取数组数据
        int startLow = startNum % 256;
        // Each number is split into high and low bytes: start 300 gives high 1 and low 44, end
        // 1000 gives high 3 and low 232, and numbers of 65536 or more lose their upper bits.
        int startHigh = (startNum >> 8) % 256;
        int endLow = endNum % 256;
        int endHigh = (endNum >> 8) % 256;
        // musicCode 0 selects the four-byte payload; any other value adds a fifth byte holding its
        // low 8 bits, so 256 still takes the five-byte form but is sent as 0.
        if(musicCode == 0){
            // 组装到数组中
            byte[] arr = {(byte) startHigh, (byte) startLow, (byte) endHigh, (byte) endLow};
            // 获取消息，添加命令到队列
            transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_MUSIC_LIST.ordinal(), arr), deviceType);
        } else {
            // 组装到数组中
            byte[] arr = {(byte) startHigh, (byte) startLow, (byte) endHigh, (byte) endLow, (byte) musicCode};
            // 获取消息，添加命令到队列
            transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_MUSIC_LIST.ordinal(), arr), deviceType);
        }
    }

    /**
     * @Description 获取指定编号范围内的音乐列表
     * @param startNum      起始的歌曲编号
     * @param endNum        结束的歌曲编号
     * @param musicCode     音乐编号，为0时不发送
     */
    @Override
    public void getMusicList(int startNum, int endNum, int musicCode) {
        // Forwards device type 0 with the caller's musicCode.
        getMusicList(startNum, endNum, musicCode, 0);
    }

    /**
     * @Description 获取指定音频文件的名字
     * @param musicNumber   音频文件的编号
     * @param deviceType    设备类型
     */
    @Override
    public void getSpecifyMusicName(int musicNumber, int deviceType) {
        // 组装数组
        int low = musicNumber % 256;
        // Same two-byte split as getMusicList: track 513 becomes high 2, low 1.
        int high = (musicNumber >> 8) % 256;
        // getSpecifyMusicName and getCurrentPlayMusic share BT_MUSIC_NAME; this one carries the
        // track number, while the other sends no payload.
        byte arr[] = {(byte)high, (byte)low};
        // 切换指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_MUSIC_NAME.ordinal(), arr), deviceType);
    }

    /**
     * @Description 获取指定音频文件的名字
     * @param musicNumber   音频文件的编号
     */
    @Override
    public void getSpecifyMusicName(int musicNumber) {
        getSpecifyMusicName(musicNumber, 0);
    }

    /**
     * @Description 获取正在播放的音频的名字
     */
    @Override
    public void getCurrentPlayMusic(int deviceType) {
        // 查询指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_MUSIC_NAME.ordinal()), deviceType);
    }

    /**
     * @Description 获取正在播放的音频的名字
     */
    @Override
    public void getCurrentPlayMusic() {
        getCurrentPlayMusic(0);
    }

    /**
     * @Description 获取正在播放音乐的信息
     */
    @Override
    public void getMusicInfo(int deviceType) {
        // 查询指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_MUSIC_INFO.ordinal()), deviceType);
    }

    /**
     * @Description 获取正在播放音乐的信息
     */
    @Override
    public void getMusicInfo() {
        getMusicInfo(0);
    }

    /**
     * @Description 获取正在播放的音频编号
     */
    @Override
    public void getCurrentPlayNum(int deviceType) {
        // 查询指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_PLAY_MUSICID.ordinal()), deviceType);
    }

    /**
     * @Description 获取正在播放的音频编号
     */
    @Override
    public void getCurrentPlayNum() {
        getCurrentPlayNum(0);
    }

    /**
     * @Description 设置当前播放的音频编号
     */
    @Override
    public void setCurrentPlayNum(int musicId, int deviceType) {
        // 组装音频的消息
        int low = musicId % 256;
        // Same split again: track 258 becomes {1, 2}. BT_PLAY_MUSICID without payload is the
        // getCurrentPlayNum query, and with this payload it sets the track.
        int high = (musicId >> 8) % 256;
        byte arr[] = {(byte)high, (byte)low};
        // 切换指令，添加到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_PLAY_MUSICID.ordinal(), arr), deviceType);
    }

    /**
     * @Description 设置当前播放的音频编号
     */
    @Override
    public void setCurrentPlayNum(int musicId) {
        setCurrentPlayNum(musicId, 0);
    }

    /**
     * @Description 设置当前播放的音频编号
     */
    @Override
    public void setCurrentPlayNum(int musicId, int dev1, int deviceType) {
        // 组装音频的消息
        int low = musicId % 256;
        int high = (musicId >> 8) % 256;
        // This variant appends dev1's low byte as a third payload byte, giving {high, low, dev1},
        // and it has no overload that defaults the device type.
        byte arr[] = {(byte)high, (byte)low, (byte)dev1};
        // 切换指令，添加到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_PLAY_MUSICID.ordinal(), arr), deviceType);
    }

    /**
     * @Description 获取当前播放的音乐当前播放时间
     */
    @Override
    public void getCurrentPlayTime() {
        getCurrentPlayTime(0);
    }

    /**
     * @Description 获取当前播放的音乐当前播放时间
     */
    @Override
    public void getCurrentPlayTime(int deviceType) {
        // 查询指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_PLAY_CUR_TIME.ordinal()), deviceType);
    }

    /**
     * @Description 获取当前播放的音乐总时长
     */
    @Override
    public void getCurrentPlayTotalTime() {
        // getCurrentPlayTotalTime queries BT_PLAY_TOTAL_TIME, the counterpart of the
        // BT_PLAY_CUR_TIME query that getCurrentPlayTime sends for the elapsed time.
        getCurrentPlayTotalTime(0);
    }

    @Override
    public void getCurrentPlayTotalTime(int deviceType) {
        // 查询指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_PLAY_TOTAL_TIME.ordinal()), deviceType);
    }

    /**
     * @Description 获取当前磁盘的所有音乐数量
     */
    @Override
    public void getTotalTrack() {
        // getTotalTrack sends BT_PLAY_MUSIC_TOTAL without payload; getTotalRec uses the same
        // command with its disk type as data and device type fixed at 0.
        getTotalTrack(0);
    }

    /**
     * @Description 获取当前磁盘的所有音乐数量
     */
    @Override
    public void getTotalTrack(int deviceType) {
        // 查询指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_PLAY_MUSIC_TOTAL.ordinal()), deviceType);
    }

    /**
     * @Description 获取全部盘符的总录音文件
     */
    @Override
    public void getTotalRec(int diskType) {
        // 查询指令，参数作为数据发送，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_PLAY_MUSIC_TOTAL.ordinal(), diskType), 0);
    }

    /**
     * @Description 获取播放模式
     */
    @Override
    public void getRepMode(int deviceType) {
        // 查询指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_REP_MODE.ordinal()), deviceType);
    }

    /**
     * @Description 获取播放模式
     */
    @Override
    public void getRepMode() {
        getRepMode(0);
    }

    /**
     * @Description 设置播放模式
     */
    @Override
    public void setRepMode(int val, int deviceType) {
        // 切换指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_REP_MODE.ordinal(), val), deviceType);
    }

    /**
     * @Description 设置播放模式
     */
    @Override
    public void setRepMode(int val) {
        setRepMode(val, 0);
    }

    /**
     * @Description 获取律动状态
     */
    @Override
    public void getRhythmState(int deviceType) {
        // 查询指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_RHYTHM_STATUS.ordinal()), deviceType);
    }

    /**
     * @Description 获取律动状态
     */
    @Override
    public void getRhythmState() {
        getRhythmState(0);
    }

    /**
     * @Description 设置律动状态
     */
    @Override
    public void setRhythmState(boolean status, int deviceType) {
        // The flag becomes the payload value 1 for on and 0 for off on BT_RHYTHM_STATUS, the same
        // command that getRhythmState sends with no payload.
        if (status) {
            // 设置命令，添加命令到队列
            transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_RHYTHM_STATUS.ordinal(), 1), deviceType);
        } else {
            // 设置命令，添加命令到队列
            transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_RHYTHM_STATUS.ordinal(), 0), deviceType);
        }
    }

    /**
     * @Description 设置律动状态
     */
    @Override
    public void setRhythmState(boolean status) {
        setRhythmState(status, 0);
    }

    @Override
    public void setTransform(DataTransform transform) {
        this.transform = transform;
    }
}
