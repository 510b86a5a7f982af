/*
 * Loads one offer and lays out a list of rows whose fields depend on which insurer made the offer.
 * initData reads the arguments into fields, onLoadData picks one of two requests from them, and
 * the two observers in addSubscriptions route each reply to showDetail or showImages. For a car
 * with an unknown kind, showDetail ends by starting a second request, so the screen reaches its
 * content or error state only when that image reply arrives. Every show path clears the list
 * before adding rows, so a reload replaces the rows instead of appending to them.
 */
package com.melleria.interior.mvvm.basics.carManager.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.itxca.spannablex.spannable
import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.carManager.viewmodel.AccidentCarDetailOfferInfoViewModel
import com.melleria.interior.mvvm.basics.mode.response.NonDockingInsuranceResponse
import com.melleria.interior.mvvm.basics.mode.response.QuoteQueryDetailResponse
import com.melleria.interior.mvvm.common.bean.DesignBannerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.fragment.DesignReceiptsFragment
import com.melleria.interior.util.CarUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.zx.zxutils.ZXApp

/**
 * Describe: 报价信息
 *
 * type 1 loads the offer of a car by its preId (车辆详情, 待办); any other type loads one quote by
 * carNo, enquiryNo, kind and quoteId (报价查询). The reply's kind picks the insurer layout. A car
 * whose insurer is not docked (no known kind) shows the offer photos uploaded for it instead.
 */
class AccidentCarDetailOfferInfoFragment : DesignReceiptsFragment<AccidentCarDetailOfferInfoViewModel>() {
    /**
     * These keys are written in newInstance and read back in initData, so both must use the same
     * names.
     */
    companion object {
        const val BUNDLE_TYPE = "type"
        const val BUNDLE_PID = "preId"
        const val BUNDLE_CAR_NO = "carNo"
        const val BUNDLE_ENQUIRY_NO = "enquiryNo"
        const val BUNDLE_KIND = "kind"
        const val BUNDLE_QUOTE_ID = "quoteId"
        /**
         * Only type and preId are required; the quote values default to "", so a car-detail caller
         * passes just those two.
         */
        fun newInstance(
            type: Int,
            preId: String,
            carNo: String = "",
            enquiryNo: String = "",
            kind: String = "",
            quoteId: String = ""
        ) = AccidentCarDetailOfferInfoFragment().apply {
            arguments = Bundle().apply {
                putInt(BUNDLE_TYPE, type)
                putString(BUNDLE_PID, preId)
                putString(BUNDLE_CAR_NO, carNo)
                putString(BUNDLE_ENQUIRY_NO, enquiryNo)
                putString(BUNDLE_KIND, kind)
                putString(BUNDLE_QUOTE_ID, quoteId)
            }
        }
    }

    /**
     * The default of 1 matches the getInt default in initData, so a missing type means the
     * car-detail path.
     */
    private var mType = 1
    private var pid = ""
    private var mCarNo = ""
    private var mEnquiryNo = ""
    private var mKind = ""
    private var mQuoteId = ""

    override fun isShowToolBar(): Boolean {
        return false
    }

