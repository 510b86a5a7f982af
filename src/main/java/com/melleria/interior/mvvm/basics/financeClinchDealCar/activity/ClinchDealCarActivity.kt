/*
 * Lists closed-deal cars on a recycler screen that can be filtered from a side drawer. During
 * initData, setDrawLayout builds the drawer: a car-number title and edit field, then a
 * collection-status title with options from ClinchDealFiltrate.STATUS_TEXT, using "-100" as the
 * default. When the drawer is confirmed, btnSure rebuilds the car-number and status filters from
 * the confirmed items. loadData then adds both filters to the limit/offset map and calls the view
 * model. The list observer shows the returned items, or shows the error message when the call
 * fails.
 */
package com.melleria.interior.mvvm.basics.financeClinchDealCar.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.basics.financeClinchDealCar.adapter.ClinchDealCarAdapter
import com.melleria.interior.mvvm.basics.financeClinchDealCar.viewmodel.ClinchDealCarViewModel
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.util.ClinchDealFiltrate

//成交车辆
class ClinchDealCarActivity : RecyclerDrawerActivity<ClinchDealCarViewModel>() {

    companion object {
        fun newInstance(mActivity: FragmentActivity): Intent {
            return Intent(mActivity, ClinchDealCarActivity::class.java)
        }
    }

    private var mAdapter: ClinchDealCarAdapter = ClinchDealCarAdapter(this)

    private var mCarNo: String = ""        //车牌号
    /**
     * "-100" is the drawer default and means no status filter; loadData sends it as an empty
     * string.
     */
    private var mStatus: String = "-100"   //收款状态

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        setDrawLayout()
    }

    override fun getViewModel(): ClinchDealCarViewModel {
        return ClinchDealCarViewModel()
    }

    override fun loadData() {
        val arrayMap = getLimitOffsetArrayMap()
        arrayMap["carNo"] = mCarNo
        // For example, mStatus "-100" is sent as status "", while any other value such as "1" is
        // sent unchanged.
        arrayMap["status"] = if (mStatus == "-100") "" else mStatus
        vm.getList(arrayMap)
    }

    override fun addSubscriptions() {
        observeList(DisplayableItem::class.java, success = {
            showList(it.data ?: arrayListOf())
        }, fail = {
            showStatusError(it.msg ?: "")
        })
    }

    override fun isShowDrawer(): Boolean = true

    override fun settingTitleText(): Int = R.string.string_clinch_deal_car

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun btnSure(sureItems: List<DisplayableItem>) {
        //重置搜索条件
        mCarNo = ""
        mStatus = "-100"
        // Items of other types are ignored; if several DrawerContentBean items arrive, the last
        // one sets mStatus.
        sureItems.forEach {
            when (it) {
                is DrawerContentBean -> { //收款状态
                    mStatus = it.id
                }

                is DrawerEditBean -> {  //车牌号
                    mCarNo = it.content
                }
            }
        }
    }

    //初始化筛选条件
    private fun setDrawLayout() {
        initializeDrawerData {
            it.add(
                DrawerTitleBean(
                    type = 1,
                    title = getString(R.string.string_car_no),
                    isSelected = false
                )
            )
            it.add(
                DrawerEditBean(
                    type = 1,
                    content = "",
                    hint = getString(R.string.string_input_car_no)
                )
            )
            // This title uses type 2, and the same value is passed to drawerContentList below,
            // which adds the status options after it.
            it.add(
                DrawerTitleBean(
                    type = 2,
                    title = "收款状态"
                )
            )

            //设置文案
            drawerContentList(
                it, 2, ClinchDealFiltrate.STATUS_TEXT,
                "-100",
            )
        }
    }

}
