/*
 * Loads one member transfer-deposit-to-auction receipt, shows it as a list of rows, and saves or
 * updates it from what the user enters. The intent extras set a mode, a bill number and an id.
 * onLoadData picks an init or a detail request by mode, and the view model's response reaches
 * showDetail through the first subscription. showDetail keeps the response in mResponse and builds
 * the rows: in mode 3 every row is read-only text, otherwise the transfer check is a spinner and
 * the remark can be edited. onClickRightBtn copies those rows back into mResponse, and uploaded
 * image URLs are appended to it by the event bus subscriber, so both must run after showDetail has
 * assigned mResponse.
 */
package com.melleria.interior.mvvm.receipts.refund.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ReceiptsCarCashPledgeAuctionDetailResponse
import com.melleria.interior.mode.event.ImageUploadSuccessEvent
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.receipts.audit.activity.AuditImagesActivity
import com.melleria.interior.mvvm.receipts.manager.viewmodel.MemberTransferDepositAuctionViewModel
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.postEventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class MemberTransferDepositAuctionActivity : DesignReceiptsActivity<MemberTransferDepositAuctionViewModel>() {

    companion object {
        const val INTENT_TYPE: String = "type"
        const val INTENT_BILL_NO: String = "billNo"
        const val INTENT_ID: String = "id"

        /**
         * Builds the launch intent. billNo and id default to an empty string, but callers may pass
         * null explicitly, in which case getStringExtra later returns null and onLoadData sends ""
         * instead.
         */
        fun newInstance(
            activity: FragmentActivity,
            type: Int,
            billNo: String? = "",
            id: String? = ""
        ): Intent {
            val intent = Intent(activity, MemberTransferDepositAuctionActivity::class.java)
            intent.putExtra(INTENT_TYPE, type)
            intent.putExtra(INTENT_BILL_NO, billNo)
            intent.putExtra(INTENT_ID, id)
            return intent
        }
    }

    /**
     * Mode flag, with the same default as the initData fallback. Mode 1 loads add-init data and
     * saves a new record, mode 3 shows read-only rows, any other mode loads the detail and updates
     * it, and mode 2 also changes the success message.
     */
    private var mType: Int = 3
    private var mBillNo: String? = ""
    private var mId: String? = ""
    /**
     * Taken from the loaded response and handed to the image upload row, which receives "" when it
     * is null.
     */
    private var mPreId: String? = ""
    /**
     * Assigned only in showDetail, so any use before the first successful load throws.
     */
    private lateinit var mResponse: ReceiptsCarCashPledgeAuctionDetailResponse

    override fun getViewModel(): MemberTransferDepositAuctionViewModel = MemberTransferDepositAuctionViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra(INTENT_TYPE, 3)
        mBillNo = intent.getStringExtra(INTENT_BILL_NO)
        mId = intent.getStringExtra(INTENT_ID)
        // The extras are read before the superclass call, so the fields are already set if the
        // base class starts loading from there.
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // Detail result: a null payload is replaced by an empty response so the rows still render,
        // and an error switches the screen to the error state.
        observe<ReceiptsCarCashPledgeAuctionDetailResponse>({
            showDetail(it.data ?: ReceiptsCarCashPledgeAuctionDetailResponse())
        }, {
            showStatusError(it.msg ?: "")
        }, {

        })
        // Submit result for both save and update: the loading dialog opens when the request starts
        // and is dismissed in both saveSuccess and saveError.
        observe<String>({
            saveSuccess()
        }, {
            saveError(it.msg ?: "")
        }, {
            showLoadingDialog("正在提交...")
        })
    }

    private fun showDetail(it: ReceiptsCarCashPledgeAuctionDetailResponse) {
        mResponse = it
        mPreId = it.preId

        // The read-only branch configures no bottom action, so the base class defaults apply.
        if (mType == 3) {
            addContent(
                DesignTitleTextBean(
                    "业务类型".notModifyTitleSpan(),
                    "carType",
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                        it.carType
                    )
                )
            )
            addContent(DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", mResponse.carNo, 10f))
            addContent(DesignTitleTextBean("车辆型号".notModifyTitleSpan(), "brandNo", mResponse.brandNo))
            addContent(DesignTitleTextBean("保险公司".notModifyTitleSpan(), "comName", it.comName))
            addContent(DesignTitleTextBean("转换金额".notModifyTitleSpan(), "payMoney", mResponse.payMoney))
            addContent(
                DesignTitleTextBean(
                    "是否真实过户".notModifyTitleSpan(), "isCheck",
                    LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT, mResponse.isCheck), 10f
                )
            )
            addContent(
                DesignTitleTextBean("特殊情况备注".notModifyTitleSpan(), "data3", mResponse.data3.getHtmlToSpanned(), 1f)
            )
        } else {
            // The editable branch marks fixed values with the content span, and it leaves out the
            // insurance company row that the read-only branch shows.
            addContent(
                DesignTitleTextBean(
                    "业务类型".notModifyTitleSpan(), "carType",
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                        it.carType
                    ).notModifyContentSpan()
                )
            )
            addContent(
                DesignTitleTextBean(
                    "车牌号".notModifyTitleSpan(),
                    "carNo",
                    mResponse.carNo.notModifyContentSpan(),
                    10f
                )
            )
            addContent(
                DesignTitleTextBean(
                    "车辆型号",
                    "brandNo",
                    mResponse.brandNo.notModifyContentSpan()
                )
            )
            addContent(
                DesignTitleTextBean(
                    "转换金额".notModifyTitleSpan(), "payMoney",
                    mResponse.payMoney.notModifyContentSpan()
                )
            )
            // The spinner keeps the raw isCheck code as its value and the mapped label as its
            // text, and onViewClick replaces both.
            addContent(
                DesignSpinnerBean(
                    "是否真实过户", "isCheck", mResponse.isCheck,
                    LocalDataAbnormalUtil.dataAbnormalChoose(
                        ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT,
                        mResponse.isCheck
                    ), 10f
                )
            )
            addContent(
                DesignTitleEditMultiLineBean(
                    "特殊情况备注", "data3",
                    mResponse.data3.getHtmlToSpanned()
                )
            )

            // Chooses which bottom action config the base class renders, depending on whether the
            // response asks for the audit image button.
            if (it.isShowAuditImage) {
                settingBottomAction(
                    ReceiptsEditBottomConfig(
                        3,
                        R.string.string_audit_transfer_pick
                    )
                )
            } else {
                settingBottomAction(ReceiptsEditBottomConfig(2))
            }
        }

        addContent(DesignTitleBean(getString(R.string.string_image_upload), "image"))
        // The upload row type follows the mode, for example mode 3 gives 102 while modes 1 and 2
        // give 101.
        val type: Int = if (mType == 3) 102 else 101
        addContent(
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_procedure,
                R.string.string_transfer_pick,
                mPreId ?: "",
                type,
                false,
                if (it.carType == "7") {
                    //报废
                    DocumentUtil.IMAGE_PROCEDURE_SERVICE_SCRAP_MAP
                } else {
                    // carType "7" selects the scrap image map, and every other value, including
                    // null, selects the general map.
                    DocumentUtil.IMAGE_PROCEDURE_SERVICE_MAP
                }
            )
        )
        //添加空白
        addContent(getDesignImageUploadEmpty(1))
        // Rows are all added first and the list is refreshed once, then the content state replaces
        // the loading or error state.
        notifyDataChanged(-1)
        showStatusContent()
    }

    private fun saveSuccess() {
        dissLoadingDialog()
        showMessage(if (mType == 2) "修改成功" else "保存成功")
        // An empty payload tagged "receiptsChange" is posted so that subscribers can reload, and
        // then the screen closes.
        postEventBus("", "receiptsChange")
        killMyself()
    }

    private fun saveError(it: String) {
        dissLoadingDialog()
        showMessage(it)
    }

    /**
     * Mode 1 requests init data by id alone, and every other mode requests the detail by bill
     * number and id, sending "" for either when it is null.
     */
    override fun onLoadData() {
        if (mType == 1) {
            getVm().getReceiptsServiceAuctionAddInit(mId ?: "")
        } else {
            getVm().getReceiptsDetail(mBillNo ?: "", mId ?: "")
        }
    }

    override fun getTitleText(): String {
        return "会员过户押金转参拍"
    }

    /**
     * Opens the audit images screen for this record with a fixed "7" as the last argument.
     */
    override fun onClickLeftBtn() {
        launchActivity(
            AuditImagesActivity.newInstance(
                this,
                mResponse.carType,
                mResponse.preId,
                mResponse.id,
                "7"
            )
        )
    }

    override fun onClickRightBtn() {
        var isCheck: String? = null
        var content: String? = null
        // Scans every row by key. If two rows share a key, the later one wins, and data3 stays
        // null when no row carries it.
        getContentList().forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "isCheck" -> {
                        isCheck = it.getValueContent()
                    }
                    "data3" -> {
                        content = it.getValueContent()
                    }
                }
            }
        }
        // Validation stops here before mResponse is touched, so a rejected submit leaves the
        // loaded data unchanged.
        if (isCheck.isNullOrEmpty()) {
            show("请选择是否真实过户")
            return
        }
        mResponse.isCheck = isCheck
        mResponse.data3 = content
        // The carType keeps the value that was loaded and displayed, and falls back to "1" only
        // when none was loaded.
        mResponse.carType = if (mResponse.carType.isNullOrEmpty()) "1" else mResponse.carType
        // Mode 1 creates the record and the other modes update it, and the String subscription
        // handles the outcome.
        if (mType == 1) {
            getVm().saveReceiptsServiceAuction(mResponse)
        } else {
            getVm().updateReceipts(mResponse)
        }
    }

    override fun onViewClick(position: Int) {
        // The cast expects the row at the clicked position to be a DesignBaseBean, and only the
        // "isCheck" key reacts.
        val bean = getContentList()[position] as DesignBaseBean
        when (bean.key) {
            "isCheck" -> {
                val dialog = CommonSingleSelectDialog.newInstance("请选择是否真实过户", ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT)
                // The chosen option's id becomes the value and its name the shown text, and only
                // that position is redrawn.
                dialog.mSelectBack = {
                    val spinner = bean as DesignSpinnerBean
                    spinner.value = it.id
                    spinner.valueText = it.name
                    notifyDataChanged(position)
                }
                dialog.show(supportFragmentManager, "checkDialog")
            }
        }
    }

    /**
     * Runs on the main thread for events tagged "imageUploadSuccess". URLs already present are
     * skipped, so a list holding [a] that receives [a, b] ends as [a, b], and those URLs are sent
     * with the next save or update.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "imageUploadSuccess")
    fun uploadImageSuccess(imageUpload: ImageUploadSuccessEvent) {
        imageUpload.imageList.forEach {
            if (!mResponse.fileUrls.contains(it)) {
                mResponse.fileUrls.add(it)
            }
        }
    }
}
