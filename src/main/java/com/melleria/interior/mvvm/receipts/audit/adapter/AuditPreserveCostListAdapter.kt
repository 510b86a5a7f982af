/*
 * Shows preserve-cost audit records in a list. One view-binding delegate, registered in the
 * constructor, claims ReceiptsAuditBean items. For each one it builds a heading whose layout
 * depends on carType, then styles a car-type badge through ReceiptsCarTypeManager. Next it writes
 * status, submitter, bill type and update time, and loads the rights buttons. The buttons'
 * callback either starts the detail activity with the bill's identifiers as Intent extras or opens
 * the audit flow screen.
 */
package com.melleria.interior.mvvm.receipts.audit.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateReceiptsAuditListedBinding
import com.melleria.interior.mode.bean.recycle.ReceiptsAuditBean
import com.melleria.interior.mode.manager.ReceiptsCarTypeManager
import com.melleria.interior.mvvm.receipts.audit.activity.AuditPreserveCostDetailActivity
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity
import com.melleria.interior.util.ReceiptsAuditUtil

class AuditPreserveCostListAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    /**
     * Registering during construction means rows are matched from the first bind onward.
     */
    init {
        delegatesManager.addDelegate(getAuditListedDelegate())
    }

    /**
     * Only items that are ReceiptsAuditBean reach the bind lambda below; its position parameter is
     * ignored.
     */
    private fun getAuditListedDelegate(): AdapterDelegate<List<DisplayableItem>> = ViewBindingListAdapterDelegate(
            { inflater: LayoutInflater, parent: ViewGroup ->
                DelegateReceiptsAuditListedBinding.inflate(inflater,parent,false)
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
                item is ReceiptsAuditBean
            },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { listBean: ReceiptsAuditBean, _: Int, binding: DelegateReceiptsAuditListedBinding ->
                when (listBean.carType) {
                    "3","4" -> {
                        // Car types "3" and "4" show the id with the count in brackets. For
                        // example, carId "7", carCount "2" and brandNo "X" give "ID:7(2)X", and
                        // missing fields become empty strings.
                        val carId = listBean.carId ?: ""
                        val carCount = listBean.carCount ?: ""
                        val brandNo = listBean.brandNo ?: ""
                        binding.receiptsAuditBrandNo.text = "ID:${carId}($carCount)${brandNo}"
                    }
                    "1","2" -> {
                        // Types "1" and "2" show car number and brand number separated by spaces
                        // instead.
                        val carNo = listBean.carNo ?: ""
                        val brandNo = listBean.brandNo ?: ""
                        binding.receiptsAuditBrandNo.text = "${carNo}     ${brandNo}"
                    }
                    else -> {
                        // Any other carType, including null, gets the fallback label.
                        binding.receiptsAuditBrandNo.text = "未知"
                    }
                }

                // Badge text, background and text colour are all looked up by the same carType,
                // and this runs for every type, including the fallback case above.
                binding.receiptsAuditCarType.text = ReceiptsCarTypeManager.getCarTypeText(listBean.carType)
                binding.receiptsAuditCarType.background = ReceiptsCarTypeManager.getCarTypeBackground(listBean.carType)
                binding.receiptsAuditCarType.settingTextColor(ReceiptsCarTypeManager.getCarTypeTextColor(listBean.carType))
                binding.receiptsAuditStatus.text = listBean.status
                // userName and updateTime fall back to empty strings; billTypeText is inserted as
                // it is.
                binding.receiptsAuditCreateUser.text = "提交人:${listBean.userName ?: ""}    单据类型:${listBean.billTypeText}"
                binding.receiptsAuditTime.text = "更新时间:${listBean.updateTime ?: ""}"
                // The callback set next is reassigned on each bind and captures this bean, so
                // recycled rows act on the current item.
                binding.receiptsAuditUserRights.setUserRightsButton(listBean.userRightsBtns)
                // 用户权限请求回调
                binding.receiptsAuditUserRights.mCallBack = { id ->
                    val stringId = id as String
                    when (stringId) {
                        "20000801001001" -> {
                            // The first id builds an explicit Intent. Its extra keys are plain
                            // string literals, so any change must match wherever those keys are
                            // read.
                            val intent = Intent(mActivity, AuditPreserveCostDetailActivity::class.java)
                            intent.putExtra("billNo", listBean.billNo)
                            intent.putExtra("billType", listBean.billType)
                            // dataType is taken from the ReceiptsAuditUtil constant rather than
                            // from the bean.
                            intent.putExtra("dataType", ReceiptsAuditUtil.RECEIPTS_PRESERVE_COST)
                            intent.putExtra("id", listBean.id)
                            mActivity.startActivity(intent)
                        }
                        "20000801001002" -> {
                            // The second id opens ReceiptsAuditFlowActivity with the bean's id and
                            // the fixed type "1". Ids matching neither branch are ignored, and a
                            // non-String id makes the cast above throw.
                            mActivity.startActivity(ReceiptsAuditFlowActivity.newInstance(mActivity,listBean.id,"1"))
                        }
                    }
                }
            },
            true
    )


}
