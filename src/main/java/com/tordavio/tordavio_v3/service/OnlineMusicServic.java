/*
 * Plays songs for clients that bind through CommBinder, using one MediaPlayer held by the service.
 * A client sets the song list with setSongsInfos, then drives playback with playMusicIndex,
 * nextMusic, frontMusic, pausePlay and stopPlay. playMusicIndex loads a URL on a single RxJava
 * thread and prepares it asynchronously. When a song completes, nextMusic picks the next index by
 * playMode and loads it. Each play-state change is posted both on EventBus and as a local
 * broadcast. currentListItem, currentTime and isPrepare are shared by these calls, and pausePlay
 * uses isPrepare to choose between resuming and reloading the song.
 */
package com.tordavio.tordavio_v3.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tordavio.tordavio_v3.linkbluetooth.message.OnlineMusicMessage;
import com.tordavio.tordavio_v3.linkbluetooth.modle.MP3Info;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class OnlineMusicServic extends Service implements Comparator<MP3Info> {
//   播放服务
    public static final String ONLINE_PLAY_STATE = "ONLINE_PLAY_STATE";
    /**
     * Holds whatever was passed to setMusicPlayService; onCreate does not set it, so
     * getMusicService returns null until some caller does.
     */
    private static OnlineMusicServic musicPlayService;
    public static OnlineMusicServic getMusicService(){
        return musicPlayService;
    }
    public static void setMusicPlayService(OnlineMusicServic musicPlayService) {
        OnlineMusicServic.musicPlayService = musicPlayService;
    }

    // 播放模式 顺序、 单曲、 随机
    public static final int ORDER_MODE = 0;
    public static final int SINGLE_MODE = 1;
    public static final int RANDOM_MODE = 2;
    /**
     * setPlayMode accepts any int; a value outside 0–2 matches no case in nextMusic, so the same
     * index is loaded again.
     */
    private int playMode = ORDER_MODE;

    private final IBinder mBinder = new CommBinder();
    private List<MP3Info> songsInfos;// 歌曲列表
    /**
     * Index into songsInfos; setCurrentListItem stores it without a range check, and every get by
     * this index throws if it is out of range.
     */
    private int currentListItem = 0;// 当前播放的歌曲
    /**
     * Position returned by getCurrentTime while not playing; updated by pausePlay, seekTo and
     * showMoveTime.
     */
    private int currentTime = 0;// 当前正在播放歌曲毫秒
    private MediaPlayer mPlayer = null;// 播放器
    private AudioManager mAm;
    private AudioFocusChangeListener audioFocusListener;
    private Activity mActivity;
    private List<MP3Info> mParseSongs;
    /**
     * Index that was current before the last nextMusic or frontMusic call; -1 until the first one.
     */
    private int oldPlayItem = -1;

    private boolean isUrl = false;

    /**
     * Set false by the first playMusicIndex and not set back in this class.
     */
    private boolean isIdle = true;  //播放器是否空闲，为是时不返回播放总时长
    private int mAlbumID;  //歌曲专辑图片id
    /**
     * True only from onPrepared until the next reset, stopPlay, completion or buffer timeout; it
     * gates the completion handler and the resume branch of pausePlay.
     */
    private boolean isPrepare = false;// url播放器是否准备好

    /**
     * Set true as soon as focus is requested, and cleared only when focus is lost while playing.
     */
    private boolean isAudioFocus = false;//音频焦点是否取得

    private Thread musicThread;

    /**
     * Starts already disposed, so the first 0% buffering update passes the isDisposed check and a
     * dispose() before any timer exists does nothing.
     */
    private Disposable bufferTimer = Disposables.disposed();// 缓冲为0时的停止计时


    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void openMediaBtnListener() {
        AudioManager mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
    }

    public void closeMediaBtnListener() {
        AudioManager mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // On Lollipop and later, media-usage audio attributes are set; older versions get the
        // legacy music stream type instead.
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes aa = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .build();
                mPlayer.setAudioAttributes(aa);
            } else {
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
        }
        // 焦点
        mAm = (AudioManager) getApplicationContext().getSystemService(AUDIO_SERVICE);
        audioFocusListener = new AudioFocusChangeListener();
    }

    private void startAudioListener() {
        // Asks for lasting (AUDIOFOCUS_GAIN) focus on the music stream, with audioFocusListener
        // receiving later changes.
        mAm.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        isAudioFocus = true;
    }

    private void whetherRegistered() {
        // Keeps focus from being requested again while it is still held; a request happens again
        // only after the listener clears isAudioFocus.
        if (!isAudioFocus) // 没取得焦点时,重新调用
            startAudioListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放资源---> 释放播放器服务的所有资源，但是播放器实例仍然保留
        if (mPlayer != null) mPlayer.release();
        musicThread = null;
    }

    /**
     * Recreates the player only after mediaClose set it to null; the play and query methods
     * dereference mPlayer and need this first.
     */
    public void mediaInit() {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }
    }

    /**
     * 释放对象,也就意味着,释放播放器服务
     */
    public void mediaClose() {
        if (mPlayer != null) mPlayer.release();
        mPlayer = null;
    }

    /**
     * Plays a single path outside songsInfos; prepare() blocks a fresh thread, and the "playing"
     * event is sent before loading starts. When the song ends, nextMusic moves within songsInfos.
     */
    public void playMusic(String path) {
        sendBroadcastToPlayUI(true);
        Observable.create((ObservableOnSubscribe<String>) e -> {
            e.onNext(path);
            e.onComplete();
        }).observeOn(Schedulers.newThread()).subscribe(string -> {
            try {
                mPlayer.reset();
                mPlayer.setDataSource(string);
                mPlayer.prepare();
                mPlayer.start();
                // 监听播放是否完成
                mPlayer.setOnCompletionListener(mp -> nextMusic(false));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Only the player work is queued on Schedulers.single; the buffer listener, currentListItem,
     * the "playing" event and the focus request all run at once on the caller's thread, before the
     * source is loaded.
     */
    public void playMusicIndex(int listIndex) {
        Observable.create((ObservableOnSubscribe<Integer>) e -> {
            e.onNext(listIndex);
            e.onComplete();
        }).observeOn(Schedulers.single()).subscribe(index -> {
            try {
                isPrepare = false;
                mPlayer.reset();
                isUrl = true;
                // Runs on one background thread, a call at a time; songsInfos must be set and
                // listIndex in range, or get throws and the catch only prints the trace, leaving
                // the player reset and silent.
                mPlayer.setDataSource(OnlineMusicServic.this, Uri.parse(songsInfos.get(index).getUrl()));
                mPlayer.prepareAsync();
                mPlayer.setOnPreparedListener(mp -> {
                    mPlayer.start();
                    isPrepare = true;
                });
                // 监听播放是否完成
                mPlayer.setOnCompletionListener(mp -> {
                    // Completion reported for a source that never reached onPrepared does not
                    // advance the list.
                    if (isPrepare) {
                        nextMusic(false);
                        // Cleared so a single end of a song advances the list at most once.
                        isPrepare = false;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // 缓冲进度为0时，50秒后停止播放; a later song, or any part buffered, cancels the stop
        bufferTimer.dispose();
        mPlayer.setOnBufferingUpdateListener((mediaPlayer, percent) -> {
            if (percent > 0) {
                bufferTimer.dispose();
            } else if (bufferTimer.isDisposed()) {
                // Observable.timer fires on RxJava's computation scheduler, so the stop and the
                // "stopped" event run off the main thread.
                bufferTimer = Observable.timer(50, TimeUnit.SECONDS)
                        .subscribe(aLong -> {
                            mPlayer.stop();
                            mPlayer.reset();
                            isPrepare = false;
                            sendBroadcastToPlayUI(false);
                        });
            }
        });
        currentListItem = listIndex;
        sendBroadcastToPlayUI(true);
        isIdle = false;
        whetherRegistered();
    }

    // 停止播放
    public void stopPlay() {
        // Clearing isPrepare makes a later pausePlay reload the song through playMusicIndex,
        // because a stopped player cannot simply restart.
        mPlayer.stop();
        isPrepare = false;
        sendBroadcastToPlayUI(false);
    }

    /**
     * Needs songsInfos set. ORDER wraps at the end: with size 3 and index 2, it goes to 3 and then
     * to 0. SINGLE stays on the same index for auto-advance and moves forward only on user
     * request. RANDOM picks a different index when there is more than one song. An empty list ends
     * in an exception: nextInt(0) throws right away, or the background get throws.
     */
    public void nextMusic(boolean isUserRequest) {
        oldPlayItem = currentListItem;
        switch (playMode) {
            case ORDER_MODE:
                currentListItem++;
                if (currentListItem >= songsInfos.size()) currentListItem = 0;
                break;
            case SINGLE_MODE:
                // 用户请求下一曲时才向前移动一个item
                if (isUserRequest) currentListItem++;
                if (currentListItem >= songsInfos.size()) currentListItem = 0;
                break;
            case RANDOM_MODE:
                Random r = new Random();
                int nextPlay = r.nextInt(songsInfos.size());
                // With a single song the loop is skipped and index 0 is replayed.
                while (nextPlay == currentListItem && songsInfos.size() > 1) {
                    nextPlay = r.nextInt(songsInfos.size());
                }
                currentListItem = nextPlay;
                break;
        }
        playMusicIndex(currentListItem);
        EventBus.getDefault().post(new OnlineMusicMessage("ONLINE_UP_PLAY_ALUBM_SONGNAME", true));
    }

    /**
     * Ignores playMode; with 4 songs, index 0 wraps to 3.
     */
    public void frontMusic() {
        oldPlayItem = currentListItem;
        currentListItem--;
        if (currentListItem < 0) currentListItem = songsInfos.size() - 1;
        playMusicIndex(currentListItem);
        EventBus.getDefault().post(new OnlineMusicMessage("ONLINE_UP_PLAY_ALUBM_SONGNAME", true));
    }

    /**
     * Posts the same event as track changes, with true only while the player is playing.
     */
    public void getCurrentPlayName() {
        if (mPlayer.isPlaying()) {
            EventBus.getDefault().post(new OnlineMusicMessage("ONLINE_UP_PLAY_ALUBM_SONGNAME", true));
        } else
            EventBus.getDefault().post(new OnlineMusicMessage("ONLINE_UP_PLAY_ALUBM_SONGNAME", false));
    }

    /**
     * 是否播放
     */
    public boolean isPlay() {
        return mPlayer.isPlaying();
    }

    /**
     * 得到歌曲的播放时长
     */
    public int getDuration() {
        // Returns 0 before the first playMusicIndex, and also for a negative duration from the
        // player.
        if(isIdle)
            return 0;
        return (mPlayer.getDuration() >= 0) ?
                mPlayer.getDuration() : 0;
    }


    /**
     * 得到当前的时长
     */
    public int getCurrentTime() {
        if (mPlayer.isPlaying())
            return mPlayer.getCurrentPosition();// 得到当前时长
        else
            return currentTime;
    }

    /**
     * seekbar手动拖动到某一点
     */
    public void seekTo(int pos) {
        // currentTime is also stored, so getCurrentTime shows the new spot while paused.
        mPlayer.seekTo(pos);
        currentTime = pos;
    }

    /**
     * seekbar手动拖动到某一点
     */
    public void showMoveTime(int pos) {
        // Changes only the time reported while not playing, without seeking, so a drag can be
        // shown before it is applied.
        currentTime = pos;
    }

    public void pausePlay() {
        if (mPlayer.isPlaying()) {
            // The position is saved before pausing, so getCurrentTime keeps reporting it after
            // isPlaying turns false.
            currentTime = mPlayer.getCurrentPosition();// 获取当前进度
            mPlayer.pause();
            sendBroadcastToPlayUI(false);

        } else if (isPrepare) {
            // Resumes the prepared source; focus is requested again if it was lost.
            mPlayer.start();
            whetherRegistered();
            sendBroadcastToPlayUI(true);
        } else {
            // Stopped, or not prepared yet: the current song is loaded again.
            playMusicIndex(currentListItem);
        }
    }


    /**
     * Sends the state two ways: an EventBus message and a local broadcast whose action and boolean
     * extra key are both ONLINE_PLAY_STATE.
     */
    private void sendBroadcastToPlayUI(boolean state) {
        // 发送EventBus事件
        EventBus.getDefault().post(new OnlineMusicMessage("ONLINE_NATIVEPLAY_STATE", state));
        // 发送应用内广播
        Intent intent = new Intent(ONLINE_PLAY_STATE);
        intent.putExtra(ONLINE_PLAY_STATE, state);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * 得到当前状态
     */
    public void getCurrentState() {
        // Unlike sendBroadcastToPlayUI, this posts only on EventBus.
        if (mPlayer.isPlaying()) {
            EventBus.getDefault().post(new OnlineMusicMessage("ONLINE_NATIVEPLAY_STATE", true));
        } else
            EventBus.getDefault().post(new OnlineMusicMessage("ONLINE_NATIVEPLAY_STATE", false));
    }

    public boolean isUrl() {
        return isUrl;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public List<MP3Info> getmParseSongs() {
        return mParseSongs;
    }

    public void setmParseSongs(List<MP3Info> mParseSongs) {
        this.mParseSongs = mParseSongs;
    }

    public String getSongUrl() {
        // Needs a non-null list and a valid currentListItem; the same holds for the two getters
        // below.
        return songsInfos.get(currentListItem).getUrl();
    }

    public String getSongName() {
        return songsInfos.get(currentListItem).getName();
    }

    public String getSingerName() {
        return songsInfos.get(currentListItem).getSingerName();
    }

    /**
     * 音乐列表排序
     * 总体有两种,
     * 1、一种是sortString是#,这种一般都是一个空格,没法在歌曲中找到开头是#的,这种比较一般不存在,但是还是做个比较
     * 2、还有一种是sortString是@,这种一般在画多选的索引时,标记为@在列表的最上方
     * 上面的两种情况,都会在列表的头位置显示排序的字母
     * 排除上面的这两种情况，其他按排序字母比较
     */
    @Override
    public int compare(MP3Info lhs, MP3Info rhs) {
        // A null sort letter on either side gives 1. Otherwise "@" sorts before anything and
        // anything sorts before "#": "@" vs "A" gives -1, "A" vs "#" gives -1, "#" vs "A" gives 1.
        // All other letters are compared as strings.
        if (lhs.getSortLetters() == null || rhs.getSortLetters() == null) {
            return 1;
        } else if (lhs.getSortLetters().equals("@") || rhs.getSortLetters().equals("#")) {
            return -1;
        } else if (lhs.getSortLetters().equals("#") || rhs.getSortLetters().equals("@")) {
            return 1;
        } else
            return lhs.getSortLetters().compareTo(rhs.getSortLetters());
    }

    public int getCurrentListItem() {
        return currentListItem;
    }

    public void setCurrentListItem(int currentListItem) {
        this.currentListItem = currentListItem;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public List<MP3Info> getSongsInfos() {
        // Creates and stores an empty list on first call; the playback methods read the field
        // directly, so until this or setSongsInfos runs they see null.
        if (songsInfos == null) {
            songsInfos = new ArrayList<>();
        }
        return songsInfos;
    }

    public void setSongsInfos(List<MP3Info> songsInfos) {
        this.songsInfos = songsInfos;
    }

    public void setmAlbumID(int mAlbumID) {
        this.mAlbumID = mAlbumID;
    }

    /**
     * Returned from onBind; getService gives bound clients this service instance.
     */
    public class CommBinder extends Binder {
        public OnlineMusicServic getService() {
            return OnlineMusicServic.this;
        }
    }

    public int getOldPlayItem() {
        return oldPlayItem;
    }

    public void setOldPlayItem(int oldPlayItem) {
        this.oldPlayItem = oldPlayItem;
    }

    private class AudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                // Only a lasting loss is handled, and only while playing: the player pauses and
                // focus is abandoned, so the next resume or play asks for it again.
                case AudioManager.AUDIOFOCUS_LOSS: // 音频焦点已经被丢失。由于不确定会丢失多久，所以为持久性状态
                    if (mPlayer.isPlaying()) {
                        mPlayer.pause();
                        isAudioFocus = false;
                        mAm.abandonAudioFocus(audioFocusListener);
                    }
                    break;
            }
        }
    }

}
