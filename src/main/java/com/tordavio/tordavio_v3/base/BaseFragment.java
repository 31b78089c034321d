/*
 * Abstract base for fragments. It turns visibility hints into onVisible and inVisible calls and
 * creates the presenter through createPresenter when the view is first built. It reads the status
 * bar height so that setStatusbar can push a view below the bar. When isOpenKeyListener is set, it
 * routes the back key to onBack through a key listener on the fragment's root view.
 */
package com.tordavio.tordavio_v3.base;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.uitl.StatusBarUtil;

public abstract class BaseFragment<P extends IBasePresenter> extends Fragment {
    protected final String TAG = "TAG";
    private P presenter;
    protected boolean isOpenKeyListener = false;
    private int statusHeight;
    /**
     * Static and shared with all fragments; each onCreate overwrites it with its own fragment's
     * Resources.
     */
    protected static Resources resources;

    //fragment是否可见的标记
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Called by pager adapters that use visibility hints. Every change fires exactly one of
        // the two hooks, so a hook can run more than once for the same state.
        if (getUserVisibleHint()) { //是否可见，可见则能获取到数据
            onVisible();
        } else {
            inVisible();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, when the fragment is attached, so getActivity can supply the height;
        // below KitKat the height stays 0.
        setImmersionStatus();
        resources = getResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is created here and not in onCreate. Subclasses that override onCreateView
        // must call super to get it.
        if (presenter == null) {
            presenter = createPresenter();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is read only on resume, so openKeyListener or closeKeyListener takes effect at
        // the next onResume. A listener already installed stays in place after closeKeyListener.
        // The root view must gain focus to receive key events, which is why it is made focusable
        // and focused first.
        if (isOpenKeyListener) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down of back is consumed; the matching key-up returns false and
                    // passes on.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                        onBack();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    protected void inVisible() {
        /**
         * 当fragment不可见的时候要执行的方法，由子类实现
         */
    }

    protected void onBack() {
        /**
         * 点击返回键返回时所要执行的方法，由子类实现
         */
    }

    protected void onVisible() {
        /**
         * 当fragment可见的时候要执行的方法，由子类实现
         */
    }

    protected void startActivitys(Intent intent){
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
    }
    protected void startActivitys(Intent intent,int inAnim,int outAnim){
        startActivity(intent);
        getActivity().overridePendingTransition(inAnim,outAnim);
    }

    /**
     * Must be called before onResume, for example in onCreate, for the listener to be installed on
     * this resume.
     */
    protected void openKeyListener() {
        isOpenKeyListener = true;
    }

    protected void closeKeyListener() {
        isOpenKeyListener = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter = null;
        }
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

    public void showView() {}

    /**
     * 使fragmnet兼容android4.4
     *
     * @param viewGroup
     */
    public void setStatusbar(ViewGroup viewGroup) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The cast needs the view's parent to be a LinearLayout. The view's margins are
            // replaced, with the top set to the status bar height and the other sides set to 0.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewGroup.getLayoutParams();
            layoutParams.setMargins(0, statusHeight, 0, 0);
            viewGroup.setLayoutParams(layoutParams);
        }
    }

    private void setImmersionStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusHeight = StatusBarUtil.getStatusBarHeight(getActivity());
        }
    }

    /**
     * 获取颜色
     * @param resId 资源id
     * @return
     */
    public int getmColor(int resId){
        return ContextCompat.getColor(getActivity(),resId);
    }

}
