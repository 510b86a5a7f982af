/*
 * Keeps one SingleLiveEvent of Resources<T> for each data class, and one for each class and
 * integer flag, and creates each the first time it is asked for. The single argument only counts
 * when an event is created; later calls get the existing event whatever they pass.
 */
package com.melleria.basics.holder

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import com.melleria.basics.base.SingleLiveEvent
import com.melleria.basics.bean.Resources

class LiveDataHolder<T : Any> {

    /**
     * Unflagged events by data class, stored untyped and cast back on read.
     */
    private val map = HashMap<Class<*>, MutableLiveData<*>>()
    /**
     * Flagged events are kept apart from map, so flag 0 and no flag give different events.
     */
    private val flagMap = HashMap<Class<*>, SparseArray<SingleLiveEvent<*>>>()

    @Suppress("UNCHECKED_CAST")
    fun getLiveData(
        dataType: Class<*>, flag: Int?, single: Boolean
    ): SingleLiveEvent<Resources<T>> {
        // The flagged lookup creates the event when it is missing, so a non-null flag never
        // reaches the unflagged event.
        if (flag != null) {
            val flagLiveDataInner = getLiveDataInner(dataType, flag, single)
            if (flagLiveDataInner != null) {
                return flagLiveDataInner
            }
        }
        return getLiveDataInner(dataType, single)
    }

    private fun getLiveDataInner(
        dataType: Class<*>, single: Boolean
    ): SingleLiveEvent<Resources<T>> {
        var liveData = map[dataType]
        if (liveData == null) {
            liveData = SingleLiveEvent<Resources<T>>(single)
            map[dataType] = liveData
        }
        return liveData as SingleLiveEvent<Resources<T>>
    }

    private fun getLiveDataInner(
        dataType: Class<*>, flag: Int, single: Boolean
    ): SingleLiveEvent<Resources<T>>? {
        var sparseArray = flagMap[dataType]
        if (sparseArray == null) {
            sparseArray = SparseArray()
            flagMap[dataType] = sparseArray
        }

        // For example, flag 3 on a new class creates the array and the event, and later calls with
        // flag 3 return that same event.
        var liveData = sparseArray[flag]
        if (liveData == null) {
            liveData = SingleLiveEvent<Resources<T>>(single)
            sparseArray.put(flag, liveData)
        }
        return liveData as SingleLiveEvent<Resources<T>>
    }

}
