/*
 * Base fragment that shows a paged list with pull-to-refresh, load-more and a status view, plus an
 * end-side drawer of filter items. Subclasses supply the adapter and loadData; loadData reads the
 * page from getLimitOffsetArrayMap and reports back through showList, showNoMoreList or showError.
 * Drawer items live in two lists: mDrawerItems is what the drawer adapter shows, and mCacheItems
 * holds every item added, so collapsed or filtered-out items can be put back. The confirm button
 * collects the edit, date and selected content items and hands them to btnSure. It then reloads
 * from the default offset and saves non-empty edit text as history through
 * DrawerEditHistoryManager, keyed by getHistoriesName. settingShowDrawer(true) must run before any
 * drawer method, because it is the only place drawerAdapter is assigned.
 */
package com.melleria.interior.mvvm.common.fragment

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Filter
import androidx.collection.ArrayMap
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.petterp.floatingx.assist.Direction
import com.petterp.floatingx.assist.helper.ScopeHelper
import com.petterp.floatingx.listener.control.IFxControl
import com.scwang.smart.refresh.header.ClassicsHeader
import com.melleria.basics.base.BaseViewModel
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.setVisible
import com.melleria.basics.ktx.show
import com.melleria.basics.utils.postCatchException
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.base.InteriorFragment
import com.melleria.interior.databinding.FragmentRecyclerDrawerBinding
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
 * Only getAdapter and loadData must be implemented; every other hook has a default, so a plain
 * subclass gets a linear list, a visible toolbar, an enabled drawer and no plus button.
 */
abstract class RecyclerDrawerFragment <VM:BaseViewModel> : InteriorFragment<VM, FragmentRecyclerDrawerBinding>()
{
    /**
     * Assigned only in settingShowDrawer(true); any method that notifies it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var drawerAdapter : DrawerAdapter
    /**
     * Counts pages, not items: showList adds 1 per full page. With default 0 and limit 20, a
     * 20-item page moves offset to 1, while a 7-item page leaves it at 0 and marks no more data.
     */
    var offset = 0
        private set
    /**
     * The same instance is handed to drawerAdapter.setItems, so in-place changes show after a
     * notify. mCacheItems holds the same bean objects, so a flag set on one bean is seen through
     * both lists.
     */
    private var mDrawerItems = arrayListOf<DisplayableItem>()
    private var mCacheItems = arrayListOf<DisplayableItem>()
    /**
     * Scratch lists shared by several methods; each use clears them first, so their contents only
     * matter within a single call.
     */
    private var addItems = arrayListOf<DisplayableItem>()
    private var removeItems = arrayListOf<DisplayableItem>()
    private val mDrawerFilter = DrawerFilter()
    var limit = 20
        private set
    /**
     * Backs the default getContentItems, which initData passes to the main adapter once; showList
     * and showNoMoreList mutate this list in place instead of calling setItems again.
     */
    private var mDisplayableItem = arrayListOf<DisplayableItem>()
    private val mHistoryManager = DrawerEditHistoryManager()
    private val mHistoryTypes = arrayListOf<Int>()
    private val mHistoryBeans = arrayListOf<DrawerEditHistoryBean>()

    /**
     * 绑定布局
     */
    override fun getViewBinding(container: ViewGroup?): FragmentRecyclerDrawerBinding = FragmentRecyclerDrawerBinding.inflate(layoutInflater,container,false)

    /**
     * 获取Adapter
     */
    abstract fun getAdapter():BaseAdapter

    /**
     * The history manager is closed before the fragment is destroyed.
     */
    override fun onDestroy()
    {
        mHistoryManager.close()
        super.onDestroy()
    }

