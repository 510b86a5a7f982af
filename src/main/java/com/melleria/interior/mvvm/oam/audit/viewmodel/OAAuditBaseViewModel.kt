/*
 * Shared parent for the detail audit ViewModels, so each of them can submit an audit decision.
 */
package com.melleria.interior.mvvm.oam.audit.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.OAAuditService

open class OAAuditBaseViewModel : BaseFlowViewModel() {

    /**
     * The result is typed as String, and status also goes to setFlowCollect as a third argument;
     * remark is optional.
     */
    fun audit(id: String, kind: String, status: Int, remark: String = "") {
        setFlowCollect(
            OAAuditService.audit(id, kind, status, remark),
            String::class.java,
            status
        )
    }
}
