/*
 * Shows a paged list of trailer feedback records with a filter drawer for car number, dispatch
 * time range and status. Choosing filters in the drawer fills the filter fields, and loadData
 * sends them with the paging offset and limit to the view model. Observed results either show the
 * loaded page or, after a void, mark that record in place. An event-bus subscription either
 * reloads the list from the first page or updates one record's status locally.
 */
package com.melleria.interior.mvvm.receipts.dispatchForm.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.TrailerFeedbackBean
import com.melleria.interior.mode.event.ReceiptsTrailerFeedbackEvent
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.receipts.dispatchForm.adapter.TrailerFeedbackAdapter
import com.melleria.interior.mvvm.receipts.dispatchForm.viewmodel.TrailerFeedbackListViewModel
import com.melleria.interior.util.TrailerFeedbackFiltrate
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class TrailerFeedbackListActivity:RecyclerDrawerActivity<TrailerFeedbackListViewModel>() {
    private var mCarNo = ""
    private var mStartTime = ""
    private var mEndTime = ""
    // "-100" means no status filter
    private var mStatus = "-100"

    /**
     * The callback gets the clicked position and asks for confirmation before voiding that record;
     * a null id is sent as an empty string.
     */
    private val mAdapter = TrailerFeedbackAdapter(this) {
        val data = contentItems[it] as TrailerFeedbackBean
        ZXDialogUtil.showYesNoDialog(this, "", "是否要作废车牌号为：【${data.carNo ?: ""}】的拖车反馈单据？", "作废", "取消", { dialog, _ ->
            vm.cancel(data.id ?: "")
            dialog.dismiss()
        }, { dialog, _ ->
            dialog.dismiss()
        })
    }

    override fun getViewModel(): TrailerFeedbackListViewModel {
        return TrailerFeedbackListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initializeDrawerData {
            it.add(DrawerTitleBean(1, getString(R.string.string_car_no), false, false))
            it.add(DrawerEditBean(1, "", getString(R.string.string_input_car_no)))
            it.add(DrawerTitleBean(2, "派车时间", false, false))
            it.add(DrawerDateChooseBean(2, "", ""))
            it.add(DrawerTitleBean(3, "状态"))
            // The default selected status id is "-100", the same value the activity uses for no
            // status filter.
            drawerContentList(it, 3, TrailerFeedbackFiltrate.STATUS_TEXT, "-100")
        }
    }

    override fun addSubscriptions() {
        observeList(TrailerFeedbackBean::class.java, success = {
            showList(it.data)
        }, fail = {
            showError(it.msg)
        })
        // On a successful void, udf1 carries the id of the voided record, which is set to status
        // "0" in the current list without reloading.
        observe(String::class.java, success = {
            "作废成功".show()
            it.udf1?.let { udf1 ->
                changeStatus(udf1.toString(), "0")
            }
            dissLoadingDialog()
        }, fail = {
            showError(it.msg)
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("作废中...")
        })
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        val map = ArrayMap<String, Any>()
        map["carNo"] = mCarNo
        map["startTime"] = mStartTime
        map["endTime"] = mEndTime
        // The car number and times are always sent, even when empty, but status is left out
        // entirely while it holds the no-filter value.
        if (mStatus != "-100") {
            map["status"] = mStatus
        }
        map["offset"] = offset
        map["limit"] = limit
        vm.getList(map)
    }

    /**
     * All four filters are reset first so that a drawer field with no item keeps no earlier value;
     * if several items share a type, the last one wins.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mCarNo = ""
        mStartTime = ""
        mEndTime = ""
        mStatus = "-100"
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> {
                    mCarNo = it.content
                }

                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }

                is DrawerContentBean -> {
                    mStatus = it.id
                }
            }
        }
    }

    /**
     * A blank receiptsId reloads from the first page with a loading state; otherwise only the
     * record with that id is set to status "1".
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "trailerFeedbackSubmit")
    fun reloadData(event: ReceiptsTrailerFeedbackEvent) {
        if (event.receiptsId.isNullOrBlank()) {
            resetOffset()
            showStatusLoading()
            loadData()

        } else {
            changeStatus(event.receiptsId, "1")
        }

    }

    /**
     * Every item is cast to TrailerFeedbackBean, and each match gets the new status followed by
     * initData. Only the last matching position is remembered; for example, a match at position 4
     * refreshes row 4.
     */
    private fun changeStatus(id: String?, status: String) {
        var index = -1
        contentItems.forEachIndexed { i, any ->
            any as TrailerFeedbackBean
            if (any.id == id) {
                any.status = status
                any.initData()
                index = i
            }
        }
        // When no id matched, index is still -1 and no row is refreshed.
        if (index in 0..<contentItems.size) {
            mAdapter.notifyItemChanged(index)
        }
    }
    override fun settingTitleText(): Int = R.string.string_trailer_feedback_list

    companion object {
        /**
         * The caller must start the returned Intent itself.
         */
        fun newInstance(mActivity: FragmentActivity): Intent {
            return Intent(mActivity, TrailerFeedbackListActivity::class.java)
        }
    }
}
