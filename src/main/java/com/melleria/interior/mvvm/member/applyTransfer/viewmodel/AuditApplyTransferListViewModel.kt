/*
 * Passes the caller's query map unchanged to ApplyTransferService.auditList. It hands the flow to
 * setFlowCollectList with ApplyTransferBean as the element type, so results are collected as a
 * list rather than a single object.
 */
package com.melleria.interior.mvvm.member.applyTransfer.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ApplyTransferService
import com.melleria.interior.mvvm.member.mode.recycle.ApplyTransferBean

class AuditApplyTransferListViewModel : BaseFlowViewModel() {

    /**
     * 有权限审核人员获取提抬申请信息列表
     * @param arrayMap ArrayMap
     */
    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            ApplyTransferService.auditList(arrayMap),
            ApplyTransferBean::class.java
        )
    }

}
