/*
 * Displayable audit record row; the status code picks both the label text and the color resource,
 * and both are recomputed on every read.
 */
package com.melleria.interior.mvvm.todayTask.mode.recycle

import androidx.core.content.ContextCompat
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.zx.zxutils.ZXApp

data class TaskInformationAuditRecordContentBean(
    val time: String? = "",
    val status: Int? = null,//状态 1：审核成功，2：驳回，3：提交成功
    val remark: String? = "",
    val score: Int? = null,
) : DisplayableItem {

    /**
     * Codes 1, 2 and 3 map to labels; null or any other code gives the unknown-status text.
     */
    val statusText : String
        get()    = if (status == 1 ){
            "审核成功"
        } else if (status == 2){
            "驳回"
        } else if (status == 3){
            "提交成功"
        }else {
            "未知状态"
        }

    /**
     * Each read looks up the color through the application context from ZXApp.
     */
    val statusTextColor  : Int
        get()    =  if (status == 1 ){
            ContextCompat.getColor(ZXApp.getContext(),R.color.color_00c071)
        } else if (status == 2){
            ContextCompat.getColor(ZXApp.getContext(),R.color.color_ff3737)
        } else if (status == 3){
            ContextCompat.getColor(ZXApp.getContext(),R.color.color_666666)
        }else {
            // A null or unknown status uses the same color resource as code 2.
            ContextCompat.getColor(ZXApp.getContext(),R.color.color_ff3737)
        }

}
