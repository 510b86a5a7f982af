package com.melleria.interior.mvvm.basics.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

/**
 * Every field is a nullable String defaulting to null, so empty instances are valid.
 */
data class UnpaidCarBean(
    var memName: String? = null, //商户名称
    var carNo: String? = null, //车牌号码
    var createTime: String? = null, //创建时间
    var auctionName: String? = null, //拍卖会名称
    var data2: String? = null, //款项
    var remark: String? = null, //款项备注

) : DisplayableItem {
    // the list shows the amount under this name
    val money: String? get() = data2
}
