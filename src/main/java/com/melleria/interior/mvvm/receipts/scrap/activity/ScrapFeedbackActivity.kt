/*
 * Runs one form screen for the vehicle-preservation feedback record whose preId comes in the
 * launching Intent. onLoadData asks the view model for the stored feedback, and the success
 * observer builds the base class's contentList from it as editable, selectable and read-only rows
 * keyed by field name, keeping the response and its owner-collection data in mResponse and
 * mCollection. Taps in onViewClick open single-choice dialogs that write into the tapped bean and
 * switch which dependent rows are required, and an event-bus subscriber replaces mCollection when
 * the collection screen submits. The right bottom button collects row values by key, validates
 * them in a fixed order, copies them into mResponse after confirmation and saves it; on success a
 * status-change event is posted and the screen closes.
 */
package com.melleria.interior.mvvm.receipts.scrap.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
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
import com.melleria.interior.mvvm.receipts.scrap.viewmodel.ScrapFeedbackViewModel
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.PreserveFeedBackReceipts
import com.melleria.interior.util.PreserveReceipts
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXDialogUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * desc   :   保全反馈
 */
class ScrapFeedbackActivity : DesignReceiptsActivity<ScrapFeedbackViewModel>() {

    /**
     * Lateinit and assigned only in showFeedBack or by the ownerCollection subscriber;
     * onClickRightBtn and the ownerCollection row both read it, so using either before the detail
     * has loaded throws UninitializedPropertyAccessException.
     */
    private lateinit var mCollection: OwnerCollectionInfoIntent
    /**
     * Holds the loaded detail and is also the object sent back on save: the confirm dialog
     * overwrites its fields in place, so saveFeedBackSuccess reads the status the user chose, not
     * the one that was loaded.
     */
    lateinit var mResponse: PreserveFeedbackResponse
    /**
     * Set in initData from the Intent extra; a missing extra gives the text "null", because
     * toString on a null String? returns that.
     */
    var mPreId = ""
    /**
     * Status codes offered in the vehicle-status dialog; statusList keeps insertion order, so this
     * array's order is the order of the options.
     */
    private val usePreserveStatus = arrayOf("0", "1", "2", "6")
    /**
     * Maps each code in usePreserveStatus to its display label; filled once in initData and passed
     * unchanged to the ztStatus dialog.
     */
    private val statusList: LinkedHashMap<String, String> = linkedMapOf()

    companion object {
        // Extra key shared by newInstance and initData; both sides must use this constant.
        const val INTENT_PRE_ID = "preId"

        // The preId put here becomes mPreId, which is used for loading, for the image-upload row
        // and in the refresh event after saving.
        fun newInstance(activity: FragmentActivity, preId: String): Intent {
            val intent = Intent(activity, ScrapFeedbackActivity::class.java)
            intent.putExtra(INTENT_PRE_ID, preId)
            return intent
        }
    }

    /**
     * Supplies the instance used as vm for getFeedbackDetail and saveFeedback.
     */
    override fun getViewModel(): ScrapFeedbackViewModel {
        return ScrapFeedbackViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The id is read before delegating to the base class, so mPreId is already set before any
        // base-class setup runs.
        mPreId = intent.getStringExtra(INTENT_PRE_ID).toString()
        super.initData(savedInstanceState)
        // Looks up each code's label in PRESERVE_FEEDBACK_TEXT, e.g. code "6" becomes key "6"
        // mapped to whatever label that table gives it.
        for (str in usePreserveStatus) {
            statusList[str] =
                LocalDataAbnormalUtil.dataAbnormalStatus(PreserveFeedBackReceipts.PRESERVE_FEEDBACK_TEXT, str)
        }
    }

    override fun addSubscriptions() {
        // Detail-load result: a null payload is replaced by a default-constructed response so the
        // form still renders, and a failure shows the error state with the server message or empty
        // text.
        observe(PreserveFeedbackResponse::class.java, success = {
            showFeedBack(it.data ?: PreserveFeedbackResponse())
        }, fail = {
            showStatusError(it.msg ?: "")
        }) { }
        // Save result arrives as String; success closes the screen, failure only dismisses the
        // loading dialog and shows the message so the user can retry.
        observe(String::class.java, success = {
            saveFeedBackSuccess()
        }, fail = {
            saveFeedBackError(it.msg ?: "")
        }) { }
    }


