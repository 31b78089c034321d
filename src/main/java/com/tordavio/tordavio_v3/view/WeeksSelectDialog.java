/*
 * Builds one row per name in lb_weeks_array inside a vertical LinearLayout, with each row's tick
 * icon set from weeks. A tap flips that row's tick and reports its index with the new state.
 */
package com.tordavio.tordavio_v3.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.databinding.LbWeeksDialogItemBinding;

import java.util.List;

/**
 * Picks an alarm's days: one row per day of lb_weeks_array, ticked while on. Each tap reports the
 * day through selectWeek; closing the dialog reports dismiss.
 */
public class WeeksSelectDialog extends Dialog {

    public WeeksSelectDialog(Context context, List<Boolean> weeks, final OnSelectorCallback callback) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // weeks needs at least as many entries as this array, or weeks.get(i) throws.
        String[] names = context.getResources().getStringArray(R.array.lb_weeks_array);
        for (int i = 0; i < names.length; i++) {
            final int week = i;
            final LbWeeksDialogItemBinding item = LbWeeksDialogItemBinding.inflate(LayoutInflater.from(context), layout, false);
            item.weekDialogItemText.setText(names[i]);
            item.weekDialogItemImg.setVisibility(weeks.get(i) ? View.VISIBLE : View.INVISIBLE);
            item.weekDialogItemLayout.setOnClickListener(v -> {
                // The tick's visibility is the row's only state, so a tap sets it to the opposite
                // of what is showing.
                boolean checked = item.weekDialogItemImg.getVisibility() != View.VISIBLE;
                item.weekDialogItemImg.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
                // week is the row's index, captured per row by the final copy of i.
                callback.selectWeek(week, checked);
            });
            layout.addView(item.getRoot());
        }
        setContentView(layout);
        // Fires on any dismissal, whether by tap outside, back key or dismiss().
        setOnDismissListener(dialog -> callback.dismiss());
    }

    public interface OnSelectorCallback {
        void selectWeek(int week, boolean checked);

        void dismiss();
    }
}
