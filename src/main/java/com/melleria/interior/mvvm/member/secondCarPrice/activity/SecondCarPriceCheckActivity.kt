/*
 * Shows a read-only detail page for one second-hand car price query record. The caller builds the
 * intent with newInstance, and initData stores the record id. onLoadData asks the view model for
 * the detail by that id. The observer set up in addSubscriptions then either renders the fields
 * through showContent or shows the error message. Every row gets a notModifyTitleSpan title, and a
 * report link row is added only for one status.
 */
package com.melleria.interior.mvvm.member.secondCarPrice.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.member.mode.response.SecondCarPriceCheckDetailResponse
import com.melleria.interior.mvvm.member.secondCarPrice.viewmodel.SecondCarPriceCheckViewModel

class SecondCarPriceCheckActivity : DesignReceiptsActivity<SecondCarPriceCheckViewModel>() {

    companion object {
        private const val INTENT_RECEIPTS_ID: String = "receiptsId"
        fun newInstance(activity: Activity, receiptsId: String?): Intent {
            val intent = Intent(activity, SecondCarPriceCheckActivity::class.java)
            intent.putExtra(INTENT_RECEIPTS_ID, receiptsId)
            return intent
        }
    }

    override fun getViewModel(): SecondCarPriceCheckViewModel {
        return SecondCarPriceCheckViewModel()
    }

    private var mReceiptsId = ""

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so getDetail never receives null. The id is
        // read before super.initData, so any onLoadData call made from there already sees it.
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A success with null data still renders the page, using a default-constructed response
        // instead.
        observe(SecondCarPriceCheckDetailResponse::class.java, success = { response ->
            showContent(response.data as SecondCarPriceCheckDetailResponse? ?: SecondCarPriceCheckDetailResponse())
        }, fail = { onFail ->
            showStatusError(onFail.msg)
        })
    }

    override fun onLoadData() {
        vm.getDetail(mReceiptsId)
    }


    override fun getTitleText() = "二手车查询记录详情"

    private fun showContent(detail: SecondCarPriceCheckDetailResponse) {
        with(detail) {
            // Eleven rows are added in this fixed order. The transfer-count row has an empty key,
            // and the use-type row shows useTypeText rather than useType.
            addContent(
                DesignTitleTextBean(title = "车辆型号".notModifyTitleSpan(), key = "modelStr",  value = modelStr),
                DesignTitleTextBean(title = "车辆颜色".notModifyTitleSpan(), key = "color",  value = color),
                DesignTitleTextBean(title = "城市".notModifyTitleSpan(), key = "cityName",  value = cityName),
                DesignTitleTextBean(title = "上牌日期".notModifyTitleSpan(), key = "regDate",  value = regDate),
                DesignTitleTextBean(title = "行驶里程(万公里)".notModifyTitleSpan(), key = "mile",  value = mile),
                DesignTitleTextBean(title = "内饰状况".notModifyTitleSpan(), key = "interior",  value = interior),
                DesignTitleTextBean(title = "漆面状况".notModifyTitleSpan(), key = "surface",  value = surface),
                DesignTitleTextBean(title = "出厂日期".notModifyTitleSpan(), key = "makeDate",  value = makeDate),
                DesignTitleTextBean(title = "使用性质".notModifyTitleSpan(), key = "useType",  value = useTypeText),
                DesignTitleTextBean(title = "工况状况".notModifyTitleSpan(), key = "workState",  value = workState),
                DesignTitleTextBean(title = "过户次数".notModifyTitleSpan(), key = "", value = transferTimes)
            )

            // With status "2" a twelfth row holding reportUrl is added; any other status,
            // including null, leaves the eleven rows.
            if (status == "2") addContent(
                DesignTitleTextBean(title = "报告链接".notModifyTitleSpan(), key = "", value = reportUrl)
            )
            // The adapter is notified once after all rows are added, and showStatusContent is
            // called last, when the rows already exist.
            notifyDataChanged()
            showStatusContent()
        }
    }
}
