/*
 * Adapts a RecyclerView to a set of per-view-type delegates: every callback goes to
 * AdapterDelegatesManager, which picks the delegate by the holder's view type or, for view types
 * and span sizes, by asking each delegate whether it accepts the item at a position. The whole
 * data set stays in items and is passed along with each call.
 */
package com.melleria.basics.delegate.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter that hands each call to the delegate registered in delegatesManager for
 * the item's view type. T is the whole data set (a list) given to the delegates.
 */
public abstract class AbsDelegationAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected AdapterDelegatesManager<T> delegatesManager;
    protected T items;

    public AbsDelegationAdapter() {
        this(new AdapterDelegatesManager<T>());
    }

    public AbsDelegationAdapter(@NonNull AdapterDelegatesManager<T> delegatesManager) {
        this.delegatesManager = delegatesManager;
    }

    @SafeVarargs
    public AbsDelegationAdapter(@NonNull AdapterDelegate<T>... delegates) {
        // Calling this() creates the manager first. The loop then registers the delegates in
        // argument order, so the first gets view type 0 and the next gets 1, and the first one to
        // accept an item wins.
        this();
        for (AdapterDelegate<T> delegate : delegates) {
            delegatesManager.addDelegate(delegate);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The delegate is found from the holder's own view type, without rescanning the items.
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemViewType(int position) {
        // The manager throws IllegalStateException when no registered delegate accepts the item at
        // position.
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        delegatesManager.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return delegatesManager.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        delegatesManager.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        delegatesManager.onViewDetachedFromWindow(holder);
    }

    /**
     * In a grid, an item whose delegate's getSpanOne() is true fills the whole row; any other
     * takes one cell.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // This replaces any span lookup already on the grid. A grid set on the RecyclerView
            // after the adapter attaches keeps its default lookup.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Each call rescans the delegates to find the view type. With a span count of
                    // 3, a full-row item returns 3 and any other item returns 1.
                    return delegatesManager.isSpanOne(items, position) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    public T getItems() {
        return items;
    }

    /**
     * Replaces the data set; the caller notifies the adapter of the change.
     */
    public void setItems(T items) {
        this.items = items;
    }
}
