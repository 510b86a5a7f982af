/*
 * Shows one car-payment advance receipt as a list of row beans, each identified by a string key,
 * in one of three modes taken from the actionType extra: new (1), modify (2) or read-only detail
 * (3, the default). onLoadData asks the view model for either init data or detail data. The
 * response observer stores the result in mResponse and builds the rows through showChange,
 * showChangeBecauseAccountError (modify mode with status "99") or showDetail, then appends the
 * image-upload rows. Choosing a payment target in a dialog rebuilds the payee rows in place
 * through changePayObject, and judgeMoney checks entered amounts against the remaining car money.
 * Saving reads the rows back by key into a ReceiptsCarMoneyRequest, validates it, fills fixed
 * fields from mResponse and sends a save or an update; a String result then posts a change event
 * and closes the screen.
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
import com.melleria.interior.mvvm.receipts.payment.viewmodel.AccidentCarMoneyAdvancesViewModel
import com.melleria.interior.util.CarMoneyPaymentReceipts
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.postEventBus

/**
 * The rows live in the content list kept by the DesignReceiptsActivity base class. Every method
 * here finds a row through its key string, so the keys used when building rows must match the keys
 * that submitData, onViewClick and removePersonalInsurance look for.
 */
class AccidentCarMoneyAdvancesActivity : DesignReceiptsActivity<AccidentCarMoneyAdvancesViewModel>() {

    override fun getViewModel(): AccidentCarMoneyAdvancesViewModel {
        return AccidentCarMoneyAdvancesViewModel()
    }

    /**
     * Assigned only in showContent. onClickRightBtn, both submit methods, getTenderImages,
     * changePayObject and judgeMoney all read it, so they depend on a successful load having
     * happened first; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mResponse: ReceiptsCarMoneyResponse

    //类型，1：新增，2：修改，3：详情，默认详情
    private var mType = 3

    //单据号
    private var mBillNo: String? = ""

    //主键ID
    private var mId: String? = ""

    /**
     * Starts as the intent extra and is sent with the init request in add mode. showContent then
     * replaces it with the response's preId (or "" when that is null), and that value is what the
     * image-upload rows are bound to.
     */
    private var mPreId: String? = ""

    //保险公司
    private var mInsuranceDialog = CommonInsuranceDialog.getInstance()

    //银行弹框
    private val mBankDialog = CommonBankBranchDialog.newInstance()

    //支付对象
    private var mTypePay = arrayOf("1", "2", "4", "6")

    //支付对象文字
    private var mTypePayText = LinkedHashMap<String, String>()

    /**
     * The intent extras are assigned before super.initData runs. After that, every code in
     * mTypePay is mapped to its display label to make the payment-target choices.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mBillNo = intent.getStringExtra(INTENT_BILL_NO)
        mId = intent.getStringExtra(INTENT_ID)
        mPreId = intent.getStringExtra(INTENT_PRE_ID)
        // A missing extra falls back to 3, so an intent without actionType opens the read-only
        // detail layout.
        mType = intent.getIntExtra("actionType", 3)
        super.initData(savedInstanceState)
        //初始化要展示的支付对象文字
        mTypePay.forEach {
            // mTypePayText is a LinkedHashMap, so the dialog built from it lists the targets in
            // the order of mTypePay: "1", "2", "4", "6".
            mTypePayText[it] = LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_PAY_TEXT, it)
        }
    }

    override fun addSubscriptions() {
        // This handler receives the detail or init response. A null data field is replaced by an
        // empty ReceiptsCarMoneyResponse, so the layout is still built, with blank values. A
        // failure shows the error state with the message, or with "" when the message is null.
        observe(ReceiptsCarMoneyResponse::class.java, null, false, {
            showContent(it.data ?: ReceiptsCarMoneyResponse())
        }, {
            showDetailError(it.msg ?: "")
        })

        // This handler receives the save or update result, typed as String. The third lambda shows
        // the "submitting" loading dialog while the request is in flight; saveSuccess and
        // saveError both dismiss that dialog.
        observe(String::class.java, null, false, {
            saveSuccess()
        }, {
            saveError(it.msg ?: "")
        }, {
            showLoadingDialog("正在提交...")
        })
    }

    /**
     * Central step after loading. It fixes mResponse and mPreId, builds the mode-specific rows,
     * appends the image rows, refreshes the whole list and switches from the loading state to the
     * content state.
     */
    private fun showContent(response: ReceiptsCarMoneyResponse) {
        mResponse = response
        // This must happen before getTenderImages, because each upload row is created with mPreId.
        mPreId = response.preId ?: ""

        // Mode 1 always gets the editable layout. Mode 2 gets the editable layout unless status is
        // "99", in which case only the payee bank account fields can be edited. Any other mode,
        // including the default 3, is read-only.
        when (mType) {
            1 -> showChange(response)
            2 -> {
                if (response.status == "99") {
                    showChangeBecauseAccountError(response)
                } else {
                    showChange(response)
                }
            }
            else -> showDetail(response)
        }
        // getTenderImages reads mResponse.status, so it has to run after mResponse is assigned
        // above. It also runs after the text rows, so the images appear last.
        getTenderImages()
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * Builds the editable layout. applyReason, payOwnerKind and the payee rows are spinners or
     * edit fields, and the rows fed from the server are shown as read-only spans. The row keys
     * match those read back in submitData.
     */
    private fun showChange(response: ReceiptsCarMoneyResponse) {
        addContent(
            DesignTitleTextBean("业务类型".notModifyTitleSpan(), "carType", LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, response.carType).notModifyContentSpan()),
            DesignSpinnerBean("申请原因", "applyReason", response.applyReason, LocalDataAbnormalUtil.dataAbnormal(CarMoneyPaymentReceipts.APPLY_REASON_TEXT, response.applyReason), 10F)
        )
        // The nonconformity reason row exists only while applyReason is "2". onViewClick removes
        // it or re-inserts it when the reason changes, and submitData requires it only in that
        // case.
        if (response.applyReason == "2") {
            //申请原因为2时展示不符合原因
            addContent(
                DesignSpinnerBean("不符合原因", "overTimeReason", response.overTimeReason, LocalDataAbnormalUtil.dataAbnormal(CarMoneyPaymentReceipts.CAUSE_OF_NONCONFORMITY_TEXT, response.overTimeReason))
            )
        }
        // ghMoney is the only editable amount in this block. It is created with the isDelay flag
        // and inputType 3, as are the payee money rows. The rows before it are shown read-only.
        addContent(
            DesignSpinnerBean("支付对象", "payOwnerKind", response.payOwnerKind, LocalDataAbnormalUtil.dataAbnormalChoose(ReceiptsManagerUtil.RECEIPTS_PAY_TEXT, response.payOwnerKind), 10F),
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", response.carNo.notModifyContentSpan()),
            DesignTitleTextBean("车辆型号".notModifyTitleSpan(), "brandNo", response.brandNo.notModifyContentSpan()),
            DesignTitleTextBean("原始保留价".notModifyTitleSpan(), "originalPrice", response.originalPrice.notModifyContentSpan()),
            DesignTitleTextBean("保留价".notModifyTitleSpan(), "countOriginalPrice", response.countOriginalPrice().notModifyContentSpan()),
            DesignTitleTextBean("修正价".notModifyTitleSpan(), "xzPrice", response.xzPrice.notModifyContentSpan()),
            DesignTitleTextBean(
                "修正价支付对象".notModifyTitleSpan(),
                "payObj",
                LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.REVISED_RATE_TEXT, response.payObj).notModifyContentSpan()
            ),
            DesignTitleTextBean("剩余车款".notModifyTitleSpan(), "syck", response.syck.notModifyContentSpan()),
            DesignTitleEditBean("车主过户押金", "ghMoney", response.ghMoney, "请输入", 1F, isDelay = true, inputType = 3)
        )
        // Insurer-company rows appear only when isPingAn is set. When they exist, changePayObject
        // inserts the payee rows after "paRemark" instead of after "ghMoney".
        if (response.isPingAn) {
            addContent(
                DesignTitleTextBean("保险公司过户保证金".notModifyTitleSpan(), "paMoney", response.paMoney.notModifyContentSpan()),
                DesignTitleTextBean("保险公司残值款支付对象".notModifyTitleSpan(), "paObj", response.pingAnObject().notModifyContentSpan()),
                DesignTitleTextBean("险企溢价备注".notModifyTitleSpan(), "paRemark", response.paRemark.notModifyContentSpan())
            )
        }

