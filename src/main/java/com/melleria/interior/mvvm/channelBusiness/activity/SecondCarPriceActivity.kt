/*
 * Collects a used car's details in a form, asks the view model for a price estimate, and returns
 * that price to the caller as the activity result. The caller builds the launch Intent with
 * newInstance. initData reads the first-registration time, enquiry number and car id from it, and
 * onLoadData fills the form with defaults derived from them. Tapping a row opens a picker that
 * writes back into that row's bean; the model row runs a brand, series, model chain of dialogs
 * that also sets the brand and series fields. The submit button gathers every row into a parameter
 * map for getPrice, and the String observer packs the reply into the result Intent and finishes.
 */
package com.melleria.interior.mvvm.channelBusiness.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.mvvm.channelBusiness.dialog.SecondCarZoneDialog
import com.melleria.interior.mvvm.channelBusiness.viewModel.SecondCarPriceViewModel
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.CommonVehicleBrandBean
import com.melleria.interior.mvvm.common.bean.CommonVehicleModelBean
import com.melleria.interior.mvvm.common.bean.CommonVehicleSeriesBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.dialog.CommonDateDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.common.dialog.CommonVehicleBrandDialog
import com.melleria.interior.mvvm.common.dialog.CommonVehicleModelDialog
import com.melleria.interior.mvvm.common.dialog.CommonVehicleSeriesDialog
import com.melleria.interior.util.ChannelBusinessOfferReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.zx.zxutils.util.ZXTimeUtil

/**
 * Form rows live in the base class content list and are matched by their key strings, so the keys
 * in showContent, onViewClick and onClickRightBtn must stay in step.
 */
class SecondCarPriceActivity: DesignReceiptsActivity<SecondCarPriceViewModel>() {

    /**
     * The committed brand, sent on submit as brandId. It is set only when the model dialog returns
     * a non-empty selection.
     */
    private var mVehicleBrandBean: CommonVehicleBrandBean? = null
    /**
     * Holds the brand picked in the first dialog until a model is confirmed. It is cleared
     * whenever the model dialog returns, whether the result is empty or not.
     */
    private var mVehicleBrandCacheBean: CommonVehicleBrandBean? = null
    /**
     * The chosen model, whose title, price and id build the result extras.
     */
    private var mVehicleModelBean: CommonVehicleModelBean? = null
    private var mVehicleSeriesBean: CommonVehicleSeriesBean? = null
    /**
     * The series counterpart of mVehicleBrandCacheBean, promoted to mVehicleSeriesBean together
     * with it.
     */
    private var mVehicleSeriesCacheBean: CommonVehicleSeriesBean? = null

    /**
     * Starts empty but is replaced in initData by getStringExtra, which yields null when the extra
     * is absent.
     */
    private var mFirstTime: String? = ""
    private var mEnquiryNo: String? = ""
    private var mCarId: String? = ""

    companion object {

        /**
         * Extra keys private to this class: only newInstance writes them and only initData reads
         * them.
         */
        private const val INTENT_FIRST_TIME: String = "firstTime"
        private const val INTENT_ENQUIRY_NO: String = "enquiryNo"
        private const val INTENT_CAR_ID: String = "carId"

        /**
         * Public keys under which the result Intent carries the price, the model label and the
         * model id.
         */
        const val CALLBACK_PRICE: String = "price"
        const val CALLBACK_BRAND_NO: String = "brandNo"
        /**
         * Separator placed between the model title and the model price in the CALLBACK_BRAND_NO
         * text.
         */
        const val CALLBACK_BRAND_NO_PRICE_IDENTIFIER: String = "--"
        const val CALLBACK_BRAND_NO_ID: String = "brandNoId"
        /**
         * Any of the three values may be null. A null firstTime reaches handleDefaultLife, which
         * then returns an empty mileage.
         */
        fun newInstance(activity: FragmentActivity, firstTime: String?, enquiryNo: String?, carId: String?): Intent {
            val intent = Intent(activity, SecondCarPriceActivity::class.java)
            intent.putPairs(
                Pair(INTENT_FIRST_TIME, firstTime),
                Pair(INTENT_ENQUIRY_NO, enquiryNo),
                Pair(INTENT_CAR_ID, carId),
            )
            return intent
        }
    }

