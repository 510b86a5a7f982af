/*
 * Shows a finished list of violation records that arrives as a parcelable extra from
 * BreakRulesActivity, with no request of its own. initData reads the list and passes it to
 * showNoMoreList, and the drawer is turned off.
 */
package com.melleria.interior.mvvm.basics.breakRules.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.basics.breakRules.adapter.BreakRulesAdapter
import com.melleria.interior.mvvm.basics.breakRules.viewmodel.BreakRulesRecyleViewModel
import com.melleria.interior.mvvm.basics.mode.recycle.BreakRulesBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity

class BreakRulesRecycleActivity : RecyclerDrawerActivity<BreakRulesRecyleViewModel>() {
    /**
     * Set in initData, so it must not be read before that runs.
     */
    private lateinit var rulesRecycle: ArrayList<BreakRulesBean>
    override fun getViewModel(): BreakRulesRecyleViewModel = BreakRulesRecyleViewModel()
    private val adapter = BreakRulesAdapter(this)
    override fun getAdapter(): BaseAdapter = adapter
    override fun settingTitleText() = R.string.string_break_rules_record


    companion object {
        fun newInstance(
            activity: FragmentActivity,
            rulesRecycle: ArrayList<BreakRulesBean>
        ): Intent {
            val intent = Intent(activity, BreakRulesRecycleActivity::class.java)
            // The list goes in as parcelable extras under INTENT_BREAK_RULES, so BreakRulesBean
            // has to be Parcelable.
            intent.putParcelableArrayListExtra(INTENT_BREAK_RULES, rulesRecycle)
            return intent
        }

        const val INTENT_BREAK_RULES = "breakRules"
    }


    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The !! throws if the activity was started without this extra, so it should be started
        // through newInstance.
        this.rulesRecycle = intent.getParcelableArrayListExtra<BreakRulesBean>(INTENT_BREAK_RULES)!!

        showNoMoreList(rulesRecycle)
    }

    override fun isShowDrawer() = false
    /**
     * Left empty because all the data comes from the intent in initData.
     */
    override fun loadData() {
        //传入数据
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {

    }

    override fun addSubscriptions() {
    }
}
