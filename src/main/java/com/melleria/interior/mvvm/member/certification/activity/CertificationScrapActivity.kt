/*
 * Runs the scrap-yard member certification screen on top of DesignReceiptsDocumentActivity.
 * onLoadData asks the view model for the member's record, and the CertificationScrapResponse
 * observer passes it to showContent, which fills contentList with row beans: read-only rows for
 * status "1" or "2", and editable rows, image groups with add tiles and a bottom button for any
 * other status. Spinner taps open single-select or date dialogs whose callbacks rewrite rows in
 * place, and the corporation and long-term choices insert or remove dependent rows.
 * onClickRightBtn turns contentList into a CertificationScrapRequest, checks it and submits it
 * under flag 1, while deleting one network image goes through flag 2. mResponse is shared state
 * that showContent must set before submit or the spinner callbacks read it.
 */
package com.melleria.interior.mvvm.member.certification.activity

import android.content.Intent
import android.os.Bundle
import android.widget.AdapterView
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonDateDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.member.certification.viewmodel.CertificationScrapViewModel
import com.melleria.interior.mvvm.member.mode.request.CertificationScrapRequest
import com.melleria.interior.mvvm.member.mode.response.CertificationScrapResponse
import com.melleria.interior.util.DocumentUtil.IMAGE_CERTIFICATION_SCRAP_MAP
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.MemberUtil.MEMBER_CERTIFICATION_CORPORATION_TEXT
import com.melleria.interior.util.MemberUtil.MEMBER_CERTIFICATION_IMAGE_TYPE
import com.melleria.interior.util.MemberUtil.MEMBER_CERTIFICATION_LONG_TIME_TEXT
import com.melleria.interior.util.MemberUtil.MEMBER_CERTIFICATION_STATUS_TEXT
import com.melleria.interior.util.postEventBus

/**
 * 功能：报废厂信息认证
 **/
class CertificationScrapActivity : DesignReceiptsDocumentActivity<CertificationScrapViewModel>() {

    /**
     * Both the submit call and the delete call report a String result, so these two flags are the
     * only thing that tells the two String observers apart.
     */
    companion object {

        /**
         * Extra key written by newInstance and read back in initData; the two must stay identical.
         */
        private const val INTENT_MEMBER_ID = "memberId"

        private const val OBSERVABLE_FLAG_UPLOAD = 1  //提交
        private const val OBSERVABLE_FLAG_DELETE = 2  //删除

        /**
         * Builds the launch Intent. A null memberId is stored as is, so initData then reads back
         * null.
         */
        fun newInstance(mActivity: FragmentActivity, memberId: String?): Intent {
            val intent = Intent(mActivity, CertificationScrapActivity::class.java)
            intent.putExtra(INTENT_MEMBER_ID, memberId)
            return intent
        }

    }

    /**
     * Starts as an empty string, but initData replaces it with the extra, which may be null.
     * Loading and image deletion fall back to "", while submit forwards the value unchanged.
     */
    private var mMemberId: String? = ""
    /**
     * Set only in showContent. Submit, isCorpotation and cardLongTime all read it, and a lateinit
     * property throws if it is read before that first assignment.
     */
    private lateinit var mResponse: CertificationScrapResponse

    /**
     * Scratch list that isCorpotation reuses to build the trustee rows before inserting them with
     * one addContent call; it is cleared at the start of each rebuild.
     */
    private val temporaryItems = arrayListOf<DisplayableItem>()

