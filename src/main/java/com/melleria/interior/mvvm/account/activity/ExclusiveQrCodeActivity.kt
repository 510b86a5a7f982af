/*
 * Shows two pages of ExclusiveQrCodeFragment, built with the arguments 1 and 2, in a view pager
 * driven by a tab strip that takes its labels from titles. Everything is set up once in initData,
 * and the toolbar back button closes the screen. The screen has no subscriptions and does nothing
 * after a re-login event.
 */
package com.melleria.interior.mvvm.account.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityExclusiveQrCodeBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.account.fragment.ExclusiveQrCodeFragment
import com.melleria.interior.mvvm.account.viewmodel.ExclusiveQrCodeViewMode

/**
 * @父类: InteriorActivity
 * @描述: 专属二维码
 */
class ExclusiveQrCodeActivity : InteriorActivity<ExclusiveQrCodeViewMode, ActivityExclusiveQrCodeBinding>() {

    override fun getViewBinding() = ActivityExclusiveQrCodeBinding.inflate(layoutInflater)

    override fun getViewModel() = ExclusiveQrCodeViewMode()

    /**
     * Listed in the same order as the fragments added in initData, so the first label sits with
     * the fragment built from 1 and the second with the one built from 2.
     */
    private var titles = arrayOf("电销", "地推")
    private var fragments = arrayListOf<Fragment>()

    companion object {
        // Only builds the Intent; the caller must start it.
        fun newInstance(mActivity: FragmentActivity): Intent {
            return Intent(mActivity, ExclusiveQrCodeActivity::class.java)
        }
    }

    override fun addSubscriptions() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.interiorToolBar.setTitleText("专属二维码")
        binding.interiorToolBar.setOnBackClick { killMyself() }

        // The fragments list is only ever appended to, so these adds set the page order. Running
        // initData again on the same instance would append two more pages.
        fragments.add(ExclusiveQrCodeFragment.newInstance(1))
        fragments.add(ExclusiveQrCodeFragment.newInstance(2))
        binding.exclusiveTabLayout
                .setViewPager(binding.exclusiveViewPager, titles, this, fragments)
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {

    }


}
