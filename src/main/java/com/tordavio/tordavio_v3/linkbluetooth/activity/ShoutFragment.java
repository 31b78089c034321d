/*
 * Fragment page that turns the phone microphone's output through the speaker on and off and sets
 * its left and right volume. It registers on EventBus when its view is created and unregisters on
 * detach, and a "Turning on recording failed" event resets the switch. State shared with other
 * pages lives in AppContent's appData: micSwState (1 on, 0 off) and leftProgress/rightProgress,
 * which initView reads and the switch and bar write back. Back, from the title or onBack, is
 * posted as an AudioMessage rather than closing anything here.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tordavio.library.SCCControler;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.base.BaseFragment;
import com.tordavio.tordavio_v3.databinding.FragmentShoutBinding;
import com.tordavio.tordavio_v3.linkbluetooth.constant.ApplicationData;
import com.tordavio.tordavio_v3.linkbluetooth.constant.GlobalVariable;
import com.tordavio.tordavio_v3.linkbluetooth.message.AudioMessage;
import com.tordavio.tordavio_v3.linkbluetooth.message.EventMessage;
import com.tordavio.tordavio_v3.view.RectangProgress;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 喊话界面：手机麦克风经扬声器播出
 */
public class ShoutFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created in onCreateView and used by every handler below.
     */
    private FragmentShoutBinding binding;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(EventMessage eventMessage) {
        switch (eventMessage.getAction()) {
            case "Turning on recording failed":
                // The microphone could not be opened, so the switch goes back to off.
                binding.shoutSwitch.setChecked(false);
                AppContent.getInstance().appData.micSwState = 0;
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shout, container, false);
        // Registered here and unregistered in onDetach.
        EventBus.getDefault().register(this);
        openKeyListener();
        setStatusbar(binding.lbAudioTitle.lbTitle);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onBack() {
        super.onBack();
        // Posts the same message as the title's back button, so the system back key and the title
        // produce the same event.
        EventBus.getDefault().post(new AudioMessage("ITEM_FRAGMENT_BACK_BTN"));
    }

    private void initView() {
        final ApplicationData appData = AppContent.getInstance().appData;
        // The page's title is its tile's label on the selector.
        binding.lbAudioTitle.lbTitleCenter.setText(getResources().getStringArray(R.array.lb_audio_tv_daytime)[2]);
        binding.lbAudioTitle.lbTitleLeftLy.setVisibility(View.VISIBLE);
        binding.lbAudioTitle.lbTitleLeftTv.setText(R.string.lb_back_btn);
        binding.lbAudioTitle.lbTitleLeftLy.setOnClickListener(this);
        // Puts the speaker in mode 16 whenever the view is built.
        SCCControler.getInstance().getBTController().switchMode(GlobalVariable.DEVICE_BT_SPEAKE);

        // The microphone keeps running while the user is on other pages that allow it, so the
        // switch and levels are restored from appData.
        binding.shoutSwitch.setChecked(appData.micSwState == 1);
        // This is a click listener, not a check-change listener, so setChecked from initView or
        // messageEvent does not start or stop the microphone.
        binding.shoutSwitch.setOnClickListener(this);
        binding.shoutProgress.setProgressListener(new RectangProgress.RectangProgressListener() {
            @Override
            public void progress(int left, int right) {
                appData.leftProgress = left;
                appData.rightProgress = right;
                // Levels are divided by 100f, so left 50 and right 100 give setVolume(0.5f, 1.0f).
                AppContent.getInstance().getMusicServic().setVolume(left / 100f, right / 100f);
            }

            @Override
            public void showUi() {
                // The bar has one thumb; the side set last places it, so a lowered side goes last.
                if (appData.leftProgress < 100) {
                    binding.shoutProgress.setRightProgress(appData.rightProgress);
                    binding.shoutProgress.setLeftProgress(appData.leftProgress);
                } else {
                    // When left is 100 or more it is set first, so the right side places the
                    // thumb; for example, left 100 and right 40 ends with right set.
                    binding.shoutProgress.setLeftProgress(appData.leftProgress);
                    binding.shoutProgress.setRightProgress(appData.rightProgress);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lb_title_left_ly:
                EventBus.getDefault().post(new AudioMessage("ITEM_FRAGMENT_BACK_BTN"));
                break;

            case R.id.shout_switch://开、关麦克风
                // The switch's state is read at click time: checked starts the voice path and
                // records 1, unchecked stops it and records 0, the value initView restores from.
                if (binding.shoutSwitch.isChecked()) {
                    AppContent.getInstance().getMusicServic().startVoice();
                    AppContent.getInstance().appData.micSwState = 1;
                } else {
                    AppContent.getInstance().getMusicServic().stopVoice();
                    AppContent.getInstance().appData.micSwState = 0;
                }
                break;
        }
    }
}
