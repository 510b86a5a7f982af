/*
 * Shows a car pick-up feedback record as a list of form rows, lets staff edit, check and submit
 * it, and lets them void a finished record. The car id and type come from the launching intent.
 * onLoadData requests the detail under FLAG_LOADING, and the matching observer hands the result to
 * showContent. showContent stores it in mResponse and builds rows by versionStatus and
 * successCarStatus. Each row carries a string key, and onClickRightBtn, onViewClick and
 * refreshVersionTwoContent find or dispatch on rows by these keys, so keys used in the builders
 * must match those used in the handlers. Because mResponse is lateinit, submit, row clicks and
 * voiding all need a successful load first. An event-bus message reloads the detail under
 * FLAG_REFRESH, which patches only the mandate and pick-up rows in place.
 */
package com.melleria.interior.mvvm.member.carConnect.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.Spanned
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.ChineseCapitalUtil
import com.melleria.basics.ktx.htmlToSpanned
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.requst.PickUpNoteRequest
import com.melleria.interior.mode.bean.response.PickUpNoteResponse
import com.melleria.interior.mode.manager.ReceiptsCarTypeManager
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.member.carConnect.viewmodel.PickUpNoteViewModel
import com.melleria.interior.mvvm.member.mode.response.PickUpContractUrlResponse
import com.melleria.interior.mvvm.webview.activity.WebViewActivity
import com.melleria.interior.util.CarProcedureConnectReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.zx.zxutils.util.ZXDialogUtil
import java.math.BigDecimal
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * The row list (contentList), row insertion and refresh helpers, toolbar binding, loading dialogs
 * and the observe wiring all come from DesignReceiptsDocumentActivity; this class only decides
 * which rows to build and how to react to them.
 */
class PickUpNoteActivity : DesignReceiptsDocumentActivity<PickUpNoteViewModel>() {
    companion object {
        /**
         * These two keys are written by newInstance and read back in initData, so the two places
         * must use the same constant.
         */
        private const val INTENT_CAR_ID = "carId"
        private const val INTENT_CAR_TYPE = "carType"

        /**
         * Each request to the view model carries one of these flags, and each observe block in
         * addSubscriptions is registered for one flag. The values must stay distinct, or one block
         * would also receive another request's result.
         */
        private const val FLAG_LOADING = 21
        private const val FLAG_SUBMIT = 11
        private const val FLAG_CANCEL = 12

        /**
         * FLAG_REFRESH is kept apart from FLAG_LOADING so a reload triggered by the audit event
         * patches existing rows instead of appending a second full set of rows.
         */
        private const val FLAG_REFRESH = 22

        /**
         * carType is stored as an Int? extra, but initData reads it back as a string through
         * toString(). For example, 3 is read as "3", and when no carType extra is found initData
         * falls back to "1".
         */
        fun newInstance(activity: FragmentActivity, carId: String?, carType: Int?): Intent {
            return Intent(activity, PickUpNoteActivity::class.java).apply {
                putPairs(
                    INTENT_CAR_ID to carId,
                    INTENT_CAR_TYPE to carType
                )
            }
        }
    }

    /**
     * Set by showContent on the first load and replaced by refreshVersionTwoContent on each
     * refresh. Reading it before either has run throws UninitializedPropertyAccessException, which
     * is why every click path depends on a finished load.
     */
    private lateinit var mResponse: PickUpNoteResponse

    /**
     * Defaults used when the intent carries no extras. Both values are passed unchanged to every
     * getDetail call.
     */
    private var mCarId: String = ""
    private var mCarType: String = "1"

    override fun getViewModel(): PickUpNoteViewModel {
        return PickUpNoteViewModel()
    }