    /**
     * Order matters: settingShowDrawer runs first so drawerAdapter exists before any drawer
     * callback, and the layout manager is set before the adapter. The refresh listener resets
     * offset before loading, while load-more keeps the offset that showList has already advanced.
     */
    override fun initData(savedInstanceState : Bundle?)
    {
        //抽屉 漂浮窗
        settingShowDrawer(isShowDrawer())
        binding?.interiorToolBar?.setVisible(isShowToolBar())
        binding?.interiorToolBar?.setOnBackGone()
        // A negative settingTitleText() means no resource id was given, so the string from
        // getTitleText() is used instead.
        if (settingTitleText() < 0) binding?.interiorToolBar?.setTitleText(getTitleText())
        else binding?.interiorToolBar?.setTitleText(settingTitleText())
        binding?.recyclerView?.layoutManager = getLayoutManager()
        getAdapter().setItems(getContentItems())
        binding?.recyclerView?.adapter = getAdapter()
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.setBackgroundResource(getRecyclerBackgroundColor())
        binding?.statusView?.setOnRetryClickListener {
            showStatusLoading()
            loadData()
        }
        //刷新控件
        val refreshHeader: ClassicsHeader = binding?.smartRefreshLayout?.refreshHeader as ClassicsHeader
        refreshHeader.setLastUpdateTime(Date())
        binding?.smartRefreshLayout?.setOnRefreshListener {
            resetOffset()
            loadData()
        }
        binding?.smartRefreshLayout?.setOnLoadMoreListener {
            loadData()
        }
        // Reset only clears the drawer inputs and the offset. It neither reloads nor closes the
        // drawer; the new filters take effect on the next confirm.
        binding?.drawerLayoutReset?.clickDelay {
            resetDrawerData()
            resetOffset()
        }
        binding?.drawerLayoutSure?.clickDelay {
            //回调确定选择的内容
            val sureItems = arrayListOf<DisplayableItem>()
            // Edit and date beans are always sent, even when empty; content beans only when
            // selected. Title and search-edit beans are never sent.
            if (mDrawerItems.isNotEmpty())
            {
                mDrawerItems.forEach {
                    if (it is DrawerEditBean)sureItems.add(it)
                    else if (it is DrawerDateChooseBean)sureItems.add(it)
                    else if (it is DrawerContentBean && it.isSelected){sureItems.add(it)}
                }
            }
            // Offset and the no-more-data state are reset before loadData, so the filtered request
            // starts at the first page and load-more works again after an earlier end-of-list.
            resetOffset()
            resetLoadMore()
            btnSure(sureItems)
            showStatusLoading()
            loadData()
            binding?.drawerLayout?.closeDrawer(GravityCompat.END, true)
            // The same sureItems list is used for history, after btnSure has already seen it.
            updateHistories(sureItems)
        }
        settingShowPlus(isShowPlus())
        showStatusLoading()
        loadData()
    }

    /**
     * After logging in again, the list reloads from the first page with the loading view shown.
     */
    override fun loginAfterRefreshUI(loginEvent : RetryLoginEvent)
    {
        resetOffset()
        showStatusLoading()
        loadData()
    }

    /**
     * position indexes mDrawerItems as the drawer adapter currently shows it. Title taps expand or
     * collapse a type, content taps toggle selection, and date taps open a picker.
     */
    private fun onViewClick(position : Int)
    {
        val item = mDrawerItems[position]
        if (item is DrawerTitleBean)
        {
            // Expanding copies this type's content, search and date beans out of the cache and
            // inserts them right after the title, in cache order. Example: title at 2 with three
            // cached contents of its type puts them at 3, 4 and 5.
            val type = item.type
            item.isSelected = !item.isSelected
            if (item.isSelected)//展开
            {
                addItems.clear()
                for (bean in mCacheItems)
                {
                    if (bean is DrawerContentBean)if (bean.type == type) addItems.add(bean)
                    if (bean is DrawerSearchEditBean)if (bean.type == type){
                        // Each expand clears the search text and date range, so an earlier filter
                        // is not carried into the reopened section.
                        bean.focusable = false
                        bean.content = ""
                        addItems.add(bean)
                    }
                    if (bean is DrawerDateChooseBean)if (bean.type == type){
                        bean.clearData()
                        addItems.add(bean)
                    }
                }
                mDrawerItems.addAll(position+1,addItems)
            }
            else
            {
                // Collapsing removes only content, search and date beans of this type; edit beans
                // of the same type stay visible.
                removeItems.clear()
                //隐藏
                for (bean in mDrawerItems){
                    if (bean is DrawerContentBean)if (bean.type == type) removeItems.add(bean)
                    if (bean is DrawerSearchEditBean)if (bean.type == type) removeItems.add(bean)
                    if (bean is DrawerDateChooseBean)if (bean.type == type) removeItems.add(bean)
                }
                mDrawerItems.removeAll(removeItems.toSet())
            }
            drawerAdapter.notifyDataSetChanged()
        }
        else if (item is DrawerContentBean)
        {
            // Within one type, the tapped bean toggles and every other bean is deselected, so at
            // most one stays selected. The isMultiple flag passed to DrawerContentBean is not
            // consulted here.
            for (bean in mDrawerItems)
            {
                if (bean is DrawerContentBean)
                {
                    if (bean.type == item.type)
                    {
                        if (bean.id == item.id)bean.isSelected = !bean.isSelected
                        else bean.isSelected = false
                    }
                }
            }
            drawerAdapter.notifyDataSetChanged()
            onDrawerContentClick(item)
        }
        else if (item is DrawerDateChooseBean)
        {
            // clickType 1 picks the start date and anything else the end date. The callback runs
            // later, using the position captured at tap time.
            val dialog = CommonDateDialog.getInstance(if (item.clickType == 1) "请选择开始日期" else "请选择结束日期",item.minDate,item.maxDate)
            dialog.mCallBack = {
                if (item.clickType == 1) getStartDate(position,it)
                else getEndDate(position,it)
            }
            dialog.show(childFragmentManager,"dateDialog")
        }
        //回调对内容是否显示选择对号的更改
        val itemOut = mDrawerItems[position]
        if (itemOut is DrawerContentBean)
        {
            mCacheItems.forEach {
                if (it is DrawerContentBean && it.type == itemOut.type && it.id != itemOut.id)
                {
                    it.isSelected = false
                }
            }
        }
    }

