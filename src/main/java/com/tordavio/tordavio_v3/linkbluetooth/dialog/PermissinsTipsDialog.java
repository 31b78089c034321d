/*
 * Shows a permission explanation with confirm and cancel buttons and reports the user's choice
 * through CallBack. The message text is the fragment tag passed when the dialog is shown, and the
 * title is fixed to lb_permission_title. onResume sizes the window to 70% of the display width and
 * centers it. It also turns off cancelling by back key and by outside touch, so only the buttons
 * close the dialog.
 */
package com.tordavio.tordavio_v3.linkbluetooth.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.databinding.DialogPrivacyBinding;

public class PermissinsTipsDialog extends DialogFragment implements View.OnClickListener {

    DialogPrivacyBinding binding;
    CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_privacy, container, false);
        initView();
        // The enter and exit animation comes from the dialogAnim style, set on the window
        // attributes before the window is shown.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        // A 1080 px wide display gives a 756 px wide window.
        params.width = (int) (display.getWidth() * 0.7f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.dialogRgbLayout.setLayoutParams(params);
        getDialog().getWindow().setLayout(params.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(layoutParams);
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }
    @Override
    public void onClick(View v) {
        // Cancel sends 1 and confirm sends 0, so callers must test for 0 to mean accepted. Both
        // buttons dismiss the dialog even when no callback is set.
        switch (v.getId()) {
            case R.id.dialog_rgb_cancel:
                if (callBack != null) {
                    callBack.callback(1);
                }
                dismiss();
                break;
            case R.id.dialog_rgb_confirm:
                if (callBack != null) {
                    callBack.callback(0);
                }
                dismiss();
                break;
        }
    }
    void initView() {
        binding.dialogRgbConfirm.setOnClickListener(this);
        binding.dialogRgbCancel.setOnClickListener(this);
        // getTag() returns the tag given to show(), so the caller must put the message text there.
        // A null tag leaves the text empty.
        binding.privacyContent.setText(getTag());
        binding.titleTv.setText(R.string.lb_permission_title);
    }
    public interface  CallBack{
        void callback(int confirm);
    }
}
