/*
 * Bundles a non-null complaint detail response with its list of complaint types into one read-only
 * holder.
 */
package com.melleria.interior.mode.bean.zip

import com.melleria.interior.mode.bean.response.ComplainResponse
import com.melleria.interior.mode.bean.response.ComplainTypeResponse

class ComplainDataZip(
    val detail: ComplainResponse,
    val types: List<ComplainTypeResponse>
)
