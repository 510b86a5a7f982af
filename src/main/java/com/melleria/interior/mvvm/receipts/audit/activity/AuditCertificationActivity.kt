/*
 * Builds a read-only audit screen for a real-name certification record. onLoadData posts the bill
 * identifiers and hands the parsed response flow to the view model; showContent later receives the
 * response and picks a row layout from isqy: personal, company, or scrap qualification. Each
 * layout appends title/text rows and image grids through addContent, in display order, and pads
 * every image group to a multiple of four with placeholders. When the record's status is "1", a
 * remark input and a reject/pass bottom bar are added. Tapping an image opens a preview of every
 * image row on the screen.
 */
package com.melleria.interior.mvvm.receipts.audit.activity

import com.melleria.interior.R
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.bean.intent.ImagePreviewIntent
import com.melleria.interior.mode.bean.response.AuditCertificationDetailResponse
import com.melleria.interior.mvvm.common.activity.IMGPreviewActivity
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.IMGPreviewBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.auditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.MemberUtil

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.RxHttpFormParam
import rxhttp.wrapper.parse.Parser

/**
 * @description 审核实名认证大的类
 * @className AuditCertificationActivity
 */
class AuditCertificationActivity : AuditReceiptsBaseActivity() {

    /**
     * Assigned only in showContent, after the null check, so it is uninitialized until the first
     * non-null response arrives.
     */
    private lateinit var mResponse: AuditCertificationDetailResponse

    /**
     * Returns a fresh, default-valued instance of the detail response type. It carries no loaded
     * data.
     */
    override fun getResponseBean(): Any {
        return AuditCertificationDetailResponse()
    }

    /**
     * Needed because typeOf(...).javaType is marked experimental in the standard library.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onLoadData() {
        // Null mId or mBillNo are sent as empty strings rather than omitted, so the form always
        // carries all four fields.
        val param: RxHttpFormParam = RxHttp.postInteriorParam("/yzManageApp/billCheck/getCarBill")
            .add("id", mId ?: "")
            .add("billNo", mBillNo ?: "")
            .add("billType", mBillType)
            .add("dataType", mDataType)
        // Wraps the detail type in the shared response parser so the flow emits
        // AuditCertificationDetailResponse values. The cast below requires vm to be a
        // BaseFlowViewModel, or it throws ClassCastException before any request is collected.
        val parser: Parser<AuditCertificationDetailResponse> =
            BaseRxHttp.wrapResponseParse(typeOf<AuditCertificationDetailResponse>().javaType)
        (vm as BaseFlowViewModel).setFlowCollect(
            flowObject = param.toFlow(parser),
            dataType = AuditCertificationDetailResponse::class.java
        )
    }

    /**
     * Builds the whole content list from one response. Detail rows come first, then the optional
     * remark and bottom bar, then the status content.
     */
    override fun showContent(response: Any?) {
        // A null response adds nothing at all, not even the status content.
        if (response == null) {
            return
        }
        // The unchecked cast throws if the delivered object is any other type, so the data type
        // passed to setFlowCollect must match.
        mResponse = response as AuditCertificationDetailResponse
        // Copies the record's versionCode into the shared field before any rows are built.
        versionCode = mResponse.versionCode
        // Any isqy value other than "0", "1" or "2" draws no detail rows, but the remark and
        // status steps below still run.
        when (mResponse.isqy) {
            //个人认证
            "0" -> showPerson(mResponse)
            //企业认证
            "1" -> showCompany(mResponse)
            //报废资格认证
            "2" -> showScrap(mResponse)
        }

        // Only status "1" makes the record actionable. Any other status leaves the screen
        // view-only with no input and no bottom bar.
        if (mResponse.status == "1") {
            // Appended after all detail rows, so the empty remark field, keyed
            // "receiptsAuditIdeaKey", appears below the last image grid.
            addContent(
                DesignTitleEditMultiLineBean(auditRemarkTitleSpan, "receiptsAuditIdeaKey", "")
            )
            // Type 3 with reject on the left and pass on the right, using the string resources
            // named here.
            settingBottomAction(
                ReceiptsEditBottomConfig(
                    type = 3,
                    leftText = R.string.string_reject,
                    rightText = R.string.string_pass
                )
            )
        }
        // Runs for every non-null response, after the remark field.
        showStatusContent()
    }

