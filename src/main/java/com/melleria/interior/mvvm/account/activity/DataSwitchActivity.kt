/*
 * Lets the user type a host to replace the shared Api.BASE_URL and a token to store under
 * "userToken" through SpUtils. Each value is applied only when its confirm button is tapped,
 * followed by a toast. No view-model data is observed, and re-login does nothing here.
 */
package com.melleria.interior.mvvm.account.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.show
import com.melleria.basics.utils.SpUtils
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityDataSwitchBinding
import com.melleria.interior.mode.api.Api
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.account.viewmodel.DataSwitchViewModel
import com.melleria.interior.util.DrawableUtil
import com.zx.zxutils.util.ZXSystemUtil

class DataSwitchActivity : InteriorActivity<DataSwitchViewModel, ActivityDataSwitchBinding>() {

    override fun getViewBinding(): ActivityDataSwitchBinding {
        return ActivityDataSwitchBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): DataSwitchViewModel {
        return DataSwitchViewModel()
    }

    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, DataSwitchActivity::class.java)
        }

        //是否是内部IP地址
        fun isCupIp(): Boolean = ZXSystemUtil.getVersionName().contains("inside")
    }


    override fun initData(savedInstanceState: Bundle?) {
        with(binding) {
            interiorToolBar.setOnBackClick { killMyself() }
            loginIP.background = DrawableUtil.inputCommonBg()
            loginIPSure.clickDelay {
                // Prefixes a plain-HTTP scheme to the entered text without any checks, so empty
                // input leaves just the scheme.
                Api.BASE_URL = "http://" + binding.loginIP.text.toString()
                "切换成功".show()
            }
            loginToken.background = DrawableUtil.inputCommonBg()
            loginTokenSure.clickDelay {
                // Stores the raw text as entered; empty input stores an empty token.
                SpUtils.put("userToken", loginToken.text.toString())
                "Token替换成功".show()
            }
        }
    }

    /**
     * No subscriptions: this screen only writes settings and never loads data.
     */
    override fun addSubscriptions() {
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {

    }


}