    override fun getViewModel(): SecondCarPriceViewModel {
        return SecondCarPriceViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Extras are read before super.initData so the fields already hold them when the base
        // initialisation runs.
        mFirstTime = intent.getStringExtra(INTENT_FIRST_TIME)
        mEnquiryNo = intent.getStringExtra(INTENT_ENQUIRY_NO)
        mCarId = intent.getStringExtra(INTENT_CAR_ID)

        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // On success, the reply data is parsed as a double, multiplied by 10000 and truncated. For
        // example, "12.5" gives 125000.0 and the extra "125000"; null or non-numeric data gives
        // "0". The loading dialog is dismissed before killMyself. On failure only the message is
        // shown and the form stays open for another try.
        observe(String::class.java, success = {
            val price = (it?.data?.toDoubleOrNull() ?: 0.0)*10000
            val intent = Intent()
            intent.putExtra(CALLBACK_PRICE, price.toInt().toString())
            intent.putExtra(CALLBACK_BRAND_NO, "${mVehicleModelBean?.title}$CALLBACK_BRAND_NO_PRICE_IDENTIFIER${mVehicleModelBean?.price}万元")
            intent.putExtra(CALLBACK_BRAND_NO_ID, mVehicleModelBean?.id)
            setResult(Activity.RESULT_OK, intent)
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在获取价格")
        })
    }

    override fun onLoadData() {
        showContent()
    }

    override fun getTitleText(): String = "二手车价格"

    override fun onViewClick(position: Int) {
        // Only DesignBaseBean rows react. Keys without a branch, such as the edit rows mile and
        // transferTimes, do nothing here.
        val itemDto = getContentList()[position]
        if (itemDto is DesignBaseBean) {
            when (itemDto.key) {
                "modelId" -> {
                    // Starts the brand, series, model dialog chain. The row itself is updated only
                    // at the end of the chain, in showModelDialog.
                    showBrandNoDialog()
                }
                "color" -> {
                    // Each single-select picker stores the chosen item's id as the row value,
                    // which is what gets submitted, and its name as the shown text, then refreshes
                    // only that row. The casts inside the callbacks assume a DesignSpinnerBean,
                    // which holds for every key handled here as showContent builds them.
                    CommonSingleSelectDialog.newInstance("请选择颜色", ChannelBusinessOfferReceipts.SECOND_CAR_COLOR_TEXT).apply {
                        mSelectBack = {
                            itemDto as DesignSpinnerBean
                            itemDto.value = it.id
                            itemDto.valueText = it.name
                            notifyDataChanged(position)
                        }
                        show(supportFragmentManager, "colorDialog")
                    }
                }
                "regDate" -> {
                    // Date pickers store the returned string as both the value and the shown text.
                    CommonDateDialog.getInstance("请选择车辆上牌日期").apply {
                        mCallBack = {
                            itemDto as DesignSpinnerBean
                            itemDto.value = it
                            itemDto.valueText = it
                            notifyDataChanged(position)
                        }
                        show(supportFragmentManager, "regDateDialog")
                    }
                }
                "zone" -> {
                    SecondCarZoneDialog.newInstance().apply {
                        // The zone dialog returns two strings: the first becomes the submitted
                        // value and the second the shown text.
                        mCallback = { address1, address2 ->
                            itemDto as DesignSpinnerBean
                            itemDto.value = address1
                            itemDto.valueText = address2
                            notifyDataChanged(position)
                        }
                        show(supportFragmentManager, "zoneDialog")
                    }
                }
                "interior" -> {
                    CommonSingleSelectDialog.newInstance("请选择内饰状况", ChannelBusinessOfferReceipts.SECOND_CAR_TRIM_TEXT).apply {
                        mSelectBack = {
                            itemDto as DesignSpinnerBean
                            itemDto.value = it.id
                            itemDto.valueText = it.name
                            notifyDataChanged(position)
                        }
                        show(supportFragmentManager, "interiorDialog")
                    }
                }
                "surface" -> {
                    CommonSingleSelectDialog.newInstance("请选择漆面状况", ChannelBusinessOfferReceipts.SECOND_CAR_LACQUER_TEXT).apply {
                        mSelectBack = {
                            itemDto as DesignSpinnerBean
                            itemDto.value = it.id
                            itemDto.valueText = it.name
                            notifyDataChanged(position)
                        }
                        show(supportFragmentManager, "surfaceDialog")
                    }
                }
                "workState" -> {
                    CommonSingleSelectDialog.newInstance("请选择工况状况", ChannelBusinessOfferReceipts.SECOND_CAR_WORKING_TEXT).apply {
                        mSelectBack = {
                            itemDto as DesignSpinnerBean
                            itemDto.value = it.id
                            itemDto.valueText = it.name
                            notifyDataChanged(position)
                        }
                        show(supportFragmentManager, "workStateDialog")
                    }
                }
                "makeDate" -> {
                    // Unlike regDate, this picker is built with the extra arguments null, null and
                    // false.
                    CommonDateDialog.getInstance("请选择车辆出厂日期", null, null, false).apply {
                        mCallBack = {
                            itemDto as DesignSpinnerBean
                            itemDto.value = it
                            itemDto.valueText = it
                            notifyDataChanged(position)
                        }
                        show(supportFragmentManager, "makeDateDialog")
                    }
                }
                "useType" -> {
                    CommonSingleSelectDialog.newInstance("请选择车辆使用性质", ChannelBusinessOfferReceipts.SECOND_CAR_USE_KIND_TEXT).apply {
                        mSelectBack = {
                            itemDto as DesignSpinnerBean
                            itemDto.value = it.id
                            itemDto.valueText = it.name
                            notifyDataChanged(position)
                        }
                        show(supportFragmentManager, "useTypeDialog")
                    }
                }
            }
        }
    }

