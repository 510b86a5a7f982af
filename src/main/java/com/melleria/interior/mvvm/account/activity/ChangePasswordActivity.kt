/*
 * Lets a user change their password. The button checks the three fields locally and then calls the
 * view model. A String result clears the stored user info and opens the login screen, while a
 * failure toasts the server message. A loading dialog is shown while the request runs and is
 * dismissed in either outcome.
 */
package com.melleria.interior.mvvm.account.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityChangePasswordBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.account.viewmodel.ChangePasswordViewModel
import com.melleria.interior.util.DrawableUtil
import com.zx.zxutils.util.ZXStringUtil

class ChangePasswordActivity :
    InteriorActivity<ChangePasswordViewModel, ActivityChangePasswordBinding>() {

    companion object {
        fun newInstance(activity: FragmentActivity): Intent =
            Intent(activity, ChangePasswordActivity::class.java)
    }

    override fun getViewBinding() = ActivityChangePasswordBinding.inflate(layoutInflater)

    override fun getViewModel(): ChangePasswordViewModel {
        return ChangePasswordViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        initToolBar()

        binding.changePassword.background = DrawableUtil.btnCommonBg()
        // Checks run in order and stop at the first failure: a blank old password, then either new
        // field blank, then a mismatch. Only input that passes all three calls changePwd, so "a",
        // "b", "c" stops at the mismatch check.
        binding.changePassword.clickDelay {
            val oldPassword = binding.changeOriginalPwdEdit.text.toString()
            val newPassword = binding.changeNewPwdEdit.text.toString()
            val targetPassword = binding.changeSurePwdEdit.text.toString()


            if (ZXStringUtil.isBlank(oldPassword)) {
                "请输入原始密码".show()
                return@clickDelay
            }

            if (ZXStringUtil.isBlank(newPassword) || ZXStringUtil.isBlank(targetPassword)) {
                "请输入新密码".show()
                return@clickDelay
            }
            if (newPassword != targetPassword) {
                "两次输入的密码不一致".show()
                return@clickDelay
            }
            vm.changePwd(oldPassword, newPassword)
        }
    }

    override fun addSubscriptions() {

        // Success does not finish this screen here; the login screen is launched on top of it
        // after the stored user info is cleared.
        observe(String::class.java, success = {
            "修改成功".show()
            //清空用户信息
            LoginResponse.cleanSpUserInfo()
            launchActivity(LoginActivity.newInstance(this))
            dissLoadingDialog()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在修改")
        })
    }

    private fun initToolBar() {
        binding.interiorToolBar.setTitleText(R.string.string_change_pwd)
        // The toolbar back button closes the screen through killMyself.
        binding.interiorToolBar.setOnBackClick {
            killMyself()
        }
    }


    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {

    }
}
