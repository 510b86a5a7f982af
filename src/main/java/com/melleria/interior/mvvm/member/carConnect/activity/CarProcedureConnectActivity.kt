/*
 * Shows, fills in and acts on the handover form for one car: the car id comes from the Intent,
 * onLoadData asks the view model for details, and showContent turns the response into rows of
 * contentList through addContent. versionStatus "1" picks the older layout family
 * (showVersionOneContent) and any other value picks the newer one (showVersionTwoContent); within
 * each, response.status chooses between an editable add form and read-only or partly editable
 * detail views. Toolbar and bottom-bar taps go to submitReceipts, auditReceipts or the cancel
 * dialog, which call the view model with an Int key. addSubscriptions registers an observer for
 * each key; every success shows a toast and closes the screen. mResponse is set only by
 * showContent and is read by every button handler, so those handlers depend on the details having
 * loaded first.
 */
package com.melleria.interior.mvvm.member.carConnect.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.itxca.spannablex.spannable
import com.melleria.basics.ktx.ChineseCapitalUtil
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.getHtmlToText
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.requst.CarProcedureConnectRequest
import com.melleria.interior.mode.bean.response.CarProcedureConnectResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.member.carConnect.viewmodel.CarProcedureConnectViewModel
import com.melleria.interior.util.CarProcedureConnectReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.zx.zxutils.ZXApp
import com.zx.zxutils.util.ZXDialogUtil
import java.math.BigDecimal

/**
 * 车辆手续交接单
 */
class CarProcedureConnectActivity : DesignReceiptsDocumentActivity<CarProcedureConnectViewModel>() {

    override fun getViewModel(): CarProcedureConnectViewModel = CarProcedureConnectViewModel()

    /**
     * addSubscriptions uses the four Int keys below to tell String results apart, so their values
     * must stay distinct; PASS and REJECT are also sent to vm.audit as the status value.
     */
    companion object {
        //车辆id
        const val INTENT_CAR_ID = "carId"

        private const val FLAG_SUBMIT = 11//提交

        private const val FLAG_CANCEL = 12//作废

        private const val PASS = 2

        private const val REJECT = 3

        // Only builds the Intent; the caller starts it. A null carId is passed through, and
        // onLoadData later sends it as an empty string.
        fun newInstance(activity: FragmentActivity, carId: String?): Intent {
            val intent = Intent(activity, CarProcedureConnectActivity::class.java)
            intent.putExtra(INTENT_CAR_ID, carId)
            return intent
        }
    }

    /**
     * Starts as "" but initData replaces it with the Intent extra, which is null when the extra is
     * missing.
     */
    private var mCarId: String? = ""

    /**
     * Assigned only in showContent; onClickRightBtn, onClickLeftBtn, submitReceipts, auditReceipts
     * and the wxMoney click all read it, so they must not run before the detail response arrives.
     */
    private lateinit var mResponse: CarProcedureConnectResponse


    override fun initData(savedInstanceState: Bundle?) {
        mCarId = intent.getStringExtra(INTENT_CAR_ID)
        // mCarId is assigned before the base initialisation runs, so any step inside
        // super.initData already sees the id.
        super.initData(savedInstanceState)
    }

    /**
     * Each observe call takes a result type, a key (null for the detail call), a success block, an
     * error block and, for the four actions, a start block. Every action shows a loading dialog on
     * start; on error it shows the message if there is one and hides the dialog; on success it
     * shows a toast, hides the dialog and closes the screen.
     */
    override fun addSubscriptions() {
        //详情data
        observe(CarProcedureConnectResponse::class.java, null, false, {
            // A response with null data is replaced by an empty response. Its null versionStatus
            // selects the newer layout and its null status selects the add form, so the user gets
            // a blank form instead of an error.
            showContent(it.data ?: CarProcedureConnectResponse())
        }, { showStatusError(it.msg) })
        //提交
        observe(String::class.java, FLAG_SUBMIT, false, {
            show("提交成功")
            dissLoadingDialog()
            killMyself()
        }, {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        }, {
            showLoadingDialog("提交中")
        })
        //作废
        observe(String::class.java, FLAG_CANCEL, false, {
            show("作废成功")
            dissLoadingDialog()
            killMyself()
        }, {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        }, {
            showLoadingDialog("作废中")
        })
        //通过
        observe(String::class.java, PASS, false, {
            show("已经通过")
            dissLoadingDialog()
            killMyself()
        }, {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        }, {
            showLoadingDialog("审核中")
        })
        //驳回
        observe(String::class.java, REJECT, false, {
            show("已经驳回")
            dissLoadingDialog()
            killMyself()
        }, {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        }, {
            showLoadingDialog("审核中")
        })
    }

    /**
     * Starts with an empty title; showContent and showVersionOneContent set the real title once
     * the data is known.
     */
    override fun getTitleText(): String = ""

    public override fun onLoadData() {
        // A missing car id is sent as an empty string rather than null.
        vm.getDetail(mCarId ?: "")
    }

    /**
     * An empty ordered map: no image types are registered here.
     */
    override fun getImagesType(): MutableMap<String, Int> = linkedMapOf()

