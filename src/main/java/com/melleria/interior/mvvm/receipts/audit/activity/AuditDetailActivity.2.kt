package com.melleria.interior.mvvm.receipts.audit.activity

import com.melleria.basics.ktx.htmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.requst.ReceiptsCarCashPledgeRequest
import com.melleria.interior.mode.bean.response.ReceiptsAuditDetailResponse
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.VehicleDepositRefundReceipts

class AuditDetailActivity : AuditReceiptsBaseActivity() {

    /**
     * Read by auditCarCashPledge, so it must be assigned before that runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mResponse: ReceiptsAuditDetailResponse

    /**
     * Builds the submit request from mResponse and the on-screen rows. It returns null after
     * showing a message when a required choice is missing, so callers must treat null as "do not
     * submit".
     */
    private fun auditCarCashPledge(): ReceiptsCarCashPledgeRequest? {
        val request = ReceiptsCarCashPledgeRequest()
        // These three fields are copied whether or not the bill is editable. A read-only bill
        // therefore yields a request carrying only them.
        request.versionControl = mResponse.versionControl
        request.applyReason = mResponse.applyReason
        request.carType = mResponse.carType
        // Only an editable bill copies the remaining fields, reads the rows and is validated.
        // Read-only bills skip the checks below entirely.
        if (mResponse.isCanEdit) {

            request.billNo = mResponse.billNo
            request.id = mResponse.id
            request.preId = mResponse.preId
            request.rellBillId = mResponse.rellBillId

            request.carNo = mResponse.carNo
            request.brandNo = mResponse.brandNo

            request.rellMoney = mResponse.rellMoney

            request.cutPayment = mResponse.cutPayment

            request.ramark = mResponse.ramark
            request.bankNo = mResponse.bankNo
            request.bankName = mResponse.bankName

            request.carCount = mResponse.carCount
            request.versionCode = mResponse.versionCode
            request.isOverdue = mResponse.isOverdue
            request.isComplaints = mResponse.isComplaints
            // Row values override the values copied above; for example, an edited applyReason
            // replaces mResponse.applyReason. Rows that are not DesignBaseBean, or whose key
            // matches no branch, are ignored.
            contentList.forEach { content ->
                if (content is DesignBaseBean) {
                    when (content.key) {
                        //申请理由
                        "applyReason" -> {
                            request.applyReason = content.valueContent
                        }
                        //实退金额
                        "realityCutPayment" -> {
                            // Empty or non-numeric text becomes null instead of throwing. For
                            // example, "12.5" gives 12.5 and "abc" gives null; downMoney and
                            // payMoney below behave the same way.
                            request.realityCutPayment = content.valueContent?.toDoubleOrNull()
                        }
                        //特殊情况备注
                        "data3" -> {
                            request.data3 = content.valueContent
                        }
                        //下户金额
                        "downMoney" -> {
                            request.downMoney = content.valueContent?.toDoubleOrNull()
                        }
                        //付款金额
                        "payMoney" -> {
                            request.payMoney = content.valueContent?.toDoubleOrNull()
                        }
                        //用户备注
                        "userRemark" -> {
                            request.userRemark = content.valueContent
                        }
                        //是否真实过户
                        "isCheck" -> {
                            request.isCheck = content.valueContent
                        }
                    }
                }
            }
            // Only the exact string "2" requires a reason that is a key of MEMBER_REASON_TEXT, so
            // a null or unlisted applyReason fails. Any other versionControl, including null,
            // requires isCheck to be set instead.
            if (mResponse.versionControl == "2") {
                if (!VehicleDepositRefundReceipts.MEMBER_REASON_TEXT.containsKey(request.applyReason)) {
                    show("请选择申请理由")
                    return null
                }
            } else {
                if (request.isCheck == null) {
                    show("请选择是否真实过户")
                    return null
                }
            }
        }
        return request
    }

