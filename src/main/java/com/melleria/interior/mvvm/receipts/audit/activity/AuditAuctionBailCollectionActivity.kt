/*
 * Loads one auction bail collection bill and renders it as a read-only audit form. onLoadData
 * posts the bill identifiers to the check endpoint and hands the resulting typed flow to the base
 * view model. showContent takes a response of that type, stores it and records its version code,
 * then appends rows in display order. Bank-transfer rows, the fee row and the screenshot images
 * are added only under conditions, and an editable audit-remark field comes last. It then
 * refreshes the list once, configures a reject/pass bottom bar and switches to the content state.
 */
package com.melleria.interior.mvvm.receipts.audit.activity

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.R
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.bean.response.AuctionBailCollectionDetailResponse
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.getAuditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.util.AuctionBailCollectionReceipts
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf

import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

class AuditAuctionBailCollectionActivity : AuditReceiptsBaseActivity() {

    /**
     * 加载数据
     */
    override fun onLoadData() {
        // A null id or bill number is sent as an empty string, so the request always carries all
        // four fields. The response is parsed through a wrapper parser built from the reflected
        // Java type of AuctionBailCollectionDetailResponse.
        val param = RxHttp.postInteriorParam("/yzManageApp/billCheck/getCarBill")
            .add("id", mId ?: "")
            .add("billNo", mBillNo ?: "")
            .add("billType", mBillType)
            .add("dataType", mDataType)
        (getVm() as BaseFlowViewModel).setFlowCollect(
            param.toFlow(
                BaseRxHttp.wrapResponseParse<AuctionBailCollectionDetailResponse>(
                    typeOf<AuctionBailCollectionDetailResponse>().javaType
                )
            ),
            AuctionBailCollectionDetailResponse::class.java
        )
    }

    /**
     * Returns a new, empty response instance that carries none of the loaded data.
     */
    override fun getResponseBean(): AuctionBailCollectionDetailResponse {
        return AuctionBailCollectionDetailResponse()
    }

