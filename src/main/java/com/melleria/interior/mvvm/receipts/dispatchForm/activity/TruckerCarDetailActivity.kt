/*
 * Shows a read-only detail screen for one quote-query record, whose id comes in through the
 * launching Intent. initData stores the id before the base setup runs, and onLoadData asks the
 * view model for the record. addSubscriptions sends the result, an error or the loading state to
 * the status view. On success, the response's kind picks one of four renderers, and each one
 * appends banner and title/value rows with addContent. The list is then refreshed once and the
 * content shown. An unknown kind shows an error and adds nothing, so the screen stays on the error
 * state.
 */
package com.melleria.interior.mvvm.receipts.dispatchForm.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.itxca.spannablex.spannable
import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.mode.response.QuoteQueryDetailResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBannerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.receipts.dispatchForm.viewmodel.TruckerCarDetailViewModel
import com.melleria.interior.util.CarUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.zx.zxutils.ZXApp

/**
 * Builds its list only through the inherited addContent, notifyDataChanged and showStatusContent.
 * It reaches the view model as vm and the layout as binding, so this class holds no list or
 * adapter state of its own.
 */
class TruckerCarDetailActivity : DesignReceiptsActivity<TruckerCarDetailViewModel>() {

    companion object {
        const val INTENT_PRE_ID = "preId"
        /**
         * Builds the launch Intent for this screen. A null preId is still put as an extra, so
         * getStringExtra later returns null, and onLoadData turns that into an empty id.
         */
        fun newInstance(mActivity: FragmentActivity, preId: String?): Intent =
            Intent(mActivity, TruckerCarDetailActivity::class.java).apply {
                putExtra(INTENT_PRE_ID, preId)
            }
    }

    /**
     * The empty default is replaced in initData by the Intent extra, which may be null, so every
     * read has to handle null.
     */
    private var mPreId: String? = ""

