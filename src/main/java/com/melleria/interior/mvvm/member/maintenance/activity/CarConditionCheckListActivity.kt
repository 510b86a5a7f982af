/*
 * Shows a paged, filterable list of car condition check records, with payment and refund actions
 * on each row. A side drawer collects member id, date range, status, payment type and report type.
 * btnSure copies the confirmed choices into fields, and loadData turns them into the query map for
 * vm.getList. Row button taps reach the adapter callback with a tag string, which starts
 * order-status, refund-query or refund-apply calls on the view model. Results return through the
 * observers registered in addSubscriptions, told apart by flag, and refund results update the
 * matching row in place through changeStatus.
 */
package com.melleria.interior.mvvm.member.maintenance.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.arrayMapOf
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
import com.melleria.interior.mvvm.member.maintenance.adapter.CarConditionCheckListAdapter
import com.melleria.interior.mvvm.member.maintenance.viewModel.CarConditionCheckListViewModel
import com.melleria.interior.mvvm.member.mode.recycle.LemonCheckCarConditionBean
import com.melleria.interior.mvvm.member.mode.response.MaintenanceOrderDetailResponse
import com.melleria.interior.mvvm.webview.activity.WebViewActivity
import com.melleria.interior.util.MaintenanceCheckFiltrate
import com.zx.zxutils.util.ZXDialogUtil

