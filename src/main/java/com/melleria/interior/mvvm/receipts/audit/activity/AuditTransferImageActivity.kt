/*
 * Shows one transfer-image record, chosen by the preId and carType intent extras, and lets the
 * user pass or reject it. onLoadData requests the detail, and showDetail builds the document from
 * it. The document starts with a car number row and a title, then adds one title, image rows and
 * an empty image slot for each kind. It also adds a remark field and the reject/pass buttons when
 * an entry's status is not "2". Both buttons call auditImage with AUDIT_PASS or AUDIT_REJECT, and
 * those same constants tag the observers that post the event and close the screen on success.
 */
package com.melleria.interior.mvvm.receipts.audit.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.AuditTransferImageResponse
import com.melleria.interior.mode.event.ReceiptsAuditEvent
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.auditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.receipts.audit.viewmodel.AuditTransferImageViewModel
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.postEventBus

class AuditTransferImageActivity:DesignReceiptsDocumentActivity<AuditTransferImageViewModel>() {
    private var mCarType: String?=null
    private var mPreId: String?=""
    override fun getViewModel() = AuditTransferImageViewModel()
    override fun initData(savedInstanceState: Bundle?) {
        // Set before super.initData so any base setup that reaches onLoadData, getImagesType or
        // getTitleText sees the intent values rather than the defaults.
        mPreId=intent.getStringExtra(INTENT_PRE_ID)
        mCarType=intent.getStringExtra(INTENT_CAR_TYPE)
        super.initData(savedInstanceState)
    }
    private fun showDetail(response: AuditTransferImageResponse?) {
        addContent(DesignTitleTextBean(notModifyTitleSpan("车牌号"),"carNo",response?.carNo,5f))
        // Resolves the heading for kind "1001" against the current car type.
        addContent(DesignTitleBean(getString(DocumentUtil.getImageTotalMapText("1001",mCarType)),"1001"))
        var needReject=false

        if (response!=null) {
            // Returns before notifyDataChanged and showStatusContent, leaving the two rows already
            // added in the content list.
            if (response.list.isNullOrEmpty()){
                showStatusEmpty()
                return
            }
            response.list?.forEach { bean ->
                if (bean?.status!="2"){
                    needReject=true
                }
                val imageTotalMapText = DocumentUtil.getImageTotalMapText(bean?.kind,mCarType)
                // Kinds whose text resource id is 0 or less are skipped along with their images.
                if (imageTotalMapText>0){
                    addContent(DesignTitleBean(getString(imageTotalMapText), (bean?.kind ?: -1).toString()))
                    // "a.jpg,b.jpg" splits into two image rows. An empty string gives one row with
                    // an empty path, because split returns a single empty element.
                    bean?.imgs?.split(",")?.let { imgs ->
                        imgs.forEach { img ->
                            addContent(DesignImageBean(bean?.kind?:"",img,type = 2,systemType = bean?.kind?:"",isEdit = false))
                        }
                        // The empty slot is given the number of images already shown for this
                        // kind.
                        addContent(getEmptyImage(bean?.kind?:"",bean?.kind?:"",imgs.size))
                    }
                }
            }
            if (needReject){
                addContent(DesignTitleEditMultiLineBean(auditRemarkTitleSpan, "remark",response.remark))
                settingBottomAction(
                    ReceiptsEditBottomConfig(
                        type=3,
                        leftText = R.string.string_reject,
                        rightText = R.string.string_pass,
                        leftDrawable = DrawableUtil.receiptsEditHold(),
                        rightDrawable = DrawableUtil.btnCommonBg()))
            }
            notifyDataChanged()
        }
        // Also reached when the response is null, which shows only the car number and first title
        // rows.
        showStatusContent()

    }

    override fun addSubscriptions() {
        observe(AuditTransferImageResponse::class.java,success = {showDetail(it.data)},fail = {showStatusError(it.msg)})
        // Pass posts status "2" and reject posts "3" on "receiptsAuditResult", which
        // AuditTransferImageListActivity reloads on. Then this screen closes.
        observe(String::class.java,AUDIT_PASS,success = {
            dissLoadingDialog()
            "已经通过".show()
            postEventBus(ReceiptsAuditEvent(mPreId,"2"), "receiptsAuditResult")
            killMyself()
        },fail = {
            dissLoadingDialog()
            it.msg?.show()
        }){
            // Runs when the request starts. The dialog stays up until the success or fail branch
            // dismisses it.
            showLoadingDialog("提交审核")
        }
        observe(String::class.java,AUDIT_REJECT,success = {
            dissLoadingDialog()
            "已经驳回".show()
            postEventBus(ReceiptsAuditEvent(mPreId,"3"), "receiptsAuditResult")
            killMyself()
        },fail = {
            dissLoadingDialog()
            it.msg?.show()
        }){
            showLoadingDialog("提交审核")
        }

    }

    override fun onLoadData() {
        // Either value may be null if the extra was missing.
        getVm().getDetail(mCarType, mPreId)
    }

    override fun getImagesType(): MutableMap<String, Int> {
        return if (mCarType=="7"){
            DocumentUtil.IMAGE_SCRAP_PROCEDURE_TRANSFER_OWNERSHIP_MAP
        }else{
            DocumentUtil.IMAGE_PROCEDURE_SERVICE_MAP
        }
    }

    override fun getTitleText(): String {
        return if (mCarType=="7"){
            "报废证明"
        }else{
            "手续照片"
        }
    }

    override fun onClickRightBtn() {
        // Passing sends an empty remark and the fixed bill type.
        getVm().auditImage(mPreId?:"", AUDIT_PASS,"", BILL_TYPE,mCarType)
    }

    override fun onClickLeftBtn() {
        // Reads the multi-line remark field added in showDetail by its key. If several entries
        // match, the last one wins.
        var remark: String? = ""
        getContentList().forEach { bean ->
            if (bean is DesignBaseBean) {
                if (bean.key == "remark") {
                    remark = bean.valueContent
                }
            }
        }
        val content = remark
        // Rejecting needs a non-empty remark. Otherwise it only shows a prompt and sends nothing.
        if (!content.isNullOrEmpty()){

            getVm().auditImage(mPreId?:"", AUDIT_REJECT,content, BILL_TYPE,mCarType)
        }else{
            "请输入驳回意见".show()
        }
    }
    companion object {
        private const val INTENT_PRE_ID="preId"
        private const val INTENT_CAR_TYPE="carType"
        private const val BILL_TYPE="99"
        /**
         * Each constant is both the audit value sent to auditImage and the tag that routes its
         * result to the matching observer.
         */
        const val AUDIT_PASS=2
        const val AUDIT_REJECT=1
        fun newInstance(mActivity: FragmentActivity, preId: String?, carType: String?): Intent {
            val intent=Intent(mActivity,AuditTransferImageActivity::class.java)
            intent.putExtra(INTENT_PRE_ID,preId)
            intent.putExtra(INTENT_CAR_TYPE, carType)
            return intent
        }
    }
}
