/*
 * Backs the third-version fix-duty workflow. Its reads collect typed responses and its writes
 * collect a String. Both writes forward a caller-chosen flag so one observer can tell which write
 * finished.
 */
package com.melleria.interior.mvvm.complaint.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ComplaintService
import com.melleria.interior.mode.bean.recycle.ComplaintV3FixDutyBean
import com.melleria.interior.mode.bean.response.ComplaintV3FixDutyInitResponse
import com.melleria.interior.mode.bean.response.ComplaintV3FixDutyMySelfResponse

class ComplaintV3FixDutyViewModel : BaseFlowViewModel() {

    /**
     * 获取列表
     */
    fun getList(arrayMap: ArrayMap<String, Any>) {
        // The caller's query map goes to the service as is, and the rows are collected as
        // ComplaintV3FixDutyBean.
        setFlowCollectList(ComplaintService.getComplaintV3FixDutyList(arrayMap), ComplaintV3FixDutyBean::class.java)
    }

    /**
     * 初始化
     */
    fun initFixDuty(id: String) {
        setFlowCollect(ComplaintService.getComplaintV3FixDutyInit(id), ComplaintV3FixDutyInitResponse::class.java)
    }

    /**
     * 保存
     */
    fun saveFixDuty(params: ArrayMap<String, String?>, imagePath: List<String>, flag: Int) {
        // Parameter values may be null, and imagePath is passed to the service together with
        // params in one save request.
        setFlowCollect(ComplaintService.saveComplaintV3FixDuty(params, imagePath), String::class.java, flag = flag)
    }


    /**
     * 查看定责
     */
    fun checkFixDuty(id: String) {
        // Reads an existing fix-duty as a ComplaintV3FixDutyMySelfResponse, which is a different
        // type from the init response.
        setFlowCollect(ComplaintService.getComplaintV3FixDutyDetail(id), ComplaintV3FixDutyMySelfResponse::class.java)
    }

    /**
     * 取消定责
     */
    fun cancelFixDuty(id: String, flag: Int) {
        // Cancelling, like saving, collects a String and carries the caller's flag.
        setFlowCollect(ComplaintService.cancelComplaintV3FixDuty(id), String::class.java, flag = flag)
    }


}
