/*
 * Shows audit rows for scrapped-vehicle records and sends each row's permission buttons to the
 * right screen. The constructor registers one delegate with the inherited delegatesManager. That
 * delegate claims only AuditScrapFinishBean items and fills the title and submitter lines. It then
 * hands the item's btnList to the button view and acts on the code that view returns.
 */
package com.melleria.interior.mvvm.receipts.audit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateScrapFinishAuditBinding
import com.melleria.interior.mode.bean.recycle.AuditScrapFinishBean
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity
import com.melleria.interior.mvvm.receipts.scrap.activity.ScrapFinishActivity

class AuditScrapFinishListAdapter constructor(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    /**
     * Registration happens in init, so the delegate is in place before any list is bound.
     */
    init {
        delegatesManager.addDelegate(this.getDelegate())
    }

    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {

        // The title numbers rows from 1, so position 0 shows "NO:1" followed by the car number and
        // brand. Each orEmpty turns a null field into an empty string instead of the text "null".
        return ViewBindingListAdapterDelegate(binding = { inflate, viewGroup ->
            DelegateScrapFinishAuditBinding.inflate(
                inflate, viewGroup, false
            )
        }, on = { item, items, position ->
            return@ViewBindingListAdapterDelegate item is AuditScrapFinishBean
        }, layoutInflater = { viewGroup ->
            LayoutInflater.from(viewGroup.context)
        }, false, onBindingViewHolder = { item: AuditScrapFinishBean, position, viewBinding ->
            viewBinding.scrapFinishTitle.text = "NO:${position+1}    ${item.carNo.orEmpty()}    ${item.brandNo.orEmpty()}"
            viewBinding.scrapFinishInfoOne.text = "提交人:${item.createUserName.orEmpty()}    提交时间:${item.createTime.orEmpty()}"
            viewBinding.scrapFinishUserRights.setUserRightsButton(item.btnList)
            viewBinding.scrapFinishUserRights.setMCallBack {
                // The callback value is cast to String, so it must be one. The first code opens
                // the detail screen with both preId and id, and the second opens the audit flow
                // with id only. Any other code matches no branch, so the tap does nothing.
                when (it as String) {
                    "20000801025001" -> {
                        //车辆报废查看详情
                        mActivity.startActivity(
                            ScrapFinishActivity.newInstance(
                                mActivity, item.preId, item.id, 5
                            )
                        )
                    }
                    "20000801025002" -> {
                        //车辆报废审核
                        mActivity.startActivity(
                            ReceiptsAuditFlowActivity.newInstance(
                                mActivity, item.id, "19"
                            )
                        )
                    }
                }
            }
        }, true)
    }
}
