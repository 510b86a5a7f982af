/*
 * Compresses the request's files and pics separately and tags each result with its form field
 * name, files before pics. It emits them as one list, which may be empty.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mode.bean.requst.ComplaintV3Request
import com.melleria.interior.util.DocumentUtil

import kotlinx.coroutines.flow.FlowCollector

import rxhttp.wrapper.entity.UpFile

suspend fun FlowCollector<ArrayList<UpFile>>.emitUpFiles(request: ComplaintV3Request) {
    val files = DocumentUtil.compressImages(request.files)
    val pics = DocumentUtil.compressImages(request.pics)
    val upFiles = ArrayList<UpFile>()
    files.forEach {
        upFiles.add(UpFile("files", it))
    }
    pics.forEach {
        upFiles.add(UpFile("pics", it))
    }
    emit(upFiles)
}
