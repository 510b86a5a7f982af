/*
 * Shows a list of OA audit items filtered by drawer conditions that the subclass supplies. After
 * the base setup, settingDrawerData fills the drawer. loadData sends the subclass's getArrayMap
 * query to the view model, and the observed result goes to showList or showError. refresh runs on
 * the main thread when a detail screen posts "receiptsAuditResult", which reloads the list.
 */
package com.melleria.interior.mvvm.oam.audit.base

import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.oam.audit.viewmodel.OAAuditListBaseViewModel
import com.melleria.interior.mvvm.oam.mode.recycle.OAAuditBean

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * OA审核列表 基本activity
 */
abstract class OAAuditListBaseActivity : RecyclerDrawerActivity<OAAuditListBaseViewModel>() {
    override fun initData(savedInstanceState: Bundle?) {
        // The drawer is filled only after the base class has finished its own initialisation.
        super.initData(savedInstanceState)
        //调用子类方法--初始化侧边栏内容
        settingDrawerData()
    }

    override fun getViewModel(): OAAuditListBaseViewModel = OAAuditListBaseViewModel()

    override fun addSubscriptions() {
        observeList(
            OAAuditBean::class.java, {
                // A null result is shown as an empty list.
                showList(it.data ?: arrayListOf())
            }, {
                showError(it.msg ?: "")
            })
    }

    override fun loadData() {
        //按侧边栏条件获取列表
        getVm().getList(getArrayMap())
    }

    /**
     * vvvvvvvvvvvvvvvvvvvvvvv--侧边栏配置--vvvvvvvvvvvvvvvvvvvvvvv
     */
    abstract fun getArrayMap(): ArrayMap<String, Any>

    /**
     * 初始化侧边栏数据
     */
    abstract fun settingDrawerData()
    /**
     * ^^^^^^^^^^^^^^^^^--侧边栏配置--^^^^^^^^^^^^^^^^^^^
     */

    /**
     * 刷新数据
     */
    @Subscriber(tag = "receiptsAuditResult", mode = ThreadMode.MAIN)
    fun refresh(tag: String) {
        // A loading status is shown before the reload starts.
        showStatusLoading()
        loadData()
    }

    companion object {
        /**
         * 获取intent
         */
        fun newInstance(mActivity: FragmentActivity, clazz: Class<*>): Intent = Intent(mActivity, clazz)
    }
}
