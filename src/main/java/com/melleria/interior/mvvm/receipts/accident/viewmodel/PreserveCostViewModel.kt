/*
 * Loads a maintenance cost detail together with the list of maintenance types and merges them into
 * one result. It also updates or adds a cost item. getDetailAndTypeList runs its own coroutine in
 * viewModelScope and reports loading, success and failure itself under
 * ReceiptsPreserveCostDetailTypeZip. update and addPreserveCost hand their flows to setFlowCollect
 * with a String result.
 */
package com.melleria.interior.mvvm.receipts.accident.viewmodel

import androidx.lifecycle.viewModelScope
import com.melleria.basics.base.BaseViewModel
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.config.getErrorCode
import com.melleria.interior.config.getErrorMsg
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.PreserveCostService
import com.melleria.interior.mode.bean.response.ReceiptsPreserveCostDetailResponse
import com.melleria.interior.mode.bean.zip.ReceiptsPreserveCostDetailTypeZip
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

/**
 *    desc   :订单详情 -> 保养 -> 添加项目
 */
class PreserveCostViewModel : BaseFlowViewModel() {

    fun getDetailAndTypeList(mBillNo: String, mPreId: String,type:Int) {
        viewModelScope.launch {
            setLoading(ReceiptsPreserveCostDetailTypeZip::class.java)
            // A type of 1 skips the detail request and pairs an empty
            // ReceiptsPreserveCostDetailResponse with the type list. Any other type loads the
            // stored detail by mBillNo and mPreId.
            val responseFlow = if(type==1){
                flow {
                    emit(ReceiptsPreserveCostDetailResponse())
                }
            }else{
                PreserveCostService.getReceiptsPreserveDetail(
                    mBillNo,
                    mPreId
                )
            }
            //获取保养类型列表
            val typeListFlow =
                CommonService.getPreserveTypeList(mPreId)

            //合并流 - 成功后再分发
            responseFlow.zip(typeListFlow) { detailResponse, typeListResponse ->
                    ReceiptsPreserveCostDetailTypeZip(
                        detailResponse,
                        typeListResponse
                    )
            }.onEach {
                // zip pairs the first emission of each flow. If either flow completes without
                // emitting, onEach never runs and no success is set after the loading state.
                setSuccess(
                    ReceiptsPreserveCostDetailTypeZip::class.java,
                    it
                )
            }.catch {
                // Errors from either request or from the merge land here, so the caller sees a
                // single failure under the same class used for loading and success.
                setFailed(
                    ReceiptsPreserveCostDetailTypeZip::class.java,
                    it.getErrorCode(),
                    it.getErrorMsg()
                )
            }.collect()
        }
    }

    fun update(request: ReceiptsPreserveCostDetailResponse) {
        val responseFlow = PreserveCostService.updatePreserveCost(request)
        setFlowCollect(responseFlow, String::class.java)
    }

    fun addPreserveCost(request: ReceiptsPreserveCostDetailResponse) {
        val responseFlow = PreserveCostService.addPreserveCost(request)
        setFlowCollect(responseFlow, String::class.java)
    }

}
