/*
 * Compresses a ComplaintV2Request's files with DocumentUtil and emits the compressed list as a
 * single value into the receiving collector.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mode.bean.requst.ComplaintV2Request
import com.melleria.interior.util.DocumentUtil
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<File>>.emitCompressed(request: ComplaintV2Request) {
    emit(DocumentUtil.compressPictures(request.files))
}
