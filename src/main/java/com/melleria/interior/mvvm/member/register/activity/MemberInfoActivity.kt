/*
 * Shows one member's details, loaded through MemberInfoViewModel, as a list of rows keyed by
 * string. When the type is 3 every row is read-only and the bottom bar has no submit button. For
 * any other type, some rows become edit or spinner rows and a submit button is shown. Tapping a
 * spinner row opens a dialog whose callback writes the choice back into that row and refreshes it.
 * On submit, the rows' values are copied by key into a MemberChangeRequest, and a successful
 * update closes the screen.
 */
package com.melleria.interior.mvvm.member.register.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.htmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.dialog.CommonBankBranchDialog
import com.melleria.interior.mvvm.common.dialog.CommonProvincesDialog
import com.melleria.interior.mvvm.common.dialog.CommonRecycleMultiSelectDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.member.mode.request.MemberChangeRequest
import com.melleria.interior.mvvm.member.mode.response.MemberInfoResponse
import com.melleria.interior.mvvm.member.register.viewmodel.MemberInfoViewModel
import com.melleria.interior.util.MemberUtil

/**
 * The content list, dialogs, loading and bottom bar come from DesignReceiptsActivity; this class
 * fills the rows and reacts to the hooks it overrides.
 */
class MemberInfoActivity : DesignReceiptsActivity<MemberInfoViewModel>() {

    /**
     * Assigned only in showDetail. onClickRightBtn reads its type, so a submit before the first
     * successful load would throw UninitializedPropertyAccessException.
     */
    private lateinit var mResponse: MemberInfoResponse
    /**
     * Options for the member-tag multi-select dialog, built once in initData from
     * MemberUtil.MEMBER_TAG.
     */
    private var mRecycleDialogBeans = java.util.ArrayList<CommonRecycleDialogBean>()
    override fun initData(savedInstanceState: Bundle?) {
        // mId and mType are set before super.initData, so any loading or layout that the base
        // class starts there already sees them. A missing type extra falls back to 3, which is the
        // read-only mode.
        mId = intent.getStringExtra(INTENT_ID)
        mType = intent.getIntExtra(INTENT_TYPE,3)
        super.initData(savedInstanceState)
        // Each map entry becomes one option: the key is its id and the value is its title, in the
        // map's iteration order.
        for ((key, value) in MemberUtil.MEMBER_TAG) {
            mRecycleDialogBeans.add(
                CommonRecycleDialogBean(
                    title = value,
                    id = key
                )
            )
        }
    }

    /**
     * Supplies the view model used as vm for loading and for updating.
     */
    override fun getViewModel(): MemberInfoViewModel = MemberInfoViewModel()

    companion object {
        private const val INTENT_ID = "id"
        private const val INTENT_TYPE = "type"
        // Builds the launch intent; leaving type at its default of 3 opens the read-only view. A
        // null id is stored as-is, and onLoadData later sends an empty string for it.
        fun newInstance(mActivity: FragmentActivity,id: String?,type: Int = 3): Intent {
            return Intent(mActivity,MemberInfoActivity::class.java).apply {
                putExtra(INTENT_ID,id)
                putExtra(INTENT_TYPE,type)
            }
        }
    }

    /**
     * Property initializers run at construction, so these defaults are in place before initData
     * overwrites them.
     */
    private var mId: String? = ""
    private var mType = 3

