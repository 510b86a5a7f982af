/*
 * An abstract base activity that shows a form document as a grid RecyclerView backed by one flat
 * list of DisplayableItem rows. Subclasses fill that list through the addContent family and then
 * refresh it with notifyDataChanged. initData sets up the toolbar, adapter, bottom buttons and
 * status view, and calls onLoadData when isLoadData is true. A foldable section bean expands by
 * inserting its foldData rows right after itself, nested unfolded sections included, and collapses
 * by removing them again. isCanSubmit walks the rows and shows a message for the first required
 * field that is unfilled.
 */
package com.melleria.interior.mvvm.common.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.melleria.basics.base.BaseViewModel
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.settingTextColor
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.visible
import com.melleria.basics.utils.postCatchException
import com.melleria.basics.widget.AndroidBug5487Workaround
import com.melleria.basics.widget.NavigationBarUtil
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityDesignReceiptsEditBinding
import com.melleria.interior.mode.bean.intent.ImageTypeIntent
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.basics.carManager.activity.ImageUploadActivity
import com.melleria.interior.mvvm.common.adapter.DesignAdapter
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageCheckBean
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean
import com.melleria.interior.mvvm.common.bean.DesignMultipleChoiceBean
import com.melleria.interior.mvvm.common.bean.DesignReviewProcessBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerVerticalBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineVerticalBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditVerticalBean
import com.melleria.interior.mvvm.common.bean.DesignTitleFoldBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.impl.DesignReceiptsHelper
import com.melleria.interior.util.DocumentUtil

/**
 * 单据公共界面
 *
 */
