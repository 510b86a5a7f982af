/*
 * Loads the audit list page as OAAuditBean items.
 */
package com.melleria.interior.mvvm.oam.audit.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.OAAuditService
import com.melleria.interior.mvvm.oam.mode.recycle.OAAuditBean

class OAAuditListBaseViewModel : BaseFlowViewModel() {

    /**
     * The query parameters in arrayMap go to OAAuditService.getList unchanged, and the caller
     * builds them.
     */
    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(OAAuditService.getList(arrayMap), OAAuditBean::class.java)
    }
}
