/*
 * Runs a car-payment receipt screen: it loads one record, shows it as a list of keyed form rows,
 * and submits an edited copy. onLoadData asks the view model for either a new-record template or
 * an existing record. The response observer passes the result to showContent, which stores it in
 * mResponse and picks one of five row builders using mType, status and payMoneyKind. mResponse is
 * then the shared source for rebuilding payee rows, checking amounts and every submit path.
 * onClickRightBtn routes to one of three submit methods, and the String observer closes the screen
 * after a successful save.
 */
package com.melleria.interior.mvvm.receipts.payment.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.toBigDecimal
import com.melleria.interior.R
import com.melleria.interior.mode.bean.requst.ReceiptsCarMoneyRequest
import com.melleria.interior.mode.bean.response.ReceiptsCarMoneyResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.CommonInsuranceBean
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.dialog.CommonBankBranchDialog
import com.melleria.interior.mvvm.common.dialog.CommonInsuranceDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.receipts.payment.viewmodel.AccidentCarMoneyPaymentViewModel
import com.melleria.interior.util.CarMoneyPaymentReceipts
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.postEventBus

/**
 * Builds its form on the row model of DesignReceiptsActivity: contentList, addContent,
 * getItemIndex and removeItemsByKeys. Every lookup in this class goes by row key. If a builder
 * renames a key, the matching when-branches in the submit methods, in onViewClick and in
 * removePersonalInsurance must change with it.
 */
