/*
 * Shows one car's service evaluation as a read-only form built from title, text and image rows.
 * newInstance puts the car id into the intent, initData copies it into mCarId, and onLoadData asks
 * the view model for that car's detail. The observer registered in addSubscriptions receives the
 * EvaluationResponse and passes it to showContent, which picks a version-one or version-two
 * layout. Each layout appends its rows, refreshes the list and switches to the content state,
 * while a failed load shows the error message instead.
 */
package com.melleria.interior.mvvm.member.evaluation.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.member.evaluation.viewmodel.EvaluationViewModel
import com.melleria.interior.mvvm.member.mode.response.EvaluationResponse
import com.melleria.interior.util.EvaluationReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

class EvaluationActivity : DesignReceiptsDocumentActivity<EvaluationViewModel>() {

    companion object {
        private const val INTENT_CAR_ID = "carId"

        /**
         * A null carId is stored as given; initData later turns it into an empty string.
         */
        fun newInstance(activity: FragmentActivity, carId: String?): Intent {
            val intent = Intent(activity, EvaluationActivity::class.java)
            intent.putExtra(INTENT_CAR_ID, carId)
            return intent
        }
    }

    override fun getViewModel(): EvaluationViewModel {
        return EvaluationViewModel()
    }

    private var mCarId: String = ""
    override fun initData(savedInstanceState: Bundle?) {
        mCarId = intent.getStringExtra(INTENT_CAR_ID).orEmpty()
        // The id is read before super.initData runs, so any load the base class starts from there
        // already sends the right id.
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // On success a null payload is replaced by an empty EvaluationResponse, so showContent
        // always receives a non-null object; on error the response message is shown in the error
        // state.
        this.observe(EvaluationResponse::class.java, null, false, { resources ->
            showContent(resources.data ?: EvaluationResponse())
        }, { resources ->
            showStatusError(resources.msg)
        })
    }

    override fun onLoadData() {
        vm.getDetail(mCarId)
    }

    override fun getTitleText(): String {
        return "服务评价"
    }

    private fun showContent(response: EvaluationResponse) {
        // Only the exact string "2" selects the second layout; null, "1" or any other version
        // falls back to version one.
        if (response.versionNo == "2") {
            //版本2
            showVersionTwo(response)
            return
        }
        //版本1
        showVersionOne(response)
    }

