/*
 * Drives the 人保 evaluation quote screen: it reads the action type and record id from the intent,
 * then loads either a read-only finished detail (type 3) or an editable form built from the offer
 * response. Each ViewModel call carries a flag, and the matching observer in addSubscriptions
 * handles its result, so a request and its handler are tied only by that constant. mResponse is
 * set when the form is built and is read later by the submit and click handlers. Submitting
 * collects values by item key, validates them, shows up to two confirmation dialogs in a fixed
 * order, saves, and then sends the offer, shows a result popup or closes.
 */
package com.melleria.interior.mvvm.channelBusiness.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import com.itxca.spannablex.spannable
import com.melleria.basics.ktx.show
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.basics.maintenance.activity.MaintenanceCheckNoPreIdActivity
import com.melleria.interior.mvvm.channelBusiness.mode.request.PeopleInsuranceOfferRequest
import com.melleria.interior.mvvm.channelBusiness.mode.response.PeopleInsuranceFinishResponse
import com.melleria.interior.mvvm.channelBusiness.mode.response.PeopleInsuranceOfferResponse
import com.melleria.interior.mvvm.channelBusiness.viewModel.PeopleInsuranceOfferViewModel
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBannerBean
import com.melleria.interior.mvvm.common.bean.DesignBannerShowType
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.util.ChannelBusinessOfferReceipts
import com.zx.zxutils.util.ZXDialogUtil
import com.zx.zxutils.util.ZXTimeUtil

/**
 * 人保评估报价
 */
class PeopleInsuranceOfferActivity : DesignReceiptsActivity<PeopleInsuranceOfferViewModel>() {

    /**
     * Each flag routes one ViewModel result to its own observer, so a new request needs a new
     * distinct value here and a matching observe call.
     */
    companion object {
        private const val INTENT_RECEIPTS_ID = "receiptsId"

        /**
         * FLAG_INIT and FLAG_DIALOG both request vm.initData with the same id; only the flag
         * decides whether the result builds the form or shows the post-save popup.
         */
        private const val FLAG_INIT = 11

        private const val FLAG_SAVE = 1

        private const val FLAG_OFFER = 2

        /**
         * 保存后第二次弹框提示数据
         */
        private const val FLAG_DIALOG = 12

        /**
         * type 1 adds a quote, 2 modifies one, and 3 shows the finished detail.
         */
        fun newInstance(activity: FragmentActivity, receiptsId: String?, type: Int = 1) =
            Intent(activity, PeopleInsuranceOfferActivity::class.java).run {
                // The id may be null; initData turns a missing id into an empty string.
                putExtra(INTENT_RECEIPTS_ID, receiptsId)
                // The literal "actionType" key must match the one read in initData, where a
                // missing extra falls back to 3, the view-only mode.
                putExtra("actionType", type)
            }
    }

    // 详情
    private lateinit var mResponse: PeopleInsuranceOfferResponse

    /**
     * 操作类型 1：添加 2：修改 3：查看
     */
    private var mType: Int = 3

    /**
     * 接口地址上送的id值
     */
    private var mReceiptsId: String = ""

    /**
     * 开始时间
     */
    private var mOpenDateTime: String = ""

    /**
     * 报价金额
     */
    private var quoteMoney: String? = ""

    /**
     * A new ViewModel instance is returned on each call; the base class holds it as vm.
     */
    override fun getViewModel(): PeopleInsuranceOfferViewModel {
        return PeopleInsuranceOfferViewModel()
    }

