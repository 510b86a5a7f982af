/*
 * Builds a mostly read-only audit screen for one receipt. onLoadData posts the bill's id, number,
 * bill type and data type, and the parsed ReceiptsAuditDetailResponse reaches showContent, which
 * picks one row builder from the data type and bill type. Each builder appends keyed rows with
 * addContent and returns false after showing an error for a business type or payer kind it does
 * not handle; on success showContent appends an empty audit remark field and a reject/pass bottom
 * bar. Row taps open selection dialogs, image or complaint screens, or clamp deduction edits and
 * recompute the refund row. getCarCashPledgeAuction and getCarCashPledgeRefund read rows back by
 * key into request objects, and everything after showContent depends on the lateinit mResponse it
 * stores.
 */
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
import com.melleria.basics.ktx.htmlToSpanned
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.util.CarMoneyPaymentReceipts
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import android.view.Gravity
import com.melleria.basics.ktx.isAllNum
import com.melleria.basics.ktx.removePoint
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean

/**
 * Relies on state held by AuditReceiptsBaseActivity. It reads mDataType, mBillType, mId and
 * mBillNo without setting them, writes mPreId and versionCode from the response, and finds rows in
 * contentList by key through getItemIndex. Row keys are the contract between the builders, the
 * click handlers and the request readers, so renaming a key in one place breaks the lookups in the
 * others.
 */
class AuditDetailActivity : AuditReceiptsBaseActivity() {

    /**
     * Assigned only in showContent, and only after a non-null response arrives. The click
     * handlers, changeRealTransfer, changeRealBack and both request builders read it, so calling
     * any of them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mResponse: ReceiptsAuditDetailResponse

    /**
     * Returns a new, empty instance of the same type that onLoadData parses and showContent casts
     * to.
     */
    override fun getResponseBean() = ReceiptsAuditDetailResponse()

    override fun showContent(response: Any?) {
        // A null response returns before mResponse is assigned, so no rows, remark field or bottom
        // bar are added and mResponse stays uninitialized.
        if (response == null) return
        // The as cast throws ClassCastException for any other type; onLoadData parses the network
        // reply into ReceiptsAuditDetailResponse, so the two match.
        mResponse = response as ReceiptsAuditDetailResponse
        // mPreId must be set before the builders run, because every image slot and
        // getCarCashPledgeTwoImages copy mPreId, or an empty string when it is null, into the
        // upload row at build time.
        mPreId = mResponse.preId
        versionCode = mResponse.versionCode
        // The data type picks the family of bills and the bill type picks the builder. For car
        // owner bills, type 1 goes to showCarMoneyPayment, 5 to showCarMoneyAdvances, 4 to
        // showCarPremium, 6 and 7 to showCarMoneyPaymentSaleCar, and 3 to
        // showCarOwnerTransferRefund.
        if (mDataType == ReceiptsAuditUtil.RECEIPTS_CAR_OWNER) {
            when (mBillType) {
                "1" -> {
                    // A builder that returns false has already called showStatusError, so
                    // showContent stops here and skips the remark field, the refresh and the
                    // bottom bar. showContent does not remove any rows the builder added before it
                    // failed.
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
                    // Bill types 6 and 7 share one builder; it picks its labels from payMoneyKind
                    // rather than from mBillType, and it never returns false.
                    if (!showCarMoneyPaymentSaleCar(mResponse)) return
                }

                "3" -> {
                    //车主移交退款
                    if (!showCarOwnerTransferRefund(mResponse)) return
                }

                else -> {
                    // Any other car owner bill type shows an error status asking the user to
                    // contact the back office, and nothing is built.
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
                    // For member bills, type 2 goes to showCarCostCollectionContent, 5 to
                    // showCarCashPledge, which splits on versionControl, and 7 to
                    // showCarCashPledgeAuction. The refund and auction requests are read back from
                    // the rows these last two build.
                    if (!showCarCashPledgeAuction(mResponse)) return
                }

                else -> {
                    // An unknown member bill type ends the same way as an unknown car owner bill
                    // type.
                    showStatusError("单据类型错误，请联系后台人员")
                    return
                }
            }
        } else {
            // A data type that is neither car owner nor member shows an error status and builds
            // nothing.
            showStatusError("数据类型错误，请联系后台人员")
            return
        }
        // Reached only when a builder succeeded. The audit remark input is always the last row,
        // after any image section, and the key receiptsAuditIdeaKey is how the row can be found
        // later.
        addContent(
            DesignTitleEditMultiLineBean(
                auditRemarkTitleSpan,
                "receiptsAuditIdeaKey",
                ""
            )
        )
        // Called once, after every row has been added. changeRealTransfer also passes -1 after
        // inserting several rows, while single-row edits pass their own position.
        notifyDataChanged(-1)
        showStatusContent()
        // The bottom bar is set only after the content is shown, with reject and pass labels from
        // string resources; the 3 is passed as given.
        settingBottomAction(
            ReceiptsEditBottomConfig(
                3,
                R.string.string_reject,
                R.string.string_pass
            )
        )
    }

