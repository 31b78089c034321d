/*
 * Drives FM radio on the device by turning each request into a packet from SendDataTransform and
 * passing it, with a device type, to the DataTransform set by setTransform. Queries send a
 * protocol command with no payload, and setters send the same command plus a value. Button actions
 * send BT_SET_KEY_VAL with a key code that KeyValueCalculation encodes as a short press, a
 * long-press down or a long-press up. Each no-argument overload forwards device type 0, and the
 * transform has to be set before any command, as no method checks it for null.
 */
package com.tordavio.library.business;

import com.tordavio.library.callback.DataTransform;
import com.tordavio.library.constant.SCCAction;
import com.tordavio.library.constant.SancochipProtocol;
import com.tordavio.library.utility.KeyValueCalculation;
import com.tordavio.library.utility.SendDataTransform;

/**
 * FM模式控制类
 */
public class SCCFmCtrl extends SancochipDeviceCtrlManager implements SancochipDeviceFm {

    private static SCCFmCtrl instance;

    /**
     * Single sink for every packet this class builds; null until setTransform is called.
     */
    private DataTransform transform;

    /**
     * Switching to FM uses the work-mode command, the same one the AUX, SPDIF, Bluetooth, SD and
     * USB switches send; only the SCCAction value differs.
     */
    @Override
    public void setFmMode(int deviceType){
        // 切换指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_WORK_MODE.ordinal(), SCCAction.SWITCH_FM), deviceType);
    }

    @Override
    public void setFmMode() {
        setFmMode(0);
    }

    /**
     * Sends the same short press of the play/pause key on every call; no play state is kept on
     * this side.
     */
    @Override
    public void playState(int deviceType) {
        // 切换指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.shortPress(SCCAction.KEY_PLAYANDPAUSE)), deviceType);
    }

    @Override
    public void playState() {
        playState(0);
    }

    /**
     * @Description 带设备类型的上一频点
     */
    @Override
    public void prevFrq(int deviceType){
        // 切换指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.shortPress(SCCAction.KEY_FM_PREV)), deviceType);
    }

    /**
     * @Description 上一频点
     */
    @Override
    public void prevFrq() {
        // Forwards device type 0, the default used by every overload here that takes no device
        // type.
        prevFrq(0);
    }

    /**
     * @Description 长按上一频点按下
     */
    @Override
    public void prevFrqLongDown(int deviceType) {
        // 长按上一频点按下，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.longPressDown(SCCAction.KEY_FM_PREV)), deviceType);
    }

    /**
     * @Description 长按上一频点按下
     */
    @Override
    public void prevFrqLongDown() {
        // A long press is split into two packets, this press and the release sent by
        // prevFrqLongUp; nothing here records that a press is pending, so the caller has to send
        // the release.
        prevFrqLongDown(0);
    }

    /**
     * @Description 长按上一频点抬起
     */
    @Override
    public void prevFrqLongUp(int deviceType){
        // 长按上一频点抬起，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.longPressUp(SCCAction.KEY_FM_PREV)), deviceType);
    }

    /**
     * @Description 长按上一频点抬起
     */
    @Override
    public void prevFrqLongUp() {
        // Sends the release half of the KEY_FM_PREV long press that prevFrqLongDown began.
        prevFrqLongUp(0);
    }

    /**
     * @Description 带设备类型的下一频点
     */
    @Override
    public void nextFrq(int deviceType){
        // 切换指令，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.shortPress(SCCAction.KEY_FM_NEXT)), deviceType);
    }

    /**
     * @Description 下一频点
     */
    @Override
    public void nextFrq() {
        nextFrq(0);
    }

    /**
     * @Description 长按下一频点按下
     */
    @Override
    public void nextFrqLongDown() {
        // Same pairing as the previous-frequency keys, with KEY_FM_NEXT: nextFrqLongUp has to
        // follow to end the press.
        nextFrqLongDown(0);
    }

    /**
     * @Description 长按下一频点按下
     */
    @Override
    public void nextFrqLongDown(int deviceType){
        // 长按下一频点按下，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.longPressDown(SCCAction.KEY_FM_NEXT)), deviceType);
    }

    /**
     * @Description 长按下一频点抬起
     */
    @Override
    public void nextFrqLongUp(){
        // Ends the KEY_FM_NEXT long press begun by nextFrqLongDown.
        nextFrqLongUp(0);
    }

    /**
     * @Description 长按下一频点抬起
     */
    @Override
    public void nextFrqLongUp(int deviceType){
        // 长按下一频点抬起，添加命令到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.longPressUp(SCCAction.KEY_FM_NEXT)), deviceType);
    }

