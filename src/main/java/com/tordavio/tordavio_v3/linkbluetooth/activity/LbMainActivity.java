/*
 * Hosts the main screen: a four-page view pager whose first three pages are chosen by a bottom
 * radio group. It publishes itself through a static instance so other views can reach the shared
 * GlobalVariable and BluetoothService. onCreate registers with EventBus, stores the instance,
 * creates GlobalVariable, binds BluetoothService, inflates the layout and builds the pages. Once
 * the service connects, Bluetooth is opened through SCCControler. EventBus messages then switch
 * pages, suggest the system Bluetooth settings or offer a firmware update.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tordavio.library.SCCControler;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.adapter.FragmentAdapter;
import com.tordavio.tordavio_v3.base.BaseActivity;
import com.tordavio.tordavio_v3.databinding.LbMainBinding;
import com.tordavio.tordavio_v3.linkbluetooth.activity.presenter.MainViewPresenter;
import com.tordavio.tordavio_v3.linkbluetooth.constant.GlobalVariable;
import com.tordavio.tordavio_v3.linkbluetooth.dialog.UpDataDialog;
import com.tordavio.tordavio_v3.linkbluetooth.impl.IMusicIndicator;
import com.tordavio.tordavio_v3.linkbluetooth.message.AudioMessage;
import com.tordavio.tordavio_v3.linkbluetooth.message.EventMessage;
import com.tordavio.tordavio_v3.linkbluetooth.recuitl.Files;
import com.tordavio.tordavio_v3.service.BluetoothService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen with three pages switched by a bottom radio group, and the Sound page (EqFragment)
 * that the More page opens. It also owns the shared GlobalVariable and the binding to
 * BluetoothService.
 */