    //获取开始日期
    private fun getStartDate(position: Int,start:String){
        // An empty end date accepts any start. Otherwise the start is kept only when
        // ZXTimeUtil.getDelta(start, end) returns 0 or more, and a toast is shown if not.
        val bean = mDrawerItems[position] as DrawerDateChooseBean
        if (bean.endDate.isEmpty()){
            // The start gets the time 00:00:00 and the end 23:59:59, so the stored range covers
            // whole days, while the show* fields keep the bare date.
            bean.startDate = "$start 00:00:00"
            bean.showStartDate = start
            drawerAdapter.notifyItemChanged(position)
            return
        }
        if (ZXTimeUtil.getDelta(start,bean.endDate, "yyyy-MM-dd") >= 0){
            bean.startDate = "$start 00:00:00"
            bean.showStartDate = start
            drawerAdapter.notifyItemChanged(position)
        }
        else{
            show("开始日期必须早于结束日期")
        }
    }
    //获取结束日期
    private fun getEndDate(position: Int,end:String){
        // Mirrors getStartDate: an empty start accepts any end, otherwise getDelta(start, end)
        // must be 0 or more.
        val bean = mDrawerItems[position] as DrawerDateChooseBean
        if (bean.startDate.isEmpty()){
            bean.endDate = "$end 23:59:59"
            bean.showEndDate = end
            drawerAdapter.notifyItemChanged(position)
            return
        }
        if (ZXTimeUtil.getDelta(bean.startDate,end, "yyyy-MM-dd") >= 0){
            bean.endDate = "$end 23:59:59"
            bean.showEndDate = end
            drawerAdapter.notifyItemChanged(position)
        }
        else{
            show("结束日期必须晚于开始日期")
        }
    }

    /**
     * 点击确定 获取选择的数据
     */
    open fun btnSure(sureItems:List<DisplayableItem>) {}

    /**
     * 删除侧滑数据项
     */
    fun removeDrawerAssignData(removeItems : List<DisplayableItem>)
    {
        // Removes the beans from both lists, so a later expand or filter cannot bring them back.
        mDrawerItems.removeAll(removeItems.toSet())
        mCacheItems.removeAll(removeItems.toSet())
        drawerAdapter.notifyDataSetChanged()
    }

