/*
 * Shows the service's song list in a RecyclerView and highlights the current track: an animated
 * GIF flag while playing, a static pause flag otherwise. Tapping a row plays that index; if the
 * row is already current and the service reports isUrl, pausePlay is called instead. EventBus
 * messages redraw every row on play-state or song-name changes and close the screen on a
 * mode-switch key. A letter side bar scrolls to the first song whose sort letters begin with the
 * touched letter. initView must run before scrollToCurrent, since it sets the service and adapter.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.adapter.CommonAdapter;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.base.BaseActivity;
import com.tordavio.tordavio_v3.databinding.LbMusicItemBinding;
import com.tordavio.tordavio_v3.databinding.LbNativeListBinding;
import com.tordavio.tordavio_v3.linkbluetooth.activity.presenter.NativeMusicListPresent;
import com.tordavio.tordavio_v3.linkbluetooth.message.EventMessage;
import com.tordavio.tordavio_v3.linkbluetooth.modle.MP3Info;
import com.tordavio.tordavio_v3.service.MusicServic;
import com.tordavio.tordavio_v3.uitl.ConvertDp2Xp;
import com.tordavio.tordavio_v3.view.SideBar;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 本地音频播放列表
 */
public class NativeMusicList extends BaseActivity<NativeMusicListPresent> implements View.OnClickListener {

    /** 本地音频列表 binding */
    private LbNativeListBinding nativeListBinding;
    /**音频列表 adapter */
    private CommonAdapter adapter;
    /** 音乐播放服务 */
    private MusicServic musicServic;

