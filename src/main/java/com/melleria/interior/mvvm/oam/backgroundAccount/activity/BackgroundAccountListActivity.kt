/*
 * Shows a paged, filterable list of applicant records on top of RecyclerDrawerActivity. loadData
 * builds a query map from the filter fields and passes it to the view model's getList, and
 * addSubscriptions routes the returned list, the status options and the cancel result back into
 * the screen. btnSure rewrites those filter fields from the drawer selections, and loadData reads
 * them on its next call. Row buttons report a position and tag through the adapter callback, which
 * opens another screen or asks before cancelling. reloadData, also reachable through an event-bus
 * tag, resets the paging offset and loads again.
 */
package com.melleria.interior.mvvm.oam.backgroundAccount.activity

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
import com.melleria.interior.mvvm.oam.backgroundAccount.adapter.BackgroundAccountAdapter
import com.melleria.interior.mvvm.oam.backgroundAccount.viewmodel.BackgroundAccountApplicantListViewModel
import com.melleria.interior.mvvm.oam.mode.recycle.BackgroundAccountApplicantBean
import com.zx.zxutils.util.ZXDialogUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class BackgroundAccountListActivity : RecyclerDrawerActivity<BackgroundAccountApplicantListViewModel>() {

    /**
     * The callback looks up the tapped row by position in getContentItems and casts it to
     * BackgroundAccountApplicantBean, so that item must be of this type or the cast throws; a tag
     * with no matching branch does nothing.
     */
    private var mAdapter =
        BackgroundAccountAdapter(this) { pos: Int, tag: String ->
            val bean =
                getContentItems()[pos] as BackgroundAccountApplicantBean
            when (tag) {
                "400000004001002" -> {
                    launchActivity(BackgroundAccountActivity.newInstance(this, 3, bean.id))
                }
                "400000004001003" -> {
                    launchActivity(BackgroundAccountActivity.newInstance(this, 2, bean.id))
                }
                "400000004001004" -> {
                    // Cancelling is confirmed first: only the positive button calls vm.cancel,
                    // with an empty id if the bean has none, and both buttons dismiss the dialog.
                    ZXDialogUtil.showYesNoDialog(
                        this,
                        "",
                        "是否要作废标题为【${bean.title ?: ""}】的单据",
                        "作废",
                        "取消",
                        { di, _ ->
                            vm.cancel(bean.id ?: "")
                            di.dismiss()
                        },
                        { di, _ ->
                            di.dismiss()
                        }
                    )

                }
                "400000004001005" -> {
                    launchActivity(OAAuditRecordActivity.newInstance(this, bean.id, "12"))
                }
            }

        }

    /**
     * Filter state is written by btnSure and read by loadData. The value "-100" in mStatus means
     * no status filter, and it matches the id of the first status entry added to the drawer.
     */
    private var mInputText = ""
    private var mStartTime = ""
    private var mEndTime = ""
    private var mStatus = "-100"
    private var mStatusStr = ""

    override fun getViewModel(): BackgroundAccountApplicantListViewModel {
        return BackgroundAccountApplicantListViewModel()
    }

    companion object {
        fun newInstance(mActivity: FragmentActivity): Intent {
            return Intent(mActivity, BackgroundAccountListActivity::class.java)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Title and input entries share a group number (1 for applicant, 2 for date). The status
        // group 4 is added later, once the status options arrive.
        initializeDrawerData {
            it.add(DrawerTitleBean(1, "申请人", false, false))
            it.add(DrawerEditBean(1, "", "请输入申请人姓名"))
            it.add(DrawerTitleBean(2, "申请时间", false, false))
            it.add(DrawerDateChooseBean(2, "", ""))
        }
        // Status options are requested once, during initData. Their result arrives in the
        // ReceiptsStatusBean observer, which appends the status section to the drawer.
        vm.getStatus("12")
    }

    override fun addSubscriptions() {
        observeList(BackgroundAccountApplicantBean::class.java, success = {
            showList(it.data)
        }, fail = {
            showError(it.msg ?: "")
        })

        // A null or empty result adds no status section, so the drawer then offers only the
        // applicant and date filters. Otherwise the section starts with a preselected entry with
        // id "-100", followed by one unselected entry per status, using codeNumber, or an empty
        // string, as its id.
        observeList(ReceiptsStatusBean::class.java, success = {
            if (it.data.isNullOrEmpty()) return@observeList
            val temp = ArrayList<DisplayableItem>()
            temp.add(DrawerTitleBean(4, "状态"))
            temp.add(DrawerContentBean(4, "-100", "全部", true))
            it.data?.forEachIndexed { _, backgroundAccountExperienceBean ->
                temp.add(
                    DrawerContentBean(
                        4,
                        backgroundAccountExperienceBean.codeNumber ?: "",
                        backgroundAccountExperienceBean.codeName,
                        false
                    )
                )
            }
            additionDrawerData(temp)
        })

        // String results are handled as the outcome of the cancel call. On success the list
        // reloads so the record's new state shows. The loading dialog opened in the loading state
        // is closed on both success and failure.
        observe(String::class.java, success = {
            "作废成功".show()
            reloadData(it.data)
            dissLoadingDialog()
        }, fail = {
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在作废")
        })
    }

    override fun isShowPlus(): Boolean {
        return true
    }

    override fun settingTitleText(): Int {
        return R.string.string_background_account_applicant
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    /**
     * The query starts from the base paging map. statusStr is only added when mStatus differs from
     * "-100", so the default leaves status unfiltered; the applicant and time keys are always
     * sent, empty when unset.
     */
    override fun loadData() {
        val map = getLimitOffsetArrayMap()
        map["applicant"] = mInputText
        map["startTime"] = mStartTime
        map["endTime"] = mEndTime
        if (mStatus != "-100") {
            map["statusStr"] = mStatusStr
        }
        vm.getList(map)
    }

    /**
     * Every filter is reset to its default before the selections are read, so a filter missing
     * from sureItems is cleared. If several DrawerContentBean items are present, the last one in
     * the list wins.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mInputText = ""
        mStartTime = ""
        mEndTime = ""
        mStatus = "-100"
        mStatusStr = ""
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> {
                    mInputText = it.content
                }
                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }
                is DrawerContentBean -> {
                    mStatus = it.id
                    mStatusStr = it.content ?: ""
                }
            }
        }
    }

    override fun onPlusClick() {
        launchActivity(BackgroundAccountActivity.newInstance(this))
    }

    /**
     * This also runs for events posted with this tag, on the main thread. The id argument does not
     * affect the reload.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "oaManagerReceiptsApplicant")
    fun reloadData(id: String?) {
        resetOffset()
        showStatusLoading()
        loadData()
    }
}
