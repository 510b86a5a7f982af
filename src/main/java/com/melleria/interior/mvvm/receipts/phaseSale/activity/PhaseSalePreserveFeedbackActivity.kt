/*
 * Shows and submits an editable feedback form for the single record whose id arrives in the
 * launching intent. initData stores that id and builds the vehicle-status choices, onLoadData asks
 * the view model for the detail, and the PreserveFeedbackResponse observer hands it to
 * showFeedBack, which appends keyed rows to contentList. onViewClick opens a single-select dialog
 * per spinner key and keeps the required flags in step with the chosen values. onClickRightBtn
 * reads every row back by key, validates the values in a fixed order, copies them into mResponse
 * after a confirmation and submits; the String observer then reports the outcome. mResponse and
 * mCollection are lateinit and only set once showFeedBack has run.
 */
package com.melleria.interior.mvvm.receipts.phaseSale.activity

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
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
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
import com.melleria.interior.mvvm.receipts.phaseSale.viewmodel.PreserveFeedbackViewModel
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
 * 保全反馈单
 */
class PhaseSalePreserveFeedbackActivity : DesignReceiptsDocumentActivity<PreserveFeedbackViewModel>() {
    /**
     * newInstance only builds the Intent with the id stored under INTENT_PRE_ID; the caller
     * decides how to launch it.
     */
    companion object {
        const val INTENT_PRE_ID = "preId"
        fun newInstance(activity: FragmentActivity, preId: String): Intent {
            val intent = Intent(activity, PhaseSalePreserveFeedbackActivity::class.java)
            intent.putExtra(INTENT_PRE_ID, preId)
            return intent
        }
    }

    /**
     * Assigned in showFeedBack and overwritten field by field on a confirmed submit, so
     * saveFeedBackSuccess sees the submitted status; reading it before the detail loads throws, as
     * with any unset lateinit.
     */
    lateinit var mResponse: PreserveFeedbackResponse //保全反馈数据
    /**
     * Starts as the response's ownerCollection and is replaced whole by the ownerCollectionSubmit
     * event; onClickRightBtn reads the payee fields from here, not from any row.
     */
    private lateinit var mCollection: OwnerCollectionInfoIntent
    var mPreId: String = ""
    /**
     * The status codes offered in the status dialog; statusList is a LinkedHashMap, so the dialog
     * lists them in this order.
     */
    private val usePreserveStatus = arrayOf("0", "1", "2", "6")
    /**
     * Maps each code in usePreserveStatus to its display text, filled once in initData.
     */
    private val statusList = LinkedHashMap<String, String>()

    override fun getViewModel(): PreserveFeedbackViewModel {
        return PreserveFeedbackViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Read before super.initData so the id is already in place for anything the base class
        // runs during that call.
        mPreId = intent.getStringExtra(INTENT_PRE_ID).toString()
        super.initData(savedInstanceState)
        // For example, the four codes "0", "1", "2" and "6" each get the text that
        // dataAbnormalStatus returns for them from PRESERVE_FEEDBACK_TEXT.
        for (key in usePreserveStatus) {
            statusList[key] =
                LocalDataAbnormalUtil.dataAbnormalStatus(PreserveFeedBackReceipts.PRESERVE_FEEDBACK_TEXT, key)
        }
    }

    override fun addSubscriptions() {
        // A success with null data still renders the form from an empty PreserveFeedbackResponse;
        // a failure shows the error state with the message, or "" when there is none.
        observe(PreserveFeedbackResponse::class.java, success = {
            showFeedBack(it.data ?: PreserveFeedbackResponse())
        }, fail = {
            showStatusError(it.msg ?: "")
        }, loading = {})

        // The String result belongs to the save call: success closes the screen and failure
        // dismisses the loading dialog and shows the message.
        observe(String::class.java, success = {
            saveFeedBackSuccess()
        }, fail = {
            saveFeedBackError(it.msg ?: "")
        }, loading = {})
    }

