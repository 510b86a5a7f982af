/*
 * Shows StaffPerformanceRecordBean rows as training entries by adding one view-binding delegate to
 * the inherited delegatesManager when the adapter is built. Each bind fills a title from the
 * item's position field and labelled start and end dates, then passes btnList to a rights-button
 * view. That view's callback routes by code: two codes start TrainingExperienceActivity for the
 * item's userId and id with mode 3 or 2, and a third hands the row's adapter position to the
 * optional onCancel.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.adapter

import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.adapterDelegateViewBinding
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateTrainingExperienceListBinding
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceRecordBean
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.TrainingExperienceActivity

class TrainingExperienceListAdapter(
    mActivity: FragmentActivity,
    onCancel: ((Int) -> Unit)? = null
) : BaseAdapter(mActivity) {

    init {
        delegatesManager.addDelegate(getDelegate(onCancel))
    }

    private fun getDelegate(onCancel: ((Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> {
        return adapterDelegateViewBinding<StaffPerformanceRecordBean, DelegateTrainingExperienceListBinding>(
            { inflater, parent ->
                DelegateTrainingExperienceListBinding.inflate(inflater, parent, false)
            }
        ) { item, position, binding ->
            with(binding) {
                trainingTitle.text = item.position ?: ""
                // A null beginTime leaves only the label, so the text is 开始日期: with nothing after
                // it rather than the word null; endTime on the next line works the same way.
                trainingStartDate.text = "开始日期:"+ (item.beginTime ?: "")
                trainingEndDate.text = "结束日期:" + (item.endTime ?: "")
                trainingUserRights.setUserRightsButton(item.btnList)
                // The callback delivers the code of the pressed rights button
                trainingUserRights.setMCallBack {
                    // The cast throws if the callback value is not a String, and any code other
                    // than the three below falls through with no effect.
                    when(it as String){
                        "20000801030002"->{
                            mActivity.startActivity(TrainingExperienceActivity.newInstance(mActivity, item.userId, item.id, 3))
                        }
                        "20000801030004"->{
                            mActivity.startActivity(TrainingExperienceActivity.newInstance(mActivity, item.userId, item.id, 2))
                        }
                        "20000801030005"->{
                            // With no onCancel passed to the constructor, this press does nothing.
                            onCancel?.invoke(position)
                        }
                    }
                }
            }
        }
    }
}
