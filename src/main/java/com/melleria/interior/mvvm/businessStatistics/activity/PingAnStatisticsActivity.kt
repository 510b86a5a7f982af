/*
 * Shows a statistics list filtered from a side drawer by a date range and one branch company.
 * initData builds the date section and requests the branch list with argument 1. The
 * StatisticsInsuranceBean observer turns that flat list into a selectable branch section. btnSure
 * copies the confirmed drawer items into the filter fields, and loadData sends them to the view
 * model's getData. Results or errors are shown by the DisplayableItem observer.
 */
package com.melleria.interior.mvvm.businessStatistics.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.businessStatistics.adapter.BusinessStatisticsAdapter
import com.melleria.interior.mvvm.businessStatistics.mode.recycle.StatisticsInsuranceBean
import com.melleria.interior.mvvm.businessStatistics.viewmodel.PingAnStatisticsViewModel
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerSearchEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean

class PingAnStatisticsActivity : RecyclerDrawerActivity<PingAnStatisticsViewModel>() {

    private val mAdapter = BusinessStatisticsAdapter(this)
    private var mStartTime = ""
    private var mEndTime = ""
    private var mComId = ""

    override fun getViewModel(): PingAnStatisticsViewModel {
        return PingAnStatisticsViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        forbidRefreshLayout()

        initializeDrawerData {
            it.add(DrawerTitleBean(type = 1, title = "统计时间", isCanClick = false))
            it.add(DrawerDateChooseBean(type = 1, startDate = "", endDate = ""))
        }

        getVm().getInsuranceList(1)
    }

    override fun addSubscriptions() {
        observeList(DisplayableItem::class.java, success = {
            showList(it.data)
        }, fail = {
            showError(it.code, it.msg)
        })

        observeList(StatisticsInsuranceBean::class.java, success = {
            if (it.data.isNullOrEmpty().not()) {
                val childData = ArrayList<DisplayableItem>()
                childData.add(DrawerTitleBean(type = 2, title = "保险分公司"))
                childData.add(DrawerSearchEditBean(type = 2))
                // A preselected "全部" (all) entry with id "-100" comes first. Each response item
                // then becomes one type 2 entry, and a null comId becomes an empty id.
                childData.add(DrawerContentBean(type = 2, id = "-100", content = "全部", isSelected = true))
                it.data?.forEach { data ->
                    childData.add(DrawerContentBean(type = 2, id = data.comId?:"", content = data.comName))
                }

                additionDrawerData(childData)
            }
        })
    }

    override fun getTitleText(): String {
        return "平安统计"
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        val map = ArrayMap<String,Any>()
        map["startTime"] = mStartTime
        map["endTime"] = mEndTime
        // Example: choosing the 全部 entry sets mComId to "-100", which is sent as an empty string.
        // Choosing an entry with id "12" sends "12".
        map["comId"] = if (mComId != "-100") mComId else ""
        getVm().getData(map)
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // All filters are reset first, so items missing from sureItems clear their field.
        mStartTime = ""
        mEndTime = ""
        mComId = ""

        sureItems.forEach {
            if (it is DrawerDateChooseBean) {
                mStartTime = it.startDate
                mEndTime = it.endDate
            } else if (it is DrawerContentBean) {
                // Every DrawerContentBean sets mComId whatever its type, so the last one in
                // sureItems wins.
                mComId = it.id
            }
        }
    }

    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, PingAnStatisticsActivity::class.java)
        }
    }
}
