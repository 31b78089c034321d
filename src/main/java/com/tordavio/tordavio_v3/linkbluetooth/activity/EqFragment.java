/*
 * Hosts two child pages, volume and mic, in a pager. The title's radio group selects the page; the
 * presenter turns the checked radio id into a page index. When this fragment becomes visible or
 * hidden, the change is passed to the page currently showing.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.adapter.FragmentAdapter;
import com.tordavio.tordavio_v3.base.BaseFragment;
import com.tordavio.tordavio_v3.databinding.LbEqBinding;
import com.tordavio.tordavio_v3.linkbluetooth.activity.presenter.EqViewPresenter;

import java.util.ArrayList;
import java.util.List;

public class EqFragment extends BaseFragment<EqViewPresenter> {

    private LbEqBinding eqBinding;
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentTransaction ft;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        eqBinding = DataBindingUtil.inflate(inflater, R.layout.lb_eq, container, false);
        setStatusbar(eqBinding.lbEqTitlebtn.titleTop);
        initView();
        return eqBinding.getRoot();
    }

    private void initView() {
        // List order fixes the page indexes: volume is 0 and mic is 1.
        fragmentList.add(new EqVolumeFragment());
        fragmentList.add(new EqMicFragment());
        eqBinding.eqViewpage.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragmentList));
        // A limit of 3 is more than the two pages, so both stay alive off-screen.
        eqBinding.eqViewpage.setOffscreenPageLimit(3);
        eqBinding.eqViewpage.setNoscroll(true);
        eqBinding.lbEqTitlebtn.lbEqRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                eqBinding.eqViewpage.setCurrentItem(getPresenter().setCurrentItem(checkedId));
            }
        });
    }

    @Override
    protected EqViewPresenter createPresenter() {
        return new EqViewPresenter();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Guards against visibility changes that arrive before onCreateView has built the binding.
        if (eqBinding != null && fragmentList != null) {
            // Only the page currently showing gets the visible hint; the other page's hint is left
            // unchanged.
            fragmentList.get(eqBinding.eqViewpage.getCurrentItem()).setUserVisibleHint(true);
        }
    }

    @Override
    protected void inVisible() {
        super.inVisible();
        if (eqBinding != null && fragmentList != null) {
            fragmentList.get(eqBinding.eqViewpage.getCurrentItem()).setUserVisibleHint(false);
        }
    }
}
