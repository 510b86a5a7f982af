/*
 * Sends the authorization screen's requests through BaseFlowViewModel. Each method builds a call
 * on AppletAssistantService or CarConnectService and passes it, with the class the response is
 * read as, to setFlowCollect or setFlowCollectList. checkPhone is the only list request.
 * addAccredit and cancelContract also forward a caller-supplied Int flag unchanged.
 */
package com.melleria.interior.mvvm.basics.appletAssistant.viewModel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AppletAssistantService
import com.melleria.interior.mode.api.CarConnectService
import com.melleria.interior.mode.bean.requst.AppletAccreditRequest
import com.melleria.interior.mvvm.basics.mode.recycle.AccreditPhoneInfoBean
import com.melleria.interior.mvvm.basics.mode.response.AppletAccreditResponse
import com.melleria.interior.mvvm.member.mode.response.TransactionConfirmationUrlResponse

class AppletAccreditViewModel : BaseFlowViewModel(){




    //检测手机号
    fun checkPhone(phone: String?,preId:String?) {
        // Uses the list variant, so the response is read as a collection of AccreditPhoneInfoBean;
        // both nullable arguments are passed on as they are.
        setFlowCollectList(
            AppletAssistantService.checkAccreditPhone(phone,preId),
            AccreditPhoneInfoBean::class.java,
        )
    }


    //添加授权信息
    fun addAccredit(
        request: AppletAccreditRequest,
        flag: Int
    ) {
        // The response is read as a String, and flag goes with it unchanged.
        setFlowCollect(
            AppletAssistantService.addAccredit(request),
            String::class.java,
            flag
        )
    }



    //查询详情
    fun getAccredit(
        carType: String,
        preId: String
    ) {
        setFlowCollect(
           AppletAssistantService.getAccredit(carType,preId),
            AppletAccreditResponse::class.java
        )
    }


    //获取预览地址
    fun preview(
        id: String
    ) {
        // This is the only method here that uses CarConnectService instead of
        // AppletAssistantService.
        setFlowCollect(
            CarConnectService.transactionConfirmationPreview(id),
            TransactionConfirmationUrlResponse::class.java
        )
    }


    //撤销授权
    fun cancelContract(
        preId: String?,
        flag: Int
    ) {
        setFlowCollect(
            AppletAssistantService.cancelContract(
                preId
            ),
            String::class.java,
            flag
        )
    }

}
