/*
 * Shows finished scrap records in a list through one view-binding delegate, registered at
 * construction, that draws each ScrapFinishBean row. Each row shows its position, car and brand
 * numbers, submitter, time and status, and gets a rights-button bar built from the item's
 * showList. Button presses come back as string codes. Three codes open activities directly, and
 * every other code is handed to the optional onClick with the item.
 */
package com.melleria.interior.mvvm.receipts.scrap.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateScrapFinishBinding
import com.melleria.interior.mode.bean.recycle.ScrapFinishBean
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity
import com.melleria.interior.mvvm.receipts.scrap.activity.ScrapFinishActivity

/**
 * 废矿信息（已完结）列表
 */
class ScrapFinishListAdapter(
    mActivity: FragmentActivity,
    onClick: ((T: Any, action: String) -> Unit)? = null
) :
    BaseAdapter(mActivity) {

    init {
        // Registers the delegate for ScrapFinishBean rows and passes onClick down so that
        // unhandled button codes can reach the host.
        delegatesManager.addDelegate(getDelegate(onClick))
    }

    private fun getDelegate(onClick: ((T: Any, action: String) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> {
        // The title numbers rows from 1, and null fields become empty text. For example, position
        // 0, carNo "A1" and brandNo null give "NO:1    A1    ".
        return ViewBindingListAdapterDelegate(
            binding = { layoutInflater, parent ->
                DelegateScrapFinishBinding.inflate(layoutInflater, parent, false)
            },
            on = { item, _, _ -> item is ScrapFinishBean },
            layoutInflater = { LayoutInflater.from(it.context) },
            spanSizeOne = false,
            onBindingViewHolder = { item: ScrapFinishBean, position, bindingAdapter ->
                bindingAdapter.scrapFinishTitle.text =
                    "NO:" + (position + 1) + "    " + (item.carNo ?: "") + "    " + (item.brandNo
                        ?: "")
                bindingAdapter.scrapFinishInfoOne.text =
                    "提交人:" + (item.createUserName ?: "") + "    提交时间:" + (item.createTime ?: "")
                bindingAdapter.scrapFinishStatus.text = item.statusText
                bindingAdapter.scrapFinishStatus.settingTextColor(item.statusTextColor)
                // 按钮列表
                bindingAdapter.scrapFinishUserRights.setUserRightsButton(item.showList)
                // 回调
                bindingAdapter.scrapFinishUserRights.setMCallBack {
                    // The callback value is cast to String, so a non-String value would throw
                    // ClassCastException. The first two codes open ScrapFinishActivity with the
                    // same preId and id, differing only in the last argument (3 or 2). If onClick
                    // is null, any other code is ignored.
                    when (it as String) {
                        "100012002001" -> mActivity.startActivity(
                            ScrapFinishActivity.newInstance(
                                mActivity,
                                item.preId,
                                item.id,
                                3
                            )
                        )
                        "100012002002" -> mActivity.startActivity(
                            ScrapFinishActivity.newInstance(
                                mActivity,
                                item.preId,
                                item.id,
                                2
                            )
                        )
                        // 审核流程
                        "100012002003" -> mActivity.startActivity(
                            ReceiptsAuditFlowActivity.newInstance(
                                mActivity, item.id, "20"
                            )
                        )

                        else -> onClick?.invoke(item, it)
                    }
                }
            },
            true
        )
    }

}
