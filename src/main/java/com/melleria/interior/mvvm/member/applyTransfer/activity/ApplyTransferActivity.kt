/*
 * Shows a vehicle transfer-document mailing request loaded by car id, and lets an approver either
 * fill in the hand-over details and submit them or reject the request. The flow runs onLoadData,
 * then the view model's getDetail, then the ApplyTransferResponse subscription, then showContent.
 * showContent stores the response in mResponse and picks one of four row builders by status,
 * action type and pick-up method. Rows are keyed beans added to the base document list, and
 * onClickRightBtn reads those rows back by key to build the request, so the keys in the builders
 * and in the submit switch must agree. Submit and reject results come back through String
 * subscriptions told apart by their flags.
 */
package com.melleria.interior.mvvm.member.applyTransfer.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineVerticalBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextVerticalBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.member.applyTransfer.viewmodel.ApplyTransferViewModel
import com.melleria.interior.mvvm.member.mode.request.ApplyTransferRequest
import com.melleria.interior.mvvm.member.mode.response.ApplyTransferResponse
import com.melleria.interior.mvvm.scanning.activity.BarcodeScanningActivity
import com.melleria.interior.util.ApplyTransferReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXClipboardUtil

/**
 * 过户资料邮寄申请 界面
 */
class ApplyTransferActivity : DesignReceiptsDocumentActivity<ApplyTransferViewModel>() {

    /**
     * INTENT_CAR_ID is the extra key for the car id, while the action type uses the literal key
     * "actionType", which newInstance and initData must spell the same way.
     */
    companion object {

        private const val INTENT_CAR_ID = "carId"

        /**
         * Flags passed to vm.add and vm.cancel and to the matching observe calls, so the two
         * String results are routed to separate success and failure handlers.
         */
        private const val FLAG_ADD = 1
        private const val FLAG_CANCEL = 2

        /**
         * Builds the launch intent. type defaults to 3, which gives a read-only layout, because
         * showContent only switches to an editable layout when the type is 5 and the status is
         * "0".
         */
        fun newInstance(activity: FragmentActivity, carId: String?, type: Int = 3): Intent =
            Intent(activity, ApplyTransferActivity::class.java).apply {
                putExtra(INTENT_CAR_ID, carId)
                putExtra("actionType", type)
            }
    }

    override fun getViewModel(): ApplyTransferViewModel = ApplyTransferViewModel()

    /**
     * Car id from the intent, passed to getDetail in onLoadData; it is empty if the extra is
     * absent or null.
     */
    private var mCarId: String = ""

    /**
     * Action type from the intent; only the value 5, together with status "0", enables editing.
     */
    private var mType = 3

    /**
     * 实体数据
     */
    private lateinit var mResponse: ApplyTransferResponse

    /**
     * Reads the intent extras before calling super.initData, so mType and mCarId are already in
     * place when the base setup runs. A missing type falls back to 3 and a missing car id to an
     * empty string.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra("actionType", 3)
        mCarId = intent.getStringExtra(INTENT_CAR_ID).orEmpty()
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {

        // Detail result: a null data payload is replaced by an empty ApplyTransferResponse and
        // passed through showContent like any other response. On failure the error state shows the
        // server message.
        observe(ApplyTransferResponse::class.java, success = {
            showContent(it.data ?: ApplyTransferResponse())
        }, fail = {
            showStatusError(it.msg)
        })

        // Submit result: on success it shows a toast, posts a "refresh" event with
        // "receiptsChange", closes the loading dialog and finishes the page. On failure it shows
        // the message, if any, and keeps the page open so the user can submit again.
        observe(String::class.java, FLAG_ADD, success = {
            "提交成功".show()

            postEventBus("refresh", "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("提交中")
        })

        // Reject result, handled the same way as submit but with its own toast and loading text.
        observe(String::class.java, FLAG_CANCEL, success = {
            "驳回成功".show()

            postEventBus("refresh", "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("驳回中")
        })

    }

    override fun getTitleText(): String = "过户资料邮寄申请"

    /**
     * Requests the detail for mCarId; the answer arrives in the ApplyTransferResponse
     * subscription.
     */
    override fun onLoadData() {
        vm.getDetail(mCarId)
    }

