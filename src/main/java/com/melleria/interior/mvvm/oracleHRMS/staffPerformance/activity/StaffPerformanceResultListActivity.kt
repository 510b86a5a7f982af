/*
 * Shows a paged list of staff performance assessment results tied to one relevancy id, with a side
 * drawer for filtering by name, position and department. initData reads the id and title that
 * newInstance put into the intent, then asks the view model for departments. When that request
 * answers, the first observer calls showDrawerData to build the drawer, and on failure it builds
 * the drawer with an empty department list. btnSure copies the chosen drawer values into mName,
 * mPost and mDepartment, and loadData sends them with the paging values to getList. Results reach
 * showList through the second observer, or showError on failure.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.arrayMapOf
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.CommonHeadquartersBranchOfficeBean
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceResultBean
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.adapter.StaffPerformanceResultListAdapter
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.viewModel.StaffPerformanceResultListViewModel
import com.melleria.interior.util.StaffInformationFiltrate

/**
 * 员工绩效评估  结果列表
 */
class StaffPerformanceResultListActivity : RecyclerDrawerActivity<StaffPerformanceResultListViewModel>() {

    companion object {
        private const val INTENT_RELEVANCY_ID = "relevancyId"
        private const val INTENT_TITLE = "title"
        /**
         * Both extras may be null, and initData turns a missing value into an empty string.
         */
        fun newInstance(activity: FragmentActivity, relevancyId: String?, title: String?): Intent {
            return Intent(activity, StaffPerformanceResultListActivity::class.java).apply {
                putExtra(INTENT_RELEVANCY_ID, relevancyId)
                putExtra(INTENT_TITLE, title)
            }
        }
    }

    private val mAdapter = StaffPerformanceResultListAdapter(this)
    private var mTitle = ""
    private var mRelevancyId = ""//关联id
    private var mName = ""//员工名字
    /**
     * Set only in btnSure from a department drawer entry, so it holds
     * StaffInformationFiltrate.TOTAL when "all" is chosen and stays empty until the first confirm.
     */
    private var mDepartment = ""//部门 id
    private var mPost = ""//岗位 名字
    private val mDeptList = ArrayList<CommonHeadquartersBranchOfficeBean>()
    override fun getViewModel(): StaffPerformanceResultListViewModel = StaffPerformanceResultListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // The extras are read before super.initData, so the relevancy id and title are already in
        // place when the base setup runs.
        mRelevancyId = intent.getStringExtra(INTENT_RELEVANCY_ID) ?: ""
        mTitle = intent.getStringExtra(INTENT_TITLE) ?: ""
        super.initData(savedInstanceState)
        settingTitleText(mTitle)
        // The drawer exists only after this request answers, because the first observer in
        // addSubscriptions is what calls showDrawerData.
        vm.deptList()//拿到抽屉
    }

    override fun addSubscriptions() {
        // A failed department request still builds the drawer, with the name and position boxes
        // and only the "all" department entry.
        observeList(
            dataType = CommonHeadquartersBranchOfficeBean::class.java,
            success = { res ->
                showDrawerData(res.data ?: ArrayList())
            },
            fail = { _ ->
                showDrawerData(ArrayList())
            }
        )
        observeList(
            dataType = StaffPerformanceResultBean::class.java,
            success = { res ->
                showList(res.data)
            },
            fail = { res ->
                showError(res.code, res.msg)
            }
        )
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }


    override fun loadData() {
        // pageSize takes limit and pageNo takes offset from the base class, and empty filter
        // strings are sent as they are, so every filter is empty before the first confirm.
        val reqMap = arrayMapOf<String, Any>(
            "rellId" to mRelevancyId, //	关联ID
            "userName" to mName,         //	员工姓名
            "deptId" to mDepartment,     //	当前部门
            "station" to mPost,           //	工作岗位
            "pageSize" to limit,       //	分页大小
            "pageNo" to offset,         //	分页号
        )
        vm.getList(reqMap)
    }

    /**
     * 筛选回调
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        // All three filters are cleared first, so a field that is missing from sureItems no longer
        // filters the next load.
        mName = ""
        mDepartment = ""
        mPost = ""
        for (bean in sureItems) {
            when (bean) {
                is DrawerEditBean -> {
                    when (bean.type) {
                        // Types 1 and 3 match the edit boxes that showDrawerData creates for name
                        // and position, and edit beans of any other type are ignored.
                        1 -> {
                            //姓名 为筛选项
                            mName = bean.content
                        }
                        3 -> {
                            //岗位 为筛选项
                            mPost = bean.content
                        }
                    }
                }
                is DrawerContentBean -> {
                    // If sureItems holds several department beans, the last one in the list
                    // decides the filter.
                    mDepartment = bean.id //部门的id 为筛选项
                }
            }

        }
    }

    /**
     * 给左侧抽屉  添加初始化数据
     */
    private fun showDrawerData(deptList: List<CommonHeadquartersBranchOfficeBean>) {
        // mDeptList is replaced rather than appended to, so a repeated department answer does not
        // add the same departments to the drawer twice.
        mDeptList.clear()
        mDeptList.addAll(deptList)
        initializeDrawerData { mItems ->
            //员工姓名
            mItems += DrawerTitleBean(1, "员工姓名", isCanClick = false)
            // This type 1 must stay in step with the name branch in btnSure, or the typed name is
            // dropped.
            DrawerEditBean(type = 1, content = "", hint = "请输入").let {
                mItems += it
            }
            //岗位
            mItems += DrawerTitleBean(3, "职位", isCanClick = false)
            // This type 3 must stay in step with the position branch in btnSure.
            DrawerEditBean(type = 3, content = "", hint = "请输入").let {
                mItems += it
            }
            //部门
            mItems += DrawerTitleBean(2, "部门")
            // Every department entry shares section id 2. The "all" entry uses TOTAL as its id
            // and starts selected.
            DrawerContentBean(type = 2, id = StaffInformationFiltrate.TOTAL, content = "全部", isSelected = true).let {
                mItems += it
            }
            for (bean in mDeptList) {
                // A department with a null id gets an empty id.
                DrawerContentBean(
                    type = 2,
                    id = bean.id ?: "",
                    content = bean.deptName,
                    isSelected = false
                ).let { drawerBean ->
                    mItems += drawerBean
                }
            }
        }
    }

    /**
     * This supplies a default title resource, and initData then sets the passed title text through
     * the string overload.
     */
    override fun settingTitleText() = R.string.string_staff_performance_assess

}
