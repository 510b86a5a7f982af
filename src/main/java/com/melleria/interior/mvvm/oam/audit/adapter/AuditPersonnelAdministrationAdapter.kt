/*
 * Binds OAAuditBean rows of the personnel to-do list into the same shared row layout and routes
 * taps on each row's rights buttons. Construction registers the single delegate from getDelegate.
 * That delegate claims every OAAuditBean, hides the type badge, fills the title, applicant, time
 * and status, and gives the bean's showBtnList to the rights view. The rights callback compares
 * the reported code with two fixed strings. The first opens one of eight audit screens through
 * OAAuditBaseActivity.newInstance, chosen by the bean's kind, and the second opens
 * OAAuditRecordActivity; both receive the bean's id and kind.
 */
package com.melleria.interior.mvvm.oam.audit.adapter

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
import com.melleria.interior.mvvm.oam.audit.activity.AuditBusinessTripActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditItemsRecipientsActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditLeaveActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditLeaveOfficeActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditOtherApplicantActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditPersonnelMobilizeActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditSealLicenseUseActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditSocialSecurityActivity
import com.melleria.interior.mvvm.oam.audit.activity.OAAuditRecordActivity
import com.melleria.interior.mvvm.oam.audit.base.OAAuditBaseActivity
import com.melleria.interior.mvvm.oam.mode.recycle.OAAuditBean

/**
 * 待办事宜-人事管理
 */
class AuditPersonnelAdministrationAdapter(mActivity: FragmentActivity) :
    BaseAdapter(mActivity) {

    /**
     * Running in init means the delegate exists from construction, before the adapter binds any
     * row.
     */
    init {
        delegatesManager.addDelegate(
            getDelegate()
        )
    }

    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {
        // Inflates the row unattached (attachToRoot false), and the recycler attaches it later.
        val bindingInflater =
            { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateOaAuditListedBinding.inflate(layoutInflater, parent, false)
            }

        // The match test ignores the list and position: an item qualifies only by being an
        // OAAuditBean. This lets onBindingViewHolder receive the item already typed.
        val adapterDelegateManager =
            ViewBindingListAdapterDelegate(
                bindingInflater,
                { bean: DisplayableItem, _: List<DisplayableItem>, _: Int -> bean is OAAuditBean },
                layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) },
                spanSizeOne = false,
                onBindingViewHolder = { item: OAAuditBean, _: Int, binding: DelegateOaAuditListedBinding ->
                    with(binding) {
                        // The badge is hidden on every bind and, unlike the other fields, is never
                        // filled here, so rows in this list never show it.
                        oaAuditReceiptsType.gone()
                        // The title is assigned as it is, without the empty-string fallback that
                        // the other text fields use.
                        oaAuditReceiptsName.text = item.title
                        // A null applicant, time or status becomes empty text. For example, a null
                        // applicant still shows the label "申请人:" with nothing after it.
                        oaAuditName.text = "申请人:${item.applicant ?: ""}"
                        oaAuditTime.text = "申请时间:${item.applicantTime ?: ""}"
                        oaAuditStatus.text = item.statusStr ?: ""
                        // The buttons and the callback are both replaced on every bind. The
                        // callback captures this item, so a recycled row opens screens for the
                        // bean currently bound to it.
                        oaAuditUserRights.setUserRightsButton(item.showBtnList)
                        oaAuditUserRights.setMCallBack {
                            // The reported code is compared through toString, and any code other
                            // than the two listed falls through so that nothing happens.
                            if (it.toString() == "20000801005001") {
                                // Eight kinds map to audit screens: "4", "53", "3", "7", "6", "5",
                                // "8" and "40". Every launch passes the same id and kind, and only
                                // the target activity class differs. An unlisted kind shows
                                // "无此单据类型" and opens nothing.
                                when (item.kind){
                                    "4"->{
                                        //请假申请
                                        mActivity.startActivity(
                                            OAAuditBaseActivity.newInstance(mActivity, AuditLeaveActivity::class.java,
                                            item.id, item.kind)
                                        )
                                    }
                                    "53"->{
                                        //公出申请
                                        mActivity.startActivity(
                                            OAAuditBaseActivity.newInstance(mActivity, AuditBusinessTripActivity::class.java,
                                                item.id, item.kind)
                                        )
                                    }
                                    "3"->{
                                        //用印申请
                                        mActivity.startActivity(
                                            OAAuditBaseActivity.newInstance(mActivity, AuditSealLicenseUseActivity::class.java,
                                                item.id, item.kind)
                                        )
                                    }
                                    "7"->{
                                        //离职申请
                                        mActivity.startActivity(
                                            OAAuditBaseActivity.newInstance(mActivity, AuditLeaveOfficeActivity::class.java,
                                                item.id, item.kind)
                                        )
                                    }
                                    "6"->{
                                        //社保复工申报
                                        mActivity.startActivity(
                                            OAAuditBaseActivity.newInstance(mActivity, AuditSocialSecurityActivity::class.java,
                                                item.id, item.kind)
                                        )
                                    }
                                    "5"->{
                                        //领取物品申请
                                        mActivity.startActivity(
                                            OAAuditBaseActivity.newInstance(mActivity, AuditItemsRecipientsActivity::class.java,
                                                item.id, item.kind)
                                        )
                                    }
                                    "8"->{
                                        //人员调动申请
                                        mActivity.startActivity(
                                            OAAuditBaseActivity.newInstance(mActivity, AuditPersonnelMobilizeActivity::class.java,
                                                item.id, item.kind)
                                        )
                                    }
                                    "40"->{
                                        //其他申请
                                        mActivity.startActivity(
                                            OAAuditBaseActivity.newInstance(mActivity, AuditOtherApplicantActivity::class.java,
                                                item.id, item.kind)
                                        )
                                    }
                                    else -> {
                                        "无此单据类型".show()
                                    }
                                }
                            } else if (it.toString() == "20000801005002") {
                                // Unlike the first code, this branch does not check kind, so the
                                // record screen opens for every kind, including those the audit
                                // branch rejects.
                                mActivity.startActivity(
                                    OAAuditRecordActivity.newInstance(mActivity, item.id, item.kind)
                                )
                            }
                        }
                    }
                },
                true
            )
        return adapterDelegateManager
    }
}