    /**
     * mOpenDateTime is captured once when the screen opens and is sent unchanged as openDateTime
     * on every save from this screen.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mOpenDateTime = ZXTimeUtil.getCurrentTime()
        mType = this.intent.getIntExtra("actionType", 3)
        mReceiptsId = this.intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        // The fields are assigned before delegating to the base class, so whatever the base class
        // does from here already sees mType and mReceiptsId.
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // This observer has no flag and receives the result of vm.getDetail, which is only
        // requested in view mode; a null data payload still renders the detail from an empty
        // response instead of failing.
        observe<PeopleInsuranceFinishResponse>(success = { showDetail(it.data ?: PeopleInsuranceFinishResponse()) },
            fail = { showStatusError(it.msg) })
        // 基础信息
        observe<PeopleInsuranceOfferResponse>(FLAG_INIT,
            success = { showContent(it.data ?: PeopleInsuranceOfferResponse()) },
            fail = { showStatusError(it.msg) })
        // 保存后的弹框数据
        observe<PeopleInsuranceOfferResponse>(FLAG_DIALOG,
            success = {
                dissLoadingDialog()
                val data = it.data ?: PeopleInsuranceOfferResponse()
                //是否存在报价
                if (data.isHaveQuote) {
                    // A null accident level or repair price is shown as "--"; for example
                    // accidentLevel1 "2" with the rest null gives 前方2级、后方--级、侧方--级、水淹--级.
                    val message = spannable {
                        text(
                            "事故等级:" +
                                    "前方${data.accidentLevel1 ?: "--"}级、" +
                                    "后方${data.accidentLevel2 ?: "--"}级、" +
                                    "侧方${data.accidentLevel3 ?: "--"}级、" +
                                    "水淹${data.accidentLevel4 ?: "--"}级"
                        )
                        newline()
                        text("修复车价:${data.repairPrice ?: "--"}")
                    }
                    // Dismissing the popup also closes the screen, so the popup is the last thing
                    // a 保全 user sees after saving.
                    ZXDialogUtil.showInfoDialog(this@PeopleInsuranceOfferActivity,
                        "评估报价查看",
                        message) { dialog, _ ->
                        dialog.dismiss()
                        killMyself()
                    }
                } else {
                    // Without a quote there is nothing to show, so the screen closes at once.
                    killMyself()
                }
            },
            fail = {
                dissLoadingDialog()
                it.msg?.show()
            },
            loading = { showLoadingDialog("更新数据") })
        // 保存报价
        observe<String>(FLAG_SAVE,
            success = {
                "保存成功".show()
                // A screen whose quote is to be sent goes on to send the saved amount under the
                // enquiry number; the FLAG_OFFER observer closes it.
                if (mResponse.isSendQuote && quoteMoney?.isNotEmpty() == true) {
                    // The offer result arrives at the FLAG_OFFER observer, which closes the
                    // screen; quoteMoney holds only the manual amount, so a save with only an
                    // automatic quote never reaches this call.
                    vm.offer(mResponse.bbaNo, quoteMoney, FLAG_OFFER)
                } else {
                    // 保全 users re-fetch the record under FLAG_DIALOG so the popup shows the
                    // accident levels and repair price after the save; everyone else simply
                    // leaves.
                    if (mResponse.isPreservePerson) {
                        vm.initData(mReceiptsId, FLAG_DIALOG)
                    } else {
                        killMyself()
                    }
                }
                dissLoadingDialog()
            },
            fail = {
                it.msg?.show()
                dissLoadingDialog()
            },
            loading = { showLoadingDialog("正在保存报价信息") })
        // 报价
        observe<String>(FLAG_OFFER,
            success = {
                "报价成功".show()
                dissLoadingDialog()
                killMyself()
            },
            fail = {
                it.msg?.show()
                dissLoadingDialog()
            },
            loading = { showLoadingDialog("正在报价") })
    }

    /**
     * Type 3 uses the finished-detail request and the flag-less observer; every other type loads
     * the editable form through FLAG_INIT.
     */
    override fun onLoadData() {
        if (mType == 3) {
            vm.getDetail(mReceiptsId)
        } else {
            vm.initData(mReceiptsId, FLAG_INIT)
        }
    }

    /**
     * Any type other than 1 or 2, including an unexpected value, gets the view title.
     */
    override fun getTitleText(): String {
        return when (mType) {
            1 -> "报价添加"
            2 -> "报价修改"
            else -> "查看"
        }
    }

