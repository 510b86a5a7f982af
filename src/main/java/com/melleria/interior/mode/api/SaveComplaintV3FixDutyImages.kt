/*
 * Emits the compressed files for the given image paths as one list, the type that
 * SaveComplaintV3FixDutyFlow expects upstream.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.util.DocumentUtil
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<List<File>>.emitCompressedImages(imagePaths: List<String>) {
    emit(DocumentUtil.compressImages(imagePaths))
}
