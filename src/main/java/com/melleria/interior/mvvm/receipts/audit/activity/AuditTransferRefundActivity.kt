/*
 * Builds a read-only audit screen for a transfer refund bill and lets the reviewer pass or reject
 * it with a remark. onLoadData posts the bill identifiers and hands the parsed response flow, plus
 * the response class, to vm.setFlowCollect. showContent casts the response and stores it in
 * mResponse. It then adds display rows chosen by carType and sourceMoney, a total line built from
 * getTotalMoney and initDeductMoney, one editable remark row and the reject/pass bottom bar. The
 * two money helpers read only the response passed to them, so they must apply the same carType and
 * versionControl rules as the rows.
 */
package com.melleria.interior.mvvm.receipts.audit.activity

import android.view.Gravity
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.isAllNum
import com.melleria.basics.ktx.removePoint
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.TransferRefundDetailResponse
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.auditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.VehicleDepositRefundReceipts
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

class AuditTransferRefundActivity : AuditReceiptsBaseActivity() {
    /**
     * Assigned only in showContent; reading it before a response has been shown throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mResponse: TransferRefundDetailResponse


    override fun getResponseBean(): Any {
        return TransferRefundDetailResponse()
    }

    override fun showContent(response: Any?) {
        // A null response returns before any rows, bottom bar or status content are set up.
        if (response == null)return
        // Unchecked cast, so a response of any other type throws ClassCastException here.
        mResponse = response as TransferRefundDetailResponse
        setVersionCode(mResponse.versionCode)
        addContent(DesignTitleTextBean(notModifyTitleSpan("业务类型"), "carType", notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,mResponse.carType))))
        addContent(DesignTitleTextBean(notModifyTitleSpan("提交方式"), "",notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_SUBMIT_METHOD_TEXT,mResponse.submitMethod))))
        // Types 3 and 4 show batch-package rows (ID, name, count) instead of plate number and
        // model; a null carCount shows "0".
        if (mResponse.carType == "3" || mResponse.carType == "4") {
            addContent(DesignTitleTextBean(notModifyTitleSpan("批售包ID"), "carId",notModifyContentSpan(mResponse.carId),10F))
            addContent(DesignTitleTextBean(notModifyTitleSpan("批售包名称"), "brandNo",notModifyContentSpan(mResponse.brandNo)))
            addContent(DesignSpinnerBean(notModifyTitleSpan("车辆数"), "carCount",  mResponse.carId,notModifyContentSpan((mResponse.carCount ?: 0).toString()), 0F, false))
        }else{
            addContent(DesignTitleTextBean(notModifyTitleSpan("车牌号"), "carNo", notModifyContentSpan(mResponse.carNo),10F))
            addContent(DesignTitleTextBean(notModifyTitleSpan("车辆型号"), "brandNo",notModifyContentSpan(mResponse.brandNo)))
        }

        addContent(DesignTitleTextBean(notModifyTitleSpan("会员名称"), "memberName", notModifyContentSpan(mResponse.memberName)))
        addContent(DesignTitleTextBean(notModifyTitleSpan("会员ID"), "memberId", notModifyContentSpan(mResponse.memberId)))
        // Amounts are Double values joined straight into the string, so 1200.0 shows "¥1200.0" and
        // null shows "¥0.0".
        addContent(DesignTitleTextBean(notModifyTitleSpan("车款"), "carMoney",notModifyContentSpan("¥" + (mResponse.carMoney ?: 0.0)),10F))
        // Picks which fee rows appear for each carType; a carType not listed here, including null,
        // adds no fee rows, yet getTotalMoney's else branch still sums every fee for it.
        when(mResponse.carType) {
            "1", "3" -> {
                addContent(DesignTitleTextBean(notModifyTitleSpan("佣金"), "yongjin", notModifyContentSpan("¥" + (mResponse.yj ?: 0.0))))
                addContent(DesignTitleTextBean(notModifyTitleSpan("管理费"), "managenmentCost", notModifyContentSpan("¥" + (mResponse.managenmentCost ?: 0.0))))
                addContent(DesignTitleTextBean(notModifyTitleSpan("综合服务费"), "comprehensivefee", notModifyContentSpan("¥" + (mResponse.comprehensivefee ?: 0.0))))
                addContent(DesignTitleTextBean(notModifyTitleSpan("会员过户押金"), "wxMoney", notModifyContentSpan("¥" + (mResponse.wxMoney ?: 0.0))))
            }

            "2", "4" -> {
                addContent(DesignTitleTextBean(notModifyTitleSpan("佣金"), "yongjin", notModifyContentSpan("¥" + (mResponse.yj ?: 0.0))))
                addContent(DesignTitleTextBean(notModifyTitleSpan("综合服务费"), "comprehensivefee", notModifyContentSpan("¥" + (mResponse.comprehensivefee ?: 0.0))))
                addContent(DesignTitleTextBean(notModifyTitleSpan("会员过户押金"), "wxMoney", notModifyContentSpan("¥" + (mResponse.wxMoney ?: 0.0))))
            }
            "5" -> {
                addContent(DesignTitleTextBean(notModifyTitleSpan("佣金"), "yongjin", notModifyContentSpan("¥" + (mResponse.yj ?: 0.0))))
                // The fallback here is the Int 0, so a null cost shows "¥0" rather than "¥0.0".
                addContent(DesignTitleTextBean(notModifyTitleSpan("实际费用"), "managenmentCost", notModifyContentSpan("¥" + (mResponse.managenmentCost ?: 0))))
                addContent(DesignTitleTextBean(notModifyTitleSpan("会员过户押金"), "wxMoney", notModifyContentSpan("¥" + (mResponse.wxMoney ?: 0.0))))
            }
            "6", "8", "9" -> {
                addContent(DesignTitleTextBean(notModifyTitleSpan("会员过户押金"), "wxMoney", notModifyContentSpan("¥" + (mResponse.wxMoney ?: 0.0))))
            }
            "7" -> {
                addContent(DesignTitleTextBean(notModifyTitleSpan("佣金"), "yongjin", notModifyContentSpan("¥ " + (mResponse.yj ?: 0.0))))
                // A null or non-numeric versionControl counts as 0. getTotalMoney repeats this
                // rule, so the label chosen here matches whether the cost is counted in the total.
                val versionControl = if (mResponse.versionControl.isAllNum()) mResponse.versionControl?.toIntOrNull()?:0 else 0
                if (versionControl < 3) {
                    addContent(DesignTitleTextBean(notModifyTitleSpan("其它费用(向4S店交款)"), "managenmentCost", notModifyContentSpan("¥ " + (mResponse.managenmentCost ?: 0.0))))
                }else {
                    addContent(DesignTitleTextBean(notModifyTitleSpan("其它费用"), "managenmentCost", notModifyContentSpan("¥ " + (mResponse.managenmentCost ?: 0.0))))
                }
                addContent(DesignTitleTextBean(notModifyTitleSpan("会员过户押金"), "wxMoney", notModifyContentSpan("¥ " + (mResponse.wxMoney ?: 0.0))))
            }
        }
        // An isMWX of "1" also makes initDeductMoney subtract the deposit from the total.
        addContent(DesignTitleTextBean(notModifyTitleSpan("免会员过户押金抵扣"), "isMWX", notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.CAR_CASH_PLEDGE_DEDUCTION_TEXT,mResponse.isMWX))))
        // Type 5 hides the deposit-offset and voucher rows, matching initDeductMoney returning 0
        // for it.
        if (mResponse.carType != "5") {
            addContent(DesignTitleTextBean(notModifyTitleSpan("保证金冲减"), "downMoney", notModifyContentSpan("-¥" + (mResponse.downMoney ?: 0.0))))
            addContent(DesignTitleTextBean(notModifyTitleSpan("优惠券抵扣"), "voucher", notModifyContentSpan("-¥" + (mResponse.voucher ?: 0.0))))
        }
        val totalMoney = getTotalMoney(mResponse)
        val applyDeduct = initDeductMoney(mResponse)
        if (mResponse.carType != "5") {
            // Example for type 2: carMoney 100000, yj 2000, comprehensivefee 500 and wxMoney 3000
            // give a total of 105500. downMoney 1000, voucher 200 and isMWX "1" deduct 4200, so
            // the total shown is 101300.
            addContent(DesignNoteBean("已抵扣:" + (applyDeduct.removePoint()) + "   合计:" + (totalMoney-applyDeduct).removePoint()  , "total", Gravity.END))
        } else {
            addContent(DesignNoteBean("合计:" + totalMoney.removePoint(), "total", Gravity.END))
        }
        // The refund amount comes straight from the response and is not derived from the computed
        // total; null shows an empty string.
        addContent(DesignTitleTextBean(notModifyTitleSpan("退款金额"), "payMoney", notModifyContentSpan((mResponse.payMoney?:"").toString()),10F))
        
        addContent(DesignTitleTextBean(notModifyTitleSpan("退至"), "sourceMoney", notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(VehicleDepositRefundReceipts.REFUND_TYPE_TEXT,mResponse.sourceMoney))))
        // Bank name and account rows appear only when the refund goes to sourceMoney "3".
        if (mResponse.sourceMoney == "3") {
            addContent(DesignTitleTextBean(notModifyTitleSpan("收款银行"), "bankName", notModifyContentSpan(mResponse.bankName)))
            addContent(DesignTitleTextBean(notModifyTitleSpan("收款人账户"), "bankNo", notModifyContentSpan(mResponse.bankNo)))
        }
        // The remark is parsed as HTML into spans before display.
        addContent(DesignTitleTextBean(notModifyTitleSpan("备注:"), "ramark", notModifyContentSpan(mResponse.ramark.getHtmlToSpanned())))
        // The only editable row; its key "receiptsAuditIdeaKey" identifies the reviewer's remark.
        addContent(
            DesignTitleEditMultiLineBean(
                auditRemarkTitleSpan,
                "receiptsAuditIdeaKey", ""
            )
        )
        // Called once, after every row has been added.
        notifyDataChanged(-1)
        settingBottomAction(
            ReceiptsEditBottomConfig(
                3,
                R.string.string_reject,
                R.string.string_pass,
                DrawableUtil.receiptsReject(),
                DrawableUtil.receiptsPass()
            )
        )
        showStatusContent()
    }

    /**
     * typeOf(...).javaType is experimental stdlib API and needs this opt-in.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onLoadData() {
        // Null mId or mBillNo is sent as an empty string rather than being left out.
        val param = RxHttp.postInteriorParam("/yzManageApp/billCheck/getCarBill")
            .add("id", mId?:"")
            .add("billNo", mBillNo?:"")
            .add("billType", mBillType)
            .add("dataType", mDataType)
        // Parses with the full Java type from typeOf, so the generic wrapper parser yields a
        // TransferRefundDetailResponse.
        vm.setFlowCollect(
            param.toFlow(BaseRxHttp.wrapResponseParse<TransferRefundDetailResponse>(typeOf<TransferRefundDetailResponse>().javaType)),
            TransferRefundDetailResponse::class.java
        )
    }

    /**
     *计算合计
     * @return 合计
     */
    private fun getTotalMoney(response: TransferRefundDetailResponse): Double {
        // Every null amount counts as 0.0 in the sums below.
        val mgmtCost = response.managenmentCost ?: 0.0
        val carMon = response.carMoney ?: 0.0
        val comm = response.yj ?: 0.0
        val compreFee = response.comprehensivefee ?: 0.0
        val depGuoHuMon = response.wxMoney ?: 0.0

        // Each branch sums a different subset of fees; the else branch covers types 1 and 3 and
        // any unlisted or null carType.
        when (response.carType) {
            "7" -> {
                // Same fallback as in showContent. Below 3, the "paid to 4S store" cost is
                // excluded: yj 1000, carMoney 50000 and wxMoney 2000 give 53000 whatever
                // managenmentCost is.
                val versionControl = if (response.versionControl.isAllNum()) response.versionControl?.toIntOrNull()?:0 else 0
                val totalMoney = if (versionControl < 3) {
                    val totalCost = comm + carMon  + depGuoHuMon
                    totalCost
                }else{
                    val totalCost = comm + carMon + mgmtCost + depGuoHuMon
                    totalCost
                }
                return totalMoney
            }
            "6", "8", "9" -> {
                // Only the car money and the transfer deposit count for these types.
                val totalCost = carMon + depGuoHuMon
                return totalCost
            }

            "2", "4" -> {
                val totalCost = carMon + comm + compreFee + depGuoHuMon
                return totalCost
            }
            "5" -> {
                // Type 5 adds the actual cost but leaves out the comprehensive fee.
                val totalCost = carMon + comm + mgmtCost + depGuoHuMon
                return totalCost
            }
            else -> {
                val totalCost = carMon + comm + mgmtCost + compreFee + depGuoHuMon
                return totalCost
            }
        }
    }

    /**
     * 计算冲减总额
     * @return 总额
     */
    private fun initDeductMoney(response: TransferRefundDetailResponse): Double {
        val initDownMon : Double
        val initVoucherMon : Double
        val initDepositGuoHuMon : Double
        // Type 5 never deducts anything. Other types deduct downMoney plus voucher, plus wxMoney
        // when isMWX is "1"; for example 1000 + 200 + 3000 = 4200.
        if (response.carType != "5") {
            initDownMon = response.downMoney?:0.0
            initVoucherMon = response.voucher?:0.0
            // wxMoney is already in the total, so deducting it here cancels the deposit out when
            // the deposit exemption applies.
            initDepositGuoHuMon = if (response.isMWX == "1") response.wxMoney ?: 0.0 else 0.0
        }else{
            initDownMon = 0.0
            initVoucherMon = 0.0
            initDepositGuoHuMon = 0.0
        }

        return initDownMon + initVoucherMon + initDepositGuoHuMon
    }

}
