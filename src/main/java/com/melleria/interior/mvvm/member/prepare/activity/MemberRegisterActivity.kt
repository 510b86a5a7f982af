/*
 * Runs a prospective-member form that can add, edit or show one record, built on the row list that
 * DesignReceiptsActivity provides. newInstance puts an id and an action type into the Intent, and
 * initData reads them back. onLoadData then either builds a blank form straight away or asks the
 * view model for the record. The detail result comes back through addSubscriptions to showContent,
 * which stores it in mResponse and adds editable or read-only rows. Submitting merges mResponse
 * with the row values into a request, and a successful save posts "receiptsChange" and closes the
 * screen.
 */
package com.melleria.interior.mvvm.member.prepare.activity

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
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonProvincesDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.member.mode.request.PrepareMemberRegisterRequest
import com.melleria.interior.mvvm.member.mode.response.PrepareMemberRegisterDetailResponse
import com.melleria.interior.mvvm.member.prepare.viewmodel.MemberRegisterViewModel
import com.melleria.interior.tools.makeCall
import com.melleria.interior.util.PrepareMemberRegisterReceipts
import com.melleria.interior.util.postEventBus

/**
 * description：准会员登记
 */
class MemberRegisterActivity : DesignReceiptsActivity<MemberRegisterViewModel>() {

    companion object {
        private const val INTENT_RECEIPTS_ID = "receiptsId";

        /**
         * Both arguments have defaults: the id defaults to "" and the type to 1, which means add.
         * A null id is stored as given, and initData turns it into "" when it reads it back.
         */
        fun newInstance(activity: FragmentActivity, id: String? = "", type: Int = 1): Intent {
            val intent = Intent(activity, MemberRegisterActivity::class.java)
            intent.putPairs(
                    INTENT_RECEIPTS_ID to id,
                    "actionType" to type
            )
            return intent
        }
    }

    // 1 = add, 2 = edit, anything else = read-only detail
    private var mType = 1;
    private var mReceiptsId = "";

    /**
     * One dialog instance serves every click on the region row. Each click replaces its callback,
     * so the callback always points at the row that was clicked last.
     */
    private val mProvinceDialog: CommonProvincesDialog = CommonProvincesDialog.newInstance()

    /**
     * Only showContent sets this field, and onClickRightBtn reads it. A submit that happens before
     * showContent has run would throw UninitializedPropertyAccessException.
     */
    private lateinit var mResponse: PrepareMemberRegisterDetailResponse


    override fun getViewModel() = MemberRegisterViewModel()

    /**
     * Both extras are read before delegating to super.initData, so mType and mReceiptsId already
     * hold their final values for the steps that follow.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        mType = intent.getIntExtra("actionType", 1)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A response whose data is null is swapped for an empty
        // PrepareMemberRegisterDetailResponse, so the form still gets built with empty values.
        observe(PrepareMemberRegisterDetailResponse::class.java, success = {
            showContent(it.data ?: PrepareMemberRegisterDetailResponse())
        }, fail = {
            showStatusError(it.msg)
        })

        // The String result belongs to the save call. The loading dialog shown in the loading
        // branch is dismissed on both success and failure.
        observe(String::class.java, success = {
            "提交成功".show()
            postEventBus("", "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("提交中")
        })
    }

    override fun onLoadData() {
        // Add mode makes no request and shows a blank form built from a default response.
        if (mType == 1) {
            showContent(PrepareMemberRegisterDetailResponse())
            return;
        }
        vm.getDetail(mReceiptsId)
    }

    override fun getTitleText() = "准会员登记"

    /**
     * id, creator, creation time and client are copied unchanged from the loaded response. Only
     * the five keys listed below are taken from the rows. For example, a row with key "tele" and
     * value "123" sets request.tele to "123", while rows with any other key are ignored.
     */
    override fun onClickRightBtn() {
        val request = PrepareMemberRegisterRequest()
        request.id = mResponse.id
        request.createId = mResponse.createId
        request.createName = mResponse.createName
        request.createTime = mResponse.createTime
        request.clientId = mResponse.clientId
        request.clientName = mResponse.clientName
        for (bean in contentList) {
            if (bean !is DesignBaseBean) continue
            when (bean.key) {
                "memberName" -> request.memberName = bean.valueContent
                "address" -> request.address = bean.valueContent
                "remark" -> request.remark = bean.valueContent
                "tele" -> request.tele = bean.valueContent
                "level" -> request.level = bean.valueContent
            }
        }
        // Phone is the only field checked before saving. A null or empty phone shows a toast and
        // stops the save.
        if (request.tele.isNullOrEmpty()) {
            "请输入会员电话".show()
            return
        }
        vm.save(request)
    }

