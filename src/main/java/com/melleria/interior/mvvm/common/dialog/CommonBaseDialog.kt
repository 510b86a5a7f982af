/*
 * Provides a bottom-sheet picker that shows a list of beans, lets the user select one or several,
 * and hands the chosen beans back through callbacks when the confirm button is pressed. Subclasses
 * supply the title, the no-selection bean and getData. Data arrives either through the list
 * observed in addSubscriptions or through setData. Two lists share the loaded items: mMetadata
 * keeps the full set, and mBeans, the list given to the adapter, is rebuilt from mMetadata by the
 * local filter on each keystroke. In network-search mode that filter is bypassed, text changes go
 * to onSearchTextChange, and getData runs from the search button.
 */
package com.melleria.interior.mvvm.common.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.Filter
import com.melleria.basics.base.BaseViewModel
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.setVisible
import com.melleria.basics.ktx.visible
import com.melleria.interior.R
import com.melleria.interior.base.InteriorBottomSheetDialog
import com.melleria.interior.databinding.DialogCommonBaseBinding
import com.melleria.interior.exception.InteriorException
import com.melleria.interior.mvvm.common.adapter.DialogBaseAdapter
import com.melleria.interior.mvvm.common.bean.CommonAvailableCouponBean
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean
import com.melleria.interior.util.DrawableUtil
import com.zx.zxutils.util.ZXScreenUtil
import com.zx.zxutils.util.ZXSystemUtil
import com.zx.zxutils.views.ZXStatusBarCompat
import kotlin.ReplaceWith

/**
 * 描述　: 公共选择弹框
 *
 * @param CB : 列表数据类型
 * @param T : 对应的ViewModel
 */
