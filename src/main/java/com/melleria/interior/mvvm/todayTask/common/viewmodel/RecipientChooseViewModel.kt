/*
 * Requests recipient choices for a type from CommonService and passes the flow to
 * setFlowCollectList with DisplayableItem as the item class.
 */
package com.melleria.interior.mvvm.todayTask.common.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService

/**
 * Describe 通知收件人选择 ViewModel
 */
class RecipientChooseViewModel : BaseFlowViewModel() {

    /**
     * 请求数据
     */
    fun getData(type: Int) {
        setFlowCollectList(
            CommonService.getTodayTaskRecipient(type), DisplayableItem::class.java
        )
    }
}
