package com.melleria.interior.mvvm.member.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

/**
 * 查询已经在竞拍中的车辆
 *
 */
data class AuctionQueryBean (
    /** 车辆ID	 */
    val carId: String? = "",
    /** 车辆编号	 */
    val carNo: String? = "",
    /** 品牌编号	 */
    val brandNo: String? = "",
    /** 状态	 */
    val statusStr: String? = ""
) : DisplayableItem
