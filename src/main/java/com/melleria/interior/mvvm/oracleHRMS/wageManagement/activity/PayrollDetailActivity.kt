/*
 * Shows the logged-in user's payslip for one month as a headline net-pay figure above a list of
 * labelled rows. Control runs from loadData to the view model's getDetail, then to the
 * PayrollResponse observer, then to showContent, which rebuilds mItems and refreshes mAdapter. The
 * isLoading flag links these steps and blocks the month picker while a request is pending. The
 * first request sends an empty month, and the month of the response's end date is then adopted as
 * mMonth.
 */
package com.melleria.interior.mvvm.oracleHRMS.wageManagement.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.itxca.spannablex.spannable
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityPayrollDetailBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.common.adapter.DesignAdapter
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonDateDialog
import com.melleria.interior.mvvm.oracleHRMS.mode.response.PayrollResponse
import com.melleria.interior.mvvm.oracleHRMS.wageManagement.viewModel.PayrollDetailViewModel
import com.melleria.interior.util.DrawableUtil
import com.zx.zxutils.ZXApp
import com.zx.zxutils.util.ZXSystemUtil
import com.zx.zxutils.util.ZXTimeUtil

//工资单活动
class PayrollDetailActivity : InteriorActivity<PayrollDetailViewModel, ActivityPayrollDetailBinding>() {


    /**
     * Set to true in loadData and cleared in both the success and fail callbacks, so the month
     * picker is ignored until the current request ends either way.
     */
    private var isLoading = false
    /**
     * Assigned only in showContent and passed on to the charges screen from onViewClick, so it
     * holds the most recent response.
     */
    private lateinit var mResponse: PayrollResponse
    /**
     * Row clicks arrive here as adapter positions, and the adapter is given the same mItems list
     * in initData, so a position indexes mItems directly.
     */
    private val mAdapter = DesignAdapter(this, { position -> onViewClick(position) }, null, null)
    private val mItems = arrayListOf<DisplayableItem>()
    /**
     * Empty until a month is picked or the first response supplies one; it is also the month value
     * sent with each request.
     */
    private var mMonth = ""
    /**
     * A single dialog instance is reused, and its callback is replaced on every tap of the month
     * label.
     */
    private val dialog = CommonDateDialog.getInstance("选择月份", null, null, false)
    private var userId = ""

    override fun getViewBinding() = ActivityPayrollDetailBinding.inflate(layoutInflater)

    override fun getViewModel() = PayrollDetailViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // The request needs a user ID, so without one the screen closes before any view setup.
        userId = LoginResponse.userId
        if (userId.isEmpty()) {
            show("未获取到当前登录用户ID")
            killMyself()
            return
        }

        with(binding.interiorToolBar) {
            setTitleText("工资单")
            setTitleTextColor(R.color.color_ffffff)
            setBgColor(R.color.color_ff6600)
            setBackIcon(R.drawable.icon_arrow_left_white)
            setOnBackClick { killMyself() }
        }

        mMonth = ""
        binding.payrollMoneyMonth.background = DrawableUtil.payrollMonth()
        showMonth()
        binding.payrollMoneyMonth.clickDelay {
            if (isLoading) return@clickDelay
            // Reloads only when the picked month differs from the current one; re-picking the same
            // month does nothing. The amount is reset to "--" so the old figure is not shown for
            // the new month while loading.
            dialog.setMCallBack {
                if (it != mMonth) {
                    mMonth = it
                    showMonth()
                    showMoney("--")
                    loadData()
                }
            }
            dialog.show(supportFragmentManager, "monthDialog")
        }


