/*
 * Shows an editable correction form for a single preservation feedback record, identified by the
 * id passed in the launching Intent. The record is loaded through the view model, and showFeedBack
 * turns it into keyed form rows. Row clicks open selection dialogs or the owner collection screen,
 * and some of them switch other rows between required and optional. The submit button reads every
 * row back by key, validates the values, asks for confirmation, copies them into the loaded
 * response and saves it. On success it posts a car list status event and closes; mResponse and
 * mCollection exist only once the detail has loaded.
 */
package com.melleria.interior.mvvm.receipts.scrap.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.transitionMoney
import com.melleria.interior.R
import com.melleria.interior.mode.bean.intent.OwnerCollectionInfoIntent
import com.melleria.interior.mode.bean.response.PreserveFeedbackResponse
import com.melleria.interior.mode.event.CarListStatusEvent
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.receipts.general.activity.OwnerCollectionActivity
import com.melleria.interior.mvvm.receipts.scrap.viewmodel.ScrapFeedbackAmendViewModel
import com.melleria.interior.util.DocumentUtil.IMAGE_PHASE_SALE_FEEDBACK_MAP
import com.melleria.interior.util.LocalDataAbnormalUtil.dataAbnormal
import com.melleria.interior.util.LocalDataAbnormalUtil.dataAbnormalChoose
import com.melleria.interior.util.LocalDataAbnormalUtil.dataAbnormalStatus
import com.melleria.interior.util.PreserveFeedBackReceipts.PRESERVE_FEEDBACK_CLEAN_TIME_TEXT
import com.melleria.interior.util.PreserveFeedBackReceipts.PRESERVE_FEEDBACK_PROCEDURE_TEXT
import com.melleria.interior.util.PreserveFeedBackReceipts.PRESERVE_FEEDBACK_TEXT
import com.melleria.interior.util.PreserveFeedBackReceipts.PRESERVE_FEEDBACK_VIOLATION_TEXT
import com.melleria.interior.util.PreserveReceipts.TYPE_TRAILER_TEXT
import com.melleria.interior.util.ReceiptsManagerUtil.REVISED_RATE_TEXT
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXDialogUtil
import com.zx.zxutils.util.ZXStringUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * describe 保全反馈修正
 */
class ScrapFeedbackAmendActivity : DesignReceiptsActivity<ScrapFeedbackAmendViewModel>() {

    override fun getViewModel(): ScrapFeedbackAmendViewModel {
        return ScrapFeedbackAmendViewModel()
    }

    /**
     * Record id read from the launching Intent, or "" if the extra is missing. It is used for the
     * detail request, the image upload row and the car list status event.
     */
    private var mPreId = ""

    /**
     * Status codes offered in the vehicle status dialog, in this order. Other codes can still come
     * from the server and are shown but not offered.
     */
    private val usePreserveStatus = arrayOf("0", "1", "2", "6")

    /**
     * A LinkedHashMap keeps insertion order, so the dialog lists the options as 0, 1, 2, 6 instead
     * of in hash order.
     */
    private val statusList = LinkedHashMap<String, String>()

    override fun initData(savedInstanceState: Bundle?) {
        // The id is read before the base initialisation runs, so anything the base class does
        // during init already sees the real id.
        mPreId = intent.getStringExtra(INTENT_PRE_ID) ?: ""
        super.initData(savedInstanceState)
        // Maps each offered code to its display text from PRESERVE_FEEDBACK_TEXT.
        for (item in usePreserveStatus) {
            statusList[item] =
                dataAbnormalStatus(PRESERVE_FEEDBACK_TEXT, item)
        }
    }

    override fun addSubscriptions() {
        // Detail result. A null payload still builds the form, from an empty response, so the
        // lateinit fields always get set on success. A failure shows the error state and the form
        // is never built.
        observe(
            PreserveFeedbackResponse::class.java,
            success = {
                showFeedBack(it.data ?: PreserveFeedbackResponse())
            },
            fail = { showStatusError(it.msg ?: "") }
        ) {}
        // Save result, typed as String. The trailing lambda shows the submitting dialog, and both
        // the success path and the failure path dismiss it.
        observe(
            String::class.java,
            success = {
                saveFeedBackSuccess()
            },
            fail = { saveFeedBackError(it.msg ?: "") }
        ) { showLoadingDialog("正在提交...") }
    }