    /**
     * 列表的更新
     *
     * @param msg 监听
     */
    @Subscribe
    public void messageEvent(EventMessage msg) {
        // Delivered on the posting thread, as no thread mode is given. Both play-state and
        // song-name actions redraw every row, so the highlight and flag follow the service.
        switch (msg.getAction()) {
            case "NATIVEPLAY_STATE"://播放状态改变
            case "UP_PLAY_ALUBM_SONGNAME":
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            // A mode-switch key message closes this list.
            case "MOTHERBOARD_MODE_SWITCH_KEY_VALUE":
                finishActivity(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nativeListBinding = DataBindingUtil.setContentView(this, R.layout.lb_native_list);
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        // Must follow initView, which sets musicServic and adapter.
        scrollToCurrent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        musicServic = AppContent.getInstance().getMusicServic();
        nativeListBinding.lbMusiTitle.lbTitleLeftLy.setVisibility(View.VISIBLE);
        nativeListBinding.lbMusiTitle.lbTitleLeftTv.setText(R.string.lb_back_btn);
        nativeListBinding.lbMusiTitle.lbTitleLeftLy.setOnClickListener(this);
        nativeListBinding.lbMusiTitle.lbTitleCenter.setText(R.string.lb_audio_ble);
        // Built over the service's song list; each bind styles one MP3Info row.
        adapter = new CommonAdapter<MP3Info, LbMusicItemBinding>(this, R.layout.lb_music_item, musicServic.getSongsInfos()) {
            @Override
            public void convert(LbMusicItemBinding lbMusicItemBinding, MP3Info info, int position) {
                //歌曲
                Spannable span = new SpannableString(info.getName() + "─" + info.getSingerName());
                // The name is 15sp; the separator and singer are 12sp. For example, "Song" and
                // "Band" give "Song─Band", with indices 0–3 at 15sp and 4–8 at 12sp.
                span.setSpan(new AbsoluteSizeSpan(ConvertDp2Xp.sp2px(resources, 15)), 0, info.getName().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(ConvertDp2Xp.sp2px(resources, 12)), info.getName().length(), span.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                lbMusicItemBinding.lbMusicItemTv.setText(span);
                lbMusicItemBinding.lbMusicItemDivider.setBackgroundColor(resources.getColor(R.color.lb_music_item_divider_daytime));
                //选择
                if (musicServic.getCurrentListItem() == position) {
                    lbMusicItemBinding.lbMusicItemTv.setTextColor(resources.getColor(R.color.lb_music_item_selected));
                    lbMusicItemBinding.lbMusicItemImg.setVisibility(View.VISIBLE);
                    // While playing, a new GifDrawable is created on each bind with a loop count
                    // of 65535; while paused, a static flag image is used.
                    if (musicServic.isPlay()) {
                        GifDrawable gifFromResource = null;
                        try {
                            gifFromResource = new GifDrawable(getResources(), R.drawable.lb_music_item_flag);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        gifFromResource.setLoopCount(65535);
                        lbMusicItemBinding.lbMusicItemImg.setImageDrawable(gifFromResource);
                    } else {
                        lbMusicItemBinding.lbMusicItemImg.setImageResource(R.drawable.lb_music_item_flag_pause);
                    }
                } else {
                    lbMusicItemBinding.lbMusicItemTv.setTextColor(resources.getColor(R.color.lb_eq_volume_text));
                    lbMusicItemBinding.lbMusicItemImg.setVisibility(View.INVISIBLE);
                }
                // The listener is set again on every bind and captures that bind's position.
                lbMusicItemBinding.lbMusicItemLy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.notifyDataSetChanged();
                        // For the current row with isUrl true, pausePlay is called whether playing
                        // or not; any other tap jumps playback to the tapped index.
                        if (musicServic.getCurrentListItem() == position && musicServic.isUrl()) {
                            if (musicServic.isPlay()) {
                                musicServic.pausePlay();
                            } else {
                                musicServic.pausePlay();
                            }
                        } else {
                            musicServic.playMusicIndex(position);
                        }
                        musicServic.getCurrentPlayName();
                    }
                });
            }
        };
        nativeListBinding.lbNaviteList.setLayoutManager(new LinearLayoutManager(this));
        nativeListBinding.lbNaviteList.setHasFixedSize(true);
        nativeListBinding.lbNaviteList.setAdapter(adapter);
        //查看是否有歌曲，显示空界面
        if (musicServic.getSongsInfos().size() <= 0) {
            nativeListBinding.lbNaviteList.setVisibility(View.GONE);
            nativeListBinding.lbMusicSidebar.setVisibility(View.GONE);
            nativeListBinding.noListTips.setVisibility(View.VISIBLE);
        } else {
            nativeListBinding.lbNaviteList.setVisibility(View.VISIBLE);
            nativeListBinding.lbMusicSidebar.setVisibility(View.VISIBLE);
            nativeListBinding.noListTips.setVisibility(View.GONE);
        }
        //歌曲列表索引设置
        nativeListBinding.lbMusicSidebar.setSceneColor(resources.getColor(R.color.lb_eq_volume_text));
        // Only the first character of the touched string is matched. A result of -1, meaning no
        // song has that letter, leaves the scroll unchanged.
        nativeListBinding.lbMusicSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = getPositionForSection(s.charAt(0));
                if (position != -1) {
                    adapter.notifyDataSetChanged();
                    nativeListBinding.lbNaviteList.smoothScrollToPosition(position);
                }
            }
        });
    }

    private void scrollToCurrent() {
        if (musicServic == null) {
            return;
        }
        // If getOldPlayItem is not -1, the list scrolls to the current item. Otherwise a current
        // item of -1 scrolls to the top, and any other value scrolls to that item.
        if (musicServic.getOldPlayItem() != -1) {
            adapter.notifyDataSetChanged();
            nativeListBinding.lbNaviteList.smoothScrollToPosition(musicServic.getCurrentListItem());
        } else {
            adapter.notifyDataSetChanged();
            if (musicServic.getCurrentListItem() == -1) {
                nativeListBinding.lbNaviteList.smoothScrollToPosition(0);
                adapter.notifyDataSetChanged();
            } else {
                nativeListBinding.lbNaviteList.smoothScrollToPosition(musicServic.getCurrentListItem());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取首字母第一次出现的位置，没有则返回 -1
     */
    public int getPositionForSection(int section) {
        // Linear scan up to the adapter's count, comparing each song's uppercased first sort
        // letter with the given char code. For example, touching "B" passes 66 and matches sort
        // letters starting with "b" or "B". Each song needs non-empty sort letters for charAt(0).
        for (int i = 0; i < adapter.getItemCount(); i++) {
            MP3Info song = musicServic.getSongsInfos().get(i);
            String sortLetters = song.getSortLetters().toUpperCase();
            char first = sortLetters.charAt(0);
            if (first == section)
                return i;
        }
        return -1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lb_title_left_ly:
                // The title's back button closes this activity.
                finishActivity(this);
                break;
        }
    }
}
