/*
 * Lists the songs held by the shared online music service and lets the user start or toggle one.
 * The adapter binds directly over the service's song list, and each row shows the name and singer
 * in two text sizes. The row at the service's current index is highlighted, with an animated flag
 * while playing and a pause flag otherwise. onCreate builds the list and then scrolls to the
 * current song. A letter side bar is wired up but hidden.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.tordavio.tordavio_v3.linkbluetooth.modle.MP3Info;
import com.tordavio.tordavio_v3.service.OnlineMusicServic;
import com.tordavio.tordavio_v3.uitl.ConvertDp2Xp;
import com.tordavio.tordavio_v3.view.SideBar;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

public class SpeechMusicList extends BaseActivity<NativeMusicListPresent> implements View.OnClickListener{

    private LbNativeListBinding nativeListBinding;

    private CommonAdapter adapter;

    /**
     * Taken from AppContent in initView; both the row data and the current index come from it.
     */
    private OnlineMusicServic musicServic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nativeListBinding = DataBindingUtil.setContentView(this,R.layout.lb_native_list);
        initView();
        // Must run after initView, because it uses the adapter and the list view that initView
        // creates.
        scrollToCurrent();
    }

    private void initView() {
        musicServic = AppContent.getInstance().onlineServic;

        /*返回*/
        nativeListBinding.lbMusiTitle.lbTitleLeftLy.setVisibility(View.VISIBLE);
        nativeListBinding.lbMusiTitle.lbTitleLeftTv.setText(R.string.lb_back_btn);
        nativeListBinding.lbMusiTitle.lbTitleLeftLy.setOnClickListener(this);
        /*名称*/
        nativeListBinding.lbMusiTitle.lbTitleCenter.setText(R.string.lb_speech_view_title);

        /*列表*/
        adapter = new CommonAdapter<MP3Info, LbMusicItemBinding>(this,R.layout.lb_music_item,musicServic.getSongsInfos()) {
                @Override
                public void convert(LbMusicItemBinding holder, MP3Info t, final int position) {
                    // For name "Abc" and singer "Xy", the text "Abc─Xy" gets 15sp on characters 0
                    // to 3 and 12sp from 3 to 6. That second range covers the separator and the
                    // singer.
                    Spannable spannable = new SpannableString(t.getName() + "─" + t.getSingerName());
                    spannable.setSpan(new AbsoluteSizeSpan(ConvertDp2Xp.sp2px(resources, 15)), 0, t.getName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spannable.setSpan(new AbsoluteSizeSpan(ConvertDp2Xp.sp2px(resources, 12)), t.getName().length(),spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.lbMusicItemTv.setText(spannable);
                    holder.lbMusicItemDivider.setBackgroundColor(resources.getColor(R.color.lb_music_item_divider_daytime));//普通分割线
                    // Only the row matching the service's current index gets the selected colour
                    // and a visible flag image.
                    if (musicServic.getCurrentListItem() == position) {
                        holder.lbMusicItemTv.setTextColor(resources.getColor(R.color.lb_music_item_selected));
                        holder.lbMusicItemImg.setVisibility(View.VISIBLE);
                        if(musicServic.isPlay()){
                            GifDrawable gifDrawable = null;
                            try {
                                gifDrawable = new GifDrawable(getResources(), R.drawable.lb_music_item_flag);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            gifDrawable.setLoopCount(65535);
                            holder.lbMusicItemImg.setImageDrawable(gifDrawable);
                        }else{
                            holder.lbMusicItemImg.setImageResource(R.drawable.lb_music_item_flag_pause);
                        }
                    } else {
                        // Other rows are reset, since a recycled holder may still carry the
                        // highlight.
                        holder.lbMusicItemTv.setTextColor(resources.getColor(R.color.lb_eq_volume_text));
                        holder.lbMusicItemImg.setVisibility(View.INVISIBLE);
                    }
                    holder.lbMusicItemLy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rebinds every row so the highlight can move. A tap on the current
                            // row of a URL track calls pausePlay; any other row starts
                            // playMusicIndex at that position.
                            adapter.notifyDataSetChanged();
                            if(musicServic.getCurrentListItem() == position && musicServic.isUrl()){
                                if(musicServic.isPlay()){
                                    musicServic.pausePlay();
                                }else{
                                    musicServic.pausePlay();
                                }
                            }else{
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
        // With no songs the list is made invisible, and it keeps its layout space.
        if(musicServic.getSongsInfos().size() <= 0){
            nativeListBinding.lbNaviteList.setVisibility(View.INVISIBLE);
        }
        // The side bar is hidden, but its listener below is still installed.
        nativeListBinding.lbMusicSidebar.setVisibility(View.GONE);
        nativeListBinding.lbMusicSidebar.setSceneColor(resources.getColor(R.color.lb_eq_volume_text));
        /*设置SideBar设置监听*/
        nativeListBinding.lbMusicSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                /*该字母首次出现的位置*/
                int position = getPositionForSection(s.charAt(0));
                if (position != -1) {
                    adapter.notifyDataSetChanged();
                    nativeListBinding.lbNaviteList.smoothScrollToPosition(musicServic.getCurrentListItem());
                }
            }
        });
    }
    /**
     * Every branch refreshes the rows. When getOldPlayItem is -1 and there is no current item
     * (also -1), the list scrolls to the top. Otherwise it scrolls to the current item.
     */
    private void scrollToCurrent() {
        if (musicServic == null) return;
        if (musicServic.getOldPlayItem() != -1) {
            adapter.notifyDataSetChanged();
            nativeListBinding.lbNaviteList.smoothScrollToPosition(musicServic.getCurrentListItem());
        } else {
            adapter.notifyDataSetChanged();
            if(musicServic.getCurrentListItem() == -1){
                nativeListBinding.lbNaviteList.smoothScrollToPosition(0);
                adapter.notifyDataSetChanged();
            }else{
                nativeListBinding.lbNaviteList.smoothScrollToPosition(musicServic.getCurrentListItem());
                adapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Scans in adapter order and compares the upper-cased first character of each song's
        // sortLetters with the given char code. For example, section 'B' (66) returns the first
        // song whose sort letters begin with B or b. Each song needs a non-empty sortLetters for
        // charAt(0).
        for (int i = 0; i < adapter.getItemCount(); i++) {
            String sortStr = musicServic.getSongsInfos().get(i).getSortLetters().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lb_title_left_ly:
                // The title's back button closes this list.
                finishActivity(this);
                break;
        }
    }
}
