/*
 * Collects Kotlin flows in the view model's coroutine scope and turns each stage into a state call
 * inherited from BaseViewModel: loading when collection starts, success for each emitted value,
 * and failed when the flow throws. The list variants call the list setters instead and treat error
 * code 200 as an empty successful list. The CancelWhenRun variants run the same pipeline inside
 * ConcurrencyShare.globalInstance.cancelPreviousThenRun under a caller-supplied key.
 */
package com.melleria.interior.base

import androidx.lifecycle.viewModelScope
import com.melleria.basics.base.BaseViewModel
import com.melleria.interior.config.getErrorCode
import com.melleria.interior.config.getErrorMsg
import com.melleria.interior.tools.ConcurrencyShare
import com.zx.zxutils.util.ZXLogUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

open class BaseFlowViewModel : BaseViewModel() {

    /**
     * The flag and udf1 arguments are forwarded unchanged to every state setter, so observers
     * receive them alongside each loading, success or failed state.
     */
    fun <T> setFlowCollect(
        flowObject: Flow<T>,
        dataType: Class<T>,
        flag: Int? = null,
        udf1: Any? = null,
    ) {
        // Collection runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            flowObject
                .onStart { setLoading(dataType, flag, udf1 = udf1) }
                .onEach { setSuccess(dataType, it, flag, udf1 = udf1) }
                .catch {
                    // The catch sits below onEach, so an exception thrown by setSuccess is also
                    // caught here and reported through setFailed.
                    ZXLogUtil.logException(it)
                    setFailed(dataType, it.getErrorCode(), it.getErrorMsg(), flag, udf1 = udf1)
                }
                .collect()
        }
    }

    fun <T> setFlowCollectList(
        flowObject: Flow<List<T>?>,
        dataType: Class<T>,
        flag: Int? = null,
        udf1: Any? = null,
    ) {
        viewModelScope.launch {
            flowObject
                .onStart { setListLoading(dataType, flag, udf1 = udf1) }
                .onEach { setListSuccess(dataType, it, flag, udf1 = udf1) }
                .catch {
                    // Error code 200 is reported as an empty list
                    if (it.getErrorCode() == 200) {
                        // A fresh empty ArrayList is posted, so observers get a success state with
                        // no items rather than a failure.
                        setListSuccess(dataType, ArrayList(), flag, udf1 = udf1)
                    } else {
                        setListFailed(dataType, it.getErrorCode(), it.getErrorMsg(), flag, udf1 = udf1)
                    }
                }
                .collect()
        }
    }

    fun <T> setFlowCollectCancelWhenRun(
        key: String,
        flowObject: Flow<T>,
        dataType: Class<T>,
        flag: Int? = null,
        udf1: Any? = null,
    ) {
        viewModelScope.launch {
            // The whole onStart, onEach and catch chain runs inside the block given to
            // cancelPreviousThenRun under this key.
            ConcurrencyShare.globalInstance.cancelPreviousThenRun(key) {
                flowObject
                    .onStart { setLoading(dataType, flag, udf1 = udf1) }
                    .onEach { setSuccess(dataType, it, flag, udf1 = udf1) }
                    .catch {
                        // Unlike setFlowCollect, this path reports the failure without logging the
                        // exception.
                        setFailed(dataType, it.getErrorCode(), it.getErrorMsg(), flag, udf1 = udf1)
                    }
                    .collect()
            }
        }
    }

    fun <T> setFlowCollectCancelWhenRunList(
        key: String,
        flowObject: Flow<List<T>?>,
        dataType: Class<T>,
        flag: Int? = null,
        udf1: Any? = null,
    ) {
        viewModelScope.launch {
            ConcurrencyShare.globalInstance.cancelPreviousThenRun(key) {
                flowObject
                    .onStart { setListLoading(dataType, flag, udf1 = udf1) }
                    .onEach { setListSuccess(dataType, it, flag, udf1 = udf1) }
                    .catch {
                        // Error code 200 is reported as an empty list
                        if (it.getErrorCode() == 200) {
                            setListSuccess(dataType, ArrayList(), flag, udf1 = udf1)
                        } else {
                            setListFailed(
                                dataType,
                                it.getErrorCode(),
                                it.getErrorMsg(),
                                flag,
                                udf1 = udf1
                            )
                        }
                    }
                    .collect()
            }
        }
    }
}
