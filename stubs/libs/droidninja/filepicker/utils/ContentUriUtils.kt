// Stand-in for filepicker's ContentUriUtils (droidninja.filepicker.utils): the file system path behind a Uri: the path
// of a file: Uri, the "_data" column a content provider gives for a content: Uri, else null.
package droidninja.filepicker.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

object ContentUriUtils {

    @JvmStatic
    fun getFilePath(context: Context, uri: Uri): String? = when (uri.scheme) {
        ContentResolver.SCHEME_FILE -> uri.path
        ContentResolver.SCHEME_CONTENT -> try {
            context.contentResolver.query(uri, arrayOf("_data"), null, null, null)?.use { cursor ->
                val column = cursor.getColumnIndex("_data")
                if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
            }
        } catch (e: Exception) {
            null
        }
        else -> null
    }
}
