/*
 * Shows and submits the auction commission agreement for one vehicle as a list of form rows. The
 * car type, pre id and car id arrive as intent extras, the view model loads the agreement, and
 * showContent rebuilds the rows. It builds a read-only layout with a void action for some contract
 * statuses and an editable layout for the rest. Submitting runs in order: the right button checks
 * the phone number, the phone-check result may open a confirmation dialog, and then submitData
 * checks the prices and sends the request. Results come back through observers keyed by response
 * type and by the submit and cancel flags.
 */
package com.melleria.interior.mvvm.basics.appletAssistant.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.itxca.spannablex.spannable
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.requst.AppletAccreditRequest
import com.melleria.interior.mvvm.basics.appletAssistant.dialog.AccreditPhoneInfoDialog
import com.melleria.interior.mvvm.basics.appletAssistant.viewModel.AppletAccreditViewModel
import com.melleria.interior.mvvm.basics.mode.recycle.AccreditPhoneInfoBean
import com.melleria.interior.mvvm.basics.mode.response.AppletAccreditResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.member.mode.response.TransactionConfirmationUrlResponse
import com.melleria.interior.mvvm.webview.activity.WebViewActivity
import com.melleria.interior.util.AuctionAssistantReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.zx.zxutils.util.ZXDialogUtil
import java.math.RoundingMode

/**
 *    Description: 委托拍卖协议
 */