class CarConditionCheckListActivity : RecyclerDrawerActivity<CarConditionCheckListViewModel>() {
    /**
     * The callback gets the tapped row's position in contentItems and the button tag. The row is
     * cast to LemonCheckCarConditionBean, so contentItems must hold only that type. A tag not
     * listed below does nothing.
     */
    private val mAdapter = CarConditionCheckListAdapter(this) { position, tag ->
        val bean = contentItems[position] as LemonCheckCarConditionBean
        when (tag) {
            "300000011001" -> {
                //支付状态查询
                vm.checkOrderStatus(bean.payno, bean.type)
            }

            "300000011002" -> {
                //支付完成
                vm.checkOrderStatus(bean.payno, bean.type)
            }

            "300000011003" -> {
                //退款状态查询
                vm.checkRefundProgress(
                    payNo = bean.payno,
                    flag = FLAG_CHECK_REFUND,
                    type = bean.type
                )
            }

            "300000011004" -> {
                //申请退款
                ZXDialogUtil.showYesNoDialog(
                    this@CarConditionCheckListActivity,
                    "退款申请",
                    "是否给【姓名:${bean.memberName ?: ""}】 【ID:${bean.memberId ?: ""}】的会员进行维保查询退款申请",
                    "是的",
                    "不是",
                    { dialog, _ ->
                        vm.applyRefund(
                            payNo = bean.payno,
                            flag = FLAG_APPLY_REFUND,
                            type = bean.type
                        )
                        // The dialog closes as soon as the request starts; the outcome arrives
                        // through the observer registered with FLAG_APPLY_REFUND.
                        dialog.dismiss()
                    },
                    { dialog, _ ->
                        dialog.dismiss()
                    }
                )
            }
        }
    }

    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, CarConditionCheckListActivity::class.java)
        }

        /**
         * Both refund requests return String data, so these flags are what route each result to
         * its own observer in addSubscriptions; the two values must stay distinct.
         */
        private const val FLAG_CHECK_REFUND = 2
        private const val FLAG_APPLY_REFUND = 1
    }

    /**
     * "-100" marks "no option chosen" here and in mStatus and mType. loadData sends it as an empty
     * string, and initData passes it to drawerContentList as the current selection.
     */
    private var mPayType = "-100"//支付方式
    private var mStatus = "-100"//支付状态
    private var mStartTime = ""//开始时间
    private var mEndTime = ""//结束时间
    private var mMemberId = ""//会员id
    private var mType = "-100"//报告类型

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The first number on each drawer item is its group: 1 member id, 2 recharge date range, 3
        // status, 4 payment type, 5 report type. btnSure relies on 3, 4 and 5 to tell the
        // DrawerContentBean groups apart.
        initializeDrawerData { it.run {
            add(DrawerTitleBean(1, "会员ID", isCanClick = false))
            add(DrawerEditBean(1))
            add(DrawerTitleBean(2, "充值时间", isCanClick = false))
            add(DrawerDateChooseBean(2, "", ""))
            add(DrawerTitleBean(3, "状态", isCanClick = true))
            drawerContentList(
                this,
                3,
                MaintenanceCheckFiltrate.MEMBER_CHECK_PAY_STATUS_TEXT,
                mStatus
            )
            add(DrawerTitleBean(4, "支付方式", isCanClick = true))
            drawerContentList(this, 4, MaintenanceCheckFiltrate.MEMBER_PAY_TYPE_TEXT, mPayType)
            add(DrawerTitleBean(5, "报告类型", isCanClick = true))
            drawerContentList(this, 5, MaintenanceCheckFiltrate.MEMBER_REPORT_TEXT, mType)
        } }
    }

    override fun settingTitleText(): Int = R.string.string_car_history_report_list
    override fun getViewModel(): CarConditionCheckListViewModel {
        return CarConditionCheckListViewModel()
    }

    override fun addSubscriptions() {
        observeList<LemonCheckCarConditionBean>(
            success = {
                showList(it.data)
            },
            fail = {
                showError(it.code, it.msg)
            }
        )

        // apply returns the data itself, so the "未获取到报告" toast shows only when data is null. A
        // null reportPath still opens WebViewActivity, with an empty path.
        observe<MaintenanceOrderDetailResponse>(
            success = {
                it.data?.apply {
                    launchActivity(WebViewActivity.newInstance(this@CarConditionCheckListActivity,reportPath?:""))
                } ?: "未获取到报告".show()
                dissLoadingDialog()
            },
            fail = {
                it.msg?.show()
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("获取报告中")
            }
        )

        //申请退款
        observe(String::class.java,
            success = {
                "申请成功".show()
                it.data?.apply {
                    // The returned data is used as the pay number of the refunded row, and that
                    // row's status is set to "4".
                    changeStatus(this, "4")
                }
                dissLoadingDialog()
            },
            fail = {
                it.msg?.show()
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("正在申请...")
            },
            flag = FLAG_APPLY_REFUND
        )

        //退款状态查询
        observe(String::class.java,
            success = {
                "已退款".show()
                it.data?.apply {
                    // Same lookup as the apply-refund result, but the matching row's status is set
                    // to "5".
                    changeStatus(this, "5")
                }
                dissLoadingDialog()
            },
            fail = {
                it.msg?.show()
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("正在查询退款进度")
            },
            flag = FLAG_CHECK_REFUND
        )
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        // limit and offset come from the base paging. The map is rebuilt on each load, so it
        // always reflects the values from the latest btnSure. For example, mStatus "-100" is sent
        // as status "".
        vm.getList(
            arrayMapOf(
                "payType" to if (mPayType == "-100") "" else mPayType,
                "status" to if (mStatus == "-100") "" else mStatus,
                "startTime" to mStartTime,
                "endTime" to mEndTime,
                "memberId" to mMemberId,
                "type" to if (mType == "-100") "" else mType,
                "limit" to limit,
                "offset" to offset
            )
        )
    }

    /**
     * Every filter is reset first, so a group the user left empty is cleared instead of keeping
     * its old value. Each confirmed item then overwrites its own field, and items of other types
     * are ignored.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mPayType = "-100"
        mStatus = "-100"
        mType = "-100"
        mStartTime = ""
        mEndTime = ""
        mMemberId = ""
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> {
                    mMemberId = it.content
                }

                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }

                is DrawerContentBean -> {
                    // type is the group number assigned in initData, and id is the chosen option's
                    // value. A DrawerContentBean from any other group changes nothing.
                    when (it.type) {
                        3 -> {
                            mStatus = it.id
                        }

                        4 -> {
                            mPayType = it.id
                        }

                        5 -> {
                            mType = it.id
                        }
                    }
                }

                else -> {

                }
            }
        }
    }

    /**
     * Scans every row and, for each row whose payno matches, sets the status and re-runs the
     * bean's initData. index ends at the last match, so if pay numbers repeat, only that last row
     * is redrawn. With no match, index stays -1 and no row is notified.
     */
    private fun changeStatus(payNo: String, status: String) {
        var index = -1
        contentItems.forEachIndexed { i, item ->
            (item as LemonCheckCarConditionBean).let {
                if (it.payno == payNo) {
                    it.status = status
                    it.initData()
                    index = i
                }
            }
        }
        if (index in 0 until contentItems.size) {
            mAdapter.notifyItemChanged(index)
        }
    }
}
