package com.tordavio.tordavio_v3.adapter;

/**
 * Tells MultiItemCommonAdapter each row's view type and the layout for that type.
 */
public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);

    /**
     * Rows with the same type share one layout and are recycled for one another.
     */
    int getItemViewType(int position, T t);
}
