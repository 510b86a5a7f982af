/*
 * Binds car cash pledge collection rows and routes taps on their permission buttons to screens.
 * The one delegate registered in init claims CarCashPledgeCollectionBean items. On bind,
 * ReceiptsCarTypeManager supplies the car type label, background and text color from carType, and
 * the same carType decides how the car number line is formatted. Two button codes branch again on
 * carType into three families of transfer screens, and any other carType only shows a message. The
 * remaining codes open a detail, audit flow or transfer screen directly. The constructor takes no
 * callback, so every action starts an activity from mActivity and nothing is reported back to the
 * owner.
 */
package com.melleria.interior.mvvm.receipts.collection.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateCarCashPledgeCollectionBinding
import com.melleria.interior.mode.bean.recycle.CarCashPledgeCollectionBean
import com.melleria.interior.mode.manager.ReceiptsCarTypeManager
import com.melleria.interior.mvvm.receipts.collection.activity.CarCashPledgeDetailActivity
import com.melleria.interior.mvvm.receipts.collection.activity.CashPledgeToDepositWithdrawalActivity
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity
import com.melleria.interior.mvvm.receipts.plaid.activity.PlaidMemberTransferDepositAuctionActivity
import com.melleria.interior.mvvm.receipts.plaid.activity.PlaidMemberTransferDepositRefundActivity
import com.melleria.interior.mvvm.receipts.refund.activity.MemberTransferDepositAuctionActivity
import com.melleria.interior.mvvm.receipts.refund.activity.MemberTransferDepositRefundActivity
import com.melleria.interior.mvvm.receipts.second.activity.SecondMemberTransferDepositAuctionActivity
import com.melleria.interior.mvvm.receipts.second.activity.SecondMemberTransferDepositRefundActivity

/**
 * A FragmentActivity is needed because every button action launches its screen with
 * mActivity.startActivity.
 */
class CarCashPledgeListAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {
    init {
        // The delegate is registered once at construction, before any bind, and it is the only
        // delegate the class adds.
        delegatesManager.addDelegate(getDelegate())
    }

