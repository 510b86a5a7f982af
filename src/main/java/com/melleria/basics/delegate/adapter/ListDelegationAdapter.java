/*
 * Delegation adapter whose data is a List, counting items from its size.
 */
package com.melleria.basics.delegate.adapter;

import java.util.List;

public class ListDelegationAdapter<T extends List<?>> extends AbsDelegationAdapter<T> {

    public ListDelegationAdapter() {
    }

    public ListDelegationAdapter(AdapterDelegatesManager<T> delegatesManager) {
        super(delegatesManager);
    }

    public ListDelegationAdapter(AdapterDelegate<T>... delegates) {
        super(delegates);
    }

    @Override
    public int getItemCount() {
        // A null items reference counts as zero items, so nothing is bound.
        return items == null ? 0 : items.size();
    }
}
