/*
 * Acts as a launch gate. It opens LbMainActivity at once when the consent flag is already saved or
 * when LocationUtil.isZh returns false; otherwise it shows PrivacyDialog and waits for the
 * callback. Agreeing saves the flag, so later launches skip the dialog, while refusing closes the
 * activity. The two document choices open local asset pages in WebActivity while the dialog stays
 * up.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.content.Intent;
import android.os.Bundle;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.base.BaseActivity;
import com.tordavio.tordavio_v3.linkbluetooth.activity.presenter.WelcomePresenter;
import com.tordavio.tordavio_v3.service.PrivacyDialog;
import com.tordavio.tordavio_v3.uitl.LocationUtil;

public class WelcomeActivity extends BaseActivity<WelcomePresenter> {

    PrivacyDialog privacyDialog;

    /**
     * Key of the consent flag stored through AppContent; it becomes true only after the user
     * agrees.
     */
    public final static String PRIVACY_KEY = "PRIVACY_KEY";

    private boolean isRequestPer = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lb_welcome_activity);
        privacyDialog = new PrivacyDialog();
        // Types 2 and 3 leave the dialog open and only stack a WebActivity over it; any other
        // unknown type does nothing.
        privacyDialog.setCallBack(new PrivacyDialog.CallBack() {
            @Override
            public void callback(int type) {
                // type 0 同意 ，1不同意，2用户协议，3隐私协议
                Intent intent = null;
                switch (type) {
                    case 0:
                        privacyDialog.dismiss();
                        // Saved before the main screen opens, so the next onCreate takes the first
                        // branch below.
                        AppContent.getInstance().saveData(PRIVACY_KEY, true);
                        openMainScreen();
                        break;
                    case 1:
                        privacyDialog.dismiss();
                        finish();
                        break;
                    case 2:
                        intent = new Intent(WelcomeActivity.this, WebActivity.class);
                        intent.putExtra("title", getString(R.string.agreement_title));
                        intent.putExtra("url", "file:///android_asset/smart_light_pro_agreement.html");
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(WelcomeActivity.this, WebActivity.class);
                        intent.putExtra("title", getString(R.string.privacy_title));
                        intent.putExtra("url", "file:///android_asset/smart_light_pro_privacy.html");
                        startActivity(intent);
                        break;
                }
            }
        });
        if (AppContent.getInstance().getBoolean(PRIVACY_KEY, false)) {
            openMainScreen();
        } else if (LocationUtil.isZh(WelcomeActivity.this)) {
            privacyDialog.show(getSupportFragmentManager(), "");
        } else {
            openMainScreen();
        }
    }

    /**
     * Finishing here removes the welcome screen from the back stack, so Back from the main screen
     * does not return to it.
     */
    private void openMainScreen() {
        startActivity(new Intent(WelcomeActivity.this, LbMainActivity.class));
        finish();
    }
}
