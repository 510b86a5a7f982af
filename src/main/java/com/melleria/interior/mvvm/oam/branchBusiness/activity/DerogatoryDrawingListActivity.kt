/*
 * Shows a paged list of derogatory drawing applications with a filter drawer and per-item actions.
 * initData builds the drawer items and requests status options, and the observers in
 * addSubscriptions turn view-model results into list rows, a status filter group and cancel
 * feedback. btnSure copies the drawer selections into the filter fields, and loadData sends those
 * fields with the paging map to vm.getList. Adapter clicks are routed by code string to detail
 * screens, a confirmed cancel, or audit records. A successful cancel or the event bus tag triggers
 * reloadData, which starts again from the first page.
 */
package com.melleria.interior.mvvm.oam.branchBusiness.activity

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
import com.melleria.interior.mvvm.oam.branchBusiness.adapter.DerogatoryDrawingAdapter
import com.melleria.interior.mvvm.oam.branchBusiness.viewmodel.DerogatoryDrawingListViewModel
import com.melleria.interior.mvvm.oam.mode.recycle.DerogatoryDrawingBean
import com.melleria.interior.util.DerogatoryDrawingApplicantFiltrate
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class DerogatoryDrawingListActivity : RecyclerDrawerActivity<DerogatoryDrawingListViewModel>() {

    private var mApplicant = ""
    private var mCode = ""
    private var mCarNo = ""
    /**
     * "-100" marks the unfiltered state: loadData sends an empty bsType and leaves out statusStr
     * while a field still holds it.
     */
    private var mBillType = "-100"
    private var mStartTime = ""
    private var mEndTime = ""
    private var mStatus = "-100"
    private var mStatusStr = ""

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The number given to each drawer item links a title to its input, and btnSure matches on
        // the same numbers: 1 applicant, 2 inquiry number, 3 car number, 4 date range, 5 type, 6
        // status.
        initializeDrawerData { items ->
            items.add(
                DrawerTitleBean(
                    1,
                    getString(R.string.string_applicant_name),
                    false,
                    false
                )
            )
            items.add(
                DrawerEditBean(
                    1,
                    "",
                    getString(R.string.string_input_applicant_name)
                )
            )
            items.add(
                DrawerTitleBean(
                    2,
                    getString(R.string.string_inquiry_number),
                    false,
                    false
                )
            )
            items.add(
                DrawerEditBean(
                    2,
                    "",
                    getString(R.string.string_please_input_inquiry_number)
                )
            )
            items.add(
                DrawerTitleBean(
                    3,
                    getString(R.string.string_car_no),
                    false,
                    false
                )
            )
            items.add(
                DrawerEditBean(
                    3,
                    "",
                    getString(R.string.string_input_car_no)
                )
            )
            items.add(DrawerTitleBean(4, "申请时间", false, false))
            items.add(DrawerDateChooseBean(4, "", ""))
            items.add(DrawerTitleBean(5, "减损类型", false, false))
            // Builds the type-5 options from DETRACTION_TYPE_TEXT, with the entry matching
            // mBillType preselected.
            drawerContentList(
                items,
                5,
                DerogatoryDrawingApplicantFiltrate.DETRACTION_TYPE_TEXT,
                mBillType
            )
        }
        // The reply is handled by the ReceiptsStatusBean observer, which appends the status group
        // to the drawer.
        vm.getStatus("41")
    }

    override fun getViewModel(): DerogatoryDrawingListViewModel = DerogatoryDrawingListViewModel()

    override fun addSubscriptions() {
        observeList(
            DerogatoryDrawingBean::class.java,
            success = {
                showList(it.data ?: ArrayList())
            },
            fail = {
                showError(it.msg ?: "")
            }
        )
        observeList(
            ReceiptsStatusBean::class.java,
            success = {
                val data = it.data
                if (data.isNullOrEmpty().not()) {
                    val drawerList = ArrayList<DisplayableItem>()
                    drawerList.add(DrawerTitleBean(6, "状态"))
                    // An "all" option with id "-100" is preselected, so choosing it leaves the
                    // status filter off.
                    drawerList.add(DrawerContentBean(6, "-100", "全部", true))
                    it.data?.forEach { contentBean ->
                        drawerList.add(
                            DrawerContentBean(
                                6,
                                contentBean.codeNumber ?: "",
                                contentBean.codeName,
                                false
                            )
                        )
                    }
                    additionDrawerData(drawerList)
                }
            }
        )
        // Handles the result of vm.cancel. Both success and failure dismiss the loading dialog,
        // and success reloads the list from the first page.
        observe(
            String::class.java,
            success = {
                "作废成功".show()
                reloadData(it.data)
                dissLoadingDialog()
            },
            fail = {
                it.msg?.show()
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("正在作废")
            }
        )
    }

    /**
     * mAdapter is a property initializer, so it is already built by the time the base class asks
     * for it.
     */
    override fun getAdapter(): BaseAdapter = mAdapter

    override fun getTitleText(): String = "减损提奖申请单"

    override fun loadData() {
        vm.getList(
            limitOffsetArrayMap.apply {
                put("applicant", mApplicant)
                put("startTime", mStartTime)
                put("endTime", mEndTime)
                put("enquiryNo", mCode)
                put("carNo", mCarNo)
                put("bsType", if (mBillType == "-100") "" else mBillType)
                if (mStatus != "-100")
                    put("statusStr", mStatusStr)
            }
        )
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Applicant, type, dates and status are reset before the selected items are read. This
        // method only sets the fields, and loadData reads them afterwards.
        mApplicant = ""
        mBillType = "-100"
        mStartTime = ""
        mEndTime = ""
        mStatus = "-100"
        mStatusStr = ""
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> {
                    when (it.type) {
                        1 -> mApplicant = it.content
                        2 -> mCode = it.content
                        3 -> mCarNo = it.content
                    }
                }
                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }
                is DrawerContentBean -> {
                    when (it.type) {
                        5 -> mBillType = it.id
                        6 -> {
                            mStatus = it.id
                            // The status label text is sent as the filter, not the id.
                            mStatusStr = it.content ?: ""
                        }
                    }
                }
            }
        }

    }


    // Item actions arrive as permission codes from the adapter
    private val mAdapter = DerogatoryDrawingAdapter(this) { position, type ->
        val bean = contentItems[position] as DerogatoryDrawingBean
        // The adapter reports the row position and an action code, and the row is read from
        // contentItems at that position.
        when (type) {
            "400000003004001" -> {
                // The two detail actions open the same screen with the item id, differing only in
                // the mode value, 3 here and 2 below.
                launchActivity(
                    DerogatoryDrawingActivity.newInstance(
                        this,
                        bean.id,
                        null,
                        3
                    )
                )
            }
            "400000003004002" -> {
                launchActivity(
                    DerogatoryDrawingActivity.newInstance(
                        this,
                        bean.id,
                        null,
                        2
                    )
                )
            }
            "400000003004003" -> {
                // Cancelling waits for the user to confirm. A missing id is sent as "", and the
                // result comes back through the String observer.
                ZXDialogUtil.showYesNoDialog(this, "", "是否要作废标题为【${bean.title ?: ""}】的单据", "作废", "取消",
                    { dialogInterface, _ ->
                        vm.cancel(bean.id ?: "")
                        dialogInterface.dismiss()
                    }, { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    })
            }
            "400000003004004" -> {
                // Opens the audit history for the item, using its id and kind.
                launchActivity(
                    OAAuditRecordActivity.newInstance(
                        this,
                        bean.id,
                        bean.kind
                    )
                )
            }
        }

    }

    /**
     * Runs on the main thread whenever an event with this tag is posted, as well as after a
     * successful cancel. The id argument is not used.
     */
    @Subscriber(tag = "oaManagerReceiptsApplicant", mode = ThreadMode.MAIN)
    fun reloadData(id: String?) {
        // Resetting the offset first makes loadData fetch the first page, not the next one.
        resetOffset()
        showStatusLoading()
        loadData()
    }

    companion object {
        /**
         * Returns only the Intent, so the caller must start it.
         */
        fun newInstance(activity: FragmentActivity) =
            Intent(activity, DerogatoryDrawingListActivity::class.java)
    }
}
