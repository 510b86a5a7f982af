/*
 * Shows each MemberActivityListBean as a row and sends taps on the row's buttons to other screens
 * or back to the caller. At construction the adapter registers one delegate. That delegate
 * inflates the row binding, accepts only MemberActivityListBean items and fills the text views. It
 * also sets up the button view from item.showBtn and attaches a tap callback. The callback
 * receives the tapped button's string code and starts the matching screen with the row's id and
 * kind. The cancel code is the exception: it hands the row position back through onCancel.
 */
package com.melleria.interior.mvvm.member.activity.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateMemberActivityListBinding
import com.melleria.interior.mvvm.member.activity.activity.MemberActivityActivity
import com.melleria.interior.mvvm.member.activity.activity.MemberActivityScheduleActivity
import com.melleria.interior.mvvm.member.mode.recycle.MemberActivityListBean
import com.melleria.interior.mvvm.oam.audit.activity.OAAuditRecordActivity

/**
 * onCancel is optional. When it is null, the cancel code does nothing.
 */
class MemberActivityAdapter (
    mActivity: FragmentActivity,
    onCancel: ((Int) -> Unit)? = null
) : BaseAdapter(mActivity) {
    init {
        delegatesManager.apply {
            // Only this one delegate is added here, so MemberActivityListBean is the only item
            // type this adapter binds.
            addDelegate(getDelegate(onCancel))
        }
    }

    /**
     * The bind lambda captures onCancel, so every row calls the same callback and is told apart
     * only by the position it passes.
     */
    private fun getDelegate(onCancel: ((Int) -> Unit)?): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate(
            { inflater: LayoutInflater, parent: ViewGroup ->
                DelegateMemberActivityListBinding.inflate(inflater, parent, false)
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is MemberActivityListBean },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { item: MemberActivityListBean, position: Int, binding: DelegateMemberActivityListBinding ->
                binding.activityListMemberName.text=item.memberName.orEmpty()+"  "+"ID:"+item.memberId.orEmpty()
                binding.activityListStatus.text=item.statusText
                // Fields are joined with fixed spaces. A null createTime becomes an empty string
                // through orEmpty, so the line ends with the bare "申请时间:" label.
                binding.activityListInfo.text="活动类型:"+item.activityKindText+"    "+"申请时间:"+item.createTime.orEmpty()
                binding.activityListActivityName.text="活动名称:"+item.activeName.orEmpty()
                // showBtn decides which buttons the row shows. The codes handled below arrive from
                // taps on those buttons.
                binding.activityListUserRights.setUserRightsButton(item.showBtn)

                // Dispatch on the permission code of the tapped button
                binding.activityListUserRights.setMCallBack {
                    // The callback argument is cast to String, so any other type throws
                    // ClassCastException. A code not listed here matches no branch and does
                    // nothing.
                    when(it as String){
                        "300000016001"->{
                            // A null kind falls back to "1" and a null id becomes "". The three
                            // MemberActivityActivity branches differ only in the type argument: 3,
                            // 2 or 6.
                            mActivity.startActivity(
                                MemberActivityActivity.newInstance(
                                    mActivity,
                                    item.kind ?: "1",
                                    item.id.orEmpty(),
                                    type = 3
                                )
                            )
                        }
                        "300000016002"->{
                            mActivity.startActivity(
                                MemberActivityActivity.newInstance(
                                    mActivity,
                                    item.kind ?: "1",
                                    item.id.orEmpty(),
                                    type = 2
                                )
                            )
                        }
                        "300000016003"->{
                            // Passes the position this row had when it was bound, not a position
                            // looked up at tap time.
                            onCancel?.let { it(position) }
                        }
                        "300000016004"->{
                            // Here kind has no "1" fallback. Kind "1" opens the audit record with
                            // "104" and kind "2" with "105". Any other kind, null included, starts
                            // nothing.
                            if(item.kind=="1"){
                                mActivity.startActivity(
                                    OAAuditRecordActivity.newInstance(
                                        mActivity,
                                        item.id.orEmpty(),
                                        "104"
                                    )
                                )
                            }
                            if(item.kind=="2"){
                                mActivity.startActivity(
                                    OAAuditRecordActivity.newInstance(
                                        mActivity,
                                        item.id.orEmpty(),
                                        "105"
                                    )
                                )
                            }
                        }
                        "300000016005"->{
                            mActivity.startActivity(
                                MemberActivityActivity.newInstance(
                                    mActivity,
                                    item.kind ?: "1",
                                    item.id.orEmpty(),
                                    type = 6
                                )
                            )
                        }
                        "300000016006"->{
                            // item.id is passed without orEmpty, so a null id reaches
                            // MemberActivityScheduleActivity.newInstance unchanged.
                            mActivity.startActivity(
                                MemberActivityScheduleActivity.newInstance(
                                    mActivity,
                                    item.id
                                )
                            )
                        }
                    }
                }
            },
            true
        )
}
