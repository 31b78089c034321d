/*
 * Shows a static About Us screen: onCreate sets the lb_about_us layout through data binding, then
 * initView shows and labels the back area in the title bar and sets the title text. A tap on the
 * back area closes the screen through the base class's finishActivity; any other click falls to
 * the default branch and does nothing.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.BaseActivity;
import com.tordavio.tordavio_v3.databinding.LbAboutUsBinding;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    private LbAboutUsBinding aboutUsBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        aboutUsBinding = DataBindingUtil.setContentView(this, R.layout.lb_about_us);
        initView();
    }
    //=========================Private=========================
    private void initView() {
        aboutUsBinding.lbShakeTitle.lbTitleLeftLy.setVisibility(View.VISIBLE);
        aboutUsBinding.lbShakeTitle.lbTitleLeftTv.setText(R.string.lb_back_btn);
        aboutUsBinding.lbShakeTitle.lbTitleLeftLy.setOnClickListener(this);
        aboutUsBinding.lbShakeTitle.lbTitleCenter.setText(R.string.lb_about_us_title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lb_title_left_ly:
                finishActivity(this);
                break;
            default:
                break;
        }
    }
}
