/*
 * Describes a receipt cost type with optional nested type and image lists. isShow starts as "1",
 * the same value as COST_TYPE_SHOW_YES.
 */
package com.melleria.interior.mode.bean.recycle

data class ReceiptsPreserveTypeBean(
    var codeName: String? = null,
    var codeId: String? = null,
    var isShow: String = "1",
    var isOut: String = "",
    var includeType: List<IncludeType>? = null,
    var imgList: List<ImageType>? = null
) {
    companion object {
        const val COST_TYPE_SHOW_YES = "1"
        const val COST_TYPE_SHOW_NO = "0"
    }
}
