/*
 * Parses a scanned string as a URI. The string is accepted only when it is an http or https link
 * to /qrCode/getQRCodePage whose numeric type query parameter is listed in TYPE_ARRAY. getType
 * returns -1 until analysisResult has parsed a numeric type. getParam reads any query parameter
 * straight from the parsed URI.
 */
package com.melleria.interior.mvvm.scanning.analyzer

import android.net.Uri

import com.zx.zxutils.util.ZXStringUtil

/**
 * 功能：二维码扫描结果解析
 */
class QRCodeResultAnalysis(val result: String) {

    private val mUri: Uri = Uri.parse(result)
    private var mType = -1

    companion object {
        const val TYPE_CAR_CODE = 1
        val TYPE_ARRAY = arrayOf(
            TYPE_CAR_CODE
        )
    }

    fun analysisResult(): Boolean {
        val scheme = mUri.scheme
        if (isContainHttpOrHttps(scheme ?: "")) {
            val path = mUri.path
            if (isQrCodePage((path ?: ""))) {
                val mTypeStr = mUri.getQueryParameter("type")
                if (ZXStringUtil.isAllNum(mTypeStr)) {
                    mType = mTypeStr?.toIntOrNull() ?: -1
                    if (isContainType(mType)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun isContainHttpOrHttps(content: String): Boolean {
        return content == "http" || content == "https"
    }

    private fun isQrCodePage(content: String): Boolean {
        return content == "/qrCode/getQRCodePage"
    }

    private fun isContainType(type: Int): Boolean {
        return TYPE_ARRAY.contains(type)
    }

    fun getParam(key: String): String? {
        return mUri.getQueryParameter(key)
    }

    fun getType(): Int {
        return mType
    }
}