    private fun showContent(response: PrepareMemberRegisterDetailResponse) {
        mResponse = response
        // Types 1 and 2 both give editable rows. Any other type, such as 3, gives the read-only
        // layout.
        if (mType == 1 || mType == 2) {
            showEdit(response)
        } else {
            showDetail(response)
        }
        // All rows are added first, and only then is the list refreshed and the content state
        // shown.
        notifyDataChanged()
        showStatusContent()
    }

    /**
     * The region and level rows are spinners whose values onViewClick fills in through dialogs. A
     * null level is stored as "".
     */
    private fun showEdit(response: PrepareMemberRegisterDetailResponse) {
        addContent(
                DesignTitleEditBean(
                        "会员名称", key = "memberName", value = response.memberName, isMust = false
                ), DesignTitleEditBean(
                "电话", key = "tele", value = response.tele, inputType = 2
        ), DesignSpinnerBean(
                title = "区域", key = "address", value = response.address, valueText = response.address, isMust = false
        ), DesignSpinnerBean(
                title = "准会员等级", key = "level", value = response.level ?: "", valueText = response.levelText, isMust = false
        ), DesignTitleEditMultiLineBean("备注", key = "remark", value = response.remark, isMust = false)
        )

        settingBottomAction(
                ReceiptsEditBottomConfig(2)
        )
    }

    /**
     * Every row is plain text with a marked title. Only the phone row is made clickable, and
     * onViewClick turns a click on it into a call.
     */
    private fun showDetail(response: PrepareMemberRegisterDetailResponse) {
        addContent(

                DesignTitleTextBean(title = "会员名称".notModifyTitleSpan(), key = "memberName", value = response.memberName),

                DesignTitleTextBean("ID".notModifyTitleSpan(), key = "id", value = response.id),

                DesignTitleTextBean("电话".notModifyTitleSpan(), key = "tele", value = response.tele, isCanClick = true),

                DesignTitleTextBean("跟进人".notModifyTitleSpan(), key = "clientName", value = response.clientName),

                DesignTitleTextBean("登记人".notModifyTitleSpan(), key = "createName", value = response.createName),

                DesignTitleTextBean("登记日期".notModifyTitleSpan(), key = "createTime", value = response.createTime),

                DesignTitleTextBean("注册日期".notModifyTitleSpan(), key = "registTime", value = response.registTime),

                DesignTitleTextBean("会员类型".notModifyTitleSpan(), key = "level", value = response.levelText, marginTop = 10f),

                DesignTitleTextBean("区域".notModifyTitleSpan(), key = "address", value = response.address),

                DesignTitleTextBean("备注".notModifyTitleSpan(), key = "remark", value = response.remark, marginTop = 10f),
        )
    }

    /**
     * Clicks are handled by row key. Rows that are not DesignBaseBean, and keys other than the
     * three below, do nothing.
     */
    override fun onViewClick(position: Int) {
        val bean = contentList[position]
        if (bean !is DesignBaseBean) return
        when (bean.key) {
            "address" -> {
                // The combined area string becomes both the stored value and the shown text. Only
                // the clicked position is then refreshed.
                mProvinceDialog.mChooseCallBack = {
                    bean as DesignSpinnerBean
                    bean.value = it.areaAfterCombination
                    bean.valueText = it.areaAfterCombination
                    notifyDataChanged(position)
                }
                mProvinceDialog.show(supportFragmentManager, "provinceDialog")
            }
            "level" -> {
                val dialog = CommonSingleSelectDialog.newInstance("请选择会员类型", PrepareMemberRegisterReceipts.MEMBER_STATUS_COMPLETE_TEXT)
                // The chosen option's id becomes the value and its name becomes the shown text.
                // This lets the row show a readable name while keeping the id as its value.
                dialog.mSelectBack = {
                    bean as DesignSpinnerBean
                    bean.value = it.id
                    bean.valueText = it.name
                    notifyDataChanged(position)
                }
                dialog.show(supportFragmentManager, "levelDialog")
            }
            "tele" -> makeCall(bean.valueContent)
        }
    }

}
