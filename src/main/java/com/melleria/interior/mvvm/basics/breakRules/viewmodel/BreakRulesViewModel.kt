/*
 * Starts the loads for the violation query screen. Each method passes a service flow to
 * setFlowCollectList, together with the bean class of the items that flow yields.
 */
package com.melleria.interior.mvvm.basics.breakRules.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.BasisFunctionService
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mvvm.basics.mode.recycle.BreakRulesBean
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean

/**
 * @Description: 违章查询数据
 */
class BreakRulesViewModel : BaseFlowViewModel() {

    /**
     * 车辆类型集合
     */
    fun getCarTypeList() {
        setFlowCollectList(
            CommonService.getCarTypeList(),
            CommonRecycleDialogBean::class.java
        )
    }
    fun breakRulesQuery(
        plateno: String?,
        frameno: String?,
        engineno: String?,
        type: String?,
    ) {
        // All four arguments are passed through unchanged and may be null. Nothing is checked
        // here.
        setFlowCollectList(
            BasisFunctionService.breakRulesQuery(
                plateno,frameno,engineno,type
            ),
            BreakRulesBean::class.java
        )
    }


}
