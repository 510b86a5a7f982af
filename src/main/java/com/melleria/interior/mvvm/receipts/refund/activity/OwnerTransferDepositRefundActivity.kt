/*
 * Shows one owner transfer deposit refund receipt as a list of row beans and, in the editable
 * modes, checks it and submits it. The launch intent carries an action type (1 add, 2 change,
 * anything else read-only detail) plus ids; initData reads them, onLoadData picks one of three
 * view-model loads, and the first observer in addSubscriptions hands the result to showContent.
 * showContent chooses a version-one or version-two builder for the mode, and that builder fills
 * contentList through addContent. Row clicks go through onViewClick to select dialogs that rewrite
 * rows in place, and the right button merges mResponse with the row values into the shared
 * request, validates it and calls vm.check, whose observer may ask for confirmation before submit
 * saves or updates. Image upload events add URLs to that same request, and mResponse has to be
 * loaded before any button, payee row or dialog callback is used.
 */
package com.melleria.interior.mvvm.receipts.refund.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.htmlToSpanned
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.transitionMoney
import com.melleria.interior.R
import com.melleria.interior.mode.bean.requst.ReceiptsTransferRequest
import com.melleria.interior.mode.bean.response.OwnerTransferDepositRefundResponse
import com.melleria.interior.mode.bean.response.VehicleDepositRefundCheckResponse
import com.melleria.interior.mode.event.ImageUploadSuccessEvent
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.CommonInsuranceBean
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
import com.melleria.interior.mvvm.complaint.activity.ComplaintListActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditImagesActivity
import com.melleria.interior.mvvm.receipts.refund.viewmodel.OwnerTransferDepositRefundViewModel
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.VehicleDepositRefundReceipts
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXDialogUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Extends DesignReceiptsActivity and works only through the inherited contentList and its helpers
 * (addContent, getItemIndex, removeItemsByKeys, removeAllContent, notifyDataChanged). Every
 * builder below only appends or inserts rows, so the on-screen order is exactly the order in which
 * the builders run, and several later lookups depend on that order.
 */
