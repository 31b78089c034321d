/*
 * Drives a local-music playback screen on top of a MusicServic taken from AppContent. Buttons and
 * the seek bar send commands to the service or the presenter, while "NATIVEPLAY_STATE" EventBus
 * events and a 100 ms Handler loop pull state back into the layout. onCreateView must run first:
 * it inflates the binding, registers for events, wires listeners and starts the refresh loop;
 * onDestroyView unregisters, dismisses the volume popup and stops the loop. Album art is loaded in
 * two stages: a circular cover into a Picasso Target, then, 300 ms later, a blurred copy of the
 * same album-art URI as the background. Dragging the seek bar pauses the refresh loop so the
 * user's position is not overwritten until the drag ends and a seek is issued.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.tordavio.library.SCCControler;
import com.tordavio.library.business.SCCMusicCtrl;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.base.BaseFragment;
import com.tordavio.tordavio_v3.databinding.LbMusicBinding;
import com.tordavio.tordavio_v3.linkbluetooth.activity.presenter.NativeMusicPresenter;
import com.tordavio.tordavio_v3.linkbluetooth.dialog.VolumePopupWindow;
import com.tordavio.tordavio_v3.linkbluetooth.message.AudioMessage;
import com.tordavio.tordavio_v3.linkbluetooth.message.EventMessage;
import com.tordavio.tordavio_v3.linkbluetooth.modle.MP3Info;
import com.tordavio.tordavio_v3.service.MusicServic;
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

/**
 * 本地音乐播放
 */
