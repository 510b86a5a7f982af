/*
 * Names four button numbers and checks membership against a private array of the same four
 * strings. The set is disjoint from UserRightsButtonSecondCarList's, even though the trailing
 * digits line up.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonSecondPlaidCarList {
    /**
     * Must mirror the constants below, since isHaveAction consults only this array.
     */
    private val USER_RIGHTS_ACTION = arrayOf(
        "100003001",
        "100003002",
        "100003005",
        "100003006"
    )

    const val CAR_LIST_ACTION_PICK = "100003001"//选车
    const val CAR_LIST_ACTION_CAR_PAY = "100003002"//车款付款
    const val CAR_LIST_ACTION_UPLOAD = "100003005"//附件上传
    const val CAR_LIST_ACTION_CARE_OF = "100003006"//托管

    /**
     * Requires an exact string match: 100003001 gives true, but 100002001, from the other car
     * list, gives false.
     */
    fun isHaveAction(buttonNo: String?): Boolean {
        return USER_RIGHTS_ACTION.contains(buttonNo)
    }
}
