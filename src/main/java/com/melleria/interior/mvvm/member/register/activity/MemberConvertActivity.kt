/*
 * Shows a member conversion receipt as a list of form rows and saves it. It opens in one of three
 * modes set by the launching intent. Mode 1 asks the view model to create a receipt for a member,
 * and any other mode loads an existing receipt by its id. When the detail response arrives,
 * showContent stores it, builds the activity and kind lookup maps and fills the rows: read-only
 * rows in mode 3, editable rows otherwise. Row taps open single-select dialogs that change row
 * values in place, and the right button collects those values into a request that is checked and
 * saved.
 */
package com.melleria.interior.mvvm.member.register.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.htmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.event.ReceiptsAuditEvent
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.member.mode.request.MemberConvertRequest
import com.melleria.interior.mvvm.member.mode.response.MemberConvertDetailResponse
import com.melleria.interior.mvvm.member.register.viewmodel.MemberConvertViewModel
import com.melleria.interior.util.MemberUtil
import org.simple.eventbus.EventBus
import java.util.LinkedHashMap

class MemberConvertActivity : DesignReceiptsActivity<MemberConvertViewModel>() {

    /**
     * Holds the detail from the last successful load. onClickRightBtn reads it without a check, so
     * a save can only run after showContent has set it.
     */
    private lateinit var mResponse: MemberConvertDetailResponse

    private var mMemberId: String? = ""
    private var mReceiptsId: String? = ""
    /**
     * 1 creates a new receipt, 2 posts an audit event after a successful submit, and 3 shows every
     * row read-only. Any other value edits an existing receipt like 2 but posts no event.
     */
    private var mType = 1

    /**
     * Maps activity id to short name, in response order, and feeds the activity dialog. An empty
     * map makes that dialog refuse to open.
     */
    private val mActiveName = LinkedHashMap<String, String>()
    /**
     * Maps level id to name, in response order, for the new-level dialog.
     */
    private val mKindName = LinkedHashMap<String, String>()

    override fun getViewModel(): MemberConvertViewModel {
        return MemberConvertViewModel()
    }

