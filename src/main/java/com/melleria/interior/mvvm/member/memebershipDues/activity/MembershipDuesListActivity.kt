/*
 * Lists membership-fee collection receipts, with a filter drawer and a void action. initData
 * builds the drawer and btnSure copies the confirmed choices into fields. loadData then turns
 * those fields into query parameters for vm.getBailList. A row click asks for confirmation before
 * calling vm.cancelReceipts. The String observer marks the receipt whose id matches udf1 with
 * status "10" and refreshes that row. A "receiptsChange" event resets the offset and reloads.
 */
package com.melleria.interior.mvvm.member.memebershipDues.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.AuctionBailCollectionBean
import com.melleria.interior.mode.event.ReceiptsAuditEvent
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.receipts.collection.adapter.AuctionBailCollectionListAdapter
import com.melleria.interior.mvvm.receipts.collection.viewmodel.AuctionBailCollectionListViewModel
import com.melleria.interior.util.AuctionBailCollectionReceipts
import com.melleria.interior.util.BailFiltrate
import com.zx.zxutils.util.ZXDialogUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 描述:会员费列表数据
 */
class MembershipDuesListActivity:RecyclerDrawerActivity<AuctionBailCollectionListViewModel>() {
    companion object{
        fun newInstance(activity: FragmentActivity):Intent{
            return Intent(activity,MembershipDuesListActivity::class.java)
        }
    }

    /**
     * The lambda argument is used as an index into contentItems, and that entry is cast to
     * AuctionBailCollectionBean.
     */
    private val mAdapter = AuctionBailCollectionListAdapter(this) {
        val bean = contentItems[it] as AuctionBailCollectionBean
        // vm.cancelReceipts runs only from the "作废" button, and a null id is sent as an empty
        // string.
        ZXDialogUtil.showYesNoDialog(this, "", "是否要作废此单据", "作废", "取消", { dialog, _ ->
            vm.cancelReceipts(bean.id ?: "")
            dialog.dismiss()
        }, { dialog, _ ->
            dialog.dismiss()
        })
    }
    private var mMember = ""
    /**
     * "-100" means no filter, and loadData sends it as an empty string.
     */
    private var mPayType = "-100"
    private var mStatus = "-100"
    /**
     * This stays "-100" unless the chosen type is a key of RECEIPTS_2025_MEMBER_TRANSFORM.
     */
    private var mDepositType = "-100"

    override fun getViewModel(): AuctionBailCollectionListViewModel {
        return AuctionBailCollectionListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Drawer group 1 holds the member-id text field, group 3 the type options and group 2 the
        // audit-status options. btnSure reads groups 2 and 3 by these same numbers.
        initializeDrawerData { items ->
            //会员编号
            val title = getString(R.string.string_member_id)
            items.add(DrawerTitleBean(1, title, isCanClick = false))
            val hint = getString(R.string.string_member_id_input)
            items.add(DrawerEditBean(1, "", hint))
            items.add(DrawerTitleBean(3, "类型"))
            val bailTypeList = BailFiltrate.TYPE_MEMBER_COLLECTION_TEXT
            drawerContentList(items, 3, bailTypeList, mPayType)
            items.add(DrawerTitleBean(2, "审核状态"))
            val statusList = BailFiltrate.STATUS_COLLECTION_TEXT
            drawerContentList(items, 2, statusList, mStatus)
        }
    }


    override fun addSubscriptions() {
        observeList(DisplayableItem::class.java, success = { result ->
            showList(result.data?: mutableListOf())
        }, fail = { error ->
            showError(error.msg ?: "")
        })
        // The loop does not stop at the first match, so every bean with that id gets status "10".
        // Only the last matching index is refreshed. If nothing matches, index stays -1 and no row
        // is refreshed, but the loading dialog is still dismissed.
        observe(String::class.java, success = { result ->
            var index = -1
            // udf1 携带单据id
            val id = result.udf1?.let { result.udf1.toString() }?:""
            contentItems.forEachIndexed{ neIndex, displayableItem ->
                val bean = displayableItem as AuctionBailCollectionBean
                if (bean.id == id){
                    bean.status = "10"
                    bean.initData()
                    index = neIndex
                }
            }
            if (index >= 0 && index < contentItems.size){
                mAdapter.notifyItemChanged(index)
            }
            dissLoadingDialog()
        }, fail = {
            result ->
            result.msg?.let { show(it) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在作废单据")
        })

    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun getTitleText(): String {
        return "会员活动收款列表"
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsChange")
    fun auctionBail(event: ReceiptsAuditEvent) {
        // The list reloads with a status loading view and the offset reset, so the refetch starts
        // from the beginning.
        showStatusLoading()
        resetOffset()
        loadData()
    }

    override fun btnSure(sureItems: List<DisplayableItem>){
        // All four filters are reset before the confirmed items are read, so a cleared choice goes
        // back to no filter.
        mMember = ""
        mPayType = "-100"
        mStatus = "-100"
        mDepositType = "-100"
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> {
                    mMember = it.content
                }
                is DrawerContentBean -> {
                    when (it.type) {
                        2 -> {
                            mStatus = it.id
                        }
                        3 -> {
                            mPayType = it.id
                            // If the chosen type id is a key of the map, payType becomes "16" and
                            // the id itself is sent as depositType. Otherwise the id is sent as
                            // payType, and depositType stays "-100", which goes out as an empty
                            // string.
                            if (AuctionBailCollectionReceipts.RECEIPTS_2025_MEMBER_TRANSFORM.containsKey(mPayType)) {
                                mPayType = "16"
                                mDepositType = it.id
                            }
                        }
                    }
                }
            }
        }
    }
    override fun loadData() {
        // limitOffsetArrayMap carries the paging values, and the filter keys are added to it. The
        // member value is sent as typed, including an empty string.
        val arrayMap = limitOffsetArrayMap
        arrayMap.put("member", mMember)
        arrayMap.put("payType", if (mPayType == "-100") "" else mPayType)
        arrayMap.put("status", if (mStatus == "-100") "" else mStatus)
        arrayMap.put("depositType", if (mDepositType == "-100") "" else mDepositType)
        // huifei is fixed at 1 on every request, whatever filters are chosen.
        arrayMap.put("huifei", 1)
        vm.getBailList(arrayMap)
    }



}