abstract class CommonBaseDialog<CB : CommonBaseDialogBean, T : BaseViewModel> :
    InteriorBottomSheetDialog<T, DialogCommonBaseBinding>() {

    /**
     * Created in initData; setData and the subscription callbacks call into it, so they must not
     * run before initData has run.
     */
    private lateinit var mAdapter: DialogBaseAdapter

    /** dialog 标题--子类实现部分 */
    abstract fun getTitle(): String

    /**是否是可搜索 网络实时获取数据*/
    open fun isSearchNetworkData(): Boolean = false

    /**是否每次打开都重新获取数据--默认是false*/
    open fun isRefreshData(): Boolean = false

    /** 是否展示搜索框 默认展示 */
    open fun isShowSearchLayout(): Boolean = true

    /** 网络数据加载时 EditText的hint 可重写 */
    open fun getSearchNetworkHintText(): String = "请输入要搜索的内容"

    /**是否单选 默认单选*/
    open fun isSingleSelect(): Boolean = true

    /**null对象数据--子类实现部分*/
    abstract fun getNullData(): CB

    /** 此回调函数不可接收多选择结果，在此调整弃用*/
    @Deprecated("此回调函数不可接收多选择结果，在此调整弃用，请使用mItemsBack", ReplaceWith("mItemsBack"))
    var mCallBack: ((CB) -> Unit)? = null

    /** 通用回调函数-不区分单选，多选，接收结果数据集合*/
    var mItemsBack: ((List<CB>) -> Unit)? = null

    /** Sets mCallBack, for callers that call the setter. */
    @JvmName("mCallBackOf")
    fun setMCallBack(callBack: ((CB) -> Unit)?) {
        mCallBack = callBack
    }

    /** Sets mItemsBack, for callers that call the setter. */
    @JvmName("mItemsBackOf")
    fun setMItemsBack(callBack: ((List<CB>) -> Unit)?) {
        mItemsBack = callBack
    }

    /**
     * Full set from the last load or setData; the filter always searches this list, never mBeans,
     * so clearing the search text brings back every item.
     */
    private val mMetadata: ArrayList<CommonBaseDialogBean> = ArrayList()

    /**
     * Items handed to the adapter; rebuilt by publishResults, the subscription and setData, and
     * the only list read when the selection is collected.
     */
    private val mBeans: ArrayList<CommonBaseDialogBean> = ArrayList()

    /**搜索的过滤器*/
    private val mFilter = CommonFilter()

    /**网络数据获取 子类实现部分*/
    abstract fun getData()

    override fun getViewBinding(parent: ViewGroup?): DialogCommonBaseBinding =
        DialogCommonBaseBinding.inflate(layoutInflater, parent, false)


    override fun initData(savedInstanceState: Bundle?) {
        mAdapter = DialogBaseAdapter(requireActivity()) { position ->
            if (isSingleSelect()) {
                // Single-select toggles the tapped row and clears all others, so at most one item
                // is selected; e.g. tapping position 2 while 0 is selected leaves only 2 selected,
                // and tapping 2 again leaves none.
                mBeans.forEachIndexed { index, commonBaseDialogBean ->
                    if (index == position) {
                        commonBaseDialogBean.isSelected = !commonBaseDialogBean.isSelected
                    } else {
                        commonBaseDialogBean.isSelected = false
                    }
                }
                // The whole list is refreshed because the previously selected row may be at any
                // position.
                mAdapter.notifyDataSetChanged()
            } else {
                // Multi-select changes only the tapped row, so refreshing that one item is enough.
                mBeans[position].isSelected = !mBeans[position].isSelected
                mAdapter.notifyItemChanged(position)
            }
        }

        mAdapter.setItems(mBeans)

        binding?.apply {

            // 标题
            commonTitle.text = getTitle()

            //关闭
            commonClose.clickDelay {
                dismiss()
            }

            //确定
            commonSure.clickDelay {
                // 收集选中数据
                val selectList = ArrayList<CB>().apply {
                    // Selection is read from mBeans, so items hidden by the current filter are
                    // never returned.
                    mBeans.forEach {
                        if (it.isSelected) add(it as CB)
                    }
                }

                // 多选 要使用 mItemsBack 回调函数
                if (!isSingleSelect() && mCallBack != null && mItemsBack == null) {
                    // A single-item callback alone would drop all but the first of several
                    // selections, so this combination throws instead of calling back.
                    throw InteriorException(10000, "多选情况下不可使用 mCallBack 回调函数 请替换成 mItemsBack 回调函数")
                }

                // 单选回调
                mCallBack?.invoke(if (selectList.isEmpty()) getNullData() else selectList[0])

                // 结果集合回调
                mItemsBack?.invoke(selectList)

                dismiss()
            }

            // 列表展示
            commonRecycler.adapter = mAdapter

            commonSearchLayout.background = DrawableUtil.commonDialogEditBg()

            // 搜索框
            commonSearchEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // In network mode the text, or an empty string when it is null, goes to
                    // onSearchTextChange; otherwise the local filter runs over mMetadata.
                    if (isSearchNetworkData()) onSearchTextChange(s?.let {
                        if (it.isEmpty())
                            ""
                        else it.toString()
                    } ?: "")
                    else mFilter.filter(s)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            //网络请求失败点击重试
            commonStatusView.setOnRetryClickListener {
                // Retry returns to the loading state before calling getData, so the error view
                // does not stay up while the request runs.
                commonStatusView.showLoading()

                getData()
            }

            // 是否展示搜索框
            commonSearchLayout.setVisible(isShowSearchLayout())

            // 搜索模式
            if (isSearchNetworkData()) {
                // Network search opens with content shown and no request; data is fetched only by
                // the search button or retry.
                commonStatusView.showContent()
                commonSearchEdit.setHint(getSearchNetworkHintText())
                commonSearchText.visible()
                commonSearchText.clickDelay {
                    ZXSystemUtil.closeKeybord(commonSearchEdit)
                    getData()
                }
            } else {
                commonSearchText.gone()
                if (isRefreshData()) {
                    commonStatusView.showLoading()

                    getData()

                } else {
                    // Without a forced refresh, beans already held from an earlier load are reused
                    // and no request is made.
                    if (mBeans.isEmpty()) {
                        commonStatusView.showLoading()

                        getData()
                    } else {
                        commonStatusView.showContent()
                    }
                }
            }
        }
    }

    private inner class CommonFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()

            // Empty text returns mMetadata itself, so publishResults fills mBeans with every
            // loaded item.
            if (TextUtils.isEmpty(constraint)) {
                filterResults.values = mMetadata
                filterResults.count = mMetadata.size
            } else {
                val filterList: ArrayList<CommonBaseDialogBean> = ArrayList()

                mMetadata.forEach {
                    // Whenever there is search text, every item's selection is cleared, including
                    // items that do not match.
                    it.isSelected = false
                    // Items with a blank dialogTitle always pass; otherwise matching is a
                    // case-sensitive substring test, e.g. "North" matches "North Branch" but not
                    // "north".
                    if (it.dialogTitle.isBlank()) {
                        filterList.add(it)
                    } else if (it.dialogTitle.contains(constraint!!)) {
                        filterList.add(it)
                    }
                }

                filterResults.values = filterList
                filterResults.count = filterList.size
            }
            return filterResults
        }

        // 这里是会在UI线程执行，执行发布过程
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            mBeans.clear()
            // Replaces the visible list wholesale; selection state stays with the bean objects,
            // which are the same objects held in mMetadata.
            mBeans.addAll(results?.values as ArrayList<CommonBaseDialogBean>)
            mAdapter.notifyDataSetChanged()
        }
    }

    /** 搜索框内容变化的监听（服务器实时获取数据）*/
    open fun onSearchTextChange(text: String) {}

    /**
     * Screen height minus the action bar dimension and the status bar, e.g. 2340 - 168 - 72 = 2100
     * pixels.
     */
    override fun getBottomDialogHeight(): Int = ZXScreenUtil.getScreenHeight() -
            resources.getDimensionPixelOffset(R.dimen.actionbar_height) -
            ZXStatusBarCompat.getStatusbarHeight()

    override fun addSubscriptions() {
        // Each success branch clears both lists and refills them together, so the filter and the
        // visible list start from the same items.
        observeList(
            dataType = CommonBaseDialogBean::class.java,
            success = {
                mBeans.clear()
                mMetadata.clear()
                when (getNullData().javaClass) {
                    // Chosen by the runtime class of getNullData, so only dialogs whose
                    // no-selection bean is exactly CommonAvailableCouponBean get the extra first
                    // item.
                    CommonAvailableCouponBean::class.java -> {
                        // 可用优惠券默认添加一个占位选项
                        val avaBean = CommonAvailableCouponBean("-1", "9999")
                        // The same placeholder object goes into both lists ahead of the loaded
                        // data, so its selection state is shared between them.
                        mBeans.add(avaBean)
                        mBeans.addAll(it.data as? List<CommonBaseDialogBean> ?: arrayListOf())
                        mMetadata.add(avaBean)
                        mMetadata.addAll(it.data as? List<CommonBaseDialogBean> ?: arrayListOf())

                        mAdapter.notifyDataSetChanged()
                        binding?.commonSearchLayout?.setVisible(isShowSearchLayout())

                        binding?.commonStatusView?.showContent()
                    }
                    else -> {
                        // For other dialogs, null or empty data is shown as an error and both
                        // lists stay empty.
                        if (it.data.isNullOrEmpty()) {
                            binding?.commonStatusView?.showError("没有获取到相关信息")
                        } else {
                            mBeans.addAll(it.data as? List<CommonBaseDialogBean> ?: arrayListOf())
                            mMetadata.addAll(it.data as? List<CommonBaseDialogBean> ?: arrayListOf())

                            mAdapter.notifyDataSetChanged()
                            binding?.commonSearchLayout?.visible()

                            binding?.commonStatusView?.showContent()
                        }
                    }
                }
            }, fail = {
                when (getNullData().javaClass) {
                    CommonAvailableCouponBean::class.java -> {
                        // For the coupon dialog a failure with code 1 is not shown as an error;
                        // the list is reset to hold only the placeholder item.
                        if (it.code != 1) {
                            binding?.commonStatusView?.showError(it.msg ?: "")
                        } else {
                            // 可用优惠券默认添加一个占位选项
                            mBeans.clear()
                            mMetadata.clear()
                            val avaBean = CommonAvailableCouponBean("-1", "9999")
                            mBeans.add(avaBean)
                            mMetadata.add(avaBean)

                            mAdapter.notifyDataSetChanged()
                            binding?.commonSearchLayout?.visible()

                            binding?.commonStatusView?.showContent()
                        }
                    }
                    else -> {
                        // Any failure for other dialogs leaves the lists as they were and only
                        // shows the message.
                        binding?.commonStatusView?.showError(it.msg ?: "")
                    }
                }
            })
    }


    /** 手动设置列表数据并展示到界面上 */
    fun setData(dataList: List<CommonBaseDialogBean>) {
        // Both lists get the same items, so a later empty search shows exactly dataList.
        mBeans.clear()
        mMetadata.clear()
        mBeans.addAll(dataList)
        mMetadata.addAll(dataList)
        mAdapter.notifyDataSetChanged()

        // add content
        binding?.commonStatusView?.showContent()

        binding?.commonSearchLayout?.setVisible(isShowSearchLayout())

        // Search button visibility follows the same mode rule as in initData.
        if (isSearchNetworkData()) binding?.commonSearchText?.visible()
        else binding?.commonSearchText?.gone()
    }

}