    /**
     * Adds the rows for one bill in display order. It returns false when carType is unknown, and
     * by then the business-type row has already been added.
     */
    private fun showCarCashPledgeAuction(response: ReceiptsAuditDetailResponse): Boolean {
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("业务类型"),
                titleKey = "carType",
                content = notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, response.carType))
            )
        )
        // Types 1, 2 and 5–9 show plate and model. Types 3 and 4 show a package id, name and car
        // count. Any other value stops the build after showing an error.
        when (response.carType) {
            "1", "5", "6", "7", "8", "9" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("车牌号"),
                        titleKey = "carNo",
                        content = notModifyContentSpan(response.carNo)
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("车辆型号"),
                        titleKey = "brandNo",
                        content = notModifyContentSpan(response.brandNo)
                    )
                )
            }
            "2" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("车牌号"),
                        titleKey = "carNo",
                        content = notModifyContentSpan(response.carNo)
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("车辆型号"),
                        titleKey = "brandNo",
                        content = notModifyContentSpan(response.brandNo)
                    )
                )
            }
            "3" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("批售包ID"),
                        titleKey = "carId",
                        content = notModifyContentSpan(response.carId)
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("批售包名称"),
                        titleKey = "brandNo",
                        content = notModifyContentSpan(response.brandNo)
                    )
                )
                // The car count is shown as a spinner with changeParities = false. Its value and
                // label are both the string form of carCount.
                addContent(
                    DesignSpinnerBean(
                        title = notModifyTitleSpan("车辆数"),
                        titleKey = "carCount",
                        valueContent = response.carCount.toString(),
                        content = notModifyContentSpan(response.carCount.toString()),
                        changeParities = false
                    )
                )
            }
            "4" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("批售包ID"),
                        titleKey = "carId",
                        content = notModifyContentSpan(response.carId)
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("批售包名称"),
                        titleKey = "brandNo",
                        content = notModifyContentSpan(response.brandNo)
                    )
                )
                addContent(
                    DesignSpinnerBean(
                        title = notModifyTitleSpan("车辆数"),
                        titleKey = "carCount",
                        valueContent = response.carCount.toString(),
                        content = notModifyContentSpan(response.carCount.toString()),
                        changeParities = false
                    )
                )
            }
            else -> {
                showStatusError("没有此业务类型，请联系后台人员")
                return false
            }
        }
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("保险公司"),
                titleKey = "comName",
                content = response.comName
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("转换金额"),
                titleKey = "payMoney",
                content = notModifyContentSpan(response.payMoney)
            )
        )
        // Editable bills get an input spinner and an edit box. Otherwise the same values appear as
        // read-only text, with the remark rendered from HTML in both cases.
        if (response.isCanEdit) {
            addContent(
                DesignSpinnerBean(
                    title = "是否真实过户",
                    titleKey = "isAuctionCheck",
                    valueContent = response.isCheck,
                    content = LocalDataAbnormalUtil.dataAbnormalChoose(ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT, response.isCheck),
                    titleScale = 10f
                )
            )
            addContent(
                DesignTitleEditBean(
                    title = "特殊情况备注",
                    titleKey = "data3",
                    valueContent = response.data3.htmlToSpanned,
                    single = false
                )
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("是否真实过户"),
                    titleKey = "isAuctionCheck",
                    content = notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT, response.isCheck)),
                    titleScale = 10f
                )
            )
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("特殊情况备注"),
                    titleKey = "data3",
                    content = notModifyContentSpan(response.data3.htmlToSpanned),
                    titleScale = 10f
                )
            )
        }
        //大客户逾期抵扣时显示特殊备注
        if (response.isMajorClientOverdueDeduction) {
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("特殊备注"),
                    titleKey = "userRemark",
                    content = notModifyContentSpan("大客户押金转参拍保证金"),
                    titleScale = 10f
                )
            )
        }
        addContent(
            DesignTitleBean(
                title =   getString(R.string.string_procedure),
                titleKey = "image",
                imageUpload = true
            )
        )
        //过户画面
        addContent(
            DesignImageUploadBean(
                markItem = response.carType,
                imgRes = R.mipmap.icon_procedure,
                text = R.string.string_transfer_pick,
                preId = mPreId ?: "",
                identify = 104,
                systemAutomaticallyUploaded = false,
                imageDate = mutableMapOf(),
                cardId = response.id,
                imageUpload = true
            )
        )
        // This upload slot (identify 102) is filled by the system from
        // IMAGE_AUDIT_SERVICE_OTHER_PROCEDURE. The slot above (identify 104) starts with an empty
        // map for manual upload, and both fall back to an empty preId when mPreId is null.
        addContent(
            DesignImageUploadBean(
                markItem = response.carType,
                imgRes = R.mipmap.icon_procedure,
                text = R.string.string_other_procedure,
                preId = mPreId ?: "",
                identify = 102,
                systemAutomaticallyUploaded = true,
                imageDate = DocumentUtil.IMAGE_AUDIT_SERVICE_OTHER_PROCEDURE,
            )
        )
        addContent(getDesignImageUploadEmpty(2))
        return true
    }
    //versionControl 为 2 时按 v2 显示，否则按 v1 显示
    private fun showCarCashPledge(response: ReceiptsAuditDetailResponse): Boolean {
        // A null versionControl, or any string other than exactly "2", is shown as v1.
        return if (response.versionControl == "2") {
            showCarCashPledgeTwo(response)
        } else {
            showCarCashPledgeOne(response)
        }

    }

}
