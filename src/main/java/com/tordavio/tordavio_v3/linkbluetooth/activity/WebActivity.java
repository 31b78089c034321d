/*
 * Activity that shows a titled web page: it reads the "title" and "url" intent extras into the
 * shared title bar and the WebView, and closes through the title's back layout.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.BaseActivity;
import com.tordavio.tordavio_v3.databinding.ActivityWebBinding;

/**
 * Shows one page, such as the user agreement or privacy policy, from the extras "title" and "url".
 */
public class WebActivity extends BaseActivity implements View.OnClickListener {

    private ActivityWebBinding webBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webBinding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        initView();
    }

    private void initView() {
        webBinding.webTitle.lbTitleLeftLy.setVisibility(View.VISIBLE);
        webBinding.webTitle.lbTitleLeftTv.setText(R.string.lb_back_btn);
        webBinding.webTitle.lbTitleLeftLy.setOnClickListener(this);
        // A missing extra gives null, which setText shows as empty text.
        webBinding.webTitle.lbTitleCenter.setText(getIntent().getStringExtra("title"));
        webBinding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lb_title_left_ly:
                // Only the title's back layout is handled; any other id falls to default and does
                // nothing.
                finishActivity(this);
                break;
            default:
                break;
        }
    }
}