    /**
     * The extras are read before delegating to super, so the overrides see them if the base class
     * loads from there. A missing type falls back to 1.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mMemberId = intent.getStringExtra(INTENT_MEMBER_ID)
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID)
        mType = intent.getIntExtra(INTENT_TYPE, 1)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A null data field still builds a page, from an empty response object, rather than
        // failing.
        observe(MemberConvertDetailResponse::class.java, null, false, {
            //请求详情成功
            showContent(it.data ?: MemberConvertDetailResponse())
        }, {
            showStatusError(it.msg ?: "")
        })
        // A String result comes back from saveReceipts. The third callback shows the loading
        // dialog while the request runs. A success closes the screen, and a failure keeps it open.
        observe(String::class.java, null, false, {
            //保存方案/提交审批
            show("提交成功")
            if (mType == 2) {
                // Only mode 2 tells listeners on the given tag that this receipt was audited.
                EventBus.getDefault().post(ReceiptsAuditEvent(mReceiptsId, "1"),"auditMemberConvert")
            }
            dissLoadingDialog()
            killMyself()
        }, {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, {
            showLoadingDialog("正在提交")
        })
    }

    private fun showContent(response: MemberConvertDetailResponse) {
        mResponse = response
        // The maps are cleared first, so a reload does not keep ids from an earlier response.
        mActiveName.clear()
        mKindName.clear()
        response.activeList?.forEach {
            // Entries without an id are skipped, and a missing name is stored as an empty string.
            it.id?.let { id ->
                mActiveName[id] = it.shortName ?: ""
            }
        }
        response.kindList?.forEach {
            it.id?.let { id ->
                mKindName[id] = it.name ?: ""
            }
        }
        when (mType) {
            3 -> {
                addContent(DesignTitleTextBean("会员姓名".notModifyTitleSpan(), "memberName", response.memberName))
                addContent(DesignTitleTextBean("会员ID".notModifyTitleSpan(), "memberId", response.memberId))
                addContent(DesignTitleTextBean("会员原等级".notModifyTitleSpan(), "oldStatus", response.oldStatusValText))
                addContent(DesignTitleTextBean("会员新等级".notModifyTitleSpan(), "newStatusVal", response.newStatusValText))
                // The activity row is only added when the new level is "1" or "2". onViewClick
                // applies the same rule when the level changes.
                if (response.newStatus == "1" || response.newStatus == "2"){
                    addContent(DesignTitleTextBean("会员活动".notModifyTitleSpan(),"newActiveName",response.newActiveName))
                }
                addContent(DesignTitleTextBean("需冻结金额".notModifyTitleSpan(), "money", response.money))
                addContent(DesignTitleTextBean("资金是否锁定".notModifyTitleSpan(), "isSD", response.sdText))
                addContent(DesignTitleTextBean("免会员过户押金台数".notModifyTitleSpan(), "wxTaishu", response.wxTaishu))
                addContent(DesignTitleTextBean("变更原因".notModifyTitleSpan(), "remark", response.remark.htmlToSpanned, 10.0f))
            }
            else -> {
                addContent(DesignTitleTextBean("会员姓名".notModifyTitleSpan(), "memberName", response.memberName.notModifyContentSpan()))
                addContent(DesignTitleTextBean("会员ID".notModifyTitleSpan(), "memberId", response.memberId.notModifyTitleSpan()))
                addContent(DesignTitleTextBean("会员原等级".notModifyTitleSpan(), "oldStatus", response.oldStatusValText.notModifyTitleSpan()))
                // The spinner keeps the level id as its value and the level name as its text. The
                // saved request takes the value.
                addContent(DesignSpinnerBean("会员新等级", "newStatus", response.newStatus, response.newStatusValText, 0.0f, false))
                if (response.newStatus == "1" || response.newStatus == "2"){
                    addContent(DesignSpinnerBean("会员活动","newActiveName",mResponse.newActiveId,mResponse.newActiveName, 0.0f, false))
                }
                // A missing amount is shown as "0".
                addContent(DesignTitleEditBean("需冻结金额", "money", response.money ?: "0", null, 0.0f, false, false, 4))
                addContent(DesignSpinnerBean("资金是否锁定", "isSD", response.isSD, response.sdText))
                addContent(DesignTitleEditBean("免会员过户押金台数", "wxTaishu", response.wxTaishu, null, 0.0f, false, false, 6))
                addContent(DesignTitleEditMultiLineBean("变更原因", "remark", response.remark.htmlToSpanned))
                // The bottom action is only set up in editable modes. Mode 3 gets no save control
                // from this method.
                settingBottomAction(ReceiptsEditBottomConfig(2))
            }
        }
        // -1 refreshes the whole list, since the row set was rebuilt.
        notifyDataChanged(-1)
        showStatusContent()
    }

    override fun onLoadData() {
        // Mode 1 works from the member id, and every other mode works from the receipt id.
        if (mType == 1) {
            //初始化方案
            getVm().initReceipts(mMemberId)
        } else {
            getVm().getDetail(mReceiptsId)
        }
    }

    override fun getTitleText(): String {
        return getString(R.string.string_member_convert_receipts)
    }

    override fun onClickRightBtn() {
        //保存或提交方案
        val request =
                MemberConvertRequest()
        // Only DesignBaseBean rows are read, matched by key. A key that is absent, such as
        // "newActiveName" when the level is not "1" or "2", leaves that field unset in the
        // request.
        getContentList().forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    //变更后等级
                    "newStatus" -> request.newStatus = it.valueContent
                    //需冻结金额
                    "money" -> request.money = it.valueContent
                    //资金是否锁定
                    "isSD" -> request.isSD = it.valueContent
                    //免会员过户押金台数
                    "wxTaishu" -> request.wxTaishu = it.valueContent
                    "remark" -> request.remark = it.valueContent
                    //会员活动
                    "newActiveName" -> request.newActiveId = it.valueContent
                }
            }
        }
        // These fields are copied from the loaded detail and are not edited by the user. The
        // active id loaded with the detail is sent as the old active id.
        request.id = mResponse.id
        request.oldActiveId = mResponse.newActiveId
        request.oldStatus = mResponse.oldStatus
        request.memberId = mResponse.memberId
        request.versionCode = mResponse.versionCode
        // An empty or null amount is sent as "0".
        if (request.money.isNullOrEmpty()) {
            request.money = "0"
        }
        // Only "0" or "1" passes. For example, a null isSD shows the prompt and no request is
        // sent.
        if (request.isSD != "0" && request.isSD != "1") {
            return show("请选择资金是否锁定")
        }
        if (request.remark.isNullOrEmpty()) {
            return show("请输入变更原因")
        }
        getVm().saveReceipts(request)
    }

    override fun onViewClick(position: Int) {
        // Every tapped row must be a DesignBaseBean, or the cast throws.
        val content = getContentList()[position] as DesignBaseBean
        when (content.key) {
            //会员新的等级
            "newStatus" -> {
                // Without levels from the server the dialog is not opened and only a message is
                // shown.
                if (mKindName.isEmpty()) {
                    return show("没有获取到会员等级信息,如有问题请联系后台人员")
                }
                CommonSingleSelectDialog.newInstance("会员新等级", mKindName).apply {
                    mSelectBack = {
                        val bean = content as DesignSpinnerBean
                        bean.valueText = it.name
                        bean.value = it.id
                        removeItemsByKeys("newActiveName")
                        if (it.id == "2" || it.id == "1") {
                            // Any old activity row is removed, then re-added just below the level
                            // row for ids "1" and "2". It starts from the loaded activity, not
                            // from an earlier pick. The full refresh covers the shifted rows.
                            addContent(
                                position + 1,
                                DesignSpinnerBean("会员活动", "newActiveName", mResponse.newActiveId, mResponse.newActiveName, 0.0f, false)
                            )
                        }
                        notifyDataChanged(-1)
                    }
                    show(supportFragmentManager, "newStatusValDialog")
                }
            }
            //资金是否锁定
            "isSD" -> {
                // The options come from a fixed map in MemberUtil rather than from the response,
                // so no emptiness check is needed.
                CommonSingleSelectDialog.newInstance("资金是否锁定", MemberUtil.MEMBER_COST_SD_TEXT)
                    .apply {
                        mSelectBack = {
                            val bean = content as DesignSpinnerBean
                            bean.valueText = it.name
                            bean.value = it.id
                            notifyDataChanged(position)
                        }
                        show(supportFragmentManager, "sdDialog")
                    }
            }
            //会员活动名称
            "newActiveName" -> {
                // The same guard as for levels: with no activities listed, only a message is
                // shown.
                if (mActiveName.isEmpty()) {
                    return show("没有获取到正在进行的活动,如有问题请联系后台人员")
                }
                CommonSingleSelectDialog.newInstance("会员活动", mActiveName).apply {
                    mSelectBack = {
                        val bean = content as DesignSpinnerBean
                        bean.valueText = it.name
                        bean.value = it.id
                        notifyDataChanged(position)
                    }
                    show(supportFragmentManager, "newActiveNameDialog")
                }
            }
        }
    }

    companion object {

        private const val INTENT_MEMBER_ID = "memberId"
        private const val INTENT_RECEIPTS_ID = "receiptsId"
        private const val INTENT_TYPE = "type"

        /**
         * Mode 1 needs memberId, and the other modes need the receipt id. Both default to empty
         * strings, and type defaults to 1.
         */
        fun newInstance(mActivity: FragmentActivity, memberId: String? = "", id: String? = "", type: Int = 1): Intent {
            val intent = Intent(mActivity, MemberConvertActivity::class.java)
            intent.putExtra(INTENT_MEMBER_ID, memberId)
            intent.putExtra(INTENT_RECEIPTS_ID, id)
            intent.putExtra(INTENT_TYPE, type)
            return intent
        }
    }
}
