/*
 * Shows a form for creating, editing or viewing an entrusted car-purchase payment (approval) and
 * submits it. `initData` reads the mode and ids from the intent, and `onLoadData` asks the view
 * model for either blank data for a new record or the stored record. The response observer builds
 * the rows through `showChange` (editable) or `showDetail` (read-only), then appends an
 * image-upload section. `onClickRightBtn` reads the edited values back by row key, validates them,
 * copies the fixed fields from the loaded response and calls save or update. The String observer
 * then reports the result and closes the screen.
 */
package com.melleria.interior.mvvm.receipts.plaid.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.htmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.requst.ReceiptsCarMoneySecondPlaidRequest
import com.melleria.interior.mode.bean.response.ReceiptsCarMoneySecondPlaidResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.receipts.plaid.viewmodel.PlaidCarMoneyViewModel
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.postEventBus

/**
 * 委托购车款（批款）
 */
class PlaidCarMoneyActivity : DesignReceiptsActivity<PlaidCarMoneyViewModel>() {

    /**
     * Builds the launch intent; carId is meant for a new record, while id and billNo identify an
     * existing one to view or modify.
     */
    companion object {
        fun newInstance(
            activity: FragmentActivity,
            type: Int,
            carId: String? = "",
            id: String? = "",
            billNo: String = ""
        ): Intent = Intent(activity, PlaidCarMoneyActivity::class.java)
            .apply {
                // `INTENT_CAR_ID` is private, so callers outside this class can set the car id
                // only through this factory.
                putExtra(INTENT_TYPE, type)
                putExtra(INTENT_CAR_ID, carId)
                putExtra(INTENT_ID, id)
                putExtra(INTENT_BILL_NO, billNo)
            }

        const val INTENT_TYPE = "type" //类型
        private const val INTENT_CAR_ID = "carId" //车辆批售包id 新增时有值
        const val INTENT_ID = "id" //付款订单id 查看/修改
        const val INTENT_BILL_NO = "billNo" //付款单号 查看/修改
    }

    override fun getViewModel(): PlaidCarMoneyViewModel = PlaidCarMoneyViewModel()

    /**
     * If the type extra is missing, the screen falls back to 3, which is read-only viewing.
     */
    private var mType = 3//1 新增 2 修改 3 查看
    private var mCarId: String? = ""
    private var mId: String? = ""
    private var mBillNo: String? = ""


    /**
     * Set only in `showContent`; `onClickRightBtn` and the car-count click read it, so either one
     * throws UninitializedPropertyAccessException if it runs before a detail response arrives.
     */
    private lateinit var mResponse: ReceiptsCarMoneySecondPlaidResponse


    override fun initData(savedInstanceState: Bundle?) {
        // Extras are read before `super.initData`, so the fields are already set for anything the
        // base initialization calls.
        mType = intent.getIntExtra(INTENT_TYPE, 3)
        mCarId = intent.getStringExtra(INTENT_CAR_ID)
        mId = intent.getStringExtra(INTENT_ID)
        mBillNo = intent.getStringExtra(INTENT_BILL_NO)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A success with null data still builds the form from an empty response; a failure shows
        // the error status view instead of the form.
        observe(ReceiptsCarMoneySecondPlaidResponse::class.java, success = {
            showContent(it.data ?: ReceiptsCarMoneySecondPlaidResponse())
        }, fail = {
            showStatusError(it.msg ?: "")
        })

        // The String result comes from the save or update request; the loading state shows a
        // submitting dialog, which `saveSuccess` and `saveError` both dismiss.
        observe(String::class.java, success = {
            saveSuccess()
        }, fail = {
            saveError(it.msg ?: "")
        }, loading = {
            showLoadingDialog(
                "正在提交...",
            )
        })
    }

    override fun onLoadData() {
        // Mode 1 loads starting data by batch package id; every other mode loads the existing
        // order by its id. A null id is sent as an empty string.
        if (mType == 1) vm.getCarPayDetailInit(mCarId ?: "")
        else vm.getCarPayDetail(mId ?: "")
    }

