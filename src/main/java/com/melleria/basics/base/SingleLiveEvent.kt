/*
 * Extends MutableLiveData so that, when single is true, each value set is delivered once instead
 * of being replayed to new or re-activated observers; otherwise it behaves as a plain
 * MutableLiveData.
 */
package com.melleria.basics.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> internal constructor(
    private val single: Boolean
): MutableLiveData<T>() {

    private val mPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        if (single) {
            hasActiveObservers()
            // Only deliver a value once after each setValue
            super.observe(owner, Observer {
                // The pending flag is shared by all observers, so only the first one to see a
                // value receives it.
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(it)
                }
            })
        } else {
            super.observe(owner, observer)
        }
    }

    override fun setValue(t: T?) {
        if (single) {
            mPending.set(true)
        }
        super.setValue(t)
    }

    fun call() {
        value = null
    }

}
