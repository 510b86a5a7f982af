/*
 * Holds an audit certification detail response in which every field is nullable; the list fields
 * default to empty lists, except scrapProveUrls and agreementUrls, which default to null.
 */
package com.melleria.interior.mode.bean.response

data class AuditCertificationDetailResponse(

    val memberId: String? = null,
    val memberName: String? = null,
    val card: String? = null,
    val cardPaths: MutableList<String?>? = mutableListOf(),
    val comAddress: String? = null,
    val createTime: String? = null,
    val emContTele: String? = null,
    val emcontperson: String? = null,
    val id: String? = null,
    val officeHours: String? = null,
    val iddatetime: String? = null,
    val isqy: String? = null,
    val province: String? = null,
    val status: String? = null,
    val remark: String?= null,
    val tele: String? = null,
    val comPerson: String? = null,
    val comname: String? = null,
    val societalCode: String? = null,
    val isCorporation: String? = null,
    val letterMany: MutableList<String?>? = mutableListOf(),
    val letterTime: String? = null,
    val officeAddress: MutableList<String?>? = mutableListOf(),
    val placeAddress: MutableList<String?>? = mutableListOf(),
    val stperson: String? = null,
    val sttele: String? = null,
    val versionCode: String? = null,
    val scrapProveUrls: MutableList<String?>? = null,
    val agreementUrls: MutableList<String?>? = null,
) {
    /**
     * When isqy is "0" the flag reads iddatetime, otherwise (including a null isqy) officeHours;
     * only the exact string "1" yields true, so isqy "1" with officeHours "1" gives true and a
     * null value gives false.
     */
    val isCardLongTime: Boolean get() {
        return if (isqy == "0") {
            iddatetime == "1"
        } else {
            officeHours == "1"
        }
    }

}
