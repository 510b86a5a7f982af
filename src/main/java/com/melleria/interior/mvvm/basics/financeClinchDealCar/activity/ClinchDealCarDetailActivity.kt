/*
 * Shows one closed deal's car, bidder and price details as read-only rows, and lets the user open
 * the list of usable coupons. initData reads the car id from the intent before calling
 * super.initData. onLoadData requests the detail by that id, sending an empty string when the id
 * is null. A successful response goes to showDetail, which refills mCouponList from subList,
 * appends the rows, refreshes the list and shows the content, while a failure shows the message as
 * an error. onViewClick responds only to the coupon spinner row.
 */
package com.melleria.interior.mvvm.basics.financeClinchDealCar.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.removePoint
import com.melleria.basics.ktx.show
import com.melleria.interior.mode.bean.recycle.AvailableCouponBean
import com.melleria.interior.mvvm.basics.financeClinchDealCar.viewmodel.ClinchDealCarDetailViewModel
import com.melleria.interior.mvvm.basics.mode.response.ClinchDealCarDetailResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.member.coupon.activity.AvailableCouponListActivity
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

/**
 *  成交信息明细
 */
class ClinchDealCarDetailActivity : DesignReceiptsActivity<ClinchDealCarDetailViewModel>() {
    /**
     * Holds the coupons from the latest detail response; onViewClick passes this list to the
     * coupon screen.
     */
    private val mCouponList: ArrayList<AvailableCouponBean> =
        arrayListOf()              //可用优惠券集合

    private var mCarId: String? = ""                    //车辆id

    companion object {
        private const val INTENT_CAR_ID = "carId"

        //传入车辆id
        fun newInstance(mActivity: FragmentActivity, carId: String?): Intent {
            val intent = Intent(mActivity, ClinchDealCarDetailActivity::class.java)
            intent.putExtra(INTENT_CAR_ID, carId)
            return intent
        }
    }

    override fun getViewModel(): ClinchDealCarDetailViewModel {
        return ClinchDealCarDetailViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Stays null when the extra is missing; onLoadData then requests the detail with an empty
        // string.
        mCarId = intent.getStringExtra(INTENT_CAR_ID)
        super.initData(savedInstanceState)
    }

    override fun getTitleText(): String = "成交信息"

    override fun addSubscriptions() {
        // Null data becomes an empty response, so showDetail still runs and builds the rows with
        // empty fields.
        observe(ClinchDealCarDetailResponse::class.java, success = {
            showDetail(it.data ?: ClinchDealCarDetailResponse())
        }, fail = {
            showStatusError(it.msg ?: "")
        })
    }

    override fun onLoadData() {
        vm.getDetail(mCarId ?: "")
    }

    //显示详情
    private fun showDetail(detail: ClinchDealCarDetailResponse) {
        //优惠券处理
        mCouponList.clear()
        // A null or empty subList leaves mCouponList empty, so a later tap on the coupon row shows
        // the notice instead of opening a list.
        if (detail.subList.isNullOrEmpty().not()) {
            mCouponList.addAll(detail.subList ?: arrayListOf())
        }

        //设置车辆及竞标人信息
        addContent(
            DesignTitleTextBean(
                title = "业务类型".notModifyTitleSpan(),
                key = "carType",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                    detail.carType
                ),
                marginTop = 1f
            )
        )
        addContent(
            DesignTitleTextBean(
                title = "车牌号".notModifyTitleSpan(),
                key = "carNo",
                value = detail.carNo,
                marginTop = 1f
            )
        )
        addContent(
            DesignTitleTextBean(
                title = "车辆型号".notModifyTitleSpan(),
                key = "brandNo",
                value = detail.brandNo,
                marginTop = 1f
            )
        )
        addContent(
            DesignTitleTextBean(
                title = "车款收款状态".notModifyTitleSpan(), key = "status", value = detail.statusText, marginTop = 1f
            )
        )
        // A 10f top margin separates the bidder group from the car rows above it, which use 1f.
        addContent(
            DesignTitleTextBean(
                title = "竞买人中标时间".notModifyTitleSpan(),
                key = "status",
                value = detail.bidTime,
                marginTop = 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                title = "中标人姓名".notModifyTitleSpan(), key = "status", value = detail.bidUserName, marginTop = 1f
            )
        )
        addContent(
            DesignTitleTextBean(
                title = "中标人ID".notModifyTitleSpan(), key = "status", value = detail.bidUserId, marginTop = 1f
            )
        )
        addContent(
            DesignTitleTextBean(
                title = "中标人会员等级".notModifyTitleSpan(),
                key = "status",
                value = detail.bidUserLevelText,
                marginTop = 1f,
            )
        )
        // A null maxMoney is shown as removePoint of 0.0, prefixed with the yuan sign.
        addContent(
            DesignTitleTextBean(
                title = "合手价".notModifyTitleSpan(),
                key = "status",
                value = "¥${removePoint(detail.maxMoney ?: 0.0)}",
                marginTop = 1f
            )
        )
        // The count text is "0张" for a null or empty subList and otherwise uses its size, so three
        // coupons give "3张".
        addContent(
            DesignSpinnerBean(
                title = "可用优惠券".notModifyTitleSpan(),
                key = "coupon",
                value = "",
                valueText = "${if (detail.subList.isNullOrEmpty()) 0 else detail.subList?.size}张",
                10f,
                false
            )
        )

        //通知刷新
        notifyDataChanged(-1)

        //展示成功页面
        showStatusContent()
    }

    override fun onViewClick(position: Int) {
        // Only a DesignSpinnerBean row, here the coupon row, reacts to a tap; taps on other row
        // types do nothing.
        when (contentList[position]) {
            is DesignSpinnerBean -> { //跳转优惠券
                // Decided from the coupons kept by the last showDetail, not from the count text
                // shown in the row.
                if (mCouponList.isEmpty()) {
                    show("没有可用优惠券")
                } else {
                    startActivity(AvailableCouponListActivity.newInstance(this, mCouponList))
                }
            }
        }
    }
}
