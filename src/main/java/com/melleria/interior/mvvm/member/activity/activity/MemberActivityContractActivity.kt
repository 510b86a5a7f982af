/*
 * Shows a member contract screen in one of two modes, chosen by the launch intent. When the action
 * type is 1, it builds an editable form from the member id and name passed in, then sends a
 * contract for the activity the user picks. Any other type loads a stored record by receipts id
 * through the view model and shows it as read-only rows. initData reads the extras, and onLoadData
 * then either renders at once or requests the detail. addSubscriptions routes the detail response
 * and the send result back into the screen. Rows are found by key strings, so "activeId" and
 * "contactName" link the picker, the send click and the shown template name.
 */
package com.melleria.interior.mvvm.member.activity.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonActivityListDialog
import com.melleria.interior.mvvm.member.activity.viewmodel.MemberActivityContractViewModel
import com.melleria.interior.mvvm.member.mode.response.MemberActivityContractResponse

/**
 * @description：会员-发送合同/查看合同信息
 */
class MemberActivityContractActivity : DesignReceiptsActivity<MemberActivityContractViewModel>() {

    /**
     * These fields stay empty strings when the matching extra is absent, because initData replaces
     * a null extra with "".
     */
    private var mMemberId: String = ""
    private var mMemberName: String = ""
    private var mReceiptsId: String = ""

    /**
     * 操作类型
     * 1==发送合同 其他==查看
     */
    private var mType = 3

    override fun getViewModel(): MemberActivityContractViewModel = MemberActivityContractViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        mMemberId = intent.getStringExtra(INTENT_MEMBER_ID) ?: ""
        mMemberName = intent.getStringExtra(INTENT_MEMBER_NAME) ?: ""
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        // The extras are read before super.initData runs. A missing action type falls back to 3,
        // which gives view mode, since only 1 means send.
        mType = intent.getIntExtra("actionType", 3)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // The two observers are told apart by result class. A contract response feeds showContent,
        // and null data falls back to an empty response. A String result belongs to sendData:
        // success closes the screen, and failure keeps it open and shows the message if there is
        // one.
        observe(MemberActivityContractResponse::class.java, success = {
            showContent(it.data ?: MemberActivityContractResponse())
        }, fail = {
            showStatusError(it.msg)
        })

