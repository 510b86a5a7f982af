/*
 * Shows KinsfolkInformationBean rows in a list through one view-binding delegate, which is
 * registered when the adapter is constructed and matches no other item type. Each bound row gets
 * its title, name and phone text, and a rights view built from the item's button list. A press on
 * that view is dispatched by its code: three codes open KinsfolkInformationActivity for the item's
 * userId and id, and one calls the optional onCancel with the row position.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateKinsfolkInformationListBinding
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.KinsfolkInformationBean
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.KinsfolkInformationActivity

/**
 * <pre>
 *     desc   : 员工家庭信息列表适配器
 * </pre>
 */
class KinsfolkInformationListAdapter(mActivity: FragmentActivity, onCancel: ((Int) -> Unit)? = null) : BaseAdapter(mActivity) {
    init {
        delegatesManager.addDelegate(getDelegate(onCancel))
    }

    private fun getDelegate(onCancel: ((Int) -> Unit)? = null) = ViewBindingListAdapterDelegate(
        { layoutInflater: LayoutInflater, parent: ViewGroup ->
            DelegateKinsfolkInformationListBinding.inflate(layoutInflater, parent, false)
        },
        { e: DisplayableItem, _: List<DisplayableItem>, _: Int -> e is KinsfolkInformationBean },
        { parent: ViewGroup -> LayoutInflater.from(parent.context) },
        false,
        { item: KinsfolkInformationBean, i: Int, binding: DelegateKinsfolkInformationListBinding ->
            binding.apply {
                // Only a status of exactly "-1" adds the deletion prefix; any other status,
                // including null, shows the bare relation, and a null relation becomes an empty
                // string.
                kinsfolkTitle.text =  if(item.status == "-1"){
                    "(删除) ${item.relation?: ""}"
                }else {
                    "${item.relation?: ""}"
                }
                // A null name or phone still shows its label, followed by nothing.
                kinsfolkName.text = "姓名:${item.name?: ""}"
                kinsfolkPhone.text = "电话:${item.tel?: ""}"
                // The buttons come from item.btnList, but only the codes matched in the when below
                // do anything; any other code is ignored.
                kinsfolkUserRights.setUserRightsButton(item.btnList)
                // The callback delivers the permission code of the pressed button
                kinsfolkUserRights.setMCallBack { id ->
                    when(id as String){
                        "20000801030002"->{
                            // These branches pass the same userId and id and differ only in the
                            // trailing mode number (3, 2 or 5), which the activity receives.
                            mActivity.startActivity(KinsfolkInformationActivity.newInstance(mActivity,item.userId,item.id,3))
                        }
                        "20000801030004"->{
                            mActivity.startActivity(KinsfolkInformationActivity.newInstance(mActivity,item.userId,item.id,2))
                        }
                        "20000801030005"->{
                            // Passes the position this row had when it was bound; if no onCancel
                            // was given, this button does nothing.
                            onCancel?.invoke(i)
                        }
                        "202206060001002"->{
                            mActivity.startActivity(KinsfolkInformationActivity.newInstance(mActivity,item.userId,item.id,5))
                        }
                    }
                }
            }
        },
        true
    )
}
