/*
 * Drives the OnlineMusicServic held in AppContent with a play toggle and a play-mode cycle that
 * returns a label and the next mode. First play is tracked in the isOnlinePlayed field of
 * LbMainActivity's shared variables, separate from the played flag NativeMusicPresenter uses.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity.presenter;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.base.IBasePresenter;
import com.tordavio.tordavio_v3.linkbluetooth.activity.LbMainActivity;
import com.tordavio.tordavio_v3.service.OnlineMusicServic;

import java.util.HashMap;

public class OnlineMusicPresenter extends IBasePresenter {


    public void playBtn() {


        OnlineMusicServic onlineServic=AppContent.getInstance().onlineServic;

        // With a null song list the press is ignored, and the first-play flag stays unchanged.
        if (onlineServic.getSongsInfos()==null)return;

        if (!onlineServic.isPlay()) {
            if (!LbMainActivity.getInstance().getgVariable().isOnlinePlayed) {
                // first play: start from the remembered item, or the first one
                if (onlineServic.getCurrentListItem() == -1) {
                    onlineServic.playMusicIndex(0);
                } else {
                    onlineServic.playMusicIndex(onlineServic.getCurrentListItem());
                }
                // After this, presses while stopped call pausePlay rather than picking a start
                // track again.
                LbMainActivity.getInstance().getgVariable().isOnlinePlayed = true;
            } else {
                onlineServic.pausePlay();
            }
        } else {
            onlineServic.pausePlay();
        }

        onlineServic.getCurrentPlayName();

    }





    public HashMap<String, Object> getPlayMode(int currentMode) {


        int mode_next = currentMode + 1;


        // Wraps past RANDOM_MODE back to ORDER_MODE; a value matching no case leaves tips empty.
        if (mode_next > OnlineMusicServic.RANDOM_MODE) {
            mode_next = OnlineMusicServic.ORDER_MODE;
        }

        String ret = "";
        switch (mode_next) {
            case OnlineMusicServic.ORDER_MODE:
                ret = AppContent.getInstance().getResources().getString(R.string.lb_music_list_loop);

                break;
            case OnlineMusicServic.SINGLE_MODE:
                ret = AppContent.getInstance().getResources().getString(R.string.lb_music_single_cycle);
                break;
            case OnlineMusicServic.RANDOM_MODE:
                ret = AppContent.getInstance().getResources().getString(R.string.lb_music_random_play);

                break;
        }

        // Same map shape as NativeMusicPresenter: tips holds the label and mode holds the Integer.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("tips", ret);
        hashMap.put("mode", mode_next);

        return hashMap;


    }


}
