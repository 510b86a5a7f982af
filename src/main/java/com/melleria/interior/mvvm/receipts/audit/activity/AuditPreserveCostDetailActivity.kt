/*
 * Shows a maintenance-cost receipt for audit as a read-only list of rows, and sends taps on some
 * rows to other screens. onLoadData asks the view model for a combined response. showContent
 * stores that response in mCostDetailType and hands the receipt and the type list to showDetail.
 * showDetail builds the rows, records mPreId and sets a reject/pass bottom bar. The click handlers
 * later read mCostDetailType and mPreId, so they depend on showContent having run first.
 */
package com.melleria.interior.mvvm.receipts.audit.activity

import android.view.Gravity
import com.melleria.interior.R
import com.melleria.interior.mode.bean.intent.ImageTypeIntent
import com.melleria.interior.mode.bean.recycle.ReceiptsPreserveSingleDetailBean
import com.melleria.interior.mode.bean.recycle.ReceiptsPreserveTypeBean
import com.melleria.interior.mode.bean.response.ReceiptsPreserveCostDetailResponse
import com.melleria.interior.mode.bean.zip.ReceiptsPreserveCostDetailTypeZip
import com.melleria.interior.mvvm.basics.carManager.activity.ImageUploadActivity
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.auditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.oam.financialCost.activity.TrailerOutsourcingActivity
import com.melleria.interior.mvvm.receipts.accident.activity.PreserveSingleDetailActivity
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import java.math.BigDecimal
import java.util.UUID

/**
 * 类的主要内容：审核保养费用单据详情
 */
class AuditPreserveCostDetailActivity : AuditReceiptsBaseActivity() {

    /**
     * Set only in showContent; reading it in onDocumentClickImp before data has arrived throws,
     * because it is lateinit.
     */
    private lateinit var mCostDetailType: ReceiptsPreserveCostDetailTypeZip
    override fun getResponseBean(): ReceiptsPreserveCostDetailTypeZip = ReceiptsPreserveCostDetailTypeZip()

    override fun showContent(response: Any?) {
        response ?: return
        // After the cast, response is smart-cast, which lets the next line read response.response
        // directly.
        mCostDetailType = response as ReceiptsPreserveCostDetailTypeZip
        showDetail(response.response, mCostDetailType.typeList)
    }

    override fun onLoadData() {
        // A null id or bill number is sent as an empty string rather than skipped.
        vm.getReceiptsAuditDetailType(mId ?: "", mBillNo ?: "", mDataType, mBillType)
    }

    /**
     * Only image-upload rows react; the row's titleId chooses the target screen.
     */
    override fun onDocumentClickImp(operationCode: Int, position: Int) {
        val item = getContentList()[position]
        if (item is DesignImageUploadBean) {
            when (item.titleId) {
                R.string.string_cost_pick -> {
                    //常规费用凭证
                    val imageTotalMap = linkedMapOf<String, Int>()
                    // Skips every type entry whose codeId is null or differs from the receipt's
                    // preType; for preType "101" only the entry with codeId "101" contributes
                    // images.
                    mCostDetailType.typeList?.forEach {
                        if (it.codeId == null || it.codeId != mCostDetailType.response?.preType) return@forEach
                        it.imgList?.forEach { type ->
                            if (type.codeNumber == null) return@forEach
                            // Maps each image codeNumber to DocumentUtil's total for it; a
                            // repeated codeNumber overwrites the earlier value but keeps its first
                            // position in the linked map.
                            imageTotalMap[type.codeNumber!!] =
                                DocumentUtil.getImageTotalMapText(type.codeNumber!!)
                        }
                    }
                    // Opens the upload screen for this receipt's preId, using an empty string when
                    // showDetail has not set one.
                    launchActivity(
                        ImageUploadActivity.newInstance(
                            this,
                            "1",
                            mPreId ?: "",
                            102,
                            R.string.string_preserve_cost,
                            false,
                            ImageTypeIntent(imageTotalMap)
                        )
                    )
                }
                // The feedback screen reads this preId from its intent and loads its photos with
                // it.
                R.string.string_trailer_feedback_images -> {
                    launchActivity(
                        AuditPreserveCostTrailerFeedbackActivity.newInstance(
                            this,
                            mPreId
                        )
                    )
                }
            }
        }
    }

    /**
     * Only spinner rows react; their key decides the target: "preserveCostItem" for cost items,
     * "reId" for the linked receipt.
     */
    override fun onViewClick(position: Int) {
        val item = getContentList()[position]
        if (item is DesignSpinnerBean) {
            when (item.key) {
                "preserveCostItem" -> {
                    // The cast expects the row tag to be a cost-item detail bean; showDetail
                    // builds these rows with the detail entry as the last argument.
                    launchActivity(
                        PreserveSingleDetailActivity.newInstance(
                            this,
                            5,
                            arrayListOf(),
                            item.tag as ReceiptsPreserveSingleDetailBean,
                            mPreId
                        )
                    )
                }
                "reId" -> {
                    // Opens the outsourcing screen in mode 3 with the row's valueContent.
                    launchActivity(
                        TrailerOutsourcingActivity.newInstance(
                            this,
                            3,
                            item.valueContent
                        )
                    )
                }
            }
        }
    }


