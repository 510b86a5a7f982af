/*
 * Holds a flat set of mutable, nullable text fields in one value object, which can be created
 * empty and filled in one field at a time.
 */
package com.melleria.interior.mode.bean.requst

/**
 * Every one of the 28 parameters defaults to null, so a no-argument call works. Equality, hashCode
 * and copy compare or carry all 28 fields. Values such as applyMoney and carCount are held as
 * text, so any number formatting is left to whoever sets them.
 */
data class ReceiptsCarMoneySecondPlaidRequest (

 var applyMoney: String? = null,
 var billNo: String? = null,
 var brandNo: String? = null,
 var carNo: String? = null,
 var carOwnerBankName: String? = null,
 var carOwnerBankNo: String? = null,
 var carOwnerId: String? = null,
 var carOwnerName: String? = null,
 var carOwnerMoney: String? = null,
 var carType: String? = null,
 var id: String? = null,
 var originalPrice: String? = null,
 var otherMoney: String? = null,
 var payMoneyKind: String? = null,
 var payOwnerKind: String? = null,
 var preId: String? = null,
 var premium: String? = null,
 var rellBillNo: String? = null,
 var rellId: String? = null,
 var remark: String? = null,
 var syck: String? = null,
 var wtBankName: String? = null,
 var wtBankNo: String? = null,
 var wtName: String? = null,
 var carCount: String? = null,
 var versionCode: String? = null,
 var applyReason: String? = null,
 var overTimeReason: String? = null
)
