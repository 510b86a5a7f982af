/*
 * Saves a remote image to the device. savePic signals loading, then downloads path through RxHttp
 * into a file created by Android10PictureFactory. It reports either a success path or failure code
 * -1 with a message, with each state keyed by String::class.java.
 */
package com.melleria.interior.mvvm.common.viewmodel

import android.os.Environment

import androidx.lifecycle.viewModelScope

import com.melleria.basics.base.BaseViewModel
import com.melleria.interior.util.Android10PictureFactory
import com.zx.zxutils.ZXApp

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

import rxhttp.toDownloadFlow
import rxhttp.wrapper.param.RxHttp

class IMGPreviewViewModel : BaseViewModel() {

    fun savePic(path: String) {
        // Because the coroutine runs in viewModelScope, an unfinished download is cancelled when
        // the view model is cleared.
        viewModelScope.launch {

                // Loading is signalled before any download work is built or started.
                setLoading(String::class.java)
                // saveDir is used only to build the reported path, and the file itself is placed
                // by Android10PictureFactory.
                val saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)?.absolutePath
                // The name is the current time in milliseconds, so a value of 1234 gives 1234.jpg.
                // Two saves in the same millisecond would share a name.
                val fileName="${System.currentTimeMillis()}.jpg"
                // The same fileName goes to the factory and into the success text, so both refer
                // to one file name.
                val flow = RxHttp.get(path)
                    .toDownloadFlow(Android10PictureFactory(ZXApp.getContext(),fileName))
                    .onEach {
                        // onEach runs once for each value the flow emits; the reported path adds a
                        // MelleRia folder.
                        setSuccess(String::class.java,"${saveDir}/MelleRia/${fileName}")
                    }
                    .catch {e->
                        setFailed(String::class.java,-1,"保存失败")
                    } // 捕获异常信息
                // collect suspends until the download ends. Failures are turned into setFailed by
                // catch above, so they do not escape the launch.
                flow.collect() // 如果不调用该方法请求并不会被执行
        }
    }
}
