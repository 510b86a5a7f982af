/*
 * Lists vehicle procedure records for a plate number typed into the side drawer. initData builds
 * the drawer with a non-clickable title and one edit field, and btnSure copies that field's text
 * into mCarNo. loadData calls vm.getList only once mCarNo is not blank. The subscription from
 * addSubscriptions sends results to showNoMoreList and failure messages to showError.
 * ProcedureImageCarListAdapter draws the rows and is created with this activity.
 */
package com.melleria.interior.mvvm.member.procedure.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.ProcedureImageCarBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.member.procedure.adapter.ProcedureImageCarListAdapter
import com.melleria.interior.mvvm.member.procedure.viewmodel.ProcedureImageCarListViewModel

class ProcedureImageCarListActivity : RecyclerDrawerActivity<ProcedureImageCarListViewModel>() {

    private var mAdapter = ProcedureImageCarListAdapter(this)
    /**
     * Empty until the drawer is confirmed, so the first load shows the prompt instead of querying.
     */
    private var mCarNo = ""

    companion object {
        fun newInstance(mActivity: FragmentActivity): Intent {
            return Intent(mActivity, ProcedureImageCarListActivity::class.java)
        }
    }

    override fun getViewModel(): ProcedureImageCarListViewModel {
        return ProcedureImageCarListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initializeDrawerData { items ->
            items.add(DrawerTitleBean(1, getString(R.string.string_car_no), isCanClick = false))
            items.add(DrawerEditBean(1, "", getString(R.string.string_input_car_no)))
        }
    }

    override fun addSubscriptions() {
        observeList(ProcedureImageCarBean::class.java, success = {
            showNoMoreList(it.data)
        }, fail = {
            showError(it.msg)
        })
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        // A blank plate, including whitespace only, stops here with an empty-state hint and sends
        // no request.
        if (mCarNo.isBlank()) {
            showStatusEmpty("点击右上角“筛选”\n输入“车牌号”进行车辆手续查询！")
            return
        }
        vm.getList(mCarNo)
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Cleared first so that a confirm without an edit item leaves no stale plate; if there are
        // several edit items, the last one wins.
        mCarNo = ""
        sureItems.forEach {
            if (it is DrawerEditBean) {
                mCarNo = it.content
            }
        }
    }

    override fun settingTitleText(): Int {
        return R.string.string_procedure_query
    }

}
