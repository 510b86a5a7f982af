package com.melleria.interior.mvvm.complaint.activity

import android.app.Activity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.mode.bean.requst.ComplaintV2ProcessingResultRequest
import com.melleria.interior.mode.bean.requst.ComplaintV2StaffLossRequest
import com.melleria.interior.mode.bean.requst.ComplaintV2VoucherRequest
import com.melleria.interior.mode.bean.response.ComplaintV2Response
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignMultipleChoiceBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleFoldBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV2ViewModel
import com.melleria.interior.util.ComplaintReceipts

class ComplaintV2Activity : DesignReceiptsDocumentActivity<ComplaintV2ViewModel>() {

    override fun initVM() = mUi.getViewModel<ComplaintV2ViewModel>().apply {
        // Requires the launching intent to carry a ComplaintV2Response under the key
        // "ComplaintV2Response". The cast fails if the extra is missing or of another type.
        mResponse = intent.getSerializableExtra("ComplaintV2Response") as ComplaintV2Response
        mReceiptsId = mResponse.rellId
        // The status at opening is kept so that later branches compare against it rather than
        // against any status the response may change to.
        mOldStatus = mResponse.newStatus
        status.observe {
            it.showMsg(true)
            when (it.state) {
                Status.Code.SUCCESS_WITHOUT_DATA -> {
                    finishWithMessage("操作成功")
                }
                Status.Code.SUCCESS_FULL -> {
                    when (it.task) {
                        "alterAndResubmit" -> {
                            jumpToComplaintList()
                            finishWithMessage("操作成功")
                        }
                        "saveReceipt" -> {
                            finishWithMessage("操作成功")
                            setResult(Activity.RESULT_OK)
                        }
                        "approveReceipt" -> {
                            // A successful approveReceipt opens a void dialog. The callback
                            // returns false for an empty reason. It returns true only after
                            // auditAnnotationOrAbandon(3, reason) has been sent, and the list jump
                            // and finish wait for that call's own callback.
                            showActionTaskCancelDialog { reason ->
                                if (reason == "") {
                                    show("请输入作废原因")
                                    false
                                } else {
                                    auditAnnotationOrAbandon(3, reason) {
                                        jumpToComplaintList()
                                        finishWithMessage("操作成功")
                                    }
                                    true
                                }
                            }
                        }
                        "complaintAuditTransfer" -> {
                            // On a successful transfer, kind "2" goes on to save the processing
                            // result. Every other kind audits with type 3, which auditReceipts
                            // sends as audit type 1.
                            if (mResponse.kind == "2") {
                                saveProcessingResult()
                            } else {
                                auditReceipts(3)
                            }
                        }
                        else -> {
                            finishWithMessage("操作成功", true)
                        }
                    }
                }
                Status.Code.ERROR -> {
                    finishWithMessage(it.message)
                }
                else -> {}
            }
        }
    }

    override fun initEvent() {
        vm.apply {
            undertakerList.reObserve {
                addPeopleInfoToList(
                    it,
                    mUi,
                    true,
                    isNeedCheckMobile = true,
                    ordinaryTitle = "责任人员",
                    coachTitle = "专员",
                    specialUserTitle = "专员处主管",
                    spacing = 1,
                )
            }
            relatedUserList.reObserve {
                addPeopleInfoToList(
                    it,
                    mUi,
                    false,
                    isNeedCheckMobile = true,
                    ordinaryTitle = "关联人员",
                    coachTitle = "相关顾问",
                    specialUserTitle = "相关专员"
                )
            }

            // The detail mode depends on kind, operType, the opening status and the zone. Kind "1"
            // uses mode 4. Kind "2" with operType 1 uses 5 for opening status "6", 3 for a zone
            // containing "010", and 1 otherwise. Kind "2" with operType 2 uses 2. Kind "2" with
            // any other operType uses 1 for newStatus "4" and 6 otherwise. Any other kind loads no
            // details here.
            when (mResponse.kind) {
                "2" -> {
                    allocatedUnifyShopList.reObserve {
                        mUi.getViewModel<ComplaintV2ViewModel>().run {
                            addAllocatedShopToList(
                                it.list.toList(),
                                it.isSuccess,
                                it.message,
                                "reviewGroup",
                                if (mResponse.newStatus == "4") "（投诉）" else "（索赔）"
                            )
                        }
                    }
                    when (mResponse.operType) {
                        1 -> {
                            when {
                                mOldStatus == "6" -> {
                                    vm.getReceiptsDetailsV2(mReceiptsId, 5)
                                }
                                // zone is nullable, so a null zone compares as not equal to true
                                // and falls through to mode 1.
                                LoginResponse.zone?.contains("010") == true -> {
                                    vm.getReceiptsDetailsV2(mReceiptsId, 3)
                                }
                                else -> {
                                    vm.getReceiptsDetailsV2(mReceiptsId, 1)
                                }
                            }
                        }
                        2 -> {
                            vm.getReceiptsDetailsV2(mReceiptsId, 2)
                        }
                        else -> {
                            if (mResponse.newStatus == "4") {
                                vm.getReceiptsDetailsV2(mReceiptsId, 1)
                            } else {
                                vm.getReceiptsDetailsV2(mReceiptsId, 6)
                            }
                        }
                    }
                }
                "1" -> {
                    vm.getReceiptsDetailsV2(mReceiptsId, 4)
                }
                else -> {}
            }
        }
    }

