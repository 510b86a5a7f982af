/*
 * Compresses the request's images with DocumentUtil and emits the resulting file list once to the
 * collector it extends.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mode.bean.requst.ComplaintV2ProcessingResultRequest
import com.melleria.interior.util.DocumentUtil

import java.io.File

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<File>>.emitCompressedFiles(request: ComplaintV2ProcessingResultRequest) =
    emit(DocumentUtil.compressImages(request.files))
