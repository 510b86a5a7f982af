/*
 * Requests the towing company list from CommonService and passes it to the inherited
 * setFlowCollectList, with CommonBaseDialogBean as the element class.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class CommonTowingCompanyViewModel : BaseFlowViewModel() {

    //拖车公司列表
    fun getList( ) {
        setFlowCollectList(
            CommonService.getTowingCompanyList(),
            CommonBaseDialogBean::class.java
        )
    }
}
