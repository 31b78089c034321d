/*
 * Shows a recording screen that toggles between recording and stopped through the MediaRecordFunc
 * singleton, starting and stopping GlobalTimer alongside it. The time label is refreshed from
 * "UP_TIMER_DATA" EventBus messages. After a stop, the record and list buttons are disabled and
 * save and cancel slide in; tapping either one saves or discards the take, slides both out,
 * re-enables the other buttons and resets the label. Both the title back button and onBack post
 * ITEM_FRAGMENT_BACK_BTN to the EventBus instead of closing anything themselves.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tordavio.library.SCCControler;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.BaseFragment;
import com.tordavio.tordavio_v3.databinding.FragmentRecordBinding;
import com.tordavio.tordavio_v3.linkbluetooth.constant.GlobalVariable;
import com.tordavio.tordavio_v3.linkbluetooth.message.AudioMessage;
import com.tordavio.tordavio_v3.linkbluetooth.message.EventMessage;
import com.tordavio.tordavio_v3.linkbluetooth.recuitl.MediaRecordFunc;
import com.tordavio.tordavio_v3.linkbluetooth.recuitl.RecordPlayService;
import com.tordavio.tordavio_v3.uitl.ConvertDp2Xp;
import com.tordavio.tordavio_v3.uitl.GlobalTimer;
import com.tordavio.tordavio_v3.uitl.TimeFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 录音界面
 */
