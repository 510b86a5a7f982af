/*
 * Shows a list dialog for picking a car within one auction. newInstance stores the auction id and
 * car type as arguments. initData reads them back before the base initData, and getData sends both
 * to the view model's car list request.
 */
package com.melleria.interior.mvvm.common.dialog

import android.os.Bundle
import androidx.core.os.bundleOf
import com.melleria.interior.mvvm.common.bean.CommonAuctionCarBean
import com.melleria.interior.mvvm.common.viewmodel.CommonAuctionCarViewModel

/**
 * Description:选择拍卖会车辆
 */
class CommonAuctionCarDialog :
    CommonBaseDialog<CommonAuctionCarBean, CommonAuctionCarViewModel>() {
    companion object {
        private const val BUNDLE_AUCTION_ID = "auctionId"
        private const val BUNDLE_CAR_TYPE = "carType"
        /**
         * auctionId may be null and is stored in the bundle as null.
         */
        fun newInstance(auctionId: String?, carType: String) = CommonAuctionCarDialog().apply {
            arguments = bundleOf(
                BUNDLE_AUCTION_ID to auctionId,
                BUNDLE_CAR_TYPE to carType
            )
        }
    }

    private var mAuctionId: String? = ""
    private var mCarType = ""
    override fun getViewModel(): CommonAuctionCarViewModel = CommonAuctionCarViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // Unlike mCarType, no fallback is applied here, so a null auction id reaches
        // getAuctionCarList unchanged.
        mAuctionId = arguments?.getString(BUNDLE_AUCTION_ID)
        mCarType = arguments?.getString(BUNDLE_CAR_TYPE) ?: ""
        super.initData(savedInstanceState)
    }

    override fun getTitle(): String = "请选择车辆"

    override fun getData() {
        // vm is nullable, so if no view model is set yet, nothing is requested.
        vm?.getAuctionCarList(mAuctionId, mCarType)
    }

    override fun getNullData() = CommonAuctionCarBean()
}
