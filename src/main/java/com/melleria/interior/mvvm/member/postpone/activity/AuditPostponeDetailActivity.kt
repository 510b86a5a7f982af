/*
 * Shows one postponement application for review and lets the reviewer pass or reject it.
 * newInstance puts the receipts id in the intent, and initData reads it. onLoadData then requests
 * the detail from the view model. The PostponeResponse observer builds the read-only rows, the
 * photos and an editable "auditRemark" row, and keeps versionCode. Both bottom buttons read that
 * remark and call audit with PASS or REJECT. Each outcome is handled by the observer registered
 * with the same number. On success it posts the "receiptsAuditResult" refresh event and closes the
 * screen.
 */
package com.melleria.interior.mvvm.member.postpone.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.auditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.member.mode.response.PostponeResponse
import com.melleria.interior.mvvm.member.postpone.viewmodel.AuditPostponeDetailViewModel

import org.simple.eventbus.EventBus

/**
 *
 * 页面功能：过户延期申请审核
 *
 */
class AuditPostponeDetailActivity :DesignReceiptsDocumentActivity<AuditPostponeDetailViewModel>(){
    companion object {
        private const val INTENT_RECEIPTS_ID = "receiptsId"
        fun newInstance(mActivity: FragmentActivity, receiptsId: String?): Intent {
            return Intent(mActivity, AuditPostponeDetailActivity::class.java).apply {
                putExtra(INTENT_RECEIPTS_ID, receiptsId)
            }
        }
    }

    /**
     * Stays null until the detail response arrives; it is sent with every audit call, so an audit
     * made before loading finishes sends null.
     */
    private var mVersionCode:String? = null
    /**
     * PASS and REJECT are the status sent to audit and also the second argument given to observe
     * for the matching result handler, so both uses must keep the same value.
     */
    private var PASS = "2".toInt() // 2：通过,3:驳回
    private var REJECT = "3".toInt() // 2：通过,3:驳回
    private var mReceiptsId:String? = ""
    override fun getViewModel(): AuditPostponeDetailViewModel {
        return AuditPostponeDetailViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // getStringExtra gives null when the extra is missing; later calls then fall back to an
        // empty id. The id is read before super.initData runs the base setup.
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A success with null data still builds the page, using an empty PostponeResponse, so
        // every row shows blank content.
        observe(PostponeResponse::class.java,success = {
            showContent(it.data?:PostponeResponse())
        }, fail = {
            showStatusError(it.msg)
        })

        // On failure the dialog closes and the page stays open for a retry; the message is shown
        // only if it is non-null. On success the "refresh" post reaches
        // AuditPostponeListActivity.refreshData through its "receiptsAuditResult" tag.
        observe(String::class.java,PASS,success = {
            show("审核通过")
            dissLoadingDialog()
            EventBus.getDefault().post("refresh","receiptsAuditResult")
            killMyself()
        },fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("审核中")
        })

        observe(String::class.java,REJECT,success = {
            show("已经驳回")
            dissLoadingDialog()
            EventBus.getDefault().post("refresh","receiptsAuditResult")
            killMyself()
        },fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("驳回中")
        })
    }

    override fun onLoadData() {
        vm.getDetail(mReceiptsId?:"")
    }

    override fun getTitleText(): String {
        return "过户延期申请"
    }

    /**
     * Passing needs no remark. If no "auditRemark" row exists, an empty remark is sent. If several
     * rows match, the last one wins.
     */
    override fun onClickRightBtn() {
        var remark = ""
        contentList.forEach {
            if (it is DesignBaseBean && it.key == "auditRemark") {
                remark = it.valueContent
            }
        }
        vm.audit(mReceiptsId?:"",remark?:"",PASS,mVersionCode)
    }

    override fun onClickLeftBtn() {
        // 获取输入框的驳回原因
        var remark = ""
        contentList.forEach {
            if (it is DesignBaseBean && it.key == "auditRemark") {
                remark = it.valueContent
            }
        }

        // A reject needs a reason. A remark of only spaces, such as "   ", also stops here, and no
        // request is made.
        if (remark.isNullOrBlank()){
            show("请输入驳回意见")
            return
        }

        vm.audit(mReceiptsId?:"",remark,REJECT,mVersionCode)
    }

    private fun showContent(response: PostponeResponse){
        // Saved here so that a later pass or reject sends the version that was loaded.
        mVersionCode = response.versionCode
        addContent(
            // 车型号
            DesignTitleTextBean(notModifyTitleSpan("车型号"),"brandNo",notModifyContentSpan(response.brandNo)),
            // 车牌号
            DesignTitleTextBean(notModifyTitleSpan("车牌号"),"carNo",notModifyContentSpan(response.carNo)),
            // 申请人
            DesignTitleTextBean(notModifyTitleSpan("申请人"),"createName",notModifyContentSpan(response.createName)),
            // 成交人
            DesignTitleTextBean(notModifyTitleSpan("成交人"),"memberName",notModifyContentSpan(response.memberName)),
            // 成交时间
            DesignTitleTextBean(notModifyTitleSpan("成交时间"),"sucessTime",notModifyContentSpan(response.sucessTime)),
            // 到期时间
            DesignTitleTextBean(notModifyTitleSpan("到期时间"),"oldTime",notModifyContentSpan(response.oldTime)),
            // 延期时间（天）
            DesignTitleTextBean(notModifyTitleSpan("延期时间(天)"),"delayDay",response.delayDay),
            // 延期原因（HTML 转为富文本）
            DesignTitleTextBean(notModifyTitleSpan("延期原因"),"remark",notModifyContentSpan(getHtmlToSpanned(response.remark))),
            // 添加 申请延期原因
            DesignTitleBean(notModifyTitleSpan("申请延期原因"),"image")
        )
        
        // 图片回显处理
        response.pitchArrays?.let {
            // pitchArrays holds comma-separated image paths. For example, "a.jpg,b.jpg" adds two
            // image rows and then one empty placeholder built with size 2. A null or blank value
            // adds neither images nor a placeholder.
            if (!it.isNullOrBlank()){
                val pitchArrays = it.split(",")
                pitchArrays.forEach {  // 所有图片
                    addContent(
                        DesignImageBean(key = "image",imagePath = it,type = 2,systemType = "-1")
                    )
                }
                // 添加占位的image
                addContent(getEmptyImage("image","-1",pitchArrays.size))
            }
        }

        // The key "auditRemark" must match the key both button handlers search for, or every
        // remark reads as empty.
        addContent(
            // 审核内容
            DesignTitleEditMultiLineBean(auditRemarkTitleSpan,key="auditRemark",inputHint = ""),
        )
        
        // 底部驳回/通过按钮
        settingBottomAction(ReceiptsEditBottomConfig(
            3,
            leftText = R.string.string_reject,
            rightText = R.string.string_pass
        ))
        
        // The rows are added first and the adapter is notified once; only then does the status
        // view switch to the content.
        notifyDataChanged()
        showStatusContent()
    }
}
