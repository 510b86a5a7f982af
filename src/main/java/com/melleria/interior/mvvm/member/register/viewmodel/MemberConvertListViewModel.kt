/*
 * Loads member conversion records from query parameters as a DisplayableItem list, and cancels a
 * single record by its id.
 */
package com.melleria.interior.mvvm.member.register.viewmodel

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MemberConvertService

class MemberConvertListViewModel: BaseFlowViewModel() {

    fun getList(arrayMap: ArrayMap<String, Any>){
        setFlowCollectList(MemberConvertService.getMemberConvertList(arrayMap), DisplayableItem::class.java)
    }

    fun cancelReceipts(id: String){
        // The id is also passed to the base helper as udf1, next to the String result type.
        setFlowCollect(MemberConvertService.cancelMemberConvert(id), String::class.java, udf1 = id)
    }
}
