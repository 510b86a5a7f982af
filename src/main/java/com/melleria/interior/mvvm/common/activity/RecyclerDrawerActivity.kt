/*
 * An abstract base activity that shows a paged list with pull-to-refresh and load-more, plus an
 * optional tab strip, an optional right-side filter drawer and an optional floating plus button.
 * initData wires all of these and then calls loadData. A subclass fetches a page using offset and
 * limit and reports back through showList, showNoMoreList or showError, which compare offset with
 * defaultOffset to decide whether the page replaces or extends the list. The drawer keeps two
 * lists: mDrawerItems is what the drawer adapter shows, and mCacheItems holds every supplied item,
 * so collapsed groups and search results can be rebuilt from it. Confirming the drawer passes the
 * chosen filters to btnSure, reloads from the first page and stores typed edit text as per-screen
 * history.
 */
package com.melleria.interior.mvvm.common.activity

import android.os.Bundle
import android.widget.Filter
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.petterp.floatingx.assist.Direction
import com.petterp.floatingx.assist.helper.ScopeHelper
import com.petterp.floatingx.listener.control.IFxControl
import com.scwang.smart.refresh.header.ClassicsHeader
import com.melleria.basics.base.BaseViewModel
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.visible
import com.melleria.basics.utils.postCatchException
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityRecyclerDrawerBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.common.adapter.DrawerAdapter
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerSearchEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.common.dialog.CommonDateDialog
import com.melleria.interior.realm.bean.DrawerEditHistoryBean
import com.melleria.interior.realm.manager.DrawerEditHistoryManager
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.DrawerEditHistoryUnit
import com.zx.zxutils.util.ZXTimeUtil
import java.util.Date
import kotlinx.coroutines.launch

/**
 * P is the view model type; the layout binding is fixed to ActivityRecyclerDrawerBinding, so every
 * subclass shares the same screen structure.
 */
