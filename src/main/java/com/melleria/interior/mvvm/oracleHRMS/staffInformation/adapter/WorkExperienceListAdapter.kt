/*
 * Lists StaffPerformanceRecordBean rows as work-experience entries, in the same way as the
 * training adapter: one view-binding delegate is added to delegatesManager at construction. Each
 * bind shows pamentName as the title, labelled start, end and post texts, and gives btnList to the
 * rights-button view. Its callback opens WorkExperienceActivity with mode 3 or 2 for the item's
 * userId and id, or hands the row position to the optional onCancel.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.adapter

import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.adapterDelegateViewBinding
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateWorkExperienceListBinding
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceRecordBean
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.WorkExperienceActivity

class WorkExperienceListAdapter(
    mActivity: FragmentActivity,
    onCancel: ((Int) -> Unit)? = null
) : BaseAdapter(mActivity) {
    init {
        delegatesManager.addDelegate(getDelegate(onCancel))
    }

    /**
     * 工作经历
     */
    private fun getDelegate(onCancel: ((Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> {
        return adapterDelegateViewBinding<StaffPerformanceRecordBean, DelegateWorkExperienceListBinding>(
            { inflater, parent ->
                DelegateWorkExperienceListBinding.inflate(inflater, parent, false)
            }
        ) { item, position, binding ->
            with(binding) {
                // Unlike the fields below, pamentName gets no empty-string fallback.
                workTitle.text = item.pamentName
                workEntryDate.text = "开始日期:"+ (item.beginTime ?: "")
                workLeaveDate.text = "结束日期:" + (item.endTime ?: "")
                // A null position shows the label 岗位: with nothing after it.
                workPost.text = "岗位:" + (item.position ?: "")
                systemDataUserRights.setUserRightsButton(item.btnList)
                // The callback delivers the code of the pressed rights button
                systemDataUserRights.setMCallBack {
                    // Any callback value that is not a String makes this cast throw, and unmatched
                    // codes are ignored.
                    when (it as String) {
                        "20000801030002" -> {
                            mActivity.startActivity(WorkExperienceActivity.newInstance(mActivity, item.userId, item.id, 3))
                        }
                        "20000801030004" -> {
                            mActivity.startActivity(WorkExperienceActivity.newInstance(mActivity, item.userId, item.id, 2))
                        }
                        "20000801030005" -> {
                            // position is the index given to this bind; with onCancel left null
                            // the press does nothing.
                            onCancel?.invoke(position)
                        }
                    }
                }
            }
        }
    }
}
