/*
 * Shows a menu of detail sections for one warehouse record and opens the matching screen when a
 * row is tapped. initData reads the record id, the send-car id and the warehouse type from the
 * intent. onLoadData builds the rows, adding the trailer row only for type 0. onViewClick
 * dispatches on each row's key, picking the ordinary or flooded screen by the same type. The
 * screen observes no data.
 */
package com.melleria.interior.mvvm.warehouseManager.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.putPairs
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.receipts.dispatchForm.activity.TrailerFeedbackActivity
import com.melleria.interior.mvvm.warehouseManager.viewmodel.TreasuryDetailViewModel

/**
 * @功能 仓库查看详情页面
 */
class TreasuryDetailActivity : DesignReceiptsActivity<TreasuryDetailViewModel>() {

    /**
     * Record id passed to the inbound, outbound and record screens.
     */
    private var mId: String? = ""
    private var mSendCarId: String? = ""//发车id查看回单使用
    /**
     * 0 selects the ordinary-warehouse rows and screens; any other value selects the flooded
     * variants.
     */
    private var mTreasuryType= 0//仓库类型

    override fun getViewModel(): TreasuryDetailViewModel {
        return TreasuryDetailViewModel()
    }
    override fun initData(savedInstanceState: Bundle?) {
        mId = intent.getStringExtra(INTENT_ID)
        mSendCarId = intent.getStringExtra(INTENT_SEND_CAR_ID)
        // A missing extra defaults to 0, which is the ordinary warehouse.
        mTreasuryType = intent.getIntExtra(INTENT_TREASURY_TYPE,0)
        super.initData(savedInstanceState)
    }

    override fun onLoadData() {
        // Only type 0 gets the trailer row, so the other type shows three rows instead of four.
        if(mTreasuryType==0){
            //普通仓库
            addContent(
                DesignSpinnerBean("入库信息", "intoDetail", "", "@100000@", isMust = false),
                DesignSpinnerBean("拖车信息", "trailerDetail", "", "@100000@", isMust = false),
                DesignSpinnerBean("出库信息", "outDetail", "", "@100000@", isMust = false),
                DesignSpinnerBean("出入库记录", "recordDetail", "", "@100000@", isMust = false),
            )
        }else{
            addContent(
                DesignSpinnerBean("入库信息", "intoDetail", "", "@100000@", isMust = false),
                DesignSpinnerBean("出库信息", "outDetail", "", "@100000@", isMust = false),
                DesignSpinnerBean("出入库记录", "recordDetail", "", "@100000@", isMust = false),
            )
        }

        notifyDataChanged(-1)
        showStatusContent()
    }

    override fun getTitleText(): String {
        return "查看详情"
    }

    override fun onViewClick(position: Int) {
        // Every row added in onLoadData is a DesignSpinnerBean, so the cast holds for them, and
        // the key picks the target screen.
        when ((contentList[position] as DesignSpinnerBean).key) {
            "intoDetail" -> {
                //入库信息
                if(mTreasuryType==0){

                    launchActivity(TreasuryIntoActivity.newInstance(this, mId, actionType = 3))
                }else{
                    launchActivity(FloodedTreasuryIntoActivity.newInstance(this, mId, 3))
                }
            }

            "trailerDetail" -> {
                //拖车反馈
                launchActivity(TrailerFeedbackActivity.newInstance(this, id = mSendCarId, type = 2))

            }


            "outDetail" -> {
                //出库详情
                if(mTreasuryType==0){
                    launchActivity(TreasuryOutActivity.newInstance(this, mId, 3))
                }else{
                    launchActivity(FloodedTreasuryOutActivity.newInstance(this, mId, 3))
                }
            }

            "recordDetail" -> {
                //出入库记录
                launchActivity(TreasuryRecordActivity.newInstance(this, mId,mTreasuryType))

            }

        }
    }


    /**
     * Left empty because this menu loads nothing from the view model.
     */
    override fun addSubscriptions() {

    }


    companion object {
        const val INTENT_ID = "id"
        const val INTENT_SEND_CAR_ID = "sendCarId"
        const val INTENT_TREASURY_TYPE = "treasuryType"
        /**
         * The ids default to empty strings and the type defaults to 0, so launching with only an
         * activity opens the ordinary layout.
         */
        fun newInstance(
            mActivity: FragmentActivity,
            id: String? = "",
            sendCarId: String? = "",
            treasuryType: Int = 0

        ): Intent {
            return Intent(mActivity, TreasuryDetailActivity::class.java).apply { putPairs(
                INTENT_ID to id,
                INTENT_SEND_CAR_ID to sendCarId,
                INTENT_TREASURY_TYPE to treasuryType,
            ) }
        }
    }
}
