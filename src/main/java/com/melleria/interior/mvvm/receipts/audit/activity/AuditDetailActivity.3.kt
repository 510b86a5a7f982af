package com.melleria.interior.mvvm.receipts.audit.activity

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ReceiptsAuditDetailResponse
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.VehicleDepositRefundReceipts

/**
 * Shows the audit detail of a receipt, read-only or partly editable depending on the response.
 */
class AuditDetailActivity : AuditReceiptsBaseActivity() {

    //车辆押金退还：按业务类型展示详情，未知类型时提示错误并返回false
    private fun showCarCashPledgeTwo(response: ReceiptsAuditDetailResponse): Boolean {
        //添加当前数据
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("业务类型"), "carType",
                notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                        response.carType
                    )
                )
            )
        )
        // The business type row above is already added before this check, so an unknown carType
        // leaves that one row in the content when false is returned.
        when (response.carType) {
            "1", "2", "5", "6", "7", "8", "9" -> {
                // Types "1", "2" and "5" to "9" each describe one vehicle, so only the plate and
                // model are shown.
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("车牌号"), "carNo",
                        notModifyContentSpan(response.carNo)
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("车辆型号"), "brandNo",
                        notModifyContentSpan(response.brandNo)
                    )
                )
            }
            "3", "4" -> {
                // Types "3" and "4" show a batch package with a car count instead of a single
                // vehicle's plate and model.
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("批售包ID"), "carId",
                        notModifyContentSpan(response.carId)
                    )
                )
                // The key brandNo holds the batch package name here, while for single-vehicle
                // types the same key holds the vehicle model.
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("批售包名称"), "brandNo",
                        notModifyContentSpan(response.brandNo)
                    )
                )
                addContent(
                    DesignSpinnerBean(
                        notModifyTitleSpan("车辆数"), "carCount", response.carCount.toString(),
                        notModifyContentSpan(response.carCount.toString()),isCanEdit = false
                    )
                )
            }
            else -> {
                // This is the only path that returns false, so callers can tell that the form was
                // not fully built.
                showStatusError("没有此业务类型，请联系后台人员")
                return false
            }
        }
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("保险公司"), "comName",
                notModifyContentSpan(response.comName)
            )
        )
        // The complaint flag is a locked spinner in both modes and shows the mapped text for the
        // isComplaints code.
        addContent(
            DesignSpinnerBean(
                notModifyTitleSpan("是否投诉"), "isComplaints",
                response.isComplaints,
                notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        VehicleDepositRefundReceipts.IS_HAVE_COMPLAINT_TEXT,
                        response.isComplaints
                    )
                ),isCanEdit = false
            )
        )
        //判断是否可以编辑
        if (!response.isCanEdit) {
            //申请理由
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("申请理由"), "applyReason",
                    notModifyContentSpan(
                        LocalDataAbnormalUtil.dataAbnormal(
                            VehicleDepositRefundReceipts.MEMBER_REASON_TEXT,
                            response.applyReason
                        )
                    ), 10f
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("是否超过户时效"), "isOverdue",
                    notModifyContentSpan(response.serviceOverTimeText), 10f
                )
            )
            //回显数据
            //应该退金额（过户押金）
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("应退金额（过户押金）"),
                    "rellMoney",
                    notModifyContentSpan((response.rellMoney ?: 0.0).toString())
                )
            )
            //超时效应扣
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("超时效应扣"),
                    "cutPayment",
                    notModifyContentSpan((response.cutPayment ?: 0.0).toString())
                )
            )
            //超时效实扣
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("超时效实扣"),
                    "realityCutPayment",
                    notModifyContentSpan((response.realityCutPayment ?: 0.0).toString())
                )
            )
            //其他扣款
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("其他扣款"),
                    "downMoney",
                    notModifyContentSpan((response.downMoney ?: 0.0).toString())
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("实退金额（过户押金）"),
                    "payMoney",
                    notModifyContentSpan((response.payMoney ?: 0.0).toString())
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("退至"), "sourceMoney",
                    notModifyContentSpan(
                        LocalDataAbnormalUtil.dataAbnormal(
                            VehicleDepositRefundReceipts.REFUND_TYPE_TEXT,
                            response.sourceMoney
                        )
                    )
                )
            )
            //判断退款账户
            if (response.sourceMoney == "3") {
                // Payee, account and bank rows are added only when sourceMoney is "3"; the payee
                // name is stored under the key ramark.
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("收款人"), "ramark",
                        notModifyContentSpan(response.ramark),10f
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("收款账户"), "bankNo",
                        notModifyContentSpan(response.bankNo)
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("收款银行"), "bankName",
                        notModifyContentSpan(response.bankName)
                    )
                )
            }
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("特殊情况备注"),
                    "data3",
                    notModifyContentSpan(getHtmlToSpanned(response.data3)),
                    10f
                )
            )
            // The member-facing explanation is stored as HTML and shown as spanned text, not raw
            // markup.
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("退款说明(展示给会员)"),
                    "userRemark",
                    notModifyContentSpan(getHtmlToSpanned(response.userRemark))
                )
            )
        } else {
            //可编辑时申请理由可选择
            addContent(
                DesignSpinnerBean(
                    "申请理由",
                    "applyReason",
                    response.applyReason,
                    LocalDataAbnormalUtil.dataAbnormal(
                        VehicleDepositRefundReceipts.MEMBER_REASON_TEXT,
                        response.applyReason
                    )
                )
            )
            // In edit mode the overdue text is passed plain, without the not-modify span or the
            // 10f margin used in the read-only branch.
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("是否超过户时效"), "isOverdue",
                    response.serviceOverTimeText
                )
            )
            //回显数据
            //应该退金额（过户押金）
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("应退金额（过户押金）"),
                    "rellMoney",
                    notModifyContentSpan((response.rellMoney ?: 0.0).toString()), 10f
                )
            )
            //超时效应扣
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("超时效应扣"),
                    "cutPayment",
                    notModifyContentSpan((response.cutPayment ?: "").toString())
                )
            )
            //超时效实扣
            addContent(
                DesignTitleEditBean(
                    "超时效实扣 ",
                    "realityCutPayment",
                    (response.realityCutPayment ?: 0.0).toString(),
                    "请输入扣款金额",
                    isMust = false,
                    isNumber = true,
                    decimalLength = 3
                )
            )
            //其他扣款
            addContent(
                DesignTitleEditBean(
                    "其他扣款",
                    "downMoney",
                    (response.downMoney ?: 0.0).toString(),
                    "请输入扣款金额",
                    isMust = false,
                    isNumber = true,
                    decimalLength = 3
                )
            )
            // The actual refund stays read-only even though the deductions above can be edited; it
            // always shows the payMoney from the response.
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("实退金额（过户押金）"),
                    "payMoney",
                    notModifyContentSpan((response.payMoney ?: 0.0).toString())
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("退至"), "sourceMoney",
                    notModifyContentSpan(
                        LocalDataAbnormalUtil.dataAbnormal(
                            VehicleDepositRefundReceipts.REFUND_TYPE_TEXT,
                            response.sourceMoney
                        )
                    )
                )
            )
            //判断退款账户
            if (response.sourceMoney == "3") {
                // Same rule as the read-only branch: payee rows appear only when sourceMoney is
                // "3", and the payee name uses the key ramark.
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("收款人"), "ramark",
                        notModifyContentSpan(response.ramark), 10f
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("收款账户"), "bankNo",
                        notModifyContentSpan(response.bankNo)
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("收款银行"), "bankName",
                        notModifyContentSpan(response.bankName)
                    )
                )
            }
            // The stored remark is HTML, so it is converted to spanned text before it prefills the
            // input.
            addContent(
                DesignTitleEditBean(
                    "特殊情况备注",
                    "data3",
                    getHtmlToSpanned(response.data3),
                    "请输入",
                    10f,
                    false
                )
            )
            addContent(
                DesignTitleEditBean(
                    "退款说明(展示给会员)",
                    "userRemark",
                    getHtmlToSpanned(response.userRemark),
                    "请输入",
                    10f,
                    false
                )
            )
        }
        if (response.isMajorClientOverdueDeduction) {
            // This row reuses the key userRemark, the same key as the refund explanation row added
            // in either branch above.
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("特殊备注"), "userRemark",
                    notModifyContentSpan("大客户超期保证金转押金"),10f
                )
            )
        }
        // The procedure header goes before the images, and the image set depends on applyReason,
        // so the same response always yields the same images.
        addContent(DesignTitleBean(getString(R.string.string_procedure), "image", isImage = true))
        //判断申请理由
        addContent(getCarCashPledgeTwoImages(response.applyReason))
        // True means every row for a known carType, plus the procedure images, was added.
        return true
    }
}
