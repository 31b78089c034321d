/*
 * Runs a Bluetooth firmware upgrade screen. On creation it installs an OTA controller and chooses
 * a first body layout from the "from" extra and a flag on LbMainActivity. Tapping the upload
 * button swaps in the in-progress layout and asks the controller to start. Later steps arrive as
 * local broadcasts: DEVICE_UPGRADE_SUCC streams a .bin asset to the device and draws its progress,
 * while the other actions swap the body or offer a restart. isDownStart spans an upgrade in
 * progress and decides how back navigation behaves, and setStubView keeps exactly one body view in
 * lbOtaBodyLy, tracked by bodyView.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tordavio.library.SCCControler;
import com.tordavio.library.bean.ScancochipMsg;
import com.tordavio.library.business.SCCOtaCtrl;
import com.tordavio.library.callback.BluetoothOtaProgress;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.BaseActivity;
import com.tordavio.tordavio_v3.databinding.LbOtaViewBinding;
import com.tordavio.tordavio_v3.linkbluetooth.dialog.UpDataDialog;
import com.tordavio.tordavio_v3.view.ProgressBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;

/**
 * @Description: ota升级Activity
 */
public class OtaActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Registered in initView and used in onDestroy to unregister mReceiver, so onDestroy depends
     * on initView having already run.
     */
    private LocalBroadcastManager localManager;//本地广播
    /**
     * Set by the upload tap and cleared by the final-result or retry broadcast; while true the
     * back key is swallowed and the title back button asks before stopping.
     */
    private boolean isDownStart = false;    //是否已开始升级
    private SCCOtaCtrl otaController;   //OTA升级控制器
    private String action;  //上个界面来源标识
    /**
     * The body currently inflated into lbOtaBodyLy; setStubView removes it before adding the next
     * one, and callers must store its return value here.
     */
    private View bodyView;  //动态替换的ViewStub的View

    LbOtaViewBinding otaBinding;

    /**
     * Handles the four actions from makeFilter; LocalBroadcastManager delivers them on the main
     * thread, so the views can be changed directly here.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "DEVICE_UPGRADE_SUCC"://升级版本成功
                    sendData();
                    break;
                case "DEVICE_UPGRADE_FAILED"://升级失败
                    // Only swaps the layout; unlike the final-result and retry cases it leaves
                    // isDownStart as it was.
                    bodyView = setStubView(R.layout.lb_ota_not_upgrade_ly);
                    break;
                case "DEVICE_UPGRADE_FINAL_RESULT"://最终升级结果
                    // The extra's payload must be a Boolean. The cast unboxes, so a null resultMsg or
                    // null payload throws here.
                    ScancochipMsg resultMsg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_UPGRADE_FINAL_RESULT");
                    // Cleared before branching so that either result screen can be left with back.
                    isDownStart = false;
                    if ((boolean) resultMsg.getObj()) {
                        bodyView = setStubView(R.layout.lb_ota_upgrade_end_ly);
                        GifDrawable gifDrawable = null;
                        try {
                            // If decoding throws, gifDrawable stays null and the image view below
                            // is given null.
                            gifDrawable = new GifDrawable(getResources(), R.drawable.lb_ota_finish);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        AppCompatImageView appCompatImageView = bodyView.findViewById(R.id.lb_ota_up_finish);//升级完成界面
                        appCompatImageView.setImageDrawable(gifDrawable);
                        // Shows the closing text 1800 ms after the finish screen appears;
                        // Observable.timer fires on a background scheduler, so observeOn moves the
                        // view change to the main thread.
                        Observable.timer(1800, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        bodyView.findViewById(R.id.lb_ota_end_tv).setVisibility(View.VISIBLE);
                                    }
                                });
                    } else {//最终结果升级是失败
                        bodyView = setStubView(R.layout.lb_ota_upgrade_err_ly);
                    }
                    break;
                case "DEVICE_UPGRADE_FAILED_RETRY"://升级重试
                    isDownStart = false;
                    boolean isRetry = intent.getBooleanExtra("isRetry", false);
                    // No dialog appears when the extra is absent or false; only isDownStart
                    // changes.
                    if (isRetry) {
                        UpDataDialog upDataDialog = new UpDataDialog();
                        upDataDialog.show(getSupportFragmentManager(), "up");
                        upDataDialog.setTips("是否重新升级");
                        upDataDialog.setTitle("提示");
                        upDataDialog.setClickListener(new UpDataDialog.OnClickLister() {
                            @Override
                            public void click(boolean isSuccess) {
                                if (isSuccess) {
                                    // Accepting rebuilds the start layout and clicks its button in
                                    // code, which runs onClick's upload case and restarts the
                                    // upgrade.
                                    bodyView = setStubView(R.layout.lb_ota_upgrade_start_ly);//升级版本启动提示界面
                                    bodyView.findViewById(R.id.lb_upload_btn).setOnClickListener(OtaActivity.this);
                                    bodyView.findViewById(R.id.lb_upload_btn).performClick();
                                }
                            }

                        });
                    }
                    break;
            }
        }
    };

    /**
     * 注册意图过滤器
     */
    private IntentFilter makeFilter() {
        // These strings must match the case labels in mReceiver, or an action is either never
        // delivered or delivered and ignored.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DEVICE_UPGRADE_SUCC");
        intentFilter.addAction("DEVICE_UPGRADE_FAILED");
        intentFilter.addAction("DEVICE_UPGRADE_FINAL_RESULT");
        intentFilter.addAction("DEVICE_UPGRADE_FAILED_RETRY");
        return intentFilter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        otaBinding=DataBindingUtil.setContentView(this,R.layout.lb_ota_view);
        // "sys" starts the upgrade at once, any other non-empty value shows the start or no-update
        // layout, and null or empty leaves the body empty.
        action = getIntent().getStringExtra("from");
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        localManager.unregisterReceiver(mReceiver);
    }

    private void initView() {
        otaBinding.lbShakeTitle.lbTitleLeftLy.setVisibility(View.VISIBLE);
        otaBinding.lbShakeTitle.lbTitleLeftTv.setText(R.string.lb_back_btn);
        otaBinding.lbShakeTitle.lbTitleLeftLy.setOnClickListener(this);
        otaBinding.lbShakeTitle.lbTitleCenter.setText(R.string.lb_more_ota_tv);
        otaBinding.lbShakeTitle.lbTitleCenter.setOnClickListener(this);

        localManager = LocalBroadcastManager.getInstance(this);
        localManager.registerReceiver(mReceiver, makeFilter());

        // The returned controller is kept for starting, stopping and feeding data to the upgrade.
        otaController = SCCControler.getInstance().setDeviceCtrl(new SCCOtaCtrl());
        //主界面点击升级进入ota界面
        if (!TextUtils.isEmpty(action)) {
            if (action.equals("sys")) {//系统自动检测到版本升级
                bodyView = setStubView(R.layout.lb_ota_upgrade_start_ly);
                bodyView.findViewById(R.id.lb_upload_btn).setOnClickListener(this);
                // performClick calls onClick synchronously, so the upgrade starts without the user
                // tapping.
                bodyView.findViewById(R.id.lb_upload_btn).performClick();
            } else {
                // Reads shared state through the LbMainActivity singleton, so that activity's
                // instance must already exist.
                if (LbMainActivity.getInstance().gVariable.isNeedUp) {//是否需要升级
                    bodyView = setStubView(R.layout.lb_ota_upgrade_start_ly);//升级版本启动提示界面
                    bodyView.findViewById(R.id.lb_upload_btn).setOnClickListener(this);
                } else {//用户点击检查不需要升级
                    bodyView = setStubView(R.layout.lb_ota_upgrade_check_ly);//暂未发现新版本
                }
            }
        }
    }

    /**
     * 设置动态替换ViewStub
     */
    private View setStubView(int layoutId) {
        //第一次不移除
        if (bodyView != null) {
            // Without this removal each new body would stack under the previous one in
            // lbOtaBodyLy.
            otaBinding.lbOtaBodyLy.removeView(bodyView);
            bodyView = null;
        }
        // A new stub is built on every call because a ViewStub can inflate only once; inflate puts
        // the inflated layout in the stub's place and returns its root.
        ViewStub viewStub = new ViewStub(OtaActivity.this);
        viewStub.setLayoutResource(layoutId);
        otaBinding.lbOtaBodyLy.addView(viewStub);
        return viewStub.inflate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lb_title_left_ly:
                // Leaving during an upgrade needs confirmation; accepting stops the upgrade before
                // closing, and declining leaves the screen and the upgrade running.
                if (isDownStart) {
                    UpDataDialog upDataDialog = new UpDataDialog();
                    upDataDialog.show(getSupportFragmentManager(), "up");
                    upDataDialog.setTitle("提示");
                    upDataDialog.setTips("是否停止升级");
                    upDataDialog.setClickListener(new UpDataDialog.OnClickLister() {
                        @Override
                        public void click(boolean isSuccess) {
                            if (isSuccess) {
                                otaController.stopUpgrade();
                                finishActivity(OtaActivity.this);
                            }
                        }
                    });
                } else {
                    isDownStart = false;
                    finishActivity(OtaActivity.this);
                }
                break;
            case R.id.lb_upload_btn:    //开始升级
                bodyView = setStubView(R.layout.lb_ota_upgrade_ing_ly);
                // Set after the layout swap and before the controller call, so back handling
                // already blocks exit when the upgrade begins.
                isDownStart = true;
                otaController.isStartUpOta(3);
                Log.e("TAG", "onClick: ");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true consumes the key, so the activity cannot be closed with the back
                // key mid-upgrade.
                if (isDownStart) {
                    return true;
                }
                return super.onKeyDown(keyCode, event);
        }
        // Keys other than back return false without reaching super.
        return false;
    }


    /**
     * 发送ota升级数据
     */
    private void sendData() {
        InputStream stream = null;
        try {
            // The asset name is gVariable.fileName plus ".bin"; if opening fails the stream stays
            // null and nothing is sent, with no change on screen.
            stream = OtaActivity.this.getResources().getAssets().open(LbMainActivity.getInstance().gVariable.fileName + ".bin");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (stream != null) {
            otaController.sendUpData(stream, "ONE_PACK_20_BYTE", new BluetoothOtaProgress() {
                @Override
                public void onProgress(int value) {
                    // Only values below 100 reach the bar, so 100 or more is logged but leaves the
                    // bar at its last drawn value; the bar is looked up in whichever body is
                    // current at each call.
                    if (value < 100) {
                        ProgressBar progressBar = bodyView.findViewById(R.id.lb_upload_pro);
                        progressBar.setCurrentCount(value);
                    }
                    Log.e("TAG", "onProgress: " + value);
                }

            });
        }
    }

}
