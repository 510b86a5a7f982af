/*
 * Runs a screen where the user searches auction cars by ID or number, picks one result and sends
 * an up or down operation for it within the auction named in the launch intent. newInstance builds
 * that intent, and initData reads its extras, styles and wires the buttons, and binds the adapter
 * to mItems. mItems is the one list that the adapter, the tap-to-select callback, the reset
 * button, the search results and upDownCar all read or rewrite. addSubscriptions registers three
 * observers: one for the search list and one each for the up and down results, and each shows a
 * loading dialog while pending and closes it on success or error.
 */
package com.melleria.interior.mvvm.basics.auctionManager.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.show
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityAuctionUpDownBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.basics.auctionManager.adapter.AuctionUpDownCarAdapter
import com.melleria.interior.mvvm.basics.auctionManager.viewmodel.AuctionUpDownViewModel
import com.melleria.interior.mvvm.common.bean.CommonAuctionCarBean
import com.melleria.interior.util.DrawableUtil

class AuctionUpDownActivity : InteriorActivity<AuctionUpDownViewModel, ActivityAuctionUpDownBinding>() {

    companion object {
        private const val INTENT_AUCTION_ID = "auctionId"
        private const val INTENT_AUCTION_NAME = "auctionName"

        /**
         * These values go to vm.upDownCar as the operation type and are also the keys given to
         * observe, so each observer is tied to one operation.
         */
        private const val CAR_UP = 1
        private const val CAR_DOWN = 2

        fun newInstance(activity: FragmentActivity, auctionId: String?, auctionName: String?): Intent {
            val intent = Intent(activity, AuctionUpDownActivity::class.java)
            intent.putExtra(INTENT_AUCTION_ID, auctionId)
            intent.putExtra(INTENT_AUCTION_NAME, auctionName)
            return intent
        }
    }

    private lateinit var mAdapter: AuctionUpDownCarAdapter
    private val mItems = ArrayList<DisplayableItem>()
    /**
     * Both fields are overwritten in initData by getStringExtra, which can return null, so later
     * reads fall back to an empty string.
     */
    private var mAuctionId : String? = ""
    private var mAuctionName : String? = ""

    override fun getViewBinding(): ActivityAuctionUpDownBinding {
        return ActivityAuctionUpDownBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): AuctionUpDownViewModel {
        return AuctionUpDownViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mAuctionId = intent.getStringExtra(INTENT_AUCTION_ID)
        mAuctionName = intent.getStringExtra(INTENT_AUCTION_NAME)
        binding.interiorToolBar.apply {
            // A null name leaves only the fixed suffix in the title.
            setTitleText("${mAuctionName?: ""}车辆上下车")
            setOnBackClick {
                killMyself()
            }
        }

        binding.auctionCarSearch.setBackground(DrawableUtil.auctionCarUpDownSearch())
        binding.auctionCarReset.setBackground(DrawableUtil.auctionCarUpDownReset())
        binding.auctionCarUp.setBackground(DrawableUtil.auctionCarUp())
        binding.auctionCarDown.setBackground(DrawableUtil.auctionCarDown())
        binding.auctionCarSearch.clickDelay {
            val carId = binding.auctionCarSearchIdEdit.text.toString()
            val carNo = binding.auctionCarSearchNoEdit.text.toString()
            vm.getCar(carId, carNo)
        }

        // Reset clears only the inputs and the local list and makes no view-model call.
        binding.auctionCarReset.setOnClickListener {
            binding.auctionCarSearchIdEdit.setText("")
            binding.auctionCarSearchNoEdit.setText("")
            mItems.clear()
            // mAdapter is lateinit and assigned further down in initData, but this runs only on a
            // click, after initData has finished.
            mAdapter.notifyDataSetChanged()
        }

        binding.auctionCarDown.clickDelay {
            upDownCar(CAR_DOWN)
        }

        binding.auctionCarUp.clickDelay {
            upDownCar(CAR_UP)
        }

        // Single selection: toggle the tapped car, clear all others
        mAdapter = AuctionUpDownCarAdapter(this) {
            // The argument is the tapped position, and every item is cast to CommonAuctionCarBean.
            val item = mItems[it] as CommonAuctionCarBean
            mItems.forEach { any ->
                val data = any as CommonAuctionCarBean
                if (item.carId == data.carId) {
                    // The tapped item is flipped, and every other item is cleared. For example,
                    // tapping the already selected car leaves no car selected, and tapping another
                    // car moves the selection to it.
                    data.isSelected = !item.isSelected
                } else {
                    data.isSelected = false
                }
            }
            mAdapter.notifyDataSetChanged()
        }
        mAdapter.setItems(mItems)

        binding.auctionCarRecycler.layoutManager = LinearLayoutManager(this)
        binding.auctionCarRecycler.adapter = mAdapter
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
    }

    override fun addSubscriptions() {
        observeList(CommonAuctionCarBean::class.java, {
            // A null or empty result keeps the previous list on screen and only shows a toast.
            if (it.data != null && !it.data.isNullOrEmpty()) {
                mItems.clear()
                mItems.addAll((it.data).let { it2 ->
                    it2 as List<DisplayableItem>?
                } ?: ArrayList())
                mAdapter.notifyDataSetChanged()
            } else {
                show("未查询到相关车辆信息")
            }
            dissLoadingDialog()
        }, {
            it.msg?.let { msg ->
                show(msg)
            }
            dissLoadingDialog()
        }, {
            showLoadingDialog("查询中")
        })

        observe(String::class.java, CAR_UP, {
            show("上车操作成功")
            dissLoadingDialog()
        }, {
            it.msg?.let { msg ->
                show(msg)
            }
            dissLoadingDialog()
        }, {
            showLoadingDialog("上车中")
        })

        observe(String::class.java, CAR_DOWN, {
            show("下车操作成功")
            dissLoadingDialog()
        }, {
            it.msg?.let { msg ->
                show(msg)
            }
            dissLoadingDialog()
        }, {
            showLoadingDialog("下车中")
        })

    }

    private fun upDownCar(type: Int) {
        // Because selection is single, at most one item should match. If more did, the last
        // selected one in the list would win.
        var targetCar : CommonAuctionCarBean? = null
        mItems.forEach { any ->
            (any as CommonAuctionCarBean).let {
                if (it.isSelected) {
                    targetCar = it
                }
            }
        }

        if (targetCar == null) {
            show("请选择要操作的车辆")
            return
        } else {
            // The empty-string fallbacks mean the request is still sent when the auction ID is
            // null.
            vm.upDownCar(mAuctionId ?: "", targetCar?.carId ?: "", type)
        }

    }

}
