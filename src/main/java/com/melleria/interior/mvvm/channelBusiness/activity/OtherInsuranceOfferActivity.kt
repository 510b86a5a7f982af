/*
 * Drives a screen for adding, editing or viewing a vehicle quote for another insurance company,
 * built as a list of keyed rows in contentList. The actionType extra picks the first request: type
 * 3 fetches a finished detail that showFinishDetail renders, and every other type fetches offer
 * data that showEdit turns into read-only vehicle rows plus one of two editable row sets chosen by
 * isPreservePerson. Row taps open reports, single-select dialogs or a second-car price picker
 * whose result writes back into rows. A tap on the repair price row requests profit figures that
 * refill the repair cost, profit and system price rows. The right button copies the rows into an
 * OtherInsuranceOfferRequest, validates it, may ask up to two confirmations and saves; the save
 * reply either closes the screen or refetches the offer to show an evaluation summary first.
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
import com.melleria.interior.mvvm.channelBusiness.mode.request.OtherInsuranceOfferRequest
import com.melleria.interior.mvvm.channelBusiness.mode.response.OtherInsuranceFinishResponse
import com.melleria.interior.mvvm.channelBusiness.mode.response.OtherInsuranceOfferResponse
import com.melleria.interior.mvvm.channelBusiness.mode.response.ProfitSpaceMaintenanceResponse
import com.melleria.interior.mvvm.channelBusiness.viewModel.OtherInsuranceOfferViewModel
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
 * 其他保险公司报价
 */
class OtherInsuranceOfferActivity : DesignReceiptsActivity<OtherInsuranceOfferViewModel>() {

    /**
     * Assigned only in showEdit from the FLAG_INIT reply. The save, the row taps and the profit
     * request all read it, so they depend on that reply having arrived.
     */
    private lateinit var mResponse: OtherInsuranceOfferResponse
    /**
     * Receipt id from the launching intent; sent with both initOffer calls and with getDetail.
     */
    private var mReceiptId: String? = ""
    /**
     * Action type from the intent, 1 when the extra is missing: 1 titles the screen as add, 2 as
     * edit and anything else as view. Only 3 loads the finished detail instead of the offer form.
     */
    private var mType = 1
    /**
     * Captured once in initData before any data loads, and sent unchanged as openDateTime with
     * every save made from this screen.
     */
    private var mOpenDateTime = ""
    /**
     * Holds the quote amount of the last submission that passed validation in onClickRightBtn.
     */
    private var quoteMoney: String? = ""

