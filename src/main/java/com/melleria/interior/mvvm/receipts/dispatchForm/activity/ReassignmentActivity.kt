/*
 * Loads one reassignment record by id, shows it as an editable form of design beans, and submits
 * the edited values as a ReassignmentRequest. onLoadData asks the view model for the record, and
 * the ReassignmentResponse observer builds the rows in showContent. The right button collects the
 * rows by key into the request, checks it, and saves it; the String observer handles the save
 * reply. The row keys used in showContent, onClickRightBtn and onViewClick must match, since
 * fields are found by key and not by position.
 */
package com.melleria.interior.mvvm.receipts.dispatchForm.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputType

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.mode.bean.requst.ReassignmentRequest
import com.melleria.interior.mode.bean.response.ReassignmentResponse
import com.melleria.interior.mode.event.ReceiptsTrailerFeedbackEvent
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.common.dialog.CommonTowingCompanyDialog
import com.melleria.interior.mvvm.receipts.dispatchForm.viewmodel.ReassignmentViewModel
import com.melleria.interior.util.VehicleDispatchingReceipts

import org.simple.eventbus.EventBus

/**
 * 改派单
 */
class ReassignmentActivity : DesignReceiptsActivity<ReassignmentViewModel>() {

    /**
     * newInstance defaults the receipts id to an empty string and the action type to 1.
     */
    companion object {
        const val INTENT_RECEIPTS_ID = "receiptsId"

        /**
         * 打开改派单页面
         */
        fun newInstance(
            mActivity: FragmentActivity,
            receiptsId: String? = "",
            type: Int = 1
        ) = Intent(mActivity, ReassignmentActivity::class.java).apply {
            putPairs(
                INTENT_RECEIPTS_ID to receiptsId,
                "actionType" to type
            )
        }
    }

    /**
     * 初始化数据
     */
    private var mResponse: ReassignmentResponse? = null

    /**
     * 单子ID
     */
    private var mId: String? = ""

    /**
     * One dialog instance is kept for the activity's lifetime, and its mItemsBack is reassigned
     * each time the company row is clicked.
     */
    private var mTowingCompanyDialog: CommonTowingCompanyDialog =
        CommonTowingCompanyDialog.newInstance()

    override fun getViewModel(): ReassignmentViewModel = ReassignmentViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // This runs before the base initData. A missing extra leaves mId null, which onLoadData
        // and the save event pass on as they stand.
        mId = intent.getStringExtra(INTENT_RECEIPTS_ID)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {

        // A successful reply with null data still builds the form from a default
        // ReassignmentResponse, so empty fields are shown instead of an error.
        observe(ReassignmentResponse::class.java, success = {
            showContent(it.data ?: ReassignmentResponse())
        }, fail = {
            showStatusError(it.msg)
        })

        // A String result is the save reply. On success, ReceiptsTrailerFeedbackEvent is posted
        // with tag "trailerFeedbackSubmit" and sendCarStatus "1". The loading dialog is dismissed before
        // the page closes. On error, the page stays open.
        observe<String>(String::class.java, success = {
            show("提交成功")
            /**
             * 通知提交成功
             */
            EventBus.getDefault()
                .post(ReceiptsTrailerFeedbackEvent(sendCarId = mId, sendCarStatus = "1"),
                    "trailerFeedbackSubmit"
                )
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("提交中")
        })

    }

    override fun onLoadData() {
        // A null id is sent as an empty string.
        getVm().reassignmentInit(mId ?: "")
    }

    override fun getTitleText(): String = "改派单"

    /**
     * The save runs only after both checks below pass; the result arrives at the String observer
     * in addSubscriptions.
     */
    override fun onClickRightBtn() {
        /**
         * 收集表单数据
         */
        val request = ReassignmentRequest().apply {
            id = mId
        }
        // Only DesignBaseBean rows with one of six keys are copied, using valueContent; the note
        // row and other items are skipped. If two rows shared a key, the later one would win.
        getContentList().forEach {
            (it as? DesignBaseBean)?.let { bean ->
                when (bean.key) {

                    /**
                     * 拖车车牌号
                     */
                    "trailerCarNo" -> {
                        request.trailerCarNo = bean.valueContent

                    }
                    /**
                     * 备注
                     */
                    "remark" -> {
                        request.remark = bean.valueContent
                    }
                    /**
                     * 是否拖车外包
                     */
                    "isOut" -> {
                        request.isOut = bean.valueContent
                    }
                    /**
                     * 改派拖车电话
                     */
                    "trailerTele" -> {
                        request.trailerTele = bean.valueContent
                    }
                    /**
                     * 车主电话
                     */
                    "carTele" -> {
                        request.carTele = bean.valueContent
                    }
                    /**
                     * 拖车公司ID
                     */
                    "trailerId" -> {
                        request.trailerId = bean.valueContent
                    }
                    else -> return@forEach
                }
            }
        }

        /**
         * 必须选择是否拖车外包
         */
        if (!VehicleDispatchingReceipts.IS_OUT_TEXT.containsKey(request.isOut)) {
            // isOut must be a key of IS_OUT_TEXT, so a null, blank or unlisted value stops the
            // submit here.
            show("请选择是否拖车外包")
            return
        }

        /**
         * 拖车电话和拖车车牌号至少填写一个
         */
        if (request.trailerTele.isNullOrEmpty()
            && request.trailerCarNo.isNullOrEmpty()
        ) {
            // Either field is enough: phone "" with a plate filled passes, but both null or empty
            // stops here.
            show("请输入拖车电话或者拖车车牌号")
            return
        }

        getVm().reassignmentSave(request)

    }

