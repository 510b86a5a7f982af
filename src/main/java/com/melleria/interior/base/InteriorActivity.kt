/*
 * Base activity for the interior module. After the base onCreate runs, it shows a watermark
 * carrying the logged-in user id. It offers helpers for the loading dialog, messages, launching
 * activities and finishing. Event bus posts tagged "loginSuccess" are delivered on the main thread
 * and forwarded to loginAfterRefreshUI, which every subclass must implement.
 */
package com.melleria.interior.base

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding

import com.melleria.basics.base.BaseActivity
import com.melleria.basics.base.BaseViewModel
import com.melleria.basics.ktx.show
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.util.WatermarkUtil
import com.zx.zxutils.util.ZXDialogUtil
import com.zx.zxutils.util.ZXSystemUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

abstract class InteriorActivity<P : BaseViewModel, VB : ViewBinding> : BaseActivity<P, VB>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //初始化显示水印
        WatermarkUtil.instance.show(this, LoginResponse.getUserId())
    }
    /**
     * 显示loading框
     */
    fun showLoadingDialog(msg: String) {
        // Passes a progress of -1, so both overloads go through the same dialog call.
        showLoadingDialog(msg, -1)
    }

    /**
     * 显示loading框（可设置进度）
     */
    fun showLoadingDialog(msg: String, progress: Int) {
        // The dialog that ZXDialogUtil returns is shown here by calling show() on it.
        ZXDialogUtil.showLoadingDialog(this, msg, progress).show()
    }

    /**
     * 关闭loading框
     */
    fun dissLoadingDialog() {
        ZXDialogUtil.dismissLoadingDialog()
    }

    fun showMessage(message: String) {
        message.show()
    }

    fun launchActivity(intent: Intent) {
        startActivity(intent)
    }

    open fun killMyself() {
        // Goes through the overridden finish below, so the keyboard is also closed on this path.
        finish()
    }


    override fun finish() {
        // The keyboard is closed before super.finish() runs, while the activity is still current.
        ZXSystemUtil.closeKeybord(this)
        super.finish()
    }

    /**
     * 登录成功后通知刷新UI
     */
    @Subscriber(tag = "loginSuccess", mode = ThreadMode.MAIN)
    fun loginSuccessEvent(loginEvent: RetryLoginEvent) {
        // Only forwards the event; each subclass does its own refresh.
        loginAfterRefreshUI(loginEvent)
    }

    /**
     * 刷新UI数据
     */
    abstract fun loginAfterRefreshUI(loginEvent: RetryLoginEvent)
}
