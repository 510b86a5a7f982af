/*
 * Carries a certification record as plain values. Every property is nullable with a null default,
 * so a record can be built from any subset of fields. The one derived flag is recomputed from
 * officeHours on each read.
 */
package com.melleria.interior.mvvm.member.mode.response

/**
 * As a data class, its equals, hashCode, copy and toString use only the constructor properties.
 * isCardLongTime is declared in the body, so it takes no part in them. It is false when
 * officeHours is null or anything other than "1".
 */
data class CertificationScrapResponse(
    val cardPaths: List<String>? = null,
    val comAddress: String? = null,
    val comPerson: String? = null,
    val comProvince: String? = null,
    val comname: String? = null,
    val societalCode: String? = null,
    val coraccount: String? = null,
    val id: String? = null,
    val isCorporation: String? = null,
    val isqy: String? = null,
    val letterMany: List<String>? = null,
    val letterTime: String? = null,
    val money: String? = null,
    val officeAddress: List<String>? = null,
    val officeHours: String? = null,
    val officeScope: String? = null,
    val placeAddress: List<String>? = null,
    val province: String? = null,
    val status: String? = null,
    val stperson: String? = null,
    val sttele: String? = null,
    val subbranch: String? = null,
    val tele: String? = null,
    val versionCode: String? = null,
    val scrapProveUrls: List<String>? = null,
    val agreementUrls:List<String>? = null

) {

    // officeHours "1" marks an ID card valid for a long time
    val isCardLongTime get() = officeHours == "1"
}