abstract class DesignReceiptsActivity<T : BaseViewModel> :
    InteriorActivity<T, ActivityDesignReceiptsEditBinding>(), DesignReceiptsHelper {

    //填写单据模式
    companion object {
        /**
         * Key for passing one of the RECEIPTS_ mode values below.
         */
        const val INTENT_ACTION_TYPE = "actionType"

        const val RECEIPTS_ADD = 0x01//新增单据模式
        const val RECEIPTS_EDIT = 0x02//编辑单据模式
        const val RECEIPTS_DETAIL = 0x03//详情单据模式{编辑}
        const val RECEIPTS_READ = 0x04//详情单据模式{查看}
        const val RECEIPTS_AUDIT = 0x05//审核模式
        const val RECEIPTS_WITHDRAW = 0x06//撤回模式
    }

    /**
     * Assigned only in initData, so calling any notify method before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: DesignAdapter

    private lateinit var mLayoutManager: GridLayoutManager
    /**
     * Default span count returned by getGridSpanCount; also the upper bound of the placeholder
     * loop in getDesignImageUploadEmpty.
     */
    private val rowSize = 4

    /**
     * 是否在初始化的时候进行调用数据,有些时候不需要进行调用数据,给子类控制
     */
    var isLoadData = true

    /**
     * Sets isLoadData, for callers that call the setter.
     */
    @JvmName("loadDataOf")
    fun setLoadData(isLoadData: Boolean) {
        // The JvmName keeps this function from clashing on the JVM with the property's own
        // generated setter of the same signature; it only has an effect if called before initData
        // checks the flag.
        this.isLoadData = isLoadData
    }

    /**
     * 内容集合
     */
    private val mDisplayableItem = ArrayList<DisplayableItem>()

    /****折叠栏*****/
    /**
     * 临时使用(折叠)
     */
    private val mFoldItems = ArrayList<DisplayableItem>()

    /**
     * 临时使用(移除)
     */
    private val mRemoveItems = ArrayList<DisplayableItem>()


    /**
     * 临时使用(补齐拍照图标)
     */
    private val temporaryUploadEmptyImages = ArrayList<DisplayableItem>()

    /**
     * The base class uses this binding for the whole screen: toolbar, status view, RecyclerView
     * and bottom buttons.
     */
    override fun getViewBinding() = ActivityDesignReceiptsEditBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        AndroidBug5487Workaround.assistActivity(this)

        // Pads the root layout by the navigation bar height so the bottom buttons are not drawn
        // under a visible navigation bar.
        if (NavigationBarUtil.isNavigationBarShow(windowManager)) {
            binding.parentLayout.setPadding(0, 0, 0, NavigationBarUtil.getNavigationBarHeight())
        }

        // Takes the title from the subclass's abstract getTitleText.
        binding.interiorToolBar.setTitleText(getTitleText())
        binding.interiorToolBar.setOnBackClick {
            killMyself()
        }

        // Click routing: image check rows open a preview of imagePath, or of an empty path when it
        // is null. Fold header rows toggle their children, and every other row goes to
        // onViewClick. Long clicks go to onViewLongClick, and document callbacks go to
        // onDocumentClick.
        mAdapter = DesignAdapter(
            this,
            { position ->
                var item = getContentList()[position]
                if (item is DesignImageCheckBean) {
                    val imagePath = item.imagePath
                    launchActivity(IMGPreviewActivity.newInstance(this, imagePath ?: "", ""))
                } else if (item is DesignTitleFoldBean) {
                    handlerFoldData(position)
                } else
                    onViewClick(position)
            }, { position -> onViewLongClick(position) },
            { operationCode, position -> onDocumentClick(operationCode, position) })

        // Applies the subclass's bottom bar config before the list is attached.
        settingBottomAction(bottomActionSetting())

        // Gives the adapter the content list returned by getContentList, which is usually still
        // empty here unless a subclass added rows earlier.
        mAdapter.setItems(getContentList())
        // The span count comes from the overridable getGridSpanCount, 4 by default.
        mLayoutManager = GridLayoutManager(this, getGridSpanCount())
        binding.receiptsEditRecycler.layoutManager = mLayoutManager

        //设置recyclerView是否有动画
        (binding.receiptsEditRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // setHasFixedSize only tells the RecyclerView that adapter changes do not alter its own
        // size.
        binding.receiptsEditRecycler.setHasFixedSize(true);
        binding.receiptsEditRecycler.setAdapter(mAdapter)

        // Retry shows the loading state and then asks the subclass to load again.
        binding.statusView.setOnRetryClickListener {
            binding.statusView.showLoading()//重试的时候显示加载中
            onLoadData()
        }

        // When a subclass has cleared isLoadData, nothing is loaded here and the subclass must
        // call onLoadData or fill the list itself.
        if (isLoadData) {
            binding.statusView.showLoading()
            onLoadData()
        }
    }

    /**
     * 判断是否可以进行提交
     */
    public fun isCanSubmit(): Boolean {
        // Starts at true, so an empty list can be submitted; the loop stops at the first failing
        // row, so only one message is shown.
        var isCanSubmit = true
        for (item in getContentList()) {
            isCanSubmit = handleIsCanSubmit(item)
            if (!isCanSubmit)
                break
        }
        return isCanSubmit
    }

    /***
     * 处理是否可以进行提交
     */
    private fun handleIsCanSubmit(baseBean: DisplayableItem): Boolean {
        // Rows that are not required, and row types not listed here, always pass. A required
        // single-line edit fails on an empty value first, then on a non-empty
        // inputErrorNoteString, which is shown as the message.
        if (baseBean is DesignTitleEditBean) {
            if (baseBean.isRequired) {
                if (baseBean.valueContent.isNullOrEmpty()) {
                    "请完善-${baseBean.title}".show()
                    return false
                }

                if (baseBean.inputErrorNoteString.isNotEmpty()) {
                    baseBean.inputErrorNoteString.show()
                    return false
                }
            }
        } else if (baseBean is DesignTitleEditVerticalBean) {
            if (baseBean.isRequired) {
                if (baseBean.valueContent.isNullOrEmpty()) {
                    "请完善-${baseBean.title}".show()
                    return false
                }

                if (baseBean.inputErrorNoteString.isNotEmpty()) {
                    baseBean.inputErrorNoteString.show()
                    return false
                }
            }
        } else if (baseBean is DesignSpinnerVerticalBean) {
            // A spinner whose valueTextContent equals this marker skips the check; otherwise a
            // null, empty or "-1" value counts as nothing selected.
            if (baseBean.isRequired && baseBean.valueTextContent != "@100000@") {
                val valueContent = baseBean.valueContent
                if (valueContent.isNullOrEmpty() || valueContent == "-1") {
                    "请选择-${baseBean.title}".show()
                    return false
                }
            }
        } else if (baseBean is DesignSpinnerBean) {
            if (baseBean.isRequired && baseBean.valueTextContent != "@100000@") {
                val valueContent = baseBean.valueContent
                if (valueContent.isNullOrEmpty() || valueContent == "-1") {
                    "请选择-${baseBean.title}".show()
                    return false
                }
            }
        } else if (baseBean is DesignMultipleChoiceBean) {
            if (baseBean.isRequired) {
                if (baseBean.valueContent.isNullOrEmpty()) {
                    "请选择-${baseBean.title}".show()
                    return false
                }
            }
        } else if (baseBean is DesignTitleFoldBean) {
            // A fold section checks its children recursively, whether it is folded or not, so
            // hidden required rows still block submission.
            baseBean.foldData.forEach {
                if (!handleIsCanSubmit(it)) {
                    return false
                }
            }
        } else if (baseBean is DesignTitleEditMultiLineBean) {
            if (baseBean.isRequired) {
                if (baseBean.valueContent.isNullOrEmpty()) {
                    "请完善-${baseBean.title}".show()
                    return false
                }
            }
        } else if (baseBean is DesignTitleEditMultiLineVerticalBean) {
            if (baseBean.isRequired) {
                if (baseBean.valueContent.isNullOrEmpty()) {
                    "请完善-${baseBean.title}".show()
                    return false
                }
            }
        }
        return true
    }

    /**
     * After a new login the old rows are dropped and reloaded, but only for screens that load on
     * their own.
     */
    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
        if (isLoadData) {
            clearContentList()
            binding.statusView.showLoading()//重试的时候显示加载中
            onLoadData()
        }
    }

    /**
     * 刷新列表
     */
    public fun notifyDataChanged(position: Int = -1) {
        // The default of -1 forces a full refresh.
        updateDataChanged(position)
    }

    override fun updateDataChanged(index: Int) {
        // A negative index refreshes everything. If notifyItemChanged throws, the code falls back
        // to a full refresh and reports the exception.
        if (index < 0)
            mAdapter.notifyDataSetChanged()
        else {
            try {
                mAdapter.notifyItemChanged(index)
            } catch (e: Exception) {
                mAdapter.notifyDataSetChanged()
                postCatchException(e)
            }
        }
    }

    override fun notifyItemRangeChanged(positionStart: Int, itemCount: Int) {
        // A negative start is ignored rather than passed to the adapter.
        if (positionStart < 0) {
            return
        }
        mAdapter.notifyItemRangeChanged(positionStart, itemCount)
    }

    override fun notifyItemRemove(index: Int) {
        mAdapter.notifyItemRemoved(index)
    }

    /**
     * 获取标题文本
     */
    abstract fun getTitleText(): String

    /**
     * 加载数据
     */
    abstract fun onLoadData()

    /**
     * 现实加载状态
     */
    public fun showStatusLoading() {
        // The next four methods switch the status view between the loading, empty, error and
        // content states; subclasses call them from onLoadData.
        binding.statusView.showLoading()
    }

    /**
     * 显示空状态
     */
    public fun showStatusEmpty() {
        binding.statusView.showEmpty()
    }

    /**
     * 显示错误状态
     */
    public fun showStatusError(errorText: String?) {
        // A null error text is shown as an empty string.
        binding.statusView.showError(errorText ?: "")
    }

    /**
     * 显示内容状态
     */
    public fun showStatusContent() {
        binding.statusView.showContent()
    }


    /**
     * 现实无网状态
     */
    private fun showStatusNoNetwork() {
        binding.statusView.showNoNetwork()
    }

    /**
     * 设置右按钮点击
     */
    public fun settingToolBarRightImage(imageRes: Int, clickBack: () -> Unit) {
        // Sets the icon and its click callback together; each call replaces the previous callback.
        binding.interiorToolBar.setRightImage(imageRes)
        binding.interiorToolBar.setOnRightImageClick(clickBack)
    }

    /**
     * 设置标题右边
     */
    public fun settingToolBarRightText(rightText: CharSequence, clickBack: () -> Unit) {
        binding.interiorToolBar.setRightText(rightText)
        binding.interiorToolBar.setOnRightTextClick(clickBack)
    }

    /**
     * 底部按钮配置
     */
    open fun bottomActionSetting(): ReceiptsEditBottomConfig = ReceiptsEditBottomConfig()

    /**
     * 预发按钮配置
     */
    public fun settingBottomAction(config: ReceiptsEditBottomConfig) {
        // Makes the bar visible first, so types 1 to 3 show it again even after an earlier type 0
        // hid it. Any other type value leaves the buttons' visibility as it was.
        binding.receiptsEditBottomLayout.visible()
        //0:隐藏底部栏 1:只显示左按钮 2:只显示右按钮 3:显示两个按钮
        when (config.type) {
            0 -> binding.receiptsEditBottomLayout.gone()
            1 -> {
                binding.receiptsEditRightBtn.gone()
                binding.receiptsEditLeftBtn.visible()
            }
            2 -> {
                binding.receiptsEditLeftBtn.gone()
                binding.receiptsEditRightBtn.visible()
            }
            3 -> {
                binding.receiptsEditLeftBtn.visible()
                binding.receiptsEditRightBtn.visible()
            }
        }

        // Text, colour, background and click handlers are set for both buttons, whatever the type,
        // so hidden buttons are still configured.
        binding.receiptsEditRightBtn.setText(config.rightText)
        binding.receiptsEditRightBtn.settingTextColor(config.rightTextColor)
        binding.receiptsEditRightBtn.background = config.rightDrawable

        binding.receiptsEditLeftBtn.setText(config.leftText)
        binding.receiptsEditLeftBtn.settingTextColor(config.leftTextColor)
        binding.receiptsEditLeftBtn.background = config.leftDrawable

        binding.receiptsEditRightBtn.clickDelay {
            onClickRightBtn()
        }
        binding.receiptsEditLeftBtn.clickDelay {
            onClickLeftBtn()
        }
    }

    /**
     * recyclerView每行显示的个数(默认是4)
     */
    open fun getGridSpanCount() = rowSize


    /**
     * 获取是否全部还是前面
     * index 超出的时候传递
     * 主要是确定摄像图标的是否要一直放在末尾
     */
    override fun getDesignImageUploadEmpty(index: Int): List<DisplayableItem> {
        //index 赋值超出的值
        val stairs: Int = index % getGridSpanCount()

        // Worked example with the default span of 4: index 6 gives stairs 2, and the loop runs i =
        // 3 then 2, adding two placeholders that fill the row out to 8 cells. Index 4 or 8 gives
        // stairs 0 and an empty list. The same list object is returned on every call and cleared
        // on the next one, so add its items before calling again.
        temporaryUploadEmptyImages.clear()
        if (stairs in 1..(getGridSpanCount() - 1)) {
            for (i in (rowSize - 1) downTo stairs) {
                temporaryUploadEmptyImages.add(
                    DesignImageUploadBean(
                        "0",
                        0,
                        0,
                        "",
                        DocumentUtil.DOCUMENT_EMPTY,
                        false,
                        linkedMapOf()
                    )
                )
            }
        }
        return temporaryUploadEmptyImages
    }

    /**
     * 点击监听
     */
    open fun onViewClick(postInt: Int) {
    }

    /**
     * 长点击监听
     */
    open fun onViewLongClick(postInt: Int) {

    }

    /**
     * 图片点击
     *
     * @param operationCode 图片点击的逻辑
     * @param position      点击的位置
     */
    private fun onDocumentClick(operationCode: Int, position: Int) {
        // Upload rows without isSpecialHandling open ImageUploadActivity with the bean's type,
        // ids, sort flag and file types. Special upload rows and every other row go to
        // onDocumentClickImp.
        val baseBean = getContentList()[position]
        if(baseBean is DesignImageUploadBean){
            val mFileType = baseBean.imageTypes//文件后缀类型

            if(baseBean.isSpecialHandling){//特殊处理逻辑
                onDocumentClickImp(operationCode, position)
            }else{
                launchActivity(
                    ImageUploadActivity.newInstance(
                        this, baseBean.carType,
                        baseBean.preId, baseBean.editType, baseBean.titleId,baseBean.isCanSort, ImageTypeIntent(mFileType)
                    )
                )
            }
        }else{
            //处理特殊逻辑需要重写
            onDocumentClickImp(operationCode, position)
        }
    }

    /**
     * No-op by default; subclasses override it for their own document clicks.
     */
    open fun onDocumentClickImp(operationCode: Int, position: Int) {}

    /**
     * 左边按钮点击
     */
    open fun onClickLeftBtn() {

    }

    /**
     * 右边按钮点击
     */
    open fun onClickRightBtn() {

    }

    /***************************************集合操作***************************************/
    override fun getContentList() = mDisplayableItem


    /**
     * 处理折叠栏数据
     */
    private fun handlerFoldData(position: Int) {
        // isFold is read but not changed here. When it is set, the children, and the children of
        // any nested fold rows, are removed; otherwise they are inserted right after the header.
        val bean = getContentList()[position] as DesignTitleFoldBean
        if (bean.isFold) {
            handlerFoldData(bean.foldData)
            removeAllContent(bean.foldData)
        } else {
            // The list overload places each child after the rows inserted for the children before
            // it, so unfolded nested sections keep depth-first order.
            addContent(position + 1, bean.foldData)
        }
        // Full refresh, because row positions after the header all shift; on collapse
        // removeAllContent has already refreshed once.
        notifyDataChanged()
    }

    /***
     * 处理数据折叠问题
     */
    private fun handlerFoldData(items: MutableList<out DisplayableItem>) {
        // Removes the descendants of nested fold rows whatever their isFold value, depth first, so
        // no grandchild row stays behind.
        items.forEach { item ->
            if (item is DesignTitleFoldBean) {
                handlerFoldData(item.foldData)
                removeAllContent(item.foldData)
            }
        }
    }


    /**
     * Appends the row; an unfolded fold row also appends its children, and nested fold children go
     * back through this method so their own children follow only when they are unfolded.
     */
    override fun addContent(item: DisplayableItem) {
        mDisplayableItem.add(item)
        if (item is DesignTitleFoldBean && !item.isFold) {//是折叠栏并且处于展开状态
            //解决合并折叠中的折叠问题
            item.foldData.forEach {
                when (it) {
                    is DesignTitleFoldBean -> addContent(it)
                    else -> mDisplayableItem.add(it)
                }
            }
        }
    }

    /**
     * Appends each argument in order through the single-item addContent.
     */
    override fun addContent(vararg items: DisplayableItem) {
        items.forEach {
            addContent(it)
        }
    }

    override fun addContent(index: Int, item: DisplayableItem) {
        // An index at or past the end falls back to appending.
        if (index >= mDisplayableItem.size) {
            addContent(item)
            return
        }
        mDisplayableItem.add(index, item)
        // mFoldItems is scratch space filled depth-first by addFoldContent and inserted as one
        // block after the header; clearing it before and after keeps leftovers out of the next
        // call.
        if (item is DesignTitleFoldBean && !item.isFold) {
            //解决合并折叠中的折叠问题
            mFoldItems.clear()
            addFoldContent(item)
            mDisplayableItem.addAll(index + 1, mFoldItems)
            mFoldItems.clear()
        }
    }

    /**
     * Appends each item in order through the single-item addContent.
     */
    override fun addContent(items: List<DisplayableItem>) {
        items.forEach {
            addContent(it)
        }
    }

    /**
     * An item followed by a list, such as an image add button and the padding of its row.
     */
    fun addContent(item: DisplayableItem, items: List<DisplayableItem>) {
        // Appends the item, then the list, in that order.
        addContent(item)
        addContent(items)
    }

    /**
     * Example: index 2 with items [A, F], where F is unfolded with two children. A goes to 2 and
     * insertIndex becomes 3; F goes to 3 with its children at 4 and 5, and insertIndex becomes 6.
     */
    override fun addContent(index: Int, items: List<DisplayableItem>) {
        if (index >= mDisplayableItem.size) {
            addContent(items)
            return
        }
        // Each item goes right after the rows inserted for the items before it.
        var insertIndex = index
        items.forEach {
            val sizeBefore = mDisplayableItem.size
            addContent(insertIndex, it)
            insertIndex += mDisplayableItem.size - sizeBefore
        }
    }

    /***
     *  内部递归方法用于处理折叠栏逻辑
     */
    private fun addFoldContent(item: DesignTitleFoldBean) {
        // Adds each child, then that child's own children if it is an unfolded fold row, giving
        // depth-first order.
        item.foldData.forEach {
            this.mFoldItems.add(it)
            if (it is DesignTitleFoldBean && !it.isFold) {
                addFoldContent(it)
            }
        }
    }

    override fun clearContentList() {
        // Does not notify the adapter; callers refresh afterwards.
        mDisplayableItem.clear()
    }

    override fun removeAllContent(items: List<DisplayableItem>) {
        // Removes by equality, including duplicates of an equal row; rows that are not in the list
        // are ignored. Then refreshes everything.
        this.mDisplayableItem.removeAll(items.toSet())
        notifyDataChanged()
    }

    override fun removeItemsByKeys(vararg keys: String) {
        // Collects rows whose key matches, plus the direct children of a matching fold row; rows
        // nested deeper inside those children are not collected.
        mRemoveItems.clear()
        getContentList().forEach {
            if (it is DesignBaseBean && keys.contains(it.key)) {
                this.mRemoveItems.add(it)
                if (it is DesignTitleFoldBean) {
                    this.mRemoveItems.addAll(it.foldData)
                }
            }
        }
        removeAllContent(mRemoveItems)
    }

    override fun removeContentAt(index: Int) {
        // No adapter notification here; pair it with notifyItemRemove. An out-of-range index
        // throws IndexOutOfBoundsException.
        mDisplayableItem.removeAt(index)

    }

    override fun removeItem(item: DisplayableItem) {
        // Removes only the first equal row and does not notify the adapter.
        mDisplayableItem.remove(item)
    }

    /**
     * Returns the position of the first DesignBaseBean whose key matches, or -1 when there is
     * none.
     */
    override fun getItemIndex(mKey: String): Int {
        for (index  in getContentList().indices){
            val item = getContentList()[index]
            if(item is DesignBaseBean && item.key == mKey){
                return index
            }
        }
        return -1
    }

    /**
     * 添加审核流程
     */
    public fun addReviewProcess(recordList: MutableList<DesignReviewProcessBean>?) {
        //审核流程
        addContent(DesignTitleBean("审核流程", "reviewProcess", 10f))
        // A null list adds only the title row. With three records, isFirst is set on index 0 and
        // isLast on index 2; a single record is both first and last.
        val needSize = recordList?.size ?: 0
        recordList?.forEachIndexed { index, designReviewProcessBean ->
            designReviewProcessBean.checkName =
                if (designReviewProcessBean.checkName.isNullOrEmpty()) {
                    "匿名"
                } else {
                    designReviewProcessBean.checkName
                }
            designReviewProcessBean.isFirst = index == 0
            designReviewProcessBean.isLast = index == (needSize - 1)
            addContent(designReviewProcessBean)
        }
    }

    /**
     * 设置标题
     */
    public fun settingTitleText(title:String){
        // Replaces the title taken from getTitleText in initData.
        binding.interiorToolBar.setTitleText(title)
    }
}
