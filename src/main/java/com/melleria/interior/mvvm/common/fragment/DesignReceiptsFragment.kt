/*
 * Abstract base fragment that shows a document as a grid of items in a RecyclerView, framed by an
 * optional toolbar, a status view and a two-button bottom bar. Subclasses fill the shared list
 * mDisplayableItem through the addContent and remove methods, then refresh the adapter; the add,
 * clear and single-remove methods do not refresh it themselves. initData must run before any
 * notification, because it creates the lateinit adapter and layout manager. Clicks come back from
 * DesignAdapter: image-check items open a preview and image-upload items open the upload screen,
 * while all other items go to the overridable onViewClick and onDocumentClickImp hooks.
 */
package com.melleria.interior.mvvm.common.fragment

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.melleria.basics.base.BaseViewModel
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.setVisible
import com.melleria.basics.ktx.settingTextColor
import com.melleria.basics.ktx.visible
import com.melleria.basics.utils.postCatchException
import com.melleria.basics.widget.AndroidBug5487Workaround
import com.melleria.basics.widget.NavigationBarUtil
import com.melleria.interior.base.InteriorFragment
import com.melleria.interior.databinding.FragmentDesignReceiptsBinding
import com.melleria.interior.mode.bean.intent.ImageTypeIntent
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.basics.carManager.activity.ImageUploadActivity
import com.melleria.interior.mvvm.common.activity.IMGPreviewActivity
import com.melleria.interior.mvvm.common.adapter.DesignAdapter
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageCheckBean
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.impl.DesignReceiptsHelper
import com.melleria.interior.util.DocumentUtil

/**
 * 设计单据
 */
