package com.melleria.interior.mvvm.complaint.activity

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
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV3PersonalViewModel
import com.melleria.interior.util.ComplaintReceipts.COMPLAINT_PROGRESS_TEXT

class ComplaintV3PersonalActivity : DesignReceiptsDocumentActivity<ComplaintV3PersonalViewModel>() {

    private var mReceiptsId = ""         //单据ID
    private lateinit var mResponse: ComplaintV2Response //单据原始数据
    private var mOldStatus: String? = null //投诉状态，用于判断是不是刚开始评估的

    /**
     * 保存赔付结果
     */
    private fun saveProcessingResult() {
        if (isCanSubmit()) {
            val request = ComplaintV2ProcessingResultRequest()

            contentList.forEach {
                if (it is DesignBaseBean)
                    when (it.key) {
                        "estimateRemark" -> request.estimateRemark = it.valueContent //派单备注
                        "estimateFault" -> request.estimateFault = (it.valueContent?:"").toIntOrNull()//评估责任
                        "estimateMoney" -> request.estimateMoney = it.valueContent  //预估赔付金额
                        "processingSettingGroup" -> (it as DesignTitleFoldBean).foldData.forEach { item ->
                            if (item is DesignBaseBean)
                                when (item.key) {
                                    "zjUserId" -> request.zjUserId = item.valueContent //正驾
                                    "estimateId" -> {//派工
                                        if (item is DesignSpinnerBean)
                                            request.estimateId = item.valueContent
                                        else if (item is DesignTitleTextBean)
                                            // For a title-text row the id is kept in tag, not in
                                            // valueContent.
                                            request.estimateId = item.tag as String
                                    }
                                    "compLevel" -> request.compLevel = item.valueContent?.toIntOrNull() //投诉等级
                                }
                        }
                        "processingOpinionsGroup" -> (it as DesignTitleFoldBean).foldData.forEach { item ->
                            if (item is DesignBaseBean)
                                when (item.key ?: "") {
                                    "remark" -> request.remark = item.valueContent //处理意见
                                    "smoney" -> request.smoney = item.valueContent //总赔偿金额
                                    "disposeCar" -> request.disposeCar = item.valueContent //处置车辆
                                    "picture" -> if (item is DesignImageBean)             //车辆处置完成图
                                        // Only images of type 1 are sent. A null value is sent as
                                        // "".
                                        if (item.type == 1)
                                            request.files.add(item.valueContent ?: "")
                                    "companyLoss" -> request.companyLoss = item.valueContent //公司承担赔偿
                                    "cash" -> request.cash = item.valueContent   //现金赔偿
                                    "ownerLoss" -> request.ownerLoss = item.valueContent //车主承担
                                    "processResult" -> request.processResult = item.valueContent
                                    "staffLoss" -> request.staffLoss = item.valueContent //共计扣款
                                    "downMoney" -> request.staffLoss = item.valueContent
                                    else -> {
                                        val key = item.key ?: ""
                                        // Empty voucher amounts are skipped, so they never reach
                                        // voucherList or the totals.
                                        if (key.startsWith("voucherAdd--") && key.endsWith("money")) {//代金券赔偿
                                            if (!item.valueContent.isNullOrEmpty())
                                                request.voucherList.add(ComplaintV2VoucherRequest(item.valueContent))
                                        } else if (key.startsWith("staffLossAdd--") && (key.endsWith("sysUserName") || key.endsWith("money")))
                                            // Name and money rows share a group key, e.g.
                                            // "staffLossAdd--3--sysUserName" and
                                            // "staffLossAdd--3--money" both give split[1] = "3".
                                            // This lets them merge into one
                                            // ComplaintV2StaffLossRequest in either order.
                                            if (key.endsWith("sysUserName")) {
                                                val split = key.split("--")
                                                var oldStaffLoss: ComplaintV2StaffLossRequest? = null
                                                request.staffLossList.forEach { lossRequest ->
                                                    if (lossRequest.key == split[1]) {
                                                        lossRequest.userId = item.valueContent
                                                        oldStaffLoss = lossRequest
                                                    }
                                                }
                                                if (oldStaffLoss == null)
                                                    request.staffLossList.add(
                                                        ComplaintV2StaffLossRequest(
                                                            userId = item.valueContent,
                                                            key = split[1]
                                                        )
                                                    )
                                            } else if (key.endsWith("money")) {
                                                val split = key.split("--")
                                                var oldStaffLoss: ComplaintV2StaffLossRequest? = null
                                                request.staffLossList.forEach { lossRequest ->
                                                    if (lossRequest.key == split[1]) {
                                                        lossRequest.money = item.valueContent
                                                        oldStaffLoss = lossRequest
                                                    }
                                                }
                                                if (oldStaffLoss == null)
                                                    request.staffLossList.add(
                                                        ComplaintV2StaffLossRequest(
                                                            money = item.valueContent,
                                                            key = split[1]
                                                        )
                                                    )
                                            }
                                    }
                                }
                        }
                    }
            }

            // Amounts that are not whole numbers count as 0, e.g. vouchers "50" and "30" give
            // voucher = "80", but "12.5" adds nothing.
            var totalVoucher = 0
            //计算代金券的总额并注入
            request.voucherList.forEach { voucherRequest -> totalVoucher += voucherRequest.money?.toIntOrNull() ?: 0 }
            // voucher is set only when at least one voucher row was filled. Otherwise it keeps its
            // default.
            if (request.voucherList.isNotEmpty())
                request.voucher = "$totalVoucher"

            // processResult is decided by operType and kind. Only the branches that end with item
            // 0 of COMPLAINT_PROGRESS_TEXT run the money check before submitting.
            when (mResponse.operType) {
                1 -> when (mResponse.kind) {//评估
                    "2" -> if (mOldStatus == "6") {//待评估，赔付==1
                        request.processResult =
                            (COMPLAINT_PROGRESS_TEXT[0] as DesignMultipleChoiceBean.MultipleChoiceData).id
                        if (!isMoneyRight(request))
                            return
                    } else if (request.zjUserId == LoginResponse.userId)    //正驾选中自己，赔付长度==2
                        if (request.estimateId.isNullOrEmpty()) {
                            request.processResult =
                                (COMPLAINT_PROGRESS_TEXT[0] as DesignMultipleChoiceBean.MultipleChoiceData).id
                            if (!isMoneyRight(request))
                                return
                        } else
                            request.processResult =
                                (COMPLAINT_PROGRESS_TEXT[1] as DesignMultipleChoiceBean.MultipleChoiceData).id
                    else //正驾选中别人，flow多选一
                        request.processResult =
                            (COMPLAINT_PROGRESS_TEXT[1] as DesignMultipleChoiceBean.MultipleChoiceData).id
                    else -> //赔付结果默认选中赔付，赔付长度==1
                        request.processResult =
                            (if (request.zjUserId == LoginResponse.userId) (COMPLAINT_PROGRESS_TEXT[0] as DesignMultipleChoiceBean.MultipleChoiceData).id else (COMPLAINT_PROGRESS_TEXT[1] as DesignMultipleChoiceBean.MultipleChoiceData).id)
                }
                2 -> request.processResult =
                    (COMPLAINT_PROGRESS_TEXT[1] as DesignMultipleChoiceBean.MultipleChoiceData).id
                else -> when (mResponse.kind) {//2-其他员工赔付
                    "2" -> {
                        // Here processResult keeps the value chosen in the form. The money check
                        // runs only when item 0 was chosen.
                        if (request.processResult ==
                            (COMPLAINT_PROGRESS_TEXT[0] as DesignMultipleChoiceBean.MultipleChoiceData).id
                        ) if (!isMoneyRight(request)) return
                    }
                    else -> request.processResult =
                        (COMPLAINT_PROGRESS_TEXT[0] as DesignMultipleChoiceBean.MultipleChoiceData).id
                }
            }
            //赔付意见添加单据id
            request.rellId = mReceiptsId
            //提交
            vm.saveProcessingResult(request, 2)
        }
    }

