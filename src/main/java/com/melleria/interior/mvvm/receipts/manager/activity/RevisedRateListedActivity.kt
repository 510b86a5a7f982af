/*
 * Lists revised-rate receipts with a drawer filter for car number and status, and lets the user
 * void an entry. btnSure stores the drawer choices in mInputText and mStatus. loadData sends those
 * two values, together with the paging limit and offset, to the view model. Voiding asks for
 * confirmation before calling cancel, and the String observer handles the result. A successful
 * void reloads the list from the first page through revisedRateSubmit, which also runs when an
 * event tagged "revisedRateSubmit" is posted on the event bus.
 */
package com.melleria.interior.mvvm.receipts.manager.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.RevisedRateBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.receipts.manager.adapter.RevisedRateListedAdapter
import com.melleria.interior.mvvm.receipts.manager.viewmodel.RevisedRateListedViewModel
import com.melleria.interior.util.RevisedRateFiltrate
import com.zx.zxutils.util.ZXDialogUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * @function 当前文件功能：修改费率列表
 */
class RevisedRateListedActivity : RecyclerDrawerActivity<RevisedRateListedViewModel>() {

    // 状态
    private var mStatus: String = "-100"

    // 输入返回
    private var mInputText: String = ""

    /**
     * The click callback receives a list position and casts the content item at that position to
     * RevisedRateBean. A null brand or car number shows as blank in the confirm text.
     */
    private val mAdapter =
        RevisedRateListedAdapter(this@RevisedRateListedActivity) {
            val revisedRateBean = getContentItems()[it] as RevisedRateBean
            val brandNo = revisedRateBean.brandNo ?: ""
            val carNo = revisedRateBean.carNo ?: ""
            ZXDialogUtil.showYesNoDialog(
                this@RevisedRateListedActivity,
                "",
                "是否要作废此车辆型号为【${brandNo}】，车牌号为【${carNo}】的修正价单据",
                "作废", "取消",
                { dialog, _ ->
                    getVm().cancel(revisedRateBean.id, revisedRateBean.version)
                    // The dialog closes as soon as cancel is requested. The outcome arrives later
                    // through the String observer.
                    dialog.dismiss()
                },
                { dialog, _ -> dialog.dismiss() })
        }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The car-number title and its edit field are both created with first argument 1, while
        // the status title and the status options use 2.
        this.initializeDrawerData {
            it.run {
                add(
                    DrawerTitleBean(
                        1,
                        getString(R.string.string_car_no),
                        isCanClick = false
                    )
                )
                add(
                    DrawerEditBean(
                        1,
                        "",
                        getString(R.string.string_input_car_no)
                    )
                )
                add(DrawerTitleBean(2, "状态"))
                // The "-100" given here is the same value that mStatus starts with.
                drawerContentList(
                    it,
                    2,
                    RevisedRateFiltrate.STATUS_TEXT,
                    "-100"
                )
            }
        }
    }

    override fun getViewModel(): RevisedRateListedViewModel = RevisedRateListedViewModel()

    override fun loadData() {
        getVm().getListed(mInputText, mStatus, getLimit(), getOffset())
    }

    override fun addSubscriptions() {
        observeList(RevisedRateBean::class.java,
            success = { showList(it.data ?: mutableListOf()) },
            fail = { showStatusError(it.msg ?: "") }
        )
        // This observer serves the void request. Loading opens a dialog. Success shows a toast and
        // reloads through revisedRateSubmit(""). Failure shows the message when there is one. Both
        // outcomes close the dialog.
        observe(String::class.java,
            success = {
                show("作废成功")
                revisedRateSubmit("")
                dissLoadingDialog()
            }, fail = {
                it.msg?.let { show(it) }
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("作废中...")
            })
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    /**
     * Every confirmed item is checked. If several beans of one type are present, the last one
     * wins, and a type that is absent leaves its earlier value unchanged.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        sureItems.forEach { displayableItem ->
            if (displayableItem is DrawerEditBean) {
                mInputText = displayableItem.content
            } else if (displayableItem is DrawerContentBean) {
                mStatus = displayableItem.id
            }
        }
    }

    /**
     * Runs on the main thread. It resets the paging offset so that loading starts again from the
     * first page, using the current filters.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "revisedRateSubmit")
    fun revisedRateSubmit(preId: String) {
        // 重置页数
        showStatusLoading()
        resetOffset()
        loadData()
    }

    override fun settingTitleText(): Int = R.string.string_revised_rate_receipts

    companion object {
        fun newInstance(activity: FragmentActivity): Intent =
            Intent(activity, RevisedRateListedActivity::class.java)
    }
}