    override fun getViewModel() = CertificationScrapViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // Read before delegating to super.initData, so the id is already in place for anything the
        // base class starts from there.
        mMemberId = intent.getStringExtra(INTENT_MEMBER_ID)
        super.initData(savedInstanceState)
    }

    /**
     * Registers three observers. The last two share the String type and differ only by flag, so
     * every view model call that returns a String must pass the matching flag.
     */
    override fun addSubscriptions() {

        // A null data field is replaced by a default response, so the screen still renders rows.
        // Only a failed load shows the error status.
        observe(CertificationScrapResponse::class.java,
                success = {
                    showContent(it.data ?: CertificationScrapResponse())
                },
                fail = {
                    showStatusError(it.msg ?: "")
                })

        // On success it shows a toast, posts the member id tagged "memberCertificationSubmit" on
        // the event bus, closes the loading dialog and finishes the screen. On failure the screen
        // stays open so the user can correct and resubmit.
        observe(String::class.java, flag = OBSERVABLE_FLAG_UPLOAD,
                success = {
                    show("提交成功")
                    postEventBus(mMemberId, "memberCertificationSubmit")
                    dissLoadingDialog()
                    killMyself()
                },
                fail = {
                    it.msg?.run {
                        // Only a non-null message is shown, but the loading dialog is dismissed on
                        // both outcomes so it never stays up after a result arrives.
                        show(this)
                    }
                    dissLoadingDialog()
                },
                loading = {
                    showLoadingDialog("正在提交认证信息...")
                })

        // Delete results are handled in separate methods, so the local tile is removed only after
        // the server reports success.
        observe(String::class.java, flag = OBSERVABLE_FLAG_DELETE,
                success = {
                    deleteImageSuccess()
                },
                fail = {
                    deleteImageError(it.msg ?: "")
                },
                loading = {
                    showLoadingDialog("正在删除")
                })

    }

    /**
     * Stores the response and appends rows in display order. The keys given to the rows here are
     * what onViewClick, onClickRightBtn, getItemIndex and removeItemsByKeys later match on, so
     * renaming a key means changing it in all of those places.
     */
    private fun showContent(response: CertificationScrapResponse) {
        mResponse = response

        // When isqy is "1", only an error status is shown and no rows are added. The early return
        // also skips the refresh at the end of the method.
        if (response.isqy == "1") {
            showStatusError("已做过维修厂企业认证，请返回选择维修厂企业认证查看")
            return
        }

        // Status "1" or "2" gives a view-only record: title and text rows, non-editable image
        // tiles, and no bottom action.
        if (response.status == "2" || response.status == "1") {

            // Here the status text comes from dataAbnormalStatus, whereas the editable branch uses
            // dataAbnormal after checking that the status is a key of the map.
            addContent(DesignTitleTextBean(notModifyTitleSpan("认证状态"), "status", LocalDataAbnormalUtil.dataAbnormalStatus(MEMBER_CERTIFICATION_STATUS_TEXT, response.status)))
            addContent(DesignTitleTextBean(notModifyTitleSpan("单位名称"), "comname", response.comname, 10f))
            addContent(DesignTitleTextBean(notModifyTitleSpan("统一社会编码"), "societalCode", response.societalCode))
            // A long-term licence shows a fixed "long-term" text instead of the stored deadline.
            addContent(DesignTitleTextBean(notModifyTitleSpan("营业截止期限"), "officeHours", if (response.isCardLongTime) "长期" else response.officeHours))

            addContent(DesignTitleBean(notModifyTitleSpan("营业执照扫描件或照片"), "officeAddress"))
            // Each read-only image group adds one non-editable tile per URL, then getEmptyImage
            // with the number of tiles just added. For example, three URLs give three tiles and
            // getEmptyImage(..., 3). A null list leaves only the title row.
            response.officeAddress?.run {
                forEach { addContent(DesignImageBean("officeAddress", it, 0, 2, "100103", false)) }
                addContent(getEmptyImage("officeAddress", "100103", size))
            }

            addContent(DesignTitleBean(notModifyTitleSpan("报废资格证书"), "scrapProve"))
            response.scrapProveUrls?.run {
                forEach { addContent(DesignImageBean("scrapProve", it, 0, 2, "100107", false)) }
                addContent(getEmptyImage("scrapProve", "100107", size))
            }

            addContent(DesignTitleBean(notModifyTitleSpan("合作协议"), "agreement"))
            response.agreementUrls?.run {
                forEach { addContent(DesignImageBean("agreement", it, 0, 2, "100108", false)) }
                addContent(getEmptyImage("agreement", "100107", size))
            }

            addContent(DesignTitleTextBean(notModifyTitleSpan("法定代表人"), "comPerson", response.comPerson, 10f))
            addContent(DesignTitleTextBean(notModifyTitleSpan("法人联系电话"), "tele", response.tele))
            addContent(DesignTitleTextBean(notModifyTitleSpan("是否是企业法人"), "isCorporation", LocalDataAbnormalUtil.dataAbnormal(MEMBER_CERTIFICATION_CORPORATION_TEXT, response.isCorporation)))
            // The trustee rows and the trustee's letter and ID images appear only when
            // isCorporation is "0".
            if (response.isCorporation == "0") {
                addContent(DesignTitleTextBean(notModifyTitleSpan("参拍受托人"), "stperson", response.stperson, 10f))
                addContent(DesignTitleTextBean(notModifyTitleSpan("参拍受托人联系电话"), "sttele", response.sttele))
                addContent(DesignTitleTextBean(notModifyTitleSpan("参拍委托书有效期限"), "letterTime", response.letterTime))
                addContent(DesignTitleBean(notModifyTitleSpan("授权委托书"), "letterMany"))
                response.letterMany?.run {
                    forEach { addContent(DesignImageBean("letterMany", it, 0, 2, "100104", false)) }
                    addContent(getEmptyImage("letterMany", "100104", size))
                }
                addContent(DesignTitleBean(notModifyTitleSpan("参拍受托人身份证"), "cardPaths"))
                response.cardPaths?.run {
                    forEach { addContent(DesignImageBean("cardPaths", it, 0, 2, "100102", false)) }
                    addContent(getEmptyImage("cardPaths", "100102", size))
                }
            }

            addContent(DesignTitleBean(notModifyTitleSpan("维修场地照片"), "placeAddress", 10f))
            response.placeAddress?.run {
                forEach { addContent(DesignImageBean("placeAddress", it, 0, 2, "100106", false)) }
                addContent(getEmptyImage("placeAddress", "100106", size))
            }

        } else {
            // 未知的认证状态显示为“未提交”
            val statusText = if (MEMBER_CERTIFICATION_STATUS_TEXT.containsKey(response.status))
                LocalDataAbnormalUtil.dataAbnormal(MEMBER_CERTIFICATION_STATUS_TEXT, response.status)
            else "未提交"
            // In the editable form the status is still shown as a non-modifiable row; it is not
            // among the fields that submit collects.
            addContent(DesignTitleTextBean(notModifyTitleSpan("认证状态"), "status", notModifyContentSpan(statusText)))

            // Editable text rows are prefilled with the server values, so a record that was saved
            // or rejected before reopens with its last contents.
            addContent(DesignTitleEditBean("单位名称", "comname", response.comname, "请输入", 10f))
            addContent(DesignTitleEditBean("统一社会编码", "societalCode", response.societalCode, "请输入", 1f))

            // The long-term spinner is preset to "1" or "0" from isCardLongTime, and the deadline
            // spinner is added only for "0". This matches what cardLongTime does when the user
            // later changes the choice.
            if (response.isCardLongTime) {
                addContent(DesignSpinnerBean("营业截止期限是否长期", "longTime", "1", LocalDataAbnormalUtil.dataAbnormal(MEMBER_CERTIFICATION_LONG_TIME_TEXT, "1")))
            } else {
                addContent(DesignSpinnerBean("营业截止期限是否长期", "longTime", "0", LocalDataAbnormalUtil.dataAbnormal(MEMBER_CERTIFICATION_LONG_TIME_TEXT, "0")))
                // The stored deadline is used both as the spinner's value and as its displayed
                // text; the date dialog callback later overwrites both together.
                addContent(DesignSpinnerBean("营业截止期限", "officeHours", response.officeHours, response.officeHours))
            }

            addContent(DesignTitleBean("营业执照扫描件或照片", "officeAddress", isRequired = true))
            // Editable image groups follow one pattern. A null or empty list gives just the add
            // tile and getEmptyImage(..., 1). Otherwise each URL becomes a deletable tile,
            // followed by the add tile, and the count is images plus one; for example, two URLs
            // give getEmptyImage(..., 3).
            if (response.officeAddress.isNullOrEmpty()) {
                addContent(getDesignImageAdd("officeAddress", "100103"))
                addContent(getEmptyImage("officeAddress", "100103", 1))
            } else {
                response.officeAddress?.run {
                    forEach {
                        addContent(DesignImageBean("officeAddress", it, 0, 2, "100103", true))
                    }
                    addContent(getDesignImageAdd("officeAddress", "100103"))
                    addContent(getEmptyImage("officeAddress", "100103", this.size + 1))
                }
            }

            addContent(DesignTitleBean("报废资格证书", "scrapProve", isRequired = true))
            if (response.scrapProveUrls.isNullOrEmpty()) {
                addContent(getDesignImageAdd("scrapProve", "100107"))
                addContent(getEmptyImage("scrapProve", "100107", 1))
            } else {
                response.scrapProveUrls?.run {
                    forEach {
                        addContent(DesignImageBean("scrapProve", it, 0, 2, "100107", true))
                    }
                    addContent(getDesignImageAdd("scrapProve", "100107"))
                    addContent(getEmptyImage("scrapProve", "100107", this.size + 1))
                }
            }

            addContent(DesignTitleBean("合作协议", "agreement", isRequired = true))
            if (response.agreementUrls.isNullOrEmpty()) {
                addContent(getDesignImageAdd("agreement", "100108"))
                addContent(getEmptyImage("agreement", "100108", 1))
            } else {
                response.agreementUrls?.run {
                    forEach {
                        addContent(DesignImageBean("agreement", it, 0, 2, "100108", true))
                    }
                    addContent(getDesignImageAdd("agreement", "100108"))
                    addContent(getEmptyImage("agreement", "100108", this.size + 1))
                }
            }

            addContent(DesignTitleEditBean("法定代表人", "comPerson", response.comPerson, marginTop = 10f))
            addContent(DesignTitleEditBean("法人联系电话", "tele", response.tele, inputType = 2))


            // mResponse is the same object as response here, because it was assigned at the top of
            // this method.
            addContent(DesignSpinnerBean("本人是否是企业法人", "isCorporation", mResponse.isCorporation,
                    LocalDataAbnormalUtil.dataAbnormalChoose(MEMBER_CERTIFICATION_CORPORATION_TEXT, response.isCorporation)))

            // Trustee fields are built only for "0". Changing the choice later rebuilds or removes
            // them through isCorpotation.
            if (mResponse.isCorporation == "0") {
                addContent(DesignTitleEditBean("参拍受托人", "stperson", response.stperson, marginTop = 10f))
                addContent(DesignTitleEditBean("参拍受托人联系电话", "sttele", response.sttele, inputType = 2))

                // The letter validity date is both the value and the displayed text, and it is
                // edited through the date dialog under the "letterTime" key.
                addContent(DesignSpinnerBean("授权委托书有效期限", "letterTime", mResponse.letterTime, mResponse.letterTime))

                addContent(DesignTitleBean("授权委托书", "letterMany", isRequired = true))
                if (response.letterMany.isNullOrEmpty()) {
                    addContent(getDesignImageAdd("letterMany", "100104"))
                    addContent(getEmptyImage("letterMany", "100104", 1))
                } else {
                    response.letterMany?.run {
                        forEach {
                            addContent(DesignImageBean("letterMany", it, 0, 2, "100104", true))
                        }
                        addContent(getDesignImageAdd("letterMany", "100104"))
                        addContent(getEmptyImage("letterMany", "100104", this.size + 1))
                    }
                }


                addContent(DesignTitleBean("参拍受托人身份证", "cardPaths", isRequired = true))
                if (response.cardPaths.isNullOrEmpty()) {
                    addContent(getDesignImageAdd("cardPaths", "100102"))
                    addContent(getEmptyImage("cardPaths", "100102", 1))
                } else {
                    response.cardPaths?.run {
                        forEach {
                            addContent(DesignImageBean("cardPaths", it, 0, 2, "100102", true))
                        }
                        // ID card photos stop offering an add tile once two exist, which matches
                        // the submit rule that needs at least two. For example, one image gives an
                        // add tile and a count of 2, and two images give no add tile and a count
                        // of 2.
                        if (size < 2) {
                            addContent(getDesignImageAdd("cardPaths", "100102"))
                            addContent(getEmptyImage("cardPaths", "100102", size + 1))
                        } else {
                            addContent(getEmptyImage("cardPaths", "100102", size))
                        }
                    }
                }
            }

            // Site photos are not marked required, and submit only collects them without counting,
            // so an empty group does not block submission.
            addContent(DesignTitleBean("维修场地照片", "placeAddress", 10f))
            if (response.placeAddress.isNullOrEmpty()) {
                addContent(getDesignImageAdd("placeAddress", "100106"))
                addContent(getEmptyImage("placeAddress", "100106", 1))
            } else {
                response.placeAddress?.run {
                    forEach {
                        addContent(DesignImageBean("placeAddress", it, 0, 2, "100106", true))
                    }
                    addContent(getDesignImageAdd("placeAddress", "100106"))
                    addContent(getEmptyImage("placeAddress", "100106", this.size + 1))
                }
            }

            // The bottom action is installed only in the editable branch, so view-only records
            // offer no submit.
            settingBottomAction(ReceiptsEditBottomConfig(2))
        }

        // A full refresh, because the whole list was just built.
        notifyDataChanged()
        showStatusContent()
    }

    override fun onLoadData() {
        // The member id falls back to an empty string when the extra was missing.
        vm.initCertification("2", mMemberId ?: "")
    }

    //设置标题
    override fun getTitleText() = "报废厂认证"

    //删除单个网络图片
    override fun removeInternetDocument(position: Int) {
        // AdapterView.INVALID_POSITION is -1. Without this guard, the list lookup below would
        // throw.
        if (position == AdapterView.INVALID_POSITION) {
            return
        }
        // The row at this position must be a DesignImageBean; any other bean type would fail this
        // cast.
        val data = contentList[position] as DesignImageBean
        // Sends the member id, the image's stored value and the server-side image type looked up
        // from its systemType, with an empty string when the type has no mapping. The result
        // arrives on the flag-2 observer.
        vm.deleteImage(mMemberId ?: "", data.valueContent ?: "", MEMBER_CERTIFICATION_IMAGE_TYPE[data.systemType] ?: "", OBSERVABLE_FLAG_DELETE)
    }

    //注册图片类型
    override fun getImagesType() = IMAGE_CERTIFICATION_SCRAP_MAP

    private fun deleteImageSuccess() {
        showMessage("删除成功")
        // The local tile is removed only here, after the server has confirmed the delete.
        deleteLocalDocument()
        dissLoadingDialog()
    }

    private fun deleteImageError(msg: String) {
        showMessage(msg)
        dissLoadingDialog()
    }

    //点击事件
    override fun onViewClick(position: Int) {
        // Every row passed in is cast to DesignBaseBean and dispatched by key; a key without a
        // case here does nothing when tapped.
        val bean = contentList[position] as DesignBaseBean
        when (bean.key) {
            "longTime" -> {
                val dialog = CommonSingleSelectDialog.newInstance("营业截止期限是否长期", MEMBER_CERTIFICATION_LONG_TIME_TEXT)
                // The selected option goes to cardLongTime, which updates the spinner and adds or
                // removes the deadline row.
                dialog.mSelectBack = {
                    cardLongTime(it)
                }
                dialog.show(supportFragmentManager, "longTimeDialog")
            }
            "officeHours" -> {
                val dialog = CommonDateDialog.getInstance("营业截止期限")
                // The picked date string becomes both the value and the displayed text, and only
                // this row is refreshed, because the row count does not change.
                dialog.mCallBack = {
                    (contentList[position] as DesignSpinnerBean).run {
                        value = it
                        valueText = it
                        notifyDataChanged(position)
                    }
                }
                dialog.show(supportFragmentManager, "officeHoursDialog")
            }
            "letterTime" -> {
                val dialog = CommonDateDialog.getInstance("授权委托书有效期限")
                // Same handling as the deadline dialog, applied to the letter validity row that
                // submit reads under "letterTime".
                dialog.mCallBack = {
                    (contentList[position] as DesignSpinnerBean).run {
                        value = it
                        valueText = it
                        notifyDataChanged(position)
                    }
                }
                dialog.show(supportFragmentManager, "letterTimeDialog")
            }
            "isCorporation" -> {
                val dialog = CommonSingleSelectDialog.newInstance("本人是否是企业法人", MEMBER_CERTIFICATION_CORPORATION_TEXT)
                // The selected option goes to isCorpotation, which updates the spinner and
                // rebuilds or removes the trustee rows.
                dialog.mSelectBack = {
                    isCorpotation(it)
                }
                dialog.show(supportFragmentManager, "isCorporationDialog")
            }
        }
    }

    //底部按钮点击
    override fun onClickRightBtn() {
        // One pass over contentList copies each row's value into the request by key and counts
        // image tiles. Fixed fields are then set, and the checks run in the order the form is
        // displayed. The first failed check shows a toast and returns, so saveCertification runs
        // only when every check passes.
        val request = CertificationScrapRequest()
        var longTime: String? = null
        var cardPathCount = 0
        var letterCount = 0
        var officeAddressCount = 0

        var scrapProveCount = 0
        var agreementCount = 0
        for (item in contentList) {
            if (item is DesignBaseBean) {
                when (item.key) {
                    "letterTime" -> request.letterTime = item.valueContent
                    "officeAddress" -> if (item is DesignImageBean) {
                        // Image rows of type 1 have their value added to the upload list and are
                        // counted; type 2 rows are only counted. Image beans of any other type,
                        // and non-image beans that share the key such as the group title, are
                        // skipped.
                        when (item.type) {
                            1 -> {
                                request.officeAddress.add(item.valueContent ?: "")
                                officeAddressCount++
                            }
                            2 -> {
                                officeAddressCount++
                            }
                        }
                    }
                    "scrapProve" -> if (item is DesignImageBean) {
                        when (item.type) {
                            1 -> {
                                request.scrapProveFiles.add(item.valueContent ?: "")
                                scrapProveCount++
                            }
                            2 -> {
                                scrapProveCount++
                            }
                        }
                    }
                    "agreement" -> if (item is DesignImageBean) {
                        when (item.type) {
                            1 -> {
                                request.agreementFiles.add(item.valueContent ?: "")
                                agreementCount++
                            }
                            2 -> {
                                agreementCount++
                            }
                        }
                    }
                    "comname" -> request.comname = item.valueContent
                    "tele" -> request.tele = item.valueContent
                    "comPerson" -> request.comPerson = item.valueContent
                    "longTime" -> longTime = item.valueContent
                    "societalCode" -> request.societalCode = item.valueContent
                    "officeHours" -> request.officeHours = item.valueContent
                    "isCorporation" -> request.isCorporation = item.valueContent
                    "stperson" -> request.stperson = item.valueContent
                    "sttele" -> request.sttele = item.valueContent
                    "letterMany" -> if (item is DesignImageBean) {
                        when (item.type) {
                            1 -> {
                                request.letter.add(item.valueContent ?: "")
                                letterCount++
                            }
                            2 -> {
                                letterCount++
                            }
                        }
                    }
                    "cardPaths" -> if (item is DesignImageBean) {
                        when (item.type) {
                            1 -> {
                                request.IDfiles.add(item.valueContent ?: "")
                                cardPathCount++
                            }
                            2 -> {
                                cardPathCount++
                            }
                        }
                    }
                    "placeAddress" -> if (item is DesignImageBean) {
                        // Site photos of type 1 are uploaded, but there is no counter for this
                        // group, matching the absence of a check below.
                        when (item.type) {
                            1 -> {
                                request.address.add(item.valueContent ?: "")
                            }
                        }
                    }
                }
            }
        }

        // Set after the loop. The id and versionCode come from mResponse, which is why showContent
        // must have run before this point.
        request.isqy = "2"
        request.memberId = mMemberId
        request.id = mResponse.id
        request.versionCode = mResponse.versionCode

        // Text checks use isNullOrEmpty, so a field that is blank but not empty passes.
        if (request.comname.isNullOrEmpty()) {
            show("请输入单位名称")
            return
        }

        if (request.societalCode.isNullOrEmpty()) {
            show("请输入统一社会编码")
            return
        }

        // longTime stays null if no "longTime" row was found, and this check then stops
        // submission.
        if (longTime != "1" && longTime != "0") {
            show("请选择营业截止期限是否长期")
            return
        }

        // For example, with longTime "1" the deadline sent is "1" whatever else was collected.
        // With "0", a missing or empty date stops submission.
        if (longTime == "1") {
            request.officeHours = "1"
        } else {
            if (request.officeHours.isNullOrEmpty()) {
                show("请选择营业截止期限")
                return
            }
        }

        // The counts include type 1 and type 2 image rows, so images that were already on the
        // server satisfy these checks without being re-sent.
        if (officeAddressCount <= 0) {
            show("请添加营业执照扫描件或照片")
            return
        }

        if (scrapProveCount <= 0) {
            show("请添加报废资格证书")
            return
        }

        if (agreementCount <= 0) {
            show("请添加合作协议")
            return
        }

        if (request.comPerson.isNullOrEmpty()) {
            show("请输入法定代表人")
            return
        }

        if (request.tele.isNullOrEmpty()) {
            show("请输入法人联系电话")
            return
        }

        // Both allowed values are checked before the "0" branch below relies on them.
        if (request.isCorporation != "1" && request.isCorporation != "0") {
            show("请选择本人是否是企业法人")
            return
        }

        // The trustee checks run only when the user is not the corporation's legal person,
        // matching the rows that exist in that case.
        if (request.isCorporation == "0") {
            if (request.stperson.isNullOrEmpty()) {
                show("请输入参拍受托人")
                return
            }
            if (request.sttele.isNullOrEmpty()) {
                show("请输入参拍受托人联系电话")
                return
            }
            if (request.letterTime.isNullOrEmpty()) {
                show("请选择授权委托书有效期限")
                return
            }

            if (letterCount <= 0) {
                show("请添加授权委托书照片")
                return
            }

            // Both sides of the ID card are needed, so one image still fails this check.
            if (cardPathCount < 2) {
                show("请添加受托人身份证正反面")
                return
            }
        }

        // The result comes back through the flag-1 observer, which shows the loading dialog and
        // finishes the screen on success.
        vm.saveCertification(request, OBSERVABLE_FLAG_UPLOAD)
    }

    /**
     * Looks up the "isCorporation" row by key and skips everything if the index is outside
     * contentList.
     */
    private fun isCorpotation(selectBean: CommonSingleSelectBean) {
        var key = getItemIndex("isCorporation")
        if (key in 0 until contentList.size) {
            (contentList[key] as DesignSpinnerBean).run {
                value = selectBean.id
                valueText = selectBean.name

                // The old trustee rows are removed first, so picking the same option twice does
                // not duplicate them, and picking "1" simply leaves them out.
                removeItemsByKeys("stperson", "sttele", "letterTime", "letterMany", "cardPaths")

                // The trustee rows are rebuilt from mResponse, so text typed or images added in
                // these rows earlier in the session are replaced by the server values.
                if (selectBean.id == "0") {
                    temporaryItems.clear()
                    temporaryItems.add(DesignTitleEditBean("参拍受托人", "stperson", mResponse.stperson, "请输入", 10f))
                    temporaryItems.add(DesignTitleEditBean("参拍受托人联系电话", "sttele", mResponse.sttele, "请输入", 1f))
                    temporaryItems.add(DesignSpinnerBean("授权委托书有效期限", "letterTime", mResponse.letterTime, mResponse.letterTime))
                    temporaryItems.add(DesignTitleBean("授权委托书", "letterMany", isRequired = true))
                    if (mResponse.letterMany.isNullOrEmpty()) {
                        temporaryItems.add(getDesignImageAdd("letterMany", "100104"))
                        temporaryItems.addAll(getEmptyImage("letterMany", "100104", 1))
                    } else {
                        mResponse.letterMany?.run {
                            forEach {
                                temporaryItems.add(DesignImageBean("letterMany", it, 0, 2, "100104", true))
                            }
                            temporaryItems.add(getDesignImageAdd("letterMany", "100104"))
                            temporaryItems.addAll(getEmptyImage("letterMany", "100104", this.size + 1))
                        }
                    }
                    temporaryItems.add(DesignTitleBean("参拍受托人身份证", "cardPaths", isRequired = true))
                    if (mResponse.cardPaths.isNullOrEmpty()) {
                        temporaryItems.add(getDesignImageAdd("cardPaths", "100102"))
                        temporaryItems.addAll(getEmptyImage("cardPaths", "100102", 1))
                    } else {
                        mResponse.cardPaths?.run {
                            forEach {
                                temporaryItems.add(DesignImageBean("cardPaths", it, 0, 2, "100102", true))
                            }
                            temporaryItems.add(getDesignImageAdd("cardPaths", "100102"))
                            temporaryItems.addAll(getEmptyImage("cardPaths", "100102", this.size + 1))
                        }
                    }
                    // Inserted directly after the corporation spinner, which is where showContent
                    // places these rows.
                    addContent(key + 1, temporaryItems)
                }

                // A full refresh, because rows were both removed and inserted.
                notifyDataChanged()
            }
        }
    }

    /**
     * Works like isCorpotation for the long-term choice, using the "longTime" row index as the
     * anchor.
     */
    private fun cardLongTime(selectBean: CommonSingleSelectBean) {
        var key = getItemIndex("longTime")
        if (key in 0 until contentList.size) {
            (contentList[key] as DesignSpinnerBean).run {
                value = selectBean.id
                valueText = selectBean.name

                removeItemsByKeys("officeHours")

                if (selectBean.id == "0") {
                    // The label differs from the one showContent uses, but the key is still
                    // "officeHours", so onViewClick and submit handle this row the same way.
                    addContent(key + 1, DesignSpinnerBean("营业截止时间", "officeHours", mResponse.officeHours, mResponse.officeHours))
                }
                notifyDataChanged(-1)
            }
        }
    }
}
