/*
 * Shows the playback screen for the shared online music service and keeps it in step with that
 * service. initView takes the service from AppContent, switches the Bluetooth controller to
 * speech-music mode and wires the buttons and seek bar. A self-reposting runnable refreshes the
 * seek bar and time labels every 100 ms; dragging the bar pauses that loop, and releasing it
 * restarts the loop and seeks. Play-state changes arrive as OnlineMusicMessage events, which
 * update the title, play icon and album animation. Each event then reloads the artwork, first as a
 * round album image and then as a blurred background.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.tordavio.library.SCCControler;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.base.BaseFragment;
import com.tordavio.tordavio_v3.databinding.LbMusicBinding;
import com.tordavio.tordavio_v3.linkbluetooth.activity.presenter.OnlineMusicPresenter;
import com.tordavio.tordavio_v3.linkbluetooth.constant.GlobalVariable;
import com.tordavio.tordavio_v3.linkbluetooth.dialog.VolumePopupWindow;
import com.tordavio.tordavio_v3.linkbluetooth.message.AudioMessage;
import com.tordavio.tordavio_v3.linkbluetooth.message.OnlineMusicMessage;
import com.tordavio.tordavio_v3.linkbluetooth.modle.MessageMode;
import com.tordavio.tordavio_v3.service.OnlineMusicServic;
import com.tordavio.tordavio_v3.uitl.BlurTransformation;
import com.tordavio.tordavio_v3.uitl.CircleTransformation;
import com.tordavio.tordavio_v3.uitl.TimeFormat;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpeechMusicFragment extends BaseFragment<OnlineMusicPresenter> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private LbMusicBinding musicBinding;

    /**
     * The only handler for updateThread, so posting to it and removing callbacks from it is how
     * the progress loop starts and stops.
     */
    private Handler mHandler = new Handler();

    /**
     * Each tap on the title's right button replaces this with a new popup, and onDestroyView
     * dismisses only the last one stored here.
     */
    private VolumePopupWindow volume;

    /**
     * Set in initView from AppContent. Every playback command and every progress reading goes
     * through this one service.
     */
    private OnlineMusicServic musicServic;

    /**
     * The delayed state read from onResume, kept so that a later resume can dispose it before it
     * fires and schedule a fresh one.
     */
    private Disposable timeDisposable;

    @Override
    protected OnlineMusicPresenter createPresenter() {
        return new OnlineMusicPresenter();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Log.e("TAG", "native onVisible: " + musicBinding);
    }
    @Override
    protected void inVisible() {
        super.inVisible();
        Log.e("TAG", "native inVisible: " + musicBinding);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding must exist before setStatusbar and initView, which both reach views through
        // it.
        musicBinding = DataBindingUtil.inflate(inflater, R.layout.lb_music, container, false);
        openKeyListener();
        EventBus.getDefault().register(this);
        setStatusbar(musicBinding.lbTitle);
        initView();
        // Starts the progress loop at once; onDestroyView removes it again.
        mHandler.post(updateThread);
        return musicBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (musicServic != null) {
            // Repeated resumes leave at most one pending read.
            if (timeDisposable != null && !timeDisposable.isDisposed())
                timeDisposable.dispose();
            // After 100 ms, on the main thread, the service is asked for its current state and the
            // play-mode icon is redrawn from the service's mode.
            timeDisposable = Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    musicServic.getCurrentState();
                    /*设置按钮样式*/
                    setPlayModeBtn(musicServic.getPlayMode());
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView, so no events reach this fragment after its view is
        // gone.
        EventBus.getDefault().unregister(this);
        if (volume != null) {
            // Only the most recently opened popup is dismissed.
            volume.getPopup().dismiss();
        }
        // Without this the runnable keeps reposting itself and writing to the binding after the
        // view is destroyed.
        mHandler.removeCallbacks(updateThread);
    }

    private void initView() {
        musicServic = AppContent.getInstance().onlineServic;
        // Puts the Bluetooth device into the speech-music audio mode whenever the view is built.
        SCCControler.getInstance().getBTController().switchMode(GlobalVariable.DEVICE_AUDIO_SPEECH_MUSIC);
        /*返回*/
        musicBinding.lbTitleLeftLy.setVisibility(View.VISIBLE);
        musicBinding.lbTitleLeftTv.setText(R.string.lb_back_btn);
        musicBinding.lbTitleLeftLy.setOnClickListener(this);
        /*名称*/
        musicBinding.lbTitleCenter.setText(R.string.lb_speech_view_title);
        /*声量控制*/
        musicBinding.lbTitleRight.setVisibility(View.VISIBLE);
        musicBinding.lbTitleRight.setOnClickListener(this);

        /*播放*/
        musicBinding.lbMusicPlay.setOnClickListener(this);
        /*播放模式*/
        musicBinding.lbMusicPlayMode.setOnClickListener(this);
        /*下一首*/
        musicBinding.lbMusicNext.setOnClickListener(this);
        /*上一首*/
        musicBinding.lbMusicPre.setOnClickListener(this);
        /*列表*/
        musicBinding.lbMusicPlaylist.setOnClickListener(this);
        /*进度条*/
        musicBinding.lbMusicSeekbar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lb_title_left_ly:
                EventBus.getDefault().post(new AudioMessage("ITEM_FRAGMENT_BACK_BTN"));
                break;
            case R.id.lb_title_right:
                // Places the popup from the bottom edge of the right title view with Gravity.TOP.
                volume = new VolumePopupWindow(getActivity().getWindowManager(), getActivity(), musicBinding.lbTitleRight.getBottom(), Gravity.TOP, 5);
                break;
            case R.id.lb_music_play:
                // Play, next, previous and playlist do nothing while the service has no song list
                // or an empty one.
                if(musicServic.getSongsInfos() == null || musicServic.getSongsInfos().size() == 0)return;
                getPresenter().playBtn();
                break;
            case R.id.lb_music_play_mode:
                // The presenter turns the current mode into a map with a "tips" text and a "mode"
                // Integer. The text is shown as a toast, the mode is stored in the service, and
                // the icon is updated to match.
                HashMap<String, Object> stringObjectHashMap = getPresenter().getPlayMode(musicServic.getPlayMode());
                AppContent.getInstance().getCustomToast().show(stringObjectHashMap.get("tips").toString(), 100, Gravity.CENTER);
                musicServic.setPlayMode((Integer) stringObjectHashMap.get("mode"));
                /*设置按钮样式*/
                setPlayModeBtn((Integer) stringObjectHashMap.get("mode"));
                break;
            case R.id.lb_music_next:
                if(musicServic.getSongsInfos() == null || musicServic.getSongsInfos().size() == 0)return;
                musicServic.nextMusic(true);
                break;
            case R.id.lb_music_pre:
                if(musicServic.getSongsInfos() == null || musicServic.getSongsInfos().size() == 0)return;
                musicServic.frontMusic();
                break;
            case R.id.lb_music_playlist:
                if(musicServic.getSongsInfos() == null || musicServic.getSongsInfos().size() == 0)return;
                Intent intent = new Intent(getActivity(), SpeechMusicList.class);
                startActivitys(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set by updateThread arrives with fromUser false, so only real drags reach the
        // lines below.
        if(!fromUser) return;
        // Stops the loop so that the 100 ms refresh does not pull the thumb back to the playing
        // position, while the label follows the drag.
        mHandler.removeCallbacks(updateThread);
        musicBinding.lbMusictimeStart.setText(TimeFormat.formatTimeNative(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Restarts the loop and seeks to where the thumb was released. Progress is in the same
        // units as getCurrentTime, because the bar's max comes from getDuration.
        mHandler.post(updateThread);
        musicServic.seekTo(musicBinding.lbMusicSeekbar.getProgress());
    }

    /**
     * Sets max before progress so that a new track's position is not clamped to the old maximum.
     * For example, with duration 200000 and current time 5000, the bar becomes max 200000 and
     * progress 5000, and both labels are formatted by TimeFormat.
     */
    private Runnable updateThread = new Runnable() {
        @Override
        public void run() {
            if (musicServic != null) {
                musicBinding.lbMusicSeekbar.setMax(musicServic.getDuration());
                musicBinding.lbMusicSeekbar.setProgress(musicServic.getCurrentTime());
                musicBinding.lbMusictimeStart.setText(TimeFormat.formatTimeNative(musicServic.getCurrentTime()));
                musicBinding.lbMusictimeEnd.setText(TimeFormat.formatTimeNative(musicServic.getDuration()));
            }
            // Reposts even when the service is null, so the loop keeps polling until its callbacks
            // are removed.
            mHandler.postDelayed(updateThread, 100);
        }
    };

    /**
     * Delivered on the main thread, so the handler can write to views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(OnlineMusicMessage message){
        switch (message.getAction()){
            case "ONLINE_NATIVEPLAY_STATE":
                // The payload is a Boolean. True shows the play image, spins both album views and
                // hides the main activity's indicator when there is one. False shows the pause
                // image and stops the spin.
                if ((boolean)message.getObj()){
                    musicBinding.lbMusicNameandsinger.lbMusicName.setText(musicServic.getSongName());
                    musicBinding.lbMusicNameandsinger.lbMusicSinger.setText(musicServic.getSingerName());
                    musicBinding.lbMusicPlay.setImageResource(R.mipmap.lb_music_play_daytime);
                    musicBinding.lbMusicAlbum.startAnim();
                    musicBinding.lbMusicAlbumBtm.startAnim();
                    if(LbMainActivity.getInstance().indicator != null){
                        LbMainActivity.getInstance().indicator.setIndicatorState(View.GONE, false);
                    }
                }else{
                    musicBinding.lbMusicNameandsinger.lbMusicName.setText(musicServic.getSongName());
                    musicBinding.lbMusicNameandsinger.lbMusicSinger.setText(musicServic.getSingerName());
                    musicBinding.lbMusicPlay.setImageResource(R.mipmap.lb_music_pause_daytime);
                    musicBinding.lbMusicAlbum.stopAnim();
                    musicBinding.lbMusicAlbumBtm.stopAnim();
                }
                // The artwork is reloaded in both branches, because the current track may have
                // changed.
                setAlbumImage();
                break;
            case "1232":
                MessageMode object = (MessageMode) message.getObj();
                break;
        }
    }

    /**
     * Kept in a field so that the Target stays strongly referenced while Picasso loads into it.
     */
    Target targetAlbum = new Target() {
        @Override public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
            musicBinding.lbMusicAlbum.setImageBitmap(bitmap);
            musicBinding.lbMusicMask.setVisibility(View.VISIBLE);
            musicBinding.lbMusicBg.setVisibility(View.VISIBLE);
            // After 300 ms, the blurred background is loaded from the current item's picUrl, read
            // when the timer fires. It uses radius 25 and is cropped to the background's size.
            Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    Picasso.get().load(musicServic.getSongsInfos().get(musicServic.getCurrentListItem()).picUrl)
                            .transform(new BlurTransformation(getActivity(), 25))
                            .resize(musicBinding.lbMusicBg.getWidth(), musicBinding.lbMusicBg.getHeight()).centerCrop()
                            .into(musicBinding.lbMusicBg, new Callback() {
                                @Override
                                public void onSuccess() {

                                }
                                @Override
                                public void onError(Exception e) {
                                    // If the blurred load fails, both background layers are hidden
                                    // again.
                                    musicBinding.lbMusicBg.setVisibility(View.GONE);
                                    musicBinding.lbMusicMask.setVisibility(View.GONE);
                                }
                            });
                }
            });
        }
        @Override public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // If the round image fails, the default album art is shown and the background layers
            // are hidden.
            musicBinding.lbMusicAlbum.setImageResource(R.mipmap.lb_music_album);
            musicBinding.lbMusicBg.setVisibility(View.GONE);
            musicBinding.lbMusicMask.setVisibility(View.GONE);
        }
        @Override public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    private void setAlbumImage() {
        // Does nothing until the album view has been laid out, because the resize uses its
        // measured width and height.
        if (musicServic != null && musicBinding.lbMusicAlbum.getWidth() != 0) {
            // An empty picUrl skips Picasso and falls back to the default art with no background.
            if(musicServic.getSongsInfos().get(musicServic.getCurrentListItem()).picUrl.length() > 0){
                Picasso.get().load(musicServic.getSongsInfos().get(musicServic.getCurrentListItem()).picUrl)
                        .transform(new CircleTransformation())
                        .error(R.mipmap.lb_music_album)
                        .resize(musicBinding.lbMusicAlbum.getWidth(), musicBinding.lbMusicAlbum.getHeight())
                        .into(targetAlbum);
            }else{
                musicBinding.lbMusicAlbum.setImageResource(R.mipmap.lb_music_album);
                musicBinding.lbMusicBg.setVisibility(View.GONE);
                musicBinding.lbMusicMask.setVisibility(View.GONE);
            }
        }
    }

    private void setPlayModeBtn(int playMode) {
        // Only the three service mode constants change the icon; any other value leaves the
        // current icon in place.
        switch (playMode) {
            case OnlineMusicServic.ORDER_MODE:
                musicBinding.lbMusicPlayMode.setImageResource(R.mipmap.lb_music_loop_daytime);
                break;
            case OnlineMusicServic.SINGLE_MODE:
                musicBinding.lbMusicPlayMode.setImageResource(R.mipmap.lb_music_single_daytime);
                break;
            case OnlineMusicServic.RANDOM_MODE:
                musicBinding.lbMusicPlayMode.setImageResource(R.mipmap.lb_music_random_daytime);
                break;
        }
    }

    @Override
    protected void onBack() {
        super.onBack();
        // Hardware back sends the same message as the title's back button.
        EventBus.getDefault().post(new AudioMessage("ITEM_FRAGMENT_BACK_BTN"));
    }
}