    /**
     * A null response returns at once, with no rows, no bottom bar and no status change. Any
     * non-null value of another type makes the cast throw ClassCastException.
     */
    override fun showContent(response: Any?) {
        response ?: return
        mResponseCollection = response as AuctionBailCollectionDetailResponse
        // The version code is stored before any row is built, so it is set even though the rows
        // come later.
        setVersionCode(mResponseCollection.versionCode)
        //添加收款类型
        addContent(
            DesignTitleTextBean(
                title = "收款类型".notModifyTitleSpan(),
                key = "payType",
                value = response.getPayTypeText(AuctionBailCollectionReceipts.RECEIPTS_COLLECTION_TEXT).notModifyContentSpan()
            )
        )
        //提交方式
        addContent(
            DesignTitleTextBean(
                title = "提交方式".notModifyTitleSpan(),
                key = "submitMethod",
                value = LocalDataAbnormalUtil.dataAbnormalChoose(
                    ReceiptsManagerUtil.RECEIPTS_SUBMIT_METHOD_TEXT,
                    mResponseCollection.submitMethod
                ).notModifyContentSpan()
            )
        )
        //会员ID
        addContent(
            DesignTitleTextBean(
                title = "会员ID".notModifyTitleSpan(),
                key = "memberId",
                value = mResponseCollection.memberId.notModifyContentSpan()
            )
        )
        //会员姓名
        addContent(
            DesignTitleTextBean(
                title = "会员姓名".notModifyTitleSpan(),
                key = "memberName",
                value = mResponseCollection.memberName.notModifyContentSpan()
            )
        )
        //收款时间
        addContent(
            DesignTitleTextBean(
                title = "收款时间".notModifyTitleSpan(),
                key = "payDate",
                value = mResponseCollection.payDate.notModifyContentSpan()
            )
        )
        //收款方式
        addContent(
            DesignTitleTextBean(
                title = "收款方式".notModifyTitleSpan(),
                key = "sourceMoney",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    AuctionBailCollectionReceipts.COLLECTION_TYPE_TEXT,
                    response.sourceMoney
                ).notModifyContentSpan()
            )
        )
        // Only a sourceMoney of exactly "2" inserts the three transfer rows (isMy, the "ramark"
        // name and the bank) between the payment method and the amount. The first of them gets a
        // 10f top margin to set the group apart.
        if (mResponseCollection.sourceMoney == "2") {
            //是否本人转账
            addContent(
                DesignTitleTextBean(
                    title = "是否本人转账".notModifyTitleSpan(),
                    key = "isMy",
                    value = LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.COST_PAYMENT_MYSELF_TEXT,
                        mResponseCollection.isMy
                    ).notModifyContentSpan(),
                    marginTop = 10f
                )
            )
            //转款人姓名
            addContent(
                DesignTitleTextBean(
                    title = "转款人姓名".notModifyTitleSpan(),
                    key = "ramark", value = mResponseCollection.ramark.notModifyContentSpan()
                )
            )
            //收款银行
            addContent(
                DesignTitleTextBean(
                    title = "收款银行".notModifyTitleSpan(),
                    key = "bankName",
                    value = mResponseCollection.bankName.notModifyContentSpan()
                )
            )
        }
        //收款金额
        addContent(
            DesignTitleTextBean(
                title = "收款金额".notModifyTitleSpan(),
                key = "payMoney",
                value = mResponseCollection.payMoney.notModifyContentSpan()
            )
        )
        // The fee row is skipped only when payType is "15" or "16". Any other value, including
        // null, shows it.
        if (mResponseCollection.payType != "15" && mResponseCollection.payType != "16") {
            addContent(
                DesignTitleTextBean(
                    title = "收款手续费".notModifyTitleSpan(),
                    key = "poundage",
                    value = mResponseCollection.poundage.notModifyContentSpan()
                )
            )
        }
        // picPath is treated as a comma-separated list. For example, "a.jpg,b.jpg" yields a title
        // row, two non-editable image rows and then getEmptyImage called with a count of 2. A null
        // or empty picPath skips the whole screenshot section, including its title.
        if (!mResponseCollection.picPath.isNullOrEmpty()) {
            val list = mResponseCollection.picPath?.split(",")
            //转账截图
            addContent(DesignTitleBean(title = "转账截图", key = "picPath", marginTop = 10f))
            list?.forEach {
                addContent(DesignImageBean(key = "picPath", imagePath = it, type = 2, systemType = "-1", isEdit = false))
            }
            addContent(getEmptyImage("picPath", "-1", list?.size ?: 0))
        }
        //备注
        addContent(
            DesignTitleTextBean(
                title = "备注".notModifyTitleSpan(),
                key = "data3",
                value = mResponseCollection.data3.getHtmlToSpanned().notModifyContentSpan(),
                marginTop = 10f
            )
        )
        //添加审核意见
        addContent(
            DesignTitleEditMultiLineBean(
                title = getAuditRemarkTitleSpan(),
                key = "receiptsAuditIdeaKey",
                value = ""
            )
        )
        // The refresh runs once, after every row has been appended, so the list shows the complete
        // set in one update.
        notifyDataChanged(-1)
        val reject = DrawableUtil.receiptsReject()
        val pass = DrawableUtil.receiptsPass()
        // The type 3 config puts the reject string and drawable on the left and the pass string
        // and drawable on the right.
        settingBottomAction(
            ReceiptsEditBottomConfig(
                type = 3,
                leftText = R.string.string_reject,
                rightText = R.string.string_pass,
                leftDrawable = reject,
                rightDrawable = pass
            )
        )
        // The content state is shown only after the rows and the bottom bar are in place.
        showStatusContent()
    }

    /**
     * Set only in showContent after a non-null response. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mResponseCollection: AuctionBailCollectionDetailResponse
}
