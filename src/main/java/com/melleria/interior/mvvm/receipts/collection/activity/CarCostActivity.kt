package com.melleria.interior.mvvm.receipts.collection.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.bean.Resources
import com.melleria.basics.ktx.isAllNum
import com.melleria.basics.ktx.show
import com.melleria.interior.mode.bean.response.CarCostDetailResponse
import com.melleria.interior.mode.bean.response.TipResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.receipts.collection.viewmodel.CarCostViewModel
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.postEventBus

class CarCostActivity : DesignReceiptsDocumentActivity<CarCostViewModel>() {

    override fun getViewModel(): CarCostViewModel = CarCostViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // When the extra is missing this defaults to 1, the editable view.
        mType = intent.getIntExtra(INTENT_TYPE, 1)
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID)
        mCarType = intent.getStringExtra(INTENT_CAR_TYPE)
        mCarId = intent.getStringExtra(INTENT_CAR_ID)
        // The extras are read before super.initData runs, so anything started from there sees
        // these values and not the field defaults.
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        observe(CarCostDetailResponse::class.java, onSuccess = {
            showContent(it.data ?: CarCostDetailResponse())
        }, onError = {
            showStatusError(it.msg ?: "")
        })

        observe(TipResponse::class.java, onSuccess = {
            if (it.data?.tips.isNullOrEmpty()) {
                show("提交成功")
            } else {
                it.data?.tips?.let { tips -> show(tips) }
            }
            postEventBus(this.mReceiptsId, "carCostCollectionEdit")
            dissLoadingDialog()
            killMyself()
        }, onError = {
            it.msg?.apply { show(this) }
            dissLoadingDialog()
        }, onStart = {
            showLoadingDialog("正在提交信息")
        })
    }

    /**
     * 显示界面 ，金额等
     */
    private fun showContent(response: CarCostDetailResponse) {
        // An unknown car type stops here before any field changes, so mResponse stays unassigned.
        if (!ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT.containsKey(response.carType)) {
            return showStatusError("没有此业务类型，请联系管理员")
        }

        // Server values replace the car type and id taken from the intent.
        mCarType = response.carType
        mCarId = response.preId
        mResponse = response
        // Only all-digit strings are parsed, and an overflowing value also falls back to 0. For
        // example, "12" gives 12, while "v2" and "99999999999" both give 0.
        mVersionControl = if (response.versionControl.isAllNum()) response.versionControl?.toIntOrNull() ?: 0 else 0

        // A type other than 1, 2 or 3 picks neither view, but content is still shown.
        when (mType) {

            1 -> {
                showChange()
            }

            2 -> {
                // In mode 2, only these statuses stay editable and every other status opens
                // read-only.
                when (mResponse.status) {
                    "1", "2", "6", "33", "45", "13", "14" -> {
                        showChange()
                    }

                    else -> {
                        showDetail()
                    }
                }
            }

            3 -> {
                showDetail()
            }
        }
        notifyDataChanged(-1)
        showStatusContent()
    }

    companion object {
        private const val INTENT_TYPE = "type"
        private const val INTENT_CAR_ID = "carId"
        private const val INTENT_CAR_TYPE = "carType"
        private const val INTENT_RECEIPTS_ID = "receiptsId"

        fun newInstance(
                mActivity: FragmentActivity,
                type: Int,
                receiptsId: String = "",
                carType: String? = null,
                carId: String? = null
        ): Intent {
            val intent = Intent(mActivity, CarCostActivity::class.java)
            intent.putExtra(INTENT_TYPE, type)
            intent.putExtra(INTENT_CAR_ID, carId)
            intent.putExtra(INTENT_CAR_TYPE, carType)
            intent.putExtra(INTENT_RECEIPTS_ID, receiptsId)
            return intent
        }
    }

    private var mCarType: String? = null
    /**
     * This is assigned only in showContent after the car-type check, so reading it earlier throws.
     */
    private lateinit var mResponse: CarCostDetailResponse
    private var mVersionControl: Int = 0
    private var mType: Int = 1
    private var mReceiptsId: String? = ""
    private var mCarId: String? = ""
    private var mDeduction = LinkedHashMap<String, String>()
}
