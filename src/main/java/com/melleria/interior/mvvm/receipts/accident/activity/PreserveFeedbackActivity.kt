/*
 * Loads one preservation feedback record, shows it as an editable form, and submits the edited
 * record. The record id from the intent drives the detail request in onLoadData. The
 * PreserveFeedbackResponse observer builds a list of keyed beans from the reply. Taps go through
 * onViewClick to selection dialogs that write back into those beans. The right button reads every
 * bean by key, checks the values in a fixed order, and after a confirmation dialog copies them
 * onto the stored response and saves it. On success the String observer posts a list status event
 * and closes the screen. mResponse and mCollection are lateinit and set only by showFeedBack, so
 * the click handlers that read them need the detail to have loaded first.
 */
package com.melleria.interior.mvvm.receipts.accident.activity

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
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.common.dialog.CommonWarehouseDialog
import com.melleria.interior.mvvm.receipts.accident.viewmodel.PreserveFeedbackViewModel
import com.melleria.interior.mvvm.receipts.general.activity.OwnerCollectionActivity
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.PreserveFeedBackReceipts
import com.melleria.interior.util.PreserveReceipts
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXDialogUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class PreserveFeedbackActivity : DesignReceiptsDocumentActivity<PreserveFeedbackViewModel>() {
    companion object {
        const val INTENT_PRE_ID = "preId"
        /**
         * Builds the launch intent; the id stored under INTENT_PRE_ID is read back in initData.
         */
        fun newInstance(activity: FragmentActivity, preId: String): Intent {
            val intent = Intent(activity, PreserveFeedbackActivity::class.java)
            intent.putExtra(INTENT_PRE_ID, preId)
            return intent
        }
    }

    /**
     * Stays empty until initData. It is used both as the id for the detail request and as the id
     * in the status event posted after a successful save.
     */
    private var mPreId = ""

    override fun getViewModel(): PreserveFeedbackViewModel = PreserveFeedbackViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so mPreId is never null. It is assigned before
        // super.initData runs.
        mPreId = intent.getStringExtra(INTENT_PRE_ID).orEmpty()
        super.initData(savedInstanceState)
        // Fills statusList with the four codes in usePreserveStatus, each mapped to its label from
        // the feedback status table. Because the map is linked, the vehicle status dialog lists
        // them in the order "0", "1", "2", "6".
        usePreserveStatus.forEach {
            statusList[it] = LocalDataAbnormalUtil.dataAbnormalStatus(
                PreserveFeedBackReceipts.PRESERVE_FEEDBACK_TEXT,
                it
            )
        }
    }

    override fun addSubscriptions() {
        // If the detail reply carries null data, the form is still built from an empty response. A
        // failed request shows the status error view with the server message instead.
        observe(PreserveFeedbackResponse::class.java, success = {
            showFeedBack(it.data ?: PreserveFeedbackResponse())
        }, fail = {
            showStatusError(it.msg.orEmpty())
        }, loading = {})
        // Save replies arrive typed as String. Success and failure both dismiss the loading dialog
        // opened in the confirm callback.
        observe(String::class.java, success = {
            saveFeedBackSuccess()
        }, fail = {
            saveFeedBackError(it.msg.orEmpty())
        }, loading = {})
    }

    /**
     * Set by showFeedBack and reused as the object sent to saveFeedback. The confirm callback
     * overwrites its fields with the form values.
     */
    private lateinit var mResponse: PreserveFeedbackResponse
    /**
     * Starts as the response's owner collection. It is replaced whenever an ownerCollectionSubmit
     * event arrives, and onClickRightBtn reads the payee fields from it.
     */
    private lateinit var mCollection: OwnerCollectionInfoIntent
    /**
     * Each bean gets a key, and onClickRightBtn and onViewClick find their rows only through that
     * key. Renaming a key here without changing those two methods would drop the value from
     * submission or stop its dialog from opening.
     */
    private fun showFeedBack(response: PreserveFeedbackResponse) {
        this.mResponse = response
        this.mCollection = response.ownerCollection
        addContent(DesignTitleEditBean("车牌号", "carNo", value = response.carNo))
        addContent(DesignTitleEditBean("车辆型号", "brandNo", value = response.brandNo))
        addContent(DesignTitleEditBean("定损员", "comLinkMan", value = response.comLinkMan, marginTop = 10F))
        addContent(DesignTitleEditBean("定损员电话", "comlinktele", value = response.comlinktele, inputType = 2))
        // Labels for stored codes are looked up in the same tables that the onViewClick dialogs
        // offer. A saved code therefore shows the text the dialog would have written.
        addContent(
            DesignSpinnerBean(
                "手续是否齐全",
                "procedures",
                value = response.procedures,
                valueText = LocalDataAbnormalUtil.dataAbnormalChoose(
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_PROCEDURE_TEXT,
                    response.procedures
                )
            ),
            DesignNoteBean(
                "手续齐全指过户必需手续齐全，含登记证书、行驶证、交强险保单、身份证复印件或者营业执照复印件，如不齐全，则选择“否”，请尽快联系车主补齐，以免耽误会员过户。",
                key = "proceduresNote"
            ),
            DesignSpinnerBean(
                "是否有违章",
                key = "violation",
                value = response.violation,
                valueText = LocalDataAbnormalUtil.dataAbnormalChoose(
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_VIOLATION_TEXT,
                    response.violation
                )
            ),
            DesignNoteBean(
                "违章情况以12123车辆状态截图为准，如有违章则选择“是”请尽快联系车主，以免耽误过户。",
                key = "violationNote"
            ),
            DesignSpinnerBean(
                "车主参拍意愿",
                key = "auctionIdeas",
                value = response.auctionIdeas,
                valueText = LocalDataAbnormalUtil.dataAbnormal(
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_WILLINGNESS_TEXT,
                    response.auctionIdeas
                )
            )
        )
        // The label comes from the same status table that initData uses to fill statusList.
        addContent(
            DesignSpinnerBean(
                "车辆状态",
                key = "ztStatus",
                value = response.ztStatus,
                valueText = LocalDataAbnormalUtil.dataAbnormalStatus(
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_TEXT,
                    response.ztStatus
                ),
                marginTop = 0F
            )
        )
        addContent(DesignTitleTextBean(notModifyTitleSpan("入库机构"), "comName", notModifyContentSpan(response.comName)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("档案编号"), "carCode", notModifyContentSpan(response.carCode)))
        // The warehouse is required unless the status is "2" or "6". The same rule is reapplied
        // when the status changes in onViewClick and checked again in onClickRightBtn.
        addContent(
            DesignSpinnerBean(
                "仓库",
                "carStorageId",
                value = response.carStorageId,
                valueText = response.carStorageName,
                marginTop = 0F,
                isMust = !(response.ztStatus == "2" || response.ztStatus == "6")
            )
        )
        addContent(DesignTitleEditBean("反馈内容", "remark", value = getHtmlToSpanned(response.remark), marginTop = 10F))
        // A null price is shown as "0". With no stored price, the payer, reason and image rows
        // therefore start optional.
        addContent(
            DesignTitleEditBean(
                "修正价",
                "xzPrice",
                value = response.xzPrice ?: "0",
                isMust = false,
                inputType = 3,
                marginTop = 10F
            )
        )
        addContent(
            DesignNoteBean(
                getString(R.string.string_revised_rate_note),
                key = "note"
            )
        )
        // The payer is required only when transitionMoney of the price is not 0.0. For example, a
        // stored "0" gives 0.0 and an optional payer.
        addContent(
            DesignSpinnerBean(
                "修正价支付对象",
                key = "payObj",
                value = response.payObj,
                valueText = LocalDataAbnormalUtil.dataAbnormalChoose(
                    ReceiptsManagerUtil.REVISED_RATE_TEXT,
                    response.payObj
                ),
                marginTop = 0F,
                isMust = (response.xzPrice.transitionMoney() != 0.0)
            )
        )
        // The reason and the image title use the same non-zero price rule as the payer.
        // onViewClick recomputes all three when the price row is clicked.
        addContent(
            DesignTitleEditBean(
                "修正原因",
                "xzRemark",
                value = getHtmlToSpanned(response.xzRemark),
                isMust = response.xzPrice.transitionMoney() != 0.0
            ),
            DesignTitleBean("上传图片", "picth", isRequired = response.xzPrice.transitionMoney() != 0.0)
        )
        // The server sends image paths comma-separated, and null or an empty string gives no
        // images.
        val picthList = response.picth?.split(",")?.filter { it.isNotEmpty() } ?: emptyList()
        // Every image already on the server is added as a type 2 bean. onClickRightBtn sends type
        // 2 paths in files and type 1 paths in picth.
        picthList.forEach {
            addContent(DesignImageBean("picth", it, type = 2, systemType = "-1", isEdit = true))
        }
        // After the image beans come the add-image item and an empty item, all sharing the key
        // "picth". The submit loop skips them because they are not DesignImageBean.
        addContent(getDesignImageAdd("picth", "-1"))
        addContent(getEmptyImage("picth", "-1", picthList.size + 1))
        // Tapping this row opens the owner collection screen. Its result returns through the
        // ownerCollection subscriber, not through this bean.
        addContent(DesignSpinnerBean("车主(受托人)收款信息", "ownerCollection", "", "@100000@", 10F, false))
        notifyDataChanged(-1)
        showStatusContent()
    }


    /**
     * 保存成功
     *
     */
    private fun saveFeedBackSuccess() {
        // The list status is derived from the status just submitted, because the confirm callback
        // wrote ztStatus onto mResponse before saving. For example, "0" or "6" gives "1", "1"
        // gives "4", and "2" or any other code gives "3".
        val status = when (mResponse.ztStatus) {
            "0", "6" -> "1"
            "1" -> "4"
            else -> "3"
        }
        // Subscribers to "carListStatusRefresh" receive the record id and the new list status.
        postEventBus(CarListStatusEvent(mPreId, status), "carListStatusRefresh")
        showMessage("提交成功")
        dissLoadingDialog()
        killMyself()
    }

    /**
     * 保存失败
     *
     */
    private fun saveFeedBackError(error: String) {
        dissLoadingDialog()
        showMessage(error)
    }

    /**
     * The result is delivered to the PreserveFeedbackResponse observer registered in
     * addSubscriptions.
     */
    override fun onLoadData() {
        vm.getFeedbackDetail(mPreId)
    }

    override fun getTitleText(): String = "保全反馈"

    override fun bottomActionSetting(): ReceiptsEditBottomConfig =
        ReceiptsEditBottomConfig(2)

    /**
     * Every form value starts as null. A key that has no row in contentList keeps its variable
     * null, and that is what gets copied onto mResponse.
     */
    override fun onClickRightBtn() {
        var carNo: String? = null
        var brandNo: String? = null
        var memberCarName: String? = null
        var memberCarTele: String? = null
        var skName: String? = null
        var memberCarBankNo: String? = null
        var memberCarBankName: String? = null
        var comLinkMan: String? = null
        var comlinktele: String? = null
        var procedures: String? = null
        var violation: String? = null
        var auctionIdeas: String? = null
        var ztStatus: String? = null
        var xzPrice: String? = null
        var payObj: String? = null
        var remark: String? = null
        var xzRemark: String? = null
        var carStorageId: String? = null
        var carStorageName: String? = null
        var carCode: String? = null
        var inoutCode: String? = null
        var carMoneyObj: String? = null
        // The organisation id and name are taken from the loaded response, not from the form, so
        // the read-only rows never change them.
        val comId = mResponse.comId
        val comName = mResponse.comName
        val picths = mutableListOf<String>()
        val files = arrayListOf<String>()
        // Payee details come from mCollection, which holds the loaded values or the latest
        // ownerCollectionSubmit event.
        memberCarName = mCollection.memberCarName
        memberCarTele = mCollection.memberCarTele
        skName = mCollection.skName
        memberCarBankNo = mCollection.memberCarBankNo
        memberCarBankName = mCollection.memberCarBankName
        carMoneyObj = mCollection.carMoneyObj
        // A single pass over all rows picks up values by key. Several beans share the key "picth",
        // so only image beans count toward the picture lists.
        contentList.forEach {
            it as DesignBaseBean
            // Spaces are removed from the plate number, so "A 12 34" is sent as "A1234".
            when (it.key) {
                "carNo" -> carNo = it.valueContent?.replace(" ", "")
                "brandNo" -> brandNo = it.valueContent
                "comLinkMan" -> comLinkMan = it.valueContent
                "comlinktele" -> comlinktele = it.valueContent
                "procedures" -> procedures = it.valueContent
                "violation" -> violation = it.valueContent
                "auctionIdeas" -> auctionIdeas = it.valueContent
                "ztStatus" -> ztStatus = it.valueContent
                "xzPrice" -> xzPrice = it.valueContent
                "payObj" -> payObj = it.valueContent
                "remark" -> remark = it.valueContent
                "carStorageId" -> {
                    // Both the warehouse id and its display name are kept, because the confirm
                    // callback copies both onto mResponse.
                    carStorageId = (it as DesignSpinnerBean).valueContent
                    carStorageName = it.valueTextContent
                }
                "xzRemark" -> xzRemark = it.valueContent
                "carCode" -> carCode = it.valueContent
                "inoutCode" -> inoutCode = it.valueContent
                "picth" -> {
                    // Images loaded from the server are type 2 and go into files. Type 1 paths go
                    // into picths. Images of any other type are ignored.
                    if (it is DesignImageBean) {
                        if (it.type == 2) {
                            files.add(it.imagePath.orEmpty())
                        } else if (it.type == 1) {
                            picths += it.imagePath.orEmpty()
                        }
                    }
                }
            }
        }
        //提交新增的信息
        //1、检查输入信息
        if (carNo.isNullOrEmpty()) {
            // Checks run in order and stop at the first failure. Only that message is shown, and
            // nothing is sent.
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
        if (comlinktele.isNullOrEmpty()) {
            show("请输入定损员电话")
            return
        }
        // The selection must be a key of its code table. A null or unknown code is treated as not
        // chosen.
        if (!PreserveFeedBackReceipts.PRESERVE_FEEDBACK_PROCEDURE_TEXT.containsKey(procedures)) {
            show("请选择手续是否齐全")
            return
        }
        if (!PreserveFeedBackReceipts.PRESERVE_FEEDBACK_VIOLATION_TEXT.containsKey(violation)) {
            show("请选择是否有违章")
            return
        }
        if (!PreserveFeedBackReceipts.PRESERVE_FEEDBACK_WILLINGNESS_TEXT.containsKey(auctionIdeas)) {
            show("请选择车主参拍意愿")
            return
        }
        // The status is only checked for null. Any code written by the status dialog passes.
        if (ztStatus == null) {
            show("请选择车辆状态")
            return
        }
        if (!PreserveFeedBackReceipts.PRESERVE_FEEDBACK_PROCEDURE_TEXT.containsKey(procedures)) {
            show("请选择手续是否齐全")
            return
        }
        if (!PreserveFeedBackReceipts.PRESERVE_FEEDBACK_VIOLATION_TEXT.containsKey(violation)) {
            show("请选择是否有违章")
            return
        }
        // A warehouse is needed unless the status is "2" or "6", matching the required flag set on
        // that row.
        if (!(ztStatus == "2" || ztStatus == "6")) {
            if (carStorageId.isNullOrEmpty()) {
                show("请选择库房")
                return
            }
        }
        if (remark.isNullOrEmpty()) {
            show("请输入反馈内容")
            return
        }
        // Only an empty price is rejected. "0" passes, and a zero value skips the block below.
        if (xzPrice.isNullOrEmpty()) {
            show("请输入修正价")
            return
        }
        // A non-zero price needs a payer, a reason that is not blank, and at least one image of
        // either type. Unlike the earlier checks, whitespace alone fails the reason check.
        if (xzPrice.transitionMoney() != 0.0) {
            if (payObj == null) {
                show("请选择支付对象")
                return
            }
            if (xzRemark.isNullOrBlank()) {
                show("请填写修正价原因")
                return
            }
            if (picths.isEmpty() && files.isEmpty()) {
                show("请添加图片")
                return
            }
        }
        // Nothing is sent until the user confirms. Cancel only closes the dialog and leaves the
        // form as it was.
        ZXDialogUtil.showYesNoDialog(this, "提交确认",
            "请仔细核对反馈的信息及车辆状态，确认无误后再进行提交。",
            "确认提交",
            "取消",
            { dialog, _ ->
                dialog.dismiss()
                // The edits are written onto the loaded response object itself, so it stays
                // modified even if the save fails. Fields without a row here keep their loaded
                // values.
                mResponse.carCode = carCode
                mResponse.inoutCode = inoutCode
                mResponse.carNo = carNo
                mResponse.brandNo = brandNo
                mResponse.memberCarName = memberCarName
                mResponse.memberCarTele = memberCarTele
                mResponse.skName = skName
                mResponse.memberCarBankNo = memberCarBankNo
                mResponse.memberCarBankName = memberCarBankName
                mResponse.carMoneyObj = carMoneyObj
                mResponse.comId = comId
                mResponse.comName = comName
                mResponse.carStorageId = carStorageId
                mResponse.carStorageName = carStorageName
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
                // New picture paths are joined with commas, the same format showFeedBack splits.
                // For example, two paths "a" and "b" give "a,b", and no paths give an empty
                // string.
                mResponse.picth = picths.joinToString(",")
                mResponse.files = files
                // The loading dialog is closed by saveFeedBackSuccess or saveFeedBackError.
                showLoadingDialog("正在提交...")
                vm.saveFeedback(mResponse)
            },
            { dialog, _ ->
                dialog.dismiss()
            })
    }

    /**
     * Rows that are not DesignBaseBean are ignored. Most cases open a single-choice dialog whose
     * callback puts the chosen id in value and its name in valueText on the tapped bean, then
     * refreshes only that row.
     */
    override fun onViewClick(position: Int) {
        val bean = contentList[position] as? DesignBaseBean ?: return
        when (bean.key) {
            "violation" -> {
                val dialog = CommonSingleSelectDialog.newInstance(
                    "是否有违章",
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_VIOLATION_TEXT
                )
                dialog.setMSelectBack {
                    (contentList[position] as DesignSpinnerBean).apply {
                        this.value = it.id
                        this.valueText = it.name
                    }
                    notifyDataChanged(position)
                }
                dialog.show(supportFragmentManager, "violationDialog")
            }
            "procedures" -> {
                val dialog =
                    CommonSingleSelectDialog.newInstance(
                        "手续是否齐全",
                        PreserveFeedBackReceipts.PRESERVE_FEEDBACK_PROCEDURE_TEXT
                    )
                dialog.setMSelectBack {
                    (contentList[position] as DesignSpinnerBean).apply {
                        this.value = it.id
                        this.valueText = it.name
                    }
                    notifyDataChanged(position)
                }
                dialog.show(supportFragmentManager, "proceduresDialog")
            }
            "auctionIdeas" -> {
                val dialog = CommonSingleSelectDialog.newInstance(
                    "车主参拍意愿",
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_WILLINGNESS_TEXT
                )
                dialog.setMSelectBack {
                    (contentList[position] as DesignSpinnerBean).apply {
                        this.value = it.id
                        this.valueText = it.name
                    }
                    notifyDataChanged(position)
                }
                dialog.show(supportFragmentManager, "auctionIdeasDialog")
            }
            "isOut" -> {
                val dialog = CommonSingleSelectDialog.newInstance(
                    "是否拖车外包",
                    PreserveReceipts.TYPE_TRAILER_TEXT
                )
                dialog.setMSelectBack {
                    (contentList[position] as DesignSpinnerBean).apply {
                        this.valueText = it.name
                        this.value = it.id
                    }
                    notifyDataChanged(position)
                }
                dialog.show(supportFragmentManager, "isOutDialog")
            }
            "carStorageId" -> {
                // The warehouse list is scoped to the response's comId, with an empty string when
                // it is null. An empty pick clears the row; otherwise only the first picked item
                // is used.
                val dialog = CommonWarehouseDialog.newInstance(mResponse.comId.orEmpty())
                dialog.setMItemsBack {
                    (contentList[position] as DesignSpinnerBean).let { spinnerBean ->
                        if (it.isEmpty()) {
                            spinnerBean.value = ""
                            spinnerBean.valueText = ""
                        } else {
                            spinnerBean.value = it[0].id
                            spinnerBean.valueText = it[0].name
                        }
                    }
                    notifyDataChanged(position)
                }
                dialog.show(supportFragmentManager, "storageDialog")
            }
            "ztStatus" -> {
                val dialog =
                    CommonSingleSelectDialog.newInstance(
                        "车辆状态",
                        statusList
                    )
                // After a status pick, the warehouse requirement is recomputed: "2" or "6" makes
                // it optional and any other code makes it required. A lookup index outside the
                // list is skipped.
                dialog.setMSelectBack {
                    (contentList[position] as DesignSpinnerBean).apply {
                        this.value = it.id
                        this.valueText = it.name
                    }
                    notifyDataChanged(position)
                    getItemIndex("carStorageId").let { index ->
                        if (index < 0 || index >= contentList.size) return@let
                        (contentList[index] as DesignBaseBean).required =
                            !(it.id == "2" || it.id == "6")
                        notifyDataChanged(index)
                    }
                }
                dialog.show(supportFragmentManager, "statusDialog")
            }
            "ownerCollection" -> {
                // The plate and model the user has typed so far are copied into mCollection before
                // launching. The collection screen therefore sees unsaved edits.
                val carNoIndex = getItemIndex("carNo")
                val brandNoIndex = getItemIndex("brandNo")
                if (carNoIndex in 0 until contentList.size) {
                    mCollection.carNo = (contentList[carNoIndex] as DesignTitleEditBean).valueContent
                }
                if (brandNoIndex in 0 until contentList.size) {
                    mCollection.brandNo =
                        (contentList[brandNoIndex] as DesignTitleEditBean).valueContent
                }
                launchActivity(OwnerCollectionActivity.newInstance(this, mCollection))
            }
            "xzPrice" -> {//修正价
                // Clicking the price row recomputes the required flags of the payer, the reason
                // and the image title. A price that parses to 0.0 makes all three optional, and
                // any other value makes them required.
                val price = bean.valueContent.transitionMoney()//修正价金额
                val moneyObjIndex = getItemIndex("payObj")//支付对象
                val xzRemarkIndex = getItemIndex("xzRemark")//修正原因
                if (price == 0.0) {
                    if (moneyObjIndex != -1) {
                        (contentList[moneyObjIndex] as DesignSpinnerBean).required = false
                        notifyDataChanged(moneyObjIndex)
                    }
                    if (xzRemarkIndex != -1) {
                        (contentList[xzRemarkIndex] as DesignTitleEditBean).required = false
                        notifyDataChanged(xzRemarkIndex)
                    }
                } else {
                    if (moneyObjIndex != -1) {
                        (contentList[moneyObjIndex] as DesignSpinnerBean).required = true
                        notifyDataChanged(moneyObjIndex)
                    }
                    if (xzRemarkIndex != -1) {
                        (contentList[xzRemarkIndex] as DesignTitleEditBean).required = true
                        notifyDataChanged(xzRemarkIndex)
                    }
                }

                //图片
                var picTitleIndex = -1
                // The image title is searched for by type as well as key, because image beans
                // share the key "picth". If several rows matched, the last one would win.
                contentList.forEachIndexed { index, designBaseBean ->
                    if (designBaseBean is DesignTitleBean && designBaseBean.key == "picth") {
                        picTitleIndex = index
                    }
                }
                if (picTitleIndex >= 0 && picTitleIndex < contentList.size) {
                    (contentList[picTitleIndex] as DesignTitleBean).required = !(price == 0.0)
                    notifyDataChanged(picTitleIndex)
                }
            }
            "payObj" -> {
                val dialog = CommonSingleSelectDialog.newInstance(
                    "修正价支付对象",
                    ReceiptsManagerUtil.REVISED_RATE_TEXT
                )
                dialog.setMSelectBack {
                    (contentList[position] as DesignSpinnerBean).apply {
                        this.value = it.id
                        this.valueText = it.name
                    }
                    notifyDataChanged(position)
                }
                dialog.show(supportFragmentManager, "payObjDialog")
            }
        }
    }

    //车主收款信息
    @Subscriber(tag = "ownerCollectionSubmit", mode = ThreadMode.MAIN)
    fun ownerCollection(intent: OwnerCollectionInfoIntent) {
        // The posted object replaces the collection completely and is delivered on the main
        // thread. onClickRightBtn then takes the payee fields from it.
        mCollection = intent
    }

    /**
     * These are the status codes offered in the status dialog. Property initializers run at
     * construction, so this array and statusList exist before initData fills the map.
     */
    private val usePreserveStatus =
        arrayOf("0", "1", "2", "6")
    private val statusList = linkedMapOf<String, String>()
}
