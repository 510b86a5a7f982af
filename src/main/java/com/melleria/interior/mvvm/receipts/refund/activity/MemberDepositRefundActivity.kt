/*
 * Builds and submits a member deposit refund receipt as a list of keyed rows that are either
 * editable or read-only. The receipt id and mode come from the intent, and onLoadData asks the
 * view model for an init record in add mode or a detail record otherwise. The
 * MemberDepositResponse observer passes the result to showContent, which stores it in mResponse,
 * joins the car lists and builds the rows. onClickRightBtn copies fixed fields from mResponse, and
 * edited values from rows matched by key, into a save request, whose result reaches the String
 * observer. mResponse is lateinit, so the submit and click paths that read it depend on
 * showContent having run first.
 */
package com.melleria.interior.mvvm.receipts.refund.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.melleria.basics.ktx.getHtmlToText
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.mode.bean.requst.MemberDepositRefundRequest
import com.melleria.interior.mode.bean.response.MemberDepositResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonBankBranchDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.receipts.refund.viewmodel.MemberDepositRefundViewModel
import com.melleria.interior.util.AuctionBailRefundReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.postEventBus

/**
 * 会员押金退款单
 */
class MemberDepositRefundActivity : DesignReceiptsActivity<MemberDepositRefundViewModel>() {

    companion object {
        private const val INTENT_RECEIPTS_ID = "receiptsId"
        /**
         * Puts the id under INTENT_RECEIPTS_ID and the mode under "actionType", the same keys
         * initData reads; a null receiptsId becomes "" there.
         */
        fun newInstance(activity: Activity, receiptsId: String?, receiptsType: Int): Intent {
            return Intent(activity, MemberDepositRefundActivity::class.java).apply {
                putPairs(
                    INTENT_RECEIPTS_ID to receiptsId,
                    "actionType" to receiptsType
                )
            }
        }
    }

