/*
 * Shows a read-only detail page for one car cash-pledge collection receipt. initData takes the
 * receipt id and a type from the intent and then hands off to the parent. onLoadData asks the view
 * model for that id. The observed response goes to showContent, which keeps it in mResponse,
 * appends title/text rows to the inherited content list, refreshes the list and switches to the
 * content state. Tapping the car-count spinner row opens PlaidCarListActivity with the stored
 * carType and preId. That row is only added by showContent, so a tap never reaches the lateinit
 * mResponse before it is assigned.
 */
package com.melleria.interior.mvvm.receipts.collection.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.CarCashPledgeCollectionDetailResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.receipts.collection.viewmodel.CarCashPledgeDetailViewModel
import com.melleria.interior.mvvm.receipts.plaid.activity.PlaidCarListActivity
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

class CarCashPledgeDetailActivity : DesignReceiptsActivity<CarCashPledgeDetailViewModel>() {

    /**
     * 传入的类型
     */
    private var mType = 3

    /**
     * 收款详情ID
     */
    private var mReceiptsId = ""

    /**
     * 详情数据
     */
    private lateinit var mResponse: CarCashPledgeCollectionDetailResponse

    override fun getViewModel(): CarCashPledgeDetailViewModel = CarCashPledgeDetailViewModel()

    companion object {
        private const val INTENT_TYPE = "type"
        private const val INTENT_RECEIPTS_ID = "receiptsId"
        // Builds the launch intent for this page. A null receiptsId is stored as is, and initData
        // later turns it into an empty string. If the caller passes no type, 3 is used.
        fun newInstance(mActivity: FragmentActivity, receiptsId: String?, type: Int = 3): Intent
            = Intent(mActivity, CarCashPledgeDetailActivity::class.java).apply {
            putExtra(INTENT_RECEIPTS_ID, receiptsId)
            putExtra(INTENT_TYPE, type)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData(savedInstanceState: Bundle?) {
        // The same default of 3 applies again when the intent carries no type extra.
        mType = intent.getIntExtra(INTENT_TYPE,3)
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        //参数需在父类初始化前读取
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // When the call succeeds but carries no data, an empty response object is shown instead of
        // an error, so it still goes through the carType check in showContent.
        observe(CarCashPledgeCollectionDetailResponse::class.java, {
            showContent(it.data ?: CarCashPledgeCollectionDetailResponse())
        }, {
            showStatusError(it.msg ?: "")
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showContent(response: CarCashPledgeCollectionDetailResponse) {
        mResponse = response
        // A carType missing from the type-text map stops here before any row is added. The page
        // shows the error state, while mResponse is already assigned.
        if (!ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT.containsKey(response.carType)) {
            showStatusError("没有此业务类型，请联系后台人员")
            return
        }
        //业务类型
        addContent(DesignTitleTextBean("业务类型".notModifyTitleSpan(), "carType",
            LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, mResponse.carType)))
        //提交方式
        addContent(DesignTitleTextBean("提交方式".notModifyTitleSpan(), "submitMethod",
            LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_SUBMIT_METHOD_TEXT, mResponse.submitMethod)))
        // Car types "3" and "4" get batch-package rows plus a car-count row, and every other type
        // gets plate and model rows. For example, a response with carType "3" and a null carCount
        // shows "0" in the count row.
        if (mResponse.carType == "3" || mResponse.carType == "4"){
            // 批售包ID
            addContent(DesignTitleTextBean("批售包ID".notModifyTitleSpan(), "preId", mResponse.preId ?: "", 10f))
            // 批售包名称
            addContent(DesignTitleTextBean("批售包名称".notModifyTitleSpan(), "brandNo", mResponse.brandNo ?: ""))
            //车辆数
            addContent(DesignSpinnerBean(
                "车辆数".notModifyTitleSpan(),
                "carCount",
                (mResponse.carCount ?: 0).toString(),
                (mResponse.carCount ?: 0).toString(),
                0f,
                false
            ))
        } else {
            //车牌号
            addContent(DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", mResponse.carNo ?: "",  10f))
            //车辆型号
            addContent(DesignTitleTextBean("车辆型号".notModifyTitleSpan(), "brandNo", mResponse.brandNo ?: ""))
        }
        //会员名称
        addContent(DesignTitleTextBean("会员名称".notModifyTitleSpan(), "memberName", mResponse.memberName ?: ""))
        //会员ID
        addContent(DesignTitleTextBean("会员ID".notModifyTitleSpan(), "memberId", mResponse.memberId ?: ""))

        //应收金额
        addContent(DesignTitleTextBean("应收金额".notModifyTitleSpan(), "payMoney", mResponse.payMoney ?: "", 10f))
        //实收金额
        addContent(DesignTitleTextBean("实收金额".notModifyTitleSpan(), "rellMoney", mResponse.rellMoney ?: ""))
        //收款时间
        addContent(DesignTitleTextBean("收款时间".notModifyTitleSpan(), "payDate", mResponse.payDate ?: ""))
        //收款银行
        addContent(DesignTitleTextBean("收款银行".notModifyTitleSpan(), "bankName", mResponse.bankName ?: ""))
        // Runs once, after every row has been appended, so the list refreshes in a single pass
        // before the status view changes to content.
        notifyDataChanged(-1)
        showStatusContent()
    }

    override fun onViewClick(position: Int) {
        // A tap on any row type other than the spinner falls through the when and does nothing.
        when (contentList[position]) {
            is DesignSpinnerBean -> launchActivity(
                PlaidCarListActivity.newInstance(
                    this,
                    mResponse.carType,mResponse.preId
                ))
        }
    }

    override fun onLoadData() {
        // Requests the id read in initData. That is an empty string when the launching intent had
        // no receipt id.
        vm.getDetail(mReceiptsId)
    }

    //设置标题
    override fun getTitleText() = getString(R.string.string_car_cash_pledge_collection)
}