abstract class RecyclerDrawerActivity<P : BaseViewModel> :
    InteriorActivity<P, ActivityRecyclerDrawerBinding>() {
    /**
     * Assigned only in settingShowDrawer(true), so every method below that notifies it needs that
     * call to have run first.
     */
    private lateinit var drawerAdapter: DrawerAdapter
    /**
     * A page index, not an item offset: showList adds one per full page, so with limit 20 the
     * third request sends offset 2 when defaultOffset is 0.
     */
    var offset = 0
        private set
    /**
     * The list handed to drawerAdapter.setItems; the positions the adapter reports back index into
     * this list.
     */
    private var mDrawerItems: ArrayList<DisplayableItem> = arrayListOf()
    /**
     * Holds every drawer item ever supplied, including those hidden by a collapsed title or by a
     * search, so those views can be rebuilt from it.
     */
    private var mCacheItems: ArrayList<DisplayableItem> = arrayListOf()
    /**
     * Scratch lists shared by several methods; each user clears them before filling them.
     */
    private var addItems: ArrayList<DisplayableItem> = arrayListOf()
    private var removeItems: ArrayList<DisplayableItem> = arrayListOf()
    /**
     * The search filter for DrawerSearchEditBean text; it rewrites mDrawerItems from mCacheItems.
     */
    private val mDrawerFilter = DrawerFilter()
    /**
     * Page size; showList treats any page shorter than this as the last one.
     */
    var limit = 20
        private set
    /**
     * Backing list of the main adapter, set in initData and exposed through contentItems.
     */
    private var mDisplayableItem: ArrayList<DisplayableItem> = arrayListOf()

    //历史筛选
    private val mHistoryManager = DrawerEditHistoryManager()
    /**
     * Types of the DrawerEditBean items whose saved history is looked up.
     */
    private val mHistoryTypes = ArrayList<Int>()
    /**
     * History rows built on each drawer confirm and then saved.
     */
    private val mHistoryBeans = ArrayList<DrawerEditHistoryBean>()

    //悬浮按钮
    private val scopeFx: IFxControl by lazy(LazyThreadSafetyMode.NONE) {
        ScopeHelper.Builder().apply {
            setLayout(R.layout.floatingx_recycler_drawer)
            setOnClickListener { onPlusClick() }
            setEnableScrollOutsideScreen(false) //不允许超出屏幕
            setEnableEdgeAdsorption(false) //不启用边缘吸附
            setEdgeOffset(30f) //边缘偏移
            setEnableLog(true)
            setGravity(Direction.RIGHT_OR_CENTER)
            setEnableAssistDirection(0f, 100f, 0f, 50f)
        }.build().toControl(binding.recyclerDrawerFloatingX)
    }

    override fun getViewBinding(): ActivityRecyclerDrawerBinding =
        ActivityRecyclerDrawerBinding.inflate(layoutInflater)

    /**
     * The history manager is closed before the superclass tears down the activity.
     */
    override fun onDestroy() {
        mHistoryManager.close()
        super.onDestroy()
    }

    /**
     * The order matters: offset and limit are set before the first loadData at the end, and the
     * adapter gets its items before it is attached to the RecyclerView.
     */
    override fun initData(savedInstanceState: Bundle?) {
        settingShowDrawer(isShowDrawer())
        binding.interiorToolBar.setOnBackClick { killMyself() }
        // A negative value, -1 by default, means no title resource was given, so the string from
        // getTitleText is used.
        if (settingTitleText() < 0) {
            binding.interiorToolBar.setTitleText(getTitleText())
        } else {
            binding.interiorToolBar.setTitleText(settingTitleText())
        }
        offset = defaultOffset
        limit = getDefaultLimit()
        //tablayout
        if (configTabEntities().isNotEmpty()) {
            binding.recyclerDrawerTabLayout.visible()
            binding.recyclerDrawerTabLayout.setTabData(configTabEntities())
            binding.recyclerDrawerTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    onTabSelectClick(position)
                }

                override fun onTabReselect(position: Int) {

                }
            })
        } else {
            binding.recyclerDrawerTabLayout.gone()
        }
        binding.recyclerView.layoutManager = getLayoutManager()
        getAdapter().setItems(contentItems)
        binding.recyclerView.adapter = getAdapter()
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setBackgroundResource(getRecyclerBackgroundColor())
        // Retry keeps the current offset, so it refetches the page that failed rather than the
        // first page.
        binding.statusView.setOnRetryClickListener {
            showStatusLoading()
            loadData()
        }
        (binding.smartRefreshLayout.refreshHeader as ClassicsHeader).setLastUpdateTime(Date())
        // Refresh resets offset, so showList treats the answer as a first page and replaces the
        // list.
        binding.smartRefreshLayout.setOnRefreshListener {
            //下拉刷新
            resetOffset()
            loadData()
        }
        // Load more keeps the offset that showList advanced after the last full page.
        binding.smartRefreshLayout.setOnLoadMoreListener {
            loadData()
        }
        //Drawer
        binding.drawerLayoutReset.clickDelay {
            //重置filter数据
            resetDrawerData()
            //重置页码
            resetOffset()
        }
        // Edit and date items are always passed on, even when empty; content options are passed
        // only when selected; titles and search edits are left out.
        binding.drawerLayoutSure.clickDelay {
            val list = ArrayList<DisplayableItem>()
            if (mDrawerItems.size > 0) {
                mDrawerItems.forEach {
                    when (it) {
                        is DrawerEditBean -> {
                            list.add(it)
                        }

                        is DrawerDateChooseBean -> {
                            list.add(it)
                        }

                        is DrawerContentBean -> {
                            if (it.isSelected) {
                                list.add(it)
                            }
                        }

                        else -> {}
                    }
                }
            }
            // The no-more-data flag is cleared before reloading; otherwise a previous short page
            // would keep load-more blocked under the new filters.
            resetOffset()
            resetLoadMore()
            // btnSure runs before loadData, so a subclass can store the filters that the request
            // then uses.
            btnSure(list)
            showStatusLoading()
            loadData()
            //关闭抽屉
            binding.drawerLayout.closeDrawer(GravityCompat.END, true)
            //更新histories数据
            updateHistories(list)
        }
        //加号
        settingShowPlus(isShowPlus())
        showStatusLoading()
        loadData()
    }

    /**
     * After a new login the list is reloaded from the first page.
     */
    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
        resetOffset()
        showStatusLoading()
        loadData()
    }

    /**
     * position comes from the drawer adapter and indexes mDrawerItems.
     */
    private fun onViewClick(position: Int) {
        val drawerBean = mDrawerItems[position]
        when (drawerBean) {
            is DrawerTitleBean -> {
                // A title collapses or expands its group of the same type; edit beans are not part
                // of that group.
                val titleBean = drawerBean
                val type = titleBean.type
                //drawer 标题
                titleBean.isSelected = !titleBean.isSelected
                if (titleBean.isSelected) {
                    //展开标题
                    addItems.clear()
                    // Expanding rebuilds the group from mCacheItems in cache order and inserts it
                    // right after the title. For example, a title at index 2 with three cached
                    // type-5 options puts them at indices 3 to 5. Search edits come back empty and
                    // unfocused, and date choosers are cleared.
                    mCacheItems.forEach {
                        when (it) {
                            is DrawerContentBean -> {
                                if (it.type == type) {
                                    addItems.add(it)
                                }
                            }

                            is DrawerSearchEditBean -> {
                                if (it.type == type) {
                                    it.focusable = false
                                    it.content = ""
                                    addItems.add(it)
                                }
                            }

                            is DrawerDateChooseBean -> {
                                if (it.type == type) {
                                    //重置所有数据
                                    it.clearData()
                                    addItems.add(it)
                                }
                            }

                            else -> {}
                        }
                    }
                    mDrawerItems.addAll(position + 1, addItems)
                } else {
                    //收起标题
                    removeItems.clear()
                    // Collapsing removes the group only from the visible list; the items stay in
                    // mCacheItems for the next expand.
                    mDrawerItems.forEach {
                        when (it) {
                            is DrawerContentBean -> {
                                if (it.type == type) {
                                    removeItems.add(it)
                                }
                            }

                            is DrawerSearchEditBean -> {
                                if (it.type == type) {
                                    removeItems.add(it)
                                }
                            }

                            is DrawerDateChooseBean -> {
                                if (it.type == type) {
                                    removeItems.add(it)
                                }
                            }

                            else -> {}
                        }
                    }
                    mDrawerItems.removeAll(removeItems.toSet())
                }
                drawerAdapter.notifyDataSetChanged()
            }

            is DrawerContentBean -> {
                //筛选内容
                mDrawerItems.forEach {
                    // Options act as single choice within their type: the clicked one toggles and
                    // its siblings of that type are cleared.
                    if (it is DrawerContentBean) {
                        val contentBean = it
                        if (contentBean.type == drawerBean.type) {
                            if (contentBean.id == drawerBean.id) {
                                contentBean.isSelected = !contentBean.isSelected
                            } else {
                                contentBean.isSelected = false
                            }
                        }
                    }
                }
                drawerAdapter.notifyDataSetChanged()
                // The subclass hook runs after the adapter is refreshed with the new selection.
                onDrawerContentClick(drawerBean)
            }

            is DrawerDateChooseBean -> {
                val dateChooseBean = drawerBean
                //日期选择
                val dialog = CommonDateDialog.getInstance(
                    if (dateChooseBean.clickType == 1) {
                        "请选择开始日期"
                    } else {
                        "请选择结束日期"
                    }, dateChooseBean.minDate, dateChooseBean.maxDate
                )
                // clickType 1 means this chooser sets the start date; any other value sets the end
                // date.
                dialog.setMCallBack { dateStr ->
                    //clickType为1时选择开始日期
                    if (dateChooseBean.clickType == 1) {
                        getStartDate(position, dateStr)
                    } else {
                        getEndDate(position, dateStr)
                    }
                }
                dialog.show(supportFragmentManager, "dateDialog")
            }

            else -> {}
        }
        //处理缓存数据
        val item = mDrawerItems[position]
        // Siblings hidden by a search are cleared in the cache too, so they come back unselected;
        // after a title click the item read here is the title, so nothing changes.
        if (item is DrawerContentBean) {
            mCacheItems.forEach {
                if (it is DrawerContentBean && it.type == item.type && it.id != item.id) {
                    it.isSelected = false
                }
            }
        }
    }

    /**
     * The stored start gets a " 00:00:00" suffix, while the shown value keeps the picked day
     * alone. When an end exists, the start is accepted only if ZXTimeUtil.getDelta returns zero or
     * more; otherwise a toast is shown and the bean is left unchanged.
     */
    private fun getStartDate(position: Int, start: String) {
        val bean = mDrawerItems[position] as DrawerDateChooseBean
        if (bean.endDate.isEmpty()) {
            bean.startDate = "$start 00:00:00"
            bean.showStartDate = start
            drawerAdapter.notifyItemChanged(position)
        } else {
            val delta = ZXTimeUtil.getDelta(start, bean.endDate, "yyyy-MM-dd")
            if (delta >= 0) {
                bean.startDate = "$start 00:00:00"
                bean.showStartDate = start
                drawerAdapter.notifyItemChanged(position)
            } else {
                "开始日期必须早于结束日期".show()
            }
        }
    }

    /**
     * Mirrors getStartDate: the stored end gets a " 23:59:59" suffix, and it is accepted only when
     * no start exists or getDelta from the start is zero or more.
     */
    private fun getEndDate(position: Int, end: String) {
        val bean = mDrawerItems[position] as DrawerDateChooseBean
        if (bean.startDate.isEmpty()) {
            bean.endDate = "$end 23:59:59"
            bean.showEndDate = end
            drawerAdapter.notifyItemChanged(position)
        } else {
            val delta = ZXTimeUtil.getDelta(bean.startDate, end, "yyyy-MM-dd")
            if (delta >= 0) {
                bean.endDate = "$end 23:59:59"
                bean.showEndDate = end
                drawerAdapter.notifyItemChanged(position)
            } else {
                "结束日期必须晚于开始日期".show()
            }
        }
    }

    /**
     * drawer data初始化(第一次)
     */
    fun initializeDrawerData(getData: (ArrayList<DisplayableItem>) -> Unit) {
        // The adapter is notified of the empty list before the callback fills mDrawerItems
        // directly.
        mDrawerItems.clear()
        drawerAdapter.notifyDataSetChanged()
        getData.invoke(mDrawerItems)
        mCacheItems.clear()
        // The cache is a snapshot of the first full set, which expand and search rebuild from
        // later.
        mCacheItems.addAll(mDrawerItems)
        drawerAdapter.notifyDataSetChanged()
        settingHistories()
    }

    /**
     * 附加drawer数据
     */
    fun additionDrawerData(items: ArrayList<DisplayableItem>) {
        // Appended to both lists, so the new items also survive collapse and search.
        mDrawerItems.addAll(items)
        mCacheItems.addAll(items)
        drawerAdapter.notifyDataSetChanged()
    }

    /**
     * drawer reset
     */
    fun resetDrawerData() {
        // Only the visible items are reset; items in a collapsed group keep the values they hold
        // in the cache.
        mDrawerItems.forEach {
            when (it) {
                is DrawerEditBean -> {
                    it.content = ""
                }

                is DrawerDateChooseBean -> {
                    it.startDate = ""
                    it.endDate = ""
                    it.showStartDate = ""
                    it.showEndDate = ""
                }

                is DrawerContentBean -> {
                    // An option whose id is "-100" ends selected, and every other visible option
                    // ends cleared.
                    it.isSelected = it.id == "-100"
                }

                else -> {}
            }
        }
        drawerAdapter.notifyDataSetChanged()
    }

    /**
     * 从drawer中移除指定对象的数据
     */
    fun removeDrawerAssignData(removeItems: List<DisplayableItem>) {
        //两份数据
        mDrawerItems.removeAll(removeItems.toSet())
        // Removes the given items from both the visible list and the cache, then redraws the
        // drawer.
        mCacheItems.removeAll(removeItems.toSet())
        drawerAdapter.notifyDataSetChanged()
    }

    /**
     * 从drawer中移除指定type的数据
     */
    fun removeDrawerAssignTypeData(type: Int) {
        //两份数据
        removeItems.clear()
        //mDrawerItems
        mDrawerItems.forEach {
            // Title, search edit and option items of the type are removed; date and edit items of
            // that type stay.
            when (it) {
                is DrawerTitleBean -> {
                    if (it.type == type) {
                        removeItems.add(it)
                    }
                }

                is DrawerSearchEditBean -> {
                    if (it.type == type) {
                        removeItems.add(it)
                    }
                }

                is DrawerContentBean -> {
                    if (it.type == type) {
                        removeItems.add(it)
                    }
                }

                else -> {}
            }
        }
        // Only the visible list needs redrawing; the cache pass that follows has no adapter of its
        // own.
        mDrawerItems.removeAll(removeItems.toSet())
        drawerAdapter.notifyDataSetChanged()
        removeItems.clear()
        //mCacheItems
        mCacheItems.forEach {
            when (it) {
                is DrawerTitleBean -> {
                    if (it.type == type) {
                        removeItems.add(it)
                    }
                }

                is DrawerSearchEditBean -> {
                    if (it.type == type) {
                        removeItems.add(it)
                    }
                }

                is DrawerContentBean -> {
                    if (it.type == type) {
                        removeItems.add(it)
                    }
                }

                else -> {}
            }
        }
        mCacheItems.removeAll(removeItems.toSet())
        removeItems.clear()
    }

    fun showStatusLoading() {
        binding.statusView.showLoading()
    }

    /**
     * With no argument, the empty view shows the string_no_data text.
     */
    fun showStatusEmpty(noDataText: String = getString(R.string.string_no_data)) {
        binding.statusView.showEmpty(noDataText)
    }

    /**
     * A null message is shown as an empty string.
     */
    fun showStatusError(text: String?) {
        binding.statusView.showError(text ?: "")
    }

    fun showStatusContent() {
        binding.statusView.showContent()
    }

    fun showStatusNoNetwork() {
        binding.statusView.showNoNetwork()
    }

    fun getLimitOffsetArrayMap(
    ): ArrayMap<String, Any> {
        // A new map is built on each call from the current values, so it must be built after
        // resetOffset to ask for the first page. With the defaults it holds offset 0 and limit 20.
        val params = ArrayMap<String, Any>()
        params["offset"] = offset
        params["limit"] = limit
        return params
    }

    /**
     * The same as getLimitOffsetArrayMap(), for callers that read it as a property.
     */
    val limitOffsetArrayMap: ArrayMap<String, Any>
        /**
         * The JvmName keeps this getter from clashing on the JVM with the getLimitOffsetArrayMap
         * function above.
         */
        @JvmName("limitOffsetArrayMap") get() = getLimitOffsetArrayMap()

    /**
     * offset and limit for callers that call the getters.
     */
    @JvmName("offsetOf")
    fun getOffset(): Int = offset

    /**
     * The offset and limit properties already compile to JVM getters named getOffset and getLimit,
     * so these functions need other JVM names to compile.
     */
    @JvmName("limitOf")
    fun getLimit(): Int = limit

    /**
     * Only the page is reset; the no-more-data flag is cleared separately in resetLoadMore.
     */
    fun resetOffset() {
        offset = defaultOffset
    }

    /**
     * false marks the list as complete, which blocks load-more until resetNoMoreData is called.
     */
    private fun finishLoadMore(isHaveLayoutMore: Boolean) {
        if (isHaveLayoutMore) {
            binding.smartRefreshLayout.finishLoadMore()
        } else {
            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Ends both animations, since the page answering may come from either gesture.
     */
    private fun finishRefreshLoading() {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
    }

    private fun resetLoadMore() {
        binding.smartRefreshLayout.resetNoMoreData()
    }

    /**
     * Disables both gestures; nothing in this class turns them back on.
     */
    fun forbidRefreshLayout() {
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setEnableLoadMore(false)
    }

    /**
     * Shows a single complete list with paging switched off; the scroll is posted so it runs after
     * the adapter lays out the new items.
     */
    fun showNoMoreList(mItems: List<DisplayableItem>?) {
        forbidRefreshLayout()
        if (mItems.isNullOrEmpty()) {
            showStatusEmpty()
        } else {
            mDisplayableItem.clear()
            mDisplayableItem.addAll(mItems)
            getAdapter().notifyDataSetChanged()
            binding.recyclerView.post { binding.recyclerView.scrollToPosition(0) }
            showStatusContent()
        }
    }

    /**
     * Example with defaultOffset 0 and limit 20: a first page of 20 replaces the list and sets
     * offset to 1; a next page of 7 is appended and marks no more data, and offset stays 1.
     */
    fun showList(mItems: List<DisplayableItem>?) {
        finishRefreshLoading()
        // An empty first page clears the list, shows the empty view and returns before the content
        // view would be shown.
        if (offset == defaultOffset) {
            mDisplayableItem.clear()
            getAdapter().notifyDataSetChanged()
            if (mItems.isNullOrEmpty()) {
                showStatusEmpty()
                return
            }
        }

        if (mItems.isNullOrEmpty()) {
            //后续没有数据
            finishLoadMore(false)
        } else {
            mDisplayableItem.addAll(mItems)
            // A page exactly as long as limit still allows load-more, so the next page may come
            // back empty and then closes the list.
            if (mItems.size >= limit) {
                finishLoadMore(true)
                //页码增加
                offset++
            } else {
                //后续没有数据
                finishLoadMore(false)
            }
        }
        getAdapter().notifyDataSetChanged()
        // This holds only when the first page was short, since a full first page has already
        // advanced offset.
        if (offset == defaultOffset) {
            binding.recyclerView.post { binding.recyclerView.scrollToPosition(0) }
        }
        showStatusContent()
    }

    /**
     * Code 200 with this call means no data. On the first page it shows the empty view; on a later
     * page it shows a toast and marks no more data. Any other code shows the error view or a
     * toast.
     */
    fun showError(code: Int?, msg: String?) {
        finishRefreshLoading()
        if (offset == defaultOffset) {
            if (code != null && code == 200) {
                showStatusEmpty()
            } else {
                showStatusError(msg ?: "")
            }
        } else {
            if (code != null && code == 200) {
                "无更多数据".show()
                finishLoadMore(false)
            } else {
                msg?.show()
            }
        }
    }

    /**
     * On the first page the error replaces the list; on later pages the loaded items stay and only
     * a toast is shown.
     */
    fun showError(msg: String?) {
        finishRefreshLoading()
        if (offset == defaultOffset) {
            showStatusError(msg ?: "")
        } else {
            msg?.show()
        }
    }


    /**************************** 子类实现 ***************************/

    /**
     * toolbar 标题
     */
    open fun getTitleText(): String = ""

    /**
     * Sets the toolbar title directly, for use after initData has run.
     */
    fun settingTitleText(title: String) {
        binding.interiorToolBar.setTitleText(title)
    }

    /**
     * Called more than once in initData, so it must return the same adapter instance each time.
     */
    abstract fun getAdapter(): BaseAdapter

    open fun getLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    /**
     * Returns a string resource id for the title, or a negative value to use getTitleText instead.
     */
    open fun settingTitleText(): Int {
        return -1
    }

    /**
     * The value that marks the first page; showList and showError compare offset with it.
     */
    open val defaultOffset: Int
        /**
         * 基础offset
         */
        get() = 0

    open fun getDefaultLimit(): Int = 20

    /**
     * The JvmName keeps this getter from clashing with the getContentItems function below.
     */
    val contentItems: List<DisplayableItem>
        @JvmName("contentItems") get() = mDisplayableItem

    fun getContentItems(): List<DisplayableItem> = mDisplayableItem

    /**
     * Returns the backing list itself, so a change made through it needs an adapter notify to
     * show.
     */
    fun getContentArrayItems(): ArrayList<DisplayableItem> = mDisplayableItem

    open fun getRecyclerBackgroundColor(): Int = R.color.color_00FFFFFF

    open fun isShowDrawer(): Boolean = true

    open fun isShowPlus(): Boolean = false

    /**
     * Must run before any drawer data method, because it creates drawerAdapter.
     */
    fun settingShowDrawer(isShow: Boolean) {
        if (isShow) {
            //Toolbar右侧
            binding.interiorToolBar.setRightImage(R.mipmap.icon_screen)
            binding.interiorToolBar.setRightImageVisibility(true)
            binding.interiorToolBar.setOnRightImageClick {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.END, true)
                } else {
                    binding.drawerLayout.openDrawer(GravityCompat.END, true)
                }
            }
            //Drawer recycler
            binding.drawerConstraintLayout.setBackground(DrawableUtil.drawerLayoutBg())
            // Drawer cells sit in a three-column grid.
            binding.drawerLayoutRecycler.layoutManager = GridLayoutManager(this, 3)
            // The first callback handles item clicks; the second runs a search for the search edit
            // at that position with its current text.
            drawerAdapter = DrawerAdapter(this, { position ->
                onViewClick(position)
            }, { position ->
                mDrawerFilter.filtering(
                    position, mDrawerItems[position] as DrawerSearchEditBean
                )
                //按输入内容筛选
                mDrawerFilter.filter((mDrawerItems[position] as DrawerSearchEditBean).content)
            })
            mDrawerItems.clear()
            drawerAdapter.setItems(mDrawerItems)
            binding.drawerLayoutSure.setBackground(DrawableUtil.btnCommonBg())
            binding.drawerLayoutReset.setBackground(DrawableUtil.drawerReset())
            binding.drawerLayoutRecycler.adapter = drawerAdapter
            // The drawer container gets an empty click listener so that taps inside the drawer are
            // consumed.
            binding.drawerLayoutRecycler.setHasFixedSize(true)
            //drawer点击事件(拦截View点击)
            binding.drawerConstraintLayout.setOnClickListener { }
            //显示RightDrawer
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else {
            //不显示RightDrawer
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            binding.interiorToolBar.setRightImageVisibility(false)
        }
    }

    fun settingShowPlus(isShow: Boolean) {
        // Does nothing when the button is already in the requested state; even a hide request
        // builds the lazy button first.
        if (isShow && scopeFx.isShow() || !isShow && !scopeFx.isShow()) {
            return
        }
        if (isShow) {
            scopeFx.show()
        } else {
            scopeFx.hide()
        }
    }

    /**
     * Shows the bottom action bar and routes its clicks to onBottomAction.
     */
    fun setBottomConstraint(text: String) {
        binding.recyclerDrawerConstraint.visible()
        binding.recyclerDrawerBottomAction.text = text
        binding.recyclerDrawerBottomAction.setBackground(DrawableUtil.btnCommonBg())
        binding.recyclerDrawerBottomAction.clickDelay { onBottomAction() }
    }

    /**
     * The default list is empty, which hides the tab strip.
     */
    open fun configTabEntities(): ArrayList<CustomTabEntity> {
        return arrayListOf()
    }

    fun getTabTitleView(tabPosition: Int): TextView {
        return binding.recyclerDrawerTabLayout.getTitleView(tabPosition)
    }

    /**
     * drawer列表(筛选)
     */
    fun drawerContentList(
        items: ArrayList<DisplayableItem>,
        type: Int,
        v1: LinkedHashMap<String, String>,
        v2: String,
        isMultiple: Boolean = true
    ) {
        // One option is added per map entry in insertion order, and the option whose key equals v2
        // starts selected. For example, entries a and b with v2 = "b" give a unselected and b
        // selected.
        for (entry in v1) {
            items.add(
                DrawerContentBean(
                    type, entry.key, entry.value, entry.key == v2, isMultiple
                )
            )
        }
    }

    /**
     * 获取历史名称
     */
    open val historiesName: String
        get() {
            // The part after the last dot is looked up in DRAWER_EDIT_HISTORY_MAP; when that gives
            // null or empty, the full local class name is used as the history key.
            val localClassName = localClassName
            val subName = localClassName.substring(localClassName.lastIndexOf(".") + 1)
            val name = DrawerEditHistoryUnit.DRAWER_EDIT_HISTORY_MAP[subName]
            if (!name.isNullOrEmpty()) {
                return name
            }
            return localClassName
        }


    /**
     * 设置histories
     */
    private fun settingHistories() {
        // Only edit items have history, so the lookup is skipped when the drawer has none.
        mHistoryTypes.clear()
        mDrawerItems.forEach { if (it is DrawerEditBean) mHistoryTypes.add(it.type) }
        if (mHistoryTypes.isNotEmpty()) {
            // The lookup result is handled here without a coroutine; matching rows are merged into
            // edit items of the same type.
            mHistoryManager.getHistories(historiesName, mHistoryTypes)
                .onSuccess { filtrateBeans ->
                    mDrawerItems.forEach {
                        if (it is DrawerEditBean) {
                            filtrateBeans.forEach { filtrateBean ->
                                if (filtrateBean != null) {
                                    if (it.type == filtrateBean.filtrateType) {
                                        it.addHistories(filtrateBean.contentList)
                                    }
                                }
                            }
                        }
                    }
                    drawerAdapter.notifyDataSetChanged()
                }
                .onFailure { ex ->
                    ex.printStackTrace()
                    ex.postCatchException()
                }
        }
    }

    /**
     * 更新histories
     */
    private fun updateHistories(sureItems: List<DisplayableItem>) {
        //clear
        mHistoryBeans.clear()
        // Only non-empty edit text is saved; the first entry for a type becomes a new history with
        // that single text.
        sureItems.forEach {
            if (it is DrawerEditBean && it.content.isNotEmpty()) {
                if (it.histories.isNullOrEmpty()) {
                    mHistoryBeans.add(
                        DrawerEditHistoryBean.getHistoryBean(
                            historiesName, it.type, it.content
                        )
                    )
                } else {
                    val histories = it.histories
                    // Text already in the history is not saved again. New text goes to the front,
                    // and a list grown past 10 drops its last entry: 10 entries plus new text
                    // keeps the newest 10.
                    if (histories != null && !histories.contains(it.content)) {
                        histories.add(0, it.content)
                        if (histories.size > 10) {
                            histories.removeAt(histories.size - 1)
                        }
                        mHistoryBeans.add(
                            DrawerEditHistoryBean.getHistoryBean(
                                historiesName, it.type, histories
                            )
                        )
                    }
                }
            }
        }
        // Returns early when nothing new was entered, so the adapter refresh and the save are
        // skipped.
        if (mHistoryBeans.isEmpty()) {
            return
        }
        //添加histories
        mDrawerItems.forEach {
            if (it is DrawerEditBean) {
                mHistoryBeans.forEach { filtrateBean ->
                    if (it.type == filtrateBean.filtrateType) {
                        it.addHistories(filtrateBean.contentList)
                    }
                }
            }
        }
        //刷新适配器
        drawerAdapter.notifyDataSetChanged()
        //保存histories
        lifecycleScope.launch {
            // The save runs in lifecycleScope, so it is tied to this activity's lifecycle; a
            // failure is only reported.
            mHistoryManager.insetOrUpdate(mHistoryBeans).onFailure { ex ->
                ex.printStackTrace()
                ex.postCatchException()
            }
        }
    }

    /*************************** 方法实现 ****************************/

    /**
     * Drawer确定按钮(子类重写)
     */
    open fun btnSure(sureItems: List<DisplayableItem>) {

    }

    /**
     * 悬浮按钮点击(子类重写)
     */
    open fun onPlusClick() {

    }

    /**
     * DrawerContentBean点击事件(子类重写)
     */
    open fun onDrawerContentClick(bean: DrawerContentBean) {

    }

    /**
     * 自定义筛选
     */
    inner class DrawerFilter : Filter() {
        /**
         * Index of the search edit in mDrawerItems; results are inserted right after it.
         */
        private var mPosition = -1
        /**
         * Must be set through filtering before filter is called, or the lateinit read fails.
         */
        private lateinit var mSearchBean: DrawerSearchEditBean

        /**
         * Captures the search target; Filter then runs performFiltering on a worker thread and
         * publishResults on the main thread.
         */
        fun filtering(position: Int, searchBean: DrawerSearchEditBean) {
            this.mPosition = position
            this.mSearchBean = searchBean
        }

        /**
         * Empty text brings back all cached options of the search type. Other text keeps only
         * options whose content contains it, matched case-sensitively, so "ab" matches "Cab" but
         * not "AB".
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            // 如果搜索框内容为空，重新获取该类型的所有数据
            if (constraint == null || constraint.isEmpty()) {
                val list = ArrayList<DrawerContentBean>()
                for (item in mCacheItems) {
                    if (item is DrawerContentBean && item.type == mSearchBean.type) {
                        list.add(item)
                    }
                }
                results.values = list
                results.count = list.size
            } else {
                //动态搜索
                val list = ArrayList<DisplayableItem>()
                mCacheItems.forEach { item ->
                    when (item) {
                        is DrawerContentBean -> {
                            if (item.type == mSearchBean.type) {
                                //获取符合查询类型和内容的名字集合
                                if ((item.content ?: "").contains(constraint.toString())) {
                                    list.add(item)
                                }
                            }
                        }

                        is DrawerSearchEditBean -> {
                            // Only search edits of the searched type stay focusable.
                            item.focusable = item.type == mSearchBean.type
                        }

                        else -> {

                        }
                    }
                }
                results.values = list
                results.count = list.size
            }
            return results
        }

        /**
         * Every visible option of the search type is replaced by the results, which are placed
         * right after the search edit.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            //移除原本数据
            removeItems.clear()
            //mDrawerItems
            mDrawerItems.forEach {
                if (it is DrawerContentBean) {
                    if (it.type == mSearchBean.type) {
                        removeItems.add(it)
                    }
                }
            }
            // Options of this type are removed first, so results are not added twice next to the
            // old options.
            mDrawerItems.removeAll(removeItems.toSet())
            //添加搜索结果
            mDrawerItems.addAll(
                mPosition + 1,
                results?.values as ArrayList<DisplayableItem>
            )
            drawerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Called on start, retry, refresh, load more, drawer confirm and re-login. The fetch should
     * end with showList, showNoMoreList or showError so that the refresh animations stop.
     */
    abstract fun loadData()

    /**
     * 底部按钮点击(子类重写)
     */
    open fun onBottomAction() {

    }

    /**
     * Receives the newly selected tab; reselecting the current tab does not call it.
     */
    open fun onTabSelectClick(tabPosition: Int) {

    }
}