    /**
     * Submit path: build a request from the loaded response, overlay the values of the form items
     * by key, validate, then hand off to the dialog chain in showNoteOne, which ends in
     * vm.saveOffer.
     */
    override fun onClickRightBtn() {
        if (!isCanSubmit()) {
            return
        }
        // Identity fields come from mResponse, so this relies on showContent having run and stored
        // the response.
        val request = PeopleInsuranceOfferRequest().apply {
            id = mResponse.id
            sysUserId = LoginResponse.getUserId()
            enquiryNo = mResponse.bbaNo
            openDateTime = mOpenDateTime
            elvCarFlag = mResponse.elvCarFlag
        }
        // Items are matched by their key string, so a key renamed in showPingGuOfferInfo or
        // showBaoQuOfferInfo must be renamed here too or its value is silently not sent.
        for (item in contentList) {
            if (item !is DesignBaseBean) continue
            when (item.key) {
                "groupRepairPrice" -> request.groupRepairPrice = item.valueContent
                "zdprice" -> request.zdmoney = item.valueContent
                "secondCarPrice" -> {
                    // The same key is built as plain text when a 保全 record already has a quote and
                    // as a selectable item otherwise; the text form sends the price from the
                    // response, the selectable form sends the value picked in
                    // SecondCarPriceActivity.
                    if (item is DesignTitleTextBean) {
                        // 不可选择时取详情中的二手车价格
                        request.car300 = mResponse.car300
                    } else if (item is DesignSpinnerBean) {
                        // 取选择的二手车价格
                        request.car300 = item.valueContent
                    }
                }

                "brandNew" -> {
                    // Both form builders create brandNew as DesignTitleTextBean; its tag holds the
                    // model id, which onResultCallBack may replace, and an absent tag is sent as
                    // an empty string.
                    item as DesignTitleTextBean
                    request.brandNew = item.valueContent
                    request.brandNewId = item.tag?.toString() ?: ""
                }

                "money" -> request.money = item.valueContent
                "finalFlag" -> request.finalFlag = item.valueContent
                "isBussinessCar" -> request.isBussinessCar = item.valueContent
                "elvRemark" -> request.elvRemark = item.valueContent
                "nevFlag" -> request.nevFlag = item.valueContent
            }
        }
        //报价金额和自动报价至少填写一项
        if (request.money.isNullOrEmpty() && request.zdmoney.isNullOrEmpty()) {
            "请输入报价金额或者自动报价内容".show()
            // Either the manual amount or the automatic quote is enough; only when both are null
            // or empty does submission stop.
            return
        }
        //修复车价必填
        if (request.groupRepairPrice.isNullOrEmpty()) {
            "请输入修复车价".show()
            // An empty repair price stops here before the numeric check below.
            return
        }
        // A value that is not a whole number counts as 0 and is rejected; "0" and "12.5" both
        // fail, "1" passes.
        if ((request.groupRepairPrice?.toIntOrNull() ?: 0) < 1) {
            "修复车价必须大于0".show()
            return
        }
        // Kept so the FLAG_SAVE observer can decide whether to send the offer after saving.
        quoteMoney = request.money
        // True when either amount is at least the second-hand price; unparsable values count as 0,
        // so with no second-hand price 0 >= 0 always holds and the first warning always appears.
        // Example: zdmoney "5000" and car300 "4800" give true.
        val isShowNoteOne =
            (request.money?.toIntOrNull()
                ?: 0) >= (request.car300?.toIntOrNull() ?: 0) || (request.zdmoney?.toIntOrNull()
                ?: 0) >= (request.car300?.toIntOrNull() ?: 0)
        // A missing or unparsable historyPrice becomes Int.MAX_VALUE, so nothing can exceed it and
        // the second warning is skipped; with historyPrice "3000" a money of "3500" triggers it.
        val isShowNoteTwo =
            ((request.money?.toIntOrNull() ?: 0) > (mResponse.historyPrice?.toIntOrNull()
                ?: Int.MAX_VALUE) || (request.zdmoney?.toIntOrNull()
                ?: 0) > (mResponse.historyPrice?.toIntOrNull() ?: Int.MAX_VALUE))
        // Both flags are worked out before any dialog opens, so the second warning depends only on
        // the values at submit time.
        showNoteOne(isShowNoteOne, isShowNoteTwo, request)
    }

    /**
     * Confirming the first warning moves on to the second check; cancelling only dismisses the
     * dialog, so nothing is saved and the user stays on the form.
     */
    private fun showNoteOne(
        isShowNoteOne: Boolean,
        isShowNoteTwo: Boolean,
        request: PeopleInsuranceOfferRequest
    ) {
        if (isShowNoteOne) {
            ZXDialogUtil.showYesNoDialog(this@PeopleInsuranceOfferActivity,
                "提示!",
                "您输入的报价金额或自动报价金额高于或等于二手车金额，是否继续？",
                "确认",
                "取消",
                { dialog, which ->
                    dialog.dismiss()
                    showNoteTwo(isShowNoteTwo, request)
                },
                { dialog, which ->
                    dialog.dismiss()
                },
                false)
        } else {
            showNoteTwo(isShowNoteTwo, request)
        }
    }

