/*
 * Binds OAAuditBean entries into list rows and routes their action buttons to screens chosen by
 * button code and kind. The constructor adds one delegate to the manager from BaseAdapter. That
 * delegate matches OAAuditBean items, inflates DelegateOaAuditListedBinding without attaching it
 * to the parent, and fills the title, department, time and status texts. On each bind it shows the
 * buttons from item.showBtnList and installs a callback. The first code opens one of four detail
 * activities through OAAuditBaseActivity.newInstance, and the second opens OAAuditRecordActivity
 * with the same id and kind.
 */
package com.melleria.interior.mvvm.oam.audit.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateOaAuditListedBinding
import com.melleria.interior.mvvm.oam.audit.activity.AuditAccidentCarAuctionActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditDerogatoryDrawingActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditProblemVehicleApprovalActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditSystemDataModificationActivity
import com.melleria.interior.mvvm.oam.audit.activity.OAAuditRecordActivity
import com.melleria.interior.mvvm.oam.audit.base.OAAuditBaseActivity
import com.melleria.interior.mvvm.oam.mode.recycle.OAAuditBean

/**
 * @description 分公司业务未审核适配器
 */
class AuditBranchBusinessAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        delegatesManager.apply {
            // This is the only delegate registered, so no delegate here claims rows that are not
            // OAAuditBean.
            addDelegate(getDelegate())
        }
    }

    /**
     * Suppresses the lint warning for concatenated text such as the prefixed labels below.
     */
    @SuppressLint("SetTextI18n")
    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> = ViewBindingListAdapterDelegate(
        { layoutInflater: LayoutInflater, root: ViewGroup -> DelegateOaAuditListedBinding.inflate(layoutInflater, root, false) },
        { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is OAAuditBean },
        { parent: ViewGroup -> LayoutInflater.from(parent.context) },
        false,
        { item: OAAuditBean, _: Int, binding: DelegateOaAuditListedBinding ->
            binding.oaAuditReceiptsType.gone()
            // A null field leaves only its prefix. For example, a null applicantTime shows 申请时间:
            // with nothing after it.
            binding.oaAuditTime.text = "申请时间:${item.applicantTime ?: ""}"
            binding.oaAuditReceiptsName.text = item.title ?: ""
            binding.oaAuditName.text = "申请人部门:${item.deptName ?: ""}"
            // The fallback matters inside a template, because ${null} would print the word null.
            // With ?: "" a null statusStr shows as empty text.
            binding.oaAuditStatus.text = "${item.statusStr ?: ""}"

            binding.oaAuditUserRights.setUserRightsButton(item.showBtnList)
            // The callback is replaced on every bind, so it always uses the item of the current
            // bind.
            binding.oaAuditUserRights.setMCallBack {
                // The tapped code is compared as a string, and codes other than these two are
                // ignored.
                when ("$it") {
                    "20000801006001" -> {
                        // Kinds "9", "10", "11" and "41" each open their own detail activity. Any
                        // other kind passes 无此单据类型 to show() and opens nothing.
                        when (item.kind) {
                            // 事故车拍卖
                            "9" ->
                                mActivity.startActivity(
                                    OAAuditBaseActivity.newInstance(mActivity, AuditAccidentCarAuctionActivity::class.java, item.id, item.kind)
                                )
                            // 问题车审批
                            "10" ->
                                mActivity.startActivity(
                                    OAAuditBaseActivity.newInstance(mActivity, AuditProblemVehicleApprovalActivity::class.java, item.id, item.kind)
                                )
                            // 系统数据修改申请
                            "11" ->
                                mActivity.startActivity(
                                    OAAuditBaseActivity.newInstance(mActivity, AuditSystemDataModificationActivity::class.java, item.id, item.kind)
                                )
                            // 贬损作图
                            "41" ->
                                mActivity.startActivity(
                                    OAAuditBaseActivity.newInstance(mActivity, AuditDerogatoryDrawingActivity::class.java, item.id, item.kind)
                                )
                            else -> "无此单据类型".show()
                        }
                    }
                    "20000801006002" ->
                        mActivity.startActivity(
                            OAAuditRecordActivity.newInstance(mActivity, item.id, item.kind)
                        )
                }
            }
        },
        true
    )
}
