/*
 * Builds the transaction confirmation document for one car as a list of design beans, either as an
 * editable form or as a read-only view depending on the status the server returns, and sends,
 * voids or previews it through the view model. The car id and type come from the intent before the
 * base class initializes, onLoadData asks for the detail, and the detail observer hands the
 * response to showContent. showContent stores it in mResponse and rebuilds the list. Row clicks,
 * the submit button and the void dialog all read mResponse afterwards. Results of send and void
 * both arrive as String and are told apart by the FLAG_SEND and FLAG_CANCEL tags.
 */
package com.melleria.interior.mvvm.member.carConnect.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.collection.arrayMapOf
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.itxca.spannablex.spannable
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.member.carConnect.viewmodel.TransactionConfirmationViewModel
import com.melleria.interior.mvvm.member.mode.response.TransactionConfirmationResponse
import com.melleria.interior.mvvm.member.mode.response.TransactionConfirmationUrlResponse
import com.melleria.interior.mvvm.webview.activity.WebViewActivity
import com.melleria.interior.util.CarProcedureConnectReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.zx.zxutils.util.ZXDialogUtil

class TransactionConfirmationActivity :
    DesignReceiptsDocumentActivity<TransactionConfirmationViewModel>() {

    /**
     * Assigned only in showContent. onViewClick's signing-method branch, onClickRightBtn and
     * cancelReceipts read it, so they throw UninitializedPropertyAccessException if used before
     * the first detail response arrives.
     */
    private lateinit var mResponse: TransactionConfirmationResponse
    /**
     * Stays empty when the intent has no car id, and is passed unchanged to getDetail and into the
     * send map.
     */
    private var mCarId: String = ""
    /**
     * Falls back to "1" when the extra is missing or null, and is sent as carType on submit.
     */
    private var mCarType = "1"

    override fun getViewModel(): TransactionConfirmationViewModel =
        TransactionConfirmationViewModel()

    /**
     * Both extras are read before super.initData, so the fields hold their values by the time the
     * base initialization runs.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mCarId = intent.getStringExtra(INTENT_CAR_ID) ?: ""
        mCarType = intent.getStringExtra(INTENT_CAR_TYPE) ?: "1"
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A success with null data becomes an empty TransactionConfirmationResponse, so
        // showContent still runs and builds the list from default fields instead of leaving the
        // screen blank.
        observe(
            TransactionConfirmationResponse::class.java,
            success = {
                showContent(it.data ?: TransactionConfirmationResponse())
            },
            fail = {
                showStatusError(it.msg)
            }
        )

        // After a successful void the detail is fetched again, so the list is rebuilt from the
        // server's new status rather than patched locally.
        observe(
            String::class.java,
            FLAG_CANCEL,
            success = {
                dissLoadingDialog()
                "已作废".show()
                showStatusLoading()
                onLoadData()
            },
            fail = {
                dissLoadingDialog()
                it.msg?.show()
            },
            loading = {
                showLoadingDialog("作废中")
            }
        )

        // Has no loading callback because onClickRightBtn opens the loading dialog itself before
        // calling send. On success the screen closes.
        observe(
            String::class.java,
            FLAG_SEND,
            success = {
                dissLoadingDialog()
                "已发送".show()
                killMyself()
            },
            fail = {
                dissLoadingDialog()
                it.msg?.show()
            }
        )

        // Handles the contract preview URL requested from the contractId row. A null or empty url
        // shows a message instead of opening the web view.
        observe(
            TransactionConfirmationUrlResponse::class.java,
            success = {
                dissLoadingDialog()
                val data = it.data
                if (!data?.url.isNullOrEmpty()) {
                    launchActivity(WebViewActivity.newInstance(this, it.data?.url ?: ""))
                } else {
                    "未获取到合同地址，请联系后台人员".show()
                }
            },
            fail = {
                dissLoadingDialog()
                it.msg?.show()
            },
            loading = {
                showLoadingDialog("正在获取合同地址")
            }
        )
    }


    /**
     * Also called after a successful void to refresh the screen.
     */
    override fun onLoadData() {
        getVm().getDetail(mCarId)
    }

    override fun getTitleText(): String = "成交确认书"

    override fun onViewClick(position: Int) {
        // The cast assumes every clickable row at this position is a DesignBaseBean.
        val item = getContentList()[position] as DesignBaseBean
        when (item.key) {
            //是否线上签署
            "isOnline" -> (item as DesignSpinnerBean).let {
                CommonSingleSelectDialog.newInstance(
                    "请选择签署方式",
                    CarProcedureConnectReceipts.TRANSACTION_CONFIRM_SIGN_TEXT
                ).apply {
                    // The dialog offers the options from TRANSACTION_CONFIRM_SIGN_TEXT. The
                    // callback receives the chosen entry's id and name.
                    setMSelectBack {
                        //数据发生变化才进行更新
                        if (item.value != it.id) {
                            item.value = it.id
                            item.valueText = it.name
                            // Clears the rows keyed "picth" first, so choosing any id other than
                            // "0" leaves the form with no image section at all.
                            removeItemsByKeys("picth")
                            // The section is rebuilt from the server's comma-separated picth, so
                            // images picked earlier in this session are not restored when
                            // switching away and back.
                            if (it.id == "0") {
                                addContent(
                                    DesignTitleBean(
                                        "成交确认书",
                                        "picth",
                                        isRequired = true
                                    )
                                )

                                if (!mResponse.picth.isNullOrEmpty()) {
                                    val list = mResponse.picth?.split(",")
                                    list?.forEach { path ->
                                        addContent(
                                            DesignImageBean(
                                                key = "picth",
                                                imagePath = path,
                                                type = 2,
                                                systemType = "0",
                                                isEdit = true
                                            )
                                        )
                                    }
                                    addContent(getDesignImageAdd("picth", "0"))
                                    // Example: picth "a.jpg,b.jpg" gives two image rows and an add
                                    // row, then getEmptyImage is called with count 3. This mirrors
                                    // the same block in showEdit.
                                    addContent(getEmptyImage("picth", "0", (list?.size ?: 0) + 1))
                                } else {
                                    addContent(getDesignImageAdd("picth", "0"))
                                    addContent(getEmptyImage("picth", "0", 1))
                                }
                            }
                            notifyDataChanged()
                        }
                    }
                }.show(supportFragmentManager, "isOnlineDialog")
            }
            "contractId" -> getVm().preview(item.valueContent ?: "")
        }
    }


    override fun onClickRightBtn() {
        super.onClickRightBtn()
        // Stops here when the base validation rejects the form.
        if (!isCanSubmit()) return

        // auctionId and memberId come from the last detail response. isOnline is added only after
        // the checks below.
        val map = arrayMapOf(
            "carId" to mCarId,
            "auctionId" to mResponse.auctionId,
            "memberId" to mResponse.memberId,
            "carType" to mCarType,
        )
        val images = arrayListOf<String>()
        var isOnline = ""

        // Collects the selected signing method from the isOnline spinner and the paths of image
        // rows with type 1. The image rows this class builds from picth use type 2, so they are
        // not collected here.
        getContentList().forEach {
            if (it is DesignSpinnerBean) {
                if (it.key == "isOnline") {
                    isOnline = it.valueContent ?: ""
                }
            } else if (it is DesignImageBean) {
                if (it.type == 1) {
                    // A null imagePath is still added, as an empty string.
                    images.add(it.imagePath ?: "")
                }
            }

        }
        // Only the offline method "0" requires images. For any other value the request goes out
        // even if the list is empty.
        if (isOnline == "0" && images.count() <= 0) {
            "请上传成交确认书图片".show()
            return
        }

        // An empty string is sent when no isOnline spinner is in the list, for example after a
        // read-only build.
        map["isOnline"] = isOnline
        showLoadingDialog("发送中")
        getVm().send(map, images, FLAG_SEND)
    }


    /**
     * 显示有内容界面
     */
    private fun showContent(response: TransactionConfirmationResponse) {
        mResponse = response
        // Clearing before the rebuild keeps a reload, such as the one after a void, from appending
        // duplicate rows.
        clearContentList()
        // Status 1 gives the read-only view with the void button. Every other status gives the
        // editable form and hides the toolbar's right action.
        if (mResponse.status != 1) {
            settingToolbarCancel(false)
            showEdit()
        } else {
            settingToolbarCancel(true)
            showDetail()
        }
        notifyDataChanged()
        showStatusContent()
    }


    /**
     * 设置顶部作废按钮
     */
    private fun settingToolbarCancel(isCancel: Boolean) {
        // true sets the right text and routes its click to cancelReceipts. false hides the right
        // action.
        if (isCancel) {
            binding.interiorToolBar.run {
                setRightText("作废")
                setOnRightTextClick {
                    cancelReceipts()
                }
            }
        } else {
            binding.interiorToolBar.run {
                setRightGone()
            }
        }
    }

    /**
     * 点击作废
     */
    private fun cancelReceipts() {
        // Only the confirm button calls cancel, with kind 1 and the current mResponse.id, tagged
        // FLAG_CANCEL so the void observer receives the result.
        ZXDialogUtil.showYesNoDialog(this,
            "作废",
            "是否要作废此成交确认书？",
            "作废",
            "取消",
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                getVm().cancel(
                    arrayMapOf("kind" to 1, "id" to mResponse.id
                    ), FLAG_CANCEL
                )
            },
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
    }


    /**
     * 显示编辑界面
     */
    private fun showEdit() {
        //添加基本数据
        addContent(
            *arrayOf<DisplayableItem>(
                DesignTitleTextBean(
                    "车牌号".notModifyTitleSpan(),
                    "carNo",
                    mResponse.carNo.notModifyContentSpan()
                ),
                DesignTitleTextBean(
                    "中标人".notModifyTitleSpan(),
                    "memberName",
                    mResponse.memberName.notModifyContentSpan()
                ),
                DesignTitleTextBean(
                    "车辆押金".notModifyTitleSpan(),
                    "wxMoney",
                    mResponse.wxMoney.notModifyContentSpan()
                ),
                DesignTitleTextBean(
                    "合手价".notModifyTitleSpan(),
                    "hsj",
                    mResponse.hsj.notModifyContentSpan()
                ),

                DesignSpinnerBean(
                    "签署方式",
                    "isOnline",
                    mResponse.isOnline,
                    LocalDataAbnormalUtil.dataAbnormal(
                        CarProcedureConnectReceipts.TRANSACTION_CONFIRM_SIGN_TEXT,
                        mResponse.isOnline
                    ),
                )
            )
        )
        // The image section is added only when the stored method is "0". It starts with a required
        // title and has editable images.
        if (mResponse.isOnline == "0") {
            addContent(
                DesignTitleBean("成交确认书", "picth", isRequired = true)
            )
            if (!mResponse.picth.isNullOrEmpty()) {
                val list = mResponse.picth?.split(",")
                list?.forEach {
                    addContent(
                        DesignImageBean(
                            key = "picth",
                            imagePath = it,
                            type = 2,
                            systemType = "0",
                            isEdit = true
                        )
                    )
                }
                // Example: an empty picth skips the loop and gives an add row plus getEmptyImage
                // with count 1.
                addContent(getDesignImageAdd("picth", "0"))
                addContent(getEmptyImage("picth", "0", (list?.size ?: 0) + 1))
            } else {
                addContent(getDesignImageAdd("picth", "0"))
                addContent(getEmptyImage("picth", "0", 1))
            }
        }
        // Bottom actions are configured only here. showDetail never calls settingBottomAction.
        settingBottomAction(ReceiptsEditBottomConfig(2))

    }

    /**
     * 显示详情界面
     */
    private fun showDetail() {
        // Values are passed as plain text here, while showEdit wraps them with
        // notModifyContentSpan.
        addContent(
            *arrayOf<DisplayableItem>(
                DesignTitleTextBean(
                    "车牌号".notModifyTitleSpan(),
                    "carNo",
                     mResponse.carNo
                ),
                DesignTitleTextBean(
                    "中标人".notModifyTitleSpan(),
                    "memberName",
                     mResponse.memberName
                ),
                DesignTitleTextBean(
                    "车辆押金".notModifyTitleSpan(),
                    "wxMoney",
                     mResponse.wxMoney
                ),
                DesignTitleTextBean(
                    "合手价".notModifyTitleSpan(),
                    "hsj",
                     mResponse.hsj
                ),

                DesignTitleTextBean(
                    "签署方式".notModifyTitleSpan(),
                    "isOnline",
                    LocalDataAbnormalUtil.dataAbnormal(
                        CarProcedureConnectReceipts.TRANSACTION_CONFIRM_SIGN_TEXT,
                        mResponse.isOnline
                    )
                ),
            )
        )
        // Offline documents show their stored images read-only, with no add row and a non-required
        // title.
        if (mResponse.isOnline == "0") {
            addContent(
                DesignTitleBean("成交确认书".notModifyTitleSpan(), "picth", isRequired = false)
            )
            val list = mResponse.picth?.let {
                it.split(",")
            }
            list?.forEach {
                addContent(
                    DesignImageBean(
                        key = "picth",
                        imagePath = it,
                        type = 2,
                        systemType = "0",
                        isEdit = false
                    )
                )
            }
            // Unlike the edit layout, the count equals the number of images. For example,
            // "a.jpg,b.jpg" gives 2.
            addContent(getEmptyImage("picth", "0", list?.size ?: 0))
        } else {
            // Online documents show the contract status text and a "去查看" row keyed contractId.
            // Clicking that row requests the preview URL.
            addContent(
                DesignTitleTextBean(
                    "成交确认书状态".notModifyTitleSpan(),
                    "contractStatus",
                      LocalDataAbnormalUtil.dataAbnormal(
                    CarProcedureConnectReceipts.CONTRACT_STATUS_TEXT,
                    mResponse.contractStatus)
                )
            )
            addContent(
                DesignSpinnerBean(
                    "成交确认书".notModifyTitleSpan(),
                    "contractId",
                    mResponse.contractId,
                    spannable {
                        "去查看".color(
                            ContextCompat.getColor(
                                this@TransactionConfirmationActivity,
                                R.color.color_ff6600
                            )
                        )
                    },
                    isMust = false,
                    isShowArrow = false

                )
            )
        }

    }


    companion object {
        private const val INTENT_CAR_ID = "carId"
        private const val INTENT_CAR_TYPE = "carType"

        /**
         * Null arguments are stored as null extras, and initData turns them into the defaults ""
         * and "1".
         */
        fun newInstance(activity: FragmentActivity, carId: String?, carType: String?): Intent =
            Intent(activity, TransactionConfirmationActivity::class.java).apply {
                putExtra(INTENT_CAR_ID, carId)
                putExtra(INTENT_CAR_TYPE, carType)
            }


        /**
         * Both send and void results are observed as String, so these tags keep the two
         * subscriptions apart.
         */
        private const val FLAG_CANCEL = 2
        private const val FLAG_SEND = 1
    }
}