    /**
     * Personal layout: name, addresses, emergency contact, ID number and validity, then one image
     * grid of the ID card photos.
     */
    private fun showPerson(response: AuditCertificationDetailResponse) {
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan(text = "真实姓名"),
                key = "memberName",
                value = notModifyContentSpan(text = response.memberName)
            ))
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan(text = "通信地址"),
                key = "province",
                value = notModifyContentSpan(text = response.province)
            ))
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan(text = "详细地址"),
                key = "comAddress",
                value = notModifyContentSpan(text = response.comAddress)
            ))
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan(text = "紧急联系人"),
                key = "emcontperson",
                value = notModifyContentSpan(text = response.emcontperson)
            ))
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan(text = "紧急联系人电话"),
                key = "emContTele",
                value = notModifyContentSpan(text = response.emContTele)
            ))
        // marginTop 10F visually separates the ID group from the contact rows above.
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan(text = "身份证号"),
                key = "card",
                value = notModifyContentSpan(text = response.card),
                marginTop = 10F
            ))
        // When isCardLongTime is true, the literal "长期" replaces the date, and iddatetime is
        // ignored.
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan(text = "身份证有效期"),
                key = "iddatetime",
                value = notModifyContentSpan(
                    text = if (response.isCardLongTime) "长期" else response.iddatetime
                )
            ))
        // Header row for the grid; it shares the key "cardPaths" with the image rows that follow.
        addContent(
            DesignTitleBean(
                title = notModifyTitleSpan(text = "身份证正反面照片"),
                key = "cardPaths"
            ))
        // A null list adds no images, and addEmptyImage then gets remainder 0 and adds no
        // placeholders, so only the header shows.
        response.cardPaths?.forEach {
            addContent(
                DesignImageBean(
                    key = "cardPaths",
                    imagePath = it,
                    type = 2,
                    systemType = "100101",
                    isEdit = false
                )
            )
        }
        // With 6 photos, 6 % 4 = 2, so two placeholders are added and the grid ends on a full row
        // of 4.
        addEmptyImage(
            key = "cardPaths",
            imageType = "100101",
            remainder = (response.cardPaths?.size ?: 0) % 4
        )
    }

    /**
     * Company layout. The trustee block is shown only when isCorporation is "0". showScrap repeats
     * most of these rows, so field changes generally need mirroring there.
     */
    private fun showCompany(response: AuditCertificationDetailResponse) {
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan(text = "单位名称"),
                key = "comname",
                value = notModifyContentSpan(text = response.comname)
            ))
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan(text = "统一社会编码"),
                key = "societalCode",
                value = notModifyContentSpan(text = response.societalCode)
            ))
        // Shares the isCardLongTime flag with the personal ID validity. When true, "长期" is shown
        // instead of officeHours.
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan(text = "营业截止期限"),
                key = "officeHours",
                value = notModifyContentSpan(
                    text = if (response.isCardLongTime) "长期" else response.officeHours
                )
            ))
        addContent(
            DesignTitleBean(
                title = notModifyTitleSpan(text = "营业执照扫描件或照片"),
                key = "officeAddress"
            ))
        response.officeAddress?.forEach {
            addContent(
                DesignImageBean(
                    key = "officeAddress",
                    imagePath = it,
                    type = 2,
                    systemType = "100103",
                    isEdit = false
                )
            )
        }
        addEmptyImage(
            key = "officeAddress",
            imageType = "100103",
            remainder = (response.officeAddress?.size ?: 0) % 4
        )
        // From here on, these rows and those after the trustee block are identical in showScrap.
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan(text = "法定代表人"),
                key = "comPerson",
                value = notModifyContentSpan(text = response.comPerson),
                marginTop = 10F
            ))
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan(text = "法人联系电话"),
                key = "tele",
                value = notModifyContentSpan(text = response.tele)
            ))
        // The raw isCorporation code is passed together with
        // MemberUtil.MEMBER_CERTIFICATION_CORPORATION_TEXT to LocalDataAbnormalUtil.dataAbnormal,
        // which returns the text displayed.
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan(text = "是否是企业法人"),
                key = "isCorporation",
                value = notModifyContentSpan(
                    text = LocalDataAbnormalUtil.dataAbnormal(
                        MemberUtil.MEMBER_CERTIFICATION_CORPORATION_TEXT,
                        response.isCorporation
                    )
                )
            ))
        // Only the exact string "0" adds the trustee rows, the power-of-attorney grid and the
        // trustee ID grid. Any other value, including null, skips all of them.
        if (response.isCorporation == "0") {
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan(text = "参拍受托人"),
                    key = "stperson",
                    value = notModifyContentSpan(text = response.stperson),
                    marginTop = 10F
                ))
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan(text = "参拍受托人联系电话"),
                    key = "sttele",
                    value = notModifyContentSpan(text = response.sttele)
                ))
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan(text = "参拍委托书有效期限"),
                    key = "letterTime",
                    value = notModifyContentSpan(text = response.letterTime)
                ))
            addContent(
                DesignTitleBean(
                    title = notModifyTitleSpan(text = "授权委托书"),
                    key = "letterMany"
                ))
            response.letterMany?.forEach {
                addContent(
                    DesignImageBean(
                        key = "letterMany",
                        imagePath = it,
                        type = 2,
                        systemType = "100104",
                        isEdit = false
                    )
                )
            }
            addEmptyImage(
                key = "letterMany",
                imageType = "100104",
                remainder = (response.letterMany?.size ?: 0) % 4
            )
            addContent(
                DesignTitleBean(
                    title = notModifyTitleSpan(text = "参拍受托人身份证"),
                    key = "cardPaths"
                ))
            response.cardPaths?.forEach {
                addContent(
                    DesignImageBean(
                        key = "cardPaths",
                        imagePath = it,
                        type = 2,
                        systemType = "100102",
                        isEdit = false
                    )
                )
            }
            addEmptyImage(
                key = "cardPaths",
                imageType = "100102",
                remainder = (response.cardPaths?.size ?: 0) % 4
            )
        }
        // The site photo grid is always appended, whether or not the trustee block was shown.
        addContent(
            DesignTitleBean(
                title = notModifyTitleSpan(text = "维修场地照片"),
                key = "placeAddress",
                marginTop = 10F
            ))
        response.placeAddress?.forEach {
            addContent(
                DesignImageBean(
                    key = "placeAddress",
                    imagePath = it,
                    type = 2,
                    systemType = "100106",
                    isEdit = false
                )
            )
        }
        addEmptyImage(
            key = "placeAddress",
            imageType = "100106",
            remainder = (response.placeAddress?.size ?: 0) % 4
        )
        showStatusContent()
    }

    /**
     * Scrap qualification layout. It is the company layout with two extra image grids, scrapProve
     * and agreement, placed between the business licence grid and the legal-representative rows.
     */
    private fun showScrap(response: AuditCertificationDetailResponse) {
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan(text = "单位名称"),
                key = "comname",
                value = notModifyContentSpan(text = response.comname)
            ))
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan(text = "统一社会编码"),
                key = "societalCode",
                value = notModifyContentSpan(text = response.societalCode)
            ))
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan(text = "营业截止期限"),
                key = "officeHours",
                value = notModifyContentSpan(
                    text = if (response.isCardLongTime) "长期" else response.officeHours
                )
            ))
        addContent(
            DesignTitleBean(
                title = notModifyTitleSpan(text = "营业执照扫描件或照片"),
                key = "officeAddress"
            ))
        response.officeAddress?.forEach {
            addContent(
                DesignImageBean(
                    key = "officeAddress",
                    imagePath = it,
                    type = 2,
                    systemType = "100103",
                    isEdit = false
                )
            )
        }
        addEmptyImage(
            key = "officeAddress",
            imageType = "100103",
            remainder = (response.officeAddress?.size ?: 0) % 4
        )
        // The row key is "scrapProve", while the image list is read from scrapProveUrls.
        addContent(
            DesignTitleBean(
                title = notModifyTitleSpan(text = "报废资格证书"),
                key = "scrapProve"
            ))
        // As with every grid here, a null list contributes no images and no placeholders.
        response.scrapProveUrls?.forEach {
            addContent(
                DesignImageBean(
                    key = "scrapProve",
                    imagePath = it,
                    type = 2,
                    systemType = "100107",
                    isEdit = false
                )
            )
        }
        addEmptyImage(
            key = "scrapProve",
            imageType = "100107",
            remainder = (response.scrapProveUrls?.size ?: 0) % 4
        )
        // The agreement grid is padded the same way as the others. For example, 1 image gives 1 %
        // 4 = 1, so 3 placeholders are added.
        addContent(
            DesignTitleBean(
                title = notModifyTitleSpan(text = "合作协议"),
                key = "agreement"
            ))
        response.agreementUrls?.forEach {
            addContent(
                DesignImageBean(
                    key = "agreement",
                    imagePath = it,
                    type = 2,
                    systemType = "100108",
                    isEdit = false
                )
            )
        }
        addEmptyImage(
            key = "agreement",
            imageType = "100108",
            remainder = (response.agreementUrls?.size ?: 0) % 4
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan(text = "法定代表人"),
                key = "comPerson",
                value = notModifyContentSpan(text = response.comPerson),
                marginTop = 10F
            ))
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan(text = "法人联系电话"),
                key = "tele",
                value = notModifyContentSpan(text = response.tele)
            ))
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan(text = "是否是企业法人"),
                key = "isCorporation",
                value = notModifyContentSpan(
                    text = LocalDataAbnormalUtil.dataAbnormal(
                        MemberUtil.MEMBER_CERTIFICATION_CORPORATION_TEXT,
                        response.isCorporation
                    )
                )
            ))
        // Same "0" rule as in showCompany. The trustee ID images reuse the "cardPaths" key with
        // system type "100102".
        if (response.isCorporation == "0") {
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan(text = "参拍受托人"),
                    key = "stperson",
                    value = notModifyContentSpan(text = response.stperson),
                    marginTop = 10F
                ))
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan(text = "参拍受托人联系电话"),
                    key = "sttele",
                    value = notModifyContentSpan(text = response.sttele)
                ))
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan(text = "参拍委托书有效期限"),
                    key = "letterTime",
                    value = notModifyContentSpan(text = response.letterTime)
                ))
            addContent(
                DesignTitleBean(
                    title = notModifyTitleSpan(text = "授权委托书"),
                    key = "letterMany"
                ))
            response.letterMany?.forEach {
                addContent(
                    DesignImageBean(
                        key = "letterMany",
                        imagePath = it,
                        type = 2,
                        systemType = "100104",
                        isEdit = false
                    )
                )
            }
            addEmptyImage(
                key = "letterMany",
                imageType = "100104",
                remainder = (response.letterMany?.size ?: 0) % 4
            )
            addContent(
                DesignTitleBean(
                    title = notModifyTitleSpan(text = "参拍受托人身份证"),
                    key = "cardPaths"
                ))
            response.cardPaths?.forEach {
                addContent(
                    DesignImageBean(
                        key = "cardPaths",
                        imagePath = it,
                        type = 2,
                        systemType = "100102",
                        isEdit = false
                    )
                )
            }
            addEmptyImage(
                key = "cardPaths",
                imageType = "100102",
                remainder = (response.cardPaths?.size ?: 0) % 4
            )
        }
        addContent(
            DesignTitleBean(
                title = notModifyTitleSpan(text = "维修场地照片"),
                key = "placeAddress",
                marginTop = 10F
            ))
        response.placeAddress?.forEach {
            addContent(
                DesignImageBean(
                    key = "placeAddress",
                    imagePath = it,
                    type = 2,
                    systemType = "100106",
                    isEdit = false
                )
            )
        }
        addEmptyImage(
            key = "placeAddress",
            imageType = "100106",
            remainder = (response.placeAddress?.size ?: 0) % 4
        )
        showStatusContent()
    }

    /**
     * Opens the previewer on the tapped image and passes along every image row on the screen, so
     * swiping can move across all groups.
     */
    override fun onDocumentClickImp(operationCode: Int, position: Int) {
        // Casts the item at position directly, so position must point at a DesignImageBean. Any
        // other row type throws ClassCastException.
        val clickContent = contentList[position] as DesignImageBean
        // Built fresh on every tap, in content-list order, so preview order matches on-screen
        // order across all sections.
        val listImages = arrayListOf<IMGPreviewBean>()
        contentList.forEach {
            // Only image rows whose type is 1 or 2 are collected. Each preview path is read from
            // valueContent, with null becoming "".
            if (it is DesignImageBean && (it.type == 2 || it.type == 1)) {
                listImages.add(
                    IMGPreviewBean(
                        path = it.valueContent ?: "",
                        type = it.type,
                        systemType = it.systemType
                    )
                )
            }
        }
        // The initial item is identified by the tapped row's valueContent string, not by its
        // index.
        IMGPreviewActivity.newInstance(
            this,
            ImagePreviewIntent(
                currentItem = clickContent.valueContent ?: "",
                isEdit = true,
                imageTypes = if (clickContent.systemType == "100101") DocumentUtil.IMAGE_CERTIFICATION_PERSON_MAP else DocumentUtil.IMAGE_CERTIFICATION_COMPANY_MAP,
                imagesBean = listImages
            )
        ).apply { launchActivity(this) }
    }

    // 用占位图片补齐每行4张
    private fun addEmptyImage(key: String, imageType: String, remainder: Int) {
        // Remainder is the image count mod 4. 0 means the last row is already full, or the list is
        // empty, so nothing is added. Values outside 1..3 are ignored.
        if (remainder in 1..3) {
            // Adds 4 - remainder placeholders. For example, remainder 3 adds 1 and remainder 1
            // adds 3, so each group always fills its last row of four.
            repeat(3 - remainder + 1) {
                addContent(
                    DesignImageBean(
                        key = key,
                        type = DocumentUtil.DOCUMENT_EMPTY,
                        systemType = imageType,
                    )
                )
            }
        }
    }

}