    /**
     * 删除侧滑项某个类型整体数据
     */
    fun removeDrawerAssignTypeData(type: Int){
        // Title, search and content beans of the type are removed from the shown list and then
        // from the cache; edit and date beans of that type are kept.
        removeItems.clear()
        for (bean in mDrawerItems){
            if (bean is DrawerTitleBean) { if (bean.type == type) removeItems.add(bean) }
            else if (bean is DrawerSearchEditBean) { if (bean.type == type) removeItems.add(bean) }
            else if (bean is DrawerContentBean) { if (bean.type == type) removeItems.add(bean) }
        }
        mDrawerItems.removeAll(removeItems.toSet())
        drawerAdapter.notifyDataSetChanged()
        removeItems.clear()
        for (bean in mCacheItems){
            if (bean is DrawerTitleBean) { if (bean.type == type) removeItems.add(bean) }
            else if (bean is DrawerSearchEditBean) { if (bean.type == type) removeItems.add(bean) }
            else if (bean is DrawerContentBean) { if (bean.type == type) removeItems.add(bean) }
        }
        mCacheItems.removeAll(removeItems.toSet())
        removeItems.clear()
    }

    /**
     * 侧滑是否有数据
     */
    fun isDrawerHaveData(): Boolean = mDrawerItems.isNotEmpty()

    /**
     * 初始化侧滑项
     */
    fun initializeDrawerData(getData:(ArrayList<DisplayableItem>) -> Unit){
        // The callback fills mDrawerItems directly. The cache then receives the same bean objects,
        // and saved edit histories are attached.
        mDrawerItems.clear()
        drawerAdapter.notifyDataSetChanged()
        getData.invoke(mDrawerItems)
        mCacheItems.clear()
        mCacheItems.addAll(mDrawerItems)
        drawerAdapter.notifyDataSetChanged()
        settingHistories()
    }

    /**
     * 填充侧滑项
     */
    fun additionDrawerData(items:ArrayList<DisplayableItem>){
        // Appends to both lists, with no history lookup, unlike initializeDrawerData.
        mDrawerItems.addAll(items)
        mCacheItems.addAll(items)
        drawerAdapter.notifyDataSetChanged()
    }

    /**
     * 列表项点击事件监听(回调修改内容是否显示对号的)
     */
    open fun onDrawerContentClick(bean : DrawerContentBean) {}
    /**
     * 设置侧滑布局内容的选中状态(亦可根据条件改变)
     */
    fun updateDrawerContentSelect(type:Int,selectId:String){
        // Only shown beans are touched. For the type, a bean is selected exactly when its id
        // equals selectId, so an unknown id deselects all of them.
        mDrawerItems.forEach {
            if (it is DrawerContentBean){
                if (it.type == type) it.isSelected = it.id == selectId
            }
        }
        drawerAdapter.notifyDataSetChanged()
    }
    /**
     * 重置侧滑抽屉布局内容
     */
    fun resetDrawerData(){
        // Edit text and date ranges are cleared. Content beans whose id equals "-100" become
        // selected and all others are deselected. Only beans in mDrawerItems change; beans held
        // only in the cache keep their state.
        mDrawerItems.forEach {
            if (it is DrawerEditBean) it.content = ""
            else if (it is DrawerDateChooseBean){
                it.startDate = ""
                it.endDate = ""
                it.showStartDate = ""
                it.showEndDate = ""
            }
            else if (it is DrawerContentBean) it.isSelected = it.id == "-100"
        }
        drawerAdapter.notifyDataSetChanged()
    }

    //------------------------------------------指定参数----------------------------------------

