/*
 * Wraps one Bluetooth transport, chosen once in the constructor, and turns device commands into
 * frames sent through it. Mode 0 or 1 builds a BLE service and mode 2 builds an SPP service.
 * Lifecycle calls such as search, connect, disconnect and cleanup switch on the stored mode to
 * reach that service. Every command that sends data goes through the shared transform field, which
 * points at the same service. Command frames are built by SendDataTransform from a command byte
 * plus an optional payload and go to the connection given by index; overloads without an index use
 * connection 0. Named custom write and notify channels are kept in two maps that a BLE disconnect
 * can empty.
 */
package com.tordavio.library.ctrl;

import static com.tordavio.library.constant.SancochipProtocol.Protocol.*;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.tordavio.library.bean.ScancochipDevice;
import com.tordavio.library.business.SancochipDeviceConfig;
import com.tordavio.library.callback.DataTransform;
import com.tordavio.library.callback.SCCBluetoothCallback;
import com.tordavio.library.callback.SCCDeviceControl;
import com.tordavio.library.constant.SCCAction;
import com.tordavio.library.service.BluetoothBleService;
import com.tordavio.library.service.BluetoothSppService;
import com.tordavio.library.utility.KeyValueCalculation;
import com.tordavio.library.utility.SendDataTransform;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BluetoothCtrl implements SCCDeviceControl, SancochipDeviceConfig {

	/**
	 * 默認選擇，使用BLE
	 */
	public final static int DEFAULT_CONNECT = 0;
	/**
	 * BLE通信
	 */
	public final static int BLE_CONNECT = 1;
	/**
	 * SPP通信
	 */
	public final static int SPP_CONNECT = 2;
	/**
	 * Fixed by the constructor; every lifecycle method switches on it, so it has to match the
	 * service that was actually built.
	 */
	private int mode = DEFAULT_CONNECT;
	private SCCBluetoothCallback bluetoothCallback;
	/**
	 * Points at whichever service the constructor created, so the command methods need no mode
	 * check; it is public and non-final, so reassigning it redirects every command.
	 */
	public DataTransform transform;
	private BluetoothBleService bleService;
	private BluetoothSppService sppService;
	/**
	 * Maps a caller-chosen name to a write channel string; filled by addCustomComm and read by
	 * setDeviceCustom.
	 */
	private Map<String, String> customList = new HashMap<String, String>();
	/**
	 * Notify channels recorded by addCustomNotify, keyed by name; emptied together with customList
	 * when a BLE disconnect returns false.
	 */
	private Map<String, String> customNotifyList = new HashMap<String, String>();

	/**
	 * @param context
	 *            上下文
	 * @param mode
	 *            選擇的模式
	 * @param bluetoothCallback
	 *            回調
	 */
	public BluetoothCtrl(Context context, int mode, SCCBluetoothCallback bluetoothCallback) {
		this.mode = mode;
		this.bluetoothCallback = bluetoothCallback;
		// Any mode other than SPP_CONNECT, including values not listed here, builds the BLE
		// service.
		switch (mode) {
		default:
		case BLE_CONNECT:
		case DEFAULT_CONNECT:
			// BLE needs API level 18 (JELLY_BEAN_MR2); below it the constructor throws, so a
			// BLE-mode object never exists without its service.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				bleService = new BluetoothBleService(context);
				transform = bleService;
				bleService.setBluetoothCallback(this.bluetoothCallback);
			} else {
				throw new RuntimeException("This phone nonsupport Bluetooth Low Energy device");
			}
			break;
		case SPP_CONNECT:
			sppService = new BluetoothSppService(context);
			transform = sppService;
			sppService.setBluetoothCallback(this.bluetoothCallback);
			break;
		}
	}

	/**
	 * 開始掃描
	 * 
	 * @param time
	 *            掃描時長
	 */
	@Override
	public void startSearch(long time) {
		switch (mode) {
		case DEFAULT_CONNECT:
		case BLE_CONNECT:
			// This repeats the constructor's version check; in BLE mode it cannot fail here,
			// because construction would already have thrown.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				bleService.startSearch(time);
			}
			break;
		default:
		case SPP_CONNECT:
			sppService.startSearch(time);
			break;
		}
	}

	/**
	 * 停止掃描
	 */
	@Override
	public void stopSearch() {
		switch (mode) {
		case DEFAULT_CONNECT:
		case BLE_CONNECT:
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				bleService.stopSearch();
			}
			break;
		default:
		case SPP_CONNECT:
			sppService.stopSearch();
			break;
		}
	}

	/**
	 * 連接
	 * 
	 * @param device
	 *            信息類
	 */
	@Override
	public void connect(BluetoothDevice device) {
		switch (mode) {
		case DEFAULT_CONNECT:
		case BLE_CONNECT:
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				bleService.connect(device);
			}
			break;
		default:
		case SPP_CONNECT:
			sppService.connect(device);
			break;
		}
	}

	/**
	 * 斷開連接
	 * 
	 * @param index
	 *            連接索引
	 */
	@Override
	public boolean disconnect(int index) {
		switch (mode) {
		case DEFAULT_CONNECT:
		case BLE_CONNECT:
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				// When the BLE service's disconnect returns false, both channel maps are emptied,
				// so names must be registered again before setDeviceCustom can find them. The SPP
				// result is ignored, and this method returns true in every case.
				if(!bleService.disconnect(index)){
					customNotifyList.clear();
					customList.clear();
				}
			}
			break;
		default:
		case SPP_CONNECT:
			sppService.disconnect(index);
			break;
		}
		return true;
	}

	/**
	 * 立刻斷開連接
	 */
	@Override
	public boolean disconnect() {
		// Disconnects connection 0.
		return disconnect(0);
		
	}
	/**
	 * 關閉流
	 */
	@Override
	public void clean() {
		switch (mode) {
		case DEFAULT_CONNECT:
		case BLE_CONNECT:
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				bleService.clean();
			}
			break;
		default:
		case SPP_CONNECT:
			sppService.clean();
			break;
		}

	}

	/**
	 * 清理所有資源
	 */
	@Override
	public void cleanAll() {
		switch (mode) {
		case DEFAULT_CONNECT:
		case BLE_CONNECT:
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				bleService.cleanAll();
			}
			break;
		default:
		case SPP_CONNECT:
			sppService.cleanAll();
			break;
		}
	}

	/**
	 * 打開藍牙
	 */
	@Override
	public void openBluetooth() {
		switch (mode) {
		case DEFAULT_CONNECT:
		case BLE_CONNECT:
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				bleService.openBluetooth();
			}
			break;
		default:
		case SPP_CONNECT:
			sppService.openBluetooth();
			break;
		}

	}

	/**
	 * 關閉藍牙
	 */
	@Override
	public void closeBluetooth() {
		switch (mode) {
		case DEFAULT_CONNECT:
		case BLE_CONNECT:
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				bleService.closeBluetooth();
			}
			break;
		default:
		case SPP_CONNECT:
			sppService.closeBluetooth();
			break;
		}
	}

	/**
	 * 獲得配對設備
	 */
	@Override
	public List<ScancochipDevice> getBoundDevice() {
		switch (mode) {
		case DEFAULT_CONNECT:
		case BLE_CONNECT:
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				return bleService.getBoundDevice();
			}
			break;
		default:
		case SPP_CONNECT:
			return sppService.getBoundDevice();
		}
		// Reached only if the version check in the BLE branch fails.
		return null;
	}

	@Override
	public void getHandShake(int index) {
		// Command bytes are the ordinals of the SancochipProtocol.Protocol constants, so
		// reordering or inserting constants in that enum changes the byte that every command
		// sends.
		transform.sendData(SendDataTransform.transForm((byte) BT_HANDSHAKE.ordinal()), index);

	}

	@Override
	public void getDeviceCustom(String name, int index) {
	}

	@Override
	public void setDeviceCustom(String name, byte[] data, int index) {
		// If the name was never registered with addCustomComm, or the maps were emptied on
		// disconnect, the lookup yields null and that null channel is handed to sendData.
		transform.sendData(customList.get(name), data, index);
	}

	/**
	 * 添加自定義發送通道
	 * 
	 * @param sccWriteComm
	 */
	public void addCustomComm(SCCWriteComm sccWriteComm) {
		// Registering the same name again replaces the earlier channel.
		customList.put(sccWriteComm.getName(), sccWriteComm.getChannel());
	}

	/**
	 * 添加自定義通知通道
	 * 
	 * @param sccNotifyComm
	 */
	public void addCustomNotify(SCCNotifyComm sccNotifyComm, int index) {
		// The name is recorded first; then in BLE mode the service subscribes to the channel on
		// the given connection, while SPP mode calls setCustomNotify with no arguments, so the
		// channel is not passed on.
		customNotifyList.put(sccNotifyComm.getName(), sccNotifyComm.getChannel());
		switch (mode) {
		case DEFAULT_CONNECT:
		case BLE_CONNECT:
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				bleService.setCustomNotify(sccNotifyComm.getChannel(), index);
			}
			break;
		default:
		case SPP_CONNECT:
			sppService.setCustomNotify();
		}
	}

	@Override
	public void setHandShake(byte[] bs, int index) {
		// The caller's bytes follow the BT_HANDSHAKE command byte as its payload.
		transform.sendData(SendDataTransform.transForm((byte) BT_HANDSHAKE.ordinal(), bs), index);

	}

	@Override
	public void getAck(int index) {
		transform.sendData(SendDataTransform.transForm((byte) BT_ACK.ordinal()), index);

	}

	@Override
	public void setAck(byte ack, int index) {
		transform.sendData(SendDataTransform.transForm((byte) BT_ACK.ordinal(), ack), index);

	}

	@Override
	public void getConfig(int index) {
		transform.sendData(SendDataTransform.transForm((byte) BT_CFG.ordinal()), index);

	}

	@Override
	public void getConfig() {
		getConfig(0);
	}

	@Override
	public void getHeartBeat(int index) {
		transform.sendData(SendDataTransform.transForm((byte) BT_HEARTBEAT.ordinal()), index);

	}

	@Override
	public void getProduceName(int index) {
		transform.sendData(SendDataTransform.transForm((byte) BT_PRODUCE_NAME.ordinal()), index);

	}

	@Override
	public void getSoftWareVersion(int index) {
		transform.sendData(SendDataTransform.transForm((byte) BT_SOFTWARE_VER.ordinal()), index);

	}

	@Override
	public void getSoftWareVersion() {
		getSoftWareVersion(0);
	}

	@Override
	public void getDeviceVoltage(int index) {
		transform.sendData(SendDataTransform.transForm((byte) BT_DEV_VOLTAGE.ordinal()), index);
	}

	@Override
	public void getDeviceVoltage() {
		getDeviceVoltage(0);
	}

	@Override
	public void getSignalLevel(int index) {
		transform.sendData(SendDataTransform.transForm((byte) BT_DEV_RSSI.ordinal()), index);
	}

	@Override
	public void setDeviceName(String name, int index) {
		// The name is encoded with the platform default charset, so the bytes sent for non-ASCII
		// names depend on that charset.
		transform.sendData(SendDataTransform.transForm((byte) BT_DEV_NAME.ordinal(), name.getBytes()), index);

	}

	@Override
	public void getSystemTime(int index) {
		transform.sendData(SendDataTransform.transForm((byte) BT_SYSTEM_TIME.ordinal()), index);
	}

	@Override
	public void setSystemTime(byte[] bs, int index) {
		transform.sendData(SendDataTransform.transForm((byte) BT_SYSTEM_TIME.ordinal(), bs), index);
	}

	@Override
	public void getA2dpState(int index) {
		transform.sendData(SendDataTransform.transForm((byte) BT_A2DP_STATUS.ordinal()), index);
	}

	@Override
	public void getA2dpState() {
		getA2dpState(0);
	}

	@Override
	public void getDeviceState(int index) {
		transform.sendData(SendDataTransform.transForm((byte) BT_DEVICE_STATUS.ordinal()), index);
	}

	@Override
	public void getDeviceState() {
		getDeviceState(0);
	}

	@Override
	public void getCurrentPlayState(int index) {
		transform.sendData(SendDataTransform.transForm((byte) BT_PLAY_STATUS.ordinal()), index);
	}

	@Override
	public void getCurrentPlayState() {
		getCurrentPlayState(0);
	}

	@Override
	public void getModeState(int index) {
		transform.sendData(SendDataTransform.transForm((byte) BT_WORK_MODE.ordinal()), index);
	}

	@Override
	public void getModeState() {
		getModeState(0);
	}

	@Override
	public void setModeState(int mode, int index) {
		// setModeState and switchMode build the same BT_WORK_MODE frame with the mode as its
		// payload.
		transform.sendData(SendDataTransform.transForm((byte) BT_WORK_MODE.ordinal(), mode), index);
	}

	@Override
	public void setModeState(int mode) {
		setModeState(mode, 0);

	}

	@Override
	public void setShutDown() {
		setShutDown(0);

	}
	@Override
	public void setShutDown(int index) {
		// Shutdown has no command of its own: it is a BT_WORK_MODE frame whose payload is
		// SCCAction.SWITCH_SHUTDOWN.
		transform.sendData(SendDataTransform.transForm((byte) BT_WORK_MODE.ordinal(), SCCAction.SWITCH_SHUTDOWN), index);

	}


	@Override
	public void getVolume(int index) {
		transform.sendData(SendDataTransform.transForm((byte) BT_VOLUME.ordinal()), index);

	}

	@Override
	public void getVolume() {
		getVolume(0);
	}

	@Override
	public void setVolume(int volume, int index) {
		transform.sendData(SendDataTransform.transForm((byte) BT_VOLUME.ordinal(), volume), index);
	}

	@Override
	public void setVolume(int volume) {
		setVolume(volume, 0);

	}

	@Override
	public void getMuteState(int index) {
		transform.sendData(SendDataTransform.transForm((byte) BT_MUTE_STATUS.ordinal()), index);

	}

	@Override
	public void setMuteState(byte state, int index) {
		transform.sendData(SendDataTransform.transForm((byte) BT_MUTE_STATUS.ordinal(), state), index);

	}

	@Override
	public void setDeviceKey(byte key, int index) {
		// setDeviceKey and normalPress send the raw key unchanged under BT_SET_KEY_VAL, giving
		// identical frames; getDeviceKeyVal sends the same command with no payload.
		transform.sendData(SendDataTransform.transForm((byte) BT_SET_KEY_VAL.ordinal(), key), index);

	}

	@Override
	public void getDeviceKeyVal(int index) {
		transform.sendData(SendDataTransform.transForm((byte) BT_SET_KEY_VAL.ordinal()), index);
	}

	@Override
	public void longPressDown(byte key, int index) {
		// Long press down, long press up and short press differ only in how KeyValueCalculation
		// rewrites the key byte before it is sent under BT_SET_KEY_VAL.
		transform.sendData(SendDataTransform.transForm((byte) BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.longPressDown(key)),
				index);

	}

	@Override
	public void longPressDown(byte key) {
		longPressDown(key, 0);

	}

	@Override
	public void longPressUp(byte key, int index) {
		transform.sendData(SendDataTransform.transForm((byte) BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.longPressUp(key)), index);

	}

	@Override
	public void longPressUp(byte key) {
		longPressUp(key, 0);

	}

	@Override
	public void shortPress(byte key, int index) {
		transform.sendData(SendDataTransform.transForm((byte) BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.shortPress(key)), index);

	}

	@Override
	public void shortPress(byte key) {
		shortPress(key, 0);
	}

	@Override
	public void normalPress(byte key, int index) {
		transform.sendData(SendDataTransform.transForm((byte) BT_SET_KEY_VAL.ordinal(), key), index);

	}

	@Override
	public void normalPress(byte key) {
		normalPress(key, 0);

	}

	@Override
	public void deviceTestBox(int format, int param1, int param2, int param3, int index) {
		// Bypasses the frame builder and customList: four raw bytes go to the channel named
		// TEST_BOX through the same channel-name overload setDeviceCustom uses. Each int keeps
		// only its low byte, so 300 is sent as 44 and -1 as 0xFF.
		transform.sendData("TEST_BOX", new byte[]{(byte) format,(byte) param1,(byte) param2,(byte) param3}, index);
	}

	@Override
	public void switchMode(int mode) {
		switchMode(mode,0);
		
	}

	@Override
	public void switchMode(int mode, int index) {
		// Same frame as setModeState(mode, index).
		transform.sendData(SendDataTransform.transForm((byte) BT_WORK_MODE.ordinal(),mode),index);
		
	}

	@Override
	public void shake(int value) {
		shake(value,0);
	}

	@Override
	public void shake(int value, int index) {
		// The value becomes the payload of a BT_SHAKE frame.
		transform.sendData(SendDataTransform.transForm((byte) BT_SHAKE.ordinal(),value),index);
		
	}

	@Override
	public void getCurModeInfo() {
		getCurModeInfo(0);
		
	}

	@Override
	public void getCurModeInfo(int index) {
		// Passes an explicit null payload, unlike the other queries, which call the one-argument
		// transForm.
		transform.sendData(SendDataTransform.transForm((byte) APP_GET_MODE_INFO.ordinal(),null),index);
		
	}
}
