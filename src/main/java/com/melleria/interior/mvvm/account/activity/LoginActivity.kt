/*
 * Login screen that enables and checks the account and password fields, then sends them to
 * vm.login. The observed LoginResponse is handled according to the launch type read from the
 * intent. A normal launch opens HomeActivity. A launch after token loss posts a RetryLoginEvent.
 * Both text watchers and the initial call go through showLoginBtnBg, so the button background
 * follows whether both fields are filled. Pressing back does not return to a previous screen; it
 * ends the whole process.
 */
package com.melleria.interior.mvvm.account.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.ViewGroup
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.setVisible
import com.melleria.basics.ktx.show
import com.melleria.basics.utils.ActivityStackManager
import com.melleria.interior.R
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityLoginBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.account.viewmodel.LoginViewModel
import com.melleria.interior.mvvm.home.activity.HomeActivity
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.EventTagUtil
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.views.ZXStatusBarCompat
import kotlin.system.exitProcess

/**
 * @父类: InteriorActivity
 * @描述: 登录页面
 */
class LoginActivity : InteriorActivity<LoginViewModel, ActivityLoginBinding>() {

    override fun getViewBinding() = ActivityLoginBinding.inflate(layoutInflater)
    override fun getViewModel() = LoginViewModel()

    private var isShowPwd = false

    companion object {
        const val INTENT_TYPE = "type"
        /**
         * When this extra is missing, the screen behaves as a normal launch.
         */
        const val TYPE_DEFAULT = 0      //正常启动
        const val TYPE_TOKEN_LOSE = 1   //Token过期重新登录启动

        /**
         * Callers that omit type get TYPE_DEFAULT, so a successful login leads to HomeActivity.
         */
        fun newInstance(activity: Activity, type: Int = TYPE_DEFAULT) = Intent(activity, LoginActivity::class.java).apply {
            putExtra(INTENT_TYPE, type)
        }
    }

    /**
     * The success handler in addSubscriptions branches on this value, so it must be read from the
     * intent before a login result arrives.
     */
    var type = 0

    override fun initData(savedInstanceState: Bundle?) {
        (binding.loginLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = ZXStatusBarCompat.getStatusbarHeight()

        type = intent.getIntExtra(INTENT_TYPE, TYPE_DEFAULT)
        binding.loginAccount.background = DrawableUtil.inputCommonBg()
        binding.loginPassword.background = DrawableUtil.inputCommonBg()

        // Both watchers react to every edit, so the button background is rechecked after each
        // keystroke in either field.
        binding.loginAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                showLoginBtnBg()
            }
        })
        binding.loginPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                showLoginBtnBg()
            }
        })
        // Each tap flips isShowPwd. HideReturnsTransformationMethod shows the password as plain
        // text, and PasswordTransformationMethod masks it again.
        binding.loginEye.setOnClickListener {
            isShowPwd = !isShowPwd
            binding.loginPassword.transformationMethod = if (isShowPwd) {
                binding.loginEye.setImageResource(R.mipmap.icon_login_eye_open)
                HideReturnsTransformationMethod.getInstance()
            } else {
                binding.loginEye.setImageResource(R.mipmap.icon_login_eye_close)
                PasswordTransformationMethod.getInstance()
            }
            // Puts the cursor back at the end after the switch; for "abc" the selection becomes 3.
            binding.loginPassword.setSelection(binding.loginPassword.text.toString().length)
        }
        // The account is checked first, so when both fields are empty only the account message
        // appears. The checks use isEmpty, so a value of spaces only passes and is sent.
        binding.loginSure.clickDelay {
            val account = binding.loginAccount.text.toString()
            val password = binding.loginPassword.text.toString()
            if (account.isEmpty()) {
                "用户名不能为空".show()
                return@clickDelay
            }
            if (password.isEmpty()) {
                "密码不能为空".show()
                return@clickDelay
            }
            vm.login(account, password)
        }
        // The data switch entry appears only when DataSwitchActivity.isCupIp() returns true.
        binding.loginDataSwitch.setVisible(DataSwitchActivity.isCupIp())
        binding.loginDataSwitch.clickDelay {
            launchActivity(DataSwitchActivity.newInstance(this))
        }
        // Run once here so the background matches whatever text the fields hold before the first
        // edit.
        showLoginBtnBg()
    }

    /**
     * Changes only the background: the button stays clickable, and the empty checks in the click
     * handler still guard the call.
     */
    private fun showLoginBtnBg() {
        val account = binding.loginAccount.text.toString()
        val password = binding.loginPassword.text.toString()
        if (account.isNotEmpty() && password.isNotEmpty()) {
            binding.loginSure.background = DrawableUtil.btnLoginSelect()
        } else {
            binding.loginSure.background = DrawableUtil.btnLoginDefault()
        }
    }

    override fun addSubscriptions() {
        // On success, user info is stored before HomeActivity starts; a login after the token was
        // lost posts "loginSuccess" instead, so the screen behind reloads. A null data payload skips
        // the store but still navigates. The loading dialog is dismissed on both outcomes.
        observe(LoginResponse::class.java, success = {
            "登录成功".show()
            it.data?.putSpUserInfo()
            if (type == TYPE_TOKEN_LOSE) {
                // Falls back to a new LoginResponse, so the posted event never carries null even
                // when the payload is null.
                val login = it.data ?: LoginResponse()
                postEventBus(RetryLoginEvent(login), EventTagUtil.LOGIN_AFTER_REFRESH)
            } else {
                // The new screen is launched before killMyself closes this one.
                launchActivity(HomeActivity.newInstance(this@LoginActivity))
            }
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.apply { show() }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在登录")
        })
    }

    /**
     * Clears both fields before the normal finish runs, on every path that finishes this screen.
     */
    override fun finish() {
        binding.loginAccount.setText("")
        binding.loginPassword.setText("")
        super.finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 控制退出APP的代码.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key closes every activity in the stack, kills this process, then calls
            // exitProcess. Only other keys reach super.onKeyDown.
            ActivityStackManager.killAllActivity()
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {

    }


}
