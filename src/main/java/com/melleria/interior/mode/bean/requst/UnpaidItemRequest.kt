/*
 * Mutable holder whose fields are all nullable strings defaulting to null, among them a version
 * code, an abandon flag with its reason, a bid priority, a review and a result id.
 */
package com.melleria.interior.mode.bean.requst

/**
 * Every field has a default, so an empty instance can be built and then filled field by field.
 */
data class UnpaidItemRequest(
        var id: String? = null,
        var auctionId: String? = null,
        var bcj: String? = null,
        var data2: String? = null,
        var carId: String? = null,
        var carType: String? = null,
        var remark: String? = null,
        var versionCode: String? = null,//版本号
        var isAbandon: String? = null,//是否弃权
        var reason: String? = null,//弃权原因
        var num: String? = null,//出价优先级
        var point: String? = null,//竞标点评
        var resultId: String? = null//竞标结果
)