    /**
     * Loading goes through the same status LiveData that initVM observes, with the mask made
     * clickable.
     */
    override fun showLoadingState() {
        mUi.getViewModel<ComplaintV2ViewModel>()
            .status
            .postValue(Status.loading(isShowLoading = true, isMaskClick = true))
    }

    override fun showOtherView() {
        if (mResponse.kind == "2") {
            addFileToList(
                mUi,
                true
            )
            // operType 2 shows both groups read-only. operType 3 shows only the check group. Every
            // other operType shows both groups editable.
            when (mResponse.operType) {
                2 -> {
                    addProcessingSettingGroupToList(
                        mResponse.compLevel,
                        mUi,
                        false
                    )
                    addProcessingOpinionsGroupToList(
                        null,
                        null,
                        null,
                        ComplaintReceipts.COMPLAINT_PROGRESS_TEXT,
                        mUi,
                        false
                    )
                    addCheckGroupToList()
                }
                3 -> {
                    addCheckGroupToList()
                }
                else -> {
                    addProcessingSettingGroupToList(
                        mResponse.compLevel,
                        mUi,
                        true
                    )
                    addProcessingOpinionsGroupToList(
                        null,
                        null,
                        null,
                        ComplaintReceipts.COMPLAINT_PROGRESS_TEXT,
                        mUi,
                        true
                    )
                    // The check group is added only for a receipt that already has an id and when
                    // the current user is not otherSpecified.
                    if (mReceiptsId != "" && LoginResponse.userId != mResponse.otherSpecified) {
                        addCheckGroupToList()
                    }
                }
            }
        } else {
            if (mResponse.operType == 3) {
                addCheckGroupToList()
            }
        }
    }

    override fun menus() = emptyArray<NewMenuBean>()

    /**
     * Types 4 and 5 need a non-empty checkRemark and stop with a prompt otherwise. Type 3 is sent
     * as audit type 1 and all other types as 2. The raw type is still passed as task.
     */
    private fun auditReceipts(type: Int) {
        var checkContent = ""
        // If several beans carry the key "checkRemark", the last one in contentList wins.
        contentList.forEach {
            if (it is DesignBaseBean) {
                if (it.key == "checkRemark") {
                    checkContent = it.valueContent ?: ""
                }
            }
        }
        when (type) {
            4 -> {
                if (checkContent.isEmpty()) {
                    show("请输入驳回原因")
                    return
                }
            }
            5 -> {
                if (checkContent.isEmpty()) {
                    show("请输入拒绝原因")
                    return
                }
            }
            else -> {}
        }

        vm.audit(
            mReceiptsId,
            type = if (type == 3) 1 else 2,
            msg = checkContent,
            task = type
        )
    }

    /**
     * Stays "" until initVM copies rellId into it. showOtherView tests it against "".
     */
    private var mReceiptsId = ""

