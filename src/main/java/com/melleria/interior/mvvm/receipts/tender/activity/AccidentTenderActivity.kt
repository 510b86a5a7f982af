package com.melleria.interior.mvvm.receipts.tender.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.intent.OwnerCollectionInfoIntent
import com.melleria.interior.mode.bean.response.ReceiptsTenderDetailResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerVerticalBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineVerticalBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditVerticalBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.receipts.general.activity.OwnerCollectionActivity
import com.melleria.interior.mvvm.receipts.tender.impl.AccidentTenderContentParentHelper
import com.melleria.interior.mvvm.receipts.tender.impl.AccidentTenderContentV1Helper
import com.melleria.interior.mvvm.receipts.tender.impl.AccidentTenderContentV2Helper
import com.melleria.interior.mvvm.receipts.tender.impl.AccidentTenderContentV3Helper
import com.melleria.interior.mvvm.receipts.tender.viewmodel.AccidentTenderViewModel
import com.melleria.interior.util.fromJson
import com.melleria.interior.util.postEventBus
import com.melleria.interior.util.toJson
import com.google.gson.JsonParser
import com.zx.zxutils.util.ZXDialogUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 事故车标书(出价资料): one car's tender, loaded by preId. The type picks what the screen does:
 * 1 make the tender for a car from the car lists, 2 edit it, 3 view it, 5 audit it (pass or
 * reject with an opinion), 6 the checker's view of the audited tender, which can be red-dashed.
 * The rows come from the content helper of the tender's versionControl: "1" and "2" keep their
 * own layouts, any other value (null included) the newest, which a new tender always gets.
 */
class AccidentTenderActivity : DesignReceiptsActivity<AccidentTenderViewModel>() {

    companion object {
        private const val INTENT_PRE_ID = "preId"
        private const val INTENT_TYPE = "type"

        private const val OBSERVABLE_TAG_HOLD = 1
        private const val OBSERVABLE_TAG_SUBMIT = 2
        private const val OBSERVABLE_TAG_AUDIT_PASS = 3
        private const val OBSERVABLE_TAG_AUDIT_REJECT = 4
        private const val OBSERVABLE_TAG_RED_DASHED = 5

        //审核状态
        private const val AUDIT_PASS = 2
        private const val AUDIT_REJECT = 12

        fun newInstance(activity: FragmentActivity, preId: String?, type: Int): Intent {
            return Intent(activity, AccidentTenderActivity::class.java).apply {
                putExtra(INTENT_PRE_ID, preId)
                putExtra(INTENT_TYPE, type)
            }
        }
    }

    private var mType = RECEIPTS_DETAIL
    private var mPreId = ""

    /**
     * Assigned in showDetail; the buttons and row clicks only exist after it ran.
     */
    private lateinit var mResponse: ReceiptsTenderDetailResponse
    private lateinit var mHelper: AccidentTenderContentParentHelper

