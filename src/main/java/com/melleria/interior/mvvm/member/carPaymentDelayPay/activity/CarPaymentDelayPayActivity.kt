/*
 * Loads one delay-payment application by id and shows it either read-only or as an audit form,
 * depending on the "actionType" extra. initData reads the extras, onLoadData asks the view model
 * for the detail, and the detail observer builds the rows through showContent. In audit mode the
 * bottom buttons call auditReceipt with AUDIT_PASS or AUDIT_REJECT. Each result arrives on its own
 * String observer keyed by that same constant. On success the screen posts "receiptsAuditResult"
 * so the audit list reloads, and then it closes.
 */
package com.melleria.interior.mvvm.member.carPaymentDelayPay.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.auditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.member.carPaymentDelayPay.viewmodel.CarPaymentDelayPayViewModel
import com.melleria.interior.mvvm.member.mode.response.CarPaymentDelayPayResponse
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.postEventBus

/**
 * description:延期交款申请详情
 */
class CarPaymentDelayPayActivity : DesignReceiptsActivity<CarPaymentDelayPayViewModel>() {

    /**
     * Receipt id taken from the intent; it falls back to "" when the extra is missing.
     */
    private var mId = ""

    /**
     * Display mode: 5 opens the audit form, and any other value, including the default 3, opens
     * the read-only detail.
     */
    private var mType = 3

    override fun getViewModel(): CarPaymentDelayPayViewModel {
        return CarPaymentDelayPayViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mId = intent.getStringExtra(INTENT_ID) ?: ""
        mType = intent.getIntExtra("actionType", 3)
        // The extras are read before super.initData, so mId and mType are already set for anything
        // the base setup starts.
        super.initData(savedInstanceState)
    }

    override fun onLoadData() {
        // The response is handled by the CarPaymentDelayPayResponse observer; a null body falls
        // back to an empty response object.
        vm.getDetail(mId)
    }

    override fun getTitleText(): String {
        return "延期交款申请"
    }

    /**
     * Both audit observers receive String results, so the AUDIT_PASS and AUDIT_REJECT keys are
     * what route each reply to the right messages.
     */
    override fun addSubscriptions() {
        //详情
        observe(CarPaymentDelayPayResponse::class.java, success = {
            showContent(it.data ?: CarPaymentDelayPayResponse())
        }, fail = {
            showStatusError(it.msg)
        })
        //通过
        observe(
            String::class.java,
            AUDIT_PASS,
            loading = {
                showLoadingDialog("正在通过")
            },
            success = {
                dissLoadingDialog()
                "已经通过".show()
                postEventBus("refresh", "receiptsAuditResult")
                killMyself()
            },
            fail = {
                dissLoadingDialog()
                it.msg?.show()
            }
        )
        //驳回
        observe(
            String::class.java,
            AUDIT_REJECT,
            loading = {
                showLoadingDialog("正在驳回")
            },
            success = {
                dissLoadingDialog()
                "已经驳回".show()
                postEventBus("refresh", "receiptsAuditResult")
                killMyself()
            },
            fail = {
                dissLoadingDialog()
                it.msg?.show()
            }
        )

    }

    private fun showContent(response: CarPaymentDelayPayResponse) {
        // Only mType 5 gets the editable audit layout.
        when (mType) {
            5 -> {
                // 审核
                showAuditDetail(response)
            }
            else -> {
                //处理详情
                showDetail(response)
            }
        }
        // Rows are added first and then the list is refreshed once, before the content state
        // replaces the loading state.
        notifyDataChanged()
        showStatusContent()
    }

    private fun showDetail(response: CarPaymentDelayPayResponse) {
        //基础信息
        addContent(
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", response.carNo),
            DesignTitleTextBean("会员名称".notModifyTitleSpan(), "memberName", response.memberName),
            DesignTitleTextBean("成交时间".notModifyTitleSpan(), "successTime", response.successTime),//成交时间
            DesignTitleTextBean("延期后交款时间".notModifyTitleSpan(), "delayTime", response.delayTime),//延期后交款时间

        )
        //延期交费审核意见
        if (response.status == "3") {
            // The reviewer's opinion row appears only when status is "3"; for other statuses the
            // detail shows just the four base fields.
            addContent(
                DesignTitleTextBean("审核意见".notModifyTitleSpan(), "finalRejection", response.finalRejection)
            )
        }

    }

    /**
     * Same four fields as showDetail, but in notModifyContentSpan styling. Below them is an empty
     * multi-line remark keyed "auditRemark". The bottom bar config lists reject then pass,
     * matching onClickLeftBtn (reject) and onClickRightBtn (pass).
     */
    private fun showAuditDetail(response: CarPaymentDelayPayResponse) {
        //基础信息
        addContent(
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", response.carNo.notModifyContentSpan()),
            DesignTitleTextBean("会员名称".notModifyTitleSpan(), "memberName", response.memberName.notModifyContentSpan()),
            DesignTitleTextBean("成交时间".notModifyTitleSpan(), "successTime", response.successTime.notModifyContentSpan()),
            DesignTitleTextBean("延期后交款时间".notModifyTitleSpan(), "delayTime", response.delayTime.notModifyContentSpan()),

            )
        //审核意见
        addContent(
            DesignTitleEditMultiLineBean(auditRemarkTitleSpan, "auditRemark","")
        )
        //底部布局
        settingBottomAction(
            ReceiptsEditBottomConfig(AUDIT_REJECT, R.string.string_reject, R.string.string_pass, DrawableUtil.receiptsReject(), DrawableUtil.receiptsPass())
        )
    }

    /**
     * Passing needs no remark and sends an empty string.
     */
    override fun onClickRightBtn() {
        //确认为通过
        vm.auditReceipt(mId, AUDIT_PASS, "")
    }

    override fun onClickLeftBtn() {
        //审核意见
        var remark = ""
        // Scans every row, so the last DesignTitleEditMultiLineBean wins; the audit layout adds
        // only one.
        contentList.forEach {
            if (it is DesignTitleEditMultiLineBean) {
                remark = it.valueContent
            }
        }
        // A blank or whitespace-only remark stops the reject with a prompt, and no request is
        // sent.
        if (remark.isNullOrBlank()) {
            "请输入驳回意见".show()
            return
        }
        vm.auditReceipt(mId,AUDIT_REJECT , remark)
    }


    companion object {
        /**
         * These values are both the audit code sent to auditReceipt and the observe key for each
         * result.
         */
        private const val AUDIT_PASS= 2      //通过
        private const val AUDIT_REJECT= 3    //驳回
        private const val INTENT_ID = "receiptId"
        /**
         * id may be null, in which case initData uses "". Passing type 5 opens audit mode.
         */
        fun newInstance(activity: FragmentActivity, id: String?, type: Int): Intent {
            val intent = Intent(activity, CarPaymentDelayPayActivity::class.java)
            intent.putExtra(INTENT_ID, id)
            intent.putExtra("actionType", type)
            return intent
        }
    }
}
