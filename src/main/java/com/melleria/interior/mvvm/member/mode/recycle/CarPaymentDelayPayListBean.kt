/*
 * Holds one car payment delay record for a list row. Every field is a nullable string defaulting
 * to null, plus an optional button list, and it implements DisplayableItem so a delegate adapter
 * can show it.
 */
package com.melleria.interior.mvvm.member.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList

/**
 * It has no initData step, so btnList is used as received, with no status-based filtering.
 */
class CarPaymentDelayPayListBean(
    val id: String? = null,
    val auctionId: String? = null,
    val carId: String? = null,
    val carNo: String? = null,
    val createId: String? = null,
    val createTime: String? = null,
    val delayTime: String? = null,
    val memberId: String? = null,
    val memberName: String? = null,
    val preId: String? = null,
    val status: String? = null,
    val successTime: String? = null,
    val btnList: List<UserRightsButtonList>? = null
) : DisplayableItem
