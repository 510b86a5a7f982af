/*
 * Shows a read-only detail page for a single car. The intent carries the car id, onLoadData
 * requests the detail from the view model, and showDetail lays out the observed
 * SecondCarPlaidDetailResponse as title/value rows. Unlike the package page, the business type is
 * fixed at "2", the entrusting-party row is always present and the remark is plain text. The bid
 * winner's phone row is the only clickable one, and tapping it dials that number.
 */
package com.melleria.interior.mvvm.basics.carManager.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.mvvm.basics.carManager.viewmodel.SecondCarDetailViewModel
import com.melleria.interior.mvvm.basics.mode.response.SecondCarPlaidDetailResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.tools.makeCall
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

/**
 * @describe 车辆详情
 *
 */
class SecondCarDetailActivity : DesignReceiptsActivity<SecondCarDetailViewModel>() {
    companion object {

        const val INTENT_CAR_ID = "carId"

        /**
         * carId may be null, and onLoadData then sends "" as the id.
         */
        fun newInstance(activity: FragmentActivity, carId: String?) =
            Intent(activity, SecondCarDetailActivity::class.java).apply {
                putExtra(INTENT_CAR_ID, carId)
            }
    }

    private var mCarId: String? = ""

    override fun getViewModel(): SecondCarDetailViewModel = SecondCarDetailViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // Read before super.initData so mCarId holds the intent value for anything the base class
        // runs from there.
        mCarId = intent.getStringExtra(INTENT_CAR_ID)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // On success with null data, an empty response is used, so every row shows "". An error
        // with a null msg shows an empty message, and the third callback does nothing.
        observe(
            SecondCarPlaidDetailResponse::class.java, {
                showDetail(it.data ?: SecondCarPlaidDetailResponse())
            }, {
                showStatusError(it.msg ?: "")
            }, {
            })
    }

    private fun showDetail(data: SecondCarPlaidDetailResponse) {
        // The type text is looked up with the fixed code "2" instead of a value from the intent or
        // the response.
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("业务类型"),
                key = null, value = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                    "2"
                )
            )
        )
        addContent(DesignTitleTextBean(title = notModifyTitleSpan("车牌号"), key = null, value = data.carNo ?: ""))
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("车辆型号"),
                key = null, value = data.brandNo ?: ""
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("车架号"),
                key = null, value = data.vin ?: ""
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("车辆所在地"),
                key = null, value = data.place ?: ""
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
        // This title is a plain string instead of notModifyTitleSpan. isCanClick together with the
        // key "bidUserTele" marks the row that onViewClick matches to place a call.
        addContent(
            DesignTitleTextBean(
                title = "中标人联系方式",
                key = "bidUserTele",
                isCanClick = true,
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
        // Added for every car, whereas the package page adds this row only for type "4".
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("委托方名称"),
                key = null, value = data.wtName ?: ""
            )
        )
        // The remark is shown as its raw string, with a null value shown as "", no HTML conversion
        // and no extra top margin.
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("提车备注"),
                key = null, value = data.data2 ?: ""
            )
        )
        // Called once after the last row is added, then the page switches to its content state.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * The request always goes out, with a null id sent as "".
     */
    override fun onLoadData() {
        vm.getDetail(mCarId ?: "")
    }

    override fun getTitleText(): String = "车辆详情"

    override fun onViewClick(position: Int) {
        // Every row added here is a DesignTitleTextBean, so the key check decides what happens.
        // All other rows have a null key, and clicks on them do nothing.
        val item = getContentList()[position]
        if (item is DesignTitleTextBean) {
            // Only the bid winner's phone row triggers a call, and the number passed to makeCall
            // is that row's valueContent.
            if (item.key == "bidUserTele") {
                makeCall(this, item.valueContent)
            }
        }
    }
}
