/*
 * Shows a paged list of auction bail refund records that can be filtered from a side drawer, and
 * lets the user void a record. initData builds the drawer filters: member id, review status and
 * type, with the status seeded from the "receipts_status" intent extra. btnSure copies the chosen
 * drawer items into the three filter fields, and loadData turns those fields into request
 * parameters for the view model. List results come back through observeList into showList. A void
 * goes from the adapter callback through a confirm dialog to cancelAuctionBailRefund, and its
 * String result updates the matching row in place.
 */
package com.melleria.interior.mvvm.receipts.refund.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.getMapToIntent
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
 * description: 拍卖保证金退款列表
 */
class AuctionBailRefundListActivity:RecyclerDrawerActivity<AuctionBailRefundListViewModel>() {

    /**
     * "-100" means no filter; loadData sends it as an empty string.
     */
    private var mStatus = "-100" //状态
    private var mPayType = "-100" //类型
    private var mMember = "" //会员id

    override fun getViewModel(): AuctionBailRefundListViewModel = AuctionBailRefundListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // Set before super.initData and before the drawer is built, so both see the intent value
        // instead of the default.
        mStatus = intent.getStringExtra("receipts_status")?:"-100"
        super.initData(savedInstanceState)
        initializeDrawerData {
            it.add(DrawerTitleBean(1,getString(R.string.string_member_id),isCanClick = false))
            it.add(DrawerEditBean(1,"",getString(R.string.string_member_id_input)))
            it.add(DrawerTitleBean(2,"审核状态"))
            // btnSure maps type 2 to mStatus and type 3 to mPayType, so these group numbers must
            // stay in step with it.
            drawerContentList(it,2,BailFiltrate.STATUS_REFUND_TEXT,mStatus)
            it.add(DrawerTitleBean(3,"类型"))
            drawerContentList(it,3,BailFiltrate.TYPE_REFUND_TEXT,mPayType)
        }
    }

    override fun addSubscriptions() {
        observeList(DisplayableItem::class.java,success = {
            showList(it.data as? MutableList<DisplayableItem> ?: mutableListOf())
        }, fail = {
            showError(it.msg?:"")
        })
        // it.data is matched against row ids. Only the matching row gets status "10" and is
        // redrawn, so the list is not reloaded; if nothing matches, position stays -1 and no row
        // is notified.
        observe(String::class.java,success = {
            show("作废成功")
            var position = -1
            for ((index,item) in contentItems.withIndex()){
                // Every entry in contentItems must be an AuctionBailRefundBean, or this cast
                // throws.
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

    /**
     * The callback receives an adapter position and indexes contentItems with it, so the position
     * must be in range.
     */
    private var mAdapter = AuctionBailRefundAdapter(this){
        receiptsCancellation((contentItems[it] as AuctionBailRefundBean))
    }

    /**
     * With default fields, mMember "" and both codes "-100", the request carries member, payType
     * and status all as empty strings.
     */
    override fun loadData() {
        val map = getLimitOffsetArrayMap()
        map["member"] = mMember
        map["payType"] = if (mPayType == "-100") "" else mPayType
        map["status"] = if (mStatus == "-100") "" else mStatus
        vm.getAuctionBailRefundList(map)
    }

    /**
     * All three fields are reset first, so a filter absent from sureItems is cleared; a later item
     * of the same kind overwrites an earlier one.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mMember = ""
        mPayType = "-100"
        mStatus = "-100"
        for (item in sureItems){
            when(item){
                is DrawerEditBean ->{
                    mMember = item.content
                }
                is DrawerContentBean ->{
                    when(item.type){
                        2 ->{
                            mStatus = item.id
                        }
                        3 ->{
                            mPayType = item.id
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the confirm button sends the request, with "" when the id is null; the result arrives
     * at the String observer in addSubscriptions.
     */
    private fun receiptsCancellation(bean: AuctionBailRefundBean){
        ZXDialogUtil.showYesNoDialog(this,"","是否要作废此单据","作废","取消", { dialog, _ ->
            vm.cancelAuctionBailRefund(bean.id?:"")
            dialog.dismiss()
        }, {dialog, _ ->
            dialog.dismiss()
        })
    }

    /**
     * Runs on the main thread because it touches the adapter. The matching row gets status "1" and
     * is redrawn alone; no match means no change.
     */
    @Subscriber(tag = "auctionBailRefundChange",mode = ThreadMode.MAIN)
    fun auctionBailChange(mReceiptsId:String){
        var position = -1
        for ((index,item) in contentItems.withIndex()){
            item as AuctionBailRefundBean
            if (item.id == mReceiptsId){
                item.status = "1"
                item.initData()
                position = index
                break
            }
        }
        if (position>=0 && position<contentItems.size){
            mAdapter.notifyItemChanged(position)
        }
    }

    companion object {
        fun newInstance(mActivity: FragmentActivity,tagMap:Map<String,Any>? = null): Intent{
            return mActivity.getMapToIntent(AuctionBailRefundListActivity::class.java,tagMap)
        }
    }

    override fun settingTitleText() = R.string.string_auction_bail_refund

}
