/*
 * Combines a non-null unpaid item detail response with a non-null list of unpaid reasons into a
 * single read-only holder.
 */
package com.melleria.interior.mode.bean.zip

import com.melleria.interior.mode.bean.recycle.UnpaidReasonBean
import com.melleria.interior.mode.bean.response.UnpaidItemDetailResponse

class UnpaidDetailWithReasonZip(
    val detailResponse: UnpaidItemDetailResponse,
    val reasonList: List<UnpaidReasonBean>
)
