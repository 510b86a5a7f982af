/*
 * Loads one car's mandate document by car id and shows it as a list of design beans, as an
 * editable review form or as a read-only record. It also lets the user pass, reject or void the
 * mandate. initData stores the id and onLoadData asks the view model for the detail. The detail
 * observer hands the response to showContent, which picks the layout from the status and sets up
 * the toolbar and bottom buttons. Button clicks go through auditMandate to vm.audit, and the
 * toolbar's void action goes to vm.delete. Each result comes back on its own tagged observer.
 * mResponse and mId are filled only by showContent, so the actions depend on a detail having
 * loaded first.
 */
package com.melleria.interior.mvvm.member.carConnect.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.itxca.spannablex.spannable
import com.melleria.basics.ktx.htmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.MandateResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.auditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.member.carConnect.viewmodel.MandateViewModel
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.ZXApp
import com.zx.zxutils.util.ZXDialogUtil

/**
 * Supplies the view model, title text and image-type map to the shared receipts document screen,
 * and fills its content list with mandate fields.
 */
class MandateActivity : DesignReceiptsDocumentActivity<MandateViewModel>() {

    /**
     * Set only in showContent. onClickRightBtn and the void dialog read it, so using them before a
     * detail arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var mResponse: MandateResponse

    override fun getViewModel(): MandateViewModel {
        return MandateViewModel()
    }

    override fun getTitleText(): String {
        return "委托书"
    }

    override fun getImagesType(): MutableMap<String, Int> {
        return DocumentUtil.IMAGE_MANDATE_MAP
    }

    companion object {
        const val INTENT_CAR_ID = "carId"

        /**
         * The extra is written under the literal "carId", which matches INTENT_CAR_ID and the key
         * initData reads. A null carId is stored as null, and onLoadData then sends "".
         */
        fun newInstance(activity: FragmentActivity, carId: String?): Intent {
            val intent = Intent(activity, MandateActivity::class.java)
            intent.putExtra("carId", carId)
            return intent
        }

