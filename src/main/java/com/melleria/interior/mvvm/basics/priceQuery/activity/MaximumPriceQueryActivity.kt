/*
 * Shows a maximum price lookup by car number in a drawer-filtered list with refresh turned off.
 * The drawer holds one title and one text field, and confirming it stores the typed text. loadData
 * only queries the view model when that text is not blank. Results come back through observeList
 * and are passed to showNoMoreList.
 */
package com.melleria.interior.mvvm.basics.priceQuery.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.basics.priceQuery.adapter.MaximumPriceQueryAdapter
import com.melleria.interior.mvvm.basics.priceQuery.viewmodel.MaximumPriceQueryViewModel
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean

class MaximumPriceQueryActivity : RecyclerDrawerActivity<MaximumPriceQueryViewModel>() {

  companion object {
    fun newInstance(activity: FragmentActivity): Intent {
      return Intent(activity, MaximumPriceQueryActivity::class.java)
    }
  }

  /**
   * Holds the plate number from the last drawer confirmation; it stays empty until then, so
   * loadData shows the hint instead of querying.
   */
  private var inputText = ""
  private val mAdapter = MaximumPriceQueryAdapter(this)

  override fun settingTitleText(): Int {
    return R.string.string_maximum_price_query
  }

  override fun getViewModel(): MaximumPriceQueryViewModel {
    return MaximumPriceQueryViewModel()
  }


  override fun initData(savedInstanceState: Bundle?) {
    super.initData(savedInstanceState)

    setDrawLayout()
    forbidRefreshLayout()
  }

  @Suppress("UNCHECKED_CAST")
  override fun addSubscriptions() {
    observeList(DisplayableItem::class.java,
      success = {
        showNoMoreList(it.data as MutableList<DisplayableItem>)
      },
      fail = {
        when (it.code) {
          // A failure whose code is 200 is shown as the empty state rather than an error; any
          // other code shows its message.
          200 -> showStatusEmpty()
          else -> {
            showStatusError(it.msg)
          }
        }
      },
      loading = {
        showStatusLoading()
      })
  }

  override fun getAdapter(): BaseAdapter {
    return mAdapter
  }

  override fun loadData() {
    if (inputText.isBlank()) {
      showStatusEmpty("点击右上角“筛选”\n输入“车牌号”进行最高价信息查询！")
      return
    }
    getVm().getPriceQuery(inputText)
  }

  private fun setDrawLayout() {
    initializeDrawerData { mutableList ->
      mutableList.add(
        DrawerTitleBean(
          1, getString(R.string.string_car_no),
          false, false
        )
      )
      mutableList.add(
        DrawerEditBean(
          1, "",
          getString(R.string.string_input_car_no)
        )
      )
    }

  }

  override fun btnSure(sureItems: List<DisplayableItem>) {
    // Cleared first so a confirmation without a text field leaves the search blank; if several
    // DrawerEditBean items are present, the last one's content wins.
    inputText = ""
    sureItems.forEach {
      if (it is DrawerEditBean) {
        inputText = it.content
      }
    }
  }

}
