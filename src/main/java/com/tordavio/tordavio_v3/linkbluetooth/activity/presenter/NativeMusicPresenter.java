/*
 * Turns play, next, previous and play-mode presses into calls on the MusicServic held by
 * AppContent. The play toggle reads and sets a played flag in LbMainActivity's shared variables.
 * Because of that flag, only the first start in a session picks a track, and later presses call
 * pausePlay.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity.presenter;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.base.IBasePresenter;
import com.tordavio.tordavio_v3.linkbluetooth.activity.LbMainActivity;
import com.tordavio.tordavio_v3.service.MusicServic;

import java.util.HashMap;

public class NativeMusicPresenter extends IBasePresenter {




    public void playBtn() {


        MusicServic mServic = AppContent.getInstance().getMusicServic();
        // Only a stopped service with the played flag still false reaches playMusicIndex; both
        // other branches call pausePlay.
        if (!mServic.isPlay()) {
            if (!LbMainActivity.getInstance().getgVariable().isPlayed()) {
                // first play: start from the remembered item, or the first one
                if (mServic.getCurrentListItem() == -1) {
                    mServic.playMusicIndex(0);
                } else {
                    mServic.playMusicIndex(mServic.getCurrentListItem());
                }
                // Once set, presses while stopped go to pausePlay instead of choosing a start
                // track again.
                LbMainActivity.getInstance().getgVariable().setPlayed(true);
            } else {
                mServic.pausePlay();
            }
        } else {
            mServic.pausePlay();
        }

        mServic.getCurrentPlayName();

    }


    public void next() {

        MusicServic mServic = AppContent.getInstance().getMusicServic();

        // An empty song list turns this into a no-op instead of asking the service to advance.
        if (mServic.getSongsInfos().size() == 0) {
            return;
        }

        mServic.nextMusic(true);

    }

    public void front() {

        MusicServic mServic = AppContent.getInstance().getMusicServic();

        // Uses the same empty-list guard as next.
        if (mServic.getSongsInfos().size() == 0) {
            return;
        }
        mServic.frontMusic();


    }


    public HashMap<String, Object> getPlayMode(int currentMode) {


        // Modes cycle by adding one: when currentMode equals RANDOM_MODE, mode_next goes past it
        // and wraps to ORDER_MODE.
        int mode_next = currentMode +1;


        if (mode_next > MusicServic.RANDOM_MODE) {
            mode_next = MusicServic.ORDER_MODE;
        }

        // If mode_next matches none of the three constants, tips stays an empty string while mode
        // keeps the raw value.
        String ret="";
        switch (mode_next) {
            case MusicServic.ORDER_MODE:
                ret = AppContent.getInstance().getResources().getString(R.string.lb_music_list_loop);

                break;
            case MusicServic.SINGLE_MODE:
                ret = AppContent.getInstance().getResources().getString(R.string.lb_music_single_cycle);
                break;
            case MusicServic.RANDOM_MODE:
                ret = AppContent.getInstance().getResources().getString(R.string.lb_music_random_play);

                break;
        }

        // Callers read the localized label under tips and the boxed Integer under mode.
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("tips",ret);
        hashMap.put("mode",mode_next);

        return hashMap;




    }


}
