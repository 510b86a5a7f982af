/*
 * Lists the reassignment records for one dispatch id passed in the intent. loadData asks the view
 * model for the list, and the observer hands the result to showList or the message to showError.
 * The drawer is turned off, and the title comes from a string resource.
 */
package com.melleria.interior.mvvm.receipts.dispatchForm.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.ReassignmentBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.receipts.dispatchForm.adapter.ReassignmentAdapter
import com.melleria.interior.mvvm.receipts.dispatchForm.viewmodel.ReassignmentListViewModel

/**
 * 改派单列表
 */
class ReassignmentListActivity : RecyclerDrawerActivity<ReassignmentListViewModel>() {

    companion object {
        const val INTENT_SEND_CAR_ID = "sendCarId"

        /**
         * The extra may be null; loadData then requests the list with an empty string.
         */
        fun newInstance(mActivity: FragmentActivity, sendCarId: String?) =
            Intent(mActivity, ReassignmentListActivity::class.java).apply {
                putExtra(INTENT_SEND_CAR_ID, sendCarId)
            }
    }

    /**
     * 派遣单ID
     */
    private var mSendCarId: String? = ""

    /**
     * 改派单列表适配器
     */
    private var mAdapter: ReassignmentAdapter = ReassignmentAdapter(this)


    override fun getViewModel(): ReassignmentListViewModel = ReassignmentListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        mSendCarId = intent.getStringExtra(INTENT_SEND_CAR_ID)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // data is cast without a check to a nullable list of ReassignmentBean, so a null result
        // reaches showList as null.
        observeList(ReassignmentBean::class.java, success = {
            showList(it.data as List<ReassignmentBean>?)
        }, fail = {
            showError(it.msg)
        })

    }

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        getVm().getList(mSendCarId ?: "")
    }

    override fun isShowDrawer(): Boolean = false

    override fun settingTitleText(): Int = R.string.string_reassignment_list
}
