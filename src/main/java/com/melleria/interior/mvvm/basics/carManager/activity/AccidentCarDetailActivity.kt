/*
 * Shows an accident car's details as two tabbed pages for one pre id. Callers build the launch
 * Intent with newInstance, which stores the id under INTENT_PRE_ID. initData reads the id back,
 * sets up the toolbar, creates the preserve-info and offer-info fragments with that id, and binds
 * them with the titles to the view pager through the tab layout.
 */
package com.melleria.interior.mvvm.basics.carManager.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityAccidentCarDetailBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.basics.carManager.fragment.AccidentCarDetailOfferInfoFragment
import com.melleria.interior.mvvm.basics.carManager.fragment.AccidentCarDetailPreserveInfoFragment
import com.melleria.interior.mvvm.basics.carManager.viewmodel.AccidentCarDetailViewModel

class AccidentCarDetailActivity :
    InteriorActivity<AccidentCarDetailViewModel, ActivityAccidentCarDetailBinding>() {
    /**
     * Titles pair with fragments by index, so their order must match the order in which initData
     * adds the fragments.
     */
    private var titles: Array<String> = arrayOf("车辆信息", "报价信息")
    private var fragments = ArrayList<Fragment>()
    var mPreId: String = ""
    override fun getViewBinding(): ActivityAccidentCarDetailBinding {
        return ActivityAccidentCarDetailBinding.inflate(
            layoutInflater
        )
    }

    override fun getViewModel(): AccidentCarDetailViewModel {
        return AccidentCarDetailViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The non-null assertion throws if the activity was started without this extra, so launch
        // it through newInstance.
        mPreId = intent.getStringExtra(INTENT_PRE_ID)!!
        binding.interiorToolBar.setTitleText("车辆详情")
        binding.interiorToolBar.setOnBackClick { killMyself() }
        fragments.add(AccidentCarDetailPreserveInfoFragment.newInstance(mPreId))
        fragments.add(AccidentCarDetailOfferInfoFragment.newInstance(1,mPreId))
        binding.carDetailTabLayout
            .setViewPager(
                binding.carDetailViewPager,
                titles,
                this,
                fragments
            )
    }

    override fun addSubscriptions() {

    }

    companion object {
        const val INTENT_PRE_ID = "preId"
        fun newInstance(activity: FragmentActivity, preId: String): Intent {
            return Intent(activity, AccidentCarDetailActivity::class.java)
                .apply {
                    putExtra(INTENT_PRE_ID, preId)
                }
        }
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
    }

}
