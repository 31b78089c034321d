/*
 * Edits one alarm from LbMainActivity's shared alarmsList, picked by the ALARM_INDEX extra, with
 * slot 0 when the extra is missing. initView fills the hour and minute pickers with zero-padded
 * labels, shows a day summary that a WeeksSelectDialog edits through the weeks list, and keeps the
 * confirm box in step with the light and ring switches through checkConfirmState. Saving writes
 * the pickers, switches and days into the shared Alarm, turns it on, sends it to the device
 * through SCCTimeCtrl and finishes; the back button finishes without saving.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tordavio.library.SCCControler;
import com.tordavio.library.business.SCCTimeCtrl;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.adapter.CommonAdapter;
import com.tordavio.tordavio_v3.base.BaseActivity;
import com.tordavio.tordavio_v3.databinding.LbAlarmSetActivityBinding;
import com.tordavio.tordavio_v3.linkbluetooth.activity.modle.Alarm;
import com.tordavio.tordavio_v3.linkbluetooth.activity.presenter.AlarmSetPresenter;
import com.tordavio.tordavio_v3.view.WeeksSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class AlarmSetActivity extends BaseActivity<AlarmSetPresenter> {
    private LbAlarmSetActivityBinding binding;

    private Alarm alarm;
    private CommonAdapter weeksAdapter;
    /**
     * Day flags being edited; initView replaces this with the alarm's list, and both the dialog
     * and the save use it.
     */
    List<Boolean> weeks = new ArrayList<Boolean>();
    private SCCTimeCtrl timeController;

    @Override
    protected AlarmSetPresenter createPresenter() {
        return new AlarmSetPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.lb_alarm_set_activity);
        initView();
    }

    private void initView() {
        timeController = SCCControler.getInstance().setDeviceCtrl(new SCCTimeCtrl());
        int position = getIntent().getIntExtra("ALARM_INDEX", 0);
        alarm = LbMainActivity.getInstance().getgVariable().alarmsList.get(position);
        // getWeeks returns a copy, so choices in the dialog reach the alarm only when confirmed.
        weeks = alarm.getWeeks();
        String[] weeksText = getResources().getStringArray(R.array.lb_weeks_array);
        String[] datas = new String[24];
        // Label i is the text shown for picker value i, zero-padded below ten: 7 becomes "07" and
        // 15 stays "15"; the minutes get the same treatment below.
        for (int i = 0; i < datas.length; i++) {
            if (i < 10) {
                datas[i] = "0" + i;
            } else {
                datas[i] = i + "";
            }
        }

        //小时的picker
        binding.pickerHour.setDisplayedValues(datas);
        binding.pickerHour.setMaxValue(23);
        binding.pickerHour.setMinValue(0);
        // Because a label's index equals its value, setting the value to the stored hour selects
        // the matching label.
        binding.pickerHour.setValue(Integer.valueOf(alarm.getHour()));

        datas = new String[60];
        for (int i = 0; i < datas.length; i++) {
            if (i < 10) {
                datas[i] = "0" + i;
            } else {
                datas[i] = i + "";
            }
        }
        //分钟的picker
        binding.pickerMinute.setDisplayedValues(datas);
        binding.pickerMinute.setMaxValue(59);
        binding.pickerMinute.setMinValue(0);
        binding.pickerMinute.setValue(Integer.valueOf(alarm.getMinute()));

        //过滤刷新周数
        binding.setWeeksInfo.setText(filterWeeks(weeks, weeksText));
        binding.setWeeksInfo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog starts from the current weeks list; each toggle is written into that
                // list at once, and closing the dialog redraws the summary from it.
                final WeeksSelectDialog weeksSelectDialog = new WeeksSelectDialog(
                        AlarmSetActivity.this,
                        weeks,
                        new WeeksSelectDialog.OnSelectorCallback() {
                            @Override
                            public void selectWeek(int week, boolean checked) {
                                weeks.set(week, checked);
                            }

                            @Override
                            public void dismiss() {
                                binding.setWeeksInfo.setText(filterWeeks(weeks, weeksText));
                            }
                        }
                );
                weeksSelectDialog.show();
            }
        });

        binding.setLightsw.setChecked(alarm.isSwlight());
        binding.setRingsw.setChecked(alarm.isSwRing());
        // One listener for both switches keeps the confirm box equal to light OR ring after every
        // toggle.
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkConfirmState();
            }
        };
        binding.setLightsw.setOnClickListener(l);
        binding.setRingsw.setOnClickListener(l);
        // Confirm starts checked when light or ring is on. A tap toggles the check box before the
        // listener runs: a checked confirm (light or ring on) saves at once; an unchecked one
        // (both off) is set back and saves nothing.
        checkConfirmState();
        binding.pickerHour.setDividerColor(getmColor(R.color.lb_alarm_picker_divier_daytime));
        binding.pickerMinute.setDividerColor(getmColor(R.color.lb_alarm_picker_divier_daytime));
        binding.setConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.setConfirm.isChecked()) {
                    binding.setConfirm.setChecked(false);
                } else {
                    binding.setConfirm.setChecked(true);
                    // Saving always switches the alarm on. These setters change the Alarm held in
                    // the shared list, so AlarmListAcitvity shows the new values when it resumes.
                    alarm.setSwState(true);
                    alarm.setSwlight(binding.setLightsw.isChecked());
                    alarm.setSwRing(binding.setRingsw.isChecked());
                    alarm.setHour(binding.pickerHour.getContentByCurrValue());
                    alarm.setMinute(binding.pickerMinute.getContentByCurrValue());
                    alarm.setWeeks(weeks);
                    // The index is read again with the same default as in initView, so the write
                    // goes to the slot that was loaded.
                    timeController.setAlarmTime(Alarm.alarm2data(alarm, getIntent().getIntExtra("ALARM_INDEX", 0)), 0);
                    finish();
                }
            }
        });
        binding.setAlarmBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //过滤选中周数
    private String filterWeeks(List<Boolean> weeks, String[] weeksText) {
        // Gives the same summary as the list screen: only the first five days gives the workday
        // text, no days gives the never text, all seven gives the everyday text, and any other
        // choice gives the labels joined with trailing spaces.
        StringBuffer stringBuffer = new StringBuffer();
        int checkedCount = 0;//选中的总数
        int weekday = 0;
        for (int i = 0; i < weeks.size(); i++) {
            if (weeks.get(i)) {
                checkedCount++;
                stringBuffer.append(weeksText[i] + " ");
                // weekday rises for the first five indices and falls for later ones, so it equals
                // 5 only when exactly those five are checked; all seven, for example, give 3.
                if (i < 5) {
                    weekday++;
                } else {
                    weekday--;
                }
            }
        }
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

    private void checkConfirmState() {
        // Confirm shows checked when at least one of light or ring is on, and unchecked when both
        // are off.
        boolean state = binding.setLightsw.isChecked() || binding.setRingsw.isChecked();
        binding.setConfirm.setChecked(state);
    }
}
