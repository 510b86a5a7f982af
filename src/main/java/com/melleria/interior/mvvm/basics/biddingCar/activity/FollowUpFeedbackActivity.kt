/*
 * Collects a follow-up feedback for one enquiry and sends it to the server. The companion's
 * newInstance packs the identifiers into an Intent. initData reads them back into the fields,
 * builds mStatusText from the three status codes, and then calls onLoadData to build the form
 * rows. Tapping the status row opens a single-select dialog over mStatusText, which writes the
 * chosen code and label into that row. The right button reads the "status" and "remark" rows,
 * checks both, asks for confirmation when the status is "2", and then calls addFeedback. The
 * observer in addSubscriptions shows a loading dialog while the request runs; on success it posts
 * "receiptsChange", shows a message and closes the screen.
 */
package com.melleria.interior.mvvm.basics.biddingCar.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.show
import com.melleria.interior.mode.bean.response.ReceiptsFollowUpFeedbackResponse
import com.melleria.interior.mvvm.basics.biddingCar.viewmodel.FollowUpFeedbackViewModel
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.util.CarUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXDialogUtil

/**
 * @desc 添加反馈页面
 *
 */
class FollowUpFeedbackActivity : DesignReceiptsActivity<FollowUpFeedbackViewModel>() {

    private var mType = 1
    private var mBrandNo = ""
    private var mCarNo = ""
    private var mEnquiryNo = ""
    private var mPaCarId = ""
    private var mKind = ""
    /**
     * These are the status codes offered in the picker. The order here sets the order of the
     * entries in mStatusText, because linkedMapOf keeps insertion order.
     */
    private var mStatus = arrayOf("1","2","3")
    /**
     * Maps each status code to its label. It is filled once in initData and then used both by the
     * select dialog and by the confirmation text in onClickRightBtn.
     */
    private var  mStatusText = linkedMapOf<String, String>()

