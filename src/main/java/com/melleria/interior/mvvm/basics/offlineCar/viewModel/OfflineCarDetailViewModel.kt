/*
 * Drives the offline car detail screen: each method wraps one service call in setFlowCollect along
 * with the class its result should be read as. initDetail and getDetail both yield
 * OfflineCarResponse, save and audit yield String, and checkMemberId looks a member up through
 * MemberService.
 */
package com.melleria.interior.mvvm.basics.offlineCar.viewModel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MemberService
import com.melleria.interior.mode.api.OfflineCarManagerService
import com.melleria.interior.mvvm.basics.mode.request.OfflineCarRequest
import com.melleria.interior.mvvm.basics.mode.response.OfflineCarResponse
import com.melleria.interior.mvvm.member.mode.response.MemberInfoResponse

class OfflineCarDetailViewModel : BaseFlowViewModel() {

  fun initDetail(preId: String?) {
    setFlowCollect(
      OfflineCarManagerService.initDetail(preId),
      OfflineCarResponse::class.java
    )
  }

  fun getDetail(id: String?) {
    setFlowCollect(
      OfflineCarManagerService.getDetail(id),
      OfflineCarResponse::class.java
    )
  }

  fun save(request: OfflineCarRequest, flag: Int) {
    setFlowCollect(
      OfflineCarManagerService.save(request),
      String::class.java,
      flag
    )
  }

  /**
   * status is sent to the audit request and also forwarded as the extra setFlowCollect argument,
   * the same slot flag fills for save.
   */
  fun audit(receiptId: String?, status: Int, checkRemark: String?) {
    setFlowCollect(
      OfflineCarManagerService.audit(receiptId, status, checkRemark),
      String::class.java,
      status
    )
  }

  /**
   * 校验查询会员
   */
  fun checkMemberId(memberId: String) {
    setFlowCollect(
      MemberService.checkMemberId(memberId),
      MemberInfoResponse::class.java
    )
  }

}
