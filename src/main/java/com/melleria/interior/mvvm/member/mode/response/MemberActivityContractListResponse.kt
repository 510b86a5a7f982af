/*
 * Holds activity contract beans beside a total that is stored apart from, not derived from, rows.
 */
package com.melleria.interior.mvvm.member.mode.response

import com.melleria.interior.mvvm.member.mode.recycle.MemberActivityContractListBean

class MemberActivityContractListResponse(
    val total: Int?=null,
    val rows: MutableList<MemberActivityContractListBean>?=null
)
