/*
 * Lists three button permission codes for the accident car plaid list and checks a given code
 * against them.
 */
package com.melleria.interior.mode.userrights

//事故车花格单列表【按钮权限】
object UserRightsButtonAccidentPlaidCarList {
    // 提车
    const val CAR_LIST_ACTION_PICK = "100004001"

    // 上传
    const val CAR_LIST_ACTION_UPLOAD = "100004004"

    //移交洽车
    const val CAR_LIST_ACTION_CARE_OF = "100004005"

    /**
     * Only these three codes make isHaveAction return true.
     */
    private val USER_RIGHTS_ACTION = arrayOf(
        CAR_LIST_ACTION_PICK,
        CAR_LIST_ACTION_UPLOAD,
        CAR_LIST_ACTION_CARE_OF
    )

    /**
     * 是否拥有[buttonNo]权限
     */
    fun isHaveAction(buttonNo: String?): Boolean {
        // Null or any other string, such as "100001006", returns false.
        return USER_RIGHTS_ACTION.contains(buttonNo)
    }
}