    /**
     * 版本一
     */
    private fun showVersionOne(response: EvaluationResponse) {
        // Version one shows all four star ratings as plain mapped text. It maps allStar through
        // ALL_STAR_TEXT while the other three use EVALUATION_TEXT, and it ends with a heading for
        // the related pictures.
        addContent(
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", response.carNo),
            DesignTitleTextBean("车辆型号".notModifyTitleSpan(), "brandNo", response.brandNo),

            DesignTitleTextBean("会员名称".notModifyTitleSpan(), "memberName", response.memberName),
            DesignTitleTextBean("会员ID".notModifyTitleSpan(), "memberId", response.memberId),

            DesignTitleTextBean(
                "车辆信息及照片展示".notModifyTitleSpan(),
                "carStar",
                LocalDataAbnormalUtil.dataAbnormal(
                    EvaluationReceipts.EVALUATION_TEXT,
                    response.carStar
                ),
                10f
            ),
            DesignTitleTextBean(
                "付款及提车服务态度".notModifyTitleSpan(),
                "payStar",
                LocalDataAbnormalUtil.dataAbnormal(
                    EvaluationReceipts.EVALUATION_TEXT,
                    response.payStar
                )
            ),
            DesignTitleTextBean(
                "问题相应及过户服务".notModifyTitleSpan(),
                "questionStar",
                LocalDataAbnormalUtil.dataAbnormal(
                    EvaluationReceipts.EVALUATION_TEXT,
                    response.questionStar
                )
            ),
            DesignTitleTextBean(
                "整体满意度、是否推荐".notModifyTitleSpan(),
                "allStar",
                LocalDataAbnormalUtil.dataAbnormal(
                    EvaluationReceipts.ALL_STAR_TEXT,
                    response.allStar
                )
            ),

            DesignTitleTextBean("评价时间".notModifyTitleSpan(), "createTime", response.createTime),
            DesignTitleTextBean(
                "用户评价".notModifyTitleSpan(),
                "appraiseInfo",
                response.appraiseInfo,
                10f
            ),

            DesignTitleBean(
                "相关图片".notModifyTitleSpan(),
                "picPath",
                10f
            )
        )

        val imagePaths = response.picPath

        // A null or empty picPath adds neither images nor the trailing empty image, leaving the
        // picture heading with nothing under it.
        if (!(imagePaths.isNullOrEmpty())) {
            // Paths are comma-separated; for "a.jpg,b.jpg" the loop adds two image rows and
            // getEmptyImage then receives a count of 2.
            val pathList: List<String> = imagePaths.split(",")
            pathList.forEach {
                addContent(
                    DesignImageBean("picPath", it, 0, 2, "-1", false)
                )
            }
            addContent(getEmptyImage("picPath", "-1", pathList.size))
        }
        // Rows are only added above, so the refresh and the switch to the content state come after
        // every row is in place.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * 版本二
     */
    private fun showVersionTwo(response: EvaluationResponse) {
        // Version two has no picture rows. It puts the overall rating first, mapped through
        // EVALUATION_TEXT, and builds the three category rows with getCarText, getPayText and
        // getQuestionText, which append the flagged problems.
        addContent(
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", response.carNo),
            DesignTitleTextBean("车辆型号".notModifyTitleSpan(), "brandNo", response.brandNo),

            DesignTitleTextBean("会员名称".notModifyTitleSpan(), "memberName", response.memberName),
            DesignTitleTextBean("会员ID".notModifyTitleSpan(), "memberId", response.memberId),

            DesignTitleTextBean(
                "本次拍卖整体满意度".notModifyTitleSpan(),
                "allStar",
                LocalDataAbnormalUtil.dataAbnormal(EvaluationReceipts.EVALUATION_TEXT, response.allStar),
                10f
            ),

            DesignTitleTextBean(
                "车辆信息及照片展示".notModifyTitleSpan(),
                "carStar",
                getCarText(response)
            ),
            DesignTitleTextBean(
                "付款及提车服务态度".notModifyTitleSpan(),
                "payStar",
                getPayText(response)
            ),
            DesignTitleTextBean(
                "问题相应及过户服务".notModifyTitleSpan(),
                "questionStar",
                getQuestionText(response)
            ),

            DesignTitleTextBean("评价时间".notModifyTitleSpan(), "createTime", response.createTime),
            DesignTitleTextBean(
                "用户评价".notModifyTitleSpan(),
                "appraiseInfo",
                response.appraiseInfo,
                10f
            )
        )

        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * 返回车辆信息及照片展示
     */
    private fun getCarText(response: EvaluationResponse): String {
        // The star value is mapped to display text first; any flagged problems are appended after
        // it in parentheses.
        val carText =
            LocalDataAbnormalUtil.dataAbnormal(
                EvaluationReceipts.EVALUATION_TEXT,
                response.carStar
            )
        val stringBuilder = StringBuilder()
        // Each flag counts only when it equals the string "1"; null or any other value leaves it
        // out.
        if (response.accidentClear == "1") {
            stringBuilder.append("事故点不清晰、")
        }
        if (response.completeRemark == "1") {
            stringBuilder.append("备注信息不全、")
        }
        // With no flag set, the mapped text is returned alone, with no empty parentheses.
        if (stringBuilder.isEmpty()) return carText
        // deleteCharAt drops the separator after the last reason; with both flags set the result
        // is the mapped text followed by (事故点不清晰、备注信息不全).
        return "${carText}(${stringBuilder.deleteCharAt(stringBuilder.length - 1)})"
    }

    /**
     * 返回付款及提车服务态度
     */
    private fun getPayText(response: EvaluationResponse): String {
        val carText =
            LocalDataAbnormalUtil.dataAbnormal(
                EvaluationReceipts.EVALUATION_TEXT,
                response.payStar
            )
        // Same pattern as getCarText with three payment and pickup flags; if only collectCarPlace
        // and waitTimeLong are "1", the suffix is (提车位置不清晰、等待时间长).
        val stringBuilder = StringBuilder()
        if (response.collectCarAttitude == "1") {
            stringBuilder.append("提车服务态度差、")
        }
        if (response.collectCarPlace == "1") {
            stringBuilder.append("提车位置不清晰、")
        }
        if (response.waitTimeLong == "1") {
            stringBuilder.append("等待时间长、")
        }
        if (stringBuilder.isEmpty()) return carText
        return "${carText}(${stringBuilder.deleteCharAt(stringBuilder.length - 1)})"
    }

    /**
     * 问题相应及过户服务
     */
    private fun getQuestionText(response: EvaluationResponse): String {
        val carText =
            LocalDataAbnormalUtil.dataAbnormal(
                EvaluationReceipts.EVALUATION_TEXT,
                response.questionStar
            )
        // Same pattern for the three question flags; with only refuseTele set, the text becomes
        // the mapped questionStar value followed by (不接电话).
        val stringBuilder = StringBuilder()
        if (response.handleUntimely == "1") {
            stringBuilder.append("处理不及时、")
        }
        if (response.refuseTele == "1") {
            stringBuilder.append("不接电话、")
        }
        if (response.procedureUntimely == "1") {
            stringBuilder.append("邮寄手续不及时、")
        }
        if (stringBuilder.isEmpty()) return carText
        return "${carText}(${stringBuilder.deleteCharAt(stringBuilder.length - 1)})"
    }
}
