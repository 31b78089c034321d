/*
 * Shows a two-column grid of warning tones. Tapping a tone plays it and tapping it again pauses
 * it. The selected position is kept in LbMainActivity's shared gVariable.warnIndex, where -1 means
 * none, and convert reads it on every bind. Both the title back button and onBack post the same
 * AudioMessage "ITEM_FRAGMENT_BACK_BTN".
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tordavio.library.SCCControler;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.adapter.CommonAdapter;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.base.BaseFragment;
import com.tordavio.tordavio_v3.databinding.FragmentWarnBinding;
import com.tordavio.tordavio_v3.databinding.WarnListItemBinding;
import com.tordavio.tordavio_v3.linkbluetooth.constant.GlobalVariable;
import com.tordavio.tordavio_v3.linkbluetooth.message.AudioMessage;
import com.tordavio.tordavio_v3.linkbluetooth.message.EventMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//提示音 fragment
public class WarnFragment extends BaseFragment implements View.OnClickListener
{
    FragmentWarnBinding binding;
    CommonAdapter<Map<String,Object>,WarnListItemBinding> adapter;
    List<Map<String,Object>> list = new ArrayList<>();


    /**
     * Gives the class a subscriber method, which EventBus needs for the register call in
     * onCreateView to succeed. It only requires a non-null action and throws NullPointerException
     * otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(EventMessage message){
        Objects.requireNonNull(message.getAction());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_warn,container,false);
        EventBus.getDefault().register(this);//注册eventbus
        openKeyListener();
        setStatusbar(binding.lbWarnTitle.lbTitle);//设置状态栏
        initView();
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in onCreateView, so a recreated view registers again.
        EventBus.getDefault().unregister(this);//注销eventbus
    }

    @Override
    protected void onBack() {
        super.onBack();
        EventBus.getDefault().post(new AudioMessage("ITEM_FRAGMENT_BACK_BTN"));
    }

    private void initView() {
        // Switches the Bluetooth controller into warn mode before the grid is shown.
        SCCControler.getInstance().getBTController().switchMode(GlobalVariable.DEVICE_BT_WARN);
        binding.lbWarnTitle.lbTitleCenter.setText(R.string.lb_audio_warn);
        binding.lbWarnTitle.lbTitleLeftLy.setVisibility(View.VISIBLE);
        binding.lbWarnTitle.lbTitleLeftTv.setText(R.string.lb_back_btn);
        binding.lbWarnTitle.lbTitleLeftLy.setOnClickListener(this);
        adapter  = new CommonAdapter<Map<String,Object>,WarnListItemBinding>(getActivity(),R.layout.warn_list_item,fillData()) {
            @Override
            public void convert(WarnListItemBinding item, Map<String, Object> stringObjectMap, final int position) {
                // The selected row shows its "selected" image and every other row shows its
                // "normal" image.
                if(LbMainActivity.getInstance().gVariable.warnIndex == position){
                    item.warnListItemIv.setImageResource((int) stringObjectMap.get("selected"));
                } else {
                    item.warnListItemIv.setImageResource((int) stringObjectMap.get("normal"));
                }
                item.warnListItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // Redraws the old selection first. For example, with 2 selected and a tap
                       // on 5, row 2 redraws, warnIndex becomes 5, tone 5 plays and row 5 redraws.
                       // Tapping 5 again sets -1 and pauses.
                       adapter.notifyItemChanged(LbMainActivity.getInstance().gVariable.warnIndex);
                        if(LbMainActivity.getInstance().gVariable.warnIndex == position){
                            LbMainActivity.getInstance().gVariable.warnIndex = -1;
                            //通过soundpool 暂停 warn 音频
                            AppContent.getInstance().getMusicServic().getSoundPoolMgr().pause();
                        } else {
                            LbMainActivity.getInstance().gVariable.warnIndex = position;
                            // The grid position is passed directly as the sound index.
                            AppContent.getInstance().getMusicServic().getSoundPoolMgr().player(LbMainActivity.getInstance().gVariable.warnIndex);
                        }
                        adapter.notifyItemChanged(position);
                    }
                });
            }
        };
        binding.warnList.setAdapter(adapter);
        binding.warnList.setLayoutManager(new GridLayoutManager(getActivity(),2));
    }

    /**
     * Builds one map per entry of warn_images, pairing it with the warn_images_selected entry at
     * the same index. A missing resource yields 0. Both TypedArrays are recycled before returning.
     */
    private List<Map<String, Object>> fillData() {
        Map<String, Object> map = null;
        List<Map<String, Object>> mData= new ArrayList<Map<String, Object>>();
        getResources().getStringArray(R.array.warn_texts);
        TypedArray img = getResources().obtainTypedArray(R.array.warn_images);
        TypedArray img_selected = getResources().obtainTypedArray(R.array.warn_images_selected);
        for (int i = 0; i < img.length(); i++) {
            map = new HashMap<String, Object>();
            map.put("normal", img.getResourceId(i, 0));
            map.put("selected", img_selected.getResourceId(i, 0));
            mData.add(map);
        }
        img.recycle();
        img_selected.recycle();
        return mData;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lb_title_left_ly:
                EventBus.getDefault().post(new AudioMessage("ITEM_FRAGMENT_BACK_BTN"));
                break;
        }
    }
}
