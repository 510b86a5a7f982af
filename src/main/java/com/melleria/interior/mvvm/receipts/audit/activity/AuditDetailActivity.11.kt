package com.melleria.interior.mvvm.receipts.audit.activity

import android.view.Gravity
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.isAllNum
import com.melleria.basics.ktx.removePoint
import com.melleria.interior.mode.bean.response.ReceiptsAuditDetailResponse
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

class AuditDetailActivity : AuditReceiptsBaseActivity() {

    private lateinit var mResponse: ReceiptsAuditDetailResponse

    /**展示收款车辆成本录入的内容*/
    private fun showCarCostCollectionContent(response: ReceiptsAuditDetailResponse): Boolean {
        // An unknown or null carType stops here, before any row is added: the error status is
        // shown and false is returned, so the caller gets no partial list.
        if (response.carType == null || !ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT.containsKey(response.carType)) {
            showStatusError("没有此业务类型，请联系管理员")
            return false
        }
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("业务类型"), "carType", notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, response.carType)
                )
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("提交方式"), "submitMethod", notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.RECEIPTS_SUBMIT_METHOD_TEXT,
                        response.submitMethod
                    )
                )
            )
        )
        // This reads mResponse, not the response parameter, so mResponse must be assigned before
        // this runs or the lateinit access throws.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("中标时间"), "bidTime", notModifyContentSpan(
                    mResponse.bidTime
                )
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("所属客服名称"), "clientName", notModifyContentSpan(
                    (response.clientName)
                )
            )
        )
        // Types 1, 2 and 5 to 9 show single-car rows. Types 3 and 4 show wholesale-package rows
        // instead. Any other type in the map adds none of these rows.
        when (response.carType) {
            "1", "2", "5", "6", "7", "8", "9" -> {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("车牌号"), "carNo", notModifyContentSpan(
                            response.carNo
                        ), 10f
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("车辆型号"), "brandNo", notModifyContentSpan(
                            response.brandNo
                        )
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("会员名称"), "memberName", notModifyContentSpan(
                            response.memberName
                        )
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("会员ID"), "memberId", notModifyContentSpan(
                            response.memberId
                        )
                    )
                )
            }
            "3", "4" -> {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("批发包ID"), "preId", notModifyContentSpan(
                            response.preId
                        ), 10f
                    )
                )
                // The key "brandNo" is reused here under the package-name title.
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("批发包名称"), "brandNo", notModifyContentSpan(
                            response.brandNo
                        )
                    )
                )
                // The car count appears both as the value and as the displayed text, converted
                // from carCount.
                addContent(
                    DesignSpinnerBean(
                        notModifyTitleSpan("车辆数"), "carCount",
                        response.carCount.toString(), notModifyContentSpan(response.carCount.toString()), 0f, false
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("会员名称"), "memberName", notModifyContentSpan(
                            response.memberName
                        )
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("会员ID"), "memberId", notModifyContentSpan(
                            response.memberId
                        )
                    )
                )
            }
        }
        // A null car price shows as "¥ 0.0" and is not left out.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车款"), "carMoney", notModifyContentSpan(
                    "¥ " + (response.carMoney ?: 0.0).toString()
                ), 10f
            )
        )
        // Fee rows depend on carType: 1 and 3 show three fees, 2 and 4 show two, 5 and 7 show
        // their own sets, and 6, 8 and 9 show none.
        when (response.carType) {
            "1", "3" -> {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("佣金"), "yongjin", notModifyContentSpan(
                            "¥ " + (response.yj ?: 0.0).toString()
                        )
                    )
                )
                // "managenmentCost" is the key for this row and for the differently titled cost
                // rows of types 5 and 7.
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("管理费"), "managenmentCost", notModifyContentSpan(
                            "¥ " + (response.managenmentCost ?: 0.0).toString()
                        )
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("综合服务费"), "comprehensivefee", notModifyContentSpan(
                            "¥ " + (response.comprehensivefee ?: 0.0).toString()
                        )
                    )
                )
            }
            "2", "4" -> {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("佣金"), "yongjin", notModifyContentSpan(
                            "¥ " + (response.yj ?: 0.0).toString()
                        )
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("综合服务费"), "comprehensivefee", notModifyContentSpan(
                            "¥ " + (response.comprehensivefee ?: 0.0).toString()
                        )
                    )
                )
            }
            "5" -> {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("佣金"), "yongjin", notModifyContentSpan(
                            "¥ " + (response.yj ?: 0.0).toString()
                        )
                    )
                )
                // The Int fallback makes a null render as "¥ 0" rather than "¥ 0.0" as in the
                // other fee rows.
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("实际费用"), "managenmentCost", notModifyContentSpan(
                            "¥ " + (response.managenmentCost ?: 0).toString()
                        )
                    )
                )
                // 如果服务费大于0，则显示
                if ((response.totalMagerMoney ?: -1.0) > 0.0) {
                    addContent(
                        DesignTitleTextBean(
                            notModifyTitleSpan("服务费"), "totalMagerMoney", notModifyContentSpan(
                                "¥ " + (response.totalMagerMoney ?: -1.0).toString()
                            )
                        )
                    )
                }
            }
            "7" -> {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("佣金"), "yongjin", notModifyContentSpan(
                            "¥ " + (response.yj ?: 0.0).toString()
                        )
                    )
                )
                // 版本号小于3时标题注明向4S店交款
                if ((if (isAllNum(response.versionControl)) response.versionControl?.toIntOrNull() ?: 0 else 0) < 3) {
                    addContent(
                        DesignTitleTextBean(
                            notModifyTitleSpan("其它费用(向4S店交款)"), "managenmentCost", notModifyContentSpan(
                                "¥ " + (response.managenmentCost ?: 0).toString()
                            )
                        )
                    )
                } else {
                    addContent(
                        DesignTitleTextBean(
                            notModifyTitleSpan("其它费用"), "managenmentCost", notModifyContentSpan(
                                "¥ " + (response.managenmentCost ?: 0).toString()
                            )
                        )
                    )
                }
            }
            "6", "8", "9" -> {
                // 不显示费用明细
            }
        }
        // When isMWX is "1", the deposit always shows 0.0 whatever wxMoney holds.
        if (mResponse.isMWX == "1") {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("会员过户押金"), "wxMoney", notModifyContentSpan(
                        "¥ " + "0.0"
                    )
                )
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("会员过户押金"), "wxMoney", notModifyContentSpan(
                        "¥ " + (mResponse.wxMoney ?: 0.0).toString()
                    )
                )
            )
        }
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("免会员过户押金抵扣"), "isMWX", notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.CAR_CASH_PLEDGE_DEDUCTION_TEXT, response.isMWX)
                )
            )
        )
        // The related activity is shown only for types 1, 5, 6, 8 and 9, and only when isMWX is
        // "1".
        if ((response.carType == "1" || response.carType == "6" || response.carType == "8" || response.carType == "9" || response.carType == "5") && response.isMWX == "1") {
            addContent(
                DesignTitleTextBean(notModifyTitleSpan("关联活动"), "activeId", notModifyContentSpan(response.activityName))
            )
        }
        // 业务类型5、7及新车不显示保证金冲减
        if (response.carType != "5" && response.carType != "7" && response.isNewCar != "1") {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("保证金冲减"), "downMoney", notModifyContentSpan(
                        "-¥ " + (response.downMoney ?: 0.0).toString()
                    )
                )
            )
        }
        // When a coupon is used, a null pointName shows as empty, and activeTypeString is appended
        // as it stands.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("优惠券抵扣"), "voucher", notModifyContentSpan(
                    if (response.isUseAvailableCoupon) {
                        "-¥ " + (mResponse.voucher ?: 0.0).toString() + "    名称:" + (mResponse.pointName ?: "") + "    来源:" + mResponse.activeTypeString
                    } else {
                        "不使用优惠券"
                    }
                )
            )
        )
        // Both sums come from the whole response. For example, a total of 1000 and a deduction of
        // 200 make the note read 200 deducted and 800 in total.
        val total = getTotalMoney(response)
        val deduct = initDeductMoney(response)
        addContent(DesignNoteBean("已抵扣:${removePoint(deduct)}" + "   合计:${removePoint(total - deduct)}", "total", Gravity.END))
        // A null discount or pay amount shows as empty text, not zero.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("优惠金额"), "discount", notModifyContentSpan(
                    response.discount ?: ""
                )
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("实收金额"), "payMoney", notModifyContentSpan(
                    response.payMoney ?: ""
                ), 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("收款手续费"), "poundage", notModifyContentSpan(
                    response.poundage
                )
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("收款时间"), "payDate", notModifyContentSpan(
                    response.payDate
                )
            )
        )
        // The offline-car row appears only for type 1.
        if (response.carType == "1") {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("是否线下车"), "isXX", notModifyContentSpan(
                        LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.CAR_OFFLINE_TEXT, response.isXX)
                    )
                )
            )
        }
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("收款方式"), "sourceMoney", notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.COST_PAYMENT_TYPE_TEXT,
                        response.sourceMoney
                    )
                )
            )
        )
        // Bank, own-transfer and payer-name rows appear only when sourceMoney is "2".
        if (response.sourceMoney == "2") {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("收款银行"), "bankName", notModifyContentSpan(
                        response.bankName
                    )
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("是否本人转账"), "isMy", notModifyContentSpan(
                        LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.COST_PAYMENT_MYSELF_TEXT, mResponse.isMy)
                    )
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("转款人姓名"), "ramark", notModifyContentSpan(
                        mResponse.ramark
                    )
                )
            )
        }
        // Checking for empty first stops split from yielding one empty path, which would add a
        // title and a blank image.
        if (!response.picPath.isNullOrEmpty()) {
            // Each comma-separated piece becomes one image, so "a.jpg,b.jpg" gives two images. An
            // empty piece between commas is still added as an item.
            val images = response.picPath!!.split(",")
            addContent(DesignTitleBean("转账截图", "picPath", 10f))
            for (item in images) {
                addContent(DesignImageBean("picPath", item, 0, 2, "-1", false))
            }
            // The trailing placeholder is told how many images came before it.
            addContent(getEmptyImage("picPath", "-1", images.size))
        }
        // Remarks are parsed as HTML before display.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("备注信息"), "data3", notModifyContentSpan(
                    response.data3.getHtmlToSpanned()
                ), 10f
            )
        )
        // True means every row for this receipt has been added.
        return true
    }
}
