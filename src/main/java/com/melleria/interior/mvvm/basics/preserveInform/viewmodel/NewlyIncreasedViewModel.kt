/*
 * Backs the form for adding a preserve inform record, with every call going through
 * setFlowCollect. initData loads a NewlyIncreasedPreserveInformResponse by id and kind, and
 * getDetail loads one by preId. submitData posts the request, and deleteImage removes one picture
 * through CommonService.
 */
package com.melleria.interior.mvvm.basics.preserveInform.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.NewlyIncreasedPreserveInformService
import com.melleria.interior.mvvm.basics.mode.request.NewlyIncreasedPreserveInformRequest
import com.melleria.interior.mvvm.basics.mode.response.NewlyIncreasedPreserveInformResponse

class NewlyIncreasedViewModel : BaseFlowViewModel() {

  fun initData(id: String, kind: String) {
    setFlowCollect(
      NewlyIncreasedPreserveInformService.initData(id, kind),
      NewlyIncreasedPreserveInformResponse::class.java
    )
  }

  fun submitData(request: NewlyIncreasedPreserveInformRequest) {
    setFlowCollect(
      NewlyIncreasedPreserveInformService.submitData(request),
      String::class.java
    )
  }

  fun getDetail(preId: String) {
    setFlowCollect(
      NewlyIncreasedPreserveInformService.getDetail(preId),
      NewlyIncreasedPreserveInformResponse::class.java
    )
  }

  /**
   * dataId, picPath and type go to deletePicture; flag never reaches the service and is only
   * forwarded as the extra setFlowCollect argument.
   */
  fun deleteImage(dataId: String, picPath: String, type: String, flag: Int) {
    setFlowCollect(
      CommonService.deletePicture(dataId, picPath, type),
      String::class.java,
      flag
    )
  }

}
