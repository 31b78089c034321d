/*
 * Shows a titled message with confirm and cancel buttons that cannot be closed with the back key
 * or by cancelling. The caller sets title, tips and the click listener before showing the dialog.
 * initView copies title and tips into the layout once, during onCreateView. onResume sizes the
 * window to three quarters of the display width and centers it. Each button reports the choice to
 * the listener before dismissing.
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
import com.tordavio.tordavio_v3.databinding.LbUpDataDialogBinding;

public class UpDataDialog extends DialogFragment implements View.OnClickListener {
    private String tips, title;
    private LbUpDataDialogBinding upBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        upBinding = DataBindingUtil.inflate(inflater, R.layout.lb_up_data_dialog, container, false);
        initView();

        return upBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        ViewGroup.LayoutParams params = upBinding.getRoot().getLayoutParams();
        // A 1080 px wide display gives an 810 px wide window, and the inner layout gets the same
        // width.
        params.width = (int) (display.getWidth() * 0.75f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        upBinding.lbFmFavLy.setLayoutParams(params);
        getDialog().getWindow().setLayout(params.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().setCancelable(false);
        // Consuming the back key keeps the dialog on screen until a button is pressed.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    private void initView() {
        upBinding.lbFmFavCancel.setOnClickListener(this);
        upBinding.lbFmFavConfirm.setOnClickListener(this);
        // The message goes into the lb_fm_fav_edtv view as its text. tips and title are read only
        // here, so setting them after the view exists does not change the screen.
        upBinding.lbFmFavEdtv.setText(tips);
        upBinding.lbUpdgTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        // Cancel reports false and confirm reports true. Both dismiss the dialog, with or without
        // a listener.
        switch (v.getId()) {
            case R.id.lb_fm_fav_cancel:
                if (clickListener != null) {
                    clickListener.click(false);
                }
                dismiss();
                break;
            case R.id.lb_fm_fav_confirm:
                if (clickListener != null) {
                    clickListener.click(true);
                }
                dismiss();
                break;
        }
    }


    /**
     * This listener is optional; the null checks let the dialog run without one.
     */
    private UpDataDialog.OnClickLister clickListener;

    public void setClickListener(UpDataDialog.OnClickLister clickListener) {
        this.clickListener = clickListener;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public interface OnClickLister {
        void click(boolean confirm);
    }
}
