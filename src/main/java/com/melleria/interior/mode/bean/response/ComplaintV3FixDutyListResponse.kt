/*
 * Wraps a list of ComplaintV3FixDutyBean rows with a total count; either may be null.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.ComplaintV3FixDutyBean

class ComplaintV3FixDutyListResponse(
    val total:Int? = null,
    val rows:MutableList<ComplaintV3FixDutyBean> ? = null,
){
}
