/*
 * Holds one member convert record and builds userRightsBtns, which is the subset of btnList to
 * show for the record's status. initData has to run before userRightsBtns is read, and again after
 * status changes. It renames some buttons in place, so those shared button objects change inside
 * btnList too. statusText maps the current status to display text on every read.
 */
package com.melleria.interior.mvvm.member.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.MemberConvertStatus

data class MemberConvertBean(
    val id: String? = null,
    val createTime: String? = null,
    val memberName: String? = null,
    val memberId: String? = null,
    val memberTele: String? = null,
    var status: String? = null,
    val btnList: List<UserRightsButtonList>?,
    var userRightsBtns: ArrayList<UserRightsButtonList>? = null
) : DisplayableItem {

    /**
     * 初始化按钮
     */
    fun initData(){
        // The list is cleared and reused rather than added to, so calling initData again does not
        // duplicate buttons.
        if(userRightsBtns == null){
            userRightsBtns = arrayListOf()
        }else{
            userRightsBtns?.clear()
        }

        btnList?.let {
            for(btn in it){
                // Status "1" keeps 300000003003, 300000003004 and 300000003005 (as 修改). Statuses
                // "5" and "7" keep only 300000003005 as 查看, and "6" and "8" keep it as 修改. A null
                // status or any other value adds nothing in this step.
                when (status) {
                    "1" -> {
                        if(btn.buttonNo == "300000003003" || btn.buttonNo == "300000003004"){
                            userRightsBtns?.add(btn)
                        }
                        if(btn.buttonNo == "300000003005"){
                            // buttonName is set on the button object itself, not on a copy.
                            btn.buttonName = "修改"
                            userRightsBtns?.add(btn)
                        }
                    }
                    "5" -> {
                        // 查看
                        if(btn.buttonNo == "300000003005"){
                            btn.buttonName = "查看"
                            userRightsBtns?.add(btn)
                        }
                    }
                    "6", "8" -> {
                        // 修改
                        if(btn.buttonNo == "300000003005"){
                            btn.buttonName = "修改"
                            userRightsBtns?.add(btn)
                        }
                    }
                    "7" -> {
                        // 查看
                        if(btn.buttonNo == "300000003005"){
                            btn.buttonName = "查看"
                            userRightsBtns?.add(btn)
                        }
                    }
                }

                // Button 300000003001 is kept for every status, including null. The kept buttons
                // stay in the same order as btnList.
                if(btn.buttonNo == "300000003001"){
                    userRightsBtns?.add(btn)
                }
            }
        }
    }


    val statusText:String get() {
        return LocalDataAbnormalUtil.dataAbnormalStatus(MemberConvertStatus.STATUS_TEXT, status)
    }
}
