/*
 * A list row for a quote query, shown through a delegate adapter. It carries raw fields, styled
 * display text and two permission-button lists. initData refills showList from btnList, and
 * isShowNotice decides from biddingUser and bidPrice whether a notice shows.
 */
package com.melleria.interior.mvvm.basics.mode.recycle

import android.text.SpannableStringBuilder
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.isAllNum
import com.melleria.interior.mode.userrights.UserRightsButtonList

data class QuoteQueryBean(
    val id: String? = "",
    val enquiryNo: String? = null,
    val carNo: String? = null,
    var brandNo: String? = null,
    val place: String? = null,
    val bidPrice: String? = null,
    var biddingUser: String? = null,
    var comId: String? = null,
    var comName: String? = null,
    //富文本格式
    var enquiryNoText: SpannableStringBuilder? = null,
    var carNoText: String? = null,
    //类型
    var kind: String = "",
    var btnList: ArrayList<UserRightsButtonList>? = arrayListOf(),//当前单独类型支持的所有操作权限
    var showList: ArrayList<UserRightsButtonList>? = null//当前支持的所有操作显示的
) : DisplayableItem {
    /**
     * 用btnList重建showList
     */
    fun initData() {
        // A null or empty showList gets a new list. Any existing list is cleared, so btnList's
        // entries are appended in order without stale buttons.
        if (showList.isNullOrEmpty()) {//判空
            showList = arrayListOf()
        }
        showList?.clear()//清空
        btnList?.let { list ->
            list.forEach {
                showList?.add(it)
            }
        }
    }

    val isShowNotice: Boolean get() {
        if (biddingUser.isNullOrEmpty()) {
            return true
        }
        biddingUser?.let {
            // The notice hides only when biddingUser contains this literal and bidPrice is all
            // digits. A null or empty user, or any other user, shows it.
            if (it.contains("易众")) {
                return !bidPrice.isAllNum()
            } else {
                return true
            }
        }
        return true
    }

}
