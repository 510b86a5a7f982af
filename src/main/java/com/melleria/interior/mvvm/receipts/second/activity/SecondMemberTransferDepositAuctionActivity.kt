/*
 * Shows a single second-hand car deposit-auction receipt and, unless it is opened read-only, lets
 * the user edit and submit it. The launch type from the intent decides three things: which request
 * onLoadData sends, whether showDetail builds plain or editable rows, and whether onClickRightBtn
 * saves or updates. The loaded response is kept in mResponse. The submit button copies the edited
 * row values back into that response before sending it. A String result from the view model is
 * treated as a successful save, which closes the screen.
 */
package com.melleria.interior.mvvm.receipts.second.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.interior.R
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
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.postEventBus

class SecondMemberTransferDepositAuctionActivity: DesignReceiptsActivity<MemberTransferDepositAuctionViewModel>() {

    companion object {

        const val INTENT_TYPE = "type"

        const val INTENT_BILL_NO = "billNo"

        const val INTENT_ID = "id"

        /**
         * Builds the launch intent. billNo and id default to empty strings but may be passed as
         * null, and the loading code later turns a null into "".
         */
        fun newInstance(activity: FragmentActivity, type: Int, billNo: String? = "", id: String? = ""): Intent {
            val intent = Intent(activity, SecondMemberTransferDepositAuctionActivity::class.java)
            intent.putExtra(INTENT_TYPE, type)
            intent.putExtra(INTENT_BILL_NO, billNo)
            intent.putExtra(INTENT_ID, id)
            return intent
        }

    }

    //处理方式类型
    var mType = 3

    /**
     * Assigned only in showDetail, so the bottom-button handlers depend on the detail having
     * loaded first.
     */
    lateinit var mResponse: ReceiptsCarCashPledgeAuctionDetailResponse

    var mBillNo: String? = ""

    var mId: String? = ""

    //受理ID
    var mPreId: String? = ""

    override fun getViewModel(): MemberTransferDepositAuctionViewModel {
        return MemberTransferDepositAuctionViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The extras are stored before delegating to the base initData, so the type, bill number
        // and id are already set when the base class continues.
        mType = intent.getIntExtra(INTENT_TYPE, 3)
        mBillNo = intent.getStringExtra(INTENT_BILL_NO)
        mId = intent.getStringExtra(INTENT_ID)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // Results are routed by their class: a detail response rebuilds the form, and a null data
        // payload is replaced with an empty response rather than skipping rendering.
        observe(ReceiptsCarCashPledgeAuctionDetailResponse::class.java, success = {
            showDetail(it.data ?: ReceiptsCarCashPledgeAuctionDetailResponse())
        }, fail = {
            showStatusError(it.msg ?: "")
        }, loading = {
        })
        // Any successful String result from the view model counts as a finished save or update.
        observe(String::class.java, success = {
            saveSuccess()
        }, fail = {
            saveError(it.msg ?: "")
        }, loading = {
        })
    }

    override fun onLoadData() {
        // The add-init request needs only the id, while the other types need both the bill number
        // and the id.
        if (mType == 1) {
            vm.getReceiptsServiceAuctionAddInit(mId ?: "")
        } else {
            vm.getReceiptsDetail(mBillNo ?: "", mId ?: "")
        }
    }

