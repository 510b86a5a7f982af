/*
 * Builds the flat list of display items for an accident-car schedule detail page from one
 * AccidentCarScheduleResponse. The list holds sixteen step nodes, from quotation to complaint.
 * Each node is an AccidentCarScheduleBean filled with a status pair, a title, a time, its detail
 * rows (receiptArray) and its button rows (permissionArray). Each node is followed by an
 * AccidentCarScheduleEmptyBean spacer. While the nodes are built, the index of the first step
 * whose status is NO_FINISH is recorded. Only that node is expanded at the end: its detail rows
 * and then its button rows are spliced into the flat list right after it. The detailSpan helpers
 * wrap one span class per money or status field, so each row can show styled text instead of a
 * plain string.
 */
package com.melleria.interior.mode.api

import com.itxca.spannablex.spannable
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonAccidentCarSchedule
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleBean
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleCarCostCollectionInfo
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleCarMoneyInfo
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleCarOwnerCashPledgeInfo
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleComplaintInfo
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleEmptyBean
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleMemberCashPledgeInfo
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarSchedulePermissionBtnBean
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarSchedulePermissionRowBean
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarSchedulePremiumInfo
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarSchedulePreservationCostInfo
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleReceiptBean
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleResponse
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleStatusEnum
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

/**
 * 展开数据拼装
 *
 * [0] 报价
 * [1] 推入委托
 * [2] 保全入库
 * [3] 保全费用
 * [4] 标书制作
 * [5] 支付车款
 * [6] 支付溢价
 * [7] 拍卖情况
 * [8] 车款收取
 * [9] 提车出库
 * [10]维修过户
 * [11]车主退还押金
 * [12]会员退还押金
 * [13]成交反馈
 * [14]过户反馈
 * [15]车辆投诉
 */
