// Stand-in for imaging (me.minetsh.imaging): the image editor is a drawing screen, which is not here. The stand-in
// screen saves the image of IMAGE_URI unchanged to IMAGE_SAVE_PATH and finishes with RESULT_OK (RESULT_CANCELED when
// it cannot). It must be declared in the app's manifest, as the library's own manifest would declare it.
package me.minetsh.imaging

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.util.Log
import java.io.File

class IMGEditActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val uri = intent.getParcelableExtra<Uri>(EXTRA_IMAGE_URI)
        val savePath = intent.getStringExtra(EXTRA_IMAGE_SAVE_PATH)
        val saved = try {
            if (uri == null || savePath == null) {
                false
            } else {
                val target = File(savePath)
                target.parentFile?.mkdirs()
                contentResolver.openInputStream(uri)?.use { input ->
                    target.outputStream().use { input.copyTo(it) }
                } != null
            }
        } catch (e: Exception) {
            Log.w("IMGEditActivity", "cannot save $uri to $savePath", e)
            false
        }
        setResult(if (saved) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    companion object {
        const val EXTRA_IMAGE_URI = "IMAGE_URI"
        const val EXTRA_IMAGE_SAVE_PATH = "IMAGE_SAVE_PATH"
    }
}
