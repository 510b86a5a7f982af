/*
 * Shows a filterable, paged list of finished items, using a drawer of text, status and date
 * filters. initData builds the drawer items, and each title shares a type number with its input.
 * btnSure reads the confirmed drawer items back into the private filter fields by that type or by
 * item class. loadData then turns those fields into a request map for the view model.
 * addSubscriptions passes each returned list to the adapter, or passes the error code and message
 * to showError.
 */
package com.melleria.interior.mvvm.channelBusiness.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.channelBusiness.adapter.PingAnFinishListAdapter
import com.melleria.interior.mvvm.channelBusiness.mode.recycler.PingAnFinishBean
import com.melleria.interior.mvvm.channelBusiness.viewModel.PingAnFinishListViewModel
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.util.ChannelBusinessOfferFiltrate

class PingAnFinishListActivity : RecyclerDrawerActivity<PingAnFinishListViewModel>() {

    //适配器
    private val mAdapter = PingAnFinishListAdapter(this)

    //询价编号
    private var mInquiryNumber = ""

    //车牌号
    private var mCarNo = ""

    //车辆型号
    private var mBrandNo = ""

    //车架号
    private var mVin = ""

    //任务状态
    private var mStatus = "-100"

    //省份
    private var mProvince = ""

    //开始时间
    private var mStartTime = ""

    //结束时间
    private var mEndTime = ""

    companion object {

        /**
         * Builds a plain explicit intent for this screen and adds no extras, because every filter
         * starts empty or at "-100".
         */
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, PingAnFinishListActivity::class.java)
        }
    }

    override fun settingTitleText(): Int {
        return R.string.string_pingan_finish
    }

    override fun getViewModel(): PingAnFinishListViewModel {
        return PingAnFinishListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Each title and the input after it carry the same type number (1 to 7). btnSure uses that
        // number, or the item's class, to route a confirmed value to its field, so a new filter
        // needs matching entries in both places.
        initializeDrawerData { mItems ->
            mItems.add(DrawerTitleBean(1, "询价编号", false, false))
            var string = getString(R.string.string_please_input_inquiry_number)
            mItems.add(DrawerEditBean(1, "", string))
            mItems.add(DrawerTitleBean(2, "车牌号", false, false))
            string = getString(R.string.string_input_car_no)
            mItems.add(DrawerEditBean(2, "", string))
            mItems.add(DrawerTitleBean(3, "车辆型号", false, false))
            string = getString(R.string.string_input_brand_no)
            mItems.add(DrawerEditBean(3, "", string))
            mItems.add(DrawerTitleBean(4, "车架号", false, false))
            string = getString(R.string.string_input_vin)
            mItems.add(DrawerEditBean(4, "", string))
            mItems.add(DrawerTitleBean(5, "任务状态"))
            // Adds the status choices from STATUS_FINISH_TEXT under type 5 and passes the current
            // mStatus along with them. btnSure reads the chosen entry back as a DrawerContentBean
            // id.
            drawerContentList(mItems, 5, ChannelBusinessOfferFiltrate.STATUS_FINISH_TEXT, mStatus)
            mItems.add(DrawerTitleBean(6, "车辆所在省份", false, false))
            string = getString(R.string.string_input_home_province)
            mItems.add(DrawerEditBean(6, "", string))
            mItems.add(DrawerTitleBean(7, "派工时间"))
            // A single item holds both ends of the dispatch-time range. btnSure copies its
            // startDate and endDate into the two time fields.
            mItems.add(DrawerDateChooseBean(7, "", ""))
        }
    }

    override fun addSubscriptions() {
        // Observes lists of PingAnFinishBean. On success the data is cast to that list type and
        // shown; on failure the code and message go to showError.
        observeList(PingAnFinishBean::class.java, null, false, { showList(it.data as List<PingAnFinishBean>) }, { showError(it.code, it.msg) })
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        // Starts from the base class's limit/offset map, so paging keys come from there and only
        // the filter keys are added below.
        val map = getLimitOffsetArrayMap()
        map["enquiryNo"] = mInquiryNumber
        map["carNo"] = mCarNo
        map["brandNo"] = mBrandNo
        map["vin"] = mVin
        map["place"] = mProvince
        // "-100" means no status was chosen and is sent as an empty zbFlag. For example, with no
        // choice zbFlag is "", and if an entry with id "2" is chosen zbFlag is "2".
        map["zbFlag"] = if (mStatus == "-100") "" else mStatus
        map["startTime"] = mStartTime
        map["endTime"] = mEndTime
        getVm().getList(map)
    }

    /**
     * Resets every filter first, so a filter missing from sureItems falls back to empty or "-100"
     * and does not keep a value from an earlier confirm.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mInquiryNumber = ""
        mCarNo = ""
        mBrandNo = ""
        mVin = ""
        mStatus = "-100"
        mProvince = ""
        mStartTime = ""
        mEndTime = ""
        for (displayableItem in sureItems) {
            if (displayableItem is DrawerEditBean) {
                // Only edit types 1 to 4 and 6 map to fields. Any other type is ignored.
                when (displayableItem.type) {
                    1 -> mInquiryNumber = displayableItem.content
                    2 -> mCarNo = displayableItem.content
                    3 -> mBrandNo = displayableItem.content
                    4 -> mVin = displayableItem.content
                    6 -> mProvince = displayableItem.content
                }
            } else if (displayableItem is DrawerContentBean) {
                // The type is not checked here, so any DrawerContentBean sets mStatus, and if
                // several appear the last one wins. initData builds only one content group, under
                // type 5.
                mStatus = displayableItem.id
            } else if (displayableItem is DrawerDateChooseBean) {
                mStartTime = displayableItem.startDate
                mEndTime = displayableItem.endDate
            }
        }
    }
}
