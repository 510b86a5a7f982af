/*
 * Checks a phone string and, from the listener of a yes/no dialog built with ZXDialogUtil, starts
 * the activity for the intent from ZXIntentUtil.getDialIntent; null, blank or non-11-character
 * input only gets a message through show().
 */
package com.melleria.interior.tools

import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.show
import com.zx.zxutils.util.ZXDialogUtil
import com.zx.zxutils.util.ZXIntentUtil

fun makeCall(mActivity: FragmentActivity, phone: String?) {
    if (phone.isNullOrBlank()) {
        "电话号码不能为空".show()
        return
    }

    // Counts raw characters, so "138 0000 0000" (13) or "+8613800000000" (14) is rejected here.
    if (phone.length != 11) {
        "手机号码不是11位".show()
        return
    }

    ZXDialogUtil.showYesNoDialog(
        mActivity,
        "提示信息",
        "是否要拨打 $phone"
    ) { dialogInterface, whichButton ->
        run {
            try {
                // 跳转到拨号界面
                mActivity.startActivity(ZXIntentUtil.getDialIntent(phone))
            } catch (e: Exception) {
                "无法打开拨号应用".show()
            }
            // Runs after the try/catch, so the dialog is dismissed whether or not starting the
            // activity threw.
            dialogInterface.dismiss()
        }
    }
}

/**
 * The same as makeCall(activity, phone), for callers that call it on the activity.
 */
@JvmName("makeCallOn")
fun FragmentActivity.makeCall(phone: String?) = makeCall(this, phone)
