/*
 * Plays songs from the device audio library through one MediaPlayer and steps through a sorted
 * song list in order, single-repeat or random mode. A second feature loops live microphone audio
 * to the speaker through AudioRecord and AudioTrack. onCreate builds the player and the
 * record/track pair, requests audio focus, restores the play mode and last index from AppContent,
 * and preloads warning sounds into SoundPool on a background thread. Clients reach the instance
 * through CommBinder or the static holder, and must fill songsInfos with initMusicList or
 * setSongsInfos before any play, next or previous call, since those index it. Every play-state
 * change is announced both on EventBus and as a local broadcast, and each finished track calls
 * nextMusic(false), so playback keeps going through the list.
 */
package com.tordavio.tordavio_v3.service;

import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.EnvironmentalReverb;
import android.media.audiofx.Equalizer;
import android.media.audiofx.NoiseSuppressor;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.linkbluetooth.message.EventMessage;
import com.tordavio.tordavio_v3.linkbluetooth.modle.MP3Info;
import com.tordavio.tordavio_v3.uitl.MusicUtils;
import com.tordavio.tordavio_v3.uitl.SoundPoolMgr;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements Comparator so that initMusicList can pass this service itself to Collections.sort.
 */
public class MusicServic extends Service implements Comparator<MP3Info> {

    /**
     * Play mode values, stored under the "musicplaymode" key and switched on in nextMusic.
     */
    public static final int ORDER_MODE = 0;
    public static final int SINGLE_MODE = 1;
    public static final int RANDOM_MODE = 2;
    /**
     * Used both as the local broadcast action and as the boolean extra key in
     * sendBroadcastToPlayUI.
     */
    public static final String NATIVE_PLAY_STATE = "NATIVE_PLAY_STATE";

    private final IBinder mBinder = new CommBinder();

    private int playMode;
    /**
     * Index into songsInfos of the current song; -1 means none chosen yet, and pausePlay then
     * starts at index 0.
     */
    private int currentListItem = -1;
    /**
     * Position in milliseconds reported while not playing; it is set by pausePlay, seekTo,
     * showMoveTime and setCurrentTime.
     */
    private int currentTime = 0;
    private MediaPlayer mPlayer = null;
    /**
     * Index that was current before the latest nextMusic or frontMusic call.
     */
    private int oldPlayItem = -1;
    /**
     * Set to true by playMusicIndex, which loads songs by content URI.
     */
    private boolean isUrl = false;
    /**
     * True once a track has been loaded; pausePlay uses it to choose between toggling the player
     * and loading a new track, and stopPlay clears it.
     */
    private boolean isPlay = false;
    private boolean isStop = false;//记录音频是否打开状态

    /**
     * After initMusicList, songsInfos and mParseSongs refer to the same list object, so clearing
     * one empties the other.
     */
    private List<MP3Info> songsInfos;
    private List<MP3Info> mParseSongs;
    private Activity mActivity;
    private int mAlbumID;


    private AudioManager mAm;
    private boolean isAudioFocus = false;  //音乐焦点：标记音乐焦点是否已注册

    /**
     * Raw sound resource ids that initWarnRaw loads into the shared SoundPool.
     */
    public static int[] warnRaws = new int[]{R.raw.warn_1, R.raw.warn_2, R.raw.warn_3, R.raw.warn_4, R.raw.warn_5,
            R.raw.warn_6, R.raw.warn_7, R.raw.warn_8, R.raw.warn_9, R.raw.warn_10, R.raw.warn_11, R.raw.warn_12,
            R.raw.warn_13, R.raw.warn_14, R.raw.warn_15, R.raw.warn_16, R.raw.warn_17, R.raw.warn_18,
            R.raw.warn_19, R.raw.warn_20, R.raw.warn_21, R.raw.warn_22, R.raw.warn_23, R.raw.warn_24,
            R.raw.warn_25, R.raw.warn_26};


    /**
     * Static reference read by the Bluetooth receiver to reach the service.
     */
    private static MusicServic musicPlayService;

    public static MusicServic getMusicService() {
        return musicPlayService;
    }

    public static void setMusicPlayService(MusicServic musicService) {
        musicPlayService = musicService;
    }

