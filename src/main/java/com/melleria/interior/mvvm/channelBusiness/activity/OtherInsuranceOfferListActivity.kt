/*
 * Shows a filterable recycler list of other-insurance offer tasks, driven by a side drawer.
 * initData lays out text inputs and five choice lists. btnSure stores the confirmed values in
 * private fields, chosen by row type. loadData sends those fields through getLimitOffsetArrayMap
 * to the view model's getList. OtherInsuranceOfferBean results go to showList, or their code and
 * message go to showError. Choice fields use "-100" as their reset value, which loadData sends as
 * an empty string, while text fields are sent as typed.
 */
package com.melleria.interior.mvvm.channelBusiness.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.channelBusiness.adapter.OtherInsuranceOfferListAdapter
import com.melleria.interior.mvvm.channelBusiness.mode.recycler.OtherInsuranceOfferBean
import com.melleria.interior.mvvm.channelBusiness.viewModel.OtherInsuranceOfferListViewModel
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.util.ChannelBusinessOfferFiltrate

/**
 * @Description 其他险报价管理
 */
class OtherInsuranceOfferListActivity : RecyclerDrawerActivity<OtherInsuranceOfferListViewModel>() {

    /**
     * Only builds the Intent for this screen; starting it is left to the caller.
     */
    companion object {
        fun newInstance(activity: FragmentActivity) =
            Intent(activity, OtherInsuranceOfferListActivity::class.java)
    }

    /**
     * Created with the activity object and handed out by getAdapter.
     */
    private val mAdapter = OtherInsuranceOfferListAdapter(this)

    override fun getViewModel() = OtherInsuranceOfferListViewModel()

