/*
 * Screen that queries a list of vehicle rows by a member ID typed by the user. initData sets up
 * the toolbar, search button and recycler, and wires the button to check the ID and ask the view
 * model for results. addSubscriptions registers the list observer: its last callback opens a
 * loading dialog, and the other two refill or empty the shared mItems list and close that dialog.
 * The adapter holds this same mItems object, so every update is made in place on it and followed
 * by notifyDataSetChanged.
 */
package com.melleria.interior.mvvm.member.auctionQuery.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.clickDelay
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityAuctionQueryBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.member.auctionQuery.adapter.AuctionQueryAdapter
import com.melleria.interior.mvvm.member.auctionQuery.viewmodel.AuctionQueryViewModel
import com.melleria.interior.mvvm.member.mode.recycle.AuctionQueryBean
import com.melleria.interior.util.DrawableUtil
import com.zx.zxutils.util.ZXSystemUtil

class AuctionQueryActivity : InteriorActivity<AuctionQueryViewModel, ActivityAuctionQueryBinding>() {

    private lateinit var mAdapter: AuctionQueryAdapter
    private val mItems = ArrayList<DisplayableItem>()

    override fun getViewBinding(): ActivityAuctionQueryBinding {
        return ActivityAuctionQueryBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): AuctionQueryViewModel {
        return AuctionQueryViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.interiorToolBar.setTitleText("会员参拍车辆查询")
        binding.interiorToolBar.setOnBackClick { killMyself() }
        binding.auctionQuerySearch.background = DrawableUtil.auctionQuerySubmit()
        binding.auctionQueryRecycler.layoutManager = LinearLayoutManager(this)
        mItems.clear()
        mAdapter = AuctionQueryAdapter(this)
        // The adapter keeps this exact list object, which is why the callbacks clear and refill
        // mItems instead of assigning a new list.
        mAdapter.items = mItems
        binding.auctionQueryRecycler.adapter = mAdapter
        //查询button点击事件
        binding.auctionQuerySearch.clickDelay {
            val id = binding.auctionQuerySearchIdEdit.text.toString()
            // A blank or whitespace-only ID stops here with a prompt, and no query is sent.
            if (id.isBlank()) {
                show("请输入会员ID")
                return@clickDelay
            }
            // The keyboard is closed before the request goes out, so the result rows are not
            // covered by it.
            ZXSystemUtil.closeKeybord(this)
            vm.getList(id)
        }
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
    }

    override fun addSubscriptions() {
        //车辆列表
        observeList(
            AuctionQueryBean::class.java,
            null,
            false,
            {
                // An empty success shows a message and clears the previous rows,
                // as the failure path does.
                if (it.data.isNullOrEmpty()) {
                    show("未查询到数据")
                    mItems.clear()
                    mAdapter.notifyDataSetChanged()
                } else {
                    mItems.clear()
                    // data is known to be non-empty on this branch, and the fallback only
                    // satisfies the nullable type.
                    mItems.addAll(it.data ?: mutableListOf())
                    mAdapter.notifyDataSetChanged()
                }
                dissLoadingDialog()
            }, {
                // A code of 200 arriving in this callback is reported as "no data" rather than as
                // an error. Other codes show the server's msg, but only when msg is non-null.
                if (it.code == 200) {
                    show("未查询到数据")
                } else {
                    it.msg?.let { show(it) }
                }
                // Rows are cleared on every failure, so results from an earlier ID do not stay on
                // screen.
                mItems.clear()
                mAdapter.notifyDataSetChanged()
                dissLoadingDialog()
            }, {
                showLoadingDialog("正在查询")
            }
        )
    }

    companion object {
        /**
         * Only builds the Intent; the caller must start the activity with it.
         */
        fun newInstance(mActivity: FragmentActivity): Intent {
            return Intent(mActivity, AuctionQueryActivity::class.java)
        }
    }
}
