/*
 * Lists the cars behind a used count, taking its data only from the launching Intent. newInstance
 * stores the car list as a parcelable extra together with a type code, and initData restores both.
 * onLoadData then shows the empty status or builds rows for every car. The type code picks the
 * title and whether each car gets its code and auction rows.
 */
package com.melleria.interior.mvvm.member.register.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.member.mode.response.MemberBidDetailCarBean
import com.melleria.interior.mvvm.member.register.viewmodel.MemberBidDetailCarViewModel

class MemberBidDetailCarActivity : DesignReceiptsActivity<MemberBidDetailCarViewModel>() {

    companion object {
        private const val INTENT_CAR_LIST = "carList"
        private const val INTENT_CAR_TYPE = "carType"
        fun newInstance(
            activity: FragmentActivity,
            carList: ArrayList<MemberBidDetailCarBean>?,
            carType: String,
        ): Intent {
            val intent = Intent(activity, MemberBidDetailCarActivity::class.java)
            intent.putExtra(INTENT_CAR_TYPE, carType)
            intent.putParcelableArrayListExtra(INTENT_CAR_LIST, carList)
            return intent
        }
    }

    /**
     * Assigned in initData; onLoadData and showContent read it, so it must not be used earlier.
     */
    private lateinit var mCarList: ArrayList<MemberBidDetailCarBean>

    private var mCarType = "1"

    override fun getViewModel(): MemberBidDetailCarViewModel {
        return MemberBidDetailCarViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        val intent = intent
        // From API 33 the class-typed getter is used, below that the untyped one; a missing extra
        // becomes an empty list.
        mCarList = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableArrayListExtra(
                INTENT_CAR_LIST,
                MemberBidDetailCarBean::class.java
            )
        } else {
            intent?.getParcelableArrayListExtra(INTENT_CAR_LIST)
        } ?: arrayListOf()
        // Defaults to 1 when absent, which also turns on the extra rows in showContent.
        mCarType = intent.getStringExtra(INTENT_CAR_TYPE) ?: "1"

        super.initData(savedInstanceState)
    }

    override fun onLoadData() {
        if (mCarList.isEmpty()) {
            showStatusEmpty()
        } else {
            showContent()
            notifyDataChanged()
            showStatusContent()
        }
    }

    override fun getTitleText(): String {
        // Only 1 and 5 have their own titles; every other code, including the 7 sent for
        // scrap-used, gets the last title.
        return if (mCarType == "1") {
            "事故车已拍明细"
        } else if (mCarType == "5") {
            "期车已拍明细"
        } else {
            "不可修复车已拍明细"
        }
    }

    /**
     * Nothing is observed because the list arrives complete in the Intent.
     */
    override fun addSubscriptions() {

    }

    private fun showContent() {
        // Each car adds four rows, or six when the type is 1, so two cars of type 5 yield eight
        // rows; only the plate row passes 5f.
        mCarList.forEach { car ->
            addContent(
                DesignTitleTextBean(notModifyTitleSpan("车牌号"), "carNo", car.carNo, 5f),
                DesignTitleTextBean(notModifyTitleSpan("车辆型号"), "brandNo", car.brandNo)
            )
            if (mCarType == "1") {
                addContent(
                    DesignTitleTextBean(notModifyTitleSpan("车辆编号"), "preCode", car.preCode)
                )
            }
            addContent(
                DesignTitleTextBean(notModifyTitleSpan("车辆ID"), "id", car.id)
            )
            if (mCarType == "1") {
                addContent(
                    DesignTitleTextBean(notModifyTitleSpan("拍卖会"), "auctionName", car.auctionName)
                )
            }
            addContent(
                DesignTitleTextBean(notModifyTitleSpan("状态"), "carStatus", car.carStatus)
            )
        }
    }
}
