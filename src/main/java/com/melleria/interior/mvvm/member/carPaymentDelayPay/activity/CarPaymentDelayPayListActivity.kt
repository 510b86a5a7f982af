/*
 * Lists delay-payment applications with a filter drawer for plate number, member name and an
 * application date range. initData builds the drawer rows and pairs each title with its input
 * through a shared type number (1 plate, 2 member, 3 dates). btnSure copies the confirmed drawer
 * values into four fields, and loadData adds those fields to the paging map on every request.
 */
package com.melleria.interior.mvvm.member.carPaymentDelayPay.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.member.carPaymentDelayPay.adapter.CarPaymentDelayPayListAdapter
import com.melleria.interior.mvvm.member.carPaymentDelayPay.viewmodel.CarPaymentDelayPayListViewModel

/**
 * description:延期交款申请列表
 */
class CarPaymentDelayPayListActivity : RecyclerDrawerActivity<CarPaymentDelayPayListViewModel>() {

    private val mAdapter = CarPaymentDelayPayListAdapter(this)
    /**
     * The four filter fields start empty, so the first load asks for everything.
     */
    private var mCarNo = ""//车牌号
    private var mMember = ""//会员名称
    private var mStartTime = ""//开始时间
    private var mEndTime = ""//结束时间

    override fun getViewModel(): CarPaymentDelayPayListViewModel {
        return CarPaymentDelayPayListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The type numbers are what btnSure switches on. Edit type 1 fills mCarNo and type 2 fills
        // mMember.
        initializeDrawerData {
            //车牌号
            it.add(DrawerTitleBean(1, getString(R.string.string_car_no), false, false))
            it.add(DrawerEditBean(1, "", getString(R.string.string_input_car_no)))
            //会员名称
            it.add(DrawerTitleBean(2, "会员名称", false, false))
            it.add(DrawerEditBean(2, "", "请输入会员名称"))
            //日期
            it.add(DrawerTitleBean(3, "申请时间"))
            // The date row starts with empty start and end dates; btnSure reads startDate and
            // endDate from it.
            it.add(DrawerDateChooseBean(3, "", ""))
        }
    }

    override fun getTitleText(): String {
        return "延期交款申请"
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        //加载默认的搜索数据
        val arrayMap = limitOffsetArrayMap
        // All four keys are set on every call, as empty strings when no filter is chosen. For
        // example, with only plate "A1" entered, carNo is "A1" and member, startTime and endTime
        // are "".
        arrayMap["member"] = mMember
        arrayMap["carNo"] = mCarNo
        arrayMap["startTime"] = mStartTime
        arrayMap["endTime"] = mEndTime
        vm.getList(arrayMap)
    }

    override fun addSubscriptions() {
        observeList(
            DisplayableItem::class.java,
            success = {
                showList(it.data as MutableList<DisplayableItem>?)
            },
            fail = {
                showError(it.code, it.msg)
            }
        )
    }

    /**
     * Clears all four filters first, so a field emptied in the drawer does not keep its earlier
     * value.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        //初始化
        mCarNo = ""
        mMember = ""
        mStartTime = ""
        mEndTime = ""
        // Edit rows with a type other than 1 or 2 are ignored. If more than one date row is
        // confirmed, the last one sets the range.
        sureItems.forEach {
            if (it is DrawerEditBean) {
                //所有的Edit
                when (it.type) {
                    1 -> mCarNo = it.content
                    2 -> mMember = it.content
                }
            } else if (it is DrawerDateChooseBean) {
                mStartTime = it.startDate
                mEndTime = it.endDate
            }
        }


    }


    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            val intent = Intent(activity, CarPaymentDelayPayListActivity::class.java)
            return intent
        }
    }
}
