/*
 * Nullable orgId and userId pair, collected as entries in CarConnectRequest's subList.
 */
package com.melleria.interior.mode.bean.requst

data class CarConnectRequestBean(
    var orgId: String? = null,
    var userId: String? = null
)
