/*
 * Fetches the finished scrap list and cancels or withdraws single records. The list goes through
 * setFlowCollectList as ScrapFinishBean items. Cancel and withdraw read a String result and also
 * pass the caller's flag to setFlowCollect.
 */
package com.melleria.interior.mvvm.receipts.scrap.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ScrapFinishService
import com.melleria.interior.mode.bean.recycle.ScrapFinishBean

class ScrapFinishListViewModel : BaseFlowViewModel() {

    /**
     * 废矿信息（已完结）列表
     */
    fun getList(arrayMap: ArrayMap<String, Any>) {
        // The filter map is passed to the service unchanged; the caller builds all query keys.
        setFlowCollectList(ScrapFinishService.scrapFinishList(arrayMap), ScrapFinishBean::class.java)
    }

    /**
     * 取消（已完结）废矿单据
     */
    fun cancelReceipts(receiptsId: String, flag: Int) {
        // The flag is not sent to the service; it is only given to setFlowCollect.
        setFlowCollect(ScrapFinishService.scrapFinishCancel(receiptsId), String::class.java, flag)
    }

    /**
     * 撤回（已完结）废矿单据
     */
    fun withdrawReceipts(receiptsId: String, flag: Int) {
        setFlowCollect(ScrapFinishService.scrapFinishWithdraw(receiptsId), String::class.java, flag)
    }
}