    /**
     * The extras are read before super.initData, so mCarId and mCarType already hold their final
     * values for any base-class setup that runs from that call.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mCarId = intent.getStringExtra(INTENT_CAR_ID) ?: ""
        // extras.get reads the value whatever type it was stored as. toString turns an Int into
        // its decimal text, and only a missing extra yields "1".
        mCarType = intent.extras?.get(INTENT_CAR_TYPE)?.toString() ?: "1"
        super.initData(savedInstanceState)
    }

    /**
     * Registers one handler per request kind. The submit, cancel, refresh and contract-url
     * handlers close the loading dialog on both success and failure, so a failed call never leaves
     * the dialog open.
     */
    override fun addSubscriptions() {
        // A null data payload is replaced by an empty PickUpNoteResponse, so showContent always
        // gets an object. On failure, the whole screen switches to the error state instead of
        // showing a toast.
        observe(PickUpNoteResponse::class.java, FLAG_LOADING, success = {
            showContent(it.data ?: PickUpNoteResponse())
        }, fail = {
            showStatusError(it.msg)
        })

        // Unlike the initial load, this shows a blocking dialog while the refresh runs and patches
        // rows through refreshVersionTwoContent instead of rebuilding the list.
        observe(PickUpNoteResponse::class.java, FLAG_REFRESH, success = {
            refreshVersionTwoContent(it.data ?: PickUpNoteResponse())
            dissLoadingDialog()
        }, fail = {
            showStatusError(it.msg)
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("数据更新中")
        })

        // On success, any message text returned by the server is shown and the screen closes
        // through killMyself. On failure, the screen stays open so the user can correct the form.
        observe(String::class.java, FLAG_SUBMIT, success = {
            it.data?.let { data -> show(data) }
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("提交中")
        })

        // Voiding a record also closes the screen on success; the success toast is fixed text, not
        // a server message.
        observe(String::class.java, FLAG_CANCEL, success = {
            show("作废成功")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("作废中")
        })

        // Registered without a flag; it handles PickUpContractUrlResponse results, including the
        // one from the vm.check call made when the contactStatus row is tapped. A null or empty
        // url only shows a message. Otherwise the url is opened in WebViewActivity.
        observe(PickUpContractUrlResponse::class.java, success = {
            if (it.data?.url.isNullOrEmpty()) {
                show("未获取到合同地址")
            } else {
                // The elvis fallback only satisfies the nullable type, because the branch above
                // has already handled a null or empty url.
                launchActivity(WebViewActivity.newInstance(this, it.data?.url ?: ""))
            }
            dissLoadingDialog()
        }, fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在获取合同地址")
        })
    }

    /**
     * Starts the first load; its result reaches the FLAG_LOADING observer, and from there
     * showContent.
     */
    override fun onLoadData() {
        vm.getDetail(mCarId, mCarType, FLAG_LOADING)
    }

    override fun getTitleText(): String {
        return "提车反馈"
    }

    /**
     * Builds the submit request in three stages. First, fixed fields are copied from mResponse.
     * Next, editable values are pulled from rows by key. Last, checks are run that stop at the
     * first failure with one message. Every check comes after collection, so the request is fully
     * filled before any check decides whether vm.save is called.
     */
    override fun onClickRightBtn() {
        val request = PickUpNoteRequest()

        request.auctionId = mResponse.auctionId
        request.carId = mResponse.carId
        request.carType = mResponse.carType
        request.carNo = mResponse.carNo
        request.brandNo = mResponse.brandNo
        request.successCarId = mResponse.successCarId
        request.tele = mResponse.tele
        request.tcName = mResponse.tcName
        request.idcardNo = mResponse.idcardNo
        request.isPay = mResponse.isPay
        request.isMWX = mResponse.isMWX
        request.money = mResponse.money
        request.wxMoney = mResponse.wxMoney
        request.totalMoney = mResponse.totalMoney
        request.memberId = mResponse.memberId
        request.memberName = mResponse.memberName
        request.bidTime = mResponse.bidTime
        request.memberTele = mResponse.memberTele
        request.memberclientName = mResponse.memberclientName
        request.isOnline = mResponse.isOnline

        // Rows that are not DesignBaseBean, and rows whose key is not listed here, are ignored.
        // When several rows share a listed key, the last one in list order wins for the
        // single-value fields.
        contentList.forEach { item ->
            if (item is DesignBaseBean) {
                when (item.key) {
                    "keyNum" -> {
                        request.keyNum = item.valueContent
                    }
                    "isMyself" -> {
                        request.isMyself = item.valueContent
                    }
                    "carNoNum" -> {
                        request.carNoNum = item.valueContent
                    }
                    "card" -> {
                        request.card = item.valueContent
                    }
                    "consigneeAddress" -> {
                        request.consigneeAddress = item.valueContent
                    }
                    "consigneeTele" -> {
                        request.consigneeTele = item.valueContent
                    }
                    "remark" -> {
                        request.remark = item.valueContent
                    }
                    "imgPath" -> {
                        // Only image items whose type is 1 are collected. The images this class
                        // builds from the response are created with type = 2, so images already
                        // stored on the server are not added to imgFiles. A null valueContent is
                        // added as an empty string, not skipped.
                        if (item is DesignImageBean) {
                            if (item.type == 1) {
                                request.imgFiles.add(item.valueContent ?: "")
                            }
                        }
                    }
                    "imgUrl" -> {
                        // Same rule as imgPath, but the collected entries go into wxFiles.
                        if (item is DesignImageBean) {
                            if (item.type == 1) {
                                request.wxFiles.add(item.valueContent ?: "")
                            }
                        }
                    }
                }
            }
        }

        // Payment is checked before anything else, so an unpaid record shows only this message
        // whatever else is missing.
        if (!mResponse.isPayFinish) {
            show("请先去交车款")
            return
        }

        // In the online layout the handover rows are built as display-only text rows, so the
        // values sent are taken straight from mResponse rather than from the rows. Only the
        // feedback text has to be filled in.
        if (mResponse.isOnlineContract) {

            request.isMyself = mResponse.isMyself
            request.consigneeTele = mResponse.consigneeTele
            request.consigneeAddress = mResponse.consigneeAddress
            request.card = mResponse.card
            request.carNoNum = mResponse.carNoNum
            request.keyNum = mResponse.keyNum

            if (request.remark.isNullOrEmpty()) {
                show("请输入反馈内容")
                return
            }
            vm.save(FLAG_SUBMIT, request)
        } else {
            // Offline records need a pick-up choice that is a key of PICK_UP_MYSELF_TEXT. When the
            // pick-up is not by the member ("0"), the mandate status decides. "1" must be reviewed
            // first, null or "4" means the owner must submit one, and "3" means it was rejected.
            // Any other status, for example "2", lets the checks continue.
            if (!CarProcedureConnectReceipts.PICK_UP_MYSELF_TEXT.containsKey(request.isMyself)) {
                show("请选择是否本人提车")
                return
            } else if (request.isMyself == "0") {
                if (mResponse.wtStatus == "1") {
                    show("请去审核委托书")
                    return
                } else if (mResponse.wtStatus == null) {
                    show("请通知车主提交委托书")
                    return
                } else if (mResponse.wtStatus == "4") {
                    show("请通知车主提交委托书")
                    return
                } else if (mResponse.wtStatus == "3") {
                    show("委托书已驳回，请通知车主修改后重新提交委托书")
                    return
                }
            }

            // The remaining checks run in screen order, and each one returns right after its
            // message. For example, with an empty consignee phone and no image, only the phone
            // message is shown.
            if (request.consigneeTele.isNullOrEmpty()) {
                show("请输入收货人联系方式")
                return
            }

            if (request.consigneeAddress.isNullOrEmpty()) {
                show("请输入收货地址")
                return
            }

            // card, carNoNum and keyNum must each be a key of their option map. A value the
            // spinner never set, such as an empty string, fails unless that map has it as a key.
            if (!CarProcedureConnectReceipts.DRIVING_LICENSE_TEXT.containsKey(request.card)) {
                show("请选择是否有车辆行驶证")
                return
            }

            if (!CarProcedureConnectReceipts.LICENCE_PLATE_TEXT.containsKey(request.carNoNum)) {
                show("请选择车辆号牌数量")
                return
            }

            if (!CarProcedureConnectReceipts.KEY_NUM_TEXT.containsKey(request.keyNum)) {
                show("请选择车钥匙数量")
                return
            }

            // Only newly added images (type 1) count here. The paper confirmation must therefore
            // include at least one image collected in this pass.
            if (request.imgFiles.isEmpty()) {
                show("请添加纸质成交确认书图片")
                return
            }

            if (request.remark.isNullOrEmpty()) {
                show("请输入反馈内容")
                return
            }
            vm.save(FLAG_SUBMIT, request)
        }
    }

    /**
     * position indexes contentList directly. The three option pickers write the chosen id into
     * value and its label into valueText, then refresh only that row. Their casts to
     * DesignSpinnerBean assume the row under that key is a spinner.
     */
    override fun onViewClick(position: Int) {
        val item = contentList[position]
        if (item is DesignBaseBean) {
            when (item.key) {
                "keyNum" -> {
                    // The dialog's options come from KEY_NUM_TEXT, the same map onClickRightBtn
                    // checks keyNum against, so any choice made here passes that check.
                    CommonSingleSelectDialog.newInstance("钥匙数量", CarProcedureConnectReceipts.KEY_NUM_TEXT)
                        .apply {
                            mSelectBack = {
                                item as DesignSpinnerBean
                                item.value = it.id
                                item.valueText = it.name
                                notifyDataChanged(position)
                            }
                        }
                        .show(supportFragmentManager, "keyNumDialog")
                }

                "isMyself" -> {
                    // Changing the pick-up choice rebuilds the rows that depend on it. The old
                    // pickUpName, pickUpTele and checkMandate rows are removed first, so picking
                    // again does not duplicate them.
                    CommonSingleSelectDialog.newInstance("是否本人提车", CarProcedureConnectReceipts.PICK_UP_MYSELF_TEXT)
                        .apply {
                            mSelectBack = {
                                item as DesignSpinnerBean
                                item.value = it.id
                                item.valueText = it.name

                                removeItemsByKeys("pickUpName", "pickUpTele", "checkMandate")

                                when (it.id) {
                                    "1" -> {
                                        // Choosing "1" inserts two rows filled from the member's
                                        // name and phone. For example, with isMyself at index 12,
                                        // they land at 13 and 14.
                                        addContent(
                                            position + 1,
                                            DesignTitleTextBean(
                                                "提车人姓名".notModifyTitleSpan(),
                                                "pickUpName",
                                                mResponse.memberName.notModifyContentSpan()
                                            )
                                        )
                                        addContent(
                                            position + 2,
                                            DesignTitleTextBean(
                                                "联系方式".notModifyTitleSpan(),
                                                "pickUpTele",
                                                mResponse.memberTele.notModifyContentSpan()
                                            )
                                        )
                                    }
                                    "0" -> {
                                        // Choosing "0" inserts a mandate row whose label depends
                                        // on wtStatus, then two pick-up person rows. With isMyself
                                        // at 12, these land at 13, 14 and 15.
                                        if (mResponse.wtStatus == "1") {
                                            addContent(
                                                position + 1,
                                                DesignSpinnerBean("审核委托书", "checkMandate", "", "去审核", isMust = false)
                                            )
                                        } else {
                                            addContent(
                                                position + 1,
                                                DesignSpinnerBean("查看委托书", "checkMandate", "", "去查看", isMust = false)
                                            )
                                        }
                                        // The pick-up person's name and phone are shown only when
                                        // wtStatus is "2"; any other status shows "--"
                                        // placeholders.
                                        if (mResponse.wtStatus == "2") {
                                            addContent(
                                                position + 2,
                                                DesignTitleTextBean(
                                                    "提车人姓名".notModifyTitleSpan(),
                                                    "pickUpName",
                                                    mResponse.tcName.notModifyContentSpan()
                                                )
                                            )

                                            addContent(
                                                position + 3,
                                                DesignTitleTextBean(
                                                    "联系方式".notModifyTitleSpan(),
                                                    "pickUpTele",
                                                    mResponse.tele.notModifyContentSpan()
                                                )
                                            )

                                        } else {
                                            addContent(
                                                position + 2,
                                                DesignTitleTextBean(
                                                    "提车人姓名".notModifyTitleSpan(),
                                                    "pickUpName",
                                                    "--".notModifyContentSpan()
                                                )
                                            )

                                            addContent(
                                                position + 3,
                                                DesignTitleTextBean(
                                                    "联系方式".notModifyTitleSpan(),
                                                    "pickUpTele",
                                                    "--".notModifyContentSpan()
                                                )
                                            )
                                        }

                                    }
                                }
                                notifyDataChanged(-1)

                            }
                        }
                        .show(supportFragmentManager, "isMyselfDialog")
                }

                "carNoNum" -> {
                    CommonSingleSelectDialog.newInstance("车辆号牌", CarProcedureConnectReceipts.LICENCE_PLATE_TEXT)
                        .apply {
                            mSelectBack = {
                                item as DesignSpinnerBean
                                item.value = it.id
                                item.valueText = it.name
                                notifyDataChanged(position)
                            }
                        }
                        .show(supportFragmentManager, "licencePlateDialog")
                }
                "card" -> {
                    CommonSingleSelectDialog.newInstance("是否有行驶证", CarProcedureConnectReceipts.DRIVING_LICENSE_TEXT)
                        .apply {
                            mSelectBack = {
                                item as DesignSpinnerBean
                                item.value = it.id
                                item.valueText = it.name
                                notifyDataChanged(position)
                            }
                        }
                        .show(supportFragmentManager, "drivingLicenseDialog")
                }
                "contactStatus" -> {
                    // The success-record id goes to the view model, and the contract url it yields
                    // is handled by the flagless PickUpContractUrlResponse observer.
                    vm.check(mResponse.successCarId)
                }
                "checkMandate" -> {
                    // isHaveMandate from the last loaded or refreshed response decides whether the
                    // mandate screen opens. MandateActivity receives the same car id this screen
                    // was opened with.
                    if (mResponse.isHaveMandate) {
                        launchActivity(MandateActivity.newInstance(this, mCarId))
                    } else {
                        show("无委托书，请通知车主添加委托书")
                    }
                }
            }
        }
    }

    /**
     * mResponse is assigned before the version switch, so it is set even when the version is
     * unknown. "1" and "2" build rows, refresh the whole list and switch to content. Any other
     * value, including null, shows the error state and builds no rows.
     */
    private fun showContent(response: PickUpNoteResponse) {
        mResponse = response
        when (response.versionStatus) {
            "1" -> {
                showVersionOneContent(response)
                notifyDataChanged(-1)
                showStatusContent()
            }
            "2" -> {
                showVersionTwoContent(response)
                notifyDataChanged(-1)
                showStatusContent()
            }
            else -> {
                showStatusError("无单据版本，请联系管理员")
            }
        }
    }

    /**
     * A null or "0" success status means the record is still editable. Any other status shows the
     * read-only detail and adds the void action to the toolbar.
     */
    private fun showVersionTwoContent(response: PickUpNoteResponse) {
        if (response.successCarStatus == null || response.successCarStatus == "0") {
            showVersionTwoEdit(response)
        } else {
            settingCancel()
            showVersionTwoDetail(response)
        }
    }

    /**
     * Adds the shared read-only header rows, then the online or offline section by
     * isOnlineContract, then the bottom action bar. The submit path in onClickRightBtn uses the
     * same isOnlineContract switch, so the layout and the checks stay in step.
     */
    private fun showVersionTwoEdit(response: PickUpNoteResponse) {
        addContent(
            DesignTitleTextBean(
                "业务类型".notModifyTitleSpan(),
                "carType",
                ReceiptsCarTypeManager.getCarTypeText(response.carType).notModifyContentSpan()
            ),
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", response.carNo.notModifyContentSpan()),
            DesignTitleTextBean("车辆型号".notModifyTitleSpan(), "brandNo", response.brandNo.notModifyContentSpan()),
            DesignTitleTextBean("车架号".notModifyTitleSpan(), "brandNo", response.vin.notModifyContentSpan()),
            DesignTitleTextBean("发动机号".notModifyTitleSpan(), "brandNo", response.engineNo.notModifyContentSpan()),
            DesignTitleTextBean("中标人".notModifyTitleSpan(), "memberName", response.memberName.notModifyContentSpan(),
                marginTop = 10f),
            DesignTitleTextBean("中标人联系方式".notModifyTitleSpan(), "memberTele",
                response.memberTele.notModifyContentSpan()),
            DesignTitleTextBean("所属客服".notModifyTitleSpan(), "memberclientName",
                response.memberclientName.notModifyContentSpan()),
            DesignTitleTextBean("应收车款(含押金)".notModifyTitleSpan(), "money", response.money.notModifyContentSpan()),
            DesignTitleTextBean("车辆押金".notModifyTitleSpan(), "wxMoney", response.wxMoney.notModifyContentSpan()),
            DesignTitleTextBean("是否收车款".notModifyTitleSpan(), "isPay", response.isPayText.notModifyContentSpan()),
        )
        if (response.isOnlineContract) { //线上
            showVersionTwoOnlineEdit(response)
        } else {//线下
            showVersionTwoNoOnlineEdit(response)
        }
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * Online records show the pick-up and handover data as display-only rows. The feedback text
     * and the WeChat screenshot images are the only parts the user edits here.
     */
    private fun showVersionTwoOnlineEdit(response: PickUpNoteResponse) {
        addContent(
            DesignTitleTextBean(
                "是否本人提车".notModifyTitleSpan(),
                "isMyself",
                LocalDataAbnormalUtil.dataAbnormal(
                    CarProcedureConnectReceipts.PICK_UP_MYSELF_TEXT,
                    response.isMyself
                ).notModifyContentSpan(),
                marginTop = 10f
            )
        )
        // isMyself "1" shows the member as the pick-up person, and "0" adds a mandate row plus
        // pick-up person rows. Any other value, including null, adds none of these rows.
        if (response.isMyself == "1") {
            addContent(
                DesignTitleTextBean(
                    "提车人姓名".notModifyTitleSpan(),
                    "pickUpName",
                    response.memberName.notModifyContentSpan()
                ),
                DesignTitleTextBean(
                    "联系方式".notModifyTitleSpan(),
                    "pickUpTele",
                    response.memberTele.notModifyContentSpan()
                )
            )
        } else if (response.isMyself == "0") {
            // The mandate row's text follows wtStatus: "1" prompts a review, "2" or "3" prompts
            // viewing, and anything else, including null, asks for the owner to add one.
            when (response.wtStatus) {
                "1" -> {
                    addContent(DesignSpinnerBean("委托书", "checkMandate", "", "去审核", isMust = false))
                }
                "2", "3" -> {
                    addContent(DesignSpinnerBean("委托书", "checkMandate", "", "去查看", isMust = false))
                }
                else -> {//未获取到
                    addContent(DesignSpinnerBean("委托书", "checkMandate", "", "请通知车主添加委托书", isMust = false))
                }
            }
            // mResponse is the same object as response here, because showContent assigns it before
            // calling the builders. The pick-up person is shown only for status "2".
            if (mResponse.wtStatus == "2") {
                addContent(
                    DesignTitleTextBean(
                        "提车人姓名".notModifyTitleSpan(),
                        "pickUpName",
                        mResponse.tcName.notModifyContentSpan()
                    )
                )

                addContent(
                    DesignTitleTextBean(
                        "联系方式".notModifyTitleSpan(),
                        "pickUpTele",
                        mResponse.tele.notModifyContentSpan()
                    )
                )

            } else {
                addContent(
                    DesignTitleTextBean(
                        "提车人姓名".notModifyTitleSpan(),
                        "pickUpName",
                        "--".notModifyContentSpan()
                    )
                )

                addContent(
                    DesignTitleTextBean(
                        "联系方式".notModifyTitleSpan(),
                        "pickUpTele",
                        "--".notModifyContentSpan()
                    )
                )
            }
        }

        // The handover values are looked up through LocalDataAbnormalUtil against the same option
        // maps the offline checks use, so stored ids are shown as their labels.
        addContent(
            DesignTitleTextBean(
                "收货人联系方式".notModifyTitleSpan(),
                "carNoNum",
                response.consigneeTele.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "收货地址".notModifyTitleSpan(),
                "carNoNum",
                response.consigneeAddress.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "已交接手续".notModifyTitleSpan(),
                "card",
                LocalDataAbnormalUtil.dataAbnormalChoose(CarProcedureConnectReceipts.DRIVING_LICENSE_TEXT, response.card)
                    .notModifyContentSpan(),
                marginTop = 10f
            ),
            DesignTitleTextBean(
                "已交接车辆号牌".notModifyTitleSpan(),
                "carNoNum",
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    CarProcedureConnectReceipts.LICENCE_PLATE_TEXT,
                    response.carNoNum
                ).notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "已交接车钥匙".notModifyTitleSpan(),
                "keyNum",
                LocalDataAbnormalUtil.dataAbnormalChoose(CarProcedureConnectReceipts.KEY_NUM_TEXT, response.keyNum)
                    .notModifyContentSpan()
            ),
            DesignTitleEditMultiLineBean("反馈内容", "remark", response.remark, isMust = true),
            DesignTitleTextBean(
                "成交确认书签订方式".notModifyTitleSpan(),
                "isOnline",
                "线上".notModifyContentSpan()
            ),
            DesignSpinnerBean(
                "合同".notModifyTitleSpan(),
                "contactStatus",
                "",
                "查看合同-${
                    LocalDataAbnormalUtil.dataAbnormalStatus(
                        CarProcedureConnectReceipts.PICK_UP_CONTRACT_STATUS_TEXT,
                        response.contactStatus
                    )
                }".notModifyContentSpan(),
                isMust = false
            ),
            DesignTitleBean("车况微信确认截图", "imgUrl", 10f, false),
        )
        // With no stored images, only an add button and one empty placeholder are added. The count
        // passed to getEmptyImage equals the number of items added for the group before it.
        if (response.imgUrl.isNullOrEmpty()) {//未上传
            addContent(getDesignImageAdd("imgUrl", "100505"))
            addContent(getEmptyImage("imgUrl", "100505", 1))
        } else {
            // The stored value is split on commas into one image row each. For "a,b", two image
            // rows and an add button are added, then getEmptyImage is called with 3.
            val imgUrl = response.imgUrl!!.split(",")
            imgUrl.forEach {
                addContent(DesignImageBean("imgUrl", it, type = 2, systemType = "100505", isEdit = true))
            }
            addContent(getDesignImageAdd("imgUrl", "100505"))
            addContent(getEmptyImage("imgUrl", "100505", imgUrl.size + 1))
        }
    }

    /**
     * Offline records use editable rows whose keys (isMyself, consigneeTele, consigneeAddress,
     * card, carNoNum, keyNum, remark, imgPath, imgUrl) are the ones onClickRightBtn collects.
     * Renaming a key here means changing it there too.
     */
    private fun showVersionTwoNoOnlineEdit(response: PickUpNoteResponse) {
        addContent(
            DesignSpinnerBean(
                "是否本人提车",
                "isMyself",
                response.isMyself,
                LocalDataAbnormalUtil.dataAbnormal(
                    CarProcedureConnectReceipts.PICK_UP_MYSELF_TEXT,
                    response.isMyself
                ),
                marginTop = 10f
            )
        )
        if (response.isMyself == "1") {
            addContent(
                DesignTitleTextBean(
                    "提车人姓名".notModifyTitleSpan(),
                    "pickUpName",
                    response.memberName.notModifyContentSpan()
                ),
                DesignTitleTextBean(
                    "联系方式".notModifyTitleSpan(),
                    "pickUpTele",
                    response.memberTele.notModifyContentSpan()
                )
            )
        } else if (response.isMyself == "0") {
            when (response.wtStatus) {
                "1" -> {
                    addContent(DesignSpinnerBean("委托书", "checkMandate", "", "去审核", isMust = false))
                }
                "2", "3" -> {
                    addContent(DesignSpinnerBean("委托书", "checkMandate", "", "去查看", isMust = false))
                }
                else -> {//未获取到
                    addContent(DesignSpinnerBean("委托书", "checkMandate", "", "请通知车主添加委托书", isMust = false))
                }
            }
            if (mResponse.wtStatus == "2") {
                addContent(
                    DesignTitleTextBean(
                        "提车人姓名".notModifyTitleSpan(),
                        "pickUpName",
                        mResponse.tcName.notModifyContentSpan()
                    )
                )

                addContent(
                    DesignTitleTextBean(
                        "联系方式".notModifyTitleSpan(),
                        "pickUpTele",
                        mResponse.tele.notModifyContentSpan()
                    )
                )

            } else {
                addContent(
                    DesignTitleTextBean(
                        "提车人姓名".notModifyTitleSpan(),
                        "pickUpName",
                        "--".notModifyContentSpan()
                    )
                )

                addContent(
                    DesignTitleTextBean(
                        "联系方式".notModifyTitleSpan(),
                        "pickUpTele",
                        "--".notModifyContentSpan()
                    )
                )
            }
        }

        // The consignee phone field limits the keyboard to numbers; its text is still read as a
        // string by onClickRightBtn.
        addContent(
            DesignTitleEditBean(
                "收货人联系方式",
                "consigneeTele",
                response.consigneeTele,
                inputType = InputType.TYPE_CLASS_NUMBER
            ),
            DesignTitleEditBean("收货地址", "consigneeAddress", response.consigneeAddress),
            DesignSpinnerBean(
                "已交接手续",
                "card",
                response.card,
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    CarProcedureConnectReceipts.DRIVING_LICENSE_TEXT,
                    response.card
                ),
                marginTop = 10f
            ),
            DesignSpinnerBean(
                "已交接车辆号牌",
                "carNoNum",
                response.carNoNum,
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    CarProcedureConnectReceipts.LICENCE_PLATE_TEXT,
                    response.carNoNum
                )
            ),
            DesignSpinnerBean(
                "已交接车钥匙",
                "keyNum",
                response.keyNum,
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    CarProcedureConnectReceipts.KEY_NUM_TEXT,
                    response.keyNum
                )
            ),
            DesignTitleEditMultiLineBean("反馈内容", "remark", response.remark, marginTop = 10f, isMust = true),
            DesignTitleTextBean(
                "成交确认书签订方式".notModifyTitleSpan(),
                "isOnline",
                "线下".notModifyContentSpan()
            )
        )
        // The final true marks the paper confirmation section differently from the WeChat section
        // below, which passes false.
        addContent(DesignTitleBean("上传成交确认书", "imgPath", 10f, true))
        // imgPath holds a single image and is not split. When one is present, no add button is
        // added, and the placeholder count is 1.
        if (response.imgPath.isNullOrEmpty()) {//未上传
            addContent(getDesignImageAdd("imgPath", "100506"))
            addContent(getEmptyImage("imgPath", "100506", 1))
        } else {
            val imgPath = response.imgPath
            addContent(DesignImageBean("imgPath", imgPath, type = 2, systemType = "100506", isEdit = true))
            addContent(getEmptyImage("imgPath", "100506", 1))
        }
        addContent(DesignTitleBean("车况微信确认截图", "imgUrl", 10f, false))

        // Same comma-split image rule as the online layout: n stored images give n image rows, an
        // add button, and a placeholder count of n + 1.
        if (response.imgUrl.isNullOrEmpty()) {//未上传
            addContent(getDesignImageAdd("imgUrl", "100505"))
            addContent(getEmptyImage("imgUrl", "100505", 1))
        } else {
            val imgUrl = response.imgUrl!!.split(",")
            imgUrl.forEach {
                addContent(DesignImageBean("imgUrl", it, type = 2, systemType = "100505", isEdit = true))
            }
            addContent(getDesignImageAdd("imgUrl", "100505"))
            addContent(getEmptyImage("imgUrl", "100505", imgUrl.size + 1))
        }
    }

    /**
     * Builds the read-only view used once the record is no longer editable. Most values are passed
     * as plain strings rather than content spans, and every image row is created with isEdit =
     * false.
     */
    private fun showVersionTwoDetail(response: PickUpNoteResponse) {
        addContent(
            DesignTitleTextBean(
                "业务类型".notModifyTitleSpan(),
                "carType",
                ReceiptsCarTypeManager.getCarTypeText(response.carType)
            ),
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", response.carNo),
            DesignTitleTextBean("车辆型号".notModifyTitleSpan(), "brandNo", response.brandNo),
            DesignTitleTextBean("车架号".notModifyTitleSpan(), "brandNo", response.vin),
            DesignTitleTextBean("发动机号".notModifyTitleSpan(), "brandNo", response.engineNo),
            DesignTitleTextBean("中标人".notModifyTitleSpan(), "memberName", response.memberName, marginTop = 10f),
            DesignTitleTextBean("中标人联系方式".notModifyTitleSpan(), "memberTele", response.memberTele),
            DesignTitleTextBean("所属客服".notModifyTitleSpan(), "memberclientName", response.memberclientName),
            DesignTitleTextBean("应收车款(含押金)".notModifyTitleSpan(), "money", response.money),
            DesignTitleTextBean("车辆押金".notModifyTitleSpan(), "money", response.wxMoney),
            DesignTitleTextBean("是否收车款".notModifyTitleSpan(), "isPay", response.isPayText),
            DesignTitleTextBean(
                "是否本人提车".notModifyTitleSpan(),
                "isMyself",
                LocalDataAbnormalUtil.dataAbnormal(
                    CarProcedureConnectReceipts.PICK_UP_MYSELF_TEXT,
                    response.isMyself
                ),
                marginTop = 10f
            )
        )

        // Same isMyself split as the edit layouts, but the mandate row always reads as a view
        // action, and tcName and tele are shown whatever wtStatus is.
        if (response.isMyself == "1") {
            addContent(
                DesignTitleTextBean(
                    "提车人姓名".notModifyTitleSpan(),
                    "pickUpName",
                    response.memberName
                ),
                DesignTitleTextBean(
                    "联系方式".notModifyTitleSpan(),
                    "pickUpTele",
                    response.memberTele
                )
            )
        } else if (response.isMyself == "0") {
            addContent(
                DesignSpinnerBean(
                    "查看委托书".notModifyTitleSpan(),
                    "checkMandate",
                    "",
                    "去查看",
                    isMust = false
                ),
                DesignTitleTextBean(
                    "提车人姓名".notModifyTitleSpan(),
                    "pickUpName",
                    response.tcName
                ),
                DesignTitleTextBean(
                    "联系方式".notModifyTitleSpan(),
                    "pickUpTele",
                    response.tele
                )
            )
        }

        addContent(
            DesignTitleTextBean(
                "收货人联系方式".notModifyTitleSpan(),
                "carNoNum",
                response.consigneeTele
            ),
            DesignTitleTextBean(
                "收货地址".notModifyTitleSpan(),
                "carNoNum",
                response.consigneeAddress
            ),
            DesignTitleTextBean(
                "已交接手续".notModifyTitleSpan(),
                "card",
                LocalDataAbnormalUtil.dataAbnormalChoose(CarProcedureConnectReceipts.DRIVING_LICENSE_TEXT, response.card),
                marginTop = 10f
            ),
            DesignTitleTextBean(
                "已交接车辆号牌".notModifyTitleSpan(),
                "carNoNum",
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    CarProcedureConnectReceipts.LICENCE_PLATE_TEXT,
                    response.carNoNum
                )
            ),
            DesignTitleTextBean(
                "已交接车钥匙".notModifyTitleSpan(),
                "keyNum",
                LocalDataAbnormalUtil.dataAbnormalChoose(CarProcedureConnectReceipts.KEY_NUM_TEXT, response.keyNum)
            ),
            DesignTitleTextBean(
                "反馈内容".notModifyTitleSpan(),
                "remark",
                response.remark.htmlToSpanned,
                marginTop = 10f
            )
        )

        // Online records show a tappable contract row keyed contactStatus, whose click fetches the
        // contract url. Offline records show the paper confirmation section instead.
        if (response.isOnlineContract) {
            addContent(
                DesignTitleTextBean(
                    "成交确认书签订方式".notModifyTitleSpan(),
                    "",
                    "线上"
                ),
                DesignSpinnerBean(
                    "拍卖成交确认书"
                        .notModifyTitleSpan(),
                    "contactStatus",
                    "",
                    "查看-" + LocalDataAbnormalUtil.dataAbnormalStatus(
                        CarProcedureConnectReceipts.PICK_UP_CONTRACT_STATUS_TEXT,
                        response.contactStatus
                    ),
                    isMust = false
                )
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    "成交确认书签订方式".notModifyTitleSpan(),
                    "",
                    "线下"
                ),
                DesignTitleBean(
                    "纸质成交确认书".notModifyTitleSpan(),
                    "imgPath",
                    10f
                )
            )
            // The paper confirmation image and its placeholder are added only when imgPath is
            // non-empty. Otherwise only the section title remains.
            if (!response.imgPath.isNullOrEmpty()) {
                addContent(
                    DesignImageBean(
                        "imgPath",
                        response.imgPath,
                        type = 2,
                        systemType = "100506",
                        isEdit = false
                    )
                )
                addContent(getEmptyImage("imgPath", "100506", 1))
            }

        }

        addContent(
            DesignTitleBean(
                "车况微信确认截图".notModifyTitleSpan(),
                "imgUrl",
                10f
            )
        )

        // This uses isNullOrBlank, so a value of only spaces adds no images. There is no add
        // button, so the placeholder count equals the number of images: for "a,b,c" it is 3.
        if (!response.imgUrl.isNullOrBlank()) {
            val imgUrl = response.imgUrl!!.split(",")
            imgUrl.forEach {
                addContent(
                    DesignImageBean(
                        "imgUrl",
                        it,
                        type = 2,
                        systemType = "100505",
                        isEdit = false
                    )
                )
            }
            addContent(getEmptyImage("imgUrl", "100505", imgUrl.size))
        }
    }

    /**
     * Patches the existing rows after an audit event instead of rebuilding them, so rows the user
     * has typed into keep their content. Each of the three rows is looked up by key, and a row
     * that is absent is skipped.
     */
    private fun refreshVersionTwoContent(response: PickUpNoteResponse) {
        mResponse = response

        // The range check skips the update when the key is not found, for example when the member
        // picks up the car and no mandate row exists.
        val checkMandateIndex = getItemIndex("checkMandate")
        if (checkMandateIndex in 0 until contentList.size) {
            // The cast assumes the checkMandate row is a spinner, which holds for every layout
            // that adds that key.
            val spinnerItem = contentList[checkMandateIndex] as DesignSpinnerBean
            when (response.wtStatus) {
                "1" -> {
                    spinnerItem.title = "审核委托书"
                    spinnerItem.valueText = "去审核"
                }
                "2", "3" -> {
                    spinnerItem.title = "查看委托书"
                    spinnerItem.valueText = "去查看"
                }
                else -> {//未获取到
                    spinnerItem.title = "无委托书"
                    spinnerItem.valueText = "请通知车主添加委托书"
                }
            }
            notifyDataChanged(checkMandateIndex)
        }

        val pickUpNameIndex = getItemIndex("pickUpName")
        if (pickUpNameIndex in 0 until contentList.size) {
            val textItem = contentList[pickUpNameIndex] as DesignBaseBean
            // As in the builders, the pick-up person's name is shown only for wtStatus "2"; every
            // other status resets it to "--".
            textItem.value = if (response.wtStatus == "2") {
                response.tcName.notModifyContentSpan()
            } else {
                "--".notModifyContentSpan()
            }
            notifyDataChanged(pickUpNameIndex)
        }

        val pickUpTeleIndex = getItemIndex("pickUpTele")
        if (pickUpTeleIndex in 0 until contentList.size) {
            val textItem = contentList[pickUpTeleIndex] as DesignBaseBean
            // Follows the same rule as the name row, using the phone number from the refreshed
            // response.
            textItem.value = if (response.wtStatus == "2") {
                response.tele.notModifyContentSpan()
            } else {
                "--".notModifyContentSpan()
            }
            notifyDataChanged(pickUpTeleIndex)
        }
    }

    /**
     * Builds the read-only layout for version-one records, including the contract text, customer
     * remark, video, pick-up image and audit comment. BigDecimal(String) throws
     * NumberFormatException for non-numeric text, so wxMoneyText must hold a decimal number here.
     */
    private fun showVersionOneContent(response: PickUpNoteResponse) {
        val wxMoney = BigDecimal(response.wxMoneyText)
        addContent(
            DesignTitleTextBean(
                "业务类型".notModifyTitleSpan(),
                "carType",
                ReceiptsCarTypeManager.getCarTypeText(response.carType)
            ),
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", response.carNo),
            DesignTitleTextBean("车辆型号".notModifyTitleSpan(), "brandNo", response.brandNo),
            DesignTitleTextBean("中标人".notModifyTitleSpan(), "memberName", response.memberName,
                marginTop = 10f),
            DesignTitleTextBean(
                "中标人联系方式".notModifyTitleSpan(),
                "memberTele",
                response.memberTele
            ),
            DesignTitleTextBean(
                "所属客服".notModifyTitleSpan(),
                "memberclientName",
                response.memberclientName
            ),
            DesignTitleTextBean("应收车款(含押金)".notModifyTitleSpan(), "money", response.money),
            DesignTitleTextBean("是否收车款".notModifyTitleSpan(), "isPay", response.isPayText),
            DesignTitleTextBean(
                "是否本人提车".notModifyTitleSpan(),
                "isMyself",
                LocalDataAbnormalUtil.dataAbnormal(
                    CarProcedureConnectReceipts.PICK_UP_MYSELF_TEXT,
                    response.isMyself
                ), marginTop = 10f
            )
        )
        // Version-one pick-up rows use DesignSpinnerBean, not text rows. Tapping them goes through
        // onViewClick, but pickUpName and pickUpTele have no branch there, so only checkMandate
        // reacts to a tap.
        if (response.isMyself == "1") {
            addContent(
                DesignSpinnerBean(
                    "提车人姓名".notModifyTitleSpan(),
                    "pickUpName",
                    response.memberName
                ),
                DesignSpinnerBean(
                    "联系方式".notModifyTitleSpan(),
                    "pickUpTele",
                    response.memberTele
                )
            )
        } else if (response.isMyself == "0") {
            addContent(
                DesignSpinnerBean(
                    "查看委托书".notModifyTitleSpan(),
                    "checkMandate",
                    "",
                    "去查看",
                    isMust = false
                ),
                DesignSpinnerBean(
                    "提车人姓名".notModifyTitleSpan(),
                    "pickUpName",
                    response.tcName
                ),
                DesignSpinnerBean(
                    "联系方式".notModifyTitleSpan(),
                    "pickUpTele",
                    response.tele
                )
            )
        }
        addContent(
            DesignTitleTextBean(
                "已交接手续".notModifyTitleSpan(),
                "card",
                LocalDataAbnormalUtil.dataAbnormalChoose(CarProcedureConnectReceipts.DRIVING_LICENSE_TEXT, response.card),
                marginTop = 10f
            ),
            DesignTitleTextBean(
                "已交接车辆号牌".notModifyTitleSpan(),
                "carNoNum",
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    CarProcedureConnectReceipts.LICENCE_PLATE_TEXT,
                    response.carNoNum
                )
            ),
            DesignTitleTextBean(
                "已交接车钥匙".notModifyTitleSpan(),
                "keyNum",
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    CarProcedureConnectReceipts.KEY_NUM_TEXT,
                    response.keyNum
                )
            ),
            DesignTitleTextBean(
                "反馈内容".notModifyTitleSpan(),
                "remark", response.remark.htmlToSpanned,
                marginTop = 10f
            ),
            DesignTitleBean("合同内容".notModifyTitleSpan(), marginTop = 10f),
            DesignNoteBean(
                getContentSpanned(wxMoney, response.content),
                "content",
                bgColor = R.color.color_ffffff,
                marginTop = 0f
            )
        )
        addContent(
            DesignTitleTextBean(
                "客户备注".notModifyTitleSpan(),
                "memberRemark",
                response.memberRemark,
                marginTop = 10f
            ),
            DesignTitleBean("提车视频".notModifyTitleSpan(), "picPath")
        )

        // The video and the pick-up image are each a single stored path, not split on commas. Each
        // is shown with one placeholder only when present.
        if (!response.picPath.isNullOrEmpty()) {
            addContent(
                DesignImageBean(
                    "picPath",
                    response.picPath,
                    type = 2,
                    systemType = "100503",
                    isEdit = false
                )
            )
            addContent(getEmptyImage("picPath", "100503", 1))
        }

        addContent(
            DesignTitleBean(
                "提车图片".notModifyTitleSpan(),
                "imgUrl"
            )
        )

        if (!response.imgUrl.isNullOrEmpty()) {
            addContent(
                DesignImageBean(
                    "imgUrl",
                    response.imgUrl,
                    type = 2,
                    systemType = "100504",
                    isEdit = false
                )
            )
            addContent(getEmptyImage("imgUrl", "100504", 1))
        }
        // The audit comment is converted from HTML like the feedback text, so markup in it is
        // rendered rather than shown as raw tags.
        addContent(
            DesignTitleTextBean(
                "审核意见".notModifyTitleSpan(),
                "checkRemark",
                response.checkRemark.htmlToSpanned,
                marginTop = 10f
            )
        )
    }

    /**
     * Every "%capitals%" in the contract HTML is replaced by the amount written in Chinese capital
     * form, followed by the numeric amount in brackets with a yen sign. For 500, the text becomes
     * the capital form of 500 followed by "(¥500)". The result is then converted from HTML to a
     * Spanned.
     */
    private fun getContentSpanned(wxMoney: BigDecimal, content: String?): Spanned {
        return content?.replace(
            "%capitals%",
            "${ChineseCapitalUtil.number2CNMontrayUnit(wxMoney)}(¥${wxMoney})"
        ).htmlToSpanned
    }

    /**
     * Installs the void action on the toolbar's right text. It is only called for records whose
     * success status is neither null nor "0". Each tap asks for confirmation first, and only the
     * confirm button sends the cancel request.
     */
    private fun settingCancel() {
        binding.interiorToolBar.setRightText("作废")
        binding.interiorToolBar.setOnRightTextClick {
            ZXDialogUtil.showYesNoDialog(
                this@PickUpNoteActivity,
                "提车单作废",
                "是否要作废",
                "作废",
                "取消",
                { dialogInterface, _ ->
                    vm.cancel(FLAG_CANCEL, mResponse.successCarId ?: "")
                    dialogInterface.dismiss()
                },
                { dialogInterface, _ ->
                    dialogInterface.dismiss()
                },
                false)
        }
    }


    /**
     * Runs on the main thread when an event tagged "receiptsAuditResult" is posted. It reloads
     * with FLAG_REFRESH, so the mandate and pick-up rows are patched rather than the whole list
     * being rebuilt.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsAuditResult")
    fun refreshData(tag: String) {
        vm.getDetail(mCarId, mCarType, FLAG_REFRESH)
    }

}
