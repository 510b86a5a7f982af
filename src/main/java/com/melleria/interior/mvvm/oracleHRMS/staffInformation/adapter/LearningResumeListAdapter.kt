/*
 * Shows StaffPerformanceRecordBean rows in a list through one view-binding delegate, which is
 * registered when the adapter is constructed and matches no other item type. Each bound row gets a
 * title and labelled major, qualification, start-date and end-date texts, and a rights view built
 * from the item's button list. A press on that view is dispatched by its code: two codes open
 * LearningResumeActivity for the item's userId and id, and one calls the optional onCancel with
 * the row position.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateLearningResumeListBinding
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceRecordBean
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.LearningResumeActivity

/**
 * <pre>
 *     desc   : 员工学习经历列表适配器
 * </pre>
 */
class LearningResumeListAdapter(mActivity: FragmentActivity, onCancel: ((Int) -> Unit)? = null) : BaseAdapter(mActivity) {
    init {
        delegatesManager.addDelegate(getDelegate(onCancel))
    }

    private fun getDelegate(onCancel: ((Int) -> Unit)? = null) = ViewBindingListAdapterDelegate(
        { layoutInflater: LayoutInflater, parent: ViewGroup ->
            DelegateLearningResumeListBinding.inflate(layoutInflater, parent, false)
        },
        { e: DisplayableItem, _: List<DisplayableItem>, _: Int -> e is StaffPerformanceRecordBean },
        { parent: ViewGroup -> LayoutInflater.from(parent.context) },
        false,
        { item: StaffPerformanceRecordBean, i: Int, binding: DelegateLearningResumeListBinding ->
            binding.apply {
                // The title comes from pamentName, the major label from position and the
                // qualification label from lever; each null field shows as an empty string after
                // its label.
                learningTitle.text =  "${item.pamentName?: ""}"
                learningMajor.text = "专业:${item.position?: ""}"
                learningStartDate.text = "开始日期:${item.beginTime?: ""}"
                learningAcademic.text = "学历:${item.lever?: ""}"
                learningEndDate.text = "结束日期:${item.endTime?: ""}" ;
                // Only the three codes in the when below are handled; any other code from btnList
                // is ignored.
                learningUserRights.setUserRightsButton(item.btnList)
                // The callback delivers the permission code of the pressed button
                learningUserRights.setMCallBack { id ->
                    when(id as String){
                        "20000801030002"->{
                            // Both activity branches pass the same userId and id and differ only
                            // in the mode number, 3 or 2.
                            mActivity.startActivity(LearningResumeActivity.newInstance(mActivity,item.userId,item.id,3))
                        }
                        "20000801030004"->{
                            mActivity.startActivity(LearningResumeActivity.newInstance(mActivity,item.userId,item.id,2))
                        }
                        "20000801030005"->{
                            // Passes the position this row had when it was bound; if no onCancel
                            // was given, this button does nothing.
                            onCancel?.invoke(i)
                        }
                    }
                }
            }
        },
        true
    )
}
