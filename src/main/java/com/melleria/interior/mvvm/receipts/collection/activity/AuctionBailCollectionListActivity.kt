/*
 * Lists auction bail collection receipts, filters them through a side drawer, and lets the user
 * void a single receipt. Drawer choices go through btnSure into three filter fields, and loadData
 * turns those fields into query parameters for vm.getBailList. The list result returns through
 * observeList and is shown. Voiding starts in the adapter callback, passes a confirm dialog and
 * calls vm.cancelReceipts, after which the String observer finds the matching row, updates it and
 * refreshes it. An event-bus subscriber applies status changes from events to matching rows in the
 * same way.
 */
package com.melleria.interior.mvvm.receipts.collection.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.getMapToIntent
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
import com.melleria.interior.util.BailFiltrate
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class AuctionBailCollectionListActivity : RecyclerDrawerActivity<AuctionBailCollectionListViewModel>() {
    companion object {
        fun newInstance(mActivity: FragmentActivity, tagMap: Map<String, Any>? = null): Intent =
            mActivity.getMapToIntent(AuctionBailCollectionListActivity::class.java, tagMap)
    }

    override fun getViewModel(): AuctionBailCollectionListViewModel = AuctionBailCollectionListViewModel()

    /**
     * The callback receives a row position and casts that content item to
     * AuctionBailCollectionBean, and a null id is sent to cancelReceipts as an empty string.
     */
    private var mAdapter = AuctionBailCollectionListAdapter(this) { position ->
        val payCollection = getContentItems()[position] as AuctionBailCollectionBean
        ZXDialogUtil.showYesNoDialog(this, "", "是否要作废此单据", "作废", "取消",
            { di, _ ->
                vm.cancelReceipts(payCollection.id ?: "")
                di.dismiss()
            },
            { di, _ ->
                di.dismiss()
            })
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    /** 名字搜索内容*/
    private var mMember = ""

    /**
     * 类型
     */
    private var mPayType = "-100"

    /**
     * 单据审核状态
     */
    private var mStatus = "-100"

    override fun initData(savedInstanceState: Bundle?) {
        // The status is read before the drawer is built so the drawer can preselect it, and a
        // missing extra falls back to "-100".
        mStatus = intent.getStringExtra("receipts_status") ?: "-100"

        super.initData(savedInstanceState)
        // The first argument of each drawer bean groups its entries as 1 member, 2 status and 3
        // type, and btnSure reads types 2 and 3 back by these same numbers.
        initializeDrawerData {
            it.add(
                DrawerTitleBean(
                    1,
                    getString(R.string.string_member_id),
                    false,
                    false
                )
            )
            it.add(
                DrawerEditBean(
                    1,
                    "", getString(R.string.string_member_id_input)
                )
            )
            it.add(
                DrawerTitleBean(
                    2,
                    "审核状态"
                )
            )
            drawerContentList(
                it, 2, BailFiltrate.STATUS_COLLECTION_TEXT,
                mStatus
            )

            it.add(
                DrawerTitleBean(
                    3,
                    "类型"
                )
            )
            drawerContentList(
                it,
                3,
                BailFiltrate.TYPE_COLLECTION_TEXT,
                "-100"
            )
        }
    }

    override fun loadData() {
        val map = getLimitOffsetArrayMap()
        map["member"] = mMember
        // "-100" means no filter and is sent as an empty string, so mStatus "-100" gives status ""
        // while mStatus "5" gives "5".
        map["payType"] = if (mPayType == "-100") "" else mPayType
        map["status"] = if (mStatus == "-100") "" else mStatus

        vm.getBailList(map)
    }

    override fun addSubscriptions() {
        observeList(
            DisplayableItem::class.java,
            success = {
                showList(it.data ?: ArrayList())
            },
            fail = {
                showError(it.msg ?: "")
            })
        // The udf1 value of the result is turned into a string, with null becoming "", and
        // compared with each row id.
        observe(
            String::class.java,
            success = {
                val returnStr = it.udf1?.toString() ?: ""
                var position = -1
                for ((i, index) in getContentItems().withIndex()) {
                    // Every content item is cast here, so this path requires the list to hold only
                    // AuctionBailCollectionBean items.
                    if ((index as AuctionBailCollectionBean).id == returnStr) {
                        index.status = "10"
                        // initData is called again after the status changes so the row can rebuild
                        // whatever it derives from the status.
                        index.initData()
                        // position keeps only the last match, and only that row is notified.
                        position = i
                    }
                }
                if (position >= 0 && position < getContentItems().size) {
                    // When nothing matches, position stays -1 and no row is refreshed, but the
                    // loading dialog is still closed.
                    mAdapter.notifyItemChanged(position)
                }
                dissLoadingDialog()
            },
            fail = {
                it.msg?.show()
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("正在作废单据")
            })
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // The filters are reset first, so any filter left unselected in the drawer returns to no
        // filter instead of keeping its previous value.
        mMember = ""
        mPayType = "-100"
        mStatus = "-100"
        sureItems.forEach {
            if (it is DrawerEditBean) mMember = it.content
            else if (it is DrawerContentBean) {
                it.run {
                    // Only types 2 and 3 are mapped, so the id of the selected content item
                    // becomes the filter value.
                    when (type) {
                        2 -> mStatus = id
                        3 -> mPayType = id
                    }
                }
            }
        }
    }

    override fun settingTitleText() = R.string.string_cost_collection_list

    /**
     * The handler runs on the main thread, so it can notify the adapter directly.
     */
    @Subscriber(tag = "receiptsChange", mode = ThreadMode.MAIN)
    fun auctionBail(event: ReceiptsAuditEvent) {
        var position = -1
        for ((i, index) in getContentItems().withIndex()) {
            // The is check skips items of other types instead of casting them, and a match copies
            // the event status and rebuilds the row.
            if (index is AuctionBailCollectionBean && index.id == event.id) {
                index.status = event.status
                index.initData()
                position = i
            }
        }

        if (position >= 0 && position < getContentItems().size) {
            mAdapter.notifyItemChanged(position)
        }
    }
}
