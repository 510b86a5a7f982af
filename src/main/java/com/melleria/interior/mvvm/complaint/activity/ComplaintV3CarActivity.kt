/*
 * Shows one vehicle complaint record loaded by id and, depending on actionType and the record's
 * status, lets the user edit its handling, audit it, or only read it. onLoadData asks the view
 * model for the detail, and the ComplaintV3Response observer passes it to showContent. showContent
 * picks one of three builders, each of which fills contentList with folding groups of rows. User
 * actions read values back from those rows by key, build a ComplaintV3Request or a map, and send
 * it through vm.save or vm.audit with a flag, and the observer registered for that flag reacts.
 * Voucher rows can be added and removed at runtime, and handMultipleBtn and handTotalMoney keep
 * their buttons and the total in step.
 */
package com.melleria.interior.mvvm.complaint.activity

import android.content.Intent
import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.requst.ComplaintV3Request
import com.melleria.interior.mode.bean.response.ComplaintV3Response
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignFlowMultipleButtonBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignMultipleChoiceBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleFoldBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.auditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV3CarViewModel
import com.melleria.interior.mvvm.receipts.tender.activity.AccidentTenderActivity
import com.melleria.interior.util.ComplaintReceipts
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXLogUtil

/**
 * @desc 车辆投诉详情,该布局是V3版本
 */
class ComplaintV3CarActivity : DesignReceiptsDocumentActivity<ComplaintV3CarViewModel>() {

    /**
     * Set only in showContent; onViewClick reads preId from it, so it is read only after a detail
     * response has arrived.
     */
    private lateinit var mResponse: ComplaintV3Response
    /**
     * Id of the record shown; it is sent as rellId in every save and audit request and is used
     * again to reload after a hold.
     */
    private var mReceiptsId: String = ""
    /**
     * Comes from the "actionType" extra, default 3; showContent checks only whether it equals 5 to
     * allow the editable and audit layouts.
     */
    private var mType = 3
    /**
     * Hold one of the FLAG_ constants for the bottom buttons, or -1 when the read-only detail is
     * shown; -1 makes both button handlers do nothing.
     */
    private var bottomLeftAction = -1
    private var bottomRightAction = -1

    /**
     * Scratch lists that handMultipleBtn clears at its start and end; they hold nothing between
     * calls.
     */
    private val mBtnItems = arrayListOf<DisplayableItem>()
    private val mBtnWithRowItems = arrayListOf<DisplayableItem>()
    /**
     * Voucher rows taken out of the handling group's foldData before the current set is put back.
     */
    private val mRemoveItems = arrayListOf<DisplayableItem>()

    override fun getViewModel(): ComplaintV3CarViewModel =
        ComplaintV3CarViewModel()

