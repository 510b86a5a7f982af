/*
 * Shows, fills in and submits a vehicle premium receipt as one list of keyed rows, talking to the
 * server through AccidentPremiumViewModel. The actionType extra picks the mode: 1 loads initial
 * data by preId, and any other value loads an existing bill by billNo and id. The loaded response
 * arrives through addSubscriptions, and showContent builds an editable, partly editable or
 * read-only layout from it. Both submit methods, the click handler and changePayObject find rows
 * by their string keys, so those keys must stay the same across the row builders. mResponse keeps
 * the loaded response and is read again at submit time to fill the fields the form does not edit.
 */
package com.melleria.interior.mvvm.receipts.payment.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.requst.ReceiptsCarMoneyRequest
import com.melleria.interior.mode.bean.response.ReceiptsCarMoneyResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonBankBranchDialog
import com.melleria.interior.mvvm.common.dialog.CommonInsuranceDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.receipts.payment.viewmodel.AccidentPremiumViewModel
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.postEventBus

/**
 * Works entirely through the base class's contentList and its add, find-by-key and remove-by-key
 * helpers; every lookup below is by row key or by position in contentList.
 */
class AccidentPremiumActivity : DesignReceiptsActivity<AccidentPremiumViewModel>() {

    /**
     * Assigned only in showContent. onClickRightBtn, both submit methods, changePayObject and
     * verifyAppliedAmount read it, so reaching any of them before a load succeeds throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mResponse: ReceiptsCarMoneyResponse

    /**
     * Screen mode from the actionType extra. 1 is the initial load, 2 is a change of an existing
     * bill, and any other value (default 3) is read-only detail. onLoadData, showContent and
     * saveSuccess branch on it.
     */
    private var mType = 3

    /**
     * Bill number used with mId to load an existing bill in every mode except 1.
     */
    private var mBillNo: String? = ""

    private var mId: String? = ""

    /**
     * Sent to getCarPremiumInit in mode 1. showContent then overwrites it with the response's
     * preId, or empty when that is null, for the image upload row.
     */
    private var mPreId: String? = ""

    /**
     * Obtained through getInstance. Its mItemsBack callback is replaced on every receComName
     * click, so it always writes into the row that was last clicked.
     */
    private var mInsuranceDialog = CommonInsuranceDialog.getInstance()

    /**
     * Reused across clicks; mCallBack is reassigned each time a bank row is clicked.
     */
    private val mBankDialog = CommonBankBranchDialog.newInstance()

    /**
     * Payer codes offered in the payer picker; initData resolves a label for each.
     */
    private var mTypePay = arrayOf("1", "2", "4", "6")

    /**
     * Code-to-label map filled in initData; being a linked map, it keeps the order of mTypePay.
     */
    private var mTypePayText = linkedMapOf<String, String>()

    companion object {
        private const val INTENT_BILL_NO = "billNo"
        private const val INTENT_ID = "id"
        private const val INTENT_PRE_ID = "preId"
        // The literal "actionType" key must match the one read in initData. A null argument is
        // stored as a null extra, which onLoadData turns into an empty string.
        fun newInstance(
            activity: FragmentActivity,
            type: Int,
            billNo: String? = "",
            id: String? = "",
            preId: String? = ""
        ): Intent {
            val intent = Intent(activity, AccidentPremiumActivity::class.java)
            intent.putExtra("actionType", type)
            intent.putExtra(INTENT_BILL_NO, billNo)
            intent.putExtra(INTENT_ID, id)
            intent.putExtra(INTENT_PRE_ID, preId)
            return intent
        }
    }

    override fun getViewModel(): AccidentPremiumViewModel {
        return AccidentPremiumViewModel()
    }

    /**
     * The extras are assigned before super.initData, so they are already set if the base class
     * goes on to call hooks such as onLoadData from there. A missing actionType falls back to 3,
     * the read-only mode.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mBillNo = intent.getStringExtra(INTENT_BILL_NO)
        mId = intent.getStringExtra(INTENT_ID)
        mPreId = intent.getStringExtra(INTENT_PRE_ID)
        mType = intent.getIntExtra("actionType", 3)
        super.initData(savedInstanceState)
        // Resolves each payer code's label once; the payer dialog later shows this map.
        for (s in mTypePay) {
            mTypePayText[s] =
                LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_PAY_TEXT, s)
        }
    }

    /**
     * Load results are matched by payload type. A success with null data still builds the form,
     * from an empty ReceiptsCarMoneyResponse. A failure shows an error state through
     * showDetailError.
     */
    override fun addSubscriptions() {
        observe(ReceiptsCarMoneyResponse::class.java, success = {
            showContent(it.data ?: ReceiptsCarMoneyResponse())
        }, fail = {
            showDetailError(it.msg ?: "")
        }, loading = {
        })
        // Save results arrive as String. The loading callback shows the submitting dialog, and
        // both saveSuccess and saveError dismiss it.
        observe(String::class.java, success = {
            saveSuccess()
        }, fail = {
            saveError(it.msg ?: "")
        }, loading = {
            showLoadingDialog("正在提交...")
        })
    }

