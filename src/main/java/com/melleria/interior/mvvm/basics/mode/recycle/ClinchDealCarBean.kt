/*
 * Holds one clinched-deal car row for a list. init() reads btnList to set whether a detail action
 * shows and its label. statusText is recomputed from status on every read.
 */
package com.melleria.interior.mvvm.basics.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.CarUtil
import com.melleria.interior.util.LocalDataAbnormalUtil

/**
 * @param id 主键
 * @param preId 提交的主键
 * @param carNo 车牌号
 * @param brandNo 品牌型号
 * @param bidUserId 员工ID
 * @param bidUserName 员工名字
 * @param bidTime 提交时间
 * @param status 状态
 */
data class ClinchDealCarBean(
    val id: String? = null,
    val preId: String? = null,
    val carNo: String? = null,
    val brandNo: String? = null,
    val bidUserId: String? = null,
    val bidUserName: String? = null,
    val bidTime: String? = null,
    val status: String? = "",
    var isShowDetail: Boolean = false,
    var detailText: String = "",
    val btnList: ArrayList<UserRightsButtonList>? = arrayListOf()
) : DisplayableItem {

    /**
     * Call this before display. It resets both fields first, so the old detail state is cleared
     * when btnList no longer has the matching button. If several buttons match, the last one's
     * name wins.
     */
    fun init() {
        this.isShowDetail = false
        this.detailText = ""
        this.btnList?.forEach {
            if (it.buttonNo == "100010004001") {
                this.isShowDetail = true
                // A null button name becomes an empty string.
                this.detailText = it.buttonName ?: ""
            }
        }
    }

    /**
     * The getter runs on each access, so it follows status.
     */
    val statusText: String get() = LocalDataAbnormalUtil.dataAbnormalStatus(
        CarUtil.CLINCH_DEAL_STATUS_TEXT,
        status
    )
}
