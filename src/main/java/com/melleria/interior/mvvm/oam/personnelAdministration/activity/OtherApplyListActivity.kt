/*
 * Shows a paged, filterable list of "Other" application forms, with a side drawer for filters and
 * per-row actions. The drawer starts with applicant and date sections, and a status section is
 * appended once `vm.getStatus` returns. `btnSure` copies the drawer choices into the filter
 * fields, and `loadData` turns them into the request map. Row actions either open another screen
 * or ask `vm.cancel` to void a form. A successful void, or an event-bus message on the shared tag,
 * resets the offset and reloads the list from the first page.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.ReceiptsStatusBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.oam.audit.activity.OAAuditRecordActivity
import com.melleria.interior.mvvm.oam.mode.recycle.OtherApplicantBean
import com.melleria.interior.mvvm.oam.personnelAdministration.adapter.OtherApplyAdapter
import com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel.OtherApplyListViewModel
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 *  Other申请单列表页面
 */
class OtherApplyListActivity : RecyclerDrawerActivity<OtherApplyListViewModel>() {

    /**
     * The filter fields are written only by `btnSure` and read only by `loadData`, so they hold
     * the last confirmed drawer state between page loads.
     */
    private var mInputText: String = ""
    private var mStartTime: String = ""
    private var mEndTime: String = ""
    private var mStatus: String = "-100"//初始值-100，代表全部
    /**
     * This is sent as `statusStr` only when `mStatus` is not the sentinel, so choosing the "all"
     * entry drops the key entirely.
     */
    private var mStatusStr : String = "";//选中状态的内容，作为筛选条件提交



    /**
     * 新增按钮回调方法
     */
    override fun onPlusClick() {
        // The form is opened without an id, unlike the row actions below, which pass a mode and
        // the bean id.
        launchActivity(OtherApplyActivity.newInstance(this@OtherApplyListActivity))
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun getViewModel(): OtherApplyListViewModel {
        return OtherApplyListViewModel()
    }

    override fun isShowPlus(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The sections are grouped by their first argument: 1 for the applicant text field and 2
        // for the date range. Group 3 for status is added later from the status response.
        initializeDrawerData { items ->
            items.add(DrawerTitleBean(1, "申请人", false, false))
            items.add(DrawerEditBean(1, "", "请输入"))
            items.add(DrawerTitleBean(2, "申请时间", false, false))
            items.add(DrawerDateChooseBean(2, "", ""))
        }
        // The result reaches the `ReceiptsStatusBean` observer in `addSubscriptions`, which builds
        // the status section.
        vm.getStatus("40")
    }



    override fun loadData() {
        // The paging map comes from the base class, and filter keys are added to it on each load.
        val map = limitOffsetArrayMap.apply {
            put("applicantName",mInputText)
            if(mStatus!="-100")
                put("statusStr",mStatusStr)
            put("applyStartTime",mStartTime)
            put("applyEndTime",mEndTime)
        }
        vm.getList(map)
    }

    override fun addSubscriptions() {

        // When the status list comes back non-empty, it becomes drawer group 3. A title comes
        // first, then a preselected "all" entry whose id `-100` matches the `mStatus` sentinel,
        // then one unselected entry per code. A null `codeNumber` becomes an empty id. An empty or
        // null list adds no status section.
        observeList(ReceiptsStatusBean::class.java,
            success = {
                if(!it.data.isNullOrEmpty()){
                    //绑定筛选状态的数据
                    val list = ArrayList<DisplayableItem>().apply {
                        add(DrawerTitleBean(3, "状态"))
                        add(DrawerContentBean(3, "-100",  "全部",true))
                        it.data?.forEach {
                            add(DrawerContentBean(3,it.codeNumber?:"", it.codeName,false))
                        }

                    }
                    additionDrawerData(list)
                }
            }
        )


        observeList(OtherApplicantBean::class.java,
            success = {
                showList(it.data)
            },
            fail = {
                showError(it.code, it.msg)
            }
        )


        // The `String` result is the void response. On success, it reloads the whole list through
        // `reloadData`, which does not use the id it is given.
        observe(String::class.java,
            success = {
                show("作废成功")
                reloadData(it.data)
                dissLoadingDialog()

            },
            fail = {
                it.msg?.let {
                    show(it)
                }
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("正在作废")
            }
        )
    }

    /**
     * Every filter is cleared first, so a drawer section missing from `sureItems` falls back to
     * its default. If several `DrawerContentBean` items are present, the last one wins.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mInputText = ""
        mStartTime = ""
        mEndTime = ""
        mStatus = "-100"
        mStatusStr = ""
        sureItems.forEach {
            when(it) {
                is DrawerEditBean -> {
                    mInputText = it.content
                }
                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }
                is DrawerContentBean -> {
                    mStatus = it.id
                    mStatusStr = it.content?:""
                }
            }
        }
    }

    companion object {
        fun newInstance(activity: FragmentActivity) =
            Intent(activity, OtherApplyListActivity::class.java)
    }

    override fun settingTitleText(): Int {
        return R.string.string_other_apply_receipts
    }


    /**
     * Any event posted with this tag runs on the main thread and restarts loading from the first
     * page. The same tag is also handled by `PersonnelMobilizeListActivity`.
     */
    @Subscriber(tag = "oaManagerReceiptsApplicant",mode = ThreadMode.MAIN)
    fun reloadData(id: String?) {
        resetOffset()
        showStatusLoading()
        loadData()
    }

    /**
     * The adapter reports the row position and an action id, and the bean is looked up in
     * `contentItems` by that position.
     */
    private val mAdapter = OtherApplyAdapter(this) { position, itemId ->
        val bean = contentItems[position] as OtherApplicantBean
        when (itemId) {
            "400000002007002" -> {
                // Both branches open the same form with the row id; they differ only in the mode
                // passed (2 here, 3 below).
                launchActivity(
                    OtherApplyActivity.newInstance(
                        this@OtherApplyListActivity,
                        2, bean.id
                    )
                )
            }
            "400000002007003" -> {
                launchActivity(
                    OtherApplyActivity.newInstance(
                        this@OtherApplyListActivity,
                        3, bean.id
                    )
                )
            }
            "400000002007004" -> {
                // Only the confirm button calls `vm.cancel`, using an empty id if the bean id is
                // null. A null title shows as empty text in the prompt.
                ZXDialogUtil.showYesNoDialog(this@OtherApplyListActivity, "","是否要作废【${bean.title ?: ""}】", "作废", "取消",
                    { dialog, which -> vm.cancel(bean.id.orEmpty());dialog.dismiss() },
                    { dialog, which -> dialog.dismiss() }
                )
            }
            "400000002007005" -> {
                // The audit record screen receives both the id and the kind of the form.
                launchActivity(OAAuditRecordActivity.newInstance(this@OtherApplyListActivity,bean.id,bean.kind))
            }
        }
    }
}
