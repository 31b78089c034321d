/*
 * Shows an equalizer screen with a grid of preset tiles and eight vertical band sliders. The
 * shared currentEqMode holds the device's mode code, and initSeekValues maps it to a tile index,
 * currentPress, where 6 is the custom tile. Tapping a preset tile maps the index back to a mode
 * code and sends it with setEqMode. The custom tile, the reset button and slider drags send all
 * eight seekValues with setCustomEqMode. DEVICE_EQ_MODE broadcasts update the shared mode and
 * custom curve, then refresh the sliders. initView has to fill seekBars and create the adapter
 * before initSeekValues runs; onCreate calls it before onResume.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tordavio.library.SCCControler;
import com.tordavio.library.bean.ScancochipMsg;
import com.tordavio.library.business.SCCEqCtrl;
import com.tordavio.library.constant.EqAction;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.adapter.CommonAdapter;
import com.tordavio.tordavio_v3.adapter.MultiItemCommonAdapter;
import com.tordavio.tordavio_v3.adapter.MultiItemTypeSupport;
import com.tordavio.tordavio_v3.base.BaseActivity;
import com.tordavio.tordavio_v3.databinding.LbEqEquilizerBinding;
import com.tordavio.tordavio_v3.databinding.LbEquilizerItemBinding;
import com.tordavio.tordavio_v3.linkbluetooth.activity.presenter.EqEquilizerPresenter;
import com.tordavio.tordavio_v3.view.VerticalSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EqEquilizerAcvitity extends BaseActivity<EqEquilizerPresenter> implements View.OnClickListener, VerticalSeekBar.OnSeekBarChangeListener {

    private LbEqEquilizerBinding equilizerBinding;
    private CommonAdapter adapter;
    /**
     * Holds the eight sliders in band order. A slider's list index is also the id it passes back
     * as mSeekId.
     */
    private List<VerticalSeekBar> seekBars = new ArrayList<>();
    private SCCEqCtrl eqController;
    /**
     * Holds one value per band. It is replaced as a whole by a presenter array or a clone, and
     * otherwise edited per band by slider moves.
     */
    private int[] seekValues = new int[8];
    /**
     * Index of the highlighted tile; 6 means custom.
     */
    private int currentPress = 0;
    private LocalBroadcastManager localManager;

    private IntentFilter makeFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DEVICE_EQ_MODE");
        return intentFilter;
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "DEVICE_EQ_MODE":
                    ScancochipMsg eqModeMsg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_EQ_MODE");
                    // eqData[0] is the mode code. In custom mode the band values follow at index 1
                    // and beyond.
                    int[] eqData = (int[]) eqModeMsg.getObj();
                    LbMainActivity.getInstance().gVariable.currentEqMode = eqData[0];
                    if (eqData[0] == EqAction.EQ_IS_CUSTOM) {
                        // With n custom entries, eqData needs at least n + 1 values, because entry
                        // i comes from eqData[i + 1]. For example, 8 bands need 9 values.
                        for (int i = 0; i < LbMainActivity.getInstance().gVariable.eqCustomData.length; i++) {
                            LbMainActivity.getInstance().gVariable.eqCustomData[i] = eqData[i + 1];
                        }
                    }
                    initSeekValues();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        equilizerBinding = DataBindingUtil.setContentView(this, R.layout.lb_eq_equilizer);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs the sliders and the highlight from shared state each time the screen returns.
        initSeekValues();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the local registration exists, so only that one is removed.
        localManager.unregisterReceiver(mReceiver);

    }

    /**
     * 创建Presenter实例，继承BaseActivity<V extends BasePresenter>，
     * 当前类中调用getPresenter就可以获取Presenter实例了
     */
    @Override
    protected EqEquilizerPresenter createPresenter() {
        return new EqEquilizerPresenter();
    }

    /**
     * 初始化进度条的值
     */
    private void initSeekValues() {
        // Maps each device mode code to a tile. For example, mode 0x04 gives tile 2. An unlisted
        // code leaves currentPress at its previous value.
        switch (LbMainActivity.getInstance().gVariable.currentEqMode) {
            case 0x00:
                currentPress = 0;
                break;
            case 0x01:
                currentPress = 3;
                break;
            case 0x02:
                currentPress = 4;
                break;
            case 0x03:
                currentPress = 5;
                break;
            case 0x04:
                currentPress = 2;
                break;
            case 0x05:
                currentPress = 1;
                break;
            case EqAction.EQ_IS_CUSTOM:
                currentPress = 6;
                break;
        }
        // In custom mode the bars show the speaker's own curve.
        seekValues = currentPress == 6 ? LbMainActivity.getInstance().gVariable.eqCustomData.clone() : getPresenter().getEqProgressData(currentPress);
        // Assumes both the presenter data and the custom curve hold at least eight values.
        for (int i = 0; i < 8; i++) {
            seekBars.get(i).setProgress(seekValues[i]);
        }
        // Redraws the tiles so the highlight follows currentPress.
        adapter.notifyDataSetChanged();
    }


    private void initView() {
        equilizerBinding.lbEqTitle.lbTitleCenter.setText("EQ");
        equilizerBinding.lbEqTitle.lbTitleLeftLy.setVisibility(View.VISIBLE);
        equilizerBinding.lbEqTitle.lbTitleLeftTv.setText("     ");
        equilizerBinding.lbEqTitle.lbTitleLeftLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EqEquilizerAcvitity.this.finish();
            }
        });
        eqController = SCCControler.getInstance().setDeviceCtrl(new SCCEqCtrl());
        localManager = LocalBroadcastManager.getInstance(this);
        localManager.registerReceiver(mReceiver, makeFilter());

        // The grid has a single item type, so every tile uses the same layout.
        adapter = new MultiItemCommonAdapter<Map<String, Object>, LbEquilizerItemBinding>(this, createData(), new MultiItemTypeSupport<Map<String, Object>>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.lb_equilizer_item;
            }

            @Override
            public int getItemViewType(int position, Map<String, Object> data) {
                return 0;
            }
        }) {

            @Override
            public void convert(LbEquilizerItemBinding binding, Map<String, Object> data, int position) {
                binding.lbEqItemTv.setText(data.get("text").toString());
                binding.lbEqItemImg.setImageResource((Integer) data.get("img"));
                // The text colour is the same in both branches; only the background marks the
                // selected tile.
                if (currentPress == position) {
                    binding.lbEqItemTv.setTextColor(getResources().getColor(R.color.lb_eq_volume_text));
                    binding.lbEqItemLy.setBackgroundColor(getResources().getColor(R.color.lb_eq_item_daytime));
                } else {
                    binding.lbEqItemTv.setTextColor(getResources().getColor(R.color.lb_eq_volume_text));
                    binding.lbEqItemLy.setBackgroundColor(getResources().getColor(R.color.white));
                }
                binding.lbEqItemLy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts at 0, so tile 0 sends mode 0. That matches initSeekValues, which
                        // maps mode 0x00 to tile 0.
                        int mode = 0;
                        currentPress = position;
                        seekValues = getPresenter().getEqProgressData(currentPress);
                        for (int i = 0; i < 8; i++) {
                            seekBars.get(i).setProgress(seekValues[i]);
                        }
                        adapter.notifyDataSetChanged();
                        // The inverse of the mapping in initSeekValues. For example, tile 3 sends
                        // mode 1, and mode 1 maps back to tile 3.
                        switch (currentPress) {
                            case 1:
                                mode = 5;
                                break;
                            case 2:
                                mode = 4;
                                break;
                            case 3:
                                mode = 1;
                                break;
                            case 4:
                                mode = 2;
                                break;
                            case 5:
                                mode = 3;
                                break;
                            case 6:
                                //自定义
                                break;
                        }
                        // The custom tile has no preset code, so it marks shared state as custom
                        // and sends the eight slider values instead.
                        if (currentPress != 6) {
                            eqController.setEqMode(mode);
                            LbMainActivity.getInstance().gVariable.currentEqMode = mode;
                        } else {
                            LbMainActivity.getInstance().gVariable.currentEqMode = EqAction.EQ_IS_CUSTOM;
                            sendSeekValues();
                        }
                    }
                });
            }
        };


        // Four columns per row.
        equilizerBinding.lbEquilizerList.setLayoutManager(new GridLayoutManager(this, 4));
        equilizerBinding.lbEquilizerList.setAdapter(adapter);
        seekBars.add(equilizerBinding.eqSeekbar1);
        seekBars.add(equilizerBinding.eqSeekbar2);
        seekBars.add(equilizerBinding.eqSeekbar3);
        seekBars.add(equilizerBinding.eqSeekbar4);
        seekBars.add(equilizerBinding.eqSeekbar5);
        seekBars.add(equilizerBinding.eqSeekbar6);
        seekBars.add(equilizerBinding.eqSeekbar7);
        seekBars.add(equilizerBinding.eqSeekbar8);
        for (int i = 0; i < seekBars.size(); i++) {
            // The second argument is the band index that comes back as mSeekId.
            seekBars.get(i).setOnSeekBarChangeListener(this, i);
        }

        equilizerBinding.lbEqResetBtn.setOnClickListener(this);
        equilizerBinding.lbEqSaveBtn.setOnClickListener(this);

    }

    private ArrayList<Map<String, Object>> createData() {
        ArrayList<Map<String, Object>> data = new ArrayList<>();
        String[] equilizer_tvs = getResources().getStringArray(R.array.lb_equilizer_tv_daytime);
        // Each image id is read at the same index as its label. getResourceId returns 0 when no
        // image is at that index.
        TypedArray equilizer_imgs = getResources().obtainTypedArray(R.array.lb_equilizer_img_daytime);
        for (int i = 0; i < equilizer_tvs.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("text", equilizer_tvs[i]);
            map.put("img", equilizer_imgs.getResourceId(i, 0));
            data.add(map);
        }
        // Releases the TypedArray after the loop, since it is not used again.
        equilizer_imgs.recycle();
        return data;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lb_eq_reset_btn:
                for (int i = 0; i < 8; i++) {
                    // Reset puts every band at 12, switches the highlight to custom and sends the
                    // values.
                    seekBars.get(i).setProgress(12);
                    seekValues[i] = 12;
                }
                notifySeekValuesChange();
                sendSeekValues();
                break;
            case R.id.lb_eq_save_btn:
                for (int i = 0; i < 8; i++) {
                    // Save reads the sliders' actual positions, not seekValues, before passing
                    // them to the presenter.
                    seekValues[i] = seekBars.get(i).getProgress();
                }
                getPresenter().saveBtnPress(seekValues);
                break;
        }
    }

    /**
     * Any manual change counts as a custom curve. The first user move switches the highlight to
     * tile 6, and the grid redraws only when the tile actually changes.
     */
    private void notifySeekValuesChange() {
        if (currentPress != 6) {
            currentPress = 6;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser, int mSeekId) {
        if (fromUser) {
            // Only the local array changes while dragging; sending waits until
            // onStopTrackingTouch.
            seekValues[mSeekId] = progress;
            notifySeekValuesChange();
        }
    }

    @Override
    public void onStopTrackingTouch(int mSeekId, int progress) {
        sendSeekValues();
    }

    private void sendSeekValues() {
        // Sends all eight bands at once, even when only one has changed.
        eqController.setCustomEqMode(seekValues);
    }
}
