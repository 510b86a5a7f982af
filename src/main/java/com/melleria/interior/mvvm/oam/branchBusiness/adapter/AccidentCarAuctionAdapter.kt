/*
 * Shows accident-car auction applicant rows in a delegate-based list and routes taps on each row's
 * action buttons. The adapter registers one delegate when it is built. That delegate inflates the
 * row binding, accepts only AccidentCarAuctionApplicantBean items, fills the row's text and status
 * colour on bind, and installs a button callback. The callback turns the tapped value into a
 * string and compares it with fixed codes. Two codes open AccidentCarAuctionActivity with
 * different mode arguments, one calls onCancel with the row position, one opens
 * OAAuditRecordActivity, and any other value is ignored.
 */
package com.melleria.interior.mvvm.oam.branchBusiness.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateAccidentCarAuctionApplicantBinding
import com.melleria.interior.mvvm.oam.audit.activity.OAAuditRecordActivity
import com.melleria.interior.mvvm.oam.branchBusiness.activity.AccidentCarAuctionActivity
import com.melleria.interior.mvvm.oam.mode.recycle.AccidentCarAuctionApplicantBean

/**
 * onCancel is optional; when it is null the withdraw button still shows but does nothing.
 */
class AccidentCarAuctionAdapter(mActivity: FragmentActivity, onCancel:((Int) -> Unit)? = null) :
    BaseAdapter(mActivity) {
    init {
        // The onCancel captured here is the one every bound row uses, so it cannot be swapped
        // after construction.
        delegatesManager.addDelegate(getDelegate(onCancel))
    }
    private fun getDelegate(onCancel: ((Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> {
        // Typed to the bean and binding, so onBindingViewHolder gets item already as
        // AccidentCarAuctionApplicantBean; the on check below keeps other item types away from
        // this delegate.
        return ViewBindingListAdapterDelegate<AccidentCarAuctionApplicantBean, DelegateAccidentCarAuctionApplicantBinding>(
            //inflate 方法
            binding = { inflater, parent ->
                DelegateAccidentCarAuctionApplicantBinding.inflate(inflater, parent, false)
            },
            //判断能否处理该 item
            on = { item: DisplayableItem, _, _ ->
                item is AccidentCarAuctionApplicantBean
            },
            layoutInflater = { parent: ViewGroup ->
                LayoutInflater.from(parent.context)
            },
            spanSizeOne = false,
            onBindingViewHolder = { item, index, binding ->
                // do binding
                binding.accidentCarProject.text="${item.carNo?:""}  ${item.brandNo?:""}"
                binding.accidentCarApplicantName.text="申请人:${item.applicant?:""}    类型:${item.carType}"
                binding.accidentCarStatus.text=item.statusText
                binding.accidentCarStatus.settingTextColor(item.statusTextColor)
                binding.accidentCarApplicantTime.text="申请时间:${item.applicantTime?:""}"
                binding.accidentCarUserRights.setUserRightsButton(item.showBtnList)
                binding.accidentCarUserRights.setMCallBack{ callBack ->
                    when(callBack.toString()){
                        "400000003001002"->{
                            // Opens the same screen as the next branch with the row's id; only the
                            // mode argument differs, 3 here and 2 there.
                            mActivity.startActivity(AccidentCarAuctionActivity
                                .newInstance(mActivity, 3,item.id))
                        }
                        "400000003001003"->{
                            mActivity.startActivity(AccidentCarAuctionActivity
                                .newInstance(mActivity, 2,item.id))
                        }
                        //撤回
                        "400000003001004"->{
                            // Hands the position captured at bind time to the caller, which
                            // carries out the withdrawal; this adapter does not change the list
                            // itself.
                            onCancel?.invoke(index)
                        }
                        //审核记录
                        "400000003001005"->{
                            // Passes item.kind along with the id, so the record screen receives
                            // both values for the row.
                            mActivity.startActivity(OAAuditRecordActivity.newInstance(mActivity,item.id,item.kind))
                        }
                    }
                }
            },
            isRecyclable = true
        )
    }
}
