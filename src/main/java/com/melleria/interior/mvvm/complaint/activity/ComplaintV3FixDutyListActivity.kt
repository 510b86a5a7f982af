/*
 * Lists complaint responsibility records with a filter drawer. initData builds the drawer with two
 * text fields tagged 1 and 2. btnSure copies the confirmed drawer values into the three filter
 * fields, and loadData adds those fields to the paging map before calling vm.getList. Results or
 * errors come back through the list subscription and go to showList or showError.
 */
package com.melleria.interior.mvvm.complaint.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.ComplaintV3FixDutyBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.complaint.adapter.ComplaintV3FixDutyAdapter
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV3FixDutyViewModel

class ComplaintV3FixDutyListActivity : RecyclerDrawerActivity<ComplaintV3FixDutyViewModel>() {
    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, ComplaintV3FixDutyListActivity::class.java)
        }
    }

    override fun getViewModel(): ComplaintV3FixDutyViewModel {
        return ComplaintV3FixDutyViewModel()
    }

    private var mUserName: String = ""
    private var mCarNo: String = ""
    /**
     * "-100" marks that no status filter is set. btnSure restores it on every confirm before
     * reading the selections.
     */
    private var mStatus: String = "-100"

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The type numbers on each title/edit pair (1 for the name, 2 for the car number) must
        // match the when branches in btnSure, or the entered text is ignored.
        initializeDrawerData { items ->
            items.add(DrawerTitleBean(1, "责任人姓名", false, false))
            items.add(DrawerEditBean(1, "", "请输入责任人姓名"))
            items.add(DrawerTitleBean(2, getString(R.string.string_car_no), false, false))
            items.add(DrawerEditBean(2, "", getString(R.string.string_input_car_no)))
        }
    }

    /**
     * Created when the activity object is constructed, so getAdapter returns the same instance on
     * every call.
     */
    private val mAdapter = ComplaintV3FixDutyAdapter(this)
    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun getTitleText(): String {
        return "投诉定责"
    }

    override fun loadData() {
        // The filters are written into the map supplied by limitOffsetArrayMap. An unset name or
        // car number is sent as an empty string.
        val arrayMap = limitOffsetArrayMap
        arrayMap["userName"] = mUserName
        arrayMap["carNo"] = mCarNo
        // "-100" means no status filter
        arrayMap["status"] = if ("-100" == mStatus) "" else mStatus
        vm.getList(arrayMap)
    }

    override fun addSubscriptions() {
        observeList(ComplaintV3FixDutyBean::class.java, null, false, {
            showList(it.data)
        }, {
            showError(it.code, it.msg)
        })
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Filters are cleared first, so a field the user emptied does not keep its old value. For
        // example, confirming with only a car number entered leaves mUserName as "" and mStatus as
        // "-100". If several DrawerContentBean items are present, the last one's id wins.
        mUserName = ""
        mCarNo = ""
        mStatus = "-100"
        sureItems.forEach {
            if (it is DrawerEditBean) {
                when (it.type) {
                    1 -> {
                        mUserName = it.content
                    }
                    2 -> {
                        mCarNo = it.content
                    }
                }
            } else if (it is DrawerContentBean) {
                mStatus = it.id
            }
        }
    }
}
