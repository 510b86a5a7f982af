/*
 * Shows and submits a cash-deposit conversion receipt in one of three modes chosen by the
 * actionType extra. After the intent extras are read, onLoadData asks the view model for init data
 * (new receipt) or for an existing receipt. The response observer stores it and builds a row list
 * for add, edit or read-only detail. In add mode, picking a kind fills the money row from the
 * stored response. The right button gathers rows by key into a CashDepositTransformRequest and
 * saves it. The String observer then shows a toast, posts a receiptsChange event and closes the
 * screen.
 */
package com.melleria.interior.mvvm.member.cashDepositTransform.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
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
import com.melleria.interior.mvvm.member.cashDepositTransform.viewModel.CashDepositTransformViewModel
import com.melleria.interior.mvvm.member.mode.request.CashDepositTransformRequest
import com.melleria.interior.mvvm.member.mode.response.CashDepositTransformResponse
import com.melleria.interior.util.CashDepositTransformReceipts
import com.melleria.interior.util.postEventBus

class CashDepositTransformActivity :
    DesignReceiptsActivity<CashDepositTransformViewModel>() {

    /**
     * Assigned in showContent before any row exists; the kind dialog reads phaseSaleMoney and
     * scrapMoneyText from it, and that dialog can only open from the spinner row added in that
     * same call.
     */
    private lateinit var mResponse: CashDepositTransformResponse

    private var mMemberId: String? = ""
    private var mMemberName: String? = ""
    private var mReceiptsId: String? = ""
    /**
     * 1 creates a receipt, 2 edits one, and any other value (the default 3) shows it read-only.
     */
    private var mType: Int = 3

    companion object {

        private const val INTENT_MEMBER_ID = "memberId"
        private const val INTENT_MEMBER_NAME = "memberName"
        /**
         * The "actionType" key is written as a literal both here in newInstance and in initData,
         * so the two must stay identical.
         */
        private const val INTENT_RECEIPTS_ID = "receiptsId"

        /**
         * Only builds the Intent; the caller starts it.
         */
        fun newInstance(
            activity: FragmentActivity,
            memberId: String? = "",
            memberName: String? = "",
            receiptsId: String? = "",
            type: Int = 3
        ) = Intent(activity, CashDepositTransformActivity::class.java).apply {
            putPairs(
                INTENT_MEMBER_ID to memberId,
                INTENT_MEMBER_NAME to memberName,
                INTENT_RECEIPTS_ID to receiptsId,
                "actionType" to type
            )
        }
    }

    override fun getViewModel(): CashDepositTransformViewModel = CashDepositTransformViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // getStringExtra returns null for a missing extra, which replaces the "" defaults.
        mMemberId = intent.getStringExtra(INTENT_MEMBER_ID)
        mMemberName = intent.getStringExtra(INTENT_MEMBER_NAME)
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID)
        mType = intent.getIntExtra("actionType", 3)
        // The extras are read before the base initialisation runs, so every mode field is set by
        // then.
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // The init or detail response. Null data falls back to an empty response, so the form
        // still builds and mResponse is still assigned.
        observe(
            dataType = CashDepositTransformResponse::class.java,
            success = {
                showContent(it.data ?: CashDepositTransformResponse())
            },
            fail = {
                showStatusError(it.msg)
            }
        )
        // The save result. The loading dialog is dismissed on success and on failure; a failure
        // with no message shows no toast.
        observe(
            dataType = String::class.java,
            success = {
                show("提交成功")
                postEventBus("", "receiptsChange")
                killMyself()
                dissLoadingDialog()
            },
            fail = {
                it.msg?.let { msg ->
                    show(msg)
                }
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("正在提交")
            }
        )
    }

    override fun onLoadData() {
        // Only a new receipt loads by member id. Edit and detail both load the existing receipt by
        // its id.
        if (mType == 1) {
            vm.getInit(mMemberId)
        } else {
            vm.getDetail(mReceiptsId)
        }
    }

    override fun getTitleText(): String {
        return "保证金转换"
    }

    override fun onViewClick(position: Int) {
        val item = contentList[position]
        // Only DesignBaseBean rows carry a key, so other rows ignore clicks.
        if (item !is DesignBaseBean) {
            return
        }
        when (item.key) {
            "kind" -> {
                val mKindDialog = CommonSingleSelectDialog.newInstance(
                    "请选择类型",
                    CashDepositTransformReceipts.KIND_TEXT
                )
                // The cast holds because the only row keyed "kind" that is clickable here is the
                // add-mode spinner.
                mKindDialog.mSelectBack = {
                    val kindBean = (item as DesignSpinnerBean)
                    if (kindBean.value != it.id) {
                        kindBean.value = it.id
                        kindBean.valueText = it.name
                        notifyDataChanged(position)
                        //计算金额变化
                        val kindPosition = getItemIndex("money")
                        if (kindPosition in 0 until contentList.size) {
                            (contentList[kindPosition] as DesignTitleEditBean).apply {
                                // Example: choosing kind "1" puts phaseSaleMoney into the money
                                // row. Switching to "2" replaces it with scrapMoneyText. Any other
                                // id leaves the money unchanged.
                                when (it.id) {
                                    "1" -> {
                                        this.value = mResponse.phaseSaleMoney
                                    }
                                    "2" -> {
                                        this.value = mResponse.scrapMoneyText
                                    }
                                    else -> {}
                                }
                            }
                            notifyDataChanged(kindPosition)
                        }
                    }
                }
                mKindDialog.show(supportFragmentManager, "kindDialog")
            }
            else -> return
        }
    }

    override fun onClickRightBtn() {
        if (!isCanSubmit()) {
            return
        }

        // Inside run the request is the receiver, so id, memberId, memberName, kind, money and
        // remark are set on it.
        CashDepositTransformRequest().run {
            id = mReceiptsId
            memberId = mMemberId
            memberName = mMemberName
            // The kind code is stored differently per mode. An edit-mode text row keeps it in tag,
            // which must be a String. An add-mode spinner exposes it through valueContent.
            contentList.forEach {
                if (it is DesignBaseBean) {
                    when (it.key) {
                        "kind" -> {
                            when (it) {
                                is DesignTitleTextBean -> {
                                    kind = it.tag as String
                                }
                                is DesignSpinnerBean -> {
                                    kind = it.valueContent
                                }
                                else -> {

                                }
                            }
                        }
                        "money" -> {
                            money = it.valueContent
                        }
                        "remark" -> {
                            remark = it.valueContent
                        }
                        else -> {

                        }
                    }
                }
            }
            // Here this is the request. The outcome arrives through the String observer registered
            // in addSubscriptions.
            vm.save(this)
        }

    }

    private fun showContent(response: CashDepositTransformResponse) {
        mResponse = response
        // Edit mode replaces the member id and name taken from the intent with the response's
        // values before showEdit displays them.
        when (mType) {
            1 -> {
                showAdd()
            }
            2 -> {
                mMemberId = response.memberId
                mMemberName = response.memberName
                showEdit(response)
            }
            else -> {
                showDetail(response)
            }
        }
        // The whole list is refreshed once after the rows are added, and then the content state
        // replaces the loading or error view.
        notifyDataChanged()
        showStatusContent()
    }

    /**
     * The member fields are locked, the kind spinner starts empty, and money and remark are
     * editable. Bottom config 2 is set for submitting.
     */
    private fun showAdd() {
        addContent(
            DesignTitleTextBean(
                key = "memberId",
                value = notModifyContentSpan(mMemberId),
                title = notModifyTitleSpan("会员ID")
            ),
            DesignTitleTextBean(
                key = "memberName",
                value = notModifyContentSpan(mMemberName),
                title = notModifyTitleSpan("会员名称")
            ),
            DesignSpinnerBean(
                title = "类型",
                key = "kind",
                value = "",
                valueText = "",
                marginTop = 10f
            ),
            DesignTitleEditBean(
                title = "金额",
                key = "money",
                inputType = 4
            ),
            DesignTitleEditMultiLineBean(
                title = "备注",
                key = "remark",
                value = ""
            )
        )
        settingBottomAction(
            ReceiptsEditBottomConfig(2)
        )
    }

    /**
     * Kind cannot be changed when editing. It shows kindText and keeps the kind code in tag for
     * onClickRightBtn, while money and remark are prefilled.
     */
    private fun showEdit(response: CashDepositTransformResponse) {
        addContent(
            DesignTitleTextBean(
                key = "memberId",
                value = notModifyContentSpan(mMemberId),
                title = notModifyTitleSpan("会员ID")
            ),
            DesignTitleTextBean(
                key = "memberName",
                value = notModifyContentSpan(mMemberName),
                title = notModifyTitleSpan("会员名称")
            ),
            DesignTitleTextBean(
                key = "kind",
                marginTop = 10f,
                title = notModifyTitleSpan("类型"),
                value = notModifyContentSpan(response.kindText),
                tag = response.kind
            ),
            DesignTitleEditBean(
                title = "金额",
                key = "money",
                value = response.money,
                inputType = 4
            ),
            DesignTitleEditMultiLineBean(
                title = "备注",
                key = "remark",
                value = response.remark
            )
        )
        settingBottomAction(
            ReceiptsEditBottomConfig(2)
        )
    }

    /**
     * Every row is plain text taken straight from the response, and no bottom action is set in
     * this mode.
     */
    private fun showDetail(response: CashDepositTransformResponse) {
        addContent(
            DesignTitleTextBean(
                key = "memberId",
                value = response.memberId,
                title = notModifyTitleSpan("会员ID")
            ),
            DesignTitleTextBean(
                key = "memberName",
                value = response.memberName,
                title = notModifyTitleSpan("会员名称")
            ),
            DesignTitleTextBean(
                key = "kind",
                marginTop = 10f,
                title = notModifyTitleSpan("类型"),
                value = response.kindText,
                tag = response.kind
            ),
            DesignTitleTextBean(
                key = "money",
                title = notModifyTitleSpan("金额"),
                value = response.money
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("备注"),
                key = "remark",
                value = response.remark,
                marginTop = 10f
            )
        )
    }


}
