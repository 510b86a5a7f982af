/*
 * Shows car-owner receipt audit entries in a list through one view-binding delegate that is
 * registered when the adapter is created. The delegate claims only ReceiptsAuditBean items. It
 * fills each row's vehicle line, car-type badge, status, submitter and update time. It then hands
 * the row's permission buttons a callback that maps each button code to either the audit detail
 * screen or the audit flow screen, started from the adapter's activity.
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
import com.melleria.interior.mvvm.receipts.audit.activity.AuditDetailActivity
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity
import com.melleria.interior.util.ReceiptsAuditUtil

class AuditCarOwnerListAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {
    init {
        // The delegate is added here at construction, so it is in place before any item is bound.
        delegatesManager.addDelegate(getAuditListedDelegate())
    }

    /**
     * The binding lambda below receives the item already typed as ReceiptsAuditBean, which relies
     * on the type check in the second lambda.
     */
    private fun getAuditListedDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateReceiptsAuditListedBinding.inflate(layoutInflater, parent, false)
            },
            { item: DisplayableItem, items: List<DisplayableItem?>?, position: Int ->
                item is ReceiptsAuditBean
            },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { item: ReceiptsAuditBean, position: Int, binding ->

                if (item.carType == "3" || item.carType == "4") {
                    // Car types "3" and "4" show an ID with a count instead of a plate. For
                    // example, carId 12, carCount 2 and brandNo X give "ID:12(2)X". Any null field
                    // becomes empty text.
                    binding.receiptsAuditBrandNo.text =
                        "ID:${item.carId ?: ""}(${item.carCount ?: ""})${item.brandNo ?: ""}"
                } else {
                    // All other car types show the plate and brand separated by five spaces. If
                    // both are null, only the spaces remain.
                    binding.receiptsAuditBrandNo.text =
                        "${item.carNo ?: ""}     ${item.brandNo ?: ""}"
                }
                // The badge's text, background and colour all come from the same carType, so the
                // three stay consistent for each type.
                binding.receiptsAuditCarType.text =
                    ReceiptsCarTypeManager.getCarTypeText(item.carType)
                binding.receiptsAuditCarType.background =
                    ReceiptsCarTypeManager.getCarTypeBackground(item.carType)
                binding.receiptsAuditCarType.settingTextColor(
                    ReceiptsCarTypeManager.getCarTypeTextColor(
                        item.carType
                    )
                )
                binding.receiptsAuditStatus.text = item.statusStr
                binding.receiptsAuditCreateUser.text =
                    "提交人:${item.userName ?: ""}    单据类型:${item.billTypeText}"
                binding.receiptsAuditTime.text = "更新时间:${item.updateTime ?: ""}"
                //权限判断
                binding.receiptsAuditUserRights.setUserRightsButton(item.userRightsBtns)
                // The callback gets the tapped button's code and casts it to String, so a
                // non-String value would throw. Codes other than the two checked below do nothing.
                binding.receiptsAuditUserRights.mCallBack =
                    {
                        if (it as String == "20000801001001") {
                            // Opens the audit detail page for this bill
                            val intent = Intent(mActivity, AuditDetailActivity::class.java)
                            // These extras carry the bill identity and the car-owner data type to
                            // the detail screen.
                            intent.putExtra("billNo", item.billNo)
                            intent.putExtra("billType", item.billType)
                            intent.putExtra("dataType", ReceiptsAuditUtil.RECEIPTS_CAR_OWNER)
                            intent.putExtra("id", item.id)
                            mActivity.startActivity(intent)
                        } else if (it == "20000801001002") {
                            // Bill types "1" to "5" all open the same flow screen with the item id
                            // and "3". Any other bill type, including null, starts nothing.
                            when (item.billType) {
                                "1" -> mActivity.startActivity(
                                    ReceiptsAuditFlowActivity.newInstance(mActivity, item.id, "3")
                                )

                                "2" -> mActivity.startActivity(
                                    ReceiptsAuditFlowActivity.newInstance(mActivity, item.id, "3")
                                )

                                "3" -> mActivity.startActivity(
                                    ReceiptsAuditFlowActivity.newInstance(mActivity, item.id, "3")
                                )

                                "4" -> mActivity.startActivity(
                                    ReceiptsAuditFlowActivity.newInstance(mActivity, item.id, "3")
                                )

                                "5" -> mActivity.startActivity(
                                    ReceiptsAuditFlowActivity.newInstance(mActivity, item.id, "3")
                                )
                            }
                        }
                    }
            },
            true
        )
    }
}
