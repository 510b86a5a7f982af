/*
 * Base for delegates that accept every item at every position.
 */
package com.melleria.basics.delegate.adapter;

public abstract class AbsFallbackAdapterDelegate<T> extends AdapterDelegate<T> {
    @Override
    protected final boolean isForViewType(Object obj, int position) {
        return true;
    }

}
