/*
 * A mutable permission button with the record IDs it acts on; strings default to empty and
 * receiptAction to 3.
 */
package com.melleria.interior.mvvm.basics.carManager.mode

class AccidentCarSchedulePermissionBtnBean(
    var btnName: String = "",//回单审核
    var btnNo: String = "",//0
    var rellId: String = "",
    var sourceFlag: String = "",//"reDetailh",
    var carId: String = "",
    var id: String = "",
    var billNo: String = "",
    var receiptAction: Int = 3
)