    /**
     * Returns false after showing a message when the amounts don't add up. The caller must stop
     * submitting on false.
     */
    private fun isMoneyRight(request: ComplaintV2ProcessingResultRequest): Boolean {
        // Rows with both name and money empty are removed from the request itself, so they are
        // never submitted.
        val removeList = mutableListOf<ComplaintV2StaffLossRequest>()
        request.staffLossList.forEach {
            if (it.userId.isNullOrEmpty())
                if (it.money.isNullOrEmpty())
                    removeList.add(it)
        }
        request.staffLossList.removeAll(removeList.toSet())

        var checked = true
        request.staffLossList.forEach {
            if (it.userId.isNullOrEmpty() || it.money.isNullOrEmpty()) checked = false
        }
        // After that cleanup, any row with only one of name or money filled blocks the item-0
        // result.
        if (request.processResult == (COMPLAINT_PROGRESS_TEXT[0] as DesignMultipleChoiceBean.MultipleChoiceData).id && !checked) {
            show("如填写了责任划分或者扣款金额其中一项，则两项必须都有值，请修正后提交")
            return false
        }

        // Non-integer text counts as 0, e.g. "12.5" becomes 0.
        val cash = request.cash?.toIntOrNull() ?: 0
        var voucher = 0
        request.voucherList.forEach { voucherRequest -> voucher += voucherRequest.money?.toIntOrNull() ?: 0 }
        val smoney = request.smoney?.toIntOrNull() ?: 0
        val companyLoss = request.companyLoss?.toIntOrNull() ?: 0
        val staffLoss = request.staffLoss?.toIntOrNull() ?: 0
        val ownerLoss = request.ownerLoss?.toIntOrNull() ?: 0

        // When no compensation field is filled the check passes. cash is not in this test, so cash
        // alone with everything else empty also passes.
        if (request.voucherList.isEmpty() && request.staffLossList.isEmpty() && request.smoney.isNullOrEmpty() && request.companyLoss.isNullOrEmpty() && request.staffLoss.isNullOrEmpty() && request.ownerLoss.isNullOrEmpty()) {
            return true
        }

        // Example: cash 100 and vouchers 50 + 30 need smoney 180.
        if (cash + voucher != smoney) {
            show("代金券赔偿金额+现金赔偿金额应等于总赔偿金额，请修正后提交")
            return false
        }

        // staffLoss here is the single total field, not the sum of staffLossList amounts. Example:
        // company 100 + staff 50 + owner 30 = smoney 180.
        if (companyLoss + staffLoss + ownerLoss != smoney) {
            show("(公司承担+员工承担+车主承担)金额应等于总赔偿金额，请修正后提交")
            return false
        }

        return true
    }

    private fun auditReceipts(state: Int) {
        var content = ""
        contentList.forEach {
            if (it is DesignBaseBean)
                if (it.key == "checkRemark") content = it.valueContent ?: ""
        }

        // 4、5 需要填写原因
        if (state == 4 || state == 5)
            if (content.isEmpty()) {
                when (state) {
                    4 -> show("请输入驳回原因")
                    5 -> show("请输入拒绝原因")
                }
                return
            }

        // State 3 is sent as audit result 1. Every other state, including 4 and 5, is sent as 2,
        // with state passed through as well.
        vm.audit(mReceiptsId, if (state == 3) 1 else 2, content, state)
    }
}
