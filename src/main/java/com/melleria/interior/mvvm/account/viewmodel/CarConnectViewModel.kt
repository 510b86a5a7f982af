/*
 * Offers three independent car handover requests: loading transferable officers, submitting a
 * handover, and loading a controlled object's staff and occupant records. Each method passes a
 * service call and its expected result class to the collect helpers inherited from
 * BaseFlowViewModel. The list helper is used for list results, and the single-result helper for
 * the handover's String reply. The class keeps no state of its own, so the methods can be called
 * in any order.
 */
package com.melleria.interior.mvvm.account.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AccountService
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.bean.recycle.PreservePersonalOrgBean
import com.melleria.interior.mode.bean.requst.CarConnectRequest
import com.melleria.interior.mvvm.common.bean.CommonTransferableOfficerBean

class CarConnectViewModel : BaseFlowViewModel() {

    /**
     * 获取当前单位下转运物流的组间交接需要的防化官
     */
    fun getPreservePersonals() {
        // The result is read as a list of CommonTransferableOfficerBean.
        setFlowCollectList(
            CommonService.getPreservePersonals(),
            CommonTransferableOfficerBean::class.java
        )
    }


    /**
     * 转运物流 组内转出车辆交接 或者 转入车辆交接
     */
    fun carHandover(request: CarConnectRequest) {
        // The handover reply is read as a single String, not a list.
        setFlowCollect(
            AccountService.carHandover(request),
            String::class.java
        )
    }

    /**
     * 获取管控对象的 管控人员信息和入住人员信息
     */
    fun getPreservePersonalOrg(preserveId: String) {
        // preserveId goes to the service unchanged, and the result is read as a list of
        // PreservePersonalOrgBean.
        setFlowCollectList(
            CommonService.getPreservePersonalOrg(preserveId),
            PreservePersonalOrgBean::class.java
        )
    }
}
