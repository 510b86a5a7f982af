/*
 * Fetches a record's QR image as a Bitmap and writes a given bitmap to storage. Fetching goes
 * through setFlowCollect, while saving runs its own flow in viewModelScope and reports back
 * through setSuccess or setFailed.
 */
package com.melleria.interior.mvvm.warehouseManager.viewmodel

import android.graphics.Bitmap

import androidx.lifecycle.viewModelScope

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TreasuryService
import com.melleria.interior.util.DocumentUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TreasuryQRCodeViewModel : BaseFlowViewModel() {

    fun getQRBitmap(id: String) {
        setFlowCollect(
            TreasuryService.getQRCode(id),
            Bitmap::class.java
        )
    }

    fun saveQRBitmap(bitmap: Bitmap, name: String) {
        // viewModelScope cancels the save if the view model is cleared before it finishes.
        viewModelScope.launch {
            savePicture(bitmap, name)
                .onEach {
                    setSuccess(String::class.java, it)
                }
                .catch {
                    // catch sits below onEach, so an exception from savePic or from setSuccess
                    // lands here and is reported with code -100 and a fixed message.
                    setFailed(String::class.java, -100, "保存失败")
                }
                .collect()
        }
    }


    /**
     * flowOn runs the savePic call on Dispatchers.IO, and the flow emits exactly once.
     */
    private fun savePicture(bitmap: Bitmap, name: String) = flow {
        emit(DocumentUtil.savePic(bitmap, name))
    }.flowOn(Dispatchers.IO)
}
