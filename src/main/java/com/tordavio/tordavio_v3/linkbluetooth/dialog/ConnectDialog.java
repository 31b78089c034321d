/*
 * Shows a fixed dialog from the lb_connect_tips_dg layout on a transparent window that the user
 * cannot dismiss. onCreateView inflates the binding, then onResume sizes the window to three
 * quarters of the display width, centers it and swallows the back key. The dialog therefore stays
 * on screen until code calls close().
 */
package com.tordavio.tordavio_v3.linkbluetooth.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.databinding.LbConnectTipsDgBinding;

public class ConnectDialog extends DialogFragment implements View.OnClickListener {

    private LbConnectTipsDgBinding upBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clearing the window background means only what the inflated layout draws is visible, not
        // the default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        upBinding = DataBindingUtil.inflate(inflater, R.layout.lb_connect_tips_dg, container, false);
        initView();

        return upBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        ViewGroup.LayoutParams params = upBinding.getRoot().getLayoutParams();
        // A display 1080 px wide gives 810 px. The same width is then passed to the window, so the
        // window and the inner layout match.
        params.width = (int) (display.getWidth() * 0.75f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        upBinding.lbConnectDgLy.setLayoutParams(params);
        getDialog().getWindow().setLayout(params.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().setCancelable(false);
        // Returning true for the back key consumes it, so back never closes the dialog. Other keys
        // return false and pass through.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().setCancelable(false);
    }

    private void initView() {

    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Because cancel and back are both blocked, this dismiss is the only way the dialog goes away.
     */
    public void close() {
        dismiss();
    }
}
