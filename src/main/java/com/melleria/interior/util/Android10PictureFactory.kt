/*
 * Gives the rxhttp download callback a Uri for a picture, always under relativePath/Acme, which
 * defaults to the Pictures folder. On Android 10 and up it finds or creates a MediaStore Images
 * row. Below that it creates a real file on external storage and returns it with Uri.fromFile.
 * query only looks a row up and can return null on API 29 and up. insert first reuses a row with
 * the same name and folder.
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

class Android10PictureFactory @JvmOverloads constructor(context: Context, private val fileName: String,
                              private val relativePath: String = Environment.DIRECTORY_PICTURES
) : UriFactory(context) {

    override fun query(): Uri? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            UriUtil.query(insertUri, context, fileName, "$relativePath/Acme")
        } else Uri.fromFile(managerMelleRiaFile())
    }

    override fun insert(response: Response): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //先查询是否已经存在
            val uri = UriUtil.query(insertUri, context, fileName, "$relativePath/Acme")
            //存在该文件，则返回
            if (uri != null) return uri
            val values = ContentValues()
            // The description is always "Acme", and the MIME type is always image/jpg, whatever
            // the response says.
            values.put(MediaStore.Images.Media.DESCRIPTION, "Acme")
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
            // The title column constant is taken from MediaStore.Downloads, while the other
            // columns come from Images.Media.
            values.put(MediaStore.Downloads.TITLE, fileName)
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "$relativePath/Acme")
            // If insert returns null, a NullPointerException is thrown asking for another file
            // name.
            context.contentResolver.insert(insertUri, values) //插入该文件，并返回uri
                ?: throw NullPointerException("Uri insert fail, Please change the file name")
        } else Uri.fromFile(managerMelleRiaFile())
    }

    val insertUri
        get() = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    /**
     * For example, with the default folder and "p.jpg" this is <external
     * storage>/Pictures/Acme/p.jpg.
     */
    private fun managerMelleRiaFile(): File {
        return ZXFileUtil.createNewFile("${Environment.getExternalStorageDirectory().toString()}/$relativePath/Acme/$fileName")
    }

}
