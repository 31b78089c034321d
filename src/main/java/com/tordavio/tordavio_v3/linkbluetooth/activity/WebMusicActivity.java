/*
 * Opens the page named by the launch bundle's "url" in a WebView, titled with "title". JavaScript
 * is enabled and cached content is preferred. The back key first walks back through the page
 * history before closing. Leaving through the title button, like onDestroy, clears history and
 * form data.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.BaseActivity;
import com.tordavio.tordavio_v3.databinding.LbWebActivityBinding;
import com.tordavio.tordavio_v3.linkbluetooth.activity.presenter.WebMusicActivityPresent;

//网络音乐  通过 webview 打开网站
public class WebMusicActivity extends BaseActivity<WebMusicActivityPresent> implements View.OnClickListener
{
   private LbWebActivityBinding webBinding;

    @Override
    protected WebMusicActivityPresent createPresenter() {
        return new WebMusicActivityPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webBinding = DataBindingUtil.setContentView(this,R.layout.lb_web_activity);
        initView(getIntent().getBundleExtra("data"));
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the page history and saved form data when the screen is destroyed.
        webBinding.lbTagreweb.clearHistory();//清理历史记录
        webBinding.lbTagreweb.clearFormData();
        webBinding.lbTagreweb.reload();
    }

    private void initView(final Bundle b){
        // Both "title" and "url" must be present, because toString on a missing value throws
        // NullPointerException.
        webBinding.lbMusiTitle.lbTitleCenter.setText(b.get("title").toString());//向mytitle 中设置 标题内容
        webBinding.lbMusiTitle.lbTitleLeftLy.setVisibility(View.VISIBLE);
        webBinding.lbMusiTitle.lbTitleLeftTv.setText(R.string.lb_back_btn);//设置左侧返回文字
        webBinding.lbMusiTitle.lbTitleLeftLy.setOnClickListener(this);
        webBinding.lbTagreweb.getSettings().setJavaScriptEnabled(true);//打开js
        // A WebChromeClient handles JavaScript dialogs and page progress.
        webBinding.lbTagreweb.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webBinding.lbTagreweb.getSettings();
        // Together with overview mode, this fits the page width to the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕大小
        // Uses a cached copy whenever one exists, even a stale one, and goes to the network only
        // otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);  //优先使用缓存
        webBinding.lbTagreweb.loadUrl(b.get("url").toString());//加载网页
        // Installing any WebViewClient keeps link navigation inside this WebView instead of
        // handing it to a browser.
        webBinding.lbTagreweb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);

            }
        });

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.lb_title_left_ly:
                // Clears the page history and form data before closing.
                webBinding.lbTagreweb.clearHistory();//清理历史记录
                webBinding.lbTagreweb.clearFormData();
                webBinding.lbTagreweb.reload();
                finishActivity(this);
                break;
        }
    }

    //点击返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, by going back a page or closing the screen. All other
        // keys get the default handling.
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                if(webBinding.lbTagreweb.canGoBack()){//可以返回，就返回上一个url
                    webBinding.lbTagreweb.goBack();
                } else {//不能返回，直接结束Activity
                    finishActivity(this);
                }
                return  true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
