/*
 * Shows a paged list of the user's personal trainings that can be filtered from a side drawer.
 * initData defines the drawer's filter items, and btnSure copies the confirmed values into the
 * filter fields. loadData builds each request from those fields plus the paging values held by the
 * base class, and the list observer hands results to showList or showError. Two bus events reset
 * to the first page and reload.
 */
package com.melleria.interior.mvvm.oracleHRMS.train.activity

import android.content.Intent
import android.os.Bundle
import androidx.collection.arrayMapOf
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.PersonalTrainBean
import com.melleria.interior.mvvm.oracleHRMS.train.adapter.PersonalTrainListAdapter
import com.melleria.interior.mvvm.oracleHRMS.train.viewModel.PersonalTrainListViewModel
import com.melleria.interior.util.StaffTrainFiltrate
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 个人培训列表
 */
class PersonalTrainListActivity :
    RecyclerDrawerActivity<PersonalTrainListViewModel>() {
    /**
     * This adapter is the one the base class receives through getAdapter.
     */
    private val mAdapter = PersonalTrainListAdapter(this)

    private var mTitle = ""
    private var mStartTime = ""
    private var mEndTime = ""
    /**
     * "-100" is the default status, which is also preselected in the drawer, and loadData sends no
     * status value for it.
     */
    private var mStatus = "-100"

    companion object {
        fun newInstance(activity: FragmentActivity): Intent =
            Intent(activity, PersonalTrainListActivity::class.java)
    }

    override fun settingTitleText() = com.melleria.interior.R.string.string_train

    override fun getViewModel() = PersonalTrainListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Each title item shares its leading number (1, 2 or 3) with the input item that follows
        // it.
        initializeDrawerData {
            it.add(DrawerTitleBean(1, "培训标题", false, false))
            it.add(DrawerEditBean(1, "", "请输入"))
            it.add(DrawerTitleBean(2, "截止日期", false, false))
            it.add(DrawerDateChooseBean(2, "", ""))
            it.add(DrawerTitleBean(3, "完成情况"))
            drawerContentList(it, 3, StaffTrainFiltrate.STATUS_TEXT, "-100")
        }
    }

    override fun addSubscriptions() {
        observeList(
            PersonalTrainBean::class.java,
            {
                showList(it.data)
            },
            {
                showError(it.code, it.msg)
            }
        )
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        // limit and offset come from the base class and are sent as pageSize and pageNum.
        val map = arrayMapOf<String, Any>(
            "userId" to LoginResponse.userId,//员工工号
            "pageSize" to limit,
            "pageNum" to offset,
            "courseName" to mTitle,//课程名称
            "inStartTime" to mStartTime,//开始时间
            "inEndTime" to mEndTime,//结束时间
            "isAllQuestion" to if (mStatus == "-100") "" else mStatus//是否做完所有题
        )
        vm.getTrainList(map)
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Every filter is reset before the confirmed items are applied, so a filter missing from
        // sureItems is cleared. For example, confirming only a title "safety" sets mTitle and
        // returns the dates to empty and the status to "-100".
        mTitle = ""
        mStartTime = ""
        mEndTime = ""
        mStatus = "-100"
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> {
                    mTitle = it.content
                }
                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }
                is DrawerContentBean -> {
                    mStatus = it.id
                }
            }
        }
    }

    @Subscriber(tag = "receiptsChange", mode = ThreadMode.MAIN)
    fun refreshData(tag: String) {
        // The list returns to the first page before reloading, so earlier pages are not kept
        // alongside the new results.
        resetOffset()
        showStatusLoading()
        loadData()
    }

    @Subscriber(tag = "trainExerciseDone", mode = ThreadMode.MAIN)
    fun doneTrainExercise(tag: String) {
        //练习题做题完成后提交成功接收处理
        resetOffset()
        showStatusLoading()
        loadData()
    }
}
