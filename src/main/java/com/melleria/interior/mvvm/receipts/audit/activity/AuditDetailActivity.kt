package com.melleria.interior.mvvm.receipts.audit.activity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.transitionMoney
import com.melleria.interior.R
import com.melleria.interior.mode.bean.recycle.ReceiptsPreserveSingleDetailBean
import com.melleria.interior.mode.bean.requst.ReceiptsCarCashPledgeRequest
import com.melleria.interior.mode.bean.response.ReceiptsAuditDetailResponse
import com.melleria.interior.mode.bean.response.ReceiptsCarCashPledgeAuctionDetailResponse
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.auditRemarkTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.complaint.activity.ComplaintListActivity
import com.melleria.interior.mvvm.receipts.accident.activity.PreserveSingleDetailActivity
import com.melleria.interior.util.ReceiptsAuditUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.VehicleDepositRefundReceipts
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class AuditDetailActivity : AuditReceiptsBaseActivity() {

    private lateinit var mResponse: ReceiptsAuditDetailResponse

    override fun getResponseBean() = ReceiptsAuditDetailResponse()

    override fun showContent(response: Any?) {
        // A null response leaves mResponse uninitialized, and any later access to it throws
        // UninitializedPropertyAccessException.
        if (response == null) return
        mResponse = response as ReceiptsAuditDetailResponse
        // mPreId is stored before the bill-type dispatch so that the detail and complaint screens
        // opened from rows get the current preId.
        mPreId = mResponse.preId
        versionCode = mResponse.versionCode
        // Bill type codes overlap between the two data types ("5" and "7" appear in both), so a
        // code only has meaning together with mDataType.
        if (mDataType == ReceiptsAuditUtil.RECEIPTS_CAR_OWNER) {
            when (mBillType) {
                "1" -> {
                    // Each show* call returns false when it could not build its rows. Returning
                    // here skips the remark row, the content status and the bottom actions.
                    if (!showCarMoneyPayment(mResponse)) return
                }

                "5" -> {
                    //车款款预付垫付
                    if (!showCarMoneyAdvances(mResponse)) return
                }

                "4" -> {
                    //车主保费
                    if (!showCarPremium(mResponse)) return
                }

                "6",
                "7" -> {
                    if (!showCarMoneyPaymentSaleCar(mResponse)) return
                }

                "3" -> {
                    //车主移交退款
                    if (!showCarOwnerTransferRefund(mResponse)) return
                }

                else -> {
                    showStatusError("单据类型错误，请联系后台人员")
                    return
                }
            }
        } else if (mDataType == ReceiptsAuditUtil.RECEIPTS_MEMBER) {
            //成员单子
            when (mBillType) {
                "2" -> {
                    //车损费用代收
                    if (!showCarCostCollectionContent(mResponse)) return
                }

                "5" -> {
                    //车款保证金退还申请
                    if (!showCarCashPledge(mResponse)) return
                }

                "7" -> {
                    if (!showCarCashPledgeAuction(mResponse)) return
                }

                else -> {
                    showStatusError("单据类型错误，请联系后台人员")
                    return
                }
            }
        } else {
            showStatusError("数据类型错误，请联系后台人员")
            return
        }
        // The audit remark row goes last, after the bill-specific rows, and is added only when a
        // branch succeeded.
        addContent(
            DesignTitleEditMultiLineBean(
                auditRemarkTitleSpan,
                "receiptsAuditIdeaKey",
                ""
            )
        )
        notifyDataChanged(-1)
        showStatusContent()
        settingBottomAction(
            ReceiptsEditBottomConfig(
                3,
                R.string.string_reject,
                R.string.string_pass
            )
        )
    }

    /**
     * typeOf(...).javaType is experimental in the standard library and needs this opt-in.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onLoadData() {
        // A null id or bill number is sent as an empty string rather than being left out.
        vm.setFlowCollect(
            RxHttp.postInteriorParam("/yzManageApp/billCheck/getCarBill")
                .add("id", mId ?: "")
                .add("billNo", mBillNo ?: "")
                .add("billType", mBillType)
                .add("dataType", mDataType)
                .toFlow(
                    BaseRxHttp.wrapResponseParse<ReceiptsAuditDetailResponse>(
                        typeOf<ReceiptsAuditDetailResponse>().javaType
                    )
                ),
            ReceiptsAuditDetailResponse::class.java
        )
    }

    override fun onViewClick(position: Int) {
        when (val item = contentList[position]) {
            is ReceiptsPreserveSingleDetailBean -> {
                launchActivity(
                    PreserveSingleDetailActivity.newInstance(
                        this, 3,
                        arrayListOf(),
                        item,
                        mPreId
                    )
                )
            }

            is DesignSpinnerBean -> {
                when (item.key) {
                    "isCheck", "isAuctionCheck" -> {
                        // Both check keys open the same dialog and share the changeRealTransfer
                        // handler.
                        CommonSingleSelectDialog.newInstance(
                            "请选择是否真实过户",
                            ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT,
                        ).let {
                            it.mSelectBack = { selectBean ->
                                changeRealTransfer(selectBean)
                            }
                            it.show(supportFragmentManager, "checkDialog")
                        }
                    }

                    "applyReason" -> {
                        CommonSingleSelectDialog.newInstance(
                            "请选择申请理由",
                            VehicleDepositRefundReceipts.MEMBER_REASON_TEXT,
                        ).let {
                            // Changing the reason swaps the extra image rows. The old ones are
                            // removed before the ones for the new reason are inserted right after
                            // the "image" row, so rows from two reasons never coexist.
                            it.mSelectBack = { selectBean ->
                                item.value = selectBean.id
                                item.valueText = selectBean.name
                                removeCarCashPledgeTwoImages()
                                addContent(
                                    getItemIndex("image") + 1,
                                    getCarCashPledgeTwoImages(selectBean.id)
                                )
                                notifyDataChanged()
                            }
                            it.show(supportFragmentManager, "applyReasonDialog")
                        }
                    }

                    "isComplaints" -> {
                        launchActivity(ComplaintListActivity.newInstance(this, mapOf("preId" to mPreId)))
                    }
                }
            }

            is DesignTitleEditBean -> {
                when (item.key) {
                    "realityCutPayment" -> {
                        // Both deduction rows share one cap: realityCutPayment plus downMoney may
                        // not exceed rellMoney. A missing rellMoney counts as 0, so any positive
                        // deduction is then clamped.
                        val rellMoney = mResponse.rellMoney ?: 0.0
                        val ownMoney = item.valueContent.transitionMoney()
                        var downM = 0.0
                        val downIndex = getItemIndex("downMoney")
                        // If the downMoney row is not in the list, its amount counts as 0.
                        if (downIndex in contentList.indices) {
                            downM =
                                (contentList[downIndex] as DesignTitleEditBean).valueContent.transitionMoney()
                        }
                        // On overflow only the edited field is reduced, to whatever the other
                        // deduction leaves. Example: rellMoney 1000, downMoney 300, entry 800
                        // gives 1100 > 1000, so this field becomes 700.
                        if (ownMoney + downM > rellMoney) {
                            show("超时效扣款+其他扣款不能大于应退金额")
                            item.value = (rellMoney - downM).toString()
                            notifyDataChanged(position)
                        }
                        // changeRealBack always takes (realityCutPayment, downMoney) in that
                        // order.
                        changeRealBack(item.valueContent ?: "", downM.toString())
                    }

                    "downMoney" -> {
                        val rellMoney = mResponse.rellMoney ?: 0.0
                        val ownMoney = item.valueContent.transitionMoney()
                        var downM = 0.0
                        val downIndex = getItemIndex("realityCutPayment")
                        if (downIndex in contentList.indices) {
                            downM =
                                (contentList[downIndex] as DesignTitleEditBean).valueContent.transitionMoney()
                        }
                        if (ownMoney + downM > rellMoney) {
                            show("超时效扣款+其他扣款不能大于应退金额")
                            item.value = (rellMoney - downM).toString()
                            notifyDataChanged(position)
                        }
                        // Here downM holds the realityCutPayment amount, so it goes first to keep
                        // the (realityCutPayment, downMoney) order.
                        changeRealBack(
                            downM.toString(),
                            item.valueContent ?: ""
                        )
                    }
                }
            }
        }
    }

    override fun onDocumentClickImp(operationCode: Int, position: Int) {
        val item = contentList[position]
        if (item is DesignImageUploadBean) {
            // Only rows with editType 104 open the image audit screen. Other image rows do nothing
            // and are not passed to super.
            if (item.editType == 104) {
                launchActivity(
                    AuditImagesActivity.newInstance(
                        this,
                        item.carType,
                        item.preId,
                        mId,
                        mBillType
                    )
                )
            }
        } else {
            super.onDocumentClickImp(operationCode, position)
        }
    }

    override fun getCarCashPledgeAuction(): ReceiptsCarCashPledgeAuctionDetailResponse? {
        return auditCarCashPledgeAuction()
    }

    override fun getCarCashPledgeRefund(): ReceiptsCarCashPledgeRequest? {
        return auditCarCashPledge()
    }

    private fun auditCarCashPledgeAuction(): ReceiptsCarCashPledgeAuctionDetailResponse? {
        val refundRequest = ReceiptsCarCashPledgeAuctionDetailResponse()
        // A non-editable bill yields an empty request
        if (!mResponse.isCanEdit) {
            return refundRequest
        }
        if (mResponse.isCanEdit) {
            contentList.forEach { item ->
                if (item is DesignBaseBean) {
                    when (item.key) {
                        "isAuctionCheck" -> refundRequest.isCheck = item.valueContent
                        "data3" -> refundRequest.data3 = item.valueContent
                    }
                }
            }
        } else {
            refundRequest.isCheck = mResponse.isCheck
            refundRequest.data3 = mResponse.data3
        }
        // The transfer check is the one required field. Without it the user is prompted and null
        // is returned instead of a request.
        if (refundRequest.isCheck == null) {
            show("请选择是否真实过户")
            return null
        }
        // Identity, car and version fields always come from the loaded response, not from the
        // editable rows.
        refundRequest.billNo = mResponse.billNo
        refundRequest.id = mResponse.id
        refundRequest.preId = mResponse.preId
        refundRequest.carId = mResponse.carId
        refundRequest.carNo = mResponse.carNo
        refundRequest.brandNo = mResponse.brandNo
        refundRequest.payMoney = mResponse.payMoney
        refundRequest.carCount = "${mResponse.carCount}"
        refundRequest.carType = mResponse.carType
        refundRequest.versionCode = mResponse.versionCode
        return refundRequest
    }

}
