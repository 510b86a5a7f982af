/*
 * Renders background-account applicant beans as list rows through one view-binding delegate, which
 * is added to the inherited delegates manager when the adapter is built. Each row shows the title,
 * department and application time, a status text with its color, and the action buttons listed in
 * the bean's btnList. A button tap passes the row position and the string form of the button's
 * callback value to the optional onActionClick; when that is null, taps do nothing.
 */
package com.melleria.interior.mvvm.oam.backgroundAccount.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateBackgroundAccountApplicantBinding
import com.melleria.interior.mvvm.oam.mode.recycle.BackgroundAccountApplicantBean

class BackgroundAccountAdapter(mActivity: FragmentActivity, onActionClick: ((Int, String)->Unit)? = null) : BaseAdapter(mActivity) {
    init {
        // This is the only delegate the adapter adds, so only items it accepts
        // (BackgroundAccountApplicantBean) get a row type here.
        delegatesManager.addDelegate(getDelegate(onActionClick))
    }

    private fun getDelegate(onActionClick: ((Int, String)->Unit)? = null): AdapterDelegate<List<DisplayableItem>> = ViewBindingListAdapterDelegate<BackgroundAccountApplicantBean, DelegateBackgroundAccountApplicantBinding>({ layoutInflater: LayoutInflater, parent: ViewGroup ->
        DelegateBackgroundAccountApplicantBinding.inflate(layoutInflater, parent, false)
    }, { item, _, _ ->
        item is BackgroundAccountApplicantBean
    },{
        LayoutInflater.from(it.context)
    }, false, { item, position, binding ->
        binding.accountApplicantName.text = item.title.orEmpty()
        // With orEmpty, a null deptName or applicantTime shows just its label, for example
        // "申请人部门:" with nothing after it.
        binding.accountApplicantPhone.text = "申请人部门:" + item.deptName.orEmpty()
        binding.accountApplicantTime.text = "申请时间:" + item.applicantTime.orEmpty()
        binding.accountApplicantStatus.text = item.statusText
        binding.accountApplicantStatus.settingTextColor(item.statusTextColor)
        binding.accountUserRights.setUserRightsButton(item.btnList)
        // The position is captured when the row is bound, so a tap reports the index the row had
        // at that moment.
        binding.accountUserRights.setMCallBack {
            onActionClick?.invoke(position, it.toString())
        }
    }, true)
}
