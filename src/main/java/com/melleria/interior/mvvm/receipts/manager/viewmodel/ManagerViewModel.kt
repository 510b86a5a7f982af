/*
 * Serves the receipts manager screen. Four list methods each pass one service's flow, built from
 * the caller's query map, to the inherited setFlowCollectList with DisplayableItem as the element
 * type. Cancellation is collected by hand and reports loading, success and failure under
 * ReceiptsManagerEvent. Image upload goes through setFlowCollect with a String result.
 */
package com.melleria.interior.mvvm.receipts.manager.viewmodel

import androidx.collection.ArrayMap
import androidx.lifecycle.viewModelScope
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.config.getErrorCode
import com.melleria.interior.config.getErrorMsg
import com.melleria.interior.mode.api.CarCashPledgeAuctionService
import com.melleria.interior.mode.api.CarCashPledgeRefundService
import com.melleria.interior.mode.api.PreserveCostService
import com.melleria.interior.mode.api.ReceiptsService
import com.melleria.interior.mode.api.TenderService
import com.melleria.interior.mode.event.ReceiptsManagerEvent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ManagerViewModel : BaseFlowViewModel() {

    fun getReceiptsManagerTender(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            TenderService.getReceiptsManagerTender(arrayMap),
            DisplayableItem::class.java
        )
    }

    fun getReceiptsManagerPreserveCost(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            PreserveCostService.getReceiptsManagerPreserveCost(arrayMap),
            DisplayableItem::class.java
        )
    }

    fun getReceiptsManagerService(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            CarCashPledgeRefundService.getReceiptsService(arrayMap),
            DisplayableItem::class.java
        )
    }

    fun getReceiptsManagerServiceAuction(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            CarCashPledgeAuctionService.getReceiptsServiceAuction(arrayMap),
            DisplayableItem::class.java
        )
    }

    fun cancellationReceipts(type: String, id: String?, billNo: String?) {
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // Loading is reported before the service call is made, so the screen shows it even if
            // the request fails straight away.
            setLoading(ReceiptsManagerEvent::class.java)
            ReceiptsService
                .cancellationCarMoney(type, id, billNo)
                .onEach {
                    // Runs once for each value the flow emits. The event repeats type, id and
                    // billNo so the observer can tell which receipt was cancelled. If the flow
                    // completes without emitting, neither success nor failure follows the loading
                    // state. Errors from the service flow and from this step reach the catch
                    // below, which passes the code and message to setFailed.
                    setSuccess(
                        ReceiptsManagerEvent::class.java,
                        ReceiptsManagerEvent(type, id, billNo)
                    )
                }
                .catch { setFailed(ReceiptsManagerEvent::class.java, it.getErrorCode(), it.getErrorMsg()) }
                .collect()
        }
    }

    fun uploadImage(preId: String?, carId: String?) {
        setFlowCollect(ReceiptsService.uploadImage(preId, carId), String::class.java)
    }


}
