/*
 * Shows a numbered list of pending tasks by registering one view-binding delegate with the
 * delegatesManager inherited from BaseAdapter. The delegate binds each PendingTaskCarDelegateBean
 * row: it sets the title, shows or hides the car-type badge, the delay label and the optional
 * third info line, and makes the row clickable only when it has a preId. The row's action-button
 * component reports a code for each press. The code is matched as a string and either opens a
 * screen through mActivity or calls back the onItemClick given to the constructor. The delegate is
 * added in init, so it is in place before the adapter binds any row.
 */
package com.melleria.interior.mvvm.todayTask.pending.adapter

import android.content.Intent
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.settingTextColor
import com.melleria.basics.ktx.visible
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegatePendingTaskListBinding
import com.melleria.interior.mode.manager.ReceiptsCarTypeManager
import com.melleria.interior.mvvm.basics.carManager.activity.AccidentCarDetailActivity
import com.melleria.interior.mvvm.member.applyTransfer.activity.ApplyTransferActivity
import com.melleria.interior.mvvm.member.carConnect.activity.VehicleDeliveryContractActivity
import com.melleria.interior.mvvm.receipts.accident.activity.PreserveFeedbackActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditDetailActivity
import com.melleria.interior.mvvm.receipts.dispatchForm.activity.TrailerFeedbackActivity
import com.melleria.interior.mvvm.receipts.dispatchForm.activity.TruckerCarDetailActivity
import com.melleria.interior.mvvm.receipts.dispatchForm.activity.VehicleDispatchingActivity
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity
import com.melleria.interior.mvvm.receipts.payment.activity.AccidentCarMoneyPaymentActivity
import com.melleria.interior.mvvm.receipts.refund.activity.OwnerTransferDepositRefundActivity
import com.melleria.interior.mvvm.receipts.tender.activity.AccidentTenderActivity
import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingTaskCarDelegateBean
import com.melleria.interior.mvvm.todayTask.pending.activity.PendingTaskFeedbackActivity
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.ReceiptsAuditUtil

