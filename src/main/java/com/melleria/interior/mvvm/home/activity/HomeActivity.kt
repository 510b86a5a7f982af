/*
 * Runs the home screen: a bottom tab bar whose tabs come partly from a server menu list and partly
 * from three fixed entries, with one fragment per tab inside R.id.homeFragment. initData and the
 * retry or login paths call vm.getTabs(). addSubscriptions receives the result and hands it to
 * initTabData. initTabData fills the parallel lists mTabEntities and mFragments and selects a tab
 * through switchFragment. mCurrentPosition indexes both lists and survives recreation through the
 * saved state. An event-bus subscriber can jump to the car tab, and the back key needs a double
 * press to send the app home.
 */
package com.melleria.interior.mvvm.home.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.melleria.interior.R
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityHomeBinding
import com.melleria.interior.mode.bean.recycle.MainTabBean
import com.melleria.interior.mode.event.MainJumpTabEvent
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.account.fragment.PersonalCenterFragment
import com.melleria.interior.mvvm.basics.carManager.fragment.MainCarListFragment
import com.melleria.interior.mvvm.home.bean.TabEntityBean
import com.melleria.interior.mvvm.home.fragment.CockpitPageFragment
import com.melleria.interior.mvvm.home.fragment.HomePageFragment
import com.melleria.interior.mvvm.home.viewmodel.HomeViewModel
import com.melleria.interior.mvvm.member.register.fragment.MemberListFragment

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 *         des:   首页Activity
 */
class HomeActivity : InteriorActivity<HomeViewModel, ActivityHomeBinding>() {

