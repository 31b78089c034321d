/*
 * Extends CommonAdapter so that each row can use its own layout. getItemViewType asks the
 * MultiItemTypeSupport for a row's type from its position and item, and onCreateViewHolder asks it
 * for that type's layout; filling rows still goes through convert.
 */
package com.tordavio.tordavio_v3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * CommonAdapter whose rows may use different layouts, chosen per view type by a
 * MultiItemTypeSupport.
 */
public abstract class MultiItemCommonAdapter<T, B extends ViewDataBinding> extends CommonAdapter<T, B> {
    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemCommonAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        // -1 is passed as mLayoutId; the overridden onCreateViewHolder never reads it.
        super(context, -1, datas);
        mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        return mMultiItemTypeSupport.getItemViewType(position, mDatas.get(position));
    }

    @Override
    public ViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(DataBindingUtil.inflate(LayoutInflater.from(mContext),
                mMultiItemTypeSupport.getLayoutId(viewType), parent, false));
    }
}
