/*
 * Shows one trailer feedback record, read-only, and lets the reviewer pass or reject it.
 * newInstance puts the receipt id in the intent, and initData reads it back. onLoadData asks the
 * view model for the detail, and the TrailerFeedbackResponse observer passes the data to
 * showDetail. showDetail builds the rows, keeps versionCode and sets up the bottom buttons. Each
 * button calls vm.audit with PASS or REJECT and that versionCode; the String observer reports the
 * outcome, posts a refresh on the "receiptsAuditResult" tag and closes the screen.
 */
package com.melleria.interior.mvvm.receipts.dispatchForm.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.TrailerFeedbackResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.getAuditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.receipts.dispatchForm.viewmodel.TrailerFeedbackAuditDetailViewModel
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.NavigationUtil

import org.simple.eventbus.EventBus

/**
 * @Title: TrailerFeedbackAuditDetailActivity
 */
class TrailerFeedbackAuditDetailActivity :
    DesignReceiptsDocumentActivity<TrailerFeedbackAuditDetailViewModel>() {
    companion object {
        const val INTENT_RECEIPTS_ID = "receiptsId"
        /**
         * PASS and REJECT are the status values sent to vm.audit, and the String observer compares
         * udf1 against PASS to pick its messages.
         */
        const val PASS = 2
        const val REJECT = 3

        fun newInstance(mActivity: FragmentActivity, receiptsId: String?): Intent {
            val intent = Intent(mActivity, TrailerFeedbackAuditDetailActivity::class.java)
            intent.putExtra(INTENT_RECEIPTS_ID, receiptsId)
            return intent
        }
    }

    private var mReceiptsId: String? = ""
    override fun getViewModel(): TrailerFeedbackAuditDetailViewModel {
        return TrailerFeedbackAuditDetailViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The id is stored before super.initData runs, so it is already set for any base-class
        // setup that follows; onLoadData relies on it.
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A detail with null data is ignored; a failure switches the page to the error state with
        // the server message.
        observe(TrailerFeedbackResponse::class.java, success = {
            it.data?.let { data -> showDetail(data) }
        }, fail = {
            showStatusError(it.msg)
        })

        // Both audit outcomes arrive here, and udf1 tells them apart. On success it shows a pass
        // or reject toast and posts "refresh" on the "receiptsAuditResult" tag, which
        // TrailerFeedbackAuditListActivity.refreshList reloads on. It then closes this screen. On
        // failure only the dialog is dismissed, so the user can retry.
        observe(String::class.java, success = {
            if (it.udf1 as Int == PASS) {
                show("通过成功")
            } else {
                show("驳回成功")
            }
            EventBus.getDefault().post("refresh", "receiptsAuditResult")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, loading = {
            this.showLoadingDialog(if (it.udf1 as Int == PASS) "正在通过" else "正在驳回")
        })
    }

    override fun onLoadData() {
        // A missing id is sent as an empty string rather than null.
        vm.getDetail(mReceiptsId ?: "")
    }

    override fun getTitleText(): String {
        return getString(R.string.string_trailer_feedback_audit_list)
    }

    override fun getImagesType(): Map<String, Int> {
        return DocumentUtil.IMAGE_TRAILER_FEEDBACK_MAP
    }

    /**
     * versionCode is taken from the loaded detail in showDetail and sent back with either audit;
     * it stays null until a detail has arrived.
     */
    private var versionCode: String? = null
    override fun onClickRightBtn() {
        // Passing sends an empty remark, because no comment is required to approve.
        vm.audit(mReceiptsId ?: "", "", PASS, versionCode)
    }

    /**
     * Rejecting requires a comment. The code scans the rows and keeps the valueContent of the last
     * DesignTitleEditMultiLineBean it finds; showDetail adds exactly one, the "checkRemark" row.
     * If the text is null or empty, a prompt is shown and no request is made.
     */
    override fun onClickLeftBtn() {
        var remark: String? = ""
        getContentList().forEach {
            if (it is DesignTitleEditMultiLineBean) {
                remark = it.valueContent
            }
        }
        if (!remark.isNullOrEmpty()) {
            vm.audit(mReceiptsId ?: "", remark, REJECT, versionCode)
        } else {
            show("请输入驳回意见")
        }

    }

    /**
     * Rows appear in the order they are added, so the order of the addContent calls is the
     * on-screen layout.
     */
    private fun showDetail(response: TrailerFeedbackResponse) {
        this.versionCode = response.versionCode
        addContent(
            //车牌
            DesignTitleTextBean(
                notModifyTitleSpan("车牌"), "carNo", notModifyContentSpan(response.carNo)
            ),
            //车辆型号
            DesignTitleTextBean(
                notModifyTitleSpan("车辆型号"), "brandNo", notModifyContentSpan(response.brandNo)
            ),
            //拖车车牌号
            DesignTitleTextBean(
                notModifyTitleSpan("拖车车牌号"), "trailerCarNo",
                notModifyContentSpan(response.trailerCarNo), marginTop = 10f
            ),
            //实际拖车公里数
            DesignTitleTextBean(
                notModifyTitleSpan("实际拖车里程(km)"), "kilometre",
                notModifyContentSpan(response.kilometre)
            ),
            //实际拖车费
            DesignTitleTextBean(
                notModifyTitleSpan("实际拖车费(¥)"), "triMoney",
                notModifyContentSpan(response.triMoney)
            )
        )
        // The outsourcing fee row is inserted only for outsourced trailers, between the tow fee
        // and the inspection time.
        if (response.isTrailerOut) {
            addContent(//外包服务费
                DesignTitleTextBean(
                    notModifyTitleSpan("外包服务费(¥)"), "outMoney",
                    notModifyContentSpan(response.outMoney)
                )
            )
        }
        // The distance row is computed here by NavigationUtil.calculateLineDistance, from the
        // feedback's latitude and longitude to the dispatch order's send coordinates.
        addContent(
            //查验时间
            DesignTitleTextBean(
                notModifyTitleSpan("查验时间"), "checkTime",
                notModifyContentSpan(response.checkTime)
            ),
            //拖车公司
            DesignTitleTextBean(
                notModifyTitleSpan("拖车公司"), "triComName",
                notModifyContentSpan(response.triComName), marginTop = 10f
            ),
            //实际仓库
            DesignTitleTextBean(
                notModifyTitleSpan("实际仓库"), "carStorageName",
                notModifyContentSpan(response.carStorageName)
            ),
            //拖车起点
            DesignTitleTextBean(
                notModifyTitleSpan("拖车起点"), "triAddress",
                notModifyContentSpan(response.triAddress)
            ),
            //详细地址
            DesignTitleTextBean(
                notModifyTitleSpan("详细地址"), "triAddressDetail",
                notModifyContentSpan(response.triAddressDetail)
            ),
            //停放位置
            DesignTitleTextBean(
                notModifyTitleSpan("现场确认车辆停放地"), "address",
                notModifyContentSpan(response.address)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("距离派车单位置公里数"), "address", notModifyContentSpan(
                    NavigationUtil.calculateLineDistance(
                        response.latitude, response.longitude, response.sendLatitude,
                        response.sendLongitude
                    )
                )
            ),
            //拖车终点
            DesignTitleTextBean(
                notModifyTitleSpan("拖车终点"), "endAddress",
                notModifyContentSpan(response.endAddress)
            ),
            //反馈照片
            DesignTitleBean(notModifyTitleSpan("反馈照片"), "picth", marginTop = 10f),
        )
        // picth is a comma-separated string. For example, "a.jpg,b.jpg" splits into two read-only
        // image rows, followed by getEmptyImage with a count of 2. A null or empty value leaves
        // only the title row.
        response.picth?.apply {
            if (this.isNotEmpty()) {
                val images = this.split(",")
                images.forEach {
                    addContent(
                        DesignImageBean(
                            "picth", it, type = 2,
                            systemType = "100301", isEdit = false
                        )
                    )
                }
                addContent(
                    getEmptyImage(
                        "picth", "100301",
                        images.size
                    )
                )
            }
        }
        //费用清单
        addContent(DesignTitleBean(notModifyTitleSpan("费用清单"), "picths", marginTop = 10f))
        // picths is already a collection, so its items are added directly without splitting, and
        // its size goes to getEmptyImage.
        response.picths?.apply {
            if (this.isNotEmpty()) {
                this.forEach {
                    addContent(
                        DesignImageBean(
                            "picths", it, type = 2,
                            systemType = "1008", isEdit = false
                        )
                    )
                }
                addContent(
                    getEmptyImage(
                        "picths", "1008",
                        this.size
                    )
                )
            }
        }
        addContent(

            //收款银行
            DesignTitleTextBean(
                notModifyTitleSpan("收款银行"), "bankName",
                notModifyContentSpan(response.bankName), marginTop = 10f
            ),
            //收款账号
            DesignTitleTextBean(
                notModifyTitleSpan("收款账号"), "bankNo",
                notModifyContentSpan(response.bankNo)
            ),
            //收款人姓名
            DesignTitleTextBean(
                notModifyTitleSpan("收款人姓名"), "bankUserName",
                notModifyContentSpan(response.bankUserName)
            )
        )
        // The stored remark is HTML, so it is converted to a Spanned before display.
        addContent(
            //备注
            DesignTitleTextBean(
                notModifyTitleSpan("备注"), "remark",
                notModifyContentSpan(response.remark.getHtmlToSpanned())
            )
        )
        // This is the only editable row, the rejection comment that onClickLeftBtn reads.
        addContent(
            DesignTitleEditMultiLineBean(
                getAuditRemarkTitleSpan(), "checkRemark", ""
            )
        )
        // The list is refreshed once, after every row has been added.
        notifyDataChanged(-1)
        // The left button is reject and the right is pass, which matches onClickLeftBtn and
        // onClickRightBtn.
        settingBottomAction(
            ReceiptsEditBottomConfig(
                type = 3,
                leftText = R.string.string_reject,
                rightText = R.string.string_pass,
            )
        )
        showStatusContent()
    }
}
