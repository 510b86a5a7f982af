/*
 * Shows a read-only attendance deduction breakdown for one payroll record passed in through the
 * launching Intent. newInstance packs a PayrollResponse as a Parcelable extra, and initData reads
 * it back into mResponse before the base initialization runs. onLoadData then builds twelve title
 * and value rows from its fields with addContent, refreshes, and switches to the content state. No
 * request is made and nothing is observed from the view model.
 */
package com.melleria.interior.mvvm.oracleHRMS.wageManagement.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.oracleHRMS.mode.response.PayrollResponse
import com.melleria.interior.mvvm.oracleHRMS.wageManagement.viewModel.ChargesDetailViewModel

//考勤扣款
class ChargesDetailActivity : DesignReceiptsActivity<ChargesDetailViewModel>() {

    /**
     * Set in initData and read by showContent; reading a lateinit property before it is assigned
     * throws.
     */
    private lateinit var mResponse: PayrollResponse

    override fun getViewModel(): ChargesDetailViewModel {
        return ChargesDetailViewModel()
    }

    override fun addSubscriptions() {

    }

    override fun getTitleText(): String {
        return "考勤扣款"
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra yields null, so an empty PayrollResponse is used instead and the rows
        // still render.
        mResponse = intent.getParcelableExtra(INTENT_CHARGES_RESPONSE) ?: PayrollResponse()
        // Assigned before calling the base initialization so the field is ready for any base step
        // that leads to reading it.
        super.initData(savedInstanceState)
    }

    /**
     * Nothing to fetch: every shown value comes from the Intent.
     */
    override fun onLoadData() {
        showContent()
    }

    private fun showContent() {
        // Each row pairs a non-editable title span with a key named after the PayrollResponse
        // field and that field's value; only the late count row passes an extra 10f argument.
        addContent(
            DesignTitleTextBean(
                "事假天数".notModifyTitleSpan(),
                "personalDays",
                mResponse.personalDays
            ),
            DesignTitleTextBean(
                "病假天数".notModifyTitleSpan(),
                "diseaseDays",
                mResponse.diseaseDays
            ),
            DesignTitleTextBean(
                "事假扣款".notModifyTitleSpan(),
                "personalDeductions",
                mResponse.personalDeductions
            ),
            DesignTitleTextBean(
                "病假扣款".notModifyTitleSpan(),
                "diseaseDeductions",
                mResponse.diseaseDeductions
            ),
            DesignTitleTextBean(
                "迟到次数".notModifyTitleSpan(),
                "lateNumber",
                mResponse.lateNumber,
                10f
            ),
            DesignTitleTextBean(
                "早退时长".notModifyTitleSpan(),
                "earlyTime",
                mResponse.earlyTime
            ),
            DesignTitleTextBean(
                "旷工时长".notModifyTitleSpan(),
                "absenteeismTime",
                mResponse.absenteeismTime
            ),
            DesignTitleTextBean(
                "漏打卡次数".notModifyTitleSpan(),
                "missedClocks",
                mResponse.missedClocks
            ),
            DesignTitleTextBean(
                "迟到扣款".notModifyTitleSpan(),
                "lateDeductions",
                mResponse.lateDeductions
            ),
            DesignTitleTextBean(
                "早退扣款".notModifyTitleSpan(),
                "earlyDeductions",
                mResponse.earlyDeductions
            ),
            DesignTitleTextBean(
                "旷工扣款".notModifyTitleSpan(),
                "absenteeismDeductions",
                mResponse.absenteeismDeductions
            ),
            DesignTitleTextBean(
                "漏打卡扣款".notModifyTitleSpan(),
                "missedDeductions",
                mResponse.missedDeductions
            )
        )
        notifyDataChanged(-1)
        showStatusContent()
    }

    companion object {

        /**
         * Shared by newInstance and initData; changing it in one place only makes initData fall
         * back to an empty response.
         */
        private const val INTENT_CHARGES_RESPONSE = "chargesResponse"

        fun newInstance(activity: FragmentActivity, response: PayrollResponse): Intent {
            return Intent(activity, ChargesDetailActivity::class.java).apply {
                putExtra(INTENT_CHARGES_RESPONSE, response)
            }
        }
    }
}
