/*
 * Fetches a member's bidding car list from caller-built query parameters as DisplayableItem rows.
 * It also saves a delayed car payment through CarPaymentDelayPayService and collects that result
 * as a String.
 */
package com.melleria.interior.mvvm.member.register.viewmodel

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarPaymentDelayPayService
import com.melleria.interior.mode.api.MemberService

class MemberBiddingCarListViewModel : BaseFlowViewModel() {

    fun bidCarList(arrayMap: ArrayMap<String, Any>){
        setFlowCollectList(MemberService.bidCarList(arrayMap), DisplayableItem::class.java)
    }

    /**
     * Unlike bidCarList, this parameter map allows null values.
     */
    fun saveCarPaymentDelayPay(arrayMap: ArrayMap<String, Any?>){
        setFlowCollect(CarPaymentDelayPayService.save(arrayMap),String::class.java)
    }
}