public class LbMainActivity extends BaseActivity<MainViewPresenter> implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * EventBus action that moves the pager to the music page (index 1) unless mainCurrentView is
     * already 1.
     */
    public static final String MAIN_SWITCH_MODE = "MAIN_SWITCH_MODE";
    /**
     * EventBus action that shows the EqFragment page (index 3), which no bottom button selects.
     */
    public static final String MAIN_EQ_PAGE = "MAIN_EQ_PAGE";

    /**
     * Set by the first onCreate that finds it null and never cleared here. Later instances of this
     * activity leave it pointing at the first one.
     */
    private static LbMainActivity instance;

    private LbMainBinding mainBinding;

    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Created in onCreate. Other views, such as the FM search list, read shared lists and state
     * from it through getInstance().
     */
    public GlobalVariable gVariable;
    private BluetoothService btService;
    public ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to BluetoothService.CommBinder. Bluetooth is opened only when the
            // binder yields a service.
            btService = ((BluetoothService.CommBinder) service).getService();
            if (btService != null) {
                SCCControler.getInstance().getBTController().openBluetooth();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            btService = null;
        }
    };

    private final int RESULT_SPEAKER_CODE = 10001;

    public BluetoothService getBtService() {
        return btService;
    }

    public static LbMainActivity getInstance() {
        return instance;
    }

    public GlobalVariable getgVariable() {
        return gVariable;
    }

    public IMusicIndicator indicator;

    public void setIndicator(IMusicIndicator indicator) {
        this.indicator = indicator;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void audioEventMessage(EventMessage message) {
        switch (message.getAction()) {
            case MAIN_SWITCH_MODE:
                // Clearing the group before checking music makes the check a real change, so
                // onCheckedChanged fires. The direct setCurrentItem(1) still moves the pager, and
                // SWITCH_MODE is posted for listeners of AudioMessage.
                if (getInstance().gVariable.mainCurrentView != 1) {
                    mainBinding.menuBottom.menuBottomGroup.clearCheck();
                    mainBinding.menuBottom.menuBottomMusic.setChecked(true);
                    mainBinding.mainViewpager.setCurrentItem(1);
                    EventBus.getDefault().post(new AudioMessage("SWITCH_MODE"));
                }
                break;
            case "CONNECT_SUCCESS":
                // The settings prompt only appears while GlobalVariable reports a Bluetooth
                // connection.
                if (getInstance().gVariable.isBluetoothConnectState())
                    showDialog();
                break;
            case MAIN_EQ_PAGE:
                // Clearing the group leaves no bottom button checked, because page 3 has no button
                // of its own.
                mainBinding.menuBottom.menuBottomGroup.clearCheck();
                mainBinding.mainViewpager.setCurrentItem(3);
                break;
            case "FIRMWARE_NEED_UP":
                UpDataDialog upDataDialog = new UpDataDialog();
                upDataDialog.setTitle(getString(R.string.lb_more_ota_tv));
                upDataDialog.setTips(getString(R.string.lb_ota_start_tv));
                // OtaActivity is opened only when the user confirms, with "from" set to "sys" so
                // it knows the request came from this check.
                upDataDialog.setClickListener(confirm -> {
                    if (confirm) {
                        startActivitys(new Intent(this, OtaActivity.class).putExtra("from", "sys"));
                    }
                });
                // The reply may come while the search page or the system settings are in front.
                getSupportFragmentManager().beginTransaction().add(upDataDialog, "up").commitAllowingStateLoss();
                break;
        }
    }

    /**
     * Yes opens the system Bluetooth settings and No only dismisses the dialog.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.a2dp_dialog_content));
        builder.setTitle(getResources().getString(R.string.bluetoothtip));
        builder.setPositiveButton(getResources().getString(R.string.yes_text),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        startActivity(new Intent(
                                android.provider.Settings.ACTION_BLUETOOTH_SETTINGS));
                    }
                });

        builder.setNegativeButton(getResources().getString(R.string.no_text),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered first, so events posted while the pages are being built are not lost.
        EventBus.getDefault().register(this);

        isOpenKeyListener = true;
        // Must be set before the pages are created, because their views call getInstance() during
        // setup.
        if (instance == null)
            instance = this;

        gVariable = new GlobalVariable();
        gVariable.getVersion(this);
        // BIND_AUTO_CREATE starts the service if needed. The result arrives later in mConnection,
        // so btService is still null for the rest of onCreate.
        bindService(new Intent(LbMainActivity.this,
                BluetoothService.class), mConnection, BIND_AUTO_CREATE);


        // The layout must be inflated before initView, which fills the pager and the bottom menu
        // through mainBinding.
        mainBinding = DataBindingUtil.setContentView(this, R.layout.lb_main);

        initView();
        Files.getRecordFile();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // The order sets the page indexes used elsewhere: 0 remote, 1 audio, 2 search, 3 EQ.
        // Reordering breaks onCheckedChanged, MAIN_SWITCH_MODE and MAIN_EQ_PAGE.
        fragmentList.add(new RemoteFragment());
        fragmentList.add(new AudioSelectFragment());
        fragmentList.add(new SeachFragment());
        fragmentList.add(new EqFragment());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentAdapter fragmentAdapter = new FragmentAdapter(fragmentManager, fragmentList);
        mainBinding.mainViewpager.setAdapter(fragmentAdapter);
        mainBinding.mainViewpager.setNoscroll(true);
        // The limit exceeds the four pages, so all of them stay alive and their EventBus
        // receivers stay registered.
        mainBinding.mainViewpager.setOffscreenPageLimit(5);
        mainBinding.menuBottom.menuBottomGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected MainViewPresenter createPresenter() {
        return new MainViewPresenter();
    }

    /**
     * 设置RadioButton的特定图片
     */
    public static void setTopDrawable(RadioButton button, int drawableId) {
        // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to its
        // minimum size first, or the icon would not appear.
        Drawable drawable = resources.getDrawable(drawableId);
        drawable.setBounds(new Rect(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()));
        button.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        //主页的布局切换
        switch (checkedId) {
            // Maps each bottom button to its page index. Page 3 is reached only through
            // MAIN_EQ_PAGE.
            case R.id.menu_bottom_remote:
                mainBinding.mainViewpager.setCurrentItem(0);
                break;
            case R.id.menu_bottom_music:
                mainBinding.mainViewpager.setCurrentItem(1);
                break;
            case R.id.menu_bottom_more:
                mainBinding.mainViewpager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
