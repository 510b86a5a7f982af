/*
 * Fills five labels (name, role, account, mobile, user id) from values held on LoginResponse,
 * once, in initData. The toolbar shows a fixed title and closes the screen on back.
 */
package com.melleria.interior.mvvm.account.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.R
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityPersonageInfoBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.account.viewmodel.PersonageInfoViewModel

/**
 * @父类: InteriorActivity
 * @描述: 个人信息
 */
class PersonageInfoActivity : InteriorActivity<PersonageInfoViewModel, ActivityPersonageInfoBinding>() {

    override fun getViewBinding() = ActivityPersonageInfoBinding.inflate(layoutInflater)
    override fun getViewModel() = PersonageInfoViewModel()

    companion object {
        fun newInstance(activity: FragmentActivity) = Intent(activity, PersonageInfoActivity::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initToolBar()
        // These values are read once and are not read again later. Because loginAfterRefreshUI is
        // empty, a re-login while this screen is open leaves the old values in place.
        binding.personageNameText.text = LoginResponse.userName
        binding.personageSectionText.text = LoginResponse.roleName
        binding.personageAccountText.text = LoginResponse.account
        binding.personagePhoneText.text = LoginResponse.mobile
        binding.personageIDText.text = LoginResponse.userId
    }

    private fun initToolBar() {
        binding.interiorToolBar.setTitleText(R.string.string_personage_info)
        binding.interiorToolBar.setOnBackClick { killMyself() }
    }

    override fun addSubscriptions() {
    }

    /**
     * Left empty, so a login-refresh event causes no change on this screen.
     */
    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {

    }

}