abstract class DesignReceiptsFragment<VM : BaseViewModel> : InteriorFragment<VM, FragmentDesignReceiptsBinding>(),
    DesignReceiptsHelper {
    protected override fun getViewBinding(container: ViewGroup?) = FragmentDesignReceiptsBinding.inflate(layoutInflater, container, false)

    companion object {
        const val RECEIPTS_ADD = 1

        const val RECEIPTS_EDIT = 2

        const val RECEIPTS_DETAIL = 3

        const val RECEIPTS_READ = 4

        const val INTENT_ACTION_TYPE = "actionType"
    }

    private lateinit var mAdapter: DesignAdapter

    private lateinit var mLayoutManager: GridLayoutManager

    /**
     * Default column count returned by getGridSpanCount; getDesignImageUploadEmpty also reads it
     * directly when counting placeholders.
     */
    private val rowSize = 4

    /**
     * Reused buffer returned by getDesignImageUploadEmpty and cleared on every call.
     */
    private val temporaryUploadEmptyImages = ArrayList<DisplayableItem>()

    /**
     * Backing list handed to the adapter and returned by getContentList; positions reported by the
     * adapter are used as indexes into it.
     */
    private val mDisplayableItem: ArrayList<DisplayableItem> = ArrayList()

    /**
     * Scratch list for removeItemsByKeys, filled in a separate pass so the content list is not
     * modified while it is being iterated.
     */
    private val mRemoveItems: ArrayList<DisplayableItem> = ArrayList()

    /**
     * 是否加载数据
     */
    var isLoadData = true

    override fun initData(savedInstanceState: Bundle?) {
        AndroidBug5487Workaround.assistActivity(requireActivity())
        // Bottom padding for the navigation bar is added only when the subclass hook allows it and
        // the bar is actually shown.
        if (isNavigationBarShow()) {
            val displayManager = requireActivity().windowManager
            if(NavigationBarUtil.isNavigationBarShow(displayManager)) {
                getBinding()?.parentLayout?.setPadding(0, 0, 0, NavigationBarUtil.getNavigationBarHeight())
            }
        }

        getBinding()?.interiorToolBar?.setVisible(isShowToolBar())
        getBinding()?.interiorToolBar?.setTitleText(getTitleText())
        getBinding()?.interiorToolBar?.setOnBackClick {
            requireActivity().finish()
        }

        // Reported positions are looked up in the content list; a null image path is sent to the
        // preview as an empty string.
        mAdapter = DesignAdapter(requireActivity(), onClick = {
            val item = getContentList()[it]
            if(item is DesignImageCheckBean) {
                launchActivity(
                    IMGPreviewActivity.newInstance(
                        requireActivity(),
                        item.imagePath?:"",
                        ""
                    )
                )
            } else {
                onViewClick(it)
            }
        }, onLongClick = {
            onViewLongClick(it)
        }, onDocumentClick = { code, pos ->
            onDocumentClick(code, pos)
        })
        settingBottomAction(bottomActionSetting())
        mAdapter.setItems(getContentList())
        mLayoutManager = GridLayoutManager(requireContext(), getGridSpanCount())
        getBinding()?.receiptsEditRecycler?.layoutManager = mLayoutManager
        (getBinding()?.receiptsEditRecycler?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        getBinding()?.receiptsEditRecycler?.setHasFixedSize(true)
        getBinding()?.receiptsEditRecycler?.adapter = mAdapter
        // Retry always reloads, even when isLoadData is false.
        getBinding()?.statusView?.setOnRetryClickListener {
            showStatusLoading()
            onLoadData()
        }

        // When isLoadData is false, no load starts here and only the retry button triggers one.
        if(isLoadData) {
            showStatusLoading()
            onLoadData()
        }
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
        if(isLoadData) {
            // Old items are cleared first, so the reloaded items are not appended after them.
            clearContentList()
            showStatusLoading()
            onLoadData()
        }
    }

    /**
     * 刷新 通知借口更改
     * @param position 修改的位置，小于0表示刷新整个列表
     */
    fun notifyDataChanged(position: Int = -1) {
        updateDataChanged(position)
    }

    override fun updateDataChanged(position: Int) {
        // A negative position, which is the default from notifyDataChanged, refreshes the whole
        // list.
        if(position < 0) {
            mAdapter.notifyDataSetChanged()
            return
        }
        // A failed single-item notification is reported through postCatchException; the finally
        // block then refreshes the whole list in every case, so a valid position still ends in a
        // full rebind.
        try {
            mAdapter.notifyItemChanged(position)
        } catch (e: Exception) {
            postCatchException(e)
        }finally {
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun notifyItemRangeChanged(positionStart: Int, itemCount: Int) {
        // A negative start is ignored rather than passed to the adapter.
        if(positionStart < 0) return
        mAdapter.notifyItemRangeChanged(positionStart, itemCount)
    }

    override fun notifyItemRemove(position: Int) {
        // Only notifies the adapter; the item must already be gone from the content list, for
        // example through removeContentAt.
        mAdapter.notifyItemRemoved(position)
    }

    /**
     * 显示加载中的布局
     */
    fun showStatusLoading() {
        getBinding()?.statusView?.showLoading()
    }

    /**
     * 显示空白数据的布局
     */
    fun showStatusEmpty() {
        getBinding()?.statusView?.showEmpty()
    }

    /**
     * 显示错误提示的布局
     */
    fun showStatusError(text: String?) {
        // A null message is shown as an empty string.
        getBinding()?.statusView?.showError(text?:"")
    }

    /**
     * 显示内容数据的布局
     */
    fun showStatusContent() {
        getBinding()?.statusView?.showContent()
    }

    /**
     * 显示网络异常的布局
     */
    private fun showStatusNoNetwork() {
        getBinding()?.statusView?.showNoNetwork()
    }

    /**
     * toolbar右边按钮图标
     */
    fun settingToolBarRightImage(resId: Int, clickBack: () -> Unit) {
        getBinding()?.interiorToolBar?.setRightImage(resId)
        getBinding()?.interiorToolBar?.setOnRightImageClick {
            clickBack.invoke()
        }
    }

    /**
     * toolbar右边点击名称
     */
    fun settingToolBarRightText(text: CharSequence, clickBack: () -> Unit) {
        getBinding()?.interiorToolBar?.setRightText(text)
        getBinding()?.interiorToolBar?.setOnRightTextClick {
            clickBack.invoke()
        }
    }

    /**
     * 账单操作
     */
    open fun bottomActionSetting(): ReceiptsEditBottomConfig = ReceiptsEditBottomConfig()

    /**
     * 设置账单底部导航按钮
     */
    fun settingBottomAction(config: ReceiptsEditBottomConfig) {
        // The bar is made visible first so that a later call can show it again after type 0 hid
        // it; any type outside 0 to 3 leaves both buttons as they were.
        getBinding()?.receiptsEditBottomLayout?.visible()
        // 0: 隐藏底部栏  1: 只显示左边  2: 只显示右边  3: 两边都显示
        when(config.type) {
            0 -> getBinding()?.receiptsEditBottomLayout?.gone()
            1 -> { getBinding()?.receiptsEditLeftBtn?.visible(); getBinding()?.receiptsEditRightBtn?.gone() }
            2 -> { getBinding()?.receiptsEditLeftBtn?.gone(); getBinding()?.receiptsEditRightBtn?.visible() }
            3 -> { getBinding()?.receiptsEditLeftBtn?.visible(); getBinding()?.receiptsEditRightBtn?.visible() }
        }
        // Texts, colors, backgrounds and click handlers are applied to both buttons whatever the
        // type, so hidden buttons still carry them.
        getBinding()?.receiptsEditRightBtn?.setText(config.rightText)
        getBinding()?.receiptsEditRightBtn?.settingTextColor(config.rightTextColor)
        getBinding()?.receiptsEditRightBtn?.background = config.rightDrawable
        getBinding()?.receiptsEditLeftBtn?.setText(config.leftText)
        getBinding()?.receiptsEditLeftBtn?.settingTextColor(config.leftTextColor)
        getBinding()?.receiptsEditLeftBtn?.background = config.leftDrawable
        getBinding()?.receiptsEditRightBtn?.clickDelay { onClickRightBtn() }
        getBinding()?.receiptsEditLeftBtn?.clickDelay { onClickLeftBtn() }
    }

    /**
     * 密钥获取角标
     */
    override fun getItemIndex(mKey: String): Int {
        // Linear scan that returns the first index whose DesignBaseBean key matches; items of
        // other types are skipped and -1 means no match.
        getContentList().forEachIndexed { index, any ->
            if((any as? DesignBaseBean)?.key == mKey)
                return index
        }
        return -1
    }

    /**
     * 加载数据
     */
    abstract fun onLoadData()

    /**
     * 每个 item 点击事件
     */
    open fun onViewClick(position: Int) {

    }

    /**
     * 长按item
     */
    open fun onViewLongClick(position: Int) {

    }

    /**
     * 设计单据 点击事件回调
     * [operationCode] 操作代码
     * [position] 位置索引
     */
    private fun onDocumentClick(operationCode: Int, position: Int) {
        // Upload items are handled here and never reach onDocumentClickImp; the operation code is
        // forwarded only for other item types.
        val item = getContentList()[position]
        if(item is DesignImageUploadBean) {
            launchActivity(
                ImageUploadActivity.newInstance(
                    requireActivity(),
                    item.carType,
                    item.preId,
                    item.editType,
                    item.titleId,
                    item.isCanSort,
                    ImageTypeIntent(item.imageTypes)
                )
            )
            return
        } else {
            onDocumentClickImp(operationCode, position)
        }
    }

    /**
     * Hook for document clicks on items that are not DesignImageUploadBean; empty by default.
     */
    open fun onDocumentClickImp(operationCode: Int, position: Int) {

    }

    /**
     * 导航栏显示时是否为底部留出导航栏高度
     */
    open fun isNavigationBarShow(): Boolean = true

    /**
     * 是否显示Tool bar
     */
    open fun isShowToolBar(): Boolean = true

    /**
     * 获取标题文本
     */
    open fun getTitleText(): String = ""

    /**
     * 账单 左边点击
     */
    open fun onClickLeftBtn() { }

    /**
     * 账单 右边点击
     */
    open fun onClickRightBtn() { }

    /**
     * Returns the live backing list rather than a copy.
     */
    override fun getContentList(): MutableList<DisplayableItem> = mDisplayableItem

    /**
     * None of the add methods notify the adapter, so callers follow them with notifyDataChanged or
     * a range notification.
     */
    override fun addContent(item: DisplayableItem) {
        mDisplayableItem.add(item)
    }

    override fun addContent(vararg item: DisplayableItem) {
        mDisplayableItem.addAll(item)
    }

    override fun addContent(index: Int, item: DisplayableItem) {
        mDisplayableItem.add(index, item)
    }

    override fun addContent(items: List<DisplayableItem>) {
        mDisplayableItem.addAll(items)
    }

    override fun addContent(index: Int, items: List<DisplayableItem>) {
        mDisplayableItem.addAll(index, items)
    }

    /**
     * Does not notify the adapter.
     */
    override fun clearContentList() {
        mDisplayableItem.clear()
    }

    /**
     * Removes every element equal to any of the given items, then refreshes the whole list.
     */
    override fun removeAllContent(items: List<DisplayableItem>) {
        mDisplayableItem.removeAll(items.toSet())
        notifyDataChanged()
    }

    override fun removeItemsByKeys(vararg keys: String) {
        // Cleared first so items from an earlier call do not linger.
        mRemoveItems.clear()
        getContentList().forEach {
            if(it is DesignBaseBean) {
                if(keys.contains(it.key)) {
                    mRemoveItems.add(it)
                }
            }
        }
        removeAllContent(mRemoveItems)
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the list and does not notify; pair it
     * with notifyItemRemove.
     */
    override fun removeContentAt(index: Int) {
        mDisplayableItem.removeAt(index)
    }

    override fun removeItem(item: DisplayableItem) {
        mDisplayableItem.remove(item)
    }

    fun settingTitleText(title: String) {
        getBinding()?.interiorToolBar?.setTitleText(title)
    }

    /**
     * 获取网格数
     */
    open fun getGridSpanCount(): Int {
        // Subclasses may override the span count, but placeholder counting in
        // getDesignImageUploadEmpty still reads rowSize.
        return rowSize
    }

    /**
     * 获取网格化所需要空白的数据
     * @param size 当前列表大小
     * @return [ArrayList]
     */
    override fun getDesignImageUploadEmpty(size: Int): List<DisplayableItem> {
        // l is the number of items in the last, partly filled row; an l of 0 means every row is
        // full, and a negative size also yields no placeholders.
        val l = size % getGridSpanCount()
        temporaryUploadEmptyImages.clear()
        if(l in 1..<getGridSpanCount()) {
            // Adds rowSize minus l empty placeholders: with size 6 and 4 columns, l is 2 and i
            // runs 3 then 2, giving 2 items that complete a second row of 8.
            for(i in (rowSize - 1) downTo l) {
                temporaryUploadEmptyImages.add(
                    DesignImageUploadBean("0", 0, 0, "", DocumentUtil.DOCUMENT_EMPTY, false, LinkedHashMap())
                )
            }
        }
        // The same list object is returned each time, so the next call clears what an earlier
        // caller received.
        return temporaryUploadEmptyImages
    }
}
