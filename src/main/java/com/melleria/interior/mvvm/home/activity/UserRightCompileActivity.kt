/*
 * Lets the user edit a list of common functions in two 4-column grids: the top grid holds the
 * chosen items and the bottom grid holds the remaining menu entries, grouped under titles. On
 * load, request 1 fills the top list and then starts request 2, which builds the bottom list and
 * skips anything already in the top list. Tapping an item moves it between the lists. Saving sends
 * the top list's ids, posts a refresh event and closes the screen. mStep records which request
 * failed, so that retry resumes from there.
 */
package com.melleria.interior.mvvm.home.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityUserRightCompileBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mode.userrights.UserRightBean
import com.melleria.interior.mvvm.home.adapter.UserRightCompileInAdapter
import com.melleria.interior.mvvm.home.adapter.UserRightCompileOutAdapter
import com.melleria.interior.mvvm.home.bean.HomeFunctionBean
import com.melleria.interior.mvvm.home.bean.HomeFunctionTitleBean
import com.melleria.interior.mvvm.home.viewmodel.UserRightCompileViewModel
import com.melleria.interior.util.postEventBus

/**
 * 用户权限编辑
 */
class UserRightCompileActivity :
    InteriorActivity<UserRightCompileViewModel, ActivityUserRightCompileBinding>() {

    private lateinit var mInAdapter: UserRightCompileInAdapter
    private lateinit var mOutAdapter: UserRightCompileOutAdapter
    /**
     * 0 makes retry start again at request 1; 1 makes it start at request 2. The fail handlers set
     * it.
     */
    private var mStep = 0

    // 已添加的常用功能
    private val mUserRightInItems = arrayListOf<DisplayableItem>()

    // 未添加的功能
    private val mUserRightOutItems = arrayListOf<DisplayableItem>()

    // 下面的列表中 需要按分组重新插入的item
    private val mRemoveItems = arrayListOf<DisplayableItem>()

    override fun getViewModel(): UserRightCompileViewModel = UserRightCompileViewModel()

    override fun getViewBinding(): ActivityUserRightCompileBinding =
        ActivityUserRightCompileBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        binding.interiorToolBar.apply {
            setTitleText("常用功能编辑")
            setOnBackClick {
                killMyself()
            }
            setRightText("保存", R.color.color_ff6600)
            setOnRightTextClick {
                // Only HomeFunctionBean entries add ids, so title rows are skipped, and a null id
                // becomes an empty string. For example, ids "3", null, "7" are sent as "3,,7".
                val ids1 = arrayListOf<String>()
                mUserRightInItems.forEach {
                    if (it is HomeFunctionBean) {
                        ids1.add(it.rightBean.id.orEmpty())
                    }
                }
                vm.saveCustomUserRightMenu(ids1.joinToString(","))
            }
        }

        // The callback gets a position in mUserRightInItems. It removes that item and puts it back
        // into its group in the bottom list.
        mInAdapter = UserRightCompileInAdapter(this) {
            val bean = mUserRightInItems[it] as HomeFunctionBean
            mUserRightInItems.removeAt(it)
            mInAdapter.notifyDataSetChanged()

            // Collects the item's whole group from the bottom list: the title whose id equals its
            // parentId and every sibling with the same parentId. index keeps the title's position.
            mRemoveItems.clear()

            // 所属分组标题在下面列表中的index，自己随该分组一起重新插入
            var index = -1
            for (i in 0 until mUserRightOutItems.size) {
                val dyb = mUserRightOutItems[i]
                if (dyb is HomeFunctionBean) {
                    if (dyb.rightBean.parentId == bean.rightBean.parentId) {
                        mRemoveItems.add(dyb)
                    }
                } else if (dyb is HomeFunctionTitleBean) {
                    if (dyb.id == bean.rightBean.parentId) {
                        mRemoveItems.add(dyb)
                        index = i
                    }
                }
            }

            // The returned item goes last in the collected group. The group is then removed and
            // added back at once, so it stays in one block.
            mRemoveItems.add(HomeFunctionBean(bean.rightBean))
            mUserRightOutItems.removeAll(mRemoveItems.toSet())
            // The group is added back only when a matching title was found.
            if (index > -1) {
                // Removing the group shrinks the list, so a group at the end leaves index past the
                // end. For example, size 10 with a title at 7 and two siblings leaves size 7, and
                // since 7 >= 7 the group is appended.
                if (index >= mUserRightOutItems.size) {
                    mUserRightOutItems.addAll(mRemoveItems)
                } else {
                    mUserRightOutItems.addAll(index, mRemoveItems)
                }
            }
            mOutAdapter.notifyDataSetChanged()
        }
        mInAdapter.setItems(mUserRightInItems)
        binding.compileIntRecyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.compileIntRecyclerView.adapter = mInAdapter

        // Moves the tapped bottom item to the end of the top list, after its title row.
        mOutAdapter = UserRightCompileOutAdapter(this, {
            val bean = mUserRightOutItems[it] as HomeFunctionBean
            mUserRightOutItems.removeAt(it)
            mOutAdapter.notifyDataSetChanged()

            mUserRightInItems.add(HomeFunctionBean(bean.rightBean))
            mInAdapter.notifyDataSetChanged()
        })
        mOutAdapter.setItems(mUserRightOutItems)
        binding.compileOutRecyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.compileOutRecyclerView.adapter = mOutAdapter

        // 禁止 嵌套的recyclerview 滑动
        binding.compileIntRecyclerView.isNestedScrollingEnabled = false
        binding.compileOutRecyclerView.isNestedScrollingEnabled = false

        // Retries only the step that failed, as recorded in mStep.
        binding.statusView.setOnRetryClickListener {
            binding.statusView.showLoading()
            if (mStep == 0) {
                vm.getFunctions(1)
            } else {
                vm.getUserRightMenu(2)
            }
        }

        binding.statusView.showLoading()
        vm.getFunctions(1)
    }

    override fun addSubscriptions() {
        // Rebuilds the top list with a title row first, then starts request 2. isHaveRight needs
        // this list filled before request 2's handler runs.
        observeList(UserRightBean::class.java, 1, success = {
            mUserRightInItems.clear()
            mUserRightInItems.add(HomeFunctionTitleBean("常用功能"))
            it.data?.forEach { userRight ->
                mUserRightInItems.add(HomeFunctionBean(userRight))
            }
            mInAdapter.notifyDataSetChanged()
            vm.getUserRightMenu(2)
        }, fail = { that ->
            when (that.code) {
                // A code of 200 on the fail path empties the top list, title included, and still
                // loads the bottom list.
                200 -> {
                    mUserRightInItems.clear()
                    mInAdapter.notifyDataSetChanged()
                    vm.getUserRightMenu(2)
                }
                else -> {
                    mStep = 0
                    binding.statusView.showError(that.msg.orEmpty())
                }
            }
        })

        // Only entries with level "0" and a non-empty subList become groups. The title carries the
        // group id, which the parentId match in the top grid's click handler relies on.
        observeList(UserRightBean::class.java, 2, success = {
            mUserRightOutItems.clear()

            if (it.data.isNullOrEmpty()) {
                // Returning here keeps the empty view shown and leaves the adapter unrefreshed.
                binding.statusView.showEmpty("无可用功能，请联系管理员")
                return@observeList
            }

            it.data?.forEach { tenLevel ->
                if (tenLevel.level == "0") {
                    // A group with no children gets no title row.
                    if (tenLevel.subList.isNullOrEmpty()) {
                        return@forEach
                    }
                    mUserRightOutItems.add(HomeFunctionTitleBean(tenLevel.menuName, tenLevel.id))
                    tenLevel.subList.forEach { zeroLevel ->
                        if (!isHaveRight(zeroLevel)) {
                            mUserRightOutItems.add(HomeFunctionBean(zeroLevel))
                        }
                    }
                }
            }
            mOutAdapter.notifyDataSetChanged()
            binding.statusView.showContent()
        }, fail = { that ->
            mStep = 1
            when (that.code) {
                200 -> {
                    binding.statusView.showEmpty("未获取到相关可操作权限")
                }
                else -> {
                    binding.statusView.showError(that.msg.orEmpty())
                }
            }
        })

        // Save result: the loading dialog shown during the request is dismissed on both success
        // and failure. Success posts the refresh event and finishes the screen.
        observe(String::class.java, success = {
            dissLoadingDialog()
            postEventBus("", "cockpitCommonFunctionRefresh")
            show("保存成功")
            killMyself()
        }, fail = {
            dissLoadingDialog()
            it.msg?.let { it1 -> show(it1) }
        }, loading = {
            showLoadingDialog("保存中")
        })
    }

    /**
     * Scans the top list for a function with the same id. It is a linear scan for each child, and
     * two null ids count as a match.
     */
    private fun isHaveRight(targetBean: UserRightBean): Boolean {
        var result = false
        mUserRightInItems.forEach { item ->
            if (item is HomeFunctionBean && item.rightBean.id == targetBean.id) {
                result = true
            }
        }
        return result
    }

    companion object {
        /**
         * Only builds the Intent; the caller has to start it.
         */
        fun newInstance(activity: FragmentActivity) =
            Intent(activity, UserRightCompileActivity::class.java)
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {

    }
}
