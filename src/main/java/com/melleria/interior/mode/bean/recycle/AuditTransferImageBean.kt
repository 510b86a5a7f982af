/*
 * Holds one transfer-image audit record as a displayable list item, with its status label looked
 * up through LocalDataAbnormalUtil. Call initData before showing userRightsBtns; it rebuilds that
 * list from btnList, keeping only three button numbers and gating two of them on status and
 * carType.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

data class AuditTransferImageBean (
    val carId: String? = null,
    val carType: String? = null,
    val carNo: String? = null,
    val brandNo: String? = null,
    val createTime: String? = null,
    var status: String? = null,
    val createId: String? = null,
    val createUserName: String? = null,
    val preId: String? = null,
    val btnList: List<UserRightsButtonList>?,
    var userRightsBtns: ArrayList<UserRightsButtonList>?
): DisplayableItem {

    fun initData() {
        if (userRightsBtns == null) {
            userRightsBtns = ArrayList()
        } else {
            userRightsBtns?.clear()
        }
        // For example, with status "3" and carType "5", buttons 200009001 and 200009002 are kept
        // and 200009003 is dropped; any other buttonNo is skipped.
        btnList?.forEach {
            when (it.buttonNo) {
                "200009001" -> {
                    userRightsBtns?.add(it)
                }
                "200009002" -> {
                    if (status == "3") {
                        userRightsBtns?.add(it)
                    }
                }
                "200009003" -> {
                    if (carType == "7") {
                        userRightsBtns?.add(it)
                    }
                }
            }
        }
    }

    /**
     * Computed again on each read, so it follows later changes to the mutable status.
     */
    val statusText: String? get() {
        return LocalDataAbnormalUtil.dataAbnormalStatus(ReceiptsManagerUtil.AUDIT_TRANSFER_IMAGE_TEXT, status)
    }


}
