/*
 * Lets the user pick recipients from a grouped list loaded by the view model, and returns the
 * chosen ids to the caller as one comma-separated string through the activity result. mMetadata
 * keeps the whole loaded list, mContentBeans is what the vertical list shows (a group is collapsed
 * by taking its members out), and mResultBeans holds the picks shown in the horizontal strip. Both
 * adapters get these lists by reference, so each change to a list is followed by a notify call on
 * its adapter. Ids passed in by the caller are parsed before getData is requested, so the success
 * handler can mark them as already picked.
 */
package com.melleria.interior.mvvm.todayTask.common.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.melleria.basics.base.BaseActivity
import com.melleria.basics.bean.Resources
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.clickDelay
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityTodayTaskRecipientChooseBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.todayTask.common.adapter.RecipientChooseAdapter
import com.melleria.interior.mvvm.todayTask.common.adapter.RecipientChooseResultAdapter
import com.melleria.interior.mvvm.todayTask.common.viewmodel.RecipientChooseViewModel
import com.melleria.interior.mvvm.todayTask.mode.recycle.TodayTaskRecipientContentBean
import com.melleria.interior.mvvm.todayTask.mode.recycle.TodayTaskRecipientTitleBean
import com.melleria.interior.util.DrawableUtil

class RecipientChooseActivity : InteriorActivity<RecipientChooseViewModel, ActivityTodayTaskRecipientChooseBinding>() {
    /**
     * Falls back to 1 when the extra is missing; it picks the toolbar title and is passed to every
     * getData call.
     */
    private var mType: Int = 1
    private var mResult = ""
    /**
     * Preselected ids from the launching intent; only read when loaded items are checked for
     * preselection.
     */
    private val mResults = mutableListOf<String>()
    private lateinit var mResultAdapter: RecipientChooseResultAdapter
    private lateinit var mContentAdapter: RecipientChooseAdapter
    /**
     * Full list as loaded, in load order; reset and group expand rebuild from it, because
     * collapsed members are no longer in mContentBeans.
     */
    private var mMetadata = mutableListOf<DisplayableItem>()
    private val mResultBeans by lazy { mutableListOf<TodayTaskRecipientContentBean>() }
    private val mContentBeans by lazy { mutableListOf<DisplayableItem>() }
    /**
     * Scratch list for one group's members, cleared at the start of each title click.
     */
    private val mRemoveBeans by lazy { mutableListOf<DisplayableItem>() }

    companion object {
        private const val BUNDLE_TYPE = "type"
        private const val BUNDLE_RESULT = "result"
        /**
         * Public key under which the caller reads the joined ids.
         */
        const val INTENT_RESULT = "intentResult"

        /**
         * @param type    1部门,2大区,3机构,4人员,5人员,6下发人
         * @param result  选中的内容,逗号隔开
         */
        fun newInstance(mActivity: FragmentActivity, type: Int, result: String) =
            Intent(mActivity, RecipientChooseActivity::class.java)
                .putExtra(BUNDLE_TYPE, type)
                .putExtra(BUNDLE_RESULT, result)
    }

    override fun getViewModel() = RecipientChooseViewModel()

    override fun getViewBinding() = ActivityTodayTaskRecipientChooseBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra(BUNDLE_TYPE, 1)
        mResult = intent.getStringExtra(BUNDLE_RESULT) ?: ""
        if (mResult.isNotEmpty()) {
            // The empty check matters because splitting an empty string gives one empty entry;
            // "3,8" gives ["3", "8"].
            mResults.addAll(mResult.split(","))
        }
        val title = when (mType) {
            1 -> "请选择部门"
            2 -> "请选择大区"
            3 -> "请选择机构"
            4 -> "请选择人员"
            5 -> "请选择人员"
            6 -> "请选择下发人"
            else -> "请选择"
        }
        binding.interiorToolBar.setTitleText(title)
        binding.interiorToolBar.setOnBackClick {
            setResult(Activity.RESULT_CANCELED)
            killMyself()
        }
        binding.chooseReset.background = DrawableUtil.todayTaskRecipientReset()
        binding.chooseSure.background = DrawableUtil.todayTaskRecipientSure()
        // Reset clears every pick and the selected flag on every title and item, and shows the
        // full loaded list again, so collapsed groups reopen.
        binding.chooseReset.clickDelay {
            mResultBeans.clear()
            mResultAdapter.notifyDataSetChanged()
            mMetadata.forEach {
                when (it) {
                    is TodayTaskRecipientTitleBean -> it.isSelected = false
                    is TodayTaskRecipientContentBean -> it.isSelected = false
                }
            }
            mContentBeans.clear()
            mContentBeans.addAll(mMetadata)
            mContentAdapter.notifyDataSetChanged()
        }
        // Builds the result from the picks in the order they were picked; ids 7 and 9 give "7,9,"
        // and the trailing comma is removed to give "7,9". With no picks the result is an empty
        // string.
        binding.chooseSure.clickDelay {
            val intentResult = StringBuilder()
            mResultBeans.forEach {
                intentResult.append(it.contentId).append(",")
            }
            if (intentResult.isNotEmpty()) {
                intentResult.deleteCharAt(intentResult.length - 1)
            }
            val intent = Intent()
            intent.putExtra(INTENT_RESULT, intentResult.toString())
            setResult(Activity.RESULT_OK, intent)
            killMyself()
        }