    inner class DrawerFilter : Filter(){
        private var mPosition = -1
        private lateinit var mSearchBean : DrawerSearchEditBean
        fun filtering(position: Int,searchBean : DrawerSearchEditBean) {
            mPosition = position
            mSearchBean = searchBean
        }
        /**
         * 输入文本 动态对数据进行删选 调用filter方法后 自动执行此方法(has been filtered on a worker thread)
         */
        override fun performFiltering(constraint : CharSequence?) : FilterResults
        {
            val filterResults = FilterResults()
            // An empty or null query returns every cached content bean of the search type, which
            // restores the full section.
            if (constraint == null || constraint.isEmpty())
            {
                val filterList = arrayListOf<DisplayableItem>()
                mCacheItems.forEach {
                    if (it is DrawerContentBean)if (it.type == mSearchBean.type) filterList.add(it)
                }
                filterResults.values = filterList
                filterResults.count = filterList.size
            }
            else
            {
                val filterList = arrayListOf<DisplayableItem>()
                mCacheItems.forEach{
                    if (it is DrawerContentBean) {
                        if (it.type == mSearchBean.type){
                            // Matching is a case-sensitive substring test; null content counts as
                            // empty, so it never matches a non-empty query.
                            if ((it.content?:"").contains(constraint.toString())) filterList.add(it)
                        }
                    }
                    else if (it is DrawerSearchEditBean) it.focusable = it.type == mSearchBean.type
                }
                filterResults.values = filterList
                filterResults.count = filterList.size
            }
            return filterResults
        }
        /**
         * 接受performFiltering方法返回的筛选结果 并刷新UI
         */
        override fun publishResults(constraint : CharSequence?, results : FilterResults?)
        {
            // Runs on the UI thread after performFiltering. It drops every shown content bean of
            // the type, then inserts the results right after the search row. Example: search row
            // at 4 with two hits places them at 5 and 6.
            removeItems.clear()
            mDrawerItems.forEach {
                if (it is DrawerContentBean && it.type == mSearchBean.type) removeItems.add(it)
            }
            mDrawerItems.removeAll(removeItems.toSet())
            mDrawerItems.addAll(mPosition+1,results?.values as ArrayList<DisplayableItem>)
            drawerAdapter.notifyDataSetChanged()
        }
    }

    //------------------------------------------指定参数----------------------------------------

    //---------------------------------------1 状态视图---------------------------------------

    /**
     * 显示加载视图
     */
    fun showStatusLoading(){
        binding?.statusView?.showLoading()
    }
    /**
     * 显示无数据视图
     */
    fun showStatusEmpty(noDataText : String = getString(R.string.string_no_data)){
        binding?.statusView?.showEmpty(noDataText)
    }
    /**
     * 显示错误视图
     */
    fun showStatusError(text : String?){
        binding?.statusView?.showError(text?:"")
    }
    /**
     * 显示有内容视图
     */
    fun showStatusContent(){
        binding?.statusView?.showContent()
    }
    /**
     * 显示无网络视图
     */
    fun showStatusNoNetwork(){
        binding?.statusView?.showNoNetwork()
    }
    //---------------------------------------2 请求参数---------------------------------------

    /**
     * 加载数据(分页处理)
     */
    abstract fun loadData():Unit

    /**
     * 设置默认offset
     */
    open fun getDefaultOffset():Int = 0

    /**
     * Request parameters for paging under the keys "offset" and "limit", read at call time; so
     * loadData should build this after any resetOffset.
     */
    fun getLimitOffsetArrayMap(): ArrayMap<String, Any>
    {
        val arrayMap: ArrayMap<String, Any> = ArrayMap()
        arrayMap["offset"] = offset
        arrayMap["limit"] = limit
        return arrayMap
    }

    /**
     * 重置offset,下拉刷新使用
     */
    fun resetOffset()
    {
        // Called on pull-to-refresh, confirm, reset and re-login; subclasses can move the first
        // page by overriding getDefaultOffset.
        offset = getDefaultOffset()
    }
    /**
     * 上拉加载结束
     */
    private fun finishLoadMore(isHaveLayoutMore : Boolean)
    {
        // false marks the list as having no more data, which blocks load-more until resetLoadMore
        // is called.
        if (isHaveLayoutMore)
        {
            binding?.smartRefreshLayout?.finishLoadMore()
        }
        else
        {
            binding?.smartRefreshLayout?.finishLoadMoreWithNoMoreData()
        }
    }
    /**
     * 刷新（上拉/下拉）加载结束
     */
    private fun finishRefreshLoading()
    {
        // Stops both the refresh and the load-more animation, whichever was running.
        binding?.smartRefreshLayout?.finishRefresh()
        binding?.smartRefreshLayout?.finishLoadMore()
    }

    /**
     * 重置加载(刷新)控件
     */
    private fun resetLoadMore(){
        binding?.smartRefreshLayout?.resetNoMoreData()
    }

    /**
     * 禁止刷新(加载)控件操作
     */
    fun forbidRefreshLayout (){
        binding?.smartRefreshLayout?.setEnableRefresh(false) // 刷新不能用
        binding?.smartRefreshLayout?.setEnableLoadMore(false) // 加载更多不能用
    }

