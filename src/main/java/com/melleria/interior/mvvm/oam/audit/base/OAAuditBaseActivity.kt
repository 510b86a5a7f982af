/*
 * Shows one OA audit form and lets the user pass or reject it. initData reads the form id and kind
 * from the intent, and the title is looked up from that kind. When the detail response arrives,
 * the subclass renders it through showContent, a remark field is appended, and a bottom bar with
 * reject and pass buttons is set. Each button calls the view model's audit with a code; the result
 * is observed under that same code. On success a message is shown, a "receiptsAuditResult" event
 * is posted, and the screen closes.
 */
package com.melleria.interior.mvvm.oam.audit.base

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.auditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineVerticalBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.oam.audit.viewmodel.OAAuditBaseViewModel
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.postEventBus
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.OfficeAutomationUtil

/**
 * OA审核详情 基本activity
 *
 * 使用前，在intent中添加 INTENT_ID 和 INTENT_KIND 属性
 * 子类只需要实现 getResponseBean 和 showContent
 */
abstract class OAAuditBaseActivity<H : OAAuditBaseViewModel> : DesignReceiptsDocumentActivity<H>() {
    var mId = "" // 表单id
    var mKind = "" // 表单类型

    override fun getTitleText(): String {
        // mKind is only filled in initData; until then the lookup gets an empty string.
        return LocalDataAbnormalUtil.dataAbnormal(OfficeAutomationUtil.KIND_TEXT, mKind)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mId = intent.getStringExtra(INTENT_ID)?:""
        mKind = intent.getStringExtra(INTENT_KIND)?:""
        // The id and kind are set before the base setup runs, and a missing extra becomes an empty
        // string instead of null.
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        observe(getResponseBean(), {
            showContent(it.data)
            // This remark field is appended after the subclass content, and onClickLeftBtn later
            // reads the reject opinion back from it.
            addContent(DesignTitleEditMultiLineVerticalBean(auditRemarkTitleSpan,"auditRemark",""))
            //适配器刷新
            notifyDataChanged(-1)

            //底部栏设置
            settingBottomAction(
                ReceiptsEditBottomConfig(
                    3,
                    R.string.string_reject,
                    R.string.string_pass,
                    DrawableUtil.receiptsReject(),
                    DrawableUtil.receiptsPass()
                )
            )
            showStatusContent()
        }, {
            // If the error has no message, an empty string is shown.
            showStatusError(it.msg ?: "")
        })
        observe(String::class.java, AUDIT_PASS, {
            dissLoadingDialog()
            "已经通过".show()
            // OAAuditListBaseActivity.refresh subscribes to this tag, so the list reloads before
            // this screen is closed.
            postEventBus("refresh", "receiptsAuditResult")
            killMyself()
        }, {
            dissLoadingDialog()
            it.msg?.show()
        }, {
            showLoadingDialog("正在通过")
        })
        observe(String::class.java, AUDIT_REJECT, {
            dissLoadingDialog()
            "已经驳回".show()
            postEventBus("refresh", "receiptsAuditResult")
            killMyself()
        }, {
            dissLoadingDialog()
            it.msg?.show()
        }, {
            showLoadingDialog("正在驳回")
        })
    }

    //抽象方法 -----------------------------------------------------------------------
    abstract fun getResponseBean() : Class<*>

    /**
     * Receives the response's data field, which may be null.
     */
    abstract fun showContent(response: Any?)
    //end 抽象方法 -----------------------------------------------------------------------

    //通过 / 驳回 -----------------------------------------------------------------------
    override fun onClickRightBtn() {
        //通过
        getVm().audit(mId, mKind, AUDIT_PASS)
    }

    /**
     * Rejecting needs a written opinion; passing sends none.
     */
    override fun onClickLeftBtn() {
        //驳回
        var opinion = ""
        // If showContent also adds beans of this type, the last one wins, which is normally the
        // remark field appended after the content.
        contentList.forEach {
            if(it is DesignTitleEditMultiLineVerticalBean){
                opinion = it.valueContent
            }
        }
        // An opinion that is empty or only whitespace blocks the request and prompts the user
        // instead.
        if(!opinion.isNullOrBlank()){
            getVm().audit(mId, mKind, AUDIT_REJECT,opinion)
        }else{
            "请输入驳回意见".show()
        }
    }
    //end 通过 / 驳回 -----------------------------------------------------------------------

    companion object {
        const val INTENT_ID = "receiptsId" //审核文件ID
        const val INTENT_KIND = "receiptsKind" //审核文件类型
        /**
         * These codes are both sent to audit and used as observe keys, so each result reaches its
         * own handler.
         */
        private const val AUDIT_REJECT = 1 //驳回
        private const val AUDIT_PASS = 2 //通过

        /**
         * 获取intent  ： 需要传入  @INTENT_ID 、@INTENT_KIND
         */
        fun newInstance(mActivity: FragmentActivity, clazz: Class<*>, id: String?, kind: String?): Intent {
            val intent = Intent(mActivity, clazz)
            // initData reads the values back under these keys and falls back to an empty string.
            val pairs = arrayOf(INTENT_ID to id, INTENT_KIND to kind)
            intent.putPairs(*pairs)
            return intent
        }
    }
}