    override fun getViewModel() = AccidentCarDetailOfferInfoViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment has no arguments; newInstance always sets them.
        requireArguments().let {
            mType = it.getInt(BUNDLE_TYPE, 1)
            pid = it.getString(BUNDLE_PID, "")
            mCarNo = it.getString(BUNDLE_CAR_NO, "")
            mEnquiryNo = it.getString(BUNDLE_ENQUIRY_NO, "")
            mKind = it.getString(BUNDLE_KIND, "")
            mQuoteId = it.getString(BUNDLE_QUOTE_ID, "")
        }
        // The fields are filled before super.initData, so they are already set when the base class
        // carries on with its setup.
        super.initData(savedInstanceState)
    }

    /**
     * Type 1 uses only pid, and any other value uses the four quote fields and ignores pid. If vm
     * is null, nothing is requested.
     */
    override fun onLoadData() {
        if (mType == 1) {
            vm?.getDetail(pid)
        } else {
            vm?.getQuoteQueryDetail(mCarNo, mEnquiryNo, mKind, mQuoteId)
        }
    }

    override fun addSubscriptions() {
        // Null data is replaced by an empty response, so showDetail still runs and picks a layout
        // from whatever kind that empty object has.
        observe(QuoteQueryDetailResponse::class.java, null, false, {
            showDetail(it.data ?: QuoteQueryDetailResponse())
        }, {
            showStatusError(it.msg)
        }, {
            showStatusLoading()
        })
        // Replies to getImages arrive here; a null list, like an empty one, ends in the error
        // state inside showImages.
        observe(NonDockingInsuranceResponse::class.java, null, false, {
            showImages(it.data ?: NonDockingInsuranceResponse())
        }, {
            showStatusError(it.msg)
        }, {
            showStatusLoading()
        })
    }

    private fun showDetail(response: QuoteQueryDetailResponse) {
        // Clearing first means a second reply replaces the rows instead of adding to them.
        clearContentList()
        // kind is compared as a string; for example, "3" shows the people-insurance layout, and
        // "5", null or "" falls to else.
        when (response.kind) {
            "1" -> showPingAnQuoteInfo(response)
            "2" -> showPingAnMistakeQuoteInfo(response)
            "3" -> showPeopleInsuranceQuoteInfo(response)
            "4" -> showLifeInsuranceQuoteInfo(response)
            else -> {
                // 未对接的保险公司: a car shows the photos of its offer, a quote has nothing more.
                if (mType == 1) {
                    // The rows stay cleared and no notify happens here; the photos reach the
                    // screen only through the NonDockingInsuranceResponse observer, which calls
                    // showImages.
                    vm?.getImages(pid)
                } else {
                    showStatusError("未获取到关联保险公司报价信息")
                }
                // Returning skips the notify and showStatusContent below, so this branch never
                // shows an empty content list.
                return
            }
        }
        // This is reached only after one of the four layouts has added its rows.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * 非对接保险公司的报价图片
     */
    private fun showImages(response: NonDockingInsuranceResponse) {
        // The list is cleared again because showImages can also run from a fresh image reply
        // without going through showDetail.
        clearContentList()
        // A null or empty list shows the error and adds no rows, so the title is never shown
        // without photos.
        if (response.list.isNullOrEmpty()) {
            showStatusError("未获取到关联保险公司报价信息")
            return
        }
        // The list is copied into a new ArrayList for the banner.
        addContent(
            DesignTitleBean("报价图片", "banner"),
            DesignBannerBean(ArrayList(response.list), "banner")
        )
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * The title and content of the remark row share one colour, taken from the app context rather
     * than the fragment, so these helpers do not need the fragment to be attached.
     */
    private fun remarkTitle() = spannable {
        "备注".textAppearance(color = ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff6600))
    }

    /**
     * A null remark is drawn as an empty coloured text.
     */
    private fun remarkContent(text: String?) = spannable {
        (text ?: "").textAppearance(color = ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff6600))
    }

    /**
     * This layout reads its values from response.pacar, not from the response itself. Every
     * "https" in each picture URL becomes "http"; for example, a URL starting "https:" starts
     * "http:" afterwards. A null picList gives an empty banner. Coded values go through STATUS_
     * tables, except natureCar, which uses TENDER_NATURE_CAR_TEXT.
     */
    private fun showPingAnQuoteInfo(response: QuoteQueryDetailResponse) {
        val car = response.pacar
        addContent(
            DesignBannerBean(ArrayList((response.picList ?: arrayListOf()).map { it.replace("https", "http") }), "banner"),
            DesignTitleTextBean(remarkTitle(), "bjremark", remarkContent(car.bjremark)),
            DesignTitleTextBean("询价编号".notModifyTitleSpan(), "enquiryNo", car.enquiryNo, 10f),
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", car.carNo),
            DesignTitleTextBean("车架号".notModifyTitleSpan(), "vin", car.vin),
            DesignTitleTextBean("车型名称".notModifyTitleSpan(), "brandNo", car.brandNo),
            DesignTitleTextBean("是否抵押".notModifyTitleSpan(), "isMortgage",
                LocalDataAbnormalUtil.dataAbnormal(CarUtil.STATUS_MORTGAGE_TEXT, car.isMortgage)),
            DesignTitleTextBean("是否贷款".notModifyTitleSpan(), "carLoan",
                LocalDataAbnormalUtil.dataAbnormal(CarUtil.STATUS_CAN_LOAD_TEXT, car.carLoan)),
            DesignTitleTextBean("变速箱".notModifyTitleSpan(), "gearbox",
                LocalDataAbnormalUtil.dataAbnormal(CarUtil.STATUS_GEAR_BOX_TEXT, car.gearbox)),
            DesignTitleTextBean("发动机".notModifyTitleSpan(), "engine",
                LocalDataAbnormalUtil.dataAbnormal(CarUtil.STATUS_ENGINE_TEXT, car.engine)),
            DesignTitleTextBean("车架号损坏".notModifyTitleSpan(), "carSteel",
                LocalDataAbnormalUtil.dataAbnormal(CarUtil.STATUS_CAR_STEEL_TEXT, car.carSteel)),
            DesignTitleTextBean("使用性质".notModifyTitleSpan(), "natureCar",
                LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_NATURE_CAR_TEXT, car.natureCar)),
            DesignTitleTextBean("天窗".notModifyTitleSpan(), "skylight",
                LocalDataAbnormalUtil.dataAbnormal(CarUtil.STATUS_SKY_LIGHT_TEXT, car.skylight)),
            DesignTitleTextBean("是否拆解".notModifyTitleSpan(), "isDismount",
                LocalDataAbnormalUtil.dataAbnormal(CarUtil.STATUS_DISMOUNT_TEXT, car.isDismount)),
            DesignTitleTextBean("所在地".notModifyTitleSpan(), "location", car.location),
            DesignTitleTextBean("车辆登记日期".notModifyTitleSpan(), "firstTime", car.firstTime),
            DesignTitleTextBean("是否二手车".notModifyTitleSpan(), "secondCar",
                LocalDataAbnormalUtil.dataAbnormal(CarUtil.STATUS_SECOND_CAR_TEXT, car.secondCar)),
            DesignTitleTextBean("其他费用".notModifyTitleSpan(), "otherCharges", car.otherCharges),
            DesignTitleTextBean("查勘员".notModifyTitleSpan(), "prospector", car.prospector),
            DesignTitleTextBean("保险公司".notModifyTitleSpan(), "comName", car.comName)
        )
    }

    /**
     * Unlike the first layout, every value here is shown as the reply sends it, with no table
     * lookup. Pictures split on commas, so "a,b" gives two photos, and both null and "" give none.
     */
    private fun showPingAnMistakeQuoteInfo(response: QuoteQueryDetailResponse) {
        addContent(
            // pictures is one comma-separated string; an empty one gives no photo.
            DesignBannerBean(
                ArrayList(response.pictures?.takeIf { it.isNotEmpty() }?.split(",")
                    ?.map { it.replace("https", "http") } ?: listOf()), "banner"
            ),
            DesignTitleTextBean(remarkTitle(), "note", remarkContent(response.note)),
            DesignTitleTextBean("询价编号".notModifyTitleSpan(), "vehicleID", response.vehicleID, 10f),
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), "licenseCode", response.licenseCode),
            DesignTitleTextBean("车架号".notModifyTitleSpan(), "vin", response.vin),
            DesignTitleTextBean("车型名称".notModifyTitleSpan(), "models", response.models),
            DesignTitleTextBean("变速箱".notModifyTitleSpan(), "transStatus", response.transStatus),
            DesignTitleTextBean("发动机".notModifyTitleSpan(), "engineStatus", response.engineStatus),
            DesignTitleTextBean("车架号损坏".notModifyTitleSpan(), "vinstatus", response.vinstatus),
            DesignTitleTextBean("车辆性质".notModifyTitleSpan(), "vehicleUsage", response.vehicleUsage),
            DesignTitleTextBean("是否拆解".notModifyTitleSpan(), "disassembledStatus", response.disassembledStatus),
            DesignTitleTextBean("车损原因".notModifyTitleSpan(), "damageType", response.damageType),
            DesignTitleTextBean("所在地".notModifyTitleSpan(), "location", response.location),
            DesignTitleTextBean("车辆登记日期".notModifyTitleSpan(), "regDate", response.regDate),
            DesignTitleTextBean("是否抵押".notModifyTitleSpan(), "mortgagedStatus", response.mortgagedStatus),
            DesignTitleTextBean("是否二手车".notModifyTitleSpan(), "secondHandStatus", response.secondHandStatus),
            DesignTitleTextBean("其他费用".notModifyTitleSpan(), "otherFee", response.otherFee),
            DesignTitleTextBean("定损员名称".notModifyTitleSpan(), "lossStaffName", response.lossStaffName)
        )
    }

    /**
     * carImgs goes to the banner unchanged, with no https rewrite. Coded values are read through
     * the response's own *Text properties, and some row keys differ from the field shown; for
     * example, ownerNature shows useCharacterText.
     */
    private fun showPeopleInsuranceQuoteInfo(response: QuoteQueryDetailResponse) {
        addContent(
            DesignBannerBean(response.carImgs ?: arrayListOf(), "banner"),
            DesignTitleTextBean(remarkTitle(), "remark", remarkContent(response.remark), 1f),
            DesignTitleTextBean("询价编号".notModifyTitleSpan(), "bbaNo", response.bbaNo, 10f),
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", response.carNo),
            DesignTitleTextBean("车架号".notModifyTitleSpan(), "vinNo", response.vinNo),
            DesignTitleTextBean("车辆型号".notModifyTitleSpan(), "vehkindName", response.vehkindName),
            DesignTitleTextBean("变速箱类型".notModifyTitleSpan(), "gearbox", response.gearsText),
            DesignTitleTextBean("发动机号".notModifyTitleSpan(), "engineNo", response.engineNo),
            DesignTitleTextBean("车架号是否受损".notModifyTitleSpan(), "carSteel", response.carSteelText),
            DesignTitleTextBean("所有人性质".notModifyTitleSpan(), "ownerNature", response.useCharacterText),
            DesignTitleTextBean("车损原因".notModifyTitleSpan(), "damageCause", response.damageCauseText),
            DesignTitleTextBean("车辆所在地".notModifyTitleSpan(), "carStopProvinceName", response.carStopProvinceName),
            DesignTitleTextBean("车辆登记日期".notModifyTitleSpan(), "recordDate", response.recordDate),
            DesignTitleTextBean("保险公司".notModifyTitleSpan(), "comName", response.comName),
            DesignTitleTextBean("是否二次事故".notModifyTitleSpan(), "secondaryAccident", response.secondAccidentText),
            DesignTitleTextBean("其他费用".notModifyTitleSpan(), "otherCost", response.otherCost)
        )
    }

    /**
     * This layout has no banner row, so it never shows photos. The insurer row shows provinceCom
     * under the key comName, and the other values are shown as received.
     */
    private fun showLifeInsuranceQuoteInfo(response: QuoteQueryDetailResponse) {
        addContent(
            DesignTitleTextBean(remarkTitle(), "remark", remarkContent(response.remark), 1f),
            DesignTitleTextBean("询价编号".notModifyTitleSpan(), "enquiryNo", response.enquiryNo, 10f),
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", response.carNo),
            DesignTitleTextBean("车架号".notModifyTitleSpan(), "vin", response.vin),
            DesignTitleTextBean("车辆型号".notModifyTitleSpan(), "modelNo", response.modelNo),
            DesignTitleTextBean("变速箱类型".notModifyTitleSpan(), "gear", response.gear),
            DesignTitleTextBean("发动机号".notModifyTitleSpan(), "engineNo", response.engineNo),
            DesignTitleTextBean("车架号是否受损".notModifyTitleSpan(), "isDamagedVin", response.isDamagedVin),
            DesignTitleTextBean("所有人性质".notModifyTitleSpan(), "carNature", response.carNature),
            DesignTitleTextBean("车辆所在地".notModifyTitleSpan(), "place", response.place),
            DesignTitleTextBean("车辆登记日期".notModifyTitleSpan(), "firstTime", response.firstTime),
            DesignTitleTextBean("保险公司".notModifyTitleSpan(), "comName", response.provinceCom),
            DesignTitleTextBean("是否二次事故".notModifyTitleSpan(), "isSecondAccident", response.isSecondAccident),
            DesignTitleTextBean("其他费用".notModifyTitleSpan(), "otherExpenses", response.otherExpenses)
        )
    }
}
