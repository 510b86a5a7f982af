/*
 * Base fragment with the same loading-dialog helpers and "loginSuccess" relay as the bottom sheet
 * dialog. The difference is that loginAfterRefreshUI is abstract here, so every subclass must
 * supply its own refresh.
 */
package com.melleria.interior.base

import androidx.viewbinding.ViewBinding

import com.melleria.basics.base.BaseFragment
import com.melleria.basics.base.BaseViewModel
import com.melleria.interior.mode.event.RetryLoginEvent
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

abstract class InteriorFragment<P : BaseViewModel, VB : ViewBinding> : BaseFragment<P, VB>() {

    /**
     * 显示loading框
     */
    fun showLoadingDialog(msg: String) {
        showLoadingDialog(msg, -1)
    }

    /**
     * 显示loading框（可设置进度）
     */
    fun showLoadingDialog(msg: String, progress: Int) {
        // requireContext() throws if the fragment is detached, so call this only while it is
        // attached.
        ZXDialogUtil.showLoadingDialog(requireContext(), msg, progress)
    }

    /**
     * 关闭loading框
     */
    fun dissLoadingDialog() {
        ZXDialogUtil.dismissLoadingDialog()
    }

    /**
     * 登录成功后通知刷新UI
     */
    @Subscriber(tag = "loginSuccess", mode = ThreadMode.MAIN)
    fun loginSuccessEvent(loginEvent: RetryLoginEvent) {
        // The Subscriber mode delivers this on the main thread, so the override may update views
        // directly.
        loginAfterRefreshUI(loginEvent);
    }

    /**
     * 刷新UI数据
     */
    abstract fun loginAfterRefreshUI(loginEvent: RetryLoginEvent)
}
