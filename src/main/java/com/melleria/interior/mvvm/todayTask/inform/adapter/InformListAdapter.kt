/*
 * Renders TodayTaskInformBean rows through one view-binding delegate that is registered when the
 * adapter is built. Each row shows the title, source and issue date, receive type and deadline,
 * with null fields shown as empty text. The row's rights-button strip is filled from the item, and
 * its callback sends each button code either to InformDetailActivity with different arguments or
 * to the optional onCancel with the row position.
 */
package com.melleria.interior.mvvm.todayTask.inform.adapter

import android.view.LayoutInflater

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.adapterDelegateViewBinding
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateTodayTaskInformListBinding
import com.melleria.interior.mvvm.todayTask.inform.activity.InformDetailActivity
import com.melleria.interior.mvvm.todayTask.mode.recycle.TodayTaskInformBean
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.TodayTaskInformReceipts

class InformListAdapter(mActivity: FragmentActivity, onCancel: ((Int) -> Unit)? = null) : BaseAdapter(mActivity) {

    /**
     * The delegate is added in init, so it is in place before the list binds any row.
     */
    init {
        delegatesManager.addDelegate(getDelegate(onCancel))
    }

    /**
     * Only items that are TodayTaskInformBean match this delegate.
     */
    private fun getDelegate(onCancel: ((Int) -> Unit)? = null) = adapterDelegateViewBinding<TodayTaskInformBean, DelegateTodayTaskInformListBinding>(
        { layoutInflater, parent ->
            DelegateTodayTaskInformListBinding.inflate(layoutInflater, parent, false)
        },
        { item, _, _ -> item is TodayTaskInformBean },
        { parent -> LayoutInflater.from(parent.context) },
        false
    ) { item, position, binding ->
        binding.informTitle.text = item.title ?: ""
        binding.informInfoOne.text = "通知来源:${item.orgiceName ?: ""}    下发日期:${item.createTime ?: ""}"
        // The receiverType value is turned into display text through the RECEIVE_TYPE_TEXT lookup.
        binding.informInfoTwo.text = "接收类型:${
            LocalDataAbnormalUtil.dataAbnormal(
                TodayTaskInformReceipts.RECEIVE_TYPE_TEXT,
                item.receiverType
            )
        }    截止日期:${item.expiryTime ?: ""}"
        // The buttons come from the item's showBtnList, and the callback is set again on every
        // bind so that it captures the current item and position.
        binding.informUserRights.setUserRightsButton(item.showBtnList)
        // The callback value is cast to String. Four codes open the detail screen with a different
        // boolean and number each, one calls onCancel if one was given, and any other code shows a
        // toast.
        binding.informUserRights.mCallBack = {
            when (it as String) {
                "400000006001" -> {
                    mActivity.startActivity(InformDetailActivity.newInstance(mActivity, item.id, false, 3))
                }
                "400000006002" -> {
                    mActivity.startActivity(InformDetailActivity.newInstance(mActivity, item.id, false, 2))
                }
                "400000006003" -> {
                    onCancel?.invoke(position)
                }
                "400000006004" -> {
                    mActivity.startActivity(InformDetailActivity.newInstance(mActivity, item.id, true, 3))
                }
                "100026001001" -> {
                    mActivity.startActivity(InformDetailActivity.newInstance(mActivity, item.id, true, 4))
                }
                else -> {
                    "暂无此功能".show()
                }
            }
        }
    }


}
