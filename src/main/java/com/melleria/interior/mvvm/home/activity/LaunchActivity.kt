/*
 * Splash screen that reads the installed version name, asks the view model to clear old saved
 * data, and checks for a newer version. If the version response carries a newer version, an update
 * dialog is shown. Otherwise the screen waits two seconds and then routes. Routing opens the login
 * screen when the stored token is empty and the home screen otherwise. A failed check routes at
 * once, and an "updateCancel" event-bus post also routes.
 */
package com.melleria.interior.mvvm.home.activity

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityLaunchBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.account.activity.LoginActivity
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.account.mode.response.VersionResponse
import com.melleria.interior.mvvm.home.viewmodel.LaunchViewModel
import com.melleria.interior.util.VersionUtil
import com.zx.zxutils.util.ZXSystemUtil

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class LaunchActivity : InteriorActivity<LaunchViewModel, ActivityLaunchBinding>() {
    /**
     * Set in initData before checkVersion runs, so it is filled by the time the response is
     * compared.
     */
    private var versionName = ""


    override fun getViewBinding() = ActivityLaunchBinding.inflate(layoutInflater)

    override fun getViewModel() = LaunchViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        versionName = ZXSystemUtil.getVersionName()
        vm.cleanRealmBefore7Day()//删除7天前的保存数据
        vm.checkVersion(versionName)
    }

    override fun addSubscriptions() {
        // A null payload, a blank server version or no pending update all lead to the delayed
        // route. Only an update stops routing until the dialog is cancelled.
        observe(VersionResponse::class.java, success = {
            if (it.data == null) {
                countDown()
            } else {
                it.data?.run {
                    if (!version.isNullOrEmpty()) {
                        if (VersionUtil.isUpdate(this@LaunchActivity.versionName, version)) {
                            VersionUtil.updateDialog(this, this@LaunchActivity)
                        } else {
                            countDown()
                        }
                    } else {
                        countDown()
                    }
                }
            }
        },
            fail = { toActivity() }
        )
    }


    private fun countDown(){
        // The lifecycleScope coroutine is cancelled when the activity is destroyed, so the delayed
        // navigation cannot fire after the screen is gone.
        lifecycleScope.launch{
            delay(2000)
            toActivity()
        }
    }

    private fun toActivity() {
        // An empty token means no logged-in session, so the user goes to login.
        if (LoginResponse.token.isEmpty()) {
            toLoginActivity()
        } else {
            toMainActivity()
        }
    }


    private fun toMainActivity() {
        launchActivity(HomeActivity.newInstance(this))
    }

    private fun toLoginActivity() {
        launchActivity(LoginActivity.newInstance(this))
    }

    /**
     * Runs on the main thread when the update dialog is declined, resuming routing without the
     * two-second delay. The string payload is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "updateCancel")
    fun cancelUpdate(cancel: String) {
        toActivity()
    }


    override fun isStatusBarDarkMode() = true

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {

    }
}
