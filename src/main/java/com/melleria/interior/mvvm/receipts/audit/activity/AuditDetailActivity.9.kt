package com.melleria.interior.mvvm.receipts.audit.activity

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ReceiptsAuditDetailResponse
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

class AuditDetailActivity : AuditReceiptsBaseActivity() {

    /**
     * Always returns true, since no payMoneyKind value makes this layout fail.
     */
    private fun showCarMoneyPaymentSaleCar(response: ReceiptsAuditDetailResponse, ): Boolean {
        // Only "6" and "7" add a business-type row. Any other kind skips it, and the remaining
        // rows are still added.
        when (response.payMoneyKind) {
            "6" -> {
                addContent(DesignTitleTextBean(notModifyTitleSpan("业务类型"), "carType", notModifyContentSpan("返拍车")))
            }

            "7" -> {
                addContent(DesignTitleTextBean(notModifyTitleSpan("业务类型"), "carType", notModifyContentSpan("帮拍车")))
            }
        }
        addContent(DesignTitleTextBean(notModifyTitleSpan("车牌号"), "carNo", notModifyContentSpan(response.carNo)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车辆型号"), "brandNo", notModifyContentSpan(response.brandNo)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("支付对象"), "payUserName", notModifyContentSpan(response.payUserName)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车主过户押金"), "ghMoney", notModifyContentSpan(response.ghMoney)))
        // Only payMoneyKind "6" shows the pre-return price here and at the final-price row below.
        // Any other value, including "7" or null, shows reserve price and deal price instead.
        if (response.payMoneyKind == "6") {
            addContent(DesignTitleTextBean(notModifyTitleSpan("返拍前合手价"), "oldHsj", notModifyContentSpan(response.oldHsj)))
        } else {
            addContent(DesignTitleTextBean(notModifyTitleSpan("保留价"), "originalPrice", notModifyContentSpan(response.originalPrice)))
        }
        // Only the exact string "1" shows yes. Null or any other value shows no.
        addContent(DesignTitleTextBean(notModifyTitleSpan("是否真实收款"), "isVirtual", notModifyContentSpan(if (response.isVirtual == "1") "是" else "否")))
        if (response.payMoneyKind == "6") {
            addContent(DesignTitleTextBean(notModifyTitleSpan("返拍后合手价"), "hsj", notModifyContentSpan(response.hsj)))
        } else {
            addContent(DesignTitleTextBean(notModifyTitleSpan("成交价"), "chMoney", notModifyContentSpan(response.chMoney)))
        }
        addContent(DesignTitleTextBean(notModifyTitleSpan("应付佣金"), "brokerageFee", notModifyContentSpan(response.brokerageFee)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("应付金额"), "syck", notModifyContentSpan(response.syck)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("本次支付额度"), "payMoney", notModifyContentSpan(response.payMoney)))
        // This row reuses payUserName, so it always matches the pay-target row above despite its
        // carOwnerName key.
        addContent(DesignTitleTextBean(notModifyTitleSpan("收款人"), "carOwnerName", notModifyContentSpan(response.payUserName)))
        // The account is fixed text, not a response field.
        addContent(DesignTitleTextBean(notModifyTitleSpan("支付账户"), "carOwnerBankNo", notModifyContentSpan("可用资金账户")))
        addContent(DesignTitleTextBean(notModifyTitleSpan("特殊情况备注"), "remark", notModifyContentSpan(response.remark)))
        return true
    }

    /**
     * Returns false only for an unknown payOwnerKind, after showing the error status.
     */
    private fun showCarPremium(response: ReceiptsAuditDetailResponse, ): Boolean {
        addContent(DesignTitleTextBean(notModifyTitleSpan("业务类型"), "carType", notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, response.carType))))
        addContent(DesignTitleTextBean(notModifyTitleSpan("支付对象"), "pay", notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_PAY_TYPE_TOTAL_TEXT, response.payOwnerKind))))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车牌号"), "carNo", notModifyContentSpan(response.carNo)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车辆型号"), "brandNo", notModifyContentSpan(response.brandNo)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("原始保留价"), "originalPrice", notModifyContentSpan(response.originalPrice)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("保留价"), "countOriginalPrice", notModifyContentSpan(response.countOriginalPrice())))
        addContent(DesignTitleTextBean(notModifyTitleSpan("修正价"), "xzPrice", notModifyContentSpan(response.xzPrice)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("修正价支付对象"), "payObj", notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.REVISED_RATE_TEXT, response.payObj))))
        addContent(DesignTitleTextBean(notModifyTitleSpan("剩余车款"), "syck", notModifyContentSpan(response.syck)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("溢价"), "data3", notModifyContentSpan(response.data3)))
        // An unmatched payOwnerKind returns false only after the rows above have already been
        // added. "1" and "4" share the same payee rows.
        when (response.payOwnerKind) {
            "1" -> {
                getOwnerAndMistake(response, true)
            }

            "4" -> {
                getOwnerAndMistake(response, true)
            }

            "2" -> {
                getInsurance(response, true)
            }

            "10" -> {
                getPersonage(response, true)
            }

            "6" -> {
                getMistakeInsurance(response, true)
            }

            "9" -> {
                getClient(response, true)
            }

            else -> {
                // 未知的支付对象
                showStatusError("没有此支付对象，请联系后台人员")
                return false
            }
        }
        // Here the remark is rendered from HTML, while the sale-car layout shows it as plain text.
        addContent(DesignTitleTextBean(notModifyTitleSpan("备注说明"), "remark", notModifyContentSpan(getHtmlToSpanned(response.remark))))
        // A null carType falls back to "1" and a null mPreId to an empty string, so the upload row
        // is always built.
        addContent(
                DesignTitleBean("手续照片", "imageCarModel"),
                DesignImageUploadBean(response.carType
                        ?: "1", R.mipmap.icon_procedure, R.string.string_procedure, mPreId
                        ?: "", 102, false, DocumentUtil.IMAGE_PROCEDURE_CAR_MODE_MAP)
        )
        addContent(getDesignImageUploadEmpty(1))
        return true
    }

    /**
     * isPremium only switches the amount label between applied amount and paid amount. Every call
     * here passes true.
     */
    private fun getOwnerAndMistake(response: ReceiptsAuditDetailResponse, isPremium: Boolean, ) {
        addContent(DesignTitleTextBean(notModifyTitleSpan(if (isPremium) "本次申请金额" else "本次支付金额"), "payMoney", notModifyContentSpan(response.payMoney), 10f))
        addContent(DesignTitleTextBean(notModifyTitleSpan("收款人"), "payUserName", notModifyContentSpan(response.payUserName)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("收款账户"), "bankNo", notModifyContentSpan(response.bankNo)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("收款银行"), "bankName", notModifyContentSpan(response.bankName)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("联系电话"), "tele", notModifyContentSpan(response.tele)))
    }

    /**
     * This uses the same keys as getOwnerAndMistake with company-oriented labels. Changing a key
     * in one without the other makes the two layouts diverge.
     */
    private fun getInsurance(response: ReceiptsAuditDetailResponse, isPremium: Boolean, ) {
        addContent(DesignTitleTextBean(notModifyTitleSpan(if (isPremium) "本次申请金额" else "本次支付金额"), "payMoney", notModifyContentSpan(response.payMoney), 10f))
        addContent(DesignTitleTextBean(notModifyTitleSpan("单位全称"), "payUserName", notModifyContentSpan(response.payUserName)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("银行账户"), "bankNo", notModifyContentSpan(response.bankNo)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("开户网点"), "bankName", notModifyContentSpan(response.bankName)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("联系电话"), "tele", notModifyContentSpan(response.tele)))
    }

}
