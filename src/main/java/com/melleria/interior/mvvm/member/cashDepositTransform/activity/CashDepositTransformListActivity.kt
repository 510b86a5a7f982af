/*
 * Shows a filterable, paged list of cash deposit transform records and lets the user cancel one
 * after confirming. The drawer built in initData gives four filter groups: groups 3 and 4 come
 * back in btnSure as DrawerContentBean types. btnSure stores the chosen values in the m-fields,
 * and loadData turns them into request parameters for vm.getList. The adapter's cancel callback
 * runs vm.cancel. The String observer then reports the result and calls refreshData, which also
 * runs when a "receiptsChange" event arrives.
 */
package com.melleria.interior.mvvm.member.cashDepositTransform.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.member.cashDepositTransform.adapter.CashDepositTransformAdapter
import com.melleria.interior.mvvm.member.cashDepositTransform.viewModel.CashDepositTransformListViewModel
import com.melleria.interior.mvvm.member.mode.recycle.CashDepositTransformBean
import com.melleria.interior.util.CashDepositTransformFiltrate
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 *
 * Describe :保证金转换列表页
 */
class CashDepositTransformListActivity : RecyclerDrawerActivity<CashDepositTransformListViewModel>() {
    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, CashDepositTransformListActivity::class.java)
        }
    }

    /**
     * 适配器
     */
    private val mAdapter = CashDepositTransformAdapter(this) {
        /**
         * 作废单子
         */
        val item = contentItems[it] as CashDepositTransformBean
        // Null name or ID falls back to an empty string, so the prompt never shows the text
        // "null".
        val memberName = item.memberName ?: ""
        val memberId = item.memberId ?: ""
        // Only the "是的" handler calls vm.cancel; both handlers just dismiss the dialog otherwise.
        ZXDialogUtil.showYesNoDialog(
            this,
            "作废",
            "是否要作废【姓名:${memberName}】  【ID:${memberId}】的单据?",
            "是的",
            "不是",
            { dialog, which ->
                vm.cancel(item.id)
                dialog.dismiss()
            },
            { dialog, which -> dialog.dismiss() }
        )
    }

    override fun getViewModel(): CashDepositTransformListViewModel {
        return CashDepositTransformListViewModel()
    }

    /**
     * 筛选条件输入框内容
     */
    private var mInputText: String = ""

    /**
     * 筛选条件 申请时间段
     */
    private var mStartTime: String = ""
    private var mEndTime: String = ""

    /**
     * 筛选条件 单子类型
     */
    private var mKind: String = "-100"

    /**
     * 筛选条件 状态
     */
    private var mStatus: String = "-100"

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The first argument of each title bean is its group number, and btnSure keys on it: 3 is
        // the kind list and 4 is the status list.
        initializeDrawerData { mItems ->
            //设置筛选框
            val string = getString(R.string.string_member_id)
            mItems.add(DrawerTitleBean(1, string, false, false))
            mItems.add(DrawerEditBean(1, content = getString(R.string.string_member_id_input)))
            mItems.add(DrawerTitleBean(2, "申请时间", false, false))
            mItems.add(DrawerDateChooseBean(2, "", ""))
            mItems.add(DrawerTitleBean(3, "单据类型"))
            // Fills group 3 from CashDepositTransformFiltrate.KIND_TEXT, with mKind as the current
            // choice, which defaults to "-100".
            drawerContentList(
                mItems,
                3,
                CashDepositTransformFiltrate.KIND_TEXT,
                mKind
            )
            mItems.add(DrawerTitleBean(4, "状态"))
            drawerContentList(
                mItems,
                4,
                CashDepositTransformFiltrate.STATUS_TEXT,
                mStatus
            )
        }
    }

    override fun addSubscriptions() {
        observeList(CashDepositTransformBean::class.java, null, false, {
            //请求成功 显示列表数据
            showList(it.data)
        }, {
            //请求错误
            showError(it.code, it.msg)
        })
        // Handles the cancel request. The third handler shows the "正在作废" loading dialog, and both
        // the success and error handlers close it. A success also reloads the list from the start.
        observe(String::class.java, null, false, {
            show("作废成功")
            refreshData("")
            dissLoadingDialog()
        }, {
            it.msg?.run { show(this) }
            dissLoadingDialog()
        }, {
            showLoadingDialog("正在作废")
        })
    }

    override fun getTitleText(): String {
        return "保证金转换"
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        val map = limitOffsetArrayMap
        map["member"] = mInputText
        map["startTime"] = mStartTime
        map["endTime"] = mEndTime
        // "-100" is the default for kind and status and is sent as an empty string. For example,
        // if no kind is picked the request carries kind="".
        map["kind"] = if (mKind == "-100") "" else mKind
        map["status"] = if (mStatus == "-100") "" else mStatus
        vm.getList(map)
    }

    //确定按钮
    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Every filter is reset before reading the drawer items, so a group missing from sureItems
        // goes back to its default instead of keeping an old value.
        mInputText = ""
        mStartTime = ""
        mEndTime = ""
        mKind = "-100"
        mStatus = "-100"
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
                    // Only types 3 and 4 are mapped; a content bean of any other type is ignored.
                    when (it.type) {
                        3 -> mKind = it.id
                        4 -> mStatus = it.id
                    }
                }
            }
        }
    }

    /**
     *收到单子改变的通知 需要刷新列表
     */
    @Subscriber(tag = "receiptsChange", mode = ThreadMode.MAIN)
    fun refreshData(tag: String) {
        // The paging offset is reset before loadData reads limitOffsetArrayMap, so the reload
        // starts from the first page. The cancel observer calls this directly with an empty tag.
        resetOffset()
        showStatusLoading()
        loadData()
    }
}
