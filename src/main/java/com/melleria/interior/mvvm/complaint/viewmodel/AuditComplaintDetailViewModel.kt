/*
 * Loads a complaint's detail together with the complaint type list, and submits audit decisions.
 * Each request flow is handed to the base class collector with its expected result type.
 */
package com.melleria.interior.mvvm.complaint.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ComplaintService
import com.melleria.interior.mode.bean.zip.ComplainDataZip
import kotlinx.coroutines.flow.zip

class AuditComplaintDetailViewModel : BaseFlowViewModel() {

    fun getDetail(id: String) {
        // zip emits only after both requests have emitted, pairing their values in order. A null
        // type list becomes an empty list, so ComplainDataZip never gets null types.
        val complainDataZip = ComplaintService.getDetail(id).zip(
            ComplaintService.getComplainTypes()
        ) { detailResponse, typeList ->
            ComplainDataZip(detailResponse, typeList ?: ArrayList())
        }
        setFlowCollect(complainDataZip, ComplainDataZip::class.java)
    }


    /**
     * 审核，以 status 作为回调标识
     */
    fun audit(arrayMap: ArrayMap<String, Any?>) {
        // The status value is also the callback flag. It must be present and an Int, or the cast
        // throws before the request is made.
        setFlowCollect(ComplaintService.auditComplain(arrayMap), String::class.java, flag = arrayMap["status"] as Int)
    }
}
