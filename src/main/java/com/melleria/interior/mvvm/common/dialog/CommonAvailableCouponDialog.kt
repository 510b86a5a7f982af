/*
 * Shows a list dialog for picking a usable coupon. It packs the receipt id, car type, member id
 * and pre id into arguments, reads them into fields in initData, and then sends them to the view
 * model's coupon list request. Car type falls back to "1" at both steps, so a null type still
 * reaches the query as "1".
 */
package com.melleria.interior.mvvm.common.dialog

import android.os.Bundle
import com.melleria.interior.mvvm.common.bean.CommonAvailableCouponBean
import com.melleria.interior.mvvm.common.viewmodel.CommonAvailableCouponViewModel

/**
 * Description:选择可用优惠券
 */
class CommonAvailableCouponDialog :
    CommonBaseDialog<CommonAvailableCouponBean, CommonAvailableCouponViewModel>() {
    companion object {

        private const val BUNDLE_RECEIPT_ID = "receiptId"
        private const val BUNDLE_CAR_TYPE = "carType"
        private const val BUNDLE_MEMBER_ID = "memberId"
        private const val BUNDLE_PRE_ID = "preId"

        fun newInstance(
            receiptId: String?,
            carType: String?,
            memberId: String?,
            preId: String?
        ) = CommonAvailableCouponDialog().apply {
            arguments = Bundle().also {
                // A null carType is replaced with "1" here; the other three values are stored even
                // when null.
                it.putString(BUNDLE_CAR_TYPE, carType ?: "1")
                it.putString(BUNDLE_MEMBER_ID, memberId)
                it.putString(BUNDLE_PRE_ID, preId)
                it.putString(BUNDLE_RECEIPT_ID, receiptId)
            }
        }
    }

    private var mReceiptId = ""

    private var mCarType = "1"
    private var mMemberId = ""
    private var mPreId = ""
    override fun getViewModel(): CommonAvailableCouponViewModel = CommonAvailableCouponViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // This repeats the "1" fallback for the case where arguments are missing entirely.
        mCarType = arguments?.getString(BUNDLE_CAR_TYPE) ?: "1"
        mMemberId = arguments?.getString(BUNDLE_MEMBER_ID) ?: ""
        mPreId = arguments?.getString(BUNDLE_PRE_ID) ?: ""
        // A null receipt id becomes "" here, so the view model never receives null for any of the
        // four values.
        mReceiptId = arguments?.getString(BUNDLE_RECEIPT_ID) ?: ""
        super.initData(savedInstanceState)
    }

    override fun getTitle(): String = "请选择优惠券抵扣"

    override fun getData() {
        // The arguments are passed in a different order from newInstance: receipt, car type,
        // member, pre id.
        vm?.getDiscountCouponList(mReceiptId, mCarType, mMemberId, mPreId)
    }

    override fun getNullData() = CommonAvailableCouponBean()
}
