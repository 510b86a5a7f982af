/*
 * Shows a dialog where the user picks a province and city from a two-level wheel picker, then
 * passes the choice to mCallback. On setup it wires the close, confirm and retry actions and
 * configures the picker. It then either loads the area tree from
 * ChannelBusinessService.getCarArea() or reuses option lists this instance already holds.
 * getCityData fills the three option lists, and the confirm handler reads them. The status view
 * switches between loading, content and error around the request.
 */
package com.melleria.interior.mvvm.channelBusiness.dialog

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.melleria.basics.base.BaseDialogFragment
import com.melleria.basics.ktx.clickDelay
import com.melleria.interior.config.getErrorMsg
import com.melleria.interior.databinding.DialogSecondCarZoneBinding
import com.melleria.interior.mode.api.ChannelBusinessService
import com.melleria.interior.mode.bean.recycle.OptionPickerBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SecondCarZoneDialog : BaseDialogFragment<DialogSecondCarZoneBinding>() {
    
    companion object {
        fun newInstance() : SecondCarZoneDialog {
            return SecondCarZoneDialog()
        }
    }
    
    /**
     * These are parallel lists: optionsCity[i] holds the cities of optionsProvince[i], and
     * optionsArea is still passed to the picker although its third stage is hidden.
     */
    private var optionsProvince: List<OptionPickerBean> = mutableListOf()
    private var optionsCity: List<List<OptionPickerBean>> = mutableListOf()
    private var optionsArea: List<List<List<OptionPickerBean>>> = mutableListOf()
    /**
     * Receives the selected city's code, or null when no city sits at the chosen positions, plus a
     * "province/city" label.
     */
    var mCallback: ((String?, String) -> Unit)? = null
    
    private var provincePosition = 0
    private var cityPosition = 0

    override fun getViewBinding(container: ViewGroup?): DialogSecondCarZoneBinding =
        DialogSecondCarZoneBinding.inflate(layoutInflater, container, false)
    
    override fun initData(savedInstanceState: Bundle?) {
        binding?.secondCarTitle?.text = "请选择城市"
        binding?.secondCarClose?.clickDelay { dismiss() }
        binding?.secondCarSure?.clickDelay {
            // An empty province list means no data has loaded, so confirming only dismisses
            // without a callback.
            if (optionsProvince.isNotEmpty()) {
                binding?.apply {
                    provincePosition = secondCarDatePicker.getOneStagePosition()
                    cityPosition = secondCarDatePicker.getTwoStagePosition()
                    var province = ""
                    var city = ""
                    val indices = optionsProvince.indices
                    // Out-of-range positions are skipped. For example, provincePosition 3 with two
                    // provinces leaves both names empty, so the label is "/".
                    if (provincePosition in indices){
                        province = optionsProvince[provincePosition].wheelPickerText.toString()
                        val indicesCity = optionsCity[provincePosition].indices
                        if (cityPosition in indicesCity){
                            city = optionsCity[provincePosition][cityPosition].wheelPickerText.toString()
                        }
                    }
                    // The getOrNull chain yields a null code instead of throwing when either
                    // position is out of range.
                    mCallback?.invoke(optionsCity.getOrNull(provincePosition)?.getOrNull(cityPosition)?.code,"$province/$city")
                }
            }
            dismiss()
        }
        
        // Retry shows the loading state again and reruns the same request.
        binding?.secondCarStatusView?.setOnRetryClickListener {
            binding?.secondCarStatusView?.showLoading()
            getCityData()
        }
        binding?.secondCarDatePicker?.setShowThreeStageView(false)
        binding?.secondCarDatePicker?.setCyclic(false)
        binding?.secondCarDatePicker?.setShowCurtain(true)
        // Lists kept from an earlier load are reused instead of fetching again.
        if (optionsProvince.isEmpty()) {
            binding?.secondCarStatusView?.showLoading()
            getCityData()
        } else {
            binding?.secondCarDatePicker?.setProvincesData(optionsProvince, optionsCity, optionsArea)
            binding?.secondCarStatusView?.showContent()
        }
    }

    private fun getCityData(){
        // The request runs in lifecycleScope, so it is cancelled when the fragment is destroyed.
        lifecycleScope.launch { 
            ChannelBusinessService.getCarArea()
                .onEach {
                    optionsProvince = it.optionsOneStage
                    optionsCity = it.optionsTwoStage
                    optionsArea = it.optionsThreeStage
                    
                    binding?.secondCarDatePicker?.setProvincesData(optionsProvince, optionsCity, optionsArea)
                    binding?.secondCarStatusView?.showContent()
                }.catch {
                    binding?.secondCarStatusView?.showError(it.getErrorMsg())
                }.collect()
        }
    }
}