    override fun getViewModel(): AccidentTenderViewModel = AccidentTenderViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra(INTENT_TYPE, RECEIPTS_DETAIL)
        mPreId = intent.getStringExtra(INTENT_PRE_ID) ?: ""
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        observe(ReceiptsTenderDetailResponse::class.java, null, false, {
            showDetail(it.data ?: ReceiptsTenderDetailResponse(preId = mPreId))
        }, {
            showStatusError(it.msg ?: "")
        }, {})
        observe(String::class.java, OBSERVABLE_TAG_HOLD, false, {
            actionSuccess("暂存成功", "receiptsChange")
        }, {
            actionError(it.msg)
        }, {
            showLoadingDialog("正在暂存数据")
        })
        observe(String::class.java, OBSERVABLE_TAG_SUBMIT, false, {
            actionSuccess(if (mType == RECEIPTS_EDIT) "修改成功" else "保存成功", "receiptsChange")
        }, {
            actionError(it.msg)
        }, {
            showLoadingDialog("正在提交数据")
        })
        observe(String::class.java, OBSERVABLE_TAG_AUDIT_PASS, false, {
            actionSuccess("已经通过", "receiptsAuditResult")
        }, {
            actionError(it.msg)
        }, {
            showLoadingDialog("正在通过")
        })
        observe(String::class.java, OBSERVABLE_TAG_AUDIT_REJECT, false, {
            actionSuccess("已经驳回", "receiptsAuditResult")
        }, {
            actionError(it.msg)
        }, {
            showLoadingDialog("正在驳回")
        })
        observe(String::class.java, OBSERVABLE_TAG_RED_DASHED, false, {
            actionSuccess("红冲成功", "receiptsChange")
        }, {
            actionError(it.msg)
        }, {
            showLoadingDialog("正在红冲")
        })
    }

    override fun onLoadData() {
        vm.getDetail(mPreId)
    }

    private fun showDetail(response: ReceiptsTenderDetailResponse) {
        mResponse = response
        // A loaded tender may miss its preId; the one the screen was opened with is kept then.
        if (mResponse.preId.isNullOrEmpty()) {
            mResponse.preId = mPreId
        }
        // A new tender is always made with the newest layout, whatever the server returned.
        if (mType == RECEIPTS_ADD) {
            mResponse.versionControl = "3"
        }
        mHelper = when (mResponse.versionControl) {
            "1" -> AccidentTenderContentV1Helper(this)
            "2" -> AccidentTenderContentV2Helper(this)
            else -> AccidentTenderContentV3Helper(this)
        }
        clearContentList()
        when (mType) {
            RECEIPTS_ADD, RECEIPTS_EDIT -> mHelper.combinationEditContent(mResponse)
            RECEIPTS_AUDIT -> mHelper.combinationReceiptAudit(mResponse)
            RECEIPTS_WITHDRAW -> {
                mHelper.combinationAuditWordDetail(mResponse)
                settingToolBarRightText("红冲") { redDashed() }
            }
            else -> mHelper.combinationCheckContent(mResponse)
        }
        notifyDataChanged(-1)
        showStatusContent()
    }

    override fun getTitleText(): String = "出价资料"

    /**
     * Edit types hold on the left and submit on the right; the audit type rejects on the left and
     * passes on the right; the read-only types have no buttons.
     */
    override fun bottomActionSetting(): ReceiptsEditBottomConfig {
        return when (mType) {
            RECEIPTS_ADD, RECEIPTS_EDIT -> ReceiptsEditBottomConfig(ReceiptsEditBottomConfig.BOTTOM_ACTION_BOTH)
            RECEIPTS_AUDIT -> ReceiptsEditBottomConfig(
                ReceiptsEditBottomConfig.BOTTOM_ACTION_BOTH,
                R.string.string_reject,
                R.string.string_pass
            )
            else -> ReceiptsEditBottomConfig()
        }
    }

    override fun onClickLeftBtn() {
        if (mType == RECEIPTS_AUDIT) {
            audit(false)
        } else {
            // Holding sends what was entered without any check.
            collectContent()
            vm.holdTender(mResponse, OBSERVABLE_TAG_HOLD)
        }
    }

    override fun onClickRightBtn() {
        if (mType == RECEIPTS_AUDIT) {
            audit(true)
        } else {
            // The first empty required row is named by isCanSubmit and nothing is sent.
            if (!isCanSubmit()) {
                return
            }
            collectContent()
            vm.submitTender(mResponse, OBSERVABLE_TAG_SUBMIT)
        }
    }

    /**
     * A rejection needs an opinion; a pass needs every required row, as a submit does.
     */
    private fun audit(isPass: Boolean) {
        collectContent()
        if (isPass) {
            if (!isCanSubmit()) {
                return
            }
            mResponse.status = AUDIT_PASS
            vm.auditReceipts(mResponse, OBSERVABLE_TAG_AUDIT_PASS)
        } else {
            if (mResponse.auditIdea.isNullOrEmpty()) {
                show("请输入驳回意见")
                return
            }
            mResponse.status = AUDIT_REJECT
            vm.auditReceipts(mResponse, OBSERVABLE_TAG_AUDIT_REJECT)
        }
    }

    private fun redDashed() {
        ZXDialogUtil.showYesNoDialog(this, "提示", "是否要红冲此标书", "红冲", "取消", { dialog, _ ->
            dialog.dismiss()
            vm.redDashed(mResponse.id ?: "", mResponse.versionCode, OBSERVABLE_TAG_RED_DASHED)
        }, { dialog, _ ->
            dialog.dismiss()
        })
    }

    /**
     * Writes every editable row back into mResponse under its key, which is the field name the
     * backend uses. Keys that are no field of the tender (titles, images, the collection row) are
     * dropped by the parse; read-only text rows are left out, since they show texts, not codes.
     */
    private fun collectContent() {
        val json = JsonParser.parseString(mResponse.toJson()).asJsonObject
        getContentList().forEach { item ->
            if (item !is DesignBaseBean || item.key.isNullOrEmpty()) {
                return@forEach
            }
            val key = item.key ?: ""
            when (item) {
                is DesignTitleEditMultiLineBean, is DesignTitleEditMultiLineVerticalBean -> {
                    json.addProperty(key, item.valueContentToHtml)
                }
                is DesignSpinnerBean, is DesignSpinnerVerticalBean,
                is DesignTitleEditBean, is DesignTitleEditVerticalBean -> {
                    json.addProperty(key, item.valueContent)
                }
            }
        }
        mResponse = json.toString().fromJson()
    }

    override fun onViewClick(position: Int) {
        val item = getContentList()[position]
        if (item is DesignBaseBean && item.key == "ownerCollection") {
            // The collection screen is read-only unless the tender is being audited.
            launchActivity(
                OwnerCollectionActivity.newInstance(
                    this, getOwnerCollection(), type = if (mType == RECEIPTS_AUDIT) 2 else 3
                )
            )
            return
        }
        if (mType == RECEIPTS_ADD || mType == RECEIPTS_EDIT || mType == RECEIPTS_AUDIT) {
            mHelper.respondViewClick(this, mResponse, position)
        }
    }

    private fun getOwnerCollection() = OwnerCollectionInfoIntent(
        mResponse.brandNo,
        mResponse.carNo,
        mResponse.memberCarName,
        mResponse.memberCarTele,
        mResponse.carMoneyObj,
        mResponse.skName,
        mResponse.memberCarBankNo,
        mResponse.memberCarBankName
    )

    //车主(受托人)收款信息
    @Subscriber(tag = "ownerCollectionSubmit", mode = ThreadMode.MAIN)
    fun ownerCollection(collection: OwnerCollectionInfoIntent) {
        mResponse.memberCarName = collection.memberCarName
        mResponse.memberCarTele = collection.memberCarTele
        mResponse.carMoneyObj = collection.carMoneyObj
        mResponse.skName = collection.skName
        mResponse.memberCarBankNo = collection.memberCarBankNo
        mResponse.memberCarBankName = collection.memberCarBankName
    }

    //历史事故描述
    @Subscriber(tag = "tenderHistoryAccident", mode = ThreadMode.MAIN)
    fun historyAccident(accidentDesc: String) {
        mHelper.chooseAccidentAfterRefreshUI(accidentDesc)
    }

    private fun actionSuccess(message: String, eventTag: String) {
        dissLoadingDialog()
        showMessage(message)
        postEventBus("refresh", eventTag)
        killMyself()
    }

    private fun actionError(message: String?) {
        dissLoadingDialog()
        message?.let { showMessage(it) }
    }
}