    /**
     * Last step before saving: confirming or having no warning both call vm.saveOffer with the
     * same request, whose result goes to the FLAG_SAVE observer.
     */
    private fun showNoteTwo(isShowNoteTwo: Boolean, request: PeopleInsuranceOfferRequest) {
        if (isShowNoteTwo) {
            ZXDialogUtil.showYesNoDialog(this@PeopleInsuranceOfferActivity,
                "提示!",
                "您的报价已高于历史近半年拍卖最高价，请谨慎报价。",
                "确认",
                "取消",
                { dialog, which ->
                    dialog.dismiss()
                    vm.saveOffer(request, FLAG_SAVE)
                },
                { dialog, which ->
                    dialog.dismiss()
                },
                false)
        } else {
            vm.saveOffer(request, FLAG_SAVE)
        }
    }

    /**
     * Handles the result of SecondCarPriceActivity: the chosen price and the car model with its id.
     */
    override fun onResultCallBack(result: ActivityResult?) {
        // A null result leaves the form unchanged; otherwise the price and the car model are both
        // updated from the same returned intent.
        if (result != null) {
            // The bounds check skips the update when the key's index falls outside the list.
            val secondCarPrice = getItemIndex("secondCarPrice")
            if (secondCarPrice >= 0 && secondCarPrice < contentList.size) {
                val item = contentList[secondCarPrice] as DesignSpinnerBean
                // The returned price is both the submitted value and the visible text, so submit
                // sends exactly what is shown.
                item.value = result.data?.getStringExtra("price")
                item.valueText = result.data?.getStringExtra("price")
                notifyDataChanged(secondCarPrice)
            }

            val brandNew = getItemIndex("brandNew")
            if (brandNew >= 0 && brandNew < contentList.size) {
                val item = contentList[brandNew] as DesignTitleTextBean
                // The model name keeps the not-modifiable style, and its id goes into tag, where
                // onClickRightBtn reads it as brandNewId.
                item.value = result.data?.getStringExtra("brandNo").notModifyContentSpan()
                item.tag = result.data?.getStringExtra("brandNoId")
                notifyDataChanged(brandNew)
            }
        }
    }