    /**
     * The extras are copied into fields before super.initData runs; a missing receipts id becomes
     * "".
     */
    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra("actionType", 3)
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        super.initData(savedInstanceState)
    }

    override fun onLoadData() {
        // The reply arrives through the ComplaintV3Response observer in addSubscriptions rather
        // than as a return value.
        vm.getDetailById(mReceiptsId)
    }

    override fun getTitleText(): String = "投诉详情"

    override fun getImagesType(): Map<String, Int> = DocumentUtil.IMAGE_COMPLAIN_V2_MAP


    override fun addSubscriptions() {
        // A null data body still renders, as an empty response. Each String observer is keyed by
        // the same flag passed to vm.save or vm.audit. Save, pass, reject and friendly reject all
        // post "complainRefresh" and close the screen. Hold instead stays open and reloads the
        // detail, so the rows are rebuilt from the server's stored values.
        this.observe(ComplaintV3Response::class.java, success = {
            showContent(it.data ?: ComplaintV3Response())
            dissLoadingDialog()
        }, fail = {
            showStatusError(it.msg)
            dissLoadingDialog()
        })

        //提交
        this.observe(String::class.java, FLAG_SAVE, loading = {
            showLoadingDialog("提交中")
        }, success = {
            postEventBus("", "complainRefresh")
            dissLoadingDialog()
            show("提交成功")
            killMyself()
        }, fail = {
            it.msg?.let { msg ->
                show(msg)
            }
            dissLoadingDialog()
        })

        // 暂存
        this.observe(String::class.java, FLAG_HOLD, loading = {
            showLoadingDialog("暂存中")
        }, success = {
            dissLoadingDialog()
            show("暂存成功")
            showLoadingDialog("数据刷新中")
            vm.getDetailById(mReceiptsId)
        }, fail = {
            it.msg?.let { msg ->
                show(msg)
            }
            dissLoadingDialog()
        })

        // 通过
        this.observe(String::class.java, FLAG_AUDIT_PASS, loading = {
            showLoadingDialog("通过中")
        }, success = {
            postEventBus("", "complainRefresh")
            dissLoadingDialog()
            show("已经通过")
            killMyself()
        }, fail = {
            it.msg?.let { msg ->
                show(msg)
            }
            dissLoadingDialog()
        })

        // 驳回
        this.observe(String::class.java, FLAG_AUDIT_REJECT, loading = {
            showLoadingDialog("驳回中")
        }, success = {
            postEventBus("", "complainRefresh")
            dissLoadingDialog()
            show("驳回成功")
            killMyself()
        }, fail = {
            it.msg?.let { msg ->
                show(msg)
            }
            dissLoadingDialog()
        })

        // 友好驳回
        this.observe(String::class.java, FLAG_REFUSE, loading = {
            showLoadingDialog("驳回中")
        }, success = {
            postEventBus("", "complainRefresh")
            dissLoadingDialog()
            show("驳回成功")
            killMyself()
        }, fail = {
            it.msg?.let { msg ->
                show(msg)
            }
            dissLoadingDialog()
        })
    }


    /**
     * position indexes contentList directly, so for voucher rows it is the index of the tapped row
     * in that list, and the add below inserts relative to it.
     */
    override fun onViewClick(position: Int) {
        (contentList[position] as? DesignBaseBean)?.apply {
            // "carIdSpinner" opens the tender screen for the vehicle's preId. "orgHandlingFlow" is
            // the hold button row built by getBranchOfficeHandling. "cash" edits recompute the
            // total.
            when (this.key) {
                "carIdSpinner" -> launchActivity(
                    AccidentTenderActivity.newInstance(
                        this@ComplaintV3CarActivity, mResponse.preId, 3
                    )
                )
                "orgHandlingFlow" -> holdBranchOffice()
                "cash" -> handTotalMoney()
                else -> {
                    // A voucher button row. Its valueContent is the btnKey of the button that was
                    // pressed.
                    if (this.key?.startsWith("voucherAdd--") == true && this.key?.endsWith("flow") == true) {
                        //这一部分处理最终处理意见，包括现金赔偿、总赔偿、代金券
                        if (this.valueContent == BTN_ADD) {
                            // One timestamp is shared by the new amount row and its button row, so
                            // their keys differ only in the last segment and a later delete can
                            // find both. Example: time 123 gives "voucherAdd--123--money" and
                            // "voucherAdd--123--flow".
                            val time = System.currentTimeMillis()
                            addContent(
                                position + 1,
                                DesignTitleEditBean(
                                    "代金券赔偿（元）", "voucherAdd--${time}--money", "",
                                    isMust = false, isMonitorInput = true, inputType = 4
                                )
                            )
                            // The button row starts with no buttons; handMultipleBtn, called just
                            // below, gives it its button.
                            addContent(
                                position + 2,
                                DesignFlowMultipleButtonBean(
                                    "voucherAdd--${time}--flow",
                                    btnList = emptyList()
                                )
                            )
                        } else if (this.valueContent == BTN_DELETE) {
                            // Splitting "voucherAdd--123--flow" on "--" gives ["voucherAdd",
                            // "123", "flow"], and the first two parts rebuild the keys of the pair
                            // to remove.
                            val keyArray = this.key?.split(SEPARATE_SYMBOL)
                            removeItemsByKeys(
                                "${keyArray?.get(0)}--${keyArray?.get(1)}--money",
                                "${keyArray?.get(0)}--${keyArray?.get(1)}--flow"
                            )
                        }
                        // Button layout is redone first, then the total, so the total sums only
                        // the voucher rows that are left.
                        handMultipleBtn()
                        handTotalMoney()
                        // Leaves the apply block only, so the money check below is skipped for
                        // button rows.
                        return@apply
                    }
                    // Typing in a voucher amount row updates the total.
                    if (this.key?.startsWith("voucherAdd--") == true && this.key?.endsWith("money") == true) {
                        handTotalMoney()
                    }
                }
            }
        }
    }

    /**
     * 功能：代金券动态添加的部分，前端交互的处理
     */
    private fun handMultipleBtn() {
        // The lists are cleared first, because they are fields that an earlier call may have left
        // filled.
        mRemoveItems.clear()
        mBtnItems.clear()
        mBtnWithRowItems.clear()
        // Collects, in list order, every voucher row (amount and button) and, separately, just the
        // button rows.
        contentList.forEach {
            if (it is DesignBaseBean) {
                if (it.key?.startsWith("voucherAdd--") == true) {
                    mBtnWithRowItems.add(it)
                    if (it is DesignFlowMultipleButtonBean) {
                        mBtnItems.add(it)
                    }
                }
            }
        }
        // With one voucher pair it gets "add". Otherwise only the last button row gets "add" and
        // every earlier one gets "delete". Example: three pairs give delete, delete, add.
        if (mBtnItems.size <= 1) {
            (mBtnItems[0] as DesignFlowMultipleButtonBean).btnList = listOf(
                DesignFlowMultipleButtonBean.MultipleButtonBean(
                    "新增",
                    R.color.color_ff6600,
                    btnKey = BTN_ADD
                )
            )
        } else {
            // Assigning btnList replaces each row's buttons outright, so a row that was last
            // before an add switches from "add" to "delete".
            mBtnItems.forEachIndexed { index, it ->
                if (index == mBtnItems.size - 1) {
                    (it as DesignFlowMultipleButtonBean).btnList = listOf(
                        DesignFlowMultipleButtonBean.MultipleButtonBean(
                            "新增",
                            R.color.color_ff6600,
                            btnKey = BTN_ADD
                        )
                    )
                } else {
                    (it as DesignFlowMultipleButtonBean).btnList = listOf(
                        DesignFlowMultipleButtonBean.MultipleButtonBean(
                            "删除",
                            R.color.color_ff0000,
                            btnKey = BTN_DELETE
                        )
                    )
                }
            }
        }
        // The handling group's foldData is rebuilt too, so that it holds the same voucher rows in
        // the same order as the list on screen.
        val handleOpinionsIndex = getItemIndex("handleOpinionsGroup")
        if (handleOpinionsIndex in 0 until contentList.size) {
            val handleOpinions: DesignTitleFoldBean =
                contentList[handleOpinionsIndex] as DesignTitleFoldBean
            // min becomes the foldData index of the first voucher row, where the current rows are
            // put back after the old ones are removed.
            var min = -1
            handleOpinions.foldData.forEachIndexed { index, it ->
                if (it is DesignBaseBean && it.key?.startsWith("voucherAdd--") == true) {
                    if (min == -1) {
                        min = index
                    }
                    mRemoveItems.add(it)
                }
            }
            // Removal uses a set of the collected rows, so every old voucher row goes in one pass
            // before the reinsert.
            handleOpinions.foldData.removeAll(mRemoveItems.toSet())
            // Example: foldData [disposeCar, cash, v1m, v1f, smoney] with a new pair added gives
            // min 2, then [disposeCar, cash, v1m, v1f, v2m, v2f, smoney].
            handleOpinions.foldData.addAll(min, mBtnWithRowItems)
        }
        // The lists are cleared again once the adapter has been told, so no row references are
        // left held between calls.
        notifyDataChanged()
        mBtnItems.clear()
        mRemoveItems.clear()
        mBtnWithRowItems.clear()
    }

    /**
     * 总共赔偿的金额：
     * （1）现金赔偿金额
     * （2）代金卷赔偿的金额
     * */
    private fun handTotalMoney() {
        // Sums cash and every voucher amount row, then writes the result into the read-only
        // "smoney" row.
        var totalMoney = 0 //总共赔偿的金额
        var itemPosition = -1
        contentList.forEachIndexed { index, it ->
            if (it is DesignBaseBean && it.key?.isNotEmpty() == true) {
                // Voucher amount rows and cash both add their value parsed as Int. Empty or
                // non-integer text, such as "12.5", adds 0. Example: cash "200", vouchers "50" and
                // "30" give 280.
                if (it.key != "cash" && it.key?.startsWith("voucherAdd--") == true && it.key?.endsWith(
                        "money"
                    ) == true
                ) {
                    totalMoney += it.valueContent?.toIntOrNull() ?: 0
                } else if (it.key == "cash") {
                    totalMoney += it.valueContent?.toIntOrNull() ?: 0
                } else if (it.key == "smoney") {
                    // If more than one "smoney" row is present, the last one found receives the
                    // total.
                    itemPosition = index
                }
            }
        }
        // When no "smoney" row is shown, as in the audit and detail layouts, the sum is computed
        // but not written.
        if (itemPosition in 0 until contentList.size) {
            (contentList[itemPosition] as DesignBaseBean).value =
                notModifyContentSpan(totalMoney.toString())
            notifyDataChanged(itemPosition)
        }
    }


    /**
     * Routes by the action set while building the layout: save in the editing layout, pass in the
     * audit layout. Any other value, including -1, does nothing.
     */
    override fun onClickRightBtn() {
        when (bottomRightAction) {
            FLAG_SAVE -> saveProcessingResult()
            FLAG_AUDIT_PASS -> auditReceipts(FLAG_AUDIT_PASS)
        }
    }

    /**
     * The left button is friendly reject in the editing layout and reject in the audit layout. -1
     * from the detail layout falls into auditReceipts' else branch and returns.
     */
    override fun onClickLeftBtn() {
        auditReceipts(bottomLeftAction)
    }

    /** 暂存，分公司处理 */
    private fun holdBranchOffice() {
        val request = ComplaintV3Request()
        val orgPics = StringBuilder()
        // Reads only the branch office group's foldData, the remark and its photos, and ignores
        // the other groups.
        contentList.forEach {
            if (it is DesignBaseBean && it.key == "branchOfficeGroup") {
                (it as DesignTitleFoldBean).foldData.forEach { it2 ->
                    if (it2 is DesignBaseBean) {
                        when (it2.key) {
                            "orgRemark" -> request.orgRemark = it2.valueContent
                            "orgPics" -> {
                                if (it2 is DesignImageBean) {
                                    ZXLogUtil.loge(it2.imagePath)
                                    // Type 1 images go into the pics list. Type 2 images, which
                                    // the builders create from the response's comma-separated
                                    // paths, are joined back into one comma-separated string.
                                    if (it2.type == 1) {
                                        request.pics.add(it2.imagePath ?: "")
                                    } else if (it2.type == 2) {
                                        orgPics.append(it2.imagePath).append(",")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // At least a remark, a type 1 image or a type 2 image is needed, or a message is shown and
        // nothing is sent.
        if ((request.orgRemark.isNullOrEmpty()) && request.pics.isEmpty() && orgPics.isEmpty()) {
            show("请添加处理意见及理由或者添加相关照片")
            return
        }

        // Drops the trailing comma that the append loop leaves. Example: "a,b," becomes "a,b".
        if (orgPics.isNotEmpty()) {
            orgPics.deleteCharAt(orgPics.length - 1)
        }
        request.orgPics = orgPics.toString()
        request.rellId = mReceiptsId
        // Sent with checkStatus 100 and FLAG_HOLD, so the hold observer reloads the detail instead
        // of closing the screen.
        request.checkStatus = 100
        vm.save(request, FLAG_HOLD)
    }

    /** 保存处理意见 */
    private fun saveProcessingResult() {
        // isCanSubmit comes from the base activity; when it returns false the method stops before
        // any request is built.
        if (!isCanSubmit()) {
            return
        }
        val request = ComplaintV3Request()
        val picture = StringBuilder()
        val orgPics = StringBuilder()
        // The top-level rows give the remark and the screenshots. The branch group gives the
        // remark and photos, and the handling group gives the car handling choice, cash, total and
        // voucher amounts.
        contentList.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "checkRemark" -> request.checkRemark = it.valueContent
                    "picture" -> {
                        if (it is DesignImageBean) {
                            if (it.type == 1) {
                                request.files.add(it.imagePath ?: "")
                            } else if (it.type == 2) {
                                picture.append(it.imagePath).append(",")
                            }
                        }
                    }
                    "branchOfficeGroup" -> {
                        (it as DesignTitleFoldBean).foldData.forEach { it2 ->
                            if (it2 is DesignBaseBean) {
                                when (it2.key) {
                                    "orgRemark" -> request.orgRemark = it2.valueContent
                                    "orgPics" -> {
                                        if (it2 is DesignImageBean) {
                                            if (it2.type == 1) {
                                                request.pics.add(it2.imagePath ?: "")
                                            } else if (it2.type == 2) {
                                                orgPics.append(it2.imagePath).append(",")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    "handleOpinionsGroup" -> {
                        (it as DesignTitleFoldBean).foldData.forEach { it2 ->
                            if (it2 is DesignBaseBean) {
                                when (it2.key) {
                                    "disposeCar" -> request.disposeCar = it2.valueContent
                                    "smoney" -> request.smoney = it2.valueContent
                                    "cash" -> request.cash = it2.valueContent
                                    else -> {
                                        // Only voucher amount rows with text are collected, one
                                        // list entry per row, in display order.
                                        if (it2.key?.startsWith("voucherAdd--") == true && it2.key?.endsWith(
                                                "money"
                                            ) == true
                                        ) {
                                            if (!it2.valueContent.isNullOrEmpty()) {
                                                request.voucherList.add(it2.valueContent ?: "")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Empty strings are dropped once more before summing.
        val filterList = arrayListOf<String>()
        request.voucherList.forEach {
            if (it.isEmpty()) {
                filterList.add(it)
            }
        }
        request.voucherList.removeAll(filterList)
        // voucher is sent as the sum of the entries that parse as Int, next to the list itself.
        // Example: ["50","30"] gives "80".
        var reduction = 0
        request.voucherList.forEach {
            reduction += it.toIntOrNull() ?: 0
        }

        request.rellId = mReceiptsId
        request.voucher = reduction.toString()
        // At least one screenshot, new or already stored, is required. The check comes after the
        // fields are filled, but before anything is sent.
        if (request.files.isEmpty() && picture.isEmpty()) {
            show("请添加内部方案沟通截图")
            return
        }

        if (picture.isNotEmpty()) {
            picture.deleteCharAt(picture.length - 1)
        }
        request.picture = picture.toString()
        // Saving always sends checkStatus 1 under FLAG_SAVE, whose observer posts the refresh
        // event and closes the screen.
        request.checkStatus = 1

        if (orgPics.isNotEmpty()) {
            orgPics.deleteCharAt(orgPics.length - 1)
        }
        request.orgPics = orgPics.toString()
        vm.save(request, FLAG_SAVE)
    }

    /** 投诉结果审核 */
    private fun auditReceipts(flag: Int) {
        // Takes the text of the last "checkRemark" row in contentList, or "" when there is none.
        var rejectReason = ""
        val data = ArrayMap<String, Any>()
        contentList.forEach {
            if (it is DesignBaseBean && it.key == "checkRemark") {
                rejectReason = it.valueContent ?: ""
            }
        }
        // Pass sends status 1 and allows an empty remark. Reject and friendly reject both need a
        // remark and send status 2. They differ only in the flag, which picks the observer and its
        // messages.
        when (flag) {
            FLAG_AUDIT_PASS -> {
                data["checkStatus"] = 1
                data["checkRemark"] = rejectReason
            }
            FLAG_AUDIT_REJECT -> {
                if (rejectReason.isEmpty()) {
                    show("请输入驳回原因")
                    return
                }
                data["checkStatus"] = 2
                data["checkRemark"] = rejectReason
            }
            FLAG_REFUSE -> {
                if (rejectReason.isEmpty()) {
                    show("请输入驳回原因")
                    return
                }
                data["checkStatus"] = 2
                data["checkRemark"] = rejectReason
            }
            else -> {
                // Any flag other than the three audit flags, such as -1, sends nothing.
                return
            }
        }
        data["rellId"] = mReceiptsId
        vm.audit(data, flag)
    }

    /** 显示内容 */
    private fun showContent(response: ComplaintV3Response) {
        // Stored before building, since the builders and later clicks read from it.
        mResponse = response
        settingTitleText("${response.carNo ?: ""}投诉")
        clearContentList()
        // Only actionType 5 gives the editable or audit layouts. Statuses "1" and "51" show the
        // handling form, "2" to "6" show the audit view, and any other status, or any other
        // actionType, shows the read-only detail.
        if (mType == 5) {
            when (mResponse.status) {
                "1" -> {
                    showVehicleHandling(response)
                }
                "2", "3", "4", "5", "6" -> {
                    showAuditContent(response)
                }
                "51" -> {
                    showVehicleHandling(response)
                }
                else -> {
                    showDetail(response)
                }
            }
        } else {
            showDetail(response)
        }
        // The adapter is refreshed once, after the list has been cleared and fully rebuilt.
        notifyDataChanged()
        showStatusContent()
    }


    /** 显示车辆处理 */
    private fun showVehicleHandling(response: ComplaintV3Response) {
        // The car and complaint groups are built with isCheck false, so their text uses the
        // lighter color, and they keep the default fold state. The branch office and handling
        // groups are opened (isFold = false) because they hold editable fields.
        addContent(
            DesignTitleFoldBean(
                "投诉车辆信息", "complaintCarInfoGroup", bgColor = R.color.color_00FFFFFF,
                foldData = getComplainCarInfo(response, false)
            ),
            DesignTitleFoldBean(
                "投诉信息", "complaintInfoGroup", bgColor = R.color.color_00FFFFFF,
                foldData = getComplainInfo(response, false)
            ),
            DesignTitleFoldBean(
                "分公司处理", "branchOfficeGroup", bgColor = R.color.color_00FFFFFF, isFold = false,
                foldData = getBranchOfficeHandling(response)
            ),
            DesignTitleFoldBean(
                "最终处理结果", "handleOpinionsGroup", bgColor = R.color.color_00FFFFFF, isFold = false,
                foldData = getHandlingCarOpinions(response)
            )
        )
        // The screenshots are placed at the top level, outside any group, so saveProcessingResult
        // finds them as direct contentList rows.
        addContent(DesignTitleBean("内部方案沟通截图", "picture", marginTop = 5f, isRequired = true))
        response.picture?.apply {
            if (isNotEmpty()) {
                split(",").forEach {
                    addContent(DesignImageBean("picture", it, type = 2, systemType = "100602", isEdit = true))
                }
            }
        }
        addContent(getDesignImageAdd("picture", "100602"))
        // Empty filler cells are requested for the stored photos plus the add tile. ifEmpty maps
        // "" to null, so an empty path string counts 0 photos instead of 1. Example: "a,b" gives 2
        // + 1 = 3.
        addContent(getEmptyImage("picture", "100602", (response.picture?.ifEmpty { null }?.split(",")?.size ?: 0) + 1))
        addContent(
            DesignTitleEditMultiLineBean(
                "友好驳回原因(驳回必填)", "checkRemark", "", "请输入驳回原因", 5f, false
            )
        )

        // These actions decide what onClickLeftBtn and onClickRightBtn do in this layout.
        bottomLeftAction = FLAG_REFUSE
        bottomRightAction = FLAG_SAVE
        settingBottomAction(
            ReceiptsEditBottomConfig(
                type = 3,
                leftText = R.string.string_friendly_reject
            )
        )
    }

    /** 显示审核内容 */
    private fun showAuditContent(response: ComplaintV3Response) {
        // Same groups as the handling form, but the branch and handling results are read-only
        // records, and the result group uses the key "processingRecordGroup".
        addContent(
            DesignTitleFoldBean(
                "投诉车辆信息", "complaintCarInfoGroup", bgColor = R.color.color_00FFFFFF,
                foldData = getComplainCarInfo(response, false)
            ),
            DesignTitleFoldBean(
                "投诉信息", "complaintInfoGroup", bgColor = R.color.color_00FFFFFF,
                foldData = getComplainInfo(response, false)
            ),
            DesignTitleFoldBean(
                "分公司处理", "branchOfficeGroup", bgColor = R.color.color_00FFFFFF, isFold = false,
                foldData = getBranchOfficeHandlingRecord(response, false)
            ),
            DesignTitleFoldBean(
                "最终处理结果", "processingRecordGroup", bgColor = R.color.color_00FFFFFF, isFold = false,
                foldData = getProcessingCarRecord(response, false)
            )
        )

        // The only input here is the audit remark, which auditReceipts reads for both pass and
        // reject.
        addContent(DesignTitleEditMultiLineBean(auditRemarkTitleSpan, "checkRemark"))
        // Pass and reject route to auditReceipts with flags 3 and 4.
        bottomLeftAction = FLAG_AUDIT_REJECT
        bottomRightAction = FLAG_AUDIT_PASS
        settingBottomAction(
            ReceiptsEditBottomConfig(
                type = 3,
                leftText = R.string.string_reject,
                rightText = R.string.string_pass
            )
        )
    }

    /**
     * 显示详情
     * @param response response
     * */
    private fun showDetail(response: ComplaintV3Response) {
        // Bottom actions stay -1, so both buttons do nothing. Every group is opened and uses the
        // darker text color (isCheck true).
        addContent(
            DesignTitleFoldBean(
                "投诉车辆信息", "complaintCarInfoGroup", bgColor = R.color.color_00FFFFFF, isFold = false,
                foldData = getComplainCarInfo(
                    response, true
                )
            ),
            DesignTitleFoldBean(
                "投诉信息", "complaintInfoGroup", bgColor = R.color.color_00FFFFFF, isFold = false,
                foldData = getComplainInfo(response, true)
            ),
            DesignTitleFoldBean(
                "分公司处理", "branchOfficeGroup", bgColor = R.color.color_00FFFFFF, isFold = false,
                foldData = getBranchOfficeHandlingRecord(
                    response, true
                )
            ),
            DesignTitleFoldBean(
                "最终处理结果", "processingRecordGroup", bgColor = R.color.color_00FFFFFF, isFold = false,
                foldData = getProcessingCarRecord(
                    response, true
                )
            )
        )
    }

    /**
     * 投诉信息
     * @param response response
     * @param isCheck isCheck
     * */
    private fun getComplainInfo(response: ComplaintV3Response, isCheck: Boolean): ArrayList<DisplayableItem> {
        // Fixed read-only rows, whose text color depends on isCheck, followed by the complaint
        // photos and video.
        val result = arrayListOf<DisplayableItem>()
        result.add(
            DesignTitleTextBean(
                notModifyTitleSpan("投诉人类型"), "memberType",
                notModifyContentSpan(response.memberTypeText, getTextColorRes(isCheck))
            )
        )
        result.add(
            DesignTitleTextBean(
                notModifyTitleSpan("投诉来源"), "tsKind",
                notModifyContentSpan(response.sourcesText, getTextColorRes(isCheck))
            )
        )
        result.add(
            DesignTitleTextBean(
                notModifyTitleSpan("提交时间"), "createTime",
                notModifyContentSpan(response.createTime, getTextColorRes(isCheck))
            )
        )
        result.add(
            DesignTitleTextBean(
                notModifyTitleSpan("投诉类型"), "kind",
                notModifyContentSpan(response.kindText, getTextColorRes(isCheck))
            )
        )
        result.add(
            DesignTitleTextBean(
                notModifyTitleSpan("投诉原因类型"), "reasons",
                notModifyContentSpan(response.reasonsStr, getTextColorRes(isCheck))
            )
        )
        result.add(
            DesignTitleTextBean(
                notModifyTitleSpan("投诉原因详情"), "data2",
                notModifyContentSpan(response.data2, getTextColorRes(isCheck))
            )
        )
        result.add(
            DesignTitleTextBean(
                notModifyTitleSpan("投诉诉求"), "appeals",
                notModifyContentSpan(response.appeals, getTextColorRes(isCheck))
            )
        )
        // The photo title is always added. Images and filler cells are added only when the path
        // string is not empty, one image per comma-separated part.
        result.add(DesignTitleBean("相关照片", "path"))
        response.path?.apply {
            if (isNotEmpty()) {
                val paths = split(",")
                paths.forEach {
                    result.add(DesignImageBean("path", it, type = 2, systemType = "100601", isEdit = false))
                }
                // Filler is sized by the photo count alone, since this read-only section has no
                // add tile.
                result.addAll(getEmptyImage("path", "100601", paths.size))
            }
        }
        // A non-empty videoUrl gives one image cell, followed by filler for a count of one.
        result.add(DesignTitleBean("相关视频", "videoUrl", marginTop = 1f))
        response.videoUrl?.apply {
            if (isNotEmpty()) {
                result.add(
                    DesignImageBean(
                        "videoUrl", response.videoUrl, type = 2, systemType = "100603", isEdit = false
                    )
                )
                result.addAll(getEmptyImage("path", "100601", 1))
            }
        }
        return result
    }

    /** 投诉车辆信息 */
    private fun getComplainCarInfo(
        response: ComplaintV3Response, isCheck: Boolean
    ): ArrayList<DisplayableItem> {
        val result = arrayListOf<DisplayableItem>()
        // The car id row is a spinner row keyed "carIdSpinner". Tapping it in onViewClick opens
        // the tender screen for this preId.
        result.add(
            DesignSpinnerBean(
                notModifyTitleSpan("车辆ID"), "carIdSpinner",
                response.preId, notModifyContentSpan(response.preId, getTextColorRes(isCheck)),
                isMust = false, hintText = ""
            )
        )
        result.add(
            DesignTitleTextBean(
                notModifyTitleSpan("车辆型号"), "brandNo",
                notModifyContentSpan(response.brandNo, getTextColorRes(isCheck))
            )
        )
        result.add(
            DesignTitleTextBean(
                notModifyTitleSpan("是否提车"), "isSysTc",
                notModifyContentSpan(response.sysTcText, getTextColorRes(isCheck))
            )
        )
        result.add(
            DesignTitleTextBean(
                notModifyTitleSpan("车辆所属分公司"), "jgName",
                notModifyContentSpan(response.jgName, getTextColorRes(isCheck))
            )
        )
        result.add(
            DesignTitleTextBean(
                notModifyTitleSpan("保险公司"), "comName",
                notModifyContentSpan(response.comName, getTextColorRes(isCheck))
            )
        )
        result.add(
            DesignTitleTextBean(
                notModifyTitleSpan("车主姓名"), "memberCarName",
                notModifyContentSpan(response.memberCarName, getTextColorRes(isCheck))
            )
        )
        result.add(
            DesignTitleTextBean(
                notModifyTitleSpan("车主电话"), "memberCarTele",
                notModifyContentSpan(response.memberCarTele, getTextColorRes(isCheck))
            )
        )
        result.add(
            DesignTitleTextBean(
                notModifyTitleSpan("保全人"), "bqUserName",
                notModifyContentSpan(response.bqUserName, getTextColorRes(isCheck))
            )
        )
        result.add(
            DesignTitleTextBean(
                notModifyTitleSpan("保留价"), "originalPrice",
                notModifyContentSpan(response.originalPrice, getTextColorRes(isCheck))
            )
        )
        result.add(
            DesignTitleTextBean(
                notModifyTitleSpan("合手价"), "hsjStrs",
                notModifyContentSpan(response.hsjStrs, getTextColorRes(isCheck))
            )
        )
        result.add(
            DesignTitleTextBean(
                notModifyTitleSpan("盈利"), "profit",
                notModifyContentSpan(response.profit, getTextColorRes(isCheck))
            )
        )
        result.add(
            DesignTitleTextBean(
                notModifyTitleSpan("中标人姓名"), "bidUserName",
                notModifyContentSpan(response.bidUserName, getTextColorRes(isCheck))
            )
        )
        result.add(
            DesignTitleTextBean(
                notModifyTitleSpan("中标人电话"), "bidUserTele",
                notModifyContentSpan(response.bidUserTele, getTextColorRes(isCheck))
            )
        )
        result.add(
            DesignTitleTextBean(
                notModifyTitleSpan("客服"), "clientName",
                notModifyContentSpan(response.clientName, getTextColorRes(isCheck))
            )
        )
        return result
    }


    /** 最终处理意见 */
    private fun getHandlingCarOpinions(response: ComplaintV3Response): ArrayList<DisplayableItem> {
        // Builds the editable handling group: car handling choice, cash, one or more voucher pairs
        // (an amount row and a button row), then the read-only total.
        val result = arrayListOf<DisplayableItem>()
        result.add(
            DesignMultipleChoiceBean(
                "车辆处理", "disposeCar", response.disposeCar, originalData = ComplaintReceipts.VEHICLE_HANDLING_TEXT
            )
        )
        result.add(
            DesignTitleEditBean(
                "现金赔偿（元）", "cash", response.cash, isMust = false, isMonitorInput = true, inputType = 4
            )
        )
        // With no stored vouchers, a single empty pair is added with an "add" button.
        if (response.voucherList.isNullOrEmpty()) {
            val time = System.currentTimeMillis() //保证每一个对应的ID一致
            result.add(
                DesignTitleEditBean(
                    "代金券赔偿（元）", "voucherAdd--${time}--money", "",
                    isMust = false, isMonitorInput = true, inputType = 4
                )
            )
            result.add(
                DesignFlowMultipleButtonBean(
                    "voucherAdd--${time}--flow",
                    btnList = listOf(
                        DesignFlowMultipleButtonBean.MultipleButtonBean(
                            "新增", R.color.color_ff6600, btnKey = BTN_ADD
                        )
                    )
                )
            )
        } else {
            // Stored vouchers each get a pair. Subtracting index * 1000 ms keeps the keys of
            // different pairs apart when they are built in the same millisecond. Example: at time
            // T, three vouchers get T, T-1000 and T-2000.
            response.voucherList?.forEachIndexed { index, voucher ->
                val time = System.currentTimeMillis() - index * 1000 //保证每一个对应的ID一致
                // Only the last pair gets "add" and the others get "delete", which is the same
                // rule handMultipleBtn applies later.
                if (index == response.voucherList!!.size - 1) {
                    result.add(
                        DesignTitleEditBean(
                            "代金券赔偿（元）", "voucherAdd--${time}--money", voucher.money,
                            isMust = false, isMonitorInput = true, inputType = 4
                        )
                    )
                    result.add(
                        DesignFlowMultipleButtonBean(
                            "voucherAdd--${time}--flow",
                            btnList = listOf(
                                DesignFlowMultipleButtonBean.MultipleButtonBean(
                                    "新增", R.color.color_ff6600, btnKey = BTN_ADD
                                )
                            )
                        )
                    )
                } else {
                    result.add(
                        DesignTitleEditBean(
                            "代金券赔偿（元）", "voucherAdd--${time}--money", voucher.money,
                            isMust = false, isMonitorInput = true, inputType = 4
                        )
                    )
                    result.add(
                        DesignFlowMultipleButtonBean(
                            "voucherAdd--${time}--flow",
                            btnList = listOf(
                                DesignFlowMultipleButtonBean.MultipleButtonBean(
                                    "删除", R.color.color_ff6600, btnKey = BTN_DELETE
                                )
                            )
                        )
                    )
                }
            }
        }
        // The total starts as the stored smoney. handTotalMoney overwrites it as soon as cash or a
        // voucher changes or a pair is added or removed.
        result.add(
            DesignTitleTextBean(
                notModifyTitleSpan("总赔偿金额（元）"), "smoney", notModifyContentSpan(response.smoney)
            )
        )
        return result
    }

    /**
     * 分公司处理
     * @param response response
     * */
    private fun getBranchOfficeHandling(
        response: ComplaintV3Response
    ): ArrayList<DisplayableItem> {
        val result = arrayListOf<DisplayableItem>()
        // Editable remark, stored photos as editable images, an add tile, filler, and a "hold"
        // button row whose key routes clicks to holdBranchOffice.
        result.add(
            DesignTitleEditBean(
                "分公司处理意见及理由", "orgRemark", response.orgRemark, isMust = false
            )
        )
        result.add(DesignTitleBean("相关照片", "orgPics", marginTop = 1f))
        response.orgPics?.apply {
            if (isNotEmpty()) {
                split(",").forEach {
                    result.add(
                        DesignImageBean(
                            "orgPics", it, type = 2, systemType = "100606", isEdit = true
                        )
                    )
                }
            }
        }
        result.add(getDesignImageAdd("orgPics", "100606"))
        // Same filler count as the screenshots: stored photos plus one for the add tile, with ""
        // counting 0.
        result.addAll(getEmptyImage("orgPics", "100606", (response.orgPics?.ifEmpty { null }?.split(",")?.size ?: 0) + 1))
        // A press on this button reaches onViewClick under the key "orgHandlingFlow", which saves
        // only this group through holdBranchOffice.
        result.add(
            DesignFlowMultipleButtonBean(
                "orgHandlingFlow",
                btnList = listOf(
                    DesignFlowMultipleButtonBean.MultipleButtonBean(
                        "暂存", R.color.color_ff6600, btnKey = BTN_HOLD
                    )
                )
            )
        )
        return result
    }

    /**
     * 分公司处理记录
     * @param response response
     * @param isCheck isCheck
     * */
    private fun getBranchOfficeHandlingRecord(
        response: ComplaintV3Response, isCheck: Boolean
    ): ArrayList<DisplayableItem> {
        val result = arrayListOf<DisplayableItem>()
        // Read-only form of the branch office section. Its images are not editable and it has no
        // add tile.
        result.add(
            DesignTitleTextBean(
                notModifyTitleSpan("分公司处理意见及理由"), "orgRemark",
                notModifyContentSpan(response.orgRemark, getTextColorRes(isCheck))
            )
        )
        result.add(DesignTitleBean("相关照片", "orgPics", marginTop = 1f))
        response.orgPics?.apply {
            if (isNotEmpty()) {
                split(",").forEach {
                    result.add(DesignImageBean("orgPics", it, type = 2, systemType = "100606", isEdit = false))
                }
            }
        }
        // Filler counts only the stored photos, since there is no add tile here.
        result.addAll(getEmptyImage("orgPics", "100606", (response.orgPics?.ifEmpty { null }?.split(",")?.size ?: 0)))
        return result
    }

    /** 最终处理记录 */
    private fun getProcessingCarRecord(
        response: ComplaintV3Response, isCheck: Boolean
    ): ArrayList<DisplayableItem> {
        val result = arrayListOf<DisplayableItem>()
        // Keys prefixed "old_" and "voucherCheck--" keep these display rows out of the key matches
        // used by saving and totalling.
        result.add(
            DesignTitleTextBean(
                notModifyTitleSpan("车辆处理"), "old_disposeCar",
                notModifyContentSpan(response.disposeCarText, getTextColorRes(isCheck))
            )
        )
        result.add(
            DesignTitleTextBean(
                notModifyTitleSpan("现金赔偿（元）"), "old_cash",
                notModifyContentSpan(response.cash, getTextColorRes(isCheck))
            )
        )
        // One row per stored voucher, keyed by its index.
        response.voucherList?.forEachIndexed { index, voucher ->
            result.add(
                DesignTitleTextBean(
                    notModifyTitleSpan("代金券赔偿（元）"), "voucherCheck--${index}",
                    notModifyContentSpan(voucher.money, getTextColorRes(isCheck))
                )
            )
        }
        result.add(
            DesignTitleTextBean(
                notModifyTitleSpan("总赔偿金额(元)"), "old_smoney",
                notModifyContentSpan(response.smoney, getTextColorRes(isCheck))
            )
        )
        // Unlike the top-level "picture" rows of the handling form, these screenshots sit inside
        // the record group and cannot be edited.
        result.add(DesignTitleBean("内部方案沟通截图", "old_picture", marginTop = 5f))
        response.picture?.apply {
            if (isNotEmpty()) {
                val pictures = split(",")
                pictures.forEach {
                    result.add(DesignImageBean("old_picture", it, type = 2, systemType = "100602", isEdit = false))
                }
                result.addAll(getEmptyImage("old_picture", "100602", pictures.size))
            }
        }
        return result
    }

    /** 可查看时使用深色文字，否则使用浅色文字 */
    private fun getTextColorRes(isCheck: Boolean): Int {
        if (isCheck) {
            return R.color.color_333333
        }
        return R.color.color_999999
    }

    /**
     * The FLAG_ values both tag view model requests, to pick the observer, and serve as bottom
     * button actions. Each flag has its own distinct value.
     */
    companion object {

        /**
         * btnKey values; a pressed button's key shows up as the row's valueContent in onViewClick.
         */
        private const val BTN_ADD = "btnAdd"
        private const val BTN_DELETE = "btnDelete"
        private const val BTN_HOLD = "btnHold"

        /**
         * Separator inside the dynamic voucher keys "voucherAdd--<time>--money|flow".
         */
        private const val SEPARATE_SYMBOL = "--"

        /**
         * 3 and 4 are the audit pass and reject sent from the audit layout, and 5 is the friendly
         * reject from the handling form.
         */
        private const val FLAG_AUDIT_PASS = 3
        private const val FLAG_AUDIT_REJECT = 4
        private const val FLAG_REFUSE = 5
        private const val FLAG_SAVE = 2

        //分公司处理暂存
        private const val FLAG_HOLD = 6

        private const val INTENT_RECEIPTS_ID = "receiptsId"

        /**
         * Builds the launch intent. A null receiptsId is read back as "" in initData, and type is
         * read as actionType there.
         */
        fun newInstance(mActivity: FragmentActivity, receiptsId: String? = "", type: Int = 3) =
            Intent(mActivity, ComplaintV3CarActivity::class.java).apply {
                putPairs(INTENT_RECEIPTS_ID to receiptsId, "actionType" to type)
            }

    }
}
