/*
 * Drives a form screen for one vehicle valuation quote. In view mode it loads a finished record
 * and lists it read-only; otherwise it loads the quote detail, builds rows in contentList, lets
 * the user edit some of them, then saves and may also submit the quote. Every server reply arrives
 * through the observe callbacks registered in addSubscriptions, told apart by the FLAG_ constants,
 * and each callback leads to a show or refresh method or to the next request. mResponse is
 * assigned only in showContent, so the save, click and profit methods that read it depend on the
 * FLAG_INIT reply having arrived first. Row values are found again by key through getItemIndex, so
 * the keys given in the show methods must match those read in onClickRightBtn,
 * getProfitSpaceMaintenance and refreshSystemValuation.
 */
package com.melleria.interior.mvvm.channelBusiness.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import com.itxca.spannablex.spannable
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.mvvm.basics.maintenance.activity.MaintenanceCheckNoPreIdActivity
import com.melleria.interior.mvvm.channelBusiness.mode.request.PingAnOfferRequest
import com.melleria.interior.mvvm.channelBusiness.mode.response.OfferPriceResponse
import com.melleria.interior.mvvm.channelBusiness.mode.response.PingAnFinishResponse
import com.melleria.interior.mvvm.channelBusiness.mode.response.PingAnOfferResponse
import com.melleria.interior.mvvm.channelBusiness.mode.response.ProfitSpaceMaintenanceResponse
import com.melleria.interior.mvvm.channelBusiness.viewModel.PingAnOfferViewModel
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
 * 平安评估报价
 */
class PingAnOfferActivity : DesignReceiptsActivity<PingAnOfferViewModel>() {

    /**
     * Flags label requests so that observe can tell apart replies of the same type: the two
     * PingAnOfferResponse replies (FLAG_INIT, FLAG_DIALOG) and the two String replies (FLAG_SAVE,
     * FLAG_OFFER) each reach the right callback only through their flag.
     */
    companion object {
        /**
         * Extra key shared by newInstance and initData; this key, and the literal "actionType",
         * must match on both sides.
         */
        private const val INTENT_RECEIPTS_ID = "receiptsId"

        /**
         * Flag for the first load of the editable detail; its reply builds the form in
         * showContent.
         */
        private const val FLAG_INIT = 11

        /**
         * Flag for vm.saveOffer; its success callback decides between submitting the quote,
         * reloading for the summary dialog, or closing the screen.
         */
        private const val FLAG_SAVE = 1

        /**
         * Flag for vm.offer, which is sent only from the FLAG_SAVE success callback; its success
         * closes the screen.
         */
        private const val FLAG_OFFER = 2

        /**
         * 保存后第二次弹框提示数据
         */
        private const val FLAG_DIALOG = 12

        /**
         * Builds the launch intent. type defaults to 1 (add), and this builder always writes the
         * extra, so the fallback of 3 in initData applies only to intents built elsewhere. A null
         * receiptsId is stored as an empty string by initData.
         */
        fun newInstance(activity: FragmentActivity, receiptsId: String?, type: Int = 1) =
            Intent(activity, PingAnOfferActivity::class.java).run {
                putExtra(INTENT_RECEIPTS_ID, receiptsId)
                // Read back as mType: 1 is add, 2 is modify, and any other value is treated as
                // view by onLoadData, getTitleText and showContent.
                putExtra("actionType", type)
            }
    }

    // 详情
    private lateinit var mResponse: PingAnOfferResponse

    /**
     * 二手车价格信息
     */
    private var mSecondCarPriceResponse: OfferPriceResponse? = null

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

    // 盈利空间
    private var mProfitMargin: String? = null

    /**
     * 配件金额
     */
    private var mPartsPrice: String? = null

    /**
     * 报价金额
     */
    private var quoteMoney: String? = ""

    /**
     * A new PingAnOfferViewModel is created on each call.
     */
    override fun getViewModel(): PingAnOfferViewModel {
        return PingAnOfferViewModel()
    }

