/*
 * Shows StaffInformationBean rows with name, marital status and phone, and routes taps on each
 * row's permission buttons. The adapter registers one delegate at construction. That delegate
 * inflates the row binding, claims only StaffInformationBean items, fills the text fields on bind
 * and hands item.btnList to the user-rights view. Button taps come back as codes through
 * setMCallBack, and one listed code opens AuditPersonageInformationActivity for the row's userId.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateAuditPersonageInformationListBinding
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffInformationBean
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.AuditPersonageInformationActivity
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.StaffInformationFiltrate

class AuditPersonageInformationListAdapter(mActivity: FragmentActivity):BaseAdapter(mActivity){

    init {
        // Registering in init puts the delegate in place before the first item is bound.
        delegatesManager.addDelegate(getDelegate())
    }

    @SuppressLint("SetTextI18n")
    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate<StaffInformationBean, DelegateAuditPersonageInformationListBinding>(
            binding = { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateAuditPersonageInformationListBinding.inflate(layoutInflater, parent, false)
            },
            on = { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
                item is StaffInformationBean
            },
            layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            onBindingViewHolder = { item, _, binding ->
                binding.staffName.text = item.userName.orEmpty()
                binding.staffMarital.text = "婚姻状态:"+ LocalDataAbnormalUtil.dataAbnormal(StaffInformationFiltrate.MARITAL_STATUS_FILTRATE,item.marriage)
                binding.staffPhone.text = "电话:"+item.mobile.orEmpty()
                binding.staffUserRights.setUserRightsButton(item.btnList)
                binding.staffUserRights.setMCallBack {
                    // The callback value is cast to String, so a non-String value throws
                    // ClassCastException. Any code other than the one listed goes to show with a
                    // message saying the function is not available yet.
                    when(it as String){
                        "202206060001002"  -> {
                            // A null userId becomes an empty string, so the activity is still
                            // started, with an empty id.
                            mActivity.startActivity(AuditPersonageInformationActivity.newInstance(mActivity,item.userId.orEmpty())
                            )
                        }
                        else -> show("暂无此功能")
                    }
                }
            },
        )
    }

}
