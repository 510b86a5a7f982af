/*
 * Gives the rxhttp download callback a Uri to write a downloaded file to, always under
 * relativePath/Acme. On Android 10 (API 29) and up it finds or creates a MediaStore Downloads row.
 * Below that it creates a real file on external storage and wraps it with Uri.fromFile. query and
 * insert take the same branches and use the same fileName and path; only insert can add a row.
 */
package com.melleria.interior.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import com.zx.zxutils.util.ZXFileUtil

import java.io.File

import okhttp3.Response

import rxhttp.wrapper.callback.UriFactory
import rxhttp.wrapper.utils.UriUtil

class Android10DownloadFactory @JvmOverloads constructor(context: Context, private val fileName: String,
                               private val relativePath: String = Environment.DIRECTORY_DOWNLOADS
) : UriFactory(context) {

    /**
     * On API 29 and up this only looks a row up and can return null; below that it creates the
     * file.
     */
    override fun query(): Uri? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            UriUtil.query(insertUri, context, fileName, "$relativePath/Acme")
        } else Uri.fromFile(managerMelleRiaFile())
    }

    /**
     * An existing row with the same name and folder is returned as is, so a repeat download of the
     * same name writes into it instead of adding a second row.
     */
    override fun insert(response: Response): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //先查询是否已经存在
            val uri = UriUtil.query(insertUri, context, fileName, "$relativePath/Acme")
            //存在该文件，则返回
            if (uri != null) return uri
            val values = ContentValues()
            values.put(MediaStore.Downloads.DISPLAY_NAME, fileName)
            // The MIME type comes from the response's Content-Type header.
            values.put(MediaStore.Downloads.MIME_TYPE, response.body?.contentType().toString())
            values.put(MediaStore.Downloads.RELATIVE_PATH, "$relativePath/Acme")
            // A null result from insert becomes a NullPointerException.
            context.contentResolver.insert(insertUri, values) //插入该文件，并返回uri
                ?: throw NullPointerException("Uri insert fail, Please change the file name")
        } else Uri.fromFile(managerMelleRiaFile())
    }

    val insertUri: Uri
        get() = MediaStore.Downloads.EXTERNAL_CONTENT_URI

    /**
     * For example, with the default folder and "a.pdf" this is <external
     * storage>/Download/Acme/a.pdf.
     */
    private fun managerMelleRiaFile(): File {
        return ZXFileUtil.createNewFile("${Environment.getExternalStorageDirectory().toString()}/$relativePath/Acme/$fileName")
    }

}