    private fun showDetail(response: ReceiptsCarCashPledgeAuctionDetailResponse) {
        mResponse = response
        mPreId = mResponse.preId
        // For type 3 the values are shown as plain text, and the real-transfer flag is mapped to
        // its display label. Other types wrap the fixed fields in notModifyContentSpan and make
        // only the transfer flag and the remark editable.
        if (mType == 3) {
            //查看
            addContent(DesignTitleTextBean(notModifyTitleSpan("业务类型"), "carType", "二手车"))
            addContent(DesignTitleTextBean(notModifyTitleSpan("车牌号"), "carNo", mResponse.carNo, 10f))
            addContent(DesignTitleTextBean(notModifyTitleSpan("车辆型号"), "brandNo", mResponse.brandNo))
            addContent(DesignTitleTextBean(notModifyTitleSpan("转换金额"), "payMoney", mResponse.payMoney))
            addContent(DesignTitleTextBean(notModifyTitleSpan("是否真实过户"), "isCheck", LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT, mResponse.isCheck), 10f))
            addContent(DesignTitleTextBean(notModifyTitleSpan("特殊情况备注"), "data3", mResponse.data3.getHtmlToSpanned(), 10f))
        } else {
            //编辑详情
            addContent(DesignTitleTextBean(notModifyTitleSpan("业务类型"), "carType", notModifyContentSpan("二手车")))
            addContent(DesignTitleTextBean(notModifyTitleSpan("车牌号"), "carNo", notModifyContentSpan(mResponse.carNo), 10f))
            addContent(DesignTitleTextBean(notModifyTitleSpan("车辆型号"), "brandNo", notModifyContentSpan(mResponse.brandNo)))
            addContent(DesignTitleTextBean(notModifyTitleSpan("转换金额"), "payMoney", notModifyContentSpan(mResponse.payMoney)))
            addContent(DesignSpinnerBean("是否真实过户", "isCheck", mResponse.isCheck, LocalDataAbnormalUtil.dataAbnormalChoose(ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT, mResponse.isCheck), 10f))
            addContent(DesignTitleEditMultiLineBean("特殊情况备注", "data3", mResponse.data3.getHtmlToSpanned()))
            // When the response asks for audit images, the bottom bar uses config 3 with the audit
            // label, whose left button opens AuditImagesActivity. Otherwise it uses config 2.
            if (response.isShowAuditImage) {
                settingBottomAction(ReceiptsEditBottomConfig(3, R.string.string_audit_transfer_pick))
            } else {
                settingBottomAction(ReceiptsEditBottomConfig(2))
            }
        }
        // The upload block is keyed by the acceptance id from the response. It passes 102 in
        // read-only mode and 101 when editing.
        addContent(
            listOf(
                DesignTitleBean("图片上传", "image", 10f),
                DesignImageUploadBean(
                    "1",
                    R.mipmap.icon_procedure,
                    R.string.string_transfer_pick,
                    mPreId ?: "",
                    if (mType == 3) 102 else 101,
                    false,
                    DocumentUtil.IMAGE_PROCEDURE_SECOND_SERVICE_MAP
                )
            )
        )
        addContent(getDesignImageUploadEmpty(1))
        notifyDataChanged(-1)
        showStatusContent()
    }

    private fun saveSuccess() {
        dissLoadingDialog()
        // Only type 2 gets the modification wording. Type 1 and any other type get the save
        // wording.
        showMessage(if(mType == 2) "修改成功" else "保存成功")
        // Broadcasts the receiptsChange event before closing, so other screens that listen for it
        // can refresh.
        postEventBus("", "receiptsChange")
        killMyself()
    }

    private fun saveError(msg: String) {
        dissLoadingDialog()
        showMessage(msg)
    }

    override fun getTitleText(): String {
        return getString(R.string.string_service_auction)
    }

    override fun onClickLeftBtn() {
        // Opens the audit image screen using the car type, acceptance id and record id from the
        // loaded response, with the fixed category "7".
        launchActivity(AuditImagesActivity.newInstance(this, mResponse.carType, mResponse.preId, mResponse.id, "7"))
    }

    override fun onClickRightBtn() {
        var isCheck: String? = null
        var data3: String? = null
        // Collects the edited values by key. If a key appeared twice, the last row with that key
        // would win.
        contentList.forEach {
            if (it is DesignBaseBean) {
                when(it.key) {
                    "isCheck" -> isCheck = it.getValueContent()
                    "data3" -> data3 = it.getValueContent()
                }
            }
        }
        // The transfer flag is required. Submission stops with a prompt if no isCheck row supplied
        // a value.
        if (isCheck == null) {
            show("请选择是否真实过户")
            return
        }
        mResponse.isCheck = isCheck
        mResponse.data3 = data3
        // The car type is always forced to "2" before sending, whatever the loaded response held.
        mResponse.carType = "2"
        showLoadingDialog("正在提交...")
        if (mType == 1) {
            vm.saveReceiptsServiceAuction(mResponse)
        } else {
            vm.updateReceipts(mResponse)
        }
    }

    override fun onViewClick(position: Int) {
        // Every row is cast to DesignBaseBean. Only the isCheck row opens a picker, and other keys
        // do nothing.
        when((contentList[position] as DesignBaseBean).key) {
            "isCheck" -> {
                CommonSingleSelectDialog.newInstance("请选择是否真实过户", ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT).apply {
                    // The chosen option's id becomes the row value and its name the visible text.
                    // Only that one row is refreshed.
                    mSelectBack = {
                        val realTransferBean = contentList[position] as DesignSpinnerBean
                        realTransferBean.value = it.id
                        realTransferBean.valueText = it.name
                        notifyDataChanged(position)
                    }
                }.show(supportFragmentManager, "checkDialog")
            }
        }
    }

}
