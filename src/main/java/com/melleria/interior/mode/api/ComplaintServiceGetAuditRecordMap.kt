package com.melleria.interior.mode.api

import com.melleria.interior.mvvm.common.bean.DesignReviewProcessBean

/**
 * recordService() marks the records in place and gives the same list back.
 */
fun ComplaintService.getAuditRecordMap(list: List<DesignReviewProcessBean>):
        List<DesignReviewProcessBean> = list.recordService()
