/*
 * Lists pending tasks of one kind, chosen by the pendingType extra. That type sets the title and
 * which view model request loadData makes. For types 1 and 2 it also sets whether a drawer filter
 * is built. The drawer's confirmed choice is stored in mIsPersonal by btnSure. The observed list
 * result goes to showNoMoreList, and failures go to showError. Tapping a row opens
 * PendingTaskListActivity for that row with the same filter value.
 */
package com.melleria.interior.mvvm.todayTask.pending.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.todayTask.pending.adapter.PendingAdapter
import com.melleria.interior.mvvm.todayTask.pending.viewmodel.PendingViewModel
import com.melleria.interior.util.TodayTaskPendingTaskFiltrate

/**
 * @Desc:待办任务的列表界面
 */
class PendingActivity : RecyclerDrawerActivity<PendingViewModel>() {

    private var mType: Int = 1
    private var mBranchOfficeId: String = ""
    /**
     * The filter value starts at "2" and btnSure resets it to "2". The value "-100" means no
     * filter and is sent as an empty string, both to the view model and to
     * PendingTaskListActivity.
     */
    private var mIsPersonal = "2"
    /**
     * Each click passes the row's receiptsType, kind and deptId plus the current filter, so the
     * opened list uses the same filter as this screen.
     */
    private val mAdapter = PendingAdapter(this) {
        launchActivity(
            PendingTaskListActivity.newInstance(
                this,
                it.receiptsType,
                it.kind,
                (it.deptId),
                if (mIsPersonal == "-100") "" else mIsPersonal.toString()
            )
        )
    }

    override fun getViewModel(): PendingViewModel {
        return PendingViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // mType and mBranchOfficeId are set before super.initData runs, so any override reached
        // from the base setup already sees the intent values.
        mType = intent.getIntExtra(INTENT_TYPE, 1)
        mBranchOfficeId = intent.getStringExtra(INTENT_BRANCH) ?: ""
        super.initData(savedInstanceState)
        // Only types 1 and 2 get drawer content. Type 3 builds no filter, so its drawer has
        // nothing to choose.
        when (mType) {
            1, 2 -> {
                initializeDrawerData {
                    it.run {
                        add(DrawerTitleBean(1, "车辆类型", false, false, 0))
                        drawerContentList(it, 1, TodayTaskPendingTaskFiltrate.IS_PERSONAL_TEXT, mIsPersonal)
                    }
                }
            }
        }
    }

    override fun addSubscriptions() {
        observeList(DisplayableItem::class.java, {
            // The result is cast unchecked to a mutable list of DisplayableItem. A different
            // element type would only fail later, when the items are used.
            showNoMoreList(it.data as MutableList<DisplayableItem>)
        }, {
            showError(it.code, it.msg)
        })
    }

    companion object {
        private const val INTENT_TYPE = "pendingType"
        private const val INTENT_BRANCH = "branchId"
        fun newInstance(
            activity: FragmentActivity,
            type: Int,
            branchOfficeId: String? = ""
        ): Intent {
            val intent = Intent(activity, PendingActivity::class.java)
            intent.putExtra(INTENT_TYPE, type)
            intent.putExtra(INTENT_BRANCH, branchOfficeId)
            return intent
        }
    }

    /**
     * Any type other than 1, 2 or 3 gets an empty title, and loadData makes no request for it.
     */
    override fun getTitleText(): String {
        return when (mType) {
            1 -> "车辆上拍任务"
            2 -> "会员服务任务"
            3 -> "驳回单据通知"
            else -> {
                return ""
            }
        }
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    /**
     * Types 1 and 2 send the branch id and filter. Type 3 calls getRejectData with no arguments,
     * so neither the branch nor the filter affects it.
     */
    override fun loadData() {
        when (mType) {
            1 -> {
                vm.getAuctionTaskData(
                    mBranchOfficeId,
                    if (mIsPersonal != "-100") mIsPersonal.toString() else ""
                )
            }
            2 -> {
                vm.getMemberTaskData(
                    mBranchOfficeId,
                    if (mIsPersonal != "-100") mIsPersonal.toString() else ""
                )
            }
            3 -> {
                vm.getRejectData()
            }
        }
    }

    /**
     * The filter is reset to "2", then overwritten by the id of every DrawerContentBean in turn,
     * so the last one wins. Example: a title followed by contents with ids "1" and "0" gives "0".
     * With no content selected, the filter stays "2".
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mIsPersonal = "2"
        sureItems.forEach {
            if (it is DrawerContentBean) {
                //这里只需返回最后一个
                mIsPersonal = it.id
            }
        }
    }

}
