package com.melleria.basics.delegate.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Keeps the delegates of one adapter, each under its own view type, and hands every adapter call
 * to the delegate whose isForViewType accepts the item. The first delegate added that accepts an
 * item wins.
 */
public class AdapterDelegatesManager<T> {

    private static final List<Object> FULL_UPDATE_PAYLOADS = Collections.emptyList();

    private final SparseArray<AdapterDelegate<T>> delegates = new SparseArray<>();

    /**
     * Adds the delegate under the next free view type. A delegate written for a narrower list
     * type (a mutable list, say) is accepted too.
     */
    public AdapterDelegatesManager<T> addDelegate(@NonNull AdapterDelegate<? extends T> delegate) {
        int viewType = delegates.size();
        while (delegates.get(viewType) != null) {
            viewType++;
        }
        return addDelegate(viewType, delegate);
    }

    @SuppressWarnings("unchecked")
    public AdapterDelegatesManager<T> addDelegate(int viewType, @NonNull AdapterDelegate<? extends T> delegate) {
        delegates.put(viewType, (AdapterDelegate<T>) delegate);
        return this;
    }

    public int getItemViewType(@NonNull T items, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(items, position)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalStateException("No AdapterDelegate added that matches position=" + position);
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getDelegateForViewType(viewType).onCreateViewHolder(parent);
    }

    public void onBindViewHolder(@NonNull T items, int position, @NonNull RecyclerView.ViewHolder holder,
                                 List<Object> payloads) {
        getDelegateForViewType(holder.getItemViewType())
            .onBindViewHolder(items, position, holder, payloads != null ? payloads : FULL_UPDATE_PAYLOADS);
    }

    public void onBindViewHolder(@NonNull T items, int position, @NonNull RecyclerView.ViewHolder holder) {
        onBindViewHolder(items, position, holder, FULL_UPDATE_PAYLOADS);
    }

    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        getDelegateForViewType(holder.getItemViewType()).onViewRecycled(holder);
    }

    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return getDelegateForViewType(holder.getItemViewType()).onFailedToRecycleView(holder);
    }

    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        getDelegateForViewType(holder.getItemViewType()).onViewAttachedToWindow(holder);
    }

    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        getDelegateForViewType(holder.getItemViewType()).onViewDetachedFromWindow(holder);
    }

    /**
     * Whether the item at position fills a whole row of a grid (its delegate's getSpanOne()).
     */
    public boolean isSpanOne(@NonNull T items, int position) {
        return getDelegateForViewType(getItemViewType(items, position)).getSpanOne();
    }

    @NonNull
    public AdapterDelegate<T> getDelegateForViewType(int viewType) {
        AdapterDelegate<T> delegate = delegates.get(viewType);
        if (delegate == null) {
            throw new IllegalStateException("No AdapterDelegate added for ViewType " + viewType);
        }
        return delegate;
    }
}
