/*
 * Shows a province, city and district picker in a dialog and reports the chosen names back through
 * callbacks. `newInstance` puts the title and the show-district flag into the arguments, and
 * `initData` reads them back when it sets up the view. `initData` then wires the close, confirm
 * and retry actions and configures the picker wheel. If this instance holds no cached lists yet,
 * `getProvinces` loads the three-level data from `CommonService` and feeds it to the picker.
 * Otherwise the lists it already stored are reused. On confirm, the three wheel positions are
 * checked level by level before the nested lists are indexed, and the dialog dismisses either way.
 */
package com.melleria.interior.mvvm.common.dialog

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.melleria.basics.base.BaseDialogFragment
import com.melleria.basics.ktx.clickDelay
import com.melleria.interior.databinding.DialogProvincesBinding
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.bean.recycle.OptionPickerBean
import com.melleria.interior.mvvm.common.bean.ProvincesCallBackBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 选择省市区dialog
 */
class CommonProvincesDialog : BaseDialogFragment<DialogProvincesBinding>() {

    //选择的省/市/区的index下标
    private var provincePosition: Int = 0
    private var cityPosition: Int = 0
    private var areaPosition: Int = 0

    @Deprecated("此回调方法弃用,请使用mChooseCallBack", ReplaceWith("mChooseCallBack"))
    var mCallBack: ((select: String) -> Unit)? = null
    /**
     * Receives all three parts separately; any level that could not be resolved arrives as an
     * empty string.
     */
    var mChooseCallBack: ((callBack: ProvincesCallBackBean) -> Unit)? = null

    companion object {
        private const val BUNDLE_TITLE = "title"
        private const val BUNDLE_SHOW_AREA = "showArea"
        /**
         * Values go into the fragment arguments Bundle, which the framework restores when it
         * recreates the fragment, unlike plain fields.
         */
        fun newInstance(
            title: String = "省市区选择",
            isShowArea: Boolean = true
        ): CommonProvincesDialog {
            val args = Bundle()
            args.putString(BUNDLE_TITLE, title)
            args.putBoolean(BUNDLE_SHOW_AREA, isShowArea)
            val fragment = CommonProvincesDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(container: ViewGroup?): DialogProvincesBinding {
        return DialogProvincesBinding.inflate(layoutInflater, container, false)
    }

    private var isShowAreaView: Boolean = true

    //省市区数据: 第一级：省; 第二级：市, 第三级：区
    private var optionsProvince: List<OptionPickerBean> = mutableListOf()
    /**
     * Indexed by province position: `optionsCity[p]` holds the cities of province p.
     */
    private var optionsCity: List<List<OptionPickerBean>> = mutableListOf()
    /**
     * Indexed by province then city: `optionsArea[p][c]` holds the districts of city c in province
     * p.
     */
    private var optionsArea: List<List<List<OptionPickerBean>>> = mutableListOf()

    override fun initData(savedInstanceState: Bundle?) {
        binding?.provincesTitle?.text = arguments?.getString(BUNDLE_TITLE) ?: "省市区选择"
        // If arguments exist but lack the key, `getBoolean` returns false; the `true` fallback
        // applies only when arguments itself is null.
        isShowAreaView = arguments?.getBoolean(BUNDLE_SHOW_AREA) ?: true
        binding?.provincesClose?.clickDelay { dismiss() }
        binding?.provincesSure?.clickDelay {
            val sureBinding = binding
            // With no data loaded, or no binding, neither callback fires and the button only
            // dismisses.
            if (optionsProvince.isNotEmpty() && sureBinding != null) {
                provincePosition = sureBinding.provincesDatePicker.oneStagePosition
                cityPosition = sureBinding.provincesDatePicker.twoStagePosition
                areaPosition = sureBinding.provincesDatePicker.threeStagePosition

                //获取省市区
                var province = ""
                var city = ""
                var area = ""
                // Each level is read only if its parent was valid, so an out-of-range index leaves
                // that level and all below it empty. For example, city position 5 in a province
                // with 3 cities yields "Province--".
                if (provincePosition >= 0 && provincePosition < optionsProvince.size) {
                    //获取省
                    province = optionsProvince[provincePosition].wheelPickerText
                    if (cityPosition >= 0 && cityPosition < optionsCity[provincePosition].size) {
                        //获取市
                        city = optionsCity[provincePosition][cityPosition].wheelPickerText
                        if (areaPosition >= 0 && areaPosition < optionsArea[provincePosition][cityPosition].size) {
                            //获取区
                            area = optionsArea[provincePosition][cityPosition][areaPosition].wheelPickerText
                        }
                    }
                }

                // The legacy string joins the names with hyphens and drops the district part when
                // the third wheel is hidden.
                if (isShowAreaView) mCallBack?.invoke("$province-$city-$area") else mCallBack?.invoke(
                    "$province-$city"
                )
                mChooseCallBack?.invoke(ProvincesCallBackBean(province = province, city = city, area = area))
            }
            dismiss()
        }
        binding?.provincesStatusView?.setOnRetryClickListener {
            binding?.provincesStatusView?.showLoading()
            getProvinces()
        }
        binding?.provincesDatePicker?.setShowThreeStageView(isShowAreaView)
        binding?.provincesDatePicker?.setCyclic(false)
        binding?.provincesDatePicker?.setShowCurtain(true)
        // Cached lists from an earlier load on this instance skip the network request when the
        // view is rebuilt.
        if (optionsProvince.isEmpty()) {
            binding?.provincesStatusView?.showLoading()
            getProvinces()
        } else {
            binding?.provincesDatePicker?.setProvincesData(
                optionsProvince,
                optionsCity,
                optionsArea
            )
            binding?.provincesStatusView?.showContent()
        }
    }

    private fun getProvinces() {
        // `lifecycleScope` cancels the request if the fragment's lifecycle is destroyed before it
        // completes.
        lifecycleScope.launch {
            // Each emitted result replaces all three lists together, so the nested indexes stay
            // consistent with each other.
            CommonService.getProvinceCityArea().onEach {
                optionsProvince = it.optionsOneStage
                optionsCity = it.optionsTwoStage
                optionsArea = it.optionsThreeStage
                binding?.provincesDatePicker?.setProvincesData(
                    optionsProvince,
                    optionsCity,
                    optionsArea
                )
                binding?.provincesStatusView?.showContent()
            }.catch {
                binding?.provincesStatusView?.showError(it.message)
            }.collect()

        }
    }
}