    override fun getViewModel() = FollowUpFeedbackViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        setLoadData(false)
        // A missing extra falls back to 1 or to an empty string, so none of these fields is ever
        // null.
        mType = intent.getIntExtra(INTENT_TYPE, 1)
        mBrandNo = intent.getStringExtra(INTENT_BRAND_NO) ?: ""
        mCarNo = intent.getStringExtra(INTENT_CAR_NO) ?: ""
        mEnquiryNo = intent.getStringExtra(INTENT_ENQUIRY_NO) ?: ""
        mPaCarId = intent.getStringExtra(INTENT_PA_CAR_ID) ?: ""
        mKind = intent.getStringExtra(INTENT_KIND) ?: ""
        // The extras are read before the base initialisation runs, so anything it triggers sees
        // the filled fields.
        super.initData(savedInstanceState)
        mStatus.forEach {
            // Each code is looked up against CarUtil.BIDDING_CAR_STATUS_TEXT, so code "2" is
            // stored under key "2" with whatever label that lookup returns.
            mStatusText[it] = LocalDataAbnormalUtil.dataAbnormalStatus(CarUtil.BIDDING_CAR_STATUS_TEXT, it)
        }
        // Runs only after mStatusText is complete, so the form is built once its status labels
        // exist.
        onLoadData()
    }

    override fun addSubscriptions() {
        // The three callbacks handle success, error and loading, in that order. The String result
        // passed to the success callback is ignored.
        observe<String>({
            addSuccess()
        },{
            // A null error message is shown as an empty string.
            addError(it.msg ?: "")
        },{
            showLoadingDialog("正在提交反馈")
        })
    }

    /**
     * 回调
     */
    private fun addSuccess() {
        dissLoadingDialog()
        // Broadcasts the "receiptsChange" tag with an empty payload before the screen closes.
        postEventBus("", "receiptsChange")
        show("提交成功")
        killMyself()
    }
    private fun addError(msg: String) {
        dissLoadingDialog()
        show(msg)
    }


    override fun onLoadData() {
        // Builds five rows: three read-only rows filled from the intent fields, a picker row keyed
        // "status", and a required multi-line row keyed "remark". onClickRightBtn and onViewClick
        // find rows by these keys.
        addContent(
            DesignTitleTextBean(
                title = "询价编号".notModifyTitleSpan(),
                key = "enquiryNo",
                value = mEnquiryNo.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "车牌号".notModifyTitleSpan(),
                key = "carNo",
                value = mCarNo.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "车辆型号".notModifyTitleSpan(),
                key = "brandNo",
                value = mBrandNo.notModifyContentSpan()
            ),
            DesignSpinnerBean(
                "处置状态",
                "status",
                "",
                "",
                10f),
            DesignTitleEditMultiLineBean(
                title = "反馈内容",
                inputHint = "",
                key = "remark",
                marginTop = 1f,
                isMust = true,

            )
        )

        notifyDataChanged(-1)
        showStatusContent()
    }

    override fun getTitleText() = "跟踪反馈"

    override fun bottomActionSetting(): ReceiptsEditBottomConfig =
        ReceiptsEditBottomConfig(2)

    public override fun onClickRightBtn() {
        var value: String? = null
        var status: String? = null
        // Walks every row. If two rows shared a key, the later one would win.
        getContentList().forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "remark" -> {
                        value = it.getValueContent()
                    }
                    "status" -> {
                        status = it.getValueContent()
                    }
                }
            }
        }
        // Status is checked before remark, so when both are empty only the status prompt appears.
        if (status.isNullOrEmpty()) {
            show("请选择处置状态")
            return
        } else if (value.isNullOrEmpty()) {
            show("请输入反馈内容")
            return
        } else {
            // Only code "2" asks for confirmation, and the prompt uses that code's label from
            // mStatusText. Cancelling just closes the dialog and sends nothing.
            if (status.equals("2")) {
                ZXDialogUtil.showYesNoDialog(
                    this@FollowUpFeedbackActivity,
                    "提示!",
                    "是否确定${
                        LocalDataAbnormalUtil.dataAbnormal(
                            mStatusText,
                            status as String
                        )
                    }?",
                    "确定",
                    "取消",
                    { dialog, _ ->
                        dialog.dismiss()
                        // This is the same request as the direct branch below. The casts hold
                        // because both values passed the empty checks above.
                        getVm()
                            .addFeedback(
                                ReceiptsFollowUpFeedbackResponse(
                                    mBrandNo,
                                    mCarNo,
                                    mEnquiryNo,
                                    mPaCarId,
                                    value as String, status as String, mKind
                                )
                            )
                    },
                    { dialog, _ ->
                        dialog.dismiss()
                    },
                    false)
            } else {
                // Codes "1" and "3" are sent straight away without a prompt.
                getVm()
                    .addFeedback(
                        ReceiptsFollowUpFeedbackResponse(
                            mBrandNo,
                            mCarNo,
                            mEnquiryNo,
                            mPaCarId,
                            value as String, status as String, mKind
                        )
                    )
            }
        }
    }

    override fun onViewClick(position: Int) {
        // Casts every tapped row to DesignBaseBean, but only the "status" row reacts.
        val contentBean = getContentList()[position] as DesignBaseBean
        when (contentBean.key) {
            //处置状态
            "status" -> {
                // The picked item's id becomes the row value, which is the code that
                // onClickRightBtn reads. Its name becomes the visible text, and only the tapped
                // row is redrawn.
                CommonSingleSelectDialog.newInstance("请选择处置状态",mStatusText).apply {
                    mSelectBack = {
                        (getContentList()[position] as DesignSpinnerBean).value = it.id
                        (getContentList()[position] as DesignSpinnerBean).valueText = it.name
                        notifyDataChanged(position)
                    }
                }.show(supportFragmentManager,"statusDialog")
            }
        }
    }

    companion object {
        private const val INTENT_TYPE = "type"
        private const val INTENT_BRAND_NO = "brandNo"
        private const val INTENT_CAR_NO = "carNo"
        private const val INTENT_ENQUIRY_NO = "enquiryNo"
        private const val INTENT_PA_CAR_ID = "paCarId"
        private const val INTENT_KIND = "kind"

        /**
         * 实例化方法
         */
        fun newInstance(
            activity: FragmentActivity,
            brandNo: String,
            carNo: String,
            enquiryNo: String,
            pacarId: String,
            type: Int = 1,
            kind : String? = ""
        ): Intent {
            // type defaults to 1 and kind to "". A null kind is put as-is, and initData reads it
            // back as "".
            val intent = Intent(activity, FollowUpFeedbackActivity::class.java)
            intent.putExtra(INTENT_TYPE, type)
            intent.putExtra(INTENT_BRAND_NO, brandNo)
            intent.putExtra(INTENT_CAR_NO, carNo)
            intent.putExtra(INTENT_ENQUIRY_NO, enquiryNo)
            intent.putExtra(INTENT_PA_CAR_ID, pacarId)
            intent.putExtra(INTENT_KIND,kind)
            return intent
        }
    }
}
