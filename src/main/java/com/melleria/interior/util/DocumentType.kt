/*
 * Classifies a file into an enum kind that carries an integer code. getDocumentType checks the
 * coding string with DocumentUtil, and only document codings fall through to getFileType, which
 * reads the file name's extension.
 */
package com.melleria.interior.util

import java.util.Locale

/**
 *Description: 文件类型
 */
enum class DocumentType(val value: Int) {
    /**
     * 未知
     */
    NONE(0),

    /**
     * 图片
     */
    IMAGE(1),

    /**
     * 视频
     */
    VIDEO(2),

    /**
     * pdf
     */
    PDF(3),

    /**
     * word
     */
    WORD(4),

    /**
     * excel
     */
    EXCEL(5),

    /**
     * ppt
     */
    PPT(6);

    companion object {
        fun getDocumentType(documentCoding: String, file: String? = ""): DocumentType {
            // Codings that are neither documents nor videos default to IMAGE, and the file name is
            // ignored for them.
            return if (DocumentUtil.isDocument(documentCoding)) {
                getFileType(file)
            } else if (DocumentUtil.isVideo(documentCoding)) {
                VIDEO
            } else IMAGE
        }

        fun getFileType(file: String?): DocumentType {
            // A null file or a name without a dot gives -1, so "report" yields NONE.
            val index = file?.lastIndexOf(".")?:-1
            if (index < 0) {
                return NONE
            }
            // The substring keeps the dot and lowercases with Locale.ROOT, so "A.PDF" becomes
            // ".pdf" whatever the device locale.
            val extension = file?.substring(
                index,
                file.length
            )?.lowercase(
                Locale.ROOT
            )?:""
            return when (extension) {
                ".pdf" -> {
                    PDF
                }

                ".doc", ".docx" -> {
                    WORD
                }

                ".ppt", ".pptx", ".pps" -> {
                    PPT
                }

                ".xls", ".xlsx" -> {
                    EXCEL
                }
                else -> {
                    NONE
                }
            }
        }
    }
}