public class RecordFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set when save and cancel slide in, cleared when they slide out; while it is clear they ignore
     * taps.
     */
    private boolean isShowBtn = false;//保存、取消按钮是否已显示

    private FragmentRecordBinding binding;

    /**
     * ThreadMode.MAIN delivers on the main thread so the label can be set directly; getArg is
     * formatted with formatTimeRecord, and any other action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(EventMessage eventMessage) {
        switch (eventMessage.getAction()) {
            case "UP_TIMER_DATA":
                binding.recodingTime.setText(TimeFormat.formatTimeRecord(eventMessage.getArg()));
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment returns the root and the framework adds it.
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_record,container,false);
        // Registered on every view creation and unregistered when the view goes.
        EventBus.getDefault().register(this);
        openKeyListener();
        setStatusbar(binding.lbAudioTitle.lbTitle);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so the fragment receives no events while it has
        // no view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onBack() {
        super.onBack();
        // Posts the same message as the title back button, so both routes are handled by the same
        // receiver.
        EventBus.getDefault().post(new AudioMessage("ITEM_FRAGMENT_BACK_BTN"));
    }

    private void initView() {
        binding.lbAudioTitle.lbTitleCenter.setText(R.string.record_title_tx);
        binding.lbAudioTitle.lbTitleLeftLy.setVisibility(View.VISIBLE);
        binding.lbAudioTitle.lbTitleLeftTv.setText(R.string.lb_back_btn);
        binding.lbAudioTitle.lbTitleLeftLy.setOnClickListener(this);
        binding.lbAudioTitle.lbTitleRight.setVisibility(View.VISIBLE);
        binding.lbAudioTitle.lbTitleRight.setImageResource(R.mipmap.lb_fm_list_img_daytime);
        // Switches the device into record mode every time the view is created.
        SCCControler.getInstance().getBTController().switchMode(GlobalVariable.DEVICE_BT_RECORD);


        binding.recCancelBtn.setOnClickListener(this);//取消录音
        binding.recodingBtn.setOnClickListener(this);//开始，停止录音
        binding.recSaveBtn.setOnClickListener(this);//保存录音
        binding.lbAudioTitle.lbTitleRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lb_title_left_ly:
                EventBus.getDefault().post(new AudioMessage("ITEM_FRAGMENT_BACK_BTN"));
                break;

            case R.id.recoding_btn://点击开始、停止录音
                // The branch follows the recorder's own state, not the button image.
                if (MediaRecordFunc.getInstance().isRecord()) {//按下时是否正在录音
                    MediaRecordFunc.getInstance().stopRecord();//停止录音
                    // Stays disabled until startOutAnim, so a new take cannot start while the last
                    // one waits to be saved or cancelled.
                    binding.recodingBtn.setEnabled(false);//保存或取消前，禁止点击
                    binding.lbAudioTitle.lbTitleRight.setEnabled(false);
                    startInAnim();//按钮进入动画
                    GlobalTimer.stopTimer();//停止计时
                    binding.recodingBtn.setImageResource(R.mipmap.rec_stop_btn);
                } else {
                    // Any playback is stopped before recording starts.
                    if (RecordPlayService.getInstance().isPlay()) {//是否正在播放录音
                        RecordPlayService.getInstance().stop();//停止正在播放的录音
                    }
                    //开始录音
                    MediaRecordFunc.getInstance().startRecordAndFile();
                    GlobalTimer.startTimer(1000, true, 0);
                    binding.recodingBtn.setImageResource(R.mipmap.rec_start_btn);
                    if (isShowBtn) {
                        isShowBtn = false;
                    }
                }
                break;

            case R.id.rec_save_btn://保存按钮
                // Save and cancel act only after a stop, while startInAnim has them shown; faded out
                // to alpha 0 they still take taps.
                if (!isShowBtn) {
                    break;
                }
                MediaRecordFunc.getInstance().save();//保存录音
                startOutAnim();//按钮移除动画
                break;

            case R.id.rec_cancel_btn://取消录音
                if (!isShowBtn) {
                    break;
                }
                MediaRecordFunc.getInstance().cancel();//取消录音
                startOutAnim();//按钮移除动画
                break;
            case R.id.lb_title_right://进入本地录音列表显示
                startActivitys(new Intent(getActivity(), RecordListActivity.class));
                break;
        }
    }

    /**
     * 录音完毕取消、保存按钮进入动画
     */
    private void startInAnim() {
        // Set before the animations start, so save and cancel respond during the slide-in.
        isShowBtn = true;
        cancelInAnim();
        saveInAnim();
    }

    /**
     * 保存、取消按钮移除动画
     */
    private void startOutAnim() {
        // Cleared first so a second tap during the slide-out is ignored and cannot save or cancel
        // twice.
        isShowBtn = false;
        cancelOutAnim();
        saveOutAnim();
        binding.recodingBtn.setEnabled(true);//开启按钮，重新进行状态设置
        binding.lbAudioTitle.lbTitleRight.setEnabled(true);
        // Resets the label to the value of a zero-length recording.
        binding.recodingTime.setText(TimeFormat.formatTimeRecord(0));
    }

    /**
     * Each call builds its own set that runs both animators together over 200 ms.
     */
    private void setAnim(ObjectAnimator a, ObjectAnimator b) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.playTogether(a, b);
        animatorSet.start();
    }


    /**
     * 取消按钮进入动画
     */
    private void cancelInAnim() {
        // Starts from the current translation, so the in and out moves cancel out: starting at 0,
        // cancel slides to -100dp and back to 0.
        float x1 = binding.recCancelBtn.getTranslationX();
        ObjectAnimator animatorIn1 = ObjectAnimator.ofFloat(binding.recCancelBtn, "translationX"
                , x1, x1 - ConvertDp2Xp.dp2px(getResources(), 100));
        ObjectAnimator alphaAnimIn1 = ObjectAnimator.ofFloat(binding.recCancelBtn, "alpha", 0f, 1f);
        setAnim(animatorIn1, alphaAnimIn1);
    }

    /**
     * 取消按钮移除动画
     */
    private void cancelOutAnim() {
        float x1 = binding.recCancelBtn.getTranslationX();
        ObjectAnimator animatorOut1 = ObjectAnimator.ofFloat(binding.recCancelBtn, "translationX",
                x1, x1 + ConvertDp2Xp.dp2px(getResources(), 100));

        ObjectAnimator alphaAnimOut1 = ObjectAnimator.ofFloat(binding.recCancelBtn, "alpha", 1f, 0f);
        setAnim(animatorOut1, alphaAnimOut1);
    }

    /**
     * 保存按钮进入动画
     */
    private void saveInAnim() {
        // Mirrors cancel in the opposite direction: starting at 0, save slides to +100dp and back
        // to 0, so the two buttons spread apart from the record button.
        float x2 = binding.recSaveBtn.getTranslationX();
        ObjectAnimator animatorIn2 = ObjectAnimator.ofFloat(binding.recSaveBtn, "translationX"
                , x2, x2 + ConvertDp2Xp.dp2px(getResources(), 100));
        ObjectAnimator alphaAnimIn2 = ObjectAnimator.ofFloat(binding.recSaveBtn, "alpha", 0f, 1f);
        setAnim(animatorIn2, alphaAnimIn2);
    }

    /**
     * 保存按钮移除动画
     */
    private void saveOutAnim() {
        // Moves back by 100dp from wherever the button is now, undoing saveInAnim's +100dp.
        float x2 = binding.recSaveBtn.getTranslationX();
        ObjectAnimator animatorOut1 = ObjectAnimator.ofFloat(binding.recSaveBtn, "translationX",
                x2, x2 - ConvertDp2Xp.dp2px(getResources(), 100));
        ObjectAnimator alphaAnimOut1 = ObjectAnimator.ofFloat(binding.recSaveBtn, "alpha", 1f, 0f);
        setAnim(animatorOut1, alphaAnimOut1);
    }

}
