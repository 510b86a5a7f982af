/*
 * Lets the user mark past accident points on a vehicle and returns a short sentence built from
 * them. Three lists work together: the groups from accidentDesc, the child points of the open
 * group, and the selected results. Clicks in one list update the others by matching titles. On
 * start, initAccidentData preselects the points found in the passed-in text through descHasItem.
 * The confirm button posts the built sentence on the event bus under "tenderHistoryAccident" and
 * closes the screen.
 */
package com.melleria.interior.mvvm.receipts.tender.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.melleria.basics.ktx.clickDelay
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityHistoryAccidentDescBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.receipts.tender.adapter.HistoryAccidentChildAdapter
import com.melleria.interior.mvvm.receipts.tender.adapter.HistoryAccidentParentAdapter
import com.melleria.interior.mvvm.receipts.tender.adapter.HistoryAccidentResultAdapter
import com.melleria.interior.mvvm.receipts.tender.bean.HistoryAccidentChildBean
import com.melleria.interior.mvvm.receipts.tender.bean.HistoryAccidentParentBean
import com.melleria.interior.mvvm.receipts.tender.bean.HistoryAccidentResultBean
import com.melleria.interior.mvvm.receipts.tender.viewmodel.HistoryAccidentDescViewModel
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.postEventBus

/**
 * All selection state lives in the three lists owned here, and each adapter only reports a clicked
 * position back to its handler.
 */
class HistoryAccidentDescActivity:InteriorActivity<HistoryAccidentDescViewModel, ActivityHistoryAccidentDescBinding>() {

    companion object{
        private const val INTENT_ACCIDENT_DESC="accidentDesc"

        /**
         * The accidentDesc extra set here is read back in initData and used to preselect points.
         */
        fun newInstance(activity:FragmentActivity,accidentDesc:String): Intent {
            val intent = Intent(activity,HistoryAccidentDescActivity::class.java)
            intent.putExtra(INTENT_ACCIDENT_DESC,accidentDesc)
            return intent
        }
    }

    /** 标的车历史摔撞描述 */
    private var mDesc = ""

    /** 已选中的摔撞点 */
    private val mSelectedItems = ArrayList<HistoryAccidentResultBean>()
    private val mSelectedAdapter = HistoryAccidentResultAdapter(this){
        onResultClick(it)
    }
    /** 父摔撞点 */
    private val mParentItems = ArrayList<HistoryAccidentParentBean>()
    private val mParentAdapter = HistoryAccidentParentAdapter(this){
        onParentClick(it)
    }

    /** 子摔撞点 */
    private val mChildItems = ArrayList<HistoryAccidentChildBean>()
    private val mChildAdapter = HistoryAccidentChildAdapter(this){
        onChildClick(it)
    }

    //历史摔撞描述数据实体，一定要保证顺序
    private val accidentDesc = linkedMapOf(
        "事故点-前" to listOf(
            "水淹",
            "火烧",
            "气囊",
            "前防撞梁",
            "车顶",
            "防火墙",
        ),
        "事故点-左" to listOf(
            "左前梁头",
            "左前纵梁",
            "左前减震器座",
            "左前翼子板内板",
            "左A柱",
            "左B柱",
            "左C柱",
            "左D柱",
            "左上边梁",
            "左下边梁",
            "左后翼子板",
            "左后翼子板内板",
            "左后梁头",
            "左后减震器座",
            "左后纵梁",
        ),
        "事故点-右" to listOf(
            "右前梁头",
            "右前纵梁",
            "右前减震器座",
            "右前翼子板内板",
            "右A柱",
            "右B柱",
            "右C柱",
            "右D柱",
            "右上边梁",
            "右下边梁",
            "右后翼子板",
            "右后翼子板内板",
            "右后梁头",
            "右后减震器座",
            "右后纵梁",
        ),
        "事故点-后" to listOf(
            "后防撞梁",
            "后围板",
            "后备箱底板",
            "底盘",
        ),
    )

