/*
 * Renders OAAuditBean rows and sends taps on each row's action buttons to other screens. The
 * constructor registers one delegate with the manager inherited from BaseAdapter. That delegate
 * claims OAAuditBean items, inflates DelegateOaAuditListedBinding and fills its texts. It also
 * installs a button callback on each bind. The first code opens a detail activity chosen by
 * item.kind, and the second opens OAAuditRecordActivity.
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
import com.melleria.interior.mvvm.oam.audit.activity.AuditAccountSpecialPermissionActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditBackgroundAccountActivity
import com.melleria.interior.mvvm.oam.audit.activity.OAAuditRecordActivity
import com.melleria.interior.mvvm.oam.audit.base.OAAuditBaseActivity
import com.melleria.interior.mvvm.oam.mode.recycle.OAAuditBean

/**
 * @description 后台账号管理未审核适配器
 */
class AuditBackgroundManagerAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {

        delegatesManager.apply {
            // This is the only delegate registered, so no delegate here claims items that are not
            // OAAuditBean.
            addDelegate(getDelegate())
        }
    }

    /**
     * Suppresses the lint warning for the prefixed label strings built below.
     */
    @SuppressLint("SetTextI18n")
    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> = ViewBindingListAdapterDelegate(
        { layoutInflater: LayoutInflater, root: ViewGroup -> DelegateOaAuditListedBinding.inflate(layoutInflater, root, false) },
        { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is OAAuditBean },
        { parent: ViewGroup -> LayoutInflater.from(parent.context) },
        false,
        { item: OAAuditBean, _: Int, binding: DelegateOaAuditListedBinding ->

            binding.oaAuditReceiptsType.gone()
            binding.oaAuditReceiptsName.text = item.title ?: ""
            binding.oaAuditName.text = "申请人部门:${item.deptName ?: ""}"
            binding.oaAuditTime.text = "申请时间:${item.applicantTime ?: ""}"
            // Unlike the fields above, statusStr is set with no empty-string fallback.
            binding.oaAuditStatus.text = item.statusStr

            // The buttons shown come from item.showBtnList, and the callback below receives the
            // code of the tapped one.
            binding.oaAuditUserRights.setUserRightsButton(item.showBtnList)
            // Setting the callback again on every bind makes it capture the item of that bind, not
            // one from an earlier bind of a reused row.
            binding.oaAuditUserRights.setMCallBack {
                // The value is matched as a string, so any code other than the two below does
                // nothing.
                when ("$it") {
                    "20000801007001" -> {
                        // Kind "12" and kind "13" open different detail activities through
                        // OAAuditBaseActivity.newInstance with item.id and item.kind. Any other
                        // kind passes 无此单据类型 to show() and starts nothing.
                        when (item.kind) {
                            // 后台账号权限
                            "12" ->
                                mActivity.startActivity(
                                    OAAuditBaseActivity.newInstance(mActivity, AuditBackgroundAccountActivity::class.java, item.id, item.kind)
                                )
                            // 特殊账户权限管理
                            "13" ->
                                mActivity.startActivity(
                                    OAAuditBaseActivity.newInstance(mActivity, AuditAccountSpecialPermissionActivity::class.java, item.id, item.kind)
                                )
                            else -> "无此单据类型".show()
                        }
                    }
                    "20000801007002" ->
                        mActivity.startActivity(
                            OAAuditRecordActivity.newInstance(mActivity, item.id, item.kind)
                        )
                }
            }

        },
        true
    )
}
