/*
 * Shows member-side receipt audit bills in a list and sends each row's actions to the screen that
 * handles them. One delegate, registered when the adapter is built, claims every ReceiptsAuditBean
 * and binds it into an inflated row binding. Binding first picks a display mode by bill type:
 * either member name and id, or car details with a colored car-type tag. It then fills in status,
 * submitter, bill type text and update time. The row's rights buttons report a code through a
 * callback, and that code together with the bill type decides which activity starts and with what
 * extras.
 */
package com.melleria.interior.mvvm.receipts.audit.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.settingTextColor
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.visible
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateReceiptsAuditListedBinding
import com.melleria.interior.mode.bean.recycle.ReceiptsAuditBean
import com.melleria.interior.mode.manager.ReceiptsCarTypeManager
import com.melleria.interior.mvvm.basics.carManager.activity.AccidentCarDetailActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditAuctionBailCollectionActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditAuctionBailRefundActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditCashDepositTransformActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditCertificationActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditDetailActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditMemberConvertActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditTransferRefundActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditUnpaidItemActivity
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.ReceiptsAuditUtil

/**
 * The activity passed in is used both as the adapter's context and as the launcher for every
 * screen opened from a row, so it must outlive the list it backs.
 */
class AuditMemberListAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        // The delegate is added during construction, so it is in place before any row can be
        // created or bound.
        delegatesManager.addDelegate(getAuditListedDelegate())
    }

    /**
     * 审核单据列表项
     */
    private fun getAuditListedDelegate(): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate(
            binding = { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateReceiptsAuditListedBinding.inflate(layoutInflater, parent, false)
            },
            on = { item, items, position -> item is ReceiptsAuditBean },
            layoutInflater = { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = false,
            onBindingViewHolder = { item: ReceiptsAuditBean, _, binding ->
                when (item.billType) {
                    "1", "4", "6", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18",
                    "101", "102", "103", "104", "106" -> {
                        // Rows are recycled, so each branch resets the click listener and the
                        // car-type tag itself; otherwise a row reused from a car bill would keep
                        // its old tap action and tag.
                        binding.root.setOnClickListener(null)
                        binding.receiptsAuditCarType.gone()
                        // Null fields become empty strings, so a bean with a name of "Li" and a
                        // null id shows "Li" followed by four spaces and nothing after them.
                        binding.receiptsAuditBrandNo.text = "${item.memberName ?: ""}    ${item.memberId ?: ""}"
                    }
                    else -> {
                        // Only the bill types tested here make the whole row tappable. Other bill
                        // types that reach this branch get a row with no tap action.
                        if (item.billType == "5" || item.billType == "7" || item.billType == "8" || item.billType == "105") {
                            binding.root.background = DrawableUtil.commonClickPressed()
                            // The tap opens the car detail screen keyed by preId, with a null
                            // preId passed as an empty string.
                            binding.root.clickDelay {
                                mActivity.startActivity(
                                    AccidentCarDetailActivity.newInstance(
                                        mActivity,
                                        item.preId ?: ""
                                    )
                                )
                            }
                        } else {
                            binding.root.setOnClickListener(null)
                            // Setting a click listener on an Android view also marks it clickable,
                            // and clearing the listener does not undo that. Clickable is therefore
                            // switched off explicitly for reused rows.
                            binding.root.isClickable = false
                        }
                        // The tag's text, background and text color all come from
                        // ReceiptsCarTypeManager for the same carType, so the three stay
                        // consistent for each type.
                        binding.receiptsAuditCarType.visible()
                        binding.receiptsAuditCarType.text = ReceiptsCarTypeManager.getCarTypeText(item.carType)
                        binding.receiptsAuditCarType.background = ReceiptsCarTypeManager.getCarTypeBackground(item.carType)
                        binding.receiptsAuditCarType.settingTextColor(ReceiptsCarTypeManager.getCarTypeTextColor(item.carType))

                        // carType picks the format of the main line. Any value not listed,
                        // including null, shows "未知" instead of car fields.
                        when (item.carType) {
                            "3", "4" -> {
                                // For carType "3" or "4", a carId of "57", a carCount of "3" and a
                                // brandNo of "A1" give "ID:57(3)A1". A null carCount gives
                                // "ID:57()A1".
                                binding.receiptsAuditBrandNo.text =
                                    "ID:${item.carId ?: ""}(${item.carCount ?: ""})${item.brandNo ?: ""}"
                            }
                            "1", "2", "5", "6", "7", "8", "9" -> {
                                // The car number and brand number are separated by five spaces,
                                // and either one is blank when it is null.
                                binding.receiptsAuditBrandNo.text =
                                    "${item.carNo ?: ""}     ${item.brandNo ?: ""}"
                            }
                            else -> {
                                binding.receiptsAuditBrandNo.text = "未知"
                            }
                        }
                    }
                }
                binding.receiptsAuditStatus.text = item.status
                binding.receiptsAuditCreateUser.text = "提交人:${item.userName ?: ""}".plus("    单据类型:${item.billTypeText}")
                binding.receiptsAuditTime.text = "更新时间:${item.updateTime ?: ""}"

                binding.receiptsAuditUserRights.setUserRightsButton(item.userRightsBtns)
                binding.receiptsAuditUserRights.setMCallBack {
                    // The callback receives the code of the pressed rights button. Only the two
                    // codes tested below lead to an action, and any other code is ignored.
                    when {
                        it == "20000801001001" -> {
                            // Under the first code, the bill type chooses the audit screen. Bill
                            // types sharing a screen are grouped together; for example "9" and
                            // "15" both open the bail collection screen.
                            when (item.billType) {
                                "1", "9", "11", "13", "15", "16", "18" -> {
                                    mActivity.startActivity(Intent(mActivity, AuditAuctionBailCollectionActivity::class.java).apply {
                                        putExtra("billNo", item.billNo)
                                        putExtra("billType", item.billType)
                                        // Every target screen under this code gets the same four
                                        // extras. dataType tags the request as a member receipt,
                                        // so the opened screen receives the same key set whichever
                                        // branch matched.
                                        putExtra("dataType", ReceiptsAuditUtil.RECEIPTS_MEMBER)
                                        putExtra("id", item.id)
                                    })
                                }
                                "2", "5", "7" -> {
                                    mActivity.startActivity(Intent(mActivity, AuditDetailActivity::class.java).apply {
                                        putExtra("billNo", item.billNo)
                                        putExtra("billType", item.billType)
                                        putExtra("dataType", ReceiptsAuditUtil.RECEIPTS_MEMBER)
                                        putExtra("id", item.id)
                                    })
                                }
                                "4", "10", "12", "14", "17" -> {
                                    mActivity.startActivity(Intent(mActivity, AuditAuctionBailRefundActivity::class.java).apply {
                                        putExtra("billNo", item.billNo)
                                        putExtra("billType", item.billType)
                                        putExtra("dataType", ReceiptsAuditUtil.RECEIPTS_MEMBER)
                                        putExtra("id", item.id)
                                    })
                                }
                                "8" -> {
                                    mActivity.startActivity(Intent(mActivity, AuditTransferRefundActivity::class.java).apply {
                                        putExtra("billNo", item.billNo)
                                        putExtra("billType", item.billType)
                                        putExtra("dataType", ReceiptsAuditUtil.RECEIPTS_MEMBER)
                                        putExtra("id", item.id)
                                    })
                                }
                                "101", "102", "103" -> {
                                    mActivity.startActivity(Intent(mActivity, AuditCertificationActivity::class.java).apply {
                                        putExtra("billNo", item.billNo)
                                        putExtra("billType", item.billType)
                                        putExtra("dataType", ReceiptsAuditUtil.RECEIPTS_MEMBER)
                                        putExtra("id", item.id)
                                    })
                                }
                                "104" -> {
                                    mActivity.startActivity(Intent(mActivity, AuditMemberConvertActivity::class.java).apply {
                                        putExtra("billNo", item.billNo)
                                        putExtra("billType", item.billType)
                                        putExtra("dataType", ReceiptsAuditUtil.RECEIPTS_MEMBER)
                                        putExtra("id", item.id)
                                    })
                                }
                                "105" -> {
                                    mActivity.startActivity(Intent(mActivity, AuditUnpaidItemActivity::class.java).apply {
                                        putExtra("billNo", item.billNo)
                                        putExtra("billType", item.billType)
                                        putExtra("dataType", ReceiptsAuditUtil.RECEIPTS_MEMBER)
                                        putExtra("id", item.id)
                                    })
                                }
                                "106" -> {
                                    mActivity.startActivity(Intent(mActivity, AuditCashDepositTransformActivity::class.java).apply {
                                        putExtra("billNo", item.billNo)
                                        putExtra("billType", item.billType)
                                        putExtra("dataType", ReceiptsAuditUtil.RECEIPTS_MEMBER)
                                        putExtra("id", item.id)
                                    })
                                }
                                else -> {
                                    // Bill types with no audit screen here, such as "3" or "6",
                                    // only show a message telling the user to contact the backend
                                    // administrator.
                                    show("没有此单据审核功能，请联系后台管理人员")
                                }
                            }
                        }
                        // Under the second code, every matched bill type opens the same flow
                        // screen for item.id. Only the second argument, a flow type string,
                        // differs by bill type.
                        it == "20000801001002" -> {
                            // Bill types missing from every branch below, such as "15", "16" and
                            // "17", do nothing when this button is pressed.
                            when (item.billType) {
                                "1", "2", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "18" -> {
                                    // All of the older numbered bill types listed here share flow
                                    // type "2".
                                    mActivity.startActivity(
                                        ReceiptsAuditFlowActivity.newInstance(
                                            mActivity,
                                            item.id,
                                            "2"
                                        )
                                    )
                                }
                                "101", "102", "103" -> {
                                    // The certification bill types "101" to "103" share flow type
                                    // "16", just as they share one audit screen under the first
                                    // code.
                                    mActivity.startActivity(
                                        ReceiptsAuditFlowActivity.newInstance(
                                            mActivity,
                                            item.id,
                                            "16"
                                        )
                                    )
                                }
                                "104" -> {
                                    // Bill type "104" uses flow type "9".
                                    mActivity.startActivity(
                                        ReceiptsAuditFlowActivity.newInstance(
                                            mActivity,
                                            item.id,
                                            "9"
                                        )
                                    )
                                }
                                "105" -> {
                                    // Bill type "105" uses flow type "8".
                                    mActivity.startActivity(
                                        ReceiptsAuditFlowActivity.newInstance(
                                            mActivity,
                                            item.id,
                                            "8"
                                        )
                                    )
                                }
                                "106" -> {
                                    // Bill type "106" uses flow type "22".
                                    mActivity.startActivity(
                                        ReceiptsAuditFlowActivity.newInstance(
                                            mActivity,
                                            item.id,
                                            "22"
                                        )
                                    )
                                }
                            }
                        }

                    }

                }

            }
        )
}
