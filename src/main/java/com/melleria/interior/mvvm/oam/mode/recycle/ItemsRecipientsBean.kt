/*
 * Holds one item-requisition application row for list display. It turns billType and status into
 * type text, status text and a status colour, and initData rebuilds showBtnList from btnList
 * according to status. Call initData before showBtnList is read, and again after status changes,
 * since status is mutable.
 */
package com.melleria.interior.mvvm.oam.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.ItemsRecipientsApplicantReceipt
import com.melleria.interior.util.LocalDataAbnormalUtil

// 物品领用申请
data class ItemsRecipientsBean(
    val id: String? = "", // 实体表主键
    val deptId: String? = "", // 发起人部门
    val orgName: String? = "", // 发起人部门
    val goodName: String? = "", // 事务名称
    val goodNum: String? = "", // 物品件数
    val kind: String? = "", // 物品种类
    val billType: String? = "", // 外修类型
    var status: String? = "", // 审批进度
    val applicant: String? = "", // 申请人
    val applicantTime: String? = "", // 申请时间
    val btnList: List<UserRightsButtonList>?, // 按钮列表
    var showBtnList: ArrayList<UserRightsButtonList>?  // 按钮列表
): DisplayableItem {
    val typeText: String get() = LocalDataAbnormalUtil.dataAbnormal(ItemsRecipientsApplicantReceipt.TYPE_TEXT, billType) // 类型文本数据源
    val statusText: String get() = LocalDataAbnormalUtil.dataAbnormalStatus(ItemsRecipientsApplicantReceipt.STATUS_TEXT, status) // 状态文本数据源
    /**
     * Status "0" and the odd codes 3 to 9 map to red, and 2, 4, 6 and 8 map to green; "1", null
     * and any unknown code fall back to grey.
     */
    val statusTextColor: Int get() = when(status){ // 状态文本数据色值
        "0" -> R.color.color_ff3737
        "1" -> R.color.color_666666
        "2" -> R.color.color_00c071

        "3" -> R.color.color_ff3737
        "4" -> R.color.color_00c071

        "5" -> R.color.color_ff3737
        "6" -> R.color.color_00c071

        "7" -> R.color.color_ff3737
        "8" -> R.color.color_00c071

        "9" -> R.color.color_ff3737
        else -> R.color.color_666666
    }

    /**
     * Buttons 003 and 005 are kept for any status, 004 only for "1" and 3/5/7/9, and 002 only for
     * 3/5/7/9; for example, status "3" with buttons 002 and 005 keeps both, in btnList order.
     */
    fun initData() {
        if(showBtnList == null) showBtnList = arrayListOf()
        // Clearing first means repeated calls don't duplicate buttons.
        showBtnList?.clear()
        btnList?.forEach { button ->
            when(status){
                "1"->{
                    if(button.buttonNo == "400000002003004"){
                        showBtnList?.add(button)
                    }
                }
                "3", "5","7","9" ->{
                    if(button.buttonNo == "400000002003002" || button.buttonNo == "400000002003004"){
                        showBtnList?.add(button)
                    }
                }
            }

            // This check sits outside the when, so it applies even when status is null.
            if(button.buttonNo == "400000002003003" || button.buttonNo == "400000002003005"){
                showBtnList?.add(button)
            }
        }
    }
}
