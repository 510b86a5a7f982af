/*
 * Shows each StaffPerformanceRecordBean in the list as an employment-record row with
 * permission-driven buttons. The constructor registers one view-binding delegate. At bind time the
 * row gets its button list, and a tapped button's code either opens OurCompanyRecordActivity or
 * passes the row position to onCancel.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateOurCompanyRecordListBinding
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceRecordBean
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.OurCompanyRecordActivity

/**
 * * 在本公司的任职纪录
 * */
class OurCompanyRecordListAdapter(mAdapter: FragmentActivity, onCancel: ((Int) -> Unit)? = null) :
    BaseAdapter(mActivity = mAdapter) {

    init {
        this.delegatesManager.addDelegate(getDelegate(onCancel))
    }

    /**
     * Inflates the row binding without attaching it to parent, and accepts an item only when it is
     * a StaffPerformanceRecordBean.
     */
    private fun getDelegate(onCancel: ((Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate<StaffPerformanceRecordBean, DelegateOurCompanyRecordListBinding>(
            { layoutInflate, parent -> DelegateOurCompanyRecordListBinding.inflate(layoutInflate, parent, false) },
            { item, _, _ -> item is StaffPerformanceRecordBean },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            onBindingViewHolder = { item, position, binding ->
                binding.run {
                    // A null field becomes empty text, so a null position gives a blank title and
                    // "岗位:" with nothing after it.
                    ourCompanyTitle.text = item.position ?: ""
                    ourCompanyPost.text = "岗位:${item.position ?: ""}"
                    ourCompanyDate.text = "入职时间:${item.beginTime ?: ""}"
                    ourCompanyUserRights.run {
                        // The bean's btnList decides which edit, view and delete codes this row
                        // can fire.
                        setUserRightsButton(item.btnList)
                        setMCallBack {
                            // A callback value that is not a String throws ClassCastException, and
                            // codes not listed here do nothing. Edit and view pass the same userId
                            // and id and differ only in the last argument, 3 or 2.
                            when (it as String) {
                                "20000801030002" -> {//编辑入职纪录
                                    (mActivity).startActivity(
                                        OurCompanyRecordActivity.newInstance(mActivity, item.userId, item.id, 3)
                                    )
                                }

                                "20000801030004" -> {//查看入职纪录
                                    (mActivity).startActivity(
                                        OurCompanyRecordActivity.newInstance(mActivity, item.userId, item.id, 2)
                                    )
                                }

                                "20000801030005" -> {//删除入职纪录
                                    // Only reports the position this row was bound with, so the
                                    // caller must remove the item. Nothing happens when onCancel
                                    // is null.
                                    onCancel?.invoke(position)
                                }
                            }
                        }
                    }
                }
            })
    }
}
