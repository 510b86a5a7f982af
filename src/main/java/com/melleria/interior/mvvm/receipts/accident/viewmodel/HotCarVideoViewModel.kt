/*
 * Fetches and adds the warm-up video of a car record through ReceiptsService, handing each flow to
 * setFlowCollect tagged by its result class.
 */
package com.melleria.interior.mvvm.receipts.accident.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ReceiptsService
import com.melleria.interior.mode.bean.response.HotCarVideoResponse

/**
 *    desc   :定损单->定损 --> 车险信息 --> 热车视频
 */
class HotCarVideoViewModel : BaseFlowViewModel() {
    //加载热车视频
    fun getHotCarVideo(id: String){
        val responseFlow =
            ReceiptsService.getHotCarVideo(id)
        //暖车视频
        setFlowCollect(responseFlow,HotCarVideoResponse::class.java)
    }
    /**
     * kind is passed through to the service unchanged, and the add result is tagged as String
     * rather than HotCarVideoResponse.
     */
    fun addHotCarVideo(id: String, videoId:String, kind:Int){
        val responseFlow =
            ReceiptsService.addHotCarVideo(id, videoId, kind)
        //添加热车视频
        setFlowCollect(responseFlow,String::class.java)
    }

}
