/*
 * Plain class, not a data class, so it gets no generated equals, hashCode, toString or copy.
 */
package com.melleria.interior.mvvm.member.mode.request

/**
 * Express fields default to empty strings; versionCode and receiverName default to null.
 */
class ApplyTransferRequest(var id: String? = "", var express: String ? = "", var expressNumber: String ? = "", var expressRemark: String ? = "",
                           var expressPic: String ? = "", var versionCode: String? = null, var receiverName: String? = null,
                           var files: ArrayList<String> = ArrayList()    //发票
) {

}