        // Tapping a chip removes that pick and clears its flag. The matching row is looked up by
        // contentId in the shown list, so if its group is collapsed no row is found and only the
        // shared bean's flag changes.
        mResultAdapter = RecipientChooseResultAdapter(this) { position ->
            val bean = mResultBeans[position]
            mResultBeans.removeAt(position)
            bean.isSelected = false
            var index = -1
            for ((i, displayableItem) in mContentBeans.withIndex()) {
                if (displayableItem is TodayTaskRecipientContentBean) {
                    if (displayableItem.contentId == bean.contentId) {
                        displayableItem.isSelected = false
                        index = i
                        break
                    }
                }
            }
            // Only refreshes a row when a match was found; index stays -1 otherwise.
            if (index in 0 until mContentBeans.size) {
                mContentAdapter.notifyItemChanged(index)
            }
            mResultAdapter.notifyDataSetChanged()
        }.apply {
            items = mResultBeans
        }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.commonSelectedRecycler.layoutManager = layoutManager
        binding.commonSelectedRecycler.adapter = mResultAdapter
        mContentAdapter = RecipientChooseAdapter(this){ position ->
            val bean = mContentBeans[position]
            if (bean is TodayTaskRecipientTitleBean) {
                // 点击分组标题:选中时收起该组成员,取消选中时重新展开
                mRemoveBeans.clear()
                // A selected title means its group is collapsed.
                bean.isSelected = !bean.isSelected
                if (bean.isSelected) {
                    mContentBeans.forEach { displayableItem ->
                        if (displayableItem is TodayTaskRecipientContentBean) {
                            if (bean.titleId == displayableItem.titleId) {
                                mRemoveBeans.add(displayableItem)
                            }
                        }
                    }
                    // Removes that title's members from the shown list; their selected flags and
                    // any picks stay as they are.
                    mContentBeans.removeAll(mRemoveBeans.toSet())
                } else {
                    // Expanding takes the group's members from mMetadata in load order and puts
                    // them right after the title; a title at position 2 with three members puts
                    // them at 3, 4 and 5.
                    mMetadata.forEach { displayableItem ->
                        if (displayableItem is TodayTaskRecipientContentBean) {
                            if (bean.titleId == displayableItem.titleId) {
                                mRemoveBeans.add(displayableItem)
                            }
                        }
                    }
                    // When the title is the last row, the members are appended to the end.
                    if (position == (mContentBeans.size - 1)) {
                        mContentBeans.addAll(mRemoveBeans)
                    } else {
                        mContentBeans.addAll(position + 1, mRemoveBeans)
                    }
                }
                mContentAdapter.notifyDataSetChanged()
            } else if (bean is TodayTaskRecipientContentBean) {
                // The flag still holds the state from before this click: a selected item is taken
                // out of the picks by contentId, and an unselected one is appended.
                if (bean.isSelected) {
                    var index = -1
                    for ((i, todayTaskRecipientContentBean) in mResultBeans.withIndex()) {
                        if (todayTaskRecipientContentBean.contentId == bean.contentId) {
                            index = i
                            break
                        }
                    }
                    if (index in 0 until mResultBeans.size) {
                        mResultBeans.removeAt(index)
                        mResultAdapter.notifyItemRemoved(index)
                    }
                } else {
                    mResultBeans.add(bean)
                    mResultAdapter.notifyDataSetChanged()
                }
                // Flipped only after the pick list is updated, because the branch above reads the
                // old value.
                bean.isSelected = !bean.isSelected
                mContentAdapter.notifyItemChanged(position)
            }
        }.apply {
            items = mContentBeans
        }
        binding.commonRecycler.layoutManager = LinearLayoutManager(this)
        binding.commonRecycler.adapter = mContentAdapter
        // Retry shows loading again and repeats the same request for mType.
        binding.commonStatusView.setOnRetryClickListener {
            binding.commonStatusView.showLoading()
            vm.getData(mType)
        }
        binding.commonStatusView.showLoading()
        vm.getData(mType)
    }

    override fun addSubscriptions() {
        // On success both display lists are rebuilt from the response; items whose contentId
        // appears in mResults are marked selected and appended to the picks. A null contentId is
        // swapped for a fixed placeholder before the lookup.
        observeList(DisplayableItem::class.java, success = { bean ->
            if (bean.data.isNullOrEmpty()) {
                binding.commonStatusView.showError("没有获取到相关信息")
            } else {
                mContentBeans.clear()
                mMetadata.clear()
                // Titles are copied as they are; only content items get their selected flag set
                // from mResults.
                bean.data!!.forEach {
                    if (it is TodayTaskRecipientContentBean) {
                        if (mResults.contains(it.contentId ?: "-----------")) {
                            it.isSelected = true
                            mResultBeans.add(it)
                        } else {
                            it.isSelected = false
                        }
                    }
                    mContentBeans.add(it)
                    mMetadata.add(it)
                }
                mResultAdapter.notifyDataSetChanged()
                mContentAdapter.notifyDataSetChanged()
                // The content view is shown only after both adapters have been notified of the new
                // lists.
                binding.commonStatusView.showContent()
            }
        }, fail = {
            binding.commonStatusView.showError(it.msg)
        })
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {

    }
}