        /**
         * Each value is sent as the status argument of vm.audit or vm.delete. It is also the tag
         * that lets addSubscriptions tell apart the three String result streams.
         */
        private const val PASS = 2
        private const val REJECT = 3
        private const val CANCEL = 4
    }

    private var mCarID: String? = ""
    /**
     * Taken from response.id in showContent and sent with every audit call, as "" when null.
     */
    private var mId: String? = ""

    override fun initData(savedInstanceState: Bundle?) {
        // Assigned before super.initData, so mCarID already holds the id for anything the base
        // setup calls back into.
        mCarID = intent.getStringExtra("carId")
        super.initData(savedInstanceState)
    }

    override fun onLoadData() {
        vm.getDetail(mCarID ?: "")
    }

    override fun addSubscriptions() {
        // A successful reply with null data still renders, using an empty MandateResponse, so the
        // screen never stays blank. A failure switches to the error state with the server message.
        observe(
            MandateResponse::class.java,
            success = { showContent(it.data ?: MandateResponse()) },
            fail = { showStatusError(it.msg) })

        // The pass, reject and void observers share one shape. Loading shows a blocking dialog.
        // Success toasts, posts a refresh event that other screens may listen for, and closes this
        // screen. Failure only toasts and dismisses, leaving the form open for a retry.
        observe(String::class.java, PASS,
            success = {
                "已经通过".show()
                postEventBus("refresh", "receiptsAuditResult")
                dissLoadingDialog()
                killMyself()
            },
            fail = {
                it.msg?.show()
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("审核中")
            }
        )

        observe(String::class.java, REJECT,
            success = {
                "已经驳回".show()
                postEventBus("refresh", "receiptsAuditResult")
                dissLoadingDialog()
                killMyself()
            },
            fail = {
                it.msg?.show()
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("审核中")
            }
        )

        observe(String::class.java, CANCEL,
            success = {
                "已经作废".show()
                postEventBus("refresh", "receiptsAuditResult")
                dissLoadingDialog()
                killMyself()
            },
            fail = {
                it.msg?.show()
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("作废中")
            }
        )
    }

    override fun onClickRightBtn() {
        // Status "2" is the passed state, so the click does nothing on an already passed mandate.
        // Any other status sends PASS.
        if (mResponse.status != "2") {
            auditMandate(PASS)
        }
    }

    override fun onClickLeftBtn() {
        // Rejection has no status guard here; auditMandate only requires a non-empty remark.
        auditMandate(REJECT)
    }

    /**
     * Reads the audit remark from the bean keyed "checkRemark", which is the multi-line input
     * built by showEdit. If several beans share the key, the last one wins. PASS accepts an empty
     * remark, while REJECT stops with a toast before any request. Null ids and remark are sent as
     * "".
     */
    private fun auditMandate(status: Int) {
        var checkRemark: String? = ""
        contentList.forEach {
            if (it is DesignBaseBean) {
                if (it.key == "checkRemark") {
                    checkRemark = it.valueContent
                }
            }
        }
        if (status == REJECT) {
            if (checkRemark.isNullOrEmpty()) {
                "请输入驳回意见".show()
                return
            }
        }
        vm.audit(mCarID ?: "", mId ?: "", status, checkRemark ?: "")
    }

    private fun showContent(response: MandateResponse) {
        this.mResponse = response
        this.mId = response.id
        // Status "1" builds the editable review form. "2" and "3" build read-only views with a
        // status title. "4" is read-only with no void action, and anything else is read-only with
        // the default title.
        when (response.status) {
            "1" -> {
                showEdit(response)
                // The void action and the reject/pass buttons appear only when successCarStatus is
                // none of "1" to "5". For example, null or "0" shows them, while "3" leaves the
                // toolbar and bottom bar as the base screen set them.
                if (
                    mResponse.successCarStatus != "1" &&
                    mResponse.successCarStatus != "2" &&
                    mResponse.successCarStatus != "3" &&
                    mResponse.successCarStatus != "4" &&
                    mResponse.successCarStatus != "5"
                ) {
                    settingToolbarCancel(true)
                    // Passes 3 with the reject and pass labels. The left button maps to
                    // onClickLeftBtn (reject) and the right one to onClickRightBtn (pass).
                    settingBottomAction(
                        ReceiptsEditBottomConfig(
                            3, R.string.string_reject, R.string.string_pass
                        )
                    )
                }
            }
            "2" -> {
                showDetail(response)
                if (
                    mResponse.successCarStatus != "1" &&
                    mResponse.successCarStatus != "2" &&
                    mResponse.successCarStatus != "3" &&
                    mResponse.successCarStatus != "4" &&
                    mResponse.successCarStatus != "5"
                ) {
                    settingToolbarCancel(true)
                }
                settingTitleText("委托书(通过)")
            }
            "3" -> {
                showDetail(response)
                if (
                    mResponse.successCarStatus != "1" &&
                    mResponse.successCarStatus != "2" &&
                    mResponse.successCarStatus != "3" &&
                    mResponse.successCarStatus != "4" &&
                    mResponse.successCarStatus != "5"
                ) {
                    settingToolbarCancel(true)
                }
                settingTitleText("委托书(驳回)")
            }
            "4" -> {
                showDetail(response)
                settingTitleText("委托书(已作废)")
            }
            else -> {
                showDetail(response)
            }
        }
        // Runs once after all addContent calls so the list redraws with every bean. The status
        // view then switches from loading or error to the content.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * Every field uses the not-modify spans to look locked. The only input is the multi-line
     * checkRemark bean, which auditMandate later reads back by key. Contract content and remarks
     * arrive as HTML and are converted to spans before styling.
     */
    private fun showEdit(response: MandateResponse) {
        val head = "受托人身份证正面".notModifyTitleSpan()
        addContent(
            DesignTitleTextBean("委托人(买受人)".notModifyTitleSpan(), "createUserName", response.createUserName.notModifyContentSpan()),
            DesignTitleTextBean("委托人身份证号".notModifyTitleSpan(), "card", response.card.notModifyContentSpan()),
            DesignTitleTextBean("委托人联系方式".notModifyTitleSpan(), "tele", response.tele.notModifyContentSpan()),
            DesignTitleTextBean("受托人(提车人)".notModifyTitleSpan(), "wtName", response.wtName.notModifyContentSpan(), 10f),
            DesignTitleTextBean("受托人身份证号".notModifyTitleSpan(), "wtCard", response.wtCard.notModifyContentSpan()),
            DesignTitleTextBean("受托人联系方式".notModifyTitleSpan(), "wtTele", response.wtTele.notModifyContentSpan()),
            DesignTitleBean("合同内容".notModifyTitleSpan(), null, 10f),
            DesignNoteBean(response.content.htmlToSpanned.notModifyContentSpan(), "content", bgColor = R.color.color_ffffff),
            DesignTitleBean(head, "wtFrPic", 10f, bgColor = R.color.color_ffffff),
        )
        // The photo row and the beans from getEmptyImage are added only when a picture URL exists.
        // The spread operator passes that list into addContent's varargs. Without a URL, only the
        // section title appears.
        if (!response.wtFrPic.isNullOrEmpty()) {
            addContent(
                DesignImageBean("wtFrPic", response.wtFrPic, type = 2, systemType = "100501", isEdit = false),
                *getEmptyImage("wtRePic", "100501", 1).toTypedArray()
            )
        }

        val second = "受托人身份证反面".notModifyTitleSpan()
        addContent(DesignTitleBean(second, "wtRePic", 10f, bgColor = R.color.color_ffffff))
        if (!response.wtRePic.isNullOrEmpty()) {
            addContent(
                DesignImageBean("wtRePic", response.wtRePic, type = 2, systemType = "100502", isEdit = false),
                *getEmptyImage("wtRePic", "100502", 1).toTypedArray()
            )
        }

        addContent(
            DesignTitleTextBean("备注".notModifyTitleSpan(), "remark", response.remark.htmlToSpanned.notModifyContentSpan(), 10f),
            DesignTitleEditMultiLineBean(auditRemarkTitleSpan, "checkRemark", response.checkRemark.htmlToSpanned)
        )
    }

    /**
     * Same field order and keys as showEdit, but plain values without locked styling. The audit
     * remark becomes a read-only text row instead of an input.
     */
    private fun showDetail(response: MandateResponse) {
        addContent(
            DesignTitleTextBean("委托人(买受人)".notModifyTitleSpan(), "createUserName", response.createUserName),
            DesignTitleTextBean("委托人身份证号".notModifyTitleSpan(), "card", response.card),
            DesignTitleTextBean("委托人联系方式".notModifyTitleSpan(), "tele", response.tele),
            DesignTitleTextBean("受托人(提车人)".notModifyTitleSpan(), "wtName", response.wtName, 10f),
            DesignTitleTextBean("受托人身份证号".notModifyTitleSpan(), "wtCard", response.wtCard),
            DesignTitleTextBean("受托人联系方式".notModifyTitleSpan(), "wtTele", response.wtTele),
            DesignTitleBean("合同内容".notModifyTitleSpan(), null, 10f),
            DesignNoteBean(spannable(response.content.htmlToSpanned) {
                // Recolors the HTML-converted contract text with one fixed color from the app
                // context.
                color(ContextCompat.getColor(ZXApp.getContext(), R.color.color_333333))
            }, "content", bgColor = R.color.color_ffffff),
            DesignTitleBean("受托人身份证正面".notModifyTitleSpan(), "wtFrPic", 10f),
        )

        if (!response.wtFrPic.isNullOrEmpty()) {
            addContent(
                DesignImageBean("wtFrPic", response.wtFrPic, type = 2, systemType = "100501", isEdit = false),
                *getEmptyImage("wtRePic", "100501", 1).toTypedArray()
            )
        }

        addContent(DesignTitleBean("受托人身份证反面".notModifyTitleSpan(), "wtRePic", 10f))
        if (!response.wtRePic.isNullOrEmpty()) {
            addContent(
                DesignImageBean("wtRePic", response.wtRePic, type = 2, systemType = "100502", isEdit = false),
                *getEmptyImage("wtRePic", "100502", 1).toTypedArray()
            )
        }

        addContent(
            DesignTitleTextBean("备注".notModifyTitleSpan(), "remark", response.remark.htmlToSpanned, 10f),
            DesignTitleTextBean("审核备注".notModifyTitleSpan(), "checkRemark", response.checkRemark.htmlToSpanned, 10f),
        )
    }

    /**
     * With true, the toolbar's right text becomes the void action. Confirming calls vm.delete with
     * the current mResponse.id and the CANCEL tag, so its result reaches the CANCEL observer. Both
     * dialog buttons dismiss the dialog. With false, the right text is hidden, though showContent
     * only ever passes true.
     */
    private fun settingToolbarCancel(isCancel: Boolean) {
        if (isCancel) {
            binding.interiorToolBar.setRightText("作废")
            binding.interiorToolBar.setOnRightTextClick {
                ZXDialogUtil.showYesNoDialog(this, "作废委托书", "是否要作废此委托书?", "作废", "取消",
                    { dialog, which ->
                        vm.delete(mResponse.id ?: "", CANCEL)
                        dialog.dismiss()
                    }, { dialog, which -> dialog.dismiss() }, false
                )
            }
        } else {
            binding.interiorToolBar.setRightGone()
        }
    }
}
