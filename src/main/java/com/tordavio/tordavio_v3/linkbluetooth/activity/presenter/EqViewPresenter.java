/*
 * Translates a clicked view id into a page position.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity.presenter;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.IBasePresenter;

public class EqViewPresenter extends IBasePresenter {


    /**
     * lb_eq_equalizer maps to 0 and lb_eq_mic to 1; any other id also yields 0.
     */
    public int setCurrentItem(int viewId){
        int value=0;
        switch (viewId){

            case R.id.lb_eq_equalizer:
                value= 0;
                break;
            case  R.id.lb_eq_mic:
                value=1;
                break;


        }

        return value;
    }

}
