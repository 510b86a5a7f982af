/*
 * Holds one used-car price check entry as a displayable adapter item. initData filters btnList
 * into showBtn by button number, status and report address. The getters map the status and payType
 * codes to display text and choose a color resource for the status.
 */
package com.melleria.interior.mvvm.member.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.MemberSecondCarPriceCheckReceipts

class SecondCarPriceCheckListBean(
    val id : String? = null,
    val modelStr : String? = null,
    val memberId : String? = null,
    val memberName : String? = null,
    val reportUrl : String? = null,
    val payType : String? = null,
    val payNo : String? = null,
    val createTime : String? = null,
    val status : String? = null,
    val btnList : List<UserRightsButtonList>? = null,
    var showBtn : ArrayList<UserRightsButtonList>? = ArrayList()
    ): DisplayableItem{

    /**
     * Clears showBtn before refilling it, so calling this again after status or reportUrl change
     * rebuilds the list instead of appending.
     */
    fun initData(){
        if (showBtn == null) {
            showBtn = ArrayList()
        }
        showBtn?.clear()
        // Only the two listed button numbers can ever be shown; any other buttonNo matches no
        // branch and is dropped.
        btnList?.forEach { it ->
            //按钮 300000032001 一直显示
            when(it.buttonNo){
                "300000032001" -> {
                    showBtn?.add(it)
                }
                "300000032002" -> { //仅在状态为2且已有报告地址时显示
                    if (status == "2" && !reportUrl.isNullOrEmpty())
                    showBtn?.add(it)
                }
            }

        }
    }

    val statusText : String? get() {
        return LocalDataAbnormalUtil.dataAbnormal(MemberSecondCarPriceCheckReceipts.STATUS_TEXT,status)
    }

    val payTypeText : String? get() {
        return LocalDataAbnormalUtil.dataAbnormal(MemberSecondCarPriceCheckReceipts.PAY_TYPE_TEXT,payType)
    }

    /**
     * Status "3" is the only code that gets color_ff6600; every other value, including null, gets
     * color_999999.
     */
    val statusTextColor : Int get() {
        return if (status == "3") R.color.color_ff6600
        else R.color.color_999999
    }

}
