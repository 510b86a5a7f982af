/*
 * Screen for reviewing one staff member's personal information. The staff id comes from the
 * launching intent and is used to load the record. The loaded record is rendered as read-only
 * rows, and the bottom bar offers reject and pass. Each button sends a status code through the
 * view model, and a matching observer reports the outcome, broadcasts a refresh event and closes
 * the screen.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignAvatarBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.oracleHRMS.mode.response.StaffInformationResponse
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel.AuditPersonageInformationViewModel
import com.melleria.interior.util.postEventBus

class AuditPersonageInformationActivity : DesignReceiptsActivity<AuditPersonageInformationViewModel>() {


    /**
     * Stays empty when the intent carries no id.
     */
    private var mStaffId: String = ""//intent 获取到的员工ID


    /**
     * Rows use notModifyTitleSpan titles and are display only; the relatives row is the single one
     * that reacts to clicks, in onViewClick.
     */
    private fun showContent(mData: StaffInformationResponse) {

        addContent(
            *arrayOf<DisplayableItem>(
                DesignAvatarBean(notModifyTitleSpan("照片"), key = "avatar", value = "", avatarUrl = mData.avatar, operationCode = 4097),
                DesignTitleTextBean(notModifyTitleSpan("姓名"), key = "userName", value = mData.userName),
                DesignTitleTextBean(notModifyTitleSpan("婚姻状况"), key = "marriage", value = mData.getMarriageStatusText()),
                DesignTitleTextBean(notModifyTitleSpan("联系电话"), key = "mobile", value = mData.mobile),
                DesignTitleTextBean(notModifyTitleSpan("户口"), key = "anmelden", value = mData.anmelden),
                DesignTitleTextBean(notModifyTitleSpan("家庭住址"), key = "province", value = mData.province),
                DesignTitleTextBean(notModifyTitleSpan("详细地址"), key = "live", value = mData.live),
                DesignSpinnerBean(notModifyTitleSpan("直系亲属信息"), "immediate", "", "@100000@", 10f, false),
            )
        )
        // Type 3 bar with reject on the left and pass on the right, wired to onClickLeftBtn and
        // onClickRightBtn.
        settingBottomAction(ReceiptsEditBottomConfig(type = 3, leftText = R.string.string_reject, rightText = R.string.string_pass))
        notifyDataChanged(-1)
        showStatusContent()
    }

    override fun getViewModel(): AuditPersonageInformationViewModel {
        return AuditPersonageInformationViewModel()
    }


    override fun initData(savedInstanceState: Bundle?) {

        // Read before super.initData, so any loading the base class starts from there already sees
        // the id.
        mStaffId = intent.getStringExtra(INTENT_STAFF_ID) ?: ""
        super.initData(savedInstanceState)
    }


    override fun addSubscriptions() {

        // A null payload still renders, using an all-default record.
        observe(StaffInformationResponse::class.java, success = {
            showContent(it.data ?: StaffInformationResponse())
        }, fail = {
            showStatusError(it.msg)
        })

        //审核通过
        observe(String::class.java, "1".toInt(), success = {
            show("已经通过")
            postEventBus("refresh", "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在通过")
        })

        //审核驳回
        observe(String::class.java, "2".toInt(), success = {
            show("已经驳回")
            postEventBus("refresh", "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在驳回")
        })


    }

    override fun onLoadData() {
        vm.getInformation(mStaffId)
    }

    override fun getTitleText(): String = "员工信息审核"

    override fun onClickRightBtn() {
        //审核通过
        vm.updateStaffStatus(mStaffId, "1".toInt())
    }

    override fun onClickLeftBtn() {
        //审核驳回
        vm.updateStaffStatus(mStaffId, "2".toInt())
    }


    /**
     * Acts only on DesignBaseBean rows whose key is "immediate"; it opens the relatives list for
     * this staff id with mode 2.
     */
    override fun onViewClick(position: Int) {
        val bean = contentList[position]
        if (bean is DesignBaseBean) {
            val key = bean.key

            if (key == "immediate") {
                launchActivity(KinsfolkInformationListActivity.newInstance(this, mStaffId, 2))
            }
        }
    }


    companion object {
        private const val INTENT_STAFF_ID: String = "staffId"
        /**
         * Builds the launch intent; the id must be set here for the screen to load anything.
         */
        fun newInstance(activity: FragmentActivity, staffId: String): Intent {
            return Intent(activity, AuditPersonageInformationActivity::class.java).apply {
                putExtra(INTENT_STAFF_ID, staffId)
            }
        }
    }

}
