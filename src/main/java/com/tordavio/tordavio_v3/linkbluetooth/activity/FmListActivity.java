/*
 * Shows search results and favorite channels as two pager pages, switched by the title radio
 * buttons. On creation it copies the frequency and play state passed by FmFragment into static
 * fields and installs an FM controller. On each resume it asks the device for its channel list
 * only when the shared search list is empty. The screen closes on its back button or when an
 * EventBus message reports a mode switch key.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tordavio.library.SCCControler;
import com.tordavio.library.business.SCCFmCtrl;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.adapter.FragmentAdapter;
import com.tordavio.tordavio_v3.base.BaseActivity;
import com.tordavio.tordavio_v3.databinding.LbFmListActivityBinding;
import com.tordavio.tordavio_v3.linkbluetooth.impl.IRadioFrequencyChangeImpl;
import com.tordavio.tordavio_v3.linkbluetooth.message.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Display search and collection channel interface
 */
public class FmListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static fields, so they hold the values of the latest launch; when the extras are missing,
     * point falls back to -1 and playState to false.
     */
    public static float currentPoint;// The current frequency point
    public static boolean isPlay;   // Whether to play

    private SCCFmCtrl fmController;
    private LocalBroadcastManager localManager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private LbFmListActivityBinding listViewBinding;
    private IRadioFrequencyChangeImpl curFrqChange;


    /**
     * Uses EventBus's default posting thread mode, so it runs on whichever thread posts the
     * message.
     */
    @Subscribe
    public void messageEvent(EventMessage messageEvent) {
        switch (messageEvent.getAction()) {
            case "MOTHERBOARD_MODE_SWITCH_KEY_VALUE": {
                finishActivity(this);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        listViewBinding = DataBindingUtil.setContentView(this, R.layout.lb_fm_list_activity);
        currentPoint = getIntent().getFloatExtra("point", -1);
        isPlay = getIntent().getBooleanExtra("playState", false);
        initView();
        localManager = LocalBroadcastManager.getInstance(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the channel list only when no search results are cached in shared state, so
        // returning to the screen doesn't query the device again.
        if (fmController != null && LbMainActivity.getInstance().gVariable.fmSearchList.size() <= 0) {
            fmController.getFmList();
        }

    }

    private void initView() {
        fmController = SCCControler.getInstance().setDeviceCtrl(new SCCFmCtrl());
        fragmentList.add(new FmSearchListView());
        fragmentList.add(new FmFavoriteListView());
        listViewBinding.lbFmListViewpage.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList));
        // A limit of 2 keeps both pages alive while the other one is shown.
        listViewBinding.lbFmListViewpage.setOffscreenPageLimit(2);
        listViewBinding.lbFmListViewpage.setNoscroll(true);
        listViewBinding.lbFmListViewpage.setCurrentItem(0);
        listViewBinding.lbFmListTitle.lbFmListGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id falls back to page 0.
                int item = 0;
                switch (checkedId) {
                    case R.id.lb_title_searchbtn: {
                        item = 0;
                        break;
                    }
                    case R.id.lb_title_favbtn: {
                        item = 1;
                        break;
                    }
                }
                listViewBinding.lbFmListViewpage.setCurrentItem(item); // Select the left or right. Fragment
            }
        });
        listViewBinding.lbFmListTitle.lbTitleLeftLy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lb_title_left_ly: {
                finishActivity(this);
            }
        }
    }
}
