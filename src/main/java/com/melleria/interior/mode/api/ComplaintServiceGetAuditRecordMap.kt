package com.melleria.interior.mode.api

import com.melleria.interior.mvvm.common.bean.DesignReviewProcessBean
import rxhttp.wrapper.coroutines.Await

/**
 * Awaits the nullable response; recordService() turns it into a non-null list.
 */
private suspend fun ComplaintService.getAuditRecordMap(list: Await<List<DesignReviewProcessBean?>?>):
        List<DesignReviewProcessBean> = list.await().recordService()
