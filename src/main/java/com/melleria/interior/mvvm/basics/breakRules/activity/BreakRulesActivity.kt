/*
 * Builds a traffic violation query form on the DesignReceiptsActivity base and opens the result
 * list. Loading first asks the view model for car types. The form rows are built only when that
 * list arrives through the CommonRecycleDialogBean observer. The spinner row offers those types in
 * a dialog. The query button reads every row by its key and calls breakRulesQuery. A successful
 * BreakRulesBean list then opens BreakRulesRecycleActivity, and the loading dialog is shown and
 * closed around the request.
 */
package com.melleria.interior.mvvm.basics.breakRules.activity

import android.annotation.SuppressLint
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.basics.breakRules.viewmodel.BreakRulesViewModel
import com.melleria.interior.mvvm.basics.mode.recycle.BreakRulesBean
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.dialog.CommonRecycleDialog

/**
 * @Description : 违章查询
 */
class BreakRulesActivity : DesignReceiptsActivity<BreakRulesViewModel>() {
    /**
     * Holds the car-type options that showCarTypeList fills and the spinner dialog offers. It
     * stays empty until the first type list arrives.
     */
    private val mDialogBeans = ArrayList<CommonRecycleDialogBean>()
    override fun getViewModel(): BreakRulesViewModel = BreakRulesViewModel()

    @SuppressLint("InflateParams", "NotifyDataSetChanged")
    override fun onViewClick(position: Int) {
        val data = this@BreakRulesActivity.contentList[position]
        // Only the spinner row opens a dialog. Taps on the edit rows do nothing here.
        if (data is DesignSpinnerBean) {
            CommonRecycleDialog.newInstance("请选择车辆类型", mDialogBeans).apply {
                // Only the first selected item is used. An empty selection clears both value and
                // text, and notifyDataChanged redraws just this row.
                mItemsBack = {
                    if (it.isEmpty()) {
                        data.value = ""
                        data.valueText = ""
                    } else {
                        data.value = it[0].id
                        data.valueText = it[0].title
                    }
                    notifyDataChanged(position)
                }
            }.show(supportFragmentManager, "breakRulesCarType")
        }
    }

    companion object {

        /**
         * The intent carries no extras, because this screen loads its own car types.
         */
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, BreakRulesActivity::class.java)
        }

        /**
         * These keys link the rows built in initDisplayableData to the fields read in
         * onClickRightBtn, so a key must stay the same in both places.
         */
        private const val BREAK_RULES_PLATE_NO = "plateno"    //车牌号

        private const val BREAK_RULES_FRAME_NO = "frameno"    //车架号

        private const val BREAK_RULES_ENGINE_NO = "engineno"    //发动机号

        private const val BREAK_RULES_TYPE = "type"   //汽车类型
    }


    override fun onLoadData() {
        loadData()
    }

    override fun getTitleText(): String = getString(R.string.string_break_rules)

    override fun onClickRightBtn() {
        // When the base check rejects the form, no request is sent.
        if (!isCanSubmit()) {
            return
        }
        // Each field defaults to an empty string, so a row with no matching key is sent as "".
        var plateNo=""
        var frameNo=""
        var engineNo=""
        var type=""
        // Rows are matched by key, not by position. Rows that are not DesignBaseBean, and unknown
        // keys, are skipped.
        contentList.forEach {
            if (it is DesignBaseBean){
                when(it.key){
                    BREAK_RULES_PLATE_NO->{
                        plateNo=it.valueContent
                    }
                    BREAK_RULES_FRAME_NO->{
                        frameNo=it.valueContent
                    }
                    BREAK_RULES_ENGINE_NO->{
                        engineNo=it.valueContent
                    }
                    BREAK_RULES_TYPE->{
                        type=it.valueContent
                    }
                }
            }

        }

        // The arguments are positional: plate, frame, engine, then type.
        vm.breakRulesQuery(plateNo,frameNo,engineNo,type)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadData() {
        // Only the types are requested here. The form appears when the car-type observer reports
        // success.
        vm.getCarTypeList()
        //先查询车辆类型
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showCarTypeList(beans: List<CommonRecycleDialogBean>) {
        // Clearing before adding replaces the options, so a second load, such as after a new
        // login, does not duplicate them.
        mDialogBeans.clear()
        mDialogBeans.addAll(beans)

        // Rows are added only on the first load, so a reload keeps the values already entered and
        // does not add the rows twice.
        if (contentList.isEmpty()) initDisplayableData()
        binding.statusView.showContent()

    }

    private fun initDisplayableData() {
        addContent(
            DesignTitleEditBean(
                "车牌号",
                BREAK_RULES_PLATE_NO,
                "",
                "例：豫A888888",
                1.0f
            ),
            DesignTitleEditBean(
                "车架号",
                BREAK_RULES_FRAME_NO,
                "",
                "车架号后6位",
                1.0f
            ),
            DesignTitleEditBean(
                "发动机号",
                BREAK_RULES_ENGINE_NO,
                "",
                "输入后6位(北京/上海除外)",
                1.0f
            ),
            DesignSpinnerBean(
                "汽车类型",
                BREAK_RULES_TYPE,
                "",
                "",
                1.0f
            )
        )

        // The right bottom button is labelled with the query string.
        settingBottomAction(ReceiptsEditBottomConfig(2, rightText = R.string.string_query))

    }

    /**
     * 处理登录事件
     */
    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
        // After a new login the car types are requested again, which refreshes the options on
        // success.
        loadData()
    }


    /**
     * The car-type success handler uses data!!, so it throws if the data is null. The violation
     * success handler casts the data to ArrayList, which the intent extra requires. Both the
     * success and fail paths close the loading dialog that the loading state opened.
     */
    override fun addSubscriptions() {
        //监听车辆类型
        observeList(CommonRecycleDialogBean::class.java, success = {
            showCarTypeList(it.data!!)
        }, fail = {
            binding.statusView.showError(it.msg)
        }, loading = {
            binding.statusView.showLoading()
        })

        //查询违章
        observeList(BreakRulesBean::class.java, success = {
            show("查询成功")
            launchActivity(BreakRulesRecycleActivity.newInstance(this,it.data as ArrayList<BreakRulesBean>))
            dissLoadingDialog()
        }, fail = {
            dissLoadingDialog()
            it.msg?.let { it1 -> show(it1) }
        }, loading = {
            showLoadingDialog("查询中...")
        })
    }

}
