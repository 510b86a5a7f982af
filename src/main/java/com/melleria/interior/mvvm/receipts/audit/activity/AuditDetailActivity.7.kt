package com.melleria.interior.mvvm.receipts.audit.activity

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ReceiptsAuditDetailResponse
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.VehicleDepositRefundReceipts

class AuditDetailActivity : AuditReceiptsBaseActivity() {

    /**
     * Builds the read-only detail rows for a car-owner transfer refund. Returns false only when
     * payOwnerKind is null or not one of "1", "2", "4" or "6". In that case the rows already added
     * stay in place and no remark or image rows follow.
     */
    private fun showCarOwnerTransferRefund(response: ReceiptsAuditDetailResponse): Boolean {

        // 业务类型
        // 申请事由
        // 超期未过户原因(理由为超期未过户的时候才会显示)
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("业务类型"),
                "carType",
                notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                        response.carType
                    )
                )
            ),
            //支付对象
            DesignTitleTextBean(
                notModifyTitleSpan("支付对象"),
                "pay",
                notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.RECEIPTS_PAY_TYPE_TOTAL_TEXT,
                        response.payOwnerKind
                    )
                )
            ),

            DesignSpinnerBean(
                notModifyTitleSpan("是否投诉"),
                "isComplaints",
                (response.isComplaints ?: ""),
                notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        VehicleDepositRefundReceipts.IS_HAVE_COMPLAINT_TEXT,
                        response.isComplaints
                    )
                ),
                0F,
                false
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请理由"),
                "applyReason",
                notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        VehicleDepositRefundReceipts.CAR_OWNER_REASON_TEXT,
                        response.applyReason
                    )
                )
            )
        )
        // The overtime reason row is added only when the reason is "3". It is added here so it
        // appears right after the apply reason row and before the vehicle rows.
        if (response.applyReason == "3") {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("超期未过户原因"),
                    "overTimeReason",
                    notModifyContentSpan(
                        response.overTimeReason
                    )
                ),
            )
        }
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车牌号"),
                "carNo",
                notModifyContentSpan(response.carNo),
                10F
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("车辆型号"),
                "brandNo",
                notModifyContentSpan(
                    response.brandNo
                )
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("保留价"),
                "originalPrice",
                notModifyContentSpan(response.originalPrice)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("车主过户押金"),
                "ghMoney",
                notModifyContentSpan(response.ghMoney)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("扣除金额"),
                "",
                notModifyContentSpan(
                    response.downMoney?.toString()
                )
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("扣除原因"),
                "downMoneyRemark",
                notModifyContentSpan(response.downMoneyRemark)
            )
        )
        // The payment object picks the extra rows. "1" and "4" share getOwnerAndMistake, and every
        // call passes false. A null kind and an unknown kind take the same error path, so both
        // stop the build here.
        response.payOwnerKind?.let {
            when (it) {
                "1" -> getOwnerAndMistake(response, false)
                "2" -> getInsurance(response, false)
                "4" -> getOwnerAndMistake(response, false)
                "6" -> getMistakeInsurance(response, false)
                else -> {
                    showStatusError("没有此支付对象，请联系后台人员")
                    return false
                }
            }
        } ?: run {
            showStatusError("没有此支付对象，请联系后台人员")
            return false
        }
        // The remark goes through HTML-to-Spanned conversion, so markup in it is rendered rather
        // than shown as raw tags.
        addContent(
            // 特殊情况备注
            DesignTitleTextBean(
                notModifyTitleSpan("特殊情况备注"),
                "remark",
                notModifyContentSpan(getHtmlToSpanned(response.remark))
            )
        )
        addContent(
            DesignTitleBean("手续照片", "imageTransfer"),
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_transfer_ownership_image,
                R.string.string_transfer_ownership,
                getMPreId() ?: "",
                104,
                false,
                DocumentUtil.IMAGE_TRANSFER_OWNERSHIP_MAP,
                null,
                true
            ),
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_change_card_image,
                R.string.string_bid_winner_change_card,
                getMPreId() ?: "",
                102,
                false,
                DocumentUtil.IMAGE_BID_WINNER_CHANGE_CARD_MAP
            ),
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_change_card_image,
                R.string.string_raw_car_owner_change_card,
                getMPreId() ?: "",
                102,
                false,
                DocumentUtil.IMAGE_RAW_CAR_OWNER_CHANGE_CARD_MAP
            ),
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_special_procedure_image,
                R.string.string_special_image,
                getMPreId() ?: "",
                102,
                notModify = false,
                DocumentUtil.IMAGE_TRANSFER_OWNERSHIP_SPECIAL_MAP
            ),
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_entrust_auction_agreement_image,
                R.string.string_entrust_action_agreement,
                getMPreId() ?: "",
                102,
                notModify = false,
                DocumentUtil.IMAGE_ENTRUST_AUCTION_AGREEMENT_MAP
            )
        )
        // 已添加的上传图片项数量
        var num = 5
        // Only the reason "3" (overdue, not transferred) asks for the auction video image.
        if (response.applyReason == "3") {
            // 事由为超期未过户的时候需要上传拍卖视频
            addContent(
                DesignImageUploadBean(
                    "1",
                    R.mipmap.icon_entrust_auction_agreement_assist_image,
                    R.string.string_transfer_ownership_auction_video_image,
                    getMPreId() ?: "",
                    102,
                    notModify = false,
                    DocumentUtil.IMAGE_ENTRUST_AUCTION_AGREEMENT_ASSIST_MAP
                )
            )
            // This keeps num equal to the number of image upload items added so far, so
            // getDesignImageUploadEmpty gets the right count.
            num++
        }
        if (response.applyReason == "2") {
            // 上传相关证件
            addContent(
                DesignImageUploadBean(
                    "1",
                    R.mipmap.icon_related_certificate_image,
                    R.string.string_related_certificate_image,
                    getMPreId() ?: "",
                    102,
                    notModify = false,
                    DocumentUtil.IMAGE_CAR_OWNER_RELATED_CERTIFICATE_MAP
                )
            )
            // The checks for "3" and "2" test the same field, so at most one extra item is added.
            // num therefore ends at 5 or 6, for example 5 + 1 = 6 when the reason is "3".
            num++
        }
        // This goes after every image item so it receives the final count. Moving it above the
        // optional items would pass 5 even when a sixth item exists.
        addContent(
            getDesignImageUploadEmpty(num)
        )
        return true
    }
}
