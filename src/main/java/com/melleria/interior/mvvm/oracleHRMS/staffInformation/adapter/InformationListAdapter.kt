/*
 * Lists StaffInformationBean rows as staff cards showing department, hire date, job and leave
 * date. Each card's permission buttons map to view, edit, delete or a not-available message. At
 * construction one delegate is registered with the optional onCancel callback. It claims only
 * StaffInformationBean items and, on bind, fills the text fields and passes item.btnList to the
 * user-rights view. View and edit both open InformationActivity for item.id, differing in the last
 * argument, and delete reports the bound position to onCancel.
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
import com.melleria.interior.databinding.DelegateStaffInformationListBinding
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffInformationBean
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.InformationActivity

/**
 * With a null onCancel the delete button does nothing. The callback is the only way this adapter
 * lets its owner react to a delete.
 */
class InformationListAdapter(mActivity: FragmentActivity, onCancel: ((position: Int) -> Unit)? = null):
        BaseAdapter(mActivity){
    init {
        // The same onCancel instance is captured by every row's click handler.
        delegatesManager.addDelegate(getDelegate(onCancel))
    }

    @SuppressLint("SetTextI18n")
    private fun getDelegate(onCancel: ((position: Int) -> Unit)? = null):AdapterDelegate<List<DisplayableItem>>{
        return ViewBindingListAdapterDelegate<StaffInformationBean, DelegateStaffInformationListBinding>(
            binding = { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateStaffInformationListBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            },
            on = { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
                item is StaffInformationBean
            },
            layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            onBindingViewHolder = { item, position, binding ->
                binding.staffName.text = item.userName.orEmpty()
                binding.staffDepartment.text = "部门:"+item.deptName.orEmpty()
                binding.staffEntryDate.text = "入职时间:"+item.hireDate.orEmpty()
                binding.staffPost.text = "职位:"+item.job.orEmpty()
                binding.staffLeaveDate.text = "离职时间:"+item.termDate.orEmpty()
                binding.systemDataUserRights.setUserRightsButton(item.btnList)
                binding.systemDataUserRights.setMCallBack {
                    // Codes not listed here reach the else branch, which calls show with a
                    // not-available message. A non-String value makes the cast throw
                    // ClassCastException.
                    when(it as String){
                        "20000801030002"  -> {//查看
                            // View passes 3 and edit passes 2 as the final argument to
                            // newInstance. Only item.id identifies the record; no userId is
                            // passed.
                            mActivity.startActivity(
                                InformationActivity.newInstance(
                                    mActivity,
                                    item.id,3)
                            )
                        }
                        "20000801030004" -> {//编辑
                            mActivity.startActivity(
                                InformationActivity.newInstance(
                                    mActivity, item.id,2)
                            )
                        }
                        "20000801030005"->{//删除
                            // Only the position is reported. Removing the row and refreshing the
                            // list are left to the owner of onCancel, and nothing happens if it is
                            // null.
                            onCancel?.invoke(position)
                        }
                        else -> show("暂无此功能")
                    }
                }
            }
        )
    }
}
