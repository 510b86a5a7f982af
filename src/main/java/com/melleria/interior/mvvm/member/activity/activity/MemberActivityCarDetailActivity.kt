/*
 * Shows a read-only detail page for one car linked to a member activity, identified by a receipts
 * id passed in the launching Intent. initData reads the id, onLoadData asks the view model for the
 * detail, and the observer set up in addSubscriptions hands the response to showContent.
 * showContent turns the response into ten title/value rows in a fixed order, then refreshes the
 * view and switches the status to content. A failure shows only the error message.
 */
package com.melleria.interior.mvvm.member.activity.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.member.activity.viewmodel.MemberActivityCarDetailViewModel
import com.melleria.interior.mvvm.member.mode.response.MemberActivityCarDetailResponse

/**
 * Description:活动关联车辆详情
 */
class MemberActivityCarDetailActivity : DesignReceiptsActivity<MemberActivityCarDetailViewModel>() {

    /**
     * Receipts id taken from the Intent. It stays empty when the extra is absent, and that empty
     * value is still passed to getDetail.
     */
    private var mReceiptsId = ""

    companion object {
        private const val INTENT_RECEIPTS_ID = "receiptsId"

        fun newInstance(
            activity: Activity,
            receiptsId: String
        ): Intent {
            return Intent(
                activity,
                MemberActivityCarDetailActivity::class.java
            ).apply {
                // Stored under INTENT_RECEIPTS_ID, the same key that initData reads back.
                putExtra(INTENT_RECEIPTS_ID, receiptsId)
            }
        }
    }

    override fun getViewModel() = MemberActivityCarDetailViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // Read before super.initData, so any load started during the base setup already sees the
        // id rather than the empty default.
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        observe(MemberActivityCarDetailResponse::class.java,
            success = {
                showContent(it.data ?: MemberActivityCarDetailResponse())
            },
            fail = {
                showStatusError(it.msg)
            })
    }

    override fun onLoadData() {
        vm.getDetail(mReceiptsId)
    }

    override fun getTitleText() = "活动关联车辆详情"

    private fun showContent(response: MemberActivityCarDetailResponse) {
        // Each row pairs a title passed through notModifyTitleSpan with a field key and the
        // matching response value. The argument order is the display order.
        addContent(
            DesignTitleTextBean(
                "会员姓名".notModifyTitleSpan(),
                "memberName",
                response.memberName
            ),
            DesignTitleTextBean(
                "会员ID".notModifyTitleSpan(),
                "memberId",
                response.memberId
            ),
            DesignTitleTextBean(
                "活动名称".notModifyTitleSpan(),
                "activeName",
                response.activeName
            ),
            DesignTitleTextBean(
                "车辆ID".notModifyTitleSpan(),
                "carId",
                response.carId
            ),
            DesignTitleTextBean(
                "车牌号".notModifyTitleSpan(),
                "carNo",
                response.carNo
            ),
            DesignTitleTextBean(
                "车辆型号".notModifyTitleSpan(),
                "brandNo",
                response.brandNo
            ),
            DesignTitleTextBean(
                "成交时间".notModifyTitleSpan(),
                "successTime",
                response.successTime
            ),
            DesignTitleTextBean(
                "过户时间".notModifyTitleSpan(),
                "transferTime",
                response.transferTime
            ),
            DesignTitleTextBean(
                "提交人".notModifyTitleSpan(),
                "createName",
                response.createName
            ),
            DesignTitleTextBean(
                "提交时间".notModifyTitleSpan(),
                "createTime",
                response.createTime
            )
        )
        // Runs after all ten rows are added, so a single refresh covers them all, and only then is
        // the content status shown.
        notifyDataChanged()
        showStatusContent()
    }


}
