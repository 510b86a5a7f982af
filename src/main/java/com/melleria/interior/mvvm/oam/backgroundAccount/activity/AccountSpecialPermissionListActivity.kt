/*
 * Lists special-permission applications in a paged recycler with a filter drawer, and sends each
 * row's button clicks to another screen or to a cancel request. initData builds the drawer's
 * applicant and date groups and asks the view model for status options. When those options arrive,
 * addSubscriptions appends a status group to the drawer. btnSure copies the drawer's selections
 * into the query fields, and loadData turns those fields into the request parameters for
 * vm.getList. A successful cancel, or an event carrying reloadData's tag, resets paging and
 * reloads the list.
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
import com.melleria.interior.mvvm.oam.backgroundAccount.adapter.AccountSpecialPermissionAdapter
import com.melleria.interior.mvvm.oam.backgroundAccount.viewmodel.AccountSpecialPermissionApplicantListViewModel
import com.melleria.interior.mvvm.oam.mode.recycle.AccountSpecialPermissionApplicantBean
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 特殊权限列表页面
 */
class AccountSpecialPermissionListActivity : RecyclerDrawerActivity<AccountSpecialPermissionApplicantListViewModel>() {


    //列表按钮点击：根据按钮编码跳转或作废
    private var mAdapter = AccountSpecialPermissionAdapter(this) { position, flag ->
        val item = contentItems[position] as AccountSpecialPermissionApplicantBean
        // The adapter reports the row position and a button code, and each code leads to one
        // action. Any code not listed here does nothing.
        when (flag) {
            "400000004002002" -> {
                // This branch and the next open the same screen for the row's id and differ only
                // in the integer passed: 3 here, 2 below.
                launchActivity(AccountSpecialPermissionActivity.newInstance(this@AccountSpecialPermissionListActivity, 3, item.id))
            }
            "400000004002003" -> {
                launchActivity(AccountSpecialPermissionActivity.newInstance(this@AccountSpecialPermissionListActivity, 2, item.id))
            }
            "400000004002004" -> {
                // Cancelling asks for confirmation first. If the row has no title, the message
                // shows empty brackets.
                ZXDialogUtil.showYesNoDialog(this@AccountSpecialPermissionListActivity, "", "是否要作废标题为【${item.title ?: ""}】的单据", "作废", "取消", { dialog, _ ->
                    vm.cancel(item.id ?: "")
                    // The cancel result arrives through the String observer in addSubscriptions,
                    // which shows the loading dialog while the request runs and dismisses it when
                    // the request ends.
                    dialog.dismiss()
                }, { dialog, _ ->
                    dialog.dismiss()
                })
            }
            "400000004002005" -> {
                // Passes the same "13" that initData sends to vm.getStatus.
                launchActivity(OAAuditRecordActivity.newInstance(this@AccountSpecialPermissionListActivity, item.id, "13"))
            }
        }
    }
    //模糊查询条件 对应参数
    private var mInputText = ""
    /**
     * The start and end dates come from the drawer's date chooser. While unset they stay empty
     * strings and are still sent.
     */
    private var mStartTime = ""
    private var mEndTime = ""
    //状态的查询条件
    private var mStatus = "-100"//初始化的状态(-100是全部状态)
    /**
     * This is the chosen status entry's content, which is sent only when mStatus is not "-100".
     */
    private var mStatusStr = ""


    companion object {
        /**
         * The intent carries no extras, so the list opens with the default filters.
         */
        fun newInstance(mActivity: FragmentActivity): Intent {
            val mIntent = Intent(mActivity, AccountSpecialPermissionListActivity::class.java)
            return mIntent
        }
    }

    override fun getViewModel(): AccountSpecialPermissionApplicantListViewModel = AccountSpecialPermissionApplicantListViewModel()

    override fun settingTitleText(): Int = R.string.string_account_special_permission_applicant

    override fun isShowPlus(): Boolean = true

    override fun onPlusClick() {
        // Unlike the row actions, this opens the screen without a row id.
        launchActivity(AccountSpecialPermissionActivity.newInstance(this))
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The first number of each bean ties a title to its content. The status group added later
        // uses 4.
        initializeDrawerData {
            it.add(DrawerTitleBean(1, "申请人", false, false)) //第一组标题
            it.add(DrawerEditBean(1, "", "请输入申请人姓名")) //第一组
            it.add(DrawerTitleBean(2, "申请时间", false, false)) //第二组标题
            it.add(DrawerDateChooseBean(2, "", "")) //第二组
        }
        // If the returned status list is empty, the status observer returns early and the drawer
        // gets no status group.
        vm.getStatus("13")
    }

    override fun addSubscriptions() {
        //绑定申请人列表
        observeList(AccountSpecialPermissionApplicantBean::class.java, success = {
            showList(it.data)
        }, fail = {
            showError(it.msg)
        })
        //绑定状态列表
        observeList(ReceiptsStatusBean::class.java, success = {
            if (it.data.isNullOrEmpty()) return@observeList
            val list = ArrayList<DisplayableItem>()
            list.add(DrawerTitleBean(4, "状态"))  //第四组标题
            list.add(DrawerContentBean(4, "-100", "全部", true)) //手动添加全部的状态
            it.data?.forEach { bean ->
                list.add(DrawerContentBean(4, bean.codeNumber ?: "", bean.codeName, false))
            }
            additionDrawerData(list)
        })
        // String results here are the cancel call. Loading shows the loading dialog, and both
        // success and failure dismiss it.
        observe(String::class.java, null, false, success = {
            "作废成功".show()
            reloadData(it.data)
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在作废")
        }, fail = {
            dissLoadingDialog()
            it.msg?.show()
        })
    }

    override fun loadData() {
        var mLimitOffsetArrayMap = getLimitOffsetArrayMap()
        mLimitOffsetArrayMap.put("applicant", mInputText)
        mLimitOffsetArrayMap.put("startTime", mStartTime)
        mLimitOffsetArrayMap.put("endTime", mEndTime)
        // Picking "全部" leaves mStatus at "-100", so statusStr is left out of the request. Any
        // other entry sends its content as statusStr.
        if (mStatus != "-100") {//-100是全部状态 当不等于这个值的时候就添加value
            mLimitOffsetArrayMap.put("statusStr", mStatusStr)
        }
        vm.getList(mLimitOffsetArrayMap)
    }

    override fun getAdapter(): BaseAdapter = mAdapter


    /**
     * Every filter is reset first, so a group with no item in sureItems falls back to empty
     * strings or "-100". If several items of one type are present, the last one wins.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mInputText = ""
        mStartTime = ""
        mEndTime = ""
        mStatus = "-100"
        mStatusStr = ""
        sureItems.forEach {
            if (it is DrawerEditBean) {
                mInputText = it.content
            } else if (it is DrawerDateChooseBean) {
                mStartTime = it.startDate
                mEndTime = it.endDate
            } else if (it is DrawerContentBean) {
                mStatus = it.id
                mStatusStr = it.content ?: ""
            }
        }
    }

    /**
     * 根据记录更新视图
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "oaManagerReceiptsApplicant")
    fun reloadData(id: String?) {
        // Resetting the offset first makes the reload start from the first page instead of
        // appending to the current one.
        resetOffset()
        showStatusLoading()
        loadData()
    }

}