    private fun showContent(response: ReceiptsCarMoneySecondPlaidResponse) {
        // The package id from the response replaces the intent value and becomes the owner id of
        // the image-upload row below.
        mCarId = response.preId
        mResponse = response

        // 101: editable upload, 102: read-only upload
        val type = when (mType) {
            1 -> {
                showChange(response)
                101
            }
            2 -> {
                when (response.status) {
                    "1", "4", "6", "12", "14" -> {
                        showChange(response)
                        101
                    }
                    else -> {
                        showDetail(response)
                        102
                    }
                }
            }
            else -> {
                showDetail(response)
                102
            }
        }

        // The upload title and upload rows are appended after the field rows in both branches, so
        // they always end the list.
        addContent(
            DesignTitleBean(title = "图片上传", key = "image", marginTop = 10f),
            DesignImageUploadBean(
                "4",
                R.mipmap.icon_procedure,
                R.string.string_procedure,
                mCarId ?: "",
                type,
                false,
                DocumentUtil.IMAGE_PROCEDURE_CAR_MODE_MAP
            )
        )
        addContent(getDesignImageUploadEmpty(1))

        // Switches from the loading state to the content view, then refreshes the list.
        showStatusContent()
        notifyDataChanged(-1)
    }

    private fun showChange(response: ReceiptsCarMoneySecondPlaidResponse) {
        // Only premium, otherMoney, carOwnerMoney and remark accept input; the other rows are
        // marked as not modifiable. The three carOwner* rows display the wt* account fields, so on
        // submit that account is read back under the carOwner keys.
        addContent(
            DesignTitleTextBean(
                "业务类型".notModifyTitleSpan(),
                "carType",
                "二手车批售".notModifyContentSpan()
            ),
            DesignTitleTextBean("批售包ID".notModifyTitleSpan(), "preId", response.preId.notModifyContentSpan(), 10f),
            DesignTitleTextBean("批售包名称".notModifyTitleSpan(), "brandNo", response.brandNo.notModifyContentSpan()),
            DesignSpinnerBean(
                "车辆数".notModifyTitleSpan(),
                "carCount",
                "",
                (response.carCount ?: 0).toString().notModifyContentSpan(),
                isMust = false
            ),
            DesignTitleTextBean("保留价".notModifyTitleSpan(), "originalPrice", response.originalPrice.notModifyContentSpan()),
            DesignSpinnerBean(
                "溢价归属",
                "premium",
                response.premium,
                LocalDataAbnormalUtil.dataAbnormalChoose(ReceiptsManagerUtil.RECEIPTS_PREMIUM_TYPE_TEXT, response.premium)
            ),
            DesignTitleEditBean("其他费用", "otherMoney", response.otherMoney, isMust = false, inputType = 3),
            DesignTitleTextBean("可付金额".notModifyTitleSpan(), "syck", response.syck.notModifyContentSpan(), marginTop = 10f),
            DesignTitleEditBean("付款金额", "carOwnerMoney", response.carOwnerMoney, marginTop = 10f, inputType = 3),
            DesignTitleTextBean("单位全称".notModifyTitleSpan(), "carOwnerName", response.wtName.notModifyContentSpan()),
            DesignTitleTextBean("银行账户".notModifyTitleSpan(), "carOwnerBankNo", response.wtBankNo.notModifyContentSpan()),
            DesignTitleTextBean("开户网点".notModifyTitleSpan(), "carOwnerBankName", response.wtBankName.notModifyContentSpan()),
            DesignTitleEditMultiLineBean("备注说明", "remark", response.remark.htmlToSpanned)
        )

        // Only the editable path sets a bottom action; `showDetail` sets none.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    private fun showDetail(response: ReceiptsCarMoneySecondPlaidResponse) {
        // Unlike the editable layout, the three account rows here show the response's carOwner*
        // fields rather than the wt* fields, and their values are plain text without the
        // not-modify span.
        addContent(
            DesignTitleTextBean("业务类型".notModifyTitleSpan(), "carType", "二手车批售"),
            DesignTitleTextBean("批售包ID".notModifyTitleSpan(), "preId", response.preId, marginTop = 10f),
            DesignTitleTextBean("批售包名称".notModifyTitleSpan(), "brandNo", response.brandNo),
            DesignSpinnerBean("车辆数".notModifyTitleSpan(), "carCount", "", (response.carCount ?: 0).toString(), isMust = false),
            DesignTitleTextBean("保留价".notModifyTitleSpan(), "originalPrice", response.originalPrice),
            DesignTitleTextBean("溢价归属".notModifyTitleSpan(), "premium", LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_PREMIUM_TYPE_TEXT, response.premium)),
            DesignTitleTextBean("其他费用".notModifyTitleSpan(), "otherMoney", response.otherMoney),
            DesignTitleTextBean("可付金额".notModifyTitleSpan(), "syck", response.syck, 10f),
            DesignTitleTextBean("付款金额".notModifyTitleSpan(), "carOwnerMoney", response.carOwnerMoney),
            DesignTitleTextBean("单位全称".notModifyTitleSpan(), "carOwnerName", response.carOwnerName),
            DesignTitleTextBean("收款账户".notModifyTitleSpan(), "carOwnerBankNo", response.carOwnerBankNo),
            DesignTitleTextBean("收款银行".notModifyTitleSpan(), "carOwnerBankName", response.carOwnerBankName),
            DesignTitleTextBean("备注说明".notModifyTitleSpan(), "remark", response.remark.htmlToSpanned, marginTop = 10f)
        )
    }

    private fun saveSuccess() {
        dissLoadingDialog()
        // Posts a "receiptsChange" event so other screens can react before this one closes.
        postEventBus("", "receiptsChange")

        val message = if (mType == 2) "修改成功"
        else "保存成功"
        showMessage(message)
        killMyself()
    }

    private fun saveError(msg: String) {
        dissLoadingDialog()
        showMessage(msg)
    }


    override fun getTitleText(): String = getString(R.string.string_car_money_payment)

    /**
     * Collects the form into a request, validates it and then sends it as a new record or as an
     * update.
     */
    override fun onClickRightBtn() {
        val bean = ReceiptsCarMoneySecondPlaidRequest()

        // Rows that are not `DesignBaseBean`, or whose key is not listed, are skipped; if a key
        // appeared twice, the later row's value would win.
        contentList.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "premium" -> bean.premium = it.valueContent
                    "otherMoney" -> bean.otherMoney = it.valueContent
                    "carOwnerMoney" -> bean.carOwnerMoney = it.valueContent
                    "carOwnerName" -> bean.carOwnerName = it.valueContent
                    "carOwnerBankNo" -> bean.carOwnerBankNo = it.valueContent
                    "carOwnerBankName" -> bean.carOwnerBankName = it.valueContent
                    "remark" -> bean.remark = it.valueContent
                }
            }
        }

        // Only null is rejected here, so an empty premium value passes this check.
        if (bean.premium == null) {
            show("请选择溢价归属")
            return
        }

        if (bean.carOwnerMoney.isNullOrEmpty()) {
            show("请输入付款金额")
            return
        }

        // These values come from read-only rows filled from the wt* account, so the user cannot
        // fix them in this form; the message asks them to have a supervisor complete the
        // entrusting party's account.
        if (bean.carOwnerName.isNullOrEmpty() || bean.carOwnerBankNo.isNullOrEmpty() || bean.carOwnerBankName.isNullOrEmpty()) {
            show("请联系主管完善委托方账户信息")
            return
        }

        // Every field with no input row is copied unchanged from the loaded response, including
        // versionCode.
        bean.applyMoney = mResponse.applyMoney
        bean.billNo = mResponse.billNo
        bean.brandNo = mResponse.brandNo
        bean.carNo = mResponse.carNo
        bean.carOwnerId = mResponse.carOwnerId
        bean.carType = mResponse.carType
        bean.id = mResponse.id
        bean.originalPrice = mResponse.originalPrice
        bean.payMoneyKind = mResponse.payMoneyKind
        bean.payOwnerKind = mResponse.payOwnerKind
        bean.preId = mResponse.preId
        bean.rellBillNo = mResponse.rellBillNo
        bean.rellId = mResponse.rellId
        bean.syck = mResponse.syck
        bean.wtBankName = mResponse.wtBankName
        bean.wtBankNo = mResponse.wtBankNo
        bean.wtName = mResponse.wtName
        bean.carCount = mResponse.carCount
        bean.versionCode = mResponse.versionCode

        // Mode 1 creates a new record; any other mode updates the existing one.
        if (mType == 1) vm.saveSecondPlaidCarPay(bean)
        else vm.updateCarPay(bean)
    }

    override fun onViewClick(position: Int) {
        (contentList[position] as? DesignBaseBean)?.let {
            when (it.key) {
                "premium" -> {
                    // Opens a single-choice dialog for the premium attribution using the same
                    // option list that `showChange` uses to show the current value.
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "请选择溢价归属", ReceiptsManagerUtil.RECEIPTS_PREMIUM_TYPE_TEXT
                    )
                    dialog.mSelectBack = { value ->
                        (contentList[position] as DesignSpinnerBean).apply {
                            // The chosen option's id becomes the row value and its name the
                            // display text, and then only this row is refreshed.
                            this.value = value.id
                            this.valueText = value.name
                        }
                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "premiumDialog")
                }
                "carCount" -> {//查看车辆数 以参考
                    // Opens the car list for the loaded package so the user can check the car
                    // count as a reference.
                    val intent = PlaidCarListActivity.newInstance(this, "4", mResponse.preId)
                    launchActivity(intent)
                }
            }
        }
    }
}
