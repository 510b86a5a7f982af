/*
 * Holds one vehicle dispatch record as an adapter item. From that record it derives which action
 * buttons to show, a status label, a status colour and a smaller parcelable bean to pass on.
 * `initData` must run before `showBtnList` is read. It rebuilds `showBtnList` by filtering
 * `btnList` against `status`, and for one button code also against the trailer and internal-car
 * flags. `statusText` and `statusColor` are recomputed on every read. After changing the mutable
 * `status`, call `initData` again so the buttons match the label.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.VehicleDispatchingReceipts

/**
 * 车辆调度-回收实体类
 */
data class VehicleDispatchingBean(
        val id: String? = "", // 主键id
        val preId: String? = "", // 预约代码
        val carNo: String? = "", // 车牌号
        val brandNo: String? = "", // 手机号
        val sendCarTime: String? = "",
        val trailerTele: String? = "", // 挂车电话
        val carTele: String? = "", // 卡车电话
        val comName: String? = "", // 公司名称
        val trailerFlag: String? = null, // 1 有挂车，0无挂车
        var status : String? = null, //状态 0:已发出 1: 已签收 2：已回收 3：已退货 4：已作废 5：已发货 6:已取消
        val isIntCar:String? = null, //1:内部车，0:外部车
        val btnList: List<UserRightsButtonList>?,
        var showBtnList:ArrayList<UserRightsButtonList>?  = null,
): DisplayableItem {

    /**
     * Each `buttonNo` has its own status rule, and a button is kept only if its rule passes. Codes
     * not listed here are dropped, and a null `btnList` leaves the list empty. Example: status "3"
     * keeps 200013001, 200013002, 200013003, 200013004, 200013008, 200013009 and 200013010, and
     * drops 200013005 and 200013007.
     */
    fun initData() {
        // The list is created on first use so a bean built with the default null still has a list
        // to fill.
        if (showBtnList == null) {
            this.showBtnList = arrayListOf<UserRightsButtonList>()
        }
        // Clearing first lets `initData` run again after a status change without duplicating
        // buttons.
        this.showBtnList?.clear()
        btnList?.forEach {
            when(it.buttonNo){
                "200013001" -> {
                    //详情
                    this.showBtnList?.add(it)
                }
                "200013002" -> {
                    //回签
                    if (status == "1" || status == "3" || status == "4" || status == "5"|| status == "6") {
                        this.showBtnList?.add(it)
                    }
                }
                "200013003" -> {
                    //已回收
                    if (status == "2" || status == "3" || status == "4") {
                        this.showBtnList?.add(it)
                    }
                }
                "200013004" -> {
                    //退货
                    if (status == "3") {
                        this.showBtnList?.add(it)
                    }
                }
                "200013005" -> {
                    //修改信息
                    if (status == "1" || status == "2" || status == "4") {
                        this.showBtnList?.add(it)
                    }
                }
                "200013007" -> {
                    //GPS设置：仅外部车显示；状态1时还需有挂车
                    when(status){
                        "1" -> {
                            // At status "1", GPS setting needs a trailer (flag "1") and a car that
                            // is not internal. A null `isIntCar` counts as external because only
                            // "1" is excluded.
                            if (trailerFlag == "1"  && isIntCar != "1") {
                                this.showBtnList?.add(it)
                            }
                        }
                        "2","5" -> {
                            // At status "2" or "5", only the external-car check applies. Every
                            // other status never shows this button.
                            if (isIntCar != "1") {
                                this.showBtnList?.add(it)
                            }
                        }
                    }
                }
                "200013008" -> {
                    //作废
                    if (status == "1" || status == "3" || status == "4" || status == "5"|| status == "6") {
                        this.showBtnList?.add(it)
                    }
                }
                "200013009" -> {
                    //撤销
                    if (status != "0" && status != "6") {
                        // A null status passes both inequality checks, so this button also shows
                        // when status is unset.
                        this.showBtnList?.add(it)
                    }
                }
                "200013010" -> {
                    //发货
                    if (status != "0") {
                        // As with the cancel button, a null status passes here too.
                        this.showBtnList?.add(it)
                    }
                }
            }
        }
    }

    val statusText: String? get() {
        // The label is looked up on every read from the `VehicleDispatchingReceipts` status table.
        // The mapping itself lives in that table, not here.
        return LocalDataAbnormalUtil.dataAbnormalStatus(
            VehicleDispatchingReceipts.STATUS_TEXT,
            status
        )
    }

    val statusColor: Int get() {
        // Only "1", "2" and "3" change the colour. "0", "4", "5", "6" and null all keep this grey
        // default.
        var color = R.color.color_999999
        when (status) { //    0:已发出 1: 已签收 2：已回收 3：已退货  4：已作废 5：已发货
            "0" -> {
                color = R.color.color_999999
            } "1" -> {
                color = R.color.color_5CCF00
            }"2" -> {
                color = R.color.color_666666
            }"3" -> {
                color = R.color.color_ff6600
            }
        }
        return color
    }

    val vehicleDispatchingIntentBean: VehicleDispatchingIntentBean get() {
        // Builds a new bean on each read and copies only seven fields. `sendCarTime`, `status`,
        // both flags and the button lists are not carried over.
        return VehicleDispatchingIntentBean(id, preId, carNo, brandNo, trailerTele, carTele, comName)
    }
}