    /**
     * Status null (new form) or "5" submits the form, status "4" approves it, and any other status
     * makes the right button do nothing.
     */
    override fun onClickRightBtn() {
        when (mResponse.status) {
            //新增或者客户拒绝
            null, "5" -> submitReceipts()
            //客户同意
            "4" -> auditReceipts(PASS)
        }
    }

    /**
     * Only status "4" reacts here, by rejecting; the reject path needs a non-empty checkRemark,
     * which auditReceipts enforces.
     */
    override fun onClickLeftBtn() {
        when (mResponse.status) {
            "4" -> auditReceipts(REJECT)
        }
    }

    /**
     * 提交
     *
     */
    private fun submitReceipts() {
        // The request starts as a copy of the read-only fields from the loaded response; the loop
        // below then adds the user-edited values, found by row key.
        val request = CarProcedureConnectRequest()
        request.also {
            it.id = mResponse.id
            it.carId = mResponse.carId
            it.auctionId = mResponse.auctionId
            it.isMWX = mResponse.isMWX
            it.tele = mResponse.tele
            it.tcName = mResponse.tcName
            it.idcardNo = mResponse.idcardNo
            it.bidTime = mResponse.bidTime
            it.carNo = mResponse.carNo
            it.brandNo = mResponse.brandNo
            it.engineNo = mResponse.engineNo
            it.vin = mResponse.vin
            it.content = mResponse.content
            it.memberName = mResponse.memberName
            it.memberRemark = mResponse.memberRemark
            it.picPath = mResponse.picPath
            it.totalMoney = mResponse.totalMoney
        }
        // Both builders collect image values as comma-separated strings. Only DesignImageBean rows
        // of type 2 are joined here, rows of type 1 go into separate file lists on the request,
        // and rows of any other type are skipped.
        val imgUrl = StringBuilder()
        val imgPath = StringBuilder()
        // Rows are matched by key, not position. If two rows share a scalar key, the later row's
        // value wins because each match overwrites the request field.
        contentList.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "carNoNum" -> {
                        request.carNoNum = it.valueContent
                    }
                    "card" -> {
                        request.card = it.valueContent
                    }
                    "keyNum" -> {
                        request.keyNum = it.valueContent
                    }
                    "imgPath" -> {
                        if (it is DesignImageBean) {
                            if (it.type == 2) {
                                imgPath.append(it.valueContent).append(",")
                            } else if (it.type == 1) {
                                // A null value is stored as an empty string, so the list length
                                // still matches the number of type 1 rows.
                                request.imgFiles.add(it.valueContent ?: "")
                            }
                        }
                    }
                    "imgUrl" -> {
                        if (it is DesignImageBean) {
                            if (it.type == 2) {
                                imgUrl.append(it.valueContent).append(",")
                            } else if (it.type == 1) {
                                request.wxFiles.add(it.valueContent ?: "")
                            }
                        }
                    }
                    "remark" -> {
                        request.remark = it.valueContent
                    }
                    "wxMoney" -> {
                        request.wxMoney = it.valueContent
                    }
                }
            }
        }
        // The three selections are checked in order (licence, plates, keys) and the first failure
        // stops the submit. A null selection is looked up as -1, so an untouched spinner fails the
        // check as long as the map has no -1 key.
        val drivingLicenseText: Map<*, *> = CarProcedureConnectReceipts.DRIVING_LICENSE_TEXT
        if (!drivingLicenseText.containsKey(request.card ?: -1) ) {
            show("请选择是否有车辆行驶证")
            return
        }
        val licencePlateText: Map<*, *> = CarProcedureConnectReceipts.LICENCE_PLATE_TEXT
        if (!licencePlateText.containsKey(request.carNoNum ?: -1)) {
            show("请选择车辆号牌数量")
            return
        }
        val keyNumText: Map<*, *> = CarProcedureConnectReceipts.KEY_NUM_TEXT
        if (!keyNumText.containsKey(request.keyNum ?: -1)) {
            show("请选择车钥匙数量")
            return
        }
        // The deposit is required only for versionStatus "1", where showAdd or showAccountReject
        // creates the wxMoney row; the newer layouts have no such row.
        if (mResponse.versionStatus == "1"
                && request.wxMoney.isNullOrEmpty()) {
            show("请输入会员过户押金")
            return
        }
        // Every version except "1" sends the image lists. For version "1" request.imgUrl and
        // request.imgPath keep whatever the request had when it was built.
        if (mResponse.versionStatus != "1") {
            if (imgUrl.isNotEmpty()) {
                // Example: two type 2 paper images "a" and "b" build "a,b,", and trimming the last
                // character leaves "a,b".
                imgUrl.deleteCharAt(imgUrl.length - 1)
            }
            if (imgPath.isNotEmpty()) {
                imgPath.deleteCharAt(imgPath.length - 1)
            }
            // At least one paper confirmation image is required, either as an entry in imgPath or
            // as a file in imgFiles. The chat screenshots under imgUrl are optional.
            if (imgPath.isBlank() && request.imgFiles.isEmpty()) {
                show("请添加纸质成交确认书图片")
                return
            }

            request.imgUrl = imgUrl.toString()
            request.imgPath = imgPath.toString()
        }
        // Sent under FLAG_SUBMIT, so the result reaches the submit observer in addSubscriptions.
        vm.save(FLAG_SUBMIT, request)
    }

    /**
     * Finds the checkRemark row by key. If several match, the last one wins; if none matches, the
     * remark stays empty.
     */
    private fun auditReceipts(status: Int) {
        var remark = ""
        contentList.forEach {
            if (it is DesignBaseBean) {
                if (it.key == "checkRemark") {
                    remark = it.valueContent ?: ""
                }
            }
        }
        // Only a rejection needs an opinion; approval goes ahead with an empty remark.
        if (status == REJECT && remark.isNullOrEmpty()) {
            show("请输入驳回意见")
            return
        }
        // Missing ids are sent as empty strings. addSubscriptions listens under PASS and REJECT,
        // the same values passed here as status.
        vm.audit(mResponse.carId ?: "", mResponse.id ?: "", status, remark ?: "")
    }

    /**
     * Rows are handled by their key, not their type. The three selection keys open a single-choice
     * dialog built from the same text map that submitReceipts checks against, and wxMoney
     * recomputes the rows that depend on the deposit.
     */
    override fun onViewClick(position: Int) {
        val base = contentList[position]
        if (base is DesignBaseBean) {
            when (base.key) {
                "keyNum" -> {
                    val dialog = CommonSingleSelectDialog.newInstance("钥匙数量",
                            CarProcedureConnectReceipts.KEY_NUM_TEXT)
                    dialog.setMSelectBack {
                        (base as DesignSpinnerBean).value=it.id
                        base.valueText=it.name
                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "keyNumDialog")
                }
                "carNoNum" -> {
                    val dialog = CommonSingleSelectDialog.newInstance("车辆号牌",
                            CarProcedureConnectReceipts.LICENCE_PLATE_TEXT)
                    dialog.setMSelectBack {
                        (base as DesignSpinnerBean).value=it.id
                        base.valueText=it.name
                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "licencePlateDialog")
                }
                "card" -> {
                    val dialog = CommonSingleSelectDialog.newInstance("是否有行驶证",
                            CarProcedureConnectReceipts.DRIVING_LICENSE_TEXT)
                    dialog.setMSelectBack {
                        (base as DesignSpinnerBean).value=it.id
                        base.valueText=it.name
                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "drivingLicenseDialog")
                }
                "wxMoney" -> {
                    // An empty deposit counts as "0.0". Example: deposit "200" and totalMoney
                    // "5000.00" make 5200.00 in the money row; an empty deposit with a null total
                    // gives 0.0.
                    val customCreditMoney = if (base.valueContent.isNullOrEmpty()) "0.0" else base.valueContent
                    val customCredit = BigDecimal(customCreditMoney)
                    val totalMoney = BigDecimal(mResponse.totalMoney ?: "0.0")
                    // getItemIndex looks a row up by key. The range check skips the update when
                    // the row is absent, as in showAdd, which has a wxMoney row but no money or
                    // content row.
                    var index = getItemIndex("money")
                    if (index >= 0 && index < contentList.size) {
                        // In the layouts that do have these keys, the money row is a
                        // DesignTitleTextBean and the content row a DesignNoteBean, which is what
                        // these casts need.
                        val bean = contentList[index] as DesignTitleTextBean
                        bean.value = customCredit.add(totalMoney).toString()
                        notifyDataChanged(index)
                    }
                    index = getItemIndex("content")
                    if (index >= 0 && index < contentList.size) {
                        val bean = contentList[index] as DesignNoteBean
                        // The contract text is rebuilt from the unchanged template in
                        // mResponse.content, so repeated edits replace the amount instead of
                        // stacking substitutions.
                        bean.title = getContentSpanned(customCredit, mResponse.content)
                        notifyDataChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Stores the response for the button handlers, adds the rows for its version, refreshes the
     * list, switches to the content state and sets the title for that version.
     */
    private fun showContent(response: CarProcedureConnectResponse) {
        mResponse = response
        when (response.versionStatus) {
            "1" -> {
                showVersionOneContent(response)
                notifyDataChanged(-1)
                showStatusContent()
                settingTitleText("车辆手续交接单")
            }
            else -> {
                showVersionTwoContent(response)
                notifyDataChanged(-1)
                showStatusContent()
                settingTitleText("成交确认书")
            }
        }
    }
    /**
     * Puts a "作废" action in the toolbar. Tapping it opens a yes/no dialog, and only the confirm
     * button calls vm.cancel under FLAG_CANCEL with the receipt id (empty if missing).
     */
    private fun settingCancel () {
        binding?.apply {
            interiorToolBar.setRightText("作废")
            interiorToolBar.setOnRightTextClick {
                ZXDialogUtil.showYesNoDialog(
                        this@CarProcedureConnectActivity,
                        "车辆手续交接单作废",
                        "是否要作废",
                        "作废",
                        "取消",
                        { dialog, which ->
                            //作废
                            vm.cancel(FLAG_CANCEL, mResponse.id ?: "")
                            dialog.dismiss()
                        },
                        { dialog, _ ->  dialog.dismiss() },
                        false)
            }
        }
    }

    /**
     * In the newer layout, a null status means a new form and any other status shows the read-only
     * detail with the cancel action.
     */
    private fun showVersionTwoContent(response: CarProcedureConnectResponse) {
        when (response.status) {
            //新增
            null -> showVersionTwoAdd(response)
            else -> {
                settingCancel()
                showVersionTwoDetail(response)
            }
        }
    }


    /**
     * 新增
     *
     * @param response
     */
    private fun showVersionTwoAdd(response: CarProcedureConnectResponse) {
        // The three selection rows start with a null value and empty text, so submitReceipts
        // rejects the form until each one is chosen in onViewClick.
        addContent(
                DesignSpinnerBean("车辆行驶证", "card", null, ""),
                DesignSpinnerBean("车辆号牌", "carNoNum", null, ""),
                DesignSpinnerBean("车钥匙", "keyNum", null, ""),
                DesignTitleTextBean(notModifyTitleSpan("提车人联系方式"),
                        "tele", notModifyContentSpan(response.tele), 10f),
                DesignTitleTextBean(notModifyTitleSpan("提车人姓名"),
                        "tcName", notModifyContentSpan(response.tcName)),
                DesignTitleTextBean(notModifyTitleSpan("提车人身份证"),
                        "idcardNo", notModifyContentSpan(response.idcardNo)),
                DesignTitleBean("纸质成交确认书", "imgPath", 10f, true),
        )
        // An existing imgPath is shown as one type 2 image without splitting on commas; without
        // one, an add tile comes first. One empty slot follows either way.
        if (!response.imgPath.isNullOrEmpty()) {
            addContent(
                    DesignImageBean("imgPath", response.imgPath, 0, 2,
                            "100506", true, null, 0, false),
                    *getEmptyImage("imgPath", "100506", 1).toTypedArray()
            )
        } else {
            addContent(
                    getDesignImageAdd("imgPath", "100506"),
                    *getEmptyImage("imgPath", "100506", 1).toTypedArray()
            )
        }
        addContent(
            DesignTitleBean("成交微信截图", "imgUrl", 10f, false),
        )
        if (!response.imgUrl.isNullOrEmpty()) {
            // Existing screenshots are split on commas into one image row each, followed by an add
            // tile. Example: "a,b" gives two image rows, then the add tile, then getEmptyImage
            // called with 3, the image count plus one.
            val images = response.imgUrl?.split(",")
            images?.forEach {
                addContent(DesignImageBean("imgUrl", it, 0, 2,
                            "100505", true, null, 0, false),)
            }
            addContent(
                    getDesignImageAdd("imgUrl", "100505"),
                    *getEmptyImage("imgUrl", "100505", (images ?: listOf()).size+1).toTypedArray()
            )
        } else {
            addContent(
                    getDesignImageAdd("imgUrl", "100505"),
                    *getEmptyImage("imgUrl", "100505", 1).toTypedArray()
            )
        }
        addContent(
            DesignTitleEditMultiLineBean("备注", "remark", "")
        )
        // These rows are editable, and onClickRightBtn sends status null to submitReceipts.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * 详情
     *
     * @param response
     */
    private fun showVersionTwoDetail(response: CarProcedureConnectResponse) {
        // The stored selection ids are turned back into text through
        // LocalDataAbnormalUtil.dataAbnormalChoose with the same maps the selection dialogs use.
        addContent(
            DesignTitleTextBean(notModifyTitleSpan("车辆行驶证"),
                "card", LocalDataAbnormalUtil.dataAbnormalChoose(CarProcedureConnectReceipts.DRIVING_LICENSE_TEXT,
                response.card)),
            DesignTitleTextBean(notModifyTitleSpan("车辆号牌"),
                "carNoNum",LocalDataAbnormalUtil.dataAbnormalChoose(CarProcedureConnectReceipts.
                LICENCE_PLATE_TEXT, response.carNoNum)),
            DesignTitleTextBean(notModifyTitleSpan("车钥匙"), "keyNum",LocalDataAbnormalUtil.dataAbnormalChoose(CarProcedureConnectReceipts.
            KEY_NUM_TEXT, response.keyNum)),
            DesignTitleTextBean(notModifyTitleSpan("提车人姓名"),
                "tcName", response.tcName),
            DesignTitleTextBean(notModifyTitleSpan("提车人联系方式"),
                "tele", response.tele),
            DesignTitleTextBean(notModifyTitleSpan("提车人身份证"),
                "idcardNo", response.idcardNo),
            DesignTitleBean(notModifyTitleSpan("纸质成交确认书"), "imgPath", 10f),
        )
        if (!response.imgPath.isNullOrEmpty()) {
            addContent(
                    DesignImageBean("imgPath", response.imgPath, 0, 2,
                            "100506", false, null, 0, false),
                    *getEmptyImage("imgPath", "100506", 1).toTypedArray()
            )
        }
        addContent(
            DesignTitleBean(notModifyTitleSpan("成交微信截图"), "imgUrl", 10f),
        )
        // Uses a blank check where the add form uses an empty check, so a whitespace-only imgUrl
        // shows no screenshot rows here.
        if (!response.imgUrl.isNullOrBlank()) {
            val images = response.imgUrl?.split(",")
            images?.forEach {
                addContent(
                        DesignImageBean("imgUrl", it, 0, 2,
                                "100505", false, null, 0, false),
                )
            }
            // With no add tile in the read-only view, the empty-slot count is just the number of
            // images.
            addContent(
                    getEmptyImage("imgUrl", "100505", (images
                            ?: listOf()).size)
            )
        }
        addContent(
            DesignTitleTextBean(notModifyTitleSpan("备注"),
                "remark", getHtmlToSpanned(response.remark))
        )
    }

    /**
     * Status null shows the add form, and "1" to "5" each add the cancel action, their own rows
     * and a status title. Any other status adds no rows.
     */
    private fun showVersionOneContent(response: CarProcedureConnectResponse) {
        when (response.status) {
            null -> showAdd(response)
            "1" -> {
                settingCancel()
                showSubmitDetail(response)
                settingTitleText("车辆手续交接单(已提交)")
            }
            "2" -> {
                settingCancel()
                showAuditPass(response)
                settingTitleText("车辆手续交接单(审核通过)")
            }
            "3" -> {
                settingCancel()
                showAuditReject(response)
                settingTitleText("车辆手续交接单(审核驳回)")
            }
            "4" -> {
                settingCancel()
                showAccountPass(response)
                settingTitleText("车辆手续交接单(客户同意)")
            }
            "5" -> {
                settingCancel()
                showAccountReject(response)
                settingTitleText("车辆手续交接单(客户拒绝)")
            }
        }
    }

    /**
     * 新增
     *@param response
     */
    private fun showAdd(response: CarProcedureConnectResponse) {
        addContent(
                DesignSpinnerBean("车辆行驶证", "card", null, ""),
                DesignSpinnerBean("车辆号牌", "carNoNum", null, ""),
                DesignSpinnerBean("车钥匙", "keyNum", null, "")
        )
        // When isMWX is "1" the deposit is shown fixed at "0"; otherwise it is an editable field
        // prefilled from response.wxMoney or left empty.
        if (response.isMWX == "1") {
            addContent(
                DesignTitleTextBean(notModifyTitleSpan("会员过户押金(¥)"),
                    "wxMoney", notModifyContentSpan("0")),
            )
        } else {
            addContent(
                    DesignTitleEditBean("会员过户押金(¥)", "wxMoney",
                             response.wxMoney ?: "", "请输入",
                            0f, true, true, 3)
            )
        }
        addContent(
                DesignTitleTextBean(notModifyTitleSpan("提车人联系方式"),
                        "tele",notModifyContentSpan(response.tele),10f),
                DesignTitleTextBean(notModifyTitleSpan("提车人姓名"),
                        "tcName", notModifyContentSpan(response.tcName)),
                DesignTitleTextBean(notModifyTitleSpan("提车人身份证"),
                        "idcardNo", notModifyContentSpan(response.idcardNo)),
                DesignTitleEditMultiLineBean("备注", "remark", "")
        )
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }


    /**
     * 提交
     *
     * @param response
     */
    private fun showSubmitDetail(response: CarProcedureConnectResponse) {
        showA(response)
    }


    /**
     * 客户同意
     *
     * @param response
     */
    private fun showAccountPass(response: CarProcedureConnectResponse) {
        // The customer-approved view uses the read-only summary built with isEdit true, then adds
        // the customer remark, video, pickup image and an editable opinion row.
        showA(response, true)
        addContent(
                DesignTitleTextBean(notModifyTitleSpan("客户备注"), "memberRemark",
                        notModifyContentSpan(response.memberRemark), 10f),
                DesignTitleBean(notModifyTitleSpan("提车视频"), "picPath"),
        )
        if (!response.picPath.isNullOrEmpty()) {
            addContent(
                    DesignImageBean("picPath", response.picPath, 0, 2,
                            "100503", false, null, 0, false),
                    *getEmptyImage("picPath", "100503", 1).toTypedArray()
            )
        }
        addContent(
                DesignTitleBean(notModifyTitleSpan("提车图片"), "imgUrl")
        )
        if (!response.imgUrl.isNullOrEmpty()) {
            addContent(
                    DesignImageBean("imgUrl", response.imgUrl, 0, 2,
                            "100504", false, null, 0, false),
                    *getEmptyImage("imgUrl", "100504", 1).toTypedArray()
            )
        }
        // auditReceipts reads this checkRemark field; only the "驳回必填" part of the label is drawn
        // in the highlight colour.
        addContent(
                DesignTitleEditBean(
                        spannable("意见(驳回必填)") {
                            color(ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff6600), "驳回必填")
                        },
                        "checkRemark",getHtmlToText(response.checkRemark),
                        isMust = false, marginTop = 10f)
        )
        // This bottom bar carries the reject and pass labels; for status "4", onClickLeftBtn and
        // onClickRightBtn turn them into REJECT and PASS audits.
        settingBottomAction(ReceiptsEditBottomConfig(3,
                R.string.string_reject, R.string.string_pass))
    }


    /**
     * 拒绝
     *
     * @param response
     */
    private fun showAccountReject(response: CarProcedureConnectResponse) {
        // The payable amount is the deposit plus the car price, with a missing price counted as
        // "0.0". The rows built here include the money and content keys that the wxMoney handler
        // in onViewClick rewrites.
        val customCredit = BigDecimal(response.wxMoneyText)
        val totalMoney = BigDecimal(response.totalMoney ?: "0.0")
        val finalMoney = customCredit.add(totalMoney)
        addContent(
                DesignTitleTextBean(notModifyTitleSpan("买受人(中标客户)"),
                        "memberName", notModifyContentSpan(response.memberName)),
                DesignTitleTextBean(notModifyTitleSpan("中标日期"),
                        "bidTime", notModifyContentSpan(response.bidTime)),
                DesignTitleTextBean(notModifyTitleSpan("车牌号"), "carNo",
                        notModifyContentSpan(response.carNo), 10f),
                DesignTitleTextBean(notModifyTitleSpan("车型号"), "bidTime",
                        notModifyContentSpan(response.brandNo)),
                DesignTitleTextBean(notModifyTitleSpan("车架号"),
                        "vin", notModifyContentSpan(response.vin)),
                DesignTitleTextBean(notModifyTitleSpan("发动机号"),
                        "engineNo", notModifyContentSpan(response.engineNo)),
                DesignSpinnerBean("车辆行驶证", "card", response.card, LocalDataAbnormalUtil.dataAbnormalChoose(CarProcedureConnectReceipts.DRIVING_LICENSE_TEXT,
                        response.card),10f),
                DesignSpinnerBean("车辆号牌", "carNoNum", response.carNoNum, LocalDataAbnormalUtil.dataAbnormalChoose(CarProcedureConnectReceipts.LICENCE_PLATE_TEXT,
                        response.carNoNum)),
                DesignSpinnerBean("车钥匙", "keyNum", response.keyNum, LocalDataAbnormalUtil.dataAbnormalChoose(CarProcedureConnectReceipts.KEY_NUM_TEXT,
                        response.keyNum))
        )
        // Same rule as in showAdd: the deposit is fixed when isMWX is "1" and editable otherwise,
        // now prefilled with the earlier amount.
        if (response.isMWX == "1") {
            addContent(
                DesignTitleTextBean(notModifyTitleSpan("会员过户押金(¥)"),
                    "wxMoney",notModifyContentSpan(customCredit.toString()))
            )
        } else {
            addContent(
                    DesignTitleEditBean("会员过户押金(¥)", "wxMoney",
                            customCredit.toString(), "请输入",
                            0f, true, true, 3)
            )
        }
        addContent(
                DesignTitleTextBean(notModifyTitleSpan("车辆合手价(¥)"),
                        "totalMoney", notModifyContentSpan(response.totalMoney)),
                DesignTitleTextBean(notModifyTitleSpan("提车人姓名"),
                        "tcName", notModifyContentSpan(response.tcName)),
                DesignTitleTextBean(notModifyTitleSpan("提车人联系方式"),
                        "tele", notModifyContentSpan(response.tele)),
                DesignTitleTextBean(notModifyTitleSpan("提车人身份证"),
                        "idcardNo", notModifyContentSpan(response.idcardNo)),
        DesignTitleTextBean(notModifyTitleSpan("应付款(含会员过户押金)"),
                "money", notModifyContentSpan(finalMoney.toString())),

                DesignTitleTextBean(notModifyTitleSpan("备注"), "remark",
                        notModifyContentSpan(getHtmlToSpanned(response.remark))),
                DesignTitleBean(notModifyTitleSpan("合同内容"), marginTop = 10f),
                DesignNoteBean(notModifyContentSpan(getContentSpanned(customCredit, response.content)),
                        "content", 0, R.color.color_ffffff, 0f)
        )
        addContent(
                DesignTitleTextBean(notModifyTitleSpan("客户备注"), "memberRemark",
                        notModifyContentSpan(response.memberRemark), 10f),
                DesignTitleBean(notModifyTitleSpan("提车视频"), "picPath"),
        )
        if (!response.picPath.isNullOrEmpty()) {
            addContent(
                    DesignImageBean("picPath", response.picPath, 0, 2,
                            "100503", false, null, 0, false),
                    *getEmptyImage("picPath", "100503", 1).toTypedArray()
            )
        }
        addContent(
                DesignTitleBean(notModifyTitleSpan("提车图片"), "imgUrl")
        )
        if (!response.imgUrl.isNullOrEmpty()) {
            addContent(
                    DesignImageBean("imgUrl", response.imgUrl, 0, 2,
                            "100504", false, null, 0, false),
                    *getEmptyImage("imgUrl", "100504", 1).toTypedArray()
            )
        }
        // With status "5", onClickRightBtn resubmits this form through submitReceipts, which reads
        // the card, carNoNum, keyNum and wxMoney rows built above.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * 审核同意
     *
     * @param response
     */
    private fun showAuditPass(response: CarProcedureConnectResponse) {
        // The approved view adds, after the summary, the same rows as showAuditReject, with the
        // audit opinion shown as read-only text.
        showA(response)
        addContent(
                DesignTitleTextBean(notModifyTitleSpan("客户备注"), "memberRemark",
                        response.memberRemark, 10f),
                DesignTitleBean(notModifyTitleSpan("提车视频"), "picPath"),
        )
        if (!response.picPath.isNullOrEmpty()) {
            addContent(
                    DesignImageBean("picPath", response.picPath, 0, 2,
                            "100503", false, null, 0, false),
                    *getEmptyImage("picPath", "100503", 1).toTypedArray()
            )
        }
        addContent(
                DesignTitleBean(notModifyTitleSpan("提车图片"), "imgUrl")
        )
        if (!response.imgUrl.isNullOrEmpty()) {
            addContent(
                    DesignImageBean("imgUrl", response.imgUrl, 0, 2,
                            "100504", false, null, 0, false),
                    *getEmptyImage("imgUrl", "100504", 1).toTypedArray()
            )
        }
        addContent(
                DesignTitleTextBean(notModifyTitleSpan("审核意见"),
                        "checkRemark", getHtmlToSpanned(response.checkRemark), 10f)
        )
    }

    /**
     * 审核拒绝
     *
     * @param response
     */
    private fun showAuditReject(response: CarProcedureConnectResponse) {
        showA(response)
        addContent(
                DesignTitleTextBean(notModifyTitleSpan("客户备注"), "memberRemark",
                        response.memberRemark, 10f),
                DesignTitleBean(notModifyTitleSpan("提车视频"), "picPath"),
        )
        if (!response.picPath.isNullOrEmpty()) {
            addContent(
                    DesignImageBean("picPath", response.picPath, 0, 2,
                            "100503", false, null, 0, false),
                    *getEmptyImage("picPath", "100503", 1).toTypedArray()
            )
        }
        addContent(
                DesignTitleBean(notModifyTitleSpan("提车图片"), "imgUrl")
        )
        if (!response.imgUrl.isNullOrEmpty()) {
            addContent(
                    DesignImageBean("imgUrl", response.imgUrl, 0, 2,
                            "100504", false, null, 0, false),
                    *getEmptyImage("imgUrl", "100504", 1).toTypedArray()
            )
        }
        addContent(
                DesignTitleTextBean(notModifyTitleSpan("审核意见"),
                        "checkRemark", getHtmlToSpanned(response.checkRemark), 10f)
        )
    }

    /**
     * Builds the read-only summary shared by the submitted, audited and customer-approved views.
     * With isEdit true each value is wrapped in notModifyContentSpan; otherwise the raw values are
     * used.
     */
    private fun showA(response: CarProcedureConnectResponse, isEdit: Boolean = false) {
        val customCredit = BigDecimal(response.wxMoneyText)
        // A null price becomes "0.0"; any other price passes through BigDecimal, so its text is
        // the parsed form of the value.
        val totalMoney = if (response.totalMoney == null) "0.0"
        else BigDecimal(response.totalMoney).toString()
        // Example: wxMoneyText "300" with a null totalMoney gives 300 + 0.0 = 300.0, because
        // BigDecimal addition keeps the larger scale.
        val finalMoney = customCredit.add(BigDecimal(totalMoney))
        if (isEdit) {
            addContent(
                    DesignTitleTextBean(notModifyTitleSpan("买受人(中标客户)"),
                            "memberName", notModifyContentSpan(response.memberName)),
                    DesignTitleTextBean(notModifyTitleSpan("中标日期"),
                            "bidTime", notModifyContentSpan(response.bidTime)),
                    DesignTitleTextBean(notModifyTitleSpan("车牌号"), "carNo",
                            notModifyContentSpan(response.carNo), 10f),
                    DesignTitleTextBean(notModifyTitleSpan("车型号"), "bidTime",
                            notModifyContentSpan(response.brandNo)),
                    DesignTitleTextBean(notModifyTitleSpan("车架号"),
                            "vin", notModifyContentSpan(response.vin)),
                    DesignTitleTextBean(notModifyTitleSpan("发动机号"),
                            "engineNo",notModifyContentSpan(response.engineNo)),
                    DesignTitleTextBean(notModifyTitleSpan("车辆行驶证"), "card",
                            notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormalChoose(CarProcedureConnectReceipts.DRIVING_LICENSE_TEXT,
                            response.card)), 10f),
                    DesignTitleTextBean(notModifyTitleSpan("车辆号牌"), "carNoNum",
                            notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormalChoose(CarProcedureConnectReceipts.LICENCE_PLATE_TEXT,
                            response.carNoNum))),
                    DesignTitleTextBean(notModifyTitleSpan("车钥匙"), "keyNum",
                            notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormalChoose(CarProcedureConnectReceipts.KEY_NUM_TEXT,
                                    response.keyNum))),
                    DesignTitleTextBean(notModifyTitleSpan("会员过户押金(¥)"),
                            "wxMoney",notModifyContentSpan(customCredit.toString())),
                    DesignTitleTextBean(notModifyTitleSpan("车辆合手价(¥)"),
                            "totalMoney", notModifyContentSpan(response.totalMoney)),
                    DesignTitleTextBean(notModifyTitleSpan("提车人姓名"),
                            "tcName", notModifyContentSpan(response.tcName)),
                    DesignTitleTextBean(notModifyTitleSpan("提车人联系方式"),
                            "tele", notModifyContentSpan(response.tele)),
                    DesignTitleTextBean(notModifyTitleSpan("提车人身份证"),
                            "idcardNo",  notModifyContentSpan(response.idcardNo)),
                    DesignTitleTextBean(notModifyTitleSpan("应付款(含会员过户押金)"),
                            "money", notModifyContentSpan(finalMoney.toString())),

                    DesignTitleTextBean(notModifyTitleSpan("备注"), "remark",
                            notModifyContentSpan(getHtmlToSpanned(response.remark))),
                    DesignTitleBean(notModifyTitleSpan("合同内容"),
                            marginTop = 10f),
                    DesignNoteBean(getContentSpanned(customCredit,
                            response.content), "content", 0, R.color.color_ffffff, 0f)
            )
        } else {
            addContent(
                    DesignTitleTextBean(notModifyTitleSpan("买受人(中标客户)"),
                            "memberName", response.memberName),
                    DesignTitleTextBean(notModifyTitleSpan("中标日期"),
                            "bidTime", response.bidTime),
                    DesignTitleTextBean(notModifyTitleSpan("车牌号"), "carNo",
                            response.carNo, 10f),
                    DesignTitleTextBean(notModifyTitleSpan("车型号"), "bidTime",
                            response.brandNo),
                    DesignTitleTextBean(notModifyTitleSpan("车架号"),
                            "vin", response.vin),
                    DesignTitleTextBean(notModifyTitleSpan("发动机号"),
                            "engineNo", response.engineNo),
                    DesignTitleTextBean(notModifyTitleSpan("车辆行驶证"), "card",
                            LocalDataAbnormalUtil.dataAbnormalChoose(CarProcedureConnectReceipts.DRIVING_LICENSE_TEXT,
                                    response.card), 10f),
                    DesignTitleTextBean(notModifyTitleSpan("车辆号牌"), "carNoNum",
                            LocalDataAbnormalUtil.dataAbnormalChoose(CarProcedureConnectReceipts.LICENCE_PLATE_TEXT,
                                    response.carNoNum)),
                    DesignTitleTextBean(notModifyTitleSpan("车钥匙"), "keyNum",
                            LocalDataAbnormalUtil.dataAbnormalChoose(CarProcedureConnectReceipts.KEY_NUM_TEXT,
                                    response.keyNum)),
                    DesignTitleTextBean(notModifyTitleSpan("会员过户押金(¥)"),
                            "wxMoney", customCredit.toString()),
                    DesignTitleTextBean(notModifyTitleSpan("车辆合手价(¥)"),
                            "totalMoney", response.totalMoney),
                    DesignTitleTextBean(notModifyTitleSpan("提车人姓名"),
                            "tcName", response.tcName),
                    DesignTitleTextBean(notModifyTitleSpan("提车人联系方式"),
                            "tele", response.tele),
                    DesignTitleTextBean(notModifyTitleSpan("提车人身份证"),
                            "idcardNo", response.idcardNo),
                    DesignTitleTextBean(notModifyTitleSpan("应付款(含会员过户押金)"),
                            "money", finalMoney.toString()),

                    DesignTitleTextBean(notModifyTitleSpan("备注"), "remark",
                            getHtmlToSpanned(response.remark)),
                    DesignTitleBean(notModifyTitleSpan("合同内容"),
                            marginTop = 10f),
                    DesignNoteBean(getContentSpanned(customCredit, response.content),
                            "content", 0, R.color.color_ffffff, 0f)
            )
        }
    }

    /**
     * Replaces every "%capitals%" in the contract template with the deposit written by
     * ChineseCapitalUtil.number2CNMontrayUnit followed by "(¥amount)", then renders the result as
     * HTML. A null template is passed to getHtmlToSpanned as null, with no substitution.
     */
    private fun getContentSpanned(wxMoney: BigDecimal, content: String?): Spanned {
        var html: String? = null
        if (content != null) {
            // The amount is added through BigDecimal's string form, so its scale shows: a deposit
            // of 200.0 reads "(¥200.0)".
            val asText = ChineseCapitalUtil.number2CNMontrayUnit(wxMoney) + "(¥" + wxMoney + ")"
            html = content.replace("%capitals%", asText)
        }
        return getHtmlToSpanned(html)
    }

}
