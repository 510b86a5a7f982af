/*
 * Shows a paged, filterable list of unpaid-item receipts on a drawer-equipped recycler screen and
 * lets the user void one. loadData sends the current text, type and status filters with the base
 * class's limit and offset to the view model, and btnSure rebuilds those filters from the drawer
 * selections. String results from the void request update the matching row in place. An event-bus
 * subscriber either reloads the list from the first page or marks an edited row's status as "1".
 */
package com.melleria.interior.mvvm.receipts.unpaid.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.getMapToIntent
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.UnpaidItemBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.receipts.unpaid.adapter.UnpaidItemAdapter
import com.melleria.interior.mvvm.receipts.unpaid.viewmodel.UnpaidItemListViewModel
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.UnpaidItemFiltrate
import com.zx.zxutils.util.ZXDialogUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Description ：未收款项列表界面
 */

class UnpaidItemListActivity : RecyclerDrawerActivity<UnpaidItemListViewModel>() {

    /**
     * The callback receives the clicked position. vm.cancel runs only from the dialog's first
     * button, so choosing the second one leaves the row untouched. A missing id is sent as an
     * empty string.
     */
    private var mAdapter = UnpaidItemAdapter(this) {
        val bean = getContentItems()[it] as UnpaidItemBean
        ZXDialogUtil.showYesNoDialog(
            this,
            "",
            "是否要作废此单据",
            "作废", "取消",
            { di, _ ->
                vm.cancel(bean.id ?: "")
                di.dismiss()
            },
            { di, _ ->
                di.dismiss()
            })
    }
    private var mInputText: String = ""
    /**
     * "-100" is both the starting value and the reset value of the type and status filters.
     */
    private var mCarType: String = "-100"
    private var mStatus: String = "-100"

    override fun getViewModel() = UnpaidItemListViewModel()

    override fun settingTitleText(): Int {
        return R.string.string_unpaid_item_receipts
    }

    override fun initData(savedInstanceState: Bundle?) {
        // This must run before the drawer is built, because the status group below is preselected
        // with mStatus. Without the extra, mStatus falls back to "-100".
        mStatus = intent.getStringExtra("receipts_status") ?: "-100"
        super.initData(savedInstanceState)
        // Drawer groups are keyed by number: group 1 holds the title and the free-text field,
        // group 2 the type options and group 3 the status options. btnSure reads the selections
        // back using these same numbers.
        initializeDrawerData {
            it.add(
                DrawerTitleBean(
                    1,
                    getString(R.string.string_car_no_id_member),
                    isCanClick = false
                )
            )

            it.add(
                DrawerEditBean(
                    1,
                    content = "", getString(R.string.string_input_please)
                )
            )

            it.add(DrawerTitleBean(2, "类型"))
            drawerContentList(it, 2, ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, "-100")
            it.add(DrawerTitleBean(3, "审核状态"))
            drawerContentList(it, 3, UnpaidItemFiltrate.STATUS_TEXT, mStatus)
        }
    }

    override fun addSubscriptions() {
        observeList(UnpaidItemBean::class.java, null, false, {
            showList(it.data ?: arrayListOf())
        }, {
            showError(it.code, it.msg ?: "")
        })

        observe(String::class.java, null, false, {
            show("作废成功")
            // udf1 is compared with each row's id. On a match, that row's status becomes "8", its
            // rights are recomputed, and only that row is redrawn.
            if ("${it.udf1}".isNotEmpty()) {
                val index = getContentItems().indexOfFirst { it1 ->
                    (it1 as UnpaidItemBean).id == "${it.udf1}"
                }
                if (index >= 0 && index < getContentItems().size) {
                    val bean = getContentItems()[index] as UnpaidItemBean
                    bean.status = "8"
                    bean.initUserRights()
                    mAdapter.notifyItemChanged(index)
                }
            }
            dissLoadingDialog()
        }, {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, {
            // Shows the loading dialog that both callbacks above dismiss.
            showLoadingDialog("正在作废")
        })
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        vm.getList(
            mInputText,
            mCarType,
            mStatus,
            getLimit(),
            getOffset()
        )
    }

    /**
     * Every filter is reset first, so any group with no selection returns to its default. For
     * example, typing "A1" and picking only a type option with id "2" gives mInputText "A1",
     * mCarType "2" and mStatus "-100".
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mInputText = ""
        mCarType = "-100"
        mStatus = "-100"
        for (item in sureItems) {
            when (item) {
                is DrawerEditBean -> mInputText = item.content
                is DrawerContentBean -> {
                    when (item.type) {
                        2 -> mCarType = item.id
                        3 -> mStatus = item.id
                    }
                }

            }
        }
    }

    override fun onPlusClick() {
        super.onPlusClick()
        launchActivity(UnpaidItemActivity.newInstance(this, null, 1))
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "unpaidItemChange")
    fun changeUnpaidItem(result: String) {
        // "addReceipts" resets paging and reloads from the start. Any other value is looked up as
        // a row id, and a matching row is set to status "1" and redrawn.
        if (result == "addReceipts") {
            resetOffset()
            showStatusLoading()
            loadData()
            return
        }

        val index = getContentItems().indexOfFirst {
            (it as UnpaidItemBean).id == result
        }
        if (index != -1) {
            val bean = getContentItems()[index] as UnpaidItemBean
            bean.status = "1"
            bean.initUserRights()
            mAdapter.notifyItemChanged(index)
        }
    }

    override fun isShowPlus(): Boolean {
        return true
    }

    companion object {
        /**
         * newInstance 页面初始化入口
         * 注意可以传null 注意非空判断处理
         */
        fun newInstance(
            mActivity: FragmentActivity,
            tagMap: Map<String, Any>? = null
        ): Intent {
            return mActivity.getMapToIntent(UnpaidItemListActivity::class.java, tagMap)
        }
    }
}
