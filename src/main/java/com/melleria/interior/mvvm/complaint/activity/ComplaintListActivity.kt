/*
 * Shows a filterable, paged list of complaint records and lets the user void one from its row. The
 * intent extras and the drawer choices are held in private filter fields, and loadData turns them
 * into a query map for the view model. addSubscriptions sends list results into the list and void
 * results into a single-row update. Drawer sections and btnSure share the same type numbers, so a
 * section's number links its control to the field it sets.
 */
package com.melleria.interior.mvvm.complaint.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.getMapToIntent
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.ComplaintBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.complaint.adapter.ComplaintAdapter
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintListViewModel
import com.melleria.interior.util.ComplaintFiltrate
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class ComplaintListActivity : RecyclerDrawerActivity<ComplaintListViewModel>() {

    companion object {
        /**
         * Builds the launch intent through getMapToIntent, passing the optional tagMap along; a
         * caller that wants a fixed preId or status filter would put it in that map.
         */
        fun newInstance(mActivity: FragmentActivity, tagMap: Map<String, Any>? = null): Intent {
            return mActivity.getMapToIntent(ComplaintListActivity::class.java, tagMap)
        }

        /**
         * Key of the extra read into mPreId in initData and sent as "preId" in every list query.
         */
        const val INTENT_PRE_ID = "preId"
    }

    override fun getViewModel(): ComplaintListViewModel {
        return ComplaintListViewModel()
    }

    /**
     * The callback receives a row position, looks the bean up in contentItems and asks for
     * confirmation before voiding; a bean with a null id is cancelled with an empty string.
     */
    private val mAdapter = ComplaintAdapter(this) {
        val bean = contentItems[it] as ComplaintBean
        ZXDialogUtil.showYesNoDialog(this, "单据作废", "是否要作废此单据", "作废", "不是",
            { dialog, _ ->
                vm.cancel(bean.id ?: "")
                dialog.dismiss()
            }, { dialog, _ ->
                dialog.dismiss()
            }, false)
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    private var mCreateName = ""
    private var mCarNo = ""
    private var mStartTime = ""
    private var mEndTime = ""
    /**
     * TOTAL means no filter on that field: loadData sends an empty string in its place.
     */
    private var mKind = ComplaintFiltrate.TOTAL
    private var mTsKind = ComplaintFiltrate.TOTAL
    private var mStatus = ComplaintFiltrate.TOTAL
    private var mClStatus = ComplaintFiltrate.TOTAL
    private var mIsValid = ComplaintFiltrate.TOTAL
    private var mIsFault = ComplaintFiltrate.TOTAL
    private var mCompLevel = ComplaintFiltrate.TOTAL
    private var mPreId: String? = ""

    override fun initData(savedInstanceState: Bundle?) {
        // Status comes only from the launch intent, and btnSure never resets it, so a status given
        // at launch stays in force after any drawer confirmation.
        mStatus = intent.getStringExtra("receipts_status") ?: ComplaintFiltrate.TOTAL
        mPreId = intent.getStringExtra(INTENT_PRE_ID)
        // The extras are read before super.initData runs, so the filter fields already hold them
        // during that call.
        super.initData(savedInstanceState)
        // Runs after the fields are set, so each drawer content list gets the current value as its
        // selected entry.
        settingDrawerData()
    }

    override fun addSubscriptions() {
        observeList(
            ComplaintBean::class.java,
            success = {
                showList(it.data as List<ComplaintBean>)
            },
            fail = {
                showError(it.msg)
            })
        // Void results arrive as the id string; on success only the matching row is changed in
        // place rather than reloading the list.
        observe(String::class.java,
            success = {
                "已作废".show()
                it.data?.let { id ->
                    val index = contentItems.indexOfFirst { item ->
                        when (item) {
                            is ComplaintBean -> item.id == id
                            else -> false
                        }
                    }
                    // indexOfFirst returns -1 when no ComplaintBean has that id, which this range
                    // check skips.
                    if (index in 0 until contentItems.size) {
                        (contentItems[index] as ComplaintBean).status = "0"
                        (contentItems[index] as ComplaintBean).initData()
                        // initData is called after the status change so the bean refreshes its own
                        // derived values before the row is redrawn.
                        mAdapter.notifyItemChanged(index)
                    }
                }
                dissLoadingDialog()
            },
            fail = {
                it.msg?.let { msg ->
                    msg.show()
                }
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("作废中")
            })
    }

    override fun isShowPlus(): Boolean {
        return true
    }

    override fun settingTitleText(): Int {
        return R.string.string_complain_manager
    }

    override fun loadData() {
        val map = ArrayMap<String, Any?>().apply {
            put("preId", mPreId)
            put("carNo", mCarNo)
            put("createName", mCreateName)
            put("startTime", mStartTime)
            put("endTime", mEndTime)
            // Example: with mKind at TOTAL the query gets kind = "", otherwise it gets the chosen
            // id.
            put("kind", if (mKind == ComplaintFiltrate.TOTAL) "" else mKind)
            put("status", if (mStatus == ComplaintFiltrate.TOTAL) "" else mStatus)
            put("tsKind", if (mTsKind == ComplaintFiltrate.TOTAL) "" else mTsKind)
            // The server key is "isEnd" while the field is mClStatus, filled from drawer section
            // 6.
            put("isEnd", if (mClStatus == ComplaintFiltrate.TOTAL) "" else mClStatus)
            put("isValid", if (mIsValid == ComplaintFiltrate.TOTAL) "" else mIsValid)
            put("isFault", if (mIsFault == ComplaintFiltrate.TOTAL) "" else mIsFault)
            put("compLevel", if (mCompLevel == ComplaintFiltrate.TOTAL) "" else mCompLevel)
            put("limit", getLimit())
            put("offset", getOffset())
        }
        // Every filter key is always present; an unset text filter or date goes as an empty string
        // and preId may be null.
        vm.getList(map)
    }

    /**
     * All drawer-driven fields are cleared first, so any section missing from sureItems falls back
     * to no filter; mStatus and mPreId are left untouched.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mCreateName = ""
        mCarNo = ""
        mStartTime = ""
        mEndTime = ""
        mKind = ComplaintFiltrate.TOTAL
        mTsKind = ComplaintFiltrate.TOTAL
        mClStatus = ComplaintFiltrate.TOTAL
        mIsValid = ComplaintFiltrate.TOTAL
        mIsFault = ComplaintFiltrate.TOTAL
        mCompLevel = ComplaintFiltrate.TOTAL
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> {
                    // Edit types match the drawer: 1 is applicant name and 3 is car number; type 2
                    // is the date range, handled by the date branch.
                    when (it.type) {
                        1 -> {
                            mCreateName = it.content
                        }
                        3-> {
                            mCarNo = it.content
                        }
                    }
                }
                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }
                is DrawerContentBean -> {
                    // Types 4 to 9 match the drawer sections built in settingDrawerData, each
                    // writing its selected id into one filter field.
                    when (it.type) {
                        4 -> {
                            mTsKind = it.id
                        }
                        5 -> {
                            mKind = it.id
                        }
                        6 -> {
                            mClStatus = it.id
                        }
                        7 -> {
                            mIsValid = it.id
                        }
                        8 -> {
                            mIsFault = it.id
                        }
                        9 -> {
                            mCompLevel = it.id
                        }
                    }
                }
            }
        }
    }

    override fun onPlusClick() {
        // Opens the creation screen; the arguments are passed through as they stand.
        launchActivity(ComplaintV3PersonalActivity.newInstance(this, null, null, null, "1", 1))
    }

    private fun settingDrawerData() {
        // Each section adds a title and its control under the same type number, and btnSure reads
        // items back by that number, so changing one side needs the same change on the other.
        initializeDrawerData {
            //申请人名称
            it.add(DrawerTitleBean(1, getString(R.string.string_applicant_name)))
            it.add(
                DrawerEditBean(
                    1,
                    "",
                    getString(R.string.string_input_applicant_name)
                )
            )
            //车牌号
            it.add(DrawerTitleBean(3, getString(R.string.string_car_no)))
            it.add(
                DrawerEditBean(
                    3,
                    "",
                    getString(R.string.string_input_car_no)
                )
            )
            //投诉日期
            it.add(DrawerTitleBean(2, "投诉日期"))
            //时间范围选择
            it.add(DrawerDateChooseBean(2, "", ""))
            //投诉来源
            it.add(DrawerTitleBean(4, "投诉来源"))
            drawerContentList(it, 4, ComplaintFiltrate.SOURCE_FILTRATE, mTsKind)
            //投诉类型
            it.add(DrawerTitleBean(5, "投诉类型"))
            drawerContentList(it, 5, ComplaintFiltrate.KIND_FILTRATE, mKind)
            //完成情况
            it.add(DrawerTitleBean(6, "完成情况"))
            drawerContentList(it, 6, ComplaintFiltrate.HANDLE_STATUS_FILTRATE, mClStatus)
            //投诉性质
            it.add(DrawerTitleBean(7, "投诉性质"))
            drawerContentList(it, 7, ComplaintFiltrate.IS_VALID_FILTRATE, mIsValid)
            //责任划分
            it.add(DrawerTitleBean(8, "责任划分"))
            drawerContentList(it, 8, ComplaintFiltrate.IS_FAULT_FILTRATE, mIsFault)
            //投诉级别
            it.add(DrawerTitleBean(9, "投诉级别"))
            drawerContentList(it, 9, ComplaintFiltrate.COMP_LEVEL_FILTRATE, mCompLevel)
        }
    }

    /**
     * Runs on the main thread whenever an event tagged "complainRefresh" is posted.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "complainRefresh")
    fun refreshList(receiptsId: String) {
        showStatusLoading()
        // The offset is reset before loadData so the query is built with the reset offset rather
        // than the current page.
        resetOffset()
        loadData()
    }
}
