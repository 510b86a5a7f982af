/*
 * Requests the auction cars for one id and passes the call to setFlowCollectList from the base
 * class, with AuctionQueryBean as the class.
 */
package com.melleria.interior.mvvm.member.auctionQuery.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MemberService
import com.melleria.interior.mvvm.member.mode.recycle.AuctionQueryBean

class AuctionQueryViewModel : BaseFlowViewModel() {

    /**
     * 获取拍卖车辆列表
     */
    fun getList(id: String) {
        setFlowCollectList(MemberService.getAuctionCar(id), AuctionQueryBean::class.java)
    }
}
