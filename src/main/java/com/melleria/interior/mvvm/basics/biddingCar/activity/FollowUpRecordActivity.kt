/*
 * Shows the follow-up feedback history for one bidding car as a read-only list of title and value
 * rows. newInstance packs the car id and kind into the Intent, and initData reads them back into
 * fields. onLoadData passes those fields to the ViewModel's getRecord. The response observed in
 * addSubscriptions is either rendered by showRecord or turned into an error state. showRecord adds
 * three header rows, then four rows per feedback entry, and finally switches the screen to its
 * content state.
 */
package com.melleria.interior.mvvm.basics.biddingCar.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ReceiptsFollowUpRecordResponse
import com.melleria.interior.mvvm.basics.biddingCar.viewmodel.FollowUpRecordViewModel
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.util.CarUtil
import com.melleria.interior.util.LocalDataAbnormalUtil

class FollowUpRecordActivity : DesignReceiptsActivity<FollowUpRecordViewModel>() {
    companion object {
        const val INTENT_PA_CAR_ID = "paCarId"
        const val INTENT_KIND = "kind"

        /**
         * kind may be null here; initData turns a missing or null extra into an empty string.
         */
        fun newInstance(activity: FragmentActivity, paCarId: String, kind: String?): Intent {
            return Intent(activity, FollowUpRecordActivity::class.java).apply {
                putExtra(INTENT_PA_CAR_ID, paCarId)
                putExtra(INTENT_KIND, kind)
            }
        }
    }

    private var mPaCarId = ""
    private var mKind = ""

    override fun getViewModel(): FollowUpRecordViewModel {
        return FollowUpRecordViewModel()
    }

    override fun getTitleText(): String {
        return getString(R.string.string_follow_up_feedback_record)
    }

    /**
     * Null or absent extras become "", so getRecord always receives non-null strings.
     */
    override fun initData(bundle: Bundle?) {
        mPaCarId = intent.getStringExtra(INTENT_PA_CAR_ID) ?: ""
        mKind = intent.getStringExtra(INTENT_KIND) ?: ""
        // The extras are read before calling super.initData, so both fields already hold their
        // values if the base initialization goes on to load data.
        super.initData(bundle)
    }

    override fun addSubscriptions() {
        // A success with null data still renders, using an empty response, so only the header rows
        // appear with empty values.
        observe(ReceiptsFollowUpRecordResponse::class.java, success = {
            showRecord(it.data ?: ReceiptsFollowUpRecordResponse())
        },
            fail = {
                if (it.code != 200) {
                    // A failure whose code is not 200 shows the server's message, or an empty
                    // string if it has none.
                    showStatusError(it.msg ?: "")
                } else {
                    // A failure that still carries code 200 gets a fixed message saying that no
                    // follow-up records were obtained.
                    showStatusError("未获取到跟踪反馈记录")
                }
            })
    }

    private fun showRecord(it: ReceiptsFollowUpRecordResponse) {
        addContent(
            DesignTitleTextBean(title = "询价编号".notModifyTitleSpan(), "enquiryNo", it.enquiryNo),
            DesignTitleTextBean(title = "车牌号".notModifyTitleSpan(), "carNo", it.carNo),
            DesignTitleTextBean(title = "车辆型号".notModifyTitleSpan(), "brandNo", it.brandNo),
        )

        // The index suffix keeps the row keys distinct across entries, so two entries produce
        // addTime0 and addTime1. A null list adds no entry rows.
        it.list?.forEachIndexed { index, bean ->
            addContent(
                DesignTitleTextBean(title = "反馈时间".notModifyTitleSpan(), "addTime${index}", bean.addTime, 10f),
                DesignTitleTextBean(title = "跟踪状态".notModifyTitleSpan(), "status${index}", LocalDataAbnormalUtil.dataAbnormalStatus(CarUtil.BIDDING_CAR_STATUS_TEXT, bean.status)),
                DesignTitleTextBean(title = "反馈内容".notModifyTitleSpan(), "remark${index}", bean.remark),
                DesignTitleTextBean(title = "跟进人".notModifyTitleSpan(), "addUserName${index}", bean.addUserName),
            )
        }

        // All rows are added first and the list is refreshed once, before the content state is
        // shown.
        notifyDataChanged(-1)
        showStatusContent()
    }

    override fun onLoadData() {
        vm.getRecord(mPaCarId, mKind)
    }
}
