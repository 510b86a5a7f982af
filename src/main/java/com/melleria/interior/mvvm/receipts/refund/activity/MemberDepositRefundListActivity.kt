/*
 * Shows a paged list of member deposit refund records, using the same view model, adapter and void
 * flow as the auction bail list. The request always carries payType "17" and huifei 1, and only
 * the member id and review status can be filtered. btnSure stores the drawer choices and loadData
 * sends them. A void result updates the matching row in place, while a "receiptsChange" event
 * reloads the whole list from the first page.
 */
package com.melleria.interior.mvvm.receipts.refund.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.recycle.AuctionBailRefundBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.receipts.refund.adapter.AuctionBailRefundAdapter
import com.melleria.interior.mvvm.receipts.refund.viewmodel.AuctionBailRefundListViewModel
import com.melleria.interior.util.BailFiltrate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseAdapter
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * description: 会员保证金退款列表
 */
class MemberDepositRefundListActivity:RecyclerDrawerActivity<AuctionBailRefundListViewModel>() {

    private var mStatus = "-100" //状态
    /**
     * Fixed for this screen: btnSure never changes it and loadData sends it without the "-100"
     * check.
     */
    private var mPayType = "17" //类型
    private var mMember = "" //会员id

    override fun getViewModel(): AuctionBailRefundListViewModel = AuctionBailRefundListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initializeDrawerData {
            it.add(DrawerTitleBean(1,getString(R.string.string_member_id),isCanClick = false))
            it.add(DrawerEditBean(1,"",getString(R.string.string_member_id_input)))
            it.add(DrawerTitleBean(2,"审核状态"))
            drawerContentList(it,2,BailFiltrate.STATUS_MEMBER_SHIP_DEPOSIT_TEXT,mStatus)
        }
    }

    override fun addSubscriptions() {
        observeList(DisplayableItem::class.java,success = {
            showList(it.data as? MutableList<DisplayableItem> ?: mutableListOf())
        }, fail = {
            showError(it.msg?:"")
        })
        // Same in-place update as a successful void: the row whose id equals it.data gets status
        // "10", and only that position is notified.
        observe(String::class.java,success = {
            show("作废成功")
            var position = -1
            for ((index,item) in contentItems.withIndex()){
                // Every row must be an AuctionBailRefundBean, or this cast throws.
                item as AuctionBailRefundBean
                if (item.id == it.data){
                    item.status = "10"
                    item.initData()
                    position = index
                    break
                }
            }
            if (position>=0 && position<contentItems.size){
                mAdapter.notifyItemChanged(position)
            }
            dissLoadingDialog()
        },fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        },loading = {
            showLoadingDialog("处理中...")
        })
    }

    override fun getAdapter(): BaseAdapter  = mAdapter

    private var mAdapter = AuctionBailRefundAdapter(this){
        receiptsCancellation((contentItems[it] as AuctionBailRefundBean))
    }

    override fun loadData() {
        val map = getLimitOffsetArrayMap()
        map["member"] = mMember
        map["payType"] = mPayType
        map["status"] = if (mStatus == "-100") "" else mStatus
        // Sent with every request from this screen.
        map["huifei"] = 1
        vm.getAuctionBailRefundList(map)
    }

    /**
     * Unlike the auction list, the type field is not reset here because it is fixed.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mMember = ""
        mStatus = "-100"
        for (item in sureItems){
            when(item){
                is DrawerEditBean ->{
                    mMember = item.content
                }
                is DrawerContentBean ->{
                    // Any DrawerContentBean is taken as the status, whatever its type; this holds
                    // only while the drawer builds a single content group, the status group at
                    // type 2.
                    mStatus = item.id
                }
            }
        }
    }

    /**
     * The void request goes out only from the confirm button, with "" for a null id.
     */
    private fun receiptsCancellation(bean: AuctionBailRefundBean){
        ZXDialogUtil.showYesNoDialog(this,"","是否要作废此单据","作废","取消", { dialog, _ ->
            vm.cancelAuctionBailRefund(bean.id?:"")
            dialog.dismiss()
        }, {dialog, _ ->
            dialog.dismiss()
        })
    }

    @Subscriber(tag = "receiptsChange",mode = ThreadMode.MAIN)
    fun auctionBailChange(mReceiptsId:String){
        // Clears the rows to a loading state and resets the offset before loadData, so the request
        // map starts again from the first page.
        showStatusLoading()
        resetOffset()
        loadData()
    }

    companion object {
        /**
         * Unlike the auction list, no extras are passed, so every launch starts with the default
         * filters.
         */
        fun newInstance(mActivity: FragmentActivity): Intent{
            return Intent(mActivity,MemberDepositRefundListActivity::class.java)
        }
    }

    override fun settingTitleText() = R.string.string_member_deposit_refund

}
