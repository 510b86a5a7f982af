/*
 * Binds OAAuditBean rows of a financial-cost list into a shared row layout and turns taps on each
 * row's rights buttons into screen launches. The constructor registers the one delegate built by
 * getDelegate. That delegate claims every OAAuditBean, fills the row's text views from the bean
 * and passes the bean's showBtnList to the rights view. When a button reports its code, the
 * callback opens either the audit screen chosen by the bean's kind or the record screen, and both
 * receive the bean's id and kind.
 */
package com.melleria.interior.mvvm.oam.audit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateOaAuditListedBinding
import com.melleria.interior.mvvm.oam.audit.activity.AuditAdministrativeExpensesActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditTrailerOutsourcingActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditTravelExpensesActivity
import com.melleria.interior.mvvm.oam.audit.activity.OAAuditRecordActivity
import com.melleria.interior.mvvm.oam.audit.base.OAAuditBaseActivity
import com.melleria.interior.mvvm.oam.mode.recycle.OAAuditBean
import com.melleria.interior.util.DrawableUtil

class AuditFinancialCostAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    /**
     * Registration runs at construction, so the delegate is in place before the adapter binds any
     * row.
     */
    init {
        delegatesManager.addDelegate(
            getDelegate()
        )
    }

    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {
        // Inflates the row with attachToRoot false, so the recycler attaches the view itself.
        val bindingInflater =
            { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateOaAuditListedBinding.inflate(layoutInflater, parent, false)
            }

        // The second lambda is the match test and ignores the list and position. An item is
        // claimed only if it is an OAAuditBean, which is why onBindingViewHolder can take the item
        // typed as OAAuditBean.
        val adapterDelegateManager =
            ViewBindingListAdapterDelegate(
                bindingInflater,
                { bean: DisplayableItem, _: List<DisplayableItem>, _: Int -> bean is OAAuditBean },
                layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) },
                spanSizeOne = false,
                onBindingViewHolder = { item: OAAuditBean, _: Int, binding: DelegateOaAuditListedBinding ->
                    with(binding) {
                        // The department name goes into the type badge, and the badge's background
                        // comes from DrawableUtil.receiptsOAType() on every bind.
                        oaAuditReceiptsType.text = item.deptName
                        oaAuditReceiptsType.background = DrawableUtil.receiptsOAType()
                        // A null title, time, applicant or status becomes empty text. For example,
                        // a null applicantTime still shows the label "申请时间:" with nothing after
                        // it.
                        oaAuditReceiptsName.text = item.title ?: ""
                        oaAuditTime.text = "申请时间:${item.applicantTime ?: ""}"
                        oaAuditName.text = "申请人:${item.applicant ?: ""}"
                        oaAuditStatus.text = item.statusStr ?: ""
                        // Both the button list and the callback are set again on every bind. The
                        // callback captures this item, so a recycled row acts on the bean it
                        // currently shows.
                        oaAuditUserRights.setUserRightsButton(item.showBtnList)
                        oaAuditUserRights.setMCallBack {
                            // The reported code is compared as text, and a code matching neither
                            // string does nothing.
                            if (it.toString() == "20000801004001") {
                                // Kinds "52", "1" and "2" have an audit screen in this list. Any
                                // other kind only shows a toast and starts no activity.
                                when (item.kind) {
                                    "52" -> {
                                        //差旅费申请
                                        mActivity.startActivity(
                                            OAAuditBaseActivity.newInstance(mActivity,
                                            AuditTravelExpensesActivity::class.java,
                                            item.id, item.kind)
                                        )
                                    }
                                    "1" -> {
                                        //行政支出申请
                                        mActivity.startActivity(
                                            OAAuditBaseActivity.newInstance(mActivity,
                                            AuditAdministrativeExpensesActivity::class.java,
                                            item.id, item.kind)
                                        )
                                    }
                                    "2" -> {
                                        //拖车外包申请
                                        mActivity.startActivity(
                                            OAAuditBaseActivity.newInstance(mActivity,
                                            AuditTrailerOutsourcingActivity::class.java,
                                            item.id, item.kind)
                                        )
                                    }
                                    else -> {
                                        "无此单据类型".show()
                                    }
                                }
                            } else if (it.toString() == "20000801004002") {
                                // This branch ignores kind, so the record screen opens for any
                                // kind, including kinds the audit branch rejects.
                                mActivity.startActivity(
                                    OAAuditRecordActivity.newInstance(mActivity,
                                        item.id, item.kind)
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
