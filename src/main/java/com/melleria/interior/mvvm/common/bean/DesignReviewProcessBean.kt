/*
 * Holds one review process record whose fields are all nullable or false by default, and always
 * passes a zero top margin to DesignBaseBean.
 */
package com.melleria.interior.mvvm.common.bean

data class DesignReviewProcessBean(
    var checkName: String? = null,
    var createTiem: String? = null,
    var userId: String? = null,
    var checkStatus: String? = null,
    var id: String? = null,
    var checkKind: Int? = null,
    var kind: Int? = null,
    var rellId: String? = null,
    var rellbillNo: String? = null,
    var remark: String? = null,
    var opinion: String? = null,
    var isFirst:Boolean = false,
    var isLast:Boolean = false
): DesignBaseBean(marginTop = 0f)
