/*
 * Shows a filterable recycler list of other-insurance finish records, with a side drawer of search
 * fields. initData builds the drawer rows. btnSure copies the confirmed drawer values into the
 * private filter fields. loadData puts those fields into the map from getLimitOffsetArrayMap and
 * passes it to the view model's getList. addSubscriptions observes OtherInsuranceFinishBean
 * results and either shows the list or the error code and message. The filter fields are the only
 * state shared between btnSure and loadData, so a confirmed filter reaches a request only when
 * loadData next runs.
 */
package com.melleria.interior.mvvm.channelBusiness.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.channelBusiness.adapter.OtherInsuranceFinishListAdapter
import com.melleria.interior.mvvm.channelBusiness.mode.recycler.OtherInsuranceFinishBean
import com.melleria.interior.mvvm.channelBusiness.viewModel.OtherInsuranceFinishListViewModel
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.util.ChannelBusinessOfferFiltrate

/**
 * @Description 其他险报价完结管理
 */
class OtherInsuranceFinishListActivity : RecyclerDrawerActivity<OtherInsuranceFinishListViewModel>() {

    /**
     * Only builds the Intent for this screen; the caller decides how to start it.
     */
    companion object {
        fun newInstance(activity: FragmentActivity) =
            Intent(activity, OtherInsuranceFinishListActivity::class.java)
    }

    /**
     * Built when the activity object is constructed and returned by getAdapter, so the adapter
     * held here is the one the list uses.
     */
    private val mAdapter = OtherInsuranceFinishListAdapter(this)

    override fun getViewModel() = OtherInsuranceFinishListViewModel()

    /**
     * Text filters start empty and are sent as empty strings until btnSure fills them.
     */
    private var mInquiryNumber = ""
    private var mCarNo = ""
    private var mBrandNo = ""
    private var mVin = ""
    private var mComName = ""
    /**
     * "-100" is the value loadData replaces with an empty "zbFlag", and btnSure resets to it when
     * no status is confirmed.
     */
    private var mStatus = "-100"
    private var mProvince = ""
    private var mStartTime = ""
    private var mEndTime = ""

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Each title row and its input row share a type number, and btnSure picks the field by
        // that number. For example, the type 8 input feeds mComName, so changing a number here
        // needs the same change in btnSure.
        initializeDrawerData { mItems ->
            mItems.add(DrawerTitleBean(1, "询价编号", isCanClick = false))
            mItems.add(DrawerEditBean(1, hint = getString(R.string.string_please_input_inquiry_number)))
            mItems.add(DrawerTitleBean(2, "车牌号", isCanClick = false))
            mItems.add(DrawerEditBean(2, hint = getString(R.string.string_input_car_no)))
            mItems.add(DrawerTitleBean(3, "车辆型号", isCanClick = false))
            mItems.add(DrawerEditBean(3, hint = getString(R.string.string_input_brand_no)))
            mItems.add(DrawerTitleBean(4, "车架号", isCanClick = false))
            mItems.add(DrawerEditBean(4, hint = getString(R.string.string_input_vin)))
            mItems.add(DrawerTitleBean(8, "保险公司", isCanClick = false))
            mItems.add(DrawerEditBean(8, hint = getString(R.string.string_input_insurance_company)))
            mItems.add(DrawerTitleBean(5, "中标状态"))
            // Adds the selectable status rows under type 5 from STATUS_FINISH_TEXT and passes
            // mStatus as the current value, which is still "-100" at this point.
            drawerContentList(mItems, 5, ChannelBusinessOfferFiltrate.STATUS_FINISH_TEXT, mStatus)
            mItems.add(DrawerTitleBean(6, "车辆所在省份", isCanClick = false))
            mItems.add(DrawerEditBean(6, hint = getString(R.string.string_input_home_province)))
            mItems.add(DrawerTitleBean(7, "派工时间"))
            // Date range row that starts with empty dates; btnSure copies its startDate and
            // endDate into mStartTime and mEndTime.
            mItems.add(DrawerDateChooseBean(7, "", ""))
        }
    }

    override fun addSubscriptions() {
        // 列表数据变化监听
        observeList(
            OtherInsuranceFinishBean::class.java,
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
        // Inside apply, this is the parameter map, so getList receives the map only after every
        // filter key has been put.
        getLimitOffsetArrayMap().apply {
            put("vehicleID", mInquiryNumber)
            put("licenseCode", mCarNo)
            put("model", mBrandNo)
            put("vin", mVin)
            put("comName", mComName)
            put("location", mProvince)
            // For example, mStatus "-100" sends zbFlag "", while any other id is sent unchanged.
            put("zbFlag", if (mStatus == "-100") "" else mStatus)
            put("startTime", mStartTime)
            put("endTime", mEndTime)
            vm.getList(this)
        }
    }

    /**
     * Every field is reset first so a filter cleared in the drawer does not carry over from the
     * previous confirm; after that, only the items in sureItems set values.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mInquiryNumber = ""
        mCarNo = ""
        mBrandNo = ""
        mVin = ""
        mComName = ""
        mStatus = "-100"
        mProvince = ""
        mStartTime = ""
        mEndTime = ""
        sureItems.forEach {
            // Edit types not listed are ignored. Any DrawerContentBean sets mStatus whatever its
            // type, which works only because type 5 is the single choice list built in initData.
            when (it) {
                is DrawerEditBean -> when (it.type) {
                    1 -> mInquiryNumber = it.content
                    2 -> mCarNo = it.content
                    3 -> mBrandNo = it.content
                    4 -> mVin = it.content
                    6 -> mProvince = it.content
                    8 -> mComName = it.content
                }
                is DrawerContentBean -> mStatus = it.id
                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }
            }
        }
    }

    override fun settingTitleText() = R.string.string_other_insurance_finish
}