    /**
     * 功能 展示数据
     */
    private fun showContent(response: ApplyTransferResponse) {
        // Stored for the bottom buttons: onClickRightBtn and onClickLeftBtn read id, versionCode,
        // pickUp and trafficAccidents from it, so they depend on this having run.
        mResponse = response

        // The editable layout is used only for status "0" with action type 5. Any pickUp other
        // than "0", including null, is treated as door pick-up. Example: status "0", type 3,
        // pickUp "0" leads to showMailDetail.
        if (response.status == "0" && mType == 5) {
            //待审批 并且需要审批,需要根据状态、类型 来判断,是否需要开启编辑，根据领取方式都展示不同的内容
            when (response.pickUp) {
                "0" -> showMailEdit(response)
                else -> showInviteEdit(response)
            }
        } else {
            //只是查看
            when (response.pickUp) {
                "0" -> showMailDetail(response)
                else -> showInviteDetail(response)
            }
        }

        // Maps the raw status code to its display text through the STATUS_TEXT table and shows it
        // in the title as 过户手续(status text).
        val status = LocalDataAbnormalUtil.dataAbnormal(ApplyTransferReceipts.STATUS_TEXT, response.status)
        settingTitleText("过户手续($status)")

        // All rows are added first and refreshed once here, with -1 in place of the single row
        // index used after a scan.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * 功能 展示在线邮寄可编辑状态下
     */
    private fun showMailEdit(response: ApplyTransferResponse) {
        // Read-only header rows. The editable layouts wrap fixed values with notModifyContentSpan,
        // while the detail layouts pass plain strings.
        addContent(
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", response.carNo.notModifyContentSpan()),
            DesignTitleTextBean(
                "领取方式".notModifyTitleSpan(),
                "pickUp",
                LocalDataAbnormalUtil.dataAbnormal(
                    ApplyTransferReceipts.TYPE_TEXT,
                    response.pickUp
                ).notModifyContentSpan(),
                10f
            )
        )

        // Recipient rows. onClickRightBtn reads any DesignBaseBean row keyed receiverName, so if
        // this row type qualifies, its value is also sent back as request.receiverName.
        addContent(
            DesignTitleTextBean("收件人姓名".notModifyTitleSpan(), "receiverName", response.receiverName.notModifyContentSpan()),
            DesignTitleTextBean("收件人电话".notModifyTitleSpan(), "receiverTele", response.receiverTele.notModifyContentSpan()),
            DesignTitleTextBean("地址(省市县区)".notModifyTitleSpan(), "province", response.province.notModifyContentSpan()),
            DesignTitleTextBean("详细地址".notModifyTitleSpan(), "address", response.address.notModifyContentSpan())
        )

        //设置复制按钮
        settingToolBarRightImage(R.drawable.icon_copy) {

            "已复制到剪贴板".show()
            // Copies the recipient as three lines: name, phone, and the province and address
            // joined by "-". The toast is shown before the copy call.
            ZXClipboardUtil.copyText(
                "姓名:${response.receiverName}\n电话:${response.receiverTele}\n地址:${response.province}-${response.address}"
            )
        }

        addContent(
            DesignTitleTextBean(
                "承诺过户时间".notModifyTitleSpan(),
                "promiseTime",
                response.promiseTime.notModifyContentSpan(),
                10f
            ),
            DesignTitleTextBean("会员备注".notModifyTitleSpan(), "remark", response.remark.notModifyContentSpan(), 10f)
        )

        //1图片，否则视频
        if (response.picKind == "1") {
            // A picKind of "1" means pictures, and any other value means a video. picPath is a
            // comma list, so "a.jpg,b.jpg" gives two read-only image rows followed by
            // getEmptyImage with a count of 2.
            addContent(
                DesignTitleBean("维修图片".notModifyTitleSpan(), "picPath", 10f)
            )

            val answerList = response.picPath

            // An empty or null picPath leaves the title with no image rows and no empty-image
            // filler.
            if (!answerList.isNullOrEmpty()) {
                val answerArray = answerList.split(",")
                answerArray.forEach { item ->
                    addContent(DesignImageBean("picPath", item, type = 2, systemType = "100803", isEdit = false))
                }
                addContent(
                    getEmptyImage("picPath", "100803", answerArray.size)
                )
            }
        } else {
            // For video, picPath is a single path that is not split, so the filler count is fixed
            // at 1.
            addContent(
                DesignTitleBean("维修视频".notModifyTitleSpan(), "picPath", 10f)
            )

            val videoPath = response.picPath
            if (!videoPath.isNullOrEmpty()) {
                addContent(
                    DesignImageBean("picPath", videoPath, type = 2, systemType = "100801", isEdit = false)
                )
                addContent(
                    getEmptyImage("picPath", "100801", 1)
                )
            }
        }


        // Editable express rows. The keys express and expressNumber are read back on submit. The
        // expressNumber row shows a scan icon, and clicking it opens the barcode scanner through
        // onDocumentClickImp.
        addContent(
            DesignTitleEditBean("快递公司", "express", response.express, hint = "请输入", marginTop = 10f),
            DesignTitleEditBean(
                "快递单号",
                "expressNumber",
                response.expressNumber,
                hint = "请输入",
                rightImageRes = R.drawable.icon_scan_qr_code
            ),
            DesignTitleBean("快递内容", "expressPic", isRequired = true)
        )

        // Stored express pictures stay editable because isEdit is not set to false, and an add
        // tile follows them. The filler count includes the add tile: two stored pictures give
        // getEmptyImage with 3, and none give 1.
        val expressList = response.expressPic
        if (!expressList.isNullOrEmpty()) {
            val expressArray = expressList.split(",")
            expressArray.forEach { item ->
                addContent(
                    DesignImageBean("expressPic", item, type = 2, systemType = "100802")
                )
            }
            addContent(getDesignImageAdd("expressPic", "100802"))
            addContent(getEmptyImage("expressPic", "100802", expressArray.size + 1))
        } else {
            addContent(getDesignImageAdd("expressPic", "100802"))
            addContent(getEmptyImage("expressPic", "100802", 1))
        }

        // Insurance pictures are only shown here; if trafficAccidents is empty, onClickRightBtn
        // requires a remark before submitting.
        addContent(
            DesignTitleBean("交强险照片(无交强险照片需向会员说明原因)".notModifyTitleSpan(), "trafficAccidents", 10f)
        )

        val tcpList = response.trafficAccidents
        if (!tcpList.isNullOrEmpty()) {
            val tcpArray = tcpList.split(",")
            tcpArray.forEach { item ->
                addContent(DesignImageBean("trafficAccidents", item, type = 2, systemType = "1003", isEdit = false))
            }
            // Read-only picture sections get no add tile, so their filler count equals the number
            // of pictures.
            addContent(getEmptyImage("trafficAccidents", "1003", tcpArray.size))
        }

        // This title uses a margin of 1f rather than the 10f used on the other section titles.
        addContent(
            DesignTitleBean("车主身份证照片".notModifyTitleSpan(), "picth", 1f)
        )

        val tepList = response.picth
        if (!tepList.isNullOrEmpty()) {
            val tepArray = tepList.split(",")
            tepArray.forEach { item ->
                addContent(DesignImageBean("picth", item, type = 2, systemType = "1004", isEdit = false))
            }
            addContent(getEmptyImage("picth", "1004", tepArray.size))
        }

        // Editable remark, read back under the key expressRemark.
        addContent(
            DesignTitleEditMultiLineVerticalBean("备注", "expressRemark", response.expressRemark)
        )

        // Bottom bar with the reject label; only the two editable layouts set it, so the read-only
        // layouts have no submit or reject action.
        settingBottomAction(ReceiptsEditBottomConfig(3, R.string.string_reject))
    }

    /**
     * 功能 展示在线邮寄不可编辑状态下
     */
    private fun showMailDetail(response: ApplyTransferResponse) {
        // Read-only mail layout with the same sections as showMailEdit. Values are plain strings,
        // picture section titles get a white background, express details are text rows, and
        // express pictures are not editable and have no add tile.
        addContent(
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", response.carNo),
            DesignTitleTextBean(
                "领取方式".notModifyTitleSpan(),
                "pickUp",
                LocalDataAbnormalUtil.dataAbnormal(
                    ApplyTransferReceipts.TYPE_TEXT,
                    response.pickUp
                ),
                10f
            )
        )

        addContent(
            DesignTitleTextBean("收件人姓名".notModifyTitleSpan(), "receiverName", response.receiverName),
            DesignTitleTextBean("收件人电话".notModifyTitleSpan(), "receiverTele", response.receiverTele),
            DesignTitleTextBean("地址(省市县区)".notModifyTitleSpan(), "province", response.province),
            DesignTitleTextBean("详细地址".notModifyTitleSpan(), "address", response.address)
        )

        //设置复制按钮
        settingToolBarRightImage(R.drawable.icon_copy) {

            "已复制到剪贴板".show()
            // Same copy text as in the editable layout.
            ZXClipboardUtil.copyText(
                "姓名:${response.receiverName}\n电话:${response.receiverTele}\n地址:${response.province}-${response.address}"
            )
        }

        addContent(
            DesignTitleTextBean(
                "承诺过户时间".notModifyTitleSpan(),
                "promiseTime",
                response.promiseTime,
                10f
            ),
            DesignTitleTextBean("会员备注".notModifyTitleSpan(), "remark", response.remark, 10f)
        )

        //1图片，否则视频
        if (response.picKind == "1") {
            addContent(
                DesignTitleBean("维修图片".notModifyTitleSpan(), "picPath", 10f, bgColor = R.color.color_ffffff)
            )

            val answerList = response.picPath

            if (!answerList.isNullOrEmpty()) {
                val answerArray = answerList.split(",")
                answerArray.forEach { item ->
                    addContent(DesignImageBean("picPath", item, type = 2, systemType = "100803", isEdit = false))
                }
                addContent(
                    getEmptyImage("picPath", "100803", answerArray.size)
                )
            }
        } else {
            addContent(
                DesignTitleBean("维修视频".notModifyTitleSpan(), "picPath", 10f, bgColor = R.color.color_ffffff)
            )

            val videoPath = response.picPath
            if (!videoPath.isNullOrEmpty()) {
                addContent(
                    DesignImageBean("picPath", videoPath, type = 2, systemType = "100801", isEdit = false)
                )
                addContent(
                    getEmptyImage("picPath", "100801", 1)
                )
            }
        }

        //全部用文本
        addContent(
            DesignTitleTextBean("快递公司".notModifyTitleSpan(), "express", response.express, 10f),
            DesignTitleTextBean("快递单号".notModifyTitleSpan(), "expressNumber", response.expressNumber),
            DesignTitleBean("快递内容".notModifyTitleSpan(), "expressPic", isRequired = false)
        )

        // The filler count equals the picture count here, since there is no add tile.
        val expressList = response.expressPic
        if (!expressList.isNullOrEmpty()) {
            val expressArray = expressList.split(",")
            expressArray.forEach { item ->
                addContent(
                    DesignImageBean("expressPic", item, type = 2, systemType = "100802", isEdit = false)
                )
            }
            addContent(
                getEmptyImage("expressPic", "100802", expressArray.size)
            )
        }

        addContent(
            DesignTitleBean("交强险照片(无交强险照片需向会员说明原因)".notModifyTitleSpan(), "trafficAccidents", 10f)
        )

        val tcpList = response.trafficAccidents
        if (!tcpList.isNullOrEmpty()) {
            val tcpArray = tcpList.split(",")
            tcpArray.forEach { item ->
                addContent(DesignImageBean("trafficAccidents", item, type = 2, systemType = "1003", isEdit = false))
            }
            addContent(getEmptyImage("trafficAccidents", "1003", tcpArray.size))
        }

        addContent(
            DesignTitleBean("车主身份证照片".notModifyTitleSpan(), "picth", 1f)
        )

        val tepList = response.picth
        if (!tepList.isNullOrEmpty()) {
            val tepArray = tepList.split(",")
            tepArray.forEach { item ->
                addContent(DesignImageBean("picth", item, type = 2, systemType = "1004", isEdit = false))
            }
            addContent(getEmptyImage("picth", "1004", tepArray.size))
        }

        //其他用文本
        addContent(
            DesignTitleTextVerticalBean("备注".notModifyTitleSpan(), "expressRemark", response.expressRemark)
        )
    }

    /**
     * 功能 展示上门取件可编辑状态下
     */
    private fun showInviteEdit(response: ApplyTransferResponse) {
        // Door pick-up layout with no recipient, address or express-company rows and no copy
        // button. The editable parts are the collected-items pictures, the collector name and the
        // remark.
        addContent(
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", response.carNo.notModifyContentSpan()),
            DesignTitleTextBean(
                "领取方式".notModifyTitleSpan(),
                "pickUp",
                LocalDataAbnormalUtil.dataAbnormal(
                    ApplyTransferReceipts.TYPE_TEXT,
                    response.pickUp
                ).notModifyContentSpan(),
                10f
            )
        )

        addContent(
            DesignTitleTextBean(
                "承诺过户时间".notModifyTitleSpan(),
                "promiseTime",
                response.promiseTime.notModifyContentSpan(),
                10f
            ),
            DesignTitleTextBean("会员备注".notModifyTitleSpan(), "remark", response.remark.notModifyContentSpan(), 10f)
        )

        //1图片，否则视频
        if (response.picKind == "1") {
            addContent(
                DesignTitleBean("维修图片".notModifyTitleSpan(), "picPath", 10f)
            )

            val answerList = response.picPath

            if (!answerList.isNullOrEmpty()) {
                val answerArray = answerList.split(",")
                answerArray.forEach { item ->
                    addContent(DesignImageBean("picPath", item, type = 2, systemType = "100803", isEdit = false))
                }
                addContent(
                    getEmptyImage("picPath", "100803", answerArray.size)
                )
            }
        } else {
            addContent(
                DesignTitleBean("维修视频".notModifyTitleSpan(), "picPath", 10f)
            )

            val videoPath = response.picPath
            if (!videoPath.isNullOrEmpty()) {
                addContent(
                    DesignImageBean("picPath", videoPath, type = 2, systemType = "100801", isEdit = false)
                )
                addContent(
                    getEmptyImage("picPath", "100801", 1)
                )
            }
        }

        addContent(
            DesignTitleBean("交强险照片(无交强险照片需向会员说明原因)".notModifyTitleSpan(), "trafficAccidents", 10f)
        )

        val tcpList = response.trafficAccidents
        if (!tcpList.isNullOrEmpty()) {
            val tcpArray = tcpList.split(",")
            tcpArray.forEach { item ->
                addContent(DesignImageBean("trafficAccidents", item, type = 2, systemType = "1003", isEdit = false))
            }
            addContent(getEmptyImage("trafficAccidents", "1003", tcpArray.size))
        }

        addContent(
            DesignTitleBean("车主身份证照片".notModifyTitleSpan(), "picth", 1f)
        )

        val tepList = response.picth
        if (!tepList.isNullOrEmpty()) {
            val tepArray = tepList.split(",")
            tepArray.forEach { item ->
                addContent(DesignImageBean("picth", item, type = 2, systemType = "1004", isEdit = false))
            }
            addContent(getEmptyImage("picth", "1004", tepArray.size))
        }

        //领取内容照片可编辑
        addContent(
            DesignTitleBean("领取内容", "expressPic", isRequired = true)
        )

        // Same picture block as the mail express pictures and under the same key, expressPic, so
        // submit reads both identically. n stored pictures plus the add tile give a filler count
        // of n + 1.
        val expressList = response.expressPic
        if (!expressList.isNullOrEmpty()) {
            val expressArray = expressList.split(",")
            expressArray.forEach { item ->
                addContent(
                    DesignImageBean("expressPic", item, type = 2, systemType = "100802")
                )
            }
            addContent(getDesignImageAdd("expressPic", "100802"))
            addContent(getEmptyImage("expressPic", "100802", expressArray.size + 1))
        } else {
            addContent(getDesignImageAdd("expressPic", "100802"))
            addContent(getEmptyImage("expressPic", "100802", 1))
        }

        // The collector name is editable here under the key receiverName, which onClickRightBtn
        // requires when pickUp is not "0".
        addContent(
            DesignTitleEditBean("领取人", "receiverName", response.receiverName, "请输入领取人姓名"),
            DesignTitleEditMultiLineVerticalBean("备注", "expressRemark", response.expressRemark)
        )

        settingBottomAction(ReceiptsEditBottomConfig(3, R.string.string_reject))
    }

    /**
     * 功能 展示上门取件不可编辑状态下
     */
    private fun showInviteDetail(response: ApplyTransferResponse) {
        // Read-only pick-up layout that mirrors showInviteEdit, using plain text, non-editable
        // pictures and no bottom action.
        addContent(
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", response.carNo),
            DesignTitleTextBean(
                "领取方式".notModifyTitleSpan(),
                "pickUp",
                LocalDataAbnormalUtil.dataAbnormal(
                    ApplyTransferReceipts.TYPE_TEXT,
                    response.pickUp
                ),
                10f
            )
        )

        addContent(
            DesignTitleTextBean(
                "承诺过户时间".notModifyTitleSpan(),
                "promiseTime",
                response.promiseTime,
                10f
            ),
            DesignTitleTextBean("会员备注".notModifyTitleSpan(), "remark", response.remark, 10f)
        )

        //1图片，否则视频
        if (response.picKind == "1") {
            addContent(
                DesignTitleBean("维修图片".notModifyTitleSpan(), "picPath", 10f, bgColor = R.color.color_ffffff)
            )

            val answerList = response.picPath

            if (!answerList.isNullOrEmpty()) {
                val answerArray = answerList.split(",")
                answerArray.forEach { item ->
                    addContent(DesignImageBean("picPath", item, type = 2, systemType = "100803", isEdit = false))
                }
                addContent(
                    getEmptyImage("picPath", "100803", answerArray.size)
                )
            }
        } else {
            addContent(
                DesignTitleBean("维修视频".notModifyTitleSpan(), "picPath", 10f, bgColor = R.color.color_ffffff)
            )

            val videoPath = response.picPath
            if (!videoPath.isNullOrEmpty()) {
                addContent(
                    DesignImageBean("picPath", videoPath, type = 2, systemType = "100801", isEdit = false)
                )
                addContent(
                    getEmptyImage("picPath", "100801", 1)
                )
            }
        }

        addContent(
            DesignTitleBean("交强险照片(无交强险照片需向会员说明原因)".notModifyTitleSpan(), "trafficAccidents", 10f)
        )

        val tcpList = response.trafficAccidents
        if (!tcpList.isNullOrEmpty()) {
            val tcpArray = tcpList.split(",")
            tcpArray.forEach { item ->
                addContent(DesignImageBean("trafficAccidents", item, type = 2, systemType = "1003", isEdit = false))
            }
            addContent(getEmptyImage("trafficAccidents", "1003", tcpArray.size))
        }

        addContent(
            DesignTitleBean("车主身份证照片".notModifyTitleSpan(), "picth", 1f)
        )

        val tepList = response.picth
        if (!tepList.isNullOrEmpty()) {
            val tepArray = tepList.split(",")
            tepArray.forEach { item ->
                addContent(DesignImageBean("picth", item, type = 2, systemType = "1004", isEdit = false))
            }
            addContent(getEmptyImage("picth", "1004", tepArray.size))
        }

        //领取内容照片不可编辑
        addContent(
            DesignTitleBean("领取内容".notModifyTitleSpan(), "expressPic", isRequired = false)
        )

        val expressList = response.expressPic
        // Without stored pictures this section shows only its title.
        if (!expressList.isNullOrEmpty()) {
            val expressArray = expressList.split(",")
            expressArray.forEach { item ->
                addContent(
                    DesignImageBean("expressPic", item, type = 2, systemType = "100802", isEdit = false)
                )
            }
            addContent(
                getEmptyImage("expressPic", "100802", expressArray.size)
            )
        }

        // The collector is shown as text under the same key, receiverName.
        addContent(
            DesignTitleTextBean("领取人".notModifyTitleSpan(), "receiverName", response.receiverName),
            DesignTitleTextVerticalBean("备注".notModifyTitleSpan(), "expressRemark", response.expressRemark)
        )
    }

    /**
     * 功能 跳转到扫描页面回调
     */
    override fun onResultCallBack(result: ActivityResult?) {

        // Only a successful result carrying an intent updates the field; a cancelled scan changes
        // nothing. The scanned text comes from the resultKey extra and may be null.
        if (result?.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                val data: String? = data.getStringExtra("resultKey")

                // Looks up the expressNumber row; a negative or out-of-range index returns with no
                // change.
                val index = getItemIndex("expressNumber")
                if (index < 0 || index >= getContentList().size) {
                    return
                }

                // The scanner is launched only from a DesignTitleEditBean keyed expressNumber,
                // which only showMailEdit adds, so the row found here is that edit bean. Only this
                // row is refreshed.
                val item = getContentList()[index] as DesignTitleEditBean
                item.value = data
                notifyDataChanged(index)
            }
        }
    }

