/*
 * Models one row of an offline car audit list. initData copies btnList into showList. kindText
 * maps the raw kind code through LocalDataAbnormalUtil.dataAbnormal, while statusText maps status
 * through dataAbnormalStatus, each using its own OfflineCarManagerReceipts table.
 */
package com.melleria.interior.mvvm.basics.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.OfflineCarManagerReceipts

/*
* 类别 注册、线上合同、线下合同
* 状态 待审、通过、拒绝、终止、撤销
* */
class AuditOfflineCarBean(
    val id: String? = null,
    val carNo: String? = null,//牌号
    val brandNo: String? = null,//车架号
    val kind: String? = null,//处理类型
    val clname: String? = null,//车辆型号
    val status: String? = null,//当前进展
    val btnList: ArrayList<UserRightsButtonList>? = arrayListOf(),
    var showList: ArrayList<UserRightsButtonList>? = null//当前展示列表
) : DisplayableItem {
    // 用按钮列表重建当前展示列表
    fun initData() {
        if (showList == null) {
            showList = arrayListOf()
        }
        // Clearing before copying means repeated calls leave one copy of each button. btnList
        // cannot be reassigned here, but showList can.
        showList?.clear()
        btnList?.forEach {
            showList?.add(it)
        }
    }

    /**
     * Both text getters recompute their value on every read from the current field.
     */
    val kindText: String? get() {
        return LocalDataAbnormalUtil.dataAbnormal(
            OfflineCarManagerReceipts.PROCESSING_TYPE_TEXT,
            kind
        )
    }

    val statusText: String? get() {
        return LocalDataAbnormalUtil.dataAbnormalStatus(
            OfflineCarManagerReceipts.STATUS_TEXT,
            status
        )
    }
}
