package com.melleria.interior.mvvm.basics.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList

/**
 * @param bidName 竞标项目名称
 * @param billNo 车源编号
 * @param brandNo 品牌型号
 * @param carId 车ID
 * @param carNo 车牌
 * @param carType 车类型
 * @param comName 分公司名称
 * @param id 主键
 * @param preId 收车委托的主键（投标项目主键）
 * @param receStatus 接车状态
 * @param wtName 委托人名称
 */
class EntrustPickingUpBean(
    val bidName: String? = null,
    val billNo: String? = null,
    val brandNo: String? = null,
    val carId: String? = null,
    val carNo: String? = null,
    val carType: String? = null,
    val comName: String? = null,
    val id: String? = null,
    val preId: String? = null,
    val receStatus: String? = null,
    val wtName: String? = null,
    val btnList: ArrayList<UserRightsButtonList>? = arrayListOf(),
    var showList: ArrayList<UserRightsButtonList>? = null
) : DisplayableItem {

    /**
     * Rebuilds showList as a copy of btnList. The existing list instance is reused when present. A
     * null btnList yields an empty showList.
     */
    fun initData() {
        this.showList = this.showList ?: arrayListOf()
        // Clearing first keeps repeated calls from duplicating buttons.
        showList?.clear()
        this.btnList?.forEach { bb ->
            showList?.add(bb)
        }
    }
}
