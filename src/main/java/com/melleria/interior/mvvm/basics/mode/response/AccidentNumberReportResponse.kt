/*
 * Carries the report count in id plus loss figures by band, each a nullable string defaulting to
 * null when absent.
 */
package com.melleria.interior.mvvm.basics.mode.response

class AccidentNumberReportResponse(
    val id: String? = null,//报单数
    val lossLower2k: String? = null,
    val lossLower5k: String? = null,
    val lossLower10k: String? = null,
    val lossLower20k: String? = null,
    val lossLower30k: String? = null,
    val lossLower50k: String? = null,
    val lossLower70k: String? = null,
    val lossLower100k: String? = null,
    val lossMax: String? = null,
)
