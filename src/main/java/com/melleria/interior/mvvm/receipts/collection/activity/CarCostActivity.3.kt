package com.melleria.interior.mvvm.receipts.collection.activity

import android.view.Gravity
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.removePoint
import com.melleria.interior.mode.bean.response.CarCostDetailResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.receipts.collection.viewmodel.CarCostViewModel
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

/**
 * Read-only detail screen for a car cost receipt. Every row is built from mResponse and added in
 * the order written, so moving an addContent call moves that row on screen.
 */
class CarCostActivity : DesignReceiptsDocumentActivity<CarCostViewModel>() {
    /**
     * This must be assigned before showDetail runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mResponse: CarCostDetailResponse
    /**
     * It starts at 0, which selects the longer label for car type 7 in showDetail.
     */
    private var mVersionControl = 0

    // Fills the detail rows of the car cost screen from the loaded response.
    private fun showDetail() {
        val carType = notModifyTitleSpan("业务类型")
        addContent(
            DesignTitleTextBean(
                title = carType,
                tag = "carType",
                content = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                    mResponse.carType
                )
            )
        )
        val preId = notModifyTitleSpan("提交方式")
        addContent(
            DesignTitleTextBean(
                title = preId,
                tag = "submitMethod",
                content = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_SUBMIT_METHOD_TEXT,
                    mResponse.submitMethod
                )
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("中标时间"),
                tag = "bidTime",
                content = mResponse.bidTime
            )
        )
        // Types 1, 2 and 5 to 9 show vehicle rows, and 3 and 4 show batch package rows. Any other
        // carType adds neither group. Both groups use the tag brandNo, once for the vehicle model
        // and once for the package name. This is safe only because just one group is ever added.
        when (mResponse.carType) {
            "1", "2", "5", "6", "7", "8", "9" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("车牌号"),
                        tag = "carNo",
                        content = mResponse.carNo,
                        editFrontMargin = 10f
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("车辆型号"),
                        tag = "brandNo",
                        content = mResponse.brandNo
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("会员名称"),
                        tag = "memberName",
                        content = mResponse.memberName
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("会员ID"),
                        tag = "memberId",
                        content = mResponse.memberId
                    )
                )
            }
            "3", "4" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("批售包ID"),
                        tag = "preId",
                        content = mResponse.preId,
                        editFrontMargin = 10f
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("批售包名称"),
                        tag = "brandNo",
                        content = mResponse.brandNo
                    )
                )
                // A null carCount shows as "0" in both text and content. The row is not editable.
                addContent(
                    DesignSpinnerBean(
                        title = notModifyTitleSpan("车辆数"),
                        tag = "carCount",
                        text = (mResponse.carCount ?: 0).toString(),
                        content = (mResponse.carCount ?: 0).toString(),
                        isModify = false
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("会员名称"),
                        tag = "memberName",
                        content = mResponse.memberName
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("会员ID"),
                        tag = "memberId",
                        content = mResponse.memberId
                    )
                )
            }
        }
        // A null carMoney shows as "¥ 0.0". Each amount row formats its own fallback the same way.
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("车款"),
                tag = "carMoney",
                content = "¥ " + (mResponse.carMoney ?: 0.0),
                editFrontMargin = 10f
            )
        )
        // Fee rows depend on car type. 1 and 3 show commission, management fee and service fee. 5
        // shows commission, actual cost and an optional service fee. 7 shows commission and other
        // costs. 2 and 4 show commission and service fee. Types 6, 8, 9 and any unlisted value add
        // no fee rows.
        when (mResponse.carType) {
            "1", "3" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("佣金"),
                        tag = "yongjin",
                        content = "¥ " + (mResponse.yj ?: 0.0)
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("管理费"),
                        tag = "managenmentCost",
                        content = "¥ " + (mResponse.managenmentCost ?: 0.0)
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("综合服务费"),
                        tag = "comprehensivefee",
                        content = "¥ " + (mResponse.comprehensivefee ?: 0.0)
                    )
                )
            }
            "5" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("佣金"),
                        tag = "yongjin",
                        content = "¥ " + (mResponse.yj ?: 0.0)
                    )
                )
                // The fallback is the Int 0, so a null managenmentCost shows as "¥ 0". The rows
                // that fall back to 0.0 show "¥ 0.0" instead.
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("实际费用"),
                        tag = "managenmentCost",
                        content = "¥ " + (mResponse.managenmentCost ?: 0)
                    )
                )
                mResponse.totalMagerMoney.let {
                    // A null totalMagerMoney becomes -1.0 here, so the service fee row is skipped
                    // when the value is null or negative. A value of 0.0 still shows as "¥ 0.0".
                    if ((it ?: -1.0) >= 0.0) {
                        addContent(
                            DesignTitleTextBean(
                                title = notModifyTitleSpan("服务费"),
                                tag = "totalMagerMoney",
                                content = "¥ $it"
                            )
                        )
                    }
                }
            }
            "7" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("佣金"),
                        tag = "yongjin",
                        content = "¥ " + (mResponse.yj ?: 0.0)
                    )
                )
                // This only picks the label. Below 3, which includes the starting value 0, the row
                // reads "其它费用(向4S店交款)". Both branches use the tag managenmentCost and the same
                // amount.
                if (mVersionControl < 3) {
                    addContent(
                        DesignTitleTextBean(
                            title = notModifyTitleSpan("其它费用(向4S店交款)"),
                            tag = "managenmentCost",
                            content = "¥ " + (mResponse.managenmentCost ?: 0)
                        )
                    )
                } else {
                    addContent(
                        DesignTitleTextBean(
                            title = notModifyTitleSpan("其它费用"),
                            tag = "managenmentCost",
                            content = "¥ " + (mResponse.managenmentCost ?: 0)
                        )
                    )
                }
            }
            "2", "4" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("佣金"),
                        tag = "yongjin",
                        content = "¥ " + (mResponse.yj ?: 0.0)
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("综合服务费"),
                        tag = "comprehensivefee",
                        content = "¥ " + (mResponse.comprehensivefee ?: 0.0)
                    )
                )
            }
        }
        // When isMWX is "1", the deposit always shows "¥ 0.0", whatever wxMoney holds.
        if (mResponse.isMWX == "1") {
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("会员过户押金"),
                    tag = "wxMoney",
                    content = "¥ 0.0"
                )
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("会员过户押金"),
                    tag = "wxMoney",
                    content = "¥ " + (mResponse.wxMoney ?: 0.0)
                )
            )
        }
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("免会员过户押金抵扣"),
                tag = "isMWX",
                content = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.CAR_CASH_PLEDGE_DEDUCTION_TEXT,
                    mResponse.isMWX
                )
            )
        )
        // The linked activity row appears only for car types 1, 5, 6, 8 and 9, and only when isMWX
        // is "1". Other car types never show it.
        when (mResponse.carType) {
            "1", "6", "8", "9", "5" -> if (mResponse.isMWX == "1") {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("关联活动"),
                        tag = "activeId",
                        content = notModifyContentSpan(mResponse.activityName)
                    )
                )
            }
        }
        // The margin offset row is left out for car types 5 and 7 and for new cars (isNewCar "1").
        // Every other combination shows it, with a null downMoney shown as "-¥ 0.0".
        if (mResponse.carType != "5" && mResponse.carType != "7") {
            if (mResponse.isNewCar != "1") {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("保证金冲减"),
                        tag = "downMoney",
                        content = "-¥ " + (mResponse.downMoney ?: 0.0)
                    )
                )
            }
        }
        // With a coupon in use, a null pointName leaves the name empty and a null voucher shows as
        // 0.0. Without a coupon, only the fixed text is shown.
        val voucherContent = if (mResponse.isUseAvailableCoupon) {
            "-¥ ${mResponse.voucher ?: 0.0}    名称:" + (mResponse.pointName
                ?: "") + "    来源:" + mResponse.activeTypeString
        } else {
            "不使用优惠券"
        }
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("优惠券抵扣"),
                tag = "voucher",
                content = voucherContent
            )
        )

        // The footer shows the deduction and the total minus the deduction. For example, a total
        // of 1000 with a deduction of 200 shows 已抵扣 200 and 合计 800.
        val totalMoney = getTotalMoney(mResponse)
        val deductMoney = initDeductMoney(mResponse)

        addContent(
            DesignNoteBean(
                tag = "total",
                textGravity = Gravity.END,
                note = "已抵扣:${deductMoney.removePoint()}" + "   合计:${(totalMoney - deductMoney).removePoint()}"
            )
        )

        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("优惠金额"),
                tag = "discount",
                content = mResponse.discount ?: ""
            )
        )
        // A null payMoney or poundage is shown as an empty string, not as 0.
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("实收金额"),
                tag = "payMoney",
                content = (mResponse.payMoney ?: "").toString()
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("收款手续费"),
                tag = "poundage",
                content = (mResponse.poundage ?: "").toString()
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("收款时间"),
                tag = "payDate",
                content = mResponse.payDate ?: ""
            )
        )
        // The offline car row applies to car type 1 only.
        if (mResponse.carType == "1") {
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("是否线下车"),
                    tag = "isXX",
                    content = LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.CAR_OFFLINE_TEXT,
                        mResponse.isXX
                    )
                )
            )
        }
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("支付方式"),
                tag = "sourceMoney",
                content = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.COST_PAYMENT_TYPE_TEXT,
                    mResponse.sourceMoney
                ),
                editFrontMargin = 10f
            )
        )
        // The bank, self-transfer and payer rows appear only when sourceMoney is "2".
        if (mResponse.sourceMoney == "2") {
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("收款银行"),
                    tag = "bankName",
                    content = mResponse.bankName ?: ""
                )
            )
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("是否本人转账"),
                    tag = "isMy",
                    content = LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.COST_PAYMENT_MYSELF_TEXT,
                        mResponse.isMy
                    )
                )
            )
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("转款人姓名"),
                    tag = "ramark",
                    content = mResponse.ramark
                )
            )
        }
        // picPath is a comma-separated list. Each piece becomes a read-only image row, and they
        // all share the tag picPath and group "-1". The title and images are added only when the
        // string is non-empty.
        if (!mResponse.picPath.isNullOrEmpty()) {
            val picPathList = mResponse.picPath?.split(",")
            addContent(
                DesignTitleBean(
                    title = "转账截图",
                    tag = "picPath",
                    editFrontMargin = 10f
                )
            )
            picPathList?.forEach {
                addContent(
                    DesignImageBean(
                        tag = "picPath",
                        image = it,
                        type = 2,
                        groupId = "-1",
                        isEdit = false,
                    )
                )
            }
            // This receives the number of pieces from the split, which is 0 if the list is null.
            addContent(getEmptyImage("picPath", "-1", picPathList?.size ?: 0))
        }
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("备注信息"),
                tag = "data3",
                editFrontMargin = 10f,
                content = getHtmlToSpanned(mResponse.data3)
            )
        )
    }
}
