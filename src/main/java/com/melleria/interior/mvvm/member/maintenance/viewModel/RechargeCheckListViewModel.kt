/*
 * Loads member recharge records as LemonCheckRechargeBean items and queries the progress of one
 * recharge by id. Both requests go through MaintenanceCheckService flows collected by
 * BaseFlowViewModel.
 */
package com.melleria.interior.mvvm.member.maintenance.viewModel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MaintenanceCheckService
import com.melleria.interior.mvvm.member.mode.recycle.LemonCheckRechargeBean

/**
 * 充值查询列表
 */
class RechargeCheckListViewModel : BaseFlowViewModel() {

    fun getList(arrayMap: ArrayMap<String,Any>) {
        setFlowCollectList(
            MaintenanceCheckService.getMemberRechargeRecord(arrayMap),
            LemonCheckRechargeBean::class.java
        )
    }

    /**
     * Unlike the list call, the progress result is read as a plain String and carries no extra
     * flag.
     */
    fun checkRechargeProgress(id: String) {
        setFlowCollect(MaintenanceCheckService.checkRechargeProgress(id),String::class.java)
    }

}