    /**
     * Reads the intent before calling the base implementation, so mType and mReceiptsId are
     * already set if the base class loads data or asks for the title from there.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // The opening time is taken once here and sent unchanged as openDateTime in every save
        // request that onClickRightBtn builds.
        mOpenDateTime = ZXTimeUtil.getCurrentTime()
        // With no extra the screen opens in view mode (3).
        mType = this.intent.getIntExtra("actionType", 3)
        // A missing id becomes an empty string, which is still passed to getDetail or initData as
        // it is.
        mReceiptsId = this.intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        super.initData(savedInstanceState)
    }

    /**
     * Registers one callback set per reply. The finished-record and profit-space replies carry no
     * flag and are matched by type alone; the rest depend on their flag.
     */
    override fun addSubscriptions() {
        // View-mode reply: a null data payload is replaced by an empty response, so showDetail
        // still builds its rows, with empty values.
        observe<PingAnFinishResponse>(success = { showDetail(it.data ?: PingAnFinishResponse()) },
            fail = { showStatusError(it.msg) })
        // 基础信息
        observe<PingAnOfferResponse>(FLAG_INIT,
            success = { showContent(it.data ?: PingAnOfferResponse()) },
            fail = { showStatusError(it.msg) })
        // 保存后的弹框数据
        observe<PingAnOfferResponse>(FLAG_DIALOG,
            success = {
                dissLoadingDialog()
                val data = it.data ?: PingAnOfferResponse()
                //是否存在报价
                if (data.isHaveQuote) {
                    // Summary of the saved accident levels and repair price. Each missing value
                    // prints as "--"; levels 2, null, 1, null give 前方2级、后方--级、侧方1级、水淹--级.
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
                    // The screen closes only from this dialog's button, so the summary stays
                    // readable until the user confirms it.
                    ZXDialogUtil.showInfoDialog(this@PingAnOfferActivity,
                        "评估报价查看",
                        message) { dialog, _ ->
                        dialog.dismiss()
                        killMyself()
                    }
                } else {
                    // With no quote there is nothing to summarise, and the screen closes at once.
                    killMyself()
                }
            },
            fail = {
                dissLoadingDialog()
                it.msg?.show()
            },
            loading = { showLoadingDialog("更新数据") })
        // 更新盈利空间
        observe<ProfitSpaceMaintenanceResponse>(
            success = {
                mProfitMargin = it.data?.profitSpace
                mPartsPrice = it.data?.totalMoney
                val repairCost = getItemIndex("repairCost")
                (contentList[repairCost] as DesignBaseBean).value = mPartsPrice.notModifyContentSpan()
                notifyDataChanged(repairCost)
                refreshProfit()
                refreshSystemValuation()
                dissLoadingDialog()
            },
            fail = {
                it.msg?.show()
                dissLoadingDialog()
            },
            loading = { showLoadingDialog("更新数据") })
        // 保存报价
        observe<String>(FLAG_SAVE,
            success = {
                "保存成功".show()
                if (mResponse.isSendQuote && quoteMoney?.isNotEmpty() == true) {
                    // Submission follows the save only when the detail asks for it and quoteMoney,
                    // taken from the money row in onClickRightBtn, is non-empty. Rows built by
                    // showBaoQuOfferInfo have no money row, so saves made from them never reach
                    // this call.
                    vm.offer(
                        mResponse.enquiryNo,
                        quoteMoney,
                        mResponse.isNewInterface,
                        FLAG_OFFER
                    )
                } else {
                    // Otherwise a reload under FLAG_DIALOG fetches the saved values for the
                    // summary dialog, and that callback then closes the screen.
                    if (mResponse.isPreservePerson) {
                        vm.initData(mReceiptsId, FLAG_DIALOG)
                    } else {
                        // Neither a submission nor a summary applies, so the screen closes right
                        // after the save.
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
     * View mode (3) loads the finished record through the untagged observer; add and modify both
     * load the editable detail under FLAG_INIT.
     */
    override fun onLoadData() {
        if (mType == 3) {
            vm.getDetail(mReceiptsId)
        } else {
            vm.initData(mReceiptsId, FLAG_INIT)
        }
    }

    /**
     * Collects the inputs for the profit-space request from the current rows and sends it. The
     * reply goes to the untagged ProfitSpaceMaintenanceResponse observer, which fills repairCost
     * and then calls refreshProfit and refreshSystemValuation. Runs when the groupRepairPrice row
     * is clicked.
     */
    private fun getProfitSpaceMaintenance() {
        val params = ArrayMap<String, Any?>()
        try {
            // year is the first four characters of firstTime, so "2018-06-01" gives "2018". A
            // shorter string makes substring throw and year is sent empty; a null firstTime sends
            // null without throwing.
            params["year"] = mResponse.firstTime?.substring(0..3)
        } catch (ex: Exception) {
            params["year"] = ""
        }
        // Held in locals instead of params so that money can be chosen from the two after the
        // loop.
        var repairPrice: String? = ""
        var groupRepairPrice: String? = ""
        // Only DesignBaseBean rows are read; a key that matches no row leaves its parameter out of
        // the map.
        contentList.forEach {
            if (it is DesignBaseBean) {
                // Accident levels go out as qf, hf, cf and sy; the brandNew row's tag, set from
                // brandNewId or from the picker result, goes out as id, or as "" when no tag is
                // set.
                when (it.key) {
                    "accidentLevel1" -> params["qf"] = it.valueContent
                    "accidentLevel2" -> params["hf"] = it.valueContent
                    "accidentLevel3" -> params["cf"] = it.valueContent
                    "accidentLevel4" -> params["sy"] = it.valueContent
                    "repairPrice" -> repairPrice = it.valueContent
                    "brandNew" -> params["id"] = (it as DesignTitleTextBean).tag?.toString() ?: ""
                    "groupRepairPrice" -> groupRepairPrice =
                        it.valueContent
                }
            }
        }
        // money prefers the repairPrice row and falls back to groupRepairPrice when repairPrice is
        // null or empty. For example, repairPrice "" and groupRepairPrice "60000" send "60000".
        if (repairPrice.isNullOrEmpty()) {
            params["money"] = groupRepairPrice
        } else {
            params["money"] = repairPrice
        }
        vm.getProfitSpaceMaintenance(params)
    }

    /**
     * Title follows mType: 1 and 2 have their own titles, and every other value shows the view
     * title.
     */
    override fun getTitleText(): String {
        return when (mType) {
            1 -> "报价添加"
            2 -> "报价修改"
            else -> "查看"
        }
    }

    /**
     * Builds the save request from the rows and checks it, then passes it through up to two
     * confirmation dialogs; vm.saveOffer is called only from showNoteTwo.
     */
    override fun onClickRightBtn() {
        // isCanSubmit belongs to the base class; when it returns false, no request is built and no
        // message is shown here.
        if (!isCanSubmit()) {
            return
        }
        // id and elvCarFlag come from mResponse, so this needs showContent to have run.
        val request = PingAnOfferRequest().apply {
            id = mResponse.id
            openDateTime = mOpenDateTime
            elvCarFlag = mResponse.elvCarFlag
        }
        // Each row is matched by key. Rows of other types and unlisted keys are skipped, and a
        // field whose row is absent keeps the request's default value.
        for (item in contentList) {
            if (item !is DesignBaseBean) continue
            when (item.key) {
                "systemPrice" -> request.systemPrice = item.valueContent
                "profit" -> request.profit = item.valueContent
                "groupRepairPrice" -> request.groupRepairPrice = item.valueContent
                "zdprice" -> request.zdmoney = item.valueContent
                "accidentLevel1" -> request.accidentLevel1 = item.valueContent
                "accidentLevel2" -> request.accidentLevel2 = item.valueContent
                "accidentLevel3" -> request.accidentLevel3 = item.valueContent
                "accidentLevel4" -> request.accidentLevel4 = item.valueContent
                "secondCarPrice" -> {
                    // The row's type decides where the price comes from. showBaoQuOfferInfo builds
                    // plain text when a quote exists, so the detail's car300 is sent; a selectable
                    // row sends whatever the picker last wrote into it.
                    if (item is DesignTitleTextBean) {
                        // 不可选择时取详情中的二手车价格
                        request.car300 = mResponse.car300
                    } else if (item is DesignSpinnerBean) {
                        // 取选择的二手车价格
                        request.car300 = item.valueContent
                    }
                }

                "brandNew" -> {
                    // The cast relies on brandNew always being built as DesignTitleTextBean, as
                    // every show method here does. The tag carries the model id next to the
                    // display text.
                    item as DesignTitleTextBean
                    request.brandNew = item.valueContent
                    request.brandNewId = item.tag?.toString() ?: ""
                }

                "money" -> request.quoteMoney = item.valueContent
                "finalFlag" -> request.finalFlag = item.valueContent
                "usePriceOtherCharges" -> request.otherCharges = item.valueContent
                "isBussinessCar" -> request.bussinessCar = item.valueContent
                "elvRemark" -> request.elvRemark = item.valueContent
                "repairPrice" -> request.repairPrice = item.valueContent
                "nevFlag" -> request.nevFlag = item.valueContent
                "repairCost" -> {
                    // The same repair cost value is sent under both upkeep and repairCost.
                    request.upkeep = item.valueContent
                    request.repairCost = item.valueContent
                }
            }
        }
        // At least one of the manual quote and the automatic quote must be filled in.
        if (request.quoteMoney.isNullOrEmpty() && request.zdmoney.isNullOrEmpty()) {
            "请输入报价金额或者自动报价内容".show()
            return
        }
        // The repair price is required whichever quote field was used.
        if (request.groupRepairPrice.isNullOrEmpty()) {
            "请输入修复车价".show()
            return
        }
        // Non-numeric text and zero both give 0 here and are rejected, so "abc", "0" and a decimal
        // such as "1.5" (which toIntOrNull does not parse) all stop the save.
        if ((request.groupRepairPrice?.toIntOrNull() ?: 0) < 1) {
            "修复车价必须大于0".show()
            return
        }
        // Kept for the FLAG_SAVE callback, which submits the quote only when this value is
        // non-empty.
        quoteMoney = request.quoteMoney
        // True when either amount is at or above the second-hand price, with empty or non-numeric
        // values counted as 0. A quote of 50000 against car300 45000 makes it true. If car300 is
        // empty it counts as 0, and any amount, even 0, satisfies >=, so the first prompt appears.
        val isShowNoteOne =
            (request.quoteMoney?.toIntOrNull()
                ?: 0) >= (request.car300?.toIntOrNull() ?: 0) || (request.zdmoney?.toIntOrNull()
                ?: 0) >= (request.car300?.toIntOrNull() ?: 0)
        // True when either amount is above the history price, and an empty amount counts as 0.
        // With historyPrice 30000, no quote and zdmoney 40000, the zdmoney alone makes
        // this true. A missing history price never makes it true.
        val isShowNoteTwo =
            ((request.quoteMoney?.toIntOrNull() ?: 0) > (mResponse.historyPrice?.toIntOrNull()
                ?: Int.MAX_VALUE) || (request.zdmoney?.toIntOrNull()
                ?: 0) > (mResponse.historyPrice?.toIntOrNull() ?: Int.MAX_VALUE))
        // Both flags are worked out before any dialog opens, so the chain only has to carry them
        // along with the request.
        showNoteOne(isShowNoteOne, isShowNoteTwo, request)
    }

    /**
     * First step of the confirmation chain. When flagged, it asks about the second-hand price
     * comparison and passes on to showNoteTwo only on confirm. Cancel just closes the dialog,
     * which leaves the form as it was and sends nothing.
     */
    private fun showNoteOne(
        isShowNoteOne: Boolean,
        isShowNoteTwo: Boolean,
        request: PingAnOfferRequest
    ) {
        if (isShowNoteOne) {
            ZXDialogUtil.showYesNoDialog(this@PingAnOfferActivity,
                "提示!",
                "您输入的报价金额或自动报价金额高于或等于二手车金额，是否继续？",
                "确认",
                "取消",
                { dialog, which ->
                    dialog.dismiss()
                    // Continues to the history-price check only after this confirm.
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
     * Second step. It warns about the history price when flagged; vm.saveOffer under FLAG_SAVE
     * runs only after this confirm, or directly when there is no warning.
     */
    private fun showNoteTwo(isShowNoteTwo: Boolean, request: PingAnOfferRequest) {
        if (isShowNoteTwo) {
            ZXDialogUtil.showYesNoDialog(this@PingAnOfferActivity,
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
     * Handles the return from SecondCarPriceActivity, which onViewClick starts. Any non-null
     * result is applied whatever its result code, and a missing extra or missing data sets the
     * affected values to null.
     */
    override fun onResultCallBack(result: ActivityResult?) {
        if (result != null) {
            val secondCarPrice = getItemIndex("secondCarPrice")
            // The range check skips the update when getItemIndex gives no valid index for the key.
            if (secondCarPrice >= 0 && secondCarPrice < contentList.size) {
                // The cast assumes the selectable form of the row. value and valueText both get
                // the returned price, and value is what onClickRightBtn sends as car300.
                val item = contentList[secondCarPrice] as DesignSpinnerBean
                item.value = result.data?.getStringExtra("price")
                item.valueText = result.data?.getStringExtra("price")
                notifyDataChanged(secondCarPrice)
            }

            val brandNew = getItemIndex("brandNew")
            if (brandNew >= 0 && brandNew < contentList.size) {
                val item = contentList[brandNew] as DesignTitleTextBean
                // The returned model name is shown as read-only text, and its id is stored in tag,
                // where getProfitSpaceMaintenance, onClickRightBtn and getBrandNoId read it.
                item.value = result.data?.getStringExtra("brandNo").notModifyContentSpan()

                item.tag = result.data?.getStringExtra("brandNoId")
                notifyDataChanged(brandNew)
            }
        }
    }

    /**
     * Sends row clicks to their action by key; rows that are not DesignBaseBean and unlisted keys
     * do nothing.
     */
    override fun onViewClick(position: Int) {
        val item = contentList[position]
        if (item is DesignBaseBean) {
            when (item.key) {
                // 简洁版历史报告
                "conciseReport" -> launchActivity(
                    MaintenanceCheckNoPreIdActivity.newInstance(
                        this@PingAnOfferActivity,
                        mResponse.vin,
                        mResponse.id,
                        "1",
                        "2"
                    )
                )

                // 其他报价
                "otherOffer" -> launchActivity(
                    OtherOfferListActivity.newInstance(
                        this@PingAnOfferActivity,
                        mResponse.id,
                        "1",
                        1
                    )
                )

                // 二手车报价
                "secondCarPrice" -> startResultActivity(
                    SecondCarPriceActivity.newInstance(
                        this@PingAnOfferActivity,
                        mResponse.firstTime,
                        mResponse.enquiryNo,
                        mResponse.id,
                    )
                )

                // 车况报告
                "maintenance" -> launchActivity(
                    MaintenanceCheckNoPreIdActivity.newInstance(
                        this@PingAnOfferActivity,
                        mResponse.vin,
                        mResponse.id,
                        "1",
                        "1"
                    )
                )

                // 是否最终报价
                "finalFlag" -> {
                    // Single-choice picker: the chosen id becomes value, which is sent as
                    // finalFlag, and the chosen name becomes valueText for display.
                    val dialog =
                        CommonSingleSelectDialog.newInstance(
                            "请选择是否最终报价",
                            ChannelBusinessOfferReceipts.STATUS_FINAL_FLAG_TEXT
                        )
                    // item is captured at click time, so the callback writes to the row that was
                    // tapped and then refreshes only that position.
                    dialog.mSelectBack = {
                        item as DesignSpinnerBean
                        item.value = it.id
                        item.valueText = it.name
                        notifyDataChanged(position)
                    }
                    // The tag string names this dialog inside the fragment manager.
                    dialog.show(supportFragmentManager, "finalFlagDialog")
                }

                // 修复车价
                "groupRepairPrice" -> getProfitSpaceMaintenance()

                // 售后报价
                "preserveOffer" -> launchActivity(
                    OtherOfferListActivity.newInstance(
                        this@PingAnOfferActivity,
                        mResponse.id,
                        "1",
                        2
                    )
                )

                // 是否为商用车
                "isBussinessCar" -> {
                    // Same picker pattern as finalFlag; the chosen id is sent as bussinessCar.
                    val dialog =
                        CommonSingleSelectDialog.newInstance(
                            "请选择是否商用车",
                            ChannelBusinessOfferReceipts.COMMERCIAL_VEHICLE_TEXT
                        )
                    dialog.mSelectBack = {
                        item as DesignSpinnerBean
                        item.value = it.id
                        item.valueText = it.name
                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "isBussinessCarDialog")
                }

                "nevFlag" -> {
                    // Same picker pattern; the chosen id is sent as nevFlag.
                    val dialog =
                        CommonSingleSelectDialog.newInstance(
                            "请选择是否新能源",
                            ChannelBusinessOfferReceipts.NEW_ENERGY_TEXT
                        )
                    dialog.mSelectBack = {
                        item as DesignSpinnerBean
                        item.value = it.id
                        item.valueText = it.name
                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "nevFlagDialog")
                }
            }
        }
    }

    /**
     * 显示内容
     */
    private fun showContent(response: PingAnOfferResponse) {
        // This is the only place mResponse is assigned; every later read of it depends on this
        // reply having arrived.
        mResponse = response
        // A null userPrice is replaced by an empty OfferPriceResponse.
        mSecondCarPriceResponse = response.userPrice ?: OfferPriceResponse()
        // The banner is added before the final-price check, so if the screen is then closed it is
        // the only row present.
        addContent(
            DesignBannerBean(
                response.picList ?: arrayListOf(),
                "banner",
                showType = DesignBannerShowType.GRID
            )
        )
        // When the record is already marked final and the final flag is not editable, the user can
        // only acknowledge and leave. The early return skips building the form, the refresh and
        // the bottom actions.
        if (!response.isShowFinalPrice && response.finalFlag == "1") {
            ZXDialogUtil.showInfoDialog(this@PingAnOfferActivity,
                "提示!",
                "此车已设置最终报价",
                { dialog, which ->
                    dialog.dismiss()
                    killMyself()
                },
                false)
            return
        }
        // Only add (1) and modify (2) build the form; any other type arriving here leaves just the
        // banner. isNewInterface picks which set of read-only fields is shown.
        when (mType) {
            1, 2 -> if (mResponse.isNewInterface) showNewSystem(response) else showOldSystem(
                response
            )
        }
        notifyDataChanged()
        showStatusContent()
        // Bottom action configuration 2 is applied only on this editable path; showDetail sets
        // none.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * Read-only vehicle rows for details where isNewInterface is true, followed by the editable
     * section chosen by isPreservePerson. showOldSystem follows the same pattern with the other
     * set of fields.
     */
    private fun showNewSystem(response: PingAnOfferResponse) {
        addContent(
            DesignTitleTextBean(
                "询价编号".notModifyTitleSpan(),
                "enquiryNo",
                response.enquiryNo.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "车辆型号".notModifyTitleSpan(),
                "brandNo",
                response.brandNo.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "所在地".notModifyTitleSpan(),
                "location",
                response.location.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "车架号".notModifyTitleSpan(),
                "vin",
                response.vin.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "登记日期".notModifyTitleSpan(),
                "firstTime",
                response.firstTime.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "变速箱".notModifyTitleSpan(),
                "gerabox",
                response.geraBoxText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "出厂日期".notModifyTitleSpan(),
                "productDate",
                response.productDate.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "驱动方式".notModifyTitleSpan(),
                "drivenType",
                response.drivenType.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "出险日期".notModifyTitleSpan(),
                "insureTime",
                response.insureTime.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "车辆性质".notModifyTitleSpan(),
                "carUseKindCode",
                response.carUseKindCodeText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "使用性质".notModifyTitleSpan(),
                "useCharacter",
                response.useCharacterText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "发动机".notModifyTitleSpan(),
                "engine",
                response.engineText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "车牌".notModifyTitleSpan(),
                "carNo",
                response.carNo.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "损失类型".notModifyTitleSpan(),
                "robberyCar",
                response.robberyCarText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "是否二次事故".notModifyTitleSpan(),
                "secondAccident",
                response.secondAccidentText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "车架号损坏".notModifyTitleSpan(),
                "carSteel",
                response.carSteelText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "是否拆解".notModifyTitleSpan(),
                "isDismount",
                response.isDismountText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "保险金额".notModifyTitleSpan(),
                "insureMoney",
                response.insureMoney.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "档位".notModifyTitleSpan(),
                "gears",
                response.gearsText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "是否过户".notModifyTitleSpan(),
                "carLoan",
                response.carLoanText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "预估定损金额".notModifyTitleSpan(),
                "activeMoney",
                response.activeMoney.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "询价日期".notModifyTitleSpan(),
                "auctiveTime",
                response.auctiveTime.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "逾期日期".notModifyTitleSpan(),
                "delayTime",
                response.delayTime.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "备注信息".notModifyTitleSpan(),
                "bjremark",
                response.bjremark.notModifyContentSpan(),
                marginTop = 10F
            )
        )
        // isPreservePerson picks the editable section; the same flag later decides, in the
        // FLAG_SAVE callback, whether a summary reload follows the save.
        if (response.isPreservePerson) {
            showBaoQuOfferInfo(response)
        } else {
            showPingGuOfferInfo(response)
        }
    }

    /**
     * Read-only vehicle rows for details where isNewInterface is false; the editable section
     * afterwards is picked exactly as in showNewSystem.
     */
    private fun showOldSystem(response: PingAnOfferResponse) {
        addContent(
            DesignTitleTextBean(
                "询价编号".notModifyTitleSpan(),
                "enquiryNo",
                response.enquiryNo.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "车辆型号".notModifyTitleSpan(),
                "brandNo",
                response.brandNo.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "所在地".notModifyTitleSpan(),
                "location",
                response.location.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "车架号".notModifyTitleSpan(),
                "vin",
                response.vin.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "变速箱".notModifyTitleSpan(),
                "gerabox",
                response.geraBoxText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "发动机".notModifyTitleSpan(),
                "engine",
                response.engineText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "是否二手车".notModifyTitleSpan(),
                "secondCar",
                response.secondCarText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "是否贷款".notModifyTitleSpan(),
                "carLoan",
                response.carLoanText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "车牌".notModifyTitleSpan(),
                "carNo",
                response.carNo.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "出险日期".notModifyTitleSpan(),
                "insureTime",
                response.insureTime.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "档位".notModifyTitleSpan(),
                "gears",
                response.gearsText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "登记日期".notModifyTitleSpan(),
                "firstTime",
                response.firstTime.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "使用性质".notModifyTitleSpan(),
                "natureCar",
                response.natureCarText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "天窗".notModifyTitleSpan(),
                "skylight",
                response.skyLightText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "保险金额".notModifyTitleSpan(),
                "insureMoney",
                response.insureMoney.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "其它费用".notModifyTitleSpan(),
                "otherMoney",
                response.otherMoney.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "是否拆解".notModifyTitleSpan(),
                "isDismount",
                response.isDismountText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "盗抢车".notModifyTitleSpan(),
                "robberyCar",
                response.robberyCarText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "实际价值".notModifyTitleSpan(),
                "damageMoney",
                response.damageMoney.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "逾期日期".notModifyTitleSpan(),
                "delayTime",
                response.delayTime.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "手续是否齐全".notModifyTitleSpan(),
                "procedures",
                response.procedureText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "车架号损坏".notModifyTitleSpan(),
                "carSteel",
                response.carSteelText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "询价日期".notModifyTitleSpan(),
                "auctiveTime",
                response.auctiveTime.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "预估定损金额".notModifyTitleSpan(),
                "activeMoney",
                response.activeMoney.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "是否抵押".notModifyTitleSpan(),
                "isMortgage",
                response.isMortgageText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "是否二次事故".notModifyTitleSpan(),
                "secondAccident",
                response.secondAccidentText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "查勘员".notModifyTitleSpan(),
                "prospector",
                response.prospector.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "备注信息".notModifyTitleSpan(),
                "bjremark",
                response.bjremark.notModifyContentSpan(),
                marginTop = 10F
            )
        )
        // Same section choice as in showNewSystem.
        if (response.isPreservePerson) {
            showBaoQuOfferInfo(response)
        } else {
            showPingGuOfferInfo(response)
        }
    }

    /**
     * Editable section used when isPreservePerson is false: remark, flags, report links, the
     * second-hand price picker, repair price, the profit-space rows, the other and after-sales
     * offer links, and finally the manual and automatic quote inputs.
     */
    private fun showPingGuOfferInfo(response: PingAnOfferResponse) {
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
        // The final-flag row exists only when the detail allows it; otherwise finalFlag keeps its
        // default in the request.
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
        // profitSpaceRows are spread in here. refreshProfit and refreshSystemValuation index those
        // rows by key with no range check, so this section must contain them.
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
            ),
            *profitSpaceRows(response)
        )
        // The otherOffer row appears only when the detail allows viewing other quotation records.
        if (response.isCheckQuotationRecord) {
            addContent(
                DesignSpinnerBean("其他报价", "otherOffer", "", "点击查看", 0F, false)
            )
        }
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
     * Editable section used when isPreservePerson is true. It has no otherOffer row and no money
     * row, so its saves carry only the automatic quote, and the FLAG_SAVE callback goes on to the
     * FLAG_DIALOG reload.
     */
    private fun showBaoQuOfferInfo(response: PingAnOfferResponse) {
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
        // With an existing quote the second-hand price becomes plain text, and onClickRightBtn
        // then sends mResponse.car300 in place of a picked value.
        if (response.isHaveQuote) {
            addContent(
                DesignTitleTextBean(
                    "二手车价格",
                    "secondCarPrice",
                    response.car300
                ),
                DesignTitleTextBean(
                    "车型".notModifyTitleSpan(),
                    "brandNew",
                    response.brandNew.notModifyContentSpan(),
                    tag = response.brandNewId
                )
            )
        } else {
            addContent(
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
                )
            )
        }
        // Same repair price input and profit-space rows as in showPingGuOfferInfo, so the profit
        // refresh works in either section.
        addContent(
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
            *profitSpaceRows(response)
        )
        addContent(
            DesignSpinnerBean("售后报价", "preserveOffer", "", "点击查看", 0F, false)
        )
        // The automatic quote is the only quote input here, so it alone meets the rule that a
        // quote amount is required.
        addContent(
            DesignTitleEditBean(
                "自动报价", "zdprice", "", null, 10F, true, false, 4
            )
        )
    }

    /**
     * View-mode layout: a banner and read-only rows from the finished record. No bottom action is
     * configured and mResponse stays unset.
     */
    private fun showDetail(response: PingAnFinishResponse) {
        addContent(
            DesignBannerBean(
                response.picList ?: arrayListOf(),
                "banner",
                showType = DesignBannerShowType.GRID
            )
        )
        addContent(
            DesignTitleTextBean(
                "询价编号".notModifyTitleSpan(),
                "enquiryNo",
                response.enquiryNo
            ),
            DesignTitleTextBean(
                "登记日期".notModifyTitleSpan(),
                "firstTime",
                response.firstTime
            ),
            DesignTitleTextBean(
                "车辆型号".notModifyTitleSpan(),
                "brandNo",
                response.brandNo
            ),
            DesignTitleTextBean(
                "中标单位".notModifyTitleSpan(),
                "biddingUser",
                response.biddingUser
            ),
            DesignTitleTextBean(
                "中标金额".notModifyTitleSpan(),
                "inquireAmount",
                response.inquireAmount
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
        // Refreshes the whole list once, after all rows are added.
        notifyDataChanged()
        showStatusContent()
    }

    /**
     * Writes mProfitMargin, which the profit-space reply sets just before, into the profit row.
     * The row must exist, because its index is used without a range check.
     */
    private fun refreshProfit() {
        val profit = getItemIndex("profit")
        val item = contentList[profit] as DesignBaseBean
        item.value = mProfitMargin.notModifyContentSpan()
        notifyDataChanged(profit)
    }

    /**
     * The rows that the profit-space reply fills and the save reads: repair cost, other charges,
     * profit space and system price, shown as non-editable text.
     */
    private fun profitSpaceRows(response: PingAnOfferResponse) = arrayOf<DisplayableItem>(
        DesignTitleTextBean(
            "维修费用".notModifyTitleSpan(),
            "repairCost",
            response.repairCost.notModifyContentSpan()
        ),
        DesignTitleTextBean(
            "调整价".notModifyTitleSpan(),
            "usePriceOtherCharges",
            response.otherCharges.notModifyContentSpan()
        ),
        DesignTitleTextBean(
            "盈利空间".notModifyTitleSpan(),
            "profit",
            response.profit.notModifyContentSpan()
        ),
        DesignTitleTextBean(
            "系统估价".notModifyTitleSpan(),
            "systemPrice",
            response.systemPrice.notModifyContentSpan()
        )
    )

    /**
     * Recomputes the system price row from the current repair price input, the repair cost row
     * (already updated by the profit-space callback before this runs), mProfitMargin and the
     * other-charges row.
     */
    private fun refreshSystemValuation() {
        val repairPrice = getItemIndex("groupRepairPrice")
        // groupRepairPrice is read from the row, not from mResponse, so it reflects what the user
        // has typed.
        val repairPriceContent = (contentList[repairPrice] as DesignBaseBean).valueContent
        val repairCost = getItemIndex("repairCost")
        val repairCostContent = (contentList[repairCost] as DesignBaseBean).valueContent
        val otherCharges = getItemIndex("usePriceOtherCharges")
        val otherChargesContent = (contentList[otherCharges] as DesignBaseBean).valueContent
        val systemValuation = getItemIndex("systemPrice")
        val item = contentList[systemValuation] as DesignBaseBean
        item.value = getSystemValuation(
            repairPriceContent,
            repairCostContent,
            mProfitMargin,
            otherChargesContent
        ).notModifyContentSpan()
        // Only the system price row is refreshed; the other rows it read are left as they were.
        notifyDataChanged(systemValuation)
    }

    /**
     * Subtracts cost, profit and charges from the repair price. Any value that is null or not a
     * whole number counts as 0.
     */
    private fun getSystemValuation(
        repairPriceContent: String?,
        repairCostContent: String?,
        profit: String?,
        otherChargesContent: String?
    ): String {
        val price = repairPriceContent?.toIntOrNull() ?: 0
        val cost = repairCostContent?.toIntOrNull() ?: 0
        val profitValue = profit?.toIntOrNull() ?: 0
        val charges = otherChargesContent?.toIntOrNull() ?: 0
        // For example, 60000 - 8000 - 5000 - 2000 gives "45000". With cost "8000.5" the cost
        // counts as 0 and the result is "53000". The result can be negative when the deductions
        // exceed the price.
        return (price - cost - profitValue - charges).toString()
    }

    /**
     * Requires a model id on the brandNew row and a non-empty repairPrice row. For the first one
     * missing it shows a message and returns false.
     */
    private fun isCanChooseAccident(): Boolean {
        if (getBrandNoId().isNullOrEmpty()) {
            "请先选择二手车价格".show()
            return false
        }
        if (getRepairPrice().isNullOrEmpty()) {
            "请输入修复车价".show()
            return false
        }
        return true
    }

    /**
     * Returns the brandNew row's tag cast to String, or null when no tag is set.
     */
    private fun getBrandNoId(): String? {
        val brandNew = getItemIndex("brandNew")
        val item = contentList[brandNew] as DesignTitleTextBean
        return if (item.tag == null) {
            null
        } else {
            item.tag as String
        }
    }

    /**
     * Reads the repairPrice row's content by key.
     */
    private fun getRepairPrice(): String? {
        val repairPrice = getItemIndex("repairPrice")
        val repairPriceContent = (contentList[repairPrice] as DesignBaseBean).valueContent
        return repairPriceContent
    }
}