    /**
     * Assigned only in showFeedBack. onClickRightBtn and saveFeedBackSuccess read it, so they need
     * the detail to have loaded first, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var mResponse: PreserveFeedbackResponse
    /**
     * Starts as the server's owner collection data. Before the editor opens, it takes the current
     * plate and model, and the ownerCollectionSubmit event replaces it as a whole.
     */
    private lateinit var mCollection: OwnerCollectionInfoIntent

    private fun showFeedBack(response: PreserveFeedbackResponse) {
        // This is only a notice; the form is still built.
        if (response.isShowPayDialog)
            show("该车已产生费用及支付车款")

        mResponse = response
        mCollection = response.ownerCollection
        // Each row's key is the only link to onViewClick and onClickRightBtn. Renaming a key here
        // without changing it there drops that field from submission.
        addContent(DesignTitleEditBean("车牌号", key = "carNo", value = response.carNo))
        addContent(DesignTitleEditBean("车辆型号", key = "brandNo", value = response.brandNo))
        addContent(DesignTitleEditBean(
            "车主过户押金(¥)",
            key = "transferMon",
            value = response.transferMon,
            inputType = 3
        ))
        // dataAbnormalChoose turns the stored code into the display text shown in the spinner.
        // Each note row sits directly under the question it explains.
        addContent(
            DesignSpinnerBean(
                "手续是否齐全",
                "procedures", response.procedures,
                dataAbnormalChoose(
                    PRESERVE_FEEDBACK_PROCEDURE_TEXT,
                    response.procedures
                )
            ),
            DesignNoteBean(
                "手续齐全指过户必需手续齐全，含登记证书、行驶证、交强险保单、身份证复印件或者营业执照复印件，如不齐全，则选择“否”，请尽快联系车主补齐，以免耽误会员过户。",
                "proceduresNote"
            ),
            DesignSpinnerBean(
                "是否有违章",
                "violation", response.violation,
                dataAbnormalChoose(
                    PRESERVE_FEEDBACK_VIOLATION_TEXT,
                    response.violation
                )
            ),
            DesignNoteBean(
                "违章情况以12123车辆状态截图为准，如有违章则选择“是”请尽快联系车主，以免耽误过户。",
                "violationNote"
            )
        )
        // Read-only row. Its key is not collected in onClickRightBtn, so the payment state is
        // shown but never sent back.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("是否已支付车款"),
                "isPay",
                notModifyContentSpan(response.isPayText),
                marginTop = 10f
            )
        )
        // Starting vehicle status. Its value decides the initial required flags of the image title
        // and owner collection rows built below.
        addContent(
            DesignSpinnerBean(
                "车辆状态",
                "ztStatus", response.ztStatus,
                dataAbnormalStatus(PRESERVE_FEEDBACK_TEXT, response.ztStatus)
            )
        )
        addContent(
            DesignSpinnerBean(
                "是否清空保全时间",
                "isEmptyBqTime", response.isEmptyBqTime,
                dataAbnormal(PRESERVE_FEEDBACK_CLEAN_TIME_TEXT, response.isEmptyBqTime)
            )
        )
        // Organisation name is read-only. The submitted comName comes from mResponse, not from
        // this row.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("入库机构"),
                "comName",
                notModifyContentSpan(response.comName)
            )
        )
        // Read-only, but onClickRightBtn still collects carCode by key and writes it back
        // unchanged.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("档案编号"),
                "carCode",
                notModifyContentSpan(response.carCode)
            )
        )
        // Stored HTML is turned into spanned text for editing. Submission sends the row's
        // valueContent, not the original HTML.
        addContent(
            DesignTitleEditBean(
                "反馈内容",
                value = response.remark.getHtmlToSpanned(),
                key = "remark"
            )
        )
        //图片上传
        addContent(
            DesignTitleBean(
                "图片上传",
                key = "image",
                isRequired = response.ztStatus != "2"
            ),
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_procedure,
                R.string.string_scrap_procedure,
                mPreId,
                101,
                false,
                imageTypes = IMAGE_PHASE_SALE_FEEDBACK_MAP
            )
        )
        // Image title is required when the loaded status is anything but "2", including an empty
        // status. The ztStatus dialog later uses a stricter rule that also treats empty as
        // optional.
        addContent(getDesignImageUploadEmpty(1))

        //修正价
        val amplitude = response.xzPrice.transitionMoney()

        // Correction price shows "0" when the server sends null. Its money value (amplitude)
        // decides the starting required flags of payObj and xzRemark; for example, "0" gives 0.0
        // and both start optional.
        addContent(
            DesignTitleEditBean(
                "修正价",
                "xzPrice",
                response.xzPrice ?: "0",
                "请输入",
                10f,
                false,
                true,
                3
            )
        )
        addContent(DesignNoteBean(getString(R.string.string_revised_rate_note), key = "note"))

        // Required only when the correction amount is non-zero, the same rule the xzPrice click
        // branch applies later.
        addContent(
            DesignSpinnerBean(
                "修正价支付对象",
                "payObj", response.payObj,
                dataAbnormalChoose(REVISED_RATE_TEXT, response.payObj),
                isMust = amplitude != 0.0
            )
        )

        // The correction reason is stripped of HTML to plain text. Its required flag follows the
        // same non-zero amplitude rule as payObj.
        addContent(
            DesignTitleEditBean(
                "修正原因",
                "xzRemark",
                ZXStringUtil.getHtmlToText(response.xzRemark ?: ""),
                "请输入",
                1f,
                amplitude != 0.0
            )
        )

        //车主收款信息
        addContent(
            DesignSpinnerBean(
                "车主(受托人)收款信息", "ownerCollection", "", "@100000@",
                marginTop = 10f,
                isMust = response.ztStatus != "2"
            )
        )

        // The bottom bar configuration is applied only after the data has arrived.
        settingBottomAction(ReceiptsEditBottomConfig(type = 2))

        // Called once with -1 after every row has been appended, instead of once per row. The
        // content state then replaces the loading state.
        notifyDataChanged(-1)
        showStatusContent()
    }

    override fun onLoadData() {
        // The result comes back through the PreserveFeedbackResponse observer registered in
        // addSubscriptions.
        vm.getFeedbackDetail(mPreId)
    }

    override fun getTitleText() = "保全反馈修正"

    override fun onViewClick(position: Int) {
        // Clicks are routed by the row's key, and only rows that are DesignBaseBean react.
        val bean = contentList[position]
        if (bean is DesignBaseBean) {
            when (bean.key) {
                "ownerCollection" -> {
                    // getItemIndex can return -1, so both indexes are bounds-checked before the
                    // cast. The current edited plate and model are copied into mCollection, so the
                    // collection screen sees the user's values rather than the loaded ones.
                    val carNo = getItemIndex("carNo")
                    val brandNo = getItemIndex("brandNo")

                    //带入车牌号
                    if (carNo >= 0 && carNo < contentList.size) {
                        val carNoTemp = contentList[carNo] as DesignTitleEditBean
                        mCollection.carNo = carNoTemp.valueContent
                    }
                    //带入车型号
                    if (brandNo >= 0 && brandNo < contentList.size) {
                        val brandTemp = contentList[brandNo] as DesignTitleEditBean
                        mCollection.brandNo = brandTemp.valueContent
                    }
                    // Edits from that screen come back only through the ownerCollectionSubmit
                    // event handled by ownerCollection().
                    launchActivity(OwnerCollectionActivity.newInstance(this, mCollection, true))
                }
                "procedures" -> {
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "手续是否齐全", PRESERVE_FEEDBACK_PROCEDURE_TEXT
                    )
                    // The callback reloads the row at the same position, stores both the code
                    // (value) and the text (valueText), and redraws only that row. onClickRightBtn
                    // later checks the code against the option map.
                    dialog.mSelectBack = {
                        val temp = contentList[position] as DesignSpinnerBean
                        temp.value = it.id
                        temp.valueText = it.name

                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "proceduresDialog")
                }
                "violation" -> {
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "是否有违章", PRESERVE_FEEDBACK_VIOLATION_TEXT
                    )
                    dialog.mSelectBack = {
                        val temp = contentList[position] as DesignSpinnerBean
                        temp.value = it.id
                        temp.valueText = it.name

                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "violationDialog")
                }
                "isEmptyBqTime" -> {
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "是否清空保全时间", PRESERVE_FEEDBACK_CLEAN_TIME_TEXT
                    )
                    // Uses the clicked bean directly, which is the same object as
                    // contentList[position].
                    dialog.mSelectBack = {
                        val temp = bean as DesignSpinnerBean
                        temp.value = it.id
                        temp.valueText = it.name

                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "cleanTimeDialog")
                }
                "isOut" -> {
                    val dialog = CommonSingleSelectDialog.newInstance("是否拖车外包", TYPE_TRAILER_TEXT)
                    dialog.mSelectBack = {
                        val temp = contentList[position] as DesignSpinnerBean
                        temp.valueText = it.name
                        temp.value = it.id

                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "isOutDialog")
                }
                "ztStatus" -> {
                    // Choosing a status also recomputes two required flags. The image title and
                    // the owner collection row are required only for a non-empty code other than
                    // "2": picking "2" makes both optional, and picking "1" makes both required.
                    val dialog = CommonSingleSelectDialog.newInstance("车辆状态", statusList)
                    dialog.mSelectBack = {
                        val temp = contentList[position] as DesignSpinnerBean
                        temp.value = it.id
                        temp.valueText = it.name

                        notifyDataChanged(position)

                        val image = getItemIndex("image")
                        if (image >= 0 && image < contentList.size) {
                            val imageTemp = contentList[image] as DesignTitleBean
                            imageTemp.required = !it.id.isNullOrEmpty() && it.id != "2"
                            notifyDataChanged(image)
                        }

                        val collection = getItemIndex("ownerCollection")
                        if (collection >= 0 && collection < contentList.size) {
                            val imageTemp = contentList[collection] as DesignSpinnerBean
                            imageTemp.required = !it.id.isNullOrEmpty() && it.id != "2"
                            notifyDataChanged(collection)
                        }
                    }
                    dialog.show(supportFragmentManager, "statusDialog")
                }

                //xzPrice修正价
                "xzPrice" -> {
                    //计算金额
                    val amplitude = bean.valueContent.transitionMoney()

                    //支付对象必填
                    val spinner = getItemIndex("payObj")
                    //修正价原因必填
                    val remark = getItemIndex("xzRemark")

                    // Reads the price text currently in the row. For example, "0.00" gives 0.0, so
                    // payObj and xzRemark become optional; "150" makes both required. Only -1 is
                    // checked before indexing.
                    if (amplitude == 0.0) {
                        if (spinner != -1) {
                            val spinnerTemp = contentList[spinner] as DesignSpinnerBean
                            spinnerTemp.required = false
                            notifyDataChanged(spinner)
                        }

                        if (remark != -1) {
                            val spinnerTemp = contentList[remark] as DesignTitleEditBean
                            spinnerTemp.required = false
                            notifyDataChanged(remark)
                        }
                    } else {
                        if (spinner != -1) {
                            val spinnerTemp = contentList[spinner] as DesignSpinnerBean
                            spinnerTemp.required = true
                            notifyDataChanged(spinner)
                        }

                        if (remark != -1) {
                            val spinnerTemp = contentList[remark] as DesignTitleEditBean
                            spinnerTemp.required = true
                            notifyDataChanged(remark)
                        }
                    }
                }

                //修正价支付对象
                "payObj" -> {
                    // Options come from REVISED_RATE_TEXT. The chosen id is what submission later
                    // checks for null when the price is non-zero.
                    val dialog = CommonSingleSelectDialog.newInstance("修正价支付对象", REVISED_RATE_TEXT)
                    dialog.mSelectBack = {
                        val temp = contentList[position] as DesignSpinnerBean
                        temp.value = it.id
                        temp.valueText = it.name

                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "payObjDialog")
                }
            }
        }
    }

    //车主信息变更监听
    @Subscriber(tag = "ownerCollectionSubmit", mode = ThreadMode.MAIN)
    fun ownerCollection(intent: OwnerCollectionInfoIntent) {
        // Delivered on the main thread. It replaces the whole collection object, and submission
        // reads the owner's payee, phone and bank fields from it.
        mCollection = intent
    }

    /**
     * Flow is: collect row values, validate in a fixed order that stops at the first problem,
     * confirm, then copy into mResponse and save. The comId/comName and owner fields come from the
     * loaded response and the latest collection data, not from rows.
     */
    override fun onClickRightBtn() {
        //车牌号
        var carNo: String? = null
        //车型号
        var brandNo: String? = null
        //车辆状态
        var ztStatus: String? = null
        //修正价
        var xzPrice: String? = null
        //修正价支付对象
        var payObj: String? = null
        //反馈内容
        var remark: String? = null
        //修正原因
        var xzRemark: String? = null
        //车主过户押金
        var transferMon: String? = null
        //手续是否齐全
        var procedures: String? = null
        //是否有违章
        var violation: String? = null
        //是否清空保全时间
        var isEmptyBqTime: String? = null
        //档案编号
        var carCode: String? = null

        //公司id
        val comId = mResponse.comId
        //公司名称
        val comName = mResponse.comName

        //车主姓名
        val name = mCollection.memberCarName
        //车主电话
        val tele = mCollection.memberCarTele
        //持卡人名
        val cardName = mCollection.skName
        //银行卡号
        val card = mCollection.memberCarBankNo
        //开户行
        val bank = mCollection.memberCarBankName
        //收款对象
        val payWhom = mCollection.carMoneyObj

        // The unchecked cast means every row must be a DesignBaseBean, or a ClassCastException is
        // thrown. A key that appears on no row leaves its variable null.
        for (item in contentList) {
            val bean = item as DesignBaseBean
            when (bean.key) {
                "carNo" -> {
                    carNo = bean.valueContent
                }
                "brandNo" -> {
                    brandNo = bean.valueContent
                }
                "ztStatus" -> {
                    ztStatus = bean.valueContent
                }
                "xzPrice" -> {
                    xzPrice = bean.valueContent
                }
                "payObj" -> {
                    payObj = bean.valueContent
                }
                "remark" -> {
                    remark = bean.valueContent
                }
                "xzRemark" -> {
                    xzRemark = bean.valueContent
                }
                "transferMon" -> {
                    transferMon = bean.valueContent
                }
                "procedures" -> {
                    procedures = bean.valueContent
                }
                "violation" -> {
                    violation = bean.valueContent
                }
                "isEmptyBqTime" -> {
                    isEmptyBqTime = bean.valueContent
                }
                "carCode" -> {
                    carCode = bean.valueContent
                }
            }
        }


        // Status "0" skips every check below. For example, status "0" with an empty plate still
        // reaches the clean-time check and the confirmation.
        if (ztStatus != "0") {
            //车牌号
            if (carNo.isNullOrEmpty()) {
                show("请输入车牌号")
                return
            }

            //车辆型号
            if (brandNo.isNullOrEmpty()) {
                show("请输入车辆型号")
                return
            }

            //车主过户押金
            if (transferMon.isNullOrBlank()) {
                show("请输入车主过户押金")
                return
            }

            // Rejects a deposit whose money value is negative, after the blank check has passed.
            if (transferMon.transitionMoney() < 0) {
                show("请输入有效的车主过户押金")
                return
            }

            //手续是否齐全
            if (!PRESERVE_FEEDBACK_PROCEDURE_TEXT.containsKey(procedures)) {
                show("请选择手续是否齐全")
                return
            }

            //是否有违章
            if (!PRESERVE_FEEDBACK_VIOLATION_TEXT.containsKey(violation)) {
                show("请选择是否有违章")
                return
            }

            //车辆状态
            if (ztStatus == null) {
                // Only reachable when no row has the ztStatus key, because a null status is also
                // "not 0".
                show("请选择车辆状态")
                return
            }

            //反馈内容
            if (remark.isNullOrEmpty()) {
                show("请输入反馈内容")
                return
            }

            //车辆状态不为"2"时需要补全车款信息
            if (ztStatus != "2") {
                //车款收款信息校验
                if (name.isNullOrEmpty()) {
                    // Status "2" is the only status allowed to submit without payee details, which
                    // matches the optional owner collection row for that status.
                    show("请补全车主(受托人)收款人信息")
                    return
                }

                // Every remaining payee field must be non-empty; the message is the same as for
                // the missing name.
                if (tele.isNullOrEmpty() ||
                    cardName.isNullOrEmpty() ||
                    card.isNullOrEmpty() ||
                    bank.isNullOrEmpty() ||
                    payWhom.isNullOrEmpty()
                ) {
                    show("请补全车主(受托人)收款人信息")
                    return
                }
            }

            if (xzPrice.isNullOrEmpty()) {
                show("请输入修正价")
                return
            }

            val priceBig = xzPrice.toDoubleOrNull() ?: run {
                show("请输入有效的修正价")
                return
            }
            // A non-zero price needs a pay object and a non-blank reason. The pay object is
            // checked only for null, not for emptiness.
            if (priceBig != 0.0) {
                if (payObj == null) {
                    show("请选择支付对象")
                    return
                }

                if (xzRemark.isNullOrBlank()) {
                    show("请填写修正价原因")
                    return
                }
            }
        }

        //是否清空保全时间
        if (!PRESERVE_FEEDBACK_CLEAN_TIME_TEXT.containsKey(isEmptyBqTime)) {
            // This check applies to every status, including "0", and is the last one before
            // confirmation.
            show("请选择是否清空保全时间")
            return
        }

        // Cancelling only dismisses the dialog and leaves mResponse untouched. Confirming writes
        // every collected value into mResponse and sends the whole object.
        ZXDialogUtil.showYesNoDialog(
            this,
            "提交确认",
            "请仔细核对反馈的信息及车辆状态，确认无误后再进行提交。",
            "确认提交", "取消",
            { di, _ ->
                di.dismiss()
                //档案编号
                mResponse.carCode = carCode
                //车牌号
                mResponse.carNo = carNo
                //车型号
                mResponse.brandNo = brandNo

                //车主过户押金
                mResponse.transferMon = transferMon

                //车款收款信息
                mResponse.memberCarName = name
                // These payee fields come from mCollection, so they include any changes returned
                // by the collection screen.
                mResponse.memberCarTele = tele
                mResponse.skName = cardName
                mResponse.memberCarBankNo = card
                mResponse.memberCarBankName = bank
                mResponse.carMoneyObj = payWhom

                //字段都给补全
                //公司id
                mResponse.comId = comId
                //公司名称
                mResponse.comName = comName

                //车辆状态
                mResponse.ztStatus = ztStatus
                //修正价
                mResponse.xzPrice = xzPrice
                //修正价支付对象
                mResponse.payObj = payObj
                //反馈内容
                mResponse.remark = remark
                //手续是否齐全
                mResponse.procedures = procedures
                //是否有违章
                mResponse.violation = violation
                //是否清空保全时间
                mResponse.isEmptyBqTime = isEmptyBqTime
                //修正原因
                mResponse.xzRemark = xzRemark

                // The outcome arrives through the String observer, which shows the submitting
                // dialog while the save runs.
                vm.saveFeedback(mResponse)
            },
            { di, _ -> di.dismiss() }
        )
    }

    /**
     * Converts the submitted status into a car list status: "1" becomes "4", "0" or "6" becomes
     * "1", and anything else, including "2", becomes "3". The event is tagged with mPreId so the
     * list can update that car; the screen then closes.
     */
    private fun saveFeedBackSuccess() {
        //将提交的车辆状态转换为车辆列表的状态
        val status = when (mResponse.ztStatus) {
            "1" -> "4"
            "0", "6" -> "1"
            else -> "3"
        }
        CarListStatusEvent(mPreId, status).postEventBus("carListStatusRefresh")

        showMessage("提交成功")
        dissLoadingDialog()
        killMyself()
    }

    /**
     * The screen stays open with the user's input intact, so the submission can be retried.
     */
    private fun saveFeedBackError(msg: String) {
        dissLoadingDialog()
        showMessage(msg)
    }

    companion object {
        /**
         * Extra key shared by newInstance and initData.
         */
        const val INTENT_PRE_ID = "preId"

        /**
         * Builds the launch Intent. The preId given here is the one initData reads and onLoadData
         * requests.
         */
        fun newInstance(activity: FragmentActivity, preId: String) = Intent(
            activity,
            ScrapFeedbackAmendActivity::class.java
        ).apply {
            putExtra(INTENT_PRE_ID, preId)
        }
    }
}