class OwnerTransferDepositRefundActivity :
    DesignReceiptsActivity<OwnerTransferDepositRefundViewModel>() {


    /**
     * Intent extra keys and the two entry-source values. The action-type key is written as the
     * literal "actionType" in both factories and again in initData, so all three places must
     * change together.
     */
    companion object {
        const val INTENT_BILL_NO = "billNo"
        const val INTENT_ID = "id"
        const val INTENT_PRE_ID = "preId"
        const val INTENT_CAR_TYPE = "carType"
        const val INTENT_ACTIVITY_TYPE = "activityType"
        //从其他地方进入
        const val ACTIVITY_FROM_OTHER = 1
        //从今日待办进入
        const val ACTIVITY_FROM_TODAY_TASK = 2


        /**
         * Builds the intent for opening from a list or a detail link: action type, bill number, id
         * and entry source, with no pre-claim id or car type extras. initData therefore gets a
         * null preId and falls back to car type "1". Example: type 2 with a billNo and an id makes
         * onLoadData call getTransferDetail with both.
         */
        fun newInstance(
            activity: FragmentActivity,
            type: Int,
            billNo: String? = "",
            id: String? = "",
            activityType: Int = ACTIVITY_FROM_OTHER
        ): Intent {
            val intent = Intent(activity, OwnerTransferDepositRefundActivity::class.java)
            intent.putExtra("actionType", type)
            intent.putExtra(INTENT_BILL_NO, billNo)
            intent.putExtra(INTENT_ID, id)
            intent.putExtra(INTENT_ACTIVITY_TYPE, activityType)
            return intent
        }


        /**
         * Builds the intent for the today-task entry. The type defaults to 1 (add) and the source
         * to ACTIVITY_FROM_TODAY_TASK, which makes onLoadData load the add form by pre-claim id
         * and car type instead of by receipt id.
         */
        fun newInstanceFromTodayTask(
            activity: FragmentActivity,
            preId: String?,
            carType: String?,
            type: Int = 1,
            activityType: Int = ACTIVITY_FROM_TODAY_TASK
        ): Intent {
            val intent = Intent(activity, OwnerTransferDepositRefundActivity::class.java)
            // putPairs writes all four extras in one call, and the keys match the ones initData
            // reads back.
            intent.putPairs(
                INTENT_PRE_ID to preId,
                INTENT_CAR_TYPE to carType,
                "actionType" to type,
                INTENT_ACTIVITY_TYPE to activityType
            )
            return intent
        }
    }


    //当前界面的type
    private var mType = 3

    //单据编号
    private var mBillNo: String? = ""

    //当前单据的ID
    private var mId: String? = ""

    //当前预赔单ID
    private var mPreId: String? = ""

    //当前单据类型
    private var mCarType = "1"

    //当前activity是从哪里进入的，从其他地方进入的默认为ACTIVITY_FROM_OTHER
    private var mActivityType = ACTIVITY_FROM_OTHER


    /**
     * The pay-object codes offered in the pay-object dialog. initData turns each code into display
     * text, and submitData refuses any payOwnerKind that is not one of these keys.
     */
    private val PAY_OBJECT_IDS =
        arrayOf(
            "1",
            "2",
            "4",
            "6"
        )
    /**
     * Map from code to display text, filled in initData. As a LinkedHashMap it keeps its entries
     * in PAY_OBJECT_IDS order, and the same map instance is handed to the pay-object select
     * dialog.
     */
    private var mPayObjectText =
        linkedMapOf<String, String>()


    /**
     * The dialog instances are created once and reused for every click. onViewClick replaces their
     * callback just before each show, so the callback always works on the row that was clicked
     * last.
     */
    private var mInsuranceDialog = CommonInsuranceDialog.getInstance()
    private val mBankDialog = CommonBankBranchDialog.newInstance()
    /**
     * Scratch list shared by getImageItems and removeImageItems. getImageItems returns this list
     * object itself, and both methods clear it first, so its contents are only meaningful right
     * after one of them runs.
     */
    private val mCacheItems = arrayListOf<DisplayableItem>()
    /**
     * Edit type passed to every image upload row: 101 for the add layout and the normal change
     * layout, 102 for the account-error and detail layouts. The showContentVersion methods set it
     * before any image row is built, and getImageItems reads it again whenever the apply reason
     * changes.
     */
    private var imageEditType = 102

    /**
     * Set once per load in showContent and read by the button handlers, the payee row builders and
     * several dialog callbacks. Reading it before the first load result arrives throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mResponse: OwnerTransferDepositRefundResponse
    /**
     * One request object is reused for every submit attempt. submitData and
     * submitBecauseAccountError overwrite most of its fields each time, while fileUrls only grows,
     * through uploadImageSuccess.
     */
    private val request = ReceiptsTransferRequest()


    override fun getViewModel(): OwnerTransferDepositRefundViewModel {
        return OwnerTransferDepositRefundViewModel()
    }

    /**
     * Reads every launch extra before the base initialisation runs, then builds the pay-object
     * text map. Missing extras give action type 3 (detail), source ACTIVITY_FROM_OTHER and car
     * type "1". Missing string ids stay null and are turned into empty strings at the places where
     * they are sent.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra("actionType", 3)
        mBillNo = intent.getStringExtra(INTENT_BILL_NO)
        mId = intent.getStringExtra(INTENT_ID)
        mPreId = intent.getStringExtra(INTENT_PRE_ID)
        mCarType = intent.getStringExtra(INTENT_CAR_TYPE) ?: "1"
        mActivityType = intent.getIntExtra(INTENT_ACTIVITY_TYPE, ACTIVITY_FROM_OTHER)
        super.initData(savedInstanceState)
        // Each code is looked up in RECEIPTS_PAY_TEXT through dataAbnormal. The map keys are
        // exactly the four codes, whatever text comes back for them.
        for (payId in PAY_OBJECT_IDS) {
            mPayObjectText[payId] = LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_PAY_TEXT, payId)
        }
    }

    /**
     * Registers one observer per result type: the loaded receipt, the String result of a save or
     * update, and the pre-submit check. Each observe call takes three callbacks, and the third one
     * opens a loading dialog where one is needed.
     */
    override fun addSubscriptions() {

        observe<OwnerTransferDepositRefundResponse>({
            // A null data payload is shown as an empty response. The screen still builds its rows,
            // and mResponse is set on every successful load.
            showContent(it.data ?: OwnerTransferDepositRefundResponse())
        }, {
            // A load failure switches the screen to its error state with the server message, or an
            // empty one.
            showStatusError(it.msg ?: "")
        }, {
        })

        // Save and update share this observer, so saveSuccess picks its message from mType rather
        // than from the result.
        observe<String>({
            saveSuccess()
        }, {
            saveError(it.msg ?: "")
        }, {
            showLoadingDialog("正在提交...")
        })

        // Result of vm.check. When flag is true, the loading dialog is closed and the server's
        // content text is shown as a yes/no prompt: yes submits, and no only closes the prompt,
        // leaving request filled for another try. When flag is false or data is null, submit runs
        // straight away, and the loading dialog stays open until the save observer's callbacks
        // dismiss it.
        observe<VehicleDepositRefundCheckResponse>({
            val flag = it.data?.flag ?: false
            val content = it.data?.content ?: ""
            if (flag) {
                dissLoadingDialog()
                ZXDialogUtil.showYesNoDialog(
                    this@OwnerTransferDepositRefundActivity,
                    "提示！",
                    content,
                    "确定",
                    "取消",
                    { dialog, _ ->
                        dialog.dismiss()
                        submit()
                    },
                    { dialog, _ ->
                        dialog.dismiss()
                    })
            } else {
                submit()
            }
        }, {
            // A failed check shows the server message and closes the loading dialog, so nothing is
            // submitted.
            it.msg?.show()
            dissLoadingDialog()
        }, {
            showLoadingDialog("正在校验")
        })

    }

    /**
     * Builds the whole screen from one load result. mPreId is replaced by the response's preId
     * (empty when null), so from here on the image rows, the check call and the complaint list use
     * the server's value instead of the intent's.
     */
    private fun showContent(response: OwnerTransferDepositRefundResponse) {
        mResponse = response
        mPreId = response.preId.orEmpty()

        // Only a warning toast; building continues normally.
        if (response.isShowToast) {
            "此车手续不全或有抵押,请注意".show()
        }

        // The add mode is forced onto the version-two layout by rewriting versionControl on the
        // response itself. submitData later copies that "2" into the request and runs the
        // version-two checks.
        if (mType == 1) {
            response.versionControl = "2"
        }

        // Only the exact value "1" picks version one; null or any other value gets version two.
        // Example: versionControl "3" builds the version-two rows.
        if (response.versionControl=="1"){
            showContentVersionOne(response)
        }else{
            showContentVersionTwo(response)
        }

        // Passes -1 once all rows are in place, the same value this file passes after its other
        // bulk row changes. Only then is the content state shown.
        this.notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * Builds the version-one rows for the current mode, then appends one procedure image section.
     * In version one the images are a single upload row bound to mPreId instead of the per-reason
     * set from getImageItems. No apply-reason row is built here, so nothing ever rebuilds these
     * images.
     */
    private fun showContentVersionOne(response: OwnerTransferDepositRefundResponse){
        when (mType) {
            1 -> {
                imageEditType = 101
                showChangeVersionOne(response)
            }

            2 -> {
                // Status "99" is the account-error case: the rows are read-only except the payee
                // bank fields, and the image rows use mode 102.
                if (response.status == "99") {
                    //如果是账号错误过来的
                    imageEditType = 102
                    showChangeBecauseAccountErrorVersionOne(response)
                } else {
                    imageEditType = 101
                    showChangeVersionOne(response)
                }
            }

            else -> {
                imageEditType = 102
                showDetailVersionOne(response)
            }
        }

        // Car type "7" selects the scrap procedure image map; every other car type, null included,
        // uses the transfer ownership map.
        this.addContent(
            *arrayOf<DisplayableItem>(
                DesignTitleBean("图片上传".notModifyTitleSpan(), "image", 10f),

                DesignImageUploadBean(
                    "1",
                    R.mipmap.icon_procedure,
                    R.string.string_procedure,
                    mPreId.orEmpty(),
                    imageEditType,
                    false,
                    imageTypes = if (response.carType == "7") DocumentUtil.IMAGE_PROCEDURE_TRANSFER_OWNERSHIP_SCRAP_MAP else DocumentUtil.IMAGE_PROCEDURE_TRANSFER_OWNERSHIP_MAP,
                ),
            )
        )

        //添加图片说明
        this.addContent(getDesignImageUploadEmpty(1))

    }

    /**
     * Same mode split as showContentVersionOne, but each version-two builder adds its own image
     * rows through getImageItems, so nothing is appended here.
     */
    private fun showContentVersionTwo(response: OwnerTransferDepositRefundResponse){
        when (mType) {
            1 -> {
                imageEditType = 101
                showChangeVersionTwo(response)
            }

            2 -> {
                if (response.status == "99") {
                    //如果是账号错误过来的
                    imageEditType = 102
                    showChangeBecauseAccountErrorVersionTwo(response)
                } else {
                    imageEditType = 101
                    showChangeVersionTwo(response)
                }
            }

            else -> {
                imageEditType = 102
                showDetailVersionTwo(response)
            }
        }
    }

    /**
     * Editable version-two layout, and later code relies on its row order. changePayObject inserts
     * payee rows right after downMoneyRemark, the applyReason callback inserts overTimeReason at
     * the row after the reason spinner, and the insurance callback writes the three rows after the
     * insurance spinner.
     */
    private fun showChangeVersionTwo(response: OwnerTransferDepositRefundResponse){
        //业务类型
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

        //支付对象
        addContent(
            DesignSpinnerBean(
                "支付对象",
                "payOwnerKind",
                response.payOwnerKind,
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    ReceiptsManagerUtil.RECEIPTS_PAY_TEXT,
                    response.payOwnerKind
                )
            )
        )

        // Uses the not-modify spans. In onViewClick the isComplaints key opens the complaint list
        // for mPreId instead of a selector.
        addContent(
            DesignSpinnerBean(
                "是否投诉".notModifyTitleSpan(),
                "isComplaints",
                response.isComplaints,
                LocalDataAbnormalUtil.dataAbnormal(
                    VehicleDepositRefundReceipts.IS_HAVE_COMPLAINT_TEXT,
                    response.isComplaints
                ).notModifyContentSpan(),
                0f,
                false
            )
        )

        //申请理由
        addContent(
            DesignSpinnerBean(
                "申请理由",
                "applyReason",
                response.applyReason,
                LocalDataAbnormalUtil.dataAbnormal(
                    VehicleDepositRefundReceipts.CAR_OWNER_REASON_TEXT,
                    response.applyReason
                )
            )
        )
        //超期未过户
        if (response.applyReason == "3") {
            // Present only for reason "3", and submitData then requires it to be non-empty. The
            // applyReason dialog removes this row and creates it again whenever the reason
            // changes.
            addContent(
                DesignTitleEditMultiLineBean(
                    "超期未过户原因",
                    "overTimeReason",
                    response.overTimeReason,
                    null,
                    1f,
                    true
                )
            )
        }

        addContent(
            DesignTitleTextBean(
                "车牌号".notModifyTitleSpan(),
                "carNo",
                response.carNo.notModifyContentSpan(),
                marginTop = 10f
            )
        )

        addContent(
            DesignTitleTextBean(
                "车辆型号".notModifyTitleSpan(),
                "brandNo",
                response.brandNo.notModifyContentSpan()
            )
        )
        // This is the deposit that judgeMoney caps deduction plus applied amount against.
        // onViewClick and submitData take the deposit from mResponse, not from this row.
        addContent(
            DesignTitleTextBean(
                "车主过户押金".notModifyTitleSpan(),
                "syyj",
                response.syyj.notModifyContentSpan()
            )
        )

        //公司扣除金额
        addContent(
            DesignTitleEditBean(
                "公司扣除金额",
                "downMoney",
                response.downMoney,
                null,
                0f,
                false,
                true,
                3
            )
        )

        //扣除原因
        addContent(
            DesignTitleEditMultiLineBean(
                "扣除原因",
                "downMoneyRemark",
                response.downMoneyRemark,
                "如果输入扣除金额，请输入扣除原因",
                1f
            )
        )

        // Which payee rows appear depends on the current pay object. Codes other than 1, 2, 4 and
        // 6 add no rows, and submitData then rejects such a code anyway.
        when (response.payOwnerKind) {
            "1", "4" -> {
                addContent(getPayCarOwner())
            }
            "2" -> {
                addContent(getPayCom())
            }
            "6" -> {
                addContent(getMistakeInsurance())
            }
        }

        // The remark arrives as HTML and is converted to styled text for the editable multi-line
        // row.
        addContent(
            DesignTitleEditMultiLineBean(
                "特殊情况备注",
                "remark",
                response.remark.htmlToSpanned
            )
        )

        addContent(DesignTitleBean("图片上传", "image", 10f))

        // Image rows for the current reason. getImageItems returns mCacheItems itself, and the
        // applyReason callback later rebuilds this same section.
        addContent(getImageItems(response.applyReason))

        // isShowAuditImage selects bottom config 3 with the audit-pick label; otherwise config 2
        // is used.
        if (response.isShowAuditImage) {
            settingBottomAction(
                ReceiptsEditBottomConfig(
                    3,
                    R.string.string_audit_transfer_pick
                )
            )
        } else {
            settingBottomAction(ReceiptsEditBottomConfig(2))
        }
    }

    /**
     * Account-error layout for version two: every row is read-only except, for owner payees (codes
     * 1 and 4), the receiving account and bank. Those two are the only values
     * submitBecauseAccountError reads back from the rows.
     */
    private fun showChangeBecauseAccountErrorVersionTwo(response: OwnerTransferDepositRefundResponse){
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

        addContent(
            DesignTitleTextBean(
                "支付对象".notModifyTitleSpan(),
                "payOwnerKind",
                LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_PAY_TEXT,
                    response.payOwnerKind
                ).notModifyContentSpan()
            )
        )

        addContent(
            DesignSpinnerBean(
                "是否投诉".notModifyTitleSpan(),
                "isComplaints",
                response.isComplaints,
                LocalDataAbnormalUtil.dataAbnormal(
                    VehicleDepositRefundReceipts.IS_HAVE_COMPLAINT_TEXT,
                    response.isComplaints
                ).notModifyContentSpan(),
                0f,
                false
            )
        )

        addContent(
            DesignTitleTextBean(
                "申请理由".notModifyTitleSpan(),
                "applyReason",
                LocalDataAbnormalUtil.dataAbnormal(
                    VehicleDepositRefundReceipts.CAR_OWNER_REASON_TEXT,
                    response.applyReason
                ).notModifyContentSpan()
            )
        )

        if (response.applyReason == "3") {
            addContent(
                DesignTitleTextBean(
                    "超期未过户原因".notModifyTitleSpan(),
                    "overTimeReason",
                    response.overTimeReason.notModifyContentSpan()
                )
            )
        }

        addContent(
            DesignTitleTextBean(
                "车牌号".notModifyTitleSpan(),
                "carNo",
                response.carNo.notModifyContentSpan(),
                marginTop = 10f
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
                "车主过户押金".notModifyTitleSpan(),
                "syyj",
                response.syyj.notModifyContentSpan()
            )
        )

        //公司扣除金额
        addContent(
            DesignTitleTextBean(
                "公司扣除金额".notModifyTitleSpan(),
                "downMoney",
                response.downMoney.notModifyContentSpan()
            )
        )

        addContent(
            DesignTitleTextBean(
                "扣除原因".notModifyTitleSpan(),
                "downMoneyRemark",
                response.downMoneyRemark.notModifyContentSpan()
            )
        )

        when (response.payOwnerKind) {
            "1", "4" -> {
                addContent(
                    DesignTitleTextBean(
                        "本次申请金额".notModifyTitleSpan(),
                        "carOwnerMoney",
                        response.carOwnerMoney.notModifyContentSpan()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "收款人".notModifyTitleSpan(),
                        "carOwnerName",
                        response.carOwnerName.notModifyContentSpan(),
                        marginTop = 10f
                    )
                )
                // inputType 5 is the same input type as the account field in getPayCarOwner.
                addContent(
                    DesignTitleEditBean(
                        "收款账户",
                        "carOwnerBankNo",
                        response.carOwnerBankNo,
                        inputType = 5
                    )
                )
                // The spinner's value and text are both set to the bank name, and the bank dialog
                // later writes a single bankNumber into both.
                addContent(
                    DesignSpinnerBean(
                        "收款银行",
                        "carOwnerBankName",
                        response.carOwnerBankName,
                        response.carOwnerBankName
                    )
                )
            }
            "2" -> {
                addContent(
                    DesignTitleTextBean(
                        "本次申请金额".notModifyTitleSpan(),
                        "comMoney",
                        response.comMoney.notModifyContentSpan()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "单位全称".notModifyTitleSpan(),
                        "comName",
                        response.comName.notModifyContentSpan(),
                        marginTop = 10f
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "银行账户".notModifyTitleSpan(),
                        "comBankNo",
                        response.comBankNo.notModifyContentSpan()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "开户网点".notModifyTitleSpan(),
                        "comBankName",
                        response.comBankName.notModifyContentSpan()
                    )
                )
            }
            "6" -> {
                addContent(
                    DesignTitleTextBean(
                        "本次申请金额".notModifyTitleSpan(),
                        "comMoney",
                        response.comMoney.notModifyContentSpan()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "单位全称".notModifyTitleSpan(),
                        "comName",
                        response.comName.notModifyContentSpan(),
                        marginTop = 10f
                    )
                )
                //收款保险公司
                addContent(
                    DesignTitleTextBean(
                        "收款保险公司".notModifyTitleSpan(),
                        "receComName",
                        response.receComName.notModifyContentSpan()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "银行账户".notModifyTitleSpan(),
                        "comBankNo",
                        response.comBankNo.notModifyContentSpan()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "开户网点".notModifyTitleSpan(),
                        "comBankName",
                        response.comBankName.notModifyContentSpan()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "联系电话".notModifyTitleSpan(),
                        "comlinktele",
                        response.comlinktele.notModifyContentSpan()
                    )
                )
            }
        }

        addContent(
            DesignTitleTextBean(
                "特殊情况备注".notModifyTitleSpan(),
                "remark",
                response.remark.htmlToSpanned.notModifyContentSpan(),
                marginTop = 10f
            )
        )

        addContent(
            DesignTitleBean(
                "图片上传",
                "image",
                10f
            )
        )

        addContent(getImageItems(response.applyReason))
        // Only owner payees get a bottom action here, since in this layout only they have editable
        // rows.
        if (response.payOwnerKind == "1" || response.payOwnerKind == "4") {
            settingBottomAction(ReceiptsEditBottomConfig(2))
        }

    }

    /**
     * Read-only version-two layout: plain values without the not-modify spans and no
     * settingBottomAction call. The complaint spinner is kept, so the complaint list stays
     * reachable from the detail view.
     */
    private fun showDetailVersionTwo(response: OwnerTransferDepositRefundResponse){
        addContent(
            DesignTitleTextBean(
                "业务类型".notModifyTitleSpan(),
                "carType",
                LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                    response.carType
                )
            )
        )

        addContent(
            DesignTitleTextBean(
                "支付对象".notModifyTitleSpan(),
                "payOwnerKind",
                LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_PAY_TEXT,
                    response.payOwnerKind
                )
            )
        )
        addContent(
            DesignSpinnerBean(
                "是否投诉".notModifyTitleSpan(),
                "isComplaints",
                response.isComplaints,
                LocalDataAbnormalUtil.dataAbnormal(
                    VehicleDepositRefundReceipts.IS_HAVE_COMPLAINT_TEXT,
                    response.isComplaints
                ),
                0f,
                false
            )
        )

        addContent(
            DesignTitleTextBean(
                "申请理由".notModifyTitleSpan(),
                "applyReason",
                LocalDataAbnormalUtil.dataAbnormal(
                    VehicleDepositRefundReceipts.CAR_OWNER_REASON_TEXT,
                    response.applyReason
                )
            )
        )

        if (response.applyReason == "3") {
            addContent(
                DesignTitleTextBean(
                    "超期未过户原因".notModifyTitleSpan(),
                    "overTimeReason",
                    response.overTimeReason
                )
            )
        }

        addContent(
            DesignTitleTextBean(
                "车牌号".notModifyTitleSpan(),
                "carNo",
                response.carNo,
                marginTop = 10f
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
                "车主过户押金".notModifyTitleSpan(),
                "syyj",
                response.syyj
            )
        )

        //公司扣除金额
        addContent(
            DesignTitleTextBean(
                "公司扣除金额".notModifyTitleSpan(),
                "downMoney",
                response.downMoney
            )
        )

        addContent(
            DesignTitleTextBean(
                "扣除原因".notModifyTitleSpan(),
                "downMoneyRemark",
                response.downMoneyRemark
            )
        )

        // The same payee blocks as in the editable layouts, in the same order, but as text rows
        // only.
        when (response.payOwnerKind) {
            "1", "4" -> {
                addContent(
                    DesignTitleTextBean(
                        "本次申请金额".notModifyTitleSpan(),
                        "carOwnerMoney",
                        response.carOwnerMoney
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "收款人".notModifyTitleSpan(),
                        "carOwnerName",
                        response.carOwnerName,
                        marginTop = 10f
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "收款账户".notModifyTitleSpan(),
                        "carOwnerBankNo",
                        response.carOwnerBankNo,
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "收款银行", "carOwnerBankName", response.carOwnerBankName
                    )
                )
            }
            "2" -> {
                addContent(
                    DesignTitleTextBean(
                        "本次申请金额".notModifyTitleSpan(),
                        "comMoney",
                        response.comMoney
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "单位全称".notModifyTitleSpan(),
                        "comName",
                        response.comName,
                        marginTop = 10f
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "银行账户".notModifyTitleSpan(),
                        "comBankNo",
                        response.comBankNo
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "开户网点".notModifyTitleSpan(),
                        "comBankName",
                        response.comBankName
                    )
                )
            }
            "6" -> {
                addContent(
                    DesignTitleTextBean(
                        "本次申请金额".notModifyTitleSpan(),
                        "comMoney",
                        response.comMoney
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "单位全称".notModifyTitleSpan(),
                        "comName",
                        response.comName,
                        marginTop = 10f
                    )
                )
                //收款保险公司
                addContent(
                    DesignTitleTextBean(
                        "收款保险公司".notModifyTitleSpan(),
                        "receComName",
                        response.receComName
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "银行账户".notModifyTitleSpan(),
                        "comBankNo",
                        response.comBankNo
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "开户网点".notModifyTitleSpan(),
                        "comBankName",
                        response.comBankName
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "联系电话".notModifyTitleSpan(),
                        "comlinktele",
                        response.comlinktele
                    )
                )
            }
        }

        addContent(
            DesignTitleTextBean(
                "特殊情况备注".notModifyTitleSpan(),
                "remark",
                response.remark.htmlToSpanned,
                marginTop = 10f
            )
        )

        addContent(
            DesignTitleBean(
                "图片上传",
                "image",
                10f
            )
        )

        // In detail mode the images are built with imageEditType 102, which was set just before
        // this builder ran.
        addContent(getImageItems(response.applyReason))
    }

    /**
     * Editable version-one layout. It has no complaint, reason, overtime or deduction-remark rows,
     * so changePayObject falls back to inserting after the downMoney row, and submitData skips the
     * version-two checks because versionControl stays "1".
     */
    private fun showChangeVersionOne(response: OwnerTransferDepositRefundResponse){
        //业务类型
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

        //支付对象
        addContent(
            DesignSpinnerBean(
                "支付对象",
                "payOwnerKind",
                response.payOwnerKind,
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    ReceiptsManagerUtil.RECEIPTS_PAY_TEXT,
                    response.payOwnerKind
                )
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
                "车主过户押金".notModifyTitleSpan(),
                "syyj",
                response.syyj.notModifyContentSpan()
            )
        )
        //公司扣除金额可编辑
        addContent(
            DesignTitleEditBean(
                "公司扣除金额",
                "downMoney",
                response.downMoney,
                null,
                0f,
                false,
                true,
                3
            )
        )

        // The payee block sits right after downMoney, which is the same place changePayObject
        // reinserts it.
        when (response.payOwnerKind) {
            "1", "4" ->
                addContent(getPayCarOwner())
            "2" ->
                addContent(getPayCom())
            "6" ->
                addContent(getMistakeInsurance())
        }

        addContent(
            DesignTitleEditMultiLineBean(
                "特殊情况备注",
                "remark",
                response.remark.htmlToSpanned
            )
        )

        settingBottomAction(ReceiptsEditBottomConfig(2))

        if (response.isShowAuditImage) {
            settingBottomAction(
                ReceiptsEditBottomConfig(
                    3,
                    R.string.string_audit_transfer_pick
                )
            )
        } else {
            settingBottomAction(ReceiptsEditBottomConfig(2))
        }
    }

    /**
     * Version-one account-error layout: like the version-two one, but without the complaint,
     * reason and deduction-remark rows. Only the owner bank account and the bank spinner are
     * editable.
     */
    private fun showChangeBecauseAccountErrorVersionOne(response: OwnerTransferDepositRefundResponse){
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

        addContent(
            DesignTitleTextBean(
                "支付对象".notModifyTitleSpan(),
                "payOwnerKind",
                LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_PAY_TEXT,
                    response.payOwnerKind
                ).notModifyContentSpan()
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
                "车主过户押金".notModifyTitleSpan(),
                "syyj",
                response.syyj.notModifyContentSpan()
            )
        )

        addContent(
            DesignTitleTextBean(
                "公司扣除金额".notModifyTitleSpan(),
                "downMoney",
                response.downMoney.notModifyContentSpan()
            )
        )

        when (response.payOwnerKind) {
            "1", "4" -> {
                addContent(
                    DesignTitleTextBean(
                        "本次申请金额".notModifyTitleSpan(),
                        "carOwnerMoney",
                        response.carOwnerMoney.notModifyContentSpan()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "收款人".notModifyTitleSpan(),
                        "carOwnerName",
                        response.carOwnerName.notModifyContentSpan(),
                        marginTop = 10f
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
            "2" -> {
                addContent(
                    DesignTitleTextBean(
                        "本次申请金额".notModifyTitleSpan(),
                        "comMoney",
                        response.comMoney.notModifyContentSpan()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "单位全称".notModifyTitleSpan(),
                        "comName",
                        response.comName.notModifyContentSpan(),
                        marginTop = 10f
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "银行账户".notModifyTitleSpan(),
                        "comBankNo",
                        response.comBankNo.notModifyContentSpan()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "开户网点".notModifyTitleSpan(),
                        "comBankName",
                        response.comBankName.notModifyContentSpan()
                    )
                )
            }
            "6" -> {
                addContent(
                    DesignTitleTextBean(
                        "本次申请金额".notModifyTitleSpan(),
                        "comMoney",
                        response.comMoney.notModifyContentSpan()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "单位全称".notModifyTitleSpan(),
                        "comName",
                        response.comName.notModifyContentSpan(),
                        marginTop = 10f
                    )
                )
                //收款保险公司
                addContent(
                    DesignTitleTextBean(
                        "收款保险公司".notModifyTitleSpan(),
                        "receComName",
                        response.receComName.notModifyContentSpan()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "银行账户".notModifyTitleSpan(),
                        "comBankNo",
                        response.comBankNo.notModifyContentSpan()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "开户网点".notModifyTitleSpan(),
                        "comBankName",
                        response.comBankName.notModifyContentSpan()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "联系电话".notModifyTitleSpan(),
                        "comlinktele",
                        response.comlinktele.notModifyContentSpan()
                    )
                )
            }
        }

        addContent(
            DesignTitleTextBean(
                "特殊情况备注".notModifyTitleSpan(),
                "remark",
                response.remark.htmlToSpanned.notModifyContentSpan(),
                marginTop = 10f
            )
        )
        if (response.payOwnerKind == "1" || response.payOwnerKind == "4") {
            settingBottomAction(ReceiptsEditBottomConfig(2))
        }
    }

    /**
     * Read-only version-one layout. No images are added here because showContentVersionOne appends
     * its procedure section after this method returns.
     */
    private fun showDetailVersionOne(response: OwnerTransferDepositRefundResponse){

        addContent(
            DesignTitleTextBean(
                "业务类型".notModifyTitleSpan(),
                "carType",
                LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                    response.carType
                )
            )
        )

        addContent(
            DesignTitleTextBean(
                "支付对象".notModifyTitleSpan(),
                "payOwnerKind",
                LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_PAY_TEXT,
                    response.payOwnerKind
                )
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
                "车主过户押金".notModifyTitleSpan(),
                "syyj",
                response.syyj
            )
        )

        addContent(
            DesignTitleTextBean(
                "公司扣除金额".notModifyTitleSpan(),
                "downMoney",
                response.downMoney
            )
        )

        when (response.payOwnerKind) {
            "1", "4" -> {
                addContent(
                    DesignTitleTextBean(
                        "本次申请金额".notModifyTitleSpan(),
                        "carOwnerMoney",
                        response.carOwnerMoney
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "收款人".notModifyTitleSpan(),
                        "carOwnerName",
                        response.carOwnerName,
                        marginTop = 10f
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "收款账户".notModifyTitleSpan(),
                        "carOwnerBankNo",
                        response.carOwnerBankNo
                    )
                )
                addContent(
                    DesignTitleTextBean("收款银行", "carOwnerBankName", response.carOwnerBankName)
                )
            }
            "2" -> {
                addContent(
                    DesignTitleTextBean(
                        "本次申请金额".notModifyTitleSpan(),
                        "comMoney",
                        response.comMoney
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "单位全称".notModifyTitleSpan(),
                        "comName",
                        response.comName,
                        marginTop = 10f
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "银行账户".notModifyTitleSpan(),
                        "comBankNo",
                        response.comBankNo
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "开户网点".notModifyTitleSpan(),
                        "comBankName",
                        response.comBankName
                    )
                )
            }
            "6" -> {
                addContent(
                    DesignTitleTextBean(
                        "本次申请金额".notModifyTitleSpan(),
                        "comMoney",
                        response.comMoney
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "单位全称".notModifyTitleSpan(),
                        "comName",
                        response.comName,
                        marginTop = 10f
                    )
                )
                //收款保险公司
                addContent(
                    DesignTitleTextBean(
                        "收款保险公司".notModifyTitleSpan(),
                        "receComName",
                        response.receComName
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "银行账户".notModifyTitleSpan(),
                        "comBankNo",
                        response.comBankNo
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "开户网点".notModifyTitleSpan(),
                        "comBankName",
                        response.comBankName
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "联系电话".notModifyTitleSpan(),
                        "comlinktele",
                        response.comlinktele
                    )
                )
            }
        }

        addContent(
            DesignTitleTextBean(
                "特殊情况备注".notModifyTitleSpan(),
                "remark",
                response.remark.htmlToSpanned,
                marginTop = 10f
            )
        )

    }

    /**
     * Editable owner payee rows, always filled from mResponse, so switching the pay object away
     * and back restores the server values rather than the user's earlier input. The amount uses
     * inputType 3 and isDelay, as the company amount rows do.
     */
    private fun getPayCarOwner(): MutableList<DisplayableItem> {
        return arrayListOf<DisplayableItem>().apply {
            //本次申请金额
            add(
                DesignTitleEditBean(
                    "本次申请金额",
                    "carOwnerMoney",
                    mResponse.carOwnerMoney,
                    inputType = 3,
                    isDelay = true
                )
            )
            //收款人
            add(DesignTitleEditBean("收款人", "carOwnerName", mResponse.carOwnerName, marginTop = 10f))
            //收款账户
            add(
                DesignTitleEditBean(
                    "收款账户",
                    "carOwnerBankNo",
                    mResponse.carOwnerBankNo,
                    inputType = 5
                )
            )
            //银行
            add(
                DesignSpinnerBean(
                    "收款银行",
                    "carOwnerBankName",
                    mResponse.carOwnerBankName,
                    mResponse.carOwnerBankName
                )
            )
        }
    }

    /**
     * Company payee rows: only the amount is editable, and name, account and branch come read-only
     * from the response. submitData still reads comBankNo and comBankName back from these rows by
     * key.
     */
    private fun getPayCom(): MutableList<DisplayableItem> {
        return arrayListOf<DisplayableItem>().apply {
            //本次申请金额
            add(
                DesignTitleEditBean(
                    "本次申请金额",
                    "comMoney",
                    mResponse.comMoney,
                    inputType = 3,
                    isDelay = true
                )
            )
            //单位全称
            add(
                DesignTitleTextBean(
                    "单位全称".notModifyTitleSpan(),
                    "comName",
                    mResponse.comName.notModifyContentSpan(),
                    marginTop = 10f
                )
            )
            //账户
            add(
                DesignTitleTextBean(
                    "银行账户".notModifyTitleSpan(),
                    "comBankNo",
                    mResponse.comBankNo.notModifyContentSpan()
                )
            )
            //银行
            add(
                DesignTitleTextBean(
                    "开户网点".notModifyTitleSpan(), "comBankName",
                    mResponse.comBankName.notModifyContentSpan()
                )
            )
        }

    }

    /**
     * Rows for pay object 6, and their order must stay as it is: the insurance callback in
     * onViewClick writes the bank account, branch and phone into the three rows right after the
     * insurance spinner. The spinner holds receComId as its value and receComName as its text, and
     * submitData copies both back separately.
     */
    private fun getMistakeInsurance(): MutableList<DisplayableItem> {
        return arrayListOf<DisplayableItem>().apply {
            //本次申请金额
            add(
                DesignTitleEditBean(
                    "本次申请金额",
                    "comMoney",
                    mResponse.comMoney,
                    inputType = 3,
                    isDelay = true
                )
            )

            //单位全称
            add(
                DesignTitleTextBean(
                    "单位全称".notModifyTitleSpan(),
                    "comName",
                    mResponse.comName.notModifyContentSpan(),
                    marginTop = 10f

                )
            )
            //收款保险公司
            add(
                DesignSpinnerBean(
                    "收款保险公司",
                    "receComName",
                    mResponse.receComId,
                    mResponse.receComName
                )
            )

            //银行账户
            add(
                DesignTitleTextBean(
                    "银行账户".notModifyTitleSpan(),
                    "comBankNo",
                    mResponse.comBankNo.notModifyContentSpan()
                )
            )

            //开户网点
            add(
                DesignTitleTextBean(
                    "开户网点".notModifyTitleSpan(),
                    "comBankName",
                    mResponse.comBankName.notModifyContentSpan()
                )
            )

            //联系电话
            add(
                DesignTitleTextBean(
                    "联系电话".notModifyTitleSpan(),
                    "comlinktele",
                    mResponse.comlinktele.notModifyContentSpan()
                )
            )
        }
    }

    /**
     * Rebuilds the image upload section in mCacheItems. Five rows are always added, one more for
     * reason "3" or a different one for reason "2", then the placeholder rows from
     * getDesignImageUploadEmpty, given the current count. Example: reason "3" gives six rows and
     * passes 6, while null or "1" gives five rows and passes 5. Every row is bound to mPreId and
     * the current imageEditType.
     */
    private fun getImageItems(applyReason: String?): MutableList<DisplayableItem> {
        mCacheItems.clear()

        //收据联(过户)
        mCacheItems.add(
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_transfer_ownership_image,
                R.string.string_transfer_ownership,
                mPreId.orEmpty(),
                imageEditType,
                false,
                imageTypes = DocumentUtil.IMAGE_TRANSFER_OWNERSHIP_MAP,
            )
        )

        //中标人更换身份证明
        mCacheItems.add(
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_change_card_image,
                R.string.string_bid_winner_change_card,
                mPreId.orEmpty(),
                imageEditType,
                false,
                imageTypes = DocumentUtil.IMAGE_BID_WINNER_CHANGE_CARD_MAP,
            )
        )

        //原车主身份证明
        mCacheItems.add(
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_change_card_image,
                R.string.string_raw_car_owner_change_card,
                mPreId.orEmpty(),
                imageEditType,
                false,
                imageTypes = DocumentUtil.IMAGE_RAW_CAR_OWNER_CHANGE_CARD_MAP,
            )
        )

        //特殊过户工本费
        mCacheItems.add(
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_special_procedure_image,
                R.string.string_special_image,
                mPreId.orEmpty(),
                imageEditType,
                false,
                imageTypes = DocumentUtil.IMAGE_TRANSFER_OWNERSHIP_SPECIAL_MAP,
            )
        )

        // 委托拍卖协议
        mCacheItems.add(
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_entrust_auction_agreement_image,
                R.string.string_entrust_action_agreement,
                mPreId.orEmpty(),
                imageEditType,
                false,
                imageTypes = DocumentUtil.IMAGE_ENTRUST_AUCTION_AGREEMENT_MAP,
            )
        )

        //委托拍卖协议辅助材料
        if (applyReason == "3") {
            mCacheItems.add(
                DesignImageUploadBean(
                    "1",
                    R.mipmap.icon_entrust_auction_agreement_assist_image,
                    R.string.string_transfer_ownership_auction_video_image,
                    mPreId.orEmpty(),
                    imageEditType,
                    false,
                    imageTypes = DocumentUtil.IMAGE_ENTRUST_AUCTION_AGREEMENT_ASSIST_MAP,
                )
            )
        }

        //相关证明
        if (applyReason == "2") {
            // Reason "2" adds the related-certificate row; any other reason, null included, adds
            // neither conditional row.
            mCacheItems.add(
                DesignImageUploadBean(
                    "1",
                    R.mipmap.icon_related_certificate_image,
                    R.string.string_related_certificate_image,
                    mPreId.orEmpty(),
                    imageEditType,
                    false,
                    imageTypes = DocumentUtil.IMAGE_CAR_OWNER_RELATED_CERTIFICATE_MAP,
                )
            )
        }

        mCacheItems.addAll(getDesignImageUploadEmpty(mCacheItems.size))

        return mCacheItems
    }

    /**
     * Removes every DesignImageUploadBean now in contentList, found by type rather than by key, so
     * the section title row stays. The scratch list itself is passed as the removal argument.
     */
    private fun removeImageItems() {

        mCacheItems.clear()
        this.contentList.forEach {
            if (it is DesignImageUploadBean) {
                mCacheItems.add(it)
            }
        }
        // removeAllContent receives mCacheItems itself, and in the applyReason callback
        // getImageItems clears and refills that same list right afterwards.
        removeAllContent(mCacheItems)
    }

    /**
     * Closes the loading dialog, posts an empty payload on the "receiptsChange" tag so receipt
     * lists can refresh, shows a message chosen by mType and closes the screen.
     */
    private fun saveSuccess() {
        dissLoadingDialog()
        //回传数据_列表更新
        postEventBus("", "receiptsChange")

        // Mode 2 gets the modified message and any other mode the saved message, whichever submit
        // path ran.
        showMessage(if (mType == 2) "修改成功" else "保存成功")
        killMyself()
    }

    /**
     * The screen stays open with request still filled, so the user can correct the input and
     * submit again.
     */
    private fun saveError(msg: String) {
        dissLoadingDialog()
        showMessage(msg)
    }

    /**
     * Chooses the load call from mType and the entry source: a today-task add loads by pre-claim
     * id and car type, other adds load by id, and every other mode loads by bill number and id.
     * Null ids are sent as empty strings.
     */
    override fun onLoadData() {
        when (mType) {
            //进入时type为添加
            1 -> {
                //从今日待办进入
                if (mActivityType == ACTIVITY_FROM_TODAY_TASK) {
                    // The today-task factory puts no id extra, so the pre-claim id and car type
                    // from the intent say what to load.
                    vm.getReceiptsTransferAddInitByPreId(mPreId ?: "", mCarType)
                } else {
                    vm.getReceiptsTransferAddInit(mId ?: "")
                }
            }
            else -> {
                // Change and detail share this load; the response's status and versionControl then
                // decide which layout is built.
                vm.getTransferDetail(mBillNo ?: "", mId ?: "")
            }
        }
    }


    override fun getTitleText(): String {
        return "车主过户押金退款单据"
    }


    /**
     * Opens the audit image screen for this receipt with type "3", the same type that is passed to
     * vm.check. It reads mResponse, so it needs a loaded receipt.
     */
    override fun onClickLeftBtn() {
        launchActivity(
            AuditImagesActivity.newInstance(
                this,
                mResponse.carType,
                mResponse.preId,
                mResponse.id,
                "3"
            )
        )
    }

    /**
     * A status "99" receipt only resubmits its bank details; every other status goes through full
     * collection, validation and the check.
     */
    override fun onClickRightBtn() {

        if (mResponse.status == "99") {
            submitBecauseAccountError()
        } else {
            submitData()
        }

    }

    /**
     * Builds request in two steps: server fields are copied from mResponse, then every row with a
     * known key overwrites its field with the row's current valueContent. Example: a response
     * carOwnerMoney of "500" and an edited amount row holding "450" end as "450". Fields set by
     * neither step, such as comBankNo when the payee is an owner, keep whatever the shared request
     * held from an earlier attempt.
     */
    private fun submitData() {
        request.billNo = mResponse.billNo
        request.brandNo = mResponse.brandNo
        request.carNo = mResponse.carNo
        request.rellId = mResponse.rellId
        request.rellBillNo = mResponse.rellBillNo
        request.comName = mResponse.comName
        request.comlinktele = mResponse.comlinktele
        request.id = mResponse.id
        request.preId = mResponse.preId
        request.syck = mResponse.syck
        request.carType = mResponse.carType
        request.procedures = mResponse.procedures
        request.syyj = mResponse.syyj
        request.carOwnerMoney = mResponse.carOwnerMoney
        request.carOwnerBankNo = mResponse.carOwnerBankNo
        request.carOwnerBankName = mResponse.carOwnerBankName
        request.comMoney = mResponse.comMoney
        request.receComId = mResponse.receComId
        request.receComName = mResponse.receComName
        request.versionCode = mResponse.versionCode
        request.versionControl = mResponse.versionControl

        // Rows are matched by key only; rows that don't derive from DesignBaseBean, and keys not
        // listed, are skipped.
        for (item in contentList) {
            if (item is DesignBaseBean) {
                when (item.key) {
                    "downMoney" -> {
                        request.downMoney = item.valueContent
                    }
                    "carOwnerMoney" -> {
                        request.carOwnerMoney = item.valueContent
                    }
                    "comBankNo" -> {
                        request.comBankNo = item.valueContent
                    }
                    "comBankName" -> {
                        request.comBankName = item.valueContent
                    }
                    "carOwnerName" -> {
                        request.carOwnerName = item.valueContent
                    }
                    "carOwnerBankName" -> {
                        request.carOwnerBankName = item.valueContent
                    }
                    "carOwnerBankNo" -> {
                        request.carOwnerBankNo = item.valueContent
                    }
                    "comMoney" -> {
                        request.comMoney = item.valueContent
                    }
                    "payOwnerKind" -> {
                        request.payOwnerKind = item.valueContent
                    }
                    "remark" -> {
                        request.remark = item.valueContent
                    }
                    "applyReason" -> {
                        request.applyReason = item.valueContent
                    }
                    "overTimeReason" -> {
                        request.overTimeReason = item.valueContent
                    }
                    "downMoneyRemark" -> {
                        request.downMoneyRemark = item.valueContent
                    }

                    "receComName" -> {
                        // The cast holds for the spinner built in getMistakeInsurance, the only
                        // editable-layout row with this key: its value carries the company id and
                        // its text the company name.
                        item as DesignSpinnerBean
                        request.receComId = item.valueContent
                        request.receComName = item.valueTextContent
                    }
                }
            }
        }

        //1、选择支付对象
        if (!mPayObjectText.containsKey(request.payOwnerKind)) {
            "请选择支付对象".show()
            // A payOwnerKind outside the four PAY_OBJECT_IDS keys, null included, stops here
            // before any amount check, and nothing is sent.
            return
        }

        // Rules for version two only: the reason must be a key of CAR_OWNER_REASON_TEXT, reason
        // "3" needs an overtime reason, and a non-empty deduction needs a remark. Example:
        // downMoney "100" with an empty remark stops with the remark prompt.
        if (mResponse.versionControl == "2"){
            //申请理由
            if (!VehicleDepositRefundReceipts.CAR_OWNER_REASON_TEXT.containsKey(request.applyReason)) {
                "请选择申请理由".show()
                return
            }

            // Matches the extra overtime row that the layouts and the reason dialog show for
            // reason "3".
            if (request.applyReason == "3") {
                if (request.overTimeReason.isNullOrEmpty()) {
                    "请输入超期未过户原因".show()
                    return
                }
            }
            //如果输入了公司扣除金额 则判断是否填写扣除原因
            if (!request.downMoney.isNullOrEmpty() && request.downMoneyRemark.isNullOrEmpty()) {
                "请输入扣除原因".show()
                return
            }
        }

        //2、申请金额判断是否为空
        when (request.payOwnerKind) {
            "2" -> {
                if (request.comMoney.isNullOrEmpty()) {
                    "请输入申请金额".show()
                    return
                }

                // judgeMoney shows its own message and returns true when deduction plus amount is
                // larger than the remaining deposit, which stops the submit here.
                if (judgeMoney(request.syyj, request.downMoney, request.comMoney)) {
                    return
                }

            }
            "6" -> {
                // Insurance payee: the same amount and deposit checks as for a company, plus a
                // required insurance company name.
                if (request.comMoney.isNullOrEmpty()) {
                    "请输入申请金额".show()
                    return
                }

                if (judgeMoney(request.syyj, request.downMoney, request.comMoney)) {
                    return
                }
                //收款保险公司
                if (request.receComName.isNullOrBlank()) {
                    "请选择保险公司".show()
                    return
                }
            }
            "1", "4" -> {
                // Owner payees: amount, deposit cap, receiving account and bank are all required.
                // They are tested with isNullOrBlank, so input made only of whitespace fails.
                if (request.carOwnerMoney.isNullOrBlank()) {
                    "请输入申请金额".show()
                    return
                }

                if (judgeMoney(request.syyj, request.downMoney, request.carOwnerMoney)) {
                    return
                }

                if (request.carOwnerBankNo.isNullOrBlank()) {
                    "请输入收款账户".show()
                    return
                }
                if (request.carOwnerBankName.isNullOrBlank()) {
                    "请选择收款银行".show()
                    return
                }
            }
        }

        // Submitting continues only in the third observer. The check is sent mPreId, type "3", the
        // response's car type (or the intent's when that is null) and the reason; request is
        // already complete at this point.
        vm.check(mPreId, "3", mResponse.carType ?: mCarType, request.applyReason)
    }

    /**
     * Saves a new receipt in add mode and updates it in every other mode. It is called only from
     * the check observer.
     */
    private fun submit() {
        if (mType == 1) {
            vm.saveReceiptsTransfer(request)
        } else {
            vm.updateReceiptsTransfer(request)
        }
    }

    /**
     * Account-error resubmit: request is rebuilt almost entirely from mResponse, and only the
     * owner bank account and bank name come from the rows. It skips vm.check and the amount rules
     * and goes straight to update.
     */
    private fun submitBecauseAccountError() {
        request.billNo = mResponse.billNo
        request.brandNo = mResponse.brandNo
        request.carNo = mResponse.carNo
        request.rellId = mResponse.rellId
        request.rellBillNo = mResponse.rellBillNo
        request.comName = mResponse.comName
        request.comlinktele = mResponse.comlinktele
        request.id = mResponse.id
        request.preId = mResponse.preId
        request.syck = mResponse.syck
        request.carType = mResponse.carType
        request.procedures = mResponse.procedures
        request.syyj = mResponse.syyj
        request.downMoney = mResponse.downMoney
        request.carOwnerMoney = mResponse.carOwnerMoney
        request.carOwnerBankNo = mResponse.carOwnerBankNo
        request.carOwnerBankName = mResponse.carOwnerBankName
        request.comMoney = mResponse.comMoney
        request.receComId = mResponse.receComId
        request.receComName = mResponse.receComName
        request.payOwnerKind = mResponse.payOwnerKind
        request.carOwnerName = mResponse.carOwnerName
        request.comBankNo = mResponse.comBankNo
        request.comBankName = mResponse.comBankName
        request.remark = mResponse.remark
        request.versionCode = mResponse.versionCode
        request.applyReason = mResponse.applyReason
        request.overTimeReason = mResponse.overTimeReason
        request.downMoneyRemark = mResponse.downMoneyRemark
        request.versionControl = mResponse.versionControl

        for (item in contentList) {
            if (item is DesignBaseBean) {
                when (item.key) {
                    "carOwnerBankNo" -> {
                        request.carOwnerBankNo = item.valueContent
                    }
                    "carOwnerBankName" -> {
                        request.carOwnerBankName = item.valueContent
                    }
                }
            }
        }

        if (request.carOwnerBankNo.isNullOrBlank()) {
            "请输入收款账户".show()
            return
        }
        if (request.carOwnerBankName.isNullOrBlank()) {
            "请选择收款银行".show()
            return
        }

        // Reports to the same save observer, so on success the screen closes just as on the normal
        // path.
        vm.updateReceiptsTransfer(request)
    }

    /**
     * 支付对象改变
     */
    private fun changePayObject(selectBean: CommonSingleSelectBean) {
        // Switches the payee block when a different pay object is picked. It updates the
        // pay-object spinner, removes every payee row by key, inserts the new block after the
        // deduction rows and redraws.
        val payId = selectBean.id

        val payObjectIndex = getItemIndex("payOwnerKind")
        if (payObjectIndex == -1) {
            "没有获取到支付对象".show()
            return
        }
        val payObject = contentList[payObjectIndex] as DesignSpinnerBean

        //如果选择的支付对象内容一样则不用刷新列表
        if (payId == payObject.valueContent) {
            return
        }

        payObject.value = payId
        payObject.valueText = selectBean.name

        //删除已存在的
        removePersonalInsurance()
        // New payee rows go directly after the downMoneyRemark row. The version-one editable
        // layout has no downMoneyRemark row, so there they go directly after the downMoney row.
        val downMoneyIndex = getItemIndex("downMoneyRemark").let { if (it == -1) getItemIndex("downMoney") else it }
        // With neither row found, the old payee rows are already gone, so the list is only redrawn
        // and no new block is added.
        if (downMoneyIndex == -1) {
            this.notifyDataChanged(-1)
            return
        }

        //添加新的item
        when (payId) {
            "2" -> {
                // Codes outside 1, 2, 4 and 6 leave no payee block. Example: with downMoneyRemark
                // at index 9, the company rows start at index 10.
                addContent(downMoneyIndex + 1, getPayCom())
            }
            "6" -> {
                addContent(downMoneyIndex + 1, getMistakeInsurance())
            }
            "1", "4" -> {
                addContent(downMoneyIndex + 1, getPayCarOwner())
            }
        }

        this.notifyDataChanged(-1)
    }

    /**
     * Routes a row click by the row's key; rows that don't derive from DesignBaseBean, and unknown
     * keys, do nothing. The dialogs edit the row objects in place and then redraw, so submitData
     * later sees the changes through contentList.
     */
    override fun onViewClick(position: Int) {
        val item = this.contentList[position]
        if (item is DesignBaseBean) {
            when (item.key) {
                "applyReason" -> {
                    // On a pick, the reason spinner is updated and any overtime row is removed.
                    // For reason "3" a new overtime row is inserted right after this row,
                    // prefilled from the response. Then the image section is rebuilt for the new
                    // reason and appended at the end of the list.
                    CommonSingleSelectDialog.newInstance("请选择申请原因", VehicleDepositRefundReceipts.CAR_OWNER_REASON_TEXT).apply {
                        mSelectBack = {
                            item as DesignSpinnerBean
                            item.value = it.id
                            item.valueText = it.name
                            notifyDataChanged(position)
                            removeItemsByKeys("overTimeReason")
                            if (it.id == "3") {
                                // position is the reason row's index, so the new overtime row
                                // lands directly below it.
                                val nextItemIndex = position + 1
                                addContent(nextItemIndex,
                                    DesignTitleEditMultiLineBean(
                                        "超期未过户原因",
                                        "overTimeReason",
                                        mResponse.overTimeReason,
                                        null,
                                        1f,
                                        true
                                    )
                                )

                            }
                            //更新底部图片列表并通知刷新
                            removeImageItems()
                            addContent(getImageItems(it.id))
                            notifyDataChanged()
                        }
                    }.show(supportFragmentManager, "applyReasonDialog")
                }

                "payOwnerKind" -> {
                    // Lists the four pay objects from mPayObjectText and passes the pick to
                    // changePayObject.
                    CommonSingleSelectDialog.newInstance("请选择支付对象", mPayObjectText).apply {
                        mSelectBack = {
                            changePayObject(it)
                        }
                    }.show(supportFragmentManager, "payObjectDialog")
                }

                "carOwnerMoney", "comMoney" -> {
                    // Live check when an amount row reports a click: it compares the deposit from
                    // mResponse with the current deduction row, if there is one, plus this row's
                    // value. The returned boolean is ignored here, so only the warning is shown.
                    var deductionMoney: String? = null
                    val deductionMoneyIndex = getItemIndex("downMoney")
                    if (deductionMoneyIndex != -1) {
                        // The cast expects the deduction row to be the editable bean, which is
                        // what the editable layouts build.
                        deductionMoney = (contentList[deductionMoneyIndex] as DesignTitleEditBean).valueContent
                    }
                    judgeMoney(
                        mResponse.syyj,
                        deductionMoney,
                        item.valueContent
                    )
                }
                "downMoney" -> {
                    // Counterpart for the deduction row. If both amount rows existed, the company
                    // amount would win because it is read second, but the layouts and
                    // changePayObject only ever place one payee block.
                    var currentMoney: String? = null
                    val currentCarOwnerIndex = getItemIndex("carOwnerMoney")

                    val currentComMoneyIndex = getItemIndex("comMoney")
                    //车主申请金额
                    if (currentCarOwnerIndex != -1) {
                        currentMoney = (contentList[currentCarOwnerIndex] as DesignTitleEditBean).valueContent
                    }
                    //单位申请金额
                    if (currentComMoneyIndex != -1) {
                        currentMoney = (contentList[currentComMoneyIndex] as DesignTitleEditBean).valueContent
                    }
                    judgeMoney(
                        mResponse.syyj,
                        item.valueContent,
                        currentMoney
                    )
                }

                "carOwnerBankName" -> {
                    // A bank pick writes the selected bankNumber as both the value and the text of
                    // the bank spinner, then redraws. The callback is reassigned on every click
                    // because the dialog is shared.
                    mBankDialog.mCallBack = {
                        item as DesignSpinnerBean
                        item.value = it.bankNumber
                        item.valueText = it.bankNumber
                        notifyDataChanged(-1)
                    }
                    mBankDialog.show(supportFragmentManager, "bankSubBranchDialog")
                }
                "receComName" -> {
                    // Fills the insurance spinner and the three rows after it, so it relies on
                    // getMistakeInsurance's row order. An empty pick clears all four rows;
                    // otherwise only the first insurance in the list is used.
                    mInsuranceDialog.mItemsBack = {
                        //保险公司后依次为银行账户、开户网点、联系电话
                        if (it.isEmpty()) {
                            val insuranceItem = contentList[position] as DesignSpinnerBean
                            insuranceItem.value = ""
                            insuranceItem.valueText = ""
                            (contentList[position + 1] as DesignTitleTextBean).value = ""
                            (contentList[position + 2] as DesignTitleTextBean).value = ""
                            (contentList[position + 3] as DesignTitleTextBean).value = ""
                        } else {
                            val insurance: CommonInsuranceBean = it[0]
                            val insuranceItem = contentList[position] as DesignSpinnerBean
                            // The id goes into the value and the name into the text, matching the
                            // receComId and receComName that submitData reads back.
                            insuranceItem.value = insurance.id
                            insuranceItem.valueText = insurance.name
                            (contentList[position + 1] as DesignTitleTextBean).value = insurance.bankNo
                            (contentList[position + 2] as DesignTitleTextBean).value = insurance.bankName
                            (contentList[position + 3] as DesignTitleTextBean).value = insurance.tele
                        }
                        notifyDataChanged()
                    }
                    mInsuranceDialog.show(supportFragmentManager, "showInsuranceDialog")
                }

                "isComplaints" -> {
                    //进入投诉列表
                    launchActivity(ComplaintListActivity.newInstance(this, mapOf("preId" to mPreId.orEmpty())))
                }

                else -> {}
            }
        }

    }

    /**
     * @param syyj 车主过户剩余押金
     * @param downMoney 公司扣除金额
     * @param appliedMoney 当前申请金额
     * @return 扣除金额加申请金额大于剩余押金时提示并返回 true
     */
    private fun judgeMoney(syyj: String?, downMoney: String?, appliedMoney: String?): Boolean {
        // Example: if syyj, downMoney and appliedMoney convert to 1000, 300 and 800, the need is
        // 1100 and the check fails. 300 and 700 give exactly 1000, which passes, since only a
        // strictly larger total is rejected.
        val syyjMoney = syyj.transitionMoney()
        val needAllMoney = downMoney.transitionMoney() + appliedMoney.transitionMoney()
        if (needAllMoney > syyjMoney) {
            "公司扣除金额加上本次申请金额不能大于车主过户剩余押金".show()
            return true
        }
        return false
    }

    /**
     * The ten keys cover every row that getPayCarOwner, getPayCom and getMistakeInsurance create,
     * so any payee block is cleared whichever one was shown.
     */
    private fun removePersonalInsurance() {
        removeItemsByKeys(
            "carOwnerBankName", "carOwnerName", "carOwnerBankNo",
            "comName", "receComName", "comBankNo",
            "comBankName", "comlinktele", "carOwnerMoney", "comMoney"
        )
    }

    /**
     * 上传图片成功回调
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "imageUploadSuccess")
    fun uploadImageSuccess(event: ImageUploadSuccessEvent) {
        // Receives upload results on the main thread through the "imageUploadSuccess" tag and
        // appends each URL not already in request.fileUrls. Nothing here removes URLs, so the list
        // keeps every upload made while the screen is open.
        event.imageList.forEach {
            if (!request.fileUrls.contains(it)) {
                request.fileUrls.add(it)
            }
        }
    }
}
