/*
 * Builds the audit screen for an auction bail refund receipt. onLoadData asks the view model for
 * the detail by mId, and showContent receives the parsed response. showContent appends rows in a
 * fixed order, refreshes the list, sets up the reject and pass bottom bar, and shows the content
 * state. payType decides which money rows appear, and sourceMoney decides whether the bank rows
 * appear. Most rows are display-only text; the bank spinner, the account edit field and the audit
 * opinion field are built with the spinner, edit and multi-line beans.
 */
package com.melleria.interior.mvvm.receipts.audit.activity

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.AuctionBailRefundDetailResponse
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.auditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.util.AuctionBailRefundReceipts
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.LocalDataAbnormalUtil

class AuditAuctionBailRefundActivity : AuditReceiptsBaseActivity() {

    /**
     * Assigned only in showContent, so reading it before a response has been shown throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mResponse: AuctionBailRefundDetailResponse

    /**
     * Supplies a fresh empty instance of the detail type; showContent later casts the response it
     * receives to this same type.
     */
    override fun getResponseBean(): Any = AuctionBailRefundDetailResponse()

    override fun showContent(response: Any?) {
        // A null response adds no rows and leaves the bottom bar and the status state untouched.
        if (response == null) return
        // Smart-cast for the rest of the method; a response of any other type throws
        // ClassCastException here.
        response as AuctionBailRefundDetailResponse
        mResponse = response
        // The version code is handed to the base class before any row is built.
        setVersionCode(response.versionCode)


        addContent(
            DesignTitleTextBean(
                "退款类型".notModifyTitleSpan(),
                "payType",
                mResponse.getPayTypeText(response.payType).notModifyContentSpan()
            )
        )
        addContent(
            DesignTitleTextBean(
                "提交方式".notModifyTitleSpan(),
                "submitMethod",
                mResponse.submitMethodText.notModifyContentSpan()
            )
        )
        // The top margin of 10 starts a new visual group after the refund and submit rows.
        addContent(
            DesignTitleTextBean(
                "会员名称".notModifyTitleSpan(),
                "memberName",
                mResponse.memberName.notModifyContentSpan(),
                marginTop = 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                "会员ID".notModifyTitleSpan(),
                "memberId",
                mResponse.memberId.notModifyContentSpan()
            )
        )
        addContent(
            DesignTitleTextBean(
                "提交时间".notModifyTitleSpan(),
                "payDate",
                mResponse.payDate.notModifyContentSpan()
            )
        )

        // Each payType has its own set of amount fields, and each null amount is shown as "0.0".
        // Types "4", "10" and "12" show total, locked and refundable rows, "14" shows two rows and
        // "17" shows one. Any other payType shows no amount block.
        when (mResponse.payType) {
            "4" -> {
                addContent(DesignTitleTextBean("总金额".notModifyTitleSpan(), "totalMoney", (mResponse.totalMoney?:0.0).toString().notModifyContentSpan(), marginTop = 10f))
                addContent(DesignTitleTextBean("锁定金额".notModifyTitleSpan(), "sdMoney", (mResponse.sdMoney?:0.0).toString().notModifyContentSpan()))
                addContent(DesignTitleTextBean("可退金额".notModifyTitleSpan(), "zyMoney", (mResponse.zyMoney?:0.0).toString().notModifyContentSpan()))
            }
            "10" -> {
                addContent(DesignTitleTextBean("总金额".notModifyTitleSpan(), "totalYmoney", (mResponse.totalYmoney?:0.0).toString().notModifyContentSpan(), marginTop = 10f))
                addContent(DesignTitleTextBean("锁定金额".notModifyTitleSpan(), "sdYmoney", (mResponse.sdYmoney?:0.0).toString().notModifyContentSpan()))
                addContent(DesignTitleTextBean("可退金额".notModifyTitleSpan(), "zyYmoney", (mResponse.zyYmoney?:0.0).toString().notModifyContentSpan()))
            }
            "12" -> {
                addContent(DesignTitleTextBean("总金额".notModifyTitleSpan(), "riskMoney", (mResponse.riskMoney?:0.0).toString().notModifyContentSpan(), marginTop = 10f))
                addContent(DesignTitleTextBean("锁定金额".notModifyTitleSpan(), "sdRiskMoney", (mResponse.sdRiskMoney?:0.0).toString().notModifyContentSpan()))
                addContent(DesignTitleTextBean("可退金额".notModifyTitleSpan(), "zyRiskMoney", (mResponse.zyRiskMoney?:0.0).toString().notModifyContentSpan()))
            }
            "14" -> {
                addContent(DesignTitleTextBean("总金额".notModifyTitleSpan(), "scrapMoney", (mResponse.scrapMoney?:0.0).toString().notModifyContentSpan(), marginTop = 10f))
                addContent(DesignTitleTextBean("可退金额".notModifyTitleSpan(), "zyScrapMoney", (mResponse.zyScrapMoney?:0.0).toString().notModifyContentSpan()))
            }
            "17" -> {
                addContent(DesignTitleTextBean("总金额".notModifyTitleSpan(), "quotaMoney", (mResponse.quotaMoney?:0.0).toString().notModifyContentSpan(), marginTop = 10f))
            }
             else -> {}
        }

        // payType "12" shows only the refund amount, with its own top margin. Every other payType,
        // including those without an amount block, shows a deduction row and then a refund row.
        if (mResponse.payType == "12") {
            addContent(DesignTitleTextBean("退款金额".notModifyTitleSpan(), "payMoney", (mResponse.payMoney?:0.0).toString().notModifyContentSpan(), marginTop = 10f))
        }else {
            addContent(DesignTitleTextBean("扣款金额".notModifyTitleSpan(), "downMoney", (mResponse.downMoney?:0.0).toString().notModifyContentSpan()))
            addContent(DesignTitleTextBean("退款金额".notModifyTitleSpan(), "payMoney", (mResponse.payMoney?:0.0).toString().notModifyContentSpan()))
        }
        if (mResponse.payType == "17") {
            // Car numbers are joined with commas, and a car without a number adds an empty entry.
            // For example, cars A1, null and B2 give "A1,,B2".
            addContent(DesignTitleTextBean("收车款已关联车辆".notModifyTitleSpan(), "carNos", mResponse.carList?.joinToString(","){it.carNo?:""}.toString().notModifyContentSpan()))
        }
        val refundType = AuctionBailRefundReceipts.REFUND_TYPE_TEXT
        // The displayed text comes from LocalDataAbnormalUtil.dataAbnormal, which is given the
        // REFUND_TYPE_TEXT table and the sourceMoney code.
        addContent(DesignTitleTextBean("退至".notModifyTitleSpan(), "sourceMoney", LocalDataAbnormalUtil.dataAbnormal(refundType, mResponse.sourceMoney).notModifyContentSpan()))

        // Only sourceMoney "3" adds the payee name, bank spinner and account rows. The key
        // "ramark" matches the response field name exactly as it is spelled.
        if (mResponse.sourceMoney == "3") {
            addContent(DesignTitleTextBean("收款人名称".notModifyTitleSpan(), "ramark", mResponse.ramark.notModifyContentSpan(), marginTop = 10f))
            addContent(DesignSpinnerBean("收款银行", "bankName",mResponse.bankName, mResponse.bankName))
            addContent(DesignTitleEditBean("收款人账户", "bankNo", mResponse.bankNo))

        }
        // data3 holds HTML and is converted to spanned text before the content styling is applied.
        addContent(DesignTitleTextBean("备注:".notModifyTitleSpan(), "data3", mResponse.data3.getHtmlToSpanned().notModifyContentSpan()))
        // The free-text audit opinion is entered here under the key receiptsAuditIdeaKey.
        addContent(DesignTitleEditMultiLineBean(auditRemarkTitleSpan, "receiptsAuditIdeaKey"))
        // Called once, after every row has been appended, with -1 as its argument.
        notifyDataChanged(-1)
        val rejectTop = DrawableUtil.receiptsReject()
        val acceptTop = DrawableUtil.receiptsPass()
        // Bottom bar type 3 puts reject on the left and pass on the right, each with its own top
        // drawable.
        settingBottomAction(
            ReceiptsEditBottomConfig(
                type = 3,
                leftText = R.string.string_reject,
                rightText = R.string.string_pass,
                leftDrawable = rejectTop,
                rightDrawable = acceptTop
            )
        )
        // Runs last, so the content state is shown only after the list and bottom bar are ready.
        showStatusContent()
    }

    override fun onLoadData() {
        // Requests the refund detail for mId through the view model.
        vm.getAuctionBailRefundDetail(mId)
    }
}
