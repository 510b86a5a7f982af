/*
 * Lets the user check maintenance reports for a VIN without a preId, through a history-report
 * button and a new-report button. initData stores the intent extras from newInstance, and
 * onLoadData builds the form: when sourceFlag is "1" it adds a VIN field plus photo rows,
 * otherwise only the VIN field. Each button reads the VIN from the form. With sourceFlag "1" it
 * asks the view model, whose String result is observed and opened in a web view; otherwise it
 * opens the report page directly, with flag=1 for a new report and flag=2 for history.
 */
package com.melleria.interior.mvvm.basics.maintenance.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.api.Api
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.basics.maintenance.viewModel.MaintenanceCheckNoPreIdViewModel
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.webview.activity.WebViewActivity

/**
 * @Description: 维修查询（无 preId）
 */
class MaintenanceCheckNoPreIdActivity :
    DesignReceiptsDocumentActivity<MaintenanceCheckNoPreIdViewModel>() {

    /**
     * The String payload is the URL to open, and a null one opens an empty string; both branches
     * close the dialog shown by the loading callback.
     */
    override fun addSubscriptions() {
        observe(String::class.java,
            success = {
                launchActivity(WebViewActivity.newInstance(this, it.data ?: ""))
                dissLoadingDialog()
            },
            fail = {
                it.msg?.let { msg -> show(msg) }
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("获取维保数据")
            })
    }

    companion object {
        private const val INTENT_VIN = "vin"
        private const val INTENT_RECEIPT_ID = "receiptId"
        private const val INTENT_KIND = "kind"
        private const val INTENT_SOURCE_FLAG = "sourceFlag"

        /**
         * kind and sourceFlag are non-null here, but initData still falls back to "1" if either
         * extra is absent.
         */
        fun newInstance(
            activity: FragmentActivity,
            vin: String?,
            receiptId: String?,
            kind: String,
            sourceFlag: String
        ): Intent {
            val intent = Intent(activity, MaintenanceCheckNoPreIdActivity::class.java)
            intent.putExtra(INTENT_VIN, vin)
            intent.putExtra(INTENT_RECEIPT_ID, receiptId)
            intent.putExtra(INTENT_KIND, kind)
            intent.putExtra(INTENT_SOURCE_FLAG, sourceFlag)
            return intent
        }
    }

    /**
     * mVin and mReceiptsId stay nullable because their extras are read without defaults; mKind and
     * mSourceFlag default to "1".
     */
    private var mVin: String? = ""
    private var mReceiptsId: String? = ""
    private var mKind = "1"
    private var mSourceFlag = "1"
    override fun getViewModel(): MaintenanceCheckNoPreIdViewModel {
        return MaintenanceCheckNoPreIdViewModel()
    }

    override fun getTitleText(): String {
        return "柠檬查"
    }

    override fun initData(savedInstanceState: Bundle?) {
        mVin = intent.getStringExtra(INTENT_VIN)
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPT_ID)
        mKind = intent.getStringExtra(INTENT_KIND) ?: "1"
        mSourceFlag = intent.getStringExtra(INTENT_SOURCE_FLAG) ?: "1"
        super.initData(savedInstanceState)
    }

    /**
     * 加载数据
     * 重新展示
     * */
    override fun onLoadData() {
        // Only sourceFlag "1" gets the photo rows, and both buttons branch on this same flag, so
        // the photo is only demanded when its rows exist.
        if (mSourceFlag == "1") {
            addContent(
                DesignTitleEditBean("车架号", "vin", mVin),
                DesignTitleBean("行驶证照片", "image"),
                getDesignImageAdd(
                    "image",
                    "101501"
                )
            )
            addContent(
                getEmptyImage(
                    "image", "101501", 1
                )
            )
        } else {
            addContent(
                DesignTitleEditBean("车架号", "vin", mVin)
            )
        }
        settingBottomAction(
            ReceiptsEditBottomConfig(
                type = 3,
                leftText = R.string.string_check_history_report
                , rightText = R.string.string_check_new_report
            )
        )
        notifyDataChanged()
        showStatusContent()
    }

    /**
     * 右按钮 查询新报告
     * */
    override fun onClickRightBtn() {
        var vin = ""
        var imagePathString: String? = ""
        // The last edit row and the last image row of type 1 win if more than one exists.
        contentList.forEach {
            when (it) {

                is DesignTitleEditBean -> {
                    vin = it.valueContent
                }

                is DesignImageBean -> {
                    // Only image rows of type 1 supply the photo path; other image rows are
                    // ignored.
                    if (it.type == 1) {
                        imagePathString = it.imagePath
                    }
                }

                else -> {}
            }
        }
        // The VIN is required on both branches, but the photo only for sourceFlag "1".
        if (vin.isNullOrEmpty()) {
            show("请输入车架号")
            return
        }
        if (mSourceFlag == "1") {
            if (imagePathString.isNullOrEmpty()) {
                show("请上传行驶证照片")
                return
            }
            // mKind is passed unchanged, while the preId screen converts its flag first.
            vm.getNewReport(vin, mReceiptsId, mKind, imagePathString)
        } else {
            // Other source flags skip the photo and open the report page with flag=1; rellId
            // carries the receipt id and type carries mKind.
            launchActivity(
                WebViewActivity.newInstance(
                    this,
                    "${Api.BASE_URL}/yzManageApp/pages/getBcPage?vin=$vin&flag=1&rellId=$mReceiptsId&type=$mKind&token=${LoginResponse.token}",
                    true
                )
            )
        }

    }

    /**
     * 左按钮 跳转 历史记录
     * */
    override fun onClickLeftBtn() {
        var vin = ""
        contentList.forEach {
            when (it) {
                is DesignTitleEditBean -> {
                    vin = it.valueContent
                }

                else -> {}
            }
        }
        if (vin.isNullOrEmpty()) {
            show("请输入车架号")
            return
        }
        // Mirrors the right button without the photo check: sourceFlag "1" asks the view model for
        // the history report, and any other flag opens the page with flag=2.
        if (mSourceFlag == "1") {
            vm.getHistoryReport(vin, mReceiptsId, mKind)
        } else {
            launchActivity(
                WebViewActivity.newInstance(
                    this,
                    "${Api.BASE_URL}/yzManageApp/pages/getBcPage?vin=$vin&flag=2&rellId=$mReceiptsId&type=$mKind&token=${LoginResponse.token}",
                    true
                )
            )
        }

    }


}