    /**
     * Stores the response first, because showChange and the row builders read mResponse. It then
     * picks a layout by mode and status. For example, mode 1 gives showChange with upload type
     * 101. Mode 2 with status "99" gives showChangeBecauseAccountError with 102. Mode 2 with any
     * other status gives showChange with 101, and every other mode gives showDetail with 102.
     */
    private fun showContent(response: ReceiptsCarMoneyResponse) {
        mResponse = response
        mPreId = response.preId.orEmpty()
        val type: Int
        when (mType) {
            // Mode 1 always builds the editable layout.
            1 -> {
                showChange(response)
                type = 101
            }

            // Mode 2 is editable unless the loaded status is "99".
            2 -> {
                if (response.status != "99") {
                    showChange(response)
                    type = 101
                } else {
                    showChangeBecauseAccountError(response)
                    type = 102
                }
            }

            else -> {
                showDetail(response)
                type = 102
            }
        }
        // The image section follows the form rows in every mode. The upload row takes mPreId and
        // the type chosen above: 101 after showChange and 102 after the other two layouts.
        addContent(
            DesignTitleBean(
                getString(R.string.string_image_upload),
                "image"
            )
        )
        addContent(
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_procedure,
                R.string.string_procedure,
                mPreId.orEmpty(),
                type,
                false,
                DocumentUtil.IMAGE_PROCEDURE_CAR_MODE_MAP,
            )
        )
        addContent(getDesignImageUploadEmpty(1))
        // A single refresh, passing -1, covers all the rows added above; the single-row edits
        // further down pass their own position instead.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * Editable layout. Fixed bill facts are wrapped as read-only spans, while the payer spinner,
     * the payment rows built with isChange true and the multi-line remark can be edited.
     */
    private fun showChange(response: ReceiptsCarMoneyResponse) {
        addContent(
            DesignTitleTextBean(
                "业务类型".notModifyTitleSpan(),
                "carType",
                LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                    response.carType
                ).notModifyContentSpan()
            )
        )
        // The spinner's choices come from dataAbnormalChoose on mResponse, which showContent has
        // already set to this same response.
        addContent(
            DesignSpinnerBean(
                "支付对象",
                "payOwnerKind",
                response.payOwnerKind,
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    ReceiptsManagerUtil.RECEIPTS_PAY_TEXT,
                    mResponse.payOwnerKind
                )
                , 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                "车牌号".notModifyTitleSpan(),
                "carNo",
                response.carNo.notModifyContentSpan()
            )
        )
        addContent(
            DesignTitleTextBean(
                "车辆型号".notModifyTitleSpan(),
                "brandNo",
                response.brandNo.notModifyContentSpan()
            )
        )
        addContent(
            DesignTitleTextBean(
                "原始保留价".notModifyTitleSpan(),
                "originalPrice",
                response.originalPrice.notModifyContentSpan()
            )
        )
        // The reserve value is computed by countOriginalPrice on the response rather than read
        // from a field.
        addContent(
            DesignTitleTextBean(
                "保留价".notModifyTitleSpan(),
                "countOriginalPrice",
                response.countOriginalPrice().notModifyContentSpan()
            )
        )
        addContent(
            DesignTitleTextBean(
                "修正价".notModifyTitleSpan(),
                "xzPrice",
                response.xzPrice.notModifyContentSpan()
            )
        )
        addContent(
            DesignTitleTextBean(
                "修正价支付对象".notModifyTitleSpan(),
                "payObj",
                LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.REVISED_RATE_TEXT,
                    response.payObj,
                ).notModifyContentSpan()
            )
        )
        addContent(
            DesignTitleTextBean(
                "剩余车款".notModifyTitleSpan(),
                "syck",
                response.syck.notModifyContentSpan()
            )
        )
        addContent(
            DesignTitleTextBean(
                "溢价".notModifyTitleSpan(),
                "data3",
                response.data3.notModifyContentSpan()
            )
        )
        // The payer code decides which payment rows follow the data3 row. "1" or "4" adds only the
        // five personal rows, "2" only the company rows, and "6" the company rows with a
        // receiving-insurer picker. "3" and "5" add both sections using getInsurance, and any
        // other code, null included, adds both using getMistakeInsurance. changePayObject repeats
        // this choice when the payer changes, so the two must be kept in step.
        when (response.payOwnerKind) {
            "1" -> addContent(getOwnerAndMistake(10f, response, true))
            "4" -> addContent(getOwnerAndMistake(10f, response, true))
            "2" -> addContent(getInsurance(10f, response, true))
            "6" -> addContent(getMistakeInsurance(10f, response, true))
            "3", "5" -> {
                // marginTop is 10f when a section stands alone under data3, and 1f when it sits
                // under one of these section titles.
                addContent(
                    DesignTitleBean(
                        "个人部分", bgColor = R.color.transparent
                    )
                )
                addContent(getOwnerAndMistake(1f, response, true))
                addContent(
                    DesignTitleBean(
                        "保险公司部分", bgColor = R.color.transparent
                    )
                )
                addContent(getInsurance(1f, response, true))
            }

            else -> {
                addContent(
                    DesignTitleBean(
                        "个人部分", bgColor = R.color.transparent
                    )
                )
                addContent(getOwnerAndMistake(1f, response, true))
                addContent(
                    DesignTitleBean(
                        "保险公司部分", bgColor = R.color.transparent
                    )
                )
                addContent(getMistakeInsurance(1f, response, true))
            }
        }
        // The remark's HTML becomes spanned text in an editable row; submitData reads it back
        // under the "remark" key.
        addContent(
            DesignTitleEditMultiLineBean(
                "特殊情况备注",
                "remark",
                response.remark.getHtmlToSpanned()
            )
        )
        // Only showChange and, for some payers, showChangeBecauseAccountError set the bottom bar;
        // showDetail never does.
        settingBottomAction(
            ReceiptsEditBottomConfig(
                2,
            )
        )
    }

    /**
     * Layout for mode 2 with status "99". Everything is read-only except the receiving account and
     * bank rows. getOwnerAndMistake still builds those two as editable because isChange is true,
     * and submitBecauseAccountError reads only them. The company builders get isAccountError with
     * isChange left false, so their rows come out as read-only spans.
     */
    private fun showChangeBecauseAccountError(response: ReceiptsCarMoneyResponse) {
        addContent(
            DesignTitleTextBean(
                "业务类型".notModifyTitleSpan(),
                "carType",
                LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, response.carType
                ).notModifyContentSpan()
            )
        )
        // The payer is plain read-only text here, not the spinner used in showChange.
        addContent(
            DesignTitleTextBean(
                "支付对象".notModifyTitleSpan(),
                "payOwnerKind",
                LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_PAY_TEXT, response.payOwnerKind,
                ).notModifyContentSpan(),
                marginTop = 10f,
            )
        )
        addContent(
            DesignTitleTextBean(
                "车牌号".notModifyTitleSpan(),
                "carNo",
                response.carNo.notModifyContentSpan()
            )
        )
        addContent(
            DesignTitleTextBean(
                "车辆型号".notModifyTitleSpan(),
                "brandNo",
                response.brandNo.notModifyContentSpan()
            )
        )
        addContent(
            DesignTitleTextBean(
                "原始保留价".notModifyTitleSpan(),
                "originalPrice",
                response.originalPrice.notModifyContentSpan()
            )
        )
        addContent(
            DesignTitleTextBean(
                "保留价".notModifyTitleSpan(),
                "countOriginalPrice",
                response.countOriginalPrice().notModifyContentSpan()
            )
        )
        addContent(
            DesignTitleTextBean(
                "修正价".notModifyTitleSpan(),
                "xzPrice",
                response.xzPrice.notModifyContentSpan()
            )
        )
        addContent(
            DesignTitleTextBean(
                "修正价支付对象".notModifyTitleSpan(),
                "payObj",
                LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.REVISED_RATE_TEXT,
                    response.payObj,
                ).notModifyContentSpan()
            )
        )
        addContent(
            DesignTitleTextBean(
                "剩余车款".notModifyTitleSpan(),
                "syck",
                response.syck.notModifyContentSpan()
            )
        )
        addContent(
            DesignTitleTextBean(
                "溢价".notModifyTitleSpan(),
                "data3",
                response.data3.notModifyContentSpan()
            )
        )
        // Here the two-section layout uses getInsurance for "3" and "8", where showChange uses it
        // for "3" and "5"; all remaining codes use getMistakeInsurance.
        when (response.payOwnerKind) {
            "1" -> addContent(getOwnerAndMistake(10f, response, true))
            "4" -> addContent(getOwnerAndMistake(10f, response, true))
            "2" -> addContent(getInsurance(10f, response, isAccountError = true))
            "6" -> addContent(getMistakeInsurance(10f, response, isAccountError = true))
            "3", "8" -> {
                addContent(
                    DesignTitleBean(
                        "个人部分", bgColor = R.color.transparent
                    )
                )
                addContent(getOwnerAndMistake(1f, response, true))
                addContent(
                    DesignTitleBean(
                        "保险公司部分", bgColor = R.color.transparent
                    )
                )
                addContent(getInsurance(1f, response, isAccountError = true))
            }

            else -> {
                addContent(
                    DesignTitleBean(
                        "个人部分", bgColor = R.color.transparent
                    )
                )
                addContent(getOwnerAndMistake(1f, response, true))
                addContent(
                    DesignTitleBean(
                        "保险公司部分", bgColor = R.color.transparent
                    )
                )
                addContent(getMistakeInsurance(1f, response, isAccountError = true))
            }
        }
        // The remark is read-only here, and submitBecauseAccountError takes the remark from
        // mResponse rather than from this row.
        addContent(
            DesignTitleTextBean(
                "特殊情况备注".notModifyTitleSpan(),
                "remark",
                response.remark.getHtmlToSpanned().notModifyContentSpan(),
                marginTop = 10f,
            )
        )
        // With payer "2" or "6" only company rows are shown, all read-only, so no bottom bar is
        // set.
        if (response.payOwnerKind != "2" && response.payOwnerKind != "6") {
            settingBottomAction(
                ReceiptsEditBottomConfig(
                    2
                )
            )
        }
    }

    /**
     * Read-only view for modes other than 1 and 2. It shows the same facts as the other layouts,
     * but content values are not wrapped as spans, the builders use their default read-only
     * branches, and no bottom bar is set.
     */
    private fun showDetail(response: ReceiptsCarMoneyResponse) {
        addContent(
            DesignTitleTextBean(
                "业务类型".notModifyTitleSpan(),
                "carType",
                LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, response.carType
                )
            )
        )
        addContent(
            DesignTitleTextBean(
                "支付对象".notModifyTitleSpan(),
                "payOwnerKind",
                LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_PAY_TEXT, response.payOwnerKind,
                ),
                marginTop = 10f,
            )
        )
        addContent(
            DesignTitleTextBean(
                "车牌号".notModifyTitleSpan(),
                "carNo",
                response.carNo
            )
        )
        addContent(
            DesignTitleTextBean(
                "车辆型号".notModifyTitleSpan(),
                "brandNo",
                response.brandNo
            )
        )
        addContent(
            DesignTitleTextBean(
                "原始保留价".notModifyTitleSpan(),
                "originalPrice",
                response.originalPrice
            )
        )
        addContent(
            DesignTitleTextBean(
                "保留价".notModifyTitleSpan(),
                "countOriginalPrice",
                response.countOriginalPrice()
            )
        )
        addContent(
            DesignTitleTextBean(
                "修正价".notModifyTitleSpan(),
                "xzPrice",
                response.xzPrice
            )
        )
        addContent(
            DesignTitleTextBean(
                "修正价支付对象".notModifyTitleSpan(),
                "payObj",
                LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.REVISED_RATE_TEXT,
                    response.payObj,
                )
            )
        )
        addContent(
            DesignTitleTextBean(
                "剩余车款".notModifyTitleSpan(),
                "syck",
                response.syck
            )
        )
        addContent(
            DesignTitleTextBean(
                "溢价".notModifyTitleSpan(),
                "data3",
                response.data3
            )
        )
        // Same section choice as showChangeBecauseAccountError, but with the builders' plain
        // read-only branches.
        when (response.payOwnerKind) {
            "1" -> addContent(getOwnerAndMistake(10f, response))
            "4" -> addContent(getOwnerAndMistake(10f, response))
            "2" -> addContent(getInsurance(10f, response))
            "6" -> addContent(getMistakeInsurance(10f, response))
            "3", "8" -> {
                addContent(
                    DesignTitleBean(
                        "个人部分", bgColor = R.color.transparent
                    )
                )
                addContent(getOwnerAndMistake(1f, response))
                addContent(
                    DesignTitleBean(
                        "保险公司部分", bgColor = R.color.transparent
                    )
                )
                addContent(getInsurance(1f, response))
            }

            else -> {
                addContent(
                    DesignTitleBean(
                        "个人部分", bgColor = R.color.transparent
                    )
                )
                addContent(getOwnerAndMistake(1f, response))
                addContent(
                    DesignTitleBean(
                        "保险公司部分", bgColor = R.color.transparent
                    )
                )
                addContent(getMistakeInsurance(1f, response))
            }
        }
        addContent(
            DesignTitleTextBean(
                "特殊情况备注".notModifyTitleSpan(),
                "remark",
                response.remark.getHtmlToSpanned(),
                marginTop = 10f
            )
        )
    }

    private fun showDetailError(msg: String) {
        showStatusError(msg)
    }

    /**
     * Dismisses the submitting dialog and posts a "receiptsChange" event with an empty payload. It
     * then shows a message that differs for mode 2 and closes the screen.
     */
    private fun saveSuccess() {
        dissLoadingDialog()
        postEventBus("", "receiptsChange")
        showMessage(if (mType == 2) "修改成功" else "保存成功")
        killMyself()
    }

    /**
     * The screen stays open, so the user can correct the input and submit again.
     */
    private fun saveError(msg: String) {
        dissLoadingDialog()
        showMessage(msg)
    }

    /**
     * Mode 1 loads by preId; every other mode loads the bill by billNo and id. Null values are
     * sent as empty strings.
     */
    override fun onLoadData() {
        if (mType == 1) {
            vm.getCarPremiumInit(mPreId ?: "")
        } else {
            vm.getCarPremiumDetail(mBillNo ?: "", mId ?: "")
        }
    }

    override fun getTitleText(): String = "溢价单"

    /**
     * Status "99" takes the narrow resubmission that only updates the bank details; any other
     * status validates and sends the whole form.
     */
    override fun onClickRightBtn() {
        if (mResponse.status == "99") {
            submitBecauseAccountError()
        } else {
            submitData()
        }
    }

    /**
     * Collects values from rows by key and validates them against the payer code and data3. It
     * then fills the fixed fields from mResponse and sends the request. The first check that fails
     * shows a message and returns without sending.
     */
    private fun submitData() {
        val request = ReceiptsCarMoneyRequest()
        // Only rows present in the current layout are read, so fields of a section that is not
        // shown stay null on the request.
        contentList.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "carOwnerName" -> request.carOwnerName = it.valueContent
                    "payOwnerKind" -> request.payOwnerKind = it.valueContent
                    "remark" -> request.remark = it.valueContent
                    "comMoney" -> request.comMoney = it.valueContent
                    "carOwnerBankName" -> request.carOwnerBankName =
                        it.valueContent

                    "carOwnerMoney" -> request.carOwnerMoney = it.valueContent
                    "comBankName" -> request.comBankName = it.valueContent
                    "comName" -> request.comName = it.valueContent
                    "carOwnerBankNo" -> request.carOwnerBankNo =
                        it.valueContent

                    "comBankNo" -> request.comBankNo = it.valueContent
                    "receComName" -> {
                        // The insurer row is a spinner whose value is the company id and whose
                        // text is the name, so both are taken from it.
                        request.receComId = (it as DesignSpinnerBean).valueContent
                        request.receComName = (it).valueTextContent
                    }
                }
            }
        }
        // This is null when no payOwnerKind row exists and empty when the row holds no value.
        if (request.payOwnerKind.isNullOrEmpty()) {
            // Reached with a null payer code when the layout has no payOwnerKind row.
            show("请选择支付对象")
            return
        }
        // Upper limit for each applied amount. A null or non-numeric data3 becomes 0.0, which
        // rejects every positive amount.
        val m = mResponse.data3?.toDoubleOrNull() ?: 0.0
        // Codes with a personal part must have amount, payee, account and bank filled. Example:
        // with data3 "500", a carOwnerMoney of "600" stops at the limit check. A non-numeric
        // amount parses as 0.0 and passes it.
        if ((request.payOwnerKind == "1") ||
            (request.payOwnerKind == "4") ||
            (request.payOwnerKind == "5") ||
            (request.payOwnerKind == "3") ||
            (request.payOwnerKind == "8") ||
            (request.payOwnerKind == "7")
        ) {
            if (request.carOwnerMoney.isNullOrEmpty()) {
                show("请输入本次申请金额")
                return
            }
            if ((request.carOwnerMoney?.toDoubleOrNull() ?: 0.0) > m) {
                show("本次申请金额不能大于溢价金额")
                return
            }
            if (request.carOwnerName.isNullOrEmpty()) {
                show("请输入收款人")
                return
            }
            if (request.carOwnerBankNo.isNullOrEmpty()) {
                show("请输入收款账号")
                return
            }
            if (request.carOwnerBankName.isNullOrEmpty()) {
                show("请选择收款银行")
                return
            }
        }
        // Every code except "1" and "4" has a company part, so its amount is required and checked
        // on its own against data3; the two amounts are never summed. Example: payer "3" with 300
        // personal and 300 company against data3 500 passes both checks.
        if (request.payOwnerKind != "1" && request.payOwnerKind != "4") {
            if (request.comMoney.isNullOrEmpty()) {
                show("请输入本次申请金额")
                return
            }
            if ((request.comMoney?.toDoubleOrNull() ?: 0.0) > m) {
                show("本次申请金额不能大于溢价金额")
                return
            }
        }
        // Codes "7" and "8" also need an insurer id taken from the spinner.
        if (request.payOwnerKind == "8" || request.payOwnerKind == "7") {
            if (request.receComId.isNullOrEmpty()) {
                show("请选择收款保险公司")
                return
            }
        }
        // Single-part codes send an empty amount for the part they don't pay.
        when (request.payOwnerKind) {
            "1" -> request.comMoney = ""
            "4" -> request.comMoney = ""
            "2" -> request.carOwnerMoney = ""
            "6" -> request.carOwnerMoney = ""
        }
        // Fields the form doesn't edit are copied from the loaded response, and carType is always
        // sent as "1".
        request.billNo = mResponse.billNo
        request.brandNo = mResponse.brandNo
        request.carNo = mResponse.carNo
        request.carType = "1"
        request.comId = mResponse.comId
        request.comlinkMan = mResponse.comlinkMan
        request.comlinktele = mResponse.comlinktele
        request.ghMoney = mResponse.ghMoney
        request.id = mResponse.id
        request.memberCarTele = mResponse.memberCarTele
        request.originalPrice = mResponse.originalPrice
        request.preId = mResponse.preId
        request.rellBillNo = mResponse.rellBillNo
        request.rellId = mResponse.rellId
        request.syck = mResponse.syck
        request.xzPrice = mResponse.xzPrice
        request.payObj = mResponse.payObj
        request.versionCode = mResponse.versionCode
        vm.saveCarPremiumInfo(request)
    }

    /**
     * Resubmission for status "99". It reads only the two bank rows from the form and requires
     * both. Every other field, including payer code, amounts, insurer and remark, is copied from
     * mResponse.
     */
    private fun submitBecauseAccountError() {
        val request = ReceiptsCarMoneyRequest()
        contentList.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "carOwnerBankName" -> request.carOwnerBankName =
                        it.valueContent

                    "carOwnerBankNo" -> request.carOwnerBankNo =
                        it.valueContent
                }
            }
        }
        if (request.carOwnerBankNo.isNullOrEmpty()) {
            show("请输入收款账号")
            return
        }
        if (request.carOwnerBankName.isNullOrEmpty()) {
            show("请选择收款银行")
            return
        }
        request.remark = mResponse.remark
        request.ghMoney = mResponse.ghMoney
        request.carOwnerMoney = mResponse.carOwnerMoney
        request.carOwnerName = mResponse.carOwnerName
        request.receComId = mResponse.receComId
        request.receComName = mResponse.receComName
        request.comMoney = mResponse.comMoney
        request.comName = mResponse.comName
        request.comBankNo = mResponse.comBankNo
        request.comBankName = mResponse.comBankName
        request.payOwnerKind = mResponse.payOwnerKind
        request.ghMoney = mResponse.ghMoney
        request.billNo = mResponse.billNo
        request.brandNo = mResponse.brandNo
        request.carNo = mResponse.carNo
        request.carType = "1"
        request.comId = mResponse.comId
        request.comlinkMan = mResponse.comlinkMan
        request.comlinktele = mResponse.comlinktele
        request.id = mResponse.id
        request.memberCarTele = mResponse.memberCarTele
        request.originalPrice = mResponse.originalPrice
        request.preId = mResponse.preId
        request.rellBillNo = mResponse.rellBillNo
        request.rellId = mResponse.rellId
        request.syck = mResponse.syck
        request.xzPrice = mResponse.xzPrice
        request.payObj = mResponse.payObj
        request.versionCode = mResponse.versionCode
        vm.saveCarPremiumInfo(request)
    }

    /**
     * Called with the payer dialog's selection. Picking the current code changes nothing.
     * Otherwise the spinner is updated, all payment rows are removed by key, and the layout for
     * the new code is inserted right after the data3 row.
     */
    private fun changePayObject(selectBean: CommonSingleSelectBean) {
        val id = selectBean.id
        val payIndex = getItemIndex("payOwnerKind")
        // -1 means no row with this key exists in contentList.
        if (payIndex == -1) {
            show("没有获取到支付对象")
            return
        }
        // This cast holds only where the payer row was built as a spinner, as in showChange.
        val payObj = contentList[payIndex] as DesignSpinnerBean
        if (id == payObj.valueContent) {
            return
        }
        // The new code and its label are stored before the rows are rebuilt.
        payObj.value = id
        payObj.valueText = selectBean.name
        removePersonalInsurance()
        // If there is no data3 row, the payment rows stay removed and nothing is inserted.
        val index = getItemIndex("data3")
        if (index != -1) {
            // combined layout: title + five personal rows, then the insurance title and rows
            when (id) {
                "1" -> addContent(
                    index + 1,
                    getOwnerAndMistake(10f, mResponse, true)
                )

                "4" -> addContent(
                    index + 1,
                    getOwnerAndMistake(10f, mResponse, true)
                )

                "2" -> addContent(
                    index + 1,
                    getInsurance(10f, mResponse, true)
                )

                "6" -> addContent(
                    index + 1,
                    getMistakeInsurance(10f, mResponse, true)
                )

                "3", "5" -> {
                    // getOwnerAndMistake with isChange true returns five items. They therefore
                    // fill index+2 to index+6, so the company title lands at index+7 and its rows
                    // start at index+8.
                    addContent(
                        index + 1, DesignTitleBean(
                            "个人部分", bgColor = R.color.transparent
                        )
                    )
                    addContent(
                        index + 2,
                        getOwnerAndMistake(1f, mResponse, true)
                    )

                    addContent(
                        index + 7, DesignTitleBean(
                            "保险公司部分",
                            bgColor = R.color.transparent
                        )
                    )
                    addContent(
                        index + 8,
                        getInsurance(1f, mResponse, true)
                    )
                }

                "7", "8" -> {
                    // Same offsets as above, with the receiving-insurer builder. A code matched by
                    // none of these branches inserts no rows.
                    addContent(
                        index + 1, DesignTitleBean(
                            "个人部分", bgColor = R.color.transparent
                        )
                    )
                    addContent(
                        index + 2,
                        getOwnerAndMistake(1f, mResponse, true)
                    )

                    addContent(
                        index + 7, DesignTitleBean(
                            "保险公司部分",
                            bgColor = R.color.transparent
                        )
                    )
                    addContent(
                        index + 8,
                        getMistakeInsurance(1f, mResponse, true)
                    )
                }
            }
        }
        notifyDataChanged(-1)
    }

    /**
     * Dispatches row clicks by key; every clicked row is cast to DesignBaseBean first.
     */
    override fun onViewClick(position: Int) {
        val item = contentList[position]
        val bean = item as DesignBaseBean
        when (bean.key) {
            "receComName" -> {
                // Writes into the spinner at position and the three rows after it, which
                // getMistakeInsurance builds as account, branch and phone in that order. An empty
                // selection clears all four rows; otherwise only the first entry is used.
                mInsuranceDialog.mItemsBack = {
                    val spinner = contentList[position] as DesignSpinnerBean
                    if (it.isEmpty()) {
                        spinner.value = ""
                        spinner.valueText = ""
                        (contentList[position + 1] as DesignTitleTextBean).value = ""
                        (contentList[position + 2] as DesignTitleTextBean).value = ""
                        (contentList[position + 3] as DesignTitleTextBean).value = ""
                    } else {
                        spinner.value = it[0].id
                        spinner.valueText = it[0].name
                        (contentList[position + 1] as DesignTitleTextBean).value = it[0].bankNo
                        (contentList[position + 2] as DesignTitleTextBean).value = it[0].bankName
                        (contentList[position + 3] as DesignTitleTextBean).value = it[0].tele
                    }
                    notifyItemRangeChanged(position, position + 3)
                }
                mInsuranceDialog.show(supportFragmentManager, "showInsuranceDialog")
            }

            "payOwnerKind" -> {
                // The dialog is built from mTypePayText, and the chosen entry goes to
                // changePayObject.
                val dialog = CommonSingleSelectDialog.newInstance("请选择支付对象", mTypePayText)
                dialog.mSelectBack = {
                    changePayObject(it)
                }
                dialog.show(supportFragmentManager, "payObjectDialog")
            }

            "comMoney" -> verifyAppliedAmount(position)
            "carOwnerBankName" -> {
                // Stores bankNumber as both the value and the text of the bank spinner that was
                // clicked.
                mBankDialog.mCallBack = {
                    val spinner = item as DesignSpinnerBean
                    spinner.value = it.bankNumber
                    spinner.valueText = it.bankNumber
                    notifyDataChanged(position)
                }
                mBankDialog.show(supportFragmentManager, "bankSubBranchDialog")
            }

            "carOwnerMoney" -> verifyAppliedAmount(position)
        }
    }

    /**
     * Parses the edit row's value, treating null or non-numeric text as 0.0. If that exceeds data3
     * (0.0 when absent), the row is cleared. Example: with data3 "500", "500.5" is cleared and
     * "500" is kept.
     */
    private fun verifyAppliedAmount(position: Int) {
        val s = (contentList[position] as DesignTitleEditBean).valueContent
        val m = s?.toDoubleOrNull() ?: 0.0
        val m1 = mResponse.data3?.toDoubleOrNull() ?: 0.0
        if (m > m1) {
            show("本次申请金额不能大于溢价金额")
            (contentList[position] as DesignTitleEditBean).value = ""
            notifyDataChanged(position)
            return
        }
    }

    /**
     * Builds the five personal rows in a fixed order: carOwnerMoney, carOwnerName, carOwnerBankNo,
     * carOwnerBankName, memberCarTele. Only the first row gets marginTop. changePayObject's
     * offsets depend on this count.
     */
    private fun getOwnerAndMistake(
        marginTop: Float,
        response: ReceiptsCarMoneyResponse,
        isChange: Boolean = false
    ): List<DisplayableItem> {
        val list = arrayListOf<DisplayableItem>()
        // Without isChange, all five rows are read-only text.
        if (!isChange) {
            list.add(
                DesignTitleTextBean(
                    key = "carOwnerMoney",
                    value = response.carOwnerMoney,
                    title = "本次申请金额".notModifyTitleSpan(),
                    marginTop = marginTop
                )
            )
            list.add(
                DesignTitleTextBean(
                    key = "carOwnerName",
                    value = response.carOwnerName,
                    title = "收款人".notModifyTitleSpan(),
                )
            )
            list.add(
                DesignTitleTextBean(
                    key = "carOwnerBankNo",
                    value = response.carOwnerBankNo,
                    title = "收款账户".notModifyTitleSpan(),
                )
            )
            list.add(
                DesignTitleTextBean(
                    key = "carOwnerBankName",
                    value = response.carOwnerBankName,
                    title = "收款银行".notModifyTitleSpan(),
                )
            )
            list.add(
                DesignTitleTextBean(
                    key = "memberCarTele",
                    value = response.memberCarTele,
                    title = "联系电话".notModifyTitleSpan(),
                )
            )
        } else {
            // Status "99" keeps the amount and payee fixed, while the account and bank rows below
            // stay editable.
            if (response.status == "99") {
                list.add(
                    DesignTitleTextBean(
                        key = "carOwnerMoney",
                        value = response.carOwnerMoney.notModifyContentSpan(),
                        title = "本次申请金额".notModifyTitleSpan(),
                        marginTop = marginTop
                    )
                )
                list.add(
                    DesignTitleTextBean(
                        key = "carOwnerName",
                        value = response.carOwnerName.notModifyContentSpan(),
                        title = "收款人".notModifyTitleSpan(),
                    )
                )
            } else {
                list.add(
                    DesignTitleEditBean(
                        key = "carOwnerMoney",
                        value = response.carOwnerMoney,
                        hint = "请输入",
                        title = "本次申请金额",
                        inputType = 4,
                        isDelay = true,
                        marginTop = marginTop
                    )
                )
                list.add(
                    DesignTitleEditBean(
                        key = "carOwnerName",
                        value = response.carOwnerName,
                        title = "收款人",
                    )
                )
            }
            list.add(
                DesignTitleEditBean(
                    inputType = 5,
                    key = "carOwnerBankNo",
                    value = response.carOwnerBankNo,
                    hint = "请输入",
                    title = "收款账户",
                    marginTop = 1f
                )
            )
            // The bank spinner starts with the stored bank name as both its value and its text.
            list.add(
                DesignSpinnerBean(
                    key = "carOwnerBankName",
                    value = response.carOwnerBankName,
                    valueText = response.carOwnerBankName,
                    title = "收款银行",
                )
            )
            // The phone row is read-only in every branch.
            list.add(
                DesignTitleTextBean(
                    key = "memberCarTele",
                    value = response.memberCarTele.notModifyContentSpan(),
                    title = "联系电话".notModifyTitleSpan(),
                )
            )
        }
        return list
    }

    /**
     * Builds five company rows: amount, company name, account, branch and phone. With isChange
     * only the amount is editable. Without it, isAccountError only decides whether the values are
     * wrapped as read-only spans.
     */
    private fun getInsurance(
        marginTop: Float,
        response: ReceiptsCarMoneyResponse,
        isChange: Boolean = false,
        isAccountError: Boolean = false
    ): List<DisplayableItem> {
        val list = arrayListOf<DisplayableItem>()
        if (!isChange) {
            if (isAccountError) {
                list.add(
                    DesignTitleTextBean(
                        key = "comMoney",
                        value = response.comMoney.notModifyContentSpan(),
                        title = "本次申请金额".notModifyTitleSpan(),
                        marginTop = marginTop
                    )
                )
                list.add(
                    DesignTitleTextBean(
                        key = "comName",
                        value = response.comName.notModifyContentSpan(),
                        title = "单位全称".notModifyTitleSpan(),
                    )
                )
                list.add(
                    DesignTitleTextBean(
                        key = "comBankNo",
                        value = response.comBankNo.notModifyContentSpan(),
                        title = "银行账户".notModifyTitleSpan(),
                    )
                )
                list.add(
                    DesignTitleTextBean(
                        key = "comBankName",
                        value = response.comBankName.notModifyContentSpan(),
                        title = "开户网点".notModifyTitleSpan(),
                    )
                )
                list.add(
                    DesignTitleTextBean(
                        key = "comlinktele",
                        value = response.comlinktele.notModifyContentSpan(),
                        title = "联系电话".notModifyTitleSpan(),
                    )
                )
            } else {
                list.add(
                    DesignTitleTextBean(
                        key = "comMoney",
                        value = response.comMoney,
                        title = "本次申请金额".notModifyTitleSpan(),
                        marginTop = marginTop
                    )
                )
                list.add(
                    DesignTitleTextBean(
                        key = "comName",
                        value = response.comName,
                        title = "单位全称".notModifyTitleSpan(),
                    )
                )
                list.add(
                    DesignTitleTextBean(
                        key = "comBankNo",
                        value = response.comBankNo,
                        title = "银行账户".notModifyTitleSpan(),
                    )
                )
                list.add(
                    DesignTitleTextBean(
                        key = "comBankName",
                        value = response.comBankName,
                        title = "开户网点".notModifyTitleSpan(),
                    )
                )
                list.add(
                    DesignTitleTextBean(
                        key = "comlinktele",
                        value = response.comlinktele,
                        title = "联系电话".notModifyTitleSpan(),
                    )
                )
            }
        } else {
            // Editable amount with the same inputType and isDelay as the personal amount row.
            list.add(
                DesignTitleEditBean(
                    key = "comMoney",
                    value = response.comMoney,
                    hint = "请输入",
                    title = "本次申请金额",
                    inputType = 4,
                    marginTop = marginTop,
                    isDelay = true,
                )
            )
            list.add(
                DesignTitleTextBean(
                    key = "comName",
                    value = response.comName.notModifyContentSpan(),
                    title = "单位全称".notModifyTitleSpan(),
                )
            )
            list.add(
                DesignTitleTextBean(
                    key = "comBankNo",
                    value = response.comBankNo.notModifyContentSpan(),
                    title = "银行账户".notModifyTitleSpan(),
                )
            )
            list.add(
                DesignTitleTextBean(
                    key = "comBankName",
                    value = response.comBankName.notModifyContentSpan(),
                    title = "开户网点".notModifyTitleSpan(),
                )
            )
            list.add(
                DesignTitleTextBean(
                    key = "comlinktele",
                    value = response.comlinktele.notModifyContentSpan(),
                    title = "联系电话".notModifyTitleSpan(),
                )
            )
        }
        return list
    }

    /**
     * Like getInsurance, plus a receiving-insurer row after the company name, for six rows in
     * total. In the read-only branch without isAccountError, the amount row has a different title
     * from the other branches.
     */
    private fun getMistakeInsurance(
        marginTop: Float,
        response: ReceiptsCarMoneyResponse,
        isChange: Boolean = false,
        isAccountError: Boolean = false
    ): List<DisplayableItem> {
        val list = arrayListOf<DisplayableItem>()
        if (!isChange) {
            if (isAccountError) {
                list.add(
                    DesignTitleTextBean(
                        key = "comMoney",
                        value = response.comMoney.notModifyContentSpan(),
                        title = "本次申请金额".notModifyTitleSpan(),
                        marginTop = marginTop
                    )
                )
                list.add(
                    DesignTitleTextBean(
                        key = "comName",
                        value = response.comName.notModifyContentSpan(),
                        title = "单位全称".notModifyTitleSpan(),
                    )
                )
                list.add(
                    DesignTitleTextBean(
                        key = "receComName",
                        value = response.receComName.notModifyContentSpan(),
                        title = "收款保险公司".notModifyTitleSpan(),
                    )
                )
                list.add(
                    DesignTitleTextBean(
                        key = "comBankNo",
                        value = response.comBankNo.notModifyContentSpan(),
                        title = "银行账户".notModifyTitleSpan(),
                    )
                )
                list.add(
                    DesignTitleTextBean(
                        key = "comBankName",
                        value = response.comBankName.notModifyContentSpan(),
                        title = "开户网点".notModifyTitleSpan(),
                    )
                )
                list.add(
                    DesignTitleTextBean(
                        key = "comlinktele",
                        value = response.comlinktele.notModifyContentSpan(),
                        title = "联系电话".notModifyTitleSpan(),
                    )
                )
            } else {
                list.add(
                    DesignTitleTextBean(
                        key = "comMoney",
                        value = response.comMoney,
                        title = "收款金额".notModifyTitleSpan(),
                        marginTop = marginTop
                    )
                )
                list.add(
                    DesignTitleTextBean(
                        key = "comName",
                        value = response.comName,
                        title = "单位全称".notModifyTitleSpan(),
                    )
                )
                list.add(
                    DesignTitleTextBean(
                        key = "receComName",
                        value = response.receComName,
                        title = "收款保险公司".notModifyTitleSpan(),
                    )
                )
                list.add(
                    DesignTitleTextBean(
                        key = "comBankNo",
                        value = response.comBankNo,
                        title = "银行账户".notModifyTitleSpan(),
                    )
                )
                list.add(
                    DesignTitleTextBean(
                        key = "comBankName",
                        value = response.comBankName,
                        title = "开户网点".notModifyTitleSpan(),
                    )
                )
                list.add(
                    DesignTitleTextBean(
                        key = "comlinktele",
                        value = response.comlinktele,
                        title = "联系电话".notModifyTitleSpan(),
                    )
                )
            }
        } else {
            list.add(
                DesignTitleEditBean(
                    key = "comMoney",
                    value = response.comMoney,
                    hint = "请输入",
                    marginTop = marginTop,
                    title = "本次申请金额",
                    inputType = 4,
                    isDelay = true
                )
            )
            list.add(
                DesignTitleTextBean(
                    key = "comName",
                    value = response.comName.notModifyContentSpan(),
                    title = "单位全称".notModifyTitleSpan(),
                )
            )
            // Spinner holding receComId as value and receComName as text. The insurer dialog fills
            // the three rows right after it, so this row must stay directly before account, branch
            // and phone.
            list.add(
                DesignSpinnerBean(
                    key = "receComName",
                    value = response.receComId,
                    valueText = response.receComName,
                    title = "收款保险公司",
                )
            )
            list.add(
                DesignTitleTextBean(
                    key = "comBankNo",
                    value = response.comBankNo.notModifyContentSpan(),
                    title = "银行账户".notModifyTitleSpan(),
                )
            )
            list.add(
                DesignTitleTextBean(
                    key = "comBankName",
                    value = response.comBankName.notModifyContentSpan(),
                    title = "开户网点".notModifyTitleSpan(),
                )
            )
            list.add(
                DesignTitleTextBean(
                    key = "comlinktele",
                    value = response.comlinktele.notModifyContentSpan(),
                    title = "联系电话".notModifyTitleSpan(),
                )
            )
        }
        return list
    }

    /**
     * Removes every key the three builders produce, so a payer change starts from no payment rows
     * whatever layout was shown. Any new builder key must be added here too.
     */
    private fun removePersonalInsurance() {
        removeItemsByKeys(
            "comMoney",
            "comName",
            "receComName",
            "comBankNo",
            "comBankName",
            "comlinktele",
            "carOwnerMoney",
            "carOwnerName",
            "carOwnerBankNo",
            "carOwnerBankName",
            "memberCarTele",
        )
    }
}
