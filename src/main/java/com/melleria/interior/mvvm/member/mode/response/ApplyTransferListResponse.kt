/*
 * Pairs ApplyTransferBean rows with a total count.
 */
package com.melleria.interior.mvvm.member.mode.response

import com.melleria.interior.mvvm.member.mode.recycle.ApplyTransferBean

/**
 * An absent total reads as -1, not null, and absent rows read as null, not an empty list.
 */
class ApplyTransferListResponse(

    val total: Int? = -1,

    val rows: MutableList<ApplyTransferBean>? = null

)
