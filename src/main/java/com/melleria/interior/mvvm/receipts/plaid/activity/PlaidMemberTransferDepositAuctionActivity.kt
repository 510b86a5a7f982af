/*
 * Shows one wholesale-package receipt as a list of form rows, in add (1), edit (2) or detail (3)
 * mode taken from the launching intent. initData reads the extras, onLoadData asks the view model
 * for either add-init data or a stored record, and that response arrives through the first
 * observer and is turned into rows by showDetail. In modes 1 and 2 only the real-transfer choice
 * and the remark rows are built as editable inputs; the right button reads them back from
 * contentList into the loaded response and submits it, and the String result closes the screen on
 * success. mResponse is set only by showDetail, so the click handlers need the record to have
 * loaded first.
 */
package com.melleria.interior.mvvm.receipts.plaid.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.interior.mode.bean.response.ReceiptsCarCashPledgeAuctionDetailResponse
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
import com.melleria.interior.util.postEventBus
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

/**
 * des:拍单，正式单详情
 */
class PlaidMemberTransferDepositAuctionActivity :
    DesignReceiptsActivity<MemberTransferDepositAuctionViewModel>() {

    /**
     * Returns a new instance on every call.
     */
    override fun getViewModel(): MemberTransferDepositAuctionViewModel =
        MemberTransferDepositAuctionViewModel()

    /**
     * Stays 3 (detail) unless initData reads another value from the intent.
     */
    private var mType: Int = 3 //1:新增；2：编辑；3：详情
    private var mBillNo: String? = "" //单子的编号
    private var mId: String? = ""  //单子的id

    /**
     * Assigned only in showDetail; reading it earlier, for example from a button or row click,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mResponse: ReceiptsCarCashPledgeAuctionDetailResponse

    /**
     * Copied from the response in showDetail, written back into it on submit, and passed on to the
     * car list screen.
     */
    private var mCarType: String? = null //业务类型
    /**
     * Handed to the image upload row, which gets an empty string when this is null.
     */
    private var mPreId: String? = ""  //图片上传时需要该id

    companion object {
        const val INTENT_TYPE = "type" //1:新增；2：编辑；3：详情
        const val INTENT_BILL_NO = "billNo" //单号
        const val INTENT_ID = "id" //id
        /**
         * billNo and id may still be passed as null; getStringExtra then returns null, which
         * onLoadData turns into empty strings.
         */
        fun newInstance(
            activity: FragmentActivity,
            type: Int,
            billNo: String? = "",
            id: String? = ""
        ): Intent {
            val intent = Intent(activity, PlaidMemberTransferDepositAuctionActivity::class.java)
            intent.putExtra(INTENT_TYPE, type)
            intent.putExtra(INTENT_BILL_NO, billNo)
            intent.putExtra(INTENT_ID, id)
            return intent
        }
    }

    /**
     * The fields are filled before super.initData so they are already set for any setup that runs
     * inside it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra(INTENT_TYPE, 3)
        mBillNo = intent.getStringExtra(INTENT_BILL_NO)
        mId = intent.getStringExtra(INTENT_ID)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A success with null data still builds the form, from an empty response.
        observe(
            ReceiptsCarCashPledgeAuctionDetailResponse::class.java,
            success = {
                showDetail(it.data ?: ReceiptsCarCashPledgeAuctionDetailResponse())
            },
            fail = {
                showStatusError(it.msg ?: "")
            }
        ) {}
        // The String result is the outcome of both saving a new receipt and updating an existing
        // one.
        observe(
            String::class.java,
            success = {
                saveSuccess()
            },
            fail = {
                saveError(it.msg ?: "")
            }
        ) {}
    }

    override fun onLoadData() {
        // Add mode loads init data by id alone; edit and detail look the record up by bill number
        // and id.
        if (mType == 1) vm.getReceiptsServiceAuctionAddInit(mId ?: "") //新增
        else vm.getReceiptsDetail(mBillNo ?: "", mId ?: "") //编辑和详情
    }

    /**
     * Only mode 3 takes the read-only branch, so add and edit share the editable layout and the
     * bottom buttons.
     */
    private fun showDetail(response: ReceiptsCarCashPledgeAuctionDetailResponse) {
        this.mResponse = response
        mCarType = mResponse.carType
        mPreId = mResponse.preId

        //编辑或详情,页面可见性不同
        if (mType == 3) {
            // Passing false gives the plain-text label.
            addContent(getCarType(false)) //业务类型
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("批售包ID"),
                    "carNo",
                    mResponse.carNo,
                    10f
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("批售包名称"),
                    "brandNo",
                    mResponse.brandNo
                )
            )
            // Shown as a spinner with its arrow hidden; tapping it is handled under the carCount
            // key in onViewClick.
            addContent(
                DesignSpinnerBean(
                    notModifyTitleSpan("车辆数"),
                    "carCount",
                    "",
                    mResponse.carCount,
                    isShowArrow = false
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("转换金额"),
                    "payMoney",
                    mResponse.payMoney
                )
            )
            // Shows the label mapped from the stored isCheck code instead of the raw code.
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("是否真实过户"),
                    "isCheck",
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT,
                        mResponse.isCheck
                    ),
                    10f
                )
            )
            // The remark is stored as HTML and converted to styled text for display.
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("特殊情况备注"),
                    "data3",
                    getHtmlToSpanned(mResponse.data3),
                    10f
                )
            )
        } else {
            // In this branch fixed values are wrapped with notModifyContentSpan so they read as
            // unchangeable next to the inputs.
            addContent(getCarType(true)) //业务类型
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("批售包ID"),
                    "carNo",
                    notModifyContentSpan(mResponse.carNo),
                    10f
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("批售包名称"),
                    "brandNo",
                    notModifyContentSpan(mResponse.brandNo)
                )
            )
            addContent(
                DesignSpinnerBean(
                    notModifyTitleSpan("车辆数"),
                    "carCount",
                    "",
                    notModifyContentSpan(mResponse.carCount),
                    isShowArrow = false
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("转换金额"),
                    "payMoney",
                    notModifyContentSpan(mResponse.payMoney)
                )
            )
            // value holds the code and valueText the label; onViewClick replaces both, and
            // onClickRightBtn reads the chosen value back by the isCheck key.
            addContent(
                DesignSpinnerBean(
                    title = "是否真实过户",
                    key = "isCheck",
                    value = mResponse.isCheck,
                    valueText = LocalDataAbnormalUtil.dataAbnormalChoose(
                        ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT,
                        mResponse.isCheck
                    ),
                    marginTop = 10f
                )
            )
            // Read back by the data3 key on submit; it may come back null, and submission goes
            // ahead anyway.
            addContent(
                DesignTitleEditMultiLineBean(
                    title = "特殊情况备注",
                    key = "data3",
                    value = getHtmlToSpanned(mResponse.data3)
                )
            )
            //底部的提交按钮
            if (response.isShowAuditImage) {
                // Chosen when the response asks to show audit images; onClickLeftBtn is what opens
                // them.
                val config = ReceiptsEditBottomConfig(
                    3,
                    com.melleria.interior.R.string.string_audit_transfer_pick
                )
                settingBottomAction(config)
            } else settingBottomAction(ReceiptsEditBottomConfig(2))
        }

        // The header and upload rows are added in both branches; 102 or 101 picks detail or submit
        // use, as noted.
        addContent(
            DesignTitleBean(
                "图片上传", "image", 10f
            ), DesignImageUploadBean(
                "1",
                com.melleria.interior.R.mipmap.icon_procedure,
                com.melleria.interior.R.string.string_transfer_pick,
                mPreId ?: "",
                if (mType == 3) 102 else 101,  //102：详情内使用 101:提交时使用
                isCanSort = false,
                imageTypes = DocumentUtil.IMAGE_PROCEDURE_SECOND_SERVICE_MAP
            )
        )
        addContent(getDesignImageUploadEmpty(1))

        // A refresh is requested once, after every row has been added, before the content view
        // replaces the loading state.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * des:业务类型,3:事故车批售,4:二手车批售
     * @param isEdit：true:编辑,false:查看详情
     */
    private fun getCarType(isEdit: Boolean): DesignTitleTextBean {
        // Maps the code to a label, for example "4" gives used-car wholesale and "3" accident-car
        // wholesale, while null or any other code gives unknown; in edit mode the label is wrapped
        // as not modifiable.
        return if (isEdit) {
            when (mCarType) {
                "4" -> {
                    DesignTitleTextBean(
                        notModifyTitleSpan("业务类型"),
                        "carType",
                        notModifyContentSpan("二手车批售")
                    )
                }
                "3" -> {
                    DesignTitleTextBean(
                        notModifyTitleSpan("业务类型"),
                        "carType",
                        notModifyContentSpan("事故车批售")
                    )
                }
                else -> {
                    DesignTitleTextBean(
                        notModifyTitleSpan("业务类型"),
                        "carType",
                        notModifyContentSpan("未知")
                    )
                }
            }
        } else {
            when (mCarType) {
                "4" -> {
                    DesignTitleTextBean(
                        notModifyTitleSpan("业务类型"),
                        "carType",
                        "二手车批售"
                    )
                }
                "3" -> {
                    DesignTitleTextBean(
                        notModifyTitleSpan("业务类型"),
                        "carType",
                        "事故车批售"
                    )
                }
                else -> {
                    DesignTitleTextBean(
                        notModifyTitleSpan("业务类型"),
                        "carType",
                        "未知"
                    )
                }
            }
        }
    }

    /**
     * Mode 2 reports an edit, while modes 1 and 3 report a save; a receiptsChange event is posted
     * before the screen closes.
     */
    private fun saveSuccess() {
        dissLoadingDialog()
        showMessage(if (mType == 2) "修改成功" else "保存成功")
        postEventBus("", "receiptsChange")
        killMyself()
    }

    /**
     * Leaves the screen open so the user can try again.
     */
    private fun saveError(msg: String) {
        dissLoadingDialog()
        showMessage(msg)
    }

    override fun getTitleText(): String {
        return getString(com.melleria.interior.R.string.string_service_cash)
    }

    /**
     * Opens the audit images for this record, with car type, preId and id taken from the loaded
     * response.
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

    /**
     * Only the two editable rows are read; everything else goes out as it was loaded.
     */
    override fun onClickRightBtn() {
        //收集数据
        var isCheck: String? = null
        var data3: String? = null
        // Rows are matched by key among DesignBaseBean items; if two rows shared a key, the later
        // one would win.
        contentList.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "isCheck" -> isCheck = it.valueContent
                    "data3" -> data3 = it.valueContent
                }
            }
        }
        // A null isCheck means nothing has been chosen, so submission stops with a prompt.
        if (isCheck == null) {
            show("请选择是否真实过户")
            return
        }
        //设置
        mResponse.isCheck = isCheck
        // The collected values are written into the loaded response, so the request keeps every
        // other field it was loaded with.
        mResponse.data3 = data3
        mResponse.carType = mCarType
        //提交
        showLoadingDialog("正在提交...")
        // Add mode saves a new receipt and the other modes update it; both answers come back
        // through the String observer.
        if (mType == 1) vm.saveReceiptsServiceAuction(mResponse) //新增
        else vm.updateReceipts(mResponse)
    }

    /**
     * The row at position is cast to DesignBaseBean, so a row of another type would throw here.
     */
    override fun onViewClick(position: Int) {
        val model = contentList[position]
        when ((model as DesignBaseBean).key) {
            "isCheck" -> {
                val dialog = CommonSingleSelectDialog.newInstance(
                    "请选择是否真实过户",
                    ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT
                )
                // Stores the picked id as the value and its name as the label, then refreshes just
                // that row.
                dialog.mSelectBack = {
                    (contentList[position] as DesignSpinnerBean).value = it.id
                    (contentList[position] as DesignSpinnerBean).valueText = it.name
                    notifyDataChanged(position)
                }
                // The dialog is shown under a fixed tag.
                dialog.show(supportFragmentManager, "checkDialog")
            }
            "carCount" -> {
                //查看批售包内包含的车辆
                launchActivity(
                    PlaidCarListActivity.newInstance(
                        this,
                        mCarType,
                        mResponse.carId
                    )
                )
            }
        }
    }
}