    /**
     * @Description 获取频点总数
     */
    @Override
    public void getFmTotal(int deviceType){
        // 查询命令，添加到队列
        transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_FM_TOTAL_CH.ordinal()), deviceType);
    }

    /**
     * @Description 获取频点总数
     */
    @Override
    public void getFmTotal() {
        // The method is void, so the channel count is not returned here; only the BT_FM_TOTAL_CH
        // query is queued.
        getFmTotal(0);
    }

    /**
     * @Description 获取当前频点
     */
    @Override
    public void getCurrChannel(int deviceType){
        // 查询命令，添加到队列
        transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_FM_CUR_CH.ordinal()), deviceType);
    }

    /**
     * @Description 获取当前频点
     */
    @Override
    public void getCurrChannel() {
        // getCurrChannel and setCurrChannel share BT_FM_CUR_CH: the query sends no payload, and
        // the set form adds the channel.
        getCurrChannel(0);
    }

    /**
     * @Description 设置频点信息
     */
    @Override
    public void setCurrChannel(int channel, int deviceType) {
        // 设置指令，添加到队列
        transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_FM_CUR_CH.ordinal(), channel), deviceType);
    }

    /**
     * @Description 设置频点信息
     */
    @Override
    public void setCurrChannel(int channel) {
        // The channel goes to the int overload of transForm, which decides how many bytes it
        // fills.
        setCurrChannel(channel, 0);
    }

    /**
     * @Description 获取当前频点正在播放的FM电台频率,代表当前播放频率
     */
    @Override
    public void getCurrPoint(int deviceType){
        // 查询命令，添加到队列
        transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_FM_FREQ.ordinal()), deviceType);
    }

    /**
     * @Description 获取当前频点正在播放的FM电台频率,代表当前播放频率
     */
    @Override
    public void getCurrPoint() {
        // getCurrPoint and setCurrPoint share BT_FM_FREQ the same way: a bare query, or a set
        // carrying a two-byte frequency.
        getCurrPoint(0);
    }

    /**
     * @Description 设置当前频点
     */
    @Override
    public void setCurrPoint(float point, int deviceType){
        // 创建2个字节长度的数组
        int total = Math.round(point * 100);
        // The frequency is sent in hundredths, high byte first: 87.5 becomes 8750, so arr[0] is
        // 8750 >> 8 = 34 and arr[1] is 8750 % 256 = 46.
        byte[] arr = new byte[2];
        // 放到数组中
        arr[1] = (byte)(total % 256);
        // Only 16 bits are kept; values above 655.35 lose their upper bits. The hundredths are
        // rounded, so 76.7, held as a float just under it, is sent as 7670.
        arr[0] = (byte)((total >> 8) % 256);
        // 设置指令，添加到队列
        transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_FM_FREQ.ordinal(), arr), deviceType);
    }

    /**
     * @Description 设置当前频点
     */
    @Override
    public void setCurrPoint(float point) {
        setCurrPoint(point, 0);
    }

    /**
     * @Description 获取FM频点列表
     */
    @Override
    public void getFmList(int deviceType){
        // 查询命令，添加到队列
        transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_FM_LIST.ordinal()), deviceType);
    }

    /**
     * @Description 获取FM频点列表
     */
    @Override
    public void getFmList() {
        getFmList(0);
    }

    /**
     * @Description 获取扫描模式状态
     */
    @Override
    public void getSearch(int deviceType){
        // 查询命令，添加到队列
        transform.sendData(SendDataTransform.transForm((byte)SancochipProtocol.Protocol.BT_FM_SEEK_STATUS.ordinal()), deviceType);
    }

    /**
     * @Description 获取扫描模式状态
     */
    @Override
    public void getSearch() {
        // startSearch and stopSearch send an identical KEY_FM_SEARCH press and nothing here
        // records which one ran last, so this BT_FM_SEEK_STATUS query is how the scan state is
        // read back.
        getSearch(0);
    }

    /**
     * @Description 启动搜索
     */
    @Override
    public void startSearch(int deviceType){
        // 设置命令，添加到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.shortPress(SCCAction.KEY_FM_SEARCH)), deviceType);
    }

    /**
     * @Description 启动搜索
     */
    @Override
    public void startSearch() {
        // Sends exactly the packet stopSearch sends, so on this side the two calls are
        // interchangeable.
        startSearch(0);
    }

    /**
     * @Description 停止搜索，与启动搜索发送同一按键
     */
    @Override
    public void stopSearch(int deviceType){
        // 设置命令，添加到队列
        transform.sendData(SendDataTransform.transForm((byte) SancochipProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.shortPress(SCCAction.KEY_FM_SEARCH)), deviceType);
    }

    /**
     * @Description 停止搜索，与启动搜索发送同一按键
     */
    @Override
    public void stopSearch() {
        stopSearch(0);
    }

    /**
     * A later call redirects every following command to the new transform.
     */
    @Override
    public void setTransform(DataTransform transform) {
        this.transform = transform;
    }

}
