/*
 * Base bottom sheet dialog fragment with loading-dialog helpers built on ZXDialogUtil. It forwards
 * "loginSuccess" event bus posts, on the main thread, to loginAfterRefreshUI. Here that method is
 * an empty hook that subclasses may override.
 */
package com.melleria.interior.base

import androidx.viewbinding.ViewBinding

import com.melleria.basics.base.BaseBottomSheetDialogFragment
import com.melleria.basics.base.BaseViewModel
import com.melleria.interior.mode.event.RetryLoginEvent
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

abstract class InteriorBottomSheetDialog<P : BaseViewModel, VB : ViewBinding> : BaseBottomSheetDialogFragment<P, VB>() {
    /**
     * 显示loading框
     */
    fun showLoadingDialog(msg: String) {
        // Passes a progress of -1, so both overloads share one code path.
        showLoadingDialog(msg, -1)
    }

    /**
     * 显示loading框（可设置进度）
     */
    fun showLoadingDialog(msg: String, progress: Int) {
        // requireContext() throws if the fragment is not attached, so call this only while it is
        // attached.
        ZXDialogUtil.showLoadingDialog(requireContext(), msg, progress)
    }

    /**
     * 关闭loading框
     */
    fun dissLoadingDialog() {
        // Dismisses through ZXDialogUtil without passing this fragment.
        ZXDialogUtil.dismissLoadingDialog()
    }

    /**
     * 登录成功后通知刷新UI
     */
    @Subscriber(tag = "loginSuccess", mode = ThreadMode.MAIN)
    fun loginSuccessEvent(loginEvent: RetryLoginEvent) {
        loginAfterRefreshUI(loginEvent)
    }

    /**
     * 刷新UI数据
     */
    open fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {

    }
}
