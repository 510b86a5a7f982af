/*
 * Shows a paged list of seal and license use applications with a filter drawer, and sends row
 * actions to other screens or to a void request. initData builds the fixed drawer sections and
 * asks the view model for status options. addSubscriptions appends a status section once those
 * options arrive. Confirming the drawer runs btnSure, which copies the choices into the filter
 * fields, and loadData turns those fields into the query map for vm.getList. A successful void, or
 * an event with the matching tag, reloads the list through reloadData.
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
import com.melleria.interior.mvvm.oam.mode.recycle.SealLicenseUseApplicantBean
import com.melleria.interior.mvvm.oam.personnelAdministration.adapter.SealLicenseUseAdapter
import com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel.SealLicenseUseListViewModel
import com.melleria.interior.util.SealLicenseUseApplicantFiltrate
import com.zx.zxutils.util.ZXDialogUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class SealLicenseUseListActivity : RecyclerDrawerActivity<SealLicenseUseListViewModel>() {
    override fun getViewModel(): SealLicenseUseListViewModel {
        return SealLicenseUseListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        //初始化抽屉数据
        initializeDrawerData { items ->
            items.add(DrawerTitleBean(1, "证件名称"))
            // Each title and its input share a group number, and btnSure tells the type choice
            // from the status choice by groups 3 and 4.
            items.add(DrawerEditBean(1, "", "请输入"))
            items.add(DrawerTitleBean(2, "申请时间"))
            items.add(DrawerDateChooseBean(2, "", ""))
            items.add(DrawerTitleBean(3, "类型"))
            // The "-100" passed here is the same value that mCardKind defaults to and that
            // loadData treats as no type filter.
            drawerContentList(
                items,
                3,
                SealLicenseUseApplicantFiltrate.TYPE_TEXT,
                "-100"
            )
        }
        // The status options come from the view model instead of being fixed here; the
        // ReceiptsStatusBean observer turns the result into drawer group 4.
        vm.getStatus("3")
    }

    override fun addSubscriptions() {
        observeList(SealLicenseUseApplicantBean::class.java, success = {
            showList(it.data)
        }, fail = {
            showError(it.msg)
        })
        // A null or empty result adds no status section. The preselected "-100" entry matches the
        // default of mStatus, so leaving it chosen sends no status filter. A missing codeNumber
        // becomes an empty id.
        observeList(ReceiptsStatusBean::class.java, success = {
            if (it.data.isNullOrEmpty()) return@observeList
            val items = ArrayList<DisplayableItem>()
            items.add(DrawerTitleBean(4, "状态"))
            items.add(DrawerContentBean(4, "-100", "全部", true))
            it.data?.forEach { each ->
                items.add(DrawerContentBean(4, each.codeNumber ?: "", each.codeName, false))
            }
            this.additionDrawerData(items)
        })
        // String results are handled as the outcome of voiding. Success shows a message, reloads
        // and closes the dialog. Failure shows the message only when one exists.
        observe(dataType = String::class.java, success = {
            show("作废成功")
            reloadData(it.data)
            dissLoadingDialog()
        }, fail = {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在作废")
        })
    }

    /**
     * position indexes contentItems, which must hold only SealLicenseUseApplicantBean items or the
     * cast throws. A code that matches no branch does nothing.
     */
    private val mAdapter = SealLicenseUseAdapter(this) { position, type ->
        val bean = contentItems[position] as SealLicenseUseApplicantBean
        when (type) {
            "400000002001002" -> {
                this.launchActivity(SealLicenseUseActivity.newInstance(this, 2, bean.id))
            }
            "400000002001003" -> {
                this.launchActivity(SealLicenseUseActivity.newInstance(this, 3, bean.id))
            }
            "400000002001004" -> {
                // Only the confirm button calls vm.cancel, and it sends an empty id when the row
                // has none.
                ZXDialogUtil.showYesNoDialog(this, "", "是否要作废【${bean.title ?: ""}】",
                    "作废", "取消",
                    { dialog, _ ->
                        vm.cancel(bean.id ?: "")
                        dialog.dismiss()
                    }, { dialog, _ ->
                        dialog.dismiss()
                    })
            }
            "400000002001005" -> {
                this.launchActivity(
                    OAAuditRecordActivity.newInstance(
                        this, bean.id,
                        bean.kind
                    )
                )
            }
        }
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    /**
     * cardName and both dates are always sent, as empty strings when unset. cardKind and statusStr
     * are added only when their choice is not "-100". Example: type left at "-100" and a status
     * with id "2" and content "X" gives statusStr="X" and no cardKind key.
     */
    override fun loadData() {
        val map = limitOffsetArrayMap
        map["cardName"] = mCardName
        if (mCardKind != "-100") {
            map["cardKind"] = mCardKind
        }
        if (mStatus != "-100") {
            map["statusStr"] = mStatusStr
        }
        map["applyStartTime"] = mStartTime
        map["applyEndTime"] = mEndTime
        vm.getList(map)
    }

    /**
     * These fields are written by btnSure and read by loadData; "-100" in mCardKind and mStatus
     * marks the all choice.
     */
    private var mCardName: String = ""
    private var mStartTime: String = ""
    private var mEndTime: String = ""
    private var mCardKind: String = "-100"
    private var mStatus: String = "-100"
    private var mStatusStr: String = ""

    companion object {
        fun newInstance(mActivity: FragmentActivity): Intent {
            return Intent(mActivity, SealLicenseUseListActivity::class.java)
        }
    }

    override fun isShowPlus(): Boolean {
        return true
    }

    override fun onPlusClick() {
        this.launchActivity(SealLicenseUseActivity.newInstance(this))
    }

    override fun settingTitleText(): Int {
        return R.string.string_seal_license_use_applicant
    }

    /**
     * Every field is reset first, so a group with no item in sureItems falls back to no filter. If
     * one group appears twice, the last item wins.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mCardName = ""
        mStartTime = ""
        mEndTime = ""
        mCardKind = "-100"
        mStatus = "-100"
        mStatusStr = ""
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> {
                    mCardName = it.content
                }
                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }
                is DrawerContentBean -> {
                    when (it.type) {
                        //类型
                        3 -> {
                            mCardKind = it.id
                        }
                        //状态
                        4 -> {
                            // mStatus only decides whether a status filter applies; the value sent
                            // is the content text kept in mStatusStr.
                            mStatus = it.id
                            mStatusStr = it.content ?: ""
                        }
                    }
                }
            }
        }
    }

    /**
     * This runs on the main thread for events tagged "oaManagerReceiptsApplicant" and after a
     * successful void. It resets paging and shows the loading state before querying with the
     * current filters.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "oaManagerReceiptsApplicant")
    fun reloadData(id: String?) {
        resetOffset()
        showStatusLoading()
        loadData()
    }
}