    /**
     * Returns without sending when isCanSubmit is false. Otherwise it copies values by key from
     * the top-level beans and from the two fold groups into one request, then picks processResult
     * and validates money before saving.
     */
    private fun saveProcessingResult() {
        if (!isCanSubmit) {
            return
        }
        val request = ComplaintV2ProcessingResultRequest()
        contentList.forEach { designBaseBeen ->
            if (designBaseBeen is DesignBaseBean) {
                when (designBaseBeen.key) {
                    "estimateMoney" -> {
                        designBaseBeen.run {
                            request.estimateMoney = valueContent
                        }
                    }
                    "estimateFault" -> {
                        designBaseBeen.run {
                            request.estimateFault = valueContent?.toIntOrNull()
                        }
                    }
                    "estimateRemark" -> {
                        designBaseBeen.run {
                            request.estimateRemark = valueContent
                        }
                    }
                    "processingSettingGroup" -> {
                        (designBaseBeen as DesignTitleFoldBean).foldData.forEach {
                            if (it is DesignBaseBean) {
                                when (it.key) {
                                    "compLevel" -> {
                                        it.run {
                                            request.compLevel = valueContent?.toIntOrNull()
                                        }
                                    }
                                    "zjUserId" -> {
                                        it.run {
                                            request.zjUserId = valueContent
                                        }
                                    }
                                    "estimateId" -> {
                                        // estimateId is read from the spinner value when editable,
                                        // or from the tag of a text bean when shown as plain text.
                                        when (it) {
                                            is DesignSpinnerBean -> {
                                                it.run {
                                                    request.estimateId = valueContent
                                                }
                                            }
                                            is DesignTitleTextBean -> {
                                                it.run {
                                                    request.estimateId = tag as String
                                                }
                                            }
                                            else -> {}
                                        }
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                    "processingOpinionsGroup" -> {
                        (designBaseBeen as DesignTitleFoldBean).foldData.forEach {
                            if (it is DesignBaseBean) {
                                when (it.key) {
                                    "smoney" -> {
                                        it.run {
                                            request.smoney = valueContent
                                        }
                                    }
                                    "cash" -> {
                                        it.run {
                                            request.cash = valueContent
                                        }
                                    }
                                    "disposeCar" -> {
                                        it.run {
                                            request.disposeCar = valueContent
                                        }
                                    }
                                    "picture" -> {
                                        // Only images with type 1 are sent. A null value is added
                                        // as an empty string, not skipped.
                                        if (it is DesignImageBean) {
                                            if (it.type == 1) {
                                                request.files.add(it.valueContent ?: "")
                                            }
                                        }
                                    }
                                    "remark" -> {
                                        it.run {
                                            request.remark = valueContent
                                        }
                                    }
                                    "processResult" -> {
                                        it.run {
                                            request.processResult = valueContent
                                        }
                                    }
                                    "companyLoss" -> {
                                        it.run {
                                            request.companyLoss = valueContent
                                        }
                                    }
                                    "ownerLoss" -> {
                                        it.run {
                                            request.ownerLoss = valueContent
                                        }
                                    }
                                    "downMoney", "staffLoss" -> {
                                        it.run {
                                            request.staffLoss = valueContent
                                        }
                                    }
                                    else -> {
                                        // Added rows use keys like "prefix--rowKey--field"
                                        val key = it.key ?: ""
                                        // Only the money field of a voucher row is read. Each
                                        // non-empty amount becomes its own voucher entry.
                                        if (key.startsWith("voucherAdd--")) {
                                            if (key.endsWith("money")) {
                                                if (it.valueContent?.isNotEmpty() == true) {
                                                    request.voucherList.add(
                                                        ComplaintV2VoucherRequest(
                                                            money = it.valueContent
                                                        )
                                                    )
                                                }
                                            }
                                        } else if (key.startsWith("staffLossAdd--")) {
                                            // The name and money fields of one staff-loss row are
                                            // merged by the row key, the second "--" segment. For
                                            // example, "staffLossAdd--r1--sysUserName" and
                                            // "staffLossAdd--r1--money" yield one entry with key
                                            // "r1", whichever field comes first.
                                            if (key.endsWith("sysUserName")) {
                                                val keys = key.split("--")
                                                var flag = -1
                                                request.staffLossList.forEachIndexed { index, staffLoss ->
                                                    if (staffLoss.key == keys[1]) {
                                                        staffLoss.userId = it.valueContent
                                                        flag = index
                                                    }
                                                }
                                                if (flag == -1) {
                                                    request.staffLossList.add(
                                                        ComplaintV2StaffLossRequest(
                                                            userId = it.valueContent,
                                                            key = keys[1]
                                                        )
                                                    )
                                                }
                                            } else if (key.endsWith("money")) {
                                                val keys = key.split("--")
                                                var flag = -1
                                                request.staffLossList.forEachIndexed { index, staffLoss ->
                                                    if (staffLoss.key == keys[1]) {
                                                        staffLoss.money = it.valueContent
                                                        flag = index
                                                    }
                                                }
                                                if (flag == -1) {
                                                    request.staffLossList.add(
                                                        ComplaintV2StaffLossRequest(
                                                            money = it.valueContent,
                                                            key = keys[1]
                                                        )
                                                    )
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
        }
        // Non-numeric amounts count as 0. For example, "100", "50" and "x" give "150". voucher is
        // left untouched when there are no voucher rows.
        var realVoucher = 0
        request.voucherList.forEach {
            realVoucher += it.money?.toIntOrNull() ?: 0
        }
        if (request.voucherList.isNotEmpty()) {
            request.voucher = realVoucher.toString()
        }

        // processResult is entry 0 or entry 1 of COMPLAINT_PROGRESS_TEXT. Money is validated only
        // on the paths that end with entry 0.
        when (mResponse.operType) {
            1 -> {
                if (mResponse.kind == "2") {
                    if (mOldStatus == "6") {
                        request.processResult =
                            (ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[0] as DesignMultipleChoiceBean.MultipleChoiceData).id
                        if (!isMoneyRight(request)) {
                            return
                        }
                    } else {
                        // With no opening status "6", entry 0 is used only when the current user
                        // is zjUserId and no estimateId is chosen. Any other case gets entry 1
                        // without a money check.
                        if (request.zjUserId == LoginResponse.userId) {
                            if (request.estimateId.isNullOrEmpty()) {
                                request.processResult =
                                    (ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[0] as DesignMultipleChoiceBean.MultipleChoiceData).id
                                if (!isMoneyRight(request)) {
                                    return
                                }
                            } else {
                                request.processResult =
                                    (ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[1] as DesignMultipleChoiceBean.MultipleChoiceData).id
                            }
                        } else {
                            request.processResult =
                                (ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[1] as DesignMultipleChoiceBean.MultipleChoiceData).id
                        }
                    }
                } else {
                    if (request.zjUserId == LoginResponse.userId) {
                        request.processResult =
                            (ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[0] as DesignMultipleChoiceBean.MultipleChoiceData).id
                    } else {
                        request.processResult =
                            (ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[1] as DesignMultipleChoiceBean.MultipleChoiceData).id
                    }
                }
            }
            2 -> {
                request.processResult =
                    (ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[1] as DesignMultipleChoiceBean.MultipleChoiceData).id
            }
            else -> {
                // For kind "2" the value chosen in the form is kept, and money is checked only
                // when that value is entry 0.
                if (mResponse.kind == "2") {
                    if (request.processResult == (ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[0] as DesignMultipleChoiceBean.MultipleChoiceData).id
                        && !isMoneyRight(request)
                    ) {
                        return
                    }
                } else {
                    request.processResult =
                        (ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[0] as DesignMultipleChoiceBean.MultipleChoiceData).id
                }
            }
        }
        // rellId is set last so that no key copied from the form can overwrite it.
        request.rellId = mReceiptsId
        vm.saveProcessingResult(request, 2)
    }

    /**
     * This mutates the request. Staff-loss rows with neither a user nor a money value are removed
     * before the checks, so they are never sent.
     */
    private fun isMoneyRight(request: ComplaintV2ProcessingResultRequest): Boolean {
        var isMoneyRight = true
        val removeList = ArrayList<ComplaintV2StaffLossRequest>()
        request.staffLossList.forEach {
            if (it.userId.isNullOrEmpty() && it.money.isNullOrEmpty()) {
                removeList.add(it)
            }
        }
        request.staffLossList.removeAll(removeList.toSet())
        request.staffLossList.forEach {
            // A remaining row with only one of user and money fails the pair rule. That failure
            // blocks saving only when processResult is entry 0.
            if (it.userId.isNullOrEmpty() || it.money.isNullOrEmpty()) {
                isMoneyRight = false
            }
        }
        if (request.processResult == (ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[0] as DesignMultipleChoiceBean.MultipleChoiceData).id) {
            if (!isMoneyRight) {
                show("如填写了责任划分或者扣款金额其中一项，则两项必须都有值，请修正后提交")
                return false
            }
        }
        // All amounts are parsed as whole numbers, and blank or non-numeric values count as 0.
        val cash = request.cash?.toIntOrNull() ?: 0
        var voucher = 0
        request.voucherList.forEach {
            voucher += it.money?.toIntOrNull() ?: 0
        }
        val smoney = request.smoney?.toIntOrNull() ?: 0
        val companyLoss = request.companyLoss?.toIntOrNull() ?: 0
        val staffLoss = request.staffLoss?.toIntOrNull() ?: 0
        val ownerLoss = request.ownerLoss?.toIntOrNull() ?: 0
        // If no loss or compensation field was filled, there is nothing to balance, so the request
        // passes.
        if (request.voucherList.isEmpty() && request.staffLossList.isEmpty() && request.smoney.isNullOrEmpty()
            && request.companyLoss.isNullOrEmpty() && request.staffLoss.isNullOrEmpty() && request.ownerLoss.isNullOrEmpty()
        ) {
            return true
        }
        // For example, cash 30 plus vouchers 20 and 50 must equal smoney 100.
        if (cash + voucher != smoney) {
            show("代金券赔偿金额+现金赔偿金额应等于总赔偿金额，请修正后提交")
            return false
        }
        // For example, company 60 plus staff 30 plus owner 10 must also equal smoney 100.
        if (companyLoss + staffLoss + ownerLoss != smoney) {
            show("(公司承担+员工承担+车主承担)金额应等于总赔偿金额，请修正后提交")
            return false
        }
        return true
    }

    private var mOldStatus: String? = null

    /**
     * Assigned only in initVM. Reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mResponse:ComplaintV2Response

}