    /**
     * Any click on an editable text row is consumed here. Only the expressNumber row opens the
     * barcode scanner, whose result returns through onResultCallBack; every other row type goes to
     * the base handler.
     */
    override fun onDocumentClickImp(operationCode: Int, position: Int) {
        val item = getContentList()[position]
        //编辑项只处理快递单号的扫码
        if (item is DesignTitleEditBean) {
            if (item.key == "expressNumber") {
                startResultActivity(
                    BarcodeScanningActivity.newInstance(this, 1)
                )
            }
            return
        }
        super.onDocumentClickImp(operationCode, position)
    }

    /**
     * 功能 点击右侧按钮 发起申请
     */
    override fun onClickRightBtn() {
        // id and versionCode come from the loaded response, not from the rows.
        val request = ApplyTransferRequest()
        request.id = mResponse.id
        request.versionCode = mResponse.versionCode

        //申请内容的多个图片 只取地址
        val answerImgBuffer = StringBuilder()

        // Walks every row and copies values by key; if two rows share a text key, the later one
        // wins. Image rows under expressPic are split by type: type 2 rows, which this class
        // builds from the server list, are joined into a comma string. Type 1 rows are added to
        // request.files, with null turned into an empty string. Other rows under that key are
        // skipped.
        getContentList().forEach { item ->
            if (item is DesignBaseBean) {
                when (item.key) {
                    //内容照片
                    "expressPic" -> {
                        if (item is DesignImageBean) {
                            if (item.type == 2) {
                                answerImgBuffer.append(item.valueContent).append(",")
                            } else if (item.type == 1) {
                                request.files.add(item.valueContent ?: "")
                            }
                        }
                    }
                    //其他普通文本立即赋值
                    "expressRemark" -> request.expressRemark = item.valueContent
                    "expressNumber" -> request.expressNumber = item.valueContent
                    "receiverName" -> request.receiverName = item.valueContent
                    "express" -> request.express = item.valueContent
                }
            }
        }

        // The checks depend on the pick-up method and stop at the first failure with a toast. Mail
        // ("0") needs a company, a number and at least one picture, while any other method needs
        // the collector name and at least one picture. A picture counts whether it is stored (type
        // 2) or new (type 1).
        if (mResponse.pickUp == "0") {

            //快递公司检测
            if (request.express.isNullOrEmpty()) {
                "请输入快递公司名称".show()
                return
            }
            //快递单号检测
            if (request.expressNumber.isNullOrEmpty()) {
                "请输入快递单号".show()
                return
            }

            if (answerImgBuffer.isEmpty() && request.files.isEmpty()) {
                "请添加快递内容照片".show()
                return
            }
        } else {

            //领取人姓名检测
            if (request.receiverName.isNullOrEmpty()) {
                "请输入领取人".show()
                return
            }
            if (answerImgBuffer.isEmpty() && request.files.isEmpty()) {
                "请添加领取内容照片".show()
                return
            }
        }

        //申请内容
        if (answerImgBuffer.isNotEmpty()) {
            // Drops the trailing comma added after each stored picture, so "a.jpg,b.jpg," becomes
            // "a.jpg,b.jpg". With only new files the buffer is empty and expressPic is sent as an
            // empty string.
            answerImgBuffer.deleteCharAt(answerImgBuffer.length - 1)
        }
        request.expressPic = answerImgBuffer.toString()

        // The insurance check uses the loaded response, not the rows. With no insurance pictures a
        // remark is required, so an empty trafficAccidents and a blank remark stop here even after
        // the other checks have passed.
        val trafficAccidents = mResponse.trafficAccidents
        if (trafficAccidents.isNullOrEmpty()) {
            //没有交强险照片时必须填写备注
            if (request.expressRemark.isNullOrEmpty()) {
                "请输入备注信息".show()
                return
            }
        }
        // Reached only after all checks pass; the result is handled by the FLAG_ADD subscription.
        vm.add(request, FLAG_ADD)

    }

    /**
     * 功能 点击左边按钮 驳回申请
     */
    override fun onClickLeftBtn() {
        // Rejects with no field checks. A null id is sent as an empty string, and the result goes
        // to the FLAG_CANCEL subscription.
        vm.cancel(mResponse.id.orEmpty(), FLAG_CANCEL)
    }
}