class AppletAccreditActivity :
    DesignReceiptsActivity<AppletAccreditViewModel>() {
    /**
     * FLAG_SUBMIT and FLAG_CANCEL separate the two String observers in addSubscriptions, so a
     * submit result and a void result each reach their own handler.
     */
    companion object {
        private const val INTENT_CAR_TYPE = "carType"
        private const val INTENT_PRE_ID = "preId"
        private const val INTENT_CAR_ID = "carId"
        private const val FLAG_SUBMIT = 2
        private const val FLAG_CANCEL = 1

        /**
         * Builds the launch intent; preId and carId may be null, and initData replaces a missing
         * extra with "" ("1" for the car type).
         */
        fun newInstance(
            mActivity: FragmentActivity,
            carType: String,
            preId: String?,
            carId: String?,
        ): Intent = Intent(mActivity, AppletAccreditActivity::class.java).apply {
            putPairs(
                INTENT_CAR_TYPE to carType,
                INTENT_PRE_ID to preId,
                INTENT_CAR_ID to carId,
            )
        }
    }

    /**
     * Defaults to "1" when the intent has no car type; it is sent with every load and submit
     * request.
     */
    private var mCarType = "1"

    private var mPreId = ""

    private var mCarId = ""

    /**
     * Set only in showContent; submitData and the carKind picker read it, so using them before the
     * first load completes would throw UninitializedPropertyAccessException.
     */
    private lateinit var mResponse: AppletAccreditResponse

    // 收款方选项
    private val mPayment = linkedMapOf("2" to "车主", "1" to "保险公司")

    override fun getViewModel(): AppletAccreditViewModel = AppletAccreditViewModel()

    /**
     * The three extras are read before super.initData so that they are already set when the base
     * class's initData runs.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mCarType =
            intent.getStringExtra(INTENT_CAR_TYPE) ?: "1"
        mPreId =
            intent.getStringExtra(INTENT_PRE_ID) ?: ""
        mCarId =
            intent.getStringExtra(INTENT_CAR_ID) ?: ""
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A successful reply with null data still renders, using an empty response, so the form
        // shows empty rows instead of an error state.
        observe(AppletAccreditResponse::class.java, success = {
            showContent(it.data ?: AppletAccreditResponse())
        }, fail = {
            showStatusError(it.msg)
        })
        // A successful submit shows the message returned by the server and closes the screen; a
        // failure keeps the form so the user can edit and retry.
        observe(String::class.java, flag = FLAG_SUBMIT, success = {
            it.data?.show()
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在提交")
        })
        // Result of vm.checkPhone: an empty list means nothing to warn about, so submitData runs
        // at once; otherwise the entries are shown in a dialog first.
        observeList(AccreditPhoneInfoBean::class.java,
            success = {
                dissLoadingDialog()
                val list = arrayListOf<AccreditPhoneInfoBean>()
                it.data?.forEach { bean ->
                    list.add(bean)
                }
                if (list.isEmpty()) submitData()
                else {
                    AccreditPhoneInfoDialog.newInstance(list).apply {
                        // Continuing goes on to submit; declining clears the phone field so the
                        // user has to enter another number before trying again.
                        mCallBack = { isContinue ->
                            if (isContinue) submitData()
                            else {
                                // getItemIndex may return an index outside the list (for example
                                // -1 when there is no telephone row), so the range check guards
                                // the cast and the update.
                                val index = getItemIndex("telephone")
                                if (index in 0 until contentList.size) {
                                    // Both layouts build the telephone row as a
                                    // DesignTitleEditBean, so this cast holds in either mode.
                                    val actionBean = contentList[index] as DesignTitleEditBean
                                    actionBean.value = ""
                                    notifyDataChanged(index)
                                }
                            }
                        }
                    }.show(supportFragmentManager, "accreditPhoneInfoDialog")
                }
            },
            fail = {
                dissLoadingDialog()
                it.msg?.show()
            }, loading = {
                showLoadingDialog("正在校验手机号")
            })
        // After a void succeeds the whole form is loaded again, so showContent can rebuild it for
        // the new contract status.
        observe(String::class.java, flag = FLAG_CANCEL, success = {
            dissLoadingDialog()
            "已作废".show()
            showStatusLoading()
            onLoadData()
        }, fail = {
            dissLoadingDialog()
            it.msg?.show()
        }, loading = {
            showLoadingDialog("作废中")
        })
        //预览合同地址
        observe(TransactionConfirmationUrlResponse::class.java,
            success = {
                dissLoadingDialog()
                if (it.data?.url.isNullOrEmpty()) "未获取到合同地址，请联系后台人员".show()
                else launchActivity(WebViewActivity.newInstance(this, it.data?.url ?: ""))
            }, fail = {
            dissLoadingDialog()
            it.msg?.show()
        }, loading = {
            showLoadingDialog("正在获取合同地址")
        })
    }

    /**
     * Only the car type and pre id are sent; carId is used only in the submit request.
     */
    override fun onLoadData() {
        vm.getAccredit(mCarType, mPreId)
    }

    override fun getTitleText(): String = "委托拍卖协议"

    override fun onClickRightBtn() {
        // Scans every row and keeps the valueContent of the last one keyed "telephone"; a null or
        // blank result stops the flow with a prompt.
        var phone: String? = ""
        for (it in contentList) {
            if (it is DesignBaseBean && it.key == "telephone") phone = it.valueContent
        }
        if (!phone.isNullOrBlank()) {
            vm.checkPhone(phone, mPreId)
        } else {
            "请输入授权手机号".show()
        }
    }

    /**
     * 校验后提交委托拍卖协议
     */
    private fun submitData() {
        // Returns without doing anything when isCanSubmit() reports false.
        if (!isCanSubmit()) return
        val data1 = mResponse
        // Copies the ids and the original price from the loaded response, then copies each form
        // row into the request by its key.
        val bean = AppletAccreditRequest().apply {
            id = data1.id
            carId = mCarId
            carType = mCarType
            preId = mPreId
            originalPrice = data1.originalPrice
            contractId = data1.contractId
            // For carKind and both payee rows, a read-only DesignTitleTextBean shows a looked-up
            // label rather than the code, so the code is taken from the stored response; an
            // editable spinner gives its own value.
            contentList.forEach { item ->
                if (item is DesignBaseBean) when (item.key) {
                    "xzPrice" -> xzPrice = item.valueContent
                    "firstMoney" -> firstMoney = item.valueContent
                    "firstMoneyOwner" -> if (item is DesignTitleTextBean) firstMoneyOwner =
                        data1.firstMoneyOwner else firstMoneyOwner = item.valueContent
                    "depositMoney" -> depositMoney = item.valueContent
                    "depositMoneyOwner" -> if (item is DesignTitleTextBean) depositMoneyOwner =
                        data1.depositMoneyOwner else depositMoneyOwner = item.valueContent
                    "remark" -> remark = item.valueContent
                    "carKind" -> if (item is DesignTitleTextBean) carKind =
                        data1.carKind else carKind = item.valueContent
                    "carUserName" -> carUserName = item.valueContent
                    "cardNo" -> cardNo = item.valueContent
                    "telephone" -> telephone = item.valueContent
                }
            }
        }
        // A null, blank or non-numeric original price becomes 0.0 and is blocked here along with
        // real zero and negative prices, which also keeps the division below from dividing by
        // zero.
        val tempPrice = (data1.originalPrice ?: "").toDoubleOrNull() ?: 0.0
        if (tempPrice <= 0) {
            ZXDialogUtil.showInfoDialog(
                this, "提示!", "当前原始保留价小于等于0，请确认原始保留价",
                { di, _ -> di.dismiss() }, false
            )
            return
        }
        // A blank correction price counts as "0.0", so leaving it empty gives a rate of 0 and
        // submits without the extra prompt.
        val xzPrice = bean.xzPrice.let {
            if (it.isNullOrBlank()) "0.0" else it
        }
        // rate is the correction price divided by the original price, kept to three decimals with
        // HALF_UP. For example, 1500 / 10000 gives 0.150 and 1510 / 10000 gives 0.151.
        val rate =
            (xzPrice.toBigDecimalOrNull() ?: run {
                "请输入正确的修正价".show()
                // A correction price that BigDecimal cannot parse shows a toast and leaves
                // submitData without sending anything.
                return
            })
                .divide(tempPrice.toBigDecimal(), 3, RoundingMode.HALF_UP)
                .toDouble()
        // Only a ratio strictly above 0.15 asks for confirmation: 0.150 submits directly and 0.151
        // prompts. A negative correction, such as -2000 on 10000 (-0.2), never prompts.
        if (rate > 0.15) {
            ZXDialogUtil.showYesNoDialog(
                this, "提示！", "当前修正价比例大于等于原始保留价的百分之十五,确认操作请点击确认。",
                "确认", "取消", { di, _ ->
                    vm.addAccredit(bean, FLAG_SUBMIT)
                    // The request is sent before the dialog is dismissed; choosing cancel only
                    // closes the dialog and leaves the form as it is.
                    di.dismiss()
                }, { di, _ -> di.dismiss() }, false
            )
        } else {
            vm.addAccredit(bean, FLAG_SUBMIT)
        }
    }

    /**
     * Handles row taps by key; keys that are not listed here do nothing.
     */
    override fun onViewClick(position: Int) {
        when (val item = contentList[position]) {
            is DesignBaseBean -> when (item.key) {
                "carKind" -> CommonSingleSelectDialog.newInstance(
                    "请选择车辆所属",
                    AuctionAssistantReceipts.CAR_KIND_TEXT
                ).apply {
                    // The selected id and name are written into the spinner, then the owner rows
                    // are rebuilt. Id "1" inserts a name row and an ID card row right after the
                    // spinner, "2" inserts one company name row, and any other id inserts none.
                    // Both prefill from the loaded response.
                    mSelectBack = {
                        (item as DesignSpinnerBean).value = it.id
                        item.valueText = it.name
                        removeItemsByKeys("carUserName", "cardNo")
                        if (it.id == "1") {
                            // In the editable layout the owner rows come after the carKind
                            // spinner, so removing them first leaves position pointing at the
                            // spinner and position + 1 is just below it.
                            addContent(
                                position + 1,
                                DesignTitleEditBean("车主姓名", "carUserName", mResponse.carUserName)
                            )
                            addContent(
                                position + 2,
                                DesignTitleEditBean(
                                    "车主身份证号码",
                                    "cardNo",
                                    mResponse.cardNo,
                                    inputType = 8
                                )
                            )
                        } else if (it.id == "2") {
                            addContent(
                                position + 1,
                                DesignTitleEditBean("公司名称", "carUserName", mResponse.carUserName)
                            )
                        }
                        notifyDataChanged()
                    }
                }.show(supportFragmentManager, "carKindDialog")
                "depositMoneyOwner" -> CommonSingleSelectDialog.newInstance(
                    "请选择车主过户押金收款方", mPayment
                ).apply {
                    // Choosing a payee changes only this row, so only that position is redrawn.
                    mSelectBack = {
                        (item as DesignSpinnerBean).value = it.id
                        item.valueText = it.name
                        notifyDataChanged(position)
                    }
                }.show(supportFragmentManager, "depositMoneyDialog")
                "firstMoneyOwner" -> CommonSingleSelectDialog.newInstance(
                    "请选择首付款收款方", mPayment
                ).apply {
                    // Same handling as the deposit payee row, stored under the first-payment payee
                    // key.
                    mSelectBack = {
                        (item as DesignSpinnerBean).value = it.id
                        item.valueText = it.name
                        notifyDataChanged(position)
                    }
                }.show(supportFragmentManager, "firstMoneyDialog")
                "checkContract" -> {
                    // The row's value is the contractId set in showEdit; the URL comes back
                    // through the TransactionConfirmationUrlResponse observer, which opens a web
                    // view or reports a missing address.
                    vm.preview(item.valueContent ?: "")
                }
            }
        }
    }

    /**
     * Each load clears and rebuilds all rows, so nothing typed since the last load is kept.
     */
    private fun showContent(data: AppletAccreditResponse) {
        clearContentList()
        mResponse = data
        // Statuses "1", "2", "4", "5" and "10" get the read-only layout and the void action; any
        // other status, including a null one, gets the editable layout with no void action.
        if (data.contractStatus == "1" || data.contractStatus == "2" || data.contractStatus == "4" || data.contractStatus == "5" || data.contractStatus == "10") {
            settingToolbarCancel(true)
            showEdit(data)
        } else {
            settingToolbarCancel(false)
            addAccredit(data)
        }
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * Editable layout: carKind, the payees and the amounts are inputs, and the owner rows depend
     * on carKind ("1" gives name and ID card, "2" gives company name, anything else gives no owner
     * rows).
     */
    private fun addAccredit(data: AppletAccreditResponse) {
        addContent(
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), key = "carNo", value = data.carNo.notModifyContentSpan()),
            DesignNoteBean(
                "请确保车牌号正确，如车牌号错误可转至派车单进行修改，电子合同发送后，车牌号不可修改。",
                key = "carNoNote"
            ),
            DesignSpinnerBean(
                "车辆所属", "carKind", data.carKind ?: "", LocalDataAbnormalUtil.dataAbnormal(
                    AuctionAssistantReceipts.CAR_KIND_TEXT, data.carKind
                )
            )
        )
        // The owner rows are added right after the carKind spinner, which the carKind picker
        // relies on when it reinserts them at position + 1 and position + 2.
        if (data.carKind == "1") addContent(
            DesignTitleEditBean("车主姓名", "carUserName", data.carUserName),
            DesignTitleEditBean("车主身份证号码", "cardNo", data.cardNo, inputType = 8)
        )
        else if (data.carKind == "2") addContent(
            DesignTitleEditBean("公司名称", "carUserName", data.carUserName)
        )
        // The keys on these rows are the ones submitData and onClickRightBtn look up, so renaming
        // a key here breaks the mapping to the request.
        addContent(
            DesignTitleEditBean("授权手机号", "telephone", data.telephone, inputType = 2),
            DesignTitleTextBean("保留价金额".notModifyTitleSpan(), key = "originalPrice", value = data.originalPrice.notModifyContentSpan()),
            DesignTitleEditBean("修正价", "xzPrice", data.xzPrice, inputType = 3),
            DesignNoteBean(
                "如有修正价，请备注修正原因，涨价填写正数，降价填写负数，例如降价2000，填写-2000",
                key = "xzPriceNote"
            ),
            DesignTitleEditBean("首付款支付金额", "firstMoney", data.firstMoney, inputType = 3),
            DesignSpinnerBean(
                "首付款款项收款方",
                "firstMoneyOwner",
                data.firstMoneyOwner,
                LocalDataAbnormalUtil.dataAbnormal(mPayment, data.firstMoneyOwner)
            ),
            DesignTitleEditBean(
                "车主过户押金金额",
                "depositMoney",
                data.depositMoney,
                inputType = 3
            ),
            DesignSpinnerBean(
                "车主过户押金款项收款方",
                "depositMoneyOwner",
                data.depositMoneyOwner,
                LocalDataAbnormalUtil.dataAbnormal(
                    mPayment, data.depositMoneyOwner
                )
            ),
            DesignTitleEditMultiLineBean(
                "备注(修正价产生的原因，相关时效约定等)",
                "remark",
                data.remark
            )
        )
        // Only the editable layout sets the bottom action; showEdit does not call
        // settingBottomAction.
        settingBottomAction(
            ReceiptsEditBottomConfig(2)
        )
    }

    /**
     * Read-only layout: every field is a text row except the authorised phone number, which stays
     * editable, and a contract row that opens the preview.
     */
    private fun showEdit(data: AppletAccreditResponse) {
        addContent(
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), key = "carNo", value = data.carNo.notModifyContentSpan()),
            DesignNoteBean(
                "请确保车牌号正确，如车牌号错误可转至派车单进行修改，电子合同发送后，车牌号不可修改。",
                key = "carNoNote"
            ),
            DesignTitleTextBean(
                "车辆所属".notModifyTitleSpan(),
                key = "carKind",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    AuctionAssistantReceipts.CAR_KIND_TEXT,
                    data.carKind
                ).notModifyContentSpan()
            )
        )
        // Same owner-row rule as the editable layout, but shown as text, so carKind cannot be
        // changed here.
        if (data.carKind == "1") addContent(
            DesignTitleTextBean(
                "车主姓名".notModifyTitleSpan(),
                key = "carUserName",
                value = data.carUserName.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "车主身份证号码".notModifyTitleSpan(),
                key = "cardNo",
                value = data.cardNo.notModifyContentSpan()
            )
        ) else if (data.carKind == "2") addContent(
            DesignTitleTextBean("公司名称".notModifyTitleSpan(), key = "carUserName", value = data.carUserName.notModifyContentSpan())
        )
        // The status row and the contract link row appear only in this layout; the link row stores
        // contractId as its value for onViewClick to use.
        addContent(
            DesignTitleEditBean("授权手机号", "telephone", data.telephone, inputType = 2),
            DesignTitleTextBean("保留价金额".notModifyTitleSpan(), key = "originalPrice", value = data.originalPrice.notModifyContentSpan()),
            DesignTitleTextBean(
                "修正价".notModifyTitleSpan(),
                key = "xzPrice",
                value = data.xzPrice.notModifyContentSpan()
            ),
            DesignNoteBean(
                "如有修正价，请备注修正原因，涨价填写正数，降价填写负数，例如降价2000，填写-2000",
                key = "xzPriceNote"
            ),
            DesignTitleTextBean(
                "首付款支付金额".notModifyTitleSpan(),
                key = "firstMoney",
                value = data.firstMoney.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "首付款款项收款方".notModifyTitleSpan(),
                key = "firstMoneyOwner",
                value = LocalDataAbnormalUtil.dataAbnormal(mPayment, data.firstMoneyOwner).notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "车主过户押金金额".notModifyTitleSpan(),
                key = "depositMoney",
                value = data.depositMoney.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "车主过户押金款项收款方".notModifyTitleSpan(),
                key = "depositMoneyOwner",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    mPayment,
                    data.depositMoneyOwner
                ).notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "备注(修正价产生的原因，相关时效约定等)".notModifyTitleSpan(),
                key = "remark",
                value = data.remark.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "委托拍卖协议状态".notModifyTitleSpan(),
                key = "contractStatus",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    AuctionAssistantReceipts.CONTRACT_STATUS_TEXT, data.contractStatus
                ).notModifyContentSpan()
            ),
            DesignSpinnerBean(
                "委托拍卖协议",
                key = "checkContract",
                value = data.contractId,
                valueText = spannable {
                    // Draws the "去查看" (view) link text in the app's R.color.color_ff6600 color so
                    // the row reads as a tappable action.
                    color(
                        "去查看",
                        ContextCompat.getColor(this@AppletAccreditActivity, R.color.color_ff6600)
                    )
                },
                isMust = false,
                isShowArrow = false
            )
        )
    }

    /**
     * Shows the void action only in read-only mode; otherwise the toolbar's right text is hidden.
     */
    private fun settingToolbarCancel(isCancel: Boolean) {
        if (isCancel) {
            binding.interiorToolBar.setRightText("作废")
            binding.interiorToolBar.setOnRightTextClick { cancelReceipts() }
        } else {
            binding.interiorToolBar.setRightGone()
        }
    }

    /**
     * Asks for confirmation before voiding; only the confirm button sends the request, tagged
     * FLAG_CANCEL so its result reaches the observer that reloads the form.
     */
    private fun cancelReceipts() {
        ZXDialogUtil.showYesNoDialog(this,
            "作废", "是否要作废此委托拍卖协议？",
            "作废", "取消", { di, _ ->
                di.dismiss()
                // The void request identifies the agreement by pre id alone.
                vm.cancelContract(mPreId, FLAG_CANCEL)
            },
            { di, _ -> di.dismiss() })
    }
}
