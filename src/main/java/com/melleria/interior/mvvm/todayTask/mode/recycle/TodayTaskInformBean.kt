/*
 * Holds one task notice as a list row and, through initData, rebuilds showBtnList from btnList in
 * order: the three button codes matched below are kept only when isSet equals IS_SET_YES, and
 * every other button is always kept.
 */
package com.melleria.interior.mvvm.todayTask.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList

data class TodayTaskInformBean(
    val id: String? = "",
    val createId: String? = "",
    val createTime: String? = "",
    val expiryTime: String? = "",
    val isSet: String? = null,
    val orgiceId: String? = "",
    val orgiceName: String? = "",
    val receiverType: String? = null,
    val title: String? = "",
    val btnList: List<UserRightsButtonList>? = mutableListOf(),   //全部按钮
    var showBtnList: ArrayList<UserRightsButtonList>? =
        arrayListOf()   //显示的按钮
) : DisplayableItem {

    //是否可设置
    companion object{
        const val IS_SET_YES="1"
    }


    /**
     * Call before the row is shown; a null showBtnList is replaced by a new list, and clearing
     * first stops repeated calls from doubling entries, while a null btnList leaves it empty.
     */
    fun  initData(){
        if (showBtnList == null) {
            showBtnList = arrayListOf()
        }
        showBtnList?.clear()
        // 这三个按钮仅在可设置时显示，其余按钮始终显示
        btnList?.forEach {
            when(it.buttonNo){
                "400000006002" -> {
                    // A null isSet, the default, does not equal IS_SET_YES, so these buttons are
                    // dropped.
                    if (this.isSet == IS_SET_YES){
                        showBtnList?.add(it)
                    }
                }
                "400000006003" -> {
                    if (this.isSet == IS_SET_YES){
                        showBtnList?.add(it)
                    }
                }
                "400000006004" ->{
                    if (this.isSet == IS_SET_YES){
                        showBtnList?.add(it)
                    }
                }
                else-> {
                    showBtnList?.add(it)
                }
            }
        }
    }

}
