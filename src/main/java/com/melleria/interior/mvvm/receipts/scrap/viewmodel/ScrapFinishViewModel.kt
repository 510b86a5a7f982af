/*
 * Covers one finished scrap record: initializing it by preId, loading it by receipt id, submitting
 * it and auditing it. Init and detail both produce a ScrapFinishDetailResponse, so observers get
 * the same type whichever call filled the screen. Submit and audit produce a String.
 */
package com.melleria.interior.mvvm.receipts.scrap.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ScrapFinishService
import com.melleria.interior.mode.bean.response.ScrapFinishDetailResponse

class ScrapFinishViewModel : BaseFlowViewModel() {

    /**
     * 废矿信息（已完结）提交
     */
    fun scrapFinish(
        carId: String,
        receiptsId: String,
        preId: String,
        remark: String,
        picPath: String,
        pgPicPath: String,
        imgs: MutableList<String>,
        pgImgs: MutableList<String>
    ) {
        // The eight values go to the service in the declared order. picPath and pgPicPath are
        // paired with imgs and pgImgs, so swapping same-typed arguments would not be caught by the
        // compiler.
        setFlowCollect(
            ScrapFinishService.scrapFinish(
                carId, receiptsId, preId, remark, picPath, pgPicPath, imgs, pgImgs
            ), String::class.java
        )
    }

    /**
     * 废矿信息（已完结）初始化
     */
    fun scrapFinishInit(preId: String) {
        setFlowCollect(ScrapFinishService.scrapFinishInit(preId), ScrapFinishDetailResponse::class.java)
    }


    /**
     * 废矿信息（已完结）详情
     */
    fun scrapFinishDetail(receiptsId: String) {
        setFlowCollect(ScrapFinishService.scrapFinishDetail(receiptsId), ScrapFinishDetailResponse::class.java)
    }

    /**
     * 废矿信息（已完结）审核
     */
    fun scrapFinishAudit(receiptsId: String, status: Int, checkRemark: String) {
        // status is used twice: it is sent to the service with checkRemark, and it is given to
        // setFlowCollect as its extra argument.
        setFlowCollect(ScrapFinishService.scrapFinishAudit(receiptsId, status, checkRemark), String::class.java, status)
    }
}
