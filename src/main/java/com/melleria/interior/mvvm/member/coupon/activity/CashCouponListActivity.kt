/*
 * Lists cash coupons in pages and filters them through a side drawer. initData builds the drawer
 * groups, btnSure copies the chosen values into the filter fields, and loadData turns those fields
 * into the request map. Two observers handle the result of each request. The list observer fills
 * the screen, and the String observer marks a deleted coupon in place. A refresh can also be
 * triggered from outside through the event-bus tag cashCouponListRefresh.
 */
package com.melleria.interior.mvvm.member.coupon.activity

import android.content.Intent
import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.CashCouponBean
import com.melleria.interior.mode.bean.response.CashCouponListResponse
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.member.coupon.adapter.CashCouponListAdapter
import com.melleria.interior.mvvm.member.coupon.viewmodel.CashCouponListViewModel
import com.melleria.interior.util.CashCouponFiltrate
import com.zx.zxutils.util.ZXDialogUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class CashCouponListActivity : RecyclerDrawerActivity<CashCouponListViewModel>() {

    companion object {
        fun newInstance(mActivity: FragmentActivity): Intent {
            return Intent(mActivity, CashCouponListActivity::class.java)
        }
    }

    private var mMember: String = ""       // 客户姓名/ID
    private var mBeginTime: String = ""    // 开始时间
    private var mEndTime: String = ""      // 结束时间
    /**
     * "-100" means no choice was made for the filter. loadData then leaves its key out, and
     * btnSure resets the filter to this value.
     */
    private var mActiveType: String = "-100"    // 获取方式
    private var mStatus: String = "-100"        // 优惠卷状态
    private var mActiveKind: String = "-100"    // 优惠卷类型

    /**
     * The click callback receives a position in contentItems and asks for confirmation before
     * deleting. A null id is sent as an empty string.
     */
    private val mAdapter = CashCouponListAdapter(this) {
        val bean = contentItems[it] as CashCouponBean
        val typeText = bean.typeText
        val data1 = bean.data1 ?: ""
        val memberName = bean.memberName ?: ""
        ZXDialogUtil.showYesNoDialog(this,
            typeText,
            "是否要删除编号为 $data1 属于 $memberName 的${bean.typeText}",
            "是的",
            "不是",
            { dialog, _ ->
                vm.delete(bean.id ?: "")
                // The delete result comes back through the String observer in addSubscriptions.
                dialog.dismiss()
            },
            { dialog, _ ->
                dialog.dismiss()
            })
    }

    override fun getViewModel(): CashCouponListViewModel = CashCouponListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Each group number pairs a title with its content. The numbers 3, 4 and 5 are the same
        // type values that btnSure switches on. Each content list is seeded with "-100", the same
        // no-filter value the fields use.
        initializeDrawerData {
            it.add(DrawerTitleBean(1, "客户姓名/ID", isCanClick = false))
            it.add(DrawerEditBean(1, "", "请输入客户姓名/ID"))
            it.add(DrawerTitleBean(2, "创建时间", isCanClick = false))
            it.add(DrawerDateChooseBean(2, "", ""))
            it.add(DrawerTitleBean(5, "代金券类型"))
            drawerContentList(it, 5, CashCouponFiltrate.COUPON_ACTIVE_KIND_TEXT, "-100")
            it.add(DrawerTitleBean(3, "获取方式"))
            drawerContentList(it, 3, CashCouponFiltrate.COUPON_ACCESS_TEXT, "-100")
            it.add(DrawerTitleBean(4, "状态"))
            drawerContentList(it, 4, CashCouponFiltrate.STATUS_TEXT, "-100")
        }
    }

    override fun settingTitleText(): Int = R.string.string_cash_coupon

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun addSubscriptions() {
        // A successful response shows the rows and sets whether the plus button is shown. A
        // failure shows the server's message.
        observe(CashCouponListResponse::class.java, success = {
            it.data?.let { response ->
                showList(response.rows)
                settingShowPlus(response.isShowPlus)
            }
        }, fail = {
            showError(it.msg)
        })
        // it.data carries the deleted id. The matching coupon stays in the list, marked with
        // status "-1", and only its row is redrawn.
        observe(String::class.java, success = {
            "删除成功".show()
            var moveIndex = -1
            contentItems.forEachIndexed { index, item ->
                if (item is CashCouponBean) {
                    // For example, if id "A" sits at index 2, that bean gets status "-1", initData
                    // runs on it again, and moveIndex becomes 2.
                    if (item.id == it.data) {
                        item.status = "-1"
                        item.initData()
                        moveIndex = index
                    }
                }
                // moveIndex starts at -1, so no row is notified before a match is found.
                if (moveIndex in 0 until contentItems.size) {
                    mAdapter.notifyItemChanged(moveIndex)
                }
            }
            dissLoadingDialog()
        }, fail = {
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在删除")
        })
    }

    override fun onPlusClick() {
        launchActivity(CashCouponActivity.newInstance(this, null, "", "", 2))
    }

    /**
     * limit and offset come from the base class's paging. member, beginTime and endTime are always
     * sent, even when empty. For example, if only status "1" is chosen, the map holds limit,
     * offset, member, beginTime, endTime and status.
     */
    override fun loadData() {
        val map = ArrayMap<String, Any>()
        map["limit"] = limit
        map["offset"] = offset
        map["member"] = mMember
        map["beginTime"] = mBeginTime
        map["endTime"] = mEndTime
        if (mStatus != "-100") {
            map["status"] = mStatus
        }
        if (mActiveType != "-100") {
            map["activeType"] = mActiveType
        }
        if (mActiveKind != "-100") {
            map["activeKind"] = mActiveKind
        }
        vm.getList(map)
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Every field is reset first, so a filter cleared in the drawer does not carry over from
        // the last confirmation.
        mMember = ""
        mBeginTime = ""
        mEndTime = ""
        mActiveType = "-100"
        mStatus = "-100"
        mActiveKind = "-100"
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> {
                    mMember = it.content
                }
                is DrawerDateChooseBean -> {
                    mBeginTime = it.startDate
                    mEndTime = it.endDate
                }
                is DrawerContentBean -> {
                    // Type 5 sets activeKind, 3 sets activeType and 4 sets status, matching the
                    // group numbers set up in initData.
                    when (it.type) {
                        5 -> {
                            mActiveKind = it.id
                        }
                        3 -> {
                            mActiveType = it.id
                        }
                        4 -> {
                            mStatus = it.id
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread and restarts at the first page with the current filters kept.
     */
    @Subscriber(tag = "cashCouponListRefresh", mode = ThreadMode.MAIN)
    fun refreshList(tag: String) {
        resetOffset()
        showStatusLoading()
        loadData()
    }
}