    override fun getViewModel(): OtherInsuranceOfferViewModel = OtherInsuranceOfferViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        mOpenDateTime = ZXTimeUtil.getCurrentTime()
        mReceiptId = intent.getStringExtra(INTENT_RECEIPT_ID)
        mType = intent.getIntExtra("actionType", 1)
        // The intent values are read before the base initData call, so any base logic run from
        // that call sees them rather than the field defaults.
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // Reply to getDetail, which only type 3 requests. A null body still renders the read-only
        // detail rows from an empty response, and a failure switches the page to the error state.
        observe<OtherInsuranceFinishResponse>(null, false, success = {
            showFinishDetail(it.data ?: OtherInsuranceFinishResponse())
        }, fail = {
            showStatusError(it.msg)
        })
        // Reply to initOffer with FLAG_INIT from onLoadData; builds the editable form and falls
        // back to an empty response when the body is null.
        observe<OtherInsuranceOfferResponse>(FLAG_INIT, false, success = {
            showEdit(it.data ?: OtherInsuranceOfferResponse())
        }, fail = {
            showStatusError(it.msg)
        })
        // Reply to the second initOffer call, made after a successful save for a preserve person;
        // FLAG_DIALOG keeps it apart from the initial load of the same response type.
        observe<OtherInsuranceOfferResponse>(FLAG_DIALOG, false, success = {
            dissLoadingDialog()
            val data = it.data ?: OtherInsuranceOfferResponse()
            if (data.isHaveQuote) {
                // When an evaluation quote exists, its accident levels and repair price are shown
                // first, and the screen closes only when that dialog's button is pressed. Each
                // missing level prints as --, so levels 2, null, 1, null read
                // 前方2级、后方--级、侧方1级、水淹--级.
                ZXDialogUtil.showInfoDialog(this, "评估报价查看", spannable {
                    val level1 = data.accidentLevel1 ?: "--"
                    val level2 = data.accidentLevel2 ?: "--"
                    val level3 = data.accidentLevel3 ?: "--"
                    val level4 = data.accidentLevel4 ?: "--"
                    text("事故等级:前方${level1}级、后方${level2}级、侧方${level3}级、水淹${level4}级")
                    newline()
                    text("修复车价:${data.repairPrice ?: "--"}")
                }, { dialog, _ ->
                    dialog.dismiss()
                    killMyself()
                })
            } else {
                // Without an evaluation quote the screen closes at once.
                killMyself()
            }
        }, fail = {
            dissLoadingDialog()
            it.msg?.show()
        }, loading = {
            showLoadingDialog("更新数据")
        })
        // Reply to the request sent from getProfitSpaceMaintenance. Both fields are stored before
        // the refreshes because refreshProfit and refreshSystemValuation read mProfitMargin. The
        // repair cost row is rewritten first because refreshSystemValuation reads that row as
        // well.
        observe<ProfitSpaceMaintenanceResponse>(null, false, success = {
            mProfitMargin = it.data?.profitSpace
            mPartsPrice = it.data?.totalMoney
            val costIndex = getItemIndex("repairCost")
            (contentList[costIndex] as DesignBaseBean).value = mPartsPrice.notModifyContentSpan()
            notifyDataChanged(costIndex)
            refreshProfit()
            refreshSystemValuation()
            dissLoadingDialog()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("更新数据")
        })
        // Reply to saveOffer. For a preserve person the offer is refetched with FLAG_DIALOG so the
        // evaluation summary can be shown before closing; otherwise the screen closes right after
        // the success toast.
        observe<String>(null, false, success = {
            "报价成功".show()
            dissLoadingDialog()
            if (mResponse.isPreservePerson) {
                vm.initOffer(mReceiptId, FLAG_DIALOG)
            } else {
                killMyself()
            }
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在提交报价信息")
        })
    }

    /**
     * Type 3 loads the finished detail and every other type loads the offer form; the two replies
     * reach different observers in addSubscriptions.
     */
    override fun onLoadData() {
        if (mType == 3) {
            vm.getDetail(mReceiptId)
        } else {
            vm.initOffer(mReceiptId, FLAG_INIT)
        }
    }

    override fun getTitleText(): String = when (mType) {
        1 -> "报价添加"
        2 -> "报价修改"
        else -> "查看"
    }

    /**
     * Gathers the inputs for the profit-space request by scanning rows by key, then sends them;
     * the reply lands in the ProfitSpaceMaintenanceResponse observer. Accident level rows map to
     * qf, hf, cf and sy, and the brandNew row's tag, set by the second-car price picker, becomes
     * id.
     */
    private fun getProfitSpaceMaintenance() {
        val data = ArrayMap<String, Any?>()
        var repairPrice: String? = ""
        var groupRepairPrice: String? = ""
        // year takes the first four characters of regDate. A regDate shorter than four characters
        // makes substring throw; the throw is caught and an empty year is sent. A null regDate
        // sends null.
        data["year"] = try {
            mResponse.regDate?.substring(0, 4)
        } catch (ex: Exception) {
            ""
        }
        // Rows that are not DesignBaseBean, and keys not listed, are ignored. A key with no row
        // simply leaves its map entry unset.
        for (item in contentList) {
            if (item is DesignBaseBean) {
                when (item.key) {
                    "accidentLevel1" -> {
                        data["qf"] = item.valueContent
                    }
                    "accidentLevel2" -> {
                        data["hf"] = item.valueContent
                    }
                    "accidentLevel3" -> {
                        data["cf"] = item.valueContent
                    }
                    "accidentLevel4" -> data["sy"] = item.valueContent
                    "repairPrice" -> {
                        repairPrice = item.valueContent
                    }
                    "brandNew" -> {
                        data["id"] = (item as DesignTitleTextBean).tag?.toString() ?: ""
                    }
                    "groupRepairPrice" -> {
                        groupRepairPrice = item.valueContent
                    }
                }
            }
        }
        // money prefers a row keyed repairPrice and falls back to groupRepairPrice when that row
        // is missing or empty. For example, an empty repairPrice and a groupRepairPrice of 80000
        // send 80000.
        if (repairPrice.isNullOrEmpty()) {
            data["money"] = groupRepairPrice
        } else {
            data["money"] = repairPrice
        }
        vm.getProfitSpaceMaintenance(data)
    }

    /**
     * Submits the form. After the base isCanSubmit check, every row is copied into the request by
     * key. The amounts are then validated, and the confirmation chain in showNoteOne decides
     * whether saveOffer runs.
     */
    override fun onClickRightBtn() {
        if (!isCanSubmit()) {
            return
        }
        val bean = OtherInsuranceOfferRequest()
        // bcId comes from the loaded offer, so a submit needs the FLAG_INIT reply to have been
        // shown.
        bean.bcId = mResponse.id
        bean.openDateTime = mOpenDateTime
        for (item in contentList) {
            if (item is DesignBaseBean) {
                // Rows absent from the current layout leave their request field untouched.
                // Accident levels that are not whole numbers become null.
                when (item.key) {
                    "systemPrice" -> bean.systemPrice = item.valueContent
                    "profit" -> bean.profit = item.valueContent
                    "groupRepairPrice" -> bean.groupRepairPrice = item.valueContent
                    "zdprice" -> bean.zdprice = item.valueContent
                    "accidentLevel1" -> bean.accidentLevel1 = item.valueContent?.toIntOrNull()
                    "accidentLevel2" -> bean.accidentLevel2 = item.valueContent?.toIntOrNull()
                    "accidentLevel3" -> bean.accidentLevel3 = item.valueContent?.toIntOrNull()
                    "accidentLevel4" -> bean.accidentLevel4 = item.valueContent?.toIntOrNull()
                    "secondCarPrice" -> bean.price300 = item.valueContent
                    "brandNew" -> {
                        // The shown model text and the picker's id kept in the row tag are sent
                        // together; an unset tag sends an empty id.
                        bean.brandNew = item.valueContent
                        bean.brandNewId = (item as DesignTitleTextBean).tag?.toString() ?: ""
                    }
                    "finalFlag" -> bean.finalFlag = item.valueContent //是否最终报价
                    "usePriceOtherCharges" -> bean.otherCharges = item.valueContent //其他费用
                    "isBussinessCar" -> bean.bussinessCar = item.valueContent //是否商用车
                    "elvRemark" -> bean.elvRemark = item.valueContent
                    "quoteMoney" -> bean.money = item.valueContent //报价金额
                    "elvCarFlag" -> bean.elvCarFlag = item.valueContent //是否报废车
                    "repairPrice" -> bean.repairPrice = item.valueContent //修复车价
                    "nevFlag" -> bean.nevFlag = item.valueContent //是否新能源
                    "repairCost" -> {
                        // The one repair cost row fills both upkeep and repairCost with the same
                        // value.
                        bean.upkeep = item.valueContent //养护保养费用
                        bean.repairCost = item.valueContent //维修费用
                    }
                }
            }
        }
        //报价金额和自动报价至少填写一项
        if (bean.money.isNullOrEmpty() && bean.zdprice.isNullOrEmpty()) {
            "请输入报价金额或者自动报价内容".show()
            return
        }
        //修复车价必填
        if (bean.groupRepairPrice.isNullOrEmpty()) {
            "请输入修复车价".show()
            return
        }
        // Only whole numbers parse. Values such as 0, -5 or 12.5 come out as 0 or less and are
        // rejected, so only positive integers pass.
        if ((bean.groupRepairPrice?.toIntOrNull() ?: 0) < 1) {
            "修复车价必须大于0".show()
            return
        }
        quoteMoney = bean.money
        // Empty or unparsable amounts count as 0 in the comparisons below. With quote 9000, an
        // empty auto price, second-car price 8000 and history 8500, both 9000 >= 8000 and 9000 >
        // 8500 hold, so both prompts appear in turn before saving. A quote of 7000 with the same
        // values raises neither prompt and saves directly.
        val quotePrice = bean.money?.toIntOrNull() ?: 0
        val autoPrice = bean.zdprice?.toIntOrNull() ?: 0
        val secondCarPrice = bean.price300?.toIntOrNull() ?: 0
        val historyPrice = mResponse.historyPrice?.toIntOrNull() ?: Int.MAX_VALUE
        // With no second-car price (0), any non-negative quote or auto price raises the first
        // prompt. A missing historyPrice never raises the second.
        showNoteOne(
            quotePrice >= secondCarPrice || autoPrice >= secondCarPrice,
            quotePrice > historyPrice || autoPrice > historyPrice,
            bean
        )
    }

    /**
     * First link of the confirmation chain. It shows the second-car price warning when asked, and
     * hands over to showNoteTwo on confirm or straight away when no warning is needed. Cancel ends
     * the chain without saving.
     */
    private fun showNoteOne(
        isShowNoteOne: Boolean,
        isShowNoteTwo: Boolean,
        request: OtherInsuranceOfferRequest
    ) {
        if (isShowNoteOne) {
            ZXDialogUtil.showYesNoDialog(
                this@OtherInsuranceOfferActivity,
                "提示!",
                "您输入的报价金额或自动报价金额高于或等于二手车金额，是否继续？",
                "确认",
                "取消",
                { dialog, _ ->
                    dialog.dismiss()
                    showNoteTwo(isShowNoteTwo, request)
                },
                { dialog, _ ->
                    dialog.dismiss()
                }, false
            )
        } else {
            showNoteTwo(isShowNoteTwo, request)
        }
    }

    /**
     * Second link of the chain. It shows the auction-high warning when asked, and calls saveOffer
     * on confirm or directly when no warning is needed; cancel drops the request. The String
     * observer handles the save reply.
     */
    private fun showNoteTwo(
        isShowNoteTwo: Boolean,
        request: OtherInsuranceOfferRequest
    ) {
        if (isShowNoteTwo) {
            ZXDialogUtil.showYesNoDialog(
                this@OtherInsuranceOfferActivity,
                "提示!",
                "您的报价已高于历史近半年拍卖最高价，请谨慎报价。",
                "确认",
                "取消",
                { dialog, _ ->
                    dialog.dismiss()
                    vm.saveOffer(request)
                },
                { dialog, _ ->
                    dialog.dismiss()
                }, false
            )
        } else {
            vm.saveOffer(request)
        }
    }

    /**
     * Handles the return from SecondCarPriceActivity, which the secondCarPrice row starts. The
     * price extra becomes both the stored value and the shown text of that row. brandNo and
     * brandNoId fill the brandNew row's text and tag, which getProfitSpaceMaintenance and the save
     * later read. Each update is skipped when its key's index falls outside contentList, and a
     * null result does nothing.
     */
    override fun onResultCallBack(result: ActivityResult?) {
        result?.let {
            var index = getItemIndex("secondCarPrice")
            if (index in 0 until contentList.size) {
                val item = contentList[index] as DesignSpinnerBean
                item.value = it.data?.getStringExtra("price")
                item.valueText = it.data?.getStringExtra("price")
                notifyDataChanged(index)
            }
            index = getItemIndex("brandNew")
            if (index in 0 until contentList.size) {
                val item = contentList[index] as DesignTitleTextBean
                item.value = it.data?.getStringExtra("brandNo").notModifyContentSpan()
                item.tag = it.data?.getStringExtra("brandNoId")
                notifyDataChanged(index)
            }
        }
    }

    /**
     * Dispatches a tapped row by its key. Rows that are not DesignBaseBean, and keys not listed,
     * do nothing.
     */
    override fun onViewClick(position: Int) {
        val item = contentList[position]
        if (item is DesignBaseBean) {
            when (item.key) {
                "conciseReport" -> {
                    // The two report rows open the same screen with the vin and the offer id, and
                    // differ only in the last argument: 2 here, 1 for maintenance.
                    launchActivity(
                        MaintenanceCheckNoPreIdActivity.newInstance(
                            this,
                            mResponse.vin,
                            mResponse.id,
                            "2",
                            "2"
                        )
                    )
                }
                "otherOffer" -> {
                    // otherOffer and preserveOffer open the same list with the offer id; the last
                    // argument, 1 or 2, tells them apart.
                    launchActivity(OtherOfferListActivity.newInstance(this, mResponse.id, "2", 1))
                }
                "secondCarPrice" -> {
                    // Started for a result so that the picked price and model come back through
                    // onResultCallBack.
                    startResultActivity(
                        SecondCarPriceActivity.newInstance(
                            this,
                            mResponse.regDate, mResponse.vehicleID, mResponse.id
                        )
                    )
                }
                "maintenance" -> {
                    launchActivity(
                        MaintenanceCheckNoPreIdActivity.newInstance(
                            this,
                            mResponse.vin,
                            mResponse.id,
                            "2",
                            "1"
                        )
                    )
                }
                "finalFlag" -> {
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "请选择是否最终报价",
                        ChannelBusinessOfferReceipts.STATUS_FINAL_FLAG_TEXT
                    )
                    // Each single-select row stores the chosen option's id as the row value and
                    // its name as the shown text, then redraws only that row; the save loop later
                    // reads the row by key.
                    dialog.mSelectBack = { selected ->
                        (item as DesignSpinnerBean).value = selected.id
                        item.valueText = selected.name
                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "finalFlagDialog")
                }
                "preserveOffer" -> {
                    launchActivity(OtherOfferListActivity.newInstance(this, mResponse.id, "2", 2))
                }
                "groupRepairPrice" -> getProfitSpaceMaintenance()
                "isBussinessCar" -> {
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "请选择是否商用车",
                        ChannelBusinessOfferReceipts.COMMERCIAL_VEHICLE_TEXT
                    )
                    dialog.mSelectBack = { selected ->
                        (item as DesignSpinnerBean).value = selected.id
                        item.valueText = selected.name
                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "isBussinessCarDialog")
                }
                "elvCarFlag" -> {
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "请选择标记报废车",
                        ChannelBusinessOfferReceipts.SCRAP_TEXT
                    )
                    dialog.mSelectBack = { selected ->
                        (item as DesignSpinnerBean).value = selected.id
                        item.valueText = selected.name
                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "elvCarFlagDialog")
                }
                "nevFlag" -> {
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "请选择是否新能源",
                        ChannelBusinessOfferReceipts.NEW_ENERGY_TEXT
                    )
                    dialog.mSelectBack = { selected ->
                        (item as DesignSpinnerBean).value = selected.id
                        item.valueText = selected.name
                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "nevFlagDialog")
                }
            }
        }
    }

    /**
     * Profit space from the last profit-space reply; refreshProfit shows it and
     * refreshSystemValuation subtracts it. It stays null until that reply arrives, and a null
     * value counts as 0 in getSystemValuation.
     */
    private var mProfitMargin: String? = null
    /**
     * Total money from the same reply, written into the repair cost row.
     */
    private var mPartsPrice: String? = null
    /**
     * Builds the editable form from the offer reply. It stores the reply, may refuse the screen
     * when a final quote is already set, adds the read-only vehicle rows and then the
     * branch-specific rows, sets the bottom action and redraws once at the end.
     */
    private fun showEdit(response: OtherInsuranceOfferResponse) {
        // Stored first so that later handlers can read the offer, even when the final-quote check
        // below closes the screen.
        mResponse = response
        val picturesList = ArrayList<String>()
        // A null pictures value leaves the banner list empty; otherwise each comma-separated piece
        // becomes one entry.
        response.pictures?.let {
            for (item in it.split(",")) {
                picturesList.add(item)
            }
        }
        // When the offer is already marked final (finalFlag 1) and this user may not see the final
        // price, editing is refused: the dialog closes the screen and no rows are added.
        if (!response.isShowFinalPrice && response.finalFlag == "1") {
            ZXDialogUtil.showInfoDialog(this, "提示!", "此车已设置最终报价", { dialog, _ ->
                dialog.dismiss()
                killMyself()
            }, false)
            return
        }
        // Every row here is display-only and wrapped in the not-modify spans. Their keys are the
        // strings that getItemIndex looks up.
        addContent(
            DesignBannerBean(
                picturesList,
                "banner",
                showType = DesignBannerShowType.GRID
            ),
            DesignTitleTextBean(
                "询价编号".notModifyTitleSpan(),
                "vehicleID",
                response.vehicleID.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "车辆型号".notModifyTitleSpan(),
                "model",
                response.model.notModifyContentSpan()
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
                "regDate",
                response.regDate.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "变速箱".notModifyTitleSpan(),
                "transStatus",
                response.transStatus.notModifyContentSpan()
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
                "accidentDate",
                response.accidentDate.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "所有人性质".notModifyTitleSpan(),
                "ownerType",
                response.ownerType.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "使用性质".notModifyTitleSpan(),
                "vehicleUsage",
                response.vehicleUsage.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "发动机号".notModifyTitleSpan(),
                "engineCode",
                response.engineCode.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "车牌".notModifyTitleSpan(),
                "licenseCode",
                response.licenseCode.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "车型".notModifyTitleSpan(),
                "models",
                response.models.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "是否二次事故".notModifyTitleSpan(),
                "secondAccident",
                response.secondAccident.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "车架号损坏".notModifyTitleSpan(),
                "vinstatus",
                response.vinstatus.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "是否拆解".notModifyTitleSpan(),
                "disassembledStatus",
                response.disassembledStatus.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "保险金额".notModifyTitleSpan(),
                "insuranceAmount",
                response.insuranceAmount.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "档位".notModifyTitleSpan(),
                "gearboxType",
                response.gearboxType.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "是否二手车".notModifyTitleSpan(),
                "secondHandStatus",
                response.secondHandStatus.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "排量".notModifyTitleSpan(),
                "outputVolume",
                response.outputVolume.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "车辆种类".notModifyTitleSpan(),
                "vehicleType",
                response.vehicleType.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "车损原因".notModifyTitleSpan(),
                "damageType",
                response.damageType.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "其它费用".notModifyTitleSpan(),
                "otherFee",
                response.otherFee.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "实际价值".notModifyTitleSpan(),
                "currentValue",
                response.currentValue.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "购车发票金额".notModifyTitleSpan(),
                "invoiceAmount",
                response.invoiceAmount.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "预估定损金额".notModifyTitleSpan(),
                "estimateLoss",
                response.estimateLoss.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "询价日期".notModifyTitleSpan(),
                "inquireTime",
                response.inquireTime.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "逾期日期".notModifyTitleSpan(),
                "inquireDeadlineTime",
                response.inquireDeadlineTime.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "备注信息".notModifyTitleSpan(),
                "note",
                response.note.notModifyContentSpan(),
                marginTop = 10f
            )
        )
        //保全报价添加
        if (response.isPreservePerson) {
            // Preserve persons get the preserve layout and everyone else gets the evaluation
            // layout. Both layouts include the profit-space rows that the profit reply updates.
            showBaoQuOffer(response)
        } else {
            //评估
            showPingGuOffer(response)
        }
        // The bottom action and the redraw come after all rows are in place, so the list refreshes
        // once with the complete form.
        settingBottomAction(ReceiptsEditBottomConfig(2))
        notifyDataChanged()
        showStatusContent()
    }

    /**
     * Evaluation layout. The second-car price picker is always offered, and the other-quotes row
     * appears only when isCheckQuotationRecord is set. The quote amount and auto quote rows are
     * optional and prefilled, but the save still demands at least one of them.
     */
    private fun showPingGuOffer(response: OtherInsuranceOfferResponse) {
        // 评估的话要显示的内容
        addContent(
            DesignTitleEditMultiLineBean(
                "报废车备注信息",
                "elvRemark",
                response.elvRemarkText
            ),
            DesignSpinnerBean(
                "标记报废车",
                "elvCarFlag",
                response.elvCarFlag,
                response.elvCarFlagText,
                isMust = false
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
            )
        )
        // The final-quote selector appears only for users allowed to see the final price.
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
        // From here the rows include the repair price input, whose tap triggers the profit
        // request, followed by the rows that the request fills.
        addContent(
            DesignSpinnerBean(
                "柠檬查",
                "maintenance",
                response.vin,
                "查看",
                10f,
                false
            ),
            DesignSpinnerBean(
                "简洁版历史报告",
                "conciseReport",
                response.vin,
                "查看",
                isMust = false
            ),
            DesignSpinnerBean(
                "二手车价格",
                "secondCarPrice",
                response.car300,
                response.car300,
                isMust = false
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
                inputType = 4,
                isMust = true,
                isDelay = true
            ),
            *profitSpaceRows(response)
        )
        if (response.isCheckQuotationRecord) {
            addContent(
                DesignSpinnerBean(
                    "其他报价",
                    "otherOffer",
                    "",
                    "点击查看",
                    10f,
                    false
                )
            )
        }
        addContent(
            DesignSpinnerBean(
                "售后报价",
                "preserveOffer",
                "",
                "点击查看",
                isMust = false
            ),
            DesignTitleEditBean(
                "报价金额",
                "quoteMoney",
                response.quoteMoney,
                inputType = 4,
                isMust = false,
                marginTop = 10f
            ),
            DesignTitleEditBean(
                "自动报价",
                "zdprice",
                response.zdprice,
                inputType = 4,
                isMust = false
            )
        )
    }

    /**
     * Preserve layout. No quote amount row is added, so bean.money is never filled from a row, and
     * the save check depends on the auto quote, which here is required and starts empty. Once an
     * evaluation quote exists, the second-car price is plain text instead of a picker.
     */
    private fun showBaoQuOffer(response: OtherInsuranceOfferResponse) {
        // 保全的话要显示的内容
        addContent(
            DesignTitleEditMultiLineBean(
                "报废车备注信息",
                "elvRemark",
                response.elvRemarkText
            ),
            DesignSpinnerBean(
                "标记报废车",
                "elvCarFlag",
                response.elvCarFlag,
                response.elvCarFlagText,
                isMust = false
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
            )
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
                10f,
                false
            ),
            DesignSpinnerBean(
                "简洁版历史报告",
                "conciseReport",
                response.vin,
                "查看",
                isMust = false
            )
        )
        // Both branches keep the keys secondCarPrice and brandNew so that lookups by key still
        // find them; only the row type differs.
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
                    isMust = false
                ),
                DesignTitleTextBean(
                    "车型".notModifyTitleSpan(),
                    "brandNew",
                    response.brandNew.notModifyContentSpan(),
                    tag = response.brandNewId
                )
            )
        }
        addContent(
            DesignTitleEditBean(
                "修复车价",
                "groupRepairPrice",
                response.groupRepairPrice,
                isMust = true,
                inputType = 4,
                isDelay = true
            ),
            *profitSpaceRows(response),
            DesignSpinnerBean(
                "售后报价",
                "preserveOffer",
                "",
                "点击查看",
                isMust = false
            ),
            DesignTitleEditBean(
                "自动报价",
                "zdprice",
                "",
                inputType = 4,
                isMust = true
            )
        )
    }

    /**
     * Read-only summary for type 3: a banner plus bidding and final amounts. Values go in as
     * given, only the titles get the not-modify span, and no bottom action is set.
     */
    private fun showFinishDetail(response: OtherInsuranceFinishResponse) {
        val picturesList = ArrayList<String>()
        response.pictures?.let {
            for (item in it.split(",")) {
                picturesList.add(item)
            }
        }
        addContent(
            DesignBannerBean(
                picturesList,
                "banner",
                showType = DesignBannerShowType.GRID
            ),
            DesignTitleTextBean(
                "询价编号".notModifyTitleSpan(),
                "vehicleID",
                response.vehicleID
            ),
            DesignTitleTextBean(
                "登记日期".notModifyTitleSpan(),
                "regDate",
                response.regDate
            ),
            DesignTitleTextBean(
                "车辆型号".notModifyTitleSpan(),
                "model",
                response.model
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
        notifyDataChanged()
        showStatusContent()
    }

    /**
     * 刷新利润空间
     */
    private fun refreshProfit() {
        // Expects a profit row to exist; both editable layouts add one through profitSpaceRows.
        val position = getItemIndex("profit")
        (contentList[position] as DesignBaseBean).value = mProfitMargin.notModifyContentSpan()
        notifyDataChanged(position)
    }

    /**
     * The rows that the profit-space reply fills and the save reads: repair cost, other charges,
     * profit space and system price, shown as non-editable text.
     */
    private fun profitSpaceRows(response: OtherInsuranceOfferResponse) = arrayOf<DisplayableItem>(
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
     * 刷新系统估值
     */
    private fun refreshSystemValuation() {
        // Each lookup indexes contentList directly, so rows keyed "groupRepairPrice", "repairCost",
        // "usePriceOtherCharges" and "systemPrice" must all exist.
        val repairPrice =
            (contentList[getItemIndex("groupRepairPrice")] as DesignBaseBean).valueContent
        val repairCost =
            (contentList[getItemIndex("repairCost")] as DesignBaseBean).valueContent
        val otherCharges =
            (contentList[getItemIndex("usePriceOtherCharges")] as DesignBaseBean).valueContent
        // The system price is recomputed from the repair price, repair cost and other charges rows
        // plus the stored mProfitMargin, and then only that row is redrawn.
        val position = getItemIndex("systemPrice")
        (contentList[position] as DesignBaseBean).value =
            getSystemValuation(
                repairPrice,
                repairCost,
                mProfitMargin,
                otherCharges
            ).notModifyContentSpan()
        notifyDataChanged(position)
    }

    /**
     * 系统估值=修复车价-养护保养费用-利润空间-其他费用
     */
    private fun getSystemValuation(
        repairPrice: String?,
        repairCost: String?,
        profit: String?,
        otherCharges: String?
    ): String {
        // Each input that is missing or not a whole number counts as 0, and the result has no
        // lower bound. Repair price 50000, cost 8000, profit 5000 and other charges 2000 give
        // 35000. Repair price 1000 with cost 3000 gives -2000, and a cost of 12.5 counts as 0.
        val r = repairPrice?.toIntOrNull() ?: 0
        val c = repairCost?.toIntOrNull() ?: 0
        val p = profit?.toIntOrNull() ?: 0
        val o = otherCharges?.toIntOrNull() ?: 0
        return (r - c - p - o).toString()
    }

    /**
     * Checks for a model id from the second-car price picker first and then for the repair price
     * row, showing a toast for the first one that is missing.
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
     * Reads the tag that onResultCallBack sets, or that the row was created with from brandNewId.
     */
    private fun getBrandNoId(): String? {
        return (contentList[getItemIndex("brandNew")] as DesignTitleTextBean).tag as String?
    }

    /**
     * Reads the row keyed repairPrice, the same key getProfitSpaceMaintenance prefers for money.
     */
    private fun getRepairPrice(): String? {
        return (contentList[getItemIndex("repairPrice")] as DesignBaseBean).valueContent
    }

    companion object {

        /**
         * Request flags that route the two initOffer replies to their observers: FLAG_INIT for the
         * first load, FLAG_DIALOG for the refetch after saving.
         */
        private const val FLAG_INIT = 0x0b
        private const val FLAG_DIALOG = 0x0c
        private const val INTENT_RECEIPT_ID = "receiptId"

        /**
         * Builds the launch intent. type follows the meaning of mType and defaults to 1, the add
         * mode.
         */
        fun newInstance(
            activity: FragmentActivity,
            receiptId: String?,
            type: Int = 1
        ): Intent =
            Intent(activity, OtherInsuranceOfferActivity::class.java).apply {
                putExtra(INTENT_RECEIPT_ID, receiptId)
                putExtra("actionType", type)
            }
    }

}
