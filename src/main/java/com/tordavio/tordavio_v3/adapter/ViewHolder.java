package com.tordavio.tordavio_v3.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder that keeps the data binding of its item so adapters can reach the bound views.
 */
public class ViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {


   public T binding;




    public ViewHolder(ViewDataBinding  binding) {
        super(binding.getRoot());
        // Unchecked cast; the caller must pass a binding of type T or a later use of binding fails.
        this.binding = (T) binding ;

    }

    public T getBinding() {
        return binding;
    }

}
