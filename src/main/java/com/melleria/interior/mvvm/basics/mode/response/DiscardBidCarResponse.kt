/*
 * Models a page of cars whose bids were given up: a total count plus rows of DiscardBidCarBean,
 * defaulting to 0 and an empty list.
 */
package com.melleria.interior.mvvm.basics.mode.response

// 放弃出价的车辆

data class DiscardBidCarResponse(
        var total:Int? = 0,
        var rows:MutableList<DiscardBidCarBean>? = mutableListOf()
){
    /**
     * Every field is nullable and defaults to null, so a row missing keys still builds.
     */
    data class DiscardBidCarBean(
            val auctionId:Int? = null,
            val auctionName:String? = null,
            val carId:String? = null,
            val carNo:String? = null,
            val checkId:String? = null,
            val createId:String? = null,
            val createTime:String? = null,
            val data1:String? = null,
            val data2:String? = null,
            val id:String? = null,
            val memName:String? = null,
            val remark:String? = null,
            val status:Int? = null
    )
}
