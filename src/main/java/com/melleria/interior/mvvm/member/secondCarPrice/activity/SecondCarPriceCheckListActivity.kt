/*
 * Lists second-hand car price query records with a filter drawer. initData fills the drawer with
 * four groups numbered 1 to 4, and btnSure copies the confirmed drawer items into the filter
 * fields. loadData sends those fields with the paging keys to the view model. The list result
 * arrives in the observer from addSubscriptions and goes to showList or showError.
 */
package com.melleria.interior.mvvm.member.secondCarPrice.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.member.mode.recycle.SecondCarPriceCheckListBean
import com.melleria.interior.mvvm.member.secondCarPrice.adapter.SecondCarPriceCheckAdapter
import com.melleria.interior.mvvm.member.secondCarPrice.viewmodel.SecondCarPriceCheckListViewModel
import com.melleria.interior.util.MemberSecondCarPriceCheckFiltrate

class SecondCarPriceCheckListActivity : RecyclerDrawerActivity<SecondCarPriceCheckListViewModel>() {

    companion object {
        fun newInstance(activity: Activity): Intent {
            return Intent(activity, SecondCarPriceCheckListActivity::class.java)
        }
    }

    override fun getViewModel() = SecondCarPriceCheckListViewModel()

    private var mMemberInput: String = ""
    private var mStartTime: String = ""
    private var mEndTime: String = ""
    /**
     * "-100" marks that no status is chosen, and loadData sends it to the server as an empty
     * string; mPayType works the same way.
     */
    private var mStatus = "-100"
    private var mPayType = "-100"

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The first number of each bean is its group, and btnSure relies on group 3 meaning status
        // and group 4 meaning pay type.
        initializeDrawerData { it.run {
            add(DrawerTitleBean(1, "会员ID", isCanClick = false))
            add(DrawerEditBean(1, "", "请输入会员ID"))
            add(DrawerTitleBean(2, "查询时间", isCanClick = false))
            add(DrawerDateChooseBean(2, "", ""))
            add(DrawerTitleBean(3, "状态"))
            // The current filter value is passed in as this group's selection.
            drawerContentList(this, 3, MemberSecondCarPriceCheckFiltrate.STATUS_TEXT, mStatus)
            add(DrawerTitleBean(4, "支付方式"))
            drawerContentList(this, 4, MemberSecondCarPriceCheckFiltrate.PAY_TYPE_TEXT, mPayType)
        } }
    }


    override fun addSubscriptions() {
        // The data is cast unchecked to a list of beans, and a null list is passed on as null to
        // showList.
        observeList(SecondCarPriceCheckListBean::class.java, success = { response ->
            showList(response.data as List<SecondCarPriceCheckListBean>?)
        }, fail = { onFail ->
            showError(onFail.code, onFail.msg)
        })
    }

    private val mAdapter = SecondCarPriceCheckAdapter(this)
    override fun getAdapter(): BaseAdapter = mAdapter

    override fun getTitleText() = "二手车价查询记录"

    override fun loadData() {
        // Paging keys come from getLimitOffsetArrayMap, and the filters are added on top. For
        // example, mPayType "-100" with mStatus "1" sends payType "" and status "1".
        val mMap = getLimitOffsetArrayMap().apply {
            put("member", mMemberInput)
            put("payType", if (mPayType == "-100") "" else mPayType)
            put("status", if (mStatus != "-100") mStatus else "")
            put("startTime", mStartTime)
            put("endTime", mEndTime)
        }
        vm.getList(mMap)
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // All filters are reset first, so any group missing from sureItems falls back to empty or
        // "-100" instead of keeping its old value.
        mMemberInput = ""
        mStartTime = ""
        mEndTime = ""
        mStatus = "-100"
        mPayType = "-100"
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> mMemberInput = it.content
                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }
                is DrawerContentBean -> {
                    // Only groups 3 and 4 are read, and a DrawerContentBean of any other type is
                    // ignored.
                    when (it.type) {
                        3 -> mStatus = it.id
                        4 -> mPayType = it.id
                    }
                }
            }
        }
    }
}
