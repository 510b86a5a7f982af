/*
 * Requests the activity car list with the caller's query map. The service call goes to
 * setFlowCollectList, with MemberActivityCarListBean as the item type.
 */
package com.melleria.interior.mvvm.member.activity.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MemberActivityService
import com.melleria.interior.mvvm.member.mode.recycle.MemberActivityCarListBean

class MemberActivityCarListViewModel : BaseFlowViewModel() {

    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            MemberActivityService.getActivityCarList(arrayMap),
            MemberActivityCarListBean::class.java
        )
    }
}
