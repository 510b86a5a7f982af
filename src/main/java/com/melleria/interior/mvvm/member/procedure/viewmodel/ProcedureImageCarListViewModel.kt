/*
 * Exposes a getList call that passes MemberService.getProcedureImageCarList(carNo) and
 * ProcedureImageCarBean's class to the inherited setFlowCollectList helper.
 */
package com.melleria.interior.mvvm.member.procedure.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MemberService
import com.melleria.interior.mode.bean.recycle.ProcedureImageCarBean

class ProcedureImageCarListViewModel : BaseFlowViewModel() {
    fun getList(carNo: String) {
        setFlowCollectList(MemberService.getProcedureImageCarList(carNo), ProcedureImageCarBean::class.java)
    }


}
