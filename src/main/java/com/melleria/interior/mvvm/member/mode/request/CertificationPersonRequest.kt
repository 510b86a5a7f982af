/*
 * Mutable holder for a person certification request: every text field defaults to null, while
 * paths starts as an empty list.
 */
package com.melleria.interior.mvvm.member.mode.request

/**
 * As a data class, its equals and hashCode compare all twelve properties, paths included.
 */
data class CertificationPersonRequest(
    var memberId:String? = null,
    var memberName:String? = null,
    var card:String? = null,
    var comAddress:String? = null,
    var emContTele:String? = null,
    var emcontperson:String? = null,
    var id:String? = null,
    var iddatetime:String? = null,
    var isqy:String? = null,
    var province:String? = null,
    var versionCode: String? = null,
    var paths:ArrayList<String> = arrayListOf()
)