fun AccidentCarScheduleResponse.carScheduleDetailMap() :ArrayList<DisplayableItem>{
    // Inside each apply block `this` is the node bean, so the receiver is kept under a separate
    // name to keep response fields reachable there.
    val response = this
    // Filled in strict pairs of node then spacer. Before the final expansion, node i (numbered as
    // in the KDoc list) therefore sits at index 2 * i and its spacer at 2 * i + 1.
    val data = arrayListOf<DisplayableItem>()
    // -1 means no unfinished step has been found yet. Each later section sets the index only while
    // it is still -1, so the earliest unfinished step wins and later ones cannot overwrite it.
    var expandIndex = -1

    //#region 报价部分
    val enquiryNodeData = AccidentCarScheduleBean()
    // isFinish is assigned before any row is built because every receipt row copies this.isFinish
    // when it is constructed. Building rows earlier would give them the bean's default status
    // instead.
    enquiryNodeData.apply {
        // The quotation step has a fixed finished status and label and never updates expandIndex,
        // so node 0 is never the expanded one.
        isFinish = AccidentCarScheduleStatusEnum.FINISH
        statusStr = "已中标"
        paddingTop = 19f
        marginTop = 5f
        title = "询残报价"
        // Each missing time or text field falls back to an empty string, so a null sub-object such
        // as xunjia still yields a row.
        time = response.xunjia?.delayTime ?: ""

        // The first row of a group gets top corner radii and a 15f top padding. The last row gets
        // bottom radii and no divider. Together the rows in between form one rounded card, and
        // every group below follows this pattern.
        receiptArray.add(AccidentCarScheduleReceiptBean("询价时间", response.xunjia?.auctiveTime ?: "",
            topLeftRadius = 6f, topRightRadius = 6f, paddingTop = 15f, isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean(
            "中标金额", detailSpan1(response),
            bottomLeftRadius = 6f, bottomRightRadius = 6f, showDivider = false, isFinish = this.isFinish))
        // The rights-based buttons for this step are requested with the step's rights constant and
        // the node's status, then appended after any per-record buttons.
        permissionArray.addAll(response.getPermissionList(UserRightsButtonAccidentCarSchedule.QUOTATION_ARRAY, this.isFinish))
    }
    data.add(enquiryNodeData)
    // The spacer carries the same status as its node.
    data.add(AccidentCarScheduleEmptyBean(enquiryNodeData.isFinish))
    //#endregion

    //#region 推入委托部分
    val pushInCommissionNodeData = AccidentCarScheduleBean()
    pushInCommissionNodeData.apply {
        // Like quotation, this step is hard-coded as finished and cannot become the expanded node.
        isFinish = AccidentCarScheduleStatusEnum.FINISH
        statusStr = "已完成"
        title = "推入委托"
        time =  response.carInfo?.createTime ?: ""

        receiptArray.add(AccidentCarScheduleReceiptBean("保险公司委托时间", response.carInfo?.updateTime ?: "", topLeftRadius = 6f,
            topRightRadius = 6f, paddingTop = 15f, isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean("询价时间", response.xunjia?.auctiveTime ?: "", isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean("等待时间", response.pushInCommissionWaitTime(), isFinish = this.isFinish))
        // The days value is put into a template, so ycarDays = 7 gives "7天". A null ycarDays still
        // shows the unit alone as "天".
        receiptArray.add(AccidentCarScheduleReceiptBean("报价有效期", "${response.carInfo?.ycarDays ?: ""}天",
            isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean(
            "其他费用", detailSpan2(response), isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean("拍卖类型", response.carInfo?.autionType ?: "", bottomLeftRadius = 6f,
            bottomRightRadius = 6f, showDivider = false, isFinish = this.isFinish))
        permissionArray.addAll(response.getPermissionList(UserRightsButtonAccidentCarSchedule.PUSH_IN_COMMISSION_ARRAY, this.isFinish))
    }
    data.add(pushInCommissionNodeData)
    data.add(AccidentCarScheduleEmptyBean(pushInCommissionNodeData.isFinish))
    //#endregion

    //#region 保全入库部分
    val preservationStorageNodeData = AccidentCarScheduleBean()
    // Each status helper returns a pair: first is the AccidentCarScheduleStatusEnum value, second
    // is the label shown as statusStr.
    val pair = response.preservationStorageStatusStr()
    // Steps 0 and 1 are always finished, so this is the earliest step that can set the index. Only
    // NO_FINISH counts here; any other enum value leaves the index unchanged.
    if (pair.first == AccidentCarScheduleStatusEnum.NO_FINISH && expandIndex == -1) expandIndex = 2
    preservationStorageNodeData.apply {
        isFinish = pair.first
        statusStr = pair.second
        title = "保全入库"
        time =  response.carInfo?.baoquanTime ?: ""

        receiptArray.add(AccidentCarScheduleReceiptBean("派车时间", response.carInfo?.sendCarTime ?: "", topLeftRadius = 6f,
            topRightRadius = 6f, paddingTop = 15f, isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean("拖车时间", response.carInfo?.trailerTime ?: "", isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean("保全人", response.carInfo?.bqUserName ?: "", isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean("未保全原因", response.carInfo?.feedbackReason ?: "", isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean("保全时效", response.preservationStorageTime(), isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean(
            "修正价", detailSpan3(response), isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean("修正价备注", response.carInfo?.xzRemark ?: "", isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean("入库情况", response.preservationStorageInOut(), isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean("停放库房", response.carInfo?.carStorageName ?: "", bottomLeftRadius = 6f,
            bottomRightRadius = 6f, showDivider = false, isFinish = this.isFinish))
        permissionArray.addAll(response.getPermissionList(UserRightsButtonAccidentCarSchedule.PRESERVATION_STORAGE_ARRAY, this.isFinish))
    }
    data.add(preservationStorageNodeData)
    data.add(AccidentCarScheduleEmptyBean(preservationStorageNodeData.isFinish))
    //#endregion

    //#region 保全费用部分
    val preservationCostNodeData = AccidentCarScheduleBean()
    val pair1 = response.preservationCostStatusStr()
    if(pair1.first == AccidentCarScheduleStatusEnum.NO_FINISH && expandIndex == -1) expandIndex = 3
    preservationCostNodeData.apply {
        isFinish = pair1.first
        statusStr = pair1.second
        title = "保全费用"
        // Unlike most nodes, the header time comes from a helper on the response rather than a
        // single field.
        time = response.preservationCostTime()

        // A single header row sits above the per-payment cards and carries the node's 15f top
        // padding. It has no corner radii and no divider.
        receiptArray.add(AccidentCarScheduleReceiptBean(
            "实际费用", detailSpan4(response),
            titleContentColor = R.color.color_00FFFFFF, showDivider = false, paddingTop = 15f, isFinish = this.isFinish))
        // Each entry in bqfys produces a five-row card. A null or empty list leaves only the
        // header row. The first card uses 0f top padding because the header row above already
        // supplies 15f; later cards use 10f to separate them.
        response.bqfys?.forEachIndexed { index, it ->
            receiptArray.add(AccidentCarScheduleReceiptBean(
                "支付金额", detailSpan5_1(it),
                topLeftRadius = 6f, topRightRadius = 6f, isFinish = this.isFinish, paddingTop = if(index == 0) 0f else 10f))
            receiptArray.add(AccidentCarScheduleReceiptBean("费用项目", it.types ?: "", isFinish = this.isFinish))
            receiptArray.add(AccidentCarScheduleReceiptBean("申请时间", it.createTime ?: "", isFinish = this.isFinish))
            receiptArray.add(AccidentCarScheduleReceiptBean("支付时间", it.payTime ?: "", isFinish = this.isFinish))
            receiptArray.add(AccidentCarScheduleReceiptBean(
                "支付状态", detailSpan5_2(it),
                bottomLeftRadius = 6f, bottomRightRadius = 6f, showDivider = false, isFinish = this.isFinish))
        }
        permissionArray.addAll(response.getPermissionList(UserRightsButtonAccidentCarSchedule.PRESERVATION_COST_ARRAY, this.isFinish))
    }
    data.add(preservationCostNodeData)
    data.add(AccidentCarScheduleEmptyBean(preservationCostNodeData.isFinish))
    //#endregion

    //#region 标书制作部分
    val tenderNodeData = AccidentCarScheduleBean()
    val pair2 = response.tenderStatusStr()
    // The index recorded here is 4, so after expansion this node's rows would be inserted starting
    // at flat index 9.
    if(pair2.first == AccidentCarScheduleStatusEnum.NO_FINISH && expandIndex == -1) expandIndex = 4
    tenderNodeData.apply {
        isFinish = pair2.first
        statusStr = pair2.second
        title = "标书制作"
        time =  response.carInfo?.tjTime ?: ""

        receiptArray.add(AccidentCarScheduleReceiptBean("提交时间", response.carInfo?.tjTime ?: "", topLeftRadius = 6f,
            topRightRadius = 6f, paddingTop = 15f, isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean("首次通过时间", response.carInfo?.bsCheckTime ?: "",
            isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean("提交人", response.carInfo?.tjUserName ?: "", isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean("损失类型", response.carInfo?.modelNo ?: "", bottomLeftRadius = 6f,
            bottomRightRadius = 6f, showDivider = false, isFinish = this.isFinish))
        permissionArray.addAll(response.getPermissionList(UserRightsButtonAccidentCarSchedule.TENDER_ARRAY, this.isFinish))
    }
    data.add(tenderNodeData)
    data.add(AccidentCarScheduleEmptyBean(tenderNodeData.isFinish))
    //#endregion

    //#region 支付车款部分
    val carCostPaymentNodeData = AccidentCarScheduleBean()
    val pair3 = response.carCostPaymentStatusStr()
    if(pair3.first == AccidentCarScheduleStatusEnum.NO_FINISH && expandIndex == -1) expandIndex = 5
    carCostPaymentNodeData.apply {
        isFinish = pair3.first
        statusStr = pair3.second
        title = "支付车款"
        time = response.carCostPaymentTime()

        // Each carMoneys record produces a four-row card with 15f top padding on the first card
        // and 10f on the rest. A null list adds no rows, but the node and its rights-based buttons
        // are still built.
        response.carMoneys?.forEachIndexed { index, it ->
            receiptArray.add(AccidentCarScheduleReceiptBean(
                "支付车主金额", detailSpan6_1(it),
                topLeftRadius = 6f, topRightRadius = 6f, isFinish = this.isFinish, paddingTop = if(index == 0) 15f else 10f))
            receiptArray.add(AccidentCarScheduleReceiptBean(
                "支付保险公司金额", detailSpan6_2(it),
                isFinish = this.isFinish))
            receiptArray.add(AccidentCarScheduleReceiptBean("申请时间", it.createTime ?: "", isFinish = this.isFinish))
            // The payer label is picked by dataAbnormalChoose from the
            // ReceiptsManagerUtil.RECEIPTS_PAY_TEXT table using the record's payOwnerKind.
            receiptArray.add(AccidentCarScheduleReceiptBean(
                "支付对象", LocalDataAbnormalUtil.dataAbnormalChoose(ReceiptsManagerUtil.RECEIPTS_PAY_TEXT, it.payOwnerKind),
                bottomLeftRadius = 6f, bottomRightRadius = 6f, showDivider = false, isFinish = this.isFinish))

            // Only payMoneyKind "1" and "5" add a per-record view button, each with its own code.
            // Any other value, including null, adds no button for that record.
            when (it.payMoneyKind) {
                "1" ->{
                    // The button carries the record's id and billNo, each defaulting to an empty
                    // string when null.
                    this.permissionArray.add(AccidentCarSchedulePermissionRowBean(
                        isFinish = carCostPaymentNodeData.isFinish,
                        permissionBtn = AccidentCarSchedulePermissionBtnBean(
                            "查看车款单", "9999000009001", id = it.id ?: "", billNo = it.billNo ?: "")))
                }
                "5" ->{
                    this.permissionArray.add(AccidentCarSchedulePermissionRowBean(
                        isFinish = carCostPaymentNodeData.isFinish,
                        permissionBtn = AccidentCarSchedulePermissionBtnBean(
                            "查看车款单", "9999000009004", id = it.id ?: "", billNo = it.billNo ?: "")))
                }
            }
        }
        // Because this call comes after the loop, the per-record view buttons always precede the
        // rights-based buttons in permissionArray.
        permissionArray.addAll(response.getPermissionList(UserRightsButtonAccidentCarSchedule.CAR_COST_PAYMENT_ARRAY, this.isFinish))
    }
    data.add(carCostPaymentNodeData)
    data.add(AccidentCarScheduleEmptyBean(carCostPaymentNodeData.isFinish))
    //#endregion

    //#region 支付溢价部分
    val carPremiumPaymentNodeData = AccidentCarScheduleBean()
    val pair4 = response.carPremiumPaymentStatusStr()
    if(pair4.first == AccidentCarScheduleStatusEnum.NO_FINISH && expandIndex == -1) expandIndex = 6
    carPremiumPaymentNodeData.apply {
        isFinish = pair4.first
        statusStr = pair4.second
        title = "支付溢价"
        time = response.carPremiumPaymentTime()

        // Same four-row card layout as the car-money loop. Here every record adds a view button,
        // with no check on payment kind.
        response.yjs?.forEachIndexed { index, it ->
            receiptArray.add(AccidentCarScheduleReceiptBean(
                "支付车主溢价金额", detailSpan7_1(it),
                topLeftRadius = 6f, topRightRadius = 6f, isFinish = this.isFinish, paddingTop = if(index == 0) 15f else 10f))
            receiptArray.add(AccidentCarScheduleReceiptBean(
                "支付保险公司溢价金额", detailSpan7_2(it),
                isFinish = this.isFinish))
            receiptArray.add(AccidentCarScheduleReceiptBean("申请时间", it.createTime ?: "", isFinish = this.isFinish))
            receiptArray.add(AccidentCarScheduleReceiptBean(
                "支付对象", LocalDataAbnormalUtil.dataAbnormalChoose(ReceiptsManagerUtil.RECEIPTS_PAY_TEXT, it.payOwnerKind),
                bottomLeftRadius = 6f, bottomRightRadius = 6f, showDivider = false, isFinish = this.isFinish))

            // Each premium record's button passes its id and billNo, falling back to empty
            // strings.
            this.permissionArray.add(AccidentCarSchedulePermissionRowBean(
                isFinish = carCostPaymentNodeData.isFinish,
                permissionBtn = AccidentCarSchedulePermissionBtnBean(
                    "查看溢价单", "9999000009002", id = it.id ?: "", billNo = it.billNo ?: "")))
        }
        permissionArray.addAll(response.getPermissionList(UserRightsButtonAccidentCarSchedule.CAR_PREMIUM_ARRAY, this.isFinish))
    }
    data.add(carPremiumPaymentNodeData)
    data.add(AccidentCarScheduleEmptyBean(carPremiumPaymentNodeData.isFinish))
    //#endregion

    //#region 拍卖情况部分
    val auctionSituationNodeData = AccidentCarScheduleBean()
    val pair5 = response.auctionSituationStatusStr()
    if(pair5.first == AccidentCarScheduleStatusEnum.NO_FINISH && expandIndex == -1) expandIndex = 7
    auctionSituationNodeData.apply {
        isFinish = pair5.first
        statusStr = pair5.second
        title = "拍卖情况"
        // The header time and the first detail row both read auctionCarResult.updateTime.
        time = response.auctionCarResult?.updateTime ?: ""

        receiptArray.add(AccidentCarScheduleReceiptBean("成交时间", response.auctionCarResult?.updateTime ?: "", topLeftRadius = 6f,
            topRightRadius = 6f, paddingTop = 15f, isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean("拍卖会", response.auctionCarResult?.auctionName ?: "",
            isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean("拍卖类型", response.auctionCarResult?.kindText ?: "",
            isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean("中标人", response.auctionCarResult?.bidName ?: "", isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean("首拍时间", response.auctionCarResult?.firstTime ?: "", isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean("弃标次数", response.auctionCarResult?.qbCount ?: "", isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean(
            "弃标金额", detailSpan8(response), bottomLeftRadius = 6f, bottomRightRadius = 6f, showDivider = false, isFinish = this.isFinish))
        permissionArray.addAll(response.getPermissionList(UserRightsButtonAccidentCarSchedule.AUCTION_SITUATION_ARRAY, this.isFinish))
    }
    data.add(auctionSituationNodeData)
    data.add(AccidentCarScheduleEmptyBean(auctionSituationNodeData.isFinish))
    //#endregion

    //#region 车款收取部分
    val carCostCollectionNodeData = AccidentCarScheduleBean()
    val pair6 = response.carCostCollectionStatusStr()
    if(pair6.first == AccidentCarScheduleStatusEnum.NO_FINISH && expandIndex == -1) expandIndex = 8
    carCostCollectionNodeData.apply {
        isFinish = pair6.first
        statusStr = pair6.second
        title = "成交收款"
        // The header time uses the checkTime of the first receipt, or an empty string when
        // receipts is null or empty.
        time = response.receipts?.firstOrNull()?.checkTime ?: ""

        // Each receipt produces a five-row card. Cards after the first get 10f top padding.
        response.receipts?.forEachIndexed { index, it ->
            receiptArray.add(AccidentCarScheduleReceiptBean(
                "应收车款", detailSpan9_1(it),
                topLeftRadius = 6f, topRightRadius = 6f, isFinish = this.isFinish, paddingTop = if(index == 0) 15f else 10f))
            receiptArray.add(AccidentCarScheduleReceiptBean(
                "应收押金", detailSpan9_2(it),
                isFinish = this.isFinish))
            receiptArray.add(AccidentCarScheduleReceiptBean(
                "优惠金额", detailSpan9_3(it),
                isFinish = this.isFinish))
            // Only the exact string "1" shows "是". Null and every other value show "否".
            receiptArray.add(AccidentCarScheduleReceiptBean("是否免押", if (it.isMWX == "1") "是" else "否",
                isFinish = this.isFinish))
            receiptArray.add(AccidentCarScheduleReceiptBean(
                "实收金额", detailSpan9_4(it), bottomLeftRadius = 6f, bottomRightRadius = 6f, showDivider = false, isFinish = this.isFinish))

            // Every receipt adds one view button carrying only its id.
            this.permissionArray.add(AccidentCarSchedulePermissionRowBean(
                isFinish = carCostPaymentNodeData.isFinish,
                permissionBtn = AccidentCarSchedulePermissionBtnBean(
                    "查看车款", "9999000009003", id = it.id ?: "")))
        }
        // The rights-based buttons again follow the per-receipt view buttons added in the loop.
        permissionArray.addAll(response.getPermissionList(UserRightsButtonAccidentCarSchedule.CAR_COST_COLLECTION_ARRAY, this.isFinish))
    }
    data.add(carCostCollectionNodeData)
    data.add(AccidentCarScheduleEmptyBean(carCostCollectionNodeData.isFinish))
    //#endregion

    //#region 提车出库部分
    val vehicleDeliveryOutboundNodeData = AccidentCarScheduleBean()
    val pair7 = response.carPickStatusStr()
    // Records index 9 for the delivery step when all earlier steps are finished or non-NO_FINISH.
    if(pair7.first == AccidentCarScheduleStatusEnum.NO_FINISH && expandIndex == -1) expandIndex = 9
    vehicleDeliveryOutboundNodeData.apply {
        isFinish = pair7.first
        statusStr = pair7.second
        title = "提车出库"
        time = response.successCar?.createTime ?: ""

        receiptArray.add(AccidentCarScheduleReceiptBean("提车时间", response.successCar?.createTime ?: "", topLeftRadius = 6f,
            topRightRadius = 6f, paddingTop = 15f, isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean("提车人", response.successCar?.tcName ?: "", isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean("出库人", response.successCar?.createUserName ?: "", bottomLeftRadius = 6f,
            bottomRightRadius = 6f, showDivider = false, isFinish = this.isFinish))
        permissionArray.addAll(response.getPermissionList(UserRightsButtonAccidentCarSchedule.VEHICLE_DELIVERY_OUTBOUND_ARRAY, this.isFinish))
    }
    data.add(vehicleDeliveryOutboundNodeData)
    data.add(AccidentCarScheduleEmptyBean(vehicleDeliveryOutboundNodeData.isFinish))
    //#endregion

    //#region 维修过户部分
    val maintenanceTransferNodeData = AccidentCarScheduleBean()
    val pair8 = response.carTransformStatusStr()
    if(pair8.first == AccidentCarScheduleStatusEnum.NO_FINISH && expandIndex == -1) expandIndex = 10
    maintenanceTransferNodeData.apply {
        isFinish = pair8.first
        statusStr = pair8.second
        title = "维修过户"
        // The header time and the first row both read sguoHuTime from carInfo. The other rows come
        // from applyTransfer and gh_feedback_record, each defaulting to empty text.
        time = response.carInfo?.sguoHuTime ?: ""

        receiptArray.add(AccidentCarScheduleReceiptBean("过户日期", response.carInfo?.sguoHuTime ?: "", topLeftRadius = 6f,
            topRightRadius = 6f, paddingTop = 15f, isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean(
            "申请材料日期", response.applyTransfer?.createTime ?: "", isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean("快递单号", response.applyTransfer?.expressNumber ?: "",
            isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean(
            "最后跟进时间", response.gh_feedback_record?.createTime ?: "", isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean(
            "最后跟进备注", response.gh_feedback_record?.feedbackReasonMsg ?: "", isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean(
            "预估过户日期", response.applyTransfer?.promiseTime ?: "", bottomLeftRadius = 6f,  bottomRightRadius = 6f,
            showDivider = false, isFinish = this.isFinish))
        permissionArray.addAll(response.getPermissionList(UserRightsButtonAccidentCarSchedule.MAINTENANCE_TRANSFER_ARRAY, this.isFinish))
    }
    data.add(maintenanceTransferNodeData)
    data.add(AccidentCarScheduleEmptyBean(maintenanceTransferNodeData.isFinish))
    //#endregion

    //#region 车主退还押金部分
    val refundCarOwnerNodeData = AccidentCarScheduleBean()
    val pair9 = response.carOwnerCashPledgeRefundStatusStr()
    if(pair9.first == AccidentCarScheduleStatusEnum.NO_FINISH && expandIndex == -1) expandIndex = 11
    refundCarOwnerNodeData.apply {
        isFinish = pair9.first
        statusStr = pair9.second
        title = "车主押金"
        // Unlike the collection step, this uses the last record's checkTime: with three entries it
        // reads index 2. The isNullOrEmpty check keeps size - 1 from going to -1 on an empty list.
        time = if (response.carYjs.isNullOrEmpty()) "" else response.carYjs[response.carYjs.size-1].checkTime ?: ""

        // Each owner-deposit record produces a four-row card. No per-record buttons are added
        // here, so permissionArray holds only the rights-based list.
        response.carYjs?.forEachIndexed { index, it ->
            receiptArray.add(AccidentCarScheduleReceiptBean(
                "退车主押金金额", detailSpan10_1(it),
                topLeftRadius = 6f, topRightRadius = 6f, isFinish = this.isFinish, paddingTop = if(index == 0) 15f else 10f))
            receiptArray.add(AccidentCarScheduleReceiptBean(
                "退保险公司押金金额", detailSpan10_2(it),
                isFinish = this.isFinish))
            receiptArray.add(AccidentCarScheduleReceiptBean("申请时间", it.createTime ?: "", isFinish = this.isFinish))
            receiptArray.add(AccidentCarScheduleReceiptBean(
                "支付对象", LocalDataAbnormalUtil.dataAbnormalChoose(ReceiptsManagerUtil.RECEIPTS_PAY_TEXT, it.payOwnerKind),
                bottomLeftRadius = 6f, bottomRightRadius = 6f, showDivider = false, isFinish = this.isFinish))

        }
        permissionArray.addAll(response.getPermissionList(UserRightsButtonAccidentCarSchedule.REFUND_CAR_OWNER_ARRAY, this.isFinish))
    }
    data.add(refundCarOwnerNodeData)
    data.add(AccidentCarScheduleEmptyBean(refundCarOwnerNodeData.isFinish))
    //#endregion

    //#region 会员退还押金部分
    val refundMemberNodeData = AccidentCarScheduleBean()
    val pair10 = response.memberCashPledgeRefundStatusStr()
    if(pair10.first == AccidentCarScheduleStatusEnum.NO_FINISH && expandIndex == -1) expandIndex = 12
    refundMemberNodeData.apply {
        isFinish = pair10.first
        statusStr = pair10.second
        title = "会员押金"
        // Same rule as the owner deposit: the header time is the last entry's checkTime, or empty
        // when the list is null or empty.
        time = if (response.mYjs.isNullOrEmpty()) "" else response.mYjs[response.mYjs.size-1].checkTime ?: ""

        // Each member-deposit record produces a three-row card. The refund type row passes
        // payTypeText as it is, with no empty-string fallback.
        response.mYjs?.forEachIndexed { index, it ->
            receiptArray.add(AccidentCarScheduleReceiptBean(
                "押金金额", detailSpan11_1(it),
                topLeftRadius = 6f, topRightRadius = 6f, isFinish = this.isFinish, paddingTop = if(index == 0) 15f else 10f))
            receiptArray.add(AccidentCarScheduleReceiptBean("申请时间", it.createTime ?: "", isFinish = this.isFinish))
            receiptArray.add(AccidentCarScheduleReceiptBean(
                "退款类型", it.payTypeText, bottomLeftRadius = 6f, bottomRightRadius = 6f, showDivider = false, isFinish = this.isFinish))
        }
        permissionArray.addAll(response.getPermissionList(UserRightsButtonAccidentCarSchedule.REFUND_MEMBER_CASH_PLEDGE_ARRAY, this.isFinish))
    }
    data.add(refundMemberNodeData)
    data.add(AccidentCarScheduleEmptyBean(refundMemberNodeData.isFinish))
    //#endregion

    //#region 成交反馈部分
    val bidFeedbackNodeData = AccidentCarScheduleBean()
    val pair11 = response.bidFeedbackStatusStr()
    if(pair11.first == AccidentCarScheduleStatusEnum.NO_FINISH && expandIndex == -1) expandIndex = 13
    // This node calls getPermissionList nowhere, so if it is the one expanded, only its two
    // receipt rows are inserted.
    bidFeedbackNodeData.apply {
        isFinish = pair11.first
        statusStr = pair11.second
        title = "成交反馈"
        time = response.cjFeedback?.createTime ?: ""

        receiptArray.add(AccidentCarScheduleReceiptBean("审核时间", response.cjFeedback?.feedbackTime ?: "", topLeftRadius = 6f,
            topRightRadius = 6f, paddingTop = 15f, isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean(
            "驳回原因", response.cjFeedback?.feedbackOpinion ?: "", bottomLeftRadius = 6f,
            bottomRightRadius = 6f, showDivider = false, isFinish = this.isFinish))
    }
    data.add(bidFeedbackNodeData)
    data.add(AccidentCarScheduleEmptyBean(bidFeedbackNodeData.isFinish))
    //#endregion

    //#region 过户反馈
    val transferFeedbackNodeData = AccidentCarScheduleBean()
    val pair12 = response.transformFeedbackStatusStr()
    if(pair12.first == AccidentCarScheduleStatusEnum.NO_FINISH && expandIndex == -1) expandIndex = 14
    // Like the deal-feedback node, this one gets two rows and no button list.
    transferFeedbackNodeData.apply {
        isFinish = pair12.first
        statusStr = pair12.second
        title = "过户反馈"
        time = response.ghFeedback?.createTime ?: ""

        receiptArray.add(AccidentCarScheduleReceiptBean("审核时间", response.ghFeedback?.feedbackTime ?: "", topLeftRadius = 6f,
            topRightRadius = 6f, paddingTop = 15f, isFinish = this.isFinish))
        receiptArray.add(AccidentCarScheduleReceiptBean(
            "驳回原因", response.ghFeedback?.feedbackOpinion ?: "", bottomLeftRadius = 6f,
            bottomRightRadius = 6f, showDivider = false, isFinish = this.isFinish))
    }
    data.add(transferFeedbackNodeData)
    data.add(AccidentCarScheduleEmptyBean(transferFeedbackNodeData.isFinish))
    //#endregion

    //#region 车辆投诉部分
    val complaintNodeData = AccidentCarScheduleBean()
    val pair13 = response.carCompliantStatusStr()
    // Step 15 is the last candidate, so expandIndex stays -1 only when no step from 2 to 15
    // reports NO_FINISH.
    if(pair13.first == AccidentCarScheduleStatusEnum.NO_FINISH && expandIndex == -1) expandIndex = 15
    complaintNodeData.apply {
        isFinish = pair13.first
        statusStr = pair13.second
        title = "车辆投诉"
        // The complaint node's header time is always empty, whatever the complaint records
        // contain.
        time = ""

        // Each complaint produces a four-row card, with 15f top padding on the first card and 10f
        // on later ones.
        response.complaints?.forEachIndexed { index, it ->
            receiptArray.add(AccidentCarScheduleReceiptBean(
                "投诉时间", it.createTime ?: "", topLeftRadius = 6f, topRightRadius = 6f, isFinish = this.isFinish,
                paddingTop = if(index == 0) 15f else 10f))
            receiptArray.add(AccidentCarScheduleReceiptBean("投诉原因", it.reasons ?: "", isFinish = this.isFinish))
            receiptArray.add(AccidentCarScheduleReceiptBean(
                "赔偿金额", detailSpan12_1(it), isFinish = this.isFinish))
            receiptArray.add(AccidentCarScheduleReceiptBean("出纳支付时间", it.limitTime ?: "", bottomLeftRadius = 6f,
                bottomRightRadius = 6f, showDivider = false, isFinish = this.isFinish))
        }
        permissionArray.addAll(response.getPermissionList(UserRightsButtonAccidentCarSchedule.COMPLAINT_ARRAY, this.isFinish))
    }
    data.add(complaintNodeData)
    data.add(AccidentCarScheduleEmptyBean(complaintNodeData.isFinish))
    //#endregion

    // 展开第一个未完成的节点：节点在 data 中位于偶数下标，其后依次插入明细行与按钮行
    if(expandIndex != -1){
        // The lookup runs only after all sixteen pairs are added, so index 2 * expandIndex still
        // points at the node. The cast holds because even indices are always node beans at this
        // point. Example: expandIndex 5 reads index 10.
        data[expandIndex * 2].run {
            (this as AccidentCarScheduleBean).apply {
                // The expand flag marks the one node whose rows are now present in the flat list.
                // Every other node keeps its rows only inside its own arrays.
                expand = true
                // Receipts go in directly after the node, pushing its spacer and all later items
                // down. Example: node at 10 with 4 receipts fills indices 11 to 14.
                data.addAll(expandIndex * 2 + 1, this.receiptArray)
                // Buttons start right after the inserted receipts. Continuing the example, 2
                // buttons fill indices 15 and 16, and the spacer moves from 11 to 17.
                data.addAll(expandIndex * 2 + 1 + this.receiptArray.size, this.permissionArray)
            }
        }
    }

    // The result is a 32-item list, plus the expanded node's rows and buttons when an unfinished
    // step was found.
    return data
}

//#region span 简化方法

/**
 * 中标金额詳情
 */
fun detailSpan1(response: AccidentCarScheduleResponse) = CarService.spannable(BidPriceSpan(response))

/**
 * 其他费用
 */
fun detailSpan2(response: AccidentCarScheduleResponse) = CarService.spannable(OtherFeesSpan(response))

/**
 * 修正价
 */
fun detailSpan3(response: AccidentCarScheduleResponse) = CarService.spannable(XzPriceSpan(response))

/**
 * 实际费用
 */
fun detailSpan4(response: AccidentCarScheduleResponse) = CarService.spannable(AssistFeeSpan(response))

/**
 * 支付金额
 */
fun detailSpan5_1(info: AccidentCarSchedulePreservationCostInfo) = CarService.spannable(PreservationCountMoneySpan(info))

/**
 * 支付状态
 */
fun detailSpan5_2(info: AccidentCarSchedulePreservationCostInfo) = CarService.spannable(PreservationStatusSpan(info))

/**
 * 支付车主金额
 */
fun detailSpan6_1(info: AccidentCarScheduleCarMoneyInfo) = CarService.spannable(CarMoneyCarOwnerSpan(info))

/**
 * 支付保险公司金额
 */
fun detailSpan6_2(info: AccidentCarScheduleCarMoneyInfo) = CarService.spannable(CarMoneyComSpan(info))

/**
 * 支付车主溢价金额
 */
fun detailSpan7_1(info: AccidentCarSchedulePremiumInfo) = CarService.spannable(PremiumCarOwnerMoneySpan(info))

/**
 * 支付保险公司溢价金额
 */
fun detailSpan7_2(info: AccidentCarSchedulePremiumInfo) = CarService.spannable(ComMoneySpan(info))

/**
 * 弃标金额
 */
fun detailSpan8(response: AccidentCarScheduleResponse) = CarService.spannable(AuctionQbMoneySpan(response))

/**
 * 应收车款
 */
fun detailSpan9_1(info: AccidentCarScheduleCarCostCollectionInfo) = CarService.spannable(PayMoneySpan(info))

/**
 * 应收押金
 */
fun detailSpan9_2(info: AccidentCarScheduleCarCostCollectionInfo) = CarService.spannable(WxMoneySpan(info))

/**
 * 优惠金额
 */
fun detailSpan9_3(info: AccidentCarScheduleCarCostCollectionInfo) = CarService.spannable(DiscountSpan(info))

/**
 * 实收金额
 */
fun detailSpan9_4(info: AccidentCarScheduleCarCostCollectionInfo) = CarService.spannable(RellMoneySpan(info))

/**
 * 退车主押金金额
 */
fun detailSpan10_1(info: AccidentCarScheduleCarOwnerCashPledgeInfo) = CarService.spannable(CarOwnerCashPledgeMoneySpan(info))

/**
 * 退保险公司押金金额
 */
fun detailSpan10_2(info: AccidentCarScheduleCarOwnerCashPledgeInfo) = CarService.spannable(ComCashPledgeMoneySpan(info))

/**
 * 押金金额
 */
fun detailSpan11_1(info: AccidentCarScheduleMemberCashPledgeInfo) = CarService.spannable(MemberCashPledgePayMoneySpan(info))

/**
 * 赔偿金额
 */
fun detailSpan12_1(info: AccidentCarScheduleComplaintInfo) = CarService.spannable(ComplaintMoneySpan(info))

//#endregion
