/*
 * Lists people-insurance offers, with a side drawer that filters by inquiry number, plate number,
 * frame number and task status. initData builds the drawer from title and input pairs linked by
 * type number, plus the status options from STATUS_TEXT. btnSure writes the confirmed drawer
 * values into the four filter fields. loadData sends those fields, with the paging limit and
 * offset, to the view model, and addSubscriptions shows the list or the error code and message.
 */
package com.melleria.interior.mvvm.channelBusiness.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.channelBusiness.adapter.PeopleInsuranceOfferListAdapter
import com.melleria.interior.mvvm.channelBusiness.mode.recycler.PeopleInsuranceOfferBean
import com.melleria.interior.mvvm.channelBusiness.viewModel.PeopleInsuranceOfferListViewModel
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.util.ChannelBusinessOfferFiltrate

class PeopleInsuranceOfferListActivity :
    RecyclerDrawerActivity<PeopleInsuranceOfferListViewModel>() {

    //数据
    private val mAdapter: PeopleInsuranceOfferListAdapter =
        PeopleInsuranceOfferListAdapter(this)
    private var mInquiryNumber = "" //询价编号
    private var mCarNo = "" //车牌号
    private var mVin = "" //车架号
    /**
     * "-100" stands for no status filter: loadData turns it into an empty isQuoteMoney, and
     * btnSure restores it before reading the drawer.
     */
    private var mStatus = "-100" //任务状态

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Title and input rows share type numbers 1, 2, 4 and 5, and btnSure matches on those same
        // numbers, so changing one side means changing the other.
        initializeDrawerData { mItems ->
            mItems.add(
                DrawerTitleBean(1, "询价编号", isCanClick = false)
            )
            mItems.add(
                DrawerEditBean(
                    1,
                    hint = getString(R.string.string_please_input_inquiry_number)
                )
            )
            mItems.add(
                DrawerTitleBean(2, "车牌号", isCanClick = false)
            )
            mItems.add(
                DrawerEditBean(
                    2,
                    hint = getString(R.string.string_input_car_no)
                )
            )
            mItems.add(
                DrawerTitleBean(4, "车架号", isCanClick = false)
            )
            mItems.add(
                DrawerEditBean(
                    4,
                    hint = getString(R.string.string_input_vin)
                )
            )
            mItems.add(
                DrawerTitleBean(5, "任务状态")
            )
            // Fills the type-5 status choices from STATUS_TEXT and passes the current mStatus,
            // which is "-100" on first build.
            drawerContentList(
                mItems,
                5,
                ChannelBusinessOfferFiltrate.STATUS_TEXT,
                mStatus
            )
        }
    }

    override fun addSubscriptions() {
        observeList<PeopleInsuranceOfferBean>(PeopleInsuranceOfferBean::class.java, success = {
            showList(it.data)
        }, fail = {
            showError(it.code, it.msg)
        })
    }

    override fun getViewModel(): PeopleInsuranceOfferListViewModel {
        return PeopleInsuranceOfferListViewModel()
    }

    override fun settingTitleText(): Int {
        return R.string.string_people_insurance_offer
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        // Extends the base limit and offset map with all four filters, and empty strings are sent
        // for any text filter left blank.
        val args = getLimitOffsetArrayMap()
        args["enquiryNo"] = mInquiryNumber
        args["carNo"] = mCarNo
        args["vin"] = mVin
        // For example, a confirmed status id of "3" sends isQuoteMoney=3, while "-100" sends "".
        args["isQuoteMoney"] = if (mStatus == "-100") {
            ""
        } else {
            mStatus
        }
        vm.getList(args)
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        //重置变量
        mInquiryNumber = "" //询价编号
        mCarNo = "" //车牌号
        mVin = "" //车架号
        mStatus = "-100" //任务状态
        // Unmatched classes or type numbers are ignored, and a repeated type keeps the last item's
        // value. The request itself is made later by loadData.
        for (item in sureItems) {
            if (item is DrawerEditBean) {
                when (item.type) {
                    1 -> mInquiryNumber = item.content
                    2 -> mCarNo = item.content
                    4 -> mVin = item.content
                }
            } else if (item is DrawerContentBean) {
                when (item.type) {
                    5 -> mStatus = item.id
                }
            }
        }
    }

    companion object {

        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, PeopleInsuranceOfferListActivity::class.java)
        }
    }
}
