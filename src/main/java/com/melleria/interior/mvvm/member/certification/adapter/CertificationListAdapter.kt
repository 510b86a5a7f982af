/*
 * Shows certification requests as list rows and turns each row's permission buttons into
 * navigation or a cancel callback. The init block registers a single view-binding delegate with
 * the base adapter's delegatesManager. The delegate accepts only AuditCertificationBean items and
 * fills the title, status, submitter, type and time text. It then passes the row's button list to
 * the rights view, whose callback picks an action from the tapped code string. Edit and audit both
 * branch on isqy, while cancel hands the row position back to the owner.
 */
package com.melleria.interior.mvvm.member.certification.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateAuditCertificationListBinding
import com.melleria.interior.mode.bean.recycle.AuditCertificationBean
import com.melleria.interior.mvvm.member.certification.activity.CertificationCompanyActivity
import com.melleria.interior.mvvm.member.certification.activity.CertificationPersonActivity
import com.melleria.interior.mvvm.member.certification.activity.CertificationScrapActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditCertificationActivity
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity
import com.melleria.interior.util.ReceiptsAuditUtil

/**
 * mActivity is passed to BaseAdapter and is also the context every launched screen starts from.
 * onCancelClick receives the adapter position of the row whose cancel button was tapped.
 */
class CertificationListAdapter(mActivity: FragmentActivity, onCancelClick: (Int) -> Unit) :
    BaseAdapter(mActivity) {

    init {
        // This delegate is the only one added here, so only items matching its predicate get a row
        // layout.
        delegatesManager.addDelegate(getDelegate(onCancelClick))
    }

    /**
     * The lambdas inflate the binding without attaching it to the container, match by type, and
     * take an inflater from the parent's context. The last lambda binds a typed item, its position
     * and the binding.
     */
    fun getDelegate(onCancelClick: (Int) -> Unit): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, container: ViewGroup ->
                DelegateAuditCertificationListBinding.inflate(layoutInflater, container, false)
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is AuditCertificationBean },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { item: AuditCertificationBean, position: Int, binding: DelegateAuditCertificationListBinding ->
                //标题
                binding.auditCertificationName.text = item.titleName ?: ""
                binding.auditCertificationStatus.text = item.statusText
                // A null userName leaves the label empty after "提交人:". isQyText is inserted
                // exactly as the item provides it.
                binding.auditCertificationCreateUser.text =
                    "提交人:${item.userName ?: ""}    认证类型:${item.isQyText}"
                //时间
                binding.auditCertificationTime.text = "申请时间:${item.createTime ?: ""}"

                // Which buttons appear depends on each item's userRightsBtns, so rows can offer
                // different actions.
                binding.auditCertificationUserRights.setUserRightsButton(item.userRightsBtns)
                // The callback is replaced on every bind, so a reused row view acts on the item
                // and position captured by this bind, not an earlier one.
                binding.auditCertificationUserRights.setMCallBack {
                    // The callback value is cast to String, and any other type would throw. A code
                    // that matches no branch does nothing, because the when has no else.
                    when (it as String) {
                        // 审核流程
                        "300000002001" -> {

                            // The audit flow screen gets the request's id, not memberId, together
                            // with a fixed "16".
                            mActivity.startActivity(
                                ReceiptsAuditFlowActivity.newInstance(
                                    mActivity,
                                    item.id,
                                    "16"
                                )
                            )
                        }
                        // 编辑
                        "300000002002" -> {
                            // isqy "0", "1" and "2" open the person, company and scrap forms with
                            // memberId. Any other value only shows a message and opens nothing.
                            when (item.isqy) {
                                "0" -> {
                                    mActivity.startActivity(
                                        CertificationPersonActivity.newInstance(
                                            mActivity,
                                            item.memberId
                                        )
                                    )
                                }
                                "1" -> {
                                    mActivity.startActivity(
                                        CertificationCompanyActivity.newInstance(
                                            mActivity,
                                            item.memberId
                                        )
                                    )
                                }
                                "2" -> {
                                    mActivity.startActivity(
                                        CertificationScrapActivity.newInstance(
                                            mActivity,
                                            item.memberId
                                        )
                                    )
                                }
                                else -> {
                                    "无此认证类型".show()
                                }
                            }
                        }
                        // 审核
                        "300000002003" -> {
                            val intent = Intent(mActivity, AuditCertificationActivity::class.java)
                            intent.putExtra("billNo", "")
                            // Here isqy maps to a bill type: "1" gives "102", and an unknown value
                            // gives "-10000". Unlike edit, the audit screen still opens for an
                            // unknown type.
                            intent.putExtra(
                                "billType", when (item.isqy) {
                                    "0" -> {
                                        "101"
                                    }
                                    "1" -> {
                                        "102"
                                    }
                                    "2" -> {
                                        "103"
                                    }
                                    else -> {
                                        "-10000"
                                    }
                                }
                            )
                            intent.putExtra("dataType", ReceiptsAuditUtil.RECEIPTS_MEMBER)
                            // Like the audit flow branch, this passes the request id rather than
                            // memberId.
                            intent.putExtra("id", item.id)
                            mActivity.startActivity(intent)
                        }
                        // 取消
                        "300000002004" -> {
                            // Only the position is passed on, so the owner must look up the item
                            // itself, for example to get the id it cancels.
                            onCancelClick(position)
                        }
                    }
                }
            },
            true
        )
}
