/*
 * Shows a paged staff list with a filter drawer and deletes staff after a confirmation. At startup
 * it asks for the department list, and that result builds the drawer. A failed request still
 * builds the drawer, just without any department entries. When the drawer's confirm fires, btnSure
 * clears every filter field and refills them from the chosen items. loadData then sends those
 * fields, together with the paging offset and limit, in a map to getStaffList. Deletes follow the
 * same confirm, delete and reload path as the contract list.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.arrayMapOf
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.CommonHeadquartersBranchOfficeBean
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffInformationBean
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.adapter.InformationListAdapter
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel.InformationListViewModel
import com.melleria.interior.util.StaffInformationFiltrate
import com.zx.zxutils.util.ZXDialogUtil

class InformationListActivity : RecyclerDrawerActivity<InformationListViewModel>() {

    companion object {

        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, InformationListActivity::class.java)
        }
    }

    /**
     * These filter values start empty and are emptied again on every btnSure. loadData sends them
     * exactly as they are.
     */
    private var mName = ""
    private var mDepartment = ""
    private var mPost = ""
    private var mEntryStartDate = ""
    private var mEntryEndDate = ""
    private var mLeaveStartDate = ""
    private var mLeaveEndDate = ""

    /**
     * Holds the departments from the latest deptList result and is used only to build the drawer
     * entries.
     */
    private val mDeptList = ArrayList<CommonHeadquartersBranchOfficeBean>()

    override fun getViewModel(): InformationListViewModel {
        return InformationListViewModel()
    }

    /**
     * The dialog shows the staff member's name, and the confirm button calls deleteStaff with the
     * id and "-1" unchanged.
     */
    private var mAdapter = InformationListAdapter(this) { position: Int ->
        val bean = contentItems[position] as StaffInformationBean
        ZXDialogUtil.showYesNoDialog(this, "删除！", "是否要删除 姓名:${bean.userName.orEmpty()} 的员工信息?", "确定", "取消", { dia, _ ->
            vm.deleteStaff(bean.id.orEmpty(), "-1")
            dia.dismiss()
        }, { dia, _ ->
            dia.dismiss()
        }, false)
    }

    override fun initData(bundle: Bundle?) {
        // The department request goes out after the base setup, so the drawer only exists once
        // that response arrives.
        super.initData(bundle)
        vm.deptList()
    }

    override fun addSubscriptions() {
        observeList(StaffInformationBean::class.java, success = { showList(it.data) }, fail = { showError(it.code, it.msg) })

        // On failure the drawer is built with an empty list, so the name, post and date filters
        // still work.
        observeList(CommonHeadquartersBranchOfficeBean::class.java, success = { showDrawerData(it.data ?: ArrayList()) }, fail = { showDrawerData(ArrayList()) })

        // String results come from deleteStaff. On success the list is refreshed and the loading
        // dialog is closed.
        observe(String::class.java, success = {
            "删除成功".show()
            showStatusLoading()
            loadData()
            dissLoadingDialog()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = {

            showLoadingDialog("正在删除")
        })
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        // With no filters set, the map holds seven empty strings plus the offset and limit, and it
        // is sent unchanged.
        val map = arrayMapOf<String, Any>(
                Pair("userName", mName),
                Pair("deptId", mDepartment),
                Pair("job", mPost),
                Pair("hireDateStart", mEntryStartDate),
                Pair("hireDateEnd", mEntryEndDate),
                Pair("termDateStart", mLeaveStartDate),
                Pair("termDateEnd", mLeaveEndDate),
                Pair("pageNum", offset),
                Pair("pageSize", limit)
        )
        vm.getStaffList(map)
    }

    override fun settingTitleText() = R.string.string_staff_information

    // 筛选类型：1 员工姓名，2 部门，3 职位，4 入职日期，5 离职日期
    override fun btnSure(sureItems: List<DisplayableItem>) {
        // All fields are cleared first, so a filter missing from sureItems ends up empty instead
        // of keeping its old value.
        mName = ""
        mDepartment = ""
        mPost = ""
        mEntryStartDate = ""
        mEntryEndDate = ""
        mLeaveStartDate = ""
        mLeaveEndDate = ""
        // Items are applied in order, so a later item overwrites an earlier one. mDepartment can
        // come from an edit of type 2 or from a DrawerContentBean, whichever comes last.
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> {
                    when (it.type) {
                        1 -> {
                            mName = it.content
                        }

                        2 -> {
                            mDepartment = it.content
                        }
                        3 -> {
                            mPost = it.content
                        }
                    }
                }
                is DrawerDateChooseBean -> {
                    when (it.type) {
                        4 -> {
                            mEntryStartDate = it.startDate
                            mEntryEndDate = it.endDate
                        }
                        5 -> {
                            mLeaveStartDate = it.startDate
                            mLeaveEndDate = it.endDate
                        }
                    }
                }
                is DrawerContentBean -> {
                    // The type is not checked, so any DrawerContentBean sets the department id.
                    // Choosing "全部" sends StaffInformationFiltrate.TOTAL as deptId.
                    mDepartment = it.id
                }
            }
        }
    }

    private fun showDrawerData(deptList: List<CommonHeadquartersBranchOfficeBean>) {
        // The list is cleared before adding, so a repeated response replaces the departments
        // instead of adding duplicates.
        mDeptList.clear()
        mDeptList.addAll(deptList)
        // Each title shares its type number with the input below it, and btnSure uses those
        // numbers to map inputs to fields. No DrawerEditBean of type 2 is added, so type 2 is only
        // set through department entries.
        initializeDrawerData { mItems ->
            mItems.add(DrawerTitleBean(1, "员工姓名", false, false))
            mItems.add(DrawerEditBean(1, "", "请输入"))
            mItems.add(DrawerTitleBean(3, "职位", false, false))
            mItems.add(DrawerEditBean(3, "", "请输入"))
            mItems.add(DrawerTitleBean(4, "入职日期", false, false))
            mItems.add(DrawerDateChooseBean(4, "", ""))
            mItems.add(DrawerTitleBean(5, "离职日期", false, false))
            mItems.add(DrawerDateChooseBean(5, "", ""))
            mItems.add(DrawerTitleBean(2, "部门"))
            // The "全部" entry is the only department entry built with true as its last argument.
            mItems.add(DrawerContentBean(2, StaffInformationFiltrate.TOTAL, "全部", true))
            mDeptList.forEach {
                // A department with a null id gets an empty id, so choosing it sends an empty
                // deptId.
                mItems.add(DrawerContentBean(2, it.id.orEmpty(), it.deptName, false))
            }
        }
    }
}
