/*
 * Shows a statistics list filtered from a side drawer by a date range, a parent insurance company
 * and one of its branch companies. initData builds the date section and requests the company tree.
 * The StatisticsInsuranceBean observer caches that tree and adds the company and branch sections.
 * Clicking a company in onDrawerContentClick rebuilds the branch section from the cached children.
 * btnSure copies the confirmed items into the filter fields, and loadData sends them to getData,
 * turning the "-100" id of the "all" entry into an empty string.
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
import com.melleria.interior.mvvm.businessStatistics.viewmodel.MistakePingAnStatisticsViewModel
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerSearchEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean

class MistakePingAnStatisticsActivity :
    RecyclerDrawerActivity<MistakePingAnStatisticsViewModel>() {

    private val mAdapter = BusinessStatisticsAdapter(this)
    private var mStartTime = ""
    private var mEndTime = ""
    private var mComId = ""
    private var mParentId = ""

    /**
     * Holds the company tree from the insurance list response, so onDrawerContentClick can look up
     * a company's childrens without another request.
     */
    private val mInsuranceCacheData = ArrayList<StatisticsInsuranceBean>()
    /**
     * A reused buffer for building each batch of drawer items passed to additionDrawerData. It is
     * cleared before every rebuild.
     */
    private val dataList = ArrayList<DisplayableItem>()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        forbidRefreshLayout()

        initializeDrawerData {
            it.add(DrawerTitleBean(type = 1, title = "统计时间", isCanClick = false))
            it.add(DrawerDateChooseBean(type = 1, startDate = "", endDate = ""))
        }

        // Passes 2 here, while PingAnStatisticsActivity passes 1. The reply is handled by the
        // StatisticsInsuranceBean observer in addSubscriptions.
        getVm().getInsuranceList(2)
    }

    override fun getViewModel(): MistakePingAnStatisticsViewModel {
        return MistakePingAnStatisticsViewModel()
    }

    override fun addSubscriptions() {
        observeList(DisplayableItem::class.java, success = {
            showList(it.data)
        }, fail = {
            showError(it.code, it.msg)
        })

        observeList(StatisticsInsuranceBean::class.java, success = {
            if (it.data.isNullOrEmpty().not()) {
                // Caches the full tree, including each company's childrens, for later branch
                // lookups.
                mInsuranceCacheData.addAll(it.data?.toMutableList() ?: mutableListOf())

                dataList.clear()

                // Section type 2 lists one DrawerContentBean per company. A null comId becomes an
                // empty id.
                dataList.add(
                    DrawerTitleBean(
                        type = 2,
                        title = "保险公司",
                        isCanClick = false
                    )
                )
                it.data?.forEach { data ->
                    dataList.add(
                        DrawerContentBean(
                            type = 2,
                            id = data.comId ?: "",
                            content = data.comName
                        )
                    )
                }

                // Section type 3 starts with only its title and a search field. Branch entries are
                // added only after a company is clicked.
                dataList.add(
                    DrawerTitleBean(
                        type = 3,
                        title = "保险分公司"
                    )
                )
                dataList.add(DrawerSearchEditBean(type = 3))

                additionDrawerData(dataList)
            }
        })
    }

    override fun getTitleText(): String {
        return "非平安统计"
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        val map = ArrayMap<String, Any>()
        map["startTime"] = mStartTime
        map["endTime"] = mEndTime
        // "-100" is the id of the "全部" (all) branch entry and is sent as an empty comId.
        map["comId"] = if (mComId != "-100") mComId else ""
        map["parentId"] = if (mParentId != "-100") mParentId else ""
        getVm().getData(map)
    }

    override fun onDrawerContentClick(bean: DrawerContentBean) {
        // Only clicks on company entries (type 2) are handled. Clicks in any other section do
        // nothing.
        when (bean.type) {
            2 -> {
                // The old branch section is removed before it is rebuilt, so branches of a
                // previously chosen company do not remain.
                removeDrawerAssignTypeData(3)
                dataList.clear()
                dataList.add(DrawerTitleBean(type = 3, title = "保险分公司"))
                dataList.add(DrawerSearchEditBean(type = 3))
                // When the clicked company is not selected, the branch section comes back with
                // only its title and search field.
                if (!bean.isSelected) {
                    additionDrawerData(dataList)
                } else {
                    val id = bean.id

                    // When it is selected, the branch list starts with a preselected "全部" entry
                    // with id "-100". It is followed by the children of every cached company whose
                    // comId equals the clicked id. Example: clicking a company with id "7" whose
                    // childrens are A and B gives title, search field, 全部, A, B.
                    dataList.add(
                        DrawerContentBean(
                            type = 3,
                            id = "-100",
                            content = "全部",
                            isSelected = true
                        )
                    )

                    mInsuranceCacheData.forEach { data ->
                        if (data.comId == id) {
                            data.childrens?.forEach { sub ->
                                dataList.add(
                                    DrawerContentBean(
                                        type = 3,
                                        id = sub.comId ?: "",
                                        content = sub.comName
                                    )
                                )
                            }
                        }
                    }

                    additionDrawerData(dataList)
                }
            }
        }
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // All filters are cleared first, so an item missing from sureItems resets its field.
        mStartTime = ""
        mEndTime = ""
        mComId = ""
        mParentId = ""

        // Type 2 items set the parent company id and type 3 items set the branch id. If several
        // items of one type are confirmed, the last one wins.
        sureItems.forEach {
            if (it is DrawerDateChooseBean) {
                mStartTime = it.startDate
                mEndTime = it.endDate
            } else if (it is DrawerContentBean) {
                when (it.type) {
                    2 -> {
                        mParentId = it.id
                    }
                    3 -> {
                        mComId = it.id
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, MistakePingAnStatisticsActivity::class.java)
        }
    }
}
