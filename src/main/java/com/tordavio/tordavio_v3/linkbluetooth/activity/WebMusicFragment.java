/*
 * Shows a screen of web music sources: a banner of featured playlists and a three-column grid of
 * sites. Tapping either one opens WebMusicActivity with a "data" bundle that holds a title and a
 * URL. onCreateView inflates the binding, then initView wires the title bar, banner and grid
 * adapter, and finally switches the Bluetooth controller into web audio mode. fillBannerImg and
 * fillWebItem read the banner images and grid entries from resource arrays. The back key path and
 * the title's back button both post the same ITEM_FRAGMENT_BACK_BTN AudioMessage on the default
 * EventBus.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.tordavio.library.SCCControler;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.adapter.MultiItemCommonAdapter;
import com.tordavio.tordavio_v3.adapter.MultiItemTypeSupport;
import com.tordavio.tordavio_v3.base.BaseFragment;
import com.tordavio.tordavio_v3.databinding.LbWebItemLyBinding;
import com.tordavio.tordavio_v3.databinding.LbWebMusicBinding;
import com.tordavio.tordavio_v3.linkbluetooth.activity.presenter.WebMusicPresent;
import com.tordavio.tordavio_v3.linkbluetooth.constant.GlobalVariable;
import com.tordavio.tordavio_v3.linkbluetooth.message.AudioMessage;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WebMusicFragment extends BaseFragment<WebMusicPresent> implements View.OnClickListener {

    /**
     * Set in onCreateView and null before then, which is why onVisible checks it before touching
     * the list.
     */
    private LbWebMusicBinding webMusicBinding;
    /**
     * Grid adapter built in initView; onVisible asks it to rebind all rows.
     */
    private MultiItemCommonAdapter adapter;

    @Override
    protected WebMusicPresent createPresenter() {
        return new WebMusicPresent();
    }

    /**
     * Rebinds every grid item when the fragment becomes visible again, but only after onCreateView
     * has created both the binding and the adapter; earlier calls only log.
     */
    @Override
    public void onVisible() {
        Log.e("TAG", "onVisible: web music");
        //数据更新
        if (webMusicBinding != null) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void inVisible() {
        Log.e("TAG", "inVisible: web music");
    }

    /**
     * Runs the base back handling first, then posts the same message as the title's back button,
     * so a listener on the EventBus sees both paths alike.
     */
    @Override
    protected void onBack() {
        super.onBack();
        EventBus.getDefault().post(new AudioMessage("ITEM_FRAGMENT_BACK_BTN"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding must exist before setStatusbar and initView, which both read views from it.
        webMusicBinding = DataBindingUtil.inflate(inflater, R.layout.lb_web_music, container, false);
        openKeyListener();
        setStatusbar(webMusicBinding.titleTop);
        initView();
        return webMusicBinding.getRoot();
    }

    private void initView() {
        // title
        webMusicBinding.lbMusiTitle.lbTitleCenter.setText(R.string.lb_web_title);
        // Shows the left title area, labels it as back, and routes its clicks to onClick below.
        webMusicBinding.lbMusiTitle.lbTitleLeftLy.setVisibility(View.VISIBLE);
        webMusicBinding.lbMusiTitle.lbTitleLeftTv.setText(R.string.lb_back_btn);
        webMusicBinding.lbMusiTitle.lbTitleLeftLy.setOnClickListener(this);

        // 轮播图
        webMusicBinding.lbBn.setImages(fillBannerImg())
                .setImageLoader(new ImageLoader() {
                    // Each banner entry is a drawable resource id from fillBannerImg, which Glide
                    // accepts as the load source; FIT_XY stretches the image to fill the page.
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        //使用Glide加载图片
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        Glide.with(context).load(path).into(imageView);
                    }
                }).start();
        webMusicBinding.lbBn.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                Intent intent = new Intent(getActivity(), WebMusicActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", "");
                // Banner pages 0 to 2 each map to one playlist URL with an empty title; a page
                // index outside that range sends the bundle with no "url" entry.
                switch (i) {
                    case 0:
                        bundle.putString("url", "https://y.qq.com/n/yqq/playlist/3524363811.html");
                        break;
                    case 1:
                        bundle.putString("url", "http://m.kuwo.cn/newh5/playlist/2017/content?pid=326074314&bdfrom=");
                        break;
                    case 2:
                        bundle.putString("url", "http://m.kuwo.cn/newh5/playlist/2017/content?pid=431371975&bdfrom=");
                        break;
                }
                // Title and URL travel together in one nested bundle under the "data" key, not as
                // top-level extras.
                intent.putExtra("data", bundle);
                startActivitys(intent);
            }
        });

        // 列表
        adapter = new MultiItemCommonAdapter<Map<String, Object>, LbWebItemLyBinding>(getActivity(), fillWebItem(), new MultiItemTypeSupport<Map<String, Object>>() {
            // Every row reports view type 0 and so always gets the single layout below.
            @Override
            public int getItemViewType(int position, Map<String, Object> map) {
                return 0;
            }

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.lb_web_item_ly;
            }
        }) {
            @Override
            public void convert(LbWebItemLyBinding itemLyBinding, Map<String, Object> map, final int position) {
                // The "img" value is the Integer resource id stored by fillWebItem; if the key
                // were missing, unboxing null here would throw.
                itemLyBinding.lbWebItemImg.setImageResource((Integer) map.get("img"));
                itemLyBinding.lbWebItemTv.setText(map.get("txt").toString());

                // The daytime colors are set on every bind, so a recycled cell never keeps colors
                // from a previous bind.
                itemLyBinding.lbWebItemLy.setBackgroundColor(WebMusicFragment.resources.getColor(R.color.lb_eq_volume_block_daytime));
                itemLyBinding.lbWebItemTv.setTextColor(WebMusicFragment.resources.getColor(R.color.lb_eq_volume_tv_daytime));
                itemLyBinding.lbWebItemLy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), WebMusicActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", map.get("txt").toString());
                        // The grid position picks the site, and the item's own text becomes the
                        // page title; positions 0 to 5 each have a URL, and any later cell opens
                        // without a "url" entry.
                        switch (position) {
                            case 0:
                                bundle.putString("url", "https://www.xiami.com/");
                                break;
                            case 1:
                                bundle.putString("url", "http://music.baidu.com/home?fr=mo");
                                break;
                            case 2:
                                bundle.putString("url", "http://m.ximalaya.com/");
                                break;
                            case 3:
                                bundle.putString("url", "http://m.kugou.com/");
                                break;
                            case 4:
                                bundle.putString("url", "http://m.lizhi.fm/");
                                break;
                            case 5:
                                bundle.putString("url", "http://m.ximalaya.com/album-tag/kid");
                                break;
                        }
                        intent.putExtra("data", bundle);
                        startActivitys(intent);
                    }
                });
            }
        };
        // Three columns, so positions 0 to 2 form the first row and 3 to 5 the second.
        webMusicBinding.lbWebList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        webMusicBinding.lbWebList.setAdapter(adapter);

        // Switches the Bluetooth controller to web audio mode each time the view is built, after
        // the list is in place.
        SCCControler.getInstance().getBTController().switchMode(GlobalVariable.DEVICE_AUDIO_WEB);
    }

    @Override
    public void onClick(View view) {
        // Only the title's back area is handled here; it posts the same back message as onBack.
        switch (view.getId()) {
            case R.id.lb_title_left_ly:
                EventBus.getDefault().post(new AudioMessage("ITEM_FRAGMENT_BACK_BTN"));
                break;
        }
    }

    /**
     * Collects the banner drawable ids in array order; an entry that is not a resource yields 0.
     */
    private ArrayList<Integer> fillBannerImg() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        TypedArray typedArray = getResources().obtainTypedArray(R.array.lb_bn_item_img);
        for (int i = 0; i < typedArray.length(); i++) {
            arrayList.add(typedArray.getResourceId(i, 0));
        }
        return arrayList;
    }

    /**
     * Builds one map per image entry, with "txt" and "img" keys. The count comes from the image
     * array, so the text array must be at least as long or strings[i] throws. For example, entry 2
     * pairs the third string with the third drawable.
     */
    private ArrayList<Map<String, Object>> fillWebItem() {
        ArrayList<Map<String, Object>> maps = new ArrayList<Map<String, Object>>();
        String[] strings = getResources().getStringArray(R.array.lb_web_item_tv);
        TypedArray typedArray = getResources().obtainTypedArray(R.array.lb_web_item_img);
        for (int i = 0; i < typedArray.length(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("txt", strings[i]);
            map.put("img", typedArray.getResourceId(i, 0));
            maps.add(map);
        }
        return maps;
    }

}
