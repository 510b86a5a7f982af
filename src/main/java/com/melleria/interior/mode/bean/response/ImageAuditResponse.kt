/*
 * Data class with nullable reId and carNo plus an optional list of DataBean entries, each holding
 * four nullable strings.
 */
package com.melleria.interior.mode.bean.response

data class ImageAuditResponse(
    val reId: String? = null, val carNo: String? = null,
    val list: List<DataBean>? = null
) {
    class DataBean(
        val status: String? = null,
        val kind: String? = null,
        val title: String? = null,
        val imgs: String? = null
    )
}
