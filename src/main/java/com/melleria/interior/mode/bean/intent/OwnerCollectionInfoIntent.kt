/*
 * Carries a payee's car and bank collection details as a Parcelable; every field is nullable and
 * defaults to null, so it can be built empty.
 */
package com.melleria.interior.mode.bean.intent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/*
* 收款人信息
* */
@Parcelize
data class OwnerCollectionInfoIntent(
    var brandNo: String?=null,
    var carNo: String?=null,
    var memberCarName: String?=null,
    var memberCarTele: String?=null,
    var carMoneyObj: String?=null,
    var skName: String?=null,
    var memberCarBankNo: String?=null,
    var memberCarBankName: String?=null
) : Parcelable {

    /**
     * Replaces the generated data-class text so that each property sits on its own line.
     */
    override fun toString(): String {
        // A null field prints as the word null.
        return "OwnerCollectionInfoIntent(brandNo=$brandNo\ncarNo=$carNo\nmemberCarName=$memberCarName" +
                "\nmemberCarTele=$memberCarTele\ncarMoneyObj=$carMoneyObj\nskName=$skName" +
                "\nmemberCarBankNo=$memberCarBankNo\nmemberCarBankName=$memberCarBankName)"
    }
}
