/*
 * Mutable holder for a scrap certification request, with thirteen nullable text fields and six
 * string lists. Each list starts empty, so callers can add to it without a null check.
 */
package com.melleria.interior.mvvm.member.mode.request

/**
 * This is a plain class, not a data class, so equals compares identity and toString shows no field
 * values.
 */
class CertificationScrapRequest(
    var isqy:String? = null,
    var memberId:String? = null,
    var id:String? = null,
    var comname:String? = null,
    var societalCode:String? = null,
    var officeHours:String? = null,
    var comPerson:String? = null,
    var tele:String? = null,
    var isCorporation:String? = null,
    var stperson:String? = null,
    var sttele:String? = null,
    var letterTime:String? = null,
    var versionCode: String? = null,
    var officeAddress:ArrayList<String> = arrayListOf(),
    var letter:ArrayList<String> = arrayListOf(),
    var IDfiles:ArrayList<String> = arrayListOf(),
    var address:ArrayList<String> = arrayListOf(),
    var agreementFiles:ArrayList<String> = arrayListOf(),
    var scrapProveFiles:ArrayList<String> = arrayListOf()
)
