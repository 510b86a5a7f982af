/*
 * Wraps four one-key replay service calls. getDetail fetches one record typed as
 * OneKeyReplayResponse, while sureReplay, cancelReplay and voidReplay each send one id-based
 * action whose result is typed as String.
 */
package com.melleria.interior.mvvm.member.replay.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.OneKeyReplayService
import com.melleria.interior.mvvm.member.mode.response.OneKeyReplayResponse

class OneKeyReplayViewModel : BaseFlowViewModel() {

    fun getDetail(id: String) {
        setFlowCollect(flowObject = OneKeyReplayService.getDetail(id), dataType = OneKeyReplayResponse::class.java)
    }

    /**
     * The flag is not sent to the service; it is only handed to setFlowCollect along with the
     * result.
     */
    fun sureReplay(id: String, flag: Int) {
        setFlowCollect(flowObject = OneKeyReplayService.sureReplay(id), dataType = String::class.java, flag = flag)
    }

    fun cancelReplay(id: String, flag: Int) {
        setFlowCollect(flowObject = OneKeyReplayService.cancelReplay(id), dataType = String::class.java, flag = flag)
    }

    fun voidReplay(id: String, flag: Int) {
        setFlowCollect(flowObject = OneKeyReplayService.voidReplay(id), dataType = String::class.java, flag = flag)
    }

}