    private var mInquiryNumber = ""
    private var mCarNo = ""
    private var mBrandNo = ""
    private var mVin = ""
    private var mComName = ""
    /**
     * Status, commercial vehicle, new energy, scrap and individual quotation all reset to "-100",
     * and loadData maps each of them to "".
     */
    private var mStatus = "-100"
    private var mProvince = ""
    /**
     * Filled from the type 18 input. Unlike the choice fields, it is sent under "personal" with no
     * replacement.
     */
    private var mOfferPersonal = ""
    private var mCommercialVehicle = "-100"
    private var mNewEnergy = "-100"
    private var mScrap = "-100"
    private var mIndividualQuotation = "-100"

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Title and input rows share type numbers that btnSure matches. Types 17 and 18 are inputs
        // and 16 is a choice list, so renumbering any row means changing the same case in btnSure.
        initializeDrawerData { mItems ->
            mItems.add(DrawerTitleBean(1, "询价编号", isCanClick = false))
            mItems.add(DrawerEditBean(1, hint = getString(R.string.string_please_input_inquiry_number)))
            mItems.add(DrawerTitleBean(2, "车牌号", isCanClick = false))
            mItems.add(DrawerEditBean(2, hint = getString(R.string.string_input_car_no)))
            mItems.add(DrawerTitleBean(3, "车辆型号", isCanClick = false))
            mItems.add(DrawerEditBean(3, hint = getString(R.string.string_input_brand_no)))
            mItems.add(DrawerTitleBean(4, "车架号", isCanClick = false))
            mItems.add(DrawerEditBean(4, hint = getString(R.string.string_input_vin)))
            mItems.add(DrawerTitleBean(17, "保险公司", isCanClick = false))
            mItems.add(DrawerEditBean(17, hint = getString(R.string.string_input_insurance_company)))
            mItems.add(DrawerTitleBean(5, "任务状态"))
            // Adds status options from STATUS_TEXT under type 5, with mStatus, still "-100" here,
            // as the current value.
            drawerContentList(mItems, 5, ChannelBusinessOfferFiltrate.STATUS_TEXT, mStatus)
            mItems.add(DrawerTitleBean(6, "车辆所在省份", isCanClick = false))
            mItems.add(DrawerEditBean(6, hint = getString(R.string.string_input_home_province)))
            mItems.add(DrawerTitleBean(18, "评估人员", isCanClick = false))
            mItems.add(DrawerEditBean(18, hint = "请输入关键字"))
            mItems.add(DrawerTitleBean(7, "是否商用车"))
            // Commercial vehicle options go under type 7, which btnSure routes to
            // mCommercialVehicle.
            drawerContentList(
                mItems,
                7,
                ChannelBusinessOfferFiltrate.COMMERCIAL_VEHICLE_TEXT,
                mCommercialVehicle
            )
            mItems.add(DrawerTitleBean(8, "是否新能源"))
            // Type 8 here is a choice list feeding mNewEnergy; btnSure separates it from edit type
            // 8 by checking the bean class first.
            drawerContentList(mItems, 8, ChannelBusinessOfferFiltrate.NEW_ENERGY_TEXT, mNewEnergy)
            mItems.add(DrawerTitleBean(9, "是否报废车"))
            drawerContentList(mItems, 9, ChannelBusinessOfferFiltrate.SCRAP_TEXT, mScrap)
            mItems.add(DrawerTitleBean(16, "是否个人报价"))
            // Individual quotation options use type 16 and feed mIndividualQuotation.
            drawerContentList(
                mItems,
                16,
                ChannelBusinessOfferFiltrate.INDIVIDUAL_QUOTATION_TEXT,
                mIndividualQuotation
            )
        }
    }

    override fun addSubscriptions() {
        // 列表数据变化监听
        observeList(
            OtherInsuranceOfferBean::class.java,
            success = {
                // 刷新列表数据
                showList(it.data)
            },
            fail = {
                // 出错处理
                showError(it.code, it.msg)
            }
        )
    }


    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        // Inside apply, this is the parameter map, so getList gets it with all filter keys already
        // put.
        getLimitOffsetArrayMap().apply {
            put("vehicleID", mInquiryNumber)
            put("licenseCode", mCarNo)
            put("model", mBrandNo)
            put("vin", mVin)
            put("comName", mComName)
            // The task status is sent under "isQuoteMoney", with "-100" becoming "".
            put("isQuoteMoney", if (mStatus == "-100") "" else mStatus)
            put("location", mProvince)
            put("personal", mOfferPersonal)
            put("isBussinessCar", if (mCommercialVehicle == "-100") "" else mCommercialVehicle)
            put("nevFlag", if (mNewEnergy == "-100") "" else mNewEnergy)
            put("elvCarFlag", if (mScrap == "-100") "" else mScrap)
            // For example, mIndividualQuotation "-100" sends isBj "", while a chosen id is sent as
            // is.
            put("isBj",
                if (mIndividualQuotation == "-100") "" else mIndividualQuotation)
            vm.getList(this)
        }
    }

    /**
     * All fields are reset before reading sureItems, so any row missing from the confirmed items
     * falls back to empty or "-100" instead of keeping its old value.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mInquiryNumber = ""
        mCarNo = ""
        mBrandNo = ""
        mVin = ""
        mComName = ""
        mStatus = "-100"
        mProvince = ""
        mOfferPersonal = ""
        mCommercialVehicle = "-100"
        mNewEnergy = "-100"
        mScrap = "-100"
        mIndividualQuotation = "-100"
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> when (it.type) {
                    1 -> mInquiryNumber = it.content
                    2 -> mCarNo = it.content
                    3 -> mBrandNo = it.content
                    4 -> mVin = it.content
                    6 -> mProvince = it.content
                    17 -> mComName = it.content
                    18 -> mOfferPersonal = it.content
                }
                is DrawerContentBean -> when (it.type) {
                    // Choice beans are told apart by type because there are five lists. A new
                    // choice list needs its own case here, or its selection is dropped.
                    5 -> mStatus = it.id
                    7 -> mCommercialVehicle = it.id
                    8 -> mNewEnergy = it.id
                    9 -> mScrap = it.id
                    16 -> mIndividualQuotation = it.id
                }
            }
        }
    }

    override fun settingTitleText() = R.string.string_other_insurance_offer
}
