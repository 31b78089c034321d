/*
 * Hands out a new MenuBottomModle on each request.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity.presenter;

import com.tordavio.tordavio_v3.base.IBasePresenter;
import com.tordavio.tordavio_v3.linkbluetooth.activity.modle.MenuBottomModle;

public class MainViewPresenter extends IBasePresenter {



    /**
     * Keeps no state; every call returns a separate instance with its constructor defaults.
     */
    public MenuBottomModle upBottomMenuUI(){


        MenuBottomModle modle=new MenuBottomModle();


        return modle;

    }


}