    override fun getViewModel(): TruckerCarDetailViewModel =
        TruckerCarDetailViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // The id is read before super.initData, so it is already set if the base initialization
        // leads on to onLoadData.
        mPreId = intent.getStringExtra(INTENT_PRE_ID)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // Registers three handlers for QuoteQueryDetailResponse. The first passes the response
        // payload to showDetail, the second shows the error's msg in the status view, and the
        // third switches the status view to loading. The payload is forced non-null before
        // showDetail gets it.
        observe(QuoteQueryDetailResponse::class.java, null, false, {
            showDetail(it.data!!)
        }, {
            binding.statusView.showError(it.msg)
        }, {
            binding.statusView.showLoading()
        })
    }

    override fun onLoadData() {
        // A null id is sent as an empty string, so the view model always gets a non-null argument.
        vm.getDetail(mPreId ?: "")
    }

    override fun getTitleText(): String =
        "车辆详情"

    /**
     * Dispatches on the string kind. For example, "3" renders the third layout and then refreshes,
     * while null or "5" shows the error text and returns. In that case no rows are added and
     * notifyDataChanged is never called.
     */
    private fun showDetail(response: QuoteQueryDetailResponse) {
        when (response.kind) {
            "1" -> {
                showPingAnQuoteInfo(response)
            }
            "2" -> {
                showPingAnMistakeQuoteInfo(response)
            }
            "3" -> {
                showPeopleInsuranceQuoteInfo(response)
            }
            "4" -> {
                showLifeInsuranceQuoteInfo(response)
            }
            else -> {
                binding.statusView.showError("未获取到关联保险公司报价信息")
                return
            }
        }
        // Runs once, after a branch has appended all of its rows, rather than after each
        // addContent call. The else branch returns before it, so the error view is not replaced by
        // an empty content view.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * Renders kind "1". It adds a banner built from picList, then a highlighted remark row, then
     * vehicle rows whose set and order depend on the coefficient check below.
     */
    private fun showPingAnQuoteInfo(response: QuoteQueryDetailResponse) {
        addContent(
            DesignBannerBean(
                (response.picList ?: emptyList<String>()).toCollection(ArrayList())
                    .apply {
                        forEachIndexed { index, s ->
                            set(index, s.replace("https", "http"))
                        }
                    },
                "banner"
            )
        )

        // Both the title and the value of the remark row are tinted with color_ff6600, which sets
        // them apart from the plain rows built with notModifyTitleSpan.
        addContent(
            DesignTitleTextBean(
                spannable("备注") {
                    color(ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff6600))
                },
                "bjremark",
                spannable(response.pacar.bjremark) {
                    color(ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff6600))
                }
            )
        )

        // Fields carry keys only when a positive coefficient is present
        if (null != response.pacar.coefficient && response.pacar.coefficient.toFloat()>0) {
            // A coefficient of "1.5" lands in this branch, while null, "0" or a negative value
            // falls to the else branch. Only the first five rows here have keys. This branch also
            // adds a loss-type row from robberyCar, which the else branch lacks.
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("询价编号"),
                    "enquiryNo",
                    response.pacar.enquiryNo,
                    10f
                )
            )
            addContent(DesignTitleTextBean(notModifyTitleSpan("车牌号"), "carNo", response.pacar.carNo))
            addContent(DesignTitleTextBean(notModifyTitleSpan("车架号"), "vin", response.pacar.vin))
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("车型名称"),
                    "brandNo",
                    response.pacar.brandNo
                )
            )
            // Coded fields go through LocalDataAbnormalUtil.dataAbnormal with their matching
            // CarUtil table, and its return value is what the row shows. Plain fields such as
            // location and firstTime are shown as received.
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("变速箱"),
                    "gearbox",
                    LocalDataAbnormalUtil.dataAbnormal(CarUtil.STATUS_GEAR_BOX_TEXT, response.pacar.gearbox)
                )
            )
            // From this row to the end of the branch, every key is an empty string.
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("发动机"),
                    "",
                    LocalDataAbnormalUtil.dataAbnormal(CarUtil.STATUS_ENGINE_TEXT, response.pacar.engine)
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("车架号损坏"),
                    "",
                    LocalDataAbnormalUtil.dataAbnormal(CarUtil.STATUS_CAR_STEEL_TEXT, response.pacar.carSteel)
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("使用性质"),
                    "",
                    LocalDataAbnormalUtil.dataAbnormal(CarUtil.STATUS_USE_KIND_TEXT, response.pacar.carUseKindCode)
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("是否拆解"),
                    "",
                    LocalDataAbnormalUtil.dataAbnormal(CarUtil.STATUS_DISMOUNT_TEXT, response.pacar.isDismount)
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("损失类型"),
                    "",
                    LocalDataAbnormalUtil.dataAbnormal(CarUtil.STATUS_LOSS_TYPE_TEXT, response.pacar.robberyCar)
                )
            )
            addContent(DesignTitleTextBean(notModifyTitleSpan("所在地"), "", response.pacar.location))
            addContent(DesignTitleTextBean(notModifyTitleSpan("车辆登记日期"), "", response.pacar.firstTime))
            // carLoan is decoded with STATUS_CAN_LOAD_TEXT here and again in the else branch,
            // under the same label there.
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("是否贷款"),
                    "",
                    LocalDataAbnormalUtil.dataAbnormal(CarUtil.STATUS_CAN_LOAD_TEXT, response.pacar.carLoan)
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("天窗"),
                    "",
                    LocalDataAbnormalUtil.dataAbnormal(CarUtil.STATUS_SKY_LIGHT_TEXT, response.pacar.skylight)
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("是否抵押"),
                    "",
                    LocalDataAbnormalUtil.dataAbnormal(CarUtil.STATUS_MORTGAGE_TEXT, response.pacar.isMortgage)
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("是否二手车"),
                    "",
                    LocalDataAbnormalUtil.dataAbnormal(CarUtil.STATUS_SECOND_CAR_TEXT, response.pacar.secondCar)
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("其他费用"),
                    "",
                    response.pacar.otherCharges
                )
            )
            // prospector is the last row in both branches, so the list always ends with the same
            // field whichever branch runs.
            addContent(DesignTitleTextBean(notModifyTitleSpan("查勘员"), "", response.pacar.prospector))
        } else {
            // Every row in this branch has an empty key. It also uses a different order: mortgage
            // and loan come right after the vehicle model, before gearbox.
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("询价编号"),
                    "",
                    response.pacar.enquiryNo,
                    10f
                )
            )
            addContent(DesignTitleTextBean(notModifyTitleSpan("车牌号"), "", response.pacar.carNo))
            addContent(DesignTitleTextBean(notModifyTitleSpan("车架号"), "", response.pacar.vin))
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("车型名称"),
                    "",
                    response.pacar.brandNo
                )
            )

            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("是否抵押"),
                    "",
                    LocalDataAbnormalUtil.dataAbnormal(CarUtil.STATUS_MORTGAGE_TEXT, response.pacar.isMortgage)
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("是否贷款"),
                    "",
                    LocalDataAbnormalUtil.dataAbnormal(CarUtil.STATUS_CAN_LOAD_TEXT, response.pacar.carLoan)
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("变速箱"),
                    "",
                    LocalDataAbnormalUtil.dataAbnormal(CarUtil.STATUS_GEAR_BOX_TEXT, response.pacar.gearbox)
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("发动机"),
                    "",
                    LocalDataAbnormalUtil.dataAbnormal(CarUtil.STATUS_ENGINE_TEXT, response.pacar.engine)
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("车架号损坏"),
                    "",
                    LocalDataAbnormalUtil.dataAbnormal(CarUtil.STATUS_CAR_STEEL_TEXT, response.pacar.carSteel)
                )
            )
            // The use-type row here reads natureCar with CarUtil.TENDER_NATURE_CAR_TEXT, while the
            // positive-coefficient branch reads carUseKindCode with STATUS_USE_KIND_TEXT under the
            // same label.
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("使用性质"),
                    "",
                    LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_NATURE_CAR_TEXT, response.pacar.natureCar)
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("天窗"),
                    "",
                    LocalDataAbnormalUtil.dataAbnormal(CarUtil.STATUS_SKY_LIGHT_TEXT, response.pacar.skylight)
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("是否拆解"),
                    "",
                    LocalDataAbnormalUtil.dataAbnormal(CarUtil.STATUS_DISMOUNT_TEXT, response.pacar.isDismount)
                )
            )
            addContent(DesignTitleTextBean(notModifyTitleSpan("所在地"), "", response.pacar.location))
            addContent(DesignTitleTextBean(notModifyTitleSpan("车辆登记日期"), "", response.pacar.firstTime))
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("是否二手车"),
                    "",
                    LocalDataAbnormalUtil.dataAbnormal(CarUtil.STATUS_SECOND_CAR_TEXT, response.pacar.secondCar)
                )
            )
            addContent(DesignTitleTextBean(notModifyTitleSpan("其他费用"), "", response.pacar.otherCharges))
            addContent(DesignTitleTextBean(notModifyTitleSpan("查勘员"), "", response.pacar.prospector))
        }

    }

    /**
     * Renders kind "2". Unlike kind "1", all values are shown raw without dataAbnormal decoding,
     * and every row has a key.
     */
    private fun showPingAnMistakeQuoteInfo(response: QuoteQueryDetailResponse) {
        addContent(
            DesignBannerBean(
                (arrayListOf<String>().apply {
                    response.pictures?.let {
                        if (it.isNotEmpty()) {
                            val split = it.split(",").toMutableList()
                            split.forEach {
                                add(it.replace("https", "http"))
                            }
                        }
                    }
                }), "banner"
            )
        )

        // This remark row reads note rather than remark and is keyed "note". It follows the same
        // highlight style as the kind "1" remark.
        addContent(
            DesignTitleTextBean(
                spannable("备注") {
                    color(ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff6600))
                },
                "note",
                spannable(response.note) {
                    color(ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff6600))
                }
            )
        )

        // The inquiry-number row passes the extra 10f argument, as the first row does in every
        // renderer.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("询价编号"),
                "vehicleID",
                response.vehicleID,
                10f
            )
        )
        addContent(DesignTitleTextBean(notModifyTitleSpan("车牌号"), "licenseCode", response.licenseCode))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车架号"), "vin", response.vin))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车型名称"), "models", response.models))
        addContent(DesignTitleTextBean(notModifyTitleSpan("变速箱"), "transStatus", response.transStatus))
        addContent(DesignTitleTextBean(notModifyTitleSpan("发动机"), "engineStatus", response.engineStatus))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车架号损坏"), "vinstatus", response.vinstatus))
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车辆性质"),
                "vehicleUsage",
                response.vehicleUsage
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("是否拆解"),
                "disassembledStatus",
                response.disassembledStatus
            )
        )
        addContent(DesignTitleTextBean(notModifyTitleSpan("车损原因"), "damageType", response.damageType))
        addContent(DesignTitleTextBean(notModifyTitleSpan("所在地"), "location", response.location))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车辆登记日期"), "regDate", response.regDate))
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("是否抵押"),
                "mortgagedStatus",
                response.mortgagedStatus
            )
        )

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("是否二手车"),
                "secondHandStatus",
                response.secondHandStatus
            )
        )
        // The key "otherCharges" is paired with the response's otherFee property, so the key name
        // does not match the field it shows.
        addContent(DesignTitleTextBean(notModifyTitleSpan("其他费用"), "otherCharges", response.otherFee))
        // Ends with the loss assessor name from lossStaffName, whereas kind "1" ends with
        // prospector.
        addContent(DesignTitleTextBean(notModifyTitleSpan("定损员名称"), "lossStaffName", response.lossStaffName))

    }

    /**
     * Renders kind "3". carImgs is used as it is when non-empty; a null or empty value is replaced
     * by a new empty list, so the banner always gets a non-null list.
     */
    private fun showPeopleInsuranceQuoteInfo(response: QuoteQueryDetailResponse) {
        addContent(
            DesignBannerBean(
                if (null != response.carImgs && response.carImgs.isNotEmpty()) response.carImgs else arrayListOf(),
                "banner"
            )
        )

        // This remark row, like the one for kind "4", passes an extra 1f argument that the kind
        // "1" and "2" remarks do not.
        addContent(
            DesignTitleTextBean(
                spannable("备注") {
                    color(ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff6600))
                },
                "remark",
                spannable(response.remark) {
                    color(ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff6600))
                },
                1f
            )
        )
        addContent(DesignTitleTextBean(notModifyTitleSpan("询价编号"), "bbaNo", response.bbaNo, 10f))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车牌号"), "carNo", response.carNo))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车架号"), "vinNo", response.vinNo))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车辆型号"), "vehkindName", response.vehkindName))
        // Coded values come from the response's ready-made *Text properties instead of being
        // decoded here. The keys do not always match the fields they show: "gearbox" holds
        // gearsText, and "ownerNature" holds useCharacterText.
        addContent(DesignTitleTextBean(notModifyTitleSpan("变速箱类型"), "gearbox", response.gearsText))
        addContent(DesignTitleTextBean(notModifyTitleSpan("发动机号"), "engineNo", response.engineNo))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车架号是否受损"), "carSteel", response.carSteelText))
        addContent(DesignTitleTextBean(notModifyTitleSpan("所有人性质"), "ownerNature", response.useCharacterText))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车损原因"), "damageCause", response.damageCauseText))
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车辆所在地"),
                "carStopProvinceName",
                response.carStopProvinceName
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车辆登记日期"),
                "recordDate",
                response.recordDate
            )
        )
        // This renderer has an insurance company row (comName) and a secondary-accident row that
        // the kind "1" and "2" layouts lack.
        addContent(DesignTitleTextBean(notModifyTitleSpan("保险公司"), "comName", response.comName))
        addContent(DesignTitleTextBean(notModifyTitleSpan("是否二次事故"), "secondaryAccident", response.secondAccidentText))
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("其他费用"),
                "otherCost",
                response.otherCost
            )
        )

    }


    /**
     * Renders kind "4". It adds no banner, so the list starts directly with the remark row, and
     * every value is shown raw.
     */
    private fun showLifeInsuranceQuoteInfo(response: QuoteQueryDetailResponse) {
        addContent(
            DesignTitleTextBean(
                spannable("备注") {
                    color(ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff6600))
                },
                "remark",
                spannable(response.remark) {
                    color(ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff6600))
                },
                1f
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("询价编号"),
                "enquiryNo",
                response.enquiryNo,
                10f
            )
        )
        addContent(DesignTitleTextBean(notModifyTitleSpan("车牌号"), "carNo", response.carNo))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车架号"), "vin", response.vin))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车辆型号"), "modelNo", response.modelNo))
        addContent(DesignTitleTextBean(notModifyTitleSpan("变速箱类型"), "gear", response.gear))
        addContent(DesignTitleTextBean(notModifyTitleSpan("发动机号"), "engineNo", response.engineNo))
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车架号是否受损"),
                "isDamagedVin",
                response.isDamagedVin
            )
        )
        addContent(DesignTitleTextBean(notModifyTitleSpan("所有人性质"), "carNature", response.carNature))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车损原因"), "damageCause", ""))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车辆所在地"), "place", response.place))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车辆登记日期"), "firstTime", response.firstTime))
        // Keyed "comName" to match the kind "3" row, but the value comes from provinceCom.
        addContent(DesignTitleTextBean(notModifyTitleSpan("保险公司"), "comName", response.provinceCom))
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("是否二次事故"),
                "isSecondAccident",
                response.isSecondAccident
            )
        )
        // otherExpenses is the last row; after this, showDetail refreshes the list and shows the
        // content.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("其他费用"),
                "otherExpenses",
                response.otherExpenses
            )
        )

    }
}
