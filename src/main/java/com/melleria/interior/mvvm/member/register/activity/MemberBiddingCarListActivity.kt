/*
 * Shows a paged list of member bidding cars and lets staff delay a car's payment, with a filter
 * drawer only when the kind extra is "1". Filter values from the drawer are copied into fields by
 * btnSure, and loadData turns those fields into the query map sent to the view model's bidCarList.
 * The list observer renders each result page. A row action asks for confirmation, then sends the
 * row's identifiers to saveCarPaymentDelayPay, and the String observer reports the outcome.
 * Posting the "carCostCollectionEdit" event reloads the list from the first page.
 */
package com.melleria.interior.mvvm.member.register.activity

import android.content.Intent
import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.getMapToIntent
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.member.mode.recycle.MemberBiddingCarBean
import com.melleria.interior.mvvm.member.register.adapter.MemberBiddingCarListAdapter
import com.melleria.interior.mvvm.member.register.viewmodel.MemberBiddingCarListViewModel
import com.melleria.interior.util.CarUtil
import com.zx.zxutils.util.ZXDialogUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class MemberBiddingCarListActivity : RecyclerDrawerActivity<MemberBiddingCarListViewModel>() {

    companion object {
        fun newInstance(mActivity: FragmentActivity, tagMap: Map<String, Any>? = null): Intent {
            return mActivity.getMapToIntent(MemberBiddingCarListActivity::class.java, tagMap)
        }
    }

    /**
     * The callback gets a position into contentItems and expects a MemberBiddingCarBean there;
     * nothing is sent until the user confirms the dialog.
     */
    private var mAdapter =
        MemberBiddingCarListAdapter(this) { position ->
            val bean = contentItems[position] as MemberBiddingCarBean
            ZXDialogUtil.showYesNoDialog(
                this,
                "提示",
                "确认延期48小时缴车款吗？"
            ) { _, _ ->
                val map = ArrayMap<String, Any?>()
                map["carType"] = bean.carType
                map["auctionId"] = bean.auctionId
                map["carId"] = bean.carId
                map["preId"] = bean.preId
                vm.saveCarPaymentDelayPay(map)
            }
        }

    private var mCarNo = ""
    private var mMember = ""

    // "-100" means no filter
    private var mStatus = "-100"
    private var mCarType = "-100"
    /**
     * Kind "1" turns on the drawer and the bid list title; kind "2" only changes the title.
     */
    private var mKind = "1"

    override fun getViewModel(): MemberBiddingCarListViewModel =
        MemberBiddingCarListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // The extras are read before super.initData, so isShowDrawer and settingTitleText see the
        // intent's mKind if the base setup calls them.
        mStatus = intent.getStringExtra("receipts_status") ?: "-100"
        mKind = intent.getStringExtra("receipts_kind") ?: "1"
        super.initData(savedInstanceState)
        // The drawer is built only for kind "1", which keeps it in step with isShowDrawer.
        if (mKind == "1")
            setDrawLayout()
    }

    override fun isShowDrawer(): Boolean = mKind == "1"

    override fun addSubscriptions() {
        observeList(
            DisplayableItem::class.java,
            success = {
                showList(it.data ?: ArrayList())
            }, fail = {
                showError(it.msg ?: "")
            }
        )

        // Every branch opens or closes the loading dialog, so a failed submit does not leave it on
        // screen.
        observe(String::class.java, success = {
            show("提交成功")
            dissLoadingDialog()
        }, fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("提交中")
        })
    }

    override fun loadData() {
        // The base paging map is reused, and every filter key is assigned on each call, so values
        // from an earlier filter never linger. For example, status "3" is sent as "3", while
        // "-100" is sent as null.
        val map = limitOffsetArrayMap
        map["carNo"] = mCarNo
        map["member"] = mMember
        map["status"] = if (mStatus == "-100") null else mStatus
        map["carType"] = if (mCarType == "-100") null else mCarType
        map["kind"] = mKind
        vm.bidCarList(map)
    }

    /**
     * Any kind other than "1" or "2" falls back to the bid list title.
     */
    override fun settingTitleText(): Int {
        when (mKind) {
            "1" -> {
                return R.string.string_member_bid_car_list
            }
            "2" -> {
                return R.string.string_car_entertainment_collection_list
            }
        }
        return R.string.string_member_bid_car_list
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    /**
     * All four filters are cleared first, so a drawer field left empty goes back to no filter. The
     * type numbers 1–4 match the ids given in setDrawLayout.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mCarNo = ""
        mMember = ""

        mStatus = "-100"
        mCarType = "-100"

        sureItems.forEach {
            if (it is DrawerEditBean) {
                when (it.type) {
                    1 -> {
                        mCarNo = it.content
                    }
                    2 -> {
                        mMember = it.content
                    }
                }
            } else if (it is DrawerContentBean) {
                when (it.type) {
                    3 -> {
                        mStatus = it.id
                    }
                    4 -> {
                        mCarType = it.id
                    }
                }
            }
        }
    }

    private fun setDrawLayout() {
        initializeDrawerData { data ->
            data.add(DrawerTitleBean(1, getString(R.string.string_car_no_plaid_id), isCanClick = false))
            data.add(DrawerEditBean(1, "", getString(R.string.string_input_car_no_id)))
            data.add(DrawerTitleBean(2, getString(R.string.string_member_id), isCanClick = false))
            data.add(DrawerEditBean(2, "", getString(R.string.string_member_id_input)))
            data.add(DrawerTitleBean(3, "状态"))
            // The status options start on the status passed in the intent, while car type always
            // starts on "-100".
            drawerContentList(data, 3, CarUtil.MEMBER_BIDDING_CAR_STATUS_TEXT, mStatus)
            data.add(DrawerTitleBean(4, "车辆类型"))
            drawerContentList(data, 4, CarUtil.RECEIPTS_CAR_TYPE_TEXT, "-100")
        }
    }

    @Subscriber(tag = "carCostCollectionEdit", mode = ThreadMode.MAIN)
    fun refreshStatus(receipts: String) {
        // The offset is reset before loadData, so the reload starts again at the first page.
        resetOffset()
        showStatusLoading()
        loadData()
    }
}
