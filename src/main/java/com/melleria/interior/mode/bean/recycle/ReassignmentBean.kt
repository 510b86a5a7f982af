/*
 * Holds one reassignment order as a displayable item whose nullable string fields default to
 * empty, and derives a status label from lastStatus.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.VehicleDispatchingReceipts

/**
说明: 改派单实体类
 */
data class ReassignmentBean(
    val carNo: String? = "",//	    车牌号
    val createId: String? = "",//	制单人
    val brandNo: String? = "",//	    车标号
    val id: String? = "",//	改 id
    val remark: String? = "",//	备注
    val sendCarId: String? = "",//	调车单单据 id
    val sendCarTime: String? = "",//	调车时间
    val trailerCarNo: String? = "",//  拖车车牌号
    val trailerTele: String? = "",//	拖车电话
    val userName: String? = "",//	    制单人
    val createTime: String? = "",//	制单时间
    val carTele: String? = "",//	车辆电话
    val lastStatus: String? = ""//	  状态
) : DisplayableItem {
    /**
     * Declared in the class body, so it is recomputed on each read and left out of the generated
     * equals, hashCode, toString and copy.
     */
    val lastStatusText: String get() {
        // lastStatus is passed as is, even when null or empty.
        return LocalDataAbnormalUtil.dataAbnormalStatus(VehicleDispatchingReceipts.STATUS_TEXT, lastStatus)
    }
    }
