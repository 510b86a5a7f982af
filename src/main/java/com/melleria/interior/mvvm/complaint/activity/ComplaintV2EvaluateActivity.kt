/*
 * Shows a read-only evaluation for one complaint receipt. The receipt id arrives through the
 * launch Intent, onLoadData asks the view model for the evaluation, and the subscription hands the
 * response to showContent. showContent picks one of two fixed layouts by the response's version,
 * passes the rows to addContent, and then switches to the content state. Every rating row receives
 * the response value in two ways: directly, and through LocalDataAbnormalUtil.dataAbnormal with
 * the same EVALUATION_TEXT table. EVALUATION_TEXT is also passed as the row's final argument, so
 * both layouts resolve values the same way.
 */
package com.melleria.interior.mvvm.complaint.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ComplaintV2EvaluateResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignMultipleChoiceBean
import com.melleria.interior.mvvm.common.bean.DesignRatingBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleRatingBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV2EvaluateViewModel
import com.melleria.interior.util.ComplaintReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

class ComplaintV2EvaluateActivity : DesignReceiptsActivity<ComplaintV2EvaluateViewModel>() {
    companion object {
        private const val INTENT_RECEIPTS_ID = "receiptsId"

        /**
         * Builds the launch Intent. A null receiptsId is stored as-is and becomes an empty string
         * when initData reads it.
         */
        fun newInstance(activity: FragmentActivity, receiptsId: String?): Intent {
            val intent = Intent(activity, ComplaintV2EvaluateActivity::class.java)
            intent.putExtra(INTENT_RECEIPTS_ID, receiptsId)
            return intent
        }
    }

    override fun getViewModel(): ComplaintV2EvaluateViewModel {
        return ComplaintV2EvaluateViewModel()
    }

    /**
     * Receipt id that is sent to getData. It stays empty when the caller passed no id.
     */
    private var mReceiptsId = ""

    override fun initData(savedInstanceState: Bundle?) {
        // The id is read before delegating to the base initData, so it is already set for any
        // loading that the base setup starts.
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A successful response with null data still renders, using a default
        // ComplaintV2EvaluateResponse so the screen shows empty rows. Errors switch to the error
        // state with the server message.
        observe(ComplaintV2EvaluateResponse::class.java, null, false, {
            showContent(it.data ?: ComplaintV2EvaluateResponse())
        }, {
            showStatusError(it.msg)
        })
    }

    override fun onLoadData() {
        // Uses whatever id initData stored, including an empty string.
        vm.getData(mReceiptsId)
    }

    override fun getTitleText(): String {
        return "评价"
    }

    private fun showContent(response: ComplaintV2EvaluateResponse) {
        // Only the exact string "1" selects the grouped layout. Any other version, including null,
        // empty or "2", falls through to showContentV2.
        if (response.version == "1") {
            showContentV1(response)
        } else {
            showContentV2(response)
        }
        // Called after the rows are added, so the content state appears with its rows already in
        // place.
        showStatusContent()
    }

    /**
     * Older layout: two titled groups of ratings followed by a free-text remark. Within a group,
     * the two trailing float arguments depend on the row's position. The first row passes 15f then
     * 7.5f, a middle row passes 7.5f and 7.5f, and the last row passes 7.5f then 15f. Keep this
     * pattern when adding or removing rows. The keys colonyAttitude, agingTreatment and
     * agingResult are reused by showContentV2 under different labels, so the same response fields
     * back both layouts.
     */
    private fun showContentV1(response: ComplaintV2EvaluateResponse) {
        addContent(
            DesignTitleBean("服务态度", "serviceGroup", bgColor = R.color.color_00FFFFFF),
            DesignRatingBean(
                "专属客服:",
                "clientAttitude",
                response.clientAttitude,
                0f,
                false,
                LocalDataAbnormalUtil.dataAbnormal(
                    ComplaintReceipts.EVALUATION_TEXT,
                    response.clientAttitude
                ),
                false,
                15f,
                7.5f,
                ComplaintReceipts.EVALUATION_TEXT
            ),
            DesignRatingBean(
                "属地售后:",
                "colonyAttitude",
                response.colonyAttitude,
                0f,
                false,
                LocalDataAbnormalUtil.dataAbnormal(
                    ComplaintReceipts.EVALUATION_TEXT,
                    response.colonyAttitude
                ),
                false,
                7.5f,
                7.5f,
                ComplaintReceipts.EVALUATION_TEXT
            ),
            DesignRatingBean(
                "投诉专岗:",
                "complaintAttitude",
                response.complaintAttitude,
                0f,
                false,
                LocalDataAbnormalUtil.dataAbnormal(
                    ComplaintReceipts.EVALUATION_TEXT,
                    response.complaintAttitude
                ),
                false,
                7.5f,
                15f,
                ComplaintReceipts.EVALUATION_TEXT
            ),
            DesignTitleBean("其他服务", "serviceOtherGroup", bgColor = R.color.color_00FFFFFF),
            DesignRatingBean(
                "处理时效:",
                "agingTreatment",
                response.agingTreatment,
                0f,
                false,
                LocalDataAbnormalUtil.dataAbnormal(
                    ComplaintReceipts.EVALUATION_TEXT,
                    response.agingTreatment
                ),
                false,
                15f,
                7.5f,
                ComplaintReceipts.EVALUATION_TEXT
            ),
            DesignRatingBean(
                "处理结果:",
                "agingResult",
                response.agingResult,
                0f,
                false,
                LocalDataAbnormalUtil.dataAbnormal(
                    ComplaintReceipts.EVALUATION_TEXT,
                    response.agingResult
                ),
                false,
                7.5f,
                15f,
                ComplaintReceipts.EVALUATION_TEXT
            ),
            DesignTitleTextBean("意见建议", "remark", response.remark, 10f),
        )
    }

