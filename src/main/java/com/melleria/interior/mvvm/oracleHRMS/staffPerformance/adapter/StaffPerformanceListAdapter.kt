/*
 * Shows StaffPerformanceBean items as cards through a single view-binding delegate registered on
 * BaseAdapter's delegatesManager. Each card shows the title and the begin and end times. Its
 * buttons come from the bean's btnList. When a button is tapped, its code string picks which
 * activity to start with the bean's id and title, and an unmatched code shows a toast instead.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffPerformance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateStaffPerformanceListBinding
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceBean
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity.StaffPerformanceIncreaseActivity
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity.StaffPerformanceResultListActivity
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity.StaffPerformanceStatisticsChartActivity

/**
 * The constructor argument only goes to BaseAdapter; getDelegate is a member function, so its
 * mActivity resolves to the inherited property rather than this parameter.
 */
class StaffPerformanceListAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        // Registered in init so the delegate exists before any list is shown; this adapter adds
        // only this one delegate.
        delegatesManager.addDelegate(getDelegate())
    }

    /**
     * The lambdas supply, in order, the binding inflation, a type check that claims only
     * StaffPerformanceBean items, a LayoutInflater taken from the parent's context, and the
     * per-item bind that fills the card.
     */
    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate(
            { inflater: LayoutInflater, parent: ViewGroup -> DelegateStaffPerformanceListBinding.inflate(inflater, parent, false) },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is StaffPerformanceBean },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { item: StaffPerformanceBean, _: Int, viewBinding: DelegateStaffPerformanceListBinding ->

                viewBinding.staffName.text = item.title ?: ""

                // A null beginTime or endTime becomes an empty string, so the card shows just the
                // label prefix instead of the text null.
                viewBinding.staffStartDate.text = "开始时间:${item.beginTime ?:""}"
                viewBinding.staffFinishDate.text = "结束时间:${item.endTime?:""}"
                // The assessment-target line is fixed text and is not read from the bean.
                viewBinding.staffObject.text = "考核对象:全体员工"
                // Which buttons appear depends only on btnList; the callback below reacts only to
                // the codes it matches.
                viewBinding.staffUserRights.setUserRightsButton(item.btnList)
                // Set on every bind so the callback captures the item currently bound to this
                // recycled view.
                viewBinding.staffUserRights.setMCallBack {
                    // The value is cast to String and matched against three fixed codes. The first
                    // starts the statistics chart with title, id, an empty string and 1. The
                    // second starts the increase screen with id and 2. The third starts the result
                    // list with id and title. Any other code shows a "feature not available"
                    // toast.
                    when (it as String) {
                        "20000801030001001001" -> mActivity.startActivity(
                            StaffPerformanceStatisticsChartActivity.newInstance(
                                mActivity,
                                item.title,
                                item.id,
                                "",
                                1
                            )
                        )
                        "20000801030001001002" -> mActivity.startActivity(
                            StaffPerformanceIncreaseActivity.newInstance(
                                mActivity,
                                item.id,
                                2
                            )
                        )
                        "20000801030001001003" -> mActivity.startActivity(
                            StaffPerformanceResultListActivity.newInstance(
                                mActivity,
                                item.id,
                                item.title
                            )
                        )
                        else -> show("暂无此功能")
                    }
                }

            },
            true
        )
}
