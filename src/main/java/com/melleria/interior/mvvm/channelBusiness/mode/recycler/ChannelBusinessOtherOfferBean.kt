package com.melleria.interior.mvvm.channelBusiness.mode.recycler

import com.melleria.basics.delegate.adapter.DisplayableItem

/**
 * 渠道其他保险已报价列表数据
 */
class ChannelBusinessOtherOfferBean(
    val sysUserName: String? = null,
    val zdprice: String? = null,
    val systemPrice: String? = null,
    val accidentLevel1: Int? = null,
    val accidentLevel2: Int? = null,
    val accidentLevel3: Int? = null,
    val accidentLevel4: Int? = null,
    val repairPrice: String? = null,
    val repairCost: String? = null,
    val otherCharges: String? = null

) : DisplayableItem
