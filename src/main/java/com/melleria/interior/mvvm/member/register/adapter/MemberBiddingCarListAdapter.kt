/*
 * Binds MemberBiddingCarBean rows into a card list and turns each card's permission buttons into
 * navigation. One view-binding delegate inflates DelegateMemberCarListBinding, matches only
 * MemberBiddingCarBean items and fills the card text from the bean. The status text, the car-type
 * badge and the colour of the days badge are looked up by value. The button callback switches on a
 * string code. Most codes start another activity built from the bean's ids, while the delay code
 * is handed back to the owner through onDelayCollection with the row position.
 */
package com.melleria.interior.mvvm.member.register.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateMemberCarListBinding
import com.melleria.interior.mode.manager.ReceiptsCarTypeManager
import com.melleria.interior.mvvm.complaint.activity.ComplaintV3PersonalActivity
import com.melleria.interior.mvvm.member.applyTransfer.activity.ApplyTransferActivity
import com.melleria.interior.mvvm.member.evaluation.activity.EvaluationActivity
import com.melleria.interior.mvvm.member.mode.recycle.MemberBiddingCarBean
import com.melleria.interior.mvvm.receipts.collection.activity.CarCostActivity
import com.melleria.interior.mvvm.receipts.tender.activity.AccidentTenderActivity
import com.melleria.interior.util.CarUtil
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.LocalDataAbnormalUtil

/**
 * The owner receives only the adapter position for the delay action and must look the item up
 * itself.
 */
class MemberBiddingCarListAdapter(mActivity: FragmentActivity, onDelayCollection: (Int) -> Unit) :
    BaseAdapter(mActivity) {

    init {
        // The delegate is registered once, at construction, and it is the only one this class
        // adds.
        delegatesManager.addDelegate(getDelegate(onDelayCollection))
    }

    /**
     * The three leading lambdas inflate the binding, accept only MemberBiddingCarBean items and
     * supply the inflater. For carType "3" or "4" the plate line reads as an ID with a count that
     * defaults to 0: carNo "A1", a null carCount and brandNo "B" give "ID:A1(0)B". Other types
     * show the plate and brand separated by spaces.
     */
    private fun getDelegate(onDelayCollection: (Int) -> Unit) = ViewBindingListAdapterDelegate({ layoutInflater: LayoutInflater,
                                                                                                 viewGroup: ViewGroup ->
        DelegateMemberCarListBinding.inflate(layoutInflater, viewGroup, false)
    }, { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
        item is MemberBiddingCarBean
    }, { viewGroup: ViewGroup ->
        LayoutInflater.from(viewGroup.context)
    },
        spanSizeOne = false,
        onBindingViewHolder = { item: MemberBiddingCarBean, position: Int, binding: DelegateMemberCarListBinding ->
            //车辆类型
            binding.carListCarType.text = ReceiptsCarTypeManager.getCarTypeText(item.carType)
            binding.carListCarType.background = ReceiptsCarTypeManager.getCarTypeBackground(item.carType)
            binding.carListCarType.settingTextColor(ReceiptsCarTypeManager.getCarTypeTextColor(item.carType))

            //车牌 or id
            binding.carListCarNo.text = if (item.carType == "3" || item.carType == "4") {
                "ID:${item.carNo}(${item.carCount ?: 0})${item.brandNo}"
            } else {
                "${item.carNo}    ${item.brandNo}"
            }

            //车辆交易状态
            binding.carListStatus.text = LocalDataAbnormalUtil.dataAbnormalStatus(CarUtil.MEMBER_BIDDING_CAR_STATUS_TEXT, item.status)

            //中标人、拍卖会
            binding.carListBiddingName.text = "中标人:${item.memberName ?: ""}    拍卖会:${item.auctionName ?: ""}"

            //所属客服和机构
            binding.carListServiceName.text = "所属客服:${item.userName ?: ""}    所属机构:${item.deptName ?: ""}"

            //保全人和电话
            binding.carListPendingName.text = "保全人:${item.bqName ?: ""}    联系电话:${item.bqTele ?: ""}"

            //拍卖日期或待交款日期
            if (item.carType == "5" || item.carType == "7") {
                // Only carType "5" or "7" shows the payment due date. Every other type shows the
                // bid time. A null value prints as an empty string after the label.
                binding.carListAuctionTime.text =
                    "待交款日期:${item.payMoneyDate ?: ""}"
            } else {
                binding.carListAuctionTime.text =
                    "拍卖日期:${item.bidTime ?: ""}"
            }

            //保全时间
            val times: Int = item.days
            binding.carListTaskTime.text = item.getDaysText(times)
            when {
                // Days are checked from the top down. For example, 130 falls here and gets the
                // color_FF2727 badge, while 100 falls to the next branch.
                times >= 120 -> binding.carListTaskTime.background = DrawableUtil.todayTaskInformationDelay(R.color.color_FF2727)
                // This covers exactly 90 through 119. Anything below 90, including zero or
                // negative counts, falls to the color_5CCF00 badge.
                times in 90..119 -> binding.carListTaskTime.background = DrawableUtil.todayTaskInformationDelay(R.color.color_FFBE00)
                else -> binding.carListTaskTime.background = DrawableUtil.todayTaskInformationDelay(R.color.color_5CCF00)
            }

            //操作按钮
            binding.carListUserRights.setUserRightsButton(item.btnList ?: ArrayList())
            binding.carListUserRights.setMCallBack {
                // The callback value must be a String, or the cast throws. "100001012" and
                // "100027001" share the same CarCostActivity launch. The delay code uses the
                // position captured when this row was bound. Any code not listed here only shows a
                // no-permission toast.
                when (it as String) {
                    "300000004001" -> onDelayCollection(position)
                    "300000004002" -> mActivity.startActivity(
                        AccidentTenderActivity.newInstance(
                            mActivity, item.preId, 3
                        )
                    )
                    "100001012", "100027001" -> mActivity.startActivity(
                        CarCostActivity.newInstance(mActivity, type = 1, carType = item.carType, preId = item.preId)
                    )
                    "100001025" -> mActivity.startActivity(
                        ComplaintV3PersonalActivity.newInstance(
                            mActivity,
                            null,
                            item.preId,
                            item.memberId,
                            "2",
                            1
                        )
                    )
                    "100001028" -> mActivity.startActivity(
                        EvaluationActivity.newInstance(mActivity, item.carId)
                    )
                    "100001029" -> mActivity.startActivity(
                        ApplyTransferActivity.newInstance(
                            mActivity, item.carId
                        )
                    )
                    else -> show("无操作权限")
                }
            }

        }, true)
}
