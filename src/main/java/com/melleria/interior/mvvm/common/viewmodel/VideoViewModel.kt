/*
 * Downloads the video at the given URL in a coroutine and writes it through Android10VideoFactory
 * under a file name made from the current time in milliseconds. It reports download progress, then
 * success with a path string, or failure. Every state update is keyed by String::class.java so
 * that one observer tracks the whole save.
 */
package com.melleria.interior.mvvm.common.viewmodel

import android.os.Environment
import androidx.lifecycle.viewModelScope
import com.melleria.basics.base.BaseViewModel
import com.melleria.basics.utils.postCatchException
import com.melleria.interior.util.Android10VideoFactory
import com.zx.zxutils.ZXApp
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import rxhttp.toDownloadFlow
import rxhttp.wrapper.param.RxHttp

class VideoViewModel : BaseViewModel() {

    fun saveVideo(path: String) {
        viewModelScope.launch {
            setLoading(String::class.java)
            val fileDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val fileName = fileDir?.absolutePath
            // The name depends only on the millisecond clock, so two saves started in the same
            // millisecond get the same name.
            val mFileName = "${System.currentTimeMillis()}.mp4"
            // The success path is built here from the Pictures directory, "/MelleRia/" and the
            // file name. It is not taken from the factory. It is posted for each value the flow
            // emits.
            RxHttp.get(path)
                .toDownloadFlow(Android10VideoFactory(ZXApp.getContext(), mFileName))
                .onProgress { setLoading(String::class.java, progress = it.progress) }
                .onEach { setSuccess(String::class.java, "$fileName/MelleRia/$mFileName") }
                .catch {
                    postCatchException(it)
                    setFailed(String::class.java, -1, "保存失败")
                }
                .collect()
        }
    }
}
