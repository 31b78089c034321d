/*
 * Builds a remote-control screen whose buttons send key codes to the connected device through
 * SCCControler's Bluetooth controller. Each button gets this fragment as its touch listener, the
 * same longPressSpec value and a RemoteMode holding a tag, an SCCAction key value and a flag.
 * MenuViewItem then reports gestures through the four callbacks below. Each callback derives one
 * byte from the key value, logs it and passes it to setDeviceKey with 0 as the second argument.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tordavio.library.SCCControler;
import com.tordavio.library.constant.SCCAction;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.BaseFragment;
import com.tordavio.tordavio_v3.databinding.RemoteFragmentBinding;
import com.tordavio.tordavio_v3.linkbluetooth.modle.RemoteMode;
import com.tordavio.tordavio_v3.view.MenuViewItem;

public class RemoteFragment extends BaseFragment implements MenuViewItem.OnCustomTouch {
    RemoteFragmentBinding binding;
    /**
     * Passed unchanged to every button's setOnCustomTouch; MenuViewItem decides how it is used.
     */
    private int longPressSpec=200;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater, R.layout.remote_fragment,container,false);
        setStatusbar(binding.lbRemoteTitle.lbTitle);
        initView();
        return binding.getRoot();
    }


    private void initView(){
        binding.lbRemoteTitle.lbTitleCenter.setText("遥控器");
        // Control keys are created with the flag set to true, so a short press in click() sends
        // the key value XORed with 0x80.
        binding.remotePlay.setOnCustomTouch(this,longPressSpec,new RemoteMode("play",SCCAction.KEY_PLAYANDPAUSE,true));
        binding.remoteLeft.setOnCustomTouch(this,longPressSpec,new RemoteMode("left",SCCAction.KEY_PREV_FORWARD,true));
        binding.remoteRight.setOnCustomTouch(this,longPressSpec,new RemoteMode("right",SCCAction.KEY_NEXT_REWIND,true));
        binding.remoteDown.setOnCustomTouch(this,longPressSpec,new RemoteMode("down",SCCAction.KEY_VOL_DOWN,true));
        binding.remoteUp.setOnCustomTouch(this,longPressSpec,new RemoteMode("up",SCCAction.KEY_VOL_UP,true));
        binding.remoteMode.setOnCustomTouch(this,longPressSpec,new RemoteMode("mode",SCCAction.KEY_SWITCH_MODE,true));
        binding.remoteUsd.setOnCustomTouch(this,longPressSpec,new RemoteMode("usd",SCCAction.KEY_USB_SD,true));
        binding.remoteSwitch.setOnCustomTouch(this,longPressSpec,new RemoteMode("switch",SCCAction.KEY_POWER,true));
        binding.remoteSound.setOnCustomTouch(this,longPressSpec,new RemoteMode("sound",SCCAction.KEY_MUTE,true));
        binding.remoteEq.setOnCustomTouch(this,longPressSpec,new RemoteMode("eq",SCCAction.KEY_EQ,true));
        binding.remoteRpt.setOnCustomTouch(this,longPressSpec,new RemoteMode("rpt",SCCAction.KEY_REP,true));

        // Digit keys use false, so a short press sends their key value unchanged.
        binding.remote0.setOnCustomTouch(this,longPressSpec,new RemoteMode("0",SCCAction.KEY_NUM0,false));
        binding.remote1.setOnCustomTouch(this,longPressSpec,new RemoteMode("1",SCCAction.KEY_NUM1,false));
        binding.remote2.setOnCustomTouch(this,longPressSpec,new RemoteMode("2",SCCAction.KEY_NUM2,false));
        binding.remote3.setOnCustomTouch(this,longPressSpec,new RemoteMode("3",SCCAction.KEY_NUM3,false));
        binding.remote4.setOnCustomTouch(this,longPressSpec,new RemoteMode("4",SCCAction.KEY_NUM4,false));
        binding.remote5.setOnCustomTouch(this,longPressSpec,new RemoteMode("5",SCCAction.KEY_NUM5,false));
        binding.remote6.setOnCustomTouch(this,longPressSpec,new RemoteMode("6",SCCAction.KEY_NUM6,false));
        binding.remote7.setOnCustomTouch(this,longPressSpec,new RemoteMode("7",SCCAction.KEY_NUM7,false));
        binding.remote8.setOnCustomTouch(this,longPressSpec,new RemoteMode("8",SCCAction.KEY_NUM8,false));
        binding.remote9.setOnCustomTouch(this,longPressSpec,new RemoteMode("9",SCCAction.KEY_NUM9,false));

    }


    @Override
    public void longPressPoint(RemoteMode remoteMode) {
        // The key value is XORed with 0xa0 and cast to byte, which keeps only its low 8 bits. The
        // same expression is logged, so the log matches the byte sent.
        Log.e("TAG",String.format("%s    长按时间点     0x%x", remoteMode.getTag(), remoteMode.getKeyValue()^0xa0));
        SCCControler.getInstance().getBTController().setDeviceKey((byte) (remoteMode.getKeyValue()^0xa0), 0);
    }

    @Override
    public void longPressUp(RemoteMode remoteMode) {
        // Same derivation as longPressPoint, but XORed with 0xc0.
        Log.e("TAG",String.format("%s    长按抬手     0x%x", remoteMode.getTag(), remoteMode.getKeyValue()^0xc0));
        SCCControler.getInstance().getBTController().setDeviceKey((byte) (remoteMode.getKeyValue()^0xc0), 0);
    }

    @Override
    public void keepPress(RemoteMode remoteMode) {
        // For this gesture the key value is XORed with 0xe0 before the byte cast.
        Log.e("TAG",String.format("%s    连按     0x%x", remoteMode.getTag(), remoteMode.getKeyValue()^0xe0));
        SCCControler.getInstance().getBTController().setDeviceKey((byte) (remoteMode.getKeyValue()^0xe0), 0);
    }

    @Override
    public void click(RemoteMode remoteMode) {
        int value;
        if(remoteMode.isLong()) {
            // value is assigned inside the format argument, so the logged number and the byte sent
            // below are the same. Both branches set it before setDeviceKey reads it.
            Log.e("TAG",String.format("%s    短按     0x%x", remoteMode.getTag(), value=(remoteMode.getKeyValue() ^ 0x80)));
        }else{
            Log.e("TAG",String.format("%s    短按     0x%x", remoteMode.getTag(), value=remoteMode.getKeyValue()));
        }
        SCCControler.getInstance().getBTController().setDeviceKey((byte) value, 0);
    }
}