    private fun showDetail(
        response: ReceiptsPreserveCostDetailResponse?,
        typeList: List<ReceiptsPreserveTypeBean>?
    ) {
        // With no receipt, an error status is shown and no rows or bottom bar are added.
        if (response == null) {
            showStatusError("没有获取到单据数据,请联系后台人员")
            return
        }
        setVersionCode(response.versionCode)
        // Kept for the click handlers, which pass it to the upload and feedback screens.
        mPreId = response.preId
        // Sums prices with BigDecimal to avoid binary rounding; a null price counts as zero, so
        // "120.5", null and "30" give 150.5.
        var cost = BigDecimal("0.0")
        response.detailList?.forEach {
            // Each item gets a fresh random localId on every load, which its cost-item row then
            // carries.
            it.localId = UUID.randomUUID().toString()
            cost = cost.add(BigDecimal(it.price ?: "0.0"))
        }
        var typeName: String? = null
        // typeName stays null when the list is empty, preType is null or nothing matches; if
        // several entries share a codeId, the last one wins.
        if (typeList != null && typeList.isNotEmpty() && response.preType != null) {
            typeList.forEach {
                if (it.codeId == response.preType) {
                    typeName = it.codeName
                }
            }
        }
        addContent(
            //费用类型
            DesignTitleTextBean(
                "费用类型".notModifyTitleSpan(),
                "preType", typeName.notModifyContentSpan()
            ),
            //是否不可修复车
            DesignTitleTextBean(
                "是否不可修复车".notModifyTitleSpan(),
                "elvCarFlag",
                LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.SCRAP_CAR_TEXT,
                    response.elvCarFlag
                ).notModifyContentSpan(),
                10f
            ),
            //费用项目
            DesignTitleBean("费用项目".notModifyTitleSpan(), "preProject")
        )
        // One spinner row per cost item, keyed "preserveCostItem" so onViewClick can route it.
        response.detailList?.forEach {
            addContent(
                DesignSpinnerBean(
                    it.name.notModifyTitleSpan(), "preserveCostItem",
                    it.localId, ("¥" + it.price).notModifyContentSpan(), 0f, false, null, it
                )
            )
        }
        addContent(
            DesignNoteBean("费用合计:¥" + cost.toDouble(), "total", Gravity.END)
        )
        //关联单据
        if (!response.reId.isNullOrEmpty()) {
            // The linked-receipt row is added only when reId is non-empty.
            addContent(
                DesignSpinnerBean(
                    "关联单据".notModifyTitleSpan(), "reId", response.reId,
                    response.reTitle.notModifyContentSpan(), 0f, false
                )
            )
        }
        //图片
        if (response.preType == "102") {
            // For preType "102" there is only the feedback image entry, so the count passed to
            // getDesignImageUploadEmpty is 1.
            val maxImage = 1
            addContent(
                DesignTitleBean("图片上传", "image", 1f),
                DesignImageUploadBean(
                    "-1",
                    R.mipmap.icon_trailer_feedback,
                    R.string.string_trailer_feedback_images,
                    "",
                    102,
                    false,
                    LinkedHashMap(),
                    isSpecialHandling = true
                )
            )
            addContent(getDesignImageUploadEmpty(maxImage))
        } else {
            // Other types show both the voucher and the feedback entries, so the count is 2.
            val maxImage = 2
            addContent(
                DesignTitleBean("图片上传", "image", 1f),
                DesignImageUploadBean(
                    "-1", R.mipmap.icon_cost_voucher,
                    R.string.string_cost_pick, "",
                    102,
                    false,
                    LinkedHashMap(),
                    isSpecialHandling = true
                ),
                DesignImageUploadBean(
                    "-1",
                    R.mipmap.icon_trailer_feedback,
                    R.string.string_trailer_feedback_images,
                    "",
                    102,
                    false,
                    LinkedHashMap(),
                    isSpecialHandling = true
                )
            )
            addContent(getDesignImageUploadEmpty(maxImage))
        }

        //审核意见
        addContent(
            DesignTitleEditMultiLineBean(
                auditRemarkTitleSpan, "receiptsAuditIdeaKey", ""
            )
        )
        // Rows are shown and the whole list is refreshed before the bottom bar is set.
        showStatusContent()
        notifyDataChanged(-1)
        settingBottomAction(
            ReceiptsEditBottomConfig(
                3,
                R.string.string_reject, R.string.string_pass
            )
        )
    }
}