        // Retry repeats the request for the month already in mMonth.
        binding.statusView.setOnRetryClickListener { loadData() }
        // Binds the shared list once; later updates come from mutating mItems and notifying the
        // adapter.
        mAdapter.setItems(mItems)
        binding.receiptsEditRecycler.layoutManager = LinearLayoutManager(this)
        binding.receiptsEditRecycler.adapter = mAdapter
        showMoney("--")
        loadData()
    }

    /**
     * isLoading is set before the request so a fast tap on the month label cannot start a second
     * one.
     */
    private fun loadData() {
        isLoading = true
        binding.statusView.showLoading()
        vm.getDetail(userId, mMonth)
    }

    override fun addSubscriptions() {
        // A success with null data is rendered from an empty PayrollResponse, so every row still
        // appears with blank values.
        observe(PayrollResponse::class.java, success = {
            showContent(it.data ?: PayrollResponse())
            isLoading = false
        }, fail = {
            isLoading = false
            binding.statusView.showError(it.msg)
        })
    }

    /**
     * After a re-login, the same month is fetched again.
     */
    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
        loadData()
    }


    private fun onViewClick(position: Int) {
        val item = mItems[position]
        // Rows are matched by key, not position, because the performance row is optional and
        // shifts every later position. Only the attendance deductions row opens another screen.
        if (item is DesignSpinnerBean && item.key == "attendanceDeductions") {
            launchActivity(ChargesDetailActivity.newInstance(this, mResponse))
        }
    }

    /**
     * Builds two lines in white: the amount at 30dp and a fixed caption at 12dp beneath it.
     */
    private fun showMoney(money: String) {
        binding.payrollMoneyText.text = spannable(this) {
            span(money) {
                textAppearance(
                    size = ZXSystemUtil.dp2px(30f),
                    color = ContextCompat.getColor(this@PayrollDetailActivity, R.color.color_ffffff)
                )
            }
            newline()
            span("本月实发工资") {
                textAppearance(
                    size = ZXSystemUtil.dp2px(12f),
                    color = ContextCompat.getColor(this@PayrollDetailActivity, R.color.color_ffffff)
                )
            }
        }
    }

    private fun showMonth() {
        // A month of the form year-dash-month is shown with the dash replaced by the year
        // character and the month character appended. An empty month gives an empty label.
        binding.payrollMoneyMonth.text =
            if (mMonth.isEmpty()) "" else mMonth.replace("-", "年") + "月"
    }


    private fun showContent(data: PayrollResponse) {
        // Each response rebuilds the whole list, so old rows are dropped first.
        mItems.clear()
        mResponse = data
        // Only on the first load, when no month has been picked, the month comes from endTime.
        // Later picks are then compared against the month on screen.
        if (mMonth.isEmpty()) {
            mMonth = ZXTimeUtil.getYearMonth(data.endTime, "yyyy-MM-dd")
            showMonth()
        }

        // A null net salary shows as empty text rather than the "--" placeholder.
        showMoney(data.fsalary ?: "")

        mItems.add(
            DesignTitleTextBean(
                notModifyTitleSpan("开始日期"), "beginTime", data.beginTime
            )
        )
        mItems.add(
            DesignTitleTextBean(
                notModifyTitleSpan("结束日期"), "endTime", data.endTime
            )
        )
        mItems.add(
            DesignTitleTextBean(
                notModifyTitleSpan("应出勤天数"),
                "attendanceDays",
                data.attendanceDays,
                marginTop = 10f
            )
        )
        mItems.add(
            DesignTitleTextBean(
                notModifyTitleSpan("实际出勤天数"),
                "actualDays",
                data.actualDays
            )
        )
        mItems.add(DesignTitleBean("收入项", "", bgColor = R.color.transparent))
        mItems.add(
            DesignTitleTextBean(
                notModifyTitleSpan("基本工资"), "fixedWage", data.fixedWage
            )
        )
        mItems.add(
            DesignTitleTextBean(
                notModifyTitleSpan("全勤奖"), "allWork", data.allWork
            )
        )
        mItems.add(
            DesignTitleTextBean(
                notModifyTitleSpan("津贴"),
                "allowance",
                data.allowance,
                marginTop = 10f
            )
        )
        // The performance row is added only when the value parses to a number above zero. For
        // example, "0", null and "abc" all map to 0.0 and are skipped, while "1500" is shown.
        if ((data.performance?.toDoubleOrNull() ?: 0.0) > 0.0) {
            mItems.add(
                DesignTitleTextBean(
                    notModifyTitleSpan("绩效工资"),
                    "performance",
                    data.performance
                )
            )
        }
        mItems.add(
            DesignTitleTextBean(
                notModifyTitleSpan("加班补助"), "subsidy", data.subsidy
            )
        )
        mItems.add(
            DesignTitleTextBean(
                notModifyTitleSpan("福利费"), "welfare", data.welfare
            )
        )
        mItems.add(
            DesignTitleTextBean(
                notModifyTitleSpan("补发工资"),
                "reissueWage",
                data.reissueWage
            )
        )
        // Subtotals are note rows coloured orange. A null total leaves nothing after the colon.
        mItems.add(DesignNoteBean(spannable("应发工资小计:${data.salary ?: ""}") {
            color(ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff6600))
        }, key = "salary"))

        mItems.add(DesignTitleBean("扣款项", "", bgColor = R.color.transparent))
        mItems.add(
            DesignTitleTextBean(
                notModifyTitleSpan("公司社保承担"),
                "companySecurity",
                data.companySecurity
            )
        )
        mItems.add(
            DesignTitleTextBean(
                notModifyTitleSpan("个人社保承担"),
                "mySecurity",
                data.mySecurity
            )
        )
        // The only spinner row; its key is the one onViewClick checks before opening the charges
        // screen. A null value is shown as "--".
        mItems.add(
            DesignSpinnerBean(
                notModifyTitleSpan("考勤扣款"),
                "attendanceDeductions",
                "",
                data.attendanceDeductions ?: "--", 10f, false
            )
        )
        mItems.add(
            DesignTitleTextBean(
                notModifyTitleSpan("其它扣款"),
                "otherDeductions",
                data.otherDeductions,
                marginTop = 10f
            )
        )
        mItems.add(DesignNoteBean(spannable("应扣工资小计:${data.reduceSum ?: ""}") {
            color(ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff6600))
        }, key = "reduceSum"))

        mItems.add(DesignTitleTextBean(notModifyTitleSpan("备注"), "remark", data.remark, marginTop = 10f))

        // A full refresh is used because the list was cleared and rebuilt, not edited in place.
        mAdapter.notifyDataSetChanged()
        binding.statusView.showContent()
    }

    override fun isStatusBarDarkMode() = true

    companion object {
        /**
         * Carries no extras; the user comes from LoginResponse and the month is chosen on this
         * screen.
         */
        fun newInstance(activity: FragmentActivity) =
            Intent(activity, PayrollDetailActivity::class.java)
    }

}
