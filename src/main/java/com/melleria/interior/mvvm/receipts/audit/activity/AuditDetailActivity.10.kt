package com.melleria.interior.mvvm.receipts.audit.activity

import com.melleria.basics.ktx.transitionMoney
import com.melleria.interior.mode.bean.response.ReceiptsAuditDetailResponse
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan

class AuditDetailActivity : AuditReceiptsBaseActivity() {

    /**
     * Must be assigned before the selector or deduction handlers run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mResponse: ReceiptsAuditDetailResponse

    private fun getMistakeInsurance(response: ReceiptsAuditDetailResponse, isPremium: Boolean) {
        // isPremium only switches the title; the key stays payMoney, which changeRealBack looks
        // up.
        addContent(DesignTitleTextBean(title = notModifyTitleSpan(if (isPremium) "本次申请金额" else "本次支付金额"), key = "payMoney", value = notModifyContentSpan(response.payMoney), marginBottom = 10f))
        addContent(DesignTitleTextBean(title = notModifyTitleSpan("单位全称"), key = "payUserName", value = notModifyContentSpan(response.payUserName)))
        addContent(DesignTitleTextBean(title = notModifyTitleSpan("收款保险公司"), key = "receComName", value = notModifyContentSpan(response.receComName)))
        addContent(DesignTitleTextBean(title = notModifyTitleSpan("银行账户"), key = "bankNo", value = notModifyContentSpan(response.bankNo)))
        addContent(DesignTitleTextBean(title = notModifyTitleSpan("开户网点"), key = "bankName", value = notModifyContentSpan(response.bankName)))
        addContent(DesignTitleTextBean(title = notModifyTitleSpan("联系电话"), key = "tele", value = notModifyContentSpan(response.tele)))
    }

    private fun getPersonage(response: ReceiptsAuditDetailResponse, isPremium: Boolean) {
        addContent(DesignTitleTextBean(title = notModifyTitleSpan(if (isPremium) "本次申请金额" else "本次支付金额"), key = "payMoney", value = notModifyContentSpan(response.payMoney), marginBottom = 10f))
        // Reuses the payUserName key under a different title, so lookups by key work the same for
        // every payee type.
        addContent(DesignTitleTextBean(title = notModifyTitleSpan("收款人"), key = "payUserName", value = notModifyContentSpan(response.payUserName)))
        addContent(DesignTitleTextBean(title = notModifyTitleSpan("收款账户"), key = "bankNo", value = notModifyContentSpan(response.bankNo)))
        addContent(DesignTitleTextBean(title = notModifyTitleSpan("收款银行"), key = "bankName", value = notModifyContentSpan(response.bankName)))
    }

    private fun getClient(response: ReceiptsAuditDetailResponse, isPremium: Boolean) {
        addContent(DesignTitleTextBean(title = notModifyTitleSpan(if (isPremium) "本次申请金额" else "本次支付金额"), key = "payMoney", value = notModifyContentSpan(response.payMoney), marginBottom = 10f))
        addContent(DesignTitleTextBean(title = notModifyTitleSpan("单位全称"), key = "payUserName", value = notModifyContentSpan(response.payUserName)))
        addContent(DesignTitleTextBean(title = notModifyTitleSpan("银行账户"), key = "bankNo", value = notModifyContentSpan(response.bankNo)))
        addContent(DesignTitleTextBean(title = notModifyTitleSpan("开户网点"), key = "bankName", value = notModifyContentSpan(response.bankName)))
    }

    /**
     * 是否真实过户 - 选择框更改
     *
     * @param selectBean 选择的 Bean
     */
    private fun changeRealTransfer(selectBean: CommonSingleSelectBean) {
        // Read before removing rows; the index stays valid only while the removed rows sit below
        // the isCheck row.
        val isCheckIndex = getItemIndex("isCheck")
        val isTypeIndex = getItemIndex("isAuctionCheck")
        // When an isAuctionCheck row exists, only that selector is updated and the amount rows are
        // left as they are.
        if (isTypeIndex != -1) {
            (contentList[isTypeIndex] as DesignSpinnerBean).value = selectBean.id
            (contentList[isTypeIndex] as DesignSpinnerBean).valueText = selectBean.name
            notifyDataChanged(isTypeIndex)
        } else {
            if (isCheckIndex != -1) {
                (contentList[isCheckIndex] as DesignSpinnerBean).value = selectBean.id
                (contentList[isCheckIndex] as DesignSpinnerBean).valueText = selectBean.name
                // Clearing every amount row first keeps repeated selections from stacking
                // duplicates; this also removes any earlier payMoney row.
                removeItemsByKeys("rellMoney", "downMoney", "cutPayment", "realityCutPayment", "payMoney")
                // Ids other than "0" and "1" leave the selector with no amount rows beneath it.
                when (selectBean.id) {
                    "0" -> {
                        addContent(isCheckIndex + 1, DesignTitleTextBean(title = notModifyTitleSpan("应退金额（过户押金）"), key = "rellMoney", value = notModifyContentSpan(mResponse.rellMoney?.toString()), marginBottom = 10f))
                        addContent(isCheckIndex + 2, DesignTitleEditBean(title = "其他扣款", key = "downMoney", value = mResponse.downMoney?.toString(), hint = "请输入扣款金额", isMust = false, isEdit = true, inputType = 3))
                        addContent(isCheckIndex + 3, DesignTitleTextBean(title = notModifyTitleSpan("实退金额（过户押金）"), key = "payMoney", value = notModifyContentSpan(mResponse.payMoney)))
                    }

                    "1" -> {
                        addContent(isCheckIndex + 1, DesignTitleTextBean(title = notModifyTitleSpan("应退金额（过户押金）"), key = "rellMoney", value = notModifyContentSpan(mResponse.rellMoney?.toString()), marginBottom = 10f))
                        // carType "1" shows the expected overdue deduction plus an editable actual
                        // one; other types get a single editable deduction.
                        if (mResponse.carType == "1") {
                            addContent(isCheckIndex + 2, DesignTitleTextBean(title = notModifyTitleSpan("超时效应扣"), key = "cutPayment", value = notModifyContentSpan(mResponse.cutPayment?.toString())))
                            addContent(isCheckIndex + 3, DesignTitleEditBean(title = "超时效实扣", key = "realityCutPayment", value = mResponse.realityCutPayment?.toString(), hint = "请输入扣款金额", isMust = false, isEdit = true, inputType = 3))
                            addContent(isCheckIndex + 4, DesignTitleTextBean(title = notModifyTitleSpan("实退金额（过户押金）"), key = "payMoney", value = notModifyContentSpan(mResponse.payMoney)))
                        } else {
                            addContent(isCheckIndex + 2, DesignTitleEditBean(title = "超时效扣款", key = "realityCutPayment", value = mResponse.realityCutPayment?.toString(), hint = "请输入扣款金额", isMust = false, isEdit = true, inputType = 3))
                            addContent(isCheckIndex + 3, DesignTitleTextBean(title = notModifyTitleSpan("实退金额（过户押金）"), key = "payMoney", value = notModifyContentSpan(mResponse.payMoney)))
                        }
                    }
                }
                // -1 is passed rather than one index because several positions shifted.
                notifyDataChanged(-1)
            }
        }
    }

    /**
     * 扣款款项改变时，重新计算实退金额
     *
     * @param realityCutPayment 超时效扣款金额
     * @param downMoney         其他扣款金额
     */
    private fun changeRealBack(realityCutPayment: String, downMoney: String) {
        // A missing rellMoney counts as 0.0, and no lower bound is applied, so deductions larger
        // than it produce a negative refund. Example: rellMoney 1000.0 with "200" and "50" gives
        // 750.0.
        val rellMoney = (mResponse.rellMoney ?: 0.0)
        val deductionMoney: Double = transitionMoney(realityCutPayment) + transitionMoney(downMoney)
        val payMoneyIndex = getItemIndex("payMoney")
        // Only refreshes when a payMoney row is on screen; otherwise the computed amount is
        // discarded.
        if (payMoneyIndex != -1) {
            (contentList[payMoneyIndex] as DesignTitleTextBean).value = notModifyContentSpan((rellMoney - deductionMoney).toString())
            notifyDataChanged(payMoneyIndex)
        }
    }
}