        // Maps the saved payment target to payee rows. "1"/"4" give the personal rows, "2" the
        // insurer rows, "6" the insurer rows with the receiving-insurer spinner. "3"/"5" give
        // personal plus insurer rows, and every other code, including null, gives personal plus
        // receiving-insurer rows.
        val listData = when (response.payOwnerKind) {
            "1", "4" -> getOwnerAndMistake(10F, response, true)
            "2" -> getInsurance(10F, response, true)
            "6" -> getMistakeInsurance(10F, response, true)
            "3", "5" -> {
                // Combined targets put each half under a transparent section header with no key.
                // Because the header has no key, removePersonalInsurance does not remove it.
                mutableListOf<DisplayableItem>().apply {
                    add(DesignTitleBean("个人部分", null, 0F, false, R.color.transparent))
                    addAll(getOwnerAndMistake(1F, response, true))
                    add(DesignTitleBean("保险公司部分", null, 0F, false, R.color.transparent))
                    addAll(getInsurance(1F, response, true))
                }
            }
            else -> {
                mutableListOf<DisplayableItem>().apply {
                    add(DesignTitleBean("个人部分", null, 0F, false, R.color.transparent))
                    addAll(getOwnerAndMistake(1F, response, true))
                    add(DesignTitleBean("保险公司部分", null, 0F, false, R.color.transparent))
                    addAll(getMistakeInsurance(1F, response, true))
                }
            }
        }
        addContent(listData)
        // The remark is converted from HTML to a Spanned before it goes into the multi-line edit
        // row. submitData reads it back through the "remark" key.
        addContent(DesignTitleEditMultiLineBean("特殊情况备注", "remark", getHtmlToSpanned(response.remark)))

