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
import com.melleria.interior.util.CarMoneyPaymentReceipts
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

class AuditDetailActivity :
    AuditReceiptsBaseActivity()
{

    /**
     * Appends read-only rows in display order. Returns false after showing a status error when
     * carType or payOwnerKind has no branch; rows appended before that point are not removed.
     */
    private fun showCarMoneyPayment(response: ReceiptsAuditDetailResponse):Boolean {
        addContent(
            DesignTitleTextBean(title = "业务类型".notModifyTitleSpan(), id = "carType", content =
                LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, response.carType).notModifyContentSpan()),
            DesignTitleTextBean(title = "申请原因".notModifyTitleSpan(), id = "applyReason", content =
                LocalDataAbnormalUtil.dataAbnormal(CarMoneyPaymentReceipts.APPLY_REASON_TEXT, response.applyReason).notModifyContentSpan()),
        )
        // The nonconformity reason row is added only when applyReason is "2". Other values add
        // nothing here.
        when (response.applyReason) {
            "2" -> {
                addContent(
                    DesignTitleTextBean(title = "不符合原因".notModifyTitleSpan(), id = "overTimeReason", content =
                        LocalDataAbnormalUtil.dataAbnormal(CarMoneyPaymentReceipts.CAUSE_OF_NONCONFORMITY_TEXT, response.overTimeReason).notModifyContentSpan())
                )
            }
        }


        // Type "2" and the group "1", "5", "6", "8", "9" both show pay object, plate and model
        // rows. Only the group adds the revised price, transfer deposit and insurer rows. Type "4"
        // shows package fields and has no pay object row.
        when (response.carType) {
            "2" -> {
                addContent(DesignTitleTextBean(title = "车牌号".notModifyTitleSpan(), id = "carNo", content = response.carNo.notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "车辆型号".notModifyTitleSpan(), id = "brandNo", content = response.brandNo.notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "原始保留价".notModifyTitleSpan(), id = "originalPrice", content = response.originalPrice.notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "保留价".notModifyTitleSpan(), id = "countOriginalPrice", content = response.countOriginalPrice().notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "支付对象".notModifyTitleSpan(), id = "pay", content =
                    LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_PAY_TYPE_TOTAL_TEXT, response.payOwnerKind).notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "溢价归属".notModifyTitleSpan(), id = "premium", content =
                    LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_PREMIUM_TYPE_TEXT, response.premium).notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "其他费用".notModifyTitleSpan(), id = "otherMoney", content = response.otherMoney.notModifyContentSpan()))
            }
            "4" -> {
                addContent(DesignTitleTextBean(title = "批售包ID".notModifyTitleSpan(), id = "carId", content = response.carId.notModifyContentSpan()))
                // Reuses the "brandNo" id from the other branches, but here it labels the package
                // name.
                addContent(DesignTitleTextBean(title = "批售包名称".notModifyTitleSpan(), id = "brandNo", content = response.brandNo.notModifyContentSpan()))
                // The car count is passed as a raw string and as a span, and is shown as a
                // disabled spinner so it cannot be changed.
                addContent(
                    DesignSpinnerBean(title = "车辆数".notModifyTitleSpan(), id = "carCount",
                        contentO = response.carCount.toString(),
                        content = response.carCount.toString().notModifyContentSpan(),
                        isEnable = false
                    )
                )
                addContent(DesignTitleTextBean(title = "原始保留价".notModifyTitleSpan(), id = "originalPrice", content = response.originalPrice.notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "保留价".notModifyTitleSpan(), id = "countOriginalPrice", content = response.countOriginalPrice().notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "溢价归属".notModifyTitleSpan(), id = "premium", content =
                    LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_PREMIUM_TYPE_TEXT, response.premium).notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "其他费用".notModifyTitleSpan(), id = "otherMoney", content = response.otherMoney.notModifyContentSpan()))
            }
            "1",
            "5",
            "6",
            "8",
            "9"-> {

                addContent(DesignTitleTextBean(title = "支付对象".notModifyTitleSpan(), id = "pay", content =
                    LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_PAY_TYPE_TOTAL_TEXT, response.payOwnerKind).notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "车牌号".notModifyTitleSpan(), id = "carNo", content = response.carNo.notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "车辆型号".notModifyTitleSpan(), id = "brandNo", content = response.brandNo.notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "原始保留价".notModifyTitleSpan(), id = "originalPrice", content = response.originalPrice.notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "保留价".notModifyTitleSpan(), id = "countOriginalPrice", content = response.countOriginalPrice().notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "修正价".notModifyTitleSpan(), id = "xzPrice", content = response.xzPrice.notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "修正价支付对象".notModifyTitleSpan(), id = "payObj", content =
                    LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.REVISED_RATE_TEXT, response.payObj).notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "车主过户押金".notModifyTitleSpan(), id = "ghMoney", content = response.ghMoney.notModifyContentSpan()))
                // The three insurer rows appear only for isPingAn records and sit after the
                // transfer deposit row.
                if (response.isPingAn)
                {
                    addContent(
                        DesignTitleTextBean(title = "保险公司过户保证金".notModifyTitleSpan(), id = "paMoney", content = response.paMoney.notModifyContentSpan()),
                        DesignTitleTextBean(title = "保险公司残值款支付对象".notModifyTitleSpan(), id = "paObj", content = response.pingAnObject().notModifyContentSpan()),
                        DesignTitleTextBean(title = "险企溢价备注".notModifyTitleSpan(), id = "paRemark", content = response.paRemark.notModifyContentSpan()),
                    )
                }
            }
            else -> {
                // Early exit leaves the two rows added above on screen. The pay-object and image
                // sections are skipped.
                showStatusError("没有此业务类型，请联系后台人员")
                return false
            }
        }
        // Checked only after the carType rows, so an unknown carType reports its own error and
        // returns before an unknown payOwnerKind can be reported. Kinds "1" and "4" share the same
        // rows.
        when (response.payOwnerKind) {
            "1", "4" ->
                getOwnerAndMistake(response,false)

            "2" ->
                getInsurance(response,false)

            "6" ->
                getMistakeInsurance(response,false)

            "10" ->
                getPersonage(response,false)

            "9" ->
                getClient(response,false)

            else -> run {
                showStatusError("没有此支付对象，请联系后台人员")
                return false
            }
        }
        // The remark is parsed as HTML into spans before it is locked against edits.
        addContent(
            DesignTitleTextBean(title = "备注说明".notModifyTitleSpan(), id = "remark", content = response.remark.getHtmlToSpanned().notModifyContentSpan())
        )
        // Types "2" and "4" use the tender image map and every other type uses the car-mode map.
        // Types that fail the checks above never reach here. A null mPreId becomes an empty
        // string.
        addContent(
            DesignTitleBean("手续照片","imageCarModel"),
            DesignImageUploadBean(response.carType, R.mipmap.icon_procedure, R.string.string_procedure, mPreId ?: "", 102, false,
                if (response.carType != "2" && response.carType != "4") DocumentUtil.IMAGE_PROCEDURE_CAR_MODE_AUDIT_MAP else DocumentUtil.IMAGE_PROCEDURE_TENDER_SECOND_AUDIT_MAP)
        )
        addContent(getDesignImageUploadEmpty(1))
        return true
    }

}
