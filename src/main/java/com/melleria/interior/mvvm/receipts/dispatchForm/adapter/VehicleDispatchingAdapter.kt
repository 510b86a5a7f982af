/*
 * Shows VehicleDispatchingBean rows through one view-binding delegate, registered with the
 * inherited delegatesManager at construction. The optional onCancel callback goes from the
 * constructor through getDelegate into the bind lambda, which captures it. Each bind fills the
 * car, phone, time and client text from nullable fields, sets the status text and colour exactly
 * as the bean supplies them, and hands showBtnList to the user-rights view. A tapped button's code
 * selects which screen to open, passing the bean's preId, id or vehicleDispatchingIntentBean. The
 * cancel code instead reports the row position back to the owner.
 */
package com.melleria.interior.mvvm.receipts.dispatchForm.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateVehicleDispatchingBinding
import com.melleria.interior.mode.bean.recycle.VehicleDispatchingBean
import com.melleria.interior.mvvm.receipts.dispatchForm.activity.ReassignmentActivity
import com.melleria.interior.mvvm.receipts.dispatchForm.activity.ReassignmentListActivity
import com.melleria.interior.mvvm.receipts.dispatchForm.activity.TrailerFeedbackActivity
import com.melleria.interior.mvvm.receipts.dispatchForm.activity.TruckerCarDetailActivity
import com.melleria.interior.mvvm.receipts.dispatchForm.activity.VehicleDispatchingActivity
import com.melleria.interior.mvvm.warehouseManager.activity.TreasuryConfirmActivity
import com.melleria.interior.mvvm.warehouseManager.activity.TreasuryIntoActivity

class VehicleDispatchingAdapter(
    mActivity: FragmentActivity, onCancel: ((Int) -> Unit)? = null
) : BaseAdapter(mActivity) {

    init {
        // onCancel is captured by the delegate closure here, so it cannot be swapped later for
        // this adapter instance.
        delegatesManager.addDelegate(getDelegate(onCancel))
    }

    private fun getDelegate(onCancel: ((Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> = ViewBindingListAdapterDelegate(
        { inflater, parent ->
            DelegateVehicleDispatchingBinding.inflate(inflater, parent, false)
        },
        { item, _, _ -> item is VehicleDispatchingBean },
        { parent ->
            LayoutInflater.from(parent.context)
        },
        false,
        { item: VehicleDispatchingBean, position: Int, binding: DelegateVehicleDispatchingBinding ->
            binding.apply {
                // Null fields become "" through orEmpty, leaving only the spacing between the
                // parts.
                vehicleDispatchingTitle.text = item.carNo.orEmpty() + "    " + item.brandNo.orEmpty()
                vehicleDispatchingInfoFirst.text = "车主电话:${item.carTele.orEmpty()}    " + "拖车电话:${item.trailerTele.orEmpty()}"
                vehicleDispatchingInfoSecond.text = "派车时间:${(item.sendCarTime.orEmpty())}    " + "委托方:${(item.comName.orEmpty())}"
                // Text and colour are both reassigned on every bind, so a recycled row takes the
                // new item's status instead of keeping the previous one.
                vehicleDispatchingStatus.text = item.statusText
                vehicleDispatchingStatus.settingTextColor(item.statusColor)
                // This adapter reads showBtnList, while the audit adapter reads btnList.
                vehicleDispatchingUserRights.setUserRightsButton(item.showBtnList)
                vehicleDispatchingUserRights.setMCallBack {
                    // Any code not listed below falls through to else, which shows a message
                    // instead of doing nothing.
                    when (it.toString()) {
                        //放车
                        "200013001" -> {
                            // This code and the next open the same activity with the same preId
                            // and id. They differ only in the last argument, 3 here and 2 for the
                            // next code.
                            mActivity.startActivity(VehicleDispatchingActivity.newInstance(mActivity, item.preId, item.id, 3))
                        }
                        //验车
                        "200013002" -> {
                            mActivity.startActivity(VehicleDispatchingActivity.newInstance(mActivity, item.preId, item.id, 2))
                        }
                        //待改派进入
                        "200013003" -> {
                            mActivity.startActivity(ReassignmentListActivity.newInstance(mActivity, item.id))
                        }
                        //改派
                        "200013004" -> {
                            mActivity.startActivity(ReassignmentActivity.newInstance(mActivity, item.id))
                        }
                        //拖车反馈
                        "200013005" -> {
                            // The id is passed by name, so any other parameters of newInstance
                            // keep their defaults.
                            mActivity.startActivity(TrailerFeedbackActivity.newInstance(mActivity, id = item.id))
                        }
                        //入库
                        "200013007" -> {
                            // The whole intent bean is forwarded here rather than a single id.
                            mActivity.startActivity(TreasuryIntoActivity.newInstance(mActivity, vehicleDispatchingIntentBean = item.vehicleDispatchingIntentBean))
                        }
                        //查址信息
                        "200013008" -> {
                            // isNullOrEmpty rejects both a null and an empty preId, so either case
                            // shows the message instead of opening the detail screen.
                            if (!item.preId.isNullOrEmpty()){
                                mActivity.startActivity(TruckerCarDetailActivity.newInstance(mActivity, item.preId))
                            }else{
                                "暂无车辆信息".show()
                            }
                        }
                        //委托单提货确认
                        "200013009" -> {
                            mActivity.startActivity(TreasuryConfirmActivity.newInstance(mActivity, item.id))
                        }
                        //委托单取消
                        "200013010" -> {
                            // Sends the position this row was bound with. If no callback was
                            // given, nothing happens, and the adapter itself neither removes nor
                            // refreshes the row.
                            onCancel?.invoke(position)
                        }
                        else -> "暂无此功能，请联系后台人员".show()
                    }
                }
            }
        },
        true
    )
}
