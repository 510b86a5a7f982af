/*
 * Names four second-car-list button numbers and checks whether a given number is one of them. The
 * check uses a private array holding the same four strings.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonSecondCarList {
    /**
     * Must mirror the constants below; a number missing from this array makes isHaveAction return
     * false even when a constant for it exists.
     */
    private val USER_RIGHTS_ACTION = arrayOf(
        "100002001",
        "100002002",
        "100002005",
        "100002006"
    )
    const val CAR_LIST_ACTION_PICK = "100002001"//买车
    const val CAR_LIST_ACTION_CAR_PAY = "100002002"//车款付款
    const val CAR_LIST_ACTION_UPLOAD = "100002005"//附件上传
    const val CAR_LIST_ACTION_CARE_OF = "100002006"//托管

    /**
     * Requires an exact string match: 100002005 gives true, while 100002003 and null both give
     * false.
     */
    fun isHaveAction(buttonNo: String?): Boolean {
        return USER_RIGHTS_ACTION.contains(buttonNo)
    }
}
