/*
 * Shows a read-only detail page for one wholesale package. The launch intent supplies a package id
 * and a business-type code, and onLoadData asks the view model for the detail by that id. The
 * response observed in addSubscriptions is turned into an ordered list of title/value rows by
 * showDetail. mCarId and mCarType are set in initData and read later by loading, row building and
 * click handling. Tapping the car-count row opens the car list for this package.
 */
package com.melleria.interior.mvvm.basics.carManager.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.mvvm.basics.carManager.viewmodel.PlaidDetailViewModel
import com.melleria.interior.mvvm.basics.mode.response.SecondCarPlaidDetailResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.receipts.plaid.activity.PlaidCarListActivity
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

/**
 * @describe 批售包详情
 *
 */
class PlaidDetailActivity : DesignReceiptsActivity<PlaidDetailViewModel>() {
    companion object {

        const val INTENT_CAR_ID = "carId"
        const val INTENT_CAR_TYPE = "carType"

        /**
         * Builds the launch intent and stores a null carId or carType as given. initData later
         * turns a missing type into "3", and onLoadData sends a missing id as "".
         */
        fun newInstance(activity: FragmentActivity, carId: String?, carType: String?) =
            Intent(activity, PlaidDetailActivity::class.java).apply {
                putExtra(INTENT_CAR_ID, carId)
                putExtra(INTENT_CAR_TYPE, carType)
            }
    }

    private var mCarId: String? = ""
    /**
     * Business-type code. It stays "3" unless the intent carries another value, and the value "4"
     * adds the entrusting-party row in showDetail.
     */
    private var mCarType: String = "3"

    override fun getViewModel(): PlaidDetailViewModel = PlaidDetailViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        mCarId = intent.getStringExtra(INTENT_CAR_ID)
        mCarType = intent.getStringExtra(INTENT_CAR_TYPE) ?: "3"
        // The extras are read before delegating to super.initData, so mCarId and mCarType already
        // hold the intent values for anything the base class runs from there.
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // The first callback handles a successful response and the second handles an error,
        // showing a null msg as an empty message. The third callback is left empty. A null data
        // payload becomes an empty response, so the page still renders with every field blank
        // instead of failing.
        observe(
            SecondCarPlaidDetailResponse::class.java, {
                showDetail(it.data ?: SecondCarPlaidDetailResponse())
            }, {
                showStatusError(it.msg ?: "")
            }, {
            })
    }

    /**
     * Appends rows in display order, showing each null field as "", then refreshes the list once
     * and switches the page to its content state.
     */
    private fun showDetail(data: SecondCarPlaidDetailResponse) {
        // The type row's text does not come from the response; it comes from
        // LocalDataAbnormalUtil.dataAbnormal given ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT and
        // mCarType.
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("业务类型"),
                key = null, value = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                    mCarType
                )
            )
        )
        addContent(DesignTitleTextBean(title = notModifyTitleSpan("批售包ID"), key = null, value = data.carId ?: ""))
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("批售包名称"),
                key = null, value = data.brandNo ?: ""
            )
        )
        // This is the only DesignSpinnerBean added, so it is the one row onViewClick reacts to.
        // Its value is the package carId and its shown text is the car count, with a null count
        // shown as "".
        addContent(
            DesignSpinnerBean(
                title = notModifyTitleSpan("车辆数"),
                key = "carCount",
                value = data.carId ?: "",
                valueText = (data.carCount ?: "").toString()
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("首次上拍时间"),
                key = null, value = data.paiMaiTime ?: ""
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("提车时间"),
                key = null, value = data.tiCheTime ?: ""
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("中标时间"),
                key = null, value = data.bidTime ?: ""
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("中标人"),
                key = null, value = data.bidUserName ?: ""
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("中标人联系方式"),
                key = "bidUserTele",
                value = data.bidUserTele ?: ""
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("所属客服"),
                key = null, value = data.clientName ?: ""
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("客服联系方式"),
                key = null, value = data.clientTele ?: ""
            )
        )
        // Only type "4" gets the entrusting-party row, so for any other type the remark row
        // directly follows the customer-service phone row.
        if (mCarType == "4") {
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("委托方名称"),
                    key = null, value = data.wtName ?: ""
                )
            )
        }
        // Unlike the other fields, the remark is rendered as HTML and set 10 apart from the row above.
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("提车备注"),
                key = null, value = data.data2.getHtmlToSpanned(),
                marginTop = 10f
            )
        )
        notifyDataChanged(-1)
        showStatusContent()
    }

    override fun onLoadData() {
        // A null id is sent as an empty string rather than skipping the request.
        vm.getDetail(mCarId ?: "")
    }

    override fun getTitleText(): String = "批售包详情"

    /**
     * The position indexes getContentList, which holds the rows in the order showDetail added
     * them. Clicks on rows that are not the spinner do nothing.
     */
    override fun onViewClick(position: Int) {
        val item = getContentList()[position]
        // Opens the package's car list, passing the current business type and the clicked row's
        // valueContent.
        if (item is DesignSpinnerBean) {
            //批售包下的车辆
            launchActivity(
                PlaidCarListActivity.newInstance(
                    this,
                    mCarType,
                    item.valueContent ?: ""
                )
            )
        }

    }
}
