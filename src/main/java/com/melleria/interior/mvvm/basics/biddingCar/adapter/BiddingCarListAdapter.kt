/*
 * Renders bidding-car items in a RecyclerView list through one view-binding delegate that handles
 * only BiddingCarBean items. Each bind fills the card's texts, treating null fields as empty
 * strings. Tapping the card opens the quote detail screen. A row of rights buttons built from the
 * item's showBtnList routes each button code to a follow-up action screen or a dialog.
 */
package com.melleria.interior.mvvm.basics.biddingCar.adapter

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateBiddingCarListBinding
import com.melleria.interior.mvvm.basics.biddingCar.activity.FollowUpFeedbackActivity
import com.melleria.interior.mvvm.basics.biddingCar.activity.FollowUpPersonChangeActivity
import com.melleria.interior.mvvm.basics.biddingCar.activity.FollowUpRecordActivity
import com.melleria.interior.mvvm.basics.mode.recycle.BiddingCarBean
import com.melleria.interior.mvvm.basics.preserveInform.activity.NewlyIncreasedActivity
import com.melleria.interior.mvvm.basics.quoteQuery.activity.QuoteQueryDetailActivity
import com.melleria.interior.util.DrawableUtil
import com.zx.zxutils.util.ZXDialogUtil

class BiddingCarListAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        // This is the only delegate registered, so items that are not BiddingCarBean match nothing
        // here.
        delegatesManager.addDelegate(getBiddingCarListDelegate())
    }

    private fun getBiddingCarListDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateBiddingCarListBinding.inflate(layoutInflater, parent, false)
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is BiddingCarBean },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { item: BiddingCarBean, _: Int, binding: DelegateBiddingCarListBinding ->
                binding.root.background = DrawableUtil.commonClickPressed()
                binding.biddingTitle.text = item.brandNo ?: ""
                binding.biddingStatus.text = item.statusText
                binding.biddingCarInfoOne.text = "询价编号:${item.enquiryNo ?: ""}    车牌号:${item.carNo ?: ""}"
                binding.biddingCarInfoTwo.text = "跟进人:${item.userName ?: ""}    保险公司:${item.comName ?: ""}"
                // waitDay is printed as-is, with no null fallback; for example, 3 gives "等待时间:3天".
                binding.biddingCarInfoThree.text = "等待时间:${item.waitDay}天    报价人:${item.finalUserName ?: ""}"

                // The listener is replaced on every bind, so a recycled row opens the item it
                // currently shows rather than an earlier one.
                binding.root.setOnClickListener {
                    // Null carNo or enquiryNo are passed as "", while kind and carId are passed
                    // unchanged.
                    mActivity.startActivity(QuoteQueryDetailActivity.newInstance(mActivity, item.carNo ?: "", item.enquiryNo ?: "", item.kind, carId = item.carId))
                }

                // Only the buttons listed in showBtnList are shown for this item.
                binding.biddingUserRights.setUserRightsButton(item.showBtnList)
                // The callback's value is compared by its string form. Any code not listed below
                // does nothing.
                binding.biddingUserRights.mCallBack = {
                    when (it.toString()) {
                        "100009004" -> {
                            mActivity.startActivity(FollowUpPersonChangeActivity.newInstance(mActivity, item.brandNo, item.carNo, item.id, item.enquiryNo, item.userName))
                        }
                        "100009001" -> {
                            // A null carId opens the record screen with an empty id.
                            mActivity.startActivity(FollowUpRecordActivity.newInstance(mActivity, item.carId ?: "", item.kind))
                        }
                        "100009002" -> {
                            mActivity.startActivity(FollowUpFeedbackActivity.newInstance(mActivity, item.brandNo ?: "", item.carNo ?: "", item.enquiryNo ?: "", item.carId ?: "", kind = item.kind))
                        }
                        "100009003" -> {
                            // When isShowNotice is true, the dialog blocks the push. Its only
                            // action is to dismiss, and no screen is opened.
                            if (item.isShowNotice) {
                                ZXDialogUtil.showInfoDialog(mActivity, "提示信息!", "请先联系评估补录中标价后再推入", { dialog: DialogInterface, _: Int -> dialog.dismiss() }, false)
                            } else {
                                // The constants 1 and 102 are passed through as given, along with
                                // carId and kind, which may be null.
                                mActivity.startActivity(NewlyIncreasedActivity.newInstance(mActivity, 1, 102, item.carId, item.kind))
                            }
                        }
                    }
                }
            },
            true
        )
    }
}