    /**
     * Returned from onBind so that bound clients can call this instance directly.
     */
    public class CommBinder extends Binder {
        public MusicServic getService() {

            return MusicServic.this;
        }
    }

    EnvironmentalReverb reverb;
    Equalizer mEqualizer;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void openMediaBtnListener() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

    }

    public void closeMediaBtnListener() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }
        init();

        mAm = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE); //获取audioManager实例
        // The listener must exist before startAudioListener runs, because requestAudioFocus
        // registers it.
        mAudioFocusChangeListener = new AudioFocusChangeListener();


        startAudioListener();


        // Falls back to ORDER_MODE when no mode has been saved.
        playMode = AppContent.getInstance().getInt("musicplaymode", ORDER_MODE);

        // Restores the index that playMusicIndex saved under "lastItem".
        currentListItem = AppContent.getInstance().getInt("lastItem");


        // Sample load results are only logged; a failed load does not stop playback.
        SoundPoolMgr.getInstance(MusicServic.this).mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                Log.e("TAG", String.format("sampleId:%s   status:%s", sampleId, status));
            }
        });
        // Runs after init() and the focus request; the sounds finish loading asynchronously.
        initWarnRaw();
        Log.e("TAG", String.format("开始加载"));

    }

    /**
     * Requests focus on the music stream; the result is only logged, and isAudioFocus lets
     * whetherRegistered skip later requests.
     */
    private void startAudioListener() {
        // 1表示获取永久焦点
        int focus = mAm.requestAudioFocus(mAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN); //1是获取永久焦点。
        isAudioFocus = true;
        Log.e("TAGs", "lk startAudioListener: " + focus);
    }

    /**
     * Called after playMusic, playMusicIndex and the resume branch of pausePlay, so focus released
     * by the focus listener is requested again on the next play.
     */
    private void whetherRegistered() { //判断一下当前焦点标识，如果当前标识显示没注册，需重新注册焦点监听器。
        if (!isAudioFocus) {
            startAudioListener();
        }

    }

    @Override
    public void onDestroy() {
        // Focus is released first, then stopVoice clears isRecording so that any running
        // RecordPlayThread leaves its loop.
        mAm.abandonAudioFocus(mAudioFocusChangeListener); //释放焦点
        stopVoice();
        AppContent.getInstance().appData.micSwState = 0;
        SoundPoolMgr.getInstance(MusicServic.this).release();

        super.onDestroy();
    }

    /**
     * Recreates the player after mediaClose; every play, pause and query method dereferences
     * mPlayer, so it must be non-null before they run.
     */
    public void mediaInit() {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }
    }

    /**
     * Leaves mPlayer null until mediaInit is called again.
     */
    public void mediaClose() {
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = null;
    }

    /**
     * Plays a URL or path string without changing currentListItem; prepare() loads synchronously,
     * and the "playing" state is announced before loading, even if loading then fails.
     */
    public void playMusic(final String url) {
        sendBroadcastToPlayUI(true);

        try {
            // Returns the player to the idle state, which setDataSource requires whether or not a
            // track was loaded before.
            mPlayer.reset();
            isPlay = true;
            mPlayer.setDataSource(url);
            mPlayer.prepare();
            mPlayer.start();
            // Each completion advances through nextMusic(false), so in SINGLE_MODE the same index
            // replays.
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    nextMusic(false);
                }
            });
        } catch (Exception e) {
            // Failures are printed and swallowed; focus is still checked afterwards.
            e.printStackTrace();
        }//end of try
        whetherRegistered();

    }//end of playMusic

    /**
     * The parameter shadows the field; the field is updated only after the load attempt, so
     * callers such as nextMusic set the field first and pass it in.
     */
    public void playMusicIndex(int currentListItem) {
        Log.e("TAGGA", "navate playMusicIndex: " + currentListItem);

        try {
            mPlayer.reset();
            isUrl = true;
            isPlay = true;
            ContentResolver resolver = getBaseContext().getContentResolver();
            // The file is opened by content URI from the song id, not by path, and read through
            // its file descriptor, which is closed once the player has it.
            try (ParcelFileDescriptor song = resolver.openFileDescriptor(getMusicUriById(songsInfos.get(currentListItem).id), "r")) {
                mPlayer.setDataSource(song.getFileDescriptor());
            }
            mPlayer.prepare();
            mPlayer.start();

            // The completion listener is set after start; any completion advances with
            // isUserRequest false.
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.e("TAGGa", "navate onCompletion: ");
                    nextMusic(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }//end of try

        // Saved even when the load above failed, including an out-of-range index whose exception
        // was caught; onCreate reads this "lastItem" value back.
        this.currentListItem = currentListItem;
        AppContent.getInstance().saveData("lastItem", this.currentListItem);

        sendBroadcastToPlayUI(true);
        whetherRegistered();

    }

    /**
     * 停止音乐
     */
    public void stopPlay() {
        // The old player is released and a fresh idle one is created, so mPlayer stays non-null
        // for later calls.
        mPlayer.stop();
        mPlayer.release();
        mPlayer = null;
        mPlayer = new MediaPlayer();
        isPlay = false;

        sendBroadcastToPlayUI(false);
        // The index is saved under "lastPlayitem", a separate key from the "lastItem" that
        // onCreate reads.
        AppContent.getInstance().saveData("lastPlayitem", getCurrentListItem());

    }

    /**
     * Chooses the next index by play mode, then plays it; isUserRequest matters only in
     * SINGLE_MODE. Example with 5 songs at index 4: ORDER_MODE gives 5, which is not less than 5,
     * so it wraps to 0. SINGLE_MODE from a completion keeps index 4 and replays it, while a user
     * request wraps to 0 the same way.
     */
    public void nextMusic(boolean isUserRequest) {
        int current = currentListItem;
        oldPlayItem = current;
        switch (playMode) {
            case ORDER_MODE://顺序播放
                current += 1;
                if (current >= songsInfos.size()) {
                    current = 0;
                }
                currentListItem = current;
                break;
            case SINGLE_MODE://单曲循环
                if (isUserRequest) {
                    current += 1;
                    currentListItem = current;
                }

                // Also brings an index that is out of range for a shrunken list back to 0, even
                // without a user request.
                if (currentListItem >= songsInfos.size()) {
                    current = 0;
                    currentListItem = current;
                }
                break;
            case RANDOM_MODE://随机播放
                // An empty list makes nextInt(0) throw IllegalArgumentException, which is not
                // caught here.
                Random random = new Random();
                int nextItem = random.nextInt(songsInfos.size());
                // Redraws until the pick differs from the current index; with one song the loop is
                // skipped and index 0 plays.
                while (nextItem == currentListItem && songsInfos.size() > 1) {
                    nextItem = random.nextInt(songsInfos.size());
                }
                currentListItem = nextItem;
                break;
            // An unknown mode leaves the index unchanged, so the current song replays.
            default:
                break;
        }//end of sw.
        playMusicIndex(currentListItem);

        // Posted after playMusicIndex returns, so listeners read the new current song.
        EventBus.getDefault().post(new EventMessage("UP_PLAY_ALUBM_SONGNAME", true));
    }


    /**
     * Ignores play mode and always steps back by one with wrap-around; for example, at index 0 in
     * a 5-song list it moves to index 4.
     */
    public void frontMusic() {
        int current = currentListItem;
        oldPlayItem = current;
        current -= 1;
        if (current < 0) {
            current = songsInfos.size() - 1;
        }
        currentListItem = current;

        playMusicIndex(currentListItem);

        EventBus.getDefault().post(new EventMessage("UP_PLAY_ALUBM_SONGNAME", true));
    }

    /**
     * 获取当前播放状态播发给播放界面
     *
     */
    public void getCurrentPlayName() {
        // Reports the live playing state under the song-name event, so the UI can refresh the
        // title together with the state.
        if (mPlayer.isPlaying()) {
            EventBus.getDefault().post(new EventMessage("UP_PLAY_ALUBM_SONGNAME", true));
        } else {
            EventBus.getDefault().post(new EventMessage("UP_PLAY_ALUBM_SONGNAME", false));
        }
    }

    public boolean isPlay() {
        return mPlayer.isPlaying();
    }

    public int getDuration() {
        // A negative duration is reported as 0.
        return mPlayer.getDuration() >= 0 ? mPlayer.getDuration() : 0;
    }

    /**
     * While paused or stopped it returns the cached value, so a position set by showMoveTime or
     * seekTo is shown without the player running.
     */
    public int getCurrentTime() {
        if (mPlayer.isPlaying()) {
            return mPlayer.getCurrentPosition();
        } else {
            return currentTime;
        }

    }

    public void seekTo(int time) {
        mPlayer.seekTo(time);
        // Cached so that getCurrentTime returns the seek target while the player is paused.
        currentTime = time;


    }

    /**
     * Only moves the displayed position; the player is not seeked.
     */
    public void showMoveTime(int time) {
        currentTime = time;
    }

    /**
     * Three cases: a loaded track that is playing is paused and its position cached; a loaded
     * track that is paused is resumed; with nothing loaded, the current index is played, or index
     * 0 when it is -1.
     */
    public void pausePlay() {
        if (isPlay) {
            if (mPlayer.isPlaying()) {
                currentTime = mPlayer.getCurrentPosition();
                mPlayer.pause();
                sendBroadcastToPlayUI(false);
            } else {
                mPlayer.start();
                sendBroadcastToPlayUI(true);
                whetherRegistered();
            }
        } else {
            if (currentListItem != -1) {
                playMusicIndex(currentListItem);
            } else {
                playMusicIndex(0);
            }
        }//end of if..else..
    }


    /**
     * 发送当前播发状态
     */
    private void sendBroadcastToPlayUI(boolean play) {
        Log.e("TAG", "sendBroadcastToPlayUI: " + play);

        // The EventBus key and the local broadcast action are different strings, so each receiver
        // must use the one for its own channel.
        EventBus.getDefault().post(new EventMessage("NATIVEPLAY_STATE", play));

        Intent intent = new Intent(NATIVE_PLAY_STATE);
        intent.putExtra(NATIVE_PLAY_STATE, play);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * 获取当前播放状态播发给播放，小播放条
     * 播放界面
     */
    public void getCurrentState() {
        // Posts the player's live state, not isPlay, so a track that is loaded but paused reports
        // false.
        if (mPlayer.isPlaying()) {
            EventBus.getDefault().post(new EventMessage("NATIVEPLAY_STATE", true));
        } else {
            EventBus.getDefault().post(new EventMessage("NATIVEPLAY_STATE", false));
        }
    }

    /**
     * 刷新本地歌曲变动
     */
    public void getRefreshList() {
        // Clears both lists before reloading; unlike initMusicList, the reloaded list is not
        // sorted.
        mParseSongs.clear();
        songsInfos.clear();
        mParseSongs = MusicUtils.getAll(this);
        songsInfos = mParseSongs;
    }

    /**
     * 判断资源来源 url 本地资源
     *
     */
    public boolean isUrl() {
        return isUrl;
    }

    public int getPlayMode() {
        // Re-reads the saved mode each time, overwriting the field with the stored value.
        playMode = AppContent.getInstance().getInt("musicplaymode", ORDER_MODE);
        return playMode;
    }

    public void setPlayMode(int playMode) {
        AppContent.getInstance().saveData("musicplaymode", playMode);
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
        // These song getters throw when currentListItem is -1 or beyond the list.
        return songsInfos.get(currentListItem).getUrl();
    }

    public String getSongName() {
        return songsInfos.get(currentListItem).getName();
    }

    public String getSingerName() {
        return songsInfos.get(currentListItem).getSingerName();
    }

    //初始化音乐列表
    public void initMusicList() {
        mParseSongs = MusicUtils.getAll(this);
        // Sorts in place with compare, then shares the sorted list as songsInfos.
        Collections.sort(mParseSongs, this);
        songsInfos = mParseSongs;
    }


    @Override
    public int compare(MP3Info lhs, MP3Info rhs) {
        // An item without a sort key goes after one with a key; equal keys keep their order.
        if (lhs.getSortLetters() == null || rhs.getSortLetters() == null) {
            // Boolean.compare(false, true) is -1, so a keyed item sorts before an unkeyed one, and
            // two unkeyed items compare as 0.
            return Boolean.compare(lhs.getSortLetters() == null, rhs.getSortLetters() == null);
        } else {
            // 按照拼音首字母排序
            if (lhs.getSortLetters().equals(rhs.getSortLetters())) {
                return 0;
            } else if (lhs.getSortLetters().equals("@")
                    || rhs.getSortLetters().equals("#")) {
                return -1;
            } else if (lhs.getSortLetters().equals("#")
                    || rhs.getSortLetters().equals("@")) {
                return 1;
            } else {
                // Other keys compare as strings, for example "B" against "A" gives a positive
                // result.
                return lhs.getSortLetters().compareTo(rhs.getSortLetters());
            }
        }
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
        return songsInfos;
    }

    public void setSongsInfos(List<MP3Info> songsInfos) {
        this.songsInfos = songsInfos;
    }

    public void setmAlbumID(int mAlbumID) {
        this.mAlbumID = mAlbumID;
    }

    public int getOldPlayItem() {
        return oldPlayItem;
    }

    public void setOldPlayItem(int oldPlayItem) {
        this.oldPlayItem = oldPlayItem;
    }


    /**
     * ****************************************************************音效
     */
    static int frequency = 16000;
    /**
     * Recording and playback share mono 16-bit PCM at the same rate, so bytes read from the mic
     * can be written to the track unchanged.
     */
    static int channelConfiguration = AudioFormat.CHANNEL_CONFIGURATION_MONO;
    static int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
    public AudioRecord audioRecord;
    public AudioTrack audioTrack;
    /**
     * Minimum buffer sizes in bytes for the rate chosen in init.
     */
    int recBufSize, playBufSize;
    public AudioManager audioManager;
    /**
     * Loop flag for RecordPlayThread: the thread sets it to true and stopVoice clears it.
     */
    boolean isRecording = false;

    /**
     * Starts a new thread on each call; every thread uses the single audioRecord and audioTrack
     * built in init.
     */
    public void startVoice() {
        RecordPlayThread rpt = new RecordPlayThread();
        rpt.start();
    }

    /**
     * 设置音乐音量
     *
     * @param l 左
     * @param r 右
     */
    public void setVolume(float l, float r) {
        // Sets the music player's volume only; the voice loop's track volume is set separately in
        // init.
        mPlayer.setVolume(l, r);
    }

    /**
     * 停止话音
     */
    public void stopVoice() {
        // The loop ends after its current read and write, then the thread stops the recorder and
        // track; music volume goes back to full.
        isRecording = false;
        setVolume(1.0f, 1.0f);
    }

    /**
     * Called from onCreate before any startVoice; it builds the one recorder and track pair that
     * every voice thread uses.
     */
    public void init() {

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        String sampleRate = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
        // The system reports the output rate as a string; a rate not reported (null) or reported
        // as 0 falls back to 44100 Hz so the buffer sizes below are computed for a usable rate.
        frequency = sampleRate == null ? 0 : Integer.parseInt(sampleRate);
        if (frequency == 0) {
            frequency = 44100;
        }
        recBufSize = AudioRecord.getMinBufferSize(frequency, channelConfiguration, audioEncoding);
        playBufSize = AudioTrack.getMinBufferSize(frequency, channelConfiguration, audioEncoding);

        // The recorder gets ten times its minimum buffer, while the track uses just its minimum.
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, frequency,
                channelConfiguration, audioEncoding, recBufSize * 10);

        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, frequency,
                channelConfiguration, audioEncoding, playBufSize, AudioTrack.MODE_STREAM);

        audioTrack.setStereoVolume(1.0F, 1.0F);//设置当前音量大小
    }

    /**
     * Pipes microphone input to the music stream until isRecording becomes false, with echo
     * cancelling, gain control and noise suppression turned on where the device supports them.
     */
    class RecordPlayThread extends Thread {

        public RecordPlayThread() {
        }

        @Override
        public void run() {
            try {

                isRecording = true;

                // Each pass reads into this buffer and writes the whole buffer to the track; the
                // count returned by read is not used.
                byte[] buffer = new byte[recBufSize];

                //开启音频设备，准备播放
                audioRecord.startRecording();
                audioTrack.play();
                //回声消除
                AcousticEchoCanceler aec = AcousticEchoCanceler.create(audioRecord.getAudioSessionId());
                if (AcousticEchoCanceler.isAvailable()) {
                    aec.setEnabled(true);
                    Log.e("TAG", "AcousticEchoCanceler开启");

                }
                //自动增益
                AutomaticGainControl agc = AutomaticGainControl.create(audioRecord.getAudioSessionId());
                if (AutomaticGainControl.isAvailable()) {
                    Log.e("TAG", "AcousticEchoCanceler开启");
                    agc.setEnabled(true);
                }
                //噪声抑制
                NoiseSuppressor ns = NoiseSuppressor.create(audioRecord.getAudioSessionId());
                if (NoiseSuppressor.isAvailable()) {
                    ns.setEnabled(true);
                    Log.e("TAG", "NoiseSuppressor开启");
                }

                // Posted only after recording and playback have started and the effects are set
                // up.
                EventBus.getDefault().post(new EventMessage("Turning on recording success"));

                while (isRecording) {
                    audioRecord.read(buffer, 0, recBufSize); //fill buffer with voice data
                    audioTrack.write(buffer, 0, recBufSize);//播放
                }

                // Stops the track before the recorder, then releases the effects.
                audioTrack.stop();
                audioRecord.stop();

                // 设备不支持的音效为 null
                if (aec != null) {
                    aec.release();
                }
                if (agc != null) {
                    agc.release();
                }
                if (ns != null) {
                    ns.release();
                }


            } catch (Throwable t) {
                // Any throwable during setup or the loop ends the thread with a failure event.
                EventBus.getDefault().post(new EventMessage("Turning on recording failed"));
            }
        }
    }

    public SoundPoolMgr getSoundPoolMgr() {
        // Returns the shared SoundPoolMgr instance tied to this service.
        SoundPoolMgr SPMgr = SoundPoolMgr.getInstance(MusicServic.this);

        return SPMgr;
    }


    public static Uri getMusicUriById(long id) {
        // Appends the MediaStore id to the external audio content URI; for example, id 42 gives
        // that URI with "/42" at the end.
        return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
    }


    private void initWarnRaw() {
        // Emits one item on the io scheduler so that all 26 warning sounds load off the main
        // thread.
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer s) throws Exception {
                        for (int id : warnRaws) {
                            SoundPoolMgr.getInstance(MusicServic.this).load(id);
                        }
                    }
                });


    }


    private AudioFocusChangeListener mAudioFocusChangeListener; //音乐焦点监听

    /**
     * Reacts only to permanent focus loss while music is playing; transient losses and gains are
     * ignored.
     */
    private class AudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS && mPlayer.isPlaying()) { //-1：永久失去音频焦点，暂停当前播放
                mPlayer.pause();
                // Clearing this flag makes whetherRegistered request focus again on the next play.
                isAudioFocus = false; //标记焦点已释放，下次播放时重新申请

                mAm.abandonAudioFocus(mAudioFocusChangeListener); //暂停后释放焦点
                Log.e("TAGs", "lk onAudioFocusChange: " + focusChange);
            }
        }
    }


    /**
     * Handles connection changes for both the headset and A2DP profiles; only the disconnected
     * state takes action.
     */
    private BroadcastReceiver a2dpPlugReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            switch (action) {

                case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
                case BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED:
                    // A missing state extra gives -1, which matches no case.
                    int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                    switch (state) {
                        case BluetoothProfile.STATE_CONNECTING:
                            Log.e("TAG", "BluetoothProfile.STATE_CONNECTING");
                            break;
                        case BluetoothProfile.STATE_CONNECTED:
                            Log.e("TAG", "BluetoothProfile.STATE_CONNECTED");
                            break;
                        case BluetoothProfile.STATE_DISCONNECTING:
                            Log.e("TAG", "BluetoothProfile.STATE_DISCONNECTING");
                            break;
                        case BluetoothProfile.STATE_DISCONNECTED:
                            //蓝牙断开：停止话音并通知
                            MusicServic.getMusicService().stopVoice();
                            AppContent.getInstance().appData.micSwState = 0;
                            if (AppContent.getInstance().appData.micSwState == 1) {
                                AppContent.getInstance().appData.micSwState = 0;
                            }
                            // Tells listeners that the Bluetooth audio link dropped after the
                            // voice loop has been told to stop.
                            EventBus.getDefault().post(new EventMessage("A2DP_DISCONNECT"));
                            Log.e("TAG", "BluetoothProfile.STATE_DISCONNECTED");
                            break;
                    }

                    break;
                default:
            }
        }
    };


}//end of class.
