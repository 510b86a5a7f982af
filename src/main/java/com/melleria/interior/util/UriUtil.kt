/*
 * Returns a Uri for writing an image named fileName under relativePath/ExampleApp. On Android 10
 * and later it goes through MediaStore. On 7.0 to 9 it uses a FileProvider Uri, and below 7.0 a
 * plain file Uri.
 */
package com.melleria.interior.util

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.FileProvider

import com.zx.zxutils.ZXApp
import com.zx.zxutils.util.ZXFileUtil

import java.io.File

object UriUtil {


    fun insertImage(fileName: String, relativePath: String = Environment.DIRECTORY_PICTURES): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // 29
            val selectCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // Looks up an existing image with this name and path, so repeated calls return the
            // same entry instead of inserting a second one.
            val uri =
                rxhttp.wrapper.utils.UriUtil.query(selectCollection, ZXApp.getContext(), fileName, "$relativePath/ExampleApp")
            if (uri != null) {
                return uri
            }

            val values =
                ContentValues().apply {
                    put(MediaStore.Images.ImageColumns.DESCRIPTION, "示例科技")
                    put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpg")
                    put(MediaStore.Images.ImageColumns.TITLE, "Image.jpg")
                    put(MediaStore.Images.ImageColumns.RELATIVE_PATH, "$relativePath/ExampleApp")
                }
            ZXApp.getContext().contentResolver.run {
                // A null result from insert is turned into an exception here rather than being
                // returned.
                this.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            } ?: throw NullPointerException("Uri insert fail, Please change the file name")
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 24
            // The authority is the package name plus ".fileprovider", so it must match a
            // FileProvider declared with that authority in the manifest.
            FileProvider.getUriForFile(
                ZXApp.getContext(),
                ZXApp.getContext().packageName + ".fileprovider",
                managerMelleRiaFile(fileName, relativePath)
            )
        } else {
            Uri.fromFile(managerMelleRiaFile(fileName, relativePath))
        }
    }

    /**
     * Builds the path under external storage and returns the File that ZXFileUtil.createNewFile
     * gives for it.
     */
    private fun managerMelleRiaFile(fileName: String, relativePath: String): File {
        return ZXFileUtil.createNewFile(
            "${Environment.getExternalStorageDirectory()}/$relativePath/ExampleApp/$fileName"
        )
    }

}