    /**
     * 展示无更多数据布局且隐藏刷新布局
     */
    fun showNoMoreList(mItems : List<DisplayableItem>?)
    {
        // Used for unpaged results: refresh and load-more are turned off, the list is replaced,
        // and the scroll to top is posted so it runs after the adapter change is laid out.
        forbidRefreshLayout()
        if (mItems.isNullOrEmpty()){
            showStatusEmpty()
        }
        else{
            mDisplayableItem.clear()
            mDisplayableItem .addAll(mItems)
            getAdapter().notifyDataSetChanged()
            binding?.recyclerView?.post {
                binding?.recyclerView?.scrollToPosition(0)
            }
            showStatusContent()
        }
    }
    /**
     * 展示列表
     */
    fun showList(mItems: List<DisplayableItem>?)
    {
        // Offset still at its default means this response is the first page, so the old rows are
        // dropped; an empty first page shows the empty view and returns.
        finishRefreshLoading()
        //下拉刷新
        if (offset == getDefaultOffset())
        {
            mDisplayableItem.clear()
            getAdapter().notifyDataSetChanged()
            if (mItems.isNullOrEmpty())
            {
                showStatusEmpty()
                return
            }
        }
        //上拉加载
        if (mItems.isNullOrEmpty())
        {
            finishLoadMore(false)
        }
        else
        {
            //添加数据
            mDisplayableItem.addAll(mItems)
            //判断是否还有更多
            if (mItems.size < limit)
            {
                //不满足本次请求数据 判定无更多
                finishLoadMore(false)
            }
            else
            {
                //满足一次请求数量
                offset++
                finishLoadMore(true)
            }
        }
        getAdapter().notifyDataSetChanged()
        // Offset is still default only when the first page was short or empty, so the scroll to
        // top only happens then; a full first page has already moved offset on.
        if (offset == getDefaultOffset())
        {
            binding?.recyclerView?.post {
                binding?.recyclerView?.scrollToPosition(0)
            }
        }
        showStatusContent()
    }

    /**
     * 错误提示(分页请求网络失败情况下调用)
     * @param msg 接口返回的错误信息，可能为null
     * @param code 接口返回的错误code
     */
    fun showError(code : Int?, msg : String?)
    {
        finishRefreshLoading()
        if (offset == getDefaultOffset())
        {
            if (code == 200)//等同于列表的空布局
            {
                showStatusEmpty()
            }
            else
            {
                showStatusError(msg ?: "")
            }
        }
        else
        {
            if (code == 200)
            {
                show("无更多数据")
                finishLoadMore(false)
            }
            else if (msg != null)//err信息
            {
                show(msg)
            }
        }
    }

    /**
     * 错误提示(分页请求网络失败情况下调用)
     * @param msg 接口返回的错误信息，可能为null
     */
    fun showError(msg : String?)
    {
        // The same as the coded overload without the 200 case: the first page shows the error
        // view, and later pages only toast a non-null msg.
        finishRefreshLoading()
        if (offset == getDefaultOffset())
        {
            //首次请求
            showStatusError(msg ?: "")
        }
        else
        {
            //上拉加载请求出错
            if (msg != null)//err信息
            {
                show(msg)
            }
        }
    }
    //---------------------------------------2 请求参数---------------------------------------

    /**
     * 设置显示的数据
     */
    open fun getContentItems(): List<DisplayableItem> = mDisplayableItem

    /**
     * The same as getContentItems(), for callers that read it as a property.
     */
    val contentItems: List<DisplayableItem>
        /**
         * Delegates to getContentItems on each read, so overrides apply here too.
         */
        @JvmName("contentItems") get() = getContentItems()
    /**
     * 设置标题资源 小于0时使用getTitleText()
     */
    open fun settingTitleText():Int = -1
    /**
     * 设置默认标题内容
     */
    open fun getTitleText(): String = ""
    /**
     * 设置标题
     */
    fun settingTitleText(title: String) {binding?.interiorToolBar?.setTitleText(title)}

