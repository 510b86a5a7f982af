/*
 * Wraps a page of inventory count rows; the private button list is read only by isShowPlus.
 */
package com.melleria.interior.mvvm.basics.mode.response

import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.mvvm.basics.mode.recycle.InventoryCountListBean

class InventoryCountListResponse(
        val total:Int? = null,
        val rows:MutableList<InventoryCountListBean>? = null,
        private val buttonList:MutableList<UserRightsButtonList>?
) {
        /**
         * False when buttonList is null, else true only if any entry has buttonNo 100028000.
         */
        val isShowPlus get() =  buttonList?.let {  // 有按钮的名单
                val list = it
                list.find {   it.buttonNo == "100028000" } != null // 在含有名单中找了盘点新增
        } ?: false
}
