/*
 * Shows a paged, filterable list of member contracts and lets the user act on each row. The
 * adapter callback turns a row's operation code into one of three actions: opening the contract
 * screen, requesting a signing link, or sending a cancel request through the view model after
 * confirmation. Filters applied in the drawer are kept in four fields, and loadData copies them
 * into the request map on every load. addSubscriptions wires three result streams: the list
 * itself, the cancel result, and the contract detail, whose link opens in a web view.
 */
package com.melleria.interior.mvvm.member.activity.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.member.activity.adapter.MemberActivityContractAdapter
import com.melleria.interior.mvvm.member.activity.viewmodel.MemberActivityContractListViewModel
import com.melleria.interior.mvvm.member.mode.recycle.MemberActivityContractListBean
import com.melleria.interior.mvvm.member.mode.response.MemberActivityContractResponse
import com.melleria.interior.mvvm.webview.activity.WebViewActivity
import com.melleria.interior.util.MemberActivityFiltrate
import com.zx.zxutils.util.ZXDialogUtil

/**
 * 会员合同列表界面
 */
class MemberActivityContractListActivity : RecyclerDrawerActivity<MemberActivityContractListViewModel>() {

    /**
     * The operation is matched as an exact string, and any code other than the three below is
     * ignored. The link request sends an empty id when the row's id is null.
     */
    private val mAdapter = MemberActivityContractAdapter(this) { bean, operation ->
        when (operation) {
            "300000034001" -> //发起合同
                launchActivity(
                    MemberActivityContractActivity.newInstance(
                        this,
                        bean.memberId, bean.memberName, bean.id, 3
                    )
                )
            "300000034002" -> //获取合同链接
                vm.getDetail(bean.id ?: "")
            "300000034003" -> //作废合同
                cancelReceipts(bean)
        }
    }

    private var mMember = ""
    private var mStartTime = ""
    private var mEndTime = ""
    /**
     * "-100" marks no status filter. It is also the preselected value handed to the drawer's
     * status list.
     */
    private var mStatus = "-100"

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        // Starts from the base class's paging map and adds the filter fields, so every page
        // request uses the filters last applied, including the reload after a cancel. For example,
        // mStatus "-100" is sent as status "", while any id chosen in the drawer is sent
        // unchanged.
        getLimitOffsetArrayMap().apply {
            put("member", mMember)
            put("startTime", mStartTime)
            put("endTime", mEndTime)
            put("status", if (mStatus == "-100") "" else mStatus)
        }.run { vm.getList(this) }
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // All four fields are reset first, so a filter missing from sureItems reverts to
        // unfiltered instead of keeping its old value. Items are matched by type, so a later item
        // of the same type overwrites an earlier one.
        mMember = ""
        mStartTime = ""
        mEndTime = ""
        mStatus = "-100"
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> mMember = it.content
                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }
                is DrawerContentBean -> mStatus = it.id
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Each title shares a group number with its input: 1 for member text, 2 for the date range
        // and 3 for status. The status options are built from the contract status text table, with
        // mStatus as the current choice.
        initializeDrawerData { mItems ->
            //设置筛选的头信息
            mItems.add(DrawerTitleBean(1, "会员ID/会员名称", isCanClick = false))
            mItems.add(DrawerEditBean(1, "", hint = "请输入"))
            mItems.add(DrawerTitleBean(2, "合同发起时间", isCanClick = false))
            mItems.add(DrawerDateChooseBean(2, "", ""))
            mItems.add(DrawerTitleBean(3, "状态"))
            drawerContentList(mItems, 3, MemberActivityFiltrate.CONTRACT_STATUS_TEXT, mStatus)
        }
    }

    override fun getViewModel(): MemberActivityContractListViewModel =
        MemberActivityContractListViewModel()

    /**
     * On a successful cancel, the offset is reset and the loading state shown before loadData
     * runs, so the list reloads from its first page with the current filters. Both the cancel and
     * link observers close the loading dialog whether they succeed or fail.
     */
    override fun addSubscriptions() {
        observeList(
            MemberActivityContractListBean::class.java,
            success = {
                showList(it.data)
            },
            fail = {
                showError(it.code, it.msg)
            })

        //监听作废回调
        observe(String::class.java,
            success = {
                show("操作成功")
                resetOffset()
                showStatusLoading()
                loadData()
                dissLoadingDialog()
            },
            fail = {
                it.msg?.apply {
                    show(this)
                }
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("作废中")
            }
        )

        //监听获取链接的回调
        observe(MemberActivityContractResponse::class.java,
            success = {
                if (it.data?.sigUrl.isNullOrEmpty()) {
                    // Reached when data is null or sigUrl is null or empty, so no web view is
                    // opened.
                    show("没有获取到合同数据，请联系技术部")
                } else {
                    // Reached only with a non-empty sigUrl, which becomes the page loaded by the
                    // web view screen.
                    WebViewActivity.newInstance(
                        this,
                        it.data?.sigUrl ?: ""
                    ).run {
                        launchActivity(this)
                    }
                }
                dissLoadingDialog()
            },
            fail = {
                it.msg?.apply {
                    show(this)
                }
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("获取中")
            }
        )
    }

    override fun getTitleText(): String {
        return "会员合同列表"
    }

    /**
     * 合同作废
     */
    private fun cancelReceipts(bean: MemberActivityContractListBean) {
        // Only the confirm button sends the cancel request, and both buttons dismiss the dialog.
        // The outcome arrives through the String observer in addSubscriptions.
        ZXDialogUtil.showYesNoDialog(
            this,
            "合同作废",
            "是否作废此合同?",
            "确认",
            "取消",
            { dialog, _ ->
                vm.cancel(bean.id)
                dialog.dismiss()
            },
            { dialog, _ -> dialog.dismiss() }
        )
    }

    companion object {
        /**
         * The intent carries no extras, so the screen opens with all filters unset.
         */
        fun newInstance(activity: Activity): Intent =
            Intent(activity, MemberActivityContractListActivity::class.java)
    }
}
