/*
 * Holds one record's image strings, identifiers and money amounts. Every field is nullable and
 * defaults to null.
 */
package com.melleria.interior.mvvm.channelBusiness.mode.response

import java.util.ArrayList

class PeopleInsuranceFinishResponse(
    val id: String? = null,
    val carImgs: ArrayList<String>? = null,
    val bbaNo: String? = null,
    val recordDate: String? = null,
    val vehkindName: String? = null,
    val zdmoney: String? = null,
    val biddingUser: String? = null,
    val finalMoney: String? = null,
    val bidPrice: String? = null
)
