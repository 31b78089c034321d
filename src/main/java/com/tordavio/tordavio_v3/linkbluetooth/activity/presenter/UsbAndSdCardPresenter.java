/*
 * Sends source-switch and status requests to the device through the SCCControler singleton.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity.presenter;

import com.tordavio.library.SCCControler;
import com.tordavio.library.business.SCCMusicCtrl;
import com.tordavio.tordavio_v3.base.IBasePresenter;

public class UsbAndSdCardPresenter extends IBasePresenter {


    public void changeMode(String changeMode){

        SCCControler SCCInstance=SCCControler.getInstance();
        // Installs a new SCCMusicCtrl on each call; changeMode must be exactly USB or TF, any
        // other string does nothing, and null throws.
        SCCMusicCtrl deviceCtrl=SCCInstance.setDeviceCtrl(new SCCMusicCtrl());

        if (deviceCtrl!=null){
            if (changeMode.equals("USB")){
                deviceCtrl.setUsbMode();

            }else if (changeMode.equals("TF")){
                deviceCtrl.setSdCardMode();

            }

        }

    }


    public void getCurrentModeInfo(){

        SCCControler controler=SCCControler.getInstance();
        // Only issues the request through getBTController; nothing is returned to the caller.
        controler.getBTController().getCurModeInfo();

    }


    public void getCurrentPlayState(){
        SCCMusicCtrl deviceCtrl=SCCControler.getInstance().setDeviceCtrl(new SCCMusicCtrl());
        // When setDeviceCtrl gives null, all four requests are skipped.
        if (deviceCtrl!=null){
            // request the device's playback state, current track, repeat mode and music info
            deviceCtrl.getPlayState();
            deviceCtrl.getCurrentPlayMusic();
            deviceCtrl.getRepMode();
            deviceCtrl.getMusicInfo();
        }
    }




}
