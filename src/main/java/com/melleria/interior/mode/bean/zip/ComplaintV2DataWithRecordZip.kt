/*
 * Carries a complaint V2 response together with a non-null list of DesignReviewProcessBean records
 * as one read-only object.
 */
package com.melleria.interior.mode.bean.zip

import com.melleria.interior.mode.bean.response.ComplaintV2Response
import com.melleria.interior.mvvm.common.bean.DesignReviewProcessBean

class ComplaintV2DataWithRecordZip(val response: ComplaintV2Response, val recordList:List<DesignReviewProcessBean>)
