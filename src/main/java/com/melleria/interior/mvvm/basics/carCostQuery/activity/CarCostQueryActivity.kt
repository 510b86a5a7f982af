/*
 * Runs a list screen that looks up car payment records by car number, using a drawer as the
 * filter. The drawer holds a title and one text field, and its confirm callback copies the field's
 * text into inputText. loadData then shows a prompt while that text is blank, or asks the view
 * model to run the query. The subscription set up in addSubscriptions shows an empty state, the
 * full list or an error message.
 */
package com.melleria.interior.mvvm.basics.carCostQuery.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.basics.carCostQuery.adapter.CarCostQueryAdapter
import com.melleria.interior.mvvm.basics.carCostQuery.viewmodel.CarCostQueryViewModel
import com.melleria.interior.mvvm.basics.mode.recycle.CarCostQueryBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean

/**
 * @Description: 车收货款查询
 */
class CarCostQueryActivity : RecyclerDrawerActivity<CarCostQueryViewModel>() {
    /**
     * One instance is built with this activity, and getAdapter returns it for every load.
     */
    private val mAdapter = CarCostQueryAdapter(this)
    companion object {
        fun newInstance(mActivity: FragmentActivity): Intent = Intent(mActivity, CarCostQueryActivity::class.java)
    }

    //输入的数据(输入车号)
     private var inputText = ""

    override fun getViewModel(): CarCostQueryViewModel = CarCostQueryViewModel()

    // 初始化数据
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        //初始化侧边栏数据
        setDrawLayout()
        forbidRefreshLayout()
    }

    // 添加Flow 收集方法
    override fun addSubscriptions() {
        observeList(
            dataType = CarCostQueryBean::class.java,
            success = {
                if (it.data.isNullOrEmpty()){
                    // A null data list and an empty data list both end here.
                    showStatusEmpty("没有获取到此车的收款信息")
                }else{
                    showNoMoreList(it.data as List<DisplayableItem>? ?: mutableListOf())
                }
            },
            fail = {
                showStatusError(it.msg ?:"")
            }
        )
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    // 加载数据时调用
    override fun loadData() {
        when{
            // Whitespace counts as blank, so an input of "  " shows the prompt and never reaches
            // the query.
            inputText.isBlank() -> showStatusEmpty("点击右上角“筛选”\n输入“车牌号”进行车款收取信息查询！")
            else -> vm.carCostQuery(inputText)
        }
    }

    //侧边栏视图确定按钮回调方法
    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Only DrawerEditBean items change inputText, and the last one wins. If none is present,
        // the previous text is kept.
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> {
                    inputText = it.content
                }
            }
        }
    }

    // 设置侧边栏数据
    private fun setDrawLayout() {
        // Items show in the order they are added: the car-number title first, then an edit item
        // built with an empty string and the input hint.
        initializeDrawerData { items ->
            items.add(
                DrawerTitleBean(
                    type = 1,
                    title =  getString(R.string.string_car_no),
                    isSelected = false
                )
            )
            items.add(
                DrawerEditBean(
                    1,
                    "",
                    getString(R.string.string_input_car_no)
                )
            )

        }
    }

    //标题文字
    override fun settingTitleText(): Int = R.string.string_car_cost_query
}
