/*
 * Lists pending tasks of one kind in a recycler with a filter drawer, loading pages through
 * PendingTaskListViewModel. newInstance packs the list settings into the Intent, and initData
 * reads them back before the base initialization, then builds the drawer filters and toolbar
 * buttons for the kind. btnSure copies the drawer choices into fields, and loadData sends those
 * fields together with paging parameters. Tapping an item's button asks the view model to flip
 * that item's flag; the flag 1 and flag 0 observers then update the row locally through
 * changeItemBtn. refreshData resets paging and reloads, and it also runs on the "receiptsChange"
 * event.
 */
package com.melleria.interior.mvvm.todayTask.pending.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.basics.utils.SpUtils
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.ActivityRecyclerDrawerBinding
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingTaskCarDelegateBean
import com.melleria.interior.mvvm.todayTask.pending.adapter.PendingTaskAdapter
import com.melleria.interior.mvvm.todayTask.pending.dialog.PhaseSalePayRemarkDialog
import com.melleria.interior.mvvm.todayTask.pending.viewmodel.PendingTaskListViewModel
import com.melleria.interior.util.TodayTaskPendingTaskFiltrate
import com.melleria.interior.util.TodayTaskPendingTaskReceipts
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class PendingTaskListActivity : RecyclerDrawerActivity<PendingTaskListViewModel>() {
    companion object {
        private const val INTENT_RECEIPTS_TYPE = "receiptsType"
        private const val INTENT_KIND = "kind"
        private const val INTENT_DEPT_ID = "deptId"
        private const val INTENT_IS_PERSONAL = "isPersonal"
        /**
         * A null deptId is allowed here; initData turns a missing extra into an empty string.
         */
        fun newInstance(
            activity: FragmentActivity,
            receiptsType: String,
            kind: String,
            deptId: String?,
            isPersonal: String
        ): Intent {
            return Intent(activity, PendingTaskListActivity::class.java).apply {
                putPairs(
                    INTENT_RECEIPTS_TYPE to receiptsType,
                    INTENT_KIND to kind,
                    INTENT_DEPT_ID to deptId,
                    INTENT_IS_PERSONAL to isPersonal,
                )
            }
        }
    }

    override fun getViewModel(): PendingTaskListViewModel = PendingTaskListViewModel()

    /**
     * 单据类型
     */
    private var mReceiptsType = "1"

    /**
     * 部门id
     */
    private var mDeptId = ""

    /**
     * 当前列表类型
     */
    private var mKind = ""

    /**
     * 是否个人
     */
    private var mIsPersonal = ""

    /**
     * 查询的条件
     */
    private var mCarNo = ""
    private var mStartTime = ""
    private var mEndTime = ""
    private var mFiltrateTimeTitle = ""
    /**
     * "-100" marks "no mail option chosen": btnSure resets to it, and loadData sends an empty
     * isSend instead of this value.
     */
    private var mIsSend = "-100"

    /**
     * 排序类型
     */
    private var mSortBy = ""

    /**
     * 保险公司
     */
    private var mComName = ""

    /**
     * The lambda gets a row index into contentItems and casts that row to
     * PendingTaskCarDelegateBean, so only rows of that type may fire it. The requested flag is the
     * opposite of the current one ("1" becomes "0", anything else becomes "1"). A row whose flag
     * is "1" first collects a remark through PhaseSalePayRemarkDialog, and the request is sent
     * only from the dialog callback. Other rows send at once with an empty remark.
     */
    private val mAdapter: PendingTaskAdapter = PendingTaskAdapter(this) {
        val item = contentItems[it] as PendingTaskCarDelegateBean
        if (item.flag == "1") {
            PhaseSalePayRemarkDialog.getInstance().apply {
                mCallback = { content ->
                    vm.setPhaseSaleForTheItem(
                        item.id ?: "",
                        if (item.flag == "1") "0" else "1",
                        item.carType,
                        content
                    )
                }
            }.show(supportFragmentManager, "dialog")
        } else {
            vm.setPhaseSaleForTheItem(
                item.id ?: "",
                if (item.flag == "1") "0" else "1",
                item.carType,
                ""
            )
        }
    }

    override fun settingTitleText(): Int = R.string.string_empty


    override fun initData(savedInstanceState: Bundle?) {
        mReceiptsType = intent.getStringExtra(INTENT_RECEIPTS_TYPE) ?: "1"
        mKind = intent.getStringExtra(INTENT_KIND) ?: ""
        mDeptId = intent.getStringExtra(INTENT_DEPT_ID) ?: ""
        mIsPersonal = intent.getStringExtra(INTENT_IS_PERSONAL) ?: ""
        // Only kind "17" restores a saved sort order. It is read before super.initData, so any
        // load started there already uses it.
        if (mKind == "17") {
            mSortBy = SpUtils.getString("transferStaySort", "")
        }
        super.initData(savedInstanceState)
        // An unknown kind has no entry in KIND_TEXT and gets an empty title.
        settingTitleText(TodayTaskPendingTaskReceipts.KIND_TEXT[mKind] ?: "")
        mFiltrateTimeTitle = TodayTaskPendingTaskReceipts.TASK_TYPE_FILTRATE_TEXT[mReceiptsType] ?: "时间"
        // Kinds "21" and "22" get no drawer items, which matches isShowDrawer.
        if (mKind != "21" && mKind != "22") {
            // Each title and its input share a type number: 1 is car number, 4 is insurance
            // company, 2 is the date range, 3 is the mail option. btnSure tells the two edit boxes
            // apart by this number.
            initializeDrawerData { items ->
                items.add(DrawerTitleBean(1, "车牌号", false, false))
                items.add(
                    DrawerEditBean(
                        1,
                        "",
                        "请输入车牌号"
                    )
                )
                if (mKind == "17") {
                    items.add(DrawerTitleBean(4, "保险公司", false, false))
                    items.add(
                        DrawerEditBean(
                            4,
                            "",
                            "请输入保险公司"
                        )
                    )
                }
                items.add(DrawerTitleBean(2, mFiltrateTimeTitle, false, false))
                items.add(DrawerDateChooseBean(2, "", ""))
                if (mKind == "17" || mKind == "18") {
                    items.add(DrawerTitleBean(3, "手续是否邮寄"))
                    // The option list is built from FORMALITY_MAIL_TEXT, and the current mIsSend
                    // is passed in along with it.
                    drawerContentList(items,
                        3,
                        TodayTaskPendingTaskFiltrate.FORMALITY_MAIL_TEXT,
                        mIsSend
                    )
                }
            }
        }

        // For kind "17", two toolbar icons set ascending or descending order. Each one saves the
        // choice under the same preference key that initData reads, then reloads from the first
        // page.
        if (mKind == "17") {
            val mBinding = binding as ActivityRecyclerDrawerBinding
            mBinding.interiorToolBar.setRightTwoImage(R.mipmap.icon_screen_asc) {
                mSortBy = "asc"
                SpUtils.putString("transferStaySort", mSortBy)
                this@PendingTaskListActivity.refreshData("")
            }
            mBinding.interiorToolBar.setRightThreeImage(R.mipmap.icon_screen_desc) {
                mSortBy = "desc"
                SpUtils.putString("transferStaySort", mSortBy)
                this@PendingTaskListActivity.refreshData("")
            }
        }
    }

    override fun isShowDrawer(): Boolean = mKind != "21" && mKind != "22"

    /**
     * Every filter field is reset first so a cleared drawer entry does not keep its old value. If
     * two items of one kind are chosen, the later one wins. Edit items with a type other than 1 or
     * 4 are ignored.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mCarNo = ""
        mStartTime = ""
        mEndTime = ""
        mIsSend = "-100"
        mComName = ""
        sureItems.forEach {
            when (it) {
                is DrawerContentBean -> {
                    mIsSend = it.id
                }
                is DrawerEditBean -> {
                    if (it.type == 1) {
                        mCarNo = it.content
                    } else if (it.type == 4) {
                        mComName = it.content
                    }
                }
                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }
            }
        }
    }

    /**
     * Registers three observers: one for the list result, and two keyed by flag 1 and flag 0 for
     * the flip requests. Each flip observer flips the matching row and closes the loading dialog
     * on both success and failure.
     */
    override fun addSubscriptions() {
        observeList(DisplayableItem::class.java, success = {
            showList(it.data)
        }, fail = { t ->
            showError(t.code, t.msg)
        })
        observe(String::class.java, success = {
            show("提交成功")
            changeItemBtn("${it.udf1}")
            dissLoadingDialog()
        }, fail = {
            it.msg?.let {
                show(it)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("提交可交款")
        }, flag = 1)
        observe(String::class.java, success = {
            show("撤回成功")
            changeItemBtn("${it.udf1}")
            dissLoadingDialog()
        }, fail = {
            it.msg?.let {
                show(it)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在撤回可交款")
        }, flag = 0)
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    /**
     * The paging map from getLimitOffsetArrayMap is extended with the current filters and sort, so
     * every page uses the same query.
     */
    override fun loadData() {
        vm.getList(getLimitOffsetArrayMap().apply {
            put("carNo", mCarNo)
            put("startTime", mStartTime)
            put("endTime", mEndTime)
            put("kind", mKind)
            put("deptId", mDeptId)
            put("isSend", if (mIsSend == "-100") "" else mIsSend)
            put("isPersonal", mIsPersonal)
            put("sortBy", mSortBy)
            put("comName", mComName)
        })
    }

    /**
     * The bus calls this on the main thread for the "receiptsChange" tag. The offset is reset
     * before loadData so the reload starts from the first page.
     */
    @Subscriber(tag = "receiptsChange", mode = ThreadMode.MAIN)
    fun refreshData(receiptsId: String) {
        resetOffset()
        showStatusLoading()
        loadData()
    }

    /**
     * Only the first row with a matching id changes, and only on the client. If no row matches,
     * indexOfFirst is -1 and nothing happens. The code expects the row's first button to be a
     * UserRightsButtonList.
     */
    private fun changeItemBtn(ycarId: String) {
        val indexOfFirst = contentItems.indexOfFirst {
            it is PendingTaskCarDelegateBean && it.id == ycarId
        }
        if (indexOfFirst >= 0 && indexOfFirst < contentItems.size) {
            (contentItems[indexOfFirst] as PendingTaskCarDelegateBean).let {
                // Example: flag "1" becomes "0", and the button then reads the "可交款" label. Any
                // other flag becomes "1" and shows the withdraw label. Only that row is redrawn.
                it.flag = if (it.flag == "1") "0" else "1"
                (it.showBtnList[0] as UserRightsButtonList).buttonName =
                    if (it.flag == "0") "可交款" else "可交款撤回"
                mAdapter.notifyItemChanged(indexOfFirst)
            }
        }
    }
}
