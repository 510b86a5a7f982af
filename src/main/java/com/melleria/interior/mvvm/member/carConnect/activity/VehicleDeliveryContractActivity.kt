/*
 * Loads the vehicle pickup contract for one car and shows it as a list of form rows, then lets the
 * user fill it in and send it, or void it. initData reads the car ID and type from the intent,
 * onLoadData asks the view model for the detail, and the response observer hands the result to
 * showContent. showContent stores it in mResponse and builds either editable rows (showEdit) or
 * read-only rows (showDetail), depending on successCarStatus. Row taps are routed by bean key in
 * onViewClick, the right button collects rows plus mResponse fields into a request for vm.send,
 * and the toolbar action voids the contract through vm.cancel. A successful send or void reloads
 * the screen, and mResponse is lateinit, so taps, submit and void all depend on a completed load.
 */
package com.melleria.interior.mvvm.member.carConnect.activity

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
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineVerticalBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextVerticalBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonQRCodeDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.member.carConnect.viewmodel.VehicleDeliveryContractViewModel
import com.melleria.interior.mvvm.member.mode.response.TransactionConfirmationUrlResponse
import com.melleria.interior.mvvm.member.mode.response.VehicleDeliveryContractResponse
import com.melleria.interior.mvvm.webview.activity.WebViewActivity
import com.melleria.interior.util.CarProcedureConnectReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.MandateStatus
import com.zx.zxutils.util.ZXDialogUtil

