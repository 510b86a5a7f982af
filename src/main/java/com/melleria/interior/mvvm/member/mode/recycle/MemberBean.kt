package com.melleria.interior.mvvm.member.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList

data class MemberBean(
        val account: String? = null
        , val address: String? = null
        , var authenticationstatusVal: String? = null
        , var clientId: String? = null
        , var clientName: String? = null
        , val createTime: String? = null
        , val id: String? = null
        , val kindVal: String? = ""
        , val name: String? = null
        , val status: String? = null
        , val tele: String? = null
        , val type: String? = null
        , val unitId: String? = null
        , val ymCar: String? = null
        , val activejc: String? = null
        // "1" means the member may bid on phase-sale cars
        , val isYcar: String? = null
        // "1" means the member may bid on unrepairable cars
        , val isScrap: String? = null
        // "1" red, "2" orange, anything else the default colour
        , val dayNumColor: String? = null
        // buttons the user is permitted to use
        , val btnList: List<UserRightsButtonList>? = null
        // buttons actually shown for this member
        , var showBtn: ArrayList<UserRightsButtonList>? = ArrayList()
) : DisplayableItem {

    /**
     * Rebuilds [showBtn] from [btnList], filtering and relabelling buttons by the member's state.
     */
    fun initData() {
        // showBtn is a nullable var, so it may have been set to null; recreate it before
        // refilling.
        if (showBtn == null) {
            showBtn = ArrayList()
        }
        // Cleared first so calling initData again rebuilds the list rather than appending
        // duplicates.
        showBtn?.clear()

        btnList?.forEach {
            when(it.buttonNo){
                // only shown when status is "1"
                "300000001011" -> {
                    if (this.status == "1") {
                        showBtn?.add(it)
                    }
                }

                // only shown when status is "2" or "3"
                "300000001012" -> {
                    if(this.status == "2" || this.status == "3"){
                        showBtn?.add(it)
                    }
                }

                "300000001018" -> {
                    // This writes the label onto the same object held in btnList, so the
                    // relabelling sticks to btnList; it is redone on every call, so the label
                    // follows the current isYcar value.
                    it.buttonName = if (isHavePhaseSale) {
                        "\u5173\u95ed\u671f\u8f66\u53c2\u62cd\u8d44\u683c"
                    } else{
                        "\u5f00\u901a\u671f\u8f66\u53c2\u62cd\u8d44\u683c"
                    }
                    showBtn?.add(it)
                }

                "300000001019" -> {
                    it.buttonName = if (isHaveScrap) {
                        "\u5173\u95ed\u4e0d\u53ef\u4fee\u590d\u8f66\u53c2\u62cd\u8d44\u683c"
                    } else{
                        "\u5f00\u901a\u4e0d\u53ef\u4fee\u590d\u8f66\u53c2\u62cd\u8d44\u683c"
                    }
                    showBtn?.add(it)
                }

                else ->{
                    // Buttons with any other number are always shown, in btnList order.
                    showBtn?.add(it)
                }
            }
        }
    }

    /**
     * Member id followed by a status suffix for status "2" or "3".
     */
    val idAndStatusText: String get() {
        // A null id gives an empty base, so status "3" yields only the suffix.
        var ret = id ?: ""

        if("2" == status){
            ret += "(\u53d6\u6d88\u6743\u76ca)"
        }else if("3" == status) {
            ret += "(\u51bb\u7ed3)"
        }

        return ret
    }

    // true 1 false 0
    val isHavePhaseSale: Boolean get() {
        // Null or any value other than "1" counts as false.
        return "1" == isYcar
    }

    // true 1 false 0
    val isHaveScrap: Boolean get() {
        return "1" == isScrap
    }

    val memberNameColor: Int get() {
        // A null dayNumColor also falls to the default colour.
        return when(dayNumColor){
            "1"-> {
                R.color.color_FF1E1E
            }
            "2"-> {
                R.color.color_ff6600
            }
            else->{
                R.color.color_333333
            }
        }
    }
}