    companion object {
        /**
         * Key under which onSaveInstanceState stores the selected tab index and initData reads it
         * back.
         */
        private const val FRAGMENT_CURRENT_POSITION = "currentPosition"
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, HomeActivity::class.java)
        }
    }

    /**
     * Kept index-aligned with mFragments. Entry i labels fragment i, and switchFragment casts each
     * entry to TabEntityBean.
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private val mFragments = ArrayList<Fragment>()
    /**
     * Shared index into mTabEntities and mFragments. It must match the fragment being switched to,
     * because switchFragment reads the status bar mode at this index.
     */
    private var mCurrentPosition = 0
    /**
     * Null until the first switch. After that it is the fragment that switchFragment hides before
     * showing another.
     */
    private var mCurrentFragment: Fragment? = null
    /**
     * Uptime of the last back press that showed the prompt. Starting at 0 puts the first press in
     * the prompt branch unless the device has been up less than two seconds.
     */
    private var clickTime: Long = 0

    override fun getViewBinding(): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): HomeViewModel {
        return HomeViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The selected index is written before super so it travels with the rest of the saved
        // state.
        outState.putInt(FRAGMENT_CURRENT_POSITION, mCurrentPosition)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Re-runs the switch for the visible fragment. It is already added, so it is hidden and
        // shown again, its onResume is called, and the tab's status bar mode is reapplied.
        mCurrentFragment?.let { switchFragment(it) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // On recreation, fragments saved in the container are removed here, because initTabData
        // builds fresh instances. Leaving the old ones would stack them in the same container.
        savedInstanceState?.let {
            mCurrentPosition = it.getInt(FRAGMENT_CURRENT_POSITION, 0)
            val transaction = supportFragmentManager.beginTransaction()
            supportFragmentManager.fragments.filter { f -> f.id == R.id.homeFragment }
                .forEach { f -> transaction.remove(f) }
            transaction.commit()
        }
        binding.homeTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mCurrentPosition = position
                val item: Fragment = mFragments[position]
                switchFragment(item)
            }

            override fun onTabReselect(position: Int) {}
        })
        binding.statusView.setOnRetryClickListener {
            binding.statusView.showLoading()
            vm.getTabs()
        }
        // Both lists need to be filled before an index is used. Otherwise loading is shown and the
        // tabs are requested, and the response reaches initTabData.
        if (mFragments.isNotEmpty() && mTabEntities.isNotEmpty()) {
            binding.homeTabLayout.currentTab = mCurrentPosition
            val item: Fragment = mFragments[mCurrentPosition]
            switchFragment(item)
        } else {
            binding.statusView.showLoading()
            vm.getTabs()
        }
    }

    /**
     * flag 1 commits asynchronously. Any other value commits at once, allowing state loss.
     * setMaxLifecycle caps the fragment at STARTED, which is why onResume is called directly
     * below. An added fragment with no current fragment gets no transaction.
     */
    private fun switchFragment(targetFragment: Fragment, flag: Int = 1) {
        if (!targetFragment.isAdded) {
            if (mCurrentFragment == null) {
                if (flag == 1) {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.homeFragment, targetFragment, targetFragment.javaClass.name)
                        .setMaxLifecycle(targetFragment, Lifecycle.State.STARTED)
                        .commit()
                } else {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.homeFragment, targetFragment, targetFragment.javaClass.name)
                        .setMaxLifecycle(targetFragment, Lifecycle.State.STARTED)
                        .commitNowAllowingStateLoss()
                }
            } else {
                if (mCurrentFragment != null) {
                    if (flag == 1) {
                        supportFragmentManager.beginTransaction()
                            .hide(mCurrentFragment!!)
                            .add(R.id.homeFragment, targetFragment, targetFragment.javaClass.name)
                            .setMaxLifecycle(targetFragment, Lifecycle.State.STARTED)
                            .commit()
                    } else {
                        supportFragmentManager.beginTransaction()
                            .hide(mCurrentFragment!!)
                            .add(R.id.homeFragment, targetFragment, targetFragment.javaClass.name)
                            .setMaxLifecycle(targetFragment, Lifecycle.State.STARTED)
                            .commitNowAllowingStateLoss()
                    }
                }
            }
        } else {
            if (mCurrentFragment != null) {
                if (flag == 1) {
                    supportFragmentManager.beginTransaction()
                        .hide(mCurrentFragment!!)
                        .show(targetFragment)
                        .setMaxLifecycle(targetFragment, Lifecycle.State.STARTED)
                        .commit()
                } else {
                    supportFragmentManager.beginTransaction()
                        .hide(mCurrentFragment!!)
                        .show(targetFragment)
                        .setMaxLifecycle(targetFragment, Lifecycle.State.STARTED)
                        .commitNowAllowingStateLoss()
                }
            }
        }
        // Recorded after the transaction so the next switch hides this fragment.
        mCurrentFragment = targetFragment
        targetFragment.onResume()
        // Cast fails if an entry is not a TabEntityBean. Dark tabs (cockpit, work, mine) pass
        // true, and the menu tabs pass false.
        val entityBean = (mTabEntities[mCurrentPosition]) as TabEntityBean
        setStatusBarMode(entityBean.isDarkMode)
    }

    override fun addSubscriptions() {
        // A null data list becomes empty. On failure, a missing or non-200 code shows the error
        // view. A 200 code is treated as an empty menu, so only the three fixed tabs appear.
        observeList(MainTabBean::class.java, success = {
            initTabData(it.data as List<MainTabBean>? ?: mutableListOf())
        }, fail = {
            if (it.code == null || it.code != 200) {
                binding.statusView.showError(it.msg)
            } else {
                initTabData(mutableListOf())
            }
        })
    }

    private fun initTabData(tabBeans: List<MainTabBean>) {
        // Both lists are cleared so that a retry or a login refresh rebuilds the tabs without
        // duplicating entries.
        mTabEntities.clear()
        mFragments.clear()
        for (item in tabBeans) {
            // Only these two menu numbers add a tab, in the order received. Any other value is
            // skipped, and a repeated number adds a repeated tab.
            if (item.menuNo == "300000001") {
                //会员列表
                mTabEntities.add(
                    TabEntityBean(
                        "会员",
                        R.mipmap.icon_nav_member_default,
                        R.mipmap.icon_nav_member_select,
                        false
                    )
                )
                mFragments.add(MemberListFragment.newInstance())
            } else if (item.menuNo == "9990000001") {
                //车管列表
                mTabEntities.add(
                    TabEntityBean(
                        "事故车",
                        R.mipmap.icon_nav_car_default,
                        R.mipmap.icon_nav_car_select,
                        false
                    )
                )
                mFragments.add(MainCarListFragment.newInstance())
            }
        }
        //座舱
        mCurrentPosition = mFragments.size
        mTabEntities.add(
            TabEntityBean(
                "驾驶舱",
                R.mipmap.icon_nav_car_default,
                R.mipmap.icon_nav_car_select,
                true
            )
        )
        mTabEntities.add(
            TabEntityBean(
                "工作",
                R.mipmap.icon_nav_home_default,
                R.mipmap.icon_nav_home_select,
                true
            )
        )
        mTabEntities.add(
            TabEntityBean(
                "我的",
                R.mipmap.icon_nav_my_default,
                R.mipmap.icon_nav_my_select,
                true
            )
        )
        // Added in the same order as the three fixed entries above, so the two lists stay aligned.
        mFragments.add(CockpitPageFragment.newInstance())
        mFragments.add(HomePageFragment.newInstance())
        mFragments.add(PersonalCenterFragment.newInstance())
        // Tab data is set before currentTab so the index refers to the new entries.
        binding.homeTabLayout.setTabData(mTabEntities)
        binding.homeTabLayout.currentTab = mCurrentPosition
        val item: Fragment = mFragments[mCurrentPosition]
        switchFragment(item)
        // Content is shown only after a fragment has been switched in.
        binding.statusView.showContent()
    }

    /**
     * 监听登录事件-刷新UI
     */
    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
        // After a login, the tabs are fetched again because the server menu list may differ.
        binding.statusView.showLoading()
        vm.getTabs()
    }

    /**
     * Receives only events posted with this tag, delivered on the main thread.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "mainJumpEvent")
    fun mainJumpEvent(event: MainJumpTabEvent) {
        var mPosition = -1
        // Only the car menu number is handled. Every MainCarListFragment gets the message, and the
        // position of the last one found is kept.
        if (event.tabNum == "9990000001") {
            mFragments.forEachIndexed { position, baseFragment ->
                if (baseFragment is MainCarListFragment) {
                    baseFragment.updateCarStatus(event.msg)
                    mPosition = position
                }
            }
        }
        // mPosition stays -1 when no car fragment exists, so no switch happens.
        if (mPosition in 0 until mFragments.size) {
            mCurrentPosition = mPosition
            binding.homeTabLayout.currentTab = mCurrentPosition
            val item: Fragment = mFragments[mPosition]
            // Flag 2 makes the switch commit immediately, allowing state loss.
            switchFragment(item, 2)
        }
    }


    /**
     * 双击退出
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A two-second window applies. A press at uptime 10000 shows the prompt, and a press
            // at 11500 (gap 1500) sends the user home.
            if (SystemClock.uptimeMillis() - clickTime > 2000) {
                clickTime = SystemClock.uptimeMillis()
                showMessage("再次点击退出")
            } else {
                // The home screen is launched instead of finishing, so this activity stays in the
                // background.
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                launchActivity(intent)
            }
            // Back never reaches super.onKeyDown, so the default back handling does not start
            // here.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun isStatusBarDarkMode(): Boolean {
        // Activity-wide default. Each tab's own mode is applied later in switchFragment.
        return true
    }
}
