/*
 * Mutable data class of company certification fields plus four image lists; each String defaults
 * to null and each list starts empty for every instance.
 */
package com.melleria.interior.mvvm.member.mode.request

data class CertificationCompanyRequest(var isqy: String? = null, var memberId: String? = null, var id: String? = null, var comname: String? = null,
                                       var societalCode: String? = null, var officeHours:String? = null, var comPerson: String? = null, var tele: String? = null,
                                       var isCorporation: String? = null, var stperson: String? = null, var sttele: String? = null, var letterTime: String? = null,
                                       var versionCode: String? = null,

                                       var officeAddress: ArrayList<String> = ArrayList(),   //商户图片

                                       var letter: ArrayList<String> = ArrayList(),    //授权书

                                       var IDfiles: ArrayList<String> = ArrayList(),    //身份证

                                       var address: ArrayList<String> = ArrayList() //经营地址图片
) {
    /**
     * JvmName is needed because Kotlin would name this getter getIDfiles, clashing with the getter
     * of IDfiles; both return the same list.
     */
    @get:JvmName("getIDfilesAlias")
    val iDfiles get() = IDfiles
}
