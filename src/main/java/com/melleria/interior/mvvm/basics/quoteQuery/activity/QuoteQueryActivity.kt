/*
 * Shows a paged list of quote query results behind a filter drawer that holds an input field and a
 * type choice. Pressing the drawer's confirm button stores the typed text in inputText and the
 * chosen option's id in mType. loadData then asks QuoteQueryViewModel for a page using both values
 * and the base class's limitOffsetArrayMap. Lists observed as DisplayableItem go to showList, and
 * the adapter's two click callbacks open either the detail page or the add page for the tapped
 * QuoteQueryBean.
 */
package com.melleria.interior.mvvm.basics.quoteQuery.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.basics.mode.recycle.QuoteQueryBean
import com.melleria.interior.mvvm.basics.preserveInform.activity.NewlyIncreasedActivity
import com.melleria.interior.mvvm.basics.quoteQuery.adapter.QuoteQueryAdapter
import com.melleria.interior.mvvm.basics.quoteQuery.viewmodel.QuoteQueryViewModel
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.util.QuoteQueryFiltrate
import com.zx.zxutils.util.ZXDialogUtil

/**
 * 报价查询页面
 */
class QuoteQueryActivity : RecyclerDrawerActivity<QuoteQueryViewModel>() {

    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, QuoteQueryActivity::class.java)
        }
    }

    override fun getViewModel(): QuoteQueryViewModel {
        return QuoteQueryViewModel()
    }

    private var inputText = ""
    /**
     * Starts at "1", is handed to the drawer as the current choice, and is forwarded to both the
     * detail and add pages.
     */
    private var mType = "1"

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initDrawerLayout()
    }

    override fun addSubscriptions() {
        // Errors show their message through showError, and the loading state is ignored.
        observeList(DisplayableItem::class.java, success = { result ->
            showList(result.data)
        }, fail = { error ->
            showError(error.msg)
        }, loading = { })
    }

    /**
     * Both callbacks cast contentItems[position] to QuoteQueryBean, so every list item must be of
     * that type. Here null carNo or enquiryNo become "", and type keeps newInstance's default of
     * 2.
     */
    private var adapter = QuoteQueryAdapter(this, { position ->
        //跳转详情页面
        val itemBean = contentItems[position] as QuoteQueryBean
        launchActivity(
            QuoteQueryDetailActivity.newInstance(
                this,
                itemBean.carNo ?: "", itemBean.enquiryNo ?: "", mType, quoteId = itemBean.id
            )
        )
    }, { position ->
        //点击展示添加页面
        val itemBean = contentItems[position] as QuoteQueryBean
        // When isShowNotice is set, the add page is not opened and a notice dialog is shown
        // instead.
        if (itemBean.isShowNotice) {
            //提醒信息
            ZXDialogUtil.showInfoDialog(
                this,
                "提示信息!", "请先联系评估补录中标价后再推入", { dialogInterface, _ ->
                    dialogInterface.dismiss() }, false
            )
        } else {
            // Passes the item's id and the current mType along with the fixed values 1 and 102.
            launchActivity(
                NewlyIncreasedActivity.newInstance(
                    this, 1, 102,
                    itemBean.id, mType
                )
            )
        }
    })

    private fun initDrawerLayout() {
        // Group 1 gets a title and a text field, group 2 gets a title, and drawerContentList fills
        // group 2's options from QUOTE_QUERY_TYPE_TYPE_TEXT with mType as the current value.
        initializeDrawerData { list ->
            list.add(
                DrawerTitleBean(
                    1,
                    getString(R.string.string_quote_query_no),
                    isSelected = false
                )
            )
            list.add(
                DrawerEditBean(
                    1, "",
                    getString(R.string.string_quote_query_input)
                )
            )
            list.add(
                DrawerTitleBean(
                    2, "请选择保险公司",
                    isSelected = false
                )
            )
            drawerContentList(list, 2, QuoteQueryFiltrate.QUOTE_QUERY_TYPE_TYPE_TEXT, mType)
        }
    }

    override fun loadData() {
        //首页加载
        if (offset == defaultOffset) {
            // On the first page with blank input, an empty-state prompt is shown and no request is
            // made. For example, if inputText is "  ", nothing is fetched. Later pages always
            // request, even with blank text.
            if (inputText.isBlank()) {
                //输入框为空，没有参数不发请求显示为空
                showStatusEmpty("点击右上角“筛选”\n输入“询价编号”进行报价信息查询！")
            } else {
                (vm as QuoteQueryViewModel).getQuoteQueryList(inputText, mType, limitOffsetArrayMap)
            }
        } else {
            (vm as QuoteQueryViewModel).getQuoteQueryList(inputText, mType, limitOffsetArrayMap)
        }
    }

    /**
     * Only stores the values and does not call loadData. If several beans of one kind are present,
     * the last one wins.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> inputText = it.content
                is DrawerContentBean -> mType = it.id
            }
        }
    }

    override fun getAdapter(): BaseAdapter {
        return adapter
    }

    override fun settingTitleText(): Int {
        return R.string.string_quoted_info_query
    }
}
