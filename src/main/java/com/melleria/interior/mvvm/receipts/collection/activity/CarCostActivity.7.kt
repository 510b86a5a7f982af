package com.melleria.interior.mvvm.receipts.collection.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.isAllNum
import com.melleria.basics.ktx.removePoint
import com.melleria.interior.mode.bean.response.CarCostDetailResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.CommonAvailableCouponBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.receipts.collection.viewmodel.CarCostViewModel

class CarCostActivity :
    DesignReceiptsDocumentActivity<CarCostViewModel>(CarCostViewModel::class.java) {

    companion object {
        fun newInstance(
            mActivity: FragmentActivity,
            type: Int,
            receiptsId: String = "",
            carType: String? = null,
            carId: String? = null,
        ): Intent {
            return Intent(mActivity, CarCostActivity::class.java).apply {
                putExtra("type", type)
                putExtra("carId", carId)
                putExtra("carType", carType)
                putExtra("receiptsId", receiptsId)
            }
        }
    }

    /**
     * Must be set before a coupon selection arrives, or the first access throws.
     */
    private lateinit var mResponse: CarCostDetailResponse

    private fun discountCouponSelected(event: List<CommonAvailableCouponBean>) {
        // 获取优惠卷的索引
        val couponIndex = getItemIndex("voucherNo")
        if (couponIndex < 0 || couponIndex >= getContentList().size) return

        val couponBean = getContentList()[couponIndex] as DesignSpinnerBean

        if (event.isNullOrEmpty()) {
            mResponse.voucher = 0.0
            mResponse.voucherNo = ""
            couponBean.value = ""
            couponBean.valueText = ""
            notifyDataChanged(couponIndex)
        } else {
            // activeKind "9999" is the explicit "no coupon" choice: it clears the voucher like an
            // empty list, but still shows a label instead of a blank field.
            if (event[0].activeKind == "9999") {
                mResponse.voucher = 0.0
                mResponse.voucherNo = ""
                couponBean.value = ""
                couponBean.valueText = "不使用优惠券"
                notifyDataChanged(couponIndex)
            } else {
                // A non-numeric point leaves voucher null; the deduction then counts it as 0 and
                // the label shows just "-".
                mResponse.voucher = event[0].point?.toDoubleOrNull()
                mResponse.voucherNo = event[0].id
                couponBean.value = mResponse.voucherNo
                couponBean.valueText =
                    "-${(mResponse.voucher ?: "")}    名称:${event[0].pointNameText}    来源:${event[0].activeTypeString}"
                notifyDataChanged(couponIndex)
            }
        }

        // 重新计算总费用
        val totalMoney = getTotalMoney(mResponse)
        // 重新计算抵扣费用
        val downMoney = initDeductMoney(mResponse)
        // 总费用的索引
        val totalIndex = getItemIndex("total")
        // The coupon is already written into mResponse here, so a missing total row leaves the
        // displayed sum stale.
        if (totalIndex < 0 || totalIndex >= getContentList().size) return

        (getContentList()[totalIndex] as DesignNoteBean).apply {
            title =
                "已抵扣:${(downMoney).removePoint()}   合计:${(totalMoney - downMoney).removePoint()}"
            notifyDataChanged(totalIndex)
        }
    }

    // 计算车辆成本
    private fun getTotalMoney(response: CarCostDetailResponse): Double {
        var managerMoney = response.managenmentCost ?: 0.0 // 管理费
        val carMoney = response.carMoney ?: 0.0 // 车价
        var managerFee = response.yj ?: 0.0 // 佣金
        var profitEarned = response.comprehensivefee ?: 0.0 // 毛利（综合费）
        val detectionFee = response.wxMoney ?: 0.0

        response.carType?.let {
            when (it) {
                "2" -> {
                    // 无管理费
                    managerMoney = 0.0
                }

                "4" -> {
                    // 无管理费
                    managerMoney = 0.0
                }

                "5" -> {
                    // 毛利取 totalMagerMoney，为空或小于0时为0
                    val totalMagerMoney = response.totalMagerMoney
                    profitEarned =
                        if (totalMagerMoney == null || totalMagerMoney < 0.0) 0.0 else totalMagerMoney
                }

                "6" -> {
                    // 无佣金、无管理费、无毛利
                    managerFee = 0.0
                    managerMoney = 0.0
                    profitEarned = 0.0
                }

                "7" -> {
                    // versionControl 不是数字时按 0 处理；小于3时无管理费，毛利均为0
                    if ((if (response.versionControl.isAllNum()) response.versionControl?.toIntOrNull() ?: 0 else 0) < 3
                    ) {
                        managerMoney = 0.0
                        profitEarned = 0.0

                    } else {
                        // From versionControl 3 upward the management fee is kept and only the
                        // profit is zeroed; a non-numeric value counts as 0, so both are zeroed.
                        profitEarned = 0.0
                    }

                }

                "8" -> {
                    // 无佣金、无管理费、无毛利
                    managerFee = 0.0
                    managerMoney = 0.0
                    profitEarned = 0.0
                }

                "9" -> {
                    // 无佣金、无管理费、无毛利
                    managerFee = 0.0
                    managerMoney = 0.0
                    profitEarned = 0.0
                }
            }
        }

        // Example: car 100000, commission 2000, management 500, profit 1000, detection 300 gives
        // 103800; carType "6" drops to 100300.
        return carMoney + managerFee + managerMoney + profitEarned + detectionFee
    }

    // 已抵扣金额 = 定金(非新车) + 优惠券 + (isMWX 为 "1" 时的 wxMoney)
    private fun initDeductMoney(response: CarCostDetailResponse): Double {
        val isNewCar = response.isNewCar == "1"
        val isMWX = response.isMWX == "1"

        // The deposit is deducted only for cars that are not new.
        val downMoney = if (!isNewCar) response.downMoney ?: 0.0 else 0.0 // 定金
        val coupon = response.voucher ?: 0.0 // 优惠券
        // When isMWX is "1", wxMoney is also in getTotalMoney, so it cancels out of 合计: with
        // wxMoney 300, the total rises by 300 and so does the deduction.
        val endMoney = if (isMWX) response.wxMoney ?: 0.0 else 0.0

        return downMoney + coupon + endMoney
    }
}
