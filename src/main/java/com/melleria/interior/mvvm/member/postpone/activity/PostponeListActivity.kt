/*
 * Shows a paged, filterable list of transfer postponement requests and lets the user void one.
 * btnSure stores the drawer filter values in four fields, and loadData sends them to the view
 * model together with the base class offset and limit. Results come back through the observers
 * registered in addSubscriptions. PostponeBean lists go to showList, while a String result from a
 * void shows a message and triggers reloadData. reloadData also runs when the event bus posts the
 * "receiptsChange" tag.
 */
package com.melleria.interior.mvvm.member.postpone.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.member.mode.recycle.PostponeBean
import com.melleria.interior.mvvm.member.postpone.adapter.PostponeListAdapter
import com.melleria.interior.mvvm.member.postpone.viewmodel.PostponeListViewModel
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 延期列表
 */
class PostponeListActivity : RecyclerDrawerActivity<PostponeListViewModel>() {
    /**
     * These filter fields start empty. Each btnSure clears them to empty and then refills them
     * from the drawer items.
     */
    private var carNo = ""
    private var createName = ""
    private var startTime = ""
    private var endTime = ""

    // 点击作废按钮时弹出确认框
    private val mAdapter = PostponeListAdapter(this) { position ->
        val bean = contentItems[position] as PostponeBean
        // The position indexes contentItems, so adapter positions must match that list. Confirming
        // calls vm.cancel with the bean id, or "" when the id is null, and the outcome arrives
        // through the String observer in addSubscriptions.
        ZXDialogUtil.showYesNoDialog(this, "提示！", "是否要作废车牌号为【${bean.carNo}】,车辆型号为【${bean.brandNo}】的过户延期申请？", "作废", "取消", { dialog, _ ->
            vm.cancel(bean.id.orEmpty())
            dialog.dismiss()
        }, { dialog, _ ->
            dialog.dismiss()
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Title and field items are paired by number: 1 is the plate, 2 is the member name and 3
        // is the date range. btnSure maps edit fields by the same 1 and 2 type values, so these
        // numbers must stay in step with it.
        initializeDrawerData { items ->
            items.add(DrawerTitleBean(1, "车牌号", false, false))
            items.add(DrawerEditBean(1, "", "请输入"))
            items.add(DrawerTitleBean(2, "会员名称", false, false))
            items.add(DrawerEditBean(2, "", "请输入"))
            items.add(DrawerTitleBean(3, "申请时间", false, false))
            items.add(DrawerDateChooseBean(3, "", ""))
        }
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun getViewModel(): PostponeListViewModel {
        return PostponeListViewModel()
    }

    override fun addSubscriptions() {
        observeList(PostponeBean::class.java, success = {
            showList(it.data)
        }, fail = {
            showError(it.code, it.msg)
        })
        // This observer handles the void result. The loading callback opens a dialog, and both
        // success and failure close it. Success also reloads the list.
        observe(String::class.java, success = {
            show("作废成功")
            reloadData("")
            dissLoadingDialog()
        }, fail = {
            it.msg?.let { msg ->
                show(msg)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("作废中...")
        })
    }

    override fun loadData() {
        vm.getList(ArrayMap<String, Any>().apply {
            put("carNo", carNo)
            put("createName", createName)
            put("startTime", startTime)
            put("endTime", endTime)
            put("offset", offset)
            put("limit", limit)
        })
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Clearing first means that a filter whose item is missing from sureItems ends up empty
        // instead of keeping its old value. For example, with only a date item present, carNo
        // becomes "".
        carNo = ""
        createName = ""
        startTime = ""
        endTime = ""
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> {
                    when (it.type) {
                        1 -> {
                            carNo = it.content
                        }
                        2 -> {
                            createName = it.content
                        }
                    }
                }
                is DrawerDateChooseBean -> {
                    startTime = it.startDate
                    endTime = it.endDate
                }
            }
        }
    }

    /**
     * Runs on the main thread when the event bus posts the receiptsChange tag, and is also called
     * directly after a successful void. The tag argument is not used.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsChange")
    fun reloadData(tag: String) {
        showStatusLoading()
        // resetOffset runs before loadData, so the request uses the reset offset rather than the
        // offset left from the last page loaded.
        resetOffset()
        loadData()
    }

    override fun settingTitleText(): Int {
        return R.string.string_postpone_list
    }

    companion object {
        /**
         * Callers start the screen with this intent, which carries no extras.
         */
        fun newInstance(mActivity: FragmentActivity) = Intent(mActivity, PostponeListActivity::class.java)
    }
}
