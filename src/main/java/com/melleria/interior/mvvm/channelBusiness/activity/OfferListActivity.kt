/*
 * Shows a paged offer list with a side drawer that filters by insurer, inquiry number, vehicle
 * province and task status. initData builds the drawer items, tagging each one with a type number
 * from 1 to 4. btnSure reads the confirmed items back by that number into the four filter fields.
 * loadData then copies those fields into the paging map that the view model sends.
 * addSubscriptions shows the returned offers, or shows an error status if the request fails.
 */
package com.melleria.interior.mvvm.channelBusiness.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.channelBusiness.adapter.OfferListAdapter
import com.melleria.interior.mvvm.channelBusiness.mode.recycler.OfferBean
import com.melleria.interior.mvvm.channelBusiness.viewModel.OfferListViewModel
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.util.ChannelBusinessOfferFiltrate

class OfferListActivity : RecyclerDrawerActivity<OfferListViewModel>() {
    private var mInquiryNumber = ""
    private var mComName = ""
    /**
     * "-100" marks that no status is chosen. loadData sends it as an empty string, and it is also
     * passed as the preselected value when the status options are built.
     */
    private var mStatus = "-100"
    private var mProvince = ""
    private val mAdapter = OfferListAdapter(this)
    override fun getViewModel(): OfferListViewModel {
        return OfferListViewModel()
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Each title and edit pair shares a type number. btnSure relies on these same numbers: 1
        // for company, 2 for inquiry number, 3 for province and 4 for status.
        initializeDrawerData { items ->
            items.add(DrawerTitleBean(type = 1, title = "保险公司"))
            items.add(
                DrawerEditBean(
                    type = 1,
                    hint = getString(R.string.string_input_insurance_company)
                )
            )
            items.add(DrawerTitleBean(type = 2, title = "询价编号"))
            items.add(
                DrawerEditBean(
                    type = 2,
                    hint = getString(R.string.string_please_input_inquiry_number)
                )
            )

            items.add(DrawerTitleBean(type = 3, title = "车辆所在省份"))
            items.add(
                DrawerEditBean(
                    type = 3,
                    hint = getString(R.string.string_input_home_province)
                )
            )

            items.add(DrawerTitleBean(type = 4, title = "任务状态"))
            // Builds the status choices from ChannelBusinessOfferFiltrate.STATUS_TEXT under type
            // 4, with mStatus passed as the current value.
            drawerContentList(
                items,
                4,
                ChannelBusinessOfferFiltrate.STATUS_TEXT,
                mStatus
            )
        }
    }

    override fun loadData() {
        val map = getLimitOffsetArrayMap()
        map["comName"] = mComName
        map["enquiryNo"] = mInquiryNumber
        map["place"] = mProvince
        // Turns the "-100" sentinel into an empty string, so the request carries no status filter.
        map["status"] = if (mStatus == "-100") "" else mStatus
        getVm().getList(map)
    }


    override fun getTitleText(): String {
        return "报价"
    }

    override fun addSubscriptions() {
        // The cast assumes that bean.data holds OfferBean items, because the observer is
        // registered for OfferBean.
        observeList(OfferBean::class.java, success = { bean ->
            showList(bean.data as MutableList<OfferBean>)
        }, fail = {
            showStatusError(it.msg)
        })
    }

    /**
     * Every filter is reset first. This way a field the user cleared, or an item missing from
     * sureItems, goes back to its default instead of keeping the old value.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mInquiryNumber = ""
        mComName = ""
        mStatus = "-100"
        mProvince = ""

        sureItems.forEach { displayableItem ->
            when (displayableItem) {
                is DrawerEditBean -> {
                    // Any other type number on an edit item is ignored.
                    when (displayableItem.type) {
                        1 -> mComName = displayableItem.content
                        2 -> mInquiryNumber = displayableItem.content
                        3 -> mProvince = displayableItem.content
                    }
                }

                is DrawerContentBean -> {
                    // Only the type 4 content item sets the status, and it stores that item's id
                    // rather than its label.
                    if (displayableItem.type == 4) mStatus = displayableItem.id
                }
            }
        }
    }

    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, OfferListActivity::class.java)
        }
    }
}