    override fun onViewClick(position: Int) {

        // position indexes the content list directly. Items that are not DesignBaseBean, and keys
        // other than isOut and trailerId, do nothing.
        val item = getContentList()[position]
        (item as? DesignBaseBean?)?.let {
            when (it.key) {
                "isOut" -> {
                    // The choices come from IS_OUT_TEXT, the same map the submit check uses, so
                    // any pick here passes that check.
                    CommonSingleSelectDialog.newInstance("是否拖车外包", VehicleDispatchingReceipts.IS_OUT_TEXT)
                        .apply {
                            // The isOut row must be a DesignSpinnerBean, as showContent creates
                            // it. It is changed and redrawn only when the picked id differs from
                            // the current value.
                            mSelectBack = { bean: CommonSingleSelectBean ->
                                (item as DesignSpinnerBean?)?.let { spinner ->
                                    if (spinner.value != bean.id) {
                                        spinner.apply {
                                            value = bean.id
                                            valueText = bean.name
                                        }
                                        notifyDataChanged(position)
                                    }
                                }
                            }
                        }.show(supportFragmentManager, "outDialog")
                }

                "trailerId" -> {
                    // The callback is replaced on every open, so it always captures the item and
                    // position of the current click.
                    mTowingCompanyDialog.apply {
                        mItemsBack = {
                            (item as DesignSpinnerBean?)?.let { bean ->
                                val itemIndex = getItemIndex("trailerTele")
                                val itemCarNoIndex = getItemIndex("trailerCarNo")

                                // An empty pick clears the company and the phone. Otherwise only
                                // the first entry is used: picking a company with mobile M sets
                                // trailerId to its id, its name as text, and the phone to M.
                                if (it.isEmpty()) {
                                    bean.value = ""
                                    bean.valueText = ""
                                    /**
                                     * 电话清空
                                     */
                                    if (itemIndex in 0 until getContentList().size) {
                                        (getContentList()[itemIndex] as DesignTitleEditBean).apply {
                                            value = ""
                                        }
                                    }

                                } else {
                                    bean.value = it[0].id
                                    bean.valueText = it[0].name

                                    /**
                                     * 电话带入
                                     */
                                    if (itemIndex in 0 until getContentList().size) {
                                        (getContentList()[itemIndex] as DesignTitleEditBean).apply {
                                            value = it[0].mobile
                                        }
                                    }


                                }

                                /**
                                 * 车牌号清空
                                 */
                                if (itemCarNoIndex in 0 until getContentList().size) {
                                    (getContentList()[itemCarNoIndex] as DesignTitleEditBean).apply {
                                        // The plate is cleared on every pick, empty or not, so it
                                        // never stays paired with a different company.
                                        value = ""
                                    }
                                }
                                // Called with -1, as after the first fill in showContent, because
                                // up to three rows may have changed.
                                notifyDataChanged(-1)
                            }
                        }
                    }.show(supportFragmentManager, "towingCompanyDialog")
                }

                else -> {

                }
            }
        }
    }


    /**
     * 显示填充内容
     */
    private fun showContent(response: ReassignmentResponse) {
        mResponse = response

        /**
         * 添加数据
         */

        //region 车主电话
        addContent(
            DesignTitleEditBean(
                title = "车主电话",
                key = "carTele",
                value = response.carTele,
                inputType = InputType.TYPE_CLASS_NUMBER
            )
        )

        // endregion

        //region 是否拖车外包
        addContent(
            DesignSpinnerBean(
                title = "是否拖车外包",
                key = "isOut",
                value = response.isOut,
                valueText = response.out
            )
        )
        // endregion

        // region 改派拖车公司
        addContent(
            DesignSpinnerBean(
                title = "改派拖车公司",
                key = "trailerId",
                value = response.trailerId,
                valueText = response.trailerName
            )
        )
        //endregion

        // region 拖车电话、拖车车牌号
        addContent(
            DesignTitleEditBean(
                title = "改派拖车电话",
                key = "trailerTele",
                value = response.trailerTele,
                inputType = InputType.TYPE_CLASS_NUMBER
            ),

            DesignTitleEditBean(
                title = "改派拖车车牌号",
                key = "trailerCarNo",
                value = response.trailerCarNo
            ),

            DesignNoteBean(
                title = "[改派拖车电话]或者[改派拖车车牌号]至少添加一个",
                key = "note"
            ),

            // endregion

            // region 备注
            DesignTitleEditMultiLineBean(
                title = "备注",
                key = "remark",
                value = ""
            )
            // endregion
        )

        // All rows are added before this single refresh. The remark always starts empty, whatever
        // the response holds, and the note row has no value for the submit to read.
        notifyDataChanged(-1)

        // region 底部按钮设置
        settingBottomAction(
            ReceiptsEditBottomConfig(2)
        )
        // endregion
        showStatusContent()
    }
}
