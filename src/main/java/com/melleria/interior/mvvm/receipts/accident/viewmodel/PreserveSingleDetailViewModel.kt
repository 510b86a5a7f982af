/*
 * Loads the user type list and destination address for one preserve record in one coroutine and
 * merges them into a single UserTypeDestinationZip state. It also deletes a preserve object
 * through the base class's flow collector.
 */
package com.melleria.interior.mvvm.receipts.accident.viewmodel

import androidx.lifecycle.viewModelScope
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.config.getErrorCode
import com.melleria.interior.config.getErrorMsg
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.PreserveCostService
import com.melleria.interior.mode.bean.zip.UserTypeDestinationZip
import kotlinx.coroutines.launch

class PreserveSingleDetailViewModel : BaseFlowViewModel() {

    fun getUserTypeList(preId: String) {
        viewModelScope.launch {
            val userResult = CommonService.getPreserveUserList()
            // This call runs only after the user list call has returned. If it fails, no separate
            // failure is reported; the destination inside the combined result is simply null.
            val destResult = CommonService.getDestinationAddress(preId)

            if (userResult.isSuccess) {
                setSuccess(
                    UserTypeDestinationZip::class.java, UserTypeDestinationZip(
                    userResult.getOrNull() ?: emptyList(),
                    destResult.getOrNull()
                ))
            }

            // Only the user list result decides failure, and the error code and message are read
            // from its exception.
            if (userResult.isFailure) {
                setFailed(
                    UserTypeDestinationZip::class.java,
                    userResult.exceptionOrNull()?.getErrorCode(),
                    userResult.exceptionOrNull()?.getErrorMsg()
                )
            }
        }

    }

    fun deleteProject(mId: String?) {
        setFlowCollect(PreserveCostService.deletePreserveObject(mId), String::class.java)
    }


}
