/*
 * Shows one second-hand car payment receipt as a list of form rows and sends the edited values
 * back through SecondCarMoneyViewModel. The mode extra (1, 2 or anything else) decides which load
 * call runs, how editable the rows built in showContent are, and whether a save goes to
 * saveSecondPlaidCarPay or updateCarPay. mResponse is set once the load succeeds, and every submit
 * path later copies its unedited fields into the request. The row list is shared by the builders,
 * the click handlers and the submit methods, which find rows by their string key rather than by
 * position. Row-changing dialogs insert or remove keyed rows and then refresh the adapter through
 * notifyDataChanged.
 */
package com.melleria.interior.mvvm.receipts.second.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.requst.ReceiptsCarMoneySecondPlaidRequest
import com.melleria.interior.mode.bean.response.ReceiptsCarMoneySecondPlaidResponse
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
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.receipts.second.viewmodel.SecondCarMoneyViewModel
import com.melleria.interior.util.CarMoneyPaymentReceipts
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.postEventBus

class SecondCarMoneyActivity : DesignReceiptsActivity<SecondCarMoneyViewModel>() {

    /**
     * Screen mode: 1 loads with the car id and saves a new receipt, 2 allows editing depending on
     * the loaded status, and any other value (3 when the extra is missing) builds only the
     * read-only detail rows.
     */
    private var mType: Int = 3

    private var mCarId: String? = ""
    private var mId: String? = ""
    private var mBillNo: String? = ""

    /**
     * Assigned only in showContent, so onClickRightBtn, both submit methods and changePayOwnerKind
     * need a successful load to have happened first or the lateinit access throws.
     */
    private lateinit var mResponse: ReceiptsCarMoneySecondPlaidResponse

    override fun getViewModel(): SecondCarMoneyViewModel {
        return SecondCarMoneyViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Extras are read before delegating to the base class, so anything super.initData triggers
        // already sees the mode and ids; the keys match the ones written by newInstance.
        mType = intent.getIntExtra(INTENT_TYPE, 3)
        mCarId = intent.getStringExtra(INTENT_CAR_ID)
        mId = intent.getStringExtra(INTENT_ID)
        mBillNo = intent.getStringExtra(INTENT_BILL_NO)

        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A successful load always reaches showContent; a null data payload is replaced by an
        // empty response object, so the builders still run on default field values.
        observe(ReceiptsCarMoneySecondPlaidResponse::class.java, success = {
            showContent(it.data ?: ReceiptsCarMoneySecondPlaidResponse())
        }, fail = {
            showStatusError(it.msg ?: "")
        })

        // The String result serves both saveSecondPlaidCarPay and updateCarPay, so one success
        // handler covers creating and modifying.
        observe(String::class.java, success = {
            saveSuccess()
        }, fail = {
            saveError(it.msg ?: "")
        }, loading = {
            showLoadingDialog("正在提交...")
        })
    }

    override fun onLoadData() {
        // Mode 1 looks the receipt up by car id, every other mode by receipt id; a null id is sent
        // as an empty string rather than skipped.
        if (mType == 1) {
            vm.getCarPayDetailInit(mCarId ?: "")
        } else {
            vm.getCarPayDetail(mId ?: "")
        }
    }

    private fun showContent(response: ReceiptsCarMoneySecondPlaidResponse) {
        //赋值
        mResponse = response

        // From here on the image section is keyed by the response's preId, not the car id from the
        // intent; in mode 1 the intent value is overwritten by it.
        mCarId = response.preId

        // image upload mode: 101 editable, 102 view only
        val type: Int
        // Example: mode 2 with status "12" gives editable images and the full edit form; status
        // "99" gives view-only images and the account-error form; status "3", null or "" gives the
        // detail view; mode 1 is always editable.
        if (mType == 1) {
            type = 101

            showChange(response)
        } else if (mType == 2) {
            if (!response.status.isNullOrEmpty()) {
                when (response.status) {
                    "1", "4", "6", "12", "14" -> {
                        type = 101

                        showChange(response)
                    }
                    "99" -> {
                        type = 102

                        showChangeBecauseAccountError(response)
                    }
                    else -> {
                        type = 102

                        showDetail(response)
                    }
                }
            } else {
                type = 102

                showDetail(response)
            }
        } else {
            type = 102

            showDetail(response)
        }

        // Appended after the mode-specific rows, so the image upload block always sits at the
        // bottom of the list whichever builder ran.
        addContent(
            DesignTitleBean("图片上传", "image", marginTop = 10f),
            DesignImageUploadBean(
                "2",
                R.mipmap.icon_procedure,
                R.string.string_procedure,
                mCarId ?: "",
                type,
                false,
                DocumentUtil.IMAGE_PROCEDURE_TENDER_SECOND_MAP
            )
        )
        addContent(getDesignImageUploadEmpty(1))

        showStatusContent()
        // Rows were added before the status view is switched to content, so the first draw already
        // has the complete list.
        notifyDataChanged(-1)
    }