    /**
     * The two observers are told apart by the response class: MemberInfoResponse carries the
     * loaded detail and String carries the update result.
     */
    override fun addSubscriptions() {
        // A success with null data still renders the page from an empty MemberInfoResponse, so
        // fields show their defaults instead of the status-error view.
        observe(MemberInfoResponse::class.java, success = {
            showDetail(it.data ?: MemberInfoResponse())
        }, fail = { showStatusError(it.msg.orEmpty()) })

        // On success the toast is shown, the loading dialog is closed and the screen is finished.
        // On failure only the message is shown and the dialog closed, so the user's edits stay on
        // screen for another try.
        observe(String::class.java, success = {
            "更新成功".show()
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = { showLoadingDialog(msg = "正在更新会员信息...") })
    }

    /**
     * Rows are appended in display order, and their keys are what onViewClick and onClickRightBtn
     * switch on. A row's key must therefore match the strings used there, or its edits are neither
     * handled nor sent.
     */
    private fun showDetail(response: MemberInfoResponse) {
        mResponse = response
        // type 3 shows the member read-only; other types get editable fields
        if (mType == 3){
            addContent(DesignTitleTextBean(title = "用户名".notModifyTitleSpan(),key = "account", value = response.account))
            addContent(DesignTitleTextBean(title = "昵称".notModifyTitleSpan(),key = "nickname", value = response.nickname))
            addContent(DesignTitleTextBean(title = "手机号".notModifyTitleSpan(),key = "tele", value = response.tele))
            addContent(DesignTitleTextBean(title = "所在区域".notModifyTitleSpan(),key = "address", value = response.address))
            addContent(DesignTitleTextBean(title = "注册时间".notModifyTitleSpan(),key = "createTime", value = response.createTime))
            // marginTop = 10f opens a new visual group; the later rows with this margin start the
            // deposit, payee, activity and remark groups.
            addContent(DesignTitleTextBean(title = "姓名".notModifyTitleSpan(),key = "name", value = response.name,marginTop = 10f))
            addContent(DesignTitleTextBean(title = "身份证号".notModifyTitleSpan(),key = "iscard", value = response.iscard))
            addContent(DesignTitleTextBean(title = "会员等级".notModifyTitleSpan(),key = "kindVal", value = response.kindVal))
            addContent(DesignTitleTextBean(title = "佣金系数".notModifyTitleSpan(),key = "commission", value = response.commission))
            addContent(DesignTitleTextBean(title = "所属客服".notModifyTitleSpan(),key = "clientName", value = response.clientName))
            addContent(DesignTitleTextBean(title = "是否管户".notModifyTitleSpan(),key = "isGh", value = response.ghText))
            addContent(DesignTitleTextBean(title = "会员标签".notModifyTitleSpan(),key = "isActive", value = response.activeText))
            addContent(DesignTitleTextBean(title = "会员类型".notModifyTitleSpan(),key = "type", value = response.typeText))
            addContent(DesignTitleTextBean(title = "参拍保证金".notModifyTitleSpan(),key = "money", value = response.money,marginTop = 10f))
            addContent(DesignTitleTextBean(title = "期车保证金".notModifyTitleSpan(),key = "ymoney", value = response.ymoney))
            addContent(DesignTitleTextBean(title = "期车风险金".notModifyTitleSpan(),key = "riskMoney", value = response.riskMoney))
            addContent(DesignTitleTextBean(title = "不可修复车保证金".notModifyTitleSpan(),key = "scrapMoney", value = response.scrapMoney))
            addContent(DesignTitleTextBean(title = "冻结金额".notModifyTitleSpan(),key = "moneyDynamic", value = response.moneyDynamic))
            addContent(DesignTitleTextBean(title = "会员过户押金".notModifyTitleSpan(),key = "wxMoney", value = response.wxMoney))
            addContent(DesignTitleTextBean(title = "免会员事故车一口价过户押金车辆数".notModifyTitleSpan(),key = "ymCar", value = response.ymCar))
            addContent(DesignTitleTextBean(title = "免会员期车过户押金车辆数".notModifyTitleSpan(),key = "qymCar", value = response.qymCar))
            addContent(DesignTitleTextBean(title = "无偿弃标台数".notModifyTitleSpan(),key = "abandonCount", value = response.abandonCount))
            // Several beans can be passed in one addContent call; they are added in the order
            // given.
            addContent(
                DesignTitleTextBean(title = "资金是否锁定".notModifyTitleSpan(),key = "isSD", value = response.sdText),
                DesignTitleTextBean(title = "期车保证金是否锁定".notModifyTitleSpan(),key = "isYSD", value = response.phaseSaleSdText),
                DesignTitleTextBean(title = "套餐名称".notModifyTitleSpan(),key = "tcName", value = response.tcName),
                DesignTitleTextBean(title = "可拍事故车(台)".notModifyTitleSpan(),key = "sgNum", value = response.sgNum),
                DesignTitleTextBean(title = "可拍二手车(台)".notModifyTitleSpan(),key = "twoNum", value = response.twoNum),
                DesignTitleTextBean(title = "可拍批售车(台)".notModifyTitleSpan(),key = "psNum", value = response.psNum),
                DesignTitleTextBean(title = "维保查询余额".notModifyTitleSpan(),key = "vinMoney", value = response.vinMoney),
                DesignTitleTextBean(title = "专属账户可用余额".notModifyTitleSpan(),key = "totalMoney", value = response.totalMoney),
                DesignTitleTextBean(title = "返拍信用额度".notModifyTitleSpan(),key = "fpxyMoney", value = response.fpxyMoney),
            )
            // The key "name" also appears on the real-name row above. Neither onViewClick nor
            // onClickRightBtn handles "name", so the duplicate has no effect on editing or
            // submission.
            addContent(DesignTitleTextBean(title = "收款人".notModifyTitleSpan(),key = "name", value = response.name,marginTop = 10f))
            addContent(DesignTitleTextBean(title = "收款银行".notModifyTitleSpan(),key = "bankName", value = response.bankName))
            addContent(DesignTitleTextBean(title = "收款账户".notModifyTitleSpan(),key = "bankNo", value = response.bankNo))
            addContent(DesignTitleTextBean(title = "会员参加活动".notModifyTitleSpan(),key = "activejc", value = response.activityText,marginTop = 10f))
            // The remark is stored as HTML and converted to a Spanned for display.
            addContent(DesignTitleTextBean(title = "备注:".notModifyTitleSpan(),key = "remark", value = response.remark.htmlToSpanned,marginTop = 10f))
        } else {
            // Edit branch: rows that stay fixed also wrap their value with notModifyContentSpan.
            // Only the DesignTitleEditBean, DesignSpinnerBean and DesignTitleEditMultiLineBean
            // rows can change, and their keys are the ones collected on submit.
            addContent(DesignTitleTextBean(title = "用户名".notModifyTitleSpan(),key = "account", value = response.account.notModifyContentSpan()))
            addContent(DesignTitleEditBean(title = "昵称",key = "nickname", value = response.nickname, isMust = false))
            addContent(DesignTitleEditBean(title = "手机号", key = "tele", value = response.tele, inputType = 2))
            // Address starts with the same text as both value and display text; the provinces
            // dialog later replaces both with the combined area string.
            addContent(DesignSpinnerBean(title = "所在区域",key = "address", value = response.address, valueText = response.address))
            addContent(DesignTitleTextBean(title = "注册时间".notModifyTitleSpan(),key = "createTime", value = response.createTime.notModifyContentSpan()))
            addContent(DesignTitleTextBean(title = "姓名".notModifyTitleSpan(),key = "name", value = response.name.notModifyContentSpan(),marginTop = 10f))
            addContent(DesignTitleTextBean(title = "身份证号".notModifyTitleSpan(),key = "iscard", value = response.iscard.notModifyContentSpan()))
            addContent(DesignTitleTextBean(title = "会员等级".notModifyTitleSpan(),key = "kindVal", value = response.kindVal.notModifyContentSpan()))
            addContent(DesignTitleTextBean(title = "佣金系数".notModifyTitleSpan(),key = "commission", value = response.commission.notModifyContentSpan()))
            addContent(DesignTitleTextBean(title = "所属客服".notModifyTitleSpan(),key = "clientName", value = response.clientName.notModifyContentSpan()))
            // Spinner rows keep a separate id-like value and display text; the value is sent on
            // submit while valueText is what the user sees.
            addContent(DesignSpinnerBean(title = "是否管户",key = "isGh", value = response.isGh, valueText = response.ghText, isMust = false))
            addContent(DesignSpinnerBean(title = "会员标签",key = "isActive", value = response.isActive, valueText = response.activeText, isMust = false))
            addContent(DesignTitleTextBean(title = "会员类型".notModifyTitleSpan(),key = "type", value = response.typeText.notModifyContentSpan()))
            addContent(DesignTitleTextBean(title = "参拍保证金".notModifyTitleSpan(),key = "money", value = response.money.notModifyContentSpan(),marginTop = 10f))
            addContent(DesignTitleTextBean(title = "期车保证金".notModifyTitleSpan(),key = "ymoney", value = response.ymoney.notModifyContentSpan()))
            addContent(DesignTitleTextBean(title = "期车风险金".notModifyTitleSpan(),key = "riskMoney", value = response.riskMoney.notModifyContentSpan()))
            addContent(DesignTitleTextBean(title = "不可修复车保证金".notModifyTitleSpan(),key = "scrapMoney", value = response.scrapMoney.notModifyContentSpan()))
            addContent(DesignTitleTextBean(title = "冻结金额".notModifyTitleSpan(),key = "moneyDynamic", value = response.moneyDynamic.notModifyContentSpan()))
            addContent(DesignTitleTextBean(title = "会员过户押金".notModifyTitleSpan(),key = "wxMoney", value = response.wxMoney.notModifyContentSpan()))
            addContent(DesignTitleTextBean(title = "免会员事故车一口价过户押金车辆数".notModifyTitleSpan(),key = "ymCar", value = response.ymCar.notModifyContentSpan()))
            addContent(DesignTitleTextBean(title = "免会员期车过户押金车辆数".notModifyTitleSpan(),key = "qymCar", value = response.qymCar.notModifyContentSpan()))
            addContent(DesignTitleTextBean(title = "无偿弃标台数".notModifyTitleSpan(),key = "abandonCount", value = response.abandonCount.notModifyContentSpan()))
            // This group has no totalMoney row, unlike the read-only group. In this group, isYSD
            // and fpxyMoney are the rows whose values can change.
            addContent(
                DesignTitleTextBean(title = "资金是否锁定".notModifyTitleSpan(),key = "isSD", value = response.sdText.notModifyContentSpan()),
                DesignSpinnerBean(title = "期车保证金是否锁定",key = "isYSD", value = response.isYSD, valueText = response.phaseSaleSdText),
                DesignTitleTextBean(title = "套餐名称".notModifyTitleSpan(),key = "tcName", value = response.tcName.notModifyContentSpan()),
                DesignTitleTextBean(title = "可拍事故车(台)".notModifyTitleSpan(),key = "sgNum", value = response.sgNum.notModifyContentSpan()),
                DesignTitleTextBean(title = "可拍二手车(台)".notModifyTitleSpan(),key = "twoNum", value = response.twoNum.notModifyContentSpan()),
                DesignTitleTextBean(title = "可拍批售车(台)".notModifyTitleSpan(),key = "psNum", value = response.psNum.notModifyContentSpan()),
                DesignTitleTextBean(title = "维保查询余额".notModifyTitleSpan(),key = "vinMoney", value = response.vinMoney.notModifyContentSpan()),
                DesignTitleEditBean(title = "返拍信用额度",key = "fpxyMoney", value = response.fpxyMoney, isMust = false, inputType = 4),
            )
            addContent(DesignTitleTextBean(title = "收款人".notModifyTitleSpan(),key = "name", value = response.name.notModifyContentSpan(), marginTop = 10f))
            // Bank name is filled from the bank branch dialog rather than typed.
            addContent(DesignSpinnerBean(title = "收款银行", key = "bankName", value = response.bankName, valueText = response.bankName, isMust = false))
            addContent(DesignTitleEditBean(title = "收款账户", key = "bankNo", value = response.bankNo, isMust = false, inputType = 5))
            addContent(DesignTitleTextBean(title = "会员参加活动".notModifyTitleSpan(),key = "activejc", value = response.activityText.notModifyContentSpan(),marginTop = 10f))
            // The multi-line edit row starts from the remark's Spanned form, and its valueContent
            // becomes request.remark on submit.
            addContent(DesignTitleEditMultiLineBean(title = "备注:",key = "remark",value = response.remark.htmlToSpanned))
        }

        // The list is refreshed once, after every row has been added, and only then is the content
        // state shown in place of loading or error.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * A null id is sent as an empty string.
     */
    override fun onLoadData() = vm.getMemberInfo(mId.orEmpty())

    override fun getTitleText(): String = getString(R.string.string_member_info)

    /**
     * Both dialogs are created once per activity and reused. Their callbacks are reassigned on
     * each click, so each callback holds the row and position that were just tapped.
     */
    private var mProvincesDialog = CommonProvincesDialog.newInstance()
    private val mBankDialog = CommonBankBranchDialog.newInstance()

    /**
     * Only DesignBaseBean rows are handled, and the branch is chosen by the row's key. Keys
     * without a branch ignore the tap.
     */
    override fun onViewClick(position: Int) {
        val displayableItem = contentList[position]
        if (displayableItem is DesignBaseBean){
            when(displayableItem.key){
                "address" -> {
                    // The chosen area's combined text goes into both the submitted value and the
                    // displayed text, and then only that row is refreshed.
                    mProvincesDialog.mChooseCallBack = {
                        (displayableItem as DesignSpinnerBean).value = it.areaAfterCombination
                        displayableItem.valueText = it.areaAfterCombination
                        notifyDataChanged(position)
                    }
                    mProvincesDialog.show(supportFragmentManager,"provincesDialog")
                }
                "bankName" -> {
                    // Both value and display text get the bank number from the chosen branch; that
                    // value becomes request.bankName on submit.
                    mBankDialog.mCallBack = {
                        (displayableItem as DesignSpinnerBean).value = it.bankNumber
                        displayableItem.valueText = it.bankNumber
                        notifyDataChanged(position)
                    }
                    mBankDialog.show(supportFragmentManager,"bankNameDialog")
                }
                "isActive" -> {
                    // The dialog gets a new instance on each tap and is given the tag options
                    // built in initData.
                    CommonRecycleMultiSelectDialog.newInstance(
                        title = "选择会员标签", mRecycleDialogBeans
                    ).apply {
                        // Selected ids are joined with commas into value and titles into
                        // valueText. For example, options (1,"A") and (3,"C") give "1,3" and
                        // "A,C", and an empty selection gives empty strings. The position is
                        // checked again because the list may have changed while the dialog was
                        // open.
                        mCallBack = {
                            if (position in contentList.indices){
                                (contentList[position] as DesignSpinnerBean).value = it.joinToString(",") { it.id }
                                (contentList[position] as DesignSpinnerBean).valueText = it.joinToString(",") { it.title }
                                notifyDataChanged(position)
                            }
                        }
                    }.show(supportFragmentManager, "tagDialog")
                }
                "isGh" -> {
                    // The chosen entry's id becomes the submitted value and its name the displayed
                    // text, as in the other single-select branches.
                    CommonSingleSelectDialog.newInstance("是否是管户", MemberUtil.MEMBER_GH_TEXT).apply {
                        mSelectBack = {
                            (contentList[position] as DesignSpinnerBean).value = it.id;(contentList[position] as DesignSpinnerBean).valueText = it.name
                            notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "ghDialog")
                }
                "type" -> {
                    CommonSingleSelectDialog.newInstance("会员类型", MemberUtil.MEMBER_TYPE).apply {
                        mSelectBack = {
                            (contentList[position] as DesignSpinnerBean).value = it.id;(contentList[position] as DesignSpinnerBean).valueText = it.name
                            notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "typeDialog")
                }
                "isYSD" -> {
                    // This branch casts the captured row rather than re-reading
                    // contentList[position]; the chosen id later becomes request.YSD.
                    CommonSingleSelectDialog.newInstance(title = "期车保证金是否锁定",data1 = MemberUtil.MEMBER_PHASE_SALE_SD_TEXT)
                        .apply {
                            mSelectBack = {
                                (displayableItem as DesignSpinnerBean).value = it.id;(displayableItem as DesignSpinnerBean).valueText = it.name
                                notifyDataChanged(position)
                            }
                        }.show(supportFragmentManager, "isYSDDialog")
                }
            }
        }
    }

    /**
     * The read-only mode uses the default bottom configuration. Other types use configuration type
     * 2 with a submit label, and that button leads to onClickRightBtn.
     */
    override fun bottomActionSetting(): ReceiptsEditBottomConfig {
        return if (mType == 3){
            ReceiptsEditBottomConfig()
        } else {
            ReceiptsEditBottomConfig(type = 2, rightText = R.string.string_sure_submit)
        }
    }

    override fun onClickRightBtn() {
        // isCanSubmit, from the base class, decides whether the current row values may be sent; if
        // it returns false, nothing is built or sent.
        if (!isCanSubmit()){
            return
        }
        val request = MemberChangeRequest()
        // Every row is visited, and only the listed keys are copied through valueContent; any
        // other row, including the fixed ones, is skipped. If two rows shared one of these keys,
        // the later row's value would win.
        for (item in contentList){
            if (item is DesignBaseBean){
                when(item.key){
                    "address" -> request.address = item.valueContent
                    "isGh" -> request.gh = item.valueContent
                    "isActive" -> request.active = item.valueContent
                    "tele" -> request.tele = item.valueContent
                    "nickname" -> request.nickname = item.valueContent
                    "bankName" -> request.bankName = item.valueContent
                    "remark" -> request.remark = item.valueContent
                    "bankNo" -> request.bankNo = item.valueContent
                    "isYSD" -> request.YSD = item.valueContent
                    "fpxyMoney" -> request.fpxyMoney = item.valueContent
                }
            }
        }
        // The id comes from the launch intent, while the member type is taken from the loaded
        // response and not from mType.
        request.id = mId
        request.type = mResponse.type
        // The result comes back through the String observer in addSubscriptions, which shows the
        // loading dialog and closes the screen on success.
        vm.updateMemberInfo(request)
    }
}
