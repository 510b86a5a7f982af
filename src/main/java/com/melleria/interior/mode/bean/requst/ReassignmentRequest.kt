/*
 * Holds a reassignment request's fields as nullable, mutable strings; every field defaults to
 * empty except isOut, which defaults to null.
 */
package com.melleria.interior.mode.bean.requst

data class ReassignmentRequest(
    var id: String? = "",
    var carTele: String? = "",
    var trailerId: String? = "",
    var trailerTele: String? = "",
    var trailerCarNo: String? = "",
    var isOut: String? = null,
    var remark: String? = "",
)
