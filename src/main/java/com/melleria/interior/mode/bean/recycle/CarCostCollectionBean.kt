/*
 * A list item for a collection bill: computed properties turn raw fields into display text and a
 * text color, and initUserRights filters the supplied btnList into userRightsBtns according to the
 * bill status. The getters are recomputed from the current fields on every read, so a change to
 * the mutable status shows up at once in statusText and statusTextColor. userRightsBtns is
 * refreshed only by initUserRights, so call it again after status changes.
 */
package com.melleria.interior.mode.bean.recycle

import androidx.core.content.ContextCompat
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.CarCostCollectionStatus
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.zx.zxutils.ZXApp

/**
 * 收款单
 * @param billNo          归档单号
 * @param carNo           车牌号
 * @param brandNo         品牌
 * @param createUserId    申请人userId
 * @param createUserName  申请人名称
 * @param updateTime      申请时间
 * @param status          单据状态
 * @param preId           预收客户ID
 * @param carCount        车辆数量
 */
data class CarCostCollectionBean(val carType: String? = null,
                                 val id: String? = null,
                                 val billNo: String? = null,
                                 val carNo: String? = null,
                                 val brandNo: String? = null,
                                 val createUserId: String? = null,
                                 val createUserName: String? = null,
                                 val updateTime: String? = null,
                                 var status: String? = null,
                                 val preId: String? = null,
                                 val carCount: String? = null,
                                 val isXX: String? = null,
                                 val btnList: List<UserRightsButtonList>?,
                                 var userRightsBtns: ArrayList<UserRightsButtonList>? = null) : DisplayableItem {

    /**
     * Maps isXX through LocalDataAbnormalUtil using the ReceiptsManagerUtil.CAR_OFFLINE_TEXT
     * table.
     */
    val isXXText get() = LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.CAR_OFFLINE_TEXT, isXX)

    val statusText get() = LocalDataAbnormalUtil.dataAbnormalStatus(CarCostCollectionStatus.STATUS_TEXT, status)

    /**
     * Status "1" or "2" gives color_666666, and "3", "4", "5", "32" or "34" give color_00c071. Any
     * other value, null included, falls to color_ff3737. Each read resolves the color through the
     * application context.
     */
    val statusTextColor get() = when (status) {
        "1", "2" -> ContextCompat.getColor(ZXApp.getContext(), R.color.color_666666)
        "3", "4", "5", "32", "34" -> ContextCompat.getColor(ZXApp.getContext(), R.color.color_00c071)
        else -> ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff3737)
    }

    /**
     * carType 为 3、4 时显示预收客户ID与车辆数量，否则显示车牌号
     */
    val carName get() = when (carType) {
        "3", "4" -> {
            "ID:${preId ?: ""}    (${carCount ?: 0}辆)${brandNo ?: ""}"
        }
        else -> {
            "${carNo ?: ""}    ${brandNo ?: ""}"
        }
    }

    fun initUserRights() {
        // The first call creates the list. Later calls clear and refill the same instance, so
        // anyone holding a reference sees the new contents.
        if (userRightsBtns == null) {
            userRightsBtns = arrayListOf()
        } else {
            userRightsBtns?.clear()
        }
        // A null btnList leaves the result empty. Buttons keep their btnList order, and each one
        // is tested against the status-specific codes and then separately against 200010002003. A
        // status not listed, such as "7" or null, keeps only 200010002003.
        btnList?.forEach {
            // 按单据状态筛选可用按钮
            when (status) {
                "10", "11" -> {
                    if (it.buttonNo == "200010002001") {
                        userRightsBtns?.add(it)
                    }
                }
                "1", "2" -> {
                    // For example, status "2" with buttons 200010002005 and 200010002004 keeps
                    // only 200010002004.
                    if (it.buttonNo == "200010002001" ||
                            it.buttonNo == "200010002004" ||
                            it.buttonNo == "200010002002"
                    ) {
                        userRightsBtns?.add(it)
                    }
                }
                "6", "13", "14", "33", "45" -> {
                    if (it.buttonNo == "200010002001" ||
                            it.buttonNo == "200010002002" ||
                            it.buttonNo == "200010002004"
                    ) {
                        userRightsBtns?.add(it)
                    }
                }
                "3", "4", "32", "34" -> {
                    if (it.buttonNo == "200010002001" ||
                            it.buttonNo == "200010002004"
                    ) {
                        userRightsBtns?.add(it)
                    }
                }
                "5" -> {
                    // This is the only status branch that admits 200010002005.
                    if (it.buttonNo == "200010002001" ||
                            it.buttonNo == "200010002005"
                    ) {
                        userRightsBtns?.add(it)
                    }
                }
            }
            // Because this check sits outside the when, a button with this code is kept whatever
            // the status. Duplicate entries in btnList are each added again.
            if (it.buttonNo == "200010002003") {
                userRightsBtns?.add(it)
            }
        }
    }
}
