/*
 * Runs a maintenance lookup form that first loads a VIN for the given preId, then shows a
 * query-kind spinner and an editable VIN field, and on confirm routes by the chosen kind.
 * newInstance packs the launch data into intent extras, initData copies them into fields, and
 * onLoadData asks the view model for the VIN. Results come back through the observers registered
 * in addSubscriptions: the preId response builds the form, and the VIN-detail response opens its
 * URL in a web view. Kinds 2 and 3 skip the view model and launch their screens directly.
 */
package com.melleria.interior.mvvm.basics.maintenance.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.api.Api
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.basics.maintenance.viewModel.MaintenanceCheckViewModel
import com.melleria.interior.mvvm.basics.mode.response.MaintenanceDetailByVinResponse
import com.melleria.interior.mvvm.basics.mode.response.MaintenanceVinByPreIdResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.webview.activity.WebViewActivity
import com.melleria.interior.util.ChannelBusinessOfferReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

class MaintenanceCheckActivity : DesignReceiptsActivity<MaintenanceCheckViewModel>() {

    companion object {
        private const val INTENT_PRE_ID = "preId"
        private const val INTENT_RELL_ID = "rellId"
        private const val INTENT_KIND = "kind"

        /**
         * Builds the launch intent; null arguments are stored as null extras, which initData turns
         * into empty strings.
         */
        fun newInstance(
            activity: FragmentActivity,
            preId: String?,
            rellId: String?,
            kind: String?
        ): Intent {
            val intent = Intent(activity, MaintenanceCheckActivity::class.java)
            intent.putExtra(INTENT_PRE_ID, preId)
            intent.putExtra(INTENT_RELL_ID, rellId)
            intent.putExtra(INTENT_KIND, kind)
            return intent
        }
    }

    /**
     * These stay empty until initData copies the intent extras; mSourceFlag keeps the raw kind
     * extra and is only read through getSourceFlagTransfer.
     */
    private var mPreId = ""
    private var mRellId = ""
    private var mSourceFlag = ""
    override fun getViewModel(): MaintenanceCheckViewModel {
        return MaintenanceCheckViewModel()
    }

    override fun getTitleText(): String {
        return "维保查询"
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The extras are copied into fields before super.initData runs, so they are already set
        // when the base initialization continues.
        mPreId = intent.getStringExtra(INTENT_PRE_ID) ?: ""
        mRellId = intent.getStringExtra(INTENT_RELL_ID) ?: ""
        mSourceFlag = intent.getStringExtra(INTENT_KIND) ?: ""
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A missing data payload still builds the form from a default response, so the VIN field
        // then starts with that default's vin.
        observe(MaintenanceVinByPreIdResponse::class.java, success = {
            showContent(it.data ?: MaintenanceVinByPreIdResponse())
        }, fail = {
            showStatusError(it.msg)
        })
        // The loading callback shows a blocking dialog that both the success and fail branches
        // dismiss; on success, a missing url opens the web view with an empty string.
        observe(MaintenanceDetailByVinResponse::class.java,
            success = {
                dissLoadingDialog()
                launchActivity(
                    WebViewActivity.newInstance(
                        this,
                        it.data?.url ?: ""
                    )
                )
            },
            fail = {
                it.msg?.let { msg -> show(msg) }
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("正在查询")
            })
    }

    override fun onLoadData() {
        // Only starts the request; the form is built later, in the MaintenanceVinByPreIdResponse
        // observer.
        vm.getVinByPreId(mPreId)

    }

    override fun onViewClick(pos: Int) {
        (contentList[pos] as DisplayableItem).let {
            if (it is DesignBaseBean) {
                // Only the row keyed reportKind reacts to clicks: it opens a single-choice dialog
                // over MAINTENANCE_KIND_TEXT, writes the picked id and name back into that
                // spinner, and refreshes just that row.
                when (it.key) {
                    "reportKind" -> {
                        CommonSingleSelectDialog.newInstance(
                            "请选择查询类型",
                            ChannelBusinessOfferReceipts.MAINTENANCE_KIND_TEXT
                        ).apply {
                            mSelectBack = { bean ->
                                (it as DesignSpinnerBean).apply {
                                    value = bean.id
                                    valueText = bean.name
                                }
                                notifyDataChanged(pos)
                            }
                        }.show(
                            supportFragmentManager, "reportKindDialog"
                        )
                    }

                    else -> {}
                }
            }

        }

    }

    override fun onClickRightBtn() {
        // isCanSubmit gates the whole action; when it returns false nothing happens.
        if (isCanSubmit()) {
            var kind: String? = null
            var vin = ""
            // Scans every row, so if several spinner or edit rows existed, the last one of each
            // type would win; showContent adds exactly one of each.
            contentList.forEach {
                when (it) {
                    is DesignSpinnerBean -> {
                        kind = it.valueContent
                    }

                    is DesignTitleEditBean -> {
                        vin = it.valueContent
                    }

                    else -> {}
                }
            }
            // Kind 1 goes through the view model and ends in the detail observer; kind 2 opens the
            // web page with flag=2 and the converted source flag; kind 3 opens the accident report
            // detail screen; any other value, including null, does nothing.
            when (kind) {
                "1" -> {
                    vm.getDetailByVin(vin)
                }

                "2" -> {
                    launchActivity(
                        WebViewActivity.newInstance(
                            this,
                            "${Api.BASE_URL}/yzManageApp/pages/getBcPage?vin=$vin&flag=2&rellId=$mRellId&type=${getSourceFlagTransfer()}&token=${LoginResponse.token}",
                            true
                        )
                    )
                }

                "3" -> {
                    launchActivity(
                        AccidentNumberReportDetailActivity.newInstance(
                            this,
                            vin,
                            "2",
                            mRellId,
                            getSourceFlagTransfer()
                        )
                    )
                }

                else -> {}
            }
        }


    }

    /**
     * 转换 sourceFlag
     * */
    private fun getSourceFlagTransfer(): String {
        // Maps the kind extra to the type value sent onward, e.g. "0" becomes "3" and "3" becomes
        // "4"; an empty or unknown value gives "0".
        return when (mSourceFlag) {
            "0" -> "3"
            "1" -> "1"
            "2" -> "2"
            "3" -> "4"
            else -> "0"
        }
    }

    /**
     *  显示 界面
     * */
    private fun showContent(response: MaintenanceVinByPreIdResponse) {
        // The spinner starts with value "2", and its label is looked up in MAINTENANCE_KIND_TEXT
        // under that same key, so the default selection is key 2.
        addContent(
            DesignSpinnerBean(
                title = "查询类型", key = "reportKind",
                value = "2",
                valueText = LocalDataAbnormalUtil.dataAbnormalChoose(
                    map = ChannelBusinessOfferReceipts.MAINTENANCE_KIND_TEXT,
                    key = "2"
                )
            ),
            DesignTitleEditBean(
                "车架号", "vin",
                value = response.vin,
                hint = "请输入车架号",
                inputType = 9
            )
        )
        // The bottom bar and refresh come only after the rows are added; showStatusContent then
        // replaces the loading or error view with the form.
        settingBottomAction(
            ReceiptsEditBottomConfig(
                type = 2,
                rightText = R.string.string_sure
            )
        )
        notifyDataChanged()
        showStatusContent()
    }
}