    /**
     * Newer layout: six titled ratings, each in its own row with no group headers and no spacing
     * arguments, followed by one answer row. It reads firstTime, rationality and opacity, which
     * the older layout ignores, and leaves out clientAttitude, complaintAttitude and remark. The
     * final row turns chooseUs into display text by matching it against the ids "1" and "0" of two
     * fixed options. That text is then passed through notModifyContentSpan before it becomes the
     * row content.
     */
    private fun showContentV2(response: ComplaintV2EvaluateResponse) {
        addContent(
            DesignTitleRatingBean(
                "首次响应速度(接到投诉后联系您的及时性)",
                "firstTime",
                response.firstTime,
                0f,
                false,
                LocalDataAbnormalUtil.dataAbnormal(
                    ComplaintReceipts.EVALUATION_TEXT,
                    response.firstTime
                ),
                false,
                ComplaintReceipts.EVALUATION_TEXT
            ),
            DesignTitleRatingBean(
                "公司人员的沟通态度",
                "colonyAttitude",
                response.colonyAttitude,
                0f,
                false,
                LocalDataAbnormalUtil.dataAbnormal(
                    ComplaintReceipts.EVALUATION_TEXT,
                    response.colonyAttitude
                ),
                false,
                ComplaintReceipts.EVALUATION_TEXT
            ),
            DesignTitleRatingBean(
                "问题解决的效率",
                "agingTreatment",
                response.agingTreatment,
                0f,
                false,
                LocalDataAbnormalUtil.dataAbnormal(
                    ComplaintReceipts.EVALUATION_TEXT,
                    response.agingTreatment
                ),
                false,
                ComplaintReceipts.EVALUATION_TEXT
            ),
            DesignTitleRatingBean(
                "解决方案的合理性",
                "rationality",
                response.rationality,
                0f,
                false,
                LocalDataAbnormalUtil.dataAbnormal(
                    ComplaintReceipts.EVALUATION_TEXT,
                    response.rationality
                ),
                false,
                ComplaintReceipts.EVALUATION_TEXT
            ),
            DesignTitleRatingBean(
                "处理过程的透明度(是否及时告知进展)",
                "opacity",
                response.opacity,
                0f,
                false,
                LocalDataAbnormalUtil.dataAbnormal(
                    ComplaintReceipts.EVALUATION_TEXT,
                    response.opacity
                ),
                false,
                ComplaintReceipts.EVALUATION_TEXT
            ),
            DesignTitleRatingBean(
                "最终结果的满意程度",
                "agingResult",
                response.agingResult,
                0f,
                false,
                LocalDataAbnormalUtil.dataAbnormal(
                    ComplaintReceipts.EVALUATION_TEXT,
                    response.agingResult
                ),
                false,
                ComplaintReceipts.EVALUATION_TEXT
            ),
            DesignTitleTextBean(
                "您是否会再次选择我们的服务", "chooseUs", (DesignMultipleChoiceBean.getMultipleChoiceTextById(
                    listOf(
                        DesignMultipleChoiceBean.MultipleChoiceData("1", "是"),
                        DesignMultipleChoiceBean.MultipleChoiceData("0", "否"),
                    ), response.chooseUs
                )).notModifyContentSpan()
            ),
        )
    }
}
