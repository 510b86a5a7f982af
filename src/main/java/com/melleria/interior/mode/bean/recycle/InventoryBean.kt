/*
 * Holds one inventory car record shown as a list item, and works out from its status which
 * permission buttons to show and how to render the status. Callers call initData or
 * initFloodedData to rebuild showBtnList in place before it is read. The two methods share that
 * list, so whichever ran last decides its contents.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.TreasuryReceipts

data class InventoryBean(
    val id: String? = null,// 主键
    val carNo: String? = null,// 车牌信息
    val brandNo: String? = null,// 车规格型号
    val storageName: String? = null,// 车所属仓库名称
    val orgName: String? = null,// 车所属分公司名称
    val comName: String? = null,// 车所属经销商名称
    val inoutTime: String? = null,// 入库时间
    val outTime: String? = null,// 出库时间
    val isPz: String? = null,
    val status: String? = null,// 车状态信息
    val sendCarId: String? = "",
    val btnList: List<UserRightsButtonList>?,// 权限按钮列表
    var showBtnList: ArrayList<UserRightsButtonList>?,// 显示的按钮列表
) : DisplayableItem {
    /**
     * Rebuilds showBtnList in btnList order. Status "1" keeps 10006002 and 10006003, status "2"
     * keeps 10006003 and 10006007, and 10006004 and 10006001 are kept for any status. Example:
     * status "2" with 10006001, 10006003, 10006002 yields 10006001, 10006003.
     */
    fun initData() {
        if (showBtnList == null) {
            showBtnList = ArrayList()
        }
        // Clearing first keeps repeated calls from duplicating buttons; a null btnList leaves the
        // list empty.
        showBtnList?.clear()
        btnList?.forEach {
            when(status) {
                "1" -> {
                    if (it.buttonNo == "10006002" || it.buttonNo == "10006003") {
                        showBtnList?.add(it)
                    }
                }
                "2" -> {
                    if (it.buttonNo == "10006003" || it.buttonNo == "10006007") {
                        showBtnList?.add(it)
                    }
                }
            }

            if (it.buttonNo == "10006004" || it.buttonNo == "10006001") {
                showBtnList?.add(it)
            }
        }
    }

    /**
     * Only status "1" adds 10006002 and 10006003, and 10006004 is added for any status.
     */
    fun initFloodedData() {
        if (showBtnList == null) {
            showBtnList = ArrayList()
        }
        showBtnList?.clear()
        btnList?.forEach {
            if (status == "1" && (it.buttonNo == "10006002" || it.buttonNo == "10006003")) {
                showBtnList?.add(it)
            }

            if (it.buttonNo == "10006004") {
                showBtnList?.add(it)
            }
        }
    }

    /**获取异常数据状态*/
    val statusText: String
        get() = LocalDataAbnormalUtil.dataAbnormalStatus(TreasuryReceipts.STATUS_TEXT, status)

    /**
     * Null or any status other than "1" falls to color_999999.
     */
    val statusColor: Int
        get() = if (status == "1") R.color.color_ff2727 else R.color.color_999999
}
