/*
 * Plays recordings from a shared playlist with one MediaPlayer at a time and moves on by play mode
 * when a track ends. recList is filled by other code, and position indexes into it, with -1
 * meaning nothing selected. play posts PLAY_STATE_START or PLAY_STATE_FAIL. Completion posts
 * PLAY_STATE_FINISH, then modeReplay starts the next track. The play mode is read from and saved
 * to AppContent under record_play_model.
 */
package com.tordavio.tordavio_v3.linkbluetooth.recuitl;

import android.media.MediaPlayer;

import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.linkbluetooth.message.EventMessage;
import com.tordavio.tordavio_v3.linkbluetooth.modle.RecordFileBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecordPlayService {
    /**
     * Assigned only in the constructor; getRecList hands out this same object, which callers
     * change in place.
     */
    private List<RecordFileBean> recList;
    private MediaPlayer mPlayer;
    private boolean isPlay;
    /*当前播放位置*/
    private int position;
    /*播放模式 1； 单曲播放， 2:列表循环播放*/
    private int playModel;
    public static final int SINGLE_PLAY=1;
    public static final int CYCLIC_PLAY=2;

    private static RecordPlayService mInstance;

    private RecordPlayService() {
        recList=new ArrayList<>();
        position=-1;
        init();
        // Defaults to list looping when no mode was saved.
        playModel=AppContent.getInstance().getInt("record_play_model",CYCLIC_PLAY);
    }

    /**
     * 单例
     */
    public static synchronized RecordPlayService getInstance() {
        if (mInstance == null)
            mInstance = new RecordPlayService();
        return mInstance;
    }

    /*初始化*/
    private void init() {

    }

    /**
     * 播放录音文件
     * @param url 录音文件路径
     * @param position 当前播放位置
     */
    public void play(String url, int position) {
        // Only one player exists at a time, so the previous one is released before a new one is
        // made.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mPlayer.release();
                mPlayer = null;
                isPlay = false;
                EventBus.getDefault().post(new EventMessage(RecordMessageCoder.PLAY_STATE_FINISH)); /*播放歌曲完成*/
                //实现歌曲循环播放
                modeReplay();

            }
        });
        try {
            mPlayer.setDataSource(url);
            // prepare() is synchronous, so the calling thread waits until the file is opened.
            mPlayer.prepare();
            mPlayer.start();
            isPlay = true;
            // position changes only after a successful start, so on failure the lines below step
            // on from the previously played index.
            this.position=position;
            EventBus.getDefault().post(new EventMessage(RecordMessageCoder.PLAY_STATE_START));  /*开始播放*/
        } catch (Exception e) {
           if(mPlayer!=null){
               mPlayer.release();
               mPlayer=null;
           }
            isPlay = false;
            // On failure the index moves forward, or wraps to -1 once past the last item.
            int  next=this.position+1;
            // With 3 items and a previous position of 2, next is 3, so position becomes -1.
            if (next >= recList.size()) {
               next=-1;
            }
            this.position=next;
            EventBus.getDefault().post(new EventMessage(RecordMessageCoder.PLAY_STATE_FAIL));   /*播放失败*/
        }

    }

    /*停止播放*/
    public void stop() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            isPlay = false;
            // The index is reset only when a player existed.
            position=-1;
        }

    }

    /*暂停播放*/
    public void pause() {
        // Toggles between pausing a playing track and resuming a paused one; with no player it
        // does nothing.
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                isPlay = false;
            } else {
                mPlayer.start();
                isPlay = true;
            }

        }
    }

    /**
     * 切换播放的模式
     */
    public int model() {
        // Cycles 1 to 2 to 1 and saves the result, so the choice is kept across restarts.
        playModel = (++playModel);
        if (playModel > CYCLIC_PLAY){
            playModel = SINGLE_PLAY;
        }
        AppContent.getInstance().saveData("record_play_model",playModel);
        return playModel;
    }
    /**
     * 模式选择
     */
    public void modeReplay() {
        switch (playModel) {
            // Single mode keeps position, so the same track plays again.
            case SINGLE_PLAY:
                break;
            case CYCLIC_PLAY:
                // With 3 items at position 2, position becomes 3 and then wraps to 0.
                if (++position >= recList.size()) {
                    position=0;
                }
                break;
            default:
                if (++position >= recList.size()) {
                    position=0;
                }
                break;
        }
        // Throws if recList is empty or position is -1 in single mode.
        play(recList.get(position).getUrl(),position);//自动播放下一首
        // Posted after play returns, so listeners get START or FAIL before NEXT.
        EventBus.getDefault().post(new EventMessage(RecordMessageCoder.PLAY_STATE_NEXT)); /*开始播放下一首*/
    }

    public boolean isPlay() {
        return isPlay;
    }

    public List<RecordFileBean> getRecList() {
        return recList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPlayModel() {
        return playModel;
    }
}