    override fun onClickRightBtn() {
        // Nothing is built or sent unless the base class check isCanSubmit passes.
        if(!isCanSubmit()) return
        val paramsMap = ArrayMap<String, Any?>()
        paramsMap["carId"] = mCarId
        // Fixed keys go in first. Because the row loop runs afterwards, a row with the same key
        // would overwrite them.
        paramsMap["type"] = 1
        paramsMap["enquiryNo"] = mEnquiryNo
        paramsMap["brandId"] = mVehicleBrandBean?.id
        paramsMap["seriesId"] = mVehicleSeriesBean?.id
        getContentList().forEach {
            if (it is DesignBaseBean) {
                if (it.key == "transferTimes") {
                    // An empty transfer count is sent as the number 0 rather than an empty value,
                    // and otherwise the raw text is sent. Every other row sends its valueContent
                    // under its own key, so modelId carries the model id set by showModelDialog.
                    val times = it.valueContent
                    if (times.isNullOrEmpty()) {
                        paramsMap["transferTimes"] = 0
                    } else {
                        paramsMap["transferTimes"] = times
                    }
                } else {
                    paramsMap[it.key] = it.valueContent
                }
            }
        }
        // If getVm returns null, no request is made and no loading dialog appears.
        getVm()?.getPrice(paramsMap)
    }