    /**
     * Assigned only in showContent; reading it before the first response arrives throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mResponse: MemberDepositResponse
    private var mReceiptsId = ""
    // 1: add, 2: edit, otherwise view only
    private var mType = 3
    /**
     * Comma-joined ids from response.carList, sent back unchanged as request.carIds.
     */
    private var mCarIds = ""
    /**
     * Comma-joined car numbers shown in the "carNos" row; a car with a null carNo leaves an empty
     * slot, e.g. "A1" and null give "A1,".
     */
    private var mCarNos = ""
    /**
     * One dialog instance is reused, and its mCallBack is replaced on every bankName click.
     */
    private val mBankDialog = CommonBankBranchDialog.newInstance()
    override fun getViewModel(): MemberDepositRefundViewModel = MemberDepositRefundViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // Both fields are set before super.initData, so anything the base class runs from there
        // sees the real id and mode. A missing "actionType" falls back to 3, which is view-only.
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        mType = intent.getIntExtra("actionType", 3)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A null data payload is replaced by an empty response, so the page is still built rather
        // than failing.
        observe(MemberDepositResponse::class.java, success = {
            showContent(it.data ?: MemberDepositResponse())
        }, fail = {
            showStatusError(it.msg)
        })
        // A String result is treated as the save outcome: on success it posts "receiptsChange"
        // with the receipt id and closes the screen, and on failure it only shows the message and
        // hides the loading dialog.
        observe(String::class.java, success = {
            show("提交成功")
            postEventBus(mReceiptsId, "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在提交...")
        })
    }
    override fun onLoadData() {
        // Only add mode (1) uses the init call; edit and view both load the saved detail.
        if (mType == 1) {
            vm.memberDepositInit(mReceiptsId)
        } else {
            vm.memberDepositDetail(mReceiptsId)
        }
    }

    override fun getTitleText(): String {
        return "会员押金退款单"
    }

    override fun onClickRightBtn() {
        if (!isCanSubmit()) return
        val request = MemberDepositRefundRequest()
        // Add mode sends an empty id so that a new receipt is created; edit sends the existing id.
        request.id = if (mType == 1) "" else mReceiptsId
        request.versionCode = mResponse.versionCode
        request.reId = mResponse.reId
        request.memberId = mResponse.memberId
        request.memberName = mResponse.memberName
        request.payType = mResponse.payType
        request.depositType = mResponse.depositType
        request.carIds = mCarIds
        request.submitMethod = mResponse.submitMethod
        // quotaMoney is a nullable Double: 500.0 becomes "500.0", and null becomes "" rather than
        // "0.0".
        request.quotaMoney = "${mResponse.quotaMoney ?: ""}"
        // Only rows whose key matches one of the cases below are copied; any other row is ignored.
        contentList.forEachIndexed { _, baseBean ->
            if (baseBean !is DesignBaseBean) return@forEachIndexed
            when (baseBean.key) {
                "sourceMoney" -> {
                    // In add mode the row is a spinner whose chosen code is read through
                    // valueContent. In edit mode it is a text row showing the label, so the raw
                    // code is read from the tag that showEdit stored.
                    request.sourceMoney = if (baseBean is DesignTitleTextBean) {
                        baseBean.tag as String
                    } else {
                        baseBean.valueContent
                    }
                }
                "ramark" -> request.ramark = baseBean.valueContent
                "bankName" -> request.bankName = baseBean.valueContent
                "bankNo" -> request.bankNo = baseBean.valueContent
                "data3" -> request.data3 = baseBean.valueContent
                "downMoney" -> request.downMoney = baseBean.valueContent
                "payMoney" -> request.payMoney = baseBean.valueContent
            }
        }
        // The outcome of this call arrives in the String observer registered in addSubscriptions.
        vm.memberDepositSave(request)
    }
    private fun showContent(response: MemberDepositResponse) {
        mResponse = response
        val carNoList: MutableList<String> = mutableListOf()
        val carIdsList: MutableList<String> = mutableListOf()
        // A null carList leaves both joined strings empty.
        response.carList?.forEach {
            carNoList.add(it.carNo ?: "")
            carIdsList.add(it.id ?: "")
        }
        mCarNos = carNoList.joinToString(",")
        mCarIds = carIdsList.joinToString(",")
        // In edit mode, a status outside the listed set falls back to read-only. For example,
        // mType 2 with status "5" calls showDetail, so no edit bottom action is set.
        when (mType) {
            1 -> {
                showEdit(response)
            }
            2 -> {
                // only these statuses may still be edited
                when (response.status) {
                    "1", "4", "6", "12", "17" -> showEdit(response)
                    else -> showDetail(response)
                }
            }
            else -> {
                showDetail(response)
            }
        }
        // Rows are only appended by showEdit and showDetail, so the list is refreshed once here
        // before the content state is shown.
        notifyDataChanged()
        showStatusContent()
    }

    private fun showEdit(response: MemberDepositResponse) {
        addContent(DesignTitleTextBean(notModifyTitleSpan("会员名称"), "memberName", notModifyContentSpan(response.memberName)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("会员ID"), "memberId", notModifyContentSpan(response.memberId)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("退款类型"), "depositType", notModifyContentSpan(response.payTypeText), marginTop = 10f))
        addContent(DesignTitleTextBean(notModifyTitleSpan("提交方式"), "submitMethod", notModifyContentSpan(response.submitMethodText)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("总金额"), "quotaMoney", notModifyContentSpan("${response.quotaMoney ?: 0.0}"), marginTop = 10f))
        addContent(DesignTitleTextBean(notModifyTitleSpan("扣款金额"), "downMoney", notModifyContentSpan("${response.downMoney ?: 0.0}")))
        // The refund is derived here rather than taken from the response: quota 1000.0 and
        // deduction 200.0 give "800.0", and each null counts as 0.0.
        addContent(DesignTitleTextBean(notModifyTitleSpan("退款金额"), "payMoney", notModifyContentSpan("${(response.quotaMoney ?: 0.0) - (response.downMoney ?: 0.0)}")))
        addContent(DesignTitleTextBean(notModifyTitleSpan("收车款已关联车辆"), "carNos", notModifyContentSpan(mCarNos)))
        // Only add mode lets the user pick the destination through a spinner; edit mode shows
        // fixed text and keeps the code in tag for onClickRightBtn.
        if (mType == 1) {
            addContent(DesignSpinnerBean("退至", "sourceMoney", response.sourceMoney, LocalDataAbnormalUtil.dataAbnormal(AuctionBailRefundReceipts.REFUND_TYPE_TEXT, response.sourceMoney)))
        } else {
            addContent(DesignTitleTextBean(notModifyTitleSpan("退至"), "sourceMoney", notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(AuctionBailRefundReceipts.REFUND_TYPE_TEXT, response.sourceMoney)), tag = response.sourceMoney))
        }
        // Destination "3" adds the payee name, bank and account rows. These are the same keys that
        // the sourceMoney selection callback removes and re-inserts.
        if (response.sourceMoney == "3") {
            addContent(DesignTitleEditBean("收款人姓名", "ramark", response.ramark, marginTop = 10f))
            addContent(DesignSpinnerBean("收款银行", "bankName",  response.bankName,response.bankName))
            addContent(DesignTitleEditBean("收款人账户", "bankNo", response.bankNo, inputType = 5))
        }
        addContent(DesignTitleEditMultiLineBean("备注:", "data3", getHtmlToText(response.data3)))
        // Only the editable layout sets this bottom action config; showDetail leaves it unset.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * Unlike showEdit, the refund amount is taken from response.payMoney instead of being
     * computed, and the submit time is added.
     */
    private fun showDetail(response: MemberDepositResponse) {
        addContent(DesignTitleTextBean(notModifyTitleSpan("会员名称"), "memberName", response.memberName))
        addContent(DesignTitleTextBean(notModifyTitleSpan("会员ID"), "memberId", response.memberId))
        addContent(DesignTitleTextBean(notModifyTitleSpan("退款类型"), "payType", response.payTypeText, marginTop = 10f))
        addContent(DesignTitleTextBean(notModifyTitleSpan("提交方式"), "submitMethod", response.submitMethodText))
        addContent(DesignTitleTextBean(notModifyTitleSpan("提交时间"), "payDate", response.payDate))
        addContent(DesignTitleTextBean(notModifyTitleSpan("总金额"), "quotaMoney", "${response.quotaMoney ?: 0.0}", marginTop = 10f))
        addContent(DesignTitleTextBean(notModifyTitleSpan("扣款金额"), "downMoney", "${response.downMoney ?: 0.0}"))
        addContent(DesignTitleTextBean(notModifyTitleSpan("退款金额"), "payMoney", "${response.payMoney ?: 0.0}"))
        addContent(DesignTitleTextBean(notModifyTitleSpan("收车款已关联车辆"), "carNos", mCarNos))

        addContent(DesignTitleTextBean(notModifyTitleSpan("退至"), "sourceMoney", LocalDataAbnormalUtil.dataAbnormal(AuctionBailRefundReceipts.REFUND_TYPE_TEXT, response.sourceMoney)))
        if (response.sourceMoney == "3") {
            addContent(DesignTitleTextBean(notModifyTitleSpan("收款人名称"), "ramark", response.ramark, marginTop = 10f))
            addContent(DesignTitleTextBean(notModifyTitleSpan("收款银行"), "bankName", response.bankName))
            addContent(DesignTitleTextBean(notModifyTitleSpan("收款人账户"), "bankNo", response.bankNo))
        }
        addContent(DesignTitleTextBean(notModifyTitleSpan("备注:"), "data3", response.data3, marginTop = 10f))
    }

    /**
     * Each branch works on the clicked row, found by its key.
     */
    override fun onViewClick(position: Int) {
        val adapterItem = contentList[position]
        if (adapterItem !is DesignBaseBean) return
        when (adapterItem.key) {
            "sourceMoney" -> {
                //退至
                val singleSelectDialog = CommonSingleSelectDialog.newInstance("退至", AuctionBailRefundReceipts.REFUND_TYPE_TEXT)
                // The rows are cast to DesignSpinnerBean, which only the add-mode row is. The
                // payee rows are removed first, so choosing "3" twice does not duplicate them.
                singleSelectDialog.mSelectBack = {
                    (contentList[position] as DesignSpinnerBean).value = it.id
                    (contentList[position] as DesignSpinnerBean).valueText = it.name
                    removeItemsByKeys("ramark", "bankName", "bankNo")
                    if (it.id == "3") {
                        // The payee rows go directly after the destination row: if that row is at
                        // position 8, they land at 9, 10 and 11.
                        val index = position + 1
                        addContent(index, DesignTitleEditBean("收款人姓名", "ramark", mResponse.ramark, marginTop = 10f))
                        addContent(index + 1, DesignSpinnerBean("收款银行", "bankName", mResponse.bankName, mResponse.bankName))
                        addContent(index + 2, DesignTitleEditBean("收款人账户", "bankNo", mResponse.bankNo, inputType = 5))
                    }
                    notifyDataChanged()
                }
                singleSelectDialog.show(supportFragmentManager, "collectionTypeDialog")
            }
            "bankName" -> {
                // The callback captures the current row and position and replaces any earlier
                // callback, so only the latest click's row is updated.
                mBankDialog.mCallBack = {
                    (adapterItem as DesignSpinnerBean).value = it.bankNumber
                    adapterItem.valueText = it.bankNumber
                    notifyDataChanged(position)
                }
                mBankDialog.show(supportFragmentManager, "bankDialog")
            }
            "downMoney" -> {
                // An empty or non-numeric deduction counts as 0.0. For example, with quota 1000.0,
                // input "abc" gives a payMoney of 1000.0.
                val downMoney = adapterItem.valueContent?.toDoubleOrNull() ?: 0.0
                val payMoney = (mResponse.quotaMoney ?: 0.0) - downMoney
                val payPosition = getItemIndex("payMoney")
                // The range check skips the update when no valid payMoney index is returned.
                if (payPosition in 0 until contentList.size) {
                    (contentList[payPosition] as DesignBaseBean).value = notModifyContentSpan("$payMoney")
                    notifyDataChanged(payPosition)
                }
            }
        }
    }

}
