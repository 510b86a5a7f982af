/*
 * Holds one revised-rate record for list display and works out which permission buttons it shows
 * from its check status. showBtn is filled only by initData, so a caller must call initData again
 * after checkStatus changes; the buttons keep btnList's order.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList

data class RevisedRateBean(
    val id: String? = null,
    val brandNo: String? = null,
    val carNo: String? = null,
    var checkStatus: String? = null,
    val customerServiceId: String? = null,
    val payObj: String? = null,
    val preId: String? = null,
    val updateTime: String? = null,
    val xzPrice: String? = null,
    val userName: String? = null,//运营人员
    val version: String? = null,
    val btnList: List<UserRightsButtonList>? = mutableListOf(),
    var showBtn:ArrayList<UserRightsButtonList>? = arrayListOf(),
): DisplayableItem {
    fun initData(){
        // showBtn is nullable, so it is recreated before clearing; clearing first makes repeated
        // calls replace the list rather than append to it.
        if(showBtn == null) showBtn = arrayListOf()
        showBtn?.clear()
        btnList?.forEach {
            // A button whose buttonNo matches none of the four codes is never shown; e.g. with
            // checkStatus "3", the first code is dropped and the other three are kept.
            when(it.buttonNo){
                "20000802001001" -> {
                    if(checkStatus == "2" || checkStatus == "1" || checkStatus == "4" || checkStatus == "70" || checkStatus == "80"){
                        showBtn?.add(it)
                    }
                }
                "20000802001002" -> {
                    if(checkStatus == "3" || checkStatus == "5"){
                        showBtn?.add(it)
                    }
                }
                "20000802001003" -> {
                    // This code is kept for every status, including a null status.
                    showBtn?.add(it)
                }
                "20000802001004" -> {
                    if(checkStatus == "1" || checkStatus == "3" || checkStatus == "5"){
                        showBtn?.add(it)
                    }
                }
            }
        }
    }
}
