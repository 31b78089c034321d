package com.tordavio.tordavio_v3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over the caller's own list (kept by reference, so the caller's changes show
 * after a notify). Each row is inflated from layoutId with data binding and filled in convert.
 */
public abstract class CommonAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<ViewHolder<B>> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public ViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the one layout; attachToRoot is false because RecyclerView adds the view
        // itself.
        return new ViewHolder<>(DataBindingUtil.inflate(LayoutInflater.from(mContext), mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder<B> holder, int position) {
        // position must be valid in mDatas, so the caller must notify after each change to the
        // list.
        convert(holder.getBinding(), mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Runs on every bind, reused rows included, so it must set every view it touches.
     */
    public abstract void convert(B binding, T item, int position);
}
