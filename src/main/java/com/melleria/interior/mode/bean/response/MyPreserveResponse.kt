/*
 * Data class of twelve nullable Int fields, each defaulting to null, so a response lacking any
 * field still builds with that field null.
 */
package com.melleria.interior.mode.bean.response

data class MyPreserveResponse(
        var bq: Int? = null,
        var bqsb: Int? = null,
        var count: Int? = null,
        var dgh: Int? = null,
        var dtc: Int? = null,
        var ghz: Int? = null,
        var jk: Int? = null,
        var lp: Int? = null,
        var pm: Int? = null,
        var qb: Int? = null,
        var tcsb: Int? = null,
        var ygh: Int? = null
)