    /**
     * Clicks are dispatched by item key; keys not listed here, such as the read-only text rows, do
     * nothing.
     */
    override fun onViewClick(position: Int) {
        val item = contentList[position]
        if (item is DesignBaseBean) {
            when (item.key) {
                // 简洁版历史报告
                "conciseReport" -> launchActivity(
                    MaintenanceCheckNoPreIdActivity.newInstance(
                        this@PeopleInsuranceOfferActivity,
                        mResponse.vin,
                        mResponse.id,
                        "3",
                        "2"
                    )
                )

                // 其他报价
                "otherOffer" -> launchActivity(
                    OtherOfferListActivity.newInstance(
                        this@PeopleInsuranceOfferActivity,
                        mResponse.id,
                        "3",
                        1
                    )
                )

                // 二手车报价
                "secondCarPrice" -> startResultActivity(
                    SecondCarPriceActivity.newInstance(
                        this@PeopleInsuranceOfferActivity,
                        mResponse.recordDate,
                        mResponse.bbaNo,
                        mResponse.id,
                    )
                )

                // 车况报告
                "maintenance" -> launchActivity(
                    MaintenanceCheckNoPreIdActivity.newInstance(
                        this@PeopleInsuranceOfferActivity,
                        mResponse.vin,
                        mResponse.id,
                        "3",
                        "1"
                    )
                )

                // 是否最终报价
                "finalFlag" -> {
                    // The options come from ChannelBusinessOfferReceipts.STATUS_FINAL_FLAG_TEXT.
                    val dialog =
                        CommonSingleSelectDialog.newInstance(
                            "请选择是否最终报价",
                            ChannelBusinessOfferReceipts.STATUS_FINAL_FLAG_TEXT
                        )
                    // The chosen id becomes the item's value, which is what submit sends as
                    // finalFlag, while the name is only the displayed text.
                    dialog.mSelectBack = {
                        item as DesignSpinnerBean
                        item.value = it.id
                        item.valueText = it.name
                        notifyDataChanged(position)
                    }
                    // Each selection dialog uses its own tag, so the three selectors here do not
                    // share one tag.
                    dialog.show(supportFragmentManager, "finalFlagDialog")
                }

                // 售后报价
                "preserveOffer" -> launchActivity(
                    OtherOfferListActivity.newInstance(
                        this@PeopleInsuranceOfferActivity,
                        mResponse.id,
                        "3",
                        2
                    )
                )

                // 是否为商用车
                "isBussinessCar" -> {
                    // Same pattern as finalFlag, with options from COMMERCIAL_VEHICLE_TEXT; the
                    // picked id is sent as isBussinessCar.
                    val dialog =
                        CommonSingleSelectDialog.newInstance(
                            "请选择是否商用车",
                            ChannelBusinessOfferReceipts.COMMERCIAL_VEHICLE_TEXT
                        )
                    // Writes into the clicked item and redraws only that position.
                    dialog.mSelectBack = {
                        item as DesignSpinnerBean
                        item.value = it.id
                        item.valueText = it.name
                        notifyDataChanged(position)
                    }
                    // Shown under a tag distinct from the other selection dialogs.
                    dialog.show(supportFragmentManager, "isBussinessCarDialog")
                }

                "nevFlag" -> {
                    // Same pattern again, with options from NEW_ENERGY_TEXT; the picked id is sent
                    // as nevFlag.
                    val dialog =
                        CommonSingleSelectDialog.newInstance(
                            "请选择是否新能源",
                            ChannelBusinessOfferReceipts.NEW_ENERGY_TEXT
                        )
                    // Writes into the clicked item and redraws only that position.
                    dialog.mSelectBack = {
                        item as DesignSpinnerBean
                        item.value = it.id
                        item.valueText = it.name
                        notifyDataChanged(position)
                    }
                    // Shown under its own tag, like the other selectors.
                    dialog.show(supportFragmentManager, "nevFlagDialog")
                }
            }
        }
    }