    /**
     * The position argument of the bind lambda is ignored, since no action here needs the row
     * index.
     */
    private fun getDelegate() = ViewBindingListAdapterDelegate(
        binding = { layoutInflater: LayoutInflater, parent: ViewGroup ->
            DelegateCarCashPledgeCollectionBinding.inflate(layoutInflater, parent, false)
        },
        on = { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
            item is CarCashPledgeCollectionBean
        },
        layoutInflater = { parent: ViewGroup ->
            LayoutInflater.from(parent.context)
        },
        spanSizeOne = false,
        onBindingViewHolder = { item: CarCashPledgeCollectionBean, _: Int, binding: DelegateCarCashPledgeCollectionBinding ->
            binding.carCashPledgeCarType.setText(
                ReceiptsCarTypeManager.getCarTypeText(item.carType)
            )
            binding.carCashPledgeCarType.background =
                ReceiptsCarTypeManager.getCarTypeBackground(item.carType)
            binding.carCashPledgeCarType.settingTextColor(
                ReceiptsCarTypeManager.getCarTypeTextColor(item.carType)
            )
            binding.carCashPledgeStatus.setText(item.statusText)
            binding.carCashPledgeStatus.setTextColor(item.statusColor)
            if (item.carType != "3" && item.carType != "4") {
                // Car types other than "3" and "4" show number and brand separated by four spaces,
                // e.g. carNo "A123" and brandNo "X" give "A123    X".
                binding.carCashPledgeCarNo.text = item.carNo + "    " + item.brandNo
            } else {
                // Types "3" and "4" show an ID prefix and a count in parentheses, with a null
                // carCount shown as 0: carNo "88", carCount null and brandNo "B" give "ID:88(0)B".
                binding.carCashPledgeCarNo.text =
                    "ID:" + item.carNo + "(" + (item.carCount
                        ?: 0) + ")" + item.brandNo
            }
            binding.carCashPledgeCreateUser.text = "提交人:${item.createUserName ?: ""}"
            binding.carCashPledgeTime.text = "申请时间:${item.createTime ?: ""}"
            binding.carCashPledgeUserRights.setUserRightsButton(item.userRightsButtons)
            binding.carCashPledgeUserRights.setMCallBack {
                // Codes are compared as strings, and a code with no branch is ignored, so a button
                // listed in userRightsButtons but not handled here does nothing when tapped.
                when (it.toString()) {
                    //保证金转交款
                    "100001008" -> {
                        // carType picks the screen family: "2", the group "1" and "5" to "9", or
                        // "3" and "4". The grouping is repeated in the next code's branch, so a
                        // new car type has to be added in both places.
                        when (item.carType) {
                            //二手车的处理
                            "2" -> {
                                // Each screen in this refund family gets mode 1, a null third
                                // argument and the item id.
                                mActivity.startActivity(
                                    SecondMemberTransferDepositRefundActivity.newInstance(
                                        mActivity,
                                        1,
                                        null,
                                        item.id
                                    )
                                )
                            }

                            "1", "5", "6", "7", "8", "9" -> {
                                mActivity.startActivity(
                                    MemberTransferDepositRefundActivity.newInstance(
                                        mActivity,
                                        1,
                                        null,
                                        item.id
                                    )
                                )
                            }

                            "3", "4" -> {
                                mActivity.startActivity(
                                    PlaidMemberTransferDepositRefundActivity.newInstance(
                                        mActivity,
                                        1,
                                        null,
                                        item.id
                                    )
                                )
                            }

                            else -> {
                                // A carType outside the listed values opens nothing and only shows
                                // this message.
                                show("类型异常请联系后台人员")
                            }
                        }
                    }

                    //保证金转竞卖
                    "100001009" -> {

                        // This uses the same carType grouping as the branch above, but these
                        // auction-family screens receive item.billNo where the refund family
                        // received null.
                        when (item.carType) {
                            //二手车的处理
                            "2" -> {
                                mActivity.startActivity(
                                    SecondMemberTransferDepositAuctionActivity.newInstance(
                                        mActivity,
                                        1,
                                        item.billNo,
                                        item.id,
                                    )
                                )
                            }


                            "1", "5", "6", "7", "8", "9" -> {
                                mActivity.startActivity(
                                    MemberTransferDepositAuctionActivity.newInstance(
                                        mActivity,
                                        1,
                                        item.billNo,
                                        item.id,
                                    )
                                )
                            }

                            "3", "4" -> {
                                mActivity.startActivity(
                                    PlaidMemberTransferDepositAuctionActivity.newInstance(
                                        mActivity,
                                        1,
                                        item.billNo,
                                        item.id,
                                    )
                                )
                            }

                            else -> {
                                // This is the same fallback as in the refund branch.
                                show("类型异常请联系后台人员")
                            }
                        }
                    }

                    //查看单据
                    "200010003001" -> {
                        // The document detail screen is opened with the item id only.
                        mActivity.startActivity(
                            CarCashPledgeDetailActivity.newInstance(
                                mActivity, item.id
                            )
                        )
                    }
                    //查看审核流程
                    "200010003002" -> {
                        // The audit flow uses the fixed type string "2", the same value the
                        // auction bail list adapter passes.
                        mActivity.startActivity(
                            ReceiptsAuditFlowActivity.newInstance(
                                mActivity, item.id,"2"
                            )
                        )
                    }

                    //转交款
                    "200010003003" -> {
                        // Unlike the other direct actions, this screen also receives carNo and
                        // brandNo, passed before the id.
                        mActivity.startActivity(
                            CashPledgeToDepositWithdrawalActivity.newInstance(
                                mActivity, item.carNo, item.brandNo, item.id
                            )
                        )
                    }
                }
            }
        },
        isRecyclable = true
    )
}
