/*
 * Abstract base for activities. It sets up an immersive status bar, creates the presenter through
 * the overridable createPresenter and releases it in onDestroy. It adds helpers that start or
 * finish activities with transition animations. It also handles the back key: subclasses that set
 * isOpenKeyListener get press-twice-to-exit, and the rest simply finish with a slide-out
 * animation.
 */
package com.tordavio.tordavio_v3.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gyf.barlibrary.ImmersionBar;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.uitl.StatusBarUtil;

public abstract class BaseActivity<P extends IBasePresenter >  extends AppCompatActivity {
    protected final String TAG = "TAG";
    private ImmersionBar immersionBar;
    protected boolean isOpenKeyListener = false;
    /**
     * Static and overwritten by every activity's onCreate, so it holds the Resources of the
     * activity created most recently.
     */
    protected static Resources resources;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置状态栏显示
        immersionBar = ImmersionBar.with(this)
                .keyboardEnable(true) //解决软键盘与底部输入框冲突问题
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // The ImmersionBar built above takes effect only after init; onDestroy then calls destroy
        // on it.
        immersionBar.init();
        StatusBarUtil.immersive(this);

        resources = getResources();
        // createPresenter returns null by default, so getPresenter stays null unless a subclass
        // overrides it.
        if (presenter == null) {
            presenter = createPresenter();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter = null;
        }
        if (immersionBar !=null){
            immersionBar.destroy();  //必须调用该方法，防止内存泄漏
        }
    }

    /**
     * 获取颜色
     * @param resId 资源id
     * @return
     */
    public int getmColor(int resId){
        return ContextCompat.getColor(this,resId);
    }
    /**
     * The default animations slide the new screen in from the right; finishActivity uses the
     * matching left and right animations for the way back.
     */
    protected void startActivitys(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
    }
    protected void startActivitys(Intent intent,int inAnim,int outAnim){
        startActivity(intent);
        overridePendingTransition(inAnim,outAnim);
    }
    protected void startActivityForResults(Intent intent,int num,int inAnim,int outAnim){
        startActivityForResult(intent,num);
        overridePendingTransition(inAnim,outAnim);
    }
    protected  void finishActivity(Activity activity){
        activity.finish();
        overridePendingTransition(R.anim.in_from_left,R.anim.out_to_right);
    }
    protected  void finishActivity(Activity activity,int inAnim,int outAnim){
        activity.finish();
        overridePendingTransition(inAnim,outAnim);
    }
    /**
     * 实例化 Presenter 为定义为泛型，只要写一个方法，
     * 子类重写该方法，创建自己需特定的Presenter即可
     *
     * @return
     */
    protected P createPresenter() {
        return null;
    }

    public P getPresenter() {
        return presenter;
    }

  private P presenter;
    /**
     * Time of the last first back press. It starts at 0, so the first press always shows the tip.
     */
    private long mExitTimer;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:      //按下返回键时，监听事件
                if (isOpenKeyListener) {
                    // A second press within two seconds exits. With a first press at 10000 ms and
                    // a second at 11500 ms, the gap is 1500 and the app exits. A press at 12500 ms
                    // gives a gap of 2500, which shows the tip again and restarts the window.
                    if (System.currentTimeMillis() - mExitTimer > 2000L) {
                        AppContent.getInstance().getCustomToast().show(R.string.back_btn_tips, 100, Gravity.CENTER);
                        mExitTimer = System.currentTimeMillis();
                    } else {
                        // Playback is paused before the home screen is launched, so music does not
                        // keep playing after the user leaves.
                        if (AppContent.getInstance().getMusicServic().isPlay()) {
                            AppContent.getInstance().getMusicServic().pausePlay();
                        }
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    finish();
                    overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                }
                // Returning true consumes the back key, so the default back handling in super
                // never runs.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
