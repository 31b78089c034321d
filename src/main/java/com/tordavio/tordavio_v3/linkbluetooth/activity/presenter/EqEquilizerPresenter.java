/*
 * Supplies eight-band equalizer values to a caller and stores one custom setting. Presets 0 to 5
 * come from fixed GlobalVariable arrays. saveBtnPress writes the custom setting as a string under
 * the key coustom1 in AppContent storage, and getEqProgressData index 6 reads it back as JSON.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.base.IBasePresenter;
import com.tordavio.tordavio_v3.linkbluetooth.constant.GlobalVariable;
import com.tordavio.tordavio_v3.linkbluetooth.modle.CoustomEquilizerModle;

public class EqEquilizerPresenter extends IBasePresenter {

    /**
     * Expects at least eight entries: a shorter array throws ArrayIndexOutOfBoundsException before
     * anything is saved, and entries past the eighth are ignored.
     */
    public void saveBtnPress(int[] progressStatusValue){
        CoustomEquilizerModle coustomEquilizerModle=new CoustomEquilizerModle("coustom1",
                progressStatusValue[0],progressStatusValue[1],progressStatusValue[2],progressStatusValue[3],
                progressStatusValue[4], progressStatusValue[5],progressStatusValue[6],progressStatusValue[7]);
        Log.e("TAGB", "saveBtnPress: "+coustomEquilizerModle.toString() );

        AppContent.getInstance().saveData(coustomEquilizerModle.getName(),coustomEquilizerModle.toString());
    }

    /**
     * Returns a copy of a preset so callers can edit it without changing the shared GlobalVariable
     * array; any index outside 0 to 6 yields null.
     */
    public int[] getEqProgressData(int selectedIndex){
        switch (selectedIndex) {
            case 0:
                return GlobalVariable.EQ_NORMAL.clone();
            case 1:
                return GlobalVariable.EQ_VILLAGE.clone();
            case 2:
                return GlobalVariable.EQ_CLASSICAL.clone();
            case 3:
                return GlobalVariable.EQ_POP.clone();
            case 4:
                return GlobalVariable.EQ_ROCK.clone();
            case 5:
                return GlobalVariable.EQ_JAZZ.clone();
            case 6:
                int status[]=new int[8];
                JSONObject coustomEqObj= JSON.parseObject(AppContent.getInstance().getString("coustom1"));

                if (coustomEqObj!=null){

                    for (int i=0;i<8;i++){
                        // Fields seek1 to seek8 fill positions 0 to 7; a missing or non-numeric
                        // field makes parseInt throw.
                        status[i]=Integer.parseInt(coustomEqObj.getString("seek"+(i+1)));
                    }

                }else{
                    // With no parsed custom setting, the normal preset is used instead.
                    status= GlobalVariable.EQ_NORMAL.clone();
                }

                return status;
        }
        return null;
    }

}