    private fun showContent() {
        // Reformats the first-registration time passed in as yyyy-MM-dd, used as both the value
        // and the text of the registration-date row.
        val regTime = ZXTimeUtil.millis2String(ZXTimeUtil.string2Millis(mFirstTime), "yyyy-MM-dd")
        // Default choices for the picker rows come from the option lists via LocalDataAbnormalUtil
        // and serve as both value and shown text. The use-type row instead keeps "1" as its value
        // and takes only its text from that lookup.
        val colorValue = LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.SECOND_CAR_COLOR_TEXT, "5")
        val interiorValue = LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.SECOND_CAR_TRIM_TEXT, "1")
        val surfaceValue = LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.SECOND_CAR_LACQUER_TEXT, "1")
        val workStateValue = LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.SECOND_CAR_WORKING_TEXT, "1")

        // Row order here sets the positions that onViewClick receives. Mileage is prefilled by
        // handleDefaultLife, and the transfer count starts at "0".
        addContent(
            DesignSpinnerBean("车辆型号", "modelId"),
            DesignSpinnerBean("车辆颜色", "color", colorValue, colorValue),
            DesignSpinnerBean("车辆上牌日期", "regDate", regTime, regTime),
            DesignTitleEditBean("车辆行驶里程(万公里)", "mile", handleDefaultLife()),
            DesignSpinnerBean("城市", "zone"),
            DesignSpinnerBean("内饰状况", "interior", interiorValue, interiorValue, isMust = false),
            DesignSpinnerBean("漆面状况", "surface", surfaceValue, surfaceValue, isMust = false),
            DesignSpinnerBean("工况状况", "workState", workStateValue, workStateValue, isMust = false),
            DesignSpinnerBean("车辆出厂日期", "makeDate", isMust = false),
            DesignTitleEditBean("过户次数", "transferTimes", "0", inputType = 6),
            DesignSpinnerBean("车辆使用性质", "useType", "1", LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.SECOND_CAR_USE_KIND_TEXT, "1")),
        )
        settingBottomAction(ReceiptsEditBottomConfig(2))
        notifyDataChanged()
        showStatusContent()
    }

    // Default mileage: 2 (10,000 km) for every started year since the first registration
    private fun handleDefaultLife(): String {
        // Without a first-registration time, the mileage field starts empty.
        if (mFirstTime.isNullOrEmpty()) return ""
        val currentTime = ZXTimeUtil.getCurrentTime()
        val dayDelta = (ZXTimeUtil.getDayDelta(mFirstTime, currentTime)).toInt()
        // Counts started years, treating every year as 365 days. For example, 400 days gives 400 %
        // 365 = 35 > 0, so 1 + 1 = 2 years and "4"; exactly 730 days gives 2 years and also "4"; 0
        // days gives "0".
        var year = if ((dayDelta % 365) > 0) {
            (dayDelta / 365 + 1)
        } else {
            (dayDelta / 365)
        }
        return "${(year * 2)}"
    }

    private fun showBrandNoDialog() {
        CommonVehicleBrandDialog.newInstance().apply {
            mItemsBack = {
                if (it.isNotEmpty()) {
                    // Only the first returned item is used. It is cached rather than committed,
                    // and its id scopes the series dialog.
                    val item: CommonVehicleBrandBean? = it[0] as CommonVehicleBrandBean?
                    mVehicleBrandCacheBean = item
                    showSeriesDialog(item?.id)
                }
            }
            show(supportFragmentManager, "brandDialog")
        }
    }

    private fun showSeriesDialog(parentId: String?) {
        CommonVehicleSeriesDialog.newInstance(parentId).apply {
            mItemsBack = {
                if (it.isNotEmpty()) {
                    // Same pattern as the brand step: the first item is cached and its id scopes
                    // the model dialog.
                    val item: CommonVehicleSeriesBean? = it[0] as CommonVehicleSeriesBean?
                    mVehicleSeriesCacheBean = item
                    showModelDialog(item?.id)
                }
            }
            show(supportFragmentManager, "seriesDialog")
        }
    }

    private fun showModelDialog(parentId: String?) {
        CommonVehicleModelDialog.newInstance(parentId).apply {
            // An empty model result drops the cached brand and series and keeps any earlier
            // committed choice. A non-empty result promotes both caches, records the model and
            // writes its id and title into the modelId row. If a series or model dialog never
            // calls back, the caches keep their values until a later chain overwrites them.
            mItemsBack = {
                if (it.isEmpty()) {
                    mVehicleBrandCacheBean = null
                    mVehicleSeriesCacheBean = null
                } else {
                    mVehicleBrandBean = mVehicleBrandCacheBean
                    mVehicleSeriesBean = mVehicleSeriesCacheBean
                    mVehicleBrandCacheBean = null
                    mVehicleSeriesCacheBean = null
                    mVehicleModelBean = it[0] as CommonVehicleModelBean?
                    val index = getItemIndex("modelId")
                    // The range check guards the list access, so a missing modelId row causes no
                    // out-of-bounds read.
                    if (index in 0 until getContentList().size) {
                        val item: DesignSpinnerBean = getContentList()[index] as DesignSpinnerBean
                        item.value = (it[0] as CommonVehicleModelBean).id
                        item.valueText = (it[0] as CommonVehicleModelBean).title
                        notifyDataChanged(index)
                    }
                }
            }
            show(supportFragmentManager, "modelDialog")
        }
    }
}