    /**
     * Rows are appended in display order, and each key string given here is the one
     * onClickRightBtn and onViewClick match on, so renaming a key means changing it in all three
     * places.
     */
    private fun showFeedBack(response: PreserveFeedbackResponse) {
        mResponse = response
        mCollection = response.ownerCollection

        addContent(
            DesignTitleEditBean(
                "车牌号",
                "carNo",
                response.carNo
            )
        )
        addContent(
            DesignTitleEditBean(
                "车辆型号",
                "brandNo",
                response.brandNo
            )
        )
        addContent(
            DesignTitleEditBean(
                "车主过户押金(¥)",
                "transferMon",
                response.transferMon,
                inputType = 3,
            )
        )
        addContent(
            DesignTitleEditBean(
                "定损员",
                "comLinkMan",
                response.comLinkMan,
                marginTop = 10f
            )
        )
        addContent(
            DesignTitleEditBean(
                "定损员电话",
                "comlinktele",
                response.comlinktele,
                inputType = 2
            )
        )
        // Each spinner row carries the stored code plus display text looked up from the same table
        // its dialog later offers; auctionIdeas uses dataAbnormal while the other two use
        // dataAbnormalChoose.
        addContent(
            DesignSpinnerBean(
                "手续是否齐全",
                "procedures",
                response.procedures,
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_PROCEDURE_TEXT,
                    response.procedures
                ),
            ),
            DesignNoteBean(
                "手续齐全指过户必需手续齐全，含登记证书、行驶证、交强险保单、身份证复印件或营业执照复印件，如不齐全，则选择“否”，请尽快联系车主补齐，以免耽误会员过户。",
                "proceduresNote"
            ),
            DesignSpinnerBean(
                "是否有违章",
                "violation",
                response.violation,
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_VIOLATION_TEXT,
                    response.violation
                ),
            ),
            DesignNoteBean(
                "违章情况以12123车辆状态截图为准，如有违章则选择“是”请尽快联系车主，以免耽误过户。",
                "violationNote"
            ),
            DesignSpinnerBean(
                "车主参拍意愿",
                "auctionIdeas",
                response.auctionIdeas,
                LocalDataAbnormalUtil.dataAbnormal(
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_WILLINGNESS_TEXT,
                    response.auctionIdeas
                ),
            ),
        )
        // A null assistfee is shown as "0", so that field passes the empty check on submit unless
        // the user clears it.
        addContent(
            DesignSpinnerBean(
                "车辆状态",
                "ztStatus",
                response.ztStatus,
                LocalDataAbnormalUtil.dataAbnormalStatus(
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_TEXT,
                    response.ztStatus
                ),
                marginTop = 10f,
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("入库机构"),
                "comName",
                notModifyContentSpan(response.comName),
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("档案编号"),
                "carCode",
                notModifyContentSpan(response.carCode),
            ),
            DesignTitleEditBean(
                "预估保全金额",
                "assistfee",
                response.assistfee ?: "0",
                "请输入",
                inputType = 4
            ),
            DesignTitleEditBean(
                "反馈内容",
                "remark",
                response.remark.getHtmlToSpanned(),
                marginTop = 10f
            )
        )
        // The photo section is required unless the loaded status is "2"; choosing a status in the
        // ztStatus dialog updates this flag afterwards.
        addContent(
            DesignTitleBean(
                "图片上传",
                "image",
                isRequired = response.ztStatus != "2"
            ),
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_procedure,
                R.string.string_phase_sale_procedure,
                mPreId,
                101,
                false,
                DocumentUtil.IMAGE_PHASE_SALE_FEEDBACK_MAP
            ),
        )
        addContent(getDesignImageUploadEmpty(1))
        // Parsed once here to set the required flags of the payment target, reason and photo
        // title: if the text reads as 0.0, all three start optional.
        val xzPrice = response.xzPrice.transitionMoney()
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
            ),
            DesignNoteBean(getString(R.string.string_revised_rate_note), "note"),
            DesignSpinnerBean(
                "修正价支付对象",
                "payObj",
                response.payObj,
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    ReceiptsManagerUtil.REVISED_RATE_TEXT,
                    response.payObj
                ), isMust = xzPrice != 0.0
            ),
            DesignTitleEditBean(
                "修正原因",
                "xzRemark",
                response.xzRemark.getHtmlToSpanned(),
                isMust = xzPrice != 0.0
            ),
            DesignTitleBean(
                "上传图片",
                "picth",
                isRequired = xzPrice != 0.0
            ),
        )
        // picth holds comma-separated paths with empty pieces dropped, so "a.jpg,,b.jpg" gives two
        // images and null gives none; these rows use type 2, which onClickRightBtn sorts into
        // files.
        val photoList = response.picth?.split(",")?.filter { it.isNotEmpty() } ?: arrayListOf()
        for (image in photoList) {
            addContent(DesignImageBean("picth", image, type = 2, systemType = "-1", isEdit = true))
        }
        // The add tile goes after the existing images, and the count passed to getEmptyImage is
        // the number of images plus one.
        addContent(getDesignImageAdd("picth", "-1"))
        addContent(getEmptyImage("picth", "-1", photoList.size + 1))
        // This row holds no value of its own: the payee details live in mCollection and are opened
        // through onViewClick; it is required unless the loaded status is "2".
        addContent(
            DesignSpinnerBean(
                "车主(受托人)收款信息",
                "ownerCollection",
                "",
                "@100000@",
                marginTop = 10f,
                isMust = response.ztStatus != "2"
            )
        )
        // Called once after every row has been appended, and only then is the content state shown.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * 提交成功：通知列表刷新状态并关闭页面
     */
    private fun saveFeedBackSuccess() {
        // Maps the submitted status for the list: "0" or "6" gives "1", "1" gives "4", and
        // anything else, "2" included, gives "3".
        val status = when (mResponse.ztStatus) {
            "0", "6" -> "1"
            "1" -> "4"
            else -> "3"
        }
        // Posted under the "carListStatusRefresh" tag with the record id so the list can update
        // that entry without reloading.
        postEventBus(CarListStatusEvent(mPreId, status), "carListStatusRefresh")
        showMessage("提交成功")
        dissLoadingDialog()
        // The loading dialog opened by submitData is dismissed first, then the screen closes.
        killMyself()
    }

    /**
     * Only dismisses the loading dialog and shows the message; the form and mResponse keep the
     * values already copied in.
     */
    private fun saveFeedBackError(msg: String) {
        dissLoadingDialog()
        showMessage(msg)
    }

    /**
     * The detail arrives asynchronously through the PreserveFeedbackResponse observer registered
     * in addSubscriptions.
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
     * Gathers every value from the rows, stops at the first failing check with a message, and only
     * copies the values into mResponse once the user confirms.
     */
    override fun onClickRightBtn() {
        var carCode: String? = null   //档案编号
        var carNo: String? = null   //车牌号
        var brandNo: String? = null     //车辆型号
        var transferMon: String? = null    //车主过户押金
        // The payee fields are a snapshot of mCollection at click time, whatever the collection
        // screen last posted.
        var memberCarName: String? = mCollection.memberCarName      //车主收款信息
        var memberCarTele: String? = mCollection.memberCarTele      //车主收款信息
        var skName: String? = mCollection.skName      //车主收款信息
        var memberCarBankNo: String? = mCollection.memberCarBankNo      //车主收款信息
        var memberCarBankName: String? = mCollection.memberCarBankName      //车主收款信息
        var carMoneyObj: String? = mCollection.carMoneyObj        //车主收款信息

        // comId has no row and the comName row is read-only text, so both are carried over from
        // the loaded response.
        var comId: String? = mResponse.comId
        var comName: String? = mResponse.comName      //入库机构
        var comLinkMan: String? = null      //定损员
        var comlinktele: String? = null      //定损员电话
        var ztStatus: String? = null      //车辆状态
        var xzPrice: String? = null      //  修正价
        var payObj: String? = null      //  修正价支付对象
        var remark: String? = null      //  反馈内容
        var procedures: String? = null      //手续齐全
        var violation: String? = null      //是否有违章
        var assistfee: String? = null     //预估保全金额
        var xzRemark: String? = null       // 修正金额原因
        var auctionIdeas: String? = null       // 车主参拍意愿
        // Images with type 1 go to picthList and are joined into picth; type 2, used by
        // showFeedBack for images from the response, go to files.
        val picthList = arrayListOf<String>()     //修正金额图片
        val fileList = arrayListOf<String>()    // 已有的图片
        // Every row is cast to DesignBaseBean, so contentList must only hold that type for this
        // loop to run.
        for (content in contentList) {
            val bean = content as DesignBaseBean
            // Rows with other keys, such as the notes, are ignored; if two rows shared a key, the
            // later one would win.
            when (bean.key) {
                "carNo" -> carNo = bean.valueContent
                "brandNo" -> brandNo = bean.valueContent
                "transferMon" -> transferMon = bean.valueContent
                "comLinkMan" -> comLinkMan = bean.valueContent
                "comlinktele" -> comlinktele = bean.valueContent
                "ztStatus" -> ztStatus = bean.valueContent
                "xzPrice" -> xzPrice = bean.valueContent
                "payObj" -> payObj = bean.valueContent
                "remark" -> remark = bean.valueContent
                "procedures" -> procedures = bean.valueContent
                "assistfee" -> assistfee = bean.valueContent
                "violation" -> violation = bean.valueContent
                "xzRemark" -> xzRemark = bean.valueContent
                "auctionIdeas" -> auctionIdeas = bean.valueContent
                "picth" -> {
                    if (bean is DesignImageBean) {
                        if (bean.type == 2) {
                            fileList.add(bean.imagePath ?: "")
                        } else if (bean.type == 1) {
                            picthList.add(bean.imagePath ?: "")
                        }
                    }
                }
                "carCode" -> carCode = bean.valueContent
            }
        }
        // Checks run in this order and each failure returns before the confirmation dialog, so
        // nothing is submitted.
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
        // Unlike the neighbouring empty checks this is a blank check, so "  " is rejected as well
        // as "".
        if (transferMon.isNullOrBlank()) {
            show("请输入车主过户押金")
            return
        }

        // Only negative amounts are rejected: "0" passes and "-5" fails.
        if (transferMon.transitionMoney() < 0) {
            show("请输入有效的车主过户押金")
            return
        }
        if (comlinktele.isNullOrEmpty()) {
            show("请输入定损员电话")
            return
        }
        // A spinner code passes only if it is found by `in` in the same table the dialog offers,
        // so an unset or unknown code is rejected.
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
        // The status is only checked for null, not against statusList.
        if (ztStatus == null) {
            show("请选择车辆状态")
            return
        }
        if (assistfee.isNullOrEmpty()) {
            show("请输入预估保全金额")
            return
        }
        if (remark.isNullOrEmpty()) {
            show("请输入反馈内容")
            return
        }
        // 车辆状态不为"2"时，需要校验车主收款信息
        if (ztStatus != "2") {
            // 检查车主收款信息是否填写完整
            if (memberCarName.isNullOrEmpty()) {
                show("请补全车主(受托人)收款人信息")
                return
            }
            if (memberCarTele.isNullOrEmpty() || skName.isNullOrEmpty() || memberCarBankNo.isNullOrEmpty() || memberCarBankName.isNullOrEmpty() || carMoneyObj.isNullOrEmpty()) {
                show("请补全车主(受托人)收款人信息")
                return
            }
        }

        // A correction price must always be entered, even when zero: "" fails, "0" passes.
        if (xzPrice.isNullOrEmpty()) {
            show("请输入修正价")
            return
        }
        // A zero correction price skips the payment target, reason and image checks. The text
        // is read through transitionMoney here, the same as on the rest of this screen.
        if (xzPrice.transitionMoney() != 0.0) {
            // The payment target is only checked for null here, unlike the three spinners above.
            if (payObj == null) {
                show("请选择支付对象")
                return
            }
            if (xzRemark.isNullOrBlank()) {
                show("请填写修正价原因")
                return
            }
            // Either a newly added image or one loaded from the response is enough.
            if (picthList.isEmpty() && fileList.isEmpty()) {
                show("请添加图片")
                return
            }
        }
        // Values reach mResponse only in the positive callback, so cancelling leaves the loaded
        // data untouched.
        ZXDialogUtil.showYesNoDialog(this, "提交确认",
            "请仔细核对反馈的信息及车辆状态，确认无误后再进行提交。", "确认提交", "取消",
            { dialog, _ ->
                dialog.dismiss()
                mResponse.carCode = carCode
                mResponse.carNo = carNo
                mResponse.brandNo = brandNo
                mResponse.transferMon = transferMon
                mResponse.memberCarName = memberCarName
                mResponse.memberCarTele = memberCarTele
                mResponse.skName = skName
                mResponse.memberCarBankNo = memberCarBankNo
                mResponse.memberCarBankName = memberCarBankName
                mResponse.carMoneyObj = carMoneyObj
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
                mResponse.assistfee = assistfee
                mResponse.xzRemark = xzRemark
                mResponse.auctionIdeas = auctionIdeas
                // Only type 1 paths are joined, e.g. two images give "x.jpg,y.jpg"; loaded images
                // are sent separately in files.
                mResponse.picth = picthList.joinToString(",")//修正金额图片
                mResponse.files = fileList
                submitData()
            },
            { dialog, _ ->
                dialog.dismiss()
            })
    }

    /**
     * Status "2" needs a second confirmation naming the status text from dataAbnormal; every other
     * status submits at once.
     */
    private fun submitData() {
        if (mResponse.ztStatus == "2") {
            ZXDialogUtil.showYesNoDialog(this, "提示!", "是否确定${
                LocalDataAbnormalUtil.dataAbnormal(
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_TEXT,
                    mResponse.ztStatus
                )
            }?",
                "确定",
                "取消",
                { dialog, _ ->
                    dialog.dismiss()
                    // The loading dialog opened here is closed by saveFeedBackSuccess or
                    // saveFeedBackError.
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
     * Dispatches on the clicked row's key; rows that are not DesignBaseBean do nothing.
     */
    override fun onViewClick(position: Int) {
        val bean = contentList[position]
        if (bean !is DesignBaseBean) {
            return
        }
        when (bean.key) {
            "ownerCollection" -> {
                // The current plate and model text are copied into mCollection so the collection
                // screen sees edits made here; the range checks skip a copy when an index falls
                // outside the list, such as -1.
                val carNoIndex = getItemIndex("carNo")
                val brandNoIndex = getItemIndex("brandNo")

                if (carNoIndex in 0..<contentList.size) {
                    mCollection.carNo =
                        (contentList[carNoIndex] as DesignTitleEditBean).valueContent
                }
                if (brandNoIndex in 0..<contentList.size) {
                    mCollection.brandNo =
                        (contentList[brandNoIndex] as DesignTitleEditBean).valueContent
                }
                // Nothing is read back here: the result comes later through the
                // ownerCollectionSubmit event.
                launchActivity(OwnerCollectionActivity.newInstance(this, mCollection, true))
            }

            "auctionIdeas" -> {
                val singleDialog = CommonSingleSelectDialog.newInstance(
                    "车主参拍意愿",
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_WILLINGNESS_TEXT
                )
                // The dialog callback writes the chosen id and name into the row at the position
                // captured when it was opened, then redraws just that row.
                singleDialog.mSelectBack = {
                    (contentList[position] as DesignSpinnerBean).value = it.id
                    (contentList[position] as DesignSpinnerBean).valueText = it.name
                    notifyDataChanged(position)
                }
                singleDialog.show(supportFragmentManager, "auctionIdeasDialog")
            }

            "isOut" -> { //是否拖车外包
                val singleDialog = CommonSingleSelectDialog.newInstance(
                    "是否拖车外包",
                    PreserveReceipts.TYPE_TRAILER_TEXT,
                )
                singleDialog.mSelectBack = {
                    (contentList[position] as DesignSpinnerBean).valueText = it.name
                    (contentList[position] as DesignSpinnerBean).value = it.id
                    notifyDataChanged(position)
                }
                singleDialog.show(supportFragmentManager, "isOutDialog")
            }

            "ztStatus" -> { //车辆状态
                val singleDialog = CommonSingleSelectDialog.newInstance(
                    "车辆状态",
                    statusList
                )
                // Besides the status row, the callback toggles the required flags of the photo
                // title and payee rows: id "2" makes both optional, any other id makes them
                // required.
                singleDialog.mSelectBack = {
                    (contentList[position] as DesignSpinnerBean).value = it.id
                    (contentList[position] as DesignSpinnerBean).valueText = it.name
                    notifyDataChanged(position)

                    //车辆状态为"2"时，图片上传和车主收款信息改为非必填
                    val index = getItemIndex("image")
                    if (index in 0..<contentList.size) {
                        (contentList[index] as DesignTitleBean).required = it.id != "2"
                        notifyDataChanged(index)
                    }

                    val indexCollection = getItemIndex("ownerCollection")
                    if (indexCollection in 0..<contentList.size) {
                        (contentList[indexCollection] as DesignSpinnerBean).required = it.id != "2"
                        notifyDataChanged(indexCollection)
                    }
                }
                singleDialog.show(supportFragmentManager, "statusDialog")
            }

            "procedures" -> { //手续是否齐全
                val singleDialog = CommonSingleSelectDialog.newInstance(
                    "手续是否齐全",
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_PROCEDURE_TEXT
                )
                singleDialog.mSelectBack = {
                    (contentList[position] as DesignSpinnerBean).value = it.id
                    (contentList[position] as DesignSpinnerBean).valueText = it.name
                    notifyDataChanged(position)
                }
                singleDialog.show(supportFragmentManager, "proceduresDialog")
            }

            "violation" -> { //是否有违章
                val singleDialog = CommonSingleSelectDialog.newInstance(
                    "是否有违章",
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_VIOLATION_TEXT
                )
                singleDialog.mSelectBack = {
                    (contentList[position] as DesignSpinnerBean).value = it.id
                    (contentList[position] as DesignSpinnerBean).valueText = it.name
                    notifyDataChanged(position)
                }
                singleDialog.show(supportFragmentManager, "violationDialog")
            }

            "payObj" -> { //修正价支付对象
                val singleDialog = CommonSingleSelectDialog.newInstance(
                    "修正价支付对象",
                    ReceiptsManagerUtil.REVISED_RATE_TEXT
                )
                singleDialog.mSelectBack = {
                    (contentList[position] as DesignSpinnerBean).value = it.id
                    (contentList[position] as DesignSpinnerBean).valueText = it.name
                    notifyDataChanged(position)
                }
                singleDialog.show(supportFragmentManager, "payObjDialog")
            }

            "xzPrice" -> { //修正价
                // Required flags are recomputed from the row's current text each time this row is
                // clicked, using the same 0.0 test as showFeedBack and onClickRightBtn.
                val xzPrice = bean.valueContent.transitionMoney()
                var payObjIndex = getItemIndex("payObj")
                var xzRemarkIndex = getItemIndex("xzRemark")

                if (xzPrice == 0.0) {
                    if (payObjIndex != -1) {
                        (contentList[payObjIndex] as DesignSpinnerBean).required = false
                        notifyDataChanged(payObjIndex)
                    }

                    if (xzRemarkIndex != -1) {
                        (contentList[xzRemarkIndex] as DesignTitleEditBean).required = false
                        notifyDataChanged(xzRemarkIndex)
                    }
                } else {
                    if (payObjIndex != -1) {
                        (contentList[payObjIndex] as DesignSpinnerBean).required = true
                        notifyDataChanged(payObjIndex)
                    }

                    if (xzRemarkIndex != -1) {
                        (contentList[xzRemarkIndex] as DesignTitleEditBean).required = true
                        notifyDataChanged(xzRemarkIndex)
                    }
                }
                // Image rows also use the key "picth", so only a DesignTitleBean with that key
                // counts; the last such row found is used.
                var index = -1
                contentList.forEachIndexed { i, designBaseBean ->
                    if (designBaseBean is DesignTitleBean && designBaseBean.key == "picth") {
                        index = i
                    }
                }
                if (index in 0..<contentList.size) {
                    (contentList[index] as DesignTitleBean).required = xzPrice != 0.0
                    notifyDataChanged(index)
                }
            }
        }
    }

    /**
     * 车主收款信息收款
     */
    @Subscriber(tag = "ownerCollectionSubmit", mode = ThreadMode.MAIN)
    fun ownerCollection(intent: OwnerCollectionInfoIntent) {
        // Replaces the whole payee record with the one posted under "ownerCollectionSubmit",
        // delivered on the main thread; the next submit reads these values.
        this.mCollection = intent
    }
}
