/*
 * Defines one item type for a delegating RecyclerView adapter. isForViewType decides whether the
 * delegate handles an item at a position, onCreateViewHolder builds holders, and onBindViewHolder
 * fills them using payloads. The remaining hooks mirror RecyclerView.Adapter lifecycle callbacks
 * with do-nothing defaults.
 */
package com.melleria.basics.delegate.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class AdapterDelegate<T> {

    /**
     * 是否占满一行
     */
    protected boolean getSpanOne() {
        return false;
    }

    /**
     * 是否适用于该类型
     */
    protected abstract boolean isForViewType(T obj, int position);

    /**
     * 创建ViewHolder
     */
    protected abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    /***
     * 绑定ViewHolder
     */
    protected abstract void onBindViewHolder(T obj, int position, RecyclerView.ViewHolder holder,
        List<Object> payloads);

    /**
     * 当 ViewHolder 被回收时调用
     */
    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
    }

    /**
     * 当 ViewHolder 回收失败时调用
     */
    protected boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        // Returning false keeps RecyclerView's default of not recycling a holder whose transient
        // state blocked recycling; override and return true to recycle it anyway.
        return false;
    }

    /**
     * 当 ViewHolder 关联到窗口时调用
     */
    protected void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    /**
     * 当 ViewHolder 从窗口中断开时调用
     */
    protected void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }
}