    /**
     * 设置列表样式 默认线性列表
     */
    open fun getLayoutManager() : RecyclerView.LayoutManager = LinearLayoutManager(requireContext())
    /**
     * 设置recyclerView的背景色
     */
    open fun getRecyclerBackgroundColor(): Int = R.color.color_00FFFFFF
    /**
     * 是否显示标题栏
     */
    open fun isShowToolBar(): Boolean = true
    /**
     * 是否显示加号
     */
    open fun isShowPlus(): Boolean = false
    /**
     * 是否显示侧滑筛选控件
     */
    open fun isShowDrawer(): Boolean = true
    /**
     * 漂浮窗设置
     */
    private val scopeFx: IFxControl? by lazy(LazyThreadSafetyMode.NONE) {
        // Built on first access and cached, including a null result when the binding or its
        // floating view is missing at that time. NONE thread mode means it is only read from the
        // main thread.
        val builder = ScopeHelper.Builder()
            .setLayout(R.layout.floatingx_recycler_drawer)
            .setOnClickListener {
                onPlusClick()
            }
            .setEnableScrollOutsideScreen(false)
            .setEnableEdgeAdsorption(false)
            .setEdgeOffset(30f)//设置与屏幕边的距离
            .setEnableLog(true)
            .setGravity(Direction.RIGHT_OR_CENTER)
            .setEnableAssistDirection(0f,100f,0f,50f)
        // The floating button is attached to the layout's recyclerDrawerFloatingX view, and its
        // clicks go to onPlusClick.
        binding?.recyclerDrawerFloatingX?.let { builder.build().toControl(it) }
    }
    /**
     * 加号点击响应
     */
    open fun onPlusClick(){}
    /**
     * 设置加号显隐
     */
    fun settingShowPlus(isShow: Boolean) {
        // Skips show or hide when the button is already in that state; if scopeFx is null, both
        // safe calls do nothing.
        if (isShow){
            if (scopeFx?.isShow() == true) return
        }
        else{
            if (scopeFx?.isShow() == false) return
        }
        if (isShow) scopeFx?.show()
        else scopeFx?.hide()
    }
    /**
     * 设置抽屉布局 显示或隐藏
     */
    fun settingShowDrawer(isShow: Boolean) {
        // true sets up the filter icon, a 3-column drawer grid and a new drawerAdapter, and
        // unlocks the drawer. Calling it again rebuilds the adapter and clears the shown items.
        // false locks the drawer closed and leaves drawerAdapter unassigned if it was never
        // created.
        if (isShow)
        {
            binding?.interiorToolBar?.setRightImage(R.mipmap.icon_screen)
            binding?.interiorToolBar?.setRightImageVisibility(true)
            binding?.interiorToolBar?.setOnRightImageClick {
                if (binding?.drawerLayout?.isDrawerOpen(GravityCompat.END) == true) {
                    binding?.drawerLayout?.closeDrawer(GravityCompat.END, true)
                } else {
                    binding?.drawerLayout?.openDrawer(GravityCompat.END, true)
                }
            }
            //背景
            binding?.drawerConstraintLayout?.background = DrawableUtil.drawerLayoutBg()
            binding?.drawerLayoutRecycler?.layoutManager = GridLayoutManager(requireContext(),3)
            // The first lambda receives item taps; the second receives a search row's position
            // whenever its text is submitted for filtering.
            drawerAdapter = DrawerAdapter(requireActivity(),{
                onViewClick(it)
            },{
                //过滤item
                val bean = mDrawerItems[it] as DrawerSearchEditBean
                mDrawerFilter.filtering(it,bean)
                mDrawerFilter.filter(bean.content)
            })
            mDrawerItems.clear()
            drawerAdapter.setItems(mDrawerItems)
            binding?.drawerLayoutSure?.background = DrawableUtil.btnCommonBg()
            binding?.drawerLayoutReset?.background = DrawableUtil.drawerReset()
            binding?.drawerLayoutRecycler?.adapter = drawerAdapter
            binding?.drawerLayoutRecycler?.setHasFixedSize(true)
            // The empty listener consumes taps on the drawer panel so they do not reach views
            // underneath.
            binding?.drawerConstraintLayout?.setOnClickListener {
                //拦截顶层点击事件
            }
            binding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
        else
        {
            binding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            binding?.interiorToolBar?.setRightImageVisibility(false)
        }
    }

    /**
     * 设置抽屉布局(列表中含有多选/为一般文本)(抽屉样式:标题+几项数据)
     * @param items              抽屉数据列表
     * @param type               类型
     * @param v1                 数据源
     * @param v2                 多选的选中id/单选时单选的id
     * @param isMultiple true: 多选 false: 单选
     */
    fun drawerContentList(items : ArrayList<DisplayableItem>,type:Int,v1:LinkedHashMap<String,String>, v2:String, isMultiple:Boolean = true){
        // Adds one content bean per map entry in insertion order: the key becomes the id and the
        // value the text. Only the entry whose key equals v2 exactly starts selected, even in
        // multi-select mode.
        v1.forEach {
            items.add(DrawerContentBean(type,it.key,it.value,it.key == v2,isMultiple))
        }
    }

    /**
     * 获取类名
     */
    open fun getHistoriesName():String{
        // The simple class name is looked up in DRAWER_EDIT_HISTORY_MAP. A non-empty mapped value
        // wins, then the full qualified name, then "". Example: a.b.FooFragment is looked up as
        // "FooFragment".
        val className = this::class.qualifiedName
        val name = (if (className.isNullOrEmpty())""else{
            className.substring(className.lastIndexOf(".")+1)
        })
        val names = DrawerEditHistoryUnit.DRAWER_EDIT_HISTORY_MAP[name]
        return if (!names.isNullOrEmpty()) names!!
        else if (!className.isNullOrEmpty()) className
        else ""
    }
    /**
     * 设置历史内容
     */
    private fun settingHistories(){
        // Collects the types of all edit beans; if there are none, the manager is not queried.
        mHistoryTypes.clear()
        mDrawerItems.forEach {
            if (it is DrawerEditBean)mHistoryTypes.add(it.type)
        }
        if (mHistoryTypes.isNotEmpty()){
            // Each returned history is attached to every edit bean with the same filtrateType. A
            // failure is printed and passed to postCatchException, and leaves the beans unchanged.
            val historyBeans = mHistoryManager.getHistories(getHistoriesName(), mHistoryTypes)
            if (historyBeans.isSuccess){
                historyBeans.getOrThrow().forEach {
                    mDrawerItems.forEach { item ->
                        if (item is DrawerEditBean && it != null && it.filtrateType == item.type) {
                            item.addHistories(it.contentList)
                        }
                    }
                }
                drawerAdapter.notifyDataSetChanged()
            }
            historyBeans.exceptionOrNull()?.let {
                it.printStackTrace()
                postCatchException(it)
            }
        }
    }
    /**
     * 关注内容的更新 数据库历史与bean内容的同步
     */
    private fun updateHistories(sureItems: List<DisplayableItem>){
        // Only edit beans with non-empty text are recorded. New text goes to the front of the
        // existing list, which is capped at 10. Example: 10 entries plus new text gives 11, and
        // the last one is dropped.
        mHistoryBeans.clear()
        sureItems.forEach {
            if (it is DrawerEditBean && it.content.isNotEmpty()){
                //有数据
                val contentList = it.histories
                if (!contentList.isNullOrEmpty()){
                    // Text already in the history skips only this bean, and its position in the
                    // list does not change.
                    if (contentList.contains(it.content)) return@forEach
                    contentList.add(0,it.content)//插入列表中超过10条 删除最后一条
                    if (contentList.size > 10) contentList.removeAt(contentList.size - 1)
                    mHistoryBeans.add(DrawerEditHistoryBean.getHistoryBean(getHistoriesName(),it.type,contentList))
                }
                else{
                    // With no earlier history, a bean is built from the single entered text.
                    mHistoryBeans.add(DrawerEditHistoryBean.getHistoryBean(getHistoriesName(),it.type,it.content))
                }
            }
        }
        // Nothing changed, so the list is not refreshed and nothing is written to the database.
        if (mHistoryBeans.isEmpty())return
        mDrawerItems.forEach { item->
            if (item is DrawerEditBean){
                mHistoryBeans.forEach {
                    if (item.type == it.filtrateType) item.addHistories(it.contentList)
                }
            }
        }
        drawerAdapter.notifyDataSetChanged()
        // The write runs in lifecycleScope, so it is cancelled if the fragment's lifecycle is
        // destroyed first; failures are printed and reported.
        lifecycleScope.launch {
            mHistoryManager.insetOrUpdate(mHistoryBeans)
                .onFailure {
                    it.printStackTrace()
                    postCatchException(it)
                }
        }
    }
    //---------------------------------------3 侧滑---------------------------------------
}
