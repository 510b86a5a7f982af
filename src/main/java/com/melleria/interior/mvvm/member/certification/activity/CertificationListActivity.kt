/*
 * Shows a paged, filterable list of member certification audits and lets the user void one. The
 * drawer's group ids 2 and 3 map onto mIsQy and mStatus in btnSure, and its edit row maps onto
 * mMember. loadData sends these filters with the base offset and limit. Voiding goes from the
 * adapter's dialog to vm.cancel, and the String result marks the matching row. Audit results
 * arriving over the event bus update a row's status in place.
 */
package com.melleria.interior.mvvm.member.certification.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.AuditCertificationBean
import com.melleria.interior.mode.event.ReceiptsAuditEvent
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.member.certification.adapter.CertificationListAdapter
import com.melleria.interior.mvvm.member.certification.viewmodel.CertificationListViewModel
import com.melleria.interior.util.CertificationAuditFiltrate
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class CertificationListActivity : RecyclerDrawerActivity<CertificationListViewModel>() {
    companion object{
        fun newInstance(mActivity: FragmentActivity) = Intent(mActivity, CertificationListActivity::class.java)
    }

    override fun settingTitleText(): Int = R.string.string_certification_list

    /**
     * This value is sent to the query, and "-100" is also the preselected value given to the
     * drawer list and the value btnSure resets to.
     */
    private var mIsQy = "-100" //认证类型
    private var mStatus = "-100" //审核状态
    private var mMember ="" //会员ID或手机号

    /**
     * The callback's position indexes contentItems directly and the item is cast to
     * AuditCertificationBean. The row is voided only after the user confirms.
     */
    private var mAdapter: CertificationListAdapter = CertificationListAdapter(this) { position ->
        val auditCertificationBean = contentItems[position] as AuditCertificationBean
        ZXDialogUtil.showYesNoDialog(this, "", "是否要作废会员名为：" +
            "【${auditCertificationBean.titleName}】的" +
            "【${auditCertificationBean.isQyText}】",
            "作废","取消", DialogInterface.OnClickListener { dialogInterface, i ->
                vm.cancel(auditCertificationBean.id)
                dialogInterface.dismiss()
            },DialogInterface.OnClickListener { dialogInterface, i ->
                dialogInterface.dismiss()
            })
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun getViewModel(): CertificationListViewModel = CertificationListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        setDrawLayout()
    }

    override fun addSubscriptions() {
        observeList(DisplayableItem::class.java, success = {
            showList(it.data ?: arrayListOf())
        }, fail = {
            showError(it.msg ?: "")
        })
        // On a void result, udf1 carries the voided id and is matched against each row. Because
        // index starts at 0, position 0 is the one refreshed when no row matches.
        observe(String::class.java, success = {
            dissLoadingDialog()
            show("已作废")
            var index = 0
            contentItems.forEachIndexed { i, displayableItem ->
                if (displayableItem is AuditCertificationBean && it.udf1 as String == displayableItem.id){
                    // Sets status "99" and rebuilds the row's buttons, so the list reflects the
                    // void without a reload.
                    displayableItem.status = "99"
                    displayableItem.initButton()
                    index = i
                }
            }
            mAdapter.notifyItemChanged(index)
        }, fail = {
            dissLoadingDialog()
            it.msg?.let { msg -> show(msg) }
        }, loading = {
            showLoadingDialog("作废中...")
        })
    }

    override fun loadData() {
        // offset and limit come from the base paging, so every page repeats the current filters.
        vm.auditCertificationList(isQy = mIsQy, member = mMember, status = mStatus, start = offset, limit = limit)
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        //点击确定
        mIsQy = "-100"
        mMember =""
        mStatus = "-100"
        sureItems.forEach { item ->
            when(item){
                is DrawerContentBean ->
                    when(item.type) {
                        // Types 2 and 3 match the group ids passed to drawerContentList in
                        // setDrawLayout.
                        2 -> mIsQy = item.id
                        3 -> mStatus = item.id
                    }
                is DrawerEditBean -> mMember = item.content
            }
        }
    }

    //设置侧滑界面
    private fun setDrawLayout(){
        // The group ids here (1 for the edit row, 2 for type, 3 for status) must stay in step with
        // the when in btnSure.
        initializeDrawerData { items->
            items.add(DrawerTitleBean(1,getString(R.string.string_member_id_phone),false,false))
            items.add(DrawerEditBean(1,"",getString(R.string.string_member_id_phone_input)))
            items.add(DrawerTitleBean(2,"认证类型"))
            this.drawerContentList(items,2,
                CertificationAuditFiltrate.TYPE_TEXT,
                "-100")
            items.add(DrawerTitleBean(3,"审核状态"))
            this.drawerContentList(items,3,
                CertificationAuditFiltrate.STATUS_TEXT,
                "-100")
        }
    }

    /**
     * Runs on the main thread for events tagged receiptsAuditResult. It updates only the first row
     * whose id matches and then refreshes just that position.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsAuditResult")
    fun auditCertification(eventReceipts: ReceiptsAuditEvent){
        var index = -1
        for ((i, displayableItem) in contentItems.withIndex()) {
            if ((displayableItem as AuditCertificationBean).id == eventReceipts.id){
                displayableItem.status = eventReceipts.status
                displayableItem.initButton()
                index = i
                break
            }
        }
        // index stays -1 when no row matches, so nothing is notified.
        if (index >= 0 && index < contentItems.size){
            mAdapter.notifyItemChanged(index)
        }
    }
}