public class NativeMusicFragment extends BaseFragment<NativeMusicPresenter> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /** 本地音乐 binding */
    private LbMusicBinding musicBinding;
    /** 音乐服务 */
    private MusicServic musicServic;
    /** 音量弹出框 */
    private VolumePopupWindow volume;

    /** 进度条刷新 */
    private Handler mHandler = new Handler();
    /**
     * Handle of the one-shot timer scheduled in onResume, kept so that a later resume can cancel a
     * timer that is still pending.
     */
    private Disposable timeDisposable;
    /**
     * Self-rescheduling refresh task: each run copies duration and current position from the
     * service into the seek bar and the two time labels, then posts itself again 100 ms later, so
     * it keeps running until removeCallbacks is called.
     */
    private Runnable updateThread = new Runnable() {
        public void run() {
            if (musicServic != null) {
                //获得歌曲现在播放位置并设置成播放进度条的值
                musicBinding.lbMusicSeekbar.setMax(musicServic.getDuration());
                // Max is set before progress on every tick, so progress is clamped against the
                // current song's length rather than the previous song's.
                musicBinding.lbMusicSeekbar.setProgress(musicServic.getCurrentTime());
                musicBinding.lbMusictimeStart.setText(TimeFormat.formatTimeNative(musicServic.getCurrentTime()));
                musicBinding.lbMusictimeEnd.setText(TimeFormat.formatTimeNative(musicServic.getDuration()));
            }
            // The repost happens even when the service is null, so polling continues until
            // onProgressChanged or onDestroyView removes the callback.
            mHandler.postDelayed(updateThread, 100);
        }
    };

    /**
     * 本地音乐歌手图片设置
     */
    Target targetAlbum = new Target() {
        // Receives the circular cover requested by setAlbumImage, shows it and reveals the mask
        // and background views, then schedules the blurred background.
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            musicBinding.lbMusicAlbum.setImageBitmap(bitmap);
            musicBinding.lbMusicMask.setVisibility(View.VISIBLE);
            musicBinding.lbMusicBg.setVisibility(View.VISIBLE);
            // The 300 ms wait on the main thread runs after the views were set VISIBLE, so a
            // layout pass can have sized the background by then; the size is still checked below.
            Observable.timer(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            Uri uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), musicServic.getSongsInfos().get(musicServic.getCurrentListItem()).getPictureID());
                            // Only a laid-out background with both sides positive gets the blurred
                            // copy; otherwise the default cover is shown and both overlay views
                            // are hidden.
                            if (musicBinding.lbMusicBg.getWidth() > 0 && musicBinding.lbMusicBg.getHeight() > 0) {
                                // Loads the art blurred with radius 250, resized to the
                                // background's exact size and center-cropped so it fills the view.
                                Picasso.get()
                                        .load(uri).transform(new BlurTransformation(getActivity(), 250))
                                        .resize(musicBinding.lbMusicBg.getWidth(), musicBinding.lbMusicBg.getHeight())
                                        .centerCrop()
                                        .into(musicBinding.lbMusicBg, new Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError(Exception e) {
                                                // A failed blur load hides the background and its
                                                // mask, leaving only the circular cover visible.
                                                musicBinding.lbMusicBg.setVisibility(View.GONE);
                                                musicBinding.lbMusicMask.setVisibility(View.GONE);
                                            }
                                        });
                            } else {
                                musicBinding.lbMusicAlbum.setImageResource(R.mipmap.lb_music_album);
                                musicBinding.lbMusicBg.setVisibility(View.GONE);
                                musicBinding.lbMusicMask.setVisibility(View.GONE);
                            }
                        }
                    });
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // A failed cover load shows the bundled default album image and hides the background
            // and mask, so no blur from an earlier song stays on screen.
            musicBinding.lbMusicAlbum.setImageResource(R.mipmap.lb_music_album);
            musicBinding.lbMusicBg.setVisibility(View.GONE);
            musicBinding.lbMusicMask.setVisibility(View.GONE);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    /**
     * 监听 native 播放状态
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(EventMessage msg) {
        // Runs on the main thread. Only "NATIVEPLAY_STATE" is handled, and its payload must be a
        // Boolean where true means playing; any other action is ignored.
        switch (msg.getAction()) {
            case "NATIVEPLAY_STATE":
                // Both branches refresh the song and singer names. Only the play-button image
                // differs, and whether both album rotations are started or stopped.
                if ((boolean) msg.getObj()) {
                    musicBinding.lbMusicNameandsinger.lbMusicName.setText(musicServic.getSongName());
                    musicBinding.lbMusicNameandsinger.lbMusicSinger.setText(musicServic.getSingerName());
                    musicBinding.lbMusicPlay.setImageResource(R.mipmap.lb_music_play_daytime);
                    musicBinding.lbMusicAlbum.startAnim();
                    musicBinding.lbMusicAlbumBtm.startAnim();
                } else {
                    musicBinding.lbMusicNameandsinger.lbMusicName.setText(musicServic.getSongName());
                    musicBinding.lbMusicNameandsinger.lbMusicSinger.setText(musicServic.getSingerName());
                    musicBinding.lbMusicPlay.setImageResource(R.mipmap.lb_music_pause_daytime);
                    musicBinding.lbMusicAlbum.stopAnim();
                    musicBinding.lbMusicAlbumBtm.stopAnim();
                }
                //歌手图片设置为黑胶播放
                setAlbumImage();
                break;
        }
    }

    @Override
    protected NativeMusicPresenter createPresenter() {
        return new NativeMusicPresenter();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Log.e("TAG", "native onVisible: " + musicBinding);
    }

    @Override
    protected void inVisible() {
        super.inVisible();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding must exist before anything below runs, because initView, the status bar call
        // and the refresh loop all read musicBinding.
        musicBinding = DataBindingUtil.inflate(inflater, R.layout.lb_music, container, false);
        openKeyListener();
        // Registered here and unregistered in onDestroyView, so state events arrive only while the
        // view exists.
        EventBus.getDefault().register(this);
        setStatusbar(musicBinding.lbTitle);
        initView();
        // Starts the 100 ms refresh loop, which runs until onDestroyView or a user drag removes
        // it.
        mHandler.post(updateThread);
        return musicBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is scheduled until initView has obtained a service.
        if (musicServic != null) {
            // A timer still pending from an earlier resume is cancelled before it is replaced.
            if (timeDisposable != null) {
                if (!timeDisposable.isDisposed()) {
                    timeDisposable.dispose();
                }
            }
            // After 100 ms on the main thread, asks the service for its current state and redraws
            // the play-mode button from the service's mode.
            timeDisposable = Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    musicServic.getCurrentState();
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
        // Mirrors the registration in onCreateView. Removing the callback stops the loop from
        // writing into views that are being torn down.
        EventBus.getDefault().unregister(this);
        if (volume != null) {
            volume.getPopup().dismiss();
        }
        mHandler.removeCallbacks(updateThread);
    }

    private void initView() {
        // The service is shared through AppContent and may be null; the handlers below check for
        // that before using it.
        musicServic = AppContent.getInstance().getMusicServic();
        //当进入本地音乐播放界面时开启蓝牙模式
        SCCMusicCtrl musicCtrl = SCCControler.getInstance().setDeviceCtrl(new SCCMusicCtrl());
        if (musicCtrl != null)
            musicCtrl.setBluetoothMode();
        musicBinding.lbTitleLeftLy.setVisibility(View.VISIBLE);
        musicBinding.lbTitleLeftTv.setText(R.string.lb_back_btn);
        musicBinding.lbTitleLeftLy.setOnClickListener(this);
        musicBinding.lbTitleCenter.setText(R.string.lb_audio_ble);
        musicBinding.lbTitleRight.setVisibility(View.VISIBLE);
        musicBinding.lbTitleRight.setOnClickListener(this);
        musicBinding.lbMusicPlay.setOnClickListener(this);
        musicBinding.lbMusicPlayMode.setOnClickListener(this);
        musicBinding.lbMusicNext.setOnClickListener(this);
        musicBinding.lbMusicPre.setOnClickListener(this);
        musicBinding.lbMusicPlaylist.setOnClickListener(this);
        musicBinding.lbMusicSeekbar.setOnSeekBarChangeListener(this);
        musicBinding.lbTitleEq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Play/pause needs only a service and a non-null song list. Next, previous and playlist
        // also need a non-empty list, and otherwise return without acting.
        switch (v.getId()) {
            case R.id.lb_music_play://播放/暂停按钮
                if (musicServic == null || null == musicServic.getSongsInfos()){
                    return;
                }
                    getPresenter().playBtn();
                break;
            case R.id.lb_music_play_mode://播放模式
                if (musicServic == null) {
                    return;
                }
                    // The presenter maps the current mode to the next one, returning the toast
                    // text under "tips" and the new mode under "mode". The mode must be an
                    // Integer.
                    HashMap<String, Object> playMode = getPresenter().getPlayMode(musicServic.getPlayMode());
                    // Shows the presenter's tip text centred, stores the new mode in the service
                    // and sets the button image from that same value, so service and icon stay in
                    // step.
                    AppContent.getInstance().getCustomToast().show(playMode.get("tips").toString(), 100, Gravity.CENTER);
                    musicServic.setPlayMode((Integer) playMode.get("mode"));
                    setPlayModeBtn((Integer) playMode.get("mode"));
                break;
            case R.id.lb_music_next://下一曲，列表为空时无执行操作
                if (musicServic == null || musicServic.getSongsInfos().size() == 0) {
                    return;
                }
                    musicServic.nextMusic(true);
                break;
            case R.id.lb_music_pre://上一曲，列表为空时无执行操作
                if (musicServic == null || musicServic.getSongsInfos().size() == 0) {
                    return;
                }
                    musicServic.frontMusic();
                break;
            case R.id.lb_music_playlist: //播放列表，列表为空时无执行操作
                if (musicServic == null || musicServic.getSongsInfos().size() == 0){
                    return;
                }
                    // Opens NativeMusicList with a slide-in-from-right transition.
                    startActivity(new Intent(getActivity(), NativeMusicList.class));
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.lb_title_left_ly://返回
                // Back is handled by posting an event rather than finishing here; onBack posts the
                // same message.
                EventBus.getDefault().post(new AudioMessage("ITEM_FRAGMENT_BACK_BTN"));
                break;
            case R.id.lb_title_right: //音量
                // The volume popup is built once, positioned from the bottom edge of the right
                // title button, and reused on later taps; onDestroyView dismisses it.
                if (volume == null) {
                    volume = new VolumePopupWindow(getActivity().getWindowManager(), getActivity(), musicBinding.lbTitleRight.getBottom(), Gravity.TOP, 5);
                }
                volume.show();
                break;
            case R.id.lb_title_eq: //EQ界面
                startActivitys(new Intent(getActivity(), EqEquilizerAcvitity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set by the refresh loop returns here at once, so only user drags cancel the
        // loop and update the start-time label.
        if (!fromUser) return;
        //拖动时暂停刷新并显示拖动位置的时间
        mHandler.removeCallbacks(updateThread);
        musicBinding.lbMusictimeStart.setText(TimeFormat.formatTimeNative(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Restarts the refresh loop even without a service, then seeks to the dragged value. Max
        // is the duration, so progress uses the same time units the service reports.
        mHandler.post(updateThread);
        if (musicServic == null) return;
        musicServic.seekTo(musicBinding.lbMusicSeekbar.getProgress());
    }

    private void setAlbumImage() {
        // Waits until a service exists and the album view has a width, because the request is
        // resized to the view. The current list item must be a valid index into the song list.
        if (musicServic == null || musicBinding.lbMusicAlbum.getWidth() == 0) return;
        Uri uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), musicServic.getSongsInfos().get(musicServic.getCurrentListItem()).getPictureID());
        // Circular, high-priority load tagged "album_img". Its result goes to targetAlbum, which
        // then schedules the blurred background.
        Picasso.get()
                .load(uri).transform(new CircleTransformation())
                .resize(musicBinding.lbMusicAlbum.getWidth(), musicBinding.lbMusicAlbum.getHeight())
                .tag("album_img")
                .priority(Picasso.Priority.HIGH)
                .into(targetAlbum);
    }

    /**
     * 播放模式的图片
     *
     * @param type
     */
    private void setPlayModeBtn(int type) {
        // Maps the service's three mode constants to their icons; any other value leaves the
        // current icon unchanged.
        switch (type) {
            case MusicServic.ORDER_MODE:
                musicBinding.lbMusicPlayMode.setImageResource(R.mipmap.lb_music_loop_daytime);
                break;
            case MusicServic.SINGLE_MODE:
                musicBinding.lbMusicPlayMode.setImageResource(R.mipmap.lb_music_single_daytime);
                break;
            case MusicServic.RANDOM_MODE:
                musicBinding.lbMusicPlayMode.setImageResource(R.mipmap.lb_music_random_daytime);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onBack() {
        super.onBack();
        // Posts the same back message as the title's back button.
        EventBus.getDefault().post(new AudioMessage("ITEM_FRAGMENT_BACK_BTN"));
    }
}