class VehicleDeliveryContractActivity :
    DesignReceiptsDocumentActivity<VehicleDeliveryContractViewModel>() {

    /**
     * Passed to getDetail and sent as carId on submit; it stays empty when the intent has no
     * extra.
     */
    private var mCarId: String = ""  //车辆ID
    /**
     * Falls back to "1" both here and in initData when the intent extra is absent or null.
     */
    private var mCarType: String = "1" //车辆类型，默认为 1
    /**
     * Assigned only in showContent; reading it before the first successful load throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mResponse: VehicleDeliveryContractResponse

    override fun getViewModel(): VehicleDeliveryContractViewModel = VehicleDeliveryContractViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // Extras are assigned before super.initData, so mCarId and mCarType already hold the
        // intent values if the base initialisation leads to onLoadData.
        mCarId = intent.getStringExtra(INTENT_CAR_ID) ?: ""
        mCarType = intent.getStringExtra(INTENT_CAR_TYPE) ?: "1"
        super.initData(savedInstanceState)
    }

    override fun onLoadData() {
        vm.getDetail(mCarId, mCarType)
    }

    override fun getTitleText(): String {
        return "提车合同"
    }

    /**
     * Two observers share the String type, and the FLAG_SEND and FLAG_CANCEL flags tell their
     * results apart. The send observer has no loading lambda because onClickRightBtn opens its
     * dialog before calling vm.send. Both success paths switch to the loading state and call
     * onLoadData, which rebuilds the list from fresh server data.
     */
    override fun addSubscriptions() {
        //数据初始化
        observe(VehicleDeliveryContractResponse::class.java, success = {
            showContent(it.data ?: VehicleDeliveryContractResponse())
        }, fail = {
            showStatusError(it.msg)
        })
        //发送
        observe(String::class.java, FLAG_SEND, success = {
            dissLoadingDialog()
            "已发送，请让提车人扫描页面中电子签约二维码签署合同".show()
            showStatusLoading()
            onLoadData()
        }, fail = {
            dissLoadingDialog()
            it.msg?.show()
        })
        //作废
        observe(String::class.java, FLAG_CANCEL, loading = {
            showLoadingDialog("作废中")
        }, success = {
            dissLoadingDialog()
            "已作废".show()
            showStatusLoading()
            onLoadData()
        }, fail = {
            dissLoadingDialog()
            it.msg?.show()
        })
        //获取合同地址
        observe(TransactionConfirmationUrlResponse::class.java, loading =
        {
            showLoadingDialog("正在获取合同地址")
        }, success = {
            dissLoadingDialog()
            val mUrl = it.data?.url
            if (mUrl.isNullOrEmpty()) {
                "未获取到合同地址，请联系后台人员".show()
            } else {
                // Reached only when the URL is non-empty, so the empty-string fallback here does
                // not come into play.
                launchActivity(WebViewActivity.newInstance(this, it.data?.url ?: ""))
            }
        }, fail = {
            dissLoadingDialog()
            it.msg?.show()
        })
    }

    /**
     * Dispatches on the tapped row's key, and keys that no branch matches do nothing. Every row in
     * contentList must be a DesignBaseBean, otherwise the cast throws.
     */
    override fun onViewClick(position: Int) {
        val mBean = contentList[position] as DesignBaseBean
        when (mBean.key) {
            //  交车钥匙
            "keyNum" -> {
                // The chosen option's id becomes the row value and its name the shown text, then
                // only this position is refreshed. onClickRightBtn later reads this value into the
                // request as keyNum.
                CommonSingleSelectDialog.newInstance(
                    "交接钥匙",
                    CarProcedureConnectReceipts.KEY_NUM_TEXT
                ).apply {
                    mSelectBack = {
                        val bean = mBean as DesignSpinnerBean
                        bean.value = it.id
                        bean.valueText = it.name
                        notifyDataChanged(position)
                    }
                }.show(supportFragmentManager, "keyNumDialog")
            }
            //  交车车牌
            "carNoNum" -> {
                // Same pattern as keyNum; the stored id is later sent as carNoNum.
                CommonSingleSelectDialog.newInstance(
                    "交接车牌",
                    CarProcedureConnectReceipts.LICENCE_PLATE_TEXT
                ).apply {
                    mSelectBack = {
                        val bean = mBean as DesignSpinnerBean
                        bean.value = it.id
                        bean.valueText = it.name
                        notifyDataChanged(position)
                    }
                }.show(supportFragmentManager, "licencePlateDialog")
            }
            //签署方式
            "isOnline" -> {
                CommonSingleSelectDialog.newInstance(
                    "请选择签署方式",
                    CarProcedureConnectReceipts.TRANSACTION_CONFIRM_SIGN_TEXT
                ).apply {
                    // The label lets the callback return early without leaving the dialog's apply
                    // scope.
                    mSelectBack = selectBack@{
                        val bean = (mBean as DesignSpinnerBean)
                        // Choosing the current value again returns before the removal and rebuild
                        // below. Otherwise the contract image rows would be rebuilt from mResponse
                        // and any images added since the load would be dropped.
                        if (bean.value == it.id) {
                            return@selectBack
                        }
                        bean.value = it.id
                        bean.valueText = it.name
                        // Existing contract image rows are cleared first, so switching to "0"
                        // never stacks a second set and switching to any other id leaves none.
                        removeItemsByKeys("imgPath")
                        // Only "0" brings back the upload section; it matches the isOnline == "0"
                        // branches in showEdit and showDetail.
                        if (it.id == "0") {
                            val mList = arrayListOf<DisplayableItem>()
                            mList.add(DesignTitleBean("提车合同", "imgPath", isRequired = true))
                            // The rows are rebuilt from the loaded mResponse.imgPath, not from
                            // what was on screen before.
                            if (mResponse.imgPath.isNullOrEmpty()) {
                                mList.add(getDesignImageAdd("imgPath", "100506"))
                                // With no saved images the list is the add button plus
                                // getEmptyImage with a count of 1.
                                mList.addAll(getEmptyImage("imgPath", "100506", 1))
                            } else {
                                // A saved value such as "x,y" yields two image beans, then the add
                                // button, then getEmptyImage with 2 + 1 = 3.
                                val split = mResponse.imgPath?.split(",")
                                split?.forEach {
                                    mList.add(
                                        DesignImageBean(
                                            "imgPath",
                                            it,
                                            0,
                                            2,
                                            "100506",
                                            true
                                        )
                                    )
                                }
                                mList.add(
                                    getDesignImageAdd(
                                        "imgPath",
                                        "100506"
                                    )
                                )
                                mList.addAll(
                                    getEmptyImage(
                                        "imgPath",
                                        "100506",
                                        (split?.size ?: 0) + 1
                                    )
                                )
                            }
                            // Inserts the new rows at position + 1, directly below the tapped
                            // signing-method row, so they sit where showEdit would place them.
                            addContent(position + 1, mList)
                        }
                        // A full refresh is used here because rows were removed or inserted, so
                        // positions after this row have shifted.
                        notifyDataChanged()
                    }
                }.show(supportFragmentManager, "isOnlineDialog")
            }
            //有委托书时跳转委托书页面
            "checkMandate" -> {
                // Opens the mandate screen only when the response says a mandate exists; every
                // checkMandate row, whatever its label, takes this path.
                if (mResponse.isHaveMandate) {
                    launchActivity(MandateActivity.newInstance(this, mCarId))
                } else {
                    "无委托书，请通知车主添加委托书".show()
                }
            }
            "checkContact" -> {
                // In showDetail this row was built with mResponse.contactId as its value, so that
                // id is what gets passed to preview, or "" when null.
                val previewUrl = mBean.getValueContent()
                vm.preview(previewUrl ?: "")
            }
            "signUrl" -> {
                // Reads the URL from mResponse rather than from the row, falling back to "" when
                // it is null.
                CommonQRCodeDialog.newInstance("电子签约二维码", mResponse.signUrl ?: "")
                    .show(supportFragmentManager, "signUrlDialog")
            }
        }
    }

    /**
     * isCanSubmit runs first; after it, both image checks below can still stop the send.
     */
    override fun onClickRightBtn() {
        if (!isCanSubmit()) {
            return
        }
        val mListSceneImg: ArrayList<String> = arrayListOf()
        val mListSceneConfirm: ArrayList<String> = arrayListOf()
        // Starts from the loaded response fields. keyNum, carNoNum, remark and isOnline are absent
        // here and are filled from the rows below.
        val mRequestMap = arrayMapOf(
            "carId" to mCarId,
            "preId" to mResponse.preId,
            "auctionId" to mResponse.auctionId,
            "memberId" to mResponse.memberId,
            "carType" to mResponse.carType,
            "carNo" to mResponse.carNo,
            "brandNo" to mResponse.brandNo,
            "vin" to mResponse.vin,
            "engineNo" to mResponse.engineNo,
            "successCarId" to mResponse.successCarId,
            "isMyself" to mResponse.isMyself,
            "card" to mResponse.card,
            "wtId" to mResponse.wtId,
            "tele" to mResponse.tele,
            "tcName" to mResponse.tcName,
            "idcardNo" to mResponse.idcardNo,
            "isPay" to mResponse.isPay,
            "money" to mResponse.money,
            "wxMoney" to mResponse.wxMoney,
            "isMwx" to mResponse.isMwx,
            "totalMoney" to mResponse.totalMoney,
            "memberName" to mResponse.memberName,
            "memberTele" to mResponse.memberTele,
            "memberclientName" to mResponse.memberclientName,
            "bidTime" to mResponse.bidTime,
            "content" to mResponse.content,
            "versionStatus" to mResponse.versionStatus,
            "consigneeTele" to mResponse.consigneeTele,
            "consigneeAddress" to mResponse.consigneeAddress,
            "contactRemark" to mResponse.contactRemark,
            "contactId" to mResponse.contactId,
            "reason" to mResponse.reason
        )
        // Stays "" unless a DesignSpinnerBean keyed isOnline has a non-null value.
        var isOnline = ""
        // Walks every row once. For keys and types that repeat, the last matching row wins in the
        // map.
        contentList.forEach {
            when (it) {
                is DesignSpinnerBean -> {
                    when (it.key) {
                        "keyNum" ->
                            mRequestMap["keyNum"] = it.valueContent
                        "carNoNum" ->
                            mRequestMap["carNoNum"] = it.valueContent
                        "isOnline" ->
                            isOnline = it.valueContent ?: return@forEach
                    }
                }
                is DesignTitleEditMultiLineVerticalBean ->
                    mRequestMap["remark"] = it.valueContent
                is DesignImageBean -> {
                    // Only image beans whose type is 1 are collected, and a null imagePath is sent
                    // as "". Other image rows under the same key are skipped.
                    if (it.key == "imgUrl") {
                        if (it.type == 1) {
                            mListSceneImg.add(it.imagePath ?: "")
                        }
                    } else if (it.key == "imgPath") {
                        if (it.type == 1) {
                            mListSceneConfirm.add(it.imagePath ?: "")
                        }
                    }
                }
                else -> {
                    // Acts as continue for the title and text rows, which add nothing to the
                    // request.
                    return@forEach
                }
            }
        }
        // The car-condition screenshot is required for every send, and the contract image only
        // when isOnline is "0". With isOnline "" neither signing mode is enforced, and "" is sent.
        if (mListSceneImg.isEmpty()) {
            "请上传车况微信确认截图".show()
            return
        }
        if (isOnline == "0" && mListSceneConfirm.isEmpty()) {
            "请上传提车合同图片".show()
            return
        }
        mRequestMap["isOnline"] = isOnline
        showLoadingDialog("发送中")
        // FLAG_SEND routes the result to the send observer, which closes this dialog.
        vm.send(mRequestMap, mListSceneImg, mListSceneConfirm, FLAG_SEND)
    }

    private fun showContent(bean: VehicleDeliveryContractResponse) {
        // Clearing first stops a reload from appending a second copy of every row.
        clearContentList()
        // Set before showDetail or showEdit, since both read every field from mResponse.
        mResponse = bean

        // "1", "2", "4" and "5" show the read-only view and enable the void action. Any other
        // status, including null, shows the editable form and hides the void action.
        when (mResponse.successCarStatus) {
            "1", "2", "4", "5" -> {
                //展示详情
                showDetail()
                settingToolbarCancel(true)
            }
            else -> {
                //编辑
                showEdit()
                settingToolbarCancel(false)
            }
        }
        // Rows are added without a refresh in between, so one notify after building makes them
        // visible.
        notifyDataChanged()
        showStatusContent()
    }

    /**
     * Builds the editable form. The first rows are read-only, followed by the mandate link when
     * someone else picks the car up. After those come the key and plate pickers, the screenshot
     * grid, the signing-method picker, the contract grid when isOnline is "0", and an editable
     * remark. The bottom bar uses config 2, while showDetail passes 0.
     */
    private fun showEdit() {
        addContent(
            //车牌号
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", mResponse.carNo.notModifyContentSpan()),
            //车架号
            DesignTitleTextBean("车架号".notModifyTitleSpan(), "vin", mResponse.vin.notModifyContentSpan()),
            //品牌车型
            DesignTitleTextBean(
                "品牌车型".notModifyTitleSpan(),
                "brandNo",
                mResponse.brandNo.notModifyContentSpan()
            ),
            //拍卖日期
            DesignTitleTextBean(
                "拍卖日期".notModifyTitleSpan(),
                "bidTime",
                mResponse.bidTime.notModifyContentSpan()
            ),
            //是否本人提车
            DesignTitleTextBean(
                "是否本人提车".notModifyTitleSpan(),
                "isMyself",
                LocalDataAbnormalUtil.dataAbnormal(
                    CarProcedureConnectReceipts.PICK_UP_MYSELF_TEXT,
                    mResponse.isMyself
                ).notModifyContentSpan()
            )
        )
        //不是本人提车
        if (mResponse.isMyself == "0") {
            // Only the link text changes with wtStatus: "1" reads as a review prompt, "2" and "3"
            // as a view link, and any other value asks to notify the owner. All three rows use the
            // checkMandate key.
            when (mResponse.wtStatus) {
                "1" -> {
                    addContent(
                        DesignSpinnerBean(
                            "委托书".notModifyTitleSpan(),
                            "checkMandate",
                            "",
                            spannable {
                                "去审核".color(
                                    ContextCompat.getColor(this@VehicleDeliveryContractActivity, R.color.color_ff6600)
                                )
                            }
                        )
                    )
                }
                "2", "3" ->
                    addContent(
                        DesignSpinnerBean(
                            "委托书".notModifyTitleSpan(),
                            "checkMandate",
                            "",
                            spannable {
                                "去查看".color(
                                    ContextCompat.getColor(this@VehicleDeliveryContractActivity, R.color.color_ff6600)
                                )
                            }
                        )
                    )
                else ->
                    addContent(
                        DesignSpinnerBean(
                            "委托书".notModifyTitleSpan(),
                            "checkMandate",
                            "",
                            spannable {
                                "请通知车主添加委托书".color(
                                    ContextCompat.getColor(this@VehicleDeliveryContractActivity, R.color.color_ff6600)
                                )
                            }
                        )
                    )
            }
        }
        //展示内容
        addContent(
            //提取人
            DesignTitleTextBean(
                "提取人".notModifyTitleSpan(),
                "tcName",
                mResponse.tcName.notModifyContentSpan()
            ),
            //联系电话
            DesignTitleTextBean("联系电话".notModifyTitleSpan(), "tele", mResponse.tele.notModifyContentSpan()),
            //身份证号
            DesignTitleTextBean(
                "身份证号".notModifyTitleSpan(),
                "idcardNo",
                mResponse.idcardNo.notModifyContentSpan()
            ),
            //  交车钥匙
            DesignSpinnerBean(
                "交接钥匙",
                "keyNum",
                mResponse.keyNum,
                LocalDataAbnormalUtil.dataAbnormalChoose(CarProcedureConnectReceipts.KEY_NUM_TEXT, mResponse.keyNum)
            ),
            //  交车车牌
            DesignSpinnerBean(
                "交接车牌",
                "carNoNum",
                mResponse.carNoNum,
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    CarProcedureConnectReceipts.LICENCE_PLATE_TEXT,
                    mResponse.carNoNum
                )
            ),
            //  车况微信确认截图
            DesignTitleBean("车况微信确认截图", "imgUrl", isRequired = true)
        )
        // An empty string is treated like null here and gets only the add button. For example,
        // "a,b" adds two image beans, the add button, and then getEmptyImage with 2 + 1 = 3.
        if (!mResponse.imgUrl.isNullOrEmpty()) {
            // The non-null assertion follows the isNullOrEmpty check on the line above.
            val split = mResponse.imgUrl!!.split(",")
            split.forEach {
                addContent(
                    DesignImageBean("imgUrl", it, 0, 2, "100505", true)
                )
            }
            addContent(getDesignImageAdd("imgUrl", "100505"))
            addContent(getEmptyImage("imgUrl", "100505", split.size + 1))
        } else {
            //添加车况图
            addContent(
                getDesignImageAdd(
                    "imgUrl",
                    "100505"
                )
            )
            // With no saved screenshots the grid starts at a count of 1, matching the empty-path
            // case in onViewClick.
            addContent(getEmptyImage("imgUrl", "100505", 1))
        }
        addContent(
            //签署方式
            DesignSpinnerBean(
                "签署方式",
                "isOnline",
                mResponse.isOnline,
                LocalDataAbnormalUtil.dataAbnormal(
                    CarProcedureConnectReceipts.TRANSACTION_CONFIRM_SIGN_TEXT,
                    mResponse.isOnline
                )
            ),
        )
        // The same construction is repeated in the isOnline callback of onViewClick. The "imgPath"
        // key and "100506" must stay the same in both places, or switching the signing method
        // would not remove these rows.
        if (mResponse.isOnline == "0") {
            //提车合同
            addContent(
                DesignTitleBean("提车合同", "imgPath", isRequired = true)
            )
            //没有提车合同
            if (mResponse.imgPath.isNullOrEmpty()) {
                //添加提车合同图
                addContent(
                    getDesignImageAdd(
                        "imgPath",
                        "100506"
                    )
                )
                addContent(getEmptyImage("imgPath", "100506", 1))
            } else {
                //填充提车合同图
                val split = mResponse.imgPath!!.split(",")
                split.forEach {
                    addContent(
                        DesignImageBean("imgPath", it, 0, 2, "100506", true)
                    )
                }
                addContent(getDesignImageAdd("imgPath", "100506"))
                // The count is split.size + 1, one more than the images, as in the screenshot grid
                // above.
                addContent(getEmptyImage("imgPath", "100506", split.size + 1))
            }
        }
        // This is the row that onClickRightBtn reads into remark.
        addContent(
            DesignTitleEditMultiLineVerticalBean("备注", "remark", mResponse.remark),
        )
        //底部操作按钮
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * Builds the read-only view. Values are passed without the content span, and no add buttons
     * are created. Image beans get false as their last argument, where showEdit passes true.
     * getEmptyImage receives split.size instead of split.size + 1.
     */
    private fun showDetail() {
        addContent(
            //车牌号
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", mResponse.carNo),
            //车架号
            DesignTitleTextBean("车架号".notModifyTitleSpan(), "vin", mResponse.vin),
            //品牌车型
            DesignTitleTextBean("品牌车型".notModifyTitleSpan(), "brandNo", mResponse.brandNo),
            //拍卖日期
            DesignTitleTextBean("拍卖日期".notModifyTitleSpan(), "bidTime", mResponse.bidTime),
            //是否本人提车
            DesignTitleTextBean(
                "是否本人提车".notModifyTitleSpan(),
                "isMyself",
                LocalDataAbnormalUtil.dataAbnormal(
                    CarProcedureConnectReceipts.PICK_UP_MYSELF_TEXT,
                    mResponse.isMyself
                )
            )
        )

        // For someone else's pickup, the mandate status is shown as text, and the link always
        // reads as a view link whatever wtStatus is.
        if (mResponse.isMyself == "0") {
            //委托书状态
            addContent(
                DesignTitleTextBean(
                    "委托书状态".notModifyTitleSpan(),
                    "mandateStatus",
                    LocalDataAbnormalUtil.dataAbnormal(MandateStatus.STATUS_TEXT, mResponse.wtStatus)
                )
            )
            //查看委托书
            addContent(
                DesignSpinnerBean(
                    "委托书".notModifyTitleSpan(),
                    "checkMandate",
                    "",
                    spannable {
                        "去查看".color(
                            ContextCompat.getColor(this@VehicleDeliveryContractActivity, R.color.color_ff6600)
                        )
                    }
                )
            )
        }
        addContent(
            //提取人
            DesignTitleTextBean("提取人".notModifyTitleSpan(), "tcName", mResponse.tcName),
            //提取人电话
            DesignTitleTextBean("联系电话".notModifyTitleSpan(), "tele", mResponse.tele),
            //提车人身份证
            DesignTitleTextBean("身份证号".notModifyTitleSpan(), "idcardNo", mResponse.idcardNo),
            //  交车钥匙
            DesignTitleTextBean(
                "交接钥匙".notModifyTitleSpan(),
                "keyNum",
                LocalDataAbnormalUtil.dataAbnormalChoose(CarProcedureConnectReceipts.KEY_NUM_TEXT, mResponse.keyNum)
            ),
            //  交车车牌
            DesignTitleTextBean(
                "交接车牌".notModifyTitleSpan(),
                "carNoNum",
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    CarProcedureConnectReceipts.LICENCE_PLATE_TEXT,
                    mResponse.carNoNum
                )
            ),
            //  车况微信确认截图
            DesignTitleBean("车况微信确认截图".notModifyTitleSpan(), "imgUrl")
        )
        // Only null skips this block. An empty string still splits into one element and so
        // produces one image bean with an empty path.
        if (mResponse.imgUrl != null) {
            val split = mResponse.imgUrl!!.split(",")
            split.forEach {
                addContent(
                    DesignImageBean("imgUrl", it, 0, 2, "100505", false)
                )
            }
            // With no add button in this view the count equals the image count, so "a,b" gives 2.
            addContent(getEmptyImage("imgUrl", "100505", split.size))
        }
        //签署方式
        addContent(
            DesignTitleTextBean(
                "签署方式".notModifyTitleSpan(),
                "isOnline",
                LocalDataAbnormalUtil.dataAbnormal(
                    CarProcedureConnectReceipts.TRANSACTION_CONFIRM_SIGN_TEXT,
                    mResponse.isOnline
                )
            ),
        )
        // Signing mode "0" shows the uploaded contract images. Any other mode shows the contract
        // status, a preview link keyed checkContact, and a QR row when signUrl is non-empty.
        if (mResponse.isOnline == "0") {
            //提车合同
            addContent(
                DesignTitleBean("提车合同".notModifyTitleSpan(), "imgPath")
            )
            //填充提车合同图
            if (mResponse.imgPath != null) {
                // The non-null assertion follows the null check above; as with imgUrl, an empty
                // string still yields one bean.
                val split = mResponse.imgPath!!.split(",")
                split.forEach {
                    addContent(
                        DesignImageBean("imgPath", it, 0, 2, "100506", false)
                    )
                }
                addContent(getEmptyImage("imgPath", "100506", split.size))
            }
        } else {
            //合同状态
            addContent(
                DesignTitleTextBean(
                    "提车合同状态".notModifyTitleSpan(),
                    "contractStatus",
                    LocalDataAbnormalUtil.dataAbnormal(
                        CarProcedureConnectReceipts.CONTRACT_STATUS_TEXT,
                        mResponse.contactStatus
                    )
                )
            )
            //查看合同
            addContent(
                DesignSpinnerBean(
                    "提车合同".notModifyTitleSpan(),
                    "checkContact",
                    mResponse.contactId,
                    spannable {
                        "去查看".color(
                            ContextCompat.getColor(this@VehicleDeliveryContractActivity, R.color.color_ff6600)
                        )
                    }
                )
            )

            //有签约地址时展示二维码
            if (!mResponse.signUrl.isNullOrEmpty()) {
                // onViewClick ignores this row's value and reads mResponse.signUrl again when it
                // is tapped.
                addContent(
                    DesignSpinnerBean(
                        "电子签约二维码".notModifyTitleSpan(),
                        "signUrl",
                        mResponse.signUrl,
                        spannable {
                            "去查看".color(
                                ContextCompat.getColor(this@VehicleDeliveryContractActivity, R.color.color_ff6600)
                            )
                        }
                    )
                )
            }
        }
        //备注
        addContent(
            DesignTitleTextVerticalBean("备注".notModifyTitleSpan(), "remark", mResponse.remark)
        )
        //底部操作按钮
        settingBottomAction(ReceiptsEditBottomConfig(0))
    }

    /**
     * 是否显示标题栏右侧作废按钮
     */
    private fun settingToolbarCancel(isCancel: Boolean) {
        // This runs on every load, so the toolbar follows the latest status. A reload into edit
        // mode hides the action that a detail view had shown.
        if (isCancel) {
            getBinding().interiorToolBar.setRightText("作废")
            getBinding().interiorToolBar.setOnRightTextClick {
                cancelReceipts()
            }
        } else {
            getBinding().interiorToolBar.setRightGone()
        }
    }

    /**
     * 作废单据
     */
    private fun cancelReceipts() {
        // Nothing is sent until the user confirms. The negative button only dismisses the dialog.
        ZXDialogUtil.showYesNoDialog(this, "作废", "是否要作废此提车合同？", "作废", "取消", { dialog, _ ->
            dialog.dismiss()
            // A null successCarId is sent as "". FLAG_CANCEL routes the result to the void
            // observer, which shows its own loading dialog and reloads on success.
            vm.cancel(mResponse.successCarId ?: "", FLAG_CANCEL)
        }) { dialog, _ -> dialog.dismiss() }
    }

    /**
     * The two flags have to stay distinct, because both send and void results arrive as String and
     * are told apart only by flag.
     */
    companion object {
        private const val FLAG_SEND = 1
        private const val FLAG_CANCEL = 2

        private const val INTENT_CAR_ID = "carId"
        private const val INTENT_CAR_TYPE = "carType"
        /**
         * Null carId or carType are stored as null extras, and initData then replaces them with ""
         * and "1".
         */
        fun newInstance(activity: FragmentActivity, carId: String?, carType: String?): Intent {
            val intent = Intent(activity, VehicleDeliveryContractActivity::class.java)
            intent.putExtra(INTENT_CAR_ID, carId)
            intent.putExtra(INTENT_CAR_TYPE, carType)
            return intent
        }
    }
}