    /**
     * 显示内容
     */
    private fun showContent(response: PeopleInsuranceOfferResponse) {
        // The response is stored before the early return below, so later clicks and submits always
        // have it; the banner is added even when the form is then blocked.
        mResponse = response
        addContent(
            DesignBannerBean(
                response.carImgs ?: arrayListOf(),
                "banner",
                showType = DesignBannerShowType.GRID
            )
        )
        // A final quote that this user may not change blocks the form.
        if (!response.isShowFinalPrice && response.finalFlag == "1") {
            // Closing this dialog closes the screen, so a user who may not set final prices never
            // edits a record already marked final.
            ZXDialogUtil.showInfoDialog(this@PeopleInsuranceOfferActivity,
                "提示!",
                "此车已设置最终报价",
                { dialog, which ->
                    dialog.dismiss()
                    killMyself()
                },
                false)
            // Returning here skips the field list, notifyDataChanged and the bottom action,
            // leaving nothing to submit.
            return
        }
        // Only types 1 and 2 get the form fields; any other type reaching here shows only the
        // banner.
        when (mType) {
            1, 2 -> {
                // These header rows are read-only text with no click handling in onViewClick.
                addContent(
                    DesignTitleTextBean(
                        "询价编号".notModifyTitleSpan(),
                        "bbaNo",
                        response.bbaNo.notModifyContentSpan()
                    ),
                    DesignTitleTextBean(
                        "报案号".notModifyTitleSpan(),
                        "registNo",
                        response.registNo.notModifyContentSpan()
                    ),
                    DesignTitleTextBean(
                        "车辆型号".notModifyTitleSpan(),
                        "vehkindName",
                        response.vehkindName.notModifyContentSpan()
                    ),
                    DesignTitleTextBean(
                        "所在地".notModifyTitleSpan(),
                        "carStopProvinceName",
                        response.carStopProvinceName.notModifyContentSpan()
                    ),
                    DesignTitleTextBean(
                        "车架号".notModifyTitleSpan(),
                        "vin",
                        response.vin.notModifyContentSpan()
                    ),
                    DesignTitleTextBean(
                        "车牌".notModifyTitleSpan(),
                        "carNo",
                        response.carNo.notModifyContentSpan()
                    ),
                    DesignTitleTextBean(
                        "登记日期".notModifyTitleSpan(),
                        "recordDate",
                        response.recordDate.notModifyContentSpan()
                    ),
                    DesignTitleTextBean(
                        "报案日期".notModifyTitleSpan(),
                        "registDate",
                        response.registDate.notModifyContentSpan()
                    ),
                    DesignTitleTextBean(
                        "询价日期".notModifyTitleSpan(),
                        "auctionStartTime",
                        response.auctionStartTime.notModifyContentSpan()
                    ),
                    DesignTitleTextBean(
                        "逾期日期".notModifyTitleSpan(),
                        "auctionEndTime",
                        response.auctionEndTime.notModifyContentSpan()
                    ),
                    DesignTitleTextBean(
                        "备注信息".notModifyTitleSpan(),
                        "remark",
                        response.remark.notModifyContentSpan(),
                        marginTop = 10F
                    )
                )
                // 保全 users get the form that requires the automatic quote; everyone else gets the
                // evaluation form with both amount fields.
                if (response.isPreservePerson) {
                    showBaoQuOfferInfo(response)
                } else {
                    showPingGuOfferInfo(response)
                }
            }
        }
        // One full refresh after all items are added, then the content view and bottom action
        // appear.
        notifyDataChanged()
        showStatusContent()
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * 评估: manual quote and automatic quote, either may carry the offer.
     */
    private fun showPingGuOfferInfo(response: PeopleInsuranceOfferResponse) {
        // The remark, the scrap mark and the two selectors come first and are filled from the
        // response, so editing an existing quote starts from its saved choices.
        addContent(
            DesignTitleEditMultiLineBean(
                "公司报价备注",
                "elvRemark",
                response.elvRemarkText
            ),
            DesignTitleTextBean(
                "标记报废车",
                "elvCarFlag",
                response.elvCarFlagText
            ),
            DesignSpinnerBean(
                "是否商用车",
                "isBussinessCar",
                response.isBussinessCar,
                response.isBusinessText
            ),
            DesignSpinnerBean(
                "是否新能源",
                "nevFlag",
                response.nevFlag,
                response.nevFlagText
            ),
        )
        // The final-price selector appears only for users allowed to set it; without it submit
        // sends no finalFlag value.
        if (response.isShowFinalPrice) {
            addContent(
                DesignSpinnerBean(
                    "标记最终报价",
                    "finalFlag",
                    response.finalFlag,
                    response.finalFlagText
                )
            )
        }
        // The two report rows carry the VIN as value and "查看" as text; tapping them opens
        // MaintenanceCheckNoPreIdActivity, and their keys are not read by submit.
        addContent(
            DesignSpinnerBean(
                "柠檬查",
                "maintenance",
                response.vin,
                "查看",
                10F,
                false
            ),
            DesignSpinnerBean(
                "简洁版历史报告",
                "conciseReport",
                response.vin,
                "查看",
                0F,
                false
            ),
            DesignSpinnerBean(
                "二手车价格",
                "secondCarPrice",
                response.car300,
                response.car300,
                0F,
                false
            ),
            DesignTitleTextBean(
                "车型".notModifyTitleSpan(),
                "brandNew",
                response.brandNew.notModifyContentSpan(),
                tag = response.brandNewId
            ),
            DesignTitleEditBean(
                "修复车价",
                "groupRepairPrice",
                response.groupRepairPrice,
                null,
                0F,
                true,
                false,
                4,
                0,
                true
            )
        )
        // The other-offers link is added only when the response allows viewing quotation records.
        if (response.isCheckQuotationRecord) {
            addContent(
                DesignSpinnerBean("其他报价", "otherOffer", "", "点击查看", 0F, false)
            )
        }
        // The after-sales link is always present in this form.
        addContent(
            DesignSpinnerBean("售后报价", "preserveOffer", "", "点击查看", 0F, false)
        )
        // 手动填写的报价放最后
        addContent(
            DesignTitleEditBean(
                "报价金额", "money", "", null, 10F, false, false, 4
            ),
            DesignTitleEditBean(
                "自动报价", "zdprice", "", null, 0F, false, false, 4
            )
        )
    }

    /**
     * 保全: only the automatic quote, which is then required.
     */
    private fun showBaoQuOfferInfo(response: PeopleInsuranceOfferResponse) {
        // Same opening rows as the evaluation form, in the same order, so the keys read by submit
        // match in both layouts.
        addContent(
            DesignTitleEditMultiLineBean(
                "公司报价备注",
                "elvRemark",
                response.elvRemarkText
            ),
            DesignTitleTextBean(
                "标记报废车",
                "elvCarFlag",
                response.elvCarFlagText
            ),
            DesignSpinnerBean(
                "是否商用车",
                "isBussinessCar",
                response.isBussinessCar,
                response.isBusinessText
            ),
            DesignSpinnerBean(
                "是否新能源",
                "nevFlag",
                response.nevFlag,
                response.nevFlagText
            ),
        )
        // As in the evaluation form, the final-price selector depends on isShowFinalPrice.
        if (response.isShowFinalPrice) {
            addContent(
                DesignSpinnerBean(
                    "标记最终报价",
                    "finalFlag",
                    response.finalFlag,
                    response.finalFlagText
                )
            )
        }
        // The two report links, without the other-offers link of the evaluation form.
        addContent(
            DesignSpinnerBean(
                "柠檬查",
                "maintenance",
                response.vin,
                "查看",
                10F,
                false
            ),
            DesignSpinnerBean(
                "简洁版历史报告",
                "conciseReport",
                response.vin,
                "查看",
                0F,
                false
            ),
        )
        // With an existing quote the second-hand price is plain text and cannot be changed here.
        if (response.isHaveQuote) {
            // As plain text the price has no click handler, so SecondCarPriceActivity cannot be
            // opened and submit sends mResponse.car300.
            addContent(
                DesignTitleTextBean(
                    "二手车价格",
                    "secondCarPrice",
                    response.car300
                )
            )
        } else {
            // As a selectable item it opens SecondCarPriceActivity, and submit sends whatever
            // price came back.
            addContent(
                DesignSpinnerBean(
                    "二手车价格",
                    "secondCarPrice",
                    response.car300,
                    response.car300,
                    0F,
                    false
                )
            )
        }
        // This form has no manual amount field, so money stays empty and submit accepts it only
        // when the automatic quote is filled.
        addContent(
            DesignTitleTextBean(
                "车型".notModifyTitleSpan(),
                "brandNew",
                response.brandNew.notModifyContentSpan(),
                tag = response.brandNewId
            ),
            DesignTitleEditBean(
                "修复车价",
                "groupRepairPrice",
                response.groupRepairPrice,
                null,
                0F,
                true,
                false,
                4,
                0,
                true
            ),
            DesignSpinnerBean("售后报价", "preserveOffer", "", "点击查看", 0F, false),
            DesignTitleEditBean(
                "自动报价", "zdprice", "", null, 10F, true, false, 4
            )
        )
    }

    /**
     * A read-only summary of the finished record with no bottom action.
     */
    private fun showDetail(response: PeopleInsuranceFinishResponse) {
        // Only the banner and text rows are added, and settingBottomAction is never called here,
        // so no bottom action is set for this view.
        addContent(
            DesignBannerBean(
                response.carImgs ?: arrayListOf(),
                "banner",
                showType = DesignBannerShowType.GRID
            )
        )
        // Values are passed as plain strings without notModifyContentSpan, unlike the editable
        // form's header rows.
        addContent(
            DesignTitleTextBean(
                "询价编号".notModifyTitleSpan(),
                "bbaNo",
                response.bbaNo
            ),
            DesignTitleTextBean(
                "登记日期".notModifyTitleSpan(),
                "recordDate",
                response.recordDate
            ),
            DesignTitleTextBean(
                "车辆型号".notModifyTitleSpan(),
                "vehkindName",
                response.vehkindName
            ),
            DesignTitleTextBean(
                "中标单位".notModifyTitleSpan(),
                "biddingUser",
                response.biddingUser
            ),
            DesignTitleTextBean(
                "中标金额".notModifyTitleSpan(),
                "bidPrice",
                response.bidPrice
            ),
            DesignTitleTextBean(
                "评估最终报价".notModifyTitleSpan(),
                "finalMoney",
                response.finalMoney
            ),
            DesignTitleTextBean(
                "报价金额".notModifyTitleSpan(),
                "zdmoney",
                response.zdmoney
            )
        )
        // Detail content is shown after all rows are added in one refresh.
        notifyDataChanged()
        showStatusContent()
    }
}
