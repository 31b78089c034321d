/*
 * Shows a non-cancelable privacy dialog built from a string resource, with the text inside the
 * first and last 《》 pairs colored red and made tappable. Every choice goes to the single CallBack
 * as a code: 0 for confirm, 1 for cancel, 2 for the first bracketed text and 3 for the second.
 * onCreateView inflates the binding and wires it. onResume then sizes the window to 70% of the
 * screen width and centers it.
 */
package com.tordavio.tordavio_v3.service;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.databinding.DialogPrivacyBinding;

/**
 * 隐私弹窗
 */

public class PrivacyDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Without a callback, taps on the buttons and links do nothing; the dialog never dismisses
     * itself, so the callback must.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    CallBack callBack;
    DialogPrivacyBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The transparent window background leaves only the layout's own background visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_privacy, container, false);
        initView();
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        //为获取屏幕宽、高
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        //设置对话框的宽、高
        layoutParams.width = (int) (display.getWidth() * 0.7f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.dialogRgbLayout.setLayoutParams(layoutParams);
        getDialog().getWindow().setLayout(layoutParams.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams windowParams = getDialog().getWindow().getAttributes();
        //设置dialog的位置
        windowParams.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(windowParams);
        // With this, the back key does not dismiss the dialog either.
        setCancelable(false);// 弹窗不可取消
        getDialog().setCanceledOnTouchOutside(false);// 点击其余地方不能取消弹窗
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_rgb_confirm:
                if (callBack != null)
                    callBack.callback(0);
                break;
            case R.id.dialog_rgb_cancel:
                if (callBack != null)
                    callBack.callback(1);
                break;
        }
    }

    void initView() {
        binding.dialogRgbConfirm.setOnClickListener(this);
        binding.dialogRgbCancel.setOnClickListener(this);
        String privacyContent = getString(R.string.privacy_content);
        SpannableStringBuilder spanStr = new SpannableStringBuilder(privacyContent);
        // Without LinkMovementMethod, the ClickableSpans below would not receive taps.
        binding.privacyContent.setMovementMethod(LinkMovementMethod.getInstance());
        //设置字体颜色
        spanStr.setSpan(new ForegroundColorSpan(Color.RED)
                , privacyContent.indexOf("《") + 1, privacyContent.indexOf("》"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(Color.RED)
                , privacyContent.lastIndexOf("《") + 1, privacyContent.lastIndexOf("》"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置点击事件
        spanStr.setSpan(new TextClick(2)
                , privacyContent.indexOf("《") + 1, privacyContent.indexOf("》"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new TextClick(3)
                , privacyContent.lastIndexOf("《") + 1, privacyContent.lastIndexOf("》"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.privacyContent.setText(spanStr);
    }

    public interface CallBack {
        void callback(int type);
    }

    /**
     * Passes its fixed code to the callback when its span is tapped.
     */
    class TextClick extends ClickableSpan {
        int index;

        public TextClick(int i) {
            index = i;
        }

        @Override
        public void onClick(@NonNull View view) {
            if (callBack != null)
                callBack.callback(index);
        }
    }

}
