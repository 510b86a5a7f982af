/*
 * Shows a paged list of bidding cars with a side drawer of filters. The filter state lives in
 * private fields. btnSure resets those fields and refills them from the confirmed drawer items,
 * matching each item by the type number it carries. loadData then turns the fields into a query
 * map for the view model. The list result comes back through the observer in addSubscriptions and
 * goes to showList. An event bus message tagged receiptsChange reloads the list with the current
 * filters.
 */
package com.melleria.interior.mvvm.basics.biddingCar.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.basics.biddingCar.adapter.BiddingCarListAdapter
import com.melleria.interior.mvvm.basics.biddingCar.viewmodel.BiddingCarListViewModel
import com.melleria.interior.mvvm.basics.mode.recycle.BiddingCarBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.util.CarUtil
import com.zx.zxutils.util.ZXTimeUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class BiddingCarListActivity : RecyclerDrawerActivity<BiddingCarListViewModel>() {

    companion object {
        const val INTENT_STATUS = "status"
        /**
         * Builds the launch intent. The status extra defaults to "-100", which is the same value
         * initData falls back to and which loadData sends as an empty status.
         */
        fun newInstance(activity: FragmentActivity, status: String = "-100"): Intent {
            return Intent(activity, BiddingCarListActivity::class.java).apply {
                putExtra(INTENT_STATUS, status)
            }
        }
    }

    private var mAdapter = BiddingCarListAdapter(this)
    private var mStartTime = ""
    private var mEndTime = ""
    private var mEnquiryNo = ""
    /**
     * "-100" marks "no choice" for status, countDay, kind and carType, while empty strings play
     * that role for the text and date filters.
     */
    private var mStatus = "-100"
    private var mCountDay = "-100"
    private var mKind = "-100"
    private var mCarType = "-100"
    private var mFollower = ""//跟进人
    private var mVin = ""
    private var mClientName = ""
    private var mBlindBidId = ""

    override fun getViewModel(): BiddingCarListViewModel = BiddingCarListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // This is read before setDrawerData, so the drawer built below receives the launch status
        // as the current value of the tracking status choices.
        mStatus = intent.getStringExtra(INTENT_STATUS) ?: "-100"
        super.initData(savedInstanceState)
        setDrawerData()
    }

    override fun loadData() {
        // Every filter key is always present, and unset filters go out as empty strings. For
        // example, after newInstance with the default, mStatus is "-100" and status is sent as "".
        // When launched with status "2", status is sent as "2". The limit and offset values come
        // from the base class paging.
        val map = ArrayMap<String, Any>()
        map["limit"] = getLimit()
        map["offset"] = getOffset()
        map["startTime"] = mStartTime
        map["endTime"] = mEndTime
        map["enquiryNo"] = mEnquiryNo
        map["status"] = if (mStatus == "-100") "" else mStatus
        map["carType"] = if (mCarType == "-100") "" else mCarType
        map["countDay"] = if (mCountDay == "-100") "" else mCountDay
        map["kind"] = if (mKind == "-100") "" else mKind
        map["userName"] = mFollower
        map["vin"] = mVin
        map["clientName"] = mClientName
        map["ycarId"] = mBlindBidId
        vm.getCarList(map)
    }


    /**
     * Each title and its input share a type number, and btnSure reads the confirmed items by that
     * same number, so a number changed here must change there too: 1 mEnquiryNo, 2 dates, 16 mVin,
     * 7 mBlindBidId, 8 mFollower, 9 mClientName, 3 mCountDay, 4 mStatus, 5 mKind, 6 mCarType.
     */
    private fun setDrawerData() {
        initializeDrawerData {
            it.add(
                DrawerTitleBean(
                    1,
                    getString(R.string.string_inquiry_number),
                    false,
                    false
                )
            )
            it.add(
                DrawerEditBean(
                    1,
                    "",
                    getString(R.string.string_please_input_inquiry_number)
                )
            )
            it.add(
                DrawerTitleBean(
                    2,
                    getString(R.string.string_quote_query_stop_date),
                    false,
                    false
                )
            )
            // The current mStartTime and mEndTime are passed first. The next two values are
            // computed each time the drawer is built: a ZXTimeUtil date with argument -90 in
            // yyyy-MM-dd form followed by 00:00:00, and the current time.
            it.add(
                DrawerDateChooseBean(
                    2,
                    mStartTime,
                    mEndTime,
                    "${ZXTimeUtil.getDateMinusN(-90, "yyyy-MM-dd")} 00:00:00",
                    ZXTimeUtil.getCurrentTime(),
                    0,
                    "",
                    ""
                )
            )
            it.add(DrawerTitleBean(16, "车架号", false, false))
            it.add(DrawerEditBean(16, "", "请输入"))
            it.add(DrawerTitleBean(7, "暗标ID", false, false))
            it.add(DrawerEditBean(7, "", "请输入"))
            it.add(DrawerTitleBean(8, "跟进人", false, false))
            it.add(DrawerEditBean(8, "", "请输入"))
            it.add(DrawerTitleBean(9, "客服", false, false))
            it.add(DrawerEditBean(9, "", "请输入"))

            it.add(DrawerTitleBean(3, "等待时间(天)"))
            // Each choice list is built from a CarUtil text table, and the field's current value
            // is passed in alongside it.
            drawerContentList(it, 3, CarUtil.BIDDING_CAR_WAIT_TIME_TEXT, mCountDay)

            it.add(DrawerTitleBean(4, "跟踪状态"))
            drawerContentList(it,
                4,
                CarUtil.BIDDING_CAR_STATUS_TEXT_FILTRATE,
                mStatus
            )

            it.add(DrawerTitleBean(5, "保险公司"))
            drawerContentList(it, 5, CarUtil.BIDDING_CAR_INSURANCE_TEXT, mKind)

            it.add(DrawerTitleBean(6, "车辆类型"))
            drawerContentList(it, 6, CarUtil.BIDDING_CAR_CAR_TYPE_TEXT, mCarType)
        }
    }

    override fun addSubscriptions() {
        // On success, the result's data list, asserted non-null, is passed to showList. On
        // failure, the message is shown, or an empty string when none is set.
        observeList(
            BiddingCarBean::class.java,
            null,
            false,
            {
                showList(it.data!!)
            },
            {
                showError(it.msg ?: "")
            }
        )
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun settingTitleText(): Int {
        return R.string.string_bid_car_list
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // All filters are cleared first, so any filter absent from sureItems ends up unfiltered.
        // For example, if no DrawerContentBean of type 5 is confirmed, mKind stays "-100" and
        // loadData sends kind as an empty string. Edit items with other type numbers are ignored.
        mEnquiryNo = ""
        mStartTime = ""
        mEndTime = ""
        mStatus = "-100"
        mCountDay = "-100"
        mKind = "-100"
        mCarType = "-100"
        mFollower = ""
        mVin = ""
        mClientName = ""
        mBlindBidId = ""
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> {
                    when (it.type) {
                        1 -> {
                            mEnquiryNo = it.content
                        }
                        16 -> {
                            mVin = it.content
                        }
                        7 -> {
                            mBlindBidId = it.content
                        }
                        8 -> {
                            mFollower = it.content
                        }
                        9 -> {
                            mClientName = it.content
                        }
                    }
                }
                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }
                is DrawerContentBean -> {
                    when (it.type) {
                        4 -> {
                            // For choice items, the selected entry's id becomes the filter value,
                            // so an id of "-100" again means no filter.
                            mStatus = it.id
                        }
                        6 -> {
                            mCarType = it.id
                        }
                        3 -> {
                            mCountDay = it.id
                        }
                        5 -> {
                            mKind = it.id
                        }
                    }
                }
            }
        }
    }

    override fun isShowDrawer(): Boolean = true

    /**
     * Runs on the main thread for event bus posts tagged receiptsChange. It shows the loading
     * state and reloads with the filters currently stored, without resetting them.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsChange")
    fun changeStatus(tag: String) {
        showStatusLoading()
        loadData()
    }

}
