/*
 * Holds the state channels that fragments observe, each a MutableLiveData of Resources obtained
 * from a LiveDataHolder by data type, optional flag and single flag. Single objects and lists use
 * separate holders, so the object channel and the list channel for the same class are distinct.
 * The set methods write with setValue, which LiveData allows only on the main thread, while the
 * post methods queue the value with postValue for other threads.
 */
package com.melleria.basics.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melleria.basics.bean.Resources
import com.melleria.basics.holder.LiveDataHolder

open class BaseViewModel: ViewModel() {

    private val holder: LiveDataHolder<Any> = LiveDataHolder()
    private val listHolder: LiveDataHolder<List<*>> = LiveDataHolder()

    fun <T> getObservable(dataType: Class<T>, flag: Int? = null, single: Boolean = false): MutableLiveData<Resources<T>> {
        // The holder is typed as Any, so this unchecked cast depends on callers reading and
        // writing with the same dataType.
        return holder.getLiveData(dataType, flag, single) as MutableLiveData<Resources<T>>
    }

   fun <T> getListObservable(dataType: Class<T>, flag: Int? = null, single: Boolean = false): MutableLiveData<Resources<List<T>>> {
       return listHolder.getLiveData(dataType, flag, single) as MutableLiveData<Resources<List<T>>>
   }

    fun <T> setSuccess(dataType: Class<T>, data: T, flag: Int? = null, single: Boolean = false, udf1: Any? = null) {
        getObservable(dataType, flag, single).value = Resources.success(data, udf1)
    }

    fun <T> setLoading(dataType: Class<T>, flag: Int? = null, single: Boolean = false, udf1: Any? = null) {
        getObservable(dataType, flag, single).value = Resources.loading(udf1)
    }

    fun <T> setFailed(dataType: Class<T>, code: Int?, message: String?, flag: Int? = null, single: Boolean = false, udf1: Any? = null) {
        getObservable(dataType, flag, single).value = Resources.failed(code, message, udf1)
    }

    /**
     * Loading that carries a progress value, read back from udf1.
     */
    fun <T> setLoading(dataType: Class<T>, flag: Int? = null, single: Boolean = false, progress: Int) {
        // Naming udf1 selects the general overload; passing progress positionally would resolve
        // back to this Int overload and recurse. For example, setLoading(User::class.java,
        // progress = 40) emits Resources.loading(40).
        setLoading(dataType, flag, single, udf1 = progress)
    }

    fun <T> setListSuccess(dataType: Class<T>, data: List<T>?, flag: Int? = null, single: Boolean = false, udf1: Any? = null) {
        getListObservable(dataType, flag, single).value = Resources.success(data, udf1)
    }

    fun <T> setListLoading(dataType: Class<T>, flag: Int? = null, single: Boolean = false, udf1: Any? = null) {
        getListObservable(dataType, flag, single).value = Resources.loading(udf1)
    }

    fun <T> setListFailed(dataType: Class<T>, code: Int?, message: String?, flag: Int? = null, single: Boolean = false, udf1: Any? = null) {
        getListObservable(dataType, flag, single).value = Resources.failed(code, message, udf1)
    }

    fun <T> postLoading(dataType: Class<T>, flag: Int? = null, single: Boolean = false, udf1: Any? = null) {
        getObservable(dataType, flag, single).postValue(Resources.loading(udf1))
    }

    fun <T> postLoading(dataType: Class<T>, flag: Int? = null, single: Boolean = false, progress: Int) {
        postLoading(dataType, flag, single, udf1 = progress)
    }
}