    /**
     * typeOf and KType.javaType are experimental standard library API, so the parser built below
     * needs this opt-in.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onLoadData() {
        // Posts the bill id and bill number, each replaced by an empty string when null, together
        // with the bill type and data type, and wraps the parsed reply in a Flow. The Flow and the
        // response class go to vm.setFlowCollect. The parser and the cast in showContent both use
        // ReceiptsAuditDetailResponse.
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

    /**
     * Handles taps by the type of the tapped row first and then by its key. Only preserve detail
     * rows, spinners with the keys listed below and the two deduction edit rows react; taps on any
     * other row do nothing here.
     */
    override fun onViewClick(position: Int) {
        // position indexes contentList directly, so it must be a valid index into the current
        // list.
        when (val item = contentList[position]) {
            is ReceiptsPreserveSingleDetailBean -> {
                // Opens the preserve detail screen for the tapped row with mPreId and an empty
                // list; the 3 is passed through unchanged.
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
                // Only these spinner keys react. The carCount spinners use another key and fall
                // through with no action.
                when (item.key) {
                    "isCheck", "isAuctionCheck" -> {
                        // The v1 refund layout uses the key isCheck and the auction layout uses
                        // isAuctionCheck, so one dialog serves both and changeRealTransfer works
                        // out which row exists.
                        CommonSingleSelectDialog.newInstance(
                            "请选择是否真实过户",
                            ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT,
                        ).let {
                            // The chosen option reaches the rows only through this callback;
                            // dismissing the dialog leaves them unchanged.
                            it.mSelectBack = { selectBean ->
                                changeRealTransfer(selectBean)
                            }
                            it.show(supportFragmentManager, "checkDialog")
                        }
                    }

                    "applyReason" -> {
                        // Only the editable v2 refund layout has an applyReason spinner. The other
                        // layouts show applyReason as a text row, which never reaches this branch.
                        CommonSingleSelectDialog.newInstance(
                            "请选择申请理由",
                            VehicleDepositRefundReceipts.MEMBER_REASON_TEXT,
                        ).let {
                            // Order matters here. removeCarCashPledgeTwoImages clears mCacheItems
                            // and drops every upload row, then getCarCashPledgeTwoImages clears
                            // the same list and refills it for the new reason. The new set goes
                            // right after the row keyed image, so choosing reason 2 puts four
                            // upload slots there and any other reason puts three, each followed by
                            // its empty rows.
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
                        // The complaint spinner is drawn without an arrow but still opens the
                        // complaint list, scoped by mPreId or an empty string.
                        launchActivity(ComplaintListActivity.newInstance(this, mapOf("preId" to (mPreId ?: ""))))
                    }
                }
            }

            is DesignTitleEditBean -> {
                // realityCutPayment and downMoney are the only editable money rows. Both run the
                // same check: the two deductions together may not exceed mResponse.rellMoney.
                when (item.key) {
                    "realityCutPayment" -> {
                        // Example: rellMoney 1000, an other deduction of 300 and 800 typed here
                        // give 1100 > 1000, so a message is shown and this row is reset to 1000 -
                        // 300 = 700.0. A null rellMoney counts as 0.0.
                        val rellMoney = mResponse.rellMoney ?: 0.0
                        val ownMoney = item.valueContent.transitionMoney()
                        var downM = 0.0
                        // The downMoney row is absent in the v1 layout when isCheck is 1, so downM
                        // then stays 0.0. In every layout with an editable realityCutPayment, any
                        // downMoney row is also an edit row, so the cast holds.
                        val downIndex = getItemIndex("downMoney")
                        if (downIndex in contentList.indices) {
                            downM =
                                (contentList[downIndex] as DesignTitleEditBean).valueContent.transitionMoney()
                        }
                        // The test is strictly greater, so deductions that exactly equal rellMoney
                        // are accepted.
                        if (ownMoney + downM > rellMoney) {
                            show("超时效扣款+其他扣款不能大于应退金额")
                            item.value = (rellMoney - downM).toString()
                            // Only this row is redrawn here; the recomputed refund row is redrawn
                            // by changeRealBack.
                            notifyDataChanged(position)
                        }
                        // item.valueContent is read after the clamp, so the recomputed refund uses
                        // the clamped amount; a null value becomes an empty string.
                        changeRealBack(item.valueContent ?: "", downM.toString())
                    }

                    "downMoney" -> {
                        // Mirrors the realityCutPayment case with the roles swapped: this row is
                        // the other deduction, and the realityCutPayment row, when present,
                        // supplies the second amount.
                        val rellMoney = mResponse.rellMoney ?: 0.0
                        val ownMoney = item.valueContent.transitionMoney()
                        var downM = 0.0
                        // The realityCutPayment row is absent in the v1 layout when isCheck is 0,
                        // so the second amount then stays 0.0.
                        val downIndex = getItemIndex("realityCutPayment")
                        if (downIndex in contentList.indices) {
                            downM =
                                (contentList[downIndex] as DesignTitleEditBean).valueContent.transitionMoney()
                        }
                        // Example: rellMoney 500, realityCutPayment 200 and 400 typed here give
                        // 600 > 500, so this row is reset to 500 - 200 = 300.0.
                        if (ownMoney + downM > rellMoney) {
                            show("超时效扣款+其他扣款不能大于应退金额")
                            item.value = (rellMoney - downM).toString()
                            notifyDataChanged(position)
                        }
                        // The arguments are ordered so the realityCutPayment amount comes first.
                        // changeRealBack only adds the two, so the order affects which parameter
                        // holds which amount, not the result.
                        changeRealBack(
                            downM.toString(),
                            item.valueContent ?: ""
                        )
                    }
                }
            }
        }
    }

    /**
     * Only upload rows with editType 104 open AuditImagesActivity, passing the row's carType and
     * preId plus mId and mBillType. Upload rows with any other editType take no action here, and
     * every non-upload row goes to the base handler.
     */
    override fun onDocumentClickImp(operationCode: Int, position: Int) {
        val item = contentList[position]
        if (item is DesignImageUploadBean) {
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

    /**
     * Hands over the auction request built from the current rows; null means validation failed and
     * a message was already shown.
     */
    override fun getCarCashPledgeAuction(): ReceiptsCarCashPledgeAuctionDetailResponse? {
        return auditCarCashPledgeAuction()
    }

    /**
     * Hands over the refund request built by auditCarCashPledge, with the same meaning for null.
     */
    override fun getCarCashPledgeRefund(): ReceiptsCarCashPledgeRequest? {
        return auditCarCashPledge()
    }

    /**
     * Builds the auction request from the two user-set rows plus fixed fields copied from
     * mResponse. After a message, it returns null when no real-transfer choice is present.
     */
    private fun auditCarCashPledgeAuction(): ReceiptsCarCashPledgeAuctionDetailResponse? {
        val refundRequest = ReceiptsCarCashPledgeAuctionDetailResponse()
        // A non-editable bill yields an empty request
        if (!mResponse.isCanEdit) {
            return refundRequest
        }
        // Reads the current choice from the isAuctionCheck spinner and the remark from the data3
        // edit row; showCarCashPledgeAuction adds both only for editable bills. The spinner key
        // isAuctionCheck fills the request field isCheck.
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
        // The spinner starts with response.isCheck, so a bill that already had a value passes
        // without the user opening the dialog.
        if (refundRequest.isCheck == null) {
            show("请选择是否真实过户")
            return null
        }
        // The identity and amount fields come from the loaded response and cannot be changed on
        // this screen.
        refundRequest.billNo = mResponse.billNo
        refundRequest.id = mResponse.id
        refundRequest.preId = mResponse.preId
        refundRequest.carId = mResponse.carId
        refundRequest.carNo = mResponse.carNo
        refundRequest.brandNo = mResponse.brandNo
        refundRequest.payMoney = mResponse.payMoney
        // This is built with a string template, so a null carCount becomes the text null rather
        // than a null field.
        refundRequest.carCount = "${mResponse.carCount}"
        refundRequest.carType = mResponse.carType
        refundRequest.versionCode = mResponse.versionCode
        return refundRequest
    }

    /**
     * Builds the refund request for both refund layouts. versionControl, applyReason and carType
     * are always copied. Every other field, and the validation, depends on the bill being
     * editable, so a read-only bill returns a request with only those three fields.
     */
    private fun auditCarCashPledge(): ReceiptsCarCashPledgeRequest? {
        val request = ReceiptsCarCashPledgeRequest()
        request.versionControl = mResponse.versionControl
        request.applyReason = mResponse.applyReason
        request.carType = mResponse.carType
        // The response values are copied first so that fields without an editable row still reach
        // the request with their loaded values.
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
            // Row values then overwrite the copies by key. A key with no row in the current layout
            // leaves its field as copied; realityCutPayment, downMoney, payMoney, data3,
            // userRemark and isCheck stay as the new request holds them. Example: a payMoney row
            // showing 850.0 after changeRealBack sets payMoney to 850.0.
            contentList.forEach { content ->
                if (content is DesignBaseBean) {
                    when (content.key) {
                        //申请理由
                        "applyReason" -> {
                            request.applyReason = content.valueContent
                        }
                        //实退金额
                        "realityCutPayment" -> {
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
            // v2 bills need an applyReason that is a key of MEMBER_REASON_TEXT, so a null or
            // unknown reason fails. All other bills need a non-null isCheck from the spinner
            // instead.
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
     * Builds the auction layout in this order: a business type row, vehicle rows chosen by
     * carType, insurer and amount rows, editable or read-only real-transfer and remark rows, and a
     * required image section. An unknown carType shows an error and returns false after the
     * business type row was added.
     */
    private fun showCarCashPledgeAuction(response: ReceiptsAuditDetailResponse): Boolean {
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("业务类型"),
                key = "carType",
                value = notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, response.carType))
            )
        )
        // Types 1 and 5 to 9, and type 2, show the plate and model. Types 3 and 4 show the package
        // id, the package name and a car count spinner without an arrow.
        when (response.carType) {
            "1", "5", "6", "7", "8", "9" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("车牌号"),
                        key = "carNo",
                        value = notModifyContentSpan(response.carNo)
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("车辆型号"),
                        key = "brandNo",
                        value = notModifyContentSpan(response.brandNo)
                    )
                )
            }
            "2" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("车牌号"),
                        key = "carNo",
                        value = notModifyContentSpan(response.carNo)
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("车辆型号"),
                        key = "brandNo",
                        value = notModifyContentSpan(response.brandNo)
                    )
                )
            }
            "3" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("批售包ID"),
                        key = "carId",
                        value = notModifyContentSpan(response.carId)
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("批售包名称"),
                        key = "brandNo",
                        value = notModifyContentSpan(response.brandNo)
                    )
                )
                // The car count is shown as a spinner with isShowArrow = false. Its value and
                // label are both the string form of carCount.
                addContent(
                    DesignSpinnerBean(
                        title = notModifyTitleSpan("车辆数"),
                        key = "carCount",
                        value = response.carCount.toString(),
                        valueText = notModifyContentSpan(response.carCount.toString()),
                        isShowArrow = false
                    )
                )
            }
            "4" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("批售包ID"),
                        key = "carId",
                        value = notModifyContentSpan(response.carId)
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("批售包名称"),
                        key = "brandNo",
                        value = notModifyContentSpan(response.brandNo)
                    )
                )
                addContent(
                    DesignSpinnerBean(
                        title = notModifyTitleSpan("车辆数"),
                        key = "carCount",
                        value = response.carCount.toString(),
                        valueText = notModifyContentSpan(response.carCount.toString()),
                        isShowArrow = false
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
                key = "comName",
                value = response.comName
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("转换金额"),
                key = "payMoney",
                value = notModifyContentSpan(response.payMoney)
            )
        )
        // Editable bills get a spinner whose taps open the real-transfer dialog, plus an edit row
        // for the remark; auditCarCashPledgeAuction reads both back by the keys isAuctionCheck and
        // data3. Read-only bills show the same keys as plain text rows.
        if (response.isCanEdit) {
            addContent(
                DesignSpinnerBean(
                    title = "是否真实过户",
                    key = "isAuctionCheck",
                    value = response.isCheck,
                    valueText = LocalDataAbnormalUtil.dataAbnormalChoose(ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT, response.isCheck),
                    marginTop = 10f
                )
            )
            addContent(
                DesignTitleEditBean(
                    title = "特殊情况备注",
                    key = "data3",
                    value = response.data3.htmlToSpanned
                )
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("是否真实过户"),
                    key = "isAuctionCheck",
                    value = notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT, response.isCheck)),
                    marginTop = 10f
                )
            )
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("特殊情况备注"),
                    key = "data3",
                    value = notModifyContentSpan(response.data3.htmlToSpanned),
                    marginTop = 10f
                )
            )
        }
        //大客户逾期抵扣时显示特殊备注
        if (response.isMajorClientOverdueDeduction) {
            // Added only when the response flags a major client overdue deduction; the text is
            // fixed and not taken from the response.
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("特殊备注"),
                    key = "userRemark",
                    value = notModifyContentSpan("大客户押金转参拍保证金"),
                    marginTop = 10f
                )
            )
        }
        // The required title row is followed by two upload slots. The first has editType 104, so a
        // tap opens AuditImagesActivity, and carries billId response.id; the second is a sortable
        // editType 102 slot for other procedures.
        addContent(
            DesignTitleBean(
                title =   getString(R.string.string_procedure),
                key = "image",
                isRequired = true
            )
        )
        //过户画面
        addContent(
            DesignImageUploadBean(
                carType = response.carType,
                icon = R.mipmap.icon_procedure,
                titleId = R.string.string_transfer_pick,
                preId = mPreId ?: "",
                editType = 104,
                isCanSort = false,
                imageTypes = linkedMapOf(),
                billId = response.id,
                isSpecialHandling = true
            )
        )
        addContent(
            DesignImageUploadBean(
                carType = response.carType,
                icon = R.mipmap.icon_procedure,
                titleId = R.string.string_other_procedure,
                preId = mPreId ?: "",
                editType = 102,
                isCanSort = true,
                imageTypes = DocumentUtil.IMAGE_AUDIT_SERVICE_OTHER_PROCEDURE,
            )
        )
        // The argument 2 equals the number of upload slots just added; the other image sections
        // pass their own slot counts the same way.
        addContent(getDesignImageUploadEmpty(2))
        return true
    }
    //versionControl 为 2 时按 v2 显示，否则按 v1 显示
    private fun showCarCashPledge(response: ReceiptsAuditDetailResponse): Boolean {
        // Only the exact string 2 selects the v2 layout; null or any other value falls to v1.
        // auditCarCashPledge uses the same test to choose its validation.
        return if (response.versionControl == "2") {
            showCarCashPledgeTwo(response)
        } else {
            showCarCashPledgeOne(response)
        }

    }

    /**
     * Shows the audit detail of a receipt, read-only or partly editable depending on the response.
     */
    //车辆押金退还：按业务类型展示详情，未知类型时提示错误并返回false
    private fun showCarCashPledgeTwo(response: ReceiptsAuditDetailResponse): Boolean {
        //添加当前数据
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("业务类型"), "carType",
                notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                        response.carType
                    )
                )
            )
        )
        // Here types 3 and 4 share one branch. An unknown type shows an error and returns false
        // after the business type row was added.
        when (response.carType) {
            "1", "2", "5", "6", "7", "8", "9" -> {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("车牌号"), "carNo",
                        notModifyContentSpan(response.carNo)
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("车辆型号"), "brandNo",
                        notModifyContentSpan(response.brandNo)
                    )
                )
            }
            "3", "4" -> {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("批售包ID"), "carId",
                        notModifyContentSpan(response.carId)
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("批售包名称"), "brandNo",
                        notModifyContentSpan(response.brandNo)
                    )
                )
                addContent(
                    DesignSpinnerBean(
                        notModifyTitleSpan("车辆数"), "carCount", response.carCount.toString(),
                        notModifyContentSpan(response.carCount.toString()),isShowArrow = false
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
                notModifyTitleSpan("保险公司"), "comName",
                notModifyContentSpan(response.comName)
            )
        )
        // Shown without an arrow, yet onViewClick still opens the complaint list for the key
        // isComplaints.
        addContent(
            DesignSpinnerBean(
                notModifyTitleSpan("是否投诉"), "isComplaints",
                response.isComplaints,
                notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        VehicleDepositRefundReceipts.IS_HAVE_COMPLAINT_TEXT,
                        response.isComplaints
                    )
                ),isShowArrow = false
            )
        )
        //判断是否可以编辑
        if (!response.isCanEdit) {
            //申请理由
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("申请理由"), "applyReason",
                    notModifyContentSpan(
                        LocalDataAbnormalUtil.dataAbnormal(
                            VehicleDepositRefundReceipts.MEMBER_REASON_TEXT,
                            response.applyReason
                        )
                    ), 10f
                )
            )
            // In the read-only branch every amount row is text and a null amount shows as 0.0. The
            // payee account rows appear only when sourceMoney is 3.
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("是否超过户时效"), "isOverdue",
                    notModifyContentSpan(response.serviceOverTimeText), 10f
                )
            )
            //回显数据
            //应该退金额（过户押金）
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("应退金额（过户押金）"),
                    "rellMoney",
                    notModifyContentSpan((response.rellMoney ?: 0.0).toString())
                )
            )
            //超时效应扣
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("超时效应扣"),
                    "cutPayment",
                    notModifyContentSpan((response.cutPayment ?: 0.0).toString())
                )
            )
            //超时效实扣
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("超时效实扣"),
                    "realityCutPayment",
                    notModifyContentSpan((response.realityCutPayment ?: 0.0).toString())
                )
            )
            //其他扣款
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("其他扣款"),
                    "downMoney",
                    notModifyContentSpan((response.downMoney ?: 0.0).toString())
                )
            )
            // The read-only refund amount is shown as loaded. Nothing recomputes it in this
            // branch, because none of its deduction rows is editable.
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("实退金额（过户押金）"),
                    "payMoney",
                    notModifyContentSpan((response.payMoney ?: 0.0).toString())
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("退至"), "sourceMoney",
                    notModifyContentSpan(
                        LocalDataAbnormalUtil.dataAbnormal(
                            VehicleDepositRefundReceipts.REFUND_TYPE_TEXT,
                            response.sourceMoney
                        )
                    )
                )
            )
            //判断退款账户
            if (response.sourceMoney == "3") {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("收款人"), "ramark",
                        notModifyContentSpan(response.ramark),10f
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("收款账户"), "bankNo",
                        notModifyContentSpan(response.bankNo)
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("收款银行"), "bankName",
                        notModifyContentSpan(response.bankName)
                    )
                )
            }
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("特殊情况备注"),
                    "data3",
                    notModifyContentSpan(getHtmlToSpanned(response.data3)),
                    10f
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("退款说明(展示给会员)"),
                    "userRemark",
                    notModifyContentSpan(getHtmlToSpanned(response.userRemark))
                )
            )
        } else {
            //可编辑时申请理由可选择
            addContent(
                DesignSpinnerBean(
                    "申请理由",
                    "applyReason",
                    response.applyReason,
                    LocalDataAbnormalUtil.dataAbnormal(
                        VehicleDepositRefundReceipts.MEMBER_REASON_TEXT,
                        response.applyReason
                    )
                )
            )
            // In the editable branch applyReason is the spinner added just above.
            // realityCutPayment and downMoney become edit rows with input type 3, starting at the
            // loaded amount or 0.0.
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("是否超过户时效"), "isOverdue",
                    response.serviceOverTimeText
                )
            )
            //回显数据
            //应该退金额（过户押金）
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("应退金额（过户押金）"),
                    "rellMoney",
                    notModifyContentSpan((response.rellMoney ?: 0.0).toString()), 10f
                )
            )
            //超时效应扣
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("超时效应扣"),
                    "cutPayment",
                    notModifyContentSpan((response.cutPayment ?: "").toString())
                )
            )
            //超时效实扣
            addContent(
                DesignTitleEditBean(
                    "超时效实扣 ",
                    "realityCutPayment",
                    (response.realityCutPayment ?: 0.0).toString(),
                    "请输入扣款金额",
                    isMust = false,
                    inputType = 3
                )
            )
            //其他扣款
            addContent(
                DesignTitleEditBean(
                    "其他扣款",
                    "downMoney",
                    (response.downMoney ?: 0.0).toString(),
                    "请输入扣款金额",
                    isMust = false,
                    inputType = 3
                )
            )
            // Starts with the loaded payMoney and is replaced by changeRealBack on each deduction
            // tap. Example: rellMoney 1000, realityCutPayment 100 and downMoney 50 turn it into
            // 850.0.
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("实退金额（过户押金）"),
                    "payMoney",
                    notModifyContentSpan((response.payMoney ?: 0.0).toString())
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("退至"), "sourceMoney",
                    notModifyContentSpan(
                        LocalDataAbnormalUtil.dataAbnormal(
                            VehicleDepositRefundReceipts.REFUND_TYPE_TEXT,
                            response.sourceMoney
                        )
                    )
                )
            )
            //判断退款账户
            if (response.sourceMoney == "3") {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("收款人"), "ramark",
                        notModifyContentSpan(response.ramark), 10f
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("收款账户"), "bankNo",
                        notModifyContentSpan(response.bankNo)
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("收款银行"), "bankName",
                        notModifyContentSpan(response.bankName)
                    )
                )
            }
            // The special remark and the member-facing refund note are editable here, and
            // auditCarCashPledge reads them back under the keys data3 and userRemark.
            addContent(
                DesignTitleEditBean(
                    "特殊情况备注",
                    "data3",
                    getHtmlToSpanned(response.data3),
                    "请输入",
                    10f,
                    false
                )
            )
            addContent(
                DesignTitleEditBean(
                    "退款说明(展示给会员)",
                    "userRemark",
                    getHtmlToSpanned(response.userRemark),
                    "请输入",
                    10f,
                    false
                )
            )
        }
        // Added only for a major client overdue deduction, with fixed text rather than a response
        // field.
        if (response.isMajorClientOverdueDeduction) {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("特殊备注"), "userRemark",
                    notModifyContentSpan("大客户超期保证金转押金"),10f
                )
            )
        }
        // The image rows that follow go right after this row. The applyReason dialog later finds
        // this row by the key image so it can insert the replacement set in the same place.
        addContent(DesignTitleBean(getString(R.string.string_procedure), "image", isRequired = true))
        //判断申请理由
        addContent(getCarCashPledgeTwoImages(response.applyReason))
        return true
    }

    /**
     * Scratch list shared by removeCarCashPledgeTwoImages and getCarCashPledgeTwoImages. Each
     * clears it before use, so its contents carry nothing over from the previous call.
     */
    private val mCacheItems = ArrayList<DisplayableItem>()

    /**
     * Collects every DesignImageUploadBean in the content list, whichever section added it, and
     * removes them together. Rows of other types, including the image title row, stay.
     */
    private fun removeCarCashPledgeTwoImages() {
        mCacheItems.clear()
        getContentList().forEach{ item ->
            if (item is DesignImageUploadBean) {
                mCacheItems.add(item)
            }
        }
        removeAllContent(mCacheItems)
    }

    /**
     * Builds the v2 refund image set: three fixed slots, a fourth approval screenshot slot when
     * applyReason is 2, then the empty rows sized by the slot count. It returns mCacheItems itself
     * rather than a copy.
     */
    private fun getCarCashPledgeTwoImages(applyReason: String?): List<DisplayableItem> {
        mCacheItems.clear()
        // The first slot has editType 104 and a null billId, so a tap opens AuditImagesActivity;
        // the others use editType 102. Every slot uses carType 1 and mPreId, or an empty string.
        mCacheItems.add(
            DesignImageUploadBean(
                "1", R.mipmap.icon_transfer_ownership_image, R.string.string_transfer_ownership, mPreId
                    ?: "", 104, false, DocumentUtil.IMAGE_TRANSFER_OWNERSHIP_MAP, null, true
            )
        )
        mCacheItems.add(
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_change_card_image,
                R.string.string_bid_winner_change_card,
                mPreId
                    ?: "",
                102,
                false,
                DocumentUtil.IMAGE_BID_WINNER_CHANGE_CARD_MAP
            )
        )
        mCacheItems.add(
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_special_procedure_image,
                R.string.string_special_image,
                mPreId
                    ?: "",
                102,
                false,
                DocumentUtil.IMAGE_TRANSFER_OWNERSHIP_SPECIAL_MAP
            )
        )
        if (applyReason == "2") {
            mCacheItems.add(
                DesignImageUploadBean(
                    "1",
                    R.mipmap.icon_transfer_ownership_image,
                    R.string.string_approval_screenshot,
                    mPreId
                        ?: "",
                    102,
                    false,
                    DocumentUtil.IMAGE_APPROVAL_SCREENSHOT_MAP
                )
            )
        }
        // size is read before the empty rows are appended: 3 for most reasons and 4 when the
        // reason is 2.
        val size  = mCacheItems.size
        mCacheItems.addAll(getDesignImageUploadEmpty(size))
        return mCacheItems
    }

    /**
     * Shows the audit detail of a receipt as a list of rows added with addContent.
     * showCarCashPledgeOne builds the car cash pledge layout from a ReceiptsAuditDetailResponse. Every
     * row has a key, such as "carNo" or "payMoney", so editable rows and read-only rows for the same
     * value share one key.
     */
    // Builds the car cash pledge rows; returns false for a missing or unknown business type.
    private fun showCarCashPledgeOne(bean: ReceiptsAuditDetailResponse): Boolean {
        //业务类型
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("业务类型"),
                "carType",
                notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, bean.carType
                    )
                )
            )
        )
        //处理类型
        when (bean.carType) {
            "1",
            "9",
            "5",
            "6",
            "7",
            "8" -> {
                //车牌号
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("车牌号"),
                        "carNo",
                        notModifyContentSpan(bean.carNo)
                    )
                )
                //车辆型号
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("车辆型号"),
                        "brandNo",
                        notModifyContentSpan(bean.brandNo)
                    )
                )
            }

            "2" -> {
                //车牌号
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("车牌号"),
                        "carNo",
                        notModifyContentSpan(bean.carNo)
                    )
                )
                //车辆型号
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("车辆型号"),
                        "brandNo",
                        notModifyContentSpan(bean.brandNo)
                    )
                )
            }

            "3" -> {
                //批售包ID
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("批售包ID"),
                        "carId",
                        notModifyContentSpan(bean.carId)
                    )
                )
                //批售包名称
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("批售包名称"),
                        "brandNo",
                        notModifyContentSpan(bean.brandNo)
                    )
                )
                //车辆数
                addContent(
                    DesignSpinnerBean(
                        notModifyTitleSpan("车辆数"),
                        "carCount",
                        bean.carCount.toString(),
                        notModifyContentSpan(bean.carCount.toString()),
                        isMust = false
                    )
                )
            }

            "4" -> {
                //批售包ID
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("批售包ID"),
                        "carId",
                        notModifyContentSpan(bean.carId)
                    )
                )
                //批售包名称
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("批售包名称"),
                        "brandNo",
                        notModifyContentSpan(bean.brandNo)
                    )
                )
                //车辆数
                addContent(
                    DesignSpinnerBean(
                        notModifyTitleSpan("车辆数"),
                        "carCount",
                        bean.carCount.toString(),
                        notModifyContentSpan(bean.carCount.toString()),
                        isMust = false
                    )
                )
            }

            else -> {
                // The business type row has already been added when this error is shown.
                showStatusError("没有此业务类型，请联系后台人员")
                return false
            }
        }
        //保险公司
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("保险公司"), "comName",
                notModifyContentSpan(bean.comName)
            )
        )
        // In the editable layout the amount rows depend on isCheck. When the user picks a new
        // value, changeRealTransfer removes them and inserts them again after the isCheck spinner.
        if (bean.isCanEdit) {
            //是否真实过户
            addContent(
                DesignSpinnerBean(
                    "是否真实过户", "isCheck", bean.isCheck,
                    LocalDataAbnormalUtil.dataAbnormalChoose(
                        ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT,
                        bean.isCheck
                    ),
                    10f
                )
            )
            // isCheck 0 shows the refund, an editable other deduction and the refund result.
            // isCheck 1 shows the refund, the overdue deduction rows and the refund result. Any
            // other value, such as null before a choice, adds no amount rows.
            when (bean.isCheck) {
                "0" -> {
                    //应退金额
                    addContent(
                        DesignTitleTextBean(
                            notModifyTitleSpan("应退金额"), "rellMoney",
                            notModifyContentSpan(bean.rellMoney?.toString()), 10f
                        )
                    )
                    //其他扣款
                    addContent(
                        DesignTitleEditBean(
                            "其他扣款", "downMoney", bean.downMoney?.toString(),
                            "请输入扣款金额", isMust = false, inputType = 3
                        )
                    )
                    //实退金额
                    addContent(
                        DesignTitleTextBean(
                            notModifyTitleSpan("实退金额"), "payMoney",
                            notModifyContentSpan(bean.payMoney)
                        )
                    )
                }

                "1" -> {
                    //应退金额
                    addContent(
                        DesignTitleTextBean(
                            notModifyTitleSpan("应退金额"), "rellMoney",
                            notModifyContentSpan(bean.rellMoney?.toString()), 10f
                        )
                    )
                    // Only business type 1 also shows the due overdue deduction. Other types get a
                    // single edit row with another label but the same key, realityCutPayment, so
                    // the click and request code treat both alike.
                    if (bean.carType == "1") {
                        //超时效应扣
                        addContent(
                            DesignTitleTextBean(
                                notModifyTitleSpan("超时效应扣"), "cutPayment",
                                notModifyContentSpan(bean.cutPayment?.toString())
                            )
                        )
                        //超时效实扣
                        addContent(
                            DesignTitleEditBean(
                                "超时效实扣", "realityCutPayment",
                                bean.realityCutPayment?.toString(),
                                "请输入扣款金额", isMust = false, inputType = 3
                            )
                        )
                    } else {
                        //超时效退款
                        addContent(
                            DesignTitleEditBean(
                                "超时效退款", "realityCutPayment",
                                bean.realityCutPayment?.toString(),
                                "请输入扣款金额", isMust = false, inputType = 3
                            )
                        )
                    }
                    //实退金额
                    addContent(
                        DesignTitleTextBean(
                            notModifyTitleSpan("实退金额"), "payMoney",
                            notModifyContentSpan(bean.payMoney)
                        )
                    )
                }
            }
            //收款人
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("收款人"), "ramark",
                    notModifyContentSpan(bean.ramark), 10f
                )
            )
            //收款人账户
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("收款账户"), "bankNo",
                    notModifyContentSpan(bean.bankNo)
                )
            )
            //收款银行
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("收款银行"), "bankName",
                    notModifyContentSpan(bean.bankName)
                )
            )
            //特殊情况备注
            addContent(
                DesignTitleEditBean(
                    "特殊情况备注", "data3", getHtmlToSpanned(bean.data3),
                    "请输入", 10f, false
                )
            )
            //退款说明(展示给会员)
            addContent(
                DesignTitleEditBean(
                    "退款说明(展示给会员)", "userRemark", getHtmlToSpanned(bean.userRemark),
                    "请输入", 10f, false
                )
            )
        } else {
            //是否真实过户
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("是否真实过户"), "isCheck",
                    notModifyContentSpan(
                        LocalDataAbnormalUtil.dataAbnormal(
                            ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT,
                            bean.isCheck
                        )
                    ),
                    10f
                )
            )
            //应退金额
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("应退金额"), "rellMoney",
                    notModifyContentSpan(bean.rellMoney?.toString()), 10f
                )
            )
            // The read-only layout ignores isCheck. It always lists realityCutPayment and
            // downMoney, and adds cutPayment only for business type 1.
            if (bean.carType == "1") {
                //超时效应扣
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("超时效应扣"), "cutPayment",
                        notModifyContentSpan(bean.cutPayment?.toString())
                    )
                )
            }
            //超时效实扣
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("超时效实扣"), "realityCutPayment",
                    notModifyContentSpan(bean.realityCutPayment?.toString())
                )
            )
            //其它扣款
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("其它扣款"), "downMoney",
                    notModifyContentSpan(bean.downMoney?.toString())
                )
            )
            //实退金额
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("实退金额"), "payMoney",
                    notModifyContentSpan(bean.payMoney)
                )
            )
            //收款人
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("收款人"), "ramark",
                    notModifyContentSpan(bean.ramark), 10f
                )
            )
            //收款人账户
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("收款账户"), "bankNo",
                    notModifyContentSpan(bean.bankNo)
                )
            )
            //收款银行
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("收款银行"), "bankName",
                    notModifyContentSpan(bean.bankName)
                )
            )
            //特殊情况备注
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("特殊情况备注"), "data3",
                    notModifyContentSpan(getHtmlToSpanned(bean.data3)), 10f
                )
            )
            //退款说明(展示给会员)
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("退款说明(展示给会员)"), "userRemark",
                    notModifyContentSpan(getHtmlToSpanned(bean.userRemark))
                )
            )
        }
        addContent(DesignTitleBean(getString(R.string.string_procedure), "image", isRequired = true))
        // This is the same two-slot image section as the auction layout: an editType 104 slot with
        // bean.id as billId, then an editType 102 slot, followed by two empty rows.
        addContent(
            DesignImageUploadBean(
                bean.carType, R.mipmap.icon_procedure, R.string.string_transfer_pick, mPreId ?: "", 104,
                false, LinkedHashMap<String, Int>(), bean.id, true
            )
        )
        //其它手续
        addContent(
            DesignImageUploadBean(
                bean.carType, R.mipmap.icon_procedure, R.string.string_other_procedure, mPreId ?: "", 102,
                false, DocumentUtil.IMAGE_AUDIT_SERVICE_OTHER_PROCEDURE
            )
        )
        addContent(getDesignImageUploadEmpty(2))
        return true
    }

    /**
     * Builds a read-only advance payment layout. It adds payer and reason rows, vehicle and price
     * rows, optional insurer rows, the payee block for the payer kind, a remark and the image
     * section. Only payer kinds 1, 2, 4 and 6 are accepted; any other value shows an error and
     * returns false after the earlier rows were added.
     */
    private fun showCarMoneyAdvances(response: ReceiptsAuditDetailResponse): Boolean {
        // This call passes two rows at once, the payer row and the reason row.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("支付对象"),
                "pay",notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_PAY_TYPE_TOTAL_TEXT,
                    response.payOwnerKind
                ))
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请理由"),
                "applyReason", notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(
                    CarMoneyPaymentReceipts.APPLY_REASON_TEXT,
                    response.applyReason
                ))
            )
        )
        // The nonconformity reason appears only when applyReason is 2.
        if (response.applyReason == "2") {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("不符合原因"),
                    "overTimeReason", notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(
                        CarMoneyPaymentReceipts.CAUSE_OF_NONCONFORMITY_TEXT,
                        response.overTimeReason
                    ))
                )
            )
        }

        // Both price rows use the key originalPrice. The first shows the raw originalPrice and the
        // second shows the value from countOriginalPrice().
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车牌号"),
                "carNo",notModifyContentSpan(response.carNo),
                marginTop = 10f
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("车辆型号"),
                "brandNo",notModifyContentSpan(response.brandNo)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("原始保留价"),
                "originalPrice",notModifyContentSpan(response.originalPrice)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("保留价",),
                "originalPrice",notModifyContentSpan(response.countOriginalPrice())
            ),
            DesignTitleTextBean(
                "修正价",
                "xzPrice",
                response.xzPrice
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("修正价支付对象"),
                "payObj",notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.REVISED_RATE_TEXT,
                    response.payObj
                ))
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("车主过户押金"),
                "ghMoney",notModifyContentSpan(response.ghMoney)
            )
        )

        // The insurer deposit, payee and premium note rows appear only when isPingAn is true.
        if (response.isPingAn) {//是否平安
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("保险公司过户保证金"),
                    "paMoney",notModifyContentSpan(response.paMoney)
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("保险公司残值款支付对象"),
                    "paObj",notModifyContentSpan(response.pingAnObject())
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("险企溢价备注"),
                    "paRemark",notModifyContentSpan(response.paRemark)
                )
            )
        }

        // Kinds 1 and 4 share getOwnerAndMistake. isPremium is false throughout, so each amount
        // row carries the payment label rather than the application label.
        when (response.payOwnerKind) {
            "1" -> {
                getOwnerAndMistake(response, false)

            }
            "2" -> {
                getInsurance(response, false)

            }
            "4" -> {
                getOwnerAndMistake(response, false)

            }
            "6" -> {
                getMistakeInsurance(response, false)

            }
            else -> {
                showStatusError("没有此支付对象，请联系后台人员")
                return false
            }
        }
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("特殊情况备注"),
                "remark", notModifyContentSpan(response.remark.getHtmlToSpanned())
            )
        )

        // The image section comes last and has no failure path, so reaching it means the builder
        // returns true.
        getCarMoneyAdvanceImages()
        return true
    }


    /**
     * Every image slot uses mPreId, or an empty string when it is null, as its preId. All slots use
     * carType "1" and editType 102. They differ only in icon, label, imageTypes and isCanSort.
     */
    private fun getCarMoneyAdvanceImages() {
        // Unlike the refund layouts, this title row is not marked required.
        addContent(
            DesignTitleBean(
                getString(R.string.string_image_upload),
                "image"
            )
        )

        // Nine vehicle photo slots follow, from appearance to keys. Each is sortable and has its
        // own imageTypes map.
        addContent(
            DesignImageUploadBean(
                carType = "1",
                icon = R.mipmap.icon_car_appearance,
                titleId = R.string.string_appearance,
                preId = mPreId ?: "",
                editType = 102,
                isCanSort = true,
                imageTypes = DocumentUtil.IMAGE_APPEARANCE_MAP
            )
        )
        addContent(
            DesignImageUploadBean(
                carType = "1",
                icon = R.mipmap.icon_car_engine,
                titleId = R.string.string_engine,
                preId = mPreId ?: "",
                editType = 102,
                isCanSort = true,
                imageTypes = DocumentUtil.IMAGE_ENGINE_MAP
            )
        )

        addContent(
            DesignImageUploadBean(
                carType = "1",
                icon = R.mipmap.icon_car_trim,
                titleId = R.string.string_trim,
                preId = mPreId ?: "",
                editType = 102,
                isCanSort = true,
                imageTypes = DocumentUtil.IMAGE_TRIM_MAP
            )
        )

        addContent(
            DesignImageUploadBean(
                carType = "1",
                icon = R.mipmap.icon_car_trunk,
                titleId = R.string.string_trunk,
                preId = mPreId ?: "",
                editType = 102,
                isCanSort = true,
                imageTypes = DocumentUtil.IMAGE_TRUNK_MAP
            )
        )

        addContent(
            DesignImageUploadBean(
                carType = "1",
                icon = R.mipmap.icon_car_underpan,
                titleId = R.string.string_vehicle_chassis,
                preId = mPreId ?: "",
                editType = 102,
                isCanSort = true,
                imageTypes = DocumentUtil.IMAGE_VEHICLE_CHASSIS_MAP
            )
        )

        addContent(
            DesignImageUploadBean(
                carType = "1",
                icon = R.mipmap.icon_car_brvbar,
                titleId = R.string.string_this_accident_point,
                preId = mPreId ?: "",
                editType = 102,
                isCanSort = true,
                imageTypes = DocumentUtil.IMAGE_THIS_ACCIDENT_POINT_MAP
            )
        )

        addContent(
            DesignImageUploadBean(
                carType = "1",
                icon = R.mipmap.icon_frame_number_nameplate,
                titleId = R.string.string_frame_number_and_nameplate,
                preId = mPreId ?: "",
                editType = 102,
                isCanSort = true,
                imageTypes = DocumentUtil.IMAGE_FRAME_NUMBER_NAMEPLATE_MAP
            )
        )

        addContent(
            DesignImageUploadBean(
                carType = "1",
                icon = R.mipmap.icon_car_brvbar,
                titleId = R.string.string_historical_accident_point,
                preId = mPreId ?: "",
                editType = 102,
                isCanSort = true,
                imageTypes = DocumentUtil.IMAGE_HISTORICAL_ACCIDENT_POINT_MAP
            )
        )

        addContent(
            DesignImageUploadBean(
                carType = "1",
                icon = R.mipmap.icon_car_keys,
                titleId = R.string.string_car_keys,
                preId = mPreId ?: "",
                editType = 102,
                isCanSort = true,
                imageTypes = DocumentUtil.IMAGE_CAR_KEYS_MAP
            )
        )

        // carType, icon and title are passed by position and the rest by name; the values follow
        // the same pattern as the named slots above.
        addContent(
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_procedure,
                R.string.string_vehicle_formalities_tender,
                preId = mPreId ?: "",
                editType = 102,
                isCanSort = true,
                imageTypes = DocumentUtil.IMAGE_VEHICLE_FORMALITIES_TENDER_MAP
            )
        )


        // This is the only slot with isCanSort = false.
        addContent(
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_procedure,
                R.string.string_procedure,
                preId = mPreId ?: "",
                editType = 102,
                isCanSort = false,
                imageTypes = DocumentUtil.IMAGE_PROCEDURE_CAR_ADVANCE_MAP
            )
        )

        // 11 equals the number of upload slots added above: nine photo slots, the tender
        // formalities slot and the procedure slot.
        addContent(
            getDesignImageUploadEmpty(11)
        )
    }

    /**
     * Builds a read-only owner transfer refund layout. It adds business type, payer, complaint,
     * reason, vehicle and deduction rows, the payee block for the payer kind, the remark and a
     * procedure image section sized by the reason. A payer kind other than 1, 2, 4 and 6, or a
     * null one, shows an error and returns false.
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
        // Reason 3 adds the overdue reason, shown as the raw text from the response rather than
        // through a lookup table.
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
        // let and when are inline, so return false leaves this method directly. Each valid branch
        // yields Unit, so the run block after the elvis runs only when payOwnerKind is null.
        response.payOwnerKind?.let {
            when (it) {
                "1" -> getOwnerAndMistake(response, false)
                "2" -> getInsurance(response, false)
                "4" -> getOwnerAndMistake(response, false)
                "6" -> getMistakeInsurance(response, false)
                else -> {
                    // Reached for a non-null kind outside 1, 2, 4 and 6; the rows added so far
                    // stay.
                    showStatusError("没有此支付对象，请联系后台人员")
                    return false
                }
            }
        } ?: run {
            showStatusError("没有此支付对象，请联系后台人员")
            return false
        }
        addContent(
            // 特殊情况备注
            DesignTitleTextBean(
                notModifyTitleSpan("特殊情况备注"),
                "remark",
                notModifyContentSpan(getHtmlToSpanned(response.remark))
            )
        )
        // This section's title uses the key imageTransfer, not image. Of its five slots only the
        // first has editType 104, so only a tap on it opens AuditImagesActivity. Each preId comes
        // from getMPreId() or an empty string.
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
                isCanSort = false,
                DocumentUtil.IMAGE_TRANSFER_OWNERSHIP_SPECIAL_MAP
            ),
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_entrust_auction_agreement_image,
                R.string.string_entrust_action_agreement,
                getMPreId() ?: "",
                102,
                isCanSort = false,
                DocumentUtil.IMAGE_ENTRUST_AUCTION_AGREEMENT_MAP
            )
        )
        // 已添加的上传图片项数量
        var num = 5
        // num starts at 5 for the slots just added. Reason 3 adds a video slot and reason 2 a
        // certificate slot; a reason can't be both, so num ends at 5 or 6.
        if (response.applyReason == "3") {
            // 事由为超期未过户的时候需要上传拍卖视频
            addContent(
                DesignImageUploadBean(
                    "1",
                    R.mipmap.icon_entrust_auction_agreement_assist_image,
                    R.string.string_transfer_ownership_auction_video_image,
                    getMPreId() ?: "",
                    102,
                    isCanSort = false,
                    DocumentUtil.IMAGE_ENTRUST_AUCTION_AGREEMENT_ASSIST_MAP
                )
            )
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
                    isCanSort = false,
                    DocumentUtil.IMAGE_CAR_OWNER_RELATED_CERTIFICATE_MAP
                )
            )
            num++
        }
        // The empty rows are sized by num, the count of upload slots in this section.
        addContent(
            getDesignImageUploadEmpty(num)
        )
        return true
    }

    /**
     * Builds a read-only car payment layout. The car type decides which vehicle and price rows
     * appear and where the payer row goes, and the payer kind picks the payee block. Business
     * types other than 1, 2, 4, 5, 6, 8 and 9, including 7, show an error and return false.
     */
    private fun showCarMoneyPayment(response: ReceiptsAuditDetailResponse):Boolean {
        addContent(
            DesignTitleTextBean(title = "业务类型".notModifyTitleSpan(), key = "carType", value =
                LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, response.carType).notModifyContentSpan()),
            DesignTitleTextBean(title = "申请原因".notModifyTitleSpan(), key = "applyReason", value =
                LocalDataAbnormalUtil.dataAbnormal(CarMoneyPaymentReceipts.APPLY_REASON_TEXT, response.applyReason).notModifyContentSpan()),
        )
        // Only reason 2 adds the nonconformity reason row; the when has no other branch.
        when (response.applyReason) {
            "2" -> {
                addContent(
                    DesignTitleTextBean(title = "不符合原因".notModifyTitleSpan(), key = "overTimeReason", value =
                        LocalDataAbnormalUtil.dataAbnormal(CarMoneyPaymentReceipts.CAUSE_OF_NONCONFORMITY_TEXT, response.overTimeReason).notModifyContentSpan())
                )
            }
        }


        // Type 2 lists plate and model, prices, then payer, premium owner and other costs. Type 4
        // lists the package rows and a car count without an arrow, with no payer row. Types 1, 5,
        // 6, 8 and 9 start with the payer and then list the revised price, its payer and the
        // deposit instead.
        when (response.carType) {
            "2" -> {
                addContent(DesignTitleTextBean(title = "车牌号".notModifyTitleSpan(), key = "carNo", value = response.carNo.notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "车辆型号".notModifyTitleSpan(), key = "brandNo", value = response.brandNo.notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "原始保留价".notModifyTitleSpan(), key = "originalPrice", value = response.originalPrice.notModifyContentSpan()))
                // Here and in the matching rows below, the reserve price comes from
                // countOriginalPrice() on the response and sits next to the raw originalPrice.
                addContent(DesignTitleTextBean(title = "保留价".notModifyTitleSpan(), key = "countOriginalPrice", value = response.countOriginalPrice().notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "支付对象".notModifyTitleSpan(), key = "pay", value =
                    LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_PAY_TYPE_TOTAL_TEXT, response.payOwnerKind).notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "溢价归属".notModifyTitleSpan(), key = "premium", value =
                    LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_PREMIUM_TYPE_TEXT, response.premium).notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "其他费用".notModifyTitleSpan(), key = "otherMoney", value = response.otherMoney.notModifyContentSpan()))
            }
            "4" -> {
                addContent(DesignTitleTextBean(title = "批售包ID".notModifyTitleSpan(), key = "carId", value = response.carId.notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "批售包名称".notModifyTitleSpan(), key = "brandNo", value = response.brandNo.notModifyContentSpan()))
                addContent(
                    DesignSpinnerBean(title = "车辆数".notModifyTitleSpan(), key = "carCount",
                        value = response.carCount.toString(),
                        valueText = response.carCount.toString().notModifyContentSpan(),
                        isShowArrow = false
                    )
                )
                addContent(DesignTitleTextBean(title = "原始保留价".notModifyTitleSpan(), key = "originalPrice", value = response.originalPrice.notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "保留价".notModifyTitleSpan(), key = "countOriginalPrice", value = response.countOriginalPrice().notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "溢价归属".notModifyTitleSpan(), key = "premium", value =
                    LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_PREMIUM_TYPE_TEXT, response.premium).notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "其他费用".notModifyTitleSpan(), key = "otherMoney", value = response.otherMoney.notModifyContentSpan()))
            }
            "1",
            "5",
            "6",
            "8",
            "9"-> {

                addContent(DesignTitleTextBean(title = "支付对象".notModifyTitleSpan(), key = "pay", value =
                    LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_PAY_TYPE_TOTAL_TEXT, response.payOwnerKind).notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "车牌号".notModifyTitleSpan(), key = "carNo", value = response.carNo.notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "车辆型号".notModifyTitleSpan(), key = "brandNo", value = response.brandNo.notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "原始保留价".notModifyTitleSpan(), key = "originalPrice", value = response.originalPrice.notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "保留价".notModifyTitleSpan(), key = "countOriginalPrice", value = response.countOriginalPrice().notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "修正价".notModifyTitleSpan(), key = "xzPrice", value = response.xzPrice.notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "修正价支付对象".notModifyTitleSpan(), key = "payObj", value =
                    LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.REVISED_RATE_TEXT, response.payObj).notModifyContentSpan()))
                addContent(DesignTitleTextBean(title = "车主过户押金".notModifyTitleSpan(), key = "ghMoney", value = response.ghMoney.notModifyContentSpan()))
                // The three insurer rows are added only when isPingAn is true, and only for types
                // 1, 5, 6, 8 and 9.
                if (response.isPingAn)
                {
                    addContent(
                        DesignTitleTextBean(title = "保险公司过户保证金".notModifyTitleSpan(), key = "paMoney", value = response.paMoney.notModifyContentSpan()),
                        DesignTitleTextBean(title = "保险公司残值款支付对象".notModifyTitleSpan(), key = "paObj", value = response.pingAnObject().notModifyContentSpan()),
                        DesignTitleTextBean(title = "险企溢价备注".notModifyTitleSpan(), key = "paRemark", value = response.paRemark.notModifyContentSpan()),
                    )
                }
            }
            else -> {
                showStatusError("没有此业务类型，请联系后台人员")
                return false
            }
        }
        // Besides kinds 1, 4, 2 and 6, this layout accepts 10, which goes to getPersonage, and 9,
        // which goes to getClient. An unknown kind stops after all the vehicle rows were added.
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
        addContent(
            DesignTitleTextBean(title = "备注说明".notModifyTitleSpan(), key = "remark", value = response.remark.getHtmlToSpanned().notModifyContentSpan())
        )
        // Business types 2 and 4 use the tender second audit image map; all other types use the
        // car mode audit map.
        addContent(
            DesignTitleBean("手续照片","imageCarModel"),
            DesignImageUploadBean(response.carType, R.mipmap.icon_procedure, R.string.string_procedure, mPreId ?: "", 102, false,
                if (response.carType != "2" && response.carType != "4") DocumentUtil.IMAGE_PROCEDURE_CAR_MODE_AUDIT_MAP else DocumentUtil.IMAGE_PROCEDURE_TENDER_SECOND_AUDIT_MAP)
        )
        // One upload slot was added, so 1 is passed.
        addContent(getDesignImageUploadEmpty(1))
        return true
    }

    /**
     * Builds a read-only sale car payment layout. payMoneyKind 6 and 7 choose the business type
     * label, and any other value adds no business type row. The method never fails and adds no
     * image section.
     */
    private fun showCarMoneyPaymentSaleCar(response: ReceiptsAuditDetailResponse, ): Boolean {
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
        // payMoneyKind 6 shows oldHsj here; any other kind shows originalPrice.
        if (response.payMoneyKind == "6") {
            addContent(DesignTitleTextBean(notModifyTitleSpan("返拍前合手价"), "oldHsj", notModifyContentSpan(response.oldHsj)))
        } else {
            addContent(DesignTitleTextBean(notModifyTitleSpan("保留价"), "originalPrice", notModifyContentSpan(response.originalPrice)))
        }
        // isVirtual 1 shows yes; null or any other value shows no.
        addContent(DesignTitleTextBean(notModifyTitleSpan("是否真实收款"), "isVirtual", notModifyContentSpan(if (response.isVirtual == "1") "是" else "否")))
        // payMoneyKind 6 shows hsj here; any other kind shows chMoney.
        if (response.payMoneyKind == "6") {
            addContent(DesignTitleTextBean(notModifyTitleSpan("返拍后合手价"), "hsj", notModifyContentSpan(response.hsj)))
        } else {
            addContent(DesignTitleTextBean(notModifyTitleSpan("成交价"), "chMoney", notModifyContentSpan(response.chMoney)))
        }
        addContent(DesignTitleTextBean(notModifyTitleSpan("应付佣金"), "brokerageFee", notModifyContentSpan(response.brokerageFee)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("应付金额"), "syck", notModifyContentSpan(response.syck)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("本次支付额度"), "payMoney", notModifyContentSpan(response.payMoney)))
        // The payee row reuses payUserName, shown above as the payer, and the payment account row
        // is fixed text rather than a response field.
        addContent(DesignTitleTextBean(notModifyTitleSpan("收款人"), "carOwnerName", notModifyContentSpan(response.payUserName)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("支付账户"), "carOwnerBankNo", notModifyContentSpan("可用资金账户")))
        addContent(DesignTitleTextBean(notModifyTitleSpan("特殊情况备注"), "remark", notModifyContentSpan(response.remark)))
        return true
    }

    /**
     * Builds a read-only premium layout. Every payee block gets isPremium true, so its first row
     * carries the application label. It does not branch on the car type, and only an unknown payer
     * kind returns false.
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
        // Kinds 1 and 4 share getOwnerAndMistake; 2, 10, 6 and 9 each have their own block.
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
        addContent(DesignTitleTextBean(notModifyTitleSpan("备注说明"), "remark", notModifyContentSpan(getHtmlToSpanned(response.remark))))
        // The image slot uses the response carType, or 1 when it is null, and the car mode image
        // map for every type.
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
     * Payee block for payer kinds 1 and 4: amount, payee, account, bank and phone rows. isPremium
     * only changes the amount label.
     */
    private fun getOwnerAndMistake(response: ReceiptsAuditDetailResponse, isPremium: Boolean, ) {
        addContent(DesignTitleTextBean(notModifyTitleSpan(if (isPremium) "本次申请金额" else "本次支付金额"), "payMoney", notModifyContentSpan(response.payMoney), 10f))
        addContent(DesignTitleTextBean(notModifyTitleSpan("收款人"), "payUserName", notModifyContentSpan(response.payUserName)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("收款账户"), "bankNo", notModifyContentSpan(response.bankNo)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("收款银行"), "bankName", notModifyContentSpan(response.bankName)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("联系电话"), "tele", notModifyContentSpan(response.tele)))
    }

    /**
     * Same five rows as getOwnerAndMistake, with labels for a company payee: full name, bank
     * account and branch.
     */
    private fun getInsurance(response: ReceiptsAuditDetailResponse, isPremium: Boolean, ) {
        addContent(DesignTitleTextBean(notModifyTitleSpan(if (isPremium) "本次申请金额" else "本次支付金额"), "payMoney", notModifyContentSpan(response.payMoney), 10f))
        addContent(DesignTitleTextBean(notModifyTitleSpan("单位全称"), "payUserName", notModifyContentSpan(response.payUserName)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("银行账户"), "bankNo", notModifyContentSpan(response.bankNo)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("开户网点"), "bankName", notModifyContentSpan(response.bankName)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("联系电话"), "tele", notModifyContentSpan(response.tele)))
    }

    /**
     * Company payee block that adds the receiving insurer, receComName, between the name and the
     * account.
     */
    private fun getMistakeInsurance(response: ReceiptsAuditDetailResponse, isPremium: Boolean) {
        addContent(DesignTitleTextBean(title = notModifyTitleSpan(if (isPremium) "本次申请金额" else "本次支付金额"), key = "payMoney", value = notModifyContentSpan(response.payMoney), marginTop = 10f))
        addContent(DesignTitleTextBean(title = notModifyTitleSpan("单位全称"), key = "payUserName", value = notModifyContentSpan(response.payUserName)))
        addContent(DesignTitleTextBean(title = notModifyTitleSpan("收款保险公司"), key = "receComName", value = notModifyContentSpan(response.receComName)))
        addContent(DesignTitleTextBean(title = notModifyTitleSpan("银行账户"), key = "bankNo", value = notModifyContentSpan(response.bankNo)))
        addContent(DesignTitleTextBean(title = notModifyTitleSpan("开户网点"), key = "bankName", value = notModifyContentSpan(response.bankName)))
        addContent(DesignTitleTextBean(title = notModifyTitleSpan("联系电话"), key = "tele", value = notModifyContentSpan(response.tele)))
    }

    /**
     * Four rows like getOwnerAndMistake, without the phone row.
     */
    private fun getPersonage(response: ReceiptsAuditDetailResponse, isPremium: Boolean) {
        addContent(DesignTitleTextBean(title = notModifyTitleSpan(if (isPremium) "本次申请金额" else "本次支付金额"), key = "payMoney", value = notModifyContentSpan(response.payMoney), marginTop = 10f))
        addContent(DesignTitleTextBean(title = notModifyTitleSpan("收款人"), key = "payUserName", value = notModifyContentSpan(response.payUserName)))
        addContent(DesignTitleTextBean(title = notModifyTitleSpan("收款账户"), key = "bankNo", value = notModifyContentSpan(response.bankNo)))
        addContent(DesignTitleTextBean(title = notModifyTitleSpan("收款银行"), key = "bankName", value = notModifyContentSpan(response.bankName)))
    }

    /**
     * Four rows with the company labels of getInsurance, without the phone row.
     */
    private fun getClient(response: ReceiptsAuditDetailResponse, isPremium: Boolean) {
        addContent(DesignTitleTextBean(title = notModifyTitleSpan(if (isPremium) "本次申请金额" else "本次支付金额"), key = "payMoney", value = notModifyContentSpan(response.payMoney), marginTop = 10f))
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
        // Both keys are looked up first. isAuctionCheck wins when present; only the auction layout
        // has it, and there only the spinner changes.
        val isCheckIndex = getItemIndex("isCheck")
        val isTypeIndex = getItemIndex("isAuctionCheck")
        if (isTypeIndex != -1) {
            (contentList[isTypeIndex] as DesignSpinnerBean).value = selectBean.id
            (contentList[isTypeIndex] as DesignSpinnerBean).valueText = selectBean.name
            notifyDataChanged(isTypeIndex)
        } else {
            // This is the v1 refund layout: after the spinner is updated, the amount rows are
            // removed and rebuilt for the new choice. A choice that is neither 0 nor 1 leaves no
            // amount rows, and when neither key exists nothing changes.
            if (isCheckIndex != -1) {
                (contentList[isCheckIndex] as DesignSpinnerBean).value = selectBean.id
                (contentList[isCheckIndex] as DesignSpinnerBean).valueText = selectBean.name
                // Removing first keeps the inserts below contiguous after the spinner, and
                // isCheckIndex stays valid because all of these rows sit after the isCheck row.
                // The rebuilt rows take their values from mResponse, so amounts typed earlier are
                // dropped.
                removeItemsByKeys("rellMoney", "downMoney", "cutPayment", "realityCutPayment", "payMoney")
                when (selectBean.id) {
                    "0" -> {
                        // Example for choice 0: the rows at isCheckIndex + 1 to + 3 are the
                        // refund, the editable other deduction and the refund result.
                        addContent(isCheckIndex + 1, DesignTitleTextBean(title = notModifyTitleSpan("应退金额（过户押金）"), key = "rellMoney", value = notModifyContentSpan(mResponse.rellMoney?.toString()), marginTop = 10f))
                        addContent(isCheckIndex + 2, DesignTitleEditBean(title = "其他扣款", key = "downMoney", value = mResponse.downMoney?.toString(), hint = "请输入扣款金额", isMust = false, inputType = 3))
                        addContent(isCheckIndex + 3, DesignTitleTextBean(title = notModifyTitleSpan("实退金额（过户押金）"), key = "payMoney", value = notModifyContentSpan(mResponse.payMoney)))
                    }

                    "1" -> {
                        addContent(isCheckIndex + 1, DesignTitleTextBean(title = notModifyTitleSpan("应退金额（过户押金）"), key = "rellMoney", value = notModifyContentSpan(mResponse.rellMoney?.toString()), marginTop = 10f))
                        // For choice 1 and business type 1, four rows fill isCheckIndex + 1 to +
                        // 4. For other business types the due deduction row is skipped and three
                        // rows are inserted.
                        if (mResponse.carType == "1") {
                            addContent(isCheckIndex + 2, DesignTitleTextBean(title = notModifyTitleSpan("超时效应扣"), key = "cutPayment", value = notModifyContentSpan(mResponse.cutPayment?.toString())))
                            addContent(isCheckIndex + 3, DesignTitleEditBean(title = "超时效实扣", key = "realityCutPayment", value = mResponse.realityCutPayment?.toString(), hint = "请输入扣款金额", isMust = false, inputType = 3))
                            addContent(isCheckIndex + 4, DesignTitleTextBean(title = notModifyTitleSpan("实退金额（过户押金）"), key = "payMoney", value = notModifyContentSpan(mResponse.payMoney)))
                        } else {
                            addContent(isCheckIndex + 2, DesignTitleEditBean(title = "超时效扣款", key = "realityCutPayment", value = mResponse.realityCutPayment?.toString(), hint = "请输入扣款金额", isMust = false, inputType = 3))
                            addContent(isCheckIndex + 3, DesignTitleTextBean(title = notModifyTitleSpan("实退金额（过户押金）"), key = "payMoney", value = notModifyContentSpan(mResponse.payMoney)))
                        }
                    }
                }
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
        // Recomputes the refund result as rellMoney minus both deductions. Example: rellMoney
        // 1000.0, realityCutPayment "100" and downMoney "50" give 850.0. When the layout has no
        // payMoney row, nothing changes.
        val rellMoney = (mResponse.rellMoney ?: 0.0)
        val deductionMoney: Double = transitionMoney(realityCutPayment) + transitionMoney(downMoney)
        val payMoneyIndex = getItemIndex("payMoney")
        if (payMoneyIndex != -1) {
            (contentList[payMoneyIndex] as DesignTitleTextBean).value = notModifyContentSpan((rellMoney - deductionMoney).toString())
            notifyDataChanged(payMoneyIndex)
        }
    }

    /**展示收款车辆成本录入的内容*/
    private fun showCarCostCollectionContent(response: ReceiptsAuditDetailResponse): Boolean {
        // This builder checks carType before adding any row, so a null or unlisted type adds
        // nothing before it returns false.
        if (response.carType == null || !ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT.containsKey(response.carType)) {
            showStatusError("没有此业务类型，请联系管理员")
            return false
        }
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("业务类型"), "carType", notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, response.carType)
                )
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("提交方式"), "submitMethod", notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.RECEIPTS_SUBMIT_METHOD_TEXT,
                        response.submitMethod
                    )
                )
            )
        )
        // mResponse and response are the same object here, because showContent passes mResponse
        // in.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("中标时间"), "bidTime", notModifyContentSpan(
                    mResponse.bidTime
                )
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("所属客服名称"), "clientName", notModifyContentSpan(
                    (response.clientName)
                )
            )
        )
        // Types 3 and 4 show package rows with the package id taken from preId, plus a car count.
        // Types 1, 2 and 5 to 9 show plate and model. Both groups then add the member name and id.
        when (response.carType) {
            "1", "2", "5", "6", "7", "8", "9" -> {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("车牌号"), "carNo", notModifyContentSpan(
                            response.carNo
                        ), 10f
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("车辆型号"), "brandNo", notModifyContentSpan(
                            response.brandNo
                        )
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("会员名称"), "memberName", notModifyContentSpan(
                            response.memberName
                        )
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("会员ID"), "memberId", notModifyContentSpan(
                            response.memberId
                        )
                    )
                )
            }
            "3", "4" -> {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("批发包ID"), "preId", notModifyContentSpan(
                            response.preId
                        ), 10f
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("批发包名称"), "brandNo", notModifyContentSpan(
                            response.brandNo
                        )
                    )
                )
                addContent(
                    DesignSpinnerBean(
                        notModifyTitleSpan("车辆数"), "carCount",
                        response.carCount.toString(), notModifyContentSpan(response.carCount.toString()), 0f, false
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("会员名称"), "memberName", notModifyContentSpan(
                            response.memberName
                        )
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("会员ID"), "memberId", notModifyContentSpan(
                            response.memberId
                        )
                    )
                )
            }
        }
        // This money row and the ones below add a ¥ prefix and show a zero when the amount is
        // null.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车款"), "carMoney", notModifyContentSpan(
                    "¥ " + (response.carMoney ?: 0.0).toString()
                ), 10f
            )
        )
        // The fee rows are grouped by car type much as getTotalMoney groups the fees it counts;
        // types 6, 8 and 9 show none.
        when (response.carType) {
            "1", "3" -> {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("佣金"), "yongjin", notModifyContentSpan(
                            "¥ " + (response.yj ?: 0.0).toString()
                        )
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("管理费"), "managenmentCost", notModifyContentSpan(
                            "¥ " + (response.managenmentCost ?: 0.0).toString()
                        )
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("综合服务费"), "comprehensivefee", notModifyContentSpan(
                            "¥ " + (response.comprehensivefee ?: 0.0).toString()
                        )
                    )
                )
            }
            "2", "4" -> {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("佣金"), "yongjin", notModifyContentSpan(
                            "¥ " + (response.yj ?: 0.0).toString()
                        )
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("综合服务费"), "comprehensivefee", notModifyContentSpan(
                            "¥ " + (response.comprehensivefee ?: 0.0).toString()
                        )
                    )
                )
            }
            "5" -> {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("佣金"), "yongjin", notModifyContentSpan(
                            "¥ " + (response.yj ?: 0.0).toString()
                        )
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("实际费用"), "managenmentCost", notModifyContentSpan(
                            "¥ " + (response.managenmentCost ?: 0).toString()
                        )
                    )
                )
                // 如果服务费大于0，则显示
                if ((response.totalMagerMoney ?: -1.0) > 0.0) {
                    // Added only for a positive totalMagerMoney. getTotalMoney counts it as the
                    // comprehensive fee whenever it is not negative.
                    addContent(
                        DesignTitleTextBean(
                            notModifyTitleSpan("服务费"), "totalMagerMoney", notModifyContentSpan(
                                "¥ " + (response.totalMagerMoney ?: -1.0).toString()
                            )
                        )
                    )
                }
            }
            "7" -> {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("佣金"), "yongjin", notModifyContentSpan(
                            "¥ " + (response.yj ?: 0.0).toString()
                        )
                    )
                )
                // 版本号小于3时标题注明向4S店交款
                if ((if (isAllNum(response.versionControl)) response.versionControl?.toIntOrNull() ?: 0 else 0) < 3) {
                    // Example: versionControl "2" gives 2 < 3 and the longer label; null, or text
                    // that is not all digits, gives 0 and also the longer label; "3" gives the
                    // short label.
                    addContent(
                        DesignTitleTextBean(
                            notModifyTitleSpan("其它费用(向4S店交款)"), "managenmentCost", notModifyContentSpan(
                                "¥ " + (response.managenmentCost ?: 0).toString()
                            )
                        )
                    )
                } else {
                    addContent(
                        DesignTitleTextBean(
                            notModifyTitleSpan("其它费用"), "managenmentCost", notModifyContentSpan(
                                "¥ " + (response.managenmentCost ?: 0).toString()
                            )
                        )
                    )
                }
            }
            "6", "8", "9" -> {
                // 不显示费用明细
            }
        }
        // When isMWX is 1 the member deposit shows as 0.0. getTotalMoney still adds wxMoney and
        // initDeductMoney subtracts it again, so wxMoney 500 raises the total by 500 and the
        // deduction by 500, and the shown sum is unchanged.
        if (mResponse.isMWX == "1") {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("会员过户押金"), "wxMoney", notModifyContentSpan(
                        "¥ " + "0.0"
                    )
                )
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("会员过户押金"), "wxMoney", notModifyContentSpan(
                        "¥ " + (mResponse.wxMoney ?: 0.0).toString()
                    )
                )
            )
        }
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("免会员过户押金抵扣"), "isMWX", notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.CAR_CASH_PLEDGE_DEDUCTION_TEXT, response.isMWX)
                )
            )
        )
        // The activity row appears only for business types 1, 5, 6, 8 and 9 when isMWX is 1.
        if ((response.carType == "1" || response.carType == "6" || response.carType == "8" || response.carType == "9" || response.carType == "5") && response.isMWX == "1") {
            addContent(
                DesignTitleTextBean(notModifyTitleSpan("关联活动"), "activeId", notModifyContentSpan(response.activityName))
            )
        }
        // 业务类型5、7及新车不显示保证金冲减
        if (response.carType != "5" && response.carType != "7" && response.isNewCar != "1") {
            // Shown with a minus sign. initDeductMoney counts downMoney whenever isNewCar is not
            // 1.
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("保证金冲减"), "downMoney", notModifyContentSpan(
                        "-¥ " + (response.downMoney ?: 0.0).toString()
                    )
                )
            )
        }
        // With isUseAvailableCoupon the row shows the voucher amount, point name and source;
        // otherwise it shows fixed no-coupon text.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("优惠券抵扣"), "voucher", notModifyContentSpan(
                    if (response.isUseAvailableCoupon) {
                        "-¥ " + (mResponse.voucher ?: 0.0).toString() + "    名称:" + (mResponse.pointName ?: "") + "    来源:" + mResponse.activeTypeString
                    } else {
                        "不使用优惠券"
                    }
                )
            )
        )
        // Example for type 1: carMoney 10000, yj 500, managenmentCost 200, comprehensivefee 100
        // and wxMoney 0 give a total of 10800. downMoney 300 and voucher 50, with isNewCar and
        // isMWX not 1, give 350 deducted, so the note shows 350 deducted and a sum of 10450, both
        // formatted by removePoint.
        val total = getTotalMoney(response)
        val deduct = initDeductMoney(response)
        // The summary note is aligned to the end with Gravity.END.
        addContent(DesignNoteBean("已抵扣:${removePoint(deduct)}" + "   合计:${removePoint(total - deduct)}", "total", Gravity.END))
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("优惠金额"), "discount", notModifyContentSpan(
                    response.discount ?: ""
                )
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("实收金额"), "payMoney", notModifyContentSpan(
                    response.payMoney ?: ""
                ), 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("收款手续费"), "poundage", notModifyContentSpan(
                    response.poundage
                )
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("收款时间"), "payDate", notModifyContentSpan(
                    response.payDate
                )
            )
        )
        // Only business type 1 shows the offline car row.
        if (response.carType == "1") {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("是否线下车"), "isXX", notModifyContentSpan(
                        LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.CAR_OFFLINE_TEXT, response.isXX)
                    )
                )
            )
        }
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("收款方式"), "sourceMoney", notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.COST_PAYMENT_TYPE_TEXT,
                        response.sourceMoney
                    )
                )
            )
        )
        // The bank, self-transfer and transferrer name rows appear only when sourceMoney is 2.
        if (response.sourceMoney == "2") {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("收款银行"), "bankName", notModifyContentSpan(
                        response.bankName
                    )
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("是否本人转账"), "isMy", notModifyContentSpan(
                        LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.COST_PAYMENT_MYSELF_TEXT, mResponse.isMy)
                    )
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("转款人姓名"), "ramark", notModifyContentSpan(
                        mResponse.ramark
                    )
                )
            )
        }
        // picPath is a comma-separated list. Each part becomes one image row keyed picPath, and
        // getEmptyImage receives the number of parts.
        if (!response.picPath.isNullOrEmpty()) {
            // The !! follows the isNullOrEmpty check just above.
            val images = response.picPath!!.split(",")
            addContent(DesignTitleBean("转账截图", "picPath", 10f))
            for (item in images) {
                addContent(DesignImageBean("picPath", item, 0, 2, "-1", false))
            }
            addContent(getEmptyImage("picPath", "-1", images.size))
        }
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("备注信息"), "data3", notModifyContentSpan(
                    response.data3.getHtmlToSpanned()
                ), 10f
            )
        )
        return true
    }

    // Helpers that work out the total money and the deductible money from an audit detail response.
    private fun getTotalMoney(receiptsAuditDetail: ReceiptsAuditDetailResponse): Double {
        // Adds carMoney, a basic amount, the management cost, the comprehensive fee and wxMoney,
        // each 0.0 when null. The local named carMoney holds yj, and carTypeMoney holds carMoney.
        // The car type decides which of yj, the management cost and the comprehensive fee count.
        var basicMoney = 0.0
        var managementMoney = receiptsAuditDetail.managenmentCost?.toDouble() ?: 0.0
        var carTypeMoney = receiptsAuditDetail.carMoney?.toDouble() ?: 0.0
        var carMoney = receiptsAuditDetail.yj?.toDouble() ?: 0.0
        var comprehensivefeeMoney = receiptsAuditDetail.comprehensivefee?.toDouble() ?: 0.0
        var wxMoney = receiptsAuditDetail.wxMoney?.toDouble() ?: 0.0
        // Which parts count towards the total depends on the car type
        when (receiptsAuditDetail.carType) {
            "2" -> {
                // Types 2 and 4 count yj and the comprehensive fee but not the management cost.
                basicMoney = carMoney
                managementMoney = 0.0
            }

            "4" -> {
                basicMoney = carMoney
                managementMoney = 0.0
            }

            "5" -> {
                // A missing or negative total manager money leaves the comprehensive fee at zero
                val totalMagerMoney = receiptsAuditDetail.totalMagerMoney
                if (totalMagerMoney == null || totalMagerMoney < 0) {
                    basicMoney = carMoney
                    comprehensivefeeMoney = 0.0
                } else {
                    basicMoney = carMoney
                    // Example: totalMagerMoney 300 with yj 500 adds 800 on top of carMoney, the
                    // management cost and wxMoney.
                    comprehensivefeeMoney = totalMagerMoney
                }
            }

            "6" -> {
                // Type 6 counts neither yj nor either fee: basicMoney stays 0.0, so the total is
                // carMoney plus wxMoney.
                managementMoney = 0.0
                comprehensivefeeMoney = 0.0
            }

            "7" -> {
                // Uses the same version parsing as the type 7 fee row in
                // showCarCostCollectionContent, so the label and the total agree.
                val versionControl =
                    if (isAllNum(receiptsAuditDetail.versionControl)) {
                        receiptsAuditDetail.versionControl?.toIntOrNull() ?: 0
                    } else {
                        0
                    }
                // Below version 3 only yj counts among the three; from version 3 on the management
                // cost counts as well.
                if (versionControl < 3) {
                    basicMoney = carMoney
                    comprehensivefeeMoney = 0.0
                    managementMoney = 0.0
                } else {
                    basicMoney = carMoney
                    comprehensivefeeMoney = 0.0
                }
            }

            "8", "9" -> {
                // Types 8 and 9 leave just carMoney and wxMoney.
                basicMoney = 0.0
                managementMoney = 0.0
                comprehensivefeeMoney = 0.0
            }

            else -> {
                // Every other type, including 1 and 3, counts yj and both fees.
                basicMoney = carMoney
            }
        }
        // Example: type 8 with carMoney 10000 and wxMoney 0 totals 10000, whatever yj and the fees
        // hold.
        return carTypeMoney + basicMoney + managementMoney + comprehensivefeeMoney + wxMoney
    }

    /**
     * Sums the deductions: downMoney unless isNewCar is 1, the voucher, and wxMoney only when
     * isMWX is 1, each 0.0 when null.
     */
    private fun initDeductMoney(receiptsAuditDetail: ReceiptsAuditDetailResponse): Double {
        val systemMoney = if (receiptsAuditDetail.isNewCar != "1") {
            receiptsAuditDetail.downMoney
        } else null
        val downRate = systemMoney ?: 0.0
        val otherMoney = receiptsAuditDetail.voucher?.toDouble() ?: 0.0
        // getTotalMoney adds wxMoney in every case, so a waived deposit counted here cancels out
        // in the shown sum.
        val wxMoney = if (receiptsAuditDetail.isMWX == "1") {
            receiptsAuditDetail.wxMoney ?: 0.0
        } else 0.0
        return downRate + otherMoney + wxMoney
    }
}
