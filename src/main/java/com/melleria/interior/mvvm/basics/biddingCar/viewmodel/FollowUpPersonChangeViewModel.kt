/*
 * Sends the given string map to the bidding car service to change the follow-up person, and lets
 * the base flow helper collect a String result.
 */
package com.melleria.interior.mvvm.basics.biddingCar.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.BiddingCarService

class FollowUpPersonChangeViewModel : BaseFlowViewModel() {
    fun changeFollowPersonal(arrayMap: ArrayMap<String, String>) {
        setFlowCollect(BiddingCarService.changeFollowPersonal(arrayMap), String::class.java)
    }
}
