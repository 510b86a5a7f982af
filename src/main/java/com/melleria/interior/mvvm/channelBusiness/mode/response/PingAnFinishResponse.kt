/*
 * Holds one record's picture strings, identifiers, timestamp and money amounts. Every field is
 * nullable and defaults to null.
 */
package com.melleria.interior.mvvm.channelBusiness.mode.response

import java.util.ArrayList

class PingAnFinishResponse(
    val id: String? = null,
    val picList: ArrayList<String>? = null,
    val enquiryNo: String? = null,
    val firstTime: String? = null,
    val brandNo: String? = null,
    val zdmoney: String? = null,
    val biddingUser: String? = null,
    val finalMoney: String? = null,
    val inquireAmount: String? = null,
)