    /**
     * Adds every row in display order. Each bean's key string is what onClickRightBtn and
     * onViewClick match on, so a key renamed here must be renamed in both of those as well.
     */
    private fun showFeedBack(response: PreserveFeedbackResponse) {
        mResponse = response
        mCollection = response.ownerCollection
        addContent(
            DesignTitleEditBean(
                "车牌号", "carNo", response.carNo
            )
        )
        addContent(
            DesignTitleEditBean(
                "车辆型号", "brandNo", response.brandNo
            )
        )

        addContent(
            DesignTitleEditBean(
                "车主过户押金(¥)", "transferMon", response.transferMon,
                inputType = 3
            )
        )
        addContent(
            DesignTitleEditBean(
                "定损员", "comLinkMan", response.comLinkMan,
                marginTop = 10f
            )
        )
        addContent(
            DesignTitleEditBean(
                "定损员电话", "comlinktele", response.comlinktele,
                inputType = 2
            )
        )
        // Spinner rows hold the stored code as value plus a label from a lookup table;
        // auctionIdeas falls back to an empty value when the stored one is null and uses
        // dataAbnormal rather than dataAbnormalChoose for its label.
        addContent(
            DesignSpinnerBean(
                "手续是否齐全", "procedures",
                response.procedures,
                LocalDataAbnormalUtil.dataAbnormalChoose(PreserveFeedBackReceipts.PRESERVE_FEEDBACK_PROCEDURE_TEXT, response.procedures)
            ),
            DesignNoteBean(
                "手续齐全指过户必需手续齐全，含登记证书、行驶证、交强险保单、身份证复印" +
                        "件或者营业执照复印件，如不齐全，则选择“否”，请尽快联系车主补齐，以免耽误会员过户。",
                "proceduresNote"
            ),
            DesignSpinnerBean(
                "是否有违章", "violation",
                response.violation,
                LocalDataAbnormalUtil.dataAbnormalChoose(PreserveFeedBackReceipts.PRESERVE_FEEDBACK_VIOLATION_TEXT, response.violation)
            ),
            DesignNoteBean(
                "违章情况以12123车辆状态截图为准，如有违章则选择“是”请尽快联系车主，以免耽误过户。",
                "violationNote"
            ),
            DesignSpinnerBean(
                "车主参拍意愿", "auctionIdeas",
                response.auctionIdeas ?: "",
                LocalDataAbnormalUtil.dataAbnormal(PreserveFeedBackReceipts.PRESERVE_FEEDBACK_WILLINGNESS_TEXT, response.auctionIdeas)
            )
        )
        // The value of this row later decides whether images and payee data are required: status
        // "2" exempts both.
        addContent(
            DesignSpinnerBean(
                "车辆状态", "ztStatus",
                response.ztStatus,
                LocalDataAbnormalUtil.dataAbnormalStatus(PreserveFeedBackReceipts.PRESERVE_FEEDBACK_TEXT, response.ztStatus),
                10f
            )
        )
        // Read-only rows. On submit carCode is collected back by its key like the editable rows,
        // while comName is taken from mResponse directly and not from this row.
        addContent(
            DesignTitleTextBean(
                "入库机构".notModifyTitleSpan(), "comName",
                response.comName.notModifyContentSpan()
            )
        )
        addContent(
            DesignTitleTextBean(
                "档案编号".notModifyTitleSpan(), "carCode",
                response.carCode.notModifyContentSpan()
            )
        )
        // The stored remark is converted from HTML to Spanned before it is edited.
        addContent(DesignTitleEditBean("反馈内容", "remark", getHtmlToSpanned(response.remark), marginTop = 10f))
        // The image title is required unless the loaded status is "2"; the ztStatus dialog
        // recomputes this flag when the status changes.
        addContent(
            DesignTitleBean(
                "图片上传", "image", isRequired = response.ztStatus != "2"
            ),
            DesignImageUploadBean(
                "1", R.mipmap.icon_procedure, R.string.string_scrap_procedure,
                mPreId, 101, false, DocumentUtil.IMAGE_PHASE_SALE_FEEDBACK_MAP
            )
        )
        addContent(getDesignImageUploadEmpty(1))
        // Parsed once so the payObj and xzRemark rows get their initial required flag: a stored
        // revised price of 150 makes both required, 0 leaves both optional. Tapping the xzPrice
        // row recomputes the flags later.
        val xzPrice = transitionMoney(response.xzPrice)
        // A missing stored price is shown as "0", so the submit check that rejects an empty price
        // only fails if the user clears the field.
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
        addContent(DesignNoteBean(this.getString(R.string.string_revised_rate_note), "note"))
        addContent(
            DesignSpinnerBean(
                "修正价支付对象", "payObj",
                response.payObj,
                LocalDataAbnormalUtil.dataAbnormalChoose(ReceiptsManagerUtil.REVISED_RATE_TEXT, response.payObj),
                isMust = xzPrice != 0.00
            )
        )
        addContent(
            DesignTitleEditBean(
                "修正原因",
                "xzRemark",
                getHtmlToSpanned(response.xzRemark),
                isMust = xzPrice != 0.00
            )
        )
        // This row shows no value text of its own; the payee data lives in mCollection and is
        // edited on the collection screen. Required unless the loaded status is "2".
        addContent(
            DesignSpinnerBean(
                "车主(受托人)收款信息", "ownerCollection",
                "",
                "@100000@",
                10f,
                isMust = response.ztStatus != "2"
            )
        )
        // Refreshes once after all rows are added, then leaves the loading/error state.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * Maps the submitted status to the status sent to the car list: 0 becomes 1, 1 becomes 4, 6
     * becomes 1, and anything else, including "2", becomes 3.
     */
    private fun saveFeedBackSuccess() {
        val status = when (mResponse.ztStatus) {
            "0" -> "1"
            "1" -> "4"
            "6" -> "1"
            else -> "3"
        }
        // Posted with the tag carListStatusRefresh and keyed by mPreId, so subscribers can update
        // that one car.
        postEventBus(CarListStatusEvent(mPreId, status), "carListStatusRefresh")
        showMessage("提交成功")
        // The loading dialog shown by submitData is closed here before the screen finishes.
        dissLoadingDialog()
        killMyself()
    }

    private fun saveFeedBackError(msg: String) {
        dissLoadingDialog()
        showMessage(msg)
    }

    /**
     * Loads the detail for mPreId; the result comes back through the first observer in
     * addSubscriptions.
     */
    override fun onLoadData() {
        vm.getFeedbackDetail(mPreId)
    }

    override fun getTitleText(): String {
        return "保全反馈"
    }

    override fun bottomActionSetting(): ReceiptsEditBottomConfig {
        return ReceiptsEditBottomConfig(2)
    }

    /**
     * Works in three phases: collect values from the rows by key, validate them, then confirm and
     * copy them into mResponse. A row missing from the list leaves its variable null, and the
     * payee fields and comId/comName come from mCollection and mResponse rather than from rows.
     */
    override fun onClickRightBtn() {
        //档案编号
        var carCode: String? = null

        //车牌号
        var carNo: String? = null

        //车辆型号
        var brandNo: String? = null

        //车主过户押金
        var transferMon: String? = null

        //定损员
        var comLinkMan: String? = null

        //定损员电话
        var comlinktele: String? = null

        //修正价
        var xzPrice: String? = null

        //修正价支付对象
        var payObj: String? = null

        //反馈内容
        var remark: String? = null

        //手续是否齐全
        var procedures: String? = null

        //是否有违章
        var violation: String? = null

        //修正原因
        var xzRemark: String? = null

        //新车辆状态
        var ztStatus: String? = null

        //参拍意愿
        var auctionIdeas: String? = null

        //入库网点ID
        val comId = mResponse.comId

        //入库网点
        val comName = mResponse.comName

        //收款人
        val memberCarName = mCollection.memberCarName

        //联系电话
        val memberCarTele = mCollection.memberCarTele

        //收款账号名称
        val skName = mCollection.skName

        //收款账号
        val memberCarBankNo = mCollection.memberCarBankNo

        //开户行
        val memberCarBankName = mCollection.memberCarBankName

        //打款对象
        val carMoneyObj = mCollection.carMoneyObj

        // Every row is cast to DesignBaseBean, so a row of any other type throws here; keys with
        // no case, such as notes, image and ownerCollection, are skipped.
        contentList.forEach { data ->
            val baseBean = data as DesignBaseBean
            when (baseBean.key) {
                "carCode" -> {
                    carCode = baseBean.valueContent
                } //档案编号
                "carNo" -> {
                    carNo = baseBean.valueContent
                } //车牌号
                "brandNo" -> {
                    brandNo = baseBean.valueContent
                } //车辆型号
                "transferMon" -> {
                    transferMon = baseBean.valueContent
                } //车主过户押金
                "comLinkMan" -> {
                    comLinkMan = baseBean.valueContent
                } //定损员
                "comlinktele" -> {
                    comlinktele = baseBean.valueContent
                } //定损员电话
                "procedures" -> {
                    procedures = baseBean.valueContent
                } //手续是否齐全
                "violation" -> {
                    violation = baseBean.valueContent
                } //是否有违章
                "xzPrice" -> {
                    xzPrice = baseBean.valueContent
                } //修正价
                "payObj" -> {
                    payObj = baseBean.valueContent
                } //修正价支付对象
                "xzRemark" -> {
                    xzRemark = baseBean.valueContent
                } //修正原因
                "remark" -> {
                    remark = baseBean.valueContent
                }//"反馈内容"
                "ztStatus" -> {
                    ztStatus = baseBean.valueContent
                }//车辆状态
                "auctionIdeas" -> {
                    auctionIdeas = baseBean.valueContent //参拍意愿
                }
            }
        }

        // Checks run in this order and the first failure shows its message and returns, so
        // mResponse stays unchanged until every check passes.
        if (carNo.isNullOrEmpty()) {
            show("请输入车牌号")
            return
        }

        if (brandNo.isNullOrEmpty()) {
            show("请输入车辆型号")
            return
        }

        if (comLinkMan.isNullOrEmpty()) {
            show("请输入定损员")
            return
        }

        // A blank deposit is rejected, and so is a negative amount: "-5" fails, while "0" passes.
        if (transferMon.isNullOrBlank()) {
            show("请输入车主过户押金")
            return
        } else if (transitionMoney(transferMon) < 0) {
            show("请输入有效的车主过户押金")
            return
        }

        if (comlinktele.isNullOrEmpty()) {
            show("请输入定损员电话")
            return
        }

        // The collected code must be found in the same table the row's dialog offers; a null value
        // from an uncollected row fails too. Keep this table in step with the one passed to the
        // dialog.
        if (procedures !in PreserveFeedBackReceipts.PRESERVE_FEEDBACK_PROCEDURE_TEXT) {
            show("请选择手续是否齐全")
            return
        }

        if (violation !in PreserveFeedBackReceipts.PRESERVE_FEEDBACK_VIOLATION_TEXT) {
            show("请选择是否有违章")
            return
        }

        if (auctionIdeas !in PreserveFeedBackReceipts.PRESERVE_FEEDBACK_WILLINGNESS_TEXT) {
            show("请选择车主参拍意愿")
            return
        }

        // Unlike the three selections above, the status only has to be non-null.
        if (ztStatus == null) {
            show("请选择车辆状态")
            return
        }

        if (remark.isNullOrEmpty()) {
            show("请输入反馈内容")
            return
        }

        //车辆状态不为"2"时，收款人信息必填
        if (ztStatus != "2") {
            // Every payee field is read from mCollection, which the ownerCollection subscriber
            // replaces when the collection screen submits; all of them must be non-empty.
            if (memberCarName.isNullOrEmpty()) { //收款人
                show("请补全车主(受托人)收款人信息")
                return
            }

            if (memberCarTele.isNullOrEmpty() //联系电话
                || skName.isNullOrEmpty()  //收款账号名称
                || memberCarBankNo.isNullOrEmpty()  //收款账号
                || memberCarBankName.isNullOrEmpty() //开户行
                || carMoneyObj.isNullOrEmpty()
            ) { //打款对象

                show("请补全车主(受托人)收款人信息")
                return
            }
        }

        // The price must parse as a Double. A non-zero value such as "120.5" makes payObj and
        // xzRemark mandatory, while "0" or "0.00" skips both checks; payObj only needs to be
        // non-null.
        if (xzPrice.isNullOrEmpty()) {
            show("请输入修正价")
            return
        } else if (xzPrice!!.toDoubleOrNull() == null) {
            show("请输入有效的修正价")
            return
        } else if (xzPrice!!.toDouble() != 0.00) {            //有修正价必填修正价支付对象和修正原因
            if (payObj == null) {
                show("请选择支付对象")
                return
            }

            if (xzRemark.isNullOrBlank()) {
                show("请填写修正价原因")
                return
            }
        }

        // Collected values are copied into mResponse only after the user confirms; cancelling
        // leaves mResponse exactly as loaded.
        ZXDialogUtil.showYesNoDialog(this, "提交确认",
            "请仔细核对反馈的信息及车辆状态，确认无误后再进行提交。", "确认提交", "取消",
            { dialog, _ ->
                dialog.dismiss()

                // Every collected variable overwrites its field, including any that stayed null
                // because the row was not in the list.
                mResponse.carCode = carCode
                mResponse.carNo = carNo
                mResponse.brandNo = brandNo
                mResponse.transferMon = transferMon

                mResponse.memberCarName = memberCarName //收款人
                mResponse.memberCarTele = memberCarTele //联系电话
                mResponse.skName = skName  //收款账号名称
                mResponse.memberCarBankNo = memberCarBankNo //收款账号
                mResponse.memberCarBankName = memberCarBankName //开户行
                mResponse.carMoneyObj = carMoneyObj //打款对象

                // comId and comName are written back unchanged from mResponse itself.
                mResponse.comId = comId
                mResponse.comName = comName
                mResponse.comLinkMan = comLinkMan

                mResponse.comlinktele = comlinktele
                mResponse.ztStatus = ztStatus
                mResponse.xzPrice = xzPrice

                mResponse.payObj = payObj
                mResponse.remark = remark
                mResponse.procedures = procedures
                mResponse.violation = violation
                mResponse.xzRemark = xzRemark
                mResponse.auctionIdeas = auctionIdeas
                // Runs only after the copy above, because submitData reads the new ztStatus.
                submitData()

            }, { dialog, _ ->
                dialog.dismiss()
            })

    }

    /**
     * Status "2" needs a second confirmation naming that status's label; other statuses are saved
     * at once. The loading dialog appears only when the request is sent and is closed by whichever
     * save observer fires.
     */
    private fun submitData() {
        if (mResponse.ztStatus == "2") {
            ZXDialogUtil.showYesNoDialog(this, "提示!",
                "是否确定${LocalDataAbnormalUtil.dataAbnormal(PreserveFeedBackReceipts.PRESERVE_FEEDBACK_TEXT, mResponse.ztStatus)}?", "确定", "取消",
                { dialog, _ ->
                    dialog.dismiss()
                    showLoadingDialog("正在提交...")
                    vm.saveFeedback(mResponse)
                }, { dialog, _ ->
                    dialog.dismiss()
                }, false)
        } else {
            showLoadingDialog("正在提交...")
            vm.saveFeedback(mResponse)
        }
    }

    /**
     * Taps are dispatched by the row's key. The safe cast means rows that are not DesignBaseBean,
     * or keys with no case here, do nothing.
     */
    override fun onViewClick(position: Int) {
        when ((contentList[position] as? DesignBaseBean)?.key) {
            "isOut" -> {
                (CommonSingleSelectDialog.newInstance(
                    "是否拖车外包",
                    PreserveReceipts.TYPE_TRAILER_TEXT
                ).apply {
                    mSelectBack = {
                        (contentList[position] as DesignSpinnerBean).let { bean ->
                            bean.valueText = it.name
                            bean.value = it.id
                            notifyDataChanged(position)
                        }
                    }
                }).show(supportFragmentManager, "isOutDialog")
            }
            "violation" -> {
                (CommonSingleSelectDialog.newInstance(
                    "是否有违章",
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_VIOLATION_TEXT
                ).apply {
                    // Each selection dialog writes both the chosen code and its label into the
                    // tapped bean and refreshes only that position.
                    mSelectBack = {
                        (contentList[position] as DesignSpinnerBean).let { bean ->
                            bean.value = it.id
                            bean.valueText = it.name
                            notifyDataChanged(position)
                        }
                    }
                }).show(supportFragmentManager, "violationDialog")
            }

            "procedures" -> {
                (CommonSingleSelectDialog.newInstance(
                    "手续是否齐全",
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_PROCEDURE_TEXT
                ).apply {
                    mSelectBack = {
                        (contentList[position] as DesignSpinnerBean).let { bean ->
                            bean.value = it.id
                            bean.valueText = it.name
                            notifyDataChanged(position)
                        }
                    }
                }).show(supportFragmentManager, "proceduresDialog")
            }

            "xzPrice" -> {
                // Runs when the price row is tapped, not when its text changes: it recomputes the
                // required flags of payObj and xzRemark from the current text. 0 makes both
                // optional and 80 makes both required; an index of -1 means the row is absent and
                // is skipped.
                val money = transitionMoney(
                    (contentList[position] as? DesignBaseBean)?.valueContent
                )
                val payObjPosition = getItemIndex("payObj")
                val xzRemarkPosition = getItemIndex("xzRemark")
                if (0.00 == money) {
                    if (payObjPosition != -1) {
                        (contentList[payObjPosition] as DesignSpinnerBean).required =
                            false
                        notifyDataChanged(payObjPosition)
                    }

                    if (xzRemarkPosition != -1) {
                        (contentList[xzRemarkPosition] as DesignTitleEditBean).required =
                            false
                        notifyDataChanged(xzRemarkPosition)
                    }
                } else {
                    if (payObjPosition != -1) {
                        (contentList[payObjPosition] as DesignSpinnerBean).required =
                            true
                        notifyDataChanged(payObjPosition)
                    }

                    if (xzRemarkPosition != -1) {
                        (contentList[xzRemarkPosition] as DesignTitleEditBean).required =
                            true
                        notifyDataChanged(xzRemarkPosition)
                    }
                }
            }

            "payObj" -> {
                (CommonSingleSelectDialog.newInstance(
                    "修正价支付对象", ReceiptsManagerUtil.REVISED_RATE_TEXT
                ).apply {
                    mSelectBack = {
                        (contentList[position] as DesignSpinnerBean).let { bean ->
                            bean.value = it.id
                            bean.valueText = it.name
                            notifyDataChanged(position)
                        }
                    }
                }).show(supportFragmentManager, "payObjDialog")
            }

            "auctionIdeas" -> {
                (CommonSingleSelectDialog.newInstance(
                    "车主参拍意愿",
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_WILLINGNESS_TEXT
                ).apply {
                    mSelectBack = {
                        (contentList[position] as DesignSpinnerBean).let { bean ->
                            bean.value = it.id
                            bean.valueText = it.name
                            notifyDataChanged(position)
                        }
                    }
                }).show(supportFragmentManager, "auctionIdeasDialog")
            }

            "ztStatus" -> {
                (CommonSingleSelectDialog.newInstance(
                    "车辆状态", statusList
                ).apply {
                    // Changing the status also updates the image and ownerCollection rows: each is
                    // required unless the chosen id is empty or "2". The bounds checks guard
                    // against getItemIndex not finding the row.
                    mSelectBack = {
                        (contentList[position] as DesignSpinnerBean).let { bean ->
                            bean.value = it.id
                            bean.valueText = it.name
                            notifyDataChanged(position)
                            val imagePosition = getItemIndex("image")
                            if (imagePosition >= 0 && imagePosition < contentList.size) {
                                (contentList[imagePosition] as DesignTitleBean).required = !it.id.isNullOrEmpty() && it.id != "2"
                                notifyDataChanged(imagePosition)
                            }

                            val ownerPosition = getItemIndex("ownerCollection")
                            if (ownerPosition >= 0 && ownerPosition < contentList.size) {
                                (contentList[ownerPosition] as DesignSpinnerBean).required = !it.id.isNullOrEmpty() && it.id != "2"
                                notifyDataChanged(ownerPosition)
                            }
                        }
                    }
                }).show(supportFragmentManager, "statusDialog")
            }

            "ownerCollection" -> {
                // Copies the plate and model currently typed into the rows into mCollection first,
                // so the collection screen gets edits that have not been saved yet.
                val carNoPosition = getItemIndex("carNo")
                val brandNoPosition = getItemIndex("brandNo")
                if (carNoPosition >= 0 && carNoPosition < contentList.size) {
                    mCollection.carNo = (contentList[carNoPosition] as DesignTitleEditBean).valueContent
                }
                if (brandNoPosition >= 0 && brandNoPosition < contentList.size) {
                    mCollection.brandNo = (contentList[brandNoPosition] as DesignTitleEditBean).valueContent
                }
                // The result comes back through the ownerCollectionSubmit event handled below, not
                // through an activity result.
                launchActivity(OwnerCollectionActivity.newInstance(this, mCollection, true))
            }
        }
    }

    /**
     * Runs on the main thread for the tag ownerCollectionSubmit and replaces mCollection as a
     * whole; onClickRightBtn then reads the payee fields from this new object.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "ownerCollectionSubmit")
    fun ownerCollection(intent: OwnerCollectionInfoIntent) {
        mCollection = intent
    }
}