        // 观察发送合同结果
        observe(String::class.java, success = {
            show("发送成功")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("发送中")
        })
    }

    override fun onLoadData() {
        // In send mode no request is made. The form is filled only from the member id and name in
        // the intent.
        if (mType == 1) {
            showContent(
                MemberActivityContractResponse(
                    memberId = mMemberId, memberName = mMemberName
                )
            )
            return
        }
        vm.getDetail(mReceiptsId)
    }

    override fun getTitleText(): String {
        if (mType == 1) {
            return "发送合同"
        }
        return "查看信息"
    }

    override fun onClickRightBtn() {
        // Scans every row for the key "activeId". The activity id comes from the row's value, and
        // the template id from its tag, which the picker in onViewClick sets. If nothing was
        // picked, activeId stays empty, so the user is prompted and nothing is sent.
        var activeId = ""
        var templateId = ""
        for (item in contentList) {
            if (item is DesignBaseBean && item.key == "activeId") {
                activeId = item.valueContent ?: ""
                templateId = (item as DesignSpinnerBean).tag as String
            }
        }
        if (activeId.isEmpty()) {
            show("请选择活动")
            return
        }
        vm.sendData(mMemberId, activeId, templateId)
    }

    override fun onViewClick(position: Int) {
        val item = contentList[position]
        // Only the activity row reacts to a click. It opens a list dialog built with the member id
        // and 2, and the chosen items come back through the callback.
        if (item is DesignBaseBean && item.key == "activeId") {
            CommonActivityListDialog.newInstance(mMemberId, 2).apply {
                setMItemsBack {
                    val spinnerBean = item as DesignSpinnerBean
                    // The contract name row is found by its key. Its index is checked against the
                    // list bounds before writing, so a missing row is skipped.
                    val targetPosition = getItemIndex("contactName")
                    if (it.isEmpty()) {
                        // 未选择活动时清空活动和合同名称
                        spinnerBean.value = ""
                        spinnerBean.valueText = ""
                        spinnerBean.tag = ""
                        notifyDataChanged(position)

                        if (targetPosition in 0 until contentList.size) {
                            (contentList[targetPosition] as DesignTitleTextBean).value = ""
                            notifyDataChanged(targetPosition)
                        }
                    } else {
                        // Only the first selected item is used. A null rellId is stored as "" so
                        // the tag still holds a String for onClickRightBtn.
                        spinnerBean.value = it[0].id
                        spinnerBean.valueText = it[0].shortName
                        spinnerBean.tag = it[0].rellId ?: ""
                        notifyDataChanged(position)

                        if (targetPosition in 0 until contentList.size) {
                            (contentList[targetPosition] as DesignTitleTextBean).value =
                                it[0].templateName.notModifyContentSpan()
                            notifyDataChanged(targetPosition)
                        }
                    }
                }
            }.show(supportFragmentManager, "activeDialog")
        }
    }

    /**
     * Whichever mode runs, its rows are added first. Then the whole list is refreshed and the
     * status view switches to content.
     */
    private fun showContent(response: MemberActivityContractResponse) {
        if (mType == 1) {
            showEdit(response)
        } else {
            showDetail(response)
        }
        notifyDataChanged()
        showStatusContent()
    }

    private fun showEdit(response: MemberActivityContractResponse) {
        // Of the four rows, only the activity row is an editable spinner. It starts from the
        // response's activity id and name, which are usually unset in send mode. The bottom bar is
        // then set up with the send label.
        addContent(
            DesignTitleTextBean(title = "会员ID".notModifyTitleSpan(),
                key = "memberId",
                value = response.memberId.notModifyContentSpan()), DesignTitleTextBean(
                title = "会员名称".notModifyTitleSpan(),
                key = "memberName",
                value = response.memberName.notModifyContentSpan()
            ), DesignSpinnerBean(
                "选择活动",
                "activeId",
                response.activeId,
                response.activeName
            ), DesignTitleTextBean(
                title = "合同名称".notModifyTitleSpan(),
                key = "contactName",
                value = response.templateName.notModifyContentSpan()
            )
        )
        settingBottomAction(
            ReceiptsEditBottomConfig(
                2,
                rightText = R.string.string_send
            )
        )
    }

    private fun showDetail(response: MemberActivityContractResponse) {
        // Detail mode adds seven rows of plain values and sets no bottom action.
        addContent(
            DesignTitleTextBean(
                title = "会员ID".notModifyTitleSpan(), key = "memberId", value = response.memberId
            ), DesignTitleTextBean(
                title = "会员名称".notModifyTitleSpan(), key = "memberName", value = response.memberName
            ), DesignTitleTextBean(
                title = "合同名称".notModifyTitleSpan(),
                key = "contactName",
                value = response.templateName
            ), DesignTitleTextBean(
                title = "活动名称".notModifyTitleSpan(),
                key = "activeName",
                value = response.activeName
            ), DesignTitleTextBean(
                title = "联系方式".notModifyTitleSpan(),
                key = "contact",
                value = response.contact
            ), DesignTitleTextBean(
                title = "合同发起时间".notModifyTitleSpan(),
                key = "createTime",
                value = response.createTime
            ), DesignTitleTextBean(
                title = "所属客服".notModifyTitleSpan(),
                key = "createName",
                value = response.createName
            )
        )
    }

    companion object {
        private const val INTENT_MEMBER_ID = "memberId"
        private const val INTENT_MEMBER_NAME = "memberName"
        private const val INTENT_RECEIPTS_ID = "receiptsId"

        /**
         * @param memberId 会员ID
         * @param memberName 会员名称
         * @param receiptsId 详情页面ID
         * @param type 操作类型 1 发送合同 其他 查看
         */
        fun newInstance(
            activity: Activity,
            memberId: String?,
            memberName: String?,
            receiptsId: String?,
            type: Int
        ): Intent {
            // The intent is returned, not started, so the caller decides how to launch it. The
            // extra keys match the ones initData reads, and "actionType" is spelled out in both
            // places.
            val intent = Intent(activity, MemberActivityContractActivity::class.java)
            intent.putPairs(
                INTENT_MEMBER_ID to memberId,
                INTENT_MEMBER_NAME to memberName,
                INTENT_RECEIPTS_ID to receiptsId,
                "actionType" to type,
            )
            return intent
        }
    }
}
