/*
 * Shows a paged, filterable list of business trip applications and routes each row action to
 * another screen or to a void request. Filter choices made in the side drawer are stored in the
 * fields below, and loadData copies them with the paging limit and offset into the request for
 * vm.getList. The drawer is built only after the status list requested in initData arrives, or
 * fails. A successful void and the "oaManagerReceiptsApplicant" event both go through reloadData,
 * which restarts the list from its first page.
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
import com.melleria.interior.mvvm.oam.mode.recycle.BusinessTripBean
import com.melleria.interior.mvvm.oam.personnelAdministration.adapter.BusinessTripAdapter
import com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel.BusinessTripListViewModel
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * <p>
 *     出差申请列表
 * </p>
 */
class BusinessTripListActivity : RecyclerDrawerActivity<BusinessTripListViewModel>() {
    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, BusinessTripListActivity::class.java)
        }
    }

    override fun getViewModel(): BusinessTripListViewModel = BusinessTripListViewModel()

    /**
     * The click lambda reads contentItems only when a row is tapped, so it sees the list as shown
     * at that moment; each row is assumed to be a BusinessTripBean, or the cast throws.
     */
    private val mAdapter: BusinessTripAdapter =
            BusinessTripAdapter(this, { position, permissionId ->
                val bean = contentItems[position] as BusinessTripBean
                // Each permission id picks one action; the two trip screens differ only in the
                // mode number (2 or 3) passed with the bean id, and any unlisted id does nothing.
                when (permissionId) {

                    "400000002008002" -> launchActivity(
                            BusinessTripActivity.newInstance(this@BusinessTripListActivity, bean.id, 2)
                    )

                    "400000002008003" -> launchActivity(
                            BusinessTripActivity.newInstance(this@BusinessTripListActivity, bean.id, 3)
                    )

                    "400000002008004" -> ZXDialogUtil.showYesNoDialog(
                            this@BusinessTripListActivity, "", "是否要作废【${bean.title ?: ""}】",
                            "作废", "取消", { dialog, which ->
                        vm.cancel(bean.id ?: "")
                        // Only the dialog closes here; the loading dialog, toast and list reload
                        // come from the String observer once vm.cancel reports back.
                        dialog.dismiss()

                    }, { dialog, which ->
                        dialog.dismiss()
                    }
                    )

                    "400000002008005" -> {
                        launchActivity(
                                OAAuditRecordActivity.newInstance(
                                        this@BusinessTripListActivity,
                                        bean.id,
                                        bean.kind
                                )
                        )
                    }

                }
            })

    override fun getAdapter(): BaseAdapter = mAdapter

    /**
     * Filter state kept between drawer confirmation and loadData; "-100" as status is the drawer's
     * default entry and means no status filter.
     */
    private var mApplicantName = ""
    private var mApplicantStartTime = ""
    private var mApplicantEndTime = ""
    private var mStatus = "-100"
    private var mStatusStr = ""
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The result arrives in the ReceiptsStatusBean observer, which builds the drawer whether
        // the request succeeds or fails.
        vm.getStatus("53")
    }

    override fun addSubscriptions() {
        observeList(BusinessTripBean::class.java, success = { showList(it.data) }, fail = { showError(it.code, it.msg) })
        observeList(ReceiptsStatusBean::class.java, success = { settingDrawer(it.data) }, fail = { settingDrawer(null) })
        // This observer handles the void result: on success it reloads the list, and on both
        // success and failure it closes the loading dialog opened when the request starts.
        observe(String::class.java, success = {
            show("作废成功")
            reloadData(it.data)
            dissLoadingDialog()
        }, fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在作废")
        })
    }

    override fun isShowPlus(): Boolean = true

    override fun getTitleText(): String = "出差申请列表"


    override fun loadData() {
        val paramMap = getLimitOffsetArrayMap()
        paramMap["applicantName"] = mApplicantName
        paramMap["applyStartTime"] = mApplicantStartTime
        paramMap["applyEndTime"] = mApplicantEndTime
        // The status is sent by its display text, not its id: choosing an entry with id "X" and
        // content "Y" sends statusStr "Y", while the default "-100" entry sends an empty string.
        paramMap["statusStr"] = if (mStatus == "-100") "" else mStatusStr
        vm.getList(paramMap)
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Every filter is cleared first, so a drawer item missing from sureItems drops its earlier
        // value instead of keeping it.
        mStatus = "-100"
        mApplicantStartTime = ""
        mApplicantEndTime = ""
        mApplicantName = ""
        mStatusStr = ""

        for (item in sureItems) {
            if (item is DrawerEditBean) {
                mApplicantName = item.content
            } else if (item is DrawerDateChooseBean) {
                mApplicantStartTime = item.startDate
                mApplicantEndTime = item.endDate
            } else if (item is DrawerContentBean) {
                mStatus = item.id
                mStatusStr = item.content ?: ""
            }
        }
    }

    override fun onPlusClick() {
        // An empty id with mode 1 opens the trip screen for a new application.
        launchActivity(BusinessTripActivity.newInstance(this, "", 1))
    }

    private fun settingDrawer(statusList: List<ReceiptsStatusBean>?) {
        // Titles and their items share a group number (1 applicant, 2 date range, 3 status) that
        // ties each input to its heading.
        initializeDrawerData {
            it.add(
                    DrawerTitleBean(
                            1, getString(R.string.string_applicant), false,
                            false
                    )
            )
            it.add(
                    DrawerEditBean(
                            1, "", getString(R.string.string_input_applicant_name)
                    )
            )
            it.add(
                    DrawerTitleBean(
                            2,
                            getString(R.string.string_applicant_time),
                            false, false
                    )
            )

            it.add(DrawerDateChooseBean(2, "", ""))
            it.add(
                    DrawerTitleBean(
                            3, "审批状态"
                    )
            )
            // The default status entry is created already selected, and its id "-100" matches the
            // field's initial value.
            it.add(
                    DrawerContentBean(
                            3, "-100", "全部", true,
                            false, "-100"
                    )
            )
            // With no status list, the drawer still offers the applicant, date and default status
            // entries.
            statusList ?: return@initializeDrawerData

            // Each status uses codeNumber as its id and codeName as the text later sent as
            // statusStr.
            statusList.forEachIndexed { _, status ->
                it.add(
                        DrawerContentBean(
                                3, status.codeNumber ?: "", status.codeName,
                                false, false, status.codeNumber
                        )
                )
            }
        }
    }

    @Subscriber(tag = "oaManagerReceiptsApplicant", mode = ThreadMode.MAIN)
    fun reloadData(id: String?) {
        // The id is ignored; the offset is reset so the reload starts again from the first page
        // rather than appending to the current one.
        resetOffset()
        showStatusLoading()
        loadData()
    }
}
