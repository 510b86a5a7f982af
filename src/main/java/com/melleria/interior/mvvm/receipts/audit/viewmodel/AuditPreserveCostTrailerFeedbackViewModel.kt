/*
 * Loads the trailer-feedback images for a preId, which may be null, and collects them as a list of
 * strings.
 */
package com.melleria.interior.mvvm.receipts.audit.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ImageService

class AuditPreserveCostTrailerFeedbackViewModel : BaseFlowViewModel() {

    fun getImages(preId: String?) {
        setFlowCollectList(
            ImageService.getTrailerFeedbackImages(preId),
            String::class.java
        )
    }


}
