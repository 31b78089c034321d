/*
 * Lists the alarms held in LbMainActivity's shared alarmsList in a RecyclerView and keeps them in
 * step with the device. onCreate registers a local receiver for DEVICE_ALARM_TIME and then asks
 * the SCCTimeCtrl for alarm times; each reply replaces one list slot and redraws. A row's switch
 * toggles its alarm and writes it to the device at once, and a tap elsewhere on the row opens
 * AlarmSetActivity with the row index. onResume redraws so edits made there show, and filterWeeks
 * turns an alarm's day flags into the summary text.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tordavio.library.SCCControler;
import com.tordavio.library.bean.ScancochipMsg;
import com.tordavio.library.business.SCCTimeCtrl;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.adapter.CommonAdapter;
import com.tordavio.tordavio_v3.adapter.RecycleViewLineDividerCopy;
import com.tordavio.tordavio_v3.base.BaseActivity;
import com.tordavio.tordavio_v3.databinding.LbAlarmFragmentBinding;
import com.tordavio.tordavio_v3.databinding.LbAlarmListItemBinding;
import com.tordavio.tordavio_v3.linkbluetooth.activity.modle.Alarm;
import com.tordavio.tordavio_v3.linkbluetooth.activity.presenter.AlarmPresenter;

import java.util.List;

public class AlarmListAcitvity extends BaseActivity<AlarmPresenter> {
    private LbAlarmFragmentBinding binding;
    private RecycleViewLineDividerCopy dividerCopy;
    private CommonAdapter alarmsAdapter;
    private SCCTimeCtrl timeController;

    @Override
    protected AlarmPresenter createPresenter() {
        return new AlarmPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.lb_alarm_fragment);
        // initView has to run before the request below, because it is what creates timeController.
        initView(binding);
        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("DEVICE_ALARM_TIME");
        // The receiver is registered before the request is sent, so fast replies are not missed;
        // onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

        // Asks the device for its alarm times; each reply arrives as a DEVICE_ALARM_TIME
        // broadcast.
        timeController.getAlarmTime(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the shared list, so values saved in AlarmSetActivity, which edits the same
        // Alarm objects, show on return.
        alarmsAdapter.notifyDataSetChanged();
    }

    private void initView(LbAlarmFragmentBinding binding) {
        timeController = SCCControler.getInstance().setDeviceCtrl(new SCCTimeCtrl());
        // Day labels, indexed like an alarm's weeks list; final so the row binder can capture
        // them.
        final String[] weeksText = getResources().getStringArray(R.array.lb_weeks_array);
        //RecyclerView列表初始化
        binding.lbAlarmList.setLayoutManager(new LinearLayoutManager(this));
        //绑定数据并且写入
        alarmsAdapter = new CommonAdapter<Alarm, LbAlarmListItemBinding>(this, R.layout.lb_alarm_list_item, LbMainActivity.getInstance().getgVariable().alarmsList) {
            @Override
            public void convert(LbAlarmListItemBinding holder, final Alarm alarm, final int position) {
                holder.lbAlarmItemSwitch.setChecked(alarm.isSwState());
                holder.lbAlarmItemTime.setText(String.format("%s:%s", alarm.getHour(), alarm.getMinute()));
                // The switch state decides the whole row: when it is off, the time and summary use
                // the closed colour and the light and ring boxes show unchecked whatever the alarm
                // stores.
                if (holder.lbAlarmItemSwitch.isChecked()) {
                    holder.lbAlarmWeeksInfo.setText(filterWeeks(alarm.getWeeks(), weeksText));
                    holder.lbAlarmWeeksInfo.setTextColor(getmColor(R.color.lb_alarm_weeks_checked));
                    holder.lbAlarmItemTime.setTextColor(getmColor(R.color.lb_alarm_weeks_checked));
                    holder.lbAlarmItemTiplight.setChecked(alarm.isSwlight());
                    holder.lbAlarmItemTipring.setChecked(alarm.isSwRing());
                } else {
                    holder.lbAlarmWeeksInfo.setText(getString(R.string.lb_alarm_close));
                    holder.lbAlarmWeeksInfo.setTextColor(getmColor(R.color.lb_alarm_close));
                    holder.lbAlarmItemTime.setTextColor(getmColor(R.color.lb_alarm_close));
                    holder.lbAlarmItemTiplight.setChecked(false);
                    holder.lbAlarmItemTipring.setChecked(false);
                }

                holder.lbAlarmItemSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the stored state rather than reading the switch, redraws every
                        // row, then sends the whole alarm with its row index to the device.
                        alarm.setSwState(!alarm.isSwState());
                        alarmsAdapter.notifyDataSetChanged();
                        timeController.setAlarmTime(Alarm.alarm2data(alarm, position), 0);
                    }
                });
                holder.lbAlarmItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AlarmListAcitvity.this, AlarmSetActivity.class);
                        // AlarmSetActivity uses this position both to load the alarm and to
                        // address the slot it writes back.
                        intent.putExtra("ALARM_INDEX", position);
                        startActivity(intent);
                    }
                });
            }
        };
        binding.lbAlarmList.setAdapter(alarmsAdapter);
        binding.lbAlarmList.addItemDecoration(new RecycleViewLineDividerCopy(
                this, LinearLayoutManager.VERTICAL,
                R.drawable.lb_linearlyout_divider_bg_daytime
        ));
        binding.listAlarmBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //过滤选中周数
    private String filterWeeks(List<Boolean> weeks, String[] weeksText) {
        StringBuffer stringBuffer = new StringBuffer();
        int checkedCount = 0;//选中的总数
        int weekday = 0;
        // Walks the flags once: each checked day adds its label plus a space, and weekday counts
        // +1 for indices 0 to 4 and -1 for later ones, so it reaches 5 only when those five are
        // checked and no later day is. Example: indices 0 and 2 give count 2, weekday 2, and
        // return weeksText[0] + " " + weeksText[2] + " ".
        for (int i = 0; i < weeks.size(); i++) {
            if (weeks.get(i)) {
                checkedCount++;
                stringBuffer.append(weeksText[i] + " ");
                if (i < 5) {
                    weekday++;
                } else {
                    weekday--;
                }
            }
        }
        // Order matters: all seven days give weekday 5 - 2 = 3 and reach the everyday case, while
        // five days plus one later give count 6 and weekday 4 and return the plain list.
        if (weekday == 5) {//周一到周五
            return getString(R.string.lb_alarm_workday);
        } else if (checkedCount == 0) {//用户什么都没选
            return getString(R.string.lb_alarm_never);
        } else if (checkedCount == 7) {//全选
            return getString(R.string.lb_alarm_everyday);
        } else {//用户自己随便选
            return stringBuffer.toString();
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "DEVICE_ALARM_TIME":
                    ScancochipMsg scancochipMsg = (ScancochipMsg) intent.getSerializableExtra("DEVICE_ALARM_TIME");
                    // The payload is an int array whose first element is the 1-based alarm slot;
                    // parse2Alarm builds the Alarm from that array.
                    int[] data = (int[]) scancochipMsg.getObj();
                    Alarm alarm = Alarm.parse2Alarm(data);
                    // Replaces the slot in place, e.g. data[0] = 1 goes to index 0, then redraws
                    // so the row shows the device's values.
                    LbMainActivity.getInstance().getgVariable().alarmsList.set(data[0] - 1, alarm);
                    alarmsAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

}
