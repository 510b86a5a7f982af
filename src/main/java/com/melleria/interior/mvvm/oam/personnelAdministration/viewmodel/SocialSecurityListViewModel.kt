/*
 * Loads the social security list with the caller's query map and voids one entry by id. Each call
 * builds the matching SocialSecurityService flow and hands it to the base class with the expected
 * result type.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.SocialSecurityService
import com.melleria.interior.mvvm.oam.mode.recycle.SocialSecurityBean

class SocialSecurityListViewModel : BaseFlowViewModel() {

    /**
     * 五险一金列表
     *
     * @param arrayMap ArrayMap<String, Any?>
     */
    fun getList(
        arrayMap: ArrayMap<String, Any?>
    ) {
        // The list variant is used here because the response holds SocialSecurityBean items; the
        // caller's map is handed over as it is.
        setFlowCollectList(
            flowObject = SocialSecurityService.getList(arrayMap = arrayMap),
            dataType = SocialSecurityBean::class.java
        )
    }

    /**
     * 作废
     *
     * @param id String
     */
    fun cancel(
        id: String
    ) {
        setFlowCollect(
            flowObject = SocialSecurityService.cancel(id),
            dataType = String::class.java
        )
    }
}