class PendingTaskAdapter(
    mActivity: FragmentActivity,
    onItemClick: ((position: Int) -> Unit)? = null
) : BaseAdapter(mActivity) {
    /**
     * Only this one delegate is registered here, so list items of any other type find no matching
     * delegate in this block.
     */
    init {
        delegatesManager.addDelegate(getDelegate(onItemClick))
    }

    /**
     * The on predicate accepts only PendingTaskCarDelegateBean items. The binding lambda gets the
     * item, its position and the inflated binding, and it runs again each time a recycled row is
     * rebound.
     */
    private fun getDelegate(onItemClick: ((position: Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate<PendingTaskCarDelegateBean, DelegatePendingTaskListBinding>(
            { inflater, parent -> DelegatePendingTaskListBinding.inflate(inflater, parent, false) },
            on = { item, _, _ -> item is PendingTaskCarDelegateBean },
            layoutInflater = { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = false,
            { item, i, binding ->
                binding.pendingTaskName.text = "NO." + (i + 1) + "  " + item.title
                // Each toggle in this binder sets the view visible in one branch and gone in the
                // other, so a recycled row never keeps a badge or label from the item it showed
                // before.
                if (item.isShowCarType) {
                    binding.pendingCarType.text =
                        ReceiptsCarTypeManager.getCarTypeText(item.carType)
                    binding.pendingCarType.background =
                        ReceiptsCarTypeManager.getCarTypeBackground(item.carType)
                    binding.pendingCarType.settingTextColor(
                        ReceiptsCarTypeManager.getCarTypeTextColor(
                            item.carType
                        )
                    )
                    binding.pendingCarType.visible()
                } else {
                    binding.pendingCarType.gone()
                }

                // The row itself opens the car detail screen only when preId is non-empty. With no
                // preId, the pressed background and click handler are cleared.
                if (!item.preId.isNullOrEmpty()) {
                    // The pressed-state drawable gives touch feedback only on rows that really
                    // navigate.
                    binding.root.background = DrawableUtil.commonClickPressed()
                    binding.root.clickDelay {
                        // preId cannot be null or empty here, because the check above guards this
                        // branch.
                        mActivity.startActivity(AccidentCarDetailActivity.newInstance(mActivity, item.preId))
                    }
                } else {
                    // All three resets are needed because a recycled row may still carry the
                    // background, listener and clickable flag set for an earlier item that had a
                    // preId.
                    binding.root.background = null
                    binding.root.setOnClickListener(null)
                    binding.root.isClickable = false
                }

                if (item.isShowTaskTime) {
                    binding.pendingTaskTime.text = item.days
                    // The background colour comes from taskTimeBgColor on each item, so every
                    // row's delay label can use its own colour.
                    binding.pendingTaskTime.background = DrawableUtil.todayTaskInformationDelay(
                        item.taskTimeBgColor
                    )
                    binding.pendingTaskTime.visible()
                } else {
                    binding.pendingTaskTime.gone()
                }

                binding.pendingTaskInfoOne.text = item.contentInfoOne
                binding.pendingTaskInfoTwo.text = item.contentInfoTwo
                // A null or empty third line hides the view and leaves its old text in place; that
                // text is never seen while the view is gone.
                if (!item.contentInfoThree.isNullOrEmpty()) {
                    binding.pendingTaskInfoThree.visible()
                    binding.pendingTaskInfoThree.text = item.contentInfoThree
                } else {
                    binding.pendingTaskInfoThree.gone()
                }

                // The buttons shown for this row come from showBtnList on the item.
                binding.pendingTaskUserRights.setUserRightsButton(item.showBtnList)
                // A new callback is set on every bind, replacing the previous one, so the lambda
                // always uses the current item and position. The code is converted with toString
                // before matching, and a code that matches no branch does nothing.
                binding.pendingTaskUserRights.setMCallBack { code ->
                    when (code.toString()) {
                        //理赔反馈跟验车调度共用一个code
                        "900026003001" -> {
                            // Only a flag of exactly "1" takes the first branch; any other value,
                            // null included, opens the dispatching screen.
                            if (item.flag=="1"){
                                //理赔反馈
                                mActivity.startActivity(
                                    PreserveFeedbackActivity.newInstance(
                                        mActivity,
                                        item.preId ?: ""
                                    )
                                )
                            }else{
                                // This call passes only the preId, unlike the later dispatching
                                // branches, which also pass id and a trailing number.
                                mActivity.startActivity(
                                    VehicleDispatchingActivity.newInstance(
                                        mActivity,
                                        item.preId
                                    )
                                )
                            }

                        }

                        //挂车反馈
                        "900026003002" -> {
                            // This screen is keyed by the task id rather than preId.
                            mActivity.startActivity(
                                TrailerFeedbackActivity.newInstance(
                                    mActivity, id = item.id
                                )
                            )
                        }
                        //销售调度管理
                        "900026003003" -> {
                            // This branch and the next open the same dispatching screen with preId
                            // and id, and differ only in the trailing number, 3 here and 2 below.
                            mActivity.startActivity(
                                VehicleDispatchingActivity.newInstance(
                                    mActivity, item.preId, item.id, 3
                                )
                            )
                        }
                        //拖车调度管理
                        "900026003004" -> {
                            mActivity.startActivity(
                                VehicleDispatchingActivity.newInstance(
                                    mActivity, item.preId, item.id, 2
                                )
                            )
                        }
                        //车辆详情
                        "900026003005" -> {
                            // When preId is null or empty, a fixed message is shown with the show
                            // extension and no screen is opened.
                            if (!item.preId.isNullOrEmpty()) {
                                mActivity.startActivity(
                                    TruckerCarDetailActivity.newInstance(
                                        mActivity, item.preId
                                    )
                                )
                            } else {
                                "暂无车辆信息".show()
                            }
                        }
                        //竞价表单
                        "900026003006" -> {
                            // The tender screen gets the preId and the number 2.
                            mActivity.startActivity(
                                AccidentTenderActivity.newInstance(
                                    mActivity, item.preId, 2
                                )
                            )

                        }
                        //接车付款
                        "900026003007" -> {
                            // A null preId becomes an empty string before it reaches the payment
                            // screen.
                            mActivity.startActivity(
                                AccidentCarMoneyPaymentActivity.newInstance(
                                    mActivity, 1, preId = item.preId ?: ""
                                )
                            )
                        }
                        //押金退回
                        "900026003008" -> {
                            // This branch uses the today-task factory of the refund screen and
                            // passes carType along with preId.
                            mActivity.startActivity(
                                OwnerTransferDepositRefundActivity.newInstanceFromTodayTask(
                                    mActivity, item.preId, item.carType
                                )
                            )
                        }

                        //合同签订
                        "900026003009" -> {
                            // The contract screen is opened with the task id, not preId, together
                            // with carType.
                            mActivity.startActivity(
                                VehicleDeliveryContractActivity.newInstance(
                                    mActivity, item.id, item.carType
                                )
                            )
                        }
                        "900026003010" -> {
                            // Codes 010, 012 and 016 all open PendingTaskFeedbackActivity with the
                            // same preId and carType, and differ only in the leading string
                            // argument: "1", "2" or "3".
                            mActivity.startActivity(
                                PendingTaskFeedbackActivity.newInstance(
                                    mActivity, "1", item.preId, item.carType
                                )
                            )
                        }
                        //申请转账
                        "900026003011" -> {
                            // The transfer screen gets the task id and the number 5.
                            mActivity.startActivity(
                                ApplyTransferActivity.newInstance(
                                    mActivity, item.id, 5
                                )
                            )
                        }
                        "900026003012" -> {
                            mActivity.startActivity(
                                PendingTaskFeedbackActivity.newInstance(
                                    mActivity, "2", item.preId, item.carType
                                )
                            )
                        }
                        //退款审核单
                        "900026003013" -> {
                            // This branch builds the Intent by hand instead of using a factory, so
                            // the extra keys written here must match the keys that
                            // AuditDetailActivity reads.
                            val intent = Intent(mActivity, AuditDetailActivity::class.java)
                            intent.putExtra("billNo", item.billNo)
                            // billType is sent as the string "5", and dataType comes from
                            // ReceiptsAuditUtil.RECEIPTS_MEMBER.
                            intent.putExtra("billType", "5")
                            intent.putExtra("dataType", ReceiptsAuditUtil.RECEIPTS_MEMBER)
                            intent.putExtra("id", item.id)
                            mActivity.startActivity(intent)
                        }
                        //审核流程
                        "900026003014" -> {
                            // The audit flow screen is opened with the task id and the string "2".
                            mActivity.startActivity(
                                ReceiptsAuditFlowActivity.newInstance(
                                    mActivity, item.id, "2"
                                )
                            )
                        }
                        "900026003015" -> {
                            // This is the only code handled outside the adapter. It passes the row
                            // position to the constructor's onItemClick, and when no callback was
                            // given the press does nothing.
                            onItemClick?.invoke(i)
                        }
                        "900026003016" -> {
                            mActivity.startActivity(
                                PendingTaskFeedbackActivity.newInstance(
                                    mActivity, "3", item.preId, item.carType
                                )
                            )
                        }

                    }

                }

            },
            true
        )
    }
}
