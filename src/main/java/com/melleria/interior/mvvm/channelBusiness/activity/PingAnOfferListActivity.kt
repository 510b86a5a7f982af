/*
 * Shows a filterable, paged list of offers. A drawer holds text filters and several choice
 * filters. initData builds the drawer with a shared type number for each title and its input.
 * btnSure copies the confirmed items into private fields by type. loadData sends those fields to
 * the view model, and it turns each "-100" choice into an empty value. addSubscriptions hands each
 * result list to the adapter, or hands errors to showError.
 */
package com.melleria.interior.mvvm.channelBusiness.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.channelBusiness.adapter.PingAnOfferListAdapter
import com.melleria.interior.mvvm.channelBusiness.mode.recycler.PingAnOfferBean
import com.melleria.interior.mvvm.channelBusiness.viewModel.PingAnOfferListViewModel
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.util.ChannelBusinessOfferFiltrate

class PingAnOfferListActivity : RecyclerDrawerActivity<PingAnOfferListViewModel>() {

    //适配器
    private val mAdapter = PingAnOfferListAdapter(this)

    //询价编号
    private var mInquiryNumber = ""

    //车牌号
    private var mCarNo = ""

    //车辆型号
    private var mBrandNo = ""

    //车架号
    private var mVin = ""

    //评估人员
    private var mOfferPersonal = ""

    //任务状态
    private var mStatus = "-100"

    //省份
    private var mProvince = ""

    //是否商用车
    private var mCommercialVehicle = "-100"

    //是否新能源
    private var mNewEnergy = "-100"

    //是否报废车
    private var mScrap = "-100"

    //是否个人报价
    private var mIndividualQuotation = "-100"

    companion object {
        /**
         * Builds an explicit intent with no extras, so the screen always opens with every filter
         * at its default.
         */
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, PingAnOfferListActivity::class.java)
        }
    }

    override fun settingTitleText(): Int {
        return R.string.string_pingan_offer
    }

    override fun getViewModel(): PingAnOfferListViewModel {
        return PingAnOfferListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Type numbers link each title to its input: 1 to 4 and 6 are text fields, 5, 7, 8, 9 and
        // 16 are choice groups, and 17 is the assessor field. The numbers need not be in sequence,
        // but they must match the branches in btnSure.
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
            // Status choices come from STATUS_TEXT and are later sent as isQuoteMoney.
            drawerContentList(mItems, 5, ChannelBusinessOfferFiltrate.STATUS_TEXT, mStatus)
            mItems.add(DrawerTitleBean(6, "车辆所在省份", false, false))
            string = getString(R.string.string_input_home_province)
            mItems.add(DrawerEditBean(6, "", string))
            mItems.add(DrawerTitleBean(17, "评估人员", false, false))
            // The hint here is literal text, while the other edit fields load theirs from string
            // resources.
            mItems.add(DrawerEditBean(17, "", "请输入关键字"))
            mItems.add(DrawerTitleBean(7, "是否商用车"))
            drawerContentList(mItems, 7, ChannelBusinessOfferFiltrate.COMMERCIAL_VEHICLE_TEXT, mCommercialVehicle)
            mItems.add(DrawerTitleBean(8, "是否新能源"))
            drawerContentList(mItems, 8, ChannelBusinessOfferFiltrate.NEW_ENERGY_TEXT, mNewEnergy)
            mItems.add(DrawerTitleBean(9, "是否报废车"))
            drawerContentList(mItems, 9, ChannelBusinessOfferFiltrate.SCRAP_TEXT, mScrap)
            mItems.add(DrawerTitleBean(16, "是否个人报价"))
            drawerContentList(mItems, 16, ChannelBusinessOfferFiltrate.INDIVIDUAL_QUOTATION_TEXT, mIndividualQuotation)
        }

    }

    override fun addSubscriptions() {
        // Observes lists of PingAnOfferBean. Success shows the casted list, and failure reports
        // the code and message.
        observeList(PingAnOfferBean::class.java, null, false, { showList(it.data as List<PingAnOfferBean>) }, { showError(it.code, it.msg) })
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        // The base class supplies the paging keys, and the filter keys are added to the same map.
        val map = getLimitOffsetArrayMap()
        map["enquiryNo"] = mInquiryNumber
        map["carNo"] = mCarNo
        map["brandNo"] = mBrandNo
        map["vin"] = mVin
        // Each choice filter keeps "-100" as "not chosen" and sends it as an empty string. For
        // example, if only a new-energy entry with id "1" was chosen, nevFlag is "1" and
        // isQuoteMoney, isBussinessCar, elvCarFlag and isBj are all "".
        map["isQuoteMoney"] = if (mStatus == "-100") "" else mStatus
        map["place"] = mProvince
        // The assessor keyword is sent exactly as typed, so it is empty when the field is left
        // blank.
        map["personal"] = mOfferPersonal
        map["isBussinessCar"] = if (mCommercialVehicle == "-100") "" else mCommercialVehicle
        map["nevFlag"] = if (mNewEnergy == "-100") "" else mNewEnergy
        map["elvCarFlag"] = if (mScrap == "-100") "" else mScrap
        map["isBj"] = if (mIndividualQuotation == "-100") "" else mIndividualQuotation
        getVm().getList(map)
    }

    /**
     * Every field is reset before reading, so a filter that is absent from sureItems falls back to
     * its default and does not keep an old value.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mInquiryNumber = ""
        mCarNo = ""
        mBrandNo = ""
        mVin = ""
        mStatus = "-100"
        mProvince = ""
        mOfferPersonal = ""
        mCommercialVehicle = "-100"
        mNewEnergy = "-100"
        mScrap = "-100"
        mIndividualQuotation = "-100"
        for (displayableItem in sureItems) {
            if (displayableItem is DrawerEditBean) {
                // Text inputs map by type, and unknown types are ignored.
                when (displayableItem.type) {
                    1 -> mInquiryNumber = displayableItem.content
                    2 -> mCarNo = displayableItem.content
                    3 -> mBrandNo = displayableItem.content
                    4 -> mVin = displayableItem.content
                    6 -> mProvince = displayableItem.content
                    17 -> mOfferPersonal = displayableItem.content
                }
            } else if (displayableItem is DrawerContentBean) {
                // Choice groups map by type. If two items share a type, the later one wins, and a
                // type with no branch here is ignored.
                when (displayableItem.type) {
                    5 -> mStatus = displayableItem.id
                    7 -> mCommercialVehicle = displayableItem.id
                    8 -> mNewEnergy = displayableItem.id
                    9 -> mScrap = displayableItem.id
                    16 -> mIndividualQuotation = displayableItem.id
                }
            }
        }
    }
}