    /**
     * Builds the editable form: the spinners and edit rows here are the ones submitData later
     * reads back by key, while the business type, plate, model, reserve price and payable amount
     * stay fixed text.
     */
    private fun showChange(response: ReceiptsCarMoneySecondPlaidResponse) {
        //业务类型
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("业务类型"),
                "carType",
                notModifyContentSpan("二手车")
            )
        )
        addContent(
            DesignSpinnerBean(
                "申请原因",
                "applyReason",
                response.applyReason,
                LocalDataAbnormalUtil.dataAbnormal(
                    CarMoneyPaymentReceipts.APPLY_REASON_TEXT,
                    response.applyReason
                ),
                10f
            )
        )
        // The non-conformity row exists only when the reason is "2"; onViewClick adds or removes
        // it at the next index when the reason is changed.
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
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车牌号"),
                "carNo",
                notModifyContentSpan(response.carNo),
                marginTop = 10f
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
                notModifyTitleSpan("保留价"),
                "originalPrice",
                notModifyContentSpan(response.originalPrice)
            )
        )
        // dataAbnormalChoose is used for payer and premium, while the reasons above use
        // dataAbnormal, so the two kinds of spinner may show an unknown code differently.
        addContent(
            DesignSpinnerBean(
                "支付对象", "payOwnerKind", response.payOwnerKind,
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    ReceiptsManagerUtil.RECEIPTS_SECOND_CAR_MONEY_TEXT,
                    response.payOwnerKind
                )
            )
        )
        addContent(
            DesignSpinnerBean(
                "溢价归属",
                "premium",
                response.premium,
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    ReceiptsManagerUtil.RECEIPTS_PREMIUM_TYPE_TEXT,
                    response.premium
                )
            )
        )
        addContent(
            DesignTitleEditBean(
                "其他费用",
                "otherMoney",
                response.otherMoney,
                null,
                0f,
                false,
                inputType = 3
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("可付金额"),
                "syck",
                notModifyContentSpan(response.syck),
                marginTop = 10f
            )
        )
        addContent(
            DesignTitleEditBean(
                "付款金额",
                "carOwnerMoney",
                response.carOwnerMoney,
                inputType = 3
            )
        )
        // Payer "10" gets editable payee name, account and a bank spinner; payer "9" gets the same
        // three keys as fixed text; any other code gets no payee rows, and submitData then rejects
        // the form.
        when (response.payOwnerKind) {
            "10" -> {
                addContent(
                    DesignTitleEditBean(
                        "收款人",
                        "carOwnerName",
                        response.carOwnerName
                    )
                )
                addContent(
                    DesignTitleEditBean(
                        "收款账户",
                        "carOwnerBankNo",
                        response.carOwnerBankNo,
                        inputType = 5
                    )
                )
                addContent(
                    DesignSpinnerBean(
                        "收款银行",
                        "carOwnerBankName",
                        response.carOwnerBankName,
                        response.carOwnerBankName
                    )
                )
            }
            "9" -> {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("单位全称"),
                        "carOwnerName",
                        notModifyContentSpan(response.carOwnerName)
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("银行账户"),
                        "carOwnerBankNo",
                        notModifyContentSpan(response.carOwnerBankNo)
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("开户网点"),
                        "carOwnerBankName",
                        notModifyContentSpan(response.carOwnerBankName)
                    )
                )
            }
        }
        // Remark is converted from HTML to spans for editing, and submitData reads whatever text
        // the row holds back into request.remark.
        addContent(
            DesignTitleEditMultiLineBean(
                "备注说明",
                "remark",
                getHtmlToSpanned(response.remark)
            )
        )

        // Every edit form gets the bottom action bar, whose right button runs onClickRightBtn.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * Used for status "99": every field is fixed text except the payee account and bank for payer
     * "10", which are the only values submitBecauseAccountError reads from the rows.
     */
    private fun showChangeBecauseAccountError(response: ReceiptsCarMoneySecondPlaidResponse) {
        //业务类型
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("业务类型"),
                "carType",
                notModifyContentSpan("二手车")
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("申请原因"), "applyReason",
                notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        CarMoneyPaymentReceipts.APPLY_REASON_TEXT,
                        response.applyReason
                    )
                ),
                marginTop = 10f
            )
        )
        if (response.applyReason == "2") {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("不符合原因"), "overTimeReason",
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
                notModifyTitleSpan("车牌号"),
                "carNo",
                notModifyContentSpan(response.carNo),
                marginTop = 10f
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
                notModifyTitleSpan("保留价"),
                "originalPrice",
                notModifyContentSpan(response.originalPrice)
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("支付对象"),
                "payOwnerKind",
                notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.RECEIPTS_SECOND_CAR_MONEY_TEXT,
                        response.payOwnerKind
                    )
                )
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("溢价归属"),
                "premium",
                notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.RECEIPTS_PREMIUM_TYPE_TEXT,
                        response.premium
                    )
                )
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("其他费用"),
                "otherMoney",
                notModifyContentSpan(response.otherMoney)
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("可付金额"),
                "syck",
                notModifyContentSpan(response.syck),
                marginTop = 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("付款金额"),
                "carOwnerMoney",
                notModifyContentSpan(response.carOwnerMoney)
            )
        )
        // mResponse was assigned from the same response in showContent before this builder runs,
        // so this check and one on response.payOwnerKind give the same result.
        when (mResponse.payOwnerKind) {
            "10" -> {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("收款人"),
                        "carOwnerName",
                        notModifyContentSpan(response.carOwnerName)
                    )
                )
                addContent(
                    DesignTitleEditBean(
                        "收款账户",
                        "carOwnerBankNo",
                        response.carOwnerBankNo,
                        inputType = 5
                    )
                )
                addContent(
                    DesignSpinnerBean(
                        "收款银行",
                        "carOwnerBankName",
                        response.carOwnerBankName,
                        response.carOwnerBankName
                    )
                )
            }
            "9" -> {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("单位全称"),
                        "carOwnerName",
                        notModifyContentSpan(response.carOwnerName)
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("银行账户"),
                        "carOwnerBankNo",
                        notModifyContentSpan(response.carOwnerBankNo)
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("开户网点"),
                        "carOwnerBankName",
                        notModifyContentSpan(response.carOwnerBankName)
                    )
                )
            }
        }
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("备注说明"),
                "remark",
                notModifyContentSpan(getHtmlToSpanned(response.remark)),
                marginTop = 10f
            )
        )

        // The submit bar appears only for payer "10"; for payer "9" or any other code nothing on
        // this screen is editable, so no submit is offered.
        if (mResponse.payOwnerKind == "10") {
            settingBottomAction(ReceiptsEditBottomConfig(2))
        }
    }

    /**
     * Read-only view: values are passed as plain text without the not-modify spans used by the
     * other builders, and no bottom action is set, so this view has no submit button.
     */
    private fun showDetail(response: ReceiptsCarMoneySecondPlaidResponse) {
        //业务类型
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("业务类型"),
                "carType",
                "二手车"
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("申请原因"), "applyReason",
                LocalDataAbnormalUtil.dataAbnormal(
                    CarMoneyPaymentReceipts.APPLY_REASON_TEXT,
                    response.applyReason
                ),
                marginTop = 10f
            )
        )
        if (response.applyReason == "2") {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("不符合原因"), "overTimeReason",
                    LocalDataAbnormalUtil.dataAbnormal(
                        CarMoneyPaymentReceipts.CAUSE_OF_NONCONFORMITY_TEXT,
                        response.overTimeReason
                    )
                )
            )
        }
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车牌号"),
                "carNo",
                response.carNo,
                marginTop = 10f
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
                notModifyTitleSpan("保留价"),
                "originalPrice",
                response.originalPrice
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("支付对象"),
                "payOwnerKind",
                LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_SECOND_CAR_MONEY_TEXT,
                    response.payOwnerKind
                )
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("溢价归属"),
                "premium",
                LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_PREMIUM_TYPE_TEXT,
                    response.premium
                )
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("其他费用"),
                "otherMoney",
                response.otherMoney
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("可付金额"),
                "syck",
                response.syck,
                marginTop = 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("付款金额"),
                "carOwnerMoney",
                response.carOwnerMoney
            )
        )
        // As in the builders above, only payer codes "10" and "9" add payee rows.
        when (mResponse.payOwnerKind) {
            "10" -> {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("收款人"),
                        "carOwnerName",
                        response.carOwnerName
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("收款账户"),
                        "carOwnerBankNo",
                        response.carOwnerBankNo
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("收款银行"),
                        "carOwnerBankName",
                        response.carOwnerBankName
                    )
                )
            }
            "9" -> {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("单位全称"),
                        "carOwnerName",
                        response.carOwnerName
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("银行账户"),
                        "carOwnerBankNo",
                        response.carOwnerBankNo
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("开户网点"),
                        "carOwnerBankName",
                        response.carOwnerBankName
                    )
                )
            }
        }
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("备注说明"),
                "remark",
                getHtmlToSpanned(response.remark),
                marginTop = 10f
            )
        )
    }

    /**
     * The loading dialog is closed first; the "receiptsChange" event then lets other screens
     * refresh before this one is closed.
     */
    private fun saveSuccess() {
        dissLoadingDialog()

        postEventBus("", "receiptsChange")

        // Mode 2 reports a modification, while modes 1 and 3 both report a save, matching the
        // save/update split at the end of submitData.
        showMessage(if (mType == 2) "修改成功" else "保存成功")

        killMyself()
    }

    /**
     * On failure the screen stays open with the user's edits, so the same form can be submitted
     * again.
     */
    private fun saveError(msg: String) {
        dissLoadingDialog()

        showMessage(msg)
    }

    override fun getTitleText(): String {
        return getString(R.string.string_car_money_payment)
    }

    override fun onClickRightBtn() {
        // Status "99" sends only the corrected bank details; any other status validates and sends
        // the whole form.
        if (mResponse.status == "99") {
            submitBecauseAccountError()
        } else {
            submitData()
        }
    }

    /**
     * One dialog instance is created with the activity and reused; its callback is reassigned on
     * every bank-row click, so it always writes into the row that was clicked last.
     */
    private val mBankDialog = CommonBankBranchDialog.newInstance()
    /**
     * Reads the current row values by key, validates them in display order, fills the rest from
     * mResponse, and calls the view model; each failed check shows a message and returns, so at
     * most one message appears per tap.
     */
    private fun submitData() {
        //赋值request
        val request = ReceiptsCarMoneySecondPlaidRequest()
        // Rows that are not DesignBaseBean or have keys not listed below are ignored, so fixed
        // rows and the image block add nothing to the request.
        getContentList().forEach {
            if (it is DesignBaseBean) {
                val key = it.key
                when (key) {
                    "applyReason" -> {
                        request.applyReason = it.valueContent
                    }
                    "overTimeReason" -> {
                        request.overTimeReason = it.valueContent
                    }
                    "payOwnerKind" -> {
                        request.payOwnerKind = it.valueContent
                    }
                    "premium" -> {
                        request.premium = it.valueContent
                    }
                    "otherMoney" -> {
                        request.otherMoney = it.valueContent
                    }
                    "carOwnerMoney" -> {
                        request.carOwnerMoney = it.valueContent
                    }
                    "carOwnerName" -> {
                        request.carOwnerName = it.valueContent
                    }
                    "carOwnerBankNo" -> {
                        request.carOwnerBankNo = it.valueContent
                    }
                    "carOwnerBankName" -> {
                        request.carOwnerBankName = it.valueContent
                    }
                    "remark" -> {
                        request.remark = it.valueContent
                    }
                }
            }
        }

        // The reason must be contained in APPLY_REASON_TEXT; a reason row that was never chosen
        // fails here unless that collection holds its value.
        if (request.applyReason !in CarMoneyPaymentReceipts.APPLY_REASON_TEXT) {
            show("请选择申请原因")
            return
        }

        // Non-conformity is required only for reason "2", which matches when that row is shown;
        // with another reason any stale value read from the rows is still sent.
        if (request.applyReason == "2") {
            if (request.overTimeReason !in CarMoneyPaymentReceipts.CAUSE_OF_NONCONFORMITY_TEXT) {
                show("请选择不符合原因")
                return
            }
        }

        // Only null is rejected here; an empty payer code passes this check and is caught by the
        // else branch of the when below with "支付对象选择错误".
        if (request.payOwnerKind == null) {
            show("请选择支付对象")
            return
        }

        if (request.premium == null) {
            show("请选择溢价归属")
            return
        }

        // Example: a payment amount of "" or a missing row (null) stops here before the payee
        // checks run.
        if (request.carOwnerMoney.isNullOrEmpty()) {
            show("请输入付款金额")
            return
        }

        // Payer "10" asks for each payee field separately; payer "9" fields are fixed text from
        // the principal account, so a blank one cannot be fixed here and the user is told to
        // contact a supervisor instead.
        when (request.payOwnerKind) {
            "10" -> {
                if (request.carOwnerName.isNullOrEmpty()) {
                    show("请输入收款人")
                    return
                }
                if (request.carOwnerBankNo.isNullOrEmpty()) {
                    show("请输入收款账户")
                    return
                }
                if (request.carOwnerBankName.isNullOrEmpty()) {
                    show("请选择收款银行")
                    return
                }
            }
            "9" -> {
                if (request.carOwnerName.isNullOrEmpty() || request.carOwnerBankNo.isNullOrEmpty() || request.carOwnerBankName.isNullOrEmpty()) {
                    show("请联系主管完善委托方账户信息")
                    return
                }
            }
            else -> {
                show("支付对象选择错误")
                return
            }
        }

        // Fields the form does not edit are copied unchanged from the loaded response, including
        // versionCode, which is sent back with the other loaded values.
        request.applyMoney = mResponse.applyMoney
        request.billNo = mResponse.billNo
        request.brandNo = mResponse.brandNo
        request.carNo = mResponse.carNo
        request.carOwnerId = mResponse.carOwnerId
        request.carType = mResponse.carType
        request.id = mResponse.id
        request.originalPrice = mResponse.originalPrice
        request.payMoneyKind = mResponse.payMoneyKind
        request.preId = mResponse.preId
        request.rellBillNo = mResponse.rellBillNo
        request.rellId = mResponse.rellId
        request.syck = mResponse.syck
        request.wtBankName = mResponse.wtBankName
        request.wtBankNo = mResponse.wtBankNo
        request.wtName = mResponse.wtName
        request.carCount = mResponse.carCount
        request.versionCode = mResponse.versionCode

        // Mode 1 creates the receipt; every other mode updates the loaded one, and both results
        // arrive at the String observer.
        if (mType == 1) {
            vm.saveSecondPlaidCarPay(request)
        } else {
            vm.updateCarPay(request)
        }
    }

    /**
     * Used for status "99": only the payee account and bank are read from the rows, every other
     * field comes from mResponse, and the call is always updateCarPay.
     */
    private fun submitBecauseAccountError() {
        //赋值request
        val request = ReceiptsCarMoneySecondPlaidRequest()
        getContentList().forEach {
            if (it is DesignBaseBean) {
                val key = it.key
                when (key) {
                    "carOwnerBankNo" -> {
                        request.carOwnerBankNo = it.valueContent
                    }
                    "carOwnerBankName" -> {
                        request.carOwnerBankName = it.valueContent
                    }
                }
            }
        }

        // Both bank fields must be non-empty; there is no check on payer or amount because they
        // are copied unchanged from mResponse below.
        if (request.carOwnerBankNo.isNullOrEmpty()) {
            show("请输入收款账户")
            return
        }
        if (request.carOwnerBankName.isNullOrEmpty()) {
            show("请选择收款银行")
            return
        }

        request.payOwnerKind = mResponse.payOwnerKind
        request.premium = mResponse.premium
        request.otherMoney = mResponse.otherMoney
        request.carOwnerMoney = mResponse.carOwnerMoney
        request.carOwnerName = mResponse.carOwnerName
        request.remark = mResponse.remark

        request.applyMoney = mResponse.applyMoney
        request.billNo = mResponse.billNo
        request.brandNo = mResponse.brandNo
        request.carNo = mResponse.carNo
        request.carOwnerId = mResponse.carOwnerId
        request.carType = mResponse.carType
        request.id = mResponse.id
        request.originalPrice = mResponse.originalPrice
        request.payMoneyKind = mResponse.payMoneyKind
        request.preId = mResponse.preId
        request.rellBillNo = mResponse.rellBillNo
        request.rellId = mResponse.rellId
        request.syck = mResponse.syck
        request.wtBankName = mResponse.wtBankName
        request.wtBankNo = mResponse.wtBankNo
        request.wtName = mResponse.wtName
        request.carCount = mResponse.carCount

        request.applyReason = mResponse.applyReason
        request.overTimeReason = mResponse.overTimeReason
        request.versionCode = mResponse.versionCode

        vm.updateCarPay(request)
    }

    /**
     * Dispatches by the clicked row's key; the dialog callbacks run later, after the user picks an
     * item, and then update the row or the list layout.
     */
    override fun onViewClick(position: Int) {
        val item = getContentList()[position]
        if (item is DesignBaseBean) {
            when (item.key) {
                "applyReason" -> {
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "请选择申请原因",
                        CarMoneyPaymentReceipts.APPLY_REASON_TEXT
                    )
                    // The callback runs after selection, casting the captured row, which on the
                    // edit form is the reason spinner.
                    dialog.mSelectBack = {
                        (item as DesignSpinnerBean).also { bean ->
                            bean.value = it.id
                            bean.valueText = it.name
                        }
                        removeItemsByKeys("overTimeReason")
                        //更改布局
                        if (it.id == "2") {
                            addContent(
                                position + 1,
                                DesignSpinnerBean("不符合原因", "overTimeReason", "", "")
                            )
                        }
                        notifyDataChanged()
                    }
                    dialog.show(supportFragmentManager, "applyReasonDialog")
                }
                "payOwnerKind" -> {
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "请选择支付对象",
                        ReceiptsManagerUtil.RECEIPTS_SECOND_CAR_MONEY_TEXT
                    )
                    // Changing the payer can replace three payee rows, so the work is done in
                    // changePayOwnerKind instead of here.
                    dialog.mSelectBack = {
                        changePayOwnerKind(it)
                    }
                    dialog.show(supportFragmentManager, "payOwnerKindDialog")
                }
                "overTimeReason" -> {
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "请选择不符合原因",
                        CarMoneyPaymentReceipts.CAUSE_OF_NONCONFORMITY_TEXT
                    )
                    dialog.mSelectBack = {
                        (item as DesignSpinnerBean).also { bean ->
                            bean.value = it.id
                            bean.valueText = it.name
                        }
                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "overTimeReasonDialog")
                }
                "premium" -> {
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "请选择溢价归属",
                        ReceiptsManagerUtil.RECEIPTS_PREMIUM_TYPE_TEXT
                    )
                    // Unlike the other callbacks, this one looks the row up again by position when
                    // the selection arrives instead of using the captured item.
                    dialog.mSelectBack = {
                        (getContentList()[position] as DesignSpinnerBean).also { bean ->
                            bean.value = it.id
                        }
                        (getContentList()[position] as DesignSpinnerBean).also { bean ->
                            bean.valueText = it.name
                        }
                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "premiumDialog")
                }
                "carOwnerBankName" -> {
                    // The selected branch's bankNumber is stored in the row, which submitData and
                    // submitBecauseAccountError then read as carOwnerBankName.
                    mBankDialog.mCallBack = {
                        (item as DesignSpinnerBean).also { bean ->
                            bean.value = it.bankNumber
                            bean.valueText = it.bankNumber
                        }
                        notifyDataChanged(position)
                    }
                    mBankDialog.show(supportFragmentManager, "bankSubDialog")
                }
            }
        }
    }

    /**
     * Rewrites the payer spinner, removes the old payee rows and inserts the set for the new payer
     * below the payment amount row; it returns without changes when no payer row is shown.
     */
    private fun changePayOwnerKind(selectBean: CommonSingleSelectBean) {
        val payOwnerKindIndex = getItemIndex("payOwnerKind")
        if (payOwnerKindIndex == -1) {
            return
        }

        //更改并删除布局
        (getContentList()[payOwnerKindIndex] as DesignSpinnerBean).also { bean ->
            bean.value = selectBean.id
            bean.valueText = selectBean.name
        }

        // The index is looked up again before each removal because removing a row shifts the rows
        // after it; removing by the first index three times could drop unrelated rows.
        val carOwnerNameIndex = getItemIndex("carOwnerName")
        if (carOwnerNameIndex != -1) {
            removeContentAt(carOwnerNameIndex)
        }
        val carOwnerBankNoIndex = getItemIndex("carOwnerBankNo")
        if (carOwnerBankNoIndex != -1) {
            removeContentAt(carOwnerBankNoIndex)
        }
        val carOwnerBankNameIndex = getItemIndex("carOwnerBankName")
        if (carOwnerBankNameIndex != -1) {
            removeContentAt(carOwnerBankNameIndex)
        }

        // The amount row is looked up after the removals, so index+1 to index+3 place the new rows
        // directly below it. Example: amount at 9 gives payee rows at 10, 11 and 12.
        val index = getItemIndex("carOwnerMoney")
        // Payer "10" gets editable rows prefilled from the loaded payee; payer "9" shows the
        // principal's wtName, wtBankNo and wtBankName as fixed text under the same keys, so
        // submitData sends those values as the payee. Any other code leaves no payee rows.
        if (selectBean.id == "10") {
            addContent(
                index + 1,
                DesignTitleEditBean("收款人", "carOwnerName", mResponse.carOwnerName)
            )
            addContent(
                index + 2,
                DesignTitleEditBean(
                    "收款账户",
                    "carOwnerBankNo",
                    mResponse.carOwnerBankNo,
                    inputType = 5
                )
            )
            addContent(
                index + 3,
                DesignSpinnerBean(
                    "收款银行",
                    "carOwnerBankName",
                    mResponse.carOwnerBankName,
                    mResponse.carOwnerBankName
                )
            )
        } else if (selectBean.id == "9") {
            addContent(
                index + 1,
                DesignTitleTextBean(
                    notModifyTitleSpan("单位全称"),
                    "carOwnerName",
                    notModifyContentSpan(mResponse.wtName)
                )
            )
            addContent(
                index + 2,
                DesignTitleTextBean(
                    notModifyTitleSpan("银行账户"),
                    "carOwnerBankNo",
                    notModifyContentSpan(mResponse.wtBankNo)
                )
            )
            addContent(
                index + 3,
                DesignTitleTextBean(
                    notModifyTitleSpan("开户网点"),
                    "carOwnerBankName",
                    notModifyContentSpan(mResponse.wtBankName)
                )
            )
        }

        // Rows were both removed and inserted, so the whole list is refreshed in one call after
        // all changes.
        notifyDataChanged(-1)
    }

    companion object {
        const val INTENT_TYPE = "type"
        const val INTENT_CAR_ID = "carId"
        const val INTENT_ID = "id"
        const val INTENT_BILL_NO = "billNo"

        /**
         * Builds the launch intent with the extra keys initData reads; carId and id may be null,
         * which leaves the fields null until showContent or the load call replaces them with a
         * value or "".
         */
        fun newInstance(activity: FragmentActivity, type: Int, carId: String? = "", id: String? = "", billNo: String = ""): Intent {
            val intent = Intent(activity, SecondCarMoneyActivity::class.java)
            intent.putExtra(INTENT_TYPE, type)
            intent.putExtra(INTENT_CAR_ID, carId)
            intent.putExtra(INTENT_ID, id)
            intent.putExtra(INTENT_BILL_NO, billNo)
            return intent
        }
    }
}