        // Bottom action config 2 is always set in this layout. It is what lets the user reach
        // onClickRightBtn.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * Used for modify mode when status is "99". Every row is read-only except the personal payee
     * account number and bank. submitBecauseAccountError reads back only those two keys and takes
     * all other values from mResponse.
     */
    private fun showChangeBecauseAccountError(response: ReceiptsCarMoneyResponse) {
        addContent(
            DesignTitleTextBean("业务类型".notModifyTitleSpan(), "carType", LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, response.carType).notModifyContentSpan()),
            DesignTitleTextBean("申请原因".notModifyTitleSpan(), "applyReason", LocalDataAbnormalUtil.dataAbnormal(CarMoneyPaymentReceipts.APPLY_REASON_TEXT, response.applyReason).notModifyContentSpan(), 10F)
        )
        if (response.applyReason == "2") {
            //申请原因为2时展示不符合原因
            addContent(
                DesignTitleTextBean("不符合原因".notModifyTitleSpan(), "overTimeReason", LocalDataAbnormalUtil.dataAbnormal(CarMoneyPaymentReceipts.CAUSE_OF_NONCONFORMITY_TEXT, response.overTimeReason).notModifyContentSpan())
            )
        }
        // ghMoney and payOwnerKind are plain text here, so the payment target cannot change and
        // the deposit cannot be edited.
        addContent(
            DesignTitleTextBean("支付对象".notModifyTitleSpan(), "payOwnerKind", LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_PAY_TEXT, response.payOwnerKind).notModifyContentSpan()),
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", response.carNo.notModifyContentSpan()),
            DesignTitleTextBean("车辆型号".notModifyTitleSpan(), "brandNo", response.brandNo.notModifyContentSpan()),
            DesignTitleTextBean("原始保留价".notModifyTitleSpan(), "originalPrice", response.originalPrice.notModifyContentSpan()),
            DesignTitleTextBean("保留价".notModifyTitleSpan(), "countOriginalPrice", response.countOriginalPrice().notModifyContentSpan()),
            DesignTitleTextBean("修正价".notModifyTitleSpan(), "xzPrice", response.xzPrice.notModifyContentSpan()),
            DesignTitleTextBean(
                "修正价支付对象".notModifyTitleSpan(),
                "payObj",
                LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.REVISED_RATE_TEXT, response.payObj).notModifyContentSpan()
            ),
            DesignTitleTextBean("剩余车款".notModifyTitleSpan(), "syck", response.syck.notModifyContentSpan()),
            DesignTitleTextBean("车主过户押金".notModifyTitleSpan(), "ghMoney", response.ghMoney.notModifyContentSpan())
        )
        if (response.isPingAn) {
            addContent(
                DesignTitleTextBean("保险公司过户保证金".notModifyTitleSpan(), "paMoney", response.paMoney.notModifyContentSpan()),
                DesignTitleTextBean("保险公司残值款支付对象".notModifyTitleSpan(), "paObj", response.pingAnObject().notModifyContentSpan()),
                DesignTitleTextBean("险企溢价备注".notModifyTitleSpan(), "paRemark", response.paRemark.notModifyContentSpan())
            )
        }

        // In this layout, "3"/"8" map to personal plus insurer rows, while "5" falls to the else
        // branch. The insurer builders are called with isChange=false and isAccountError=true, so
        // their rows are shown read-only. The personal rows use isChange=true, so only the account
        // fields become editable.
        val listData = when (response.payOwnerKind) {
            "1", "4" -> getOwnerAndMistake(10F, response, true)
            "2" -> getInsurance(10F, response, false, true)
            "6" -> getMistakeInsurance(10F, response, false, true)
            "3", "8" -> {
                mutableListOf<DisplayableItem>().apply {
                    add(DesignTitleBean("个人部分", null, 0F, false, R.color.transparent))
                    addAll(getOwnerAndMistake(1F, response, true))
                    add(DesignTitleBean("保险公司部分", null, 0F, false, R.color.transparent))
                    addAll(getInsurance(1F, response, false, true))
                }
            }
            else -> {
                mutableListOf<DisplayableItem>().apply {
                    add(DesignTitleBean("个人部分", null, 0F, false, R.color.transparent))
                    addAll(getOwnerAndMistake(1F, response, true))
                    add(DesignTitleBean("保险公司部分", null, 0F, false, R.color.transparent))
                    addAll(getMistakeInsurance(1F, response, false, true))
                }
            }
        }
        addContent(listData)
        addContent(
            DesignTitleTextBean("特殊情况备注".notModifyTitleSpan(), "remark", getHtmlToSpanned(response.remark).notModifyContentSpan(), 10F)
        )

        //支付保险公司时不展示底部操作
        if (response.payOwnerKind != "2" && response.payOwnerKind != "6") {
            // Without the bottom action there is no save for targets "2" and "6". Those layouts
            // contain no editable personal account rows.
            settingBottomAction(ReceiptsEditBottomConfig(2))
        }
    }

    /**
     * Read-only layout. The values are passed as plain text without notModifyContentSpan, and no
     * bottom action is configured, so nothing can be submitted from this mode.
     */
    private fun showDetail(response: ReceiptsCarMoneyResponse) {
        addContent(
            DesignTitleTextBean("业务类型".notModifyTitleSpan(), "carType", LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, response.carType)),
            DesignTitleTextBean("申请原因".notModifyTitleSpan(), "applyReason", LocalDataAbnormalUtil.dataAbnormal(CarMoneyPaymentReceipts.APPLY_REASON_TEXT, response.applyReason), 10F)
        )
        if (response.applyReason == "2") {
            //申请原因为2时展示不符合原因
            addContent(
                DesignTitleTextBean("不符合原因".notModifyTitleSpan(), "overTimeReason", LocalDataAbnormalUtil.dataAbnormal(CarMoneyPaymentReceipts.CAUSE_OF_NONCONFORMITY_TEXT, response.overTimeReason))
            )
        }
        addContent(
            DesignTitleTextBean("支付对象".notModifyTitleSpan(), "payOwnerKind", LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_PAY_TEXT, response.payOwnerKind)),
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", response.carNo),
            DesignTitleTextBean("车辆型号".notModifyTitleSpan(), "brandNo", response.brandNo),
            DesignTitleTextBean("原始保留价".notModifyTitleSpan(), "originalPrice", response.originalPrice),
            DesignTitleTextBean("保留价".notModifyTitleSpan(), "countOriginalPrice", response.countOriginalPrice()),
            DesignTitleTextBean("修正价".notModifyTitleSpan(), "xzPrice", response.xzPrice),
            DesignTitleTextBean("修正价支付对象".notModifyTitleSpan(), "payObj", LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.REVISED_RATE_TEXT, response.payObj)),
            DesignTitleTextBean("剩余车款".notModifyTitleSpan(), "syck", response.syck),
            DesignTitleTextBean("车主过户押金".notModifyTitleSpan(), "ghMoney", response.ghMoney)
        )
        if (response.isPingAn) {
            addContent(
                DesignTitleTextBean("保险公司过户保证金".notModifyTitleSpan(), "paMoney", response.paMoney),
                DesignTitleTextBean("保险公司残值款支付对象".notModifyTitleSpan(), "paObj", response.pingAnObject()),
                DesignTitleTextBean("险企溢价备注".notModifyTitleSpan(), "paRemark", response.paRemark)
            )
        }

        // Uses the same target-to-rows mapping as the account-error layout ("3"/"8" combined with
        // insurer rows), with every builder in detail form.
        val listData = when (response.payOwnerKind) {
            "1", "4" -> getOwnerAndMistake(10F, response, false)
            "2" -> getInsurance(10F, response, false)
            "6" -> getMistakeInsurance(10F, response, false)
            "3", "8" -> {
                mutableListOf<DisplayableItem>().apply {
                    add(DesignTitleBean("个人部分", null, 0F, false, R.color.transparent))
                    addAll(getOwnerAndMistake(1F, response, false))
                    add(DesignTitleBean("保险公司部分", null, 0F, false, R.color.transparent))
                    addAll(getInsurance(1F, response, false))
                }
            }
            else -> {
                mutableListOf<DisplayableItem>().apply {
                    add(DesignTitleBean("个人部分", null, 0F, false, R.color.transparent))
                    addAll(getOwnerAndMistake(1F, response, false))
                    add(DesignTitleBean("保险公司部分", null, 0F, false, R.color.transparent))
                    addAll(getMistakeInsurance(1F, response, false))
                }
            }
        }
        addContent(listData)
        addContent(
            DesignTitleTextBean("特殊情况备注".notModifyTitleSpan(), "remark", getHtmlToSpanned(response.remark), 10F)
        )
    }

    /**
     * Appends the image-upload section. It has a title row, eleven upload rows bound to mPreId
     * with their document maps, and then an empty placeholder row. All upload rows share one
     * imageType.
     */
    private fun getTenderImages() {
        // The image type is 101 when adding, and also when modifying a receipt whose status is
        // "4", "6", "12" or "14". Every other case is 102. For example, modify mode with status
        // "99" gives 102.
        val imageType = when (mType) {
            1 -> 101
            2 -> {
                if (mResponse.status in arrayOf("4", "6", "12", "14")) {
                    101
                } else {
                    102
                }
            }
            else -> 102
        }
        // Every upload row except the last (procedure) is created with true for its sixth
        // argument; the procedure row gets false.
        addContent(
            DesignTitleBean(getString(R.string.string_image_upload), "image"),
            DesignImageUploadBean("1", R.mipmap.icon_car_appearance, R.string.string_appearance, mPreId ?: "", imageType, true, DocumentUtil.IMAGE_APPEARANCE_MAP),
            DesignImageUploadBean("1", R.mipmap.icon_car_engine, R.string.string_engine, mPreId ?: "", imageType, true, DocumentUtil.IMAGE_ENGINE_MAP),
            DesignImageUploadBean("1", R.mipmap.icon_car_trim, R.string.string_trim, mPreId ?: "", imageType, true, DocumentUtil.IMAGE_TRIM_MAP),
            DesignImageUploadBean("1", R.mipmap.icon_car_trunk, R.string.string_trunk, mPreId ?: "", imageType, true, DocumentUtil.IMAGE_TRUNK_MAP),
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_car_underpan,
                R.string.string_vehicle_chassis,
                mPreId ?: "",
                imageType,
                true,
                DocumentUtil.IMAGE_VEHICLE_CHASSIS_MAP
            ),
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_car_brvbar,
                R.string.string_this_accident_point,
                mPreId ?: "",
                imageType,
                true,
                DocumentUtil.IMAGE_THIS_ACCIDENT_POINT_MAP
            ),
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_frame_number_nameplate,
                R.string.string_frame_number_and_nameplate,
                mPreId ?: "",
                imageType,
                true,
                DocumentUtil.IMAGE_FRAME_NUMBER_NAMEPLATE_MAP
            ),
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_car_brvbar,
                R.string.string_historical_accident_point,
                mPreId ?: "",
                imageType,
                true,
                DocumentUtil.IMAGE_HISTORICAL_ACCIDENT_POINT_MAP
            ),
            DesignImageUploadBean("1", R.mipmap.icon_car_keys, R.string.string_car_keys, mPreId ?: "", imageType, true, DocumentUtil.IMAGE_CAR_KEYS_MAP),
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_procedure,
                R.string.string_vehicle_formalities_tender,
                mPreId ?: "",
                imageType,
                true,
                DocumentUtil.IMAGE_VEHICLE_FORMALITIES_TENDER_MAP
            ),
            DesignImageUploadBean("1", R.mipmap.icon_procedure, R.string.string_procedure, mPreId ?: "", imageType, false, DocumentUtil.IMAGE_PROCEDURE_CAR_ADVANCE_MAP)
        )
        // The argument 11 matches the number of DesignImageUploadBean rows added just above.
        addContent(getDesignImageUploadEmpty(11))
    }

    private fun showDetailError(msg: String) {
        showStatusError(msg)
    }

    /**
     * Order: the loading dialog is dismissed, a "receiptsChange" event is posted, then a message
     * is shown. The message says "modified" in mode 2 and "saved" otherwise, and the activity then
     * closes.
     */
    private fun saveSuccess() {
        dissLoadingDialog()
        postEventBus("", "receiptsChange")
        showMessage(if (mType == 2) "修改成功" else "保存成功")
        killMyself()
    }

    private fun saveError(msg: String) {
        dissLoadingDialog()
        showMessage(msg)
    }

    /**
     * Add mode loads initial data by preId. Modify and detail modes load an existing receipt by
     * bill number and id, with null replaced by "".
     */
    override fun onLoadData() {
        if (mType == 1) {
            getVm().getCarPaymentInit(mPreId ?: "")
        } else {
            getVm().getCarPaymentDetail(mBillNo ?: "", mId ?: "")
        }
    }

    override fun getTitleText(): String {
        return "车款垫付单据"
    }

    /**
     * 重写右按钮点击事件(保存)
     */
    override fun onClickRightBtn() {
        // The right button reads mResponse, so it depends on the load having succeeded. Status
        // "99" sends only the corrected bank account; every other status runs the full validation
        // and submission.
        if (mResponse.status == "99") {
            submitBecauseAccountError()
        } else {
            submitData()
        }
    }

    /**
     * Builds the request from the current rows. Only DesignBaseBean rows are considered, and each
     * key copies its valueContent into the request field of the same name. Validation then stops
     * at the first failing rule with a short message, before any network call.
     */
    private fun submitData() {
        val request = ReceiptsCarMoneyRequest()
        // Keys not listed, such as syck or memberCarTele, are ignored here. Their values are
        // copied from mResponse later, so edits to them would not be sent.
        getContentList().forEach { item ->
            if (item is DesignBaseBean) {
                when (item.key) {
                    "applyReason" -> {
                        request.applyReason = item.valueContent
                    }
                    "payOwnerKind" -> {
                        request.payOwnerKind = item.valueContent
                    }
                    "remark" -> {
                        request.remark = item.valueContent
                    }
                    "overTimeReason" -> {
                        request.overTimeReason = item.valueContent
                    }
                    "comMoney" -> {
                        request.comMoney = item.valueContent
                    }
                    "comlinktele" -> {
                        request.comlinktele = item.valueContent
                    }
                    "ghMoney" -> {
                        request.ghMoney = item.valueContent
                    }
                    "carOwnerBankName" -> {
                        request.carOwnerBankName = item.valueContent
                    }
                    "carOwnerMoney" -> {
                        request.carOwnerMoney = item.valueContent
                    }
                    "comBankName" -> {
                        request.comBankName = item.valueContent
                    }
                    "comName" -> {
                        request.comName = item.valueContent
                    }
                    "carOwnerBankNo" -> {
                        request.carOwnerBankNo = item.valueContent
                    }
                    "comBankNo" -> {
                        request.comBankNo = item.valueContent
                    }
                    "carOwnerName" -> {
                        request.carOwnerName = item.valueContent
                    }
                    "receComName" -> {
                        // The receiving-insurer spinner carries two values. Its selected value
                        // becomes receComId and its shown text becomes receComName.
                        item as DesignSpinnerBean
                        request.receComId = item.valueContent
                        request.receComName = item.valueTextContent
                    }
                    else -> {
                    }
                }
            }
        }
        // applyReason must be one of the keys of APPLY_REASON_TEXT. An empty or null reason fails
        // here. When the reason is "2", the nonconformity reason must also be a known key.
        if (!CarMoneyPaymentReceipts.APPLY_REASON_TEXT.containsKey(request.applyReason)) {
            show("请选择申请原因")
            return
        }
        if (request.applyReason == "2" && !CarMoneyPaymentReceipts.CAUSE_OF_NONCONFORMITY_TEXT.containsKey(request.overTimeReason)) {
            show("请选择不符合原因")
            return
        }
        if (request.payOwnerKind.isNullOrEmpty()) {
            show("请选择支付对象")
            return
        }
        // Targets "1", "3", "4", "5", "7" and "8" include a personal payee. Amount, name, account
        // number and bank must each be non-empty, and they are checked in that order.
        if (request.payOwnerKind == "1" || request.payOwnerKind == "4" || request.payOwnerKind == "5" || request.payOwnerKind == "3" ||
            request.payOwnerKind == "8" || request.payOwnerKind == "7"
        ) {
            //车主收款人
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
        // Every target other than "1"/"4" needs an insurer amount. This includes "2", "6" and the
        // combined codes.
        if (request.payOwnerKind != "1" && request.payOwnerKind != "4") {
            //保险公司 以及任意
            if (request.comMoney.isNullOrEmpty()) {
                show("请输入收款金额")
                return
            }
        }
        // Only "7"/"8" require a chosen receiving insurer, identified by its id rather than its
        // name.
        if (request.payOwnerKind == "8" || request.payOwnerKind == "7") {
            if (request.receComId.isNullOrEmpty()) {
                show("请选择收款保险公司")
                return
            }
        }

        // Clears the amount for the side that does not apply. With target "1", a leftover comMoney
        // is sent as "". With target "2", carOwnerMoney is sent as "".
        when (request.payOwnerKind) {
            //支付车主，过错
            "1", "4" -> request.comMoney = ""
            //支付保险公司
            "2", "6" -> request.carOwnerMoney = ""
        }

        // This runs after the clearing step, with the same amounts that will be sent. judgeMoney
        // only checks "1", "2", "4" and "6", so the combined targets pass this check.
        if (judgeMoney(request.payOwnerKind, request.ghMoney, request.carOwnerMoney, request.comMoney)) {
            show("车主过户押金加收款金额不能大于剩余车款")
            return
        }

        // Identity fields, vehicle fields, price fields and versionCode come from the loaded
        // response rather than from the rows. carType is always "1".
        request.apply {
            billNo = mResponse.billNo
            brandNo = mResponse.brandNo
            carNo = mResponse.carNo
            carType = "1"
            comId = mResponse.comId
            comlinkMan = mResponse.comlinkMan
            id = mResponse.id
            memberCarTele = mResponse.memberCarTele
            originalPrice = mResponse.originalPrice
            preId = mResponse.preId
            rellBillNo = mResponse.rellBillNo
            rellId = mResponse.rellId
            syck = mResponse.syck
            xzPrice = mResponse.xzPrice
            payObj = mResponse.payObj
            rellMoney = mResponse.rellMoney
            versionCode = mResponse.versionCode
        }
        // Mode 2 updates the existing receipt. Any other mode, in practice add mode, creates a new
        // one. The String observer handles both results.
        if (mType == 2) {
            getVm().updateCarPaymentDetail(request)
        } else {
            getVm().saveCarPaymentInfo(request)
        }
    }

    /**
     * Resubmission for status "99". Only carOwnerBankNo and carOwnerBankName come from the rows.
     * Both must be non-empty, and everything else is copied back unchanged from mResponse.
     */
    private fun submitBecauseAccountError() {
        val request = ReceiptsCarMoneyRequest()
        getContentList().forEach { item ->
            if (item is DesignBaseBean) {
                when (item.key) {
                    "carOwnerBankName" -> {
                        request.carOwnerBankName = item.valueContent
                    }
                    "carOwnerBankNo" -> {
                        request.carOwnerBankNo = item.valueContent
                    }
                    else -> {
                    }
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

        // Unlike submitData, this also copies comlinktele, applyReason, overTimeReason and the
        // payee fields from the response. The request therefore matches the loaded receipt except
        // for the two bank fields.
        request.apply {
            remark = mResponse.remark
            ghMoney = mResponse.ghMoney
            carOwnerMoney = mResponse.carOwnerMoney
            carOwnerName = mResponse.carOwnerName
            receComId = mResponse.receComId
            receComName = mResponse.receComName
            comMoney = mResponse.comMoney
            comName = mResponse.comName
            comBankNo = mResponse.comBankNo
            comBankName = mResponse.comBankName
            payOwnerKind = mResponse.payOwnerKind

            billNo = mResponse.billNo
            brandNo = mResponse.brandNo
            carNo = mResponse.carNo
            carType = "1"
            comId = mResponse.comId
            comlinkMan = mResponse.comlinkMan
            comlinktele = mResponse.comlinktele
            id = mResponse.id
            memberCarTele = mResponse.memberCarTele
            originalPrice = mResponse.originalPrice
            preId = mResponse.preId
            rellBillNo = mResponse.rellBillNo
            rellId = mResponse.rellId
            syck = mResponse.syck
            xzPrice = mResponse.xzPrice
            payObj = mResponse.payObj
            rellMoney = mResponse.rellMoney
            applyReason = mResponse.applyReason
            overTimeReason = mResponse.overTimeReason
            versionCode = mResponse.versionCode
        }

        // This path always uses update, whatever mType is, because it is reached only from the
        // status "99" layout built in modify mode.
        getVm().updateCarPaymentDetail(request)

    }

    /**
     * 选择支付对象
     */
    private fun changePayObject(selectBean: CommonSingleSelectBean) {
        // Reacts to a payment-target choice. It writes the code and label into the payOwnerKind
        // spinner, removes all payee rows by key, and inserts the rows for the new target at a
        // fixed anchor. Choosing the current value again does nothing, so rows already typed in
        // are kept.
        val id = selectBean.id
        val index = getItemIndex("payOwnerKind")
        if (index == -1) {
            show("没有获取到支付对象")
            return
        }
        val bean = getContentList()[index] as DesignSpinnerBean
        // This comparison happens before any row is removed, so re-selecting the same target does
        // not erase entered amounts or accounts.
        if (id == bean.valueContent) {
            return
        }
        bean.value = id
        bean.valueText = selectBean.name
        //清除保险公司和个人的所有信息
        removePersonalInsurance()
        //插入位置：有险企溢价信息时在其备注之后，否则在车主过户押金之后
        val position = if (mResponse.isPingAn) {
            // The anchor is the last insurer-company row when it exists, and the deposit row
            // otherwise. If the anchor is not found (-1), only the spinner value changes and no
            // payee rows are inserted.
            getItemIndex("paRemark")
        } else {
            getItemIndex("ghMoney")
        }
        // Rows are built from mResponse, so switching targets refills them with the loaded values,
        // not with what the user typed before.
        if (position != -1) {
            //找到了展示位置,开始展示隐藏的选项
            when (id) {
                "1", "4" -> {
                    addContent(position + 1, getOwnerAndMistake(10F, mResponse, true))
                }
                "2" -> {
                    addContent(position + 1, getInsurance(10F, mResponse, true))
                }
                "6" -> {
                    addContent(position + 1, getMistakeInsurance(10F, mResponse, true))
                }
                "3", "5" -> {
                    // The offsets assume getOwnerAndMistake returns six rows. Example: with
                    // position 10, the personal header goes to 11 and its rows fill 12–17. The
                    // insurer header then goes to 18 and the insurer rows start at 19.
                    addContent(position + 1, DesignTitleBean("个人部分", null, 0F, false, R.color.transparent))
                    addContent(position + 2, getOwnerAndMistake(1F, mResponse, true))
                    addContent(position + 8, DesignTitleBean("保险公司部分", null, 0F, false, R.color.transparent))
                    addContent(position + 9, getInsurance(1F, mResponse, true))
                }
                "7", "8" -> {
                    //过错保险
                    addContent(position + 1, DesignTitleBean("个人部分", null, 0F, false, R.color.transparent))
                    addContent(position + 2, getOwnerAndMistake(1F, mResponse, true))
                    addContent(position + 8, DesignTitleBean("保险公司部分", null, 0F, false, R.color.transparent))
                    addContent(position + 9, getMistakeInsurance(1F, mResponse, true))
                }
            }
        }
        // Passing -1 refreshes the whole list, because rows were both removed and inserted.
        notifyDataChanged(-1)
    }

    /**
     * 重写点击事件
     * @param position 点击的itemIndex
     */
    override fun onViewClick(position: Int) {
        // Dispatches by the key of the clicked row. Every clicked row is cast to DesignBaseBean,
        // and each branch then casts to the concrete bean type it built for that key.
        val bean = getContentList()[position] as DesignBaseBean
        when (bean.key) {
            //申请原因
            "applyReason" -> {
                // Choosing a reason updates the spinner, then removes the nonconformity row and
                // re-adds it directly below (position + 1) only when the new reason is "2". This
                // way the row never appears twice.
                CommonSingleSelectDialog.newInstance("请选择申请原因", CarMoneyPaymentReceipts.APPLY_REASON_TEXT).apply {
                    mSelectBack = {
                        bean as DesignSpinnerBean
                        bean.value = it.id
                        bean.valueText = it.name
                        //选择申请原因的状态发生变更时，先删除后增加
                        removeItemsByKeys("overTimeReason")

                        if (it.id == "2") {
                            addContent(position + 1, DesignSpinnerBean("不符合原因", "overTimeReason", "", ""))
                        }
                        notifyDataChanged()
                    }
                }.show(supportFragmentManager, "applyReasonDialog")
            }
            //不符合原因
            "overTimeReason" -> {
                // Only stores the chosen nonconformity reason and refreshes that one row.
                CommonSingleSelectDialog.newInstance("请选择不符合原因", CarMoneyPaymentReceipts.CAUSE_OF_NONCONFORMITY_TEXT).apply {
                    mSelectBack = {
                        bean as DesignSpinnerBean
                        bean.value = it.id
                        bean.valueText = it.name
                        notifyDataChanged(position)
                    }
                }.show(supportFragmentManager, "overTimeReasonDialog")
            }
            "receComName" -> {
                //收款保险公司
                mInsuranceDialog.mItemsBack = {

                    val bean = getContentList()[position] as DesignSpinnerBean
                    if (it.isEmpty()) {
                        // An empty selection clears the spinner and the three rows below it. In
                        // the editable receiving-insurer layout those rows are comBankNo,
                        // comBankName and comlinktele.
                        bean.value = ""
                        bean.valueText = ""
                        (getContentList()[position + 1] as DesignTitleTextBean).value = ""
                        (getContentList()[position + 2] as DesignTitleTextBean).value = ""
                        (getContentList()[position + 3] as DesignTitleTextBean).value = ""
                    } else {
                        // Only the first selected insurer is used. Its id and name go into the
                        // spinner, and its bank number, bank name and phone fill the three
                        // following rows.
                        bean.value = it[0].id
                        bean.valueText = it[0].name
                        (getContentList()[position + 1] as DesignTitleTextBean).value = it[0].bankNo
                        (getContentList()[position + 2] as DesignTitleTextBean).value = it[0].bankName
                        (getContentList()[position + 3] as DesignTitleTextBean).value = it[0].tele
                    }

                    notifyItemRangeChanged(position, position + 3)
                }
                // The dialog instance is kept in a field, so each click replaces its callback
                // before showing it.
                mInsuranceDialog.show(supportFragmentManager, "showInsuranceDialog")
            }
            //支付对象,弹框展示
            "payOwnerKind" -> {
                // The choices come from mTypePayText, so only "1", "2", "4" and "6" can be picked
                // here.
                CommonSingleSelectDialog.newInstance("请选择支付对象", mTypePayText).apply {
                    mSelectBack = {
                        changePayObject(it)
                    }
                }.show(supportFragmentManager, "payObjectDialog")
            }

            "comMoney",//保险公司金额
            "ghMoney",//车主过户押金
            "carOwnerMoney"//车主金额
            -> {
                //未选择支付对象时不校验金额
                val payKind = if (getItemIndex("payOwnerKind") != -1) {
                    (getContentList()[getItemIndex("payOwnerKind")] as DesignSpinnerBean).valueContent
                } else {
                    null
                }
                // Amounts are checked only after a payment target exists. Missing money rows are
                // passed to judgeMoney as null.
                if (payKind.isNullOrEmpty()) {
                    return
                }
                val ghMoney = if (getItemIndex("ghMoney") != -1) {
                    (getContentList()[getItemIndex("ghMoney")] as DesignTitleEditBean).valueContent
                } else {
                    null
                }
                val comMoney = if (getItemIndex("comMoney") != -1) {
                    (getContentList()[getItemIndex("comMoney")] as DesignTitleEditBean).valueContent
                } else {
                    null
                }
                val carOwnerMoney = if (getItemIndex("carOwnerMoney") != -1) {
                    (getContentList()[getItemIndex("carOwnerMoney")] as DesignTitleEditBean).valueContent
                } else {
                    null
                }
                // This only warns. The same rule is enforced again in submitData before sending.
                if (!judgeMoney(payKind, ghMoney, carOwnerMoney, comMoney)) {
                    return
                } else {
                    show("车主过户押金加收款金额不能大于剩余车款")
                }
            }
            //收款银行
            "carOwnerBankName" -> {
                // The chosen branch's bankNumber is stored as both the value and the shown text.
                // submitData then sends it as carOwnerBankName.
                mBankDialog.apply {
                    mCallBack = {
                        bean as DesignSpinnerBean
                        bean.value = it.bankNumber
                        bean.valueText = it.bankNumber
                        notifyDataChanged(position)
                    }
                }.show(supportFragmentManager, "bankSubBranchDialog")
            }
            else -> {

            }
        }
    }

    /**
     * 判断车主过户押金 + 收款金额是否大于剩余车款
     * @param payOwnerKind 支付类型
     * @param ghMoney 车主过户押金
     * @param carOwnerMoney 个人支付金额
     * @param comMoney 保险支付金额
     * @return true超过剩余车款，false没有超过
     */
    private fun judgeMoney(payOwnerKind: String?, ghMoney: String?, carOwnerMoney: String?, comMoney: String?): Boolean {
        // Adds the deposit to the amount for the selected side and compares the sum with syck from
        // mResponse. It returns true only when the sum is strictly greater. Targets other than
        // "1", "2", "4" and "6", including null, always return false.
        when (payOwnerKind) {
            //支付车主
            "1", "4" -> {
                val surplusMoney = mResponse.syck.toBigDecimal()
                val bGhMoney = ghMoney.toBigDecimal()
                // compareTo returning 1 means greater than, so equality passes. Example: syck
                // 10000, deposit 2000, personal amount 8500 gives 10500, so the result is true. A
                // personal amount of 8000 gives 10000, which is false.
                if (carOwnerMoney.toBigDecimal().add(bGhMoney).compareTo(surplusMoney) == 1) {
                    //车主过户押金 + 个人收款大于剩余车款
                    return true
                }
            }
            //支付保险
            "2", "6" -> {
                val surplusMoney = mResponse.syck.toBigDecimal()
                val bGhMoney = ghMoney.toBigDecimal()
                if (comMoney.toBigDecimal().add(bGhMoney).compareTo(surplusMoney) == 1) {
                    //车主过户押金 + 保险收款大于剩余车款
                    return true
                }
            }
            else -> return false
        }
        // This is reached when a known target's sum does not exceed syck.
        return false
    }

    /**
     * 获取个人和过错公共展示的部分
     * @param marginTop 间隔
     * @param response 接口返回的model
     * @param isChange true修改，false查询详情
     */
    private fun getOwnerAndMistake(marginTop: Float, response: ReceiptsCarMoneyResponse, isChange: Boolean = false): MutableList<DisplayableItem> {
        // Builds the six personal payee rows, always in the same key order. changePayObject's
        // offsets rely on that count. Detail mode shows plain text. Edit mode makes the account
        // and bank editable, and also the amount and payee name unless status is "99".
        val list = mutableListOf<DisplayableItem>()
        if (!isChange) {
            list.add(DesignTitleTextBean("应付金额".notModifyTitleSpan(), "syck", response.syck))
            list.add(DesignTitleTextBean("本次支付金额".notModifyTitleSpan(), "carOwnerMoney", response.carOwnerMoney.toString(), marginTop))
            list.add(DesignTitleTextBean("收款人".notModifyTitleSpan(), "carOwnerName", response.carOwnerName))
            list.add(DesignTitleTextBean("收款账户".notModifyTitleSpan(), "carOwnerBankNo", response.carOwnerBankNo))
            list.add(DesignTitleTextBean("收款银行".notModifyTitleSpan(), "carOwnerBankName", response.carOwnerBankName))
            list.add(DesignTitleTextBean("联系电话".notModifyTitleSpan(), "memberCarTele", response.memberCarTele))
        } else {
            list.add(DesignTitleTextBean("应付金额".notModifyTitleSpan(), "syck", response.syck.notModifyContentSpan()))
            // For status "99" the amount and payee name stay read-only. They are still read back
            // by key, so their values match the response.
            if (response.status == "99") {
                //账号有问题，金额不能修改.收款人不能修改
                list.add(DesignTitleTextBean("本次支付金额".notModifyTitleSpan(), "carOwnerMoney", response.carOwnerMoney.toString().notModifyContentSpan(), marginTop))
                list.add(DesignTitleTextBean("收款人".notModifyTitleSpan(), "carOwnerName", response.carOwnerName.notModifyContentSpan()))
            } else {
                list.add(
                    DesignTitleEditBean (
                        "本次支付金额",
                        "carOwnerMoney",
                        response.carOwnerMoney,
                        "请输入",
                        marginTop,
                        isDelay = true,
                        inputType = 3
                    )
                )
                list.add(DesignTitleEditBean("收款人", "carOwnerName", response.carOwnerName))
            }
            // inputType 5 is used for the account number. The bank spinner starts with the saved
            // bank name as both its value and its text.
            list.add(DesignTitleEditBean("收款账户", "carOwnerBankNo", response.carOwnerBankNo, inputType = 5))
            //选择展示
            list.add(DesignSpinnerBean("收款银行", "carOwnerBankName", response.carOwnerBankName, response.carOwnerBankName))
            list.add(DesignTitleTextBean("联系电话".notModifyTitleSpan(), "memberCarTele", response.memberCarTele.notModifyContentSpan()))
        }
        return list
    }

    /**
     * Builds the six insurer payee rows. With isChange only the amount is editable. Without
     * isChange, isAccountError chooses read-only spans (for the status "99" layout) or plain
     * detail text.
     */
    private fun getInsurance(marginTop: Float, response: ReceiptsCarMoneyResponse, isChange: Boolean = false, isAccountError: Boolean = false): MutableList<DisplayableItem> {
        val list = mutableListOf<DisplayableItem>()
        if (!isChange) {
            // The account-error branch uses the same keys as the other branches, so
            // removePersonalInsurance and submitData treat these rows the same way.
            if (isAccountError) {
                list.add(DesignTitleTextBean("应付金额".notModifyTitleSpan(), "syck", response.syck.notModifyContentSpan()))
                //账号有问题，金额无法修改，单位不能修改
                list.add(DesignTitleTextBean("本次支付金额".notModifyTitleSpan(), "comMoney", response.comMoney.notModifyContentSpan(), marginTop))
                list.add(DesignTitleTextBean("单位全称".notModifyTitleSpan(), "comName", response.comName.notModifyContentSpan()))
                list.add(DesignTitleTextBean("银行账户".notModifyTitleSpan(), "comBankNo", response.comBankNo.notModifyContentSpan()))
                list.add(DesignTitleTextBean("开户网点".notModifyTitleSpan(), "comBankName", response.comBankName.notModifyContentSpan()))
                list.add(DesignTitleTextBean("联系电话".notModifyTitleSpan(), "comlinktele", response.comlinktele.notModifyContentSpan()))
            } else {
                list.add(DesignTitleTextBean("应付金额".notModifyTitleSpan(), "syck", response.syck))
                list.add(DesignTitleTextBean("本次支付金额".notModifyTitleSpan(), "comMoney", response.comMoney, marginTop))
                list.add(DesignTitleTextBean("单位全称".notModifyTitleSpan(), "comName", response.comName))
                list.add(DesignTitleTextBean("银行账户".notModifyTitleSpan(), "comBankNo", response.comBankNo))
                list.add(DesignTitleTextBean("开户网点".notModifyTitleSpan(), "comBankName", response.comBankName))
                list.add(DesignTitleTextBean("联系电话".notModifyTitleSpan(), "comlinktele", response.comlinktele))
            }
        } else {
            // Company name, account, bank branch and phone are never editable here. They come from
            // the response, and submitData reads those keys into the request.
            list.add(DesignTitleTextBean("应付金额".notModifyTitleSpan(), "syck", response.syck.notModifyContentSpan()))
            list.add(
                DesignTitleEditBean (
                    "本次支付金额",
                    "comMoney",
                    response.comMoney,
                    "请输入",
                    marginTop,
                    isDelay = true,
                    inputType = 3
                )
            )
            list.add(DesignTitleTextBean("单位全称".notModifyTitleSpan(), "comName", response.comName.notModifyContentSpan()))
            list.add(DesignTitleTextBean("银行账户".notModifyTitleSpan(), "comBankNo", response.comBankNo.notModifyContentSpan()))
            list.add(DesignTitleTextBean("开户网点".notModifyTitleSpan(), "comBankName", response.comBankName.notModifyContentSpan()))
            list.add(DesignTitleTextBean("联系电话".notModifyTitleSpan(), "comlinktele", response.comlinktele.notModifyContentSpan()))
        }
        return list
    }

    /**
     * Like getInsurance but with a seventh row for the receiving insurer, placed after the company
     * name. In edit mode that row is a spinner whose three following rows are what the insurer
     * dialog callback overwrites.
     */
    private fun getMistakeInsurance(marginTop: Float, response: ReceiptsCarMoneyResponse, isChange: Boolean = false, isAccountError: Boolean = false): MutableList<DisplayableItem> {
        val list = mutableListOf<DisplayableItem>()
        if (!isChange) {
            if (isAccountError) {
                list.add(DesignTitleTextBean("应付金额".notModifyTitleSpan(), "syck", response.syck.notModifyContentSpan()))
                //账号有问题，金额无法修改，单位不能修改
                list.add(DesignTitleTextBean("本次支付金额".notModifyTitleSpan(), "comMoney", response.comMoney.notModifyContentSpan(), marginTop))
                list.add(DesignTitleTextBean("单位全称".notModifyTitleSpan(), "comName", response.comName.notModifyContentSpan()))
                list.add(DesignTitleTextBean("收款保险公司".notModifyTitleSpan(), "receComName", response.receComName.notModifyContentSpan()))
                list.add(DesignTitleTextBean("银行账户".notModifyTitleSpan(), "comBankNo", response.comBankNo.notModifyContentSpan()))
                list.add(DesignTitleTextBean("开户网点".notModifyTitleSpan(), "comBankName", response.comBankName.notModifyContentSpan()))
                list.add(DesignTitleTextBean("联系电话".notModifyTitleSpan(), "comlinktele", response.comlinktele.notModifyContentSpan()))
            }else {
                list.add(DesignTitleTextBean("应付金额".notModifyTitleSpan(), "syck", response.syck))
                list.add(DesignTitleTextBean("本次支付金额".notModifyTitleSpan(), "comMoney", response.comMoney, marginTop))
                list.add(DesignTitleTextBean("单位全称".notModifyTitleSpan(), "comName", response.comName))
                list.add(DesignTitleTextBean("收款保险公司".notModifyTitleSpan(), "receComName", response.receComName))
                list.add(DesignTitleTextBean("银行账户".notModifyTitleSpan(), "comBankNo", response.comBankNo))
                list.add(DesignTitleTextBean("开户网点".notModifyTitleSpan(), "comBankName", response.comBankName))
                list.add(DesignTitleTextBean("联系电话".notModifyTitleSpan(), "comlinktele", response.comlinktele))
            }
        } else {
            list.add(DesignTitleTextBean("应付金额".notModifyTitleSpan(), "syck", response.syck.notModifyContentSpan()))
            list.add(
                DesignTitleEditBean (
                    "本次支付金额",
                    "comMoney",
                    response.comMoney,
                    "请输入",
                    marginTop,
                    isDelay = true,
                    inputType = 3
                )
            )
            list.add(DesignTitleTextBean("单位全称".notModifyTitleSpan(), "comName", response.comName.notModifyContentSpan()))
            // The spinner's value is receComId and its text is receComName. submitData reads them
            // back as the id and the name, and "7"/"8" require the id.
            list.add(DesignSpinnerBean("收款保险公司", "receComName", response.receComId, response.receComName))
            list.add(DesignTitleTextBean("银行账户".notModifyTitleSpan(), "comBankNo", response.comBankNo.notModifyContentSpan()))
            list.add(DesignTitleTextBean("开户网点".notModifyTitleSpan(), "comBankName", response.comBankName.notModifyContentSpan()))
            list.add(DesignTitleTextBean("联系电话".notModifyTitleSpan(), "comlinktele", response.comlinktele.notModifyContentSpan()))
        }
        return list
    }

    /**
     * 移除保险公司和个人选项的所有数据
     */
    private fun removePersonalInsurance() {
        // Lists every key produced by getOwnerAndMistake, getInsurance and getMistakeInsurance. A
        // new key added to those builders must also be added here, or changePayObject would leave
        // it behind.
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

    companion object {
        const val INTENT_BILL_NO = "billNo"
        const val INTENT_ID = "id"
        const val INTENT_PRE_ID = "preId"
        /**
         * Builds the launch intent with the same extra keys initData reads. type becomes
         * actionType (1 add, 2 modify, 3 detail); the ids default to "".
         */
        fun newInstance(activity: FragmentActivity, type: Int, billNo: String? = "", id: String? = "", preId: String? = ""): Intent {
            val intent = Intent(activity, AccidentCarMoneyAdvancesActivity::class.java)
            intent.putExtra("actionType", type)
            intent.putExtra(INTENT_BILL_NO, billNo)
            intent.putExtra(INTENT_ID, id)
            intent.putExtra(INTENT_PRE_ID, preId)
            return intent
        }
    }
}