class AccidentCarMoneyPaymentActivity :
    DesignReceiptsActivity<AccidentCarMoneyPaymentViewModel>() {

    /**
     * Creates the view model that this screen calls through vm: the load calls in onLoadData and
     * the save or update calls in the three submit methods.
     */
    override fun getViewModel(): AccidentCarMoneyPaymentViewModel =
        AccidentCarMoneyPaymentViewModel()

    /**
     * The last loaded record, assigned in showContent. It is lateinit, so onClickRightBtn,
     * changePayObject and judgeMoney only work after a load has succeeded; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mResponse: ReceiptsCarMoneyResponse

    /**
     * The value is also read in initData, with 3 as the default when the extra is missing. On
     * submit, 2 selects the update call and any other value selects the save call; it also picks
     * the success message.
     */
    private var mType: Int = 3 // 1 新建，2 修改，3 查看

    /**
     * onLoadData uses mBillNo and mId together to fetch an existing record.
     */
    private var mBillNo: String? = ""
    private var mId: String? = ""
    /**
     * Starts as the launch extra used to fetch a new-record template. showContent replaces it with
     * the loaded record's preId, so the image-upload row uses the record's value.
     */
    private var mPreId: String? = ""

    /**
     * Each dialog instance is created once per activity and reused. onViewClick reassigns its
     * callback on every tap, so the callback always refers to the row that was just tapped.
     */
    private var mInsuranceDialog = CommonInsuranceDialog.getInstance() // 保险公司弹框
    private val mBankDialog = CommonBankBranchDialog.newInstance() // 银行弹框

    // 可选的支付对象
    private val mTypePay = arrayOf("1", "2", "4", "6")
    /**
     * Display labels for the pay-target codes in mTypePay, filled in initData. LinkedHashMap keeps
     * insertion order, so the entries stay in the order 1, 2, 4, 6 when the map is handed to the
     * selection dialog. changePayObject builds rows for exactly these four codes.
     */
    private val mTypePayText = LinkedHashMap<String, String>()

    /**
     * Copies the launch extras into fields, delegates to the base initialization, then builds the
     * pay-target label map.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mBillNo = intent.getStringExtra(INTENT_BILL_NO)
        mId = intent.getStringExtra(INTENT_ID)
        mPreId = intent.getStringExtra(INTENT_PRE_ID)
        // The key is a string literal, not a constant, and it must match the one newInstance
        // writes.
        mType = intent.getIntExtra("actionType", 3)
        // The extras are assigned before this call, so any loading that the base initialization
        // starts already sees them.
        super.initData(savedInstanceState)
        // Each code is looked up in RECEIPTS_PAY_TEXT through LocalDataAbnormalUtil.dataAbnormal,
        // and the returned label is stored under that code.
        mTypePay.forEach {
            mTypePayText[it] = LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_PAY_TEXT, it)
        }
    }

    /**
     * Registers one observer per result type. A ReceiptsCarMoneyResponse result renders the form,
     * and a String result marks a finished save or update. The load observer's loading callback is
     * empty, so only submits show a progress dialog.
     */
    override fun addSubscriptions() {
        // A success with null data still renders, using an empty ReceiptsCarMoneyResponse, so the
        // form appears with blank values instead of the error state.
        observe(ReceiptsCarMoneyResponse::class.java, success = {
            showContent(it.data ?: ReceiptsCarMoneyResponse())
        }, fail = {
            showDetailError(it.msg ?: "")
        }, loading = {
        })
        // The save and the update calls share this observer. On failure, saveError dismisses the
        // dialog and the screen stays open so the user can submit again.
        observe(String::class.java, success = {
            saveSuccess()
        }, fail = {
            saveError(it.msg ?: "")
        }, loading = {
            showLoadingDialog("正在提交...")
        })
    }

    /**
     * Stores the response, then appends rows in a fixed order: the branch rows, an image section
     * title, the upload row and an empty upload filler. It then refreshes once and switches to the
     * content state. Example: mType 2, status "99" and payMoneyKind "3" route to
     * showChangeBecauseAccountError with image key 102. mType 2 with any other status routes to
     * showChange with key 101.
     */
    private fun showContent(response: ReceiptsCarMoneyResponse) {
        mResponse = response
        // A null preId becomes an empty string here, and the upload row below receives that value.
        mPreId = response.preId ?: ""
        // The when expression yields the image key: the branches that build an editable form yield
        // 101 and the read-only ones yield 102. In every branch, payMoneyKind 6 or 7 selects the
        // sale-car builders ahead of the builders based on pay target.
        val imageKey = when (mType) {
            1 -> {
                if (response.payMoneyKind == "6" || response.payMoneyKind == "7") {
                    showSaleCarChange(response)
                } else {
                    showChange(response)
                }
                101
            }
            2 -> {
                // For an edit of a status "99" record, the only form offered is the account-fix
                // form, or the read-only sale-car detail, and the image key is the read-only one.
                if (response.status == "99") {
                    if (response.payMoneyKind == "6" || response.payMoneyKind == "7") {
                        showSaleCarDetail(response)
                    } else {
                        showChangeBecauseAccountError(response)
                    }
                    102
                } else {
                    if (response.payMoneyKind == "6" || response.payMoneyKind == "7") {
                        showSaleCarChange(response)
                    } else {
                        showChange(response)
                    }
                    101
                }
            }
            else -> {
                if (response.payMoneyKind == "6" || response.payMoneyKind == "7") {
                    showSaleCarDetail(response)
                } else {
                    showDetail(response)
                }
                102
            }
        }

        // The image rows are appended after all branch rows, so they sit at the end of the list.
        // changePayObject inserts relative to ghMoney or paRemark, so it never places payee rows
        // after them.
        addContent(
            DesignTitleBean(getString(R.string.string_image_upload), "image")
        )

        // Receives mPreId as set above and the image key chosen by the when expression, together
        // with IMAGE_PROCEDURE_CAR_MODE_MAP.
        addContent(
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_procedure,
                R.string.string_procedure,
                mPreId ?: "",
                imageKey,
                false,
                DocumentUtil.IMAGE_PROCEDURE_CAR_MODE_MAP
            )
        )

        addContent(getDesignImageUploadEmpty(1))

        // A single refresh after all additions instead of one per row; showStatusContent then
        // replaces the loading state.
        notifyDataChanged(-1)
        showStatusContent()

    }

    /**
     * Builds the editable form for new records and for ordinary edits of payments that are not
     * sale-car payments. Header facts are locked with the notModify spans. The apply reason,
     * overtime reason and pay target are spinners handled in onViewClick, and the transfer deposit
     * is an editable field. The payee section depends on payOwnerKind: 1 or 4 give personal only,
     * 2 gives insurer, 6 gives the receiving-insurer variant, 3 or 5 give personal plus insurer,
     * and anything else gives personal plus the receiving-insurer variant.
     */
    private fun showChange(response: ReceiptsCarMoneyResponse) {
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("业务类型"),
                "carType",
                notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, response.carType)
                )
            )
        )

        // The spinner value is the reason code, which submitData checks against APPLY_REASON_TEXT.
        // The text is the label looked up from that code.
        addContent(
            DesignSpinnerBean(
                "申请原因",
                "applyReason",
                response.applyReason,
                LocalDataAbnormalUtil.dataAbnormal(CarMoneyPaymentReceipts.APPLY_REASON_TEXT, response.applyReason),
                marginTop = 10f
            )
        )

        // The overtime-reason row exists only while the apply reason is "2". onViewClick removes
        // and re-adds it when the reason changes, and submitData requires it under the same
        // condition.
        if (response.applyReason == "2") {
            addContent(
                DesignSpinnerBean(
                    "不符合原因",
                    "overTimeReason",
                    response.overTimeReason,
                    LocalDataAbnormalUtil.dataAbnormal(
                        CarMoneyPaymentReceipts.CAUSE_OF_NONCONFORMITY_TEXT,
                        response.overTimeReason
                    )
                )
            )
        }

        // The value comes from response but the label from mResponse through dataAbnormalChoose.
        // Both are the same object here because showContent assigns mResponse before calling this
        // builder.
        addContent(
            DesignSpinnerBean(
                "支付对象",
                "payOwnerKind",
                response.payOwnerKind,
                LocalDataAbnormalUtil.dataAbnormalChoose(ReceiptsManagerUtil.RECEIPTS_PAY_TEXT, mResponse.payOwnerKind),
                marginTop = 10f
            )
        )

        // The following read-only rows come straight from the record. submitData does not read
        // their keys from the form; it copies those fields from mResponse.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车牌号"),
                "carNo",
                notModifyContentSpan(response.carNo)
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车辆型号"),
                "brandNo",
                notModifyContentSpan(response.brandNo)
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("原始保留价"),
                "originalPrice",
                notModifyContentSpan(response.originalPrice)
            )
        )

        // Shows the result of the response's own countOriginalPrice() rather than a stored field.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("保留价"),
                "countOriginalPrice",
                notModifyContentSpan(response.countOriginalPrice())
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("修正价"),
                "xzPrice",
                notModifyContentSpan(response.xzPrice)
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("修正价支付对象"),
                "payObj",
                notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.REVISED_RATE_TEXT, response.payObj)
                )
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("剩余车款"),
                "syck",
                notModifyContentSpan(response.syck)
            )
        )

        // An optional, delayed-input deposit field. submitData and the tap check in onViewClick
        // pass it to judgeMoney, which adds it to the payee amount and compares the sum with syck.
        addContent(
            DesignTitleEditBean(
                "车主过户押金",
                "ghMoney",
                response.ghMoney,
                "请输入",
                isMust = false,
                isDelay = true,
                inputType = 3
            )
        )

        // The insurer rows appear only for isPingAn records. changePayObject inserts a new payee
        // section after paRemark when isPingAn is true and after ghMoney otherwise, which in both
        // cases places the section directly after this block.
        if (response.isPingAn) {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("保险公司过户保证金"),
                    "paMoney",
                    notModifyContentSpan(response.paMoney)
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("保险公司残值款支付对象"),
                    "paObj",
                    notModifyContentSpan(response.pingAnObject())
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("险企溢价备注"),
                    "paRemark",
                    notModifyContentSpan(response.paRemark)
                )
            )
        }

        // Section titles are added only for the combined kinds. Combined sections use a 1f top
        // margin, while a single section uses 10f.
        when (response.payOwnerKind) {
            "1", "4" -> addContent(getOwnerAndMistake(10f, response, true))
            "6" -> addContent(getMistakeInsurance(10f, response, true))
            "2" -> addContent(getInsurance(10f, response, true))
            "3", "5" -> {
                // The title rows are not among the keys that removePersonalInsurance clears.
                addContent(DesignTitleBean("个人部分", bgColor = R.color.transparent))
                addContent(getOwnerAndMistake(1f, response, true))
                addContent(DesignTitleBean("保险公司部分", bgColor = R.color.transparent))
                addContent(getInsurance(1f, response, true))
            }
            else -> {
                addContent(DesignTitleBean("个人部分", bgColor = R.color.transparent))
                addContent(getOwnerAndMistake(1f, response, true))
                addContent(DesignTitleBean("保险公司部分", bgColor = R.color.transparent))
                addContent(getMistakeInsurance(1f, response, true))
            }
        }

        // The remark is converted from HTML for the editable multi-line field, whereas the
        // sale-car builders pass it unconverted.
        addContent(
            DesignTitleEditMultiLineBean(
                "特殊情况备注",
                "remark",
                value = response.remark.getHtmlToSpanned()
            )
        )

        // Adds the bottom action configuration 2; the read-only detail builders add none.
        settingBottomAction(
            ReceiptsEditBottomConfig(2)
        )
    }

    /**
     * 状态为99时的信息变更，只能修改收款账户
     */
    private fun showChangeBecauseAccountError(response: ReceiptsCarMoneyResponse) {

        // Every row here is locked except the personal bank-number and bank-name rows, which
        // getOwnerAndMistake(…, true) leaves editable when status is "99". The insurer sections
        // are built with isChange false and isAccountError true, which renders them as locked
        // spans. submitBecauseAccountError reads only the two editable rows.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("业务类型"),
                "carType",
                notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, response.carType)
                )
            )
        )

        // Apply reason, overtime reason and pay target are plain locked text here, not spinners,
        // so onViewClick's spinner casts never reach them. A tap still enters the matching
        // when-branch, though.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("申请原因"),
                "applyReason",
                notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(CarMoneyPaymentReceipts.APPLY_REASON_TEXT, response.applyReason)
                ),
                marginTop = 10f
            )
        )

        if (response.applyReason == "2") {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("不符合原因"),
                    "overTimeReason",
                    notModifyContentSpan(
                        LocalDataAbnormalUtil.dataAbnormal(
                            CarMoneyPaymentReceipts.CAUSE_OF_NONCONFORMITY_TEXT,
                            response.overTimeReason
                        )
                    )
                )
            )
        }

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("支付对象"),
                "payOwnerKind",
                notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_PAY_TEXT, response.payOwnerKind)
                ),
                marginTop = 10f
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车牌号"),
                "carNo",
                notModifyContentSpan(response.carNo)
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车辆型号"),
                "brandNo",
                notModifyContentSpan(response.brandNo)
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("原始保留价"),
                "originalPrice",
                notModifyContentSpan(response.originalPrice)
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("保留价"),
                "countOriginalPrice",
                notModifyContentSpan(response.countOriginalPrice())
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("修正价"),
                "xzPrice",
                notModifyContentSpan(response.xzPrice)
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("修正价支付对象"),
                "payObj",
                notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.REVISED_RATE_TEXT, response.payObj)
                )
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("剩余车款"),
                "syck",
                notModifyContentSpan(response.syck)
            )
        )

        // The deposit is locked here, unlike in showChange.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车主过户押金"),
                "ghMoney",
                notModifyContentSpan(response.ghMoney)
            )
        )

        if (response.isPingAn) {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("保险公司过户保证金"),
                    "paMoney",
                    notModifyContentSpan(response.paMoney)
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("保险公司残值款支付对象"),
                    "paObj",
                    notModifyContentSpan(response.pingAnObject())
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("险企溢价备注"),
                    "paRemark",
                    notModifyContentSpan(response.paRemark)
                )
            )
        }

        // This builder groups kinds 3 and 8 as combined, while showChange groups 3 and 5. Here a
        // payOwnerKind of 5 goes to the else branch.
        when (response.payOwnerKind) {
            "1", "4" -> addContent(getOwnerAndMistake(10f, response, true))
            "6" -> addContent(getMistakeInsurance(10f, response, false, true))
            "2" -> addContent(getInsurance(10f, response, false, true))
            "3", "8" -> {
                addContent(DesignTitleBean("个人部分", bgColor = R.color.transparent))
                addContent(getOwnerAndMistake(1f, response, true))
                addContent(DesignTitleBean("保险公司部分", bgColor = R.color.transparent))
                addContent(getInsurance(1f, response, false, true))
            }
            else -> {
                addContent(DesignTitleBean("个人部分", bgColor = R.color.transparent))
                addContent(getOwnerAndMistake(1f, response, true))
                addContent(DesignTitleBean("保险公司部分", bgColor = R.color.transparent))
                addContent(getMistakeInsurance(1f, response, false, true))
            }
        }

        // The remark is shown as a locked span; submitBecauseAccountError resends mResponse.remark
        // rather than reading this row.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("特殊情况备注"),
                "remark",
                notModifyContentSpan(response.remark.getHtmlToSpanned()),
                marginTop = 10f
            )
        )

        // The bottom action is added only when a personal section exists. For kinds 2 and 6 the
        // form has no editable row, because the insurer sections are built locked.
        if (response.payOwnerKind != "2" && response.payOwnerKind != "6") {
            settingBottomAction(
                ReceiptsEditBottomConfig(2)
            )
        }

    }

    /**
     * Read-only view. Values are passed as plain strings, not wrapped by notModifyContentSpan, and
     * no bottom action is added. Unlike showChange, it has no separate remaining-amount row; each
     * payee section's own syck row shows that amount.
     */
    private fun showDetail(response: ReceiptsCarMoneyResponse) {
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("业务类型"),
                "carType",
                LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, response.carType)
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("申请原因"),
                "applyReason",
                LocalDataAbnormalUtil.dataAbnormal(CarMoneyPaymentReceipts.APPLY_REASON_TEXT, response.applyReason),
                marginTop = 10f
            )
        )

        if (response.applyReason == "2") {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("不符合原因"),
                    "overTimeReason",
                    LocalDataAbnormalUtil.dataAbnormal(
                        CarMoneyPaymentReceipts.CAUSE_OF_NONCONFORMITY_TEXT,
                        response.overTimeReason
                    )
                )
            )
        }

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("支付对象"),
                "payOwnerKind",
                LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_PAY_TEXT, response.payOwnerKind),
                marginTop = 10f
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车牌号"),
                "carNo",
                response.carNo
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车辆型号"),
                "brandNo",
                response.brandNo
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("原始保留价"),
                "originalPrice",
                response.originalPrice
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("保留价"),
                "countOriginalPrice",
                response.countOriginalPrice()
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("修正价"),
                "xzPrice",
                response.xzPrice
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("修正价支付对象"),
                "payObj",
                LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.REVISED_RATE_TEXT, response.payObj)
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车主过户押金"),
                "ghMoney",
                response.ghMoney
            )
        )

        // This is the same insurer trio as in the change forms, but shown as plain text.
        if (response.isPingAn) {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("保险公司过户保证金"),
                    "paMoney",
                    response.paMoney
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("保险公司残值款支付对象"),
                    "paObj",
                    response.pingAnObject()
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("险企溢价备注"),
                    "paRemark",
                    response.paRemark
                )
            )
        }

        // The builders are called with isChange false, which gives their plain read-only variants;
        // the combined kinds here are 3 and 8.
        when (response.payOwnerKind) {
            "1", "4" -> addContent(getOwnerAndMistake(10f, response))
            "6" -> addContent(getMistakeInsurance(10f, response))
            "2" -> addContent(getInsurance(10f, response))
            "3", "8" -> {
                addContent(DesignTitleBean("个人部分", bgColor = R.color.transparent))
                addContent(getOwnerAndMistake(1f, response))
                addContent(DesignTitleBean("保险公司部分", bgColor = R.color.transparent))
                addContent(getInsurance(1f, response))
            }
            else -> {
                addContent(DesignTitleBean("个人部分", bgColor = R.color.transparent))
                addContent(getOwnerAndMistake(1f, response))
                addContent(DesignTitleBean("保险公司部分", bgColor = R.color.transparent))
                addContent(getMistakeInsurance(1f, response))
            }
        }

        // The remark is converted from HTML and shown with a 10f top margin.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("特殊情况备注"),
                "remark",
                response.remark.getHtmlToSpanned(),
                marginTop = 10f
            )
        )

    }

    /**
     * 返拍车、帮拍车信息变更
     */
    private fun showSaleCarChange(response: ReceiptsCarMoneyResponse) {
        // The business-type row uses a fixed label chosen by payMoneyKind, not a lookup.
        // showContent routes only 6 and 7 here, and any other value would add no type row. In this
        // form only carOwnerMoney and remark are editable, which matches submitSaleCarData: it
        // reads those two keys and copies everything else from mResponse.
        when (response.payMoneyKind) {
            "6" -> addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("业务类型"),
                    "carType",
                    notModifyContentSpan("返拍车")
                )
            )
            "7" -> addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("业务类型"),
                    "carType",
                    notModifyContentSpan("帮拍车")
                )
            )
        }

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车牌号"),
                "carNo",
                notModifyContentSpan(response.carNo)
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车辆型号"),
                "brandNo",
                notModifyContentSpan(response.brandNo)
            )
        )

        // The pay-target row shows the owner name under the key carOwnerName, the same key as the
        // payee row further down. submitSaleCarData does not read carOwnerName from the form.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("支付对象"),
                "carOwnerName",
                notModifyContentSpan(response.carOwnerName)
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车主过户押金"),
                "ghMoney",
                notModifyContentSpan(response.ghMoney)
            )
        )

        // payMoneyKind 6 shows the before and after prices (oldHsj, hsj) in two places in the
        // list. Kind 7 shows the reserve price and the deal price (chMoney) in those places
        // instead.
        if (response.payMoneyKind == "6") {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("返拍前合手价"),
                    "oldHsj",
                    notModifyContentSpan(response.oldHsj)
                )
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("保留价"),
                    "originalPrice",
                    notModifyContentSpan(response.originalPrice)
                )
            )
        }

        // Maps isVirtual "1" to the yes label; any other value, including null, shows the no
        // label.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("是否真实收款"),
                "isVirtual",
                notModifyContentSpan(if (response.isVirtual == "1") "是" else "否")
            )
        )

        if (response.payMoneyKind == "6") {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("返拍后合手价"),
                    "hsj",
                    notModifyContentSpan(response.hsj)
                )
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("成交价"),
                    "chMoney",
                    notModifyContentSpan(response.chMoney)
                )
            )
        }

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("应付佣金"),
                "brokerageFee",
                notModifyContentSpan(response.brokerageFee)
            )
        )

        // The amount payable is syck, the same value judgeMoney uses as the upper bound.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("应付金额"),
                "syck",
                notModifyContentSpan(response.syck)
            )
        )

        // The one editable amount in this form. On submit, ghMoney plus this value must not exceed
        // syck.
        addContent(
            DesignTitleEditBean(
                "本次支付额度",
                "carOwnerMoney",
                response.carOwnerMoney,
                "请输入",
                10f,
                isDelay = true,
                inputType = 3
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("收款人"),
                "carOwnerName",
                notModifyContentSpan(response.carOwnerName)
            )
        )

        // A fixed label; no account number is taken from the response for this row.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("支付账户"),
                "carOwnerBankNo",
                notModifyContentSpan("可用资金账户")
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("联系电话"),
                "memberCarTele",
                notModifyContentSpan(response.memberCarTele)
            )
        )

        // The remark is passed unconverted, unlike in showChange.
        addContent(
            DesignTitleEditMultiLineBean(
                "特殊情况备注",
                "remark",
                value = response.remark
            )
        )

        settingBottomAction(
            ReceiptsEditBottomConfig(2)
        )
    }

    /**
     * 返拍车、帮拍车详情
     */
    private fun showSaleCarDetail(response: ReceiptsCarMoneyResponse) {
        // A read-only copy of showSaleCarChange with the same rows in the same order. The values
        // are plain strings, the payment amount is plain text with a 10f margin, and no bottom
        // action is added.
        when (response.payMoneyKind) {
            "6" -> addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("业务类型"),
                    "carType",
                    "返拍车"
                )
            )
            "7" -> addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("业务类型"),
                    "carType",
                    "帮拍车"
                )
            )
        }

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车牌号"),
                "carNo",
                response.carNo
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车辆型号"),
                "brandNo",
                response.brandNo
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("支付对象"),
                "carOwnerName",
                response.carOwnerName
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车主过户押金"),
                "ghMoney",
                response.ghMoney
            )
        )

        // The same split as in the change form: kind 6 shows oldHsj and hsj, and kind 7 shows the
        // reserve price and chMoney.
        if (response.payMoneyKind == "6") {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("返拍前合手价"),
                    "oldHsj",
                    response.oldHsj
                )
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("保留价"),
                    "originalPrice",
                    response.originalPrice
                )
            )
        }

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("是否真实收款"),
                "isVirtual",
                if (response.isVirtual == "1") "是" else "否"
            )
        )

        if (response.payMoneyKind == "6") {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("返拍后合手价"),
                    "hsj",
                    response.hsj
                )
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("成交价"),
                    "chMoney",
                    response.chMoney
                )
            )
        }

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("应付佣金"),
                "brokerageFee",
                response.brokerageFee
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("应付金额"),
                "syck",
                response.syck
            )
        )

        // The amount becomes plain text here, with the top margin the editable field sets.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("本次支付额度"),
                "carOwnerMoney",
                response.carOwnerMoney,
                marginTop = 10f
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("收款人"),
                "carOwnerName",
                response.carOwnerName
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("支付账户"),
                "carOwnerBankNo",
                "可用资金账户"
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("联系电话"),
                "memberCarTele",
                response.memberCarTele
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("特殊情况备注"),
                "remark",
                response.remark
            )
        )

    }

    /**
     * Switches the screen to its error state with the server message, which is empty when the
     * message is null.
     */
    private fun showDetailError(msg: String) {
        showStatusError(msg)
    }

    /**
     * The order matters. The dialog is dismissed, a "receiptsChange" event is posted with an empty
     * payload, the message is shown, and only then does the activity finish. mType 2 selects the
     * modify message; any other value selects the save message.
     */
    private fun saveSuccess() {
        dissLoadingDialog()
        "".postEventBus("receiptsChange")
        showMessage(
            if (mType == 2) "修改成功" else "保存成功"
        )
        killMyself()
    }

    /**
     * Leaves the form as it is so the user can correct it and submit again.
     */
    private fun saveError(msg: String) {
        dissLoadingDialog()
        showMessage(msg)
    }

    /**
     * Type 1 loads a new-record template by preId. Any other type loads an existing record by bill
     * number and id. Null identifiers are sent as empty strings.
     */
    override fun onLoadData() {
        if (mType == 1) {
            vm.getCarMoneyInit(mPreId ?: "")
        } else {
            vm.getCarMoneyDetail(mBillNo ?: "", mId ?: "")
        }
    }

    override fun getTitleText(): String = "车款支付"

    /**
     * Status "99" is checked before payMoneyKind, so it decides the submit path even for sale-car
     * records. All three paths read mResponse, so this handler requires a completed load.
     */
    override fun onClickRightBtn() {
        if (mResponse.status == "99") {
            submitBecauseAccountError()
            return
        }

        if (mResponse.payMoneyKind == "6" || mResponse.payMoneyKind == "7") {
            submitSaleCarData()
            return
        }

        submitData()
    }

    /**
     * Collects every keyed row into a fresh request, then validates in a fixed order and stops at
     * the first failure with a toast. Next it blanks the amount that does not belong to the chosen
     * payee, checks the amount sum, fills the remaining fields from mResponse, and sends an update
     * when mType is 2 and a save otherwise. Any key missing from the current list leaves that
     * request field at its default.
     */
    private fun submitData() {
        val request = ReceiptsCarMoneyRequest()
        contentList.forEach {
            if (it is DesignBaseBean) {
                // Only rows present in the current list are copied. If several rows share a key,
                // the last one in list order wins, because each match overwrites the field.
                when (it.key) {
                    "applyReason" -> {
                        request.applyReason = it.valueContent
                    }
                    "receComName" -> {
                        // The receiving-insurer spinner stores the id as its value and the name as
                        // its text, so both go into the request.
                        it as DesignSpinnerBean
                        request.receComId = it.valueContent
                        request.receComName = it.valueTextContent
                    }
                    "carOwnerName" -> {
                        request.carOwnerName = it.valueContent
                    }
                    "payOwnerKind" -> {
                        request.payOwnerKind = it.valueContent
                    }
                    "remark" -> {
                        request.remark = it.valueContent
                    }
                    "overTimeReason" -> {
                        request.overTimeReason = it.valueContent
                    }
                    "comMoney" -> {
                        request.comMoney = it.valueContent
                    }
                    "ghMoney" -> {
                        request.ghMoney = it.valueContent
                    }
                    "carOwnerBankName" -> {
                        request.carOwnerBankName = it.valueContent
                    }
                    "carOwnerMoney" -> {
                        request.carOwnerMoney = it.valueContent
                    }
                    "comBankName" -> {
                        request.comBankName = it.valueContent
                    }
                    "comName" -> {
                        request.comName = it.valueContent
                    }
                    "carOwnerBankNo" -> {
                        request.carOwnerBankNo = it.valueContent
                    }
                    "comBankNo" -> {
                        request.comBankNo = it.valueContent
                    }
                }
            }
        }

        // An apply reason that is not a key of APPLY_REASON_TEXT stops the submit. The overtime
        // reason is checked only for reason "2", mirroring the row's visibility.
        if (!CarMoneyPaymentReceipts.APPLY_REASON_TEXT.containsKey(request.applyReason)) {
            show("请选择申请原因")
            return
        }

        if (request.applyReason == "2") {
            if (!CarMoneyPaymentReceipts.CAUSE_OF_NONCONFORMITY_TEXT.containsKey(request.overTimeReason)) {
                show("请选择不符合原因")
                return
            }
        }

        // Null and empty pay targets are both rejected before the kind-specific checks.
        if (request.payOwnerKind.isNullOrEmpty()) {
            show("请选择支付对象")
            return
        }

        // Personal-payee fields are required for kinds 1, 3, 4, 5, 7 and 8. Example: kind "3" with
        // an empty carOwnerBankNo stops at the account-number message, before comMoney is checked.
        if (request.payOwnerKind == "1" || request.payOwnerKind == "4" ||
            request.payOwnerKind == "5" || request.payOwnerKind == "3"
            || request.payOwnerKind == "8" || request.payOwnerKind == "7"
        ) {
            if (request.carOwnerMoney.isNullOrEmpty()) {
                show("请输入收款金额")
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

        // Every kind other than 1 and 4 must carry an insurer amount, including the combined kinds
        // that already passed the personal checks.
        if (request.payOwnerKind != "1" && request.payOwnerKind != "4") {
            if (request.comMoney.isNullOrEmpty()) {
                show("请输入收款金额")
                return
            }
        }

        // Kinds 7 and 8 also need a receiving-insurer id, which comes from the receComName
        // spinner.
        if (request.payOwnerKind == "8" || request.payOwnerKind == "7") {
            if (request.receComId.isNullOrEmpty()) {
                show("请选择收款保险公司")
                return
            }
        }

        // After validation the unused amount is blanked, so the request carries only the chosen
        // payee's money. Kinds 1 and 4 drop comMoney, kinds 2 and 6 drop carOwnerMoney, and the
        // other kinds keep both.
        when (request.payOwnerKind) {
            "1" -> request.comMoney = ""
            "4" -> request.comMoney = ""
            "2" -> request.carOwnerMoney = ""
            "6" -> request.carOwnerMoney = ""
        }

        // Example: syck 10000, ghMoney 2000, kind "2" and comMoney 8500 sum to 10500, which
        // exceeds syck, so the submit stops. comMoney 8000 sums to exactly 10000 and passes. Kinds
        // other than 1, 2, 4 and 6 skip this check because judgeMoney returns false for them.
        if (judgeMoney(request.payOwnerKind, request.ghMoney, request.carOwnerMoney, request.comMoney)) {
            show("车主过户押金加收款金额不能大于剩余车款")
            return
        }

        // Fields that are not editable on the form are copied from the loaded record, including
        // versionCode and the identifiers. carType is always sent as "1", whatever the record
        // held.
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

        // The sale-car fields are copied as loaded, even though this path handles only records
        // whose payMoneyKind is not 6 or 7.
        request.payMoneyKind = mResponse.payMoneyKind
        request.oldHsj = mResponse.oldHsj
        request.hsj = mResponse.hsj
        request.isVirtual = mResponse.isVirtual
        request.chMoney = mResponse.chMoney
        request.brokerageFee = mResponse.brokerageFee


        // The same mType rule as in the other two submit paths decides between update and save.
        if (mType == 2) {
            vm.updateCarMoneyDetail(request)
        } else {
            vm.saveCarMoneyInfo(request)
        }
    }

    /**
     * Starts from a full copy of mResponse and overrides only remark and carOwnerMoney from the
     * form, the two editable rows that showSaleCarChange builds. No field is required here; the
     * only check is the amount sum.
     */
    private fun submitSaleCarData() {
        val request = ReceiptsCarMoneyRequest()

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

        request.applyReason = mResponse.applyReason
        request.overTimeReason = mResponse.overTimeReason
        request.payOwnerKind = mResponse.payOwnerKind
        request.receComName = mResponse.receComName
        request.receComId = mResponse.receComId
        request.carOwnerBankNo = mResponse.carOwnerBankNo
        request.carOwnerName = mResponse.carOwnerName
        request.carOwnerBankName = mResponse.carOwnerBankName
        request.comMoney = mResponse.comMoney
        request.comName = mResponse.comName
        request.comBankNo = mResponse.comBankNo
        request.ghMoney = mResponse.ghMoney
        request.comBankName = mResponse.comBankName

        request.payMoneyKind = mResponse.payMoneyKind
        request.oldHsj = mResponse.oldHsj
        request.hsj = mResponse.hsj
        request.isVirtual = mResponse.isVirtual
        request.chMoney = mResponse.chMoney
        request.brokerageFee = mResponse.brokerageFee

        // A missing remark or amount row leaves the copied value in place, because fields are
        // overwritten only when their key is found.
        contentList.forEach {
            if ( it is DesignBaseBean) {
                when (it.key) {
                    "remark" -> {
                        request.remark = it.valueContent

                    }
                    "carOwnerMoney" -> {
                        request.carOwnerMoney = it.valueContent
                    }
                }
            }
        }

        // Passes "1" as the kind so that judgeMoney takes the personal branch: ghMoney plus
        // carOwnerMoney must not exceed syck, whatever payOwnerKind the record holds.
        if (judgeMoney("1", request.ghMoney, request.carOwnerMoney, request.comMoney)) {
            show("车主过户押金加本次支付额度不能大于剩余车款")
            return
        }

        if (mType == 2) {
            vm.updateCarMoneyDetail(request)
        } else {
            vm.saveCarMoneyInfo(request)
        }
    }

    /**
     * The account-fix submit. It reads only the bank-name and bank-number rows, requires both, and
     * copies every other field from mResponse, so the values shown locked are resent unchanged.
     * Unlike the other two paths, it does not set payMoneyKind, oldHsj, hsj, isVirtual, chMoney or
     * brokerageFee, which stay at ReceiptsCarMoneyRequest's defaults.
     */
    private fun submitBecauseAccountError() {
        val request = ReceiptsCarMoneyRequest()
        contentList.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "carOwnerBankName" -> {
                        request.carOwnerBankName = it.valueContent
                    }
                    "carOwnerBankNo" -> {
                        request.carOwnerBankNo = it.valueContent
                    }
                }
            }
        }

        // The account number is checked before the bank, so an empty form reports the account
        // number first.
        if (request.carOwnerBankNo.isNullOrEmpty()) {
            show("请输入收款账号")
            return
        }

        if (request.carOwnerBankName.isNullOrEmpty()) {
            show("请选择收款银行")
            return
        }

        // The remark and amounts come from the record, not the form, because this form leaves them
        // locked.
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
        request.applyReason = mResponse.applyReason
        request.overTimeReason = mResponse.overTimeReason
        request.versionCode = mResponse.versionCode

        // mType decides between update and save here too, even though this path is reached only
        // for status "99" records.
        if (mType == 2) {
            vm.updateCarMoneyDetail(request)
        } else {
            vm.saveCarMoneyInfo(request)
        }

    }


    /**
     * Swaps the payee section when a different pay target is picked. It updates the spinner,
     * removes every payee row by key, and inserts a fresh change-mode section after paRemark (when
     * isPingAn) or after ghMoney. The new rows are prefilled from mResponse, so amounts typed into
     * the old section are discarded. Only 1, 2, 4 and 6 produce rows, which are the codes mTypePay
     * offers.
     */
    private fun changePayObject(selectBean: CommonSingleSelectBean) {
        val payOwnerKind = selectBean.id
        // The spinner is found by key each time because earlier insertions and removals shift
        // positions.
        val index = getItemIndex("payOwnerKind")
        if (index == -1) {
            show("没有获取到支付对象")
            return
        }
        val payOwnerKindBean = contentList[index] as DesignSpinnerBean

        // Reselecting the current code returns here, so typed values survive.
        if (payOwnerKind == payOwnerKindBean.valueContent) return

        payOwnerKindBean.value = payOwnerKind
        payOwnerKindBean.valueText = selectBean.name

        // Removal comes before the anchor lookup below. ghMoney and paRemark are not among the
        // removed keys, so the anchor index is still valid afterwards.
        removePersonalInsurance()

        val insertIndex = if (mResponse.isPingAn) {
            getItemIndex("paRemark")
        } else {
            getItemIndex("ghMoney")
        }

        // If the anchor row is missing, nothing is inserted, but the list is still refreshed.
        if (insertIndex != -1) {
            when (payOwnerKind) {
                "1", "4" -> {
                    addContent(insertIndex + 1, getOwnerAndMistake(10f, mResponse, true))
                }
                "2" -> {
                    addContent(insertIndex + 1, getInsurance(10f, mResponse, true))
                }
                "6" -> {
                    addContent(insertIndex + 1, getMistakeInsurance(10f, mResponse, true))
                }
            }
        }

        // A full refresh is done because rows were both removed and inserted.
        notifyDataChanged(-1)
    }

    /**
     * Handles taps by the tapped row's key and casts every tapped item to DesignBaseBean. Each
     * spinner callback writes both the value (a code or id) and the valueText (a label). The
     * submit methods read valueContent, and for the insurer spinner they also read
     * valueTextContent.
     */
    override fun onViewClick(position: Int) {
        val item = contentList[position] as DesignBaseBean
        when (item.key) {
            "overTimeReason" -> {
                val dialog = CommonSingleSelectDialog.newInstance(
                    "请选择不符合原因",
                    CarMoneyPaymentReceipts.CAUSE_OF_NONCONFORMITY_TEXT
                )
                // The callback captures item and position from this tap and refreshes only that
                // row.
                dialog.mSelectBack = {
                    item as DesignSpinnerBean
                    item.value = it.id
                    item.valueText = it.name
                    notifyDataChanged(position)
                }
                dialog.show(supportFragmentManager, "overTimeReasonDialog")
            }
            "applyReason" -> {
                val dialog = CommonSingleSelectDialog.newInstance(
                    "请选择申请原因",
                    CarMoneyPaymentReceipts.APPLY_REASON_TEXT
                )
                // Changing the apply reason always drops the overtime-reason row. For "2" the row
                // is re-added directly below with an empty value, so a previous choice never
                // carries over and submitData forces a new pick.
                dialog.mSelectBack = {
                    item as DesignSpinnerBean
                    item.value = it.id
                    item.valueText = it.name
                    removeItemsByKeys("overTimeReason")
                    if (it.id == "2") {
                        addContent(
                            position + 1, DesignSpinnerBean(
                                "不符合原因",
                                "overTimeReason",
                                "",
                                ""
                            )
                        )
                    }
                    notifyDataChanged()
                }
                dialog.show(supportFragmentManager, "applyReasonDialog")
            }
            "payOwnerKind" -> {
                // The options come from mTypePayText, so only codes 1, 2, 4 and 6 can be chosen;
                // the result goes through changePayObject.
                val dialog = CommonSingleSelectDialog.newInstance(
                    "请选择支付对象",
                    mTypePayText
                )
                dialog.mSelectBack = {
                    changePayObject(it)
                }
                dialog.show(supportFragmentManager, "payObjectDialog")
            }

            "comMoney", "ghMoney", "carOwnerMoney" -> {
                // Tapping an amount row runs the sum check right away with the current values. A
                // missing row yields null, and nothing is checked until a pay target is set.
                val index = getItemIndex("payOwnerKind")
                val payOwnerKind = if (index != -1) {
                    (contentList[index] as DesignSpinnerBean).valueContent
                } else {
                    null
                }
                if (payOwnerKind.isNullOrEmpty()) return

                val ghMoneyIndex = getItemIndex("ghMoney")
                val comMoneyIndex = getItemIndex("comMoney")
                val carOwnerMoneyIndex = getItemIndex("carOwnerMoney")
                val ghMoney = if (ghMoneyIndex != -1) {
                    (contentList[ghMoneyIndex] as DesignTitleEditBean).valueContent
                } else {
                    null
                }
                val comMoney = if (comMoneyIndex != -1) {
                    (contentList[comMoneyIndex] as DesignTitleEditBean).valueContent
                } else {
                    null
                }
                val carOwnerMoney = if (carOwnerMoneyIndex != -1) {
                    (contentList[carOwnerMoneyIndex] as DesignTitleEditBean).valueContent
                } else {
                    null
                }
                // Only shows the warning; it does not change any value, and submitData runs the
                // same check again.
                if (judgeMoney(payOwnerKind, ghMoney, carOwnerMoney, comMoney)) {
                    show("车主过户押金加收款金额不能大于剩余车款")
                    return
                }
            }

            "carOwnerBankName" -> {
                // The bank dialog's result stores bankNumber in both the value and the text of the
                // bank spinner.
                mBankDialog.mCallBack = {
                    item as DesignSpinnerBean
                    item.value = it.bankNumber
                    item.valueText = it.bankNumber
                    notifyDataChanged(position)
                }
                mBankDialog.show(supportFragmentManager, "bankSubBranchDialog")
            }

            "receComName" -> {
                // Relies on the change layout of getMistakeInsurance: the three rows after
                // receComName are the bank-number, bank-name and phone text rows. They are filled
                // from the first selected insurer, or cleared when the selection is empty.
                mInsuranceDialog.mItemsBack = {
                    val beanItem = contentList[position] as DesignSpinnerBean
                    if (it.isEmpty()) {
                        beanItem.value = ""
                        beanItem.valueText = ""
                        (contentList[position + 1] as DesignTitleTextBean).value = ""
                        (contentList[position + 2] as DesignTitleTextBean).value = ""
                        (contentList[position + 3] as DesignTitleTextBean).value = ""
                    } else {
                        // Only the first bean of the returned list is used.
                        val bean = it[0] as CommonInsuranceBean
                        beanItem.value = bean.id
                        beanItem.valueText = bean.name
                        (contentList[position + 1] as DesignTitleTextBean).value = bean.bankNo
                        (contentList[position + 2] as DesignTitleTextBean).value = bean.bankName
                        (contentList[position + 3] as DesignTitleTextBean).value = bean.tele
                    }
                    notifyItemRangeChanged(position, position + 3)
                }
                mInsuranceDialog.show(supportFragmentManager, "showInsuranceDialog")

            }
        }
    }

    /**
     * Returns true when the payee amount plus ghMoney is greater than mResponse.syck. Kinds 1 and
     * 4 use carOwnerMoney, kinds 2 and 6 use comMoney, and any other kind returns false without a
     * check. Strings are converted with the project's toBigDecimal extension. compareTo returns 1
     * only for greater, so an exact match passes: syck 5000, ghMoney 1000 and carOwnerMoney 4000
     * pass, while 4001 fails.
     */
    private fun judgeMoney(payOwnerKind: String?, ghMoney: String?, carOwnerMoney: String?, comMoney: String?): Boolean {
        when (payOwnerKind) {
            "1", "4" -> {
                val syck = mResponse.syck.toBigDecimal()
                val ghMoneyBig = ghMoney.toBigDecimal()
                val carOwnerMoneyBig = carOwnerMoney.toBigDecimal()
                if (carOwnerMoneyBig.add(ghMoneyBig).compareTo(syck) == 1) return true
            }
            "2", "6" -> {
                val syck = mResponse.syck.toBigDecimal()
                val ghMoneyBig = ghMoney.toBigDecimal()
                val comMoneyBig = comMoney.toBigDecimal()
                if (comMoneyBig.add(ghMoneyBig).compareTo(syck) == 1) return true
            }
        }
        return false
    }


    /**
     * Builds the personal payee rows. isChange false gives plain read-only text. isChange true
     * gives locked spans plus an editable account number (inputType 5) and a bank spinner. The
     * amount and name are editable unless status is "99", which keeps them locked so only the
     * account can be fixed. These keys are the ones submitData, submitBecauseAccountError and
     * removePersonalInsurance use.
     */
    private fun getOwnerAndMistake(
        marginTop: Float,
        response: ReceiptsCarMoneyResponse,
        isChange: Boolean = false
    ): MutableList<DisplayableItem> {
        val list = mutableListOf<DisplayableItem>()
        if (!isChange) {
            list.add(
                DesignTitleTextBean(
                    notModifyTitleSpan("应付金额"),
                    "syck",
                    response.syck
                )
            )
            list.add(
                DesignTitleTextBean(
                    notModifyTitleSpan("本次支付金额"),
                    "carOwnerMoney",
                    response.carOwnerMoney,
                    marginTop
                )
            )

            list.add(
                DesignTitleTextBean(
                    notModifyTitleSpan("收款人"),
                    "carOwnerName",
                    response.carOwnerName
                )
            )

            list.add(
                DesignTitleTextBean(
                    notModifyTitleSpan("收款账户"),
                    "carOwnerBankNo",
                    response.carOwnerBankNo
                )
            )

            list.add(
                DesignTitleTextBean(
                    notModifyTitleSpan("收款银行"),
                    "carOwnerBankName",
                    response.carOwnerBankName
                )
            )

            list.add(
                DesignTitleTextBean(
                    notModifyTitleSpan("联系电话"),
                    "memberCarTele",
                    response.memberCarTele
                )
            )
        } else {
            list.add(
                DesignTitleTextBean(
                    notModifyTitleSpan("应付金额"),
                    "syck",
                    notModifyContentSpan(response.syck)
                )
            )

            // This status test is why the account-fix form can reuse the change-mode branch and
            // still lock everything except the account fields.
            if (response.status == "99") {
                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("本次支付金额"),
                        "carOwnerMoney",
                        notModifyContentSpan(response.carOwnerMoney),
                        marginTop
                    )
                )

                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("收款人"),
                        "carOwnerName",
                        notModifyContentSpan(response.carOwnerName)
                    )
                )
            } else {
                list.add(
                    DesignTitleEditBean(
                        "本次支付金额",
                        "carOwnerMoney",
                        response.carOwnerMoney,
                        "请输入",
                        marginTop,
                        isDelay = true,
                        inputType = 3
                    )
                )

                list.add(
                    DesignTitleEditBean(
                        "收款人",
                        "carOwnerName",
                        response.carOwnerName
                    )
                )
            }

            list.add(
                DesignTitleEditBean(
                    "收款账户",
                    "carOwnerBankNo",
                    response.carOwnerBankNo,
                    "请输入",
                    1f,
                    inputType = 5
                )
            )

            // The bank spinner uses the stored bank name as both value and text, which matches
            // what the bank dialog callback writes.
            list.add(
                DesignSpinnerBean(
                    "收款银行",
                    "carOwnerBankName",
                    response.carOwnerBankName,
                    response.carOwnerBankName
                )
            )

            list.add(
                DesignTitleTextBean(
                    notModifyTitleSpan("联系电话"),
                    "memberCarTele",
                    notModifyContentSpan(response.memberCarTele)
                )
            )
        }
        return list
    }

    /**
     * Builds the insurer payee rows in three variants: plain read-only text, locked spans when
     * isAccountError is true, or change mode where only comMoney is editable. isAccountError is
     * consulted only when isChange is false. The company name, account and phone rows are
     * read-only in every variant.
     */
    private fun getInsurance(
        marginTop: Float,
        response: ReceiptsCarMoneyResponse,
        isChange: Boolean = false,
        isAccountError: Boolean = false
    ): MutableList<DisplayableItem> {
        val list = mutableListOf<DisplayableItem>()
        if (!isChange) {
            if (isAccountError) {
                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("应付金额"),
                        "syck",
                        notModifyContentSpan(response.syck)
                    )
                )

                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("本次支付金额"),
                        "comMoney",
                        notModifyContentSpan(response.comMoney),
                        marginTop
                    )
                )

                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("单位全称"),
                        "comName",
                        notModifyContentSpan(response.comName)
                    )
                )

                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("银行账户"),
                        "comBankNo",
                        notModifyContentSpan(response.comBankNo)
                    )
                )

                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("开户网点"),
                        "comBankName",
                        notModifyContentSpan(response.comBankName)
                    )
                )

                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("联系电话"),
                        "comlinktele",
                        notModifyContentSpan(response.comlinktele)
                    )
                )
            } else {
                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("应付金额"),
                        "syck",
                        response.syck
                    )
                )

                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("本次支付金额"),
                        "comMoney",
                        response.comMoney,
                        marginTop
                    )
                )

                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("单位全称"),
                        "comName",
                        response.comName
                    )
                )

                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("银行账户"),
                        "comBankNo",
                        response.comBankNo
                    )
                )

                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("开户网点"),
                        "comBankName",
                        response.comBankName
                    )
                )

                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("联系电话"),
                        "comlinktele",
                        response.comlinktele
                    )
                )
            }
        } else {
            list.add(
                DesignTitleTextBean(
                    notModifyTitleSpan("应付金额"),
                    "syck",
                    notModifyContentSpan(response.syck)
                )
            )

            // The only editable row in change mode; judgeMoney checks comMoney plus ghMoney
            // against syck for kinds 2 and 6.
            list.add(
                DesignTitleEditBean(
                    "本次支付金额",
                    "comMoney",
                    response.comMoney,
                    "请输入",
                    marginTop,
                    isDelay = true,
                    inputType = 3
                )
            )

            list.add(
                DesignTitleTextBean(
                    notModifyTitleSpan("单位全称"),
                    "comName",
                    notModifyContentSpan(response.comName)
                )
            )

            list.add(
                DesignTitleTextBean(
                    notModifyTitleSpan("银行账户"),
                    "comBankNo",
                    notModifyContentSpan(response.comBankNo)
                )
            )

            list.add(
                DesignTitleTextBean(
                    notModifyTitleSpan("开户网点"),
                    "comBankName",
                    notModifyContentSpan(response.comBankName)
                )
            )

            list.add(
                DesignTitleTextBean(
                    notModifyTitleSpan("联系电话"),
                    "comlinktele",
                    notModifyContentSpan(response.comlinktele)
                )
            )
        }
        return list
    }

    /**
     * Offers the same three variants as getInsurance, with an extra receComName row after the
     * company name. In change mode that row is a spinner valued by receComId and labelled by
     * receComName. It is followed by comBankNo, comBankName and comlinktele in that order, which
     * the receComName dialog callback in onViewClick depends on.
     */
    private fun getMistakeInsurance(
        marginTop: Float,
        response: ReceiptsCarMoneyResponse,
        isChange: Boolean = false,
        isAccountError: Boolean = false
    ): MutableList<DisplayableItem> {
        val list = mutableListOf<DisplayableItem>()
        if (!isChange) {
            if (isAccountError) {
                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("应付金额"),
                        "syck",
                        notModifyContentSpan(response.syck)
                    )
                )

                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("本次支付金额"),
                        "comMoney",
                        notModifyContentSpan(response.comMoney),
                        marginTop
                    )
                )

                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("单位全称"),
                        "comName",
                        notModifyContentSpan(response.comName)
                    )
                )

                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("收款保险公司"),
                        "receComName",
                        notModifyContentSpan(response.receComName)
                    )
                )

                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("银行账户"),
                        "comBankNo",
                        notModifyContentSpan(response.comBankNo)
                    )
                )

                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("开户网点"),
                        "comBankName",
                        notModifyContentSpan(response.comBankName)
                    )
                )

                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("联系电话"),
                        "comlinktele",
                        notModifyContentSpan(response.comlinktele)
                    )
                )
            } else {
                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("应付金额"),
                        "syck",
                        response.syck
                    )
                )

                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("本次支付金额"),
                        "comMoney",
                        response.comMoney,
                        marginTop
                    )
                )

                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("单位全称"),
                        "comName",
                        response.comName
                    )
                )

                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("收款保险公司"),
                        "receComName",
                        response.receComName
                    )
                )

                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("银行账户"),
                        "comBankNo",
                        response.comBankNo
                    )
                )

                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("开户网点"),
                        "comBankName",
                        response.comBankName
                    )
                )

                list.add(
                    DesignTitleTextBean(
                        notModifyTitleSpan("联系电话"),
                        "comlinktele",
                        response.comlinktele
                    )
                )
            }
        } else {
            list.add(
                DesignTitleTextBean(
                    notModifyTitleSpan("应付金额"),
                    "syck",
                    notModifyContentSpan(response.syck)
                )
            )

            list.add(
                DesignTitleEditBean(
                    "本次支付金额",
                    "comMoney",
                    response.comMoney,
                    "请输入",
                    marginTop,
                    isDelay = true,
                    inputType = 3
                )
            )

            list.add(
                DesignTitleTextBean(
                    notModifyTitleSpan("单位全称"),
                    "comName",
                    notModifyContentSpan(response.comName)
                )
            )

            // submitData reads the id as receComId and the label as receComName from this spinner.
            list.add(
                DesignSpinnerBean(
                    "收款保险公司",
                    "receComName",
                    response.receComId,
                    response.receComName
                )
            )

            list.add(
                DesignTitleTextBean(
                    notModifyTitleSpan("银行账户"),
                    "comBankNo",
                    notModifyContentSpan(response.comBankNo)
                )
            )

            list.add(
                DesignTitleTextBean(
                    notModifyTitleSpan("开户网点"),
                    "comBankName",
                    notModifyContentSpan(response.comBankName)
                )
            )

            list.add(
                DesignTitleTextBean(
                    notModifyTitleSpan("联系电话"),
                    "comlinktele",
                    notModifyContentSpan(response.comlinktele)
                )
            )
        }
        return list
    }

    /**
     * Removes the rows that any of the three payee builders can add, so changePayObject can insert
     * a new section without leftovers. ghMoney, paRemark and the section title rows are not in
     * this key list.
     */
    private fun removePersonalInsurance() {
        removeItemsByKeys(
            "syck",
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
            "memberCarTele"
        )
    }

    /**
     * The extra keys here must match the ones initData reads, including the literal actionType.
     */
    companion object {
        private const val INTENT_BILL_NO = "billNo"
        private const val INTENT_ID = "id"
        private const val INTENT_PRE_ID = "preId"

        /**
         * Builds the launch intent. type becomes mType, and the three identifiers become mBillNo,
         * mId and mPreId; a null identifier is stored as null.
         */
        fun newInstance(
            activity: FragmentActivity,
            type: Int,
            billNo: String? = "",
            id: String? = "",
            preId: String? = ""
        ): Intent {
            return Intent(activity, AccidentCarMoneyPaymentActivity::class.java).apply {
                putExtra("actionType", type)
                putExtra(INTENT_BILL_NO, billNo)
                putExtra(INTENT_ID, id)
                putExtra(INTENT_PRE_ID, preId)
            }
        }
    }

}
