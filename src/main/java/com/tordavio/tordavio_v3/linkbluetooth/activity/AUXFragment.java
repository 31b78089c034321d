/*
 * Shows the AUX audio screen as a fragment: onCreateView inflates the lb_aux layout through data
 * binding, applies the status bar to its top view, and fills in the title bar with a back area and
 * the AUX title. A tap on the back area posts an AudioMessage with ITEM_FRAGMENT_BACK_BTN on the
 * default EventBus, so its subscribers handle going back; the fragment neither pops nor finishes
 * anything itself.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.BaseFragment;
import com.tordavio.tordavio_v3.databinding.LbAuxBinding;
import com.tordavio.tordavio_v3.linkbluetooth.message.AudioMessage;

import org.greenrobot.eventbus.EventBus;

public class AUXFragment extends BaseFragment implements View.OnClickListener {
    private LbAuxBinding auxBinding;

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the root view is returned from onCreateView, and the
        // fragment host adds it to the container.
        auxBinding = DataBindingUtil.inflate(inflater, R.layout.lb_aux, container, false);
        setStatusbar(auxBinding.titleTop);
        initView();
        return auxBinding.getRoot();
    }

    private void initView() {
        auxBinding.lbMusiTitle.lbTitleLeftLy.setVisibility(View.VISIBLE);
        auxBinding.lbMusiTitle.lbTitleLeftTv.setText(R.string.lb_back_btn);
        auxBinding.lbMusiTitle.lbTitleLeftLy.setOnClickListener(this);
        auxBinding.lbMusiTitle.lbTitleCenter.setText(R.string.lb_audio_aux);
        auxBinding.lbAuxPlay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lb_title_left_ly:
                EventBus.getDefault().post(new AudioMessage("ITEM_FRAGMENT_BACK_BTN"));
                break;
            default:
                break;
        }
    }
}