    override fun getViewBinding(): ActivityHistoryAccidentDescBinding {
       return ActivityHistoryAccidentDescBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): HistoryAccidentDescViewModel {
       return HistoryAccidentDescViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mDesc = intent.getStringExtra(INTENT_ACCIDENT_DESC) ?: ""

        binding.interiorToolBar.setTitleText("历史事故描述")
        binding.interiorToolBar.setOnBackClick {
            killMyself()
        }

        //重置/确定底部按钮背景
        binding.bottomReset.background = DrawableUtil.historyAccidentResetBg()
        binding.bottomSure.background = DrawableUtil.historyAccidentSureBg()
        // Splits the selected titles into 火烧/水淹 and all others, keeping their order in
        // mSelectedItems, and joins each group with "/". Example: picks 左A柱, 火烧, 右B柱 give the
        // others 左A柱/右B柱 and the group 火烧, so the first branch yields two clauses. With no picks,
        // every condition fails and descStr falls to the else branch.
        binding.bottomSure.clickDelay {
            val tempList = ArrayList<String>()
            mSelectedItems.forEach {
                tempList.add(it.title)
            }
            val tenderList01 = arrayListOf<String>()//火烧 水淹
            val tenderList02 = arrayListOf<String>()//其他
            tempList.forEach {
                if (it == "火烧" || it == "水淹")
                    tenderList01.add(it)
                else
                    tenderList02.add(it)
            }
            //传出精简过的描述
            val descStr = if (tenderList02.isNotEmpty() && tenderList01.isNotEmpty())
                "车辆${tenderList02.joinToString("/")}有修复痕迹；车辆有${tenderList01.joinToString("/")}修复痕迹。"
            else if (tenderList02.isNotEmpty())
                "车辆${tenderList02.joinToString("/")}有修复痕迹。"
            else if (tenderList01.isNotEmpty())
                "车辆有${tenderList01.joinToString("/")}修复痕迹。"
            else ""
            // Posted before killMyself, under the tag string that identifies this result.
            postEventBus(descStr,"tenderHistoryAccident")
            killMyself()
        }
        //重置点击事件
        binding.bottomReset.setOnClickListener {
            // Reset clears the picks and the child highlights, but the open group and its child
            // list stay as they are.
            mSelectedItems.clear()
            mSelectedAdapter.notifyDataSetChanged()

            mChildItems.forEach {
                it.isSelected = false
            }
            mChildAdapter.notifyDataSetChanged()
        }

        /*
         * 已选中事故点列表
         */
        mSelectedAdapter.setItems(mSelectedItems)
        binding.accidentResultRecycler.apply {
            layoutManager = LinearLayoutManager(this@HistoryAccidentDescActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = mSelectedAdapter
        }

        /*
         * 父事故点列表
         */
        mParentAdapter.setItems(mParentItems)
        binding.accidentParentRecycler.apply {
            layoutManager = LinearLayoutManager(this@HistoryAccidentDescActivity)
            adapter = mParentAdapter
        }

        /*
         * 子事故点列表
         */
        mChildAdapter.setItems(mChildItems)
        binding.accidentChildRecycler.apply {
            // Child points are laid out two per row.
            layoutManager = GridLayoutManager(this@HistoryAccidentDescActivity,2)
            adapter = mChildAdapter
        }

        // Runs last, after the three adapters are given their lists and attached, so its notify
        // calls reach adapters in place.
        initAccidentData()
    }

    /*
     * 点击已选中事故点，取消选中状态，并同步到子事故点列表
     */
    private fun onResultClick(position:Int){
        // The title is read before removeAt, because the position no longer points at this entry
        // afterwards.
        val childTitle = mSelectedItems[position].title
        mSelectedItems.removeAt(position)
        mSelectedAdapter.notifyDataSetChanged()

        // i stays -1 when the removed point belongs to a group that is not open, so the child list
        // is refreshed only when the point is visible.
        var i = -1
        mChildItems.forEachIndexed { index, historyAccidentChildBean ->
            if (childTitle == historyAccidentChildBean.title){
                i = index
                historyAccidentChildBean.isSelected = false
            }
        }
        if (i >= 0 && i < mChildItems.size)
            mChildAdapter.notifyItemChanged(i)
    }

    /*
     * 点击父事故点，选中状态，切换子事故点列表
     */
    private fun onParentClick(position:Int){
        val parentTitle = mParentItems[position].title
        // 点击的已是选中父事故点，则阻断点击
        if (mParentItems[position].isSelected)
            return

        mParentItems.forEach {
            // 设置当前父事故点状态为选中，其他父事故点为未选中
            it.isSelected = it.title == parentTitle
        }
        mParentAdapter.notifyDataSetChanged()

        // Rebuilds the child list for the new group and marks a child as selected when its title
        // is already in mSelectedItems, so earlier picks show again when their group reopens.
        mChildItems.clear()
        mParentItems[position].childList.forEach {
            val childBean = HistoryAccidentChildBean(it,false)
            //根据此状态高亮子事故点回显
            mSelectedItems.forEach { bean ->
                if (bean.title == it){
                    childBean.isSelected = true
                }
            }
            mChildItems.add(childBean)
        }
        mChildAdapter.notifyDataSetChanged()
    }

    /*
     * 在父事故点页点击子事故点，取消或选中状态
     */
    private fun onChildClick(position:Int){
        val childTitle = mChildItems[position].title
        val bean = mChildItems[position]
        // Toggles the child, removes every selected entry with the same title, then adds it back
        // once at the end only if it is now selected. A title therefore never appears twice, and
        // new picks go to the end of the result strip.
        bean.isSelected = !bean.isSelected

        val tempSelectedList = ArrayList<HistoryAccidentResultBean>()
        mSelectedItems.forEach {
            if (it.title == childTitle){
                tempSelectedList.add(it)
            }
        }
        mSelectedItems.removeAll(tempSelectedList)
        // 若当前子事故点被选中，则更新已选中的数据源中；
        if (bean.isSelected)
            mSelectedItems.add(HistoryAccidentResultBean(childTitle))
        mSelectedAdapter.notifyDataSetChanged()
        mChildAdapter.notifyItemChanged(position)
    }

    // 回显摔撞点
    private fun initAccidentData(){
        // Preselection is by match against mDesc (see descHasItem). Result order follows the map,
        // not the order of the words in the text.
        accidentDesc.forEach {
            // Every group is added unselected, and index 0 is chosen afterwards.
            val keyTitle = it.key
            val childDescList = it.value
            for (item in childDescList) {
                if (descHasItem(item))
                    mSelectedItems.add(HistoryAccidentResultBean(item))
            }
            mParentItems.add(HistoryAccidentParentBean(keyTitle,false,childDescList))
        }

        // Opens the first group (事故点-前) on entry. Index 0 exists because the literal map is
        // non-empty.
        val bean = mParentItems[0]
        bean.isSelected = true
        bean.childList.forEach {
            // Child highlights use the same descHasItem test as mSelectedItems, so the two lists
            // agree on entry.
            mChildItems.add(HistoryAccidentChildBean(it,descHasItem(it)))
        }
        mParentAdapter.notifyDataSetChanged()
        mChildAdapter.notifyDataSetChanged()
    }

    // 摔撞点出现在描述中，且该处不属于包含它的更长摔撞点
    private fun descHasItem(item: String): Boolean {
        // longer holds every point name that is longer than item and contains it. Example: item
        // 左后翼子板 gives 左后翼子板内板. If mDesc is "车辆左A柱/左后翼子板内板有修复痕迹", the only hit for 左后翼子板 lies
        // inside the longer name, so the result is false, and only 左A柱 and 左后翼子板内板 are
        // preselected.
        val longer = accidentDesc.values.flatten().filter { it.length > item.length && it.contains(item) }
        var start = mDesc.indexOf(item)
        while (start >= 0) {
            // it.indexOf(item) is item's offset inside the longer name, so this checks whether
            // that longer name starts that many characters before the hit. A negative start simply
            // fails the match, and a hit not covered by any longer name counts.
            if (longer.none { mDesc.startsWith(it, start - it.indexOf(item)) })
                return true
            // The next search starts at start + 1, so overlapping hits are checked too.
            start = mDesc.indexOf(item, start + 1)
        }
        return false
    }

    override fun addSubscriptions() {
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
    }
}
